/** Stand-in for the Yky SDK: init, the test switch and the helpers the ad classes share. */
package com.tencent.klevin;

import android.content.Context;
import android.util.Log;

import com.tencent.klevin.listener.InitializationListener;

public class KlevinManager {
  /** Test-only: while above 0, each ad load uses one up and fails. */
  public static int failingLoads = 0;
  /** Test-only: while above 0, each ad show uses one up and fails with onAdError. */
  public static int failingShows = 0;
  /** Test-only: while above 0, each rewarded show uses one up and is skipped before the reward. */
  public static int skippedShows = 0;

  public static void init(Context context, KlevinConfig config, InitializationListener listener) {
    log("init", config.appId);
    listener.onSuccess();
  }

  /** Logs a request as methodName(arg1, arg2). */
  public static void log(String method, Object... args) {
    StringBuilder text = new StringBuilder(method).append('(');
    for (int i = 0; i < args.length; i++) {
      text.append(i == 0 ? "" : ", ").append(String.valueOf(args[i]));
    }
    Log.d("Yky", text.append(')').toString());
  }

  /** Uses up one failing load if any are left: returns whether this load must fail. */
  public static boolean takeFailingLoad() {
    if (failingLoads <= 0) {
      return false;
    }
    failingLoads--;
    return true;
  }

  /** Uses up one failing show if any are left: returns whether this show must fail. */
  public static boolean takeFailingShow() {
    if (failingShows <= 0) {
      return false;
    }
    failingShows--;
    return true;
  }
}
