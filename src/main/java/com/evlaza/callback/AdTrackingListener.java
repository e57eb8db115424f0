package com.evlaza.callback;

/**
 * Load-side tracking callbacks; parameter order is adapter, then unit id, except onAdRequested.
 */
public interface AdTrackingListener {

   void onAdRequested(String adUnitId);

   void onAdFilled(String adapter, String adUnitId);

   void onAdShown(String adapter, String adUnitId);

   void onAdClicked(String adapter, String adUnitId);

}
