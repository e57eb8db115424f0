package com.evlaza.callback;

/**
 * No-op base for ad callbacks, so subclasses override only the events they handle.
 */
public class AdEventAdapter {
    public void onAdError(String message) {
    }

    public void onAdShown(String adUnitId, String adapter) {
    }

    public void onAdClosed() {
    }

    public void onAdClicked(String adUnitId, String adapter) {
    }
}
