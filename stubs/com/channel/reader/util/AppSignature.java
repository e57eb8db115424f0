// Replacement for the channel reader library: reads the channel name the installed APK carries
// in its zip entry META-INF/channel.
package com.channel.reader.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class AppSignature {
  private AppSignature() {
  }

  /** The APK's channel name (trimmed), or fallback when there is none or it cannot be read. */
  public static String getChannel(Context context, String fallback) {
    try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
      ZipEntry entry = apk.getEntry("META-INF/channel");
      if (entry == null) return fallback;
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      try (InputStream in = apk.getInputStream(entry)) {
        byte[] buffer = new byte[1024];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
      }
      String channel = new String(out.toByteArray(), StandardCharsets.UTF_8).trim();
      return channel.isEmpty() ? fallback : channel;
    } catch (Exception e) {
      return fallback;
    }
  }
}
