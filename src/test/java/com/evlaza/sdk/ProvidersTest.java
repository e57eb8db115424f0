/*
 * Tests the ad providers' load retries, release, splash routing and the mediator that picks
 * between the two SDKs. Each test drives the stubbed SDKs through their static failure, skip and
 * platform fields and moves the main looper clock with wait to fire delayed retries. It then
 * counts the provider lines logged under the Pangle and Yky tags.
 */
package com.evlaza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.TTMediationAdSdk;
import com.evlaza.AdMediator;
import com.evlaza.ads.AdSdkFacade;
import com.evlaza.ads.AdSdkInitializer;
import com.evlaza.ads.MediationConfig;
import com.evlaza.ads.model.AdUnit;
import com.evlaza.ads.provider.RewardAdManager;
import com.evlaza.callback.RewardEventAdapter;
import com.evlaza.pangle.PangleAds;
import com.evlaza.pangle.provider.SplashAdProvider;
import com.evlaza.pangle.provider.SplashAdProvider.SplashResult;
import com.tencent.klevin.KlevinManager;
import com.unity3d.player.UnityPlayerActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The ad providers' retry, release and routing rules, and the mediator between the two SDKs. */
public class ProvidersTest extends AppTestBase {

  /**
   * Moves the main looper clock on by the given time and runs every task that falls due.
   */
  private static void wait(int millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  /**
   * Counts the reward loads requested from Pangle, one log line each.
   */
  private static int pangleLoads() {
    return Collections.frequency(logs("Pangle"), "loadRewardAd(ad_reward_unit_id)");
  }

  @Test public void pangleFailedLoadIsRetriedAfterFiveSeconds() {
    // One failing load means the first try fails and the retry succeeds.
    TTMediationAdSdk.failingLoads = 1;
    launchAndAgree();
    assertEquals(1, pangleLoads());
    assertFalse(PangleAds.isRewardReady());
    // At 4900 ms no retry has happened yet. The next 100 ms reach 5000 and the second load runs.
    wait(4900);
    assertEquals(1, pangleLoads());
    wait(100);
    assertEquals(2, pangleLoads());
    assertTrue(PangleAds.isRewardReady());
  }

  @Test public void pangleReleaseStopsTheRetry() {
    TTMediationAdSdk.failingLoads = 1;
    launchAndAgree();
    // Releasing before the 5 s mark cancels the pending retry, so the load count stays at 1.
    PangleAds.releaseAll();
    wait(5000);
    assertEquals(1, pangleLoads());
  }

  @Test public void ykyTriesUnitsHighestEcpmFirstAndRetriesAllAfterFifteenSeconds() {
    UnityPlayerActivity activity = launchAndAgree();
    // The facade is released first so it can be set up again with these two test units.
    AdSdkFacade.release();
    AdSdkInitializer.init(activity, new MediationConfig.Builder().setAppId("yky")
        .setRewardUnits(new ArrayList<>(Arrays.asList(new AdUnit(101L, 30), new AdUnit(102L, 50))))
        .build());
    // Both first loads fail. Unit 102 (50) goes before unit 101 (30), and after 15 s the retry
    // starts again from 102 and succeeds.
    KlevinManager.failingLoads = 2;
    int before = logs("Yky").size();
    RewardAdManager.setActivity(activity);
    assertEquals(Arrays.asList("load(102)", "load(101)"), logs("Yky").subList(before, before + 2));
    wait(14900);
    assertEquals(before + 2, logs("Yky").size());
    wait(100);
    assertEquals("load(102)", logs("Yky").get(before + 2));
    assertTrue(RewardAdManager.isReady());
  }

  @Test public void ykyShowErrorOrSkipReachesTheListenerAndANewAdLoads() {
    launchAndAgree();
    // With two failing shows, both the reward and the interstitial show fail. Each unit is then
    // loaded twice, once at start and once after its failed show.
    KlevinManager.failingShows = 2;
    game().gameShowRewardVideoAd("{\"channel\":\"revive\"}");
    // The failed reward show reaches the game as status 0.
    assertTrue(logs("Unity").stream().anyMatch(message -> message.contains("\"status\": 0")));
    game().gameShowInterstitialAd("{\"channel\":\"level_end\"}");
    assertEquals(2, Collections.frequency(logs("Yky"), "load(30001)"));
    assertEquals(2, Collections.frequency(logs("Yky"), "load(30002)"));

    List<String> events = new ArrayList<>();
    // A skipped show calls only onAdClosed and never onRewardEarned.
    KlevinManager.skippedShows = 1;
    AdSdkFacade.showRewardVideo(new RewardEventAdapter() {
      @Override public void onRewardEarned() {
        events.add("reward");
      }

      @Override public void onAdClosed() {
        events.add("closed");
      }
    });
    assertEquals(Collections.singletonList("closed"), events);
  }

  @Test public void splashRoutesSuccessOnlyWhenPlatformSixTimerAndClickAllHold() {
    UnityPlayerActivity activity = launchAndAgree();
    List<SplashResult> results = new ArrayList<>();
    FrameLayout container = new FrameLayout(activity);
    // With the default platform id 6, a finished timer alone gives DISPLAY, and the click followed
    // by another route attempt adds SUCCESS within 5 s.
    SplashAdProvider.show(activity, container, 3000, null, results::add);
    SplashAdProvider.markTimerDone();
    SplashAdProvider.tryRoute();
    assertEquals(Collections.singletonList(SplashResult.DISPLAY), results);
    container.getChildAt(0).performClick();
    SplashAdProvider.tryRoute();
    wait(5000);
    assertEquals(Arrays.asList(SplashResult.DISPLAY, SplashResult.SUCCESS), results);

    // With platform id 1 the click comes before the timer. DISPLAY still comes first, and SUCCESS
    // follows only after the clock moves on 5 s.
    TTMediationAdSdk.adNetworkPlatformId = 1;
    results.clear();
    container.removeAllViews();
    SplashAdProvider.show(activity, container, 3000, null, results::add);
    container.getChildAt(0).performClick();
    SplashAdProvider.markTimerDone();
    SplashAdProvider.tryRoute();
    assertEquals(Collections.singletonList(SplashResult.DISPLAY), results);
    wait(5000);
    assertEquals(Arrays.asList(SplashResult.DISPLAY, SplashResult.SUCCESS), results);
  }

  @Test public void mediatorShowsYkyOnlyWhenEnabledAndReady() {
    launchAndAgree();
    String call = "{\"channel\":\"revive\"}";
    // After launch the mediator uses Yky when it is enabled and ready, so the first show goes
    // there.
    game().gameShowRewardVideoAd(call);
    assertEquals(1, Collections.frequency(logs("Yky"), "show(30001)"));
    AdMediator.secondaryEnabled = false;
    // With Yky disabled, the show falls back to Pangle.
    game().gameShowRewardVideoAd(call);
    assertEquals(1, Collections.frequency(logs("Pangle"), "showRewardAd(ad_reward_unit_id)"));
    AdMediator.secondaryEnabled = true;
    // Yky is enabled again but released, so it is not ready and Pangle shows once more.
    AdSdkFacade.release();
    game().gameShowRewardVideoAd(call);
    assertEquals(2, Collections.frequency(logs("Pangle"), "showRewardAd(ad_reward_unit_id)"));
    assertEquals(1, Collections.frequency(logs("Yky"), "show(30001)"));
    // All three shows reward the game, so there are three status 1 replies.
    assertEquals(3, logs("Unity").stream().filter(message -> message.contains("\"status\": 1")).count());
  }
}
