/** Stand-in for the Pangle/GroMore mediation SDK: video settings of a request. */
package com.bytedance.msdk.api;

/**
 * Nothing reads these settings, so unlike the SDK, muting and volume change no playback.
 */
public class TTVideoOption {
  private boolean muted;
  private float admobAppVolume;
  private GDTExtraOption gdtExtraOption;
  private BaiduExtraOptions baiduExtraOption;

  public static class Builder {
    private final TTVideoOption option = new TTVideoOption();

    public Builder setMuted(boolean muted) {
      option.muted = muted;
      return this;
    }

    public Builder setAdmobAppVolume(float volume) {
      option.admobAppVolume = volume;
      return this;
    }

    public Builder setGDTExtraOption(GDTExtraOption gdtExtraOption) {
      option.gdtExtraOption = gdtExtraOption;
      return this;
    }

    public Builder setBaiduExtraOption(BaiduExtraOptions baiduExtraOption) {
      option.baiduExtraOption = baiduExtraOption;
      return this;
    }

    public TTVideoOption build() {
      return option;
    }
  }
}
