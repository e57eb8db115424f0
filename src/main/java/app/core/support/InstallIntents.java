/*
 * Helpers for cross-install: checking whether a package is installed and building the system
 * installer intent for a downloaded APK.
 */
package app.core.support;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.FileProvider;

import java.io.File;

public final class InstallIntents {

  /**
   * getPackageInfo throws NameNotFoundException when the package is unknown, and the catch turns
   * that into false.
   */
  public static boolean isAppInstalled(Context context, String packageName) {
    try {
      context.getPackageManager().getPackageInfo(packageName, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  /** Installs the APK through the app's FileProvider with the given authority. */
  public static Intent getInstallIntent(Context context, File apk, String authority) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    // getUriForFile throws IllegalArgumentException unless the authority matches a declared
    // FileProvider and the file lies under one of its configured paths.
    intent.setDataAndType(FileProvider.getUriForFile(context, authority, apk),
        "application/vnd.android.package-archive");
    // The read grant lets the installer open the content URI; NEW_TASK lets a non-Activity context
    // start the intent.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    return intent;
  }
}
