/*
 * Base for the Robolectric tests. It starts UnityPlayerActivity the way the host does, clicks
 * views and drains the main looper, reads logged messages by tag, and reaches the game delegate
 * that App keeps in a static field. After each test, resetProcessState releases the mediator,
 * resets the stubbed SDKs' switches and failure counts, and clears private statics through
 * reflection, so one test's state does not carry into the next.
 */
package com.evlaza.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import app.core.support.lifecycle.SessionTracker;

import com.bytedance.msdk.api.TTMediationAdSdk;
import com.evlaza.AdMediator;
import com.evlaza.pangle.AdManagerHolder;
import com.liulishuo.okdownload.OkDownload;
import com.tencent.klevin.KlevinManager;
import com.umeng.cconfig.UMRemoteConfig;
import com.unity3d.player.UnityPlayerActivity;

import debug.log.DebugLogger;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** Starts the app as the host does and resets the process-wide state the app keeps in statics. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

  protected ActivityController<UnityPlayerActivity> controller;

  protected UnityPlayerActivity launch() {
    // setup runs the activity through create, start and resume. idle then runs whatever startup
    // posted to the main looper.
    controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
    idle();
    return controller.get();
  }

  /** A first launch that accepts the privacy dialog, so the ads are initialised. */
  protected UnityPlayerActivity launchAndAgree() {
    UnityPlayerActivity activity = launch();
    // On a first launch the newest dialog is the privacy prompt, and agreeing is what sets the ads
    // up.
    click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree));
    return activity;
  }

  protected void click(View view) {
    // The click handler may post work, so the looper is drained before the caller checks anything.
    view.performClick();
    idle();
  }

  protected static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  protected static Dialog dialog() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    // Returns null unless the newest dialog is still showing.
    return dialog != null && dialog.isShowing() ? dialog : null;
  }

  /** The messages a service logged under its tag. */
  protected static List<String> logs(String tag) {
    // Only the message text is kept, so tests can compare plain strings.
    List<String> messages = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
      messages.add(item.msg);
    }
    return messages;
  }

  protected static UnityPlayerDelegate game() {
    return App.mUnityPlayerDelegate;
  }

  @After public void resetProcessState() {
    // The mediator is released first, then the counters and flags go back to what a fresh process
    // would have.
    AdMediator.release();
    AdMediator.secondaryEnabled = false;
    SessionTracker.instance = null;
    UMRemoteConfig.instance = null;
    TTMediationAdSdk.failingLoads = 0;
    // Platform id 6 is the default the splash tests start from.
    TTMediationAdSdk.adNetworkPlatformId = 6;
    KlevinManager.failingLoads = 0;
    KlevinManager.failingShows = 0;
    KlevinManager.skippedShows = 0;
    // These statics are private, so they are reset through reflection. The config callbacks are
    // cleared so none are left waiting into the next test.
    ReflectionHelpers.setStaticField(TTMediationAdSdk.class, "configLoaded", false);
    ((List<?>) ReflectionHelpers.getStaticField(TTMediationAdSdk.class, "configCallbacks")).clear();
    ReflectionHelpers.setStaticField(AdManagerHolder.class, "initialized", false);
    // Clearing the OkDownload singleton makes the next test build a new one.
    ReflectionHelpers.setStaticField(OkDownload.class, "singleton", null);
    ((List<?>) ReflectionHelpers.getStaticField(DebugLogger.class, "trees")).clear();
  }
}
