/*
 * Loads one mediation banner into a caller-supplied container and forwards its events to a
 * FullAdListener. load stores the listener, then calls loadAd at once or registers a config
 * callback that calls it once the SDK's mediation config is ready. loadAd creates the banner,
 * wires its event listener and, on success, replaces the container's children with the banner
 * view. release unregisters the callback, destroys the banner and drops the activity, container
 * and listener references. For an AppCompatActivity, release runs on its own at ON_DESTROY.
 */
package com.evlaza.pangle.provider;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.banner.TTAdBannerListener;
import com.bytedance.msdk.api.banner.TTAdBannerLoadCallBack;
import com.bytedance.msdk.api.banner.TTBannerViewAd;
import com.evlaza.callback.FullAdListener;
import com.evlaza.log.PangleLogger;
import com.evlaza.log.TagLogger;
import com.evlaza.log.VideoOptions;

public class BannerProvider {

    /**
     * Null until the first loadAd, which replaces it with a new banner object.
     */
    public TTBannerViewAd bannerView;
    private final String tag = "BannerProvider";
    /**
     * Kept in a field so release unregisters the same instance that load registered.
     */
    private final TTSettingConfigCallback configCallback = () -> {
        onConfigLoaded();
    };

    private Activity activity;
    private ViewGroup container;
    private final String adUnitId;
    private final int bannerSize;
    private FullAdListener listener;

    public BannerProvider(Activity activity, ViewGroup container, String adUnitId, int bannerSize) {
        this.activity = activity;
        this.container = container;
        this.adUnitId = adUnitId;
        this.bannerSize = bannerSize;
        // Only AppCompatActivity exposes a Lifecycle here. For a plain Activity nothing calls
        // release automatically.
        if (activity instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
            Lifecycle lifecycle = appCompatActivity.getLifecycle();
            lifecycle.addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onDestroy() {
                    release();
                }
            });
        }
    }

    /**
     * Runs only once the mediation config is loaded, reached either from load or from the config
     * callback.
     */
    private void loadAd() {
        //step4:创建banner广告对象
        bannerView = new TTBannerViewAd(activity, adUnitId);
        //设置广告轮播时间间隔，单位是秒
        bannerView.setRefreshTime(30);
        //不显示关闭按钮
        bannerView.setAllowShowCloseBtn(false);
        //step5:设置广告事件监听
        bannerView.setTTAdBannerListener(new TTAdBannerListener() {
            @Override
            public void onAdClicked() {
                TagLogger.log(tag, "onAdClicked");
                if (listener != null) {
                    // If a lookup below throws, the listener is still called. Any value that could
                    // not be read stays "unknown".
                    String rid = "unknown";
                    String source = "unknown";
                    try {
                        rid = bannerView.getAdNetworkRitId();
                        source = VideoOptions.platformNames.get(bannerView.getAdNetworkPlatformId());
                    } catch (Exception e) {
                        // do nothing
                    }
                    listener.onAdClicked(rid, source);
                }
            }

            @Override
            public void onAdClosed() {
                TagLogger.log(tag, "onAdClosed");
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdLeftApplication() {
                TagLogger.log(tag, "onAdLeftApplication");
                if (listener != null) {
                    listener.onAdLeftApplication();
                }
            }

            @Override
            public void onAdOpened() {
                TagLogger.log(tag, "onAdOpened");
                if (listener != null) {
                    listener.onAdOpened();
                }
            }

            @Override
            public void onAdShow() {
                // This log runs before the listener check, so it is written even when no listener
                // is set.
                PangleLogger.log("Banner onAdShow PlatformId: " + bannerView.getAdNetworkPlatformId());
                if (listener != null) {
                    String rid = "unknown";
                    String source = "unknown";
                    try {
                        rid = bannerView.getAdNetworkRitId();
                        source = VideoOptions.platformNames.get(bannerView.getAdNetworkPlatformId());
                    } catch (Exception e) {
                        // do nothing
                    }
                    listener.onAdShown(rid, source);
                }
            }
        });

        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setAdStyleType(1)
                .setBannerSize(bannerSize)
                .build();

        bannerView.loadAd(adSlot, new TTAdBannerLoadCallBack() {
            @Override
            public void onAdFailedToLoad(AdError adError) {
                // On failure the container is cleared too, so any earlier banner disappears and
                // the area stays empty.
                container.removeAllViews();
                if (listener != null) {
                    listener.onAdFailedToLoad();
                }
            }

            @Override
            public void onAdLoaded() {
                // Clearing before adding keeps exactly one banner view in the container.
                container.removeAllViews();
                if (bannerView != null) {
                    View adView = bannerView.getBannerView();
                    if (adView != null) {
                        container.addView(adView);
                    }
                    TagLogger.log(tag, "adNetworkPlatformId: " + bannerView.getAdNetworkPlatformId() + "   adNetworkRitId：" + bannerView.getAdNetworkRitId() + "   preEcpm: " + bannerView.getPreEcpm());
                }
                // A successful load is only logged. The listener hears only about failures and the
                // show, click, open, close and leave events.
                PangleLogger.log("banner load success");
            }
        });
    }

    private void onConfigLoaded() {
        TagLogger.log(tag, "load ad 在config 回调中加载广告");
        loadAd();
    }

    /**
     * Unregistering first keeps a config callback that is still pending from starting a load after
     * release.
     */
    public void release() {
        //注销config
        TTMediationAdSdk.unregisterConfigCallback(configCallback);
        if (bannerView != null) {
            bannerView.destroy();
        }
        container = null;
        listener = null;
        activity = null;
    }


    /**
     * The listener is replaced on every call. When the config is not ready, the load is deferred
     * to configCallback, which is registered here.
     */
    public void load(FullAdListener listener) {
        this.listener = listener;
        if (TTMediationAdSdk.configLoadSuccess()) {
            loadAd();
        } else {
            TTMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

}
