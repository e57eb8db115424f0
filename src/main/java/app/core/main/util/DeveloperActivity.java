/*
 * Debug screen that shows the Umeng push token and whether the Yky SDK is bundled, and has one
 * button per ad type and network. Each show button runs its ad call through show, which refreshes
 * the readiness lines right after the call. Results come back through fresh listeners that toast
 * the outcome and refresh again, and onResume refreshes once more. Banner and MREC buttons load
 * straight into their containers and bypass that refresh.
 */
package app.core.main.util;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.ads.callback.InterstitialAdListener;
import app.ads.callback.MrecAdListener;
import app.ads.callback.RewardedAdListener;
import app.ads.callback.TtBannerListener;
import app.util.AdUtils;

import com.evlaza.AdMediator;
import com.evlaza.ads.AdSdkFacade;
import com.evlaza.pangle.PangleAds;
import com.evlaza.sdk.R;
import com.evlaza.sdk.databinding.ActivityDeveloperBinding;
import com.umeng.message.PushAgent;

/**
 * Developer screen opened by DeveloperKit: SDK state and buttons that show each ad type.
 */
public class DeveloperActivity extends AppCompatActivity {

  private ActivityDeveloperBinding binding;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding owns every view used below, so it must be assigned before any listener or status
    // text touches it.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_developer);
    binding.toolbar.setTitle(R.string.developer_title);
    binding.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
    binding.toolbar.setNavigationOnClickListener(v -> finish());
    binding.umengDevice.setText("Umeng device token: " + PushAgent.getInstance(this).getRegistrationId());
    // When the Yky SDK is absent, the two Yky buttons get no click listener, so tapping them does
    // nothing.
    boolean ykyIncluded = AdUtils.isYkyIncluded();
    binding.adYkyInclude.setText("Yky SDK included: " + ykyIncluded);

    // AdMediator picks the network itself; the TT buttons call Pangle directly, which lets the two
    // paths be compared.
    binding.rewardAd.setOnClickListener(v -> show(() -> AdMediator.showRewardVideo(rewardListener())));
    binding.rewardAdTT.setOnClickListener(v -> show(() -> PangleAds.showRewardVideo(rewardListener())));
    binding.interstitialAd.setOnClickListener(
        v -> show(() -> AdMediator.showInterstitial(interstitialListener())));
    binding.interstitialAdTT.setOnClickListener(
        v -> show(() -> PangleAds.showInterstitial(interstitialListener())));
    if (ykyIncluded) {
      binding.rewardAdYky.setOnClickListener(
          v -> show(() -> AdSdkFacade.showRewardVideo(rewardListener())));
      binding.interstitialAdYky.setOnClickListener(
          v -> show(() -> AdSdkFacade.showInterstitial(interstitialListener())));
    }
    // Banners go through no readiness check and no status refresh; each tap creates a new listener
    // and loads again into the same container.
    binding.bannerAd.setOnClickListener(
        v -> PangleAds.loadBanner(this, binding.bannerContainer, new TtBannerListener()));
    binding.mrecAd.setOnClickListener(
        v -> PangleAds.loadSecondaryBanner(this, binding.mrecContainer, new MrecAdListener("developer")));
  }

  /**
   * Runs on first start and on return from a full-screen ad, so the readiness lines reflect ads
   * consumed or reloaded while the screen was hidden.
   */
  @Override protected void onResume() {
    super.onResume();
    refreshStatus();
  }

  /**
   * A new listener per show. Its callback receives whether the reward was earned and toasts it,
   * e.g. "Rewarded video reward: true".
   */
  private RewardedAdListener rewardListener() {
    return new RewardedAdListener(hasReward -> showResult("Rewarded video reward: " + hasReward),
        "developer");
  }

  private InterstitialAdListener interstitialListener() {
    return new InterstitialAdListener("developer",
        success -> showResult("Interstitial closed: " + success));
  }

  /**
   * The refresh runs right after the show call returns, so it captures readiness as it stands at
   * that moment, not after the ad closes.
   */
  private void show(Runnable showAd) {
    showAd.run();
    refreshStatus();
  }

  private void showResult(String result) {
    Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
    refreshStatus();
  }

  /**
   * %s prints each boolean, e.g. "Rewarded video ready: true (Pangle true, Yky false)": the
   * mediator's answer first, then each network's own.
   */
  private void refreshStatus() {
    binding.rewardAdStatus.setText(String.format("Rewarded video ready: %s (Pangle %s, Yky %s)",
        AdMediator.isRewardReady(), PangleAds.isRewardReady(), AdSdkFacade.isRewardReady()));
    binding.interstitialAdStatus.setText(String.format("Interstitial ready: %s (Pangle %s, Yky %s)",
        AdMediator.isInterstitialReady(), PangleAds.isInterstitialReady(),
        AdSdkFacade.isInterstitialReady()));
  }
}
