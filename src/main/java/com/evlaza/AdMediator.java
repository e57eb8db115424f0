package com.evlaza;

import android.app.Activity;
import android.content.Context;

import com.evlaza.ads.AdSdkFacade;
import com.evlaza.ads.MediationConfig;
import com.evlaza.callback.BasicAdListener;
import com.evlaza.callback.RewardEventAdapter;
import com.evlaza.pangle.AdManager;
import com.evlaza.pangle.AdManagerHolder;
import com.evlaza.pangle.PangleAdConfig;

/**
 * All ads will enter this class
 */
public class AdMediator {

  /**
   * Set only by init; until then it is false and every call goes to the primary AdManager path
   * alone.
   */
  public static boolean secondaryEnabled;

  public static void initActivity(Activity activity) {
    AdManager.bindActivity(activity);
    if (secondaryEnabled) {
      AdSdkFacade.initActivity(activity);
    }
  }

  /**
   * The primary holder is always initialised; the secondary SDK only when enabled is true.
   */
  public static void init(Context context, PangleAdConfig pConfig, boolean enabled,
      MediationConfig config) {
    AdManagerHolder.init(context, pConfig);
    secondaryEnabled = enabled;
    if (secondaryEnabled) {
      AdSdkFacade.init(context, config);
    }
  }

  public static void setInterstitialListener(BasicAdListener listener) {
    // The secondary SDK shows only when enabled and it already holds a loaded ad; otherwise the
    // primary manager takes the listener.
    if (!secondaryEnabled || !AdSdkFacade.isInterstitialReady()) {
      AdManager.setInterstitialListener(listener);
    } else {
      AdSdkFacade.setInterstitialListener(listener);
    }
  }

  public static void setRewardListener(RewardEventAdapter listener) {
    if (!secondaryEnabled || !AdSdkFacade.isRewardReady()) {
      AdManager.setAdListener(listener);
    } else {
      AdSdkFacade.setRewardListener(listener);
    }
  }

  public static boolean isInterstitialReady() {
    if (!secondaryEnabled) {
      return AdManager.isInterstitialReady();
    } else {
      // With the secondary enabled, either SDK having a loaded ad counts as ready.
      return AdManager.isInterstitialReady() || AdSdkFacade.isInterstitialReady();
    }
  }

  public static boolean isRewardReady() {
    if (!secondaryEnabled) {
      return AdManager.isRewardReady();
    } else {
      return AdManager.isRewardReady() || AdSdkFacade.isRewardReady();
    }
  }

  public static void release() {
    // The flag is read before releasing the primary so the same value decides the secondary
    // release.
    boolean enabled = secondaryEnabled;
    AdManager.releaseAll();
    if (enabled) {
      AdSdkFacade.release();
    }
  }
}
