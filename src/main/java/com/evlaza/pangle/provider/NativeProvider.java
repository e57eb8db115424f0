/*
 * Preloads native feed ads into a static pool and hands them out one at a time as rendered views.
 * init stores the context, creates the pool and starts a load, unless no native unit id is
 * configured. When the mediation config is not ready, a load waits for it through a registered
 * callback. obtainView takes the oldest pooled ad, starts a refill when the pool runs dry, and
 * renders the ad into an inflated layout whose events go to the caller's listener. Failed loads
 * while the pool is empty retry every 5 seconds through AdManagerHolder's handler, until release
 * clears the context.
 */
package com.evlaza.pangle.provider;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.GDTExtraOption;
import com.bytedance.msdk.api.TTDislikeCallback;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.bytedance.msdk.api.nativeAd.TTNativeAdLoadCallback;
import com.bytedance.msdk.api.nativeAd.TTNativeExpressAdListener;
import com.bytedance.msdk.api.nativeAd.TTUnifiedNativeAd;
import com.evlaza.callback.AdTrackingListener;
import com.evlaza.log.PangleLogger;
import com.evlaza.log.VideoOptions;
import com.evlaza.pangle.AdManagerHolder;
import com.evlaza.pangle.R;

import java.util.ArrayList;
import java.util.List;

public class NativeProvider {

    /**
     * Registered directly as the config callback, so loadAd runs as soon as the config arrives.
     */
    private static final TTSettingConfigCallback configCallback = NativeProvider::loadAd;
    private static TTUnifiedNativeAd nativeAdLoader;
    private static Context context;
    /**
     * Used first-in, first-out: loads append to the end and obtainView takes index 0.
     */
    private static List<TTNativeAd> adPool;
    /**
     * A single instance, so removeCallback can cancel the retry that was queued earlier.
     */
    private static final Runnable retryLoad = NativeProvider::loadWhenConfigReady;

    public static View obtainView(AdTrackingListener adTrackingListener) {
        // The context is null before init, after release, or when no native unit id is set.
        if (context == null) {
            return null;
        }
        // Example: if the pool holds one ad, it is removed, the now empty pool triggers a new
        // load, and the ad is rendered. If the pool is already empty, the caller gets null, and
        // any queued retry is replaced by an immediate load.
        if (adPool.size() > 0) {
            TTNativeAd ad = adPool.remove(0);
            if (adPool.isEmpty()) {
                loadWhenConfigReady();
            }
            return renderAd(ad, adTrackingListener);
        } else {
            AdManagerHolder.removeCallback(retryLoad);
            loadWhenConfigReady();
        }
        return null;
    }

    public static void release() {
        // The pool is null only if init never got past the unit id check.
        if (adPool == null) {
            return;
        }
        for (TTNativeAd item: adPool) {
            item.destroy();
        }
        if (nativeAdLoader != null) {
            nativeAdLoader.destroy();
        }
        nativeAdLoader = null;
        context = null;
        // The pool is emptied but kept; the next init replaces it anyway.
        adPool.clear();
        AdManagerHolder.removeCallback(retryLoad);
    }


    public static void init(Context context) {
        // With no native unit id, the context stays null, so obtainView always returns null and no
        // load ever starts.
        if (TextUtils.isEmpty(AdManagerHolder.getConfig().getNativeUnitId())) {
            return;
        }
        NativeProvider.context = context;
        adPool = new ArrayList<>();
        loadWhenConfigReady();
    }

    private static void loadWhenConfigReady() {
        //判断配置文件是否加载好，未加载好时注册回调等待加载完成
        if (TTMediationAdSdk.configLoadSuccess()) {
            loadAd();
        } else {
            TTMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    private static void loadAd() {
        // After release, any retry or config callback still queued reaches this check and stops.
        if (context == null) {
            return;
        }
        // A new loader is created for each load, so release destroys only the latest one.
        nativeAdLoader = new TTUnifiedNativeAd(context, AdManagerHolder.getConfig().getNativeUnitId());

        //广点通使用模板广告时请显式的告诉sdk您想要请求的模板类型
        GDTExtraOption gdtExtraOption = new GDTExtraOption.Builder().setFeedExpressType(2).build();
        // Video ads in the feed start muted.
        TTVideoOption videoOption = new TTVideoOption.Builder().setMuted(true).setGDTExtraOption(gdtExtraOption).build();
        //step3:创建信息流广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setAdStyleType(1)
                .setImageAdSize(300, 0)//广告图片的大小，单位dp
                .setAdCount(1)//请求的广告数量
                .setTTVideoOption(videoOption)
                .build();
        nativeAdLoader.loadAd(adSlot, new TTNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<TTNativeAd> list) {
                // A null or empty result adds nothing and schedules no retry.
                if (list == null || list.isEmpty()) {
                    return;
                }
                adPool.addAll(list);
            }

            @Override
            public void onAdLoadedFial(AdError adError) {
                if (nativeAdLoader != null) {
                    PangleLogger.log("Native feed adLoadInfos: code: " + adError.code + ", message: " + adError.message);
                }
                // A retry is scheduled only when the pool is empty. While ads remain, obtainView
                // starts the next load once it drains them.
                if (adPool.isEmpty()) {
                    AdManagerHolder.removeCallback(retryLoad);
                    // The delay is 5000 ms.
                    AdManagerHolder.postCallback(retryLoad, 5 * 1000);
                }
            }

        });
    }


    private static View renderAd(TTNativeAd ad, AdTrackingListener listener) {
        // Inflated without a parent, so the caller attaches the view. The express view is added
        // only when rendering succeeds, so the returned layout may start out empty.
        View rootView = LayoutInflater.from(context).inflate(R.layout.ad_native_layout, null);

        if (ad.hasDislike()) {
            // The cast requires the stored context to be an Activity; bindActivity supplies one.
            ad.setDislikeCallback((Activity)context, new TTDislikeCallback() {
                @Override
                public void onShow() {

                }

                @Override
                public void onSelected(int position, String value) {
                    if (listener != null) {
                        listener.onAdDisliked(value);
                    }
                }

                @Override
                public void onCancel() {
                    PangleLogger.log("Native Ad DisLike cancel");
                }

                @Override
                public void onRefuse() {
                    PangleLogger.log("Native Ad DisLike refuse");
                }

            });
        }

        ad.setTTNativeAdListener(new TTNativeExpressAdListener() {
            @Override
            public void onAdShow() {
                // If a lookup below throws, the show is still reported. Any value that could not
                // be read stays "unknown".
                String rid = "unknown";
                String source = "unknown";
                try {
                    rid = ad.getAdNetworkRitId();
                    source = VideoOptions.platformNames.get(ad.getAdNetworkPlatformId());
                } catch (Exception e) {
                    // do nothing
                }
                listener.onAdShown(rid, source);
            }

            @Override
            public void onAdClick() {
                String rid = "unknown";
                String source = "unknown";
                try {
                    rid = ad.getAdNetworkRitId();
                    source = VideoOptions.platformNames.get(ad.getAdNetworkPlatformId());
                } catch (Exception e) {
                    // do nothing
                }
                listener.onAdClicked(rid, source);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                String rid = "unknown";
                String source = "unknown";
                try {
                    rid = ad.getAdNetworkRitId();
                    source = VideoOptions.platformNames.get(ad.getAdNetworkPlatformId());
                } catch (Exception e) {
                    // do nothing
                }
                listener.onRenderFailed(rid, source);
            }

            @Override
            public void onRenderSuccess(float width, float height) {
                View expressView = ad.getExpressView();
                // A view that already has a parent is skipped, so it is never added twice.
                if (expressView == null || expressView.getParent() != null) {
                    return;
                }
                FrameLayout container = rootView.findViewById(R.id.ad_express);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                container.addView(expressView, params);
            }
        });

        // Rendering reports back through onRenderSuccess or onRenderFail, which may come after
        // rootView has been returned.
        ad.render();
        return rootView;
    }


}
