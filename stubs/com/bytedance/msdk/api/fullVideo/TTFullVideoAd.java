/** Stand-in for the Pangle/GroMore mediation SDK: a full-screen video ad that fills and plays at once. */
package com.bytedance.msdk.api.fullVideo;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;

public class TTFullVideoAd {
  private final String unitId;
  private boolean ready;

  public TTFullVideoAd(Activity activity, String unitId) {
    this.unitId = unitId;
  }

  public void loadFullAd(AdSlot adSlot, TTFullVideoAdLoadCallback callback) {
    TTMediationAdSdk.log("loadFullAd", unitId);
    AdError error = TTMediationAdSdk.takeFailingLoad(unitId);
    if (error != null) {
      callback.onFullVideoLoadFail(error);
      return;
    }
    ready = true;
    callback.onFullVideoAdLoad();
    callback.onFullVideoCached();
  }

  public boolean isReady() {
    return ready;
  }

  /** An ad that is not ready reports a video error instead of playing. */
  public void showFullAd(Activity activity, TTFullVideoAdListener listener) {
    TTMediationAdSdk.log("showFullAd", unitId);
    if (!ready) {
      listener.onVideoError();
      return;
    }
    ready = false;
    listener.onFullVideoAdShow();
    listener.onFullVideoAdClosed();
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
