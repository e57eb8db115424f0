/*
 * okdownload listener that mirrors one task in one notification, keyed by task id, so each update
 * replaces the previous notification. taskStart shows an indeterminate bar, connected and progress
 * switch it to a percentage, and taskEnd removes the bar, sets the result text and forwards the
 * end cause to taskListener. notificationManager and builder are used in every callback and must
 * be set before the task starts.
 */
package app.core.support.download;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;

/**
 * Shows a download's progress in its notification and hands the end of the task to taskListener.
 * AdUtils sets the public fields before the task is enqueued.
 */
public class DownloadNotifier extends DownloadListener1 {

  public Context context;
  public final String fileProvider;
  public InstallTaskListener taskListener;
  public NotificationManager notificationManager;
  public NotificationCompat.Builder builder;

  public DownloadNotifier(Context context, String fileProvider) {
    this.context = context;
    this.fileProvider = fileProvider;
  }

  @Override public void taskStart(@NonNull DownloadTask task,
      @NonNull Listener1Assist.Listener1Model model) {
    // Creating the channel on each start is harmless: creating a channel that already exists only
    // updates it. Before Android O, channels do not exist.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      notificationManager.createNotificationChannel(new NotificationChannel("subscribe",
          "Downloads", NotificationManager.IMPORTANCE_LOW));
    }
    // Total size is not known yet, so the bar is indeterminate.
    builder.setProgress(0, 0, true);
    notificationManager.notify(task.getId(), builder.build());
  }

  /**
   * A retry leaves the notification as it is.
   */
  @Override public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
  }

  @Override public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset,
      long totalLength) {
    // A resumed download reports its existing offset here, so the bar jumps straight to it.
    progress(task, currentOffset, totalLength);
  }

  @Override public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
    // A zero or unknown length would divide by zero, so the indeterminate bar from taskStart
    // stays. The math is done in long before the cast: 2,500,000 of 10,000,000 bytes gives 25.
    if (totalLength > 0) {
      builder.setProgress(100, (int) (currentOffset * 100 / totalLength), false);
      notificationManager.notify(task.getId(), builder.build());
    }
  }

  @Override public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause,
      Exception realCause, @NonNull Listener1Assist.Listener1Model model) {
    // Clearing ongoing lets the user dismiss it, and setProgress(0, 0, false) removes the bar.
    // Only COMPLETED gets the completion text; cancel and every error cause get the failure text.
    builder.setOngoing(false)
        .setProgress(0, 0, false)
        .setContentText(cause == EndCause.COMPLETED ? "下载完成" : "下载失败");
    notificationManager.notify(task.getId(), builder.build());
    // Without a listener the task ends with the notification update alone.
    if (taskListener != null) {
      taskListener.onTaskEnd(cause, realCause);
    }
  }
}
