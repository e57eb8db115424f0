/*
 * Tests of the game's level and custom analytics, its remote-config reads, vibration and the
 * phone-permission prompt. Each test calls the delegate the way the game would and then checks the
 * Tracking and Umeng log lines, the shadow vibrator, or the stored preference counters. Some tests
 * change process-wide values such as the SDK level and restore them at the end.
 */
package com.evlaza.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Vibrator;

import app.core.support.AdPreferences;
import app.startup.BaseApplication;

import com.umeng.cconfig.UMRemoteConfig;
import com.unity3d.player.UnityPlayerActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

/** Level and custom analytics, remote config for the game, vibration. */
public class GameCallsTest extends AppTestBase {

  @Test public void levelMilestonesFireOnlyOnANewMaximum() {
    launchAndAgree();
    // Trace: each of the three completeLevel calls fires event_1. Only the first completion of 5
    // sets a new maximum, so event_3 and setPlayerLevel(5) appear once, and completing 1 or
    // completing 5 again adds neither.
    game().gameEnterLevel(5);
    game().gameCompleteLevel(5);
    game().gameCompleteLevel(1);
    game().gameCompleteLevel(5);
    // Exiting level 6 is reported to Umeng as failLevel(6), and event_2 never fires.
    game().gameExitLevel(6);
    assertEquals(3, Collections.frequency(logs("Tracking"), "setEvent(event_1)"));
    assertEquals(1, Collections.frequency(logs("Tracking"), "setEvent(event_3)"));
    assertFalse(logs("Tracking").contains("setEvent(event_2)"));
    assertEquals(1, Collections.frequency(logs("Umeng"), "setPlayerLevel(5)"));
    assertTrue(logs("Umeng").contains("startLevel(5)"));
    assertTrue(logs("Umeng").contains("failLevel(6)"));
  }

  @Test public void logEventKeepsOnlyStringAndNumberValues() {
    launch();
    // Only a, b and c survive. The boolean, the value 12345678901 and the array are all dropped.
    game().gameLogEvent("shop",
        "{\"a\":\"sword\",\"b\":30,\"c\":1.5,\"d\":true,\"e\":12345678901,\"f\":[1]}");
    // For "undefined", or an object left with no kept values, the event is sent with no map at
    // all.
    game().gameLogEvent("open", "undefined");
    game().gameLogEvent("flags", "{\"d\":true}");
    assertTrue(logs("Umeng").contains("onEvent(shop, {a=sword, b=30, c=1.5})"));
    assertTrue(logs("Umeng").contains("onEvent(open)"));
    assertTrue(logs("Umeng").contains("onEvent(flags)"));
  }

  @Test public void remoteConfigKeysTakeDebugSuffixAndIntsFallBack() {
    launchAndAgree();
    // Before any fetch, the banner key already reads "1".
    assertEquals("1", game().gameObtainRemoteConfig("remote_unity_show_banner"));
    Map<String, String> fetched = new HashMap<>();
    fetched.put("coins_debug", "10");
    fetched.put("coins", "20");
    fetched.put("name", "abc");
    UMRemoteConfig.getInstance().onFetched(fetched);
    // In a debug build the read goes to the _debug key (10). Once debug is switched off, it goes
    // to the plain key (20).
    assertEquals("10", game().gameObtainRemoteConfig("coins"));
    BaseApplication.debug = false;
    assertEquals("20", game().gameObtainRemoteConfig("coins"));
    assertEquals(20, game().getRemoteConfigInt("coins", 7));
    // "abc" is not an int, so the given default 7 comes back.
    assertEquals(7, game().getRemoteConfigInt("name", 7));
  }

  @Test public void vibrationPlaysOneShotsAndWaveformsAndRefusesMismatchedLists() {
    UnityPlayerActivity activity = launch();
    ShadowVibrator vibrator = shadowOf(activity.getSystemService(Vibrator.class));
    game().gameVibrator(200);
    assertEquals(200, vibrator.getMilliseconds());
    // A waveform plays its timings as the vibration pattern. A repeat of -1 plays the pattern
    // once.
    game().gameVibratorAmplitude("{\"timings\":[100,50,100],\"amplitudes\":[255,0,128],\"repeat\":-1}");
    assertArrayEquals(new long[] {100, 50, 100}, vibrator.getPattern());
    // Two timings against one amplitude make the call throw.
    assertThrows(RuntimeException.class,
        () -> game().gameVibratorAmplitude("{\"timings\":[100,50],\"amplitudes\":[255],\"repeat\":-1}"));
  }

  @Test public void phonePermissionIsAskedOncePerIntervalAndTwiceInAll() {
    UnityPlayerActivity activity = launchAndAgree();
    SharedPreferences preferences = AdPreferences.getPreferences();
    int sdk = Build.VERSION.SDK_INT;
    // The SDK level is forced to P so the permission path runs, and the finally block puts the
    // real level back.
    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
    try {
      // Trace: call 0 asks (count 1). Call 1 falls inside the interval (still 1), then the stored
      // time is pushed back. Call 2 asks again (2). Call 3 is past the interval but the count
      // stays 2, because the prompt is asked at most twice.
      int[] asked = {1, 1, 2, 2};
      for (int call = 0; call < 4; call++) {
        game().requestPhonePermission();
        assertEquals(asked[call], preferences.getInt("user_request_phone_permission", 0));
        if (call > 0) {
          // The next call comes three days after the last prompt.
          long stored = preferences.getLong("user_request_phone_permission_interval", 0);
          preferences.edit().putLong("user_request_phone_permission_interval",
              stored - 3 * 24 * 3600 * 1000L - 1000).commit();
        }
      }
    } finally {
      ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }
    assertEquals(android.Manifest.permission.READ_PHONE_STATE,
        shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
  }
}
