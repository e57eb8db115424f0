/*
 * Static helpers shared by the ad, analytics and cross-promotion code. Configuration comes from
 * the application's manifest meta-data via getMetaData, which isYkyIncluded and getConfigString
 * build on. The cross-install flow runs from showCrossInstallAd, which inflates a card and sends
 * an impression, to onCrossInstallClick, which launches the promoted app or downloads and installs
 * its APK with a progress notification. Event helpers turn Bundles into string maps for
 * MobclickAgent, and showRewardAd either reports failure at once or hands the callback to the
 * mediator.
 */
package app.util;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.databinding.DataBindingUtil;

import app.ads.callback.BannerContainerListener;
import app.ads.callback.RewardedAdListener;
import app.startup.BaseApplication;

import app.core.support.ImpressionCallback;
import app.core.support.InstallIntents;
import app.core.support.download.DownloadManager;
import app.core.support.download.DownloadNotifier;
import app.core.support.download.InstallChecker;
import app.core.support.download.InstallTaskListener;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.evlaza.AdMediator;
import com.evlaza.pangle.PangleAds;
import com.evlaza.sdk.App;
import com.evlaza.sdk.R;
import com.evlaza.sdk.databinding.UiCrossInstallAppBinding;
import com.evlaza.sdk.model.CrossInstallApp;
import com.evlaza.sdk.model.NativeAdInfo;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

import debug.log.DebugLogger;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Request;

public final class AdUtils {
  /**
   * Created lazily by getGson; public, so it can also be assigned directly.
   */
  public static Gson gson;

  /**
   * Any exception, such as a missing meta-data bundle, gives false, and so does an absent key.
   */
  public static boolean isYkyIncluded() {
    try {
      return getMetaData().getBoolean("module.yky_include", false);
    } catch (Exception e) {
      return false;
    }
  }

  /**
   * Depends on BaseApplication.instance, which is set at the start of its onCreate; returns null
   * when the package lookup fails.
   */
  public static Bundle getMetaData() {

    try {
      ApplicationInfo app = App.getSharedInstance().getPackageManager()
          .getApplicationInfo(BaseApplication.instance.getPackageName(), PackageManager.GET_META_DATA);

      return app.metaData;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();

      return null;
    }
  }

  /**
   * Builds one pretty-printing Gson with the yyyy-MM-dd HH:mm:ss date pattern on first call and
   * returns that object afterwards.
   */
  public static Gson getGson() {
    if (gson == null) {
      synchronized (AdUtils.class) {
        gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
            .setPrettyPrinting()
            .create();
      }
    }
    return gson;
  }

  /**
   * Android stores numeric-looking meta-data values as integers, so getString returns null for
   * them; the fallback reads the int and turns it into text, e.g. a value written as 5001121 comes
   * back as "5001121". A key missing under both types gives "0".
   */
  public static String getConfigString(String name) {
    String value = getMetaData().getString(name);

    return TextUtils.isEmpty(value) ? getMetaData().getInt(name) + "" : value;
  }

  /**
   * Opens the promoted app when its package is installed; otherwise downloads its APK into
   * cross_install under the external files directory, or internal files when that is unavailable,
   * and installs it.
   */
  public static void onCrossInstallClick(FrameLayout frameLayout, CrossInstallApp crossInstallApp, View view) {
      boolean installed =
          InstallIntents.isAppInstalled(frameLayout.getContext(), crossInstallApp.androidPackageId);
      Context context = frameLayout.getContext();
      if (installed) {
        String packageName = crossInstallApp.androidPackageId;

        Intent launchIntent =
            context.getPackageManager().getLaunchIntentForPackage(packageName);

        // getLaunchIntentForPackage returns null for a package with no launcher activity, and then
        // the click does nothing; the new-task flag lets the launch work from a non-activity
        // context.
        if (launchIntent != null) {
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          context.startActivity(launchIntent);
        }
      } else {
        String url = crossInstallApp.clickUrl;
        CrossInstallApp.Mrec mrec = crossInstallApp.mrec;
        String name = mrec.name;

        String applicationId = App.getSharedInstance().getApplicationInfo().packageName;
        String fileProvider = applicationId + ".fileprovider";

        File apkFile = context.getExternalFilesDir(null);
        if (apkFile == null) {
          apkFile = context.getFilesDir();
        }

        File tempFile = new File(apkFile.getAbsolutePath() + File.separator + "cross_install");
        if (!tempFile.exists()) {
          tempFile.mkdirs();
        }

        // The APK name comes from the ad data, so its canonical target must stay inside
        // cross_install; a name like ../x resolves outside, and the click ends with only a log
        // line.
        if (!isInsideDirectory(tempFile, new File(tempFile, name + ".apk"))) {
          DebugLogger.log("DownloadApk, invalid apk name %s", name);
          return;
        }

        // One connection, progress callbacks at most every 80 ms and off the UI thread, and
        // setPassIfAlreadyCompleted(false) so a completed task is not skipped.
        DownloadTask downloadTask = new DownloadTask.Builder(url, tempFile.getAbsolutePath(),
            name + ".apk")
            .setPassIfAlreadyCompleted(false)
            .setConnectionCount(1)
            .setMinIntervalMillisCallbackProcess(80)
            .setAutoCallbackToUIThread(false)
            .build();
        // If the same task is already pending or running, nothing new starts and only the toast
        // below is shown.
        boolean notPending = !StatusUtil.isSameTaskPendingOrRunning(downloadTask);
        if (notPending) {
          apkFile = new File(tempFile.getAbsolutePath(), name + ".apk");
          // An existing file is installed only if InstallChecker accepts it; a missing or rejected
          // file is downloaded again. Both outcomes of the install attempt return before the
          // toast.
          if (apkFile.exists() && InstallChecker.isValidApk(context, apkFile.getPath())) {
            DebugLogger.log("DownloadApk, apk exists, install it");
            try {
              context.startActivity(InstallIntents.getInstallIntent(context, apkFile, fileProvider));
              return;
            } catch (Exception e) {
              e.printStackTrace();
              return;
            }
          } else {
            // The notifier is wired by hand with an install listener, the notification manager and
            // a minimum-priority ongoing builder on the subscribe channel. The three
            // listenerManager calls then attach it to this task, mark the task's listeners for
            // removal when it ends, and enqueue the download.
            DownloadNotifier notifier = new DownloadNotifier(context, fileProvider);
            notifier.taskListener = new InstallTaskListener(context, fileProvider, downloadTask);
            String title = name + ".apk";
            notifier.notificationManager =
                (NotificationManager) notifier.context.getSystemService(Context.NOTIFICATION_SERVICE);
            /* 静默的下载进度通知 */
            (notifier.builder = new NotificationCompat.Builder(notifier.context, "subscribe"))
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setContentTitle(title)
                .setContentText("下载中...")
                .setSmallIcon(R.drawable.ic_download);
            DownloadManager.Holder.INSTANCE.listenerManager.attachListener(downloadTask, notifier);
            DownloadManager.Holder.INSTANCE.listenerManager.addAutoRemoveListenersWhenTaskEnd(downloadTask.getId());
            DownloadManager.Holder.INSTANCE.listenerManager.enqueueTaskWithUnifiedListener(downloadTask, notifier);
          }
        }
        Toast.makeText(context, "正在下载...", Toast.LENGTH_SHORT).show();
      }
  }

  /**
   * Compares canonical paths, so .. segments and symlinks are resolved first; the trailing
   * separator keeps a sibling such as cross_install2 from matching. Any IOException counts as
   * outside.
   */
  private static boolean isInsideDirectory(File dir, File file) {
    try {
      String base = dir.getCanonicalPath() + File.separator;
      return file.getCanonicalPath().startsWith(base);
    } catch (IOException e) {
      return false;
    }
  }

  /**
   * Adds the native view and logs custom_ad_mrec_path with the ad's channel; with no view, the
   * container is hidden but keeps its layout space.
   */
  public static void showNativeAd(FrameLayout frameLayout, NativeAdInfo nativeAdInfo) {
    BannerContainerListener bannerContainerListener = new BannerContainerListener(frameLayout);

    View nativeView = PangleAds.getNativeView(bannerContainerListener);

    if (nativeView != null) {

      logEventType("custom_ad_mrec_path", nativeAdInfo.channel);

      frameLayout.addView(nativeView);
    } else {
      frameLayout.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Inflates the card attached to frameLayout, fills it from crossInstallApp.mrec, routes clicks
   * to onCrossInstallClick, and sends the impression URL when one is present.
   */
  public static void showCrossInstallAd(CrossInstallApp crossInstallApp, FrameLayout frameLayout) {
    UiCrossInstallAppBinding binding = DataBindingUtil.inflate(
        LayoutInflater.from(frameLayout.getContext()), R.layout.ui_cross_install_app, frameLayout, true);
    CrossInstallApp.Mrec mrec = crossInstallApp.mrec;
    binding.image.setImageURI(mrec.imageUrl);
    binding.icon.setImageURI(mrec.iconUrl);
    binding.button.setText(mrec.buttonText);
    binding.desc.setText(mrec.desc);
    binding.name.setText(mrec.name);
    binding.getRoot().setOnClickListener(v -> {
      onCrossInstallClick(frameLayout, crossInstallApp, v);
    });

    if (!TextUtils.isEmpty(crossInstallApp.impUrl)) {
      String impUrl = crossInstallApp.impUrl;
      Request request = new Request.Builder().url(impUrl).build();
      // Enqueued on App's shared httpClient, so the request runs asynchronously and
      // ImpressionCallback handles the result.
      App.getSharedInstance().httpClient.newCall(request).enqueue(new ImpressionCallback(impUrl));
    }
  }

  /**
   * A null bundle sends the bare event. Otherwise every key is kept: String, Integer, Double and
   * Float values become their text, and any other type, such as Long or Boolean, is sent as an
   * empty string, e.g. {level: 3, vip: true} becomes {level: "3", vip: ""}.
   */
  public static void logEvent(String event, Bundle bundle) {
    DebugLogger.log("android client log event -- [event] %s -- [params] %s", event, bundle);
    if (bundle == null) {
      MobclickAgent.onEvent(App.getSharedInstance(), event);
    } else {
      Map<String, String> params = new HashMap<>();
      Set<String> keySet = bundle.keySet();
      for (String key : keySet) {
        Object value = bundle.get(key);
        if (value instanceof String || value instanceof Integer
            || value instanceof Double || value instanceof Float) {
          params.put(key, String.valueOf(value));
          DebugLogger.log("The value is String or Integer or Double or float");
        } else {
          params.put(key, "");
          DebugLogger.log("Value for key " + key + " not one of [String, Integer, Double]");
        }
      }
      MobclickAgent.onEvent(App.getSharedInstance(), event, params);
    }
  }

  /**
   * When no reward ad is ready, the callback gets false at once and a toast follows; if the
   * callback throws, the exception is printed and the toast is skipped. Otherwise
   * RewardedAdListener receives the callback and placement.
   */
  public static void showRewardAd(String placement, Consumer<Boolean> callback) {
    if (!AdMediator.isRewardReady()) {

      try {
        callback.accept(false);

        Toast.makeText(App.getSharedInstance(), R.string.ad_none, Toast.LENGTH_SHORT).show();
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      AdMediator.showRewardVideo(new RewardedAdListener(callback,placement));
    }
  }

  /**
   * Sends one value under content_type, e.g. logEventType("custom_ad_mrec_path", channel) sends
   * that event with content_type set to the channel.
   */
  public static void logEventType(String eventName, String type) {
    Bundle bundle = new Bundle();
    bundle.putString("content_type", type);

    logEvent(eventName,bundle);
  }
}
