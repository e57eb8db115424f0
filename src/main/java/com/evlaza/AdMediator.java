/*
 * Routes each ad call either to the Pangle path (PangleAds, AdManagerHolder) or to the secondary
 * path (AdSdkFacade), as decided by secondaryEnabled. init should run first, because initActivity
 * reads the flag that init stores, so before init only Pangle gets the activity. Show calls use
 * the secondary path when it is enabled and has an ad loaded, and fall back to Pangle otherwise.
 * Readiness checks report true if any enabled path has an ad.
 */
package com.evlaza;

import android.app.Activity;
import android.content.Context;

import com.evlaza.ads.AdSdkFacade;
import com.evlaza.ads.MediationConfig;
import com.evlaza.callback.BasicAdListener;
import com.evlaza.callback.RewardEventAdapter;
import com.evlaza.pangle.PangleAds;
import com.evlaza.pangle.AdManagerHolder;
import com.evlaza.pangle.PangleAdConfig;

/**
 * All ads will enter this class
 */
public class AdMediator {

  public static boolean secondaryEnabled;

  public static void initActivity(Activity activity) {
    PangleAds.bindActivity(activity);
    if (secondaryEnabled) {
      AdSdkFacade.initActivity(activity);
    }
  }

  public static void init(Context context, PangleAdConfig pConfig, boolean enabled,
      MediationConfig config) {
    AdManagerHolder.init(context, pConfig);
    secondaryEnabled = enabled;
    if (secondaryEnabled) {
      AdSdkFacade.init(context, config);
    }
  }

  public static void showInterstitial(BasicAdListener listener) {
    // Example: enabled but the secondary SDK is not ready, so Pangle is asked to show even if it
    // has nothing loaded either.
    if (!secondaryEnabled || !AdSdkFacade.isInterstitialReady()) {
      PangleAds.showInterstitial(listener);
    } else {
      AdSdkFacade.showInterstitial(listener);
    }
  }

  public static void showRewardVideo(RewardEventAdapter listener) {
    if (!secondaryEnabled || !AdSdkFacade.isRewardReady()) {
      PangleAds.showRewardVideo(listener);
    } else {
      AdSdkFacade.showRewardVideo(listener);
    }
  }

  public static boolean isInterstitialReady() {
    if (!secondaryEnabled) {
      return PangleAds.isInterstitialReady();
    } else {
      return PangleAds.isInterstitialReady() || AdSdkFacade.isInterstitialReady();
    }
  }

  public static boolean isRewardReady() {
    if (!secondaryEnabled) {
      return PangleAds.isRewardReady();
    } else {
      return PangleAds.isRewardReady() || AdSdkFacade.isRewardReady();
    }
  }

  public static void release() {
    PangleAds.releaseAll();
    if (secondaryEnabled) {
      AdSdkFacade.release();
    }
  }
}
