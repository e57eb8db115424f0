/*
 * Turns rewarded video events into a boolean result and analytics. The consumer gets true on a
 * reward and false on an error. Impressions log the placement path, send fixed tracking events and
 * raise a play counter kept in preferences, which fires milestone events. Close adds nothing
 * beyond the base adapter, and a click only goes to tracking.
 */
package app.ads.callback;

import android.widget.Toast;

import app.util.AdUtils;
import app.core.support.AdPreferences;
import com.evlaza.callback.RewardEventAdapter;
import com.evlaza.sdk.App;
import com.evlaza.sdk.R;
import com.reyun.tracking.sdk.Tracking;
import io.reactivex.functions.Consumer;

/**
 * Reports the outcome through the consumer: true when a reward is earned, false on an error.
 */
public final class RewardedAdListener extends RewardEventAdapter {

  public final Consumer<Boolean> resultCallback;
  public final String placementPath;

  public RewardedAdListener(Consumer<Boolean> resultCallback, String placementPath) {
    this.resultCallback = resultCallback;
    this.placementPath = placementPath;
  }

  @Override public void onRewardEarned() {
    try {
      resultCallback.accept(true);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override public void onAdError(String message) {
    // The base adapter's handling runs first. If the consumer throws, the toast is skipped, but
    // the exception is caught and printed, so it never reaches the caller.
    super.onAdError(message);
    try {
      resultCallback.accept(false);
      Toast.makeText(App.getSharedInstance(), R.string.ad_none, Toast.LENGTH_SHORT).show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override public void onAdShown(String placementId, String adsName) {
    AdUtils.logEventType("custom_ad_rewarded_video_path", placementPath);
    AdUtils.logEvent("custom_ad_rv_and_iv_impression", null);
    Tracking.setEvent("event_10");

    // The counter starts from 0, so the fifth impression ever stores 5 and fires event_11.
    int count = AdPreferences.getPreferences().getInt("rv_palyed_count", 0) + 1;
    AdPreferences.putInt("rv_palyed_count", count);
    // Milestone events for the 5th and 10th rewarded video impression
    String eventName = null;
    switch (count) {
      case 5:
        eventName = "event_11";
        break;
      case 10:
        eventName = "event_12";
        break;
    }
    if (eventName != null) {
      Tracking.setEvent(eventName);
    }
    Tracking.setAdShow(adsName, placementId, "1");
  }

  @Override public void onAdClosed() {
    super.onAdClosed();
  }

  @Override public void onAdClicked(String placementId, String adsName) {
    Tracking.setAdClick(adsName, placementId);
  }
}
