package com.evlaza.sdk.model;

/**
 * One app of the stored cross-install list (pref_cross_install_app).
 */
public class CrossInstallApp {
  /**
   * The card is skipped when an app with this package is already installed.
   */
  public String androidPackageId;
  public String clickUrl;
  public String impUrl;
  public Mrec mrec;

  public static class Mrec {
    public String name;
    public String imageUrl;
    public String iconUrl;
    public String buttonText;
    public String desc;
  }
}
