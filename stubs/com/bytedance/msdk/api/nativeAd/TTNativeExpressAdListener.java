/** Stand-in for the Pangle/GroMore mediation SDK: events of a native express ad. */
package com.bytedance.msdk.api.nativeAd;

import android.view.View;

public interface TTNativeExpressAdListener {
  void onAdShow();

  void onAdClick();

  void onRenderFail(View view, String message, int code);

  void onRenderSuccess(float width, float height);
}
