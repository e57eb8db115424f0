// Stand-in for Umeng remote config settings: holds the auto-update flag it was built with.
package com.umeng.cconfig;

public class RemoteConfigSettings {
  private final boolean autoUpdateModeEnabled;

  private RemoteConfigSettings(boolean autoUpdateModeEnabled) {
    this.autoUpdateModeEnabled = autoUpdateModeEnabled;
  }

  @Override public String toString() {
    return "RemoteConfigSettings{autoUpdateModeEnabled=" + autoUpdateModeEnabled + "}";
  }

  public static class Builder {
    private boolean autoUpdateModeEnabled;

    public Builder setAutoUpdateModeEnabled(boolean enabled) {
      autoUpdateModeEnabled = enabled;
      return this;
    }

    public RemoteConfigSettings build() {
      return new RemoteConfigSettings(autoUpdateModeEnabled);
    }
  }
}
