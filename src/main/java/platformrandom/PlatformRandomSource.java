package platformrandom;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import random.RandomSource;

/**
 * Draws from the platform's {@link ThreadLocalRandom}, which is already one per thread.
 */
public final class PlatformRandomSource extends RandomSource {
    @Override
    public final Random getRandom() {
        // Use the result only on the calling thread; each thread gets its own.
        return ThreadLocalRandom.current();
    }
}
