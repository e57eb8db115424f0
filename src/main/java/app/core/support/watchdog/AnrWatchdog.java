package app.core.support.watchdog;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts a tick to the main thread and, when it has not run after the timeout, hands the listener
 * an error carrying the main thread's stack.
 */
public class AnrWatchdog extends Thread {

  public interface AnrListener {
    void onAppNotResponding(Error error);
  }

  /**
   * Rethrowing on the watchdog thread ends that thread.
   */
  public static final AnrListener DEFAULT_ANR_LISTENER = error -> {
    throw error;
  };

  public AnrListener anrListener = DEFAULT_ANR_LISTENER;
  public String namePrefix;

  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final int timeoutMillis;
  /**
   * Written on the main thread and read here, so it must be volatile.
   */
  private volatile long tick;

  public AnrWatchdog(int timeoutMillis) {
    super("|ANR-WatchDog|");
    this.timeoutMillis = timeoutMillis;
    // As a daemon it does not keep the process alive.
    setDaemon(true);
  }

  @Override public void run() {
    while (!isInterrupted()) {
      // Each round sends a fresh nonzero value, and the main thread resets it to 0 when it runs
      // the posted task.
      long sent = ++tick;
      mainHandler.post(() -> tick = 0);
      try {
        Thread.sleep(timeoutMillis);
      } catch (InterruptedException e) {
        return;
      }
      // An unchanged value means the main thread did not reach the reset within timeoutMillis.
      if (tick == sent) {
        Thread main = Looper.getMainLooper().getThread();
        Error error = new Error("Application Not Responding for at least " + timeoutMillis + " ms");
        error.setStackTrace(main.getStackTrace());
        anrListener.onAppNotResponding(error);
      }
    }
  }
}
