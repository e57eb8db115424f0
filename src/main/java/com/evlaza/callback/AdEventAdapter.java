package com.evlaza.callback;

/**
 * All methods are empty so callers override only the events they need.
 */
public class AdEventAdapter {
    public void onEvent(String tag) {
    }

    public void onEventWithValue(String tag, String valueTag) {
    }

    public void onAdClosed() {
    }

    public void onClick(String tag, String valueTag) {
    }
}
