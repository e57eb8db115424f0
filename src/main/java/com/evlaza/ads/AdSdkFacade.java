/*
 * Forwards mediator calls to the two secondary-SDK managers, one for interstitials and one for
 * reward videos. AdSdkInitializer.init must come first, because handing a manager the activity
 * starts a load that calls getConfig, and getConfig throws before init. release clears both
 * managers' loaded ads, listeners and activity.
 */
package com.evlaza.ads;

import android.app.Activity;
import android.content.Context;

import com.evlaza.ads.provider.InterstitialAdManager;
import com.evlaza.ads.provider.RewardAdManager;
import com.evlaza.callback.BasicAdListener;
import com.evlaza.callback.RewardEventAdapter;

/**
 * SDK入口
 */
public final class AdSdkFacade {

  public static void initActivity(Activity activity) {
    RewardAdManager.setActivity(activity);
    InterstitialAdManager.setActivity(activity);
  }

  public static void init(Context context, MediationConfig config) {
    AdSdkInitializer.init(context, config);
  }

  public static void showInterstitial(BasicAdListener listener) {
    InterstitialAdManager.showWithListener(listener);
  }

  public static void showRewardVideo(RewardEventAdapter listener) {
    RewardAdManager.showWithListener(listener);
  }

  public static boolean isInterstitialReady() {
    return InterstitialAdManager.isReady();
  }

  public static boolean isRewardReady() {
    return RewardAdManager.isReady();
  }

  /**
   * After this, load passes stop until initActivity supplies an activity again.
   */
  public static void release() {
    InterstitialAdManager.release();
    RewardAdManager.release();
  }

}
