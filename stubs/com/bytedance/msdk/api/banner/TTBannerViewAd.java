/** Stand-in for the Pangle/GroMore mediation SDK: a banner whose creative is a placeholder view. */
package com.bytedance.msdk.api.banner;

import android.content.Context;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;

public class TTBannerViewAd {
  private final Context context;
  private final String unitId;
  private int refreshTime;
  private boolean allowShowCloseBtn;
  private TTAdBannerListener listener;
  private View bannerView;

  public TTBannerViewAd(Context context, String unitId) {
    this.context = context;
    this.unitId = unitId;
  }

  /**
   * Kept but unused: unlike the SDK, the banner never reloads on a timer.
   */
  public void setRefreshTime(int seconds) {
    refreshTime = seconds;
  }

  /**
   * Unlike the SDK, no close button is drawn and onAdClosed never fires, whatever this flag.
   */
  public void setAllowShowCloseBtn(boolean allow) {
    allowShowCloseBtn = allow;
  }

  public void setTTAdBannerListener(TTAdBannerListener listener) {
    this.listener = listener;
  }

  public void loadAd(AdSlot adSlot, TTAdBannerLoadCallBack callback) {
    TTMediationAdSdk.log("loadAd", unitId);
    AdError error = TTMediationAdSdk.takeFailingLoad(unitId);
    if (error != null) {
      callback.onAdFailedToLoad(error);
      return;
    }
    View view = adSlot.getBannerSize() == 3
        ? TTMediationAdSdk.placeholderView(context, 250, 0xFF00897B)
        : TTMediationAdSdk.placeholderView(context, 50, 0xFF1565C0);
    TTMediationAdSdk.onAttached(view, () -> {
      if (listener != null) {
        listener.onAdShow();
      }
    });
    view.setOnClickListener(v -> {
      if (listener != null) {
        listener.onAdClicked();
      }
    });
    bannerView = view;
    callback.onAdLoaded();
  }

  public View getBannerView() {
    return bannerView;
  }

  public String getAdNetworkRitId() {
    return unitId;
  }

  public int getAdNetworkPlatformId() {
    return TTMediationAdSdk.adNetworkPlatformId;
  }

  /** No price is given to this stand-in, so none is reported. */
  public String getPreEcpm() {
    return "0";
  }

  public void destroy() {
    TTMediationAdSdk.log("destroy", unitId);
    listener = null;
    bannerView = null;
  }
}
