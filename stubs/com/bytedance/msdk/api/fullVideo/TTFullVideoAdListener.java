/** Stand-in for the Pangle/GroMore mediation SDK: events of a shown full-screen video ad. */
package com.bytedance.msdk.api.fullVideo;

public interface TTFullVideoAdListener {
  void onFullVideoAdShow();

  void onFullVideoAdClick();

  void onFullVideoAdClosed();

  void onVideoComplete();

  void onSkippedVideo();

  void onVideoError();
}
