/*
 * Keeps one preloaded full-screen video ad in static state, tied to a single activity.
 * attachActivity stores the activity and starts a load, either at once or through a registered
 * config callback. show plays the ad only when it reports ready, and forwards show, click, close
 * and error events to the listener it was given. Closing the ad destroys it and starts the next
 * load. A load failure destroys it and schedules a retry 5 seconds later on AdManagerHolder's
 * handler. This keeps an ad loading in a loop until release clears the activity.
 */
package com.evlaza.pangle.provider;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdListener;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdLoadCallback;
import com.evlaza.callback.BasicAdListener;
import com.evlaza.log.PangleLogger;
import com.evlaza.log.TagLogger;
import com.evlaza.log.VideoOptions;
import com.evlaza.pangle.AdManagerHolder;

/**
 * 穿山甲sdk的全屏视频(插屏)广告Provider
 */
public class InterstitialProvider {

    /**
     * The same instance is registered and unregistered, so destroyAd can cancel a pending wait for
     * the config.
     */
    private static TTSettingConfigCallback configCallback = InterstitialProvider::onConfigReady;
    private static TTFullVideoAd fullVideoAd;
    /**
     * A single Runnable instance lets removeCallback followed by postCallback keep at most one
     * retry queued.
     */
    private static final Runnable retryLoad = InterstitialProvider::loadWhenConfigReady;
    private static Activity activity;
    /**
     * Set by show, then cleared by destroyAd and after a video error.
     */
    public static BasicAdListener listener;

    public static void attachActivity(Activity current){
        if (current == null) {
            // Called from bindActivity; a null activity is rejected here instead of failing later
            // during a load.
            throw new RuntimeException("activity is not null");
        }
        activity = current;
        loadWhenConfigReady();
    }

    public static void show(BasicAdListener listener) {
        // When no ad is ready, show returns without storing the new listener, so nothing is
        // reported to it.
        if (fullVideoAd == null || !isReady()) {
            return;
        }
        InterstitialProvider.listener = listener;
        showAd();
    }

    public static boolean isReady() {
        if (fullVideoAd != null) {
            return fullVideoAd.isReady();
        }
        return false;
    }

    public static void release() {
        destroyAd();
        activity = null;
    }

    /**
     * After release there is no activity, so nothing is shown, even though show has already stored
     * the listener.
     */
    private static void showAd() {
        if (activity == null) {
            return;
        }

        //展示已加载的广告
        fullVideoAd.showFullAd(activity, new TTFullVideoAdListener() {

            @Override
            public void onFullVideoAdShow() {

                // Logged before the listener check, so it appears even without a listener.
                PangleLogger.log("onFullVideoAdShow 全屏show" + ", PlatformId:" + fullVideoAd.getAdNetworkPlatformId());
                if (listener == null) {
                    return;
                }
                String rid = "unknown";
                String source = "unknown";
                try {
                    rid = fullVideoAd.getAdNetworkRitId();
                    source = VideoOptions.platformNames.get(fullVideoAd.getAdNetworkPlatformId());
                } catch (Exception e) {
                    // do nothing
                }
                listener.onAdShown(rid, source);
            }

            @Override
            public void onFullVideoAdClick() {
                TagLogger.log("InterstitialProvider", "onFullVideoAdClick 全屏click");
                if (listener == null) {
                    return;
                }
                String rid = "unknown";
                String source = "unknown";
                try {
                    rid = fullVideoAd.getAdNetworkRitId();
                    source = VideoOptions.platformNames.get(fullVideoAd.getAdNetworkPlatformId());
                } catch (Exception e) {
                    // do nothing
                }
                listener.onAdClicked(rid, source);
            }

            @Override
            public void onFullVideoAdClosed() {
                TagLogger.log("InterstitialProvider", "onFullVideoAdClosed 全屏close");
                if (listener != null) {
                    listener.onAdClosed();
                }
                // destroyAd clears the listener after the close has been forwarded, so the next
                // show must pass its own listener. loadWhenConfigReady then preloads the next ad.
                destroyAd();
                loadWhenConfigReady();
            }

            @Override
            public void onVideoComplete() {
                TagLogger.log("InterstitialProvider", "onVideoComplete 全屏播放完成");
            }

            @Override
            public void onSkippedVideo() {
                TagLogger.log("InterstitialProvider", "onSkippedVideo 全屏跳过");
            }

            // The listener is told once and then dropped, so later events from this ad reach no
            // one. The ad is neither destroyed nor reloaded here.
            @Override
            public void onVideoError() {
                TagLogger.log("InterstitialProvider", "onVideoError 全屏播放出错");
                if (listener != null) {
                    listener.onAdError();
                    listener = null;
                }
            }
        });

    }

    private static void loadWhenConfigReady() {
        //判断配置文件是否加载好
        if (TTMediationAdSdk.configLoadSuccess()) {
            PangleLogger.log("load ad 当前config配置存在，直接加载广告");
            loadFullAd();
        } else {
            PangleLogger.log("load ad 当前config配置不存在，正在请求config配置....");
            //注册配置文件请求回调，在config配置加载完成后再加载广告
            TTMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    //step6:创建全屏广告请求参数AdSlot并加载广告
    private static void loadFullAd() {
        // After release the activity is null, so no load starts, and this is also where the retry
        // loop stops.
        if (activity == null) {
            return;
        }
        String codeId = AdManagerHolder.getConfig().getInterstitialUnitId();
        // Assigned before loading finishes, so isReady reports on this ad while it is still
        // loading.
        fullVideoAd = new TTFullVideoAd(activity, codeId);

        TTVideoOption videoOption = VideoOptions.createVideoOptions();
        AdSlot adSlot = new AdSlot.Builder()
                .setTTVideoOption(videoOption)
                .setUserID(AdManagerHolder.getDeviceId(activity))
                .setOrientation(AdManagerHolder.getConfig().getOrientation())
                .build();
        fullVideoAd.loadFullAd(adSlot, new TTFullVideoAdLoadCallback() {

            @Override
            public void onFullVideoAdLoad() {
                // Nothing happens on load; callers check readiness later through isReady.
                PangleLogger.log( "TTFullVideoAd onFullVideoAdLoad");
            }

            @Override
            public void onFullVideoCached() {
                PangleLogger.log("TTFullVideoAd onFullVideoCached....缓存成功");
            }

            @Override
            public void onFullVideoLoadFail(AdError adError) {
                PangleLogger.log("TTFullVideoAd onFullVideoLoadFail");
                //释放失败的广告，5秒后重试加载
                destroyAd();
                // Removing before posting keeps repeated failures from stacking retries. Example:
                // a failure schedules a retry at +5 s; if that retry fails too, the next one comes
                // 5 s after it.
                AdManagerHolder.removeCallback(retryLoad);
                AdManagerHolder.postCallback(retryLoad, 5 * 1000L);
            }

        });
    }

    /**
     * Unregistering here keeps a pending config wait from starting a load after the ad was torn
     * down.
     */
    private static void destroyAd() {
        TTMediationAdSdk.unregisterConfigCallback(configCallback);
        if (fullVideoAd != null) {
            fullVideoAd.destroy();
        }
        listener = null;
    }

    private static void onConfigReady() {
        PangleLogger.log("load ad 在config 回调中加载广告");
        loadFullAd();
    }
}
