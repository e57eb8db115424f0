/*
 * Connects interstitial ad events to a result callback and to tracking. Closing the ad reports
 * true and an error reports false, each only when a callback was given. Clicks and impressions go
 * to tracking, and each impression also raises a play counter kept in preferences, which fires
 * milestone events.
 */
package app.ads.callback;


import app.util.AdUtils;
import app.sdk.core.listener.AdResultCallback;
import app.core.support.AdPreferences;
import com.evlaza.callback.BasicAdListener;
import com.reyun.tracking.sdk.Tracking;
import debug.log.DebugLogger;

public final class InterstitialAdListener implements BasicAdListener {

  public final String adPath;
  public final AdResultCallback callback;

  public InterstitialAdListener(String path, AdResultCallback callback) {
    this.adPath = path;
    this.callback = callback;
  }

  /**
   * An error resolves the callback with false; with a null callback the error is dropped without
   * even a log line.
   */
  @Override public void onAdError() {
    if (callback != null) {
      DebugLogger.log("on ad show fail");
      callback.onResult(false);
    }
  }

  @Override public void onAdClicked(String placementId, String adsName) {
    Tracking.setAdClick(adsName, placementId);
  }

  @Override public void onAdClosed() {
    if (callback != null) {
      DebugLogger.log("on ad close");
      callback.onResult(true);
    }
  }

  @Override public void onAdShown(String placementId, String adsName) {
    AdUtils.logEventType("custom_ad_interstitial_path", adPath);
    AdUtils.logEvent("custom_ad_rv_and_iv_impression", null);

    Tracking.setAdShow(adsName, placementId, "1");
    // Read then write: the first impression ever reads 0 and stores 1, so the count carries across
    // restarts.
    int count = AdPreferences.getPreferences().getInt("iv_palyed_count", 0) + 1;
    AdPreferences.putInt("iv_palyed_count", count);
    // Milestone events for the 5th, 10th and 20th interstitial impression
    String eventName = null;
    switch (count) {
      case 5:
        eventName = "event_7";
        break;
      case 10:
        eventName = "event_8";
        break;
      case 20:
        eventName = "event_9";
        break;
    }
    if (eventName != null) {
      Tracking.setEvent(eventName);
    }
  }
}
