/*
 * Sets up process-wide services when the application starts. onCreate takes debug mode from the
 * debuggable flag, plants logging, fills context holders and finds the current process name. The
 * main process then runs the full initCompliance setup if the stored compliance_check flag is
 * true, and otherwise only pre-initializes UMConfigure; any other process calls initUmeng
 * directly. initNetwork runs afterwards on every process. The static instance and debug fields are
 * set here and read elsewhere, such as in AdUtils.getMetaData.
 */
package app.startup;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import app.util.AdUtils;
import app.core.support.AdPreferences;
import app.core.support.PushHandler;
import app.core.support.RemoteConfigListener;
import app.core.support.context.ContextHolder;
import app.core.support.logging.ReleaseTree;
import app.core.support.watchdog.AnrWatchdog;

import com.channel.reader.util.AppSignature;
import com.devtools.setup.StethoSetup;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.connection.DownloadOkHttp3Connection;
import com.evlaza.AdMediator;
import com.evlaza.ads.MediationConfig;
import com.evlaza.ads.model.AdUnit;
import com.evlaza.pangle.PangleAdConfig;
import com.evlaza.sdk.R;
import com.reyun.tracking.sdk.Tracking;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.cconfig.RemoteConfigSettings;
import com.umeng.cconfig.UMRemoteConfig;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;

import debug.log.DebugLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public abstract class BaseApplication extends Application {

  /**
   * Assigned at the start of onCreate, so helpers that read it, like AdUtils.getMetaData, work
   * during the rest of startup.
   */
  public static BaseApplication instance;

  /**
   * True for debuggable builds; gates SDK logging, the watchdog and the HTTP interceptors. Static
   * so code without an application reference can read it.
   */
  public static boolean debug;
  /**
   * Name of the process this instance runs in, or null if no running process matched the pid;
   * compared with the package name to detect the main process.
   */
  public String processName;
  public OkHttpClient httpClient;

  public boolean networkInitialized;

  @Override public void onCreate() {
    super.onCreate();

    instance = this;

    try {
      ApplicationInfo info = getApplicationInfo();
      // A build with FLAG_DEBUGGABLE set gives true; any failure reading the flag falls back to
      // false.
      debug = 0 != (info.flags & ApplicationInfo.FLAG_DEBUGGABLE);
    } catch (Exception e) {
      debug = false;
    }

    // Runs before the first DebugLogger.log call below, so the debug or release tree is planted
    // first.
    initAnrWatchdog();

    AdPreferences.context = this;
    ContextHolder.context = this;

    StethoSetup.init(this);

    int pid = android.os.Process.myPid();
    ActivityManager activityManager =
        (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
    String processName = null;
    List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
        activityManager.getRunningAppProcesses();
    // The list is checked for null and emptiness; if no entry has this pid, processName stays null
    // and the process is treated as non-main.
    if(runningAppProcesses != null && runningAppProcesses.size() > 0) {
        for(ActivityManager.RunningAppProcessInfo activityManagerInfo : runningAppProcesses) {
            if (activityManagerInfo.pid == pid) {
                processName = activityManagerInfo.processName;

                break;
            }
        }
    }
    this.processName = processName;
    DebugLogger.log("BaseApplication onCreate %s   %s", processName, getPackageName());

    if (TextUtils.equals(getPackageName(), this.processName)) {
      SharedPreferences preferences = AdPreferences.getPreferences();

      // Until compliance_check is stored as true, only UMConfigure.preInit runs here, and none of
      // the tracking, crash, ad or push setup in initCompliance starts.
      boolean checked = preferences.getBoolean("compliance_check", false);
      if (checked) {
        DebugLogger.log("BaseApplication complianceInit");

        initCompliance();
      } else {
        DebugLogger.log("BaseApplication preInit");

        String channelId = AppSignature.getChannel(this, "test");
        /* 设置Log日志 */
        UMConfigure.setLogEnabled(debug);
        /* 设置加密 */
        UMConfigure.setEncryptEnabled(true);
        /* 预初始化 */
        UMConfigure.preInit(this, AdUtils.getConfigString("config.umeng_appkey"), channelId);
      }
    } else {
      // Non-main processes, including a null processName, skip the compliance flag and go straight
      // to initUmeng.
      initUmeng();
    }

    // Reached on every process and on both branches above.
    initNetwork();
  }

  /**
   * Starts Tracking, then Bugly, then initUmeng, then the ad mediator. Every key comes from
   * manifest meta-data through AdUtils.getConfigString, and the channel from
   * AppSignature.getChannel with "test" passed as the default.
   */
  public void initCompliance() {
    Tracking.setDebugMode(debug);
    Tracking.initWithKeyAndChannelId(this, AdUtils.getConfigString("config.trackingio_appkey"),
        AppSignature.getChannel(this, "test"));

    Bugly.init(this.getApplicationContext(), /* Bugly 崩溃上报服务 */
        AdUtils.getConfigString("config.bugly_appid"), debug);
    Bugly.setAppChannel(this.getApplicationContext(),
        AppSignature.getChannel(this, "test"));
    Beta.E = true;
    Beta.X = true;

    initUmeng();

    // The mediation config is built only when the module.yky_include meta-data flag is true;
    // otherwise null is passed to AdMediator.init.
    boolean ykyEnable = AdUtils.isYkyIncluded();
    PangleAdConfig pangleAdConfig = new PangleAdConfig.PangleAdConfigBuilder()
        .setAppId(AdUtils.getConfigString("config.ad_appid"))
        .setAppName(AdUtils.getConfigString("config.ad_app_name"))
        .setDebugMode(debug)
        .setLogEnabled(debug)
        .setRewardUnitId(AdUtils.getConfigString("config.ad_reward_unit_id"))
        .setInterstitialUnitId(AdUtils.getConfigString("config.ad_interstitial_unit_id"))
        .setBannerUnitId(AdUtils.getConfigString("config.ad_banner_unit_id"))
        .setMrecUnitId(AdUtils.getConfigString("config.ad_mrec_unit_id"))
        .setSplashUnitId(AdUtils.getConfigString("config.ad_splash_unit_id"))
        .setNativeUnitId(AdUtils.getConfigString("config.ad_native_unit_id"))
        .build();

    MediationConfig mediationConfig = null;
    if (ykyEnable) {
      List<AdUnit> reward = new ArrayList<>();
      List<AdUnit> interstitial = new ArrayList<>();

      // Both parses share one try block: if the reward id fails to parse, the interstitial unit is
      // never added, and the config is still built with whatever lists result, possibly empty.
      try {
        reward.add(new AdUnit(
            Long.parseLong(AdUtils.getConfigString("config.yky_ad_reward_unit_id")), 50));

        interstitial.add(new AdUnit(
            Long.parseLong(AdUtils.getConfigString("config.yky_interstitial_unit_id")), 50));
      } catch (Exception e) {
        e.printStackTrace();
      }

      mediationConfig = new MediationConfig.Builder()
          .setAppId(AdUtils.getConfigString("config.yky_ad_appid"))
          .setInterstitialUnits(interstitial)
          .setRewardUnits(reward)
          .setDebugMode(debug)
          .build();
    }

    AdMediator.init(this, pangleAdConfig, ykyEnable, mediationConfig);

    DebugLogger.log("compliance init complete");
  }

  /**
   * Builds the shared OkHttpClient and configures OkDownload once per process; networkInitialized
   * turns repeat calls into no-ops. The download factory gets a builder derived from httpClient
   * with 180-second write, read, connect and call timeouts, while httpClient keeps the library
   * defaults because newBuilder returns a separate builder.
   */
  public void initNetwork() {
    if (!networkInitialized) {
      httpClient = new OkHttpClient.Builder().build();
      networkInitialized = true;
      DownloadOkHttp3Connection.Factory factory = new DownloadOkHttp3Connection.Factory();
      OkHttpClient.Builder builder = httpClient.newBuilder()
          .writeTimeout(180, TimeUnit.SECONDS)
          .readTimeout(180, TimeUnit.SECONDS)
          .connectTimeout(180, TimeUnit.SECONDS)
          .callTimeout(180, TimeUnit.SECONDS);
      // In debug builds, headers are logged through DebugLogger and traffic goes through the
      // Stetho interceptor; both apply to download connections only, not to httpClient.
      if (debug) {
        builder
            .addInterceptor(new HttpLoggingInterceptor(s -> {
              DebugLogger.log("OkHttp: " + s);
            }).setLevel(HttpLoggingInterceptor.Level.HEADERS))
            .addNetworkInterceptor(new StethoInterceptor());
      }
      factory.setBuilder(builder);
      // Installs the instance built with this connection factory as the process-wide OkDownload
      // singleton.
      OkDownload.setSingletonInstance(
          new OkDownload.Builder(this).connectionFactory(factory).build());
    }
  }

  /**
   * Debug builds plant a DebugTree and start an AnrWatchdog constructed with 5000 that logs each
   * reported error; release builds only plant ReleaseTree.
   */
  public final void initAnrWatchdog() {
    if (debug) {
      DebugLogger.plant(new DebugLogger.DebugTree());
      AnrWatchdog watchdog = new AnrWatchdog(5000);
      watchdog.namePrefix = null;
      watchdog.anrListener = error -> DebugLogger.logError(error, "ANRWatchDog error");
      watchdog.start();
    } else {
      DebugLogger.plant(new ReleaseTree());
    }
  }

  /**
   * Remote config defaults, the game agent and manual page tracking are set up only in the main
   * process. UMConfigure.init, turning off process events, and push registration run in every
   * process. Remote config is configured before UMConfigure.init and the game-agent settings after
   * it.
   */
  public final void initUmeng() {
    String channelId = AppSignature.getChannel(this, "test");
    boolean isMainProc = TextUtils.equals(getPackageName(), this.processName);
    /* 设置Log日志 */
    UMConfigure.setLogEnabled(debug);
    /* 设置加密 */
    UMConfigure.setEncryptEnabled(true);
    if (isMainProc) {
      /* 获取在线参数单例 */
      UMRemoteConfig umRemoteConfig = UMRemoteConfig.getInstance();
      /* 设置在线参数默认值 */
      umRemoteConfig.setDefaults(R.xml.cloud_config_parms);
      // Automatic update mode is disabled; fetched values are observed through the
      // RemoteConfigListener set below.
      RemoteConfigSettings settings = new RemoteConfigSettings.Builder()
          .setAutoUpdateModeEnabled(false)
          .build();
      umRemoteConfig.setConfigSettings(settings);
      /* 监听在线参数更新 */
      umRemoteConfig.setOnNewConfigfecthed(new RemoteConfigListener());
    }
    UMConfigure.init(this, AdUtils.getConfigString("config.umeng_appkey"), channelId,
        UMConfigure.DEVICE_TYPE_PHONE, AdUtils.getConfigString("config.umeng_message_secret"));
    if (isMainProc) {
      /* 游戏模式统计组件初始化 */
      UMGameAgent.init(this);
      /* 关闭崩溃捕获 */
      MobclickAgent.setCatchUncaughtExceptions(false);
      /* 设置手动统计页面 */
      MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
    }
    UMConfigure.setProcessEvent(false);
    /* 设置推送组件 */
    PushAgent mPushAgent = PushAgent.getInstance(this);
    mPushAgent.setResourcePackageName("com.evlaza.sdk");
    /* 注册回调 */
    mPushAgent.register(new PushHandler());
  }
}
