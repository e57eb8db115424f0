// Replacement for the date-time library's (hidden name) time-zone type, backed by java.time.ZoneId.
package org.b.a;

import java.time.ZoneId;

public final class q {
  final ZoneId zone;

  private q(ZoneId zone) {
    this.zone = zone;
  }

  /** The default time zone. */
  public static q a() {
    return new q(ZoneId.systemDefault());
  }
}
