/** Stand-in for the Pangle/GroMore mediation SDK: result of a rewarded video load. */
package com.bytedance.msdk.api.reward;

import com.bytedance.msdk.api.AdError;

public interface TTRewardedAdLoadCallback {
  void onRewardVideoAdLoad();

  void onRewardVideoCached();

  void onRewardVideoLoadFail(AdError adError);
}
