/*
 * Keeps at most one loaded secondary-SDK interstitial in static state and shows it on request.
 * setActivity starts a load pass: loadAds queues the configured units by ecpm, and loadNext
 * requests them in turn until one loads, posting a single 15-second retry of the whole pass if all
 * fail. Each show forwards show, click, close and error to the caller's BasicAdListener, then
 * clears the ad and starts a new pass.
 */
package com.evlaza.ads.provider;

import android.app.Activity;

import com.evlaza.ads.AdSdkInitializer;
import com.evlaza.ads.model.AdUnit;
import com.evlaza.callback.BasicAdListener;
import com.evlaza.log.TagLogger;
import com.tencent.klevin.ads.ad.InterstitialAd;
import com.tencent.klevin.ads.ad.InterstitialAdRequest;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * 管理InterstitialAd
 */
public class InterstitialAdManager {

  private static Activity activity;
  private static InterstitialAd interstitialAd;
  private static AdUnit currentUnit;
  /**
   * Set by showWithListener just before a show, and cleared by reset after a close or an error.
   */
  public static BasicAdListener listener;

  /**
   * Shared so that removeCallbacks can cancel a pending retry.
   */
  private final static Runnable retryTask = () -> loadAds();

  public static void setActivity(Activity activity) {
    if (activity == null) {
      throw new RuntimeException("activity is not null");
    }
    InterstitialAdManager.activity = activity;
    loadAds();
  }

  public static void showWithListener(BasicAdListener adListener) {
    // With no loaded ad nothing is shown and the listener is never called.
    if (isReady()) {
      listener = adListener;
      showAd();
    }
  }

  public static boolean isReady() {
    return interstitialAd != null;
  }

  public static void release() {
    reset();
    activity = null;
  }

  /**
   * A null activity, as after release, ends the chain without scheduling a retry.
   */
  private static void loadNext(final Queue<AdUnit> queue) {
    // step 1: 首先检查条件是否满足
    if (activity == null) {
      return;
    }

    if (queue.size() <= 0) {
      return;
    }

    // step 2: 选择调用期望对象,若获取失败，重新获取直至为空
    final AdUnit unit = queue.poll();

    InterstitialAdRequest.Builder builder = new InterstitialAdRequest.Builder();
    // 广告位Id
    builder.setPosId(unit.getPosId());

    InterstitialAd.InterstitialAdLoadListener adLoadListener = new
        InterstitialAd.InterstitialAdLoadListener() {
          @Override
          public void onAdLoaded(InterstitialAd interstitialAd) {
            handleLoaded(interstitialAd);
          }

          public void handleLoaded(InterstitialAd interstitialAd) {
            TagLogger.log("YkyInterstitial", "interstitial ad loaded");
            // The unit is kept so that show and click reports carry its position id.
            InterstitialAdManager.interstitialAd = interstitialAd;
            currentUnit = unit;
          }

          @Override
          public void onAdLoadError(int err, String errMsg) {
            TagLogger.log("YkyInterstitial", "Interstitial ad load err: " + err + " " + errMsg
                + " adUnit.id:" + unit.getPosId() + " ecpm:" + unit.getEcpm());
            // Example with units at ecpm 90, 60 and 30: if 90 fails, 60 is tried next, and a fresh
            // pass is posted only after 30 fails as well.
            if (queue.size() <= 0) {
              //retry
              AdSdkInitializer.removeCallbacks(retryTask);
              AdSdkInitializer.postDelayed(retryTask, 15000L);
              return;
            }

            //load next ad
            loadNext(queue);
          }
        };


    // 调用加载方法
    InterstitialAd.load(builder.build(), adLoadListener);
  }

  private static void loadAds() {
    List<AdUnit> units = AdSdkInitializer.getConfig().getInterstitialUnits();
    final int len = units.size();
    if (len <= 0) {
      return;
    }

    if (len > 1) {
      // Sorts the config's own list in place, highest ecpm first.
      Collections.sort(units);
    }

    final Queue<AdUnit> queue = new LinkedList<>();
    for (int i = 0; i < len; i++) {
      queue.offer(units.get(i));
    }

    loadNext(queue);
  }

  private static void showAd() {
    if (activity == null) {
      return;
    }

    if (interstitialAd == null) {
      return;
    }

    interstitialAd.setListener(new InterstitialAd.InterstitialAdListener() {
      @Override
      public void onAdShow() {
        TagLogger.log("YkyInterstitial", "onAdShow");

        if (listener != null) {
          final String adUnitId = currentUnit.getPosId() + "";
          listener.onAdShown(adUnitId, "yky");
        }
      }

      @Override
      public void onAdClick() {
        TagLogger.log("YkyInterstitial", "onAdClick");

        if (listener != null) {
          final String adUnitId = currentUnit.getPosId() + "";
          listener.onAdClicked(adUnitId, "yky");
        }

      }

      @Override
      public void onAdClosed() {
        // 广告被关闭
        TagLogger.log("YkyInterstitial", "onAdClosed");

        // The caller is told before reset, because reset clears the listener; reset then makes
        // isReady false until the new pass loads an ad.
        if (listener != null) {
          listener.onAdClosed();
        }

        // 释放ad
        reset();
        // 加载下一个
        loadAds();
      }

      @Override
      public void onAdError(int err, String errMsg) {
        TagLogger.log("YkyInterstitial", "onAdError err: " + err + " " + errMsg);

        if (listener != null) {
          listener.onAdError();
        }

        // 释放出错的ad
        reset();
        // 加载下一个
        loadAds();
      }
    });

    interstitialAd.show();
  }

  private static void reset() {
    interstitialAd = null;
    currentUnit = null;
    listener = null;
  }
}
