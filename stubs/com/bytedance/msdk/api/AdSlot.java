/** Stand-in for the Pangle/GroMore mediation SDK: the parameters of one ad request. */
package com.bytedance.msdk.api;

public class AdSlot {
  private int adStyleType;
  private int bannerSize;
  private TTVideoOption videoOption;
  private String userId;
  private int orientation;
  private int imageAdWidth;
  private int imageAdHeight;
  private int adCount;

  public int getImageAdWidth() {
    return imageAdWidth;
  }

  public int getImageAdHeight() {
    return imageAdHeight;
  }

  public int getBannerSize() {
    return bannerSize;
  }

  public int getAdCount() {
    return adCount;
  }

  public static class Builder {
    private final AdSlot slot = new AdSlot();

    public Builder setAdStyleType(int adStyleType) {
      slot.adStyleType = adStyleType;
      return this;
    }

    public Builder setBannerSize(int bannerSize) {
      slot.bannerSize = bannerSize;
      return this;
    }

    public Builder setTTVideoOption(TTVideoOption videoOption) {
      slot.videoOption = videoOption;
      return this;
    }

    public Builder setUserID(String userId) {
      slot.userId = userId;
      return this;
    }

    public Builder setOrientation(int orientation) {
      slot.orientation = orientation;
      return this;
    }

    public Builder setImageAdSize(int width, int height) {
      slot.imageAdWidth = width;
      slot.imageAdHeight = height;
      return this;
    }

    public Builder setAdCount(int adCount) {
      slot.adCount = adCount;
      return this;
    }

    public AdSlot build() {
      return slot;
    }
  }
}
