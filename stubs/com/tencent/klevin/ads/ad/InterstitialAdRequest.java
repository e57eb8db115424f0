/** Stand-in for the Yky SDK: an interstitial request for one pos id. */
package com.tencent.klevin.ads.ad;

public class InterstitialAdRequest {
  long posId;

  public static class Builder {
    private final InterstitialAdRequest request = new InterstitialAdRequest();

    public Builder setPosId(long posId) {
      request.posId = posId;
      return this;
    }

    public InterstitialAdRequest build() {
      return request;
    }
  }
}
