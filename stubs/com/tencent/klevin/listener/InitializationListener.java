/** Stand-in for the Yky SDK: result of init. */
package com.tencent.klevin.listener;

public interface InitializationListener {
  void onError(int code, String message);

  void onIdentifier(boolean supported, String oaid);

  void onSuccess();
}
