/*
 * Bridges a Unity game and native Android services by laying a game window over the activity
 * content that holds banner, MREC, native, splash and logo containers. It runs a one-time consent
 * dialog and a capped phone-state permission request, then initializes the ad mediator. The game*
 * entry points take plain values or JSON strings. They report level progress and custom events to
 * analytics, read remote config keys (suffixed "_debug" in debug builds), and show or hide reward,
 * interstitial, banner, native or cross-install and MREC ads, sending reward results back through
 * UnitySendMessage. Calls must follow the lifecycle: onCreate stores the activity, onStart builds
 * the views and starts the compliance flow, and ad methods do nothing until initAd sets
 * adInitialized.
 */
package com.evlaza.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.ads.callback.CrossInstallAppListToken;
import app.ads.callback.InterstitialAdListener;
import app.ads.callback.MrecAdListener;
import app.ads.callback.TtBannerListener;
import app.startup.BaseApplication;
import app.util.AdUtils;

import app.dialog.ComplianceDialog;
import app.core.support.AdPreferences;
import app.core.support.InstallIntents;
import app.common.RandomHelper;
import app.core.support.context.ContextHolder;

import com.google.gson.Gson;
import com.evlaza.AdMediator;
import com.evlaza.pangle.PangleAds;
import com.evlaza.pangle.provider.SplashAdProvider;
import com.evlaza.sdk.model.CrossInstallApp;
import com.evlaza.sdk.model.NativeAdInfo;
import com.evlaza.sdk.model.ShowVideo;
import com.evlaza.sdk.model.ToggleBanner;
import com.evlaza.sdk.model.VibratorAmplitudeData;
import com.reyun.tracking.sdk.Tracking;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.cconfig.UMRemoteConfig;
import com.unity3d.player.UnityPlayer;

import debug.log.DebugLogger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.threeten.bp.Duration;
import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

/**
 * The activity is set in onCreate and the containers are looked up in onStart, so every ad and
 * splash method needs both to have run first; the fields are public and shared by all entry
 * points.
 */
public class UnityPlayerDelegate {
    public Activity activity;
    public FrameLayout adBannerContainer;
    public FrameLayout nativeAdContainer;
    public FrameLayout mrecContainer;
    public Vibrator vibrator;
    /**
     * Set only by initAd and cleared by onDestroy; the ad entry points check it and return with a
     * warning while it is false.
     */
    public boolean adInitialized = false;
    public View splashLayout;
    /**
     * True only when the consent dialog is accepted in this session; when consent was stored on an
     * earlier launch it stays false, so showSplash takes the remote-config splash path instead of
     * initializing again.
     */
    public boolean complianceChecked = false;
    public FrameLayout splashContainer;
    public View bottomLogo;

    /**
     * Rebuilds the ShowVideo with the same channel and 1 for a reward or 0 otherwise, serializes
     * it with the shared Gson and delivers it to the EvlaZaSystem object's NativeShowRewardVideoAd
     * method; a null hasReward fails on unboxing before anything is sent.
     */
    public static void sendRewardVideoResult(ShowVideo showVideo, Boolean hasReward) throws Exception {
        showVideo = new ShowVideo(showVideo.channel, hasReward ? 1 : 0);
        String data = AdUtils.getGson().toJson(showVideo);
        DebugLogger.log("native call unity,game object name is %s,method is %s,data is %s", "EvlaZaSystem",
                "NativeShowRewardVideoAd", data);
        UnityPlayer.UnitySendMessage("EvlaZaSystem", "NativeShowRewardVideoAd", data);
    }

    public void onCreate(Activity activity) {
        this.activity = activity;
    }

    /**
     * onStart runs on every return to the foreground, so the game_window id check makes it build
     * the overlay, assign the container fields and start the compliance flow only once per content
     * view.
     */
    public void onStart() {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // add game window if not added
        if (content.findViewById(R.id.game_window) == null) {
            View gameWindow = LayoutInflater.from(activity).inflate(R.layout.game_window, null, false);
            adBannerContainer = gameWindow.findViewById(R.id.ad_container);
            mrecContainer = gameWindow.findViewById(R.id.mrec_container);
            nativeAdContainer = gameWindow.findViewById(R.id.nativeAd);
            splashContainer = gameWindow.findViewById(R.id.splash_container);
            splashLayout = gameWindow.findViewById(R.id.splash_layout);
            bottomLogo = gameWindow.findViewById(R.id.bottom_logo);
            // Added as the last child of the content view at full size, so the overlay draws above
            // the views already in it.
            content.addView(gameWindow, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The compliance flow starts only after the container fields are set, because it can
            // reach showSplash, which uses splashLayout and splashContainer.
            checkCompliance();
        }
    }

    /**
     * Splash callback: DISPLAY shows the bottom logo under the splash ad, and any other result
     * clears the splash container and hides its layout so the game shows through.
     */
    private void setSplashState(SplashAdProvider.SplashResult result) {
        if (result == SplashAdProvider.SplashResult.DISPLAY) {
            bottomLogo.setVisibility(View.VISIBLE);
        } else {
            splashContainer.removeAllViews();
            splashLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 1 means the user accepted. Any other value finishes the activity, and a null result throws
     * on unboxing.
     */
    private void onComplianceResult(Integer result) {
        if (result == 1) {

            SharedPreferences preferences = AdPreferences.getPreferences();
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("compliance_check", true);
            // commit writes synchronously, so the flag is stored before the permission request and
            // the next launch skips the dialog.
            editor.commit();

            // Setting this before requestPhonePermission makes the trailing showSplash call
            // initialize compliance and ads rather than show a splash.
            complianceChecked = true;
            requestPhonePermission();
        } else {
            activity.finish();
        }
    }

    /**
     * On first launch the dialog's result drives onComplianceResult. With consent already stored,
     * ads are initialized at once and requestPhonePermission then reaches showSplash with
     * complianceChecked false, which selects the splash path.
     */
    public void checkCompliance() {
        SharedPreferences preferences = AdPreferences.getPreferences();
        if (!preferences.getBoolean("compliance_check", false)) {
            DebugLogger.log("checkCompliance show dialog");
            ComplianceDialog dialog = new ComplianceDialog();
            dialog.resultListener = this::onComplianceResult;
            dialog.show(activity.getFragmentManager(), "dialog");
        } else {
            initAd();
            requestPhonePermission();
        }
    }

    /**
     * Asks for READ_PHONE_STATE only on API 23 to 28, at most twice in total and at least three
     * days (259200 seconds) apart. With a count of 1 and a last request two days ago it skips;
     * four days ago it asks and the count becomes 2, after which it never asks again. A stored
     * time later than now fails isAfter and counts as outside the interval. Every path ends in
     * showSplash, without waiting for the permission result.
     */
    public final void requestPhonePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            SharedPreferences preferences = AdPreferences.getPreferences();
            // The request counter is read from AdPreferences while the timestamp below comes from
            // ContextHolder's preferences, so each key must be kept in its own store.
            int requestCount = preferences.getInt("user_request_phone_permission", 0);

            if (requestCount < 2) {
                boolean withinInterval = false;
                long interval = Duration.ofDays(3L).getSeconds();
                long lastDate = ContextHolder.getPreferences().getLong("user_request_phone_permission_interval", 0);
                if (lastDate != 0) {
                    ZonedDateTime lastTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(lastDate), ZoneId.systemDefault());
                    ZonedDateTime currentTime = ZonedDateTime.now(ZoneId.systemDefault());
                    if (currentTime.isAfter(lastTime) && currentTime.toEpochSecond() - lastTime.toEpochSecond() < interval) {
                        withinInterval = true;
                    }
                }

                if (!withinInterval) {
                    long currentDate = Instant.now().toEpochMilli();
                    // The timestamp and count are written before the prompt, so a denied or
                    // dismissed prompt still uses up one of the two attempts.
                    ContextHolder.getPreferences().edit().putLong("user_request_phone_permission_interval", currentDate).commit();
                    AdPreferences.putInt("user_request_phone_permission", ++requestCount);
                    activity.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1024);
                }
            }

        }
        showSplash();
    }

    /**
     * After fresh consent this path initializes compliance and then the ads, since
     * onComplianceResult did not call initAd. Otherwise a splash ad is shown only when the remote
     * key "remote_unity_show_splash" (or its "_debug" form) holds 1.
     */
    public final void showSplash() {
        if (complianceChecked) {
            App.getSharedInstance().initCompliance();
            initAd();
        } else {
            String remoteConfig = "remote_unity_show_splash";
            if (BaseApplication.debug) {
                remoteConfig += "_debug";
            }
            String value;
            try {
                value = UMRemoteConfig.getInstance().getConfigValue(remoteConfig);
            } catch (Exception e) {
                e.printStackTrace();
                value = "";
            }
            // A failed lookup is turned into an empty value, which leaves the splash off. Only a
            // value of 1 shows it, and any other number leaves the layout hidden.
            boolean showSplash = !TextUtils.isEmpty(value) && Integer.parseInt(value) == 1;
            if (showSplash) {
                splashLayout.setVisibility(View.VISIBLE);
                // The splash layout is made visible before the ad is requested, and setSplashState
                // later decides whether it stays.
                SplashAdProvider.show(activity, splashContainer, 3000, null, this::setSplashState);
            }
        }
    }

    /**
     * [N] 接入游戏启动
     */
    public void gameInitCompleted() {
        DebugLogger.log("android gameInitCompleted");
    }

    /**
     * [N] 游戏完成关卡
     */
    public void gameCompleteLevel(int level) {
        // Every completion sends event_1 and finishLevel. Milestone events and the player level
        // are sent only when the level beats the stored maximum. With a stored maximum of 4,
        // completing 5 sends event_3 and stores 5, and replaying 5 then sends only event_1. Going
        // from 4 straight to 6 never sends event_3, and levels without a case only raise the
        // maximum.
        DebugLogger.log("android gameCompleteLevel %s", level);

        Tracking.setEvent("event_1");
        UMGameAgent.finishLevel(String.valueOf(level));
        if (level > ContextHolder.getPreferences().getInt("pref_finished_max_level", 0)) {
            switch (level) {
                case 1:
                    Tracking.setEvent("event_2");
                    break;
                case 5:
                    Tracking.setEvent("event_3");
                    break;
                case 10:
                    Tracking.setEvent("event_4");
                    break;
                case 50:
                    Tracking.setEvent("event_5");
                    break;
                case 20:
                    Tracking.setEvent("event_6");
                    break;
            }
            // The new maximum is stored synchronously, so a repeated call for the same level
            // cannot send the milestone event twice.
            ContextHolder.getPreferences().edit().putInt("pref_finished_max_level", level).commit();
            UMGameAgent.setPlayerLevel(level);
        }
    }

    /**
     * [N] 游戏进入某关
     */
    public void gameEnterLevel(int level) {
        DebugLogger.log("android gameEnterLevel %s", level);
        UMGameAgent.startLevel(String.valueOf(level));
    }

    /**
     * [N] 用户在某关退出游戏
     */
    public void gameExitLevel(int level) {
        DebugLogger.log("android gameExitLevel %s", level);
        // Leaving a level is reported to the game agent as a failed level.
        UMGameAgent.failLevel(String.valueOf(level));
    }

    /**
     * [N] 用户自定义事件
     */
    public void gameLogEvent(String eventId, String eventParams) {
        DebugLogger.log("android gameLogEvent %s, %s", eventId, eventParams);

//        友盟
        DebugLogger.log("android client log event -- [event] %s -- [params] %s", eventId, eventParams);
        // Only top-level String, Integer, Double and Float values are kept, as strings, and any
        // other value type is logged and dropped. For example {"a":"x","b":2,"c":true} becomes
        // a=x, b=2. Params that are empty, "undefined" or invalid JSON leave the map empty, which
        // sends the event without attributes.
        Map<String, String> data;
        if (!TextUtils.isEmpty(eventParams) && !TextUtils.equals(eventParams, "undefined")) {
            data = new HashMap<>();
            try {
                JSONObject jsonObject = new JSONObject(eventParams);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Object value = jsonObject.get(key);
                    if (value instanceof String || value instanceof Integer || value instanceof Double || value instanceof Float) {
                        data.put(key, String.valueOf(value));
                        DebugLogger.log("The value is String or Integer or Double or float");
                    } else {
                        DebugLogger.log("Value for key " + key + " not one of [String, Integer, Double]");
                    }
                }
            } catch (JSONException e) {
                DebugLogger.logError(e, "Failed to parse JSON, returning empty Map.");
            }
        } else {
            data = new HashMap<>();
        }
        if (data.isEmpty()) {
            MobclickAgent.onEvent(App.getSharedInstance().getApplicationContext(), eventId);
        } else {
            MobclickAgent.onEvent(App.getSharedInstance().getApplicationContext(), eventId, data);
        }
    }

    /**
     * [N] unity服务器获取远程配置接口
     */
    public String gameObtainRemoteConfig(String configId) {
        //如果 开关分 debug, 和release,则需要处理一次
        if(BaseApplication.debug){
            configId += "_debug";
        }
        DebugLogger.log("android gameObtainRemoteConfig %s", configId);
        // Starts as an empty string so a failed lookup returns "" to the caller instead of
        // throwing.
        String configValue = "";

        try{
            configValue = UMRemoteConfig.getInstance().getConfigValue(configId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return configValue;

    }

    /**
     * [N] 打开应用评价（未实现）
     */
    public void gameOpenAppRate() {
        DebugLogger.log("gameOpenAppRate not impl");
    }

    /**
     * [A] unity调用原生显示视频广告
     */
    public void gameShowRewardVideoAd(String params) {
        // Before initAd the call returns without a result, so the game never receives
        // NativeShowRewardVideoAd for that request.
        DebugLogger.log("android gameShowRewardVideoAd " + params);
        if (!adInitialized) {
            DebugLogger.logWarning("android gameShowRewardVideoAd, Ad not init success");
            return;
        }
        ShowVideo showVideo = AdUtils.getGson().fromJson(params, ShowVideo.class);
        // The callback forwards the original request so the result carries the same channel the
        // game passed in.
        AdUtils.showRewardAd(showVideo.channel, hasReward -> sendRewardVideoResult(showVideo, hasReward));
    }

    /**
     * [A] unity调用原生显示插屏广告
     */
    public void gameShowInterstitialAd(String params) {
        DebugLogger.log("android gameShowInterstitialAd %s", params);
        if (!adInitialized) {
            DebugLogger.logWarning("android gameShowInterstitialAd, Ad not init success");
            return;
        }
        ShowVideo showVideo = AdUtils.getGson().fromJson(params, ShowVideo.class);
        // Only the channel from the parsed params reaches the listener, with null as its second
        // argument.
        AdMediator.showInterstitial(new InterstitialAdListener(showVideo.channel, null));
    }

    /**
     * [A] unity调用原生显示/隐藏banner广告
     */
    public void gameToggleBanner(String params) {
        DebugLogger.log("android gameToggleBanner %s", params);
        // The params are parsed before the init check, so malformed JSON fails even while ads are
        // not ready.
        ToggleBanner bannerInfo = AdUtils.getGson().fromJson(params, ToggleBanner.class);
        if (!adInitialized) {
            DebugLogger.logWarning("android gameToggleBanner, Ad not init success");
            return;
        }
        DebugLogger.log("android gameToggleBanner impl");

        // Status 1 shows the banner only when the remote key "remote_unity_show_banner" is 1. Any
        // other status sets it to GONE but keeps the loaded view.
        if (bannerInfo.status == 1) {
            String configKey = "remote_unity_show_banner";
            if (BaseApplication.debug) {
                configKey += "_debug";
            }
            String value;
            try {
                value = UMRemoteConfig.getInstance().getConfigValue(configKey);
            } catch (Exception e) {
                e.printStackTrace();
                value = "";
            }
            boolean showBanner = !TextUtils.isEmpty(value) && Integer.parseInt(value) == 1;
            if (showBanner) {
                adBannerContainer.setVisibility(View.VISIBLE);
                // A banner is loaded only into an empty container, so showing it again reuses the
                // existing view; the path event is logged with the channel either way.
                if (adBannerContainer.getChildCount() == 0) {
                    AdUtils.logEventType("custom_ad_banner_path", bannerInfo.channel);
                    PangleAds.loadBanner(activity, adBannerContainer, new TtBannerListener());
                } else {
                    AdUtils.logEventType("custom_ad_banner_path", bannerInfo.channel);
                }
            }
        } else {
            adBannerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * [A] unity调用原生显示/隐藏native广告
     */
    public void gameToggleNativeAd(String params) {
        DebugLogger.log("android gameToggleNativeAd %s", params);
        if (!adInitialized) {
            DebugLogger.logWarning("android gameToggleNativeAd, Ad not init success");
            return;
        }
        NativeAdInfo nativeInfo = AdUtils.getGson().fromJson(params, NativeAdInfo.class);
        // The container is cleared on every call, so each show builds a fresh ad view.
        nativeAdContainer.removeAllViews();
        if (nativeInfo.status == 0) {
            nativeAdContainer.setVisibility(View.INVISIBLE);
        } else {
            nativeAdContainer.setVisibility(View.VISIBLE);
            if (nativeInfo.position != null) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) nativeAdContainer.getLayoutParams();
                // position is a fraction of the screen height, so 0.25 on a 2000-pixel display
                // gives a top margin of 500 pixels. The cast requires a RelativeLayout parent.
                lp.topMargin = (int) (activity.getResources().getDisplayMetrics().heightPixels * nativeInfo.position);
            }
            String configKey = "remote_unity_show_mrec";
            if (BaseApplication.debug) {
                configKey += "_debug";
            }
            // The remote value selects the mode: 0 hides the container, 1 always shows a native
            // ad, and any other value first tries a cross-install promotion. Missing or
            // non-numeric values fall back to 0.
            int showMrec = getRemoteConfigInt(configKey, 0);
            DebugLogger.log("Cross Apps remote config %s", showMrec);
            if (showMrec == 0) {
                nativeAdContainer.removeAllViews();
                nativeAdContainer.setVisibility(View.INVISIBLE);
            } else {
                if (showMrec != 1) {
                    Gson gson = new Gson();
                    // The cross-install list is read from stored JSON, with "[]" when nothing is
                    // stored, and filtered to apps that are not installed. With three apps of
                    // which one is installed, one of the remaining two is picked at random. Only
                    // when the list is empty or fully installed does control fall through to the
                    // native ad.
                    String json = ContextHolder.getPreferences().getString("pref_cross_install_app", "[]");
                    Type listType = new CrossInstallAppListToken().getType();
                    List<CrossInstallApp> crossApps = gson.fromJson(json, listType);
                    if (crossApps.isEmpty()) {
                        DebugLogger.log("Cross Apps are empty, show native ad.");
                    } else {
                        List<CrossInstallApp> toInstall = new ArrayList<>();
                        for (CrossInstallApp app : crossApps) {
                            if (!InstallIntents.isAppInstalled(nativeAdContainer.getContext(), app.androidPackageId)) {
                                toInstall.add(app);
                            }
                        }
                        if (toInstall.isEmpty()) {
                            DebugLogger.log("All Cross Apps are installed, show native ad.");
                        } else {
                            int index = RandomHelper.nextIndex(toInstall.size());
                            CrossInstallApp app = toInstall.get(index);
                            AdUtils.showCrossInstallAd(app, nativeAdContainer);
                            return;
                        }
                    }
                }
                AdUtils.showNativeAd(nativeAdContainer, nativeInfo);
            }
        }
    }

    /**
     * Works like the banner toggle but without a remote-config gate: status 1 shows the MREC
     * container and loads into it only when it is empty, and any other status sets it to GONE.
     */
    public void gameToggleMrec(String params) {
        DebugLogger.log("android gameToggleMrec %s", params);
        if (!adInitialized) {
            DebugLogger.logWarning("android gameToggleMrec, Ad not init success");
            return;
        }
        ToggleBanner mrecInfo = AdUtils.getGson().fromJson(params, ToggleBanner.class);
        if (mrecInfo.status == 1) {
            mrecContainer.setVisibility(View.VISIBLE);
            if (mrecContainer.getChildCount() == 0) {
                AdUtils.logEventType("custom_ad_mrec_path", mrecInfo.channel);
                PangleAds.loadSecondaryBanner(activity, mrecContainer, new MrecAdListener(mrecInfo.channel));
            } else {
                AdUtils.logEventType("custom_ad_mrec_path", mrecInfo.channel);
            }
        } else {
            mrecContainer.setVisibility(View.GONE);
        }
    }

    /**
     * [A] 震动
     */
    public void gameVibrator(long duration) {
        DebugLogger.log("android gameVibrator duration: %s", duration);
        // A null activity, as after onDestroy, makes the call return quietly; the vibrator is
        // fetched once and then reused.
        if (activity == null) {
            return;
        }
        if (vibrator == null) {
            vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        }
        if (!vibrator.hasVibrator()) {
            return;
        }
        // Any running vibration is cancelled so the new one replaces it instead of overlapping.
        vibrator.cancel();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 a one-shot effect at the default amplitude is used; older devices take
            // the plain duration.
            vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(duration);
        }

    }

    /**
     * [A] 指定频率震动
     */
    public void gameVibratorAmplitude(String params) {
        DebugLogger.log("gameVibratorWave duration: %s  ", params);
        if (activity == null) {
            return;
        }
        if (vibrator == null) {
            vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        }
        if (!vibrator.hasVibrator()) {
            return;
        }
        vibrator.cancel();

        VibratorAmplitudeData data = AdUtils.getGson().fromJson(params, VibratorAmplitudeData.class);
        List<Integer> timings = data.getTimings();
        List<Integer> amplitudes = data.getAmplitudes();
        // Each timing is paired with the amplitude at the same index, so lists of different
        // lengths throw back to the caller before anything vibrates.
        if (timings.size() != amplitudes.size()) {
            throw new RuntimeException("震动参数错误！");
        }
        // repeat is passed through unchanged as the index the waveform loops from; the platform
        // treats -1 as no repeat.
        int repeat = data.getRepeat();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            long[] timingsArray = new long[timings.size()];
            int[] amplitudesArray = new int[timings.size()];
            for (int i = 0; i < timings.size(); i++) {
                timingsArray[i] = timings.get(i);
                amplitudesArray[i] = amplitudes.get(i);
            }
            vibrator.vibrate(VibrationEffect.createWaveform(timingsArray, amplitudesArray, repeat));
        } else {
            // The legacy pattern starts with an off interval, so a leading 0 is inserted and the
            // amplitudes are ignored. Timings [100, 200] become [0, 100, 200]: vibrate 100 ms,
            // then pause 200 ms.
            long[] timingsArray = new long[timings.size() + 1];
            timingsArray[0] = 0;
            for (int i = 1; i <= timings.size(); i++) {
                timingsArray[i] = timings.get(i - 1);
            }
            vibrator.vibrate(timingsArray, repeat);
        }

    }

    /**
     * [N] 暂停游戏
     */
    public void onPause() {
        // Pause and resume forward to the splash provider's timer and routing, which affects the
        // splash only while it is active.
        SplashAdProvider.markTimerDone();
    }

    /**
     * [N] 回复游戏
     */
    public void onResume() {
        SplashAdProvider.tryRoute();
    }

    /**
     * [N] 退出游戏
     */
    public void onDestroy() {
        // Clearing the activity makes the vibration methods return early, and clearing
        // adInitialized makes the ad entry points refuse until initAd runs again. The view fields
        // are left as they are.
        activity = null;
        adInitialized = false;
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
        SplashAdProvider.destroy();
        AdMediator.release();
    }

    /**
     * Runs once per compliance path: directly from checkCompliance when consent is stored, or
     * through showSplash after the dialog is accepted.
     */
    public void initAd() {
        AdMediator.initActivity(activity);
        adInitialized = true;
    }

    /**
     * Any failure, including a missing or non-numeric value, yields the default, so "2" returns 2
     * while "" returns defaultValue.
     */
    public int getRemoteConfigInt(String key, int defaultValue) {
        int value = defaultValue;
        try {
            value = Integer.parseInt(UMRemoteConfig.getInstance().getConfigValue(key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        DebugLogger.log("getRemoteConfigInt(%s), defaultValue = %s, return %s", key, defaultValue, value);
        return value;
    }
}
