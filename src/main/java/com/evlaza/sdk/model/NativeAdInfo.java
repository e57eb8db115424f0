package com.evlaza.sdk.model;

/**
 * Native slot toggle from the game; position is the top margin as a fraction of the screen
 * height, or null to keep the layout's.
 */
public class NativeAdInfo {
  public int status;
  /**
   * A value of 0.5 gives a top margin of half the screen height.
   */
  public Float position;
  public String channel;
}
