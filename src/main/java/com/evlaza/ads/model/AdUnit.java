/*
 * Pairs an ad position id with its ecpm, and its natural order puts higher ecpm first: a 50 unit
 * compared with an 80 unit gives 80 - 50 = 30, so 50 sorts after.
 */
package com.evlaza.ads.model;

/**
 * 封装的AdUnit
 */
public class AdUnit implements Comparable<AdUnit> {

  private Long posId;
  private Integer ecpm;

  public AdUnit(Long posId, Integer ecpm) {
    this.posId = posId;
    this.ecpm = ecpm;
  }

  public int compareEcpm(AdUnit arg) {
    return arg.ecpm - this.ecpm;
  }

  public Long getPosId() {
    return posId;
  }

  public Integer getEcpm() {
    return ecpm;
  }

  @Override
  public int compareTo(AdUnit another) {
    return compareEcpm(another);
  }
}
