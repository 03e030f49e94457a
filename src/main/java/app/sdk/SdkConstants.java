package app.sdk;

/**
 * State of the RenmeVan ad SDK; null while it is not initialised, which it never is here.
 */
public abstract class SdkConstants {
    /**
     * Stays null until something assigns it. Check for null before unboxing, or a
     * NullPointerException follows.
     */
    public static Integer sdkState;
}
