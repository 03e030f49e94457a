/*
 * Registered in MessageDispatcher's listener set and points back to its WampClient.
 */
package wamp.client;

public final class SessionRef {
    public final WampClient client;

    public SessionRef(WampClient client) {
        this.client = client;
    }


}
