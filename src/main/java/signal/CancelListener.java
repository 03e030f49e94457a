package signal;

/**
 * Told when an operation is cancelled.
 */
public interface CancelListener {
    /**
     * Called on cancellation; nothing is passed about the cause.
     */
    void b();
}
