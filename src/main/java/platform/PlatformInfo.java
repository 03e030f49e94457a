package platform;

/**
 * The Android API level this code runs on, or null where there is no Android (a plain JVM).
 */
public abstract class PlatformInfo {
    /**
     * Computed once when the class loads and never read again.
     */
    public static final Integer apiLevel = readApiLevel();

    // Read by reflection so that a plain JVM without android.os.Build gives null instead of failing.
    private static Integer readApiLevel() {
        try {
            Object level = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            // SDK_INT is a primitive int, so get returns it boxed as an Integer.
            return level instanceof Integer ? (Integer) level : null;
        } catch (Throwable t) {
            return null;
        }
    }
}
