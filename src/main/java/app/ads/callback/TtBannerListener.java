package app.ads.callback;

import com.evlaza.callback.FullAdListener;
import com.reyun.tracking.sdk.Tracking;
import debug.log.DebugLogger;

/**
 * Banner listener that mostly just logs. Shown and clicked events also go to tracking, with the
 * ad network's name before the placement id.
 */
public final class TtBannerListener implements FullAdListener {

  @Override public void onAdOpened() {
    DebugLogger.log("TTManager AdBannerCompat createBanner onAdOpened");
  }

  @Override public void onAdClosed() {
    DebugLogger.log("TTManager AdBannerCompat createBanner  onAdClosed");
  }

  @Override public void onAdClicked(String placementId, String adsName) {
    Tracking.setAdClick(adsName, placementId);
    DebugLogger.log("TTManager AdBannerCompat createBanner  onAdClicked");
  }

  @Override public void onAdShown(String placementId, String adsName) {
    // The "1" passed here is the same value the interstitial and rewarded listeners send on show.
    Tracking.setAdShow(adsName, placementId, "1");
    DebugLogger.log("TTManager AdBannerCompat createBanner  onAdShow");
  }

  @Override public void onAdLeftApplication() {
    DebugLogger.log("TTManager AdBannerCompat createBanner  onAdLeftApplication");
  }

  @Override public void onAdFailedToLoad() {
    DebugLogger.log("TTManager AdBannerCompat createBanner  onAdFailedToLoad");
  }
}
