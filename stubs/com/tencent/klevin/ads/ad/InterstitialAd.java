/** Stand-in for the Yky SDK: an interstitial ad that fills and plays at once (unless a test makes it fail). */
package com.tencent.klevin.ads.ad;

import com.tencent.klevin.KlevinManager;

public class InterstitialAd {
  private final long posId;
  private InterstitialAdListener listener;

  private InterstitialAd(long posId) {
    this.posId = posId;
  }

  public static void load(InterstitialAdRequest request, InterstitialAdLoadListener listener) {
    KlevinManager.log("load", request.posId);
    if (KlevinManager.takeFailingLoad()) {
      listener.onAdLoadError(1001, "no ad filled for pos id " + request.posId);
      return;
    }
    listener.onAdLoaded(new InterstitialAd(request.posId));
  }

  public void setListener(InterstitialAdListener listener) {
    this.listener = listener;
  }

  /**
   * Unlike the SDK, where closing waits for the user, onAdShow and onAdClosed fire back to back
   * and onAdClick never does.
   */
  public void show() {
    KlevinManager.log("show", posId);
    InterstitialAdListener current = listener;
    if (current == null) {
      return;
    }
    if (KlevinManager.takeFailingShow()) {
      current.onAdError(2001, "show failed for pos id " + posId);
      return;
    }
    current.onAdShow();
    current.onAdClosed();
  }

  public interface InterstitialAdLoadListener {
    void onAdLoaded(InterstitialAd ad);

    void onAdLoadError(int code, String message);
  }

  public interface InterstitialAdListener {
    void onAdShow();

    void onAdClick();

    void onAdClosed();

    void onAdError(int code, String message);
  }
}
