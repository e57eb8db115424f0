// Stand-in for the Umeng common SDK configuration: logs calls (tag "Umeng") and keeps the application Context.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
  public static final int DEVICE_TYPE_PHONE = 1;
  /** Application Context given to preInit/init; the remote config reads its defaults with it. */
  public static volatile Context appContext;

  public static void setLogEnabled(boolean enabled) {
    Log.d("Umeng", "setLogEnabled(" + enabled + ")");
  }

  public static void setEncryptEnabled(boolean enabled) {
    Log.d("Umeng", "setEncryptEnabled(" + enabled + ")");
  }

  public static void preInit(Context context, String appkey, String channel) {
    keep(context);
    Log.d("Umeng", "preInit(" + appkey + ", " + channel + ")");
  }

  /**
   * Only logs and keeps the Context, while Umeng's real init starts the SDK.
   */
  public static void init(Context context, String appkey, String channel, int deviceType, String messageSecret) {
    keep(context);
    Log.d("Umeng", "init(" + appkey + ", " + channel + ", " + deviceType + ")");
  }

  public static void setProcessEvent(boolean enabled) {
    Log.d("Umeng", "setProcessEvent(" + enabled + ")");
  }

  private static void keep(Context context) {
    if (context == null) return;
    Context app = context.getApplicationContext();
    appContext = app != null ? app : context;
  }
}
