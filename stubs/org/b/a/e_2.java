// Replacement for the date-time library's (hidden name) instant type, backed by java.time.Instant.
package org.b.a;

import java.time.Instant;

public final class e_2 {
  final Instant instant;

  private e_2(Instant instant) {
    this.instant = instant;
  }

  /** The instant at the given epoch milliseconds. */
  public static e_2 a(long epochMillis) {
    return new e_2(Instant.ofEpochMilli(epochMillis));
  }

  /** Now. */
  public static e_2 a() {
    return new e_2(Instant.now());
  }

  /** Its epoch milliseconds. */
  public long b() {
    return instant.toEpochMilli();
  }
}
