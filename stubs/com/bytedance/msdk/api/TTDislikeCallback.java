/** Stand-in for the Pangle/GroMore mediation SDK: the user's answer to the dislike choice on an ad. */
package com.bytedance.msdk.api;

public interface TTDislikeCallback {
  void onShow();

  void onSelected(int position, String value);

  void onCancel();

  void onRefuse();
}
