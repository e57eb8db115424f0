// Stand-in for Umeng remote config's listener type (callback named by UMRemoteConfig.setOnNewConfigfecthed).
package com.umeng.cconfig.listener;

public interface OnConfigStatusChangedListener {
  void onFetchComplete();

  void onActiveComplete();
}
