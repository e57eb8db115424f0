/*
 * Keeps one rewarded video ad loaded in static state and shows it on request, forwarding show,
 * click, close, reward and error events to one listener supplied by the caller. init stores the
 * activity and calls loadAd, which either loads at once or waits for the mediation SDK's config
 * callback. A failed load destroys the ad and schedules a retry five seconds later, while a closed
 * ad is destroyed and the next one is loaded right away. destroyAd is the shared teardown that
 * drops the config callback and the listener; release also clears the activity, after which loads
 * and shows return early.
 */
package com.evlaza.pangle.provider;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;
import com.evlaza.callback.RewardEventAdapter;
import com.evlaza.log.PangleLogger;
import com.evlaza.log.TagLogger;
import com.evlaza.log.VideoOptions;
import com.evlaza.pangle.AdManagerHolder;

/**
 * 激励视频广告加载原则
 * <p>
 * 创建时加载，播放完成后再加载（销毁后再加载）
 */
public class RewardedVideoProvider {

    /**
     * Receives events for the ad being shown. Only show sets it, and destroyAd and a video error
     * clear it, so events after either point reach no one.
     */
    public static RewardEventAdapter listener;

    /**
     * Context for creating and showing ads. It is null before init and after release, and then
     * loadRewardAd and showRewardAd return without doing anything.
     */
    private static Activity activity;

    private static TTRewardAd rewardAd;

    /**
     * One shared instance, so the removeCallback before each postCallback names the same object
     * that an earlier failure posted.
     */
    private static final Runnable retryLoad = RewardedVideoProvider::loadAd;

    /**
     * Kept in a field so registerConfigCallback and unregisterConfigCallback receive the same
     * object; a method reference written at each call site is not guaranteed to be that object.
     */
    private static TTSettingConfigCallback configCallback = RewardedVideoProvider::onConfigLoaded;

    public static void init(Activity activity) {
        // Fails fast, because without an activity no ad could be created or shown.
        if (activity == null) {
            throw new RuntimeException("activity 不能为空");
        }

        RewardedVideoProvider.activity = activity;
        loadAd();
    }

    public static void show(RewardEventAdapter listener) {
        // When no ad is ready the call does nothing and the listener is not stored, so the caller
        // gets no callback at all.
        if (rewardAd != null && isReady()) {
            RewardedVideoProvider.listener = listener;
            showRewardAd();
        }
    }

    public static boolean isReady() {
        return rewardAd != null && rewardAd.isReady();
    }

    public static void release() {
        destroyAd();
        // After this, a pending retry or config callback that reaches loadRewardAd returns early
        // because activity is null.
        activity = null;
    }

    private static void loadAd() {
        // 加载广告时若config配置不存在，则主动请求config配置
        if (TTMediationAdSdk.configLoadSuccess()) {
            TagLogger.log("RewardedVideoProvider", "load ad 当前config配置存在，直接加载广告");
            loadRewardAd();
        } else {
            TagLogger.log("RewardedVideoProvider", "load ad 当前config配置不存在，正在请求config配置....");
            // 监听config加载的回调, config配置加载成功则回调中加载广告
            TTMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * Each call creates a new TTRewardAd and replaces the previous reference. Callers reach this
     * only after destroyAd (a close or a failed load) or at first init.
     */
    private static void loadRewardAd() {
        if (activity == null) {
            return;
        }
        // The ad unit id and the orientation both come from the shared config, which is read again
        // on every load.
        String codeId = AdManagerHolder.getConfig().getRewardCodeId();
        rewardAd = new TTRewardAd(activity, codeId);
        TTVideoOption videoOption = new TTVideoOption.Builder()
            .setMuted(false)
            .setAdmobAppVolume(0.5f)
            .build();
        AdSlot.Builder builder = new AdSlot.Builder()
            .setTTVideoOption(videoOption)
            .setUserID(AdManagerHolder.getDeviceId(activity))
            .setAdStyleType(1)
            .setOrientation(AdManagerHolder.getConfig().getOrientation());

        // Loading is asynchronous and success only logs. Readiness is seen later through isReady,
        // not through a flag set here.
        rewardAd.loadRewardAd(builder.build(), new TTRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoAdLoad() {
                TagLogger.log("RewardedVideoProvider", "load RewardVideo ad success !");
            }

            @Override
            public void onRewardVideoCached() {
                PangleLogger.log("onRewardVideoCached....缓存成功");
            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                TagLogger.log("RewardedVideoProvider", "load RewardVideo ad error : " + adError.code + ", " + adError.message);
                // On failure the ad is destroyed, any retry still pending is cancelled, and one
                // retry is posted for 5000 ms (5 s) later. The retry goes through loadAd, so it
                // waits for config again if needed, and the cycle repeats every 5 s until a load
                // does not fail.
                destroyAd();
                AdManagerHolder.removeCallback(retryLoad);
                AdManagerHolder.postCallback(retryLoad, 5000L);
            }
        });
    }

    private static void showRewardAd() {
        // Guards against a show after release. show has already checked isReady, so rewardAd is
        // non-null here.
        if (activity == null) {
            return;
        }

        rewardAd.showRewardAd(activity, new TTRewardedAdListener() {
            @Override
            public void onRewardedAdShow() {
                String adNetworkPlatformId = "unknown";
                PangleLogger.log("onRewardedAdShow getAdNetworkPlatformId :" + rewardAd.getAdNetworkPlatformId());
                PangleLogger.log("onRewardedAdShow getAdNetworkRitId :" + rewardAd.getAdNetworkRitId());
                if (listener != null) {
                    String adNetworkRitId = "unknown";
                    // The rit id is read first, so if only the platform-name lookup throws, the
                    // real rit id is still sent and the platform stays "unknown".
                    try {
                        adNetworkRitId = rewardAd.getAdNetworkRitId();
                        adNetworkPlatformId = VideoOptions.platformNames.get(rewardAd.getAdNetworkPlatformId());
                    } catch (Exception e) {
                        // 获取失败时沿用已有的值
                    }
                    listener.onAdShown(adNetworkRitId, adNetworkPlatformId);
                }
            }

            @Override
            public void onRewardClick() {
                String adNetworkPlatformId = "unknown";
                TagLogger.log("RewardedVideoProvider", "onRewardClick");
                if (listener != null) {
                    String adNetworkRitId = "unknown";
                    // This is the same lookup as in onRewardedAdShow, reported through
                    // onAdClicked.
                    try {
                        adNetworkRitId = rewardAd.getAdNetworkRitId();
                        adNetworkPlatformId = VideoOptions.platformNames.get(rewardAd.getAdNetworkPlatformId());
                    } catch (Exception e) {
                        // 获取失败时沿用已有的值
                    }
                    listener.onAdClicked(adNetworkRitId, adNetworkPlatformId);
                }
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
            }

            @Override
            public void onRewardedAdClosed() {
                TagLogger.log("RewardedVideoProvider", "onRewardedAdClosed");
                // The close is reported before the reward, and both calls must run before
                // destroyAd, which clears the listener.
                if (listener != null) {
                    listener.onAdClosed();
                    // The reward is granted here on close; onRewardVerify has an empty body.
                    listener.onRewardEarned();
                }
                destroyAd();
                // Preloads the next ad so that a later show can find one ready.
                loadAd();
            }

            @Override
            public void onVideoComplete() {
                TagLogger.log("RewardedVideoProvider", "onVideoComplete");
            }

            @Override
            public void onVideoError() {
                TagLogger.log("RewardedVideoProvider", "onVideoError");
                if (listener != null) {
                    listener.onAdError("");
                    // With the listener cleared, later show, click or close events for this ad are
                    // not forwarded. The ad itself is not destroyed here.
                    listener = null;
                }
            }

            @Override
            public void onSkippedVideo() {
            }
        });
    }

    /**
     * Teardown shared by release, a failed load and a close. Unregistering first stops a config
     * callback left pending by loadAd from starting a load. The rewardAd field keeps pointing at
     * the destroyed ad until the next load replaces it.
     */
    private static void destroyAd() {
        // 移除配置刷新回调
        TTMediationAdSdk.unregisterConfigCallback(configCallback);

        // 销毁激励视频广告
        if (rewardAd != null) {
            rewardAd.destroy();
        }
        listener = null;
    }

    /**
     * Runs when the SDK reports the config as loaded after loadAd registered configCallback, so it
     * loads directly without checking the config again.
     */
    private static void onConfigLoaded() {
        TagLogger.log("RewardedVideoProvider", "load ad 在config 回调中加载广告");
        loadRewardAd();
    }
}
