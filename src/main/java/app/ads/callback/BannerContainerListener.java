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
   * A dislike clears the ad views and hides the container. INVISIBLE keeps the container's layout
   * space.
   */
  @Override public void onAdDisliked(String reason) {
    container.removeAllViews();
    container.setVisibility(View.INVISIBLE);
  }

  /**
   * Reached when the native ad fails to render, so tracking gets a failed show ("2"); a shown ad
   * sends "1".
   */
  @Override public void onRenderFailed(String placementId, String adsName) {
    Tracking.setAdShow(adsName, placementId, "2");
  }

  @Override public void onAdClicked(String placementId, String adsName) {
    Tracking.setAdClick(adsName, placementId);
  }

  @Override public void onAdShown(String placementId, String adsName) {
    Tracking.setAdShow(adsName, placementId, "1");
  }
}
