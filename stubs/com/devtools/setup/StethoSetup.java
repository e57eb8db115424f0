// Stand-in for the Stetho debug-bridge setup (Stetho is not served): only logged (tag "Stetho").
package com.devtools.setup;

import android.app.Application;
import android.util.Log;

public class StethoSetup {
  public static void init(Application application) {
    Log.d("Stetho", "init()");
  }
}
