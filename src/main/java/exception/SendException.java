/*
 * Checked exception with an optional message and cause; one constructor accepts only a
 * SerializationException as the cause.
 */
package exception;

import json.SerializationException;

public class SendException extends Exception {

    public SendException() {

    }

    public SendException(String message) {
        super(message);
    }

    public SendException(SerializationException cause) {
        super(cause);
    }

    public SendException(String message, Throwable cause) {
        super(message, cause);
    }
}
