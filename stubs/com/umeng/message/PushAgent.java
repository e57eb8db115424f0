// Stand-in for Umeng push: register makes a local device token and hands it to the callback (tag "Umeng").
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import com.umeng.message.api.UPushRegisterCallback;

import java.util.UUID;

public class PushAgent {
  public static PushAgent instance;

  private volatile String registrationId;

  public static synchronized PushAgent getInstance(Context context) {
    if (instance == null) instance = new PushAgent();
    return instance;
  }

  public void setResourcePackageName(String packageName) {
    Log.d("Umeng", "setResourcePackageName(" + packageName + ")");
  }

  /**
   * Makes a random token on the device and calls onSuccess at once, while Umeng registers with its
   * servers.
   */
  public void register(UPushRegisterCallback callback) {
    String token = UUID.randomUUID().toString().replace("-", "");
    registrationId = token;
    Log.d("Umeng", "register(" + token + ")");
    if (callback != null) callback.onSuccess(token);
  }

  /** The device token made by register, or null before it. */
  public String getRegistrationId() {
    return registrationId;
  }
}
