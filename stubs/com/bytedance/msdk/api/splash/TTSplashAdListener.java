/** Stand-in for the Pangle/GroMore mediation SDK: events of a shown splash ad. */
package com.bytedance.msdk.api.splash;

public interface TTSplashAdListener {
  void onAdSkip();

  void onAdDismiss();

  void onAdShow();

  void onAdClicked();
}
