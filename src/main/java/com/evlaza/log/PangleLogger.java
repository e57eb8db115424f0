/*
 * Writes msg at debug level under a fixed tag, only when AdManagerHolder's config has debug turned
 * on.
 */
package com.evlaza.log;

import android.util.Log;

import com.evlaza.pangle.AdManagerHolder;

public final class PangleLogger {

  public static void log(String msg) {
    if (AdManagerHolder.getConfig().isDebug()) {
      Log.d("PangleMediation", msg);
    }
  }

}
