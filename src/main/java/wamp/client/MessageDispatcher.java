/*
 * Routes each incoming WAMP message to every registered client, choosing the branch by the type
 * code in the message's first element. Each listener is a SessionRef whose client session holds
 * three maps. codec maps request ids to pending requests, transport maps request ids to
 * Subscription records, and dispatcher maps broker subscription ids back to request ids. Replies
 * complete or fail the matching future. WELCOME, ABORT, RESULT and CALL or SUBSCRIBE errors remove
 * the one-shot entry first, while EVENT keeps its subscription so it can fire repeatedly.
 */
package wamp.client;

import app.callback.CallbackDispatcher;
import callbacks.ConnectionCallback;
import callbacks.RemoteConnector;
import connection.NotConnectedException;
import errors.RemoteErrorException;
import hooks.SubscriptionHooks;
import ids.RequestId;
import ids.SubscriptionId;
import json.ReadableMessage;
import json.JsonValue;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class MessageDispatcher {
    /**
     * A set backed by ConcurrentHashMap, so WampClient constructors can add SessionRefs while
     * dispatch iterates, without a ConcurrentModificationException.
     */
    public final Set listeners = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public final void dispatch(CallbackDispatcher callbackDispatcher) {
        // Element 0 is the WAMP type code, and each case reads the remaining elements by position.
        switch (((ReadableMessage) callbackDispatcher.target).getIntAt(0)) {
            // WELCOME completes the request pending under the client's sessionId, converting
            // element 2 to that request's response type.
            case 2: { // WELCOME
                for (SessionRef ref : (Set<SessionRef>) listeners) {
                    callbackDispatcher.getIntValue(1);
                    JsonValue jsonValue = callbackDispatcher.getObjectValue(2);
                    WampClient client = ref.client;
                    WampSession session = client.session;
                    RequestId requestId = client.sessionId;
                    PendingRequest pending = (PendingRequest) ((Map) session.codec).get(requestId);
                    // Null when nothing is pending under sessionId, for example after an earlier
                    // WELCOME or ABORT already removed it.
                    if (pending != null) {
                        WampClient owner = ref.client;
                        WampSession ownerSession = owner.session;
                        RequestId ownerSessionId = owner.sessionId;
                        ((Map) ownerSession.codec).remove(ownerSessionId);
                        ResultFuture future = pending.pendingFuture;
                        try {
                            // A conversion error fails this future instead of escaping the loop,
                            // so the remaining listeners still receive the message.
                            Object object = jsonValue.getAs(pending.responseType);
                            // Kind 1 marks success; CallbackFuture and getThrowable treat kind 0
                            // as failure.
                            future.complete(new ResultValue(object, 1));
                        } catch (Exception e) {
                            future.fail(e);
                        }
                    }
                }
                break;
            }
            // ABORT fails the request pending under sessionId with an error built from the details
            // (element 1) and the reason URI (element 2).
            case 3: { // ABORT
                for (SessionRef ref : (Set<SessionRef>) listeners) {
                    JsonValue details = callbackDispatcher.getObjectValue(1);
                    String reason = ((ReadableMessage) callbackDispatcher.target).getStringAt(2);
                    WampClient client = ref.client;
                    WampSession session = client.session;
                    RequestId requestId = client.sessionId;
                    PendingRequest pending = (PendingRequest) ((Map) session.codec).get(requestId);
                    if (pending != null) {
                        WampClient owner = ref.client;
                        WampSession ownerSession = owner.session;
                        RequestId ownerSessionId = owner.sessionId;
                        ((Map) ownerSession.codec).remove(ownerSessionId);
                        pending.pendingFuture.fail(WampClient.buildError(ref.client, details, reason));
                    }
                }
                break;
            }
            // GOODBYE acts only on the system_shutdown reason. It marks the connector
            // disconnected, shuts down its API, drops the connection and reports
            // NotConnectedException to the failure callback.
            case 6: { // GOODBYE
                for (SessionRef ref : (Set<SessionRef>) listeners) {
                    callbackDispatcher.getObjectValue(1);
                    String reason = ((ReadableMessage) callbackDispatcher.target).getStringAt(2);
                    // The constant comes first in the equals call, so a null reason compares false
                    // instead of throwing.
                    if ("wamp.error.system_shutdown".equals(reason)) {
                        ConnectionCallback connectionCallback = ref.client.connectionCallback;
                        // A client without a connection callback ignores the shutdown.
                        if (connectionCallback != null) {
                            RemoteConnector connector = connectionCallback.connector;
                            connector.isConnected = false;
                            connector.api.shutdown();
                            connector.connection.disconnect();
                            NotConnectedException exception = new NotConnectedException();
                            connectionCallback.failureCallback.onFailure(exception);
                        }
                    }
                }
                break;
            }
            // ERROR layout: element 1 is the failed request type (32 SUBSCRIBE, 34 UNSUBSCRIBE, 48
            // CALL), 2 the request id, 3 the details and 4 the error URI.
            case 8: { // ERROR
                Iterator iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    int requestType = callbackDispatcher.getIntValue(1);
                    SessionRef ref = (SessionRef) iterator.next();
                    // A failed SUBSCRIBE removes its Subscription record before failing the
                    // future, so no later SUBSCRIBED or EVENT can reach it.
                    if (requestType == 32) { // SUBSCRIBE
                        RequestId requestId = new RequestId(callbackDispatcher.getIntValue(2));
                        JsonValue details = callbackDispatcher.getObjectValue(3);
                        String errorUri = ((ReadableMessage) callbackDispatcher.target).getStringAt(4);
                        WampClient client = ref.client;
                        Subscription subscription = (Subscription) ((Map) client.session.transport).get(requestId);
                        ResultFuture future = subscription != null ? subscription.callbackFuture : null;
                        if (future != null) {
                            ((Map) client.session.transport).remove(requestId);
                            future.fail(WampClient.buildError(client, details, errorUri));
                        }
                    } else if (requestType == 34) { // UNSUBSCRIBE
                        // For UNSUBSCRIBE the fields are read, but no map or future is touched.
                        callbackDispatcher.getIntValue(2);
                        callbackDispatcher.getObjectValue(3);
                        ((ReadableMessage) callbackDispatcher.target).getStringAt(4);
                    } else if (requestType == 48) { // CALL
                        // A failed CALL removes its pending entry, so a RESULT arriving later for
                        // the same id finds nothing and is ignored.
                        RequestId requestId = new RequestId(callbackDispatcher.getIntValue(2));
                        JsonValue details = callbackDispatcher.getObjectValue(3);
                        String errorUri = ((ReadableMessage) callbackDispatcher.target).getStringAt(4);
                        WampClient client = ref.client;
                        PendingRequest pending = (PendingRequest) ((Map) client.session.codec).get(requestId);
                        if (pending != null) {
                            ((Map) client.session.codec).remove(requestId);
                            RemoteErrorException error = WampClient.buildError(client, details, errorUri);
                            pending.pendingFuture.fail(error);
                        }
                    }
                }
                break;
            }
            // SUBSCRIBED carries the request id (element 1) and the broker's subscription id
            // (element 2). The subscription id to request id link is stored so that EVENT can
            // reach the record.
            case 33: { // SUBSCRIBED
                for (SessionRef ref : (Set<SessionRef>) listeners) {
                    RequestId requestId = new RequestId(callbackDispatcher.getIntValue(1));
                    SubscriptionId subscriptionId = new SubscriptionId(callbackDispatcher.getIntValue(2));
                    WampClient client = ref.client;
                    WampSession session = client.session;
                    ((Map) session.dispatcher).put(subscriptionId, requestId);
                    // A missing record means this reply matches no subscribe call. It is logged
                    // and reported to the inconsistency handler, and onSubscribed then receives
                    // null.
                    if ((Subscription) ((Map) session.transport).get(requestId) == null) {
                        Log2.logFormatted(String.format("Cannot find a subscription record for [%s]", requestId));
                        Log2.inconsistencyHandler.onStateError();
                    }
                    WampSession currentSession = client.session;
                    // Resolves the record again through the mapping just written.
                    RequestId storedId = (RequestId) ((Map) currentSession.dispatcher).get(subscriptionId);
                    SubscriptionHooks.onSubscribed(storedId != null ? (Subscription) ((Map) currentSession.transport).get(storedId) : null);
                }
                break;
            }
            // EVENT takes the subscription id from element 1 and the payload from element 5,
            // converts the payload to the subscription's event type and delivers it through its
            // CallbackFuture.
            case 36: { // EVENT
                for (SessionRef ref : (Set<SessionRef>) listeners) {
                    SubscriptionId subscriptionId = new SubscriptionId(callbackDispatcher.getIntValue(1));
                    callbackDispatcher.getIntValue(2);
                    JsonValue payload = callbackDispatcher.getObjectValue(5);
                    WampSession session = ref.client.session;
                    // Two-step lookup: subscription id to request id in dispatcher, then request
                    // id to Subscription in transport. Events for unknown ids are dropped.
                    RequestId requestId = (RequestId) ((Map) session.dispatcher).get(subscriptionId);
                    Subscription subscription;
                    if (requestId != null) {
                        subscription = (Subscription) ((Map) session.transport).get(requestId);
                    } else {
                        subscription = null;
                    }
                    if (subscription != null) {
                        // The record is kept, so the same future completes once per event. The
                        // latch opens only on the first event, but onComplete reaches the callback
                        // every time.
                        ResultFuture future = subscription.callbackFuture;
                        try {
                            Object object = payload.getAs(subscription.eventType);
                            future.complete(new ResultValue(object, 1));
                        } catch (Exception exception) {
                            future.fail(exception);
                        }
                    }
                }
                break;
            }
            // RESULT takes the request id from element 1 and converts element 3 to the pending
            // request's response type.
            case 50: { // RESULT
                for (SessionRef ref : (Set<SessionRef>) listeners) {
                    RequestId requestId = new RequestId(callbackDispatcher.getIntValue(1));
                    callbackDispatcher.getObjectValue(2);
                    JsonValue jsonValue = callbackDispatcher.getObjectValue(3);
                    callbackDispatcher.getObjectValue(4);
                    WampClient client = ref.client;
                    PendingRequest pending = (PendingRequest) ((Map) client.session.codec).get(requestId);
                    // The entry is removed before completion, so a duplicate RESULT for the same
                    // id is ignored.
                    if (pending != null) {
                        ((Map) client.session.codec).remove(requestId);
                        ResultFuture future = pending.pendingFuture;
                        try {
                            // For futures created by request(), the response type is Empty.class.
                            Object object = jsonValue.getAs(pending.responseType);
                            future.complete(new ResultValue(object, 1));
                        } catch (Exception exception) {
                            future.fail(exception);
                        }
                    }
                }
                break;
            }
            default:
                // Any other type code is ignored.
                return;
        }
    }
}
