package com.evlaza.callback;

/**
 * Native ad callbacks: a dislike with its reason, a failed render, a show and a click.
 */
public interface AdTrackingListener {

   void onAdDisliked(String reason);

   void onRenderFailed(String adUnitId, String adapter);

   void onAdShown(String adUnitId, String adapter);

   void onAdClicked(String adUnitId, String adapter);

}
