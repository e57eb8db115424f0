package debug.log;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Logs through the planted trees: DebugTree in debuggable builds, ReleaseTree otherwise.
 */
public final class DebugLogger {

  /**
   * Every add and every loop holds this list's lock, so planting from one thread while another
   * thread logs cannot break the iteration.
   */
  private static final List<Tree> trees = new ArrayList<>();

  public static void plant(Tree tree) {
    synchronized (trees) {
      trees.add(tree);
    }
  }

  public static void log(String format, Object... args) {
    // With a null error, the trees print only the message.
    dispatch(Log.DEBUG, null, format, args);
  }

  public static void logWarning(String format, Object... args) {
    dispatch(Log.WARN, null, format, args);
  }

  public static void logError(Throwable error, String format, Object... args) {
    dispatch(Log.ERROR, error, format, args);
  }

  private static void dispatch(int priority, Throwable error, String format, Object... args) {
    // A message without args is printed as it is, so a '%' in it is not read as a format.
    String message = args == null || args.length == 0 ? format : String.format(format, args);
    synchronized (trees) {
      // With no tree planted, the message is dropped.
      for (Tree tree : trees) {
        tree.log(priority, message, error);
      }
    }
  }

  public abstract static class Tree {
    protected abstract void log(int priority, String message, Throwable error);
  }

  public static class DebugTree extends Tree {
    @Override protected void log(int priority, String message, Throwable error) {
      // A throwable's stack trace follows the message on its own line.
      Log.println(priority, "DebugLogger",
          error == null ? message : message + "\n" + Log.getStackTraceString(error));
    }
  }
}
