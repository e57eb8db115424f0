/*
 * Does application setup only in the main process, which it identifies by the process name
 * matching the package name. There it creates the Unity player delegate and registers activity
 * lifecycle callbacks, including one shared SessionTracker that gets a SessionTimer listener. It
 * then starts DoKit with a DeveloperKit entry.
 */
package com.evlaza.sdk;

import android.text.TextUtils;

import app.core.ActivityCallbacks;
import app.core.SessionTimer;
import app.startup.BaseApplication;
import app.core.main.util.DeveloperKit;
import app.core.support.lifecycle.SessionTracker;
import com.didichuxing.doraemonkit.DoKit;
import debug.log.DebugLogger;

import java.util.ArrayList;

public class App extends BaseApplication {

  public static UnityPlayerDelegate mUnityPlayerDelegate;
  public static BaseApplication getSharedInstance() {
    return instance; }
  public long startTime;

  @Override public void onCreate() {
    super.onCreate();
    DebugLogger.log("App onCreate %s", processName);

    // Every other process of the app skips all the setup below, so mUnityPlayerDelegate stays null
    // in those processes.
    if (TextUtils.equals(getPackageName(), processName)) {
      mUnityPlayerDelegate = new UnityPlayerDelegate();

      registerActivityLifecycleCallbacks(new ActivityCallbacks(this));
      //初始化监听器
      if (SessionTracker.instance == null) {
        // Created only when SessionTracker.instance is empty and stored there, so the tracker is
        // registered at most once through this path.
        registerActivityLifecycleCallbacks(SessionTracker.instance = new SessionTracker());
      }
      if (TextUtils.equals(getPackageName(), processName)) {
        SessionTracker tracker = SessionTracker.instance;
        if (tracker == null) {
          throw new IllegalStateException("Foreground is not initialised - invoke at least once with parameterised init");
        }
        SessionTimer foregroundListener = new SessionTimer(this);
        tracker.listeners.add(foregroundListener);
      }

      /** 初始化Doraemon */
      ArrayList kits = new ArrayList<>();
      // The custom DeveloperKit is the only extra entry handed to DoKit.
      kits.add(new DeveloperKit());

      new DoKit.Builder(this)
          .productId("YOUR_DOKIT_PRODUCT_ID")
          .customKits(kits)
          .build();
    }
  }
}
