/** Stand-in for the Pangle/GroMore mediation SDK: events of a shown banner. */
package com.bytedance.msdk.api.banner;

public interface TTAdBannerListener {
  void onAdClicked();

  void onAdClosed();

  void onAdLeftApplication();

  void onAdOpened();

  void onAdShow();
}
