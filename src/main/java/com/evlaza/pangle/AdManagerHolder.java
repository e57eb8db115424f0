/*
 * Holds process-wide ad state for the providers: the config, a cached device id and a main-thread
 * Handler. init hands off to doInit, which stores the config, builds the mediation SDK config from
 * it and starts the SDK. A flag makes repeat init calls do nothing. getConfig throws until init
 * has run, so every provider call that reads a unit id needs init first. postCallback and
 * removeCallback let providers schedule load retries on the Handler that init creates.
 */
package com.evlaza.pangle;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.bytedance.msdk.api.TTAdConfig;
import com.bytedance.msdk.api.TTMediationAdSdk;

import java.util.UUID;

/**
 * 广告管理类，负责广告SDK的初始化
 */
public class AdManagerHolder {

    /**
     * Set only by the first init call; later calls leave it unchanged.
     */
    private static PangleAdConfig config;
    private static boolean initialized;
    /**
     * Cached after the first lookup so every caller gets the same id for the life of the process.
     */
    private static String deviceId;
    private static Handler mainHandler;

    public static PangleAdConfig getConfig() {
        if (config == null) {
            throw new RuntimeException("Please call TTAdManagerHolder.init first!");
        }
        return config;
    }

    /**
     * Reads the system ANDROID_ID once. If that lookup throws, a random UUID is cached instead, so
     * the id stays stable within the process but changes on restart.
     */
    public static String getDeviceId(Context context) {
        if (deviceId != null) {
            return deviceId;
        }
        try {
            deviceId = Settings.System.getString(context.getContentResolver(), Settings.System.ANDROID_ID);
        } catch (Exception e) {
            deviceId = UUID.randomUUID().toString();
        }
        return deviceId;
    }

    public static void init(final Context context, PangleAdConfig pangleConfig) {
        doInit(context, pangleConfig);
    }


    /**
     * The Handler is created in doInit, so this and postCallback depend on init having run.
     */
    public static void removeCallback(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }

    public static void postCallback(Runnable runnable, long delay) {
        mainHandler.postDelayed(runnable, delay);
    }

    //step1:接入网盟广告sdk的初始化操作
    private static void doInit(Context context, PangleAdConfig pangleConfig) {
        // The guard initializes the SDK at most once; a second init with a different config is
        // ignored.
        if (!initialized) {
            config = pangleConfig;
            TTAdConfig ttAdConfig = buildAdConfig(config);
            TTMediationAdSdk.initialize(context, ttAdConfig);
            initialized = true;
            // Binds to the looper of the thread that called init, so retries posted later run on
            // that thread.
            mainHandler = new Handler(Looper.myLooper());
        }
    }

    /**
     * Copies the app id, name, test flag and debug flag from the config; the other builder options
     * are fixed values.
     */
    private static TTAdConfig buildAdConfig(PangleAdConfig pangleConfig){
        return new TTAdConfig.Builder()
                .appId(pangleConfig.getAppId())
                .appName(pangleConfig.getAppName())
                .openAdnTest(pangleConfig.isAdnTestEnabled())
                //是否打开调试日志
                .openDebugLog(pangleConfig.isDebugLogEnabled())
                .isPanglePaid(false)
                .usePangleTextureView(true)
                .setPangleTitleBarTheme(1)
                //在后台运行的时候允许SDK弹出下载提示
                .allowPangleShowNotify(true)
                //锁屏的时候允许显示落地页
                .allowPangleShowPageWhenScreenLock(true)
                //允许直接下载的网络类型
                .setPangleDirectDownloadNetworkType(4, 3)
                .needPangleClearTaskReset()
                .build();
    }
}
