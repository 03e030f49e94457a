package random;

import platform.PlatformInfo;
import platformrandom.PlatformRandomSource;

/**
 * Provides shared random source instances.
 */
public abstract class RandomSources {
  /**
   * An instance that is {@link java.io.Serializable}.
   */
  public static final SerializableRandomSource serializableInstance = new SerializableRandomSource();

  /**
   * A {@link RandomSource} chosen by the platform API level.
   */
  public static final RandomSource instance;

  static {
    // Read once at class load, so instance stays fixed afterwards. Null is tested before the
    // comparison, which would otherwise fail on unboxing.
    final Integer apiLevel = PlatformInfo.apiLevel;
    // Unknown or newer API levels use the platform source; older ones fall back to a per-thread Random.
    instance = apiLevel == null || apiLevel >= 34 ? new PlatformRandomSource() : new ThreadLocalRandomSource();
  }
}
