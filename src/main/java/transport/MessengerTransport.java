package transport;

import android.os.Messenger;

import wamp.client.WampSession;

/**
 * Messenger channel to the remote app's service. state is 1 before a connection and 4 after it
 * ended; both reject sending.
 */
public final class MessengerTransport implements ConnectionHandle {
    public volatile int state = 1;
    public volatile Messenger outgoingMessenger;
    public WampSession session;

    @Override
    public final void disconnect() {
        // State 4 is written before the messenger is dropped, so a sender that sees no messenger
        // also sees the ended state.
        state = 4;
        outgoingMessenger = null;
    }
}
