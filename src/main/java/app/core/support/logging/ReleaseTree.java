package app.core.support.logging;

import android.util.Log;

import debug.log.DebugLogger;

/**
 * Planted when the app is not debuggable: keeps warnings and errors only.
 */
public final class ReleaseTree extends DebugLogger.DebugTree {

  @Override protected void log(int priority, String message, Throwable error) {
    // WARN, ERROR and ASSERT pass; VERBOSE, DEBUG and INFO are dropped.
    if (priority >= Log.WARN) {
      super.log(priority, message, error);
    }
  }
}
