// Replacement for the date-time library's (hidden name) duration type, backed by java.time.Duration.
// a(long) takes the span in DAYS.
package org.b.a;

import java.time.Duration;

public final class d_2 {
  private final Duration duration;

  private d_2(Duration duration) {
    this.duration = duration;
  }

  /** A span of the given number of days. */
  public static d_2 a(long days) {
    return new d_2(Duration.ofDays(days));
  }

  /** Its length in milliseconds. */
  public long a() {
    return duration.toMillis();
  }
}
