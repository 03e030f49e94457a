package callbacks;

/**
 * Told when a remote call or the connection fails.
 */
public interface FailureCallback {
    void onFailure(Throwable throwable);
}
