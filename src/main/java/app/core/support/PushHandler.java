package app.core.support;

import com.umeng.message.api.UPushRegisterCallback;

import debug.log.DebugLogger;

/**
 * Push registration result: logs the device token, or the failure.
 */
public final class PushHandler implements UPushRegisterCallback {

  @Override public void onSuccess(String deviceToken) {
    DebugLogger.log("push register success, device token: %s", deviceToken);
  }

  /**
   * Logged as a warning so that ReleaseTree, which keeps WARN and above, still records it.
   */
  @Override public void onFailure(String errCode, String errDesc) {
    DebugLogger.logWarning("push register failure: %s %s", errCode, errDesc);
  }
}
