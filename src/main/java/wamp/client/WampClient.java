/*
 * WAMP client that sends SUBSCRIBE, CALL and GOODBYE through the outbound session and records
 * pending work in the other session's maps, so MessageDispatcher can match replies. Each request
 * takes the next number from the shared counter as its id and registers its record before sending,
 * so a fast reply still finds it. A SendException fails the returned future at once.
 */
package wamp.client;

import callbacks.ConnectionCallback;
import com.spotify.protocol.types.Empty;
import com.spotify.protocol.types.Item;
import com.spotify.protocol.types.Message;
import defaults.MessageDefaults;
import errors.RemoteErrorException;
import ids.RequestId;
import json.JsonValue;
import json.SerializationException;
import exception.SendException;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class WampClient implements WampApi {

    /**
     * Key that MessageDispatcher uses to find the pending request for WELCOME and ABORT.
     */
    public volatile RequestId sessionId;

    public final WampSession outbound;
    public final WampSession session;

    public ConnectionCallback connectionCallback;

    /**
     * If the details cannot be serialised, the serialisation message replaces the JSON in the
     * error.
     */
    public static RemoteErrorException buildError(WampClient client, JsonValue details, String errorUri) {
        String errorDetails;
        try {
            errorDetails = details.toJson();
        } catch (SerializationException e) {
            errorDetails = String.format("Could not parse error details: %s", e.getMessage());
        }
        return new RemoteErrorException(errorDetails, errorUri);
    }

    public WampClient(WampSession outbound, WampSession session) {
        // outbound must be built with the connection constructor so its dispatcher is a
        // MessageDispatcher. session must be built with the no-argument constructor so its counter
        // and maps exist.
        SessionRef ref = new SessionRef(this);
        this.outbound = outbound;
        this.session = session;
        ((MessageDispatcher) outbound.dispatcher).listeners.add(ref);
    }

    @Override
    public final CallbackFuture subscribe(Class type, String topic) {
        // Example: with the counter at 5, this subscription gets id 5 and the counter moves to 6.
        int requestNumber = ((AtomicInteger) this.session.requestCounter).getAndIncrement();
        RequestId requestId = new RequestId(requestNumber);

        CallbackFuture callbackFuture = new CallbackFuture();
        Subscription subscription = new Subscription(requestId, callbackFuture, type);

        ((Map) this.session.transport).put(requestId, subscription);

        // Sends the array [32, id, null options, topic].
        try {
            // WAMP SUBSCRIBE
            this.outbound.send(new Object[] {32, requestNumber, null, topic});
        } catch (SendException exception) {
            callbackFuture.fail(exception);
        }

        return callbackFuture;
    }

    @Override
    public final EmptyFuture request(Item param, String procedureId) {
        int requestNumber = ((AtomicInteger) this.session.requestCounter).getAndIncrement();
        RequestId requestId = new RequestId(requestNumber);

        EmptyFuture emptyFuture = new EmptyFuture();
        PendingRequest pendingRequest = new PendingRequest(requestId, emptyFuture, Empty.class);

        ((Map) this.session.codec).put(requestId, pendingRequest);

        // Sends the array [48, id, call options, procedure, null positional arguments, param as
        // keyword arguments].
        try {
            // WAMP CALL
            this.outbound.send(new Object[] {48, requestNumber, MessageDefaults.CALL_OPTIONS, procedureId, null, param});
        } catch (SendException exception) {
            emptyFuture.fail(exception);
        }

        return emptyFuture;
    }

    @Override
    public final void shutdown() {
        // Sends GOODBYE with a client shutdown reason; a SendException is discarded, so shutdown
        // reports nothing.
        try {
            Message message = new Message("The client is shutting down");
            // WAMP GOODBYE
            this.outbound.send(new Object[] {6, message, "wamp.client_request.system_shutdown"});
        } catch (SendException exception) {/*ignore*/}
    }
}
