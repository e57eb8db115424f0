package com.evlaza.sdk;

import android.content.Context;

/** The manifest's App on a later launch: privacy was accepted on an earlier run. */
public class LaterLaunchApp extends App {
  @Override public void onCreate() {
    // The flag is written before super.onCreate so App reads privacy as already accepted.
    getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
        .putBoolean("compliance_check", true).commit();
    super.onCreate();
  }
}
