package app.core.support.context;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the application context, set by BaseApplication.onCreate, and the app's preferences.
 */
public final class ContextHolder {

  public static Context context;

  public static SharedPreferences getPreferences() {
    // Same file as AdPreferences; throws NullPointerException before context is set.
    return context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
  }
}
