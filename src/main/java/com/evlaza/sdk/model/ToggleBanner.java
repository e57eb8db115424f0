package com.evlaza.sdk.model;

/**
 * Banner or MREC toggle from the game: status 1 shows, anything else hides.
 */
public class ToggleBanner {
  public int status;
  /**
   * A hide request may leave this out, as in {"status":0}.
   */
  public String channel;
}
