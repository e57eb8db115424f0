package com.evlaza.callback;

/**
 * Banner callbacks: opened, shown, closed, clicked, left the app, and a failed load.
 */
public interface FullAdListener {

   void onAdOpened();

   void onAdShown(String adUnitId, String adapter);

   void onAdClosed();

   void onAdClicked(String adUnitId, String adapter);

   void onAdLeftApplication();

   void onAdFailedToLoad();

}
