package callbacks;

import transport.ConnectionHandle;
import wamp.client.WampApi;

/**
 * A live link to the remote app: the WAMP api that talks over it and the connection under it.
 */
public final class RemoteConnector {
    /**
     * Volatile, so a change made on one thread is seen by the others without locking. Starts true.
     */
    public volatile boolean isConnected;
    public final WampApi api;
    public final ConnectionHandle connection;

    public RemoteConnector(WampApi api, ConnectionHandle connection) {
        this.api = api;
        this.connection = connection;
        this.isConnected = true;
    }
}
