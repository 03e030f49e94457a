package random;

import java.util.Random;

/**
 * Creates a new {@link Random} for each thread.
 */
public final class RandomThreadLocal extends ThreadLocal<Random> {
  @Override
  public final Random initialValue() {
    return new Random();
  }
}
