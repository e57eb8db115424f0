/*
 * End-of-download step that decides among three outcomes: log a failed or fileless download, log a
 * file the package manager cannot parse, or launch the installer.
 */
package app.core.support.download;

import android.content.Context;

import app.core.support.InstallIntents;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;

import debug.log.DebugLogger;

import java.io.File;

/**
 * Starts the install of a completed download when it is a valid APK; otherwise logs why not.
 */
public class InstallTaskListener {

  public final Context context;
  public final String fileProvider;
  public final DownloadTask task;

  public InstallTaskListener(Context context, String fileProvider, DownloadTask task) {
    this.context = context;
    this.fileProvider = fileProvider;
    this.task = task;
  }

  /**
   * Covers every non-COMPLETED cause, and also a completed task with no file, since there would be
   * nothing to install.
   */
  public void onTaskEnd(EndCause cause, Exception realCause) {
    File apk = task.getFile();
    if (cause != EndCause.COMPLETED || apk == null) {
      DebugLogger.logError(realCause, "DownloadApk, %s ended: %s", task.getUrl(), cause);
    } else if (!InstallChecker.isValidApk(context, apk.getPath())) {
      DebugLogger.log("DownloadApk, %s is not a valid apk", apk);
    } else {
      // The intent carries NEW_TASK, so the stored context may be the application context.
      context.startActivity(InstallIntents.getInstallIntent(context, apk, fileProvider));
    }
  }
}
