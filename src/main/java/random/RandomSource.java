package random;

import java.util.Random;

/**
 * Source backed by a {@link Random}.
 */
public abstract class RandomSource extends RandomSources {
  /**
   * Returns the generator to draw from; ThreadLocalRandomSource gives each calling thread its own.
   */
  public abstract Random getRandom();
}
