/*
 * Client operations: subscribe to a topic, call a procedure, and shut down.
 */
package wamp.client;

import com.spotify.protocol.types.Item;

public interface WampApi {
    CallbackFuture subscribe(Class type, String topic);

    EmptyFuture request(Item message, String topic);

    void shutdown();
}
