/** Stand-in for the Pangle/GroMore mediation SDK: result of a splash load. */
package com.bytedance.msdk.api.splash;

import com.bytedance.msdk.api.AdError;

public interface TTSplashAdLoadCallback {
  void onSplashAdLoadFail(AdError adError);

  void onSplashAdLoadSuccess();

  void onAdLoadTimeout();
}
