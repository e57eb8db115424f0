/*
 * Robolectric tests that drive the app through the game-facing delegate and the UI, then check
 * views, preference counters, toasts and the lines the stubbed services log under their tags. Each
 * test starts with launch or launchAndAgree, acts through game() calls and clicks, and runs queued
 * main-looper work before it checks views. The stubbed SDKs take their failure counts from static
 * fields, which AppTestBase resets after each test. Replies to the game are read from the Unity
 * log tag.
 */
package com.evlaza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.support.AdPreferences;

import com.bytedance.msdk.api.TTMediationAdSdk;
import com.tencent.klevin.KlevinManager;
import com.umeng.cconfig.UMRemoteConfig;
import com.unity3d.player.UnityPlayerActivity;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/** The splash, rewarded video, interstitial, banner, MREC and the native slot. */
public class AdsTest extends AppTestBase {

  private final Context app = RuntimeEnvironment.getApplication();

  /**
   * Returns the newest line logged under Unity, where replies to the game land. It throws an index
   * error if nothing was logged yet.
   */
  private String lastUnityMessage() {
    return logs("Unity").get(logs("Unity").size() - 1);
  }

  /**
   * LaterLaunchApp stores the privacy acceptance before startup, so no dialog shows and the splash
   * is on screen right away.
   */
  @Test @Config(application = LaterLaunchApp.class)
  public void splashShowsOnLaterLaunchAndPauseResumeRoutesIt() {
    UnityPlayerActivity activity = launch();
    View splash = activity.findViewById(R.id.splash_layout);
    ViewGroup container = activity.findViewById(R.id.splash_container);
    assertEquals(View.VISIBLE, splash.getVisibility());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_logo).getVisibility());

    // Clicking the splash's first child and then pausing and resuming is expected to route the
    // splash away, leaving it GONE and its container empty.
    click(container.getChildAt(0));
    controller.pause().resume();
    assertEquals(View.GONE, splash.getVisibility());
    assertEquals(0, container.getChildCount());
  }

  @Test public void rewardedVideoWithNoneReadyAnswersZeroAndToasts() {
    // Failure counts this large keep both SDKs from loading any ad during the test, so no reward
    // ad is ready when the game asks.
    TTMediationAdSdk.failingLoads = 100;
    KlevinManager.failingLoads = 100;
    launchAndAgree();
    game().gameShowRewardVideoAd("{\"channel\":\"revive\"}");
    // With no ad ready, the game gets status 0 and the user sees the ad_none toast.
    assertTrue(lastUnityMessage().contains("\"status\": 0"));
    assertEquals(app.getString(R.string.ad_none), ShadowToast.getTextOfLatestToast());
  }

  @Test public void rewardedVideoRewardsTheGameAndCountsMilestones() {
    launchAndAgree();
    // Each of the ten shows succeeds. event_10 is logged once per show, while event_11 and
    // event_12 are logged only once each within these ten.
    for (int i = 0; i < 10; i++) {
      game().gameShowRewardVideoAd("{\"channel\":\"revive\"}");
    }
    assertTrue(lastUnityMessage().startsWith("UnitySendMessage(EvlaZaSystem, NativeShowRewardVideoAd"));
    assertTrue(lastUnityMessage().contains("\"status\": 1"));
    // The key is read exactly as the app stores it, spelling included.
    assertEquals(10, AdPreferences.getPreferences().getInt("rv_palyed_count", 0));
    assertEquals(10, Collections.frequency(logs("Tracking"), "setEvent(event_10)"));
    assertEquals(1, Collections.frequency(logs("Tracking"), "setEvent(event_11)"));
    assertEquals(1, Collections.frequency(logs("Tracking"), "setEvent(event_12)"));
  }

  @Test public void interstitialShowsAndCountsMilestones() {
    launchAndAgree();
    // Twenty interstitials fire event_7, event_8 and event_9 once each, and the request's channel
    // reaches Umeng as content_type.
    for (int i = 0; i < 20; i++) {
      game().gameShowInterstitialAd("{\"channel\":\"level_end\"}");
    }
    assertTrue(logs("Umeng").contains("onEvent(custom_ad_interstitial_path, {content_type=level_end})"));
    assertEquals(20, AdPreferences.getPreferences().getInt("iv_palyed_count", 0));
    for (String event : new String[] {"event_7", "event_8", "event_9"}) {
      assertEquals(1, Collections.frequency(logs("Tracking"), "setEvent(" + event + ")"));
    }
  }

  @Test public void bannerAndMrecShowAndHide() {
    UnityPlayerActivity activity = launchAndAgree();
    ViewGroup banner = activity.findViewById(R.id.ad_container);
    ViewGroup mrec = activity.findViewById(R.id.mrec_container);
    game().gameToggleBanner("{\"status\":1,\"channel\":\"home\"}");
    game().gameToggleMrec("{\"status\":1,\"channel\":\"pause\"}");
    // Both toggles add their ad views in queued work, so the looper must run before each container
    // holds one child.
    idle();
    assertEquals(View.VISIBLE, banner.getVisibility());
    assertEquals(1, banner.getChildCount());
    assertEquals(View.VISIBLE, mrec.getVisibility());
    assertEquals(1, mrec.getChildCount());
    assertTrue(logs("Tracking").contains("setAdShow(sigmob, ad_mrec_unit_id, 1)"));

    // Hiding takes effect at once: no idle is needed before checking GONE.
    game().gameToggleBanner("{\"status\":0}");
    game().gameToggleMrec("{\"status\":0}");
    assertEquals(View.GONE, banner.getVisibility());
    assertEquals(View.GONE, mrec.getVisibility());
  }

  @Test public void bannerStaysHiddenWhenRemoteConfigSaysSo() {
    UnityPlayerActivity activity = launchAndAgree();
    // The debug-suffixed key is the one read in this build, as GameCallsTest shows. A value of 0
    // keeps the banner GONE even when the game asks for status 1.
    UMRemoteConfig.getInstance().onFetched(
        Collections.singletonMap("remote_unity_show_banner_debug", "0"));
    game().gameToggleBanner("{\"status\":1}");
    assertEquals(View.GONE, activity.findViewById(R.id.ad_container).getVisibility());
  }

  @Test public void nativeSlotShowsAtItsPositionAndHides() {
    UnityPlayerActivity activity = launchAndAgree();
    ViewGroup slot = activity.findViewById(R.id.nativeAd);
    // The position is a fraction of the screen height, so 0.5 on a 960-pixel-high screen gives a
    // top margin of 480.
    game().gameToggleNativeAd("{\"status\":1,\"position\":0.5}");
    idle();
    assertEquals(View.VISIBLE, slot.getVisibility());
    assertEquals(1, slot.getChildCount());
    assertEquals(activity.getResources().getDisplayMetrics().heightPixels / 2,
        ((RelativeLayout.LayoutParams) slot.getLayoutParams()).topMargin);
    assertTrue(logs("Tracking").contains("setAdShow(sigmob, ad_native_unit_id, 1)"));
    // Clicking the express ad's first child must log exactly one setAdClick and no other click
    // event.
    click(((ViewGroup) slot.findViewById(com.evlaza.pangle.R.id.ad_express)).getChildAt(0));
    assertEquals(Collections.singletonList("setAdClick(sigmob, ad_native_unit_id)"),
        logs("Tracking").stream().filter(message -> message.startsWith("setAdClick")).collect(Collectors.toList()));

    // Unlike the banner, the native slot is hidden as INVISIBLE and its ad view is removed.
    game().gameToggleNativeAd("{\"status\":0}");
    assertEquals(View.INVISIBLE, slot.getVisibility());
    assertEquals(0, slot.getChildCount());
  }

  @Test public void nativeSlotHiddenByRemoteConfigZero() {
    UnityPlayerActivity activity = launchAndAgree();
    // Zero under the MREC key also stops the native slot from showing.
    UMRemoteConfig.getInstance().onFetched(
        Collections.singletonMap("remote_unity_show_mrec_debug", "0"));
    game().gameToggleNativeAd("{\"status\":1}");
    ViewGroup slot = activity.findViewById(R.id.nativeAd);
    assertEquals(View.INVISIBLE, slot.getVisibility());
    assertEquals(0, slot.getChildCount());
  }

  @Test public void crossInstallCardSkipsInstalledAppsAndItsClickDownloadsAndInstalls()
      throws Exception {
    byte[] apk = Files.readAllBytes(Paths.get("target/android/resources.ap_"));
    byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/splash_logo.png"));
    MockWebServer server = new MockWebServer();
    // The server answers HEAD with the APK's size, .apk paths with the APK bytes, .png paths with
    // the logo, and any other path (the impression) with an empty response.
    server.setDispatcher(new Dispatcher() {
      @Override public MockResponse dispatch(RecordedRequest request) {
        return request.getMethod().equals("HEAD") ? new MockResponse().setHeader("Content-Length", apk.length)
            : request.getPath().endsWith(".apk") ? new MockResponse().setBody(new Buffer().write(apk))
            : request.getPath().endsWith(".png") ? new MockResponse().setBody(new Buffer().write(png))
            : new MockResponse();
      }
    });
    server.start();
    // The first card's package is marked as installed, so the card is skipped and the second card
    // is shown.
    PackageInfo installed = new PackageInfo();
    installed.packageName = "com.example.installed";
    shadowOf(app.getPackageManager()).installPackage(installed);
    String card = "{\"androidPackageId\":\"%s\",\"clickUrl\":\"%s\",\"impUrl\":\"%s\","
        + "\"mrec\":{\"name\":\"%s\",\"imageUrl\":\"%s\",\"iconUrl\":\"%s\",\"buttonText\":\"Get\",\"desc\":\"A puzzle\"}}";
    // The stored list holds both cards. The installed one has empty URLs because it must never be
    // fetched.
    AdPreferences.getPreferences().edit().putString("pref_cross_install_app", "["
        + String.format(card, "com.example.installed", "", "", "Installed", "", "") + ","
        + String.format(card, "com.example.puzzle", server.url("/puzzle.apk"), server.url("/imp"),
            "Puzzle", server.url("/image.png"), server.url("/icon.png")) + "]").commit();

    UnityPlayerActivity activity = launchAndAgree();
    // With 2 under the MREC key, the slot shows the stored card instead of an ad, as the name,
    // desc and button checks confirm.
    UMRemoteConfig.getInstance().onFetched(
        Collections.singletonMap("remote_unity_show_mrec_debug", "2"));
    game().gameToggleNativeAd("{\"status\":1}");
    ViewGroup slot = activity.findViewById(R.id.nativeAd);
    assertEquals("Puzzle", ((TextView) slot.findViewById(R.id.name)).getText().toString());
    assertEquals("A puzzle", ((TextView) slot.findViewById(R.id.desc)).getText().toString());
    assertEquals("Get", ((TextView) slot.findViewById(R.id.button)).getText().toString());
    // Showing the card fetches the impression URL, the image and the icon in no fixed order, so
    // the three paths are compared as a set, waiting up to 5 seconds for each.
    Set<String> paths = new HashSet<>();
    for (int i = 0; i < 3; i++) {
      paths.add(server.takeRequest(5, TimeUnit.SECONDS).getPath());
    }
    assertEquals(new HashSet<>(java.util.Arrays.asList("/imp", "/image.png", "/icon.png")), paths);

    // This gives the external files directory 1000 free and available blocks, so a free-space
    // lookup there reads real numbers.
    ShadowStatFs.registerStats(app.getExternalFilesDir(null), 1000, 1000, 1000);
    // Clicking the card starts the APK download, which is the next request the server sees.
    click(slot.getChildAt(0));
    assertEquals("/puzzle.apk", server.takeRequest(5, TimeUnit.SECONDS).getPath());
    Intent install = null;
    // The download finishes off the main thread, so this polls for the install activity up to 50
    // times at 100 ms, about 5 seconds in all.
    for (int i = 0; i < 50 && install == null; i++) {
      Thread.sleep(100);
      install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
    // The install intent carries the APK MIME type, and exactly one notification is posted along
    // the way.
    assertEquals("application/vnd.android.package-archive", install.getType());
    NotificationManager notifications = app.getSystemService(NotificationManager.class);
    assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    server.shutdown();
  }
}
