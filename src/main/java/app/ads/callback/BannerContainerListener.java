package app.ads.callback;

import android.view.View;
import android.widget.FrameLayout;

import com.evlaza.callback.AdTrackingListener;
import com.reyun.tracking.sdk.Tracking;

public final class BannerContainerListener implements AdTrackingListener {

  public final FrameLayout container;

  public BannerContainerListener(FrameLayout container) {
    this.container = container;
  }

  /**
   * Every new request clears the previous banner views and hides the container. INVISIBLE keeps
   * the container's layout space.
   */
  @Override public void onAdRequested(String adsName) {
    container.removeAllViews();
    container.setVisibility(View.INVISIBLE);
  }

  /**
   * Reached when the native ad fails to render, so tracking gets a failed show ("2"); a shown ad
   * sends "1".
   */
  @Override public void onAdFilled(String adsName, String placementId) {
    Tracking.setAdShow(placementId, adsName, "2");
  }

  @Override public void onAdClicked(String adsName, String placementId) {
    Tracking.setAdClick(placementId, adsName);
  }

  @Override public void onAdShown(String adsName, String placementId) {
    Tracking.setAdShow(placementId, adsName, "1");
  }
}
