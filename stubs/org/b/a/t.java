// Replacement for the date-time library's (hidden name) zoned date-time type, backed by java.time.ZonedDateTime.
package org.b.a;

import java.time.ZonedDateTime;

public final class t {
  private final ZonedDateTime dateTime;

  private t(ZonedDateTime dateTime) {
    this.dateTime = dateTime;
  }

  /** The date-time of an instant in a zone. */
  public static t a(e_2 instant, q zone) {
    return new t(ZonedDateTime.ofInstant(instant.instant, zone.zone));
  }

  /** Now in a zone. */
  public static t a(q zone) {
    return new t(ZonedDateTime.now(zone.zone));
  }

  /** Whether this is after the other. */
  public boolean b(t other) {
    return dateTime.isAfter(other.dateTime);
  }

  /** Its epoch milliseconds. */
  public long j() {
    return dateTime.toInstant().toEpochMilli();
  }
}
