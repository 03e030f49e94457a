package callbacks;

/**
 * Ties a connector to the callback that learns of its failure.
 */
public final class ConnectionCallback {
    public final RemoteConnector connector;
    public final FailureCallback failureCallback;

    public ConnectionCallback(RemoteConnector connector, FailureCallback failureCallback) {
        this.connector = connector;
        this.failureCallback = failureCallback;
    }
}
