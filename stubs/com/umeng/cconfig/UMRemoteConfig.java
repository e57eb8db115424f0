// Stand-in for Umeng remote config: no server is reachable, so it serves the XML defaults and
// whatever a caller hands in through onFetched once activeFetchConfig has activated it (tag "Umeng").
package com.umeng.cconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.umeng.cconfig.listener.OnConfigStatusChangedListener;
import com.umeng.commonsdk.UMConfigure;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class UMRemoteConfig {
  public static UMRemoteConfig instance;

  private int defaultsResId;
  private Map<String, String> defaults;
  private final Map<String, String> fetched = new HashMap<>();
  private final Map<String, String> active = new HashMap<>();
  private RemoteConfigSettings settings;
  private OnConfigStatusChangedListener listener;

  public static synchronized UMRemoteConfig getInstance() {
    if (instance == null) instance = new UMRemoteConfig();
    return instance;
  }

  public synchronized void setDefaults(int xmlResId) {
    Log.d("Umeng", "setDefaults(" + xmlResId + ")");
    defaultsResId = xmlResId;
    defaults = null;
  }

  /**
   * The settings are kept and logged but never read, so whatever the auto-update flag says,
   * fetched values are served only after activeFetchConfig.
   */
  public synchronized void setConfigSettings(RemoteConfigSettings settings) {
    Log.d("Umeng", "setConfigSettings(" + settings + ")");
    this.settings = settings;
  }

  public synchronized void setOnNewConfigfecthed(OnConfigStatusChangedListener listener) {
    this.listener = listener;
  }

  public synchronized String getConfigValue(String key) {
    if (active.containsKey(key)) return active.get(key);
    return defaults().get(key);
  }

  /** Test entry: values "fetched" from the server, kept until activeFetchConfig serves them. */
  public void onFetched(Map<String, String> values) {
    OnConfigStatusChangedListener l;
    synchronized (this) {
      Log.d("Umeng", "onFetched(" + values + ")");
      fetched.clear();
      if (values != null) fetched.putAll(values);
      l = listener;
    }
    if (l != null) l.onFetchComplete();
  }

  public void activeFetchConfig() {
    OnConfigStatusChangedListener l;
    synchronized (this) {
      Log.d("Umeng", "activeFetchConfig()");
      active.clear();
      active.putAll(fetched);
      l = listener;
    }
    if (l != null) l.onActiveComplete();
  }

  // Read on first need: setDefaults runs before UMConfigure.init hands over the Context.
  private Map<String, String> defaults() {
    if (defaults != null) return defaults;
    Context context = UMConfigure.appContext;
    if (defaultsResId == 0 || context == null) return new HashMap<>();
    Map<String, String> read = new HashMap<>();
    try (XmlResourceParser parser = context.getResources().getXml(defaultsResId)) {
      String key = null, value = null;
      for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
        if (event == XmlPullParser.START_TAG) {
          if ("entry".equals(parser.getName())) {
            key = null;
            value = null;
          } else if ("key".equals(parser.getName())) {
            key = parser.nextText().trim();
          } else if ("value".equals(parser.getName())) {
            value = parser.nextText();
          }
        } else if (event == XmlPullParser.END_TAG && "entry".equals(parser.getName()) && key != null && value != null) {
          read.put(key, value);
        }
      }
    } catch (Exception e) {
      Log.w("Umeng", "setDefaults(" + defaultsResId + ") unreadable", e);
    }
    return defaults = read;
  }
}
