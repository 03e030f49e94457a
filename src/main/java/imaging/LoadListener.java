package imaging;

/**
 * Told when loading failed.
 */
public interface LoadListener {
    /**
     * e carries the failure. This interface has no success callback.
     */
    void onError(Exception e);
}
