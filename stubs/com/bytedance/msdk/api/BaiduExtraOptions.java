/** Stand-in for the Pangle/GroMore mediation SDK: extra settings for another mediated network (recorded only). */
package com.bytedance.msdk.api;

public class BaiduExtraOptions {
  private int gdtExtraOption;
  private boolean cacheVideoOnlyWifi;

  public static class Builder {
    private final BaiduExtraOptions options = new BaiduExtraOptions();

    public Builder setGDTExtraOption(int value) {
      options.gdtExtraOption = value;
      return this;
    }

    public Builder setCacheVideoOnlyWifi(boolean onlyWifi) {
      options.cacheVideoOnlyWifi = onlyWifi;
      return this;
    }

    public BaiduExtraOptions build() {
      return options;
    }
  }
}
