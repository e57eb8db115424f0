/** Stand-in for the Yky SDK: a rewarded ad request for one pos id. */
package com.tencent.klevin.ads.ad;

public class RewardAdRequest {
  long posId;

  public static class Builder {
    private final RewardAdRequest request = new RewardAdRequest();

    public Builder setPosId(long posId) {
      request.posId = posId;
      return this;
    }

    public RewardAdRequest build() {
      return request;
    }
  }
}
