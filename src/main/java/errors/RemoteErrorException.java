package errors;

/**
 * An ERROR or ABORT from the remote app: the error uri and its details as JSON text.
 */
public class RemoteErrorException extends Exception {
    public final String reasonUri;

    /**
     * details becomes the exception message, and reasonUri is kept beside it.
     */
    public RemoteErrorException(String details, String reasonUri) {
        super(details);
        this.reasonUri = reasonUri;
    }
}
