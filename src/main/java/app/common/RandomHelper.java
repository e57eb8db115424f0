package app.common;

import java.util.Random;

public final class RandomHelper {

  private static final Random random = new Random();

  /** A random index below size. */
  public static int nextIndex(int size) {
    // Returns 0 to size - 1; a size of zero or less throws IllegalArgumentException.
    return random.nextInt(size);
  }
}
