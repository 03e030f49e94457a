/*
 * Holds per-session state in four Object fields whose contents depend on the constructor. The
 * no-argument form makes a request counter and three concurrent maps for pending calls,
 * subscriptions and subscription-id links. The connection form stores a JsonCodec, a
 * MessengerTransport, a MessageDispatcher and the HELLO details. send serialises a WAMP message
 * array to UTF-8 JSON and posts it in a Bundle through the transport's outgoing Messenger. Callers
 * must cast each field to the type their constructor used.
 */
package wamp.client;

import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;

import com.spotify.protocol.types.Empty;
import com.spotify.protocol.types.HelloDetails;
import com.spotify.protocol.types.Info;
import com.spotify.protocol.types.Roles;

import connection.NotConnectedException;
import json.JsonCodec;
import json.SerializationException;
import exception.SendException;
import transport.ConnectionHandle;
import transport.MessengerTransport;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class WampSession {
    public final Object requestCounter;
    public final Object codec;
    public final Object transport;
    public final Object dispatcher;

    public WampSession() {
        requestCounter = new AtomicInteger(0);
        codec = new ConcurrentHashMap<>();
        transport = new ConcurrentHashMap<>();
        dispatcher = new ConcurrentHashMap<>();
    }

    /**
     * Also gives the transport a back-reference to this session.
     */
    public WampSession(ConnectionParams params, JsonCodec codec, ConnectionHandle transport) {
        this.codec = codec;
        this.transport = transport;
        dispatcher = new MessageDispatcher();
        // HELLO details: roles with two null and two Empty entries, and an Info built from params
        // with version 1 and zeroed numeric fields.
        HelloDetails details = new HelloDetails(
                new Roles(null, null, new Empty(), new Empty()),
                new Info(1, params.featureList,
                        params.uri,
                        params.clientName,
                        null,
                        params.deviceName,
                        params.deviceModel, null, 0, 0, 0 , 0),
                params.authMethods,
                params.authToken,
                params.extraParams
        );
        // In this form requestCounter holds the HelloDetails rather than a counter.
        this.requestCounter = details;
        ((MessengerTransport) transport).session = this;
    }

    /**
     * Valid only on a session built with the connection constructor, because codec and transport
     * must be a JsonCodec and a MessengerTransport.
     */
    public final void send(Object[] message) throws SendException {
        byte[] body;

        try {
            String json = ((JsonCodec) codec).toJson(Arrays.asList(message));
            body = json.getBytes(Charset.forName("UTF-8"));
        } catch (SerializationException exception) {
            throw new SendException(exception);
        }

        MessengerTransport connection = (MessengerTransport) this.transport;
        int state = connection.state;
        // States 4 and 1 reject sending with NotConnectedException; every other state goes on to
        // the messenger.
        if (state == 4) {
            throw new NotConnectedException();
        }
        if (state == 1) {
            throw new NotConnectedException();
        }
        // Without an outgoing messenger, the message is only logged and send returns normally.
        if (connection.outgoingMessenger != null) {
            Bundle bundle = new Bundle();
            bundle.putByteArray("MESSAGE_BODY", body);
            Message envelope = Message.obtain();
            envelope.setData(bundle);
            try {
                connection.outgoingMessenger.send(envelope);
            } catch (RemoteException exception) {
                // The RemoteException is logged, not thrown, so the caller sees a successful send.
                Log2.logFormatted("Couldn't send message to Spotify App: %s", exception.getMessage());
            }
        } else {
            Log2.logFormatted("No outgoing messenger");
        }
    }
}
