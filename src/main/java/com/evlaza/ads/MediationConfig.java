/*
 * Carries the secondary SDK's settings and is built only through Builder. The app id and debug
 * flag go to the SDK at init, and the two AdUnit lists are the units the managers try, highest
 * ecpm first.
 */
package com.evlaza.ads;

import com.evlaza.ads.model.AdUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * mediation injection方式
 */
public final class MediationConfig {

  private final String appId;
  private final boolean debugMode;
  private List<AdUnit> rewardUnits = new ArrayList<>();
  private List<AdUnit> interstitialUnits = new ArrayList<>();

  private MediationConfig(Builder builder) {
    this.appId = builder.appId;
    // The lists are shared by reference with the Builder and the caller, and the managers sort
    // them in place, so the caller's own list gets reordered.
    this.rewardUnits = builder.rewardUnits;
    this.interstitialUnits = builder.interstitialUnits;
    this.debugMode = builder.debugMode;
  }

  public String getAppId() {
    return appId;
  }

  public List<AdUnit> getRewardUnits() {
    return rewardUnits;
  }

  public List<AdUnit> getInterstitialUnits() {
    return interstitialUnits;
  }

  public boolean isDebugMode() {
    return debugMode;
  }

  public static class Builder {
    private String appId;
    private List<AdUnit> rewardUnits = new ArrayList<>();
    private List<AdUnit> interstitialUnits = new ArrayList<>();
    private boolean debugMode;

    public Builder setAppId(String appId) {
      this.appId = appId;
      return this;
    }

    /**
     * An unset list stays empty, and then the matching manager loads nothing; the managers call
     * size() on the list, so it must not be null.
     */
    public Builder setRewardUnits(List<AdUnit> rewardUnits) {
      this.rewardUnits = rewardUnits;
      return this;
    }

    public Builder setInterstitialUnits(List<AdUnit> interstitialUnits) {
      this.interstitialUnits = interstitialUnits;
      return this;
    }

    public Builder setDebugMode(boolean debugMode) {
      this.debugMode = debugMode;
      return this;
    }

    public MediationConfig build() {
      return new MediationConfig(this);
    }
  }
}
