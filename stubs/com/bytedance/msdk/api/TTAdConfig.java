/** Stand-in for the Pangle/GroMore mediation SDK: the settings passed to initialize. */
package com.bytedance.msdk.api;

public class TTAdConfig {
  String appId;
  String appName;
  boolean adnTest;
  boolean debugLog;
  boolean panglePaid;
  boolean pangleTextureView;
  int pangleTitleBarTheme;
  boolean pangleShowNotify;
  boolean pangleShowPageWhenScreenLock;
  int[] pangleDirectDownloadNetworkTypes;
  boolean pangleClearTaskReset;

  public static class Builder {
    private final TTAdConfig config = new TTAdConfig();

    public Builder appId(String appId) {
      config.appId = appId;
      return this;
    }

    public Builder appName(String appName) {
      config.appName = appName;
      return this;
    }

    public Builder openAdnTest(boolean open) {
      config.adnTest = open;
      return this;
    }

    public Builder openDebugLog(boolean open) {
      config.debugLog = open;
      return this;
    }

    public Builder isPanglePaid(boolean paid) {
      config.panglePaid = paid;
      return this;
    }

    public Builder usePangleTextureView(boolean use) {
      config.pangleTextureView = use;
      return this;
    }

    public Builder setPangleTitleBarTheme(int theme) {
      config.pangleTitleBarTheme = theme;
      return this;
    }

    public Builder allowPangleShowNotify(boolean allow) {
      config.pangleShowNotify = allow;
      return this;
    }

    public Builder allowPangleShowPageWhenScreenLock(boolean allow) {
      config.pangleShowPageWhenScreenLock = allow;
      return this;
    }

    public Builder setPangleDirectDownloadNetworkType(int... networkTypes) {
      config.pangleDirectDownloadNetworkTypes = networkTypes;
      return this;
    }

    public Builder needPangleClearTaskReset() {
      config.pangleClearTaskReset = true;
      return this;
    }

    public TTAdConfig build() {
      return config;
    }
  }
}
