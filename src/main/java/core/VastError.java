package core;

/**
 * A VAST response could not be loaded or parsed.
 */
public class VastError extends Exception {
    /**
     * Only the message is kept; no cause is attached to this exception.
     */
    public VastError(String message) {
        super(message);
    }
}
