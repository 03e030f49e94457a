package transport;

/**
 * The channel to the remote app.
 */
public interface ConnectionHandle {
    /**
     * Ends the channel. In MessengerTransport a second call only repeats the same assignments.
     */
    void disconnect();
}
