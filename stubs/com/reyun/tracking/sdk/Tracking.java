// Stand-in for the Reyun tracking SDK: calls are only logged (tag "Tracking"); the Context is not logged.
package com.reyun.tracking.sdk;

import android.content.Context;
import android.util.Log;

public class Tracking {
  public static void setDebugMode(boolean debug) {
    Log.d("Tracking", "setDebugMode(" + debug + ")");
  }

  public static void initWithKeyAndChannelId(Context context, String appKey, String channelId) {
    Log.d("Tracking", "initWithKeyAndChannelId(" + appKey + ", " + channelId + ")");
  }

  public static void setAdClick(String adsName, String placementId) {
    Log.d("Tracking", "setAdClick(" + adsName + ", " + placementId + ")");
  }

  public static void setAdShow(String adsName, String placementId, String result) {
    Log.d("Tracking", "setAdShow(" + adsName + ", " + placementId + ", " + result + ")");
  }

  public static void setEvent(String event) {
    Log.d("Tracking", "setEvent(" + event + ")");
  }

  public static void setAppDuration(long duration) {
    Log.d("Tracking", "setAppDuration(" + duration + ")");
  }
}
