/** Stand-in for the Yky SDK: a rewarded ad that fills and plays at once (unless a test makes it fail or skip). */
package com.tencent.klevin.ads.ad;

import com.tencent.klevin.KlevinManager;

public class RewardAd {
  private final long posId;
  private RewardAdListener listener;

  private RewardAd(long posId) {
    this.posId = posId;
  }

  public static void load(RewardAdRequest request, RewardAdLoadListener listener) {
    KlevinManager.log("load", request.posId);
    if (KlevinManager.takeFailingLoad()) {
      listener.onAdLoadError(1001, "no ad filled for pos id " + request.posId);
      return;
    }
    RewardAd ad = new RewardAd(request.posId);
    listener.onAdLoaded(ad);
    listener.onVideoPrepared(ad);
  }

  public void setListener(RewardAdListener listener) {
    this.listener = listener;
  }

  /**
   * Unlike the SDK's playback, every callback fires at once; with skippedShows at 1, the next show
   * gives onAdShow, onAdSkip, onAdClosed and no onReward.
   */
  public void show() {
    KlevinManager.log("show", posId);
    RewardAdListener current = listener;
    if (current == null) {
      return;
    }
    if (KlevinManager.takeFailingShow()) {
      current.onAdError(2001, "show failed for pos id " + posId);
      return;
    }
    current.onAdShow();
    if (KlevinManager.skippedShows > 0) {
      KlevinManager.skippedShows--;
      current.onAdSkip();
    } else {
      current.onReward();
      current.onVideoComplete();
    }
    current.onAdClosed();
  }

  public interface RewardAdLoadListener {
    void onAdLoaded(RewardAd ad);

    void onVideoPrepared(RewardAd ad);

    void onAdLoadError(int code, String message);
  }

  public interface RewardAdListener {
    void onAdShow();

    void onReward();

    void onAdClick();

    void onVideoComplete();

    void onAdSkip();

    void onAdClosed();

    void onAdError(int code, String message);
  }
}
