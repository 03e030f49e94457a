package network;

/**
 * Outcome of one HTTP request: the status code, and either the body of a 2xx response or the
 * error.
 */
public final class ResultHolder {
    public int code;
    /**
     * Only one of body and error is expected to be set.
     */
    public String body;
    public Exception error;
}
