/** Stand-in for the Pangle/GroMore mediation SDK: config state, test switches and helpers the ad classes share. */
package com.bytedance.msdk.api;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TTMediationAdSdk {
  /** Test-only: while above 0, each ad load uses one up and fails. */
  public static int failingLoads = 0;
  /** The network number every ad reports; a test may change it. */
  public static int adNetworkPlatformId = 6;

  private static boolean configLoaded;
  private static final List<TTSettingConfigCallback> configCallbacks = new ArrayList<>();

  /**
   * Here the config counts as loaded at once, and waiting callbacks run on the caller's thread.
   * The real SDK fetches its config over the network.
   */
  public static void initialize(Context context, TTAdConfig config) {
    log("initialize", config.appId);
    configLoaded = true;
    List<TTSettingConfigCallback> pending = new ArrayList<>(configCallbacks);
    configCallbacks.clear();
    for (TTSettingConfigCallback callback : pending) {
      callback.configLoad();
    }
  }

  public static boolean configLoadSuccess() {
    return configLoaded;
  }

  public static void registerConfigCallback(TTSettingConfigCallback callback) {
    if (!configCallbacks.contains(callback)) {
      configCallbacks.add(callback);
    }
  }

  public static void unregisterConfigCallback(TTSettingConfigCallback callback) {
    configCallbacks.remove(callback);
  }

  /** Logs a request as methodName(arg1, arg2). */
  public static void log(String method, Object... args) {
    StringBuilder text = new StringBuilder(method).append('(');
    for (int i = 0; i < args.length; i++) {
      text.append(i == 0 ? "" : ", ").append(String.valueOf(args[i]));
    }
    Log.d("Pangle", text.append(')').toString());
  }

  /** Uses up one failing load if any are left: returns the error for unitId, else null. */
  public static AdError takeFailingLoad(String unitId) {
    if (failingLoads <= 0) {
      return null;
    }
    failingLoads--;
    return new AdError(40000, "no ad filled for unit " + unitId);
  }

  /** Runs onShown when the creative is attached to a window, as an impression. */
  public static void onAttached(View view, Runnable onShown) {
    view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
      @Override
      public void onViewAttachedToWindow(View v) {
        onShown.run();
      }

      @Override
      public void onViewDetachedFromWindow(View v) {
      }
    });
  }

  /**
   * The placeholder creative: "Ad" on a solid colour (one per slot type, so they tell apart),
   * clickable; heightDp high, or MATCH_PARENT.
   */
  public static View placeholderView(Context context, int heightDp, int color) {
    TextView view = new TextView(context);
    view.setText("Ad");
    view.setTextColor(Color.WHITE);
    view.setBackgroundColor(color);
    view.setGravity(Gravity.CENTER);
    view.setClickable(true);
    int height = heightDp;
    if (heightDp >= 0) {
      height = Math.round(heightDp * context.getResources().getDisplayMetrics().density);
      view.setMinHeight(height);
    }
    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    return view;
  }
}
