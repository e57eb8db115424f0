/** Stand-in for the Yky SDK: the settings passed to init. */
package com.tencent.klevin;

public class KlevinConfig {
  String appId;
  boolean debugMode;

  public static class Builder {
    private final KlevinConfig config = new KlevinConfig();

    public Builder appId(String appId) {
      config.appId = appId;
      return this;
    }

    public Builder debugMode(boolean debugMode) {
      config.debugMode = debugMode;
      return this;
    }

    public KlevinConfig build() {
      return config;
    }
  }
}
