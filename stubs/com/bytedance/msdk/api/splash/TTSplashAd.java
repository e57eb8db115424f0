/** Stand-in for the Pangle/GroMore mediation SDK: a splash ad that fills at once and shows a placeholder view. */
package com.bytedance.msdk.api.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTNetworkRequestInfo;

public class TTSplashAd {
  private final Activity activity;
  private final String unitId;
  private TTSplashAdListener listener;

  public TTSplashAd(Activity activity, String unitId) {
    this.activity = activity;
    this.unitId = unitId;
  }

  public void setTTAdSplashListener(TTSplashAdListener listener) {
    this.listener = listener;
  }

  /**
   * Unlike the SDK, timeout and request info are ignored and onAdLoadTimeout never fires, since
   * loading ends at once.
   */
  public void loadAd(AdSlot adSlot, TTNetworkRequestInfo requestInfo, TTSplashAdLoadCallback callback, int timeout) {
    TTMediationAdSdk.log("loadAd", unitId);
    AdError error = TTMediationAdSdk.takeFailingLoad(unitId);
    if (error != null) {
      callback.onSplashAdLoadFail(error);
      return;
    }
    callback.onSplashAdLoadSuccess();
  }

  /**
   * No skip control exists, so onAdSkip never fires, unlike the SDK.
   */
  public void showAd(ViewGroup container) {
    TTMediationAdSdk.log("showAd", unitId);
    View view = TTMediationAdSdk.placeholderView(activity, ViewGroup.LayoutParams.MATCH_PARENT,
        0xFFEF6C00);
    view.setOnClickListener(v -> {
      if (listener != null) {
        listener.onAdClicked();
      }
    });
    container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    if (listener != null) {
      listener.onAdShow();
    }
    // Like a splash ad's countdown: it dismisses itself after 5 seconds.
    new Handler(Looper.getMainLooper()).postDelayed(() -> {
      if (listener != null) {
        listener.onAdDismiss();
      }
    }, 5000);
  }

  public int getAdNetworkPlatformId() {
    return TTMediationAdSdk.adNetworkPlatformId;
  }

  public void destroy() {
    TTMediationAdSdk.log("destroy", unitId);
    listener = null;
  }
}
