/*
 * Loads one splash ad into a given container and reports its outcome to a SplashRouter as a
 * SplashResult. show resets three static flags, attaches display listeners and starts an
 * asynchronous load with a timeout. A successful load shows the ad and records whether its network
 * platform id is 6. SUCCESS is routed from one of two places: onAdDismiss when the flags are not
 * all set, and tryRoute when all are set (platform 6, ad clicked, markTimerDone called).
 */
package com.evlaza.pangle.provider;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTNetworkRequestInfo;
import com.bytedance.msdk.api.splash.TTSplashAd;
import com.bytedance.msdk.api.splash.TTSplashAdListener;
import com.bytedance.msdk.api.splash.TTSplashAdLoadCallback;
import com.evlaza.log.PangleLogger;
import com.evlaza.pangle.AdManagerHolder;

public final class SplashAdProvider {

  private static TTSplashAd splashAd;

  /**
   * True when the loaded ad's network platform id equals 6. Together with adClicked and timerDone,
   * it decides which path sends SUCCESS.
   */
  private static boolean platformSixLoaded;
  private static boolean adClicked;
  private static boolean timerDone;

  /**
   * Only tryRoute reads this field. The listeners in show use the captured splashRouter parameter,
   * so when destroy clears this field, tryRoute stops routing but those listeners do not.
   */
  private static SplashRouter routerListener;

  public interface SplashRouter {
    void onRouter(SplashResult splashResult);
  }

  public enum SplashResult {
    SUCCESS,
    FAIL,
    SKIP,
    TIMEOUT,
    DISPLAY
  }

  /**
   * Sends SUCCESS only when all three flags are set, which is the case onAdDismiss skips. Example:
   * a platform 6 ad is clicked and markTimerDone is called, so dismiss routes nothing and a later
   * tryRoute routes SUCCESS.
   */
  public static void tryRoute() {
    boolean canRoute = platformSixLoaded && timerDone && adClicked;
    if (canRoute && routerListener != null) {
      routerListener.onRouter(SplashResult.SUCCESS);
    }
  }

  public static void show(
      Activity activity,
      ViewGroup adContainer,
      int timeOut,
      TTNetworkRequestInfo requestInfo,
      SplashRouter splashRouter) {
    PangleLogger.log("show SplashAd start");
    routerListener = splashRouter;

    // Reset on each call so that flags left from an earlier splash cannot route this one.
    platformSixLoaded = false;
    adClicked = false;
    timerDone = false;

    splashAd = new TTSplashAd(activity, AdManagerHolder.getConfig().getSplashCodeId());
    splashAd.setTTAdSplashListener(
        new TTSplashAdListener() {
          @Override
          public void onAdSkip() {
            PangleLogger.log("SplashAd onAdSkip");

            if (splashRouter != null) {
              splashRouter.onRouter(SplashResult.SKIP);
            }
          }

          @Override
          public void onAdDismiss() {
            PangleLogger.log("SplashAd onAdDismiss");

            // This is the complement of tryRoute. If any flag is false, dismissing routes SUCCESS
            // here; if all are true, routing is left to tryRoute.
            boolean canRoute = platformSixLoaded && timerDone && adClicked;

            if (!canRoute && splashRouter != null) {
              splashRouter.onRouter(SplashResult.SUCCESS);
            }
          }

          @Override
          public void onAdShow() {
            PangleLogger.log("SplashAd onAdShow");

            if (splashRouter != null) {
              splashRouter.onRouter(SplashResult.DISPLAY);
            }
          }

          @Override
          public void onAdClicked() {
            PangleLogger.log("SplashAd onAdClicked");

            adClicked = true;
          }
        });

    AdSlot splashAdSlot = new AdSlot.Builder().setImageAdSize(1080, 1920).build();

    // timeOut goes to the SDK, and if it runs out, onAdLoadTimeout routes TIMEOUT.
    splashAd.loadAd(
        splashAdSlot,
        requestInfo,
        new TTSplashAdLoadCallback() {
          @Override
          public void onSplashAdLoadFail(AdError adError) {
            PangleLogger.log(
                "SplashAd onSplashAdLoadFail message: "
                    + adError.message
                    + ", code: "
                    + adError.code);

            if (splashRouter != null) {
              splashRouter.onRouter(SplashResult.FAIL);
            }
          }

          @Override
          public void onSplashAdLoadSuccess() {
            if (splashAd != null) {
              // The ad is placed in the container before its platform id is read, so
              // platformSixLoaded is only set after display starts.
              splashAd.showAd(adContainer);

              PangleLogger.log(
                  "SplashAd onSplashAdLoadSuccess PlatformId : " + splashAd.getAdNetworkPlatformId());
              platformSixLoaded = splashAd.getAdNetworkPlatformId() == 6;
            }
          }

          @Override
          public void onAdLoadTimeout() {
            PangleLogger.log("SplashAd onAdLoadTimeout");

            if (splashRouter != null) {
              splashRouter.onRouter(SplashResult.TIMEOUT);
            }
          }
        },
        timeOut);
  }

  /**
   * Only sets the flag and routes nothing itself; tryRoute has to be called afterwards for the
   * all-flags case.
   */
  public static void markTimerDone() {
    timerDone = true;
  }

  public static void destroy() {
    if (splashAd != null) {
      splashAd.destroy();
    }
    routerListener = null;
  }
}
