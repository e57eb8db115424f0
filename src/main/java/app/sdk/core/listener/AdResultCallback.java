package app.sdk.core.listener;

/**
 * Result of one shown ad: true when it closed normally, false on a show error.
 */
public interface AdResultCallback {
  void onResult(boolean success);
}
