/*
 * Static access to the app's private "app_preferences" file, backed by a context that must be set
 * first.
 */
package app.core.support;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences; context is set by BaseApplication.onCreate.
 */
public final class AdPreferences {

  public static Context context;

  public static SharedPreferences getPreferences() {
    // Throws NullPointerException if context has not been set yet.
    return context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
  }

  public static void putInt(String key, int value) {
    // apply updates memory at once and writes to disk in the background.
    getPreferences().edit().putInt(key, value).apply();
  }
}
