package random;

import java.util.Random;

/**
 * Hands out a per-thread {@link Random} through a {@link RandomThreadLocal}.
 */
public final class ThreadLocalRandomSource extends RandomSource {
  public final RandomThreadLocal threadLocal = new RandomThreadLocal();

  @Override
  public final Random getRandom() {
    // Repeated calls on one thread return the same Random; other threads get their own.
    return threadLocal.get();
  }
}
