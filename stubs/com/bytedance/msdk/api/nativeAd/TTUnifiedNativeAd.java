/** Stand-in for the Pangle/GroMore mediation SDK: loads native ads for one unit, filling at once. */
package com.bytedance.msdk.api.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;

import java.util.ArrayList;
import java.util.List;

public class TTUnifiedNativeAd {
  private final Context context;
  private final String unitId;

  public TTUnifiedNativeAd(Context context, String unitId) {
    this.context = context;
    this.unitId = unitId;
  }

  /** Gives the slot's ad count (at least one), each sized by the slot's image size. */
  public void loadAd(AdSlot adSlot, TTNativeAdLoadCallback callback) {
    TTMediationAdSdk.log("loadAd", unitId);
    AdError error = TTMediationAdSdk.takeFailingLoad(unitId);
    if (error != null) {
      callback.onAdLoadedFial(error);
      return;
    }
    int count = Math.max(1, adSlot.getAdCount());
    List<TTNativeAd> ads = new ArrayList<>();
    for (int i = 0; i < count; i++) {
      ads.add(new TTNativeAd(context, unitId, adSlot.getImageAdWidth(), adSlot.getImageAdHeight()));
    }
    callback.onAdLoaded(ads);
  }

  public void destroy() {
    TTMediationAdSdk.log("destroy", unitId);
  }
}
