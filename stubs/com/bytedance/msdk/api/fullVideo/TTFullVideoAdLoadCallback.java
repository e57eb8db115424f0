/** Stand-in for the Pangle/GroMore mediation SDK: result of a full-screen video load. */
package com.bytedance.msdk.api.fullVideo;

import com.bytedance.msdk.api.AdError;

public interface TTFullVideoAdLoadCallback {
  void onFullVideoAdLoad();

  void onFullVideoCached();

  void onFullVideoLoadFail(AdError adError);
}
