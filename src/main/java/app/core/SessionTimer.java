/*
 * Times the foreground session: onStart stamps app.startTime, and onStop reports elapsed
 * milliseconds unless startTime is still 0, e.g. start 1000, stop 4500 gives 3500.
 */
package app.core;

import app.core.support.lifecycle.SessionTracker;

import com.evlaza.sdk.App;
import com.reyun.tracking.sdk.Tracking;

public class SessionTimer implements SessionTracker.Listener {
  public final App app;

  public SessionTimer(App app) {
    this.app = app;
  }

  @Override public void onStart() {
    app.startTime = System.currentTimeMillis();
  }

  @Override public void onStop() {
    if (app.startTime != 0L) {
      Tracking.setAppDuration(System.currentTimeMillis() - app.startTime);
    }
  }
}
