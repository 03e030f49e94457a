package connection;

import exception.SendException;

/**
 * The remote app is not connected, so nothing can be sent to it.
 */
public class NotConnectedException extends SendException {
    public NotConnectedException() {
        // The message is fixed, so every instance carries the same text.
        super("Not connected to the Spotify app");
    }
}
