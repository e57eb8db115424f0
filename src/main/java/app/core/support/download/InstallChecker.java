package app.core.support.download;

import android.content.Context;

public final class InstallChecker {

  /** Whether the file is an APK the package manager can read. */
  public static boolean isValidApk(Context context, String path) {
    // Returns null for a file that is missing, truncated or not an APK.
    return context.getPackageManager().getPackageArchiveInfo(path, 0) != null;
  }
}
