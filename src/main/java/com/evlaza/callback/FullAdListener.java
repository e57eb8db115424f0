package com.evlaza.callback;

/**
 * Full set of callbacks, including skip and reward, for one shown ad.
 */
public interface FullAdListener {

   void onAdLoaded();

   void onAdShown(String adUnitId, String adapter);

   void onAdSkipped();

   void onAdClicked(String adUnitId, String adapter);

   void onAdClosed();

   void onRewardEarned();

}
