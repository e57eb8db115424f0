/** Stand-in for the Pangle/GroMore mediation SDK: a rewarded video ad that fills and plays at once. */
package com.bytedance.msdk.api.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;

public class TTRewardAd {
  private final String unitId;
  private boolean ready;

  public TTRewardAd(Activity activity, String unitId) {
    this.unitId = unitId;
  }

  public void loadRewardAd(AdSlot adSlot, TTRewardedAdLoadCallback callback) {
    TTMediationAdSdk.log("loadRewardAd", unitId);
    AdError error = TTMediationAdSdk.takeFailingLoad(unitId);
    if (error != null) {
      callback.onRewardVideoLoadFail(error);
      return;
    }
    ready = true;
    callback.onRewardVideoAdLoad();
    callback.onRewardVideoCached();
  }

  public boolean isReady() {
    return ready;
  }

  /** An ad that is not ready reports a video error instead of playing. */
  public void showRewardAd(Activity activity, TTRewardedAdListener listener) {
    TTMediationAdSdk.log("showRewardAd", unitId);
    if (!ready) {
      listener.onVideoError();
      return;
    }
    ready = false;
    listener.onRewardedAdShow();
    listener.onRewardVerify(new RewardItem());
    listener.onVideoComplete();
    listener.onRewardedAdClosed();
  }

  public String getAdNetworkRitId() {
    return unitId;
  }

  public int getAdNetworkPlatformId() {
    return TTMediationAdSdk.adNetworkPlatformId;
  }

  public void destroy() {
    TTMediationAdSdk.log("destroy", unitId);
    ready = false;
  }
}
