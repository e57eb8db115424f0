/** Stand-in for the Pangle/GroMore mediation SDK: told once the mediation config is loaded. */
package com.bytedance.msdk.api;

public interface TTSettingConfigCallback {
  void configLoad();
}
