/*
 * Process-wide holder of one okdownload UnifiedListenerManager.
 */
package app.core.support.download;

import com.liulishuo.okdownload.UnifiedListenerManager;

/**
 * One listener manager for all cross-install downloads.
 */
public final class DownloadManager {

  public final UnifiedListenerManager listenerManager = new UnifiedListenerManager();

  /**
   * INSTANCE is created when Holder is first accessed, and JVM class initialization makes that
   * creation thread-safe.
   */
  public static final class Holder {
    public static final DownloadManager INSTANCE = new DownloadManager();
  }
}
