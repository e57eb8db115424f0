/** Stand-in for the Pangle/GroMore mediation SDK: events of a shown rewarded video ad. */
package com.bytedance.msdk.api.reward;

public interface TTRewardedAdListener {
  void onRewardedAdShow();

  void onRewardClick();

  void onRewardVerify(RewardItem rewardItem);

  void onRewardedAdClosed();

  void onVideoComplete();

  void onVideoError();

  void onSkippedVideo();
}
