// Stand-in for the Spotify App Remote protocol types: a text message sent with a protocol call.
package com.spotify.protocol.types;

public final class Message implements Item {
    public final String message;

    public Message(String message) {
        this.message = message;
    }
}
