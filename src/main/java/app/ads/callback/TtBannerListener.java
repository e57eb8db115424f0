package app.ads.callback;

import com.evlaza.callback.FullAdListener;
import com.reyun.tracking.sdk.Tracking;
import debug.log.DebugLogger;

/**
 * Banner listener that mostly just logs. Shown and clicked events also go to tracking, with the
 * placement id before the ad name.
 */
public final class TtBannerListener implements FullAdListener {

  @Override public void onAdLoaded() {
    DebugLogger.log("TTManager AdBannerCompat createBanner onAdOpened");
  }

  @Override public void onAdSkipped() {
    DebugLogger.log("TTManager AdBannerCompat createBanner  onAdClosed");
  }

  @Override public void onAdClicked(String adsName, String placementId) {
    Tracking.setAdClick(placementId, adsName);
    DebugLogger.log("TTManager AdBannerCompat createBanner  onAdClicked");
  }

  @Override public void onAdShown(String adsName, String placementId) {
    // The "1" passed here is the same value the interstitial and rewarded listeners send on show.
    Tracking.setAdShow(placementId, adsName, "1");
    DebugLogger.log("TTManager AdBannerCompat createBanner  onAdShow");
  }

  @Override public void onAdClosed() {
    DebugLogger.log("TTManager AdBannerCompat createBanner  onAdLeftApplication");
  }

  @Override public void onRewardEarned() {
    DebugLogger.log("TTManager AdBannerCompat createBanner  onAdFailedToLoad");
  }
}
