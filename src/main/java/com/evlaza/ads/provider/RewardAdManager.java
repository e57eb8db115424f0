/*
 * Runs the same load-and-show cycle as the interstitial manager, for secondary-SDK reward videos.
 * setActivity starts a pass that tries the configured units from the highest ecpm down, keeps the
 * first one that loads, and posts one 15-second retry of the pass if all fail. A show resets the
 * rewarded flag and forwards show and click to the caller's RewardEventAdapter. On close it
 * reports the reward, if one was granted, before onAdClosed. A close or an error clears the ad and
 * listener and starts the next pass.
 */
package com.evlaza.ads.provider;

import android.app.Activity;
import android.util.Log;

import com.evlaza.ads.AdSdkInitializer;
import com.evlaza.ads.model.AdUnit;
import com.evlaza.callback.RewardEventAdapter;
import com.evlaza.log.TagLogger;
import com.tencent.klevin.ads.ad.RewardAd;
import com.tencent.klevin.ads.ad.RewardAdRequest;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * 管理RewardAd
 */
public class RewardAdManager {

  private static Activity activity;
  private static RewardAd rewardAd;
  private static AdUnit currentUnit;
  /**
   * Set by showWithListener only when an ad is ready; reset clears it after a close or an error.
   */
  public static RewardEventAdapter listener;

  /**
   * Per-show flag: cleared at each show, set by onReward, and read on close to decide whether to
   * call onRewardEarned.
   */
  private static boolean rewarded;
  /**
   * One shared instance, so removeCallbacks can cancel a pending retry before another is posted.
   */
  private final static Runnable retryTask = () -> loadAds();

  public static void setActivity(Activity activity) {
    if (activity == null) {
      throw new RuntimeException("activity 不能为空");
    }

    RewardAdManager.activity = activity;
    loadAds();
  }

  public static void showWithListener(RewardEventAdapter adListener) {
    // With no loaded ad the call does nothing and the listener hears nothing.
    if (isReady()) {
      listener = adListener;
      showAd();
    }
  }

  public static boolean isReady() {
    return rewardAd != null;
  }

  public static void release() {
    reset();
    activity = null;
  }

  /**
   * Polls the head unit and requests it, and a load error moves on to the rest of the queue. A
   * null activity, as after release, ends the chain with no retry.
   */
  private static void loadNext(final Queue<AdUnit> queue) {
    // step 1: 首先检查条件是否满足
    if (activity == null) {
      return;
    }

    if (queue.size() <= 0) {
      return;
    }

    TagLogger.log("YkyRewardedProvider", "loadAd");

    // step 2: 选择调用期望对象,若获取失败，重新获取直至为空
    final AdUnit unit = queue.poll();

    RewardAdRequest.Builder builder = new RewardAdRequest.Builder();
    builder.setPosId(unit.getPosId());

    RewardAd.RewardAdLoadListener adLoadListener = new RewardAd.RewardAdLoadListener() {
      @Override
      public void onAdLoaded(RewardAd rewardAd) {
        handleLoaded(rewardAd);
      }

      public void handleLoaded(RewardAd rewardAd) {
        TagLogger.log("YkyRewardedProvider", "reward ad loaded");
        RewardAdManager.rewardAd = rewardAd;
        // The unit is kept so that show and click reports carry its position id.
        currentUnit = unit;
      }

      @Override
      public void onVideoPrepared(RewardAd rewardAd) {
        TagLogger.log("YkyRewardedProvider", "onVideoPrepared");
      }

      @Override
      public void onAdLoadError(int err, String errMsg) {
        TagLogger.log("YkyRewardedProvider", "reward ad load err: " + err + " " + errMsg
            + " adUnitId:" + unit.getPosId() + " ecpm:" + unit.getEcpm());

        // Example with units at ecpm 90, 60 and 30: a failure on 90 tries 60, and a fresh pass is
        // posted only after 30 fails as well.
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
    RewardAd.load(builder.build(), adLoadListener);
  }

  private static void loadAds() {
    List<AdUnit> units = AdSdkInitializer.getConfig().getRewardUnits();
    final int len = units.size();
    if (len <= 0) {
      return;
    }

    if (len > 1) {
      // Sorts the config's own reward list in place, highest ecpm first.
      Collections.sort(units);
    }

    final Queue<AdUnit> queue = new LinkedList<>();
    for (int i = 0; i < len; i++) {
      queue.offer(units.get(i));
    }

    loadNext(queue);
  }

  private static void showAd() {
    // Without an activity the show is skipped and the rewarded flag keeps its previous value.
    if (activity == null) {
      return;
    }

    rewarded = false;
    if (rewardAd != null) {
      // 设置激励监听器
      rewardAd.setListener(new RewardAd.RewardAdListener() {
        @Override
        public void onAdShow() {
          Log.i("YkyRewardedProvider", "onAdShow");
          if (listener != null) {
            final String adUnitId = currentUnit.getPosId() + "";
            // The show is reported through onAdShown with the unit id and the fixed adapter
            // name.
            listener.onAdShown(adUnitId, "yky");
          }
        }

        @Override
        public void onReward() {
          Log.i("YkyRewardedProvider", "onReward");
          // Only records the grant; the listener is told on close.
          rewarded = true;
        }

        @Override
        public void onAdClick() {
          TagLogger.log("YkyRewardedProvider", "onRewardClick");
          if (listener != null) {
            final String adUnitId = currentUnit.getPosId() + "";
            listener.onAdClicked(adUnitId, "yky");
          }
        }

        @Override
        public void onVideoComplete() {
          // 视频播放结束
          Log.i("YkyRewardedProvider", "onVideoComplete");
        }

        @Override
        public void onAdSkip() {
          Log.i("YkyRewardedProvider", "onAdSkip");
        }

        @Override
        public void onAdClosed() {
          //视频播放关闭
          Log.i("YkyRewardedProvider", "onAdClosed");
          TagLogger.log("YkyRewardedProvider", "onRewardedAdClosed");

          if (listener != null) {
            // onRewardEarned only when a reward was granted; onAdClosed on every close.
            if (rewarded) {
              listener.onRewardEarned();
            }
            listener.onAdClosed();
          }

          // 释放ad
          reset();
          // 加载下一个
          loadAds();
        }

        @Override
        public void onAdError(int err, String errMsg) {
          // The listener hears of it as no ad, then the failed ad is released and a new one loaded.
          Log.e("YkyRewardedProvider", "onAdError err: " + err + " " + errMsg);
          if (listener != null) {
            listener.onAdError("");
          }
          reset();
          loadAds();
        }
      });

      rewardAd.show();
    }
  }

  private static void reset() {
    rewardAd = null;
    currentUnit = null;
    listener = null;
  }
}
