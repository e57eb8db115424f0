package com.evlaza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.main.util.DeveloperActivity;
import app.core.support.AdPreferences;

import com.didichuxing.doraemonkit.DoKit;
import com.liulishuo.okdownload.OkDownload;
import com.umeng.cconfig.UMRemoteConfig;
import com.umeng.message.PushAgent;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** Start-up, the privacy dialog, session length and the developer screen. */
public class StartTest extends AppTestBase {

  /**
   * Cast to App so the tests can read its httpClient and startTime fields.
   */
  private final App app = (App) RuntimeEnvironment.getApplication();

  @Test public void firstLaunchPreInitsUmengAndSetsUpLoggingAndNetwork() {
    assertTrue(logs("DebugLogger").contains("BaseApplication preInit"));
    assertTrue(logs("Umeng").contains("preInit(umeng_appkey, test)"));
    assertTrue(logs("Stetho").contains("init()"));
    // Before the user agrees, Tracking and Pangle must have logged nothing at all.
    assertTrue(logs("Tracking").isEmpty());
    assertTrue(logs("Pangle").isEmpty());
    // The watchdog thread is found by its name among every live thread.
    assertTrue(Thread.getAllStackTraces().keySet().stream()
        .anyMatch(thread -> thread.getName().equals("|ANR-WatchDog|")));
    assertNotNull(app.httpClient);
    // OkDownload keeps its instance in a private static field, read here by reflection to prove
    // the downloader was built at start-up.
    assertNotNull(ReflectionHelpers.getStaticField(OkDownload.class, "singleton"));
  }

  @Test @Config(application = LaterLaunchApp.class)
  public void laterLaunchInitsTheSdksAndSkipsTheDialog() {
    // These checks run before any activity exists, so the SDKs must start from the application
    // itself.
    assertTrue(logs("Tracking").contains("initWithKeyAndChannelId(trackingio_appkey, test)"));
    assertTrue(logs("Bugly").contains("init(bugly_appid, true)"));
    assertTrue(logs("Pangle").contains("initialize(ad_appid)"));
    assertTrue(logs("Yky").contains("init(yky_ad_appid)"));
    assertEquals("1", UMRemoteConfig.getInstance().getConfigValue("remote_unity_show_splash"));
    assertNotNull(PushAgent.getInstance(app).getRegistrationId());

    // With no dialog to wait for, the game's ads start at once and Yky loads both units 30001 and
    // 30002.
    launch();
    assertNull(dialog());
    assertTrue(game().adInitialized);
    assertTrue(logs("Yky").contains("load(30001)"));
    assertTrue(logs("Yky").contains("load(30002)"));
  }

  @Test public void privacyDialogAgreeStoresTheFlagAndInitsTheAds() {
    UnityPlayerActivity activity = launch();
    assertNotNull(activity.findViewById(R.id.game_window));
    Dialog dialog = dialog();
    TextView content = dialog.findViewById(R.id.content);
    // The dialog text is compliance_content with the app name filled in.
    assertEquals(app.getString(R.string.compliance_content, app.getString(R.string.app_name)),
        content.getText().toString());
    // Ads must not start while the dialog is still open.
    assertFalse(game().adInitialized);

    click(dialog.findViewById(R.id.btn_agree));
    assertNull(dialog());
    // Agreeing writes compliance_check = true and only then starts Pangle with ad_appid.
    assertTrue(AdPreferences.getPreferences().getBoolean("compliance_check", false));
    assertTrue(logs("Pangle").contains("initialize(ad_appid)"));
    assertTrue(game().adInitialized);
  }

  @Test public void privacyDialogDisagreeClosesTheActivityAndStoresNothing() {
    UnityPlayerActivity activity = launch();
    click(dialog().findViewById(R.id.btn_disagree));
    assertTrue(activity.isFinishing());
    // contains() rather than getBoolean(): disagreeing must not write the key at all, not even as
    // false.
    assertFalse(AdPreferences.getPreferences().contains("compliance_check"));
    assertTrue(logs("Pangle").isEmpty());
  }

  @Test public void sessionLengthAndPageAnalytics() {
    launch();
    assertTrue(logs("Umeng").contains("onResume(UnityPlayerActivity)"));
    // startTime is set once the activity has resumed.
    assertTrue(app.startTime > 0);
    // Pausing reports the page to Umeng and the session length to Tracking; the duration varies
    // from run to run, so only the call's prefix is checked.
    controller.pause().stop();
    assertTrue(logs("Umeng").contains("onPause(UnityPlayerActivity)"));
    assertTrue(logs("Tracking").stream().anyMatch(message -> message.startsWith("setAppDuration(")));
  }

  @Test public void developerKitOpensTheDeveloperScreen() {
    // Launching and agreeing here means both ad SDKs are set up before the screen reports on them.
    UnityPlayerActivity activity = launchAndAgree();
    // The first DoKit kit starts the developer screen; shadowOf(app) records the intent instead of
    // starting it, so the test builds the activity from that intent itself.
    DoKit.getKits().get(0).onClick(activity);
    Intent intent = shadowOf(app).getNextStartedActivity();
    DeveloperActivity screen =
        Robolectric.buildActivity(DeveloperActivity.class, intent).setup().get();
    assertEquals("Yky SDK included: true",
        ((TextView) screen.findViewById(R.id.adYkyInclude)).getText().toString());
    assertTrue(((TextView) screen.findViewById(R.id.umengDevice)).getText().toString()
        .endsWith(PushAgent.getInstance(app).getRegistrationId()));
    assertEquals("Rewarded video ready: true (Pangle true, Yky true)",
        ((TextView) screen.findViewById(R.id.rewardAdStatus)).getText().toString());

    // Each button drives one ad path; the banner and MREC buttons each add exactly one view to
    // their container.
    click(screen.findViewById(R.id.rewardAdTT));
    assertTrue(logs("Pangle").contains("showRewardAd(ad_reward_unit_id)"));
    click(screen.findViewById(R.id.interstitialAdTT));
    assertTrue(logs("Tracking").contains("setAdShow(sigmob, ad_interstitial_unit_id, 1)"));
    click(screen.findViewById(R.id.bannerAd));
    click(screen.findViewById(R.id.mrecAd));
    assertEquals(1, ((ViewGroup) screen.findViewById(R.id.bannerContainer)).getChildCount());
    assertEquals(1, ((ViewGroup) screen.findViewById(R.id.mrecContainer)).getChildCount());
  }
}
