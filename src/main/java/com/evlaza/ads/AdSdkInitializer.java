/*
 * Holds the process-wide secondary-SDK config and a Handler, and starts the Klevin SDK. init must
 * run before getConfig, postDelayed or removeCallbacks, since getConfig throws until then and the
 * handler is still null. The SDK init callbacks only log, so ad loading elsewhere does not wait
 * for onSuccess.
 */
package com.evlaza.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.klevin.KlevinConfig;
import com.tencent.klevin.KlevinManager;
import com.tencent.klevin.listener.InitializationListener;

/**
 * SDK init入口
 */
public class AdSdkInitializer {

  private static String logTag = "YkyAdManagerHolder";
  private static MediationConfig config;
  /**
   * Bound to the looper of the thread that called init, so delayed retries run on that thread.
   */
  private static Handler handler;

  public static MediationConfig getConfig() {
    if (config == null) {
      throw new RuntimeException("Please call TTAdManagerHolder.init first!");
    }

    return config;
  }

  /**
   * init sdk
   */
  public static void init(Context context, MediationConfig transferConfig) {
    config = transferConfig;
    handler = new Handler(Looper.myLooper());

    KlevinConfig klevinConfig = new KlevinConfig.Builder()
        //APPID
        .appId(transferConfig.getAppId())
        //开关日志
        .debugMode(transferConfig.isDebugMode())
        .build();

    KlevinManager.init(context, klevinConfig, new InitializationListener() {
      @Override
      public void onError(int err, String msg) {
        Log.i(logTag, "onError err:" + err + " msg:" + msg);
      }

      @Override
      public void onIdentifier(boolean isSupport, String oaid) {
        if (isSupport) {
          Log.i(logTag, "oaid=" + oaid);
        } else {
          Log.e(logTag, "not support oaid");
        }
      }

      @Override
      public void onSuccess() {
        Log.i(logTag, "onSuccess");
      }
    });
  }

  public static void removeCallbacks(Runnable task) {
    handler.removeCallbacks(task);
  }

  /**
   * The managers each pass one shared Runnable and remove it first, so at most one retry of each
   * kind is pending.
   */
  public static void postDelayed(Runnable task, long delay) {
    handler.postDelayed(task, delay);
  }

}
