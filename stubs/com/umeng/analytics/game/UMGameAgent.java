// Stand-in for Umeng game analytics: session and level calls are only logged (tag "Umeng").
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public class UMGameAgent {
  public static void init(Context context) {
    Log.d("Umeng", "UMGameAgent.init()");
  }

  public static void onPause(Context context) {
    Log.d("Umeng", "UMGameAgent.onPause(" + context.getClass().getSimpleName() + ")");
  }

  public static void onResume(Context context) {
    Log.d("Umeng", "UMGameAgent.onResume(" + context.getClass().getSimpleName() + ")");
  }

  public static void startLevel(String level) {
    Log.d("Umeng", "startLevel(" + level + ")");
  }

  public static void finishLevel(String level) {
    Log.d("Umeng", "finishLevel(" + level + ")");
  }

  public static void failLevel(String level) {
    Log.d("Umeng", "failLevel(" + level + ")");
  }

  public static void setPlayerLevel(int level) {
    Log.d("Umeng", "setPlayerLevel(" + level + ")");
  }
}
