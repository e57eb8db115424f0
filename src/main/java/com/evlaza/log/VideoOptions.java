/*
 * Supplies mediation video settings: a static table that names ad platforms by integer id, and a
 * factory that bundles per-network extras into a TTVideoOption.
 */
package com.evlaza.log;

import com.bytedance.msdk.api.BaiduExtraOptions;
import com.bytedance.msdk.api.GDTExtraOption;
import com.bytedance.msdk.api.TTVideoOption;

import java.util.HashMap;
import java.util.Map;

public class VideoOptions {

  /**
   * Filled once when the class loads; it is public and mutable, so any caller can change the
   * table.
   */
  public static Map<Integer, String> platformNames = new HashMap<>();

  static {
    platformNames.put(1, "csj");
    platformNames.put(2, "admob");
    platformNames.put(3, "ylh");
    platformNames.put(4, "bd");
    platformNames.put(5, "unity");
    platformNames.put(6, "sigmob");
    platformNames.put(7, "ks");
    platformNames.put(8, "mintegral");
  }

  /**
   * 不同的广告平台配置options
   */
  public static TTVideoOption createVideoOptions() {
    // 广点通广告参数
    GDTExtraOption gdtOption = new GDTExtraOption.Builder()
        .setGDTAutoPlayMuted(false)
        .setGDTDetailPageMuted(false)
        .setGDTEnableDetailPage(false)
        .setGDTEnableUserControl(false)
        .setGDTMaxVideoDuration(0)
        .setGDTMinVideoDuration(0)
        .setAutoPlayPolicy(1)
        .setDownAPPConfirmPolicy(0)
        .setBrowserType(0)
        .build();


    // 百度广告参数
    BaiduExtraOptions bdOptions = new BaiduExtraOptions.Builder()
        .setGDTExtraOption(2)
        .setCacheVideoOnlyWifi(true)
        .build();

    // Each call builds fresh GDT and Baidu extras and wraps them with sound unmuted and the AdMob
    // volume set to 1.
    return new TTVideoOption.Builder()
        //【可选】声音是否静音
        .setMuted(false)
        //【可选】用来设置admob应用内音量
        .setAdmobAppVolume(1f)
        //【可选】传递给广点通（优量汇）的广告参数
        .setGDTExtraOption(gdtOption)
        //【可选】传递给百青藤的广告参数
        .setBaiduExtraOption(bdOptions)
        .build();
  }

}
