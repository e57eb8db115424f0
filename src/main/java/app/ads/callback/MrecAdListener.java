/*
 * Receives full-ad events for one ad slot, and most of them only write debug log lines. A shown
 * event logs the stored type path as an analytics event and reports a successful show to tracking.
 * Clicks also go to tracking, and both calls pass the ad's name before the placement id.
 */
package app.ads.callback;

import app.util.AdUtils;
import com.evlaza.callback.FullAdListener;
import com.reyun.tracking.sdk.Tracking;
import debug.log.DebugLogger;

public final class MrecAdListener implements FullAdListener {

  /**
   * Logged as the event type on each impression; it is set once and never changed here.
   */
  public final String mrecTypePath;

  public MrecAdListener(String mrecTypePath) {
    this.mrecTypePath = mrecTypePath;
  }

  @Override public void onAdOpened() {
    DebugLogger.log("TTManager AdBannerCompat createMrec  onAdOpened");
  }

  @Override public void onAdClosed() {
    DebugLogger.log("TTManager AdBannerCompat createMrec  onAdClosed");
  }

  @Override public void onAdClicked(String placementId, String adsName) {
    Tracking.setAdClick(adsName, placementId);
    DebugLogger.log("TTManager AdBannerCompat createMrec  onAdClicked");
  }

  @Override public void onAdShown(String placementId, String adsName) {
    AdUtils.logEventType("custom_ad_banner_mrec_max_type_path", mrecTypePath);
    Tracking.setAdShow(adsName, placementId, "1");
    DebugLogger.log("TTManager AdBannerCompat createMrec  onAdShow");
  }

  @Override public void onAdLeftApplication() {
    DebugLogger.log("TTManager AdBannerCompat createMrec  onAdLeftApplication");
  }

  @Override public void onAdFailedToLoad() {
    DebugLogger.log("TTManager AdBannerCompat createMrec  onAdFailedToLoad");
  }
}
