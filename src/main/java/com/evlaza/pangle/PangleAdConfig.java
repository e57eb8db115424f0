/*
 * Configuration holder for the Pangle mediation, filled only through the nested builder; any field
 * left unset stays null or false. Orientation and the ADN test switch are fixed by their getters.
 */
package com.evlaza.pangle;

/**
 * Settings of the Pangle mediation: app, debug flags and one unit id per ad type.
 */
public final class PangleAdConfig {

  /**
   * Unit ids are stored under the SDK's code-id field names; the builder methods use unit-id
   * names, e.g. setMrecUnitId fills secondaryBannerUnitId.
   */
  private String appId;
  private String appName;
  /**
   * Set by setDebugMode, separate from debugLogEnabled, which setLogEnabled sets.
   */
  private boolean debug;
  private boolean debugLogEnabled;
  private String rewardCodeId;
  private String interstitialUnitId;
  private String bannerUnitId;
  private String secondaryBannerUnitId;
  private String splashCodeId;
  private String nativeUnitId;

  public String getAppId() {
    return appId;
  }

  public String getAppName() {
    return appName;
  }

  public boolean isDebug() {
    return debug;
  }

  public boolean isDebugLogEnabled() {
    return debugLogEnabled;
  }

  /** No setter: the ADN test tool stays off. */
  public boolean isAdnTestEnabled() {
    return false;
  }

  public String getRewardCodeId() {
    return rewardCodeId;
  }

  public String getInterstitialUnitId() {
    return interstitialUnitId;
  }

  public String getBannerUnitId() {
    return bannerUnitId;
  }

  public String getSecondaryBannerUnitId() {
    return secondaryBannerUnitId;
  }

  public String getSplashCodeId() {
    return splashCodeId;
  }

  public String getNativeUnitId() {
    return nativeUnitId;
  }

  /** No setter: ads are requested for the vertical orientation (1). */
  public int getOrientation() {
    return 1;
  }

  /**
   * Each builder wraps a single config instance that all setters write into.
   */
  public static class PangleAdConfigBuilder {
    private final PangleAdConfig config = new PangleAdConfig();

    public PangleAdConfigBuilder setAppId(String appId) {
      config.appId = appId;
      return this;
    }

    public PangleAdConfigBuilder setAppName(String appName) {
      config.appName = appName;
      return this;
    }

    public PangleAdConfigBuilder setDebugMode(boolean debug) {
      config.debug = debug;
      return this;
    }

    public PangleAdConfigBuilder setLogEnabled(boolean enabled) {
      config.debugLogEnabled = enabled;
      return this;
    }

    public PangleAdConfigBuilder setRewardUnitId(String unitId) {
      config.rewardCodeId = unitId;
      return this;
    }

    public PangleAdConfigBuilder setInterstitialUnitId(String unitId) {
      config.interstitialUnitId = unitId;
      return this;
    }

    public PangleAdConfigBuilder setBannerUnitId(String unitId) {
      config.bannerUnitId = unitId;
      return this;
    }

    public PangleAdConfigBuilder setMrecUnitId(String unitId) {
      config.secondaryBannerUnitId = unitId;
      return this;
    }

    public PangleAdConfigBuilder setSplashUnitId(String unitId) {
      config.splashCodeId = unitId;
      return this;
    }

    public PangleAdConfigBuilder setNativeUnitId(String unitId) {
      config.nativeUnitId = unitId;
      return this;
    }

    /**
     * Returns that same instance rather than a copy, so any setter called on the builder
     * afterwards still changes the config already returned.
     */
    public PangleAdConfig build() {
      return config;
    }
  }
}
