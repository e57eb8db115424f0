/*
 * The callbacks an interstitial show reports: shown, clicked, closed and error.
 */
package com.evlaza.callback;

public interface BasicAdListener {

   void onAdShown(String adUnitId, String adapter);

   void onAdClicked(String adUnitId, String adapter);

   void onAdClosed();

   void onAdError();

}
