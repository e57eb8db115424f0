/*
 * Writes a debug-level line under the caller's tag, only when AdManagerHolder's config has debug
 * turned on.
 */
package com.evlaza.log;

import android.util.Log;

import com.evlaza.pangle.AdManagerHolder;

public class TagLogger {

  public static void log(String tag, String message) {
    if (AdManagerHolder.getConfig().isDebug()) {
      Log.d(tag, message);
    }
  }

}
