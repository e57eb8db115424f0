/*
 * Static entry point that forwards to the ad providers. bindActivity hands the activity to the
 * rewarded, interstitial and native providers so they start preloading. The show and ready checks
 * forward to those same providers, and releaseAll tears all three down. Banners work differently:
 * each load call builds a new BannerProvider for the given container and returns it to the caller.
 * Every unit id comes from AdManagerHolder.getConfig, so AdManagerHolder.init must run before any
 * call here.
 */
package com.evlaza.pangle;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.evlaza.callback.AdTrackingListener;
import com.evlaza.callback.BasicAdListener;
import com.evlaza.callback.FullAdListener;
import com.evlaza.callback.RewardEventAdapter;
import com.evlaza.pangle.provider.BannerProvider;
import com.evlaza.pangle.provider.InterstitialProvider;
import com.evlaza.pangle.provider.NativeProvider;
import com.evlaza.pangle.provider.RewardedVideoProvider;

public final class PangleAds {


    /**
     * 获取原生广告
     * @see NativeProvider
     */
    public static View getNativeView(AdTrackingListener adTrackingListener) {
        // Returns null when the provider was not bound or no ad is pooled yet. Either way the call
        // also starts a refill.
        return NativeProvider.obtainView(adTrackingListener);
    }

    /**
     * 加载banner广告
     *
     * @see BannerProvider
     */
    public static BannerProvider loadBanner(Activity activity, ViewGroup container, FullAdListener listener) {
        // Uses the primary banner unit id with size value 1. Loading starts at once, or waits for
        // the mediation config if it is not ready.
        BannerProvider bannerProvider = new BannerProvider(activity, container,
                AdManagerHolder.getConfig().getBannerUnitId(), 1);
        bannerProvider.load(listener);
        return bannerProvider;
    }

    /**
     * 绑定activity并开始预加载广告
     */
    public static void bindActivity(Activity activity) {
        //绑定activity 到 RewardedVideoProvider
        RewardedVideoProvider.init(activity);

        //绑定activity 到 InterstitialProvider
        InterstitialProvider.attachActivity(activity);

        //绑定activity, 来获取原生广告
        NativeProvider.init(activity);
    }

    /**
     * 展示插屏广告
     *
     * @see InterstitialProvider
     */
    public static void showInterstitial(BasicAdListener listener) {
        // Shows the interstitial at once if one is ready and does nothing otherwise; the listener
        // is kept only when an ad is actually shown.
        InterstitialProvider.show(listener);
    }

    /**
     *  展示rewarded视频广告
     */
    public static void showRewardVideo(RewardEventAdapter listener) {
        // Goes straight to RewardedVideoProvider, which must already have been bound through
        // bindActivity.
        RewardedVideoProvider.show(listener);
    }




    /**
     * 检验插屏广告是否加载成功
     *
     * @see InterstitialProvider#isReady()
     */
    public static boolean isInterstitialReady() {
        return InterstitialProvider.isReady();
    }

    /**
     * 返回激励视频广告是否加载成功
     *
     * @see RewardedVideoProvider#isReady()
     */
    public static boolean isRewardReady() {
        return RewardedVideoProvider.isReady();
    }

    /**
     * 加载另一种尺寸的banner广告
     *
     * @see BannerProvider
     */
    public static BannerProvider loadSecondaryBanner(Activity activity, ViewGroup container, FullAdListener listener) {
        // Same flow as loadBanner, but with the secondary unit id and size value 3.
        BannerProvider bannerProvider = new BannerProvider(activity, container,
                AdManagerHolder.getConfig().getSecondaryBannerUnitId(), 3);
        bannerProvider.load(listener);
        return bannerProvider;
    }

    /**
     * 释放所有广告
     */
    public static void releaseAll(){
        // Banners are not covered here. Each returned BannerProvider releases itself on ON_DESTROY
        // of an AppCompatActivity; with any other Activity the caller must call release on it.
        InterstitialProvider.release();
        RewardedVideoProvider.release();
        NativeProvider.release();
    }


}
