// Stand-in for Umeng analytics: page and event calls are only logged (tag "Umeng").
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
  /**
   * Only LEGACY_MANUAL exists here; Umeng's PageMode also offers AUTO, MANUAL and LEGACY_AUTO.
   */
  public enum PageMode { LEGACY_MANUAL }

  public static void onPause(Context context) {
    Log.d("Umeng", "onPause(" + context.getClass().getSimpleName() + ")");
  }

  public static void onResume(Context context) {
    Log.d("Umeng", "onResume(" + context.getClass().getSimpleName() + ")");
  }

  public static void setCatchUncaughtExceptions(boolean enabled) {
    Log.d("Umeng", "setCatchUncaughtExceptions(" + enabled + ")");
  }

  public static void setPageCollectionMode(PageMode mode) {
    Log.d("Umeng", "setPageCollectionMode(" + mode + ")");
  }

  public static void onEvent(Context context, String eventId) {
    Log.d("Umeng", "onEvent(" + eventId + ")");
  }

  public static void onEvent(Context context, String eventId, Map<String, String> params) {
    Log.d("Umeng", "onEvent(" + eventId + ", " + params + ")");
  }
}
