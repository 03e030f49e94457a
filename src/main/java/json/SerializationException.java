package json;

/**
 * A JSON value could not be written or read.
 */
public class SerializationException extends Exception {
    public SerializationException(String message) {
        super(message);
    }

    /**
     * Keeps the lower-level failure as the cause; the message becomes cause.toString().
     */
    public SerializationException(Throwable cause) {
        super(cause);
    }
}
