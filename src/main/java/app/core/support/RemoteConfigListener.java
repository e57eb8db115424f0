/*
 * Remote config listener that activates each completed fetch right away, so new values take effect
 * without waiting for the next launch.
 */
package app.core.support;

import com.umeng.cconfig.UMRemoteConfig;
import com.umeng.cconfig.listener.OnConfigStatusChangedListener;

import debug.log.DebugLogger;

/**
 * Activates newly fetched remote config, so getConfigValue serves it.
 */
public final class RemoteConfigListener implements OnConfigStatusChangedListener {

  @Override public void onFetchComplete() {
    DebugLogger.log("remote config fetched, activating");
    // Without this activation the fetched values stay pending; activation in turn triggers
    // onActiveComplete.
    UMRemoteConfig.getInstance().activeFetchConfig();
  }

  @Override public void onActiveComplete() {
    DebugLogger.log("remote config activated");
  }
}
