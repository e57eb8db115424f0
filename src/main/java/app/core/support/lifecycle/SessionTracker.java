package app.core.support.lifecycle;

import android.app.Activity;

import app.core.support.LifecycleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners when the app comes to the foreground (first started activity) and when it
 * leaves it (last started activity stopped).
 */
public class SessionTracker extends LifecycleAdapter {

  public static SessionTracker instance;

  public final List<Listener> listeners = new ArrayList<>();
  private int started;

  public interface Listener {
    void onStart();

    void onStop();
  }

  @Override public void onActivityStarted(Activity activity) {
    // Post-increment: onStart fires only when the count goes from 0 to 1.
    if (started++ == 0) {
      for (Listener listener : listeners) {
        listener.onStart();
      }
    }
  }

  @Override public void onActivityStopped(Activity activity) {
    // The guard keeps the count at zero or more if a stop arrives without a matching start.
    if (started > 0 && --started == 0) {
      for (Listener listener : listeners) {
        listener.onStop();
      }
    }
  }
}
