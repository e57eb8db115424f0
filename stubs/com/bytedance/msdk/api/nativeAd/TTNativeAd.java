/** Stand-in for the Pangle/GroMore mediation SDK: one native express ad whose creative is a placeholder view. */
package com.bytedance.msdk.api.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.msdk.api.TTDislikeCallback;
import com.bytedance.msdk.api.TTMediationAdSdk;

public class TTNativeAd {
  private final Context context;
  private final String unitId;
  private final int widthDp;
  /** The requested height, or 150dp when the request leaves it to the ad (0). */
  private final int heightDp;
  private TTDislikeCallback dislikeCallback;
  private TTNativeExpressAdListener listener;
  private View expressView;

  TTNativeAd(Context context, String unitId, int widthDp, int heightDp) {
    this.context = context;
    this.unitId = unitId;
    this.widthDp = widthDp;
    this.heightDp = heightDp > 0 ? heightDp : 150;
  }

  public boolean hasDislike() {
    return true;
  }

  public void setDislikeCallback(Activity activity, TTDislikeCallback callback) {
    dislikeCallback = callback;
  }

  public void setTTNativeAdListener(TTNativeExpressAdListener listener) {
    this.listener = listener;
  }

  /**
   * Rendering always succeeds at once here; onRenderFail is never sent, unlike the SDK, which can
   * fail to render.
   */
  public void render() {
    TTMediationAdSdk.log("render", unitId);
    View view = TTMediationAdSdk.placeholderView(context, heightDp, 0xFF8E24AA);
    TTMediationAdSdk.onAttached(view, () -> {
      if (listener != null) {
        listener.onAdShow();
      }
    });
    view.setOnClickListener(v -> {
      if (listener != null) {
        listener.onAdClick();
      }
    });
    // A long press takes the place of the SDK's dislike dialog and always reports choice 0,
    // "dislike".
    view.setOnLongClickListener(v -> {
      if (dislikeCallback == null) {
        return false;
      }
      dislikeCallback.onSelected(0, "dislike");
      return true;
    });
    expressView = view;
    if (listener != null) {
      listener.onRenderSuccess(widthDp, heightDp);
    }
  }

  public View getExpressView() {
    return expressView;
  }

  public String getAdNetworkRitId() {
    return unitId;
  }

  public int getAdNetworkPlatformId() {
    return TTMediationAdSdk.adNetworkPlatformId;
  }

  public void destroy() {
    TTMediationAdSdk.log("destroy", unitId);
    listener = null;
    dislikeCallback = null;
    expressView = null;
  }
}
