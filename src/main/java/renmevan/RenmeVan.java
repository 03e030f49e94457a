package renmevan;

/**
 * State of the RenmeVan ad SDK. It is never initialised here, so no ad is served through it.
 */
public abstract class RenmeVan {
    /**
     * Configuration value the SDK receives on initialisation; null while it is not initialised.
     */
    public static Integer configValue;

    public static boolean isInitialized() {
        // Fixed to false, so callers always take the not-initialised path.
        return false;
    }
}
