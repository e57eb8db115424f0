// Stand-in for the Bugly crash-report SDK: calls are only logged (tag "Bugly"); the Context is not logged.
package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

public class Bugly {
  public static void init(Context context, String appId, boolean debug) {
    Log.d("Bugly", "init(" + appId + ", " + debug + ")");
  }

  public static void setAppChannel(Context context, String channel) {
    Log.d("Bugly", "setAppChannel(" + channel + ")");
  }
}
