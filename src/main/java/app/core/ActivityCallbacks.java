/*
 * Bridges app-wide activity lifecycle events to analytics and to a shared Unity player delegate.
 * Every callback except onActivityDestroyed logs the activity class. Only UnityPlayerActivity
 * instances have start, create, pause, resume and destroy forwarded to App.mUnityPlayerDelegate.
 * Pause and resume of every activity are reported to MobclickAgent and UMGameAgent.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;

import app.core.support.LifecycleAdapter;

import com.evlaza.sdk.App;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.unity3d.player.UnityPlayerActivity;

import debug.log.DebugLogger;

public class ActivityCallbacks extends LifecycleAdapter {

  /**
   * The App argument is not stored; the delegate is reached through the static
   * App.mUnityPlayerDelegate instead.
   */
  public ActivityCallbacks(App app) {

  }

  @Override public void onActivityStarted(Activity activity) {
    DebugLogger.log("onActivityStarted ------------ %s", activity.getClass().getName());
    if (activity instanceof UnityPlayerActivity) {
      App.mUnityPlayerDelegate.onStart();
    }
  }

  @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    DebugLogger.log("onActivityCreated ------------ %s", activity.getClass().getName());
    if (activity instanceof UnityPlayerActivity) {
      App.mUnityPlayerDelegate.onCreate(activity);
    }
  }

  @Override public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
    DebugLogger.log("onActivityPostCreated ------------ %s", activity.getClass().getName());
  }

  @Override public void onActivityDestroyed(Activity activity) {
    if (activity instanceof UnityPlayerActivity) {
      App.mUnityPlayerDelegate.onDestroy();
    }
  }

  @Override public void onActivityPaused(Activity activity) {
    // Pause and resume are reported for all activities, which goes with the manual page-collection
    // mode set in BaseApplication.initUmeng.
    MobclickAgent.onPause(activity);
    UMGameAgent.onPause(activity);
    if (activity instanceof UnityPlayerActivity) {
      App.mUnityPlayerDelegate.onPause();
    }
    DebugLogger.log("onActivityPaused ------------ %s", activity.getClass().getName());
  }

  @Override public void onActivityResumed(Activity activity) {
    MobclickAgent.onResume(activity);
    UMGameAgent.onResume(activity);
    if (activity instanceof UnityPlayerActivity) {
      App.mUnityPlayerDelegate.onResume();
    }
    DebugLogger.log("onActivityResumed ------------ %s", activity.getClass().getName());
  }
}
