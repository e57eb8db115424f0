package com.evlaza.sdk.model;

/**
 * A rewarded video or interstitial request from the game, and the 1/0 result sent back to it.
 */
public class ShowVideo {
  public String channel;
  /**
   * The game is sent "status": 0 when no ad was ready to show.
   */
  public int status;

  public ShowVideo(String channel, int status) {
    this.channel = channel;
    this.status = status;
  }
}
