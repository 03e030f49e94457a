// Stand-in for the Spotify App Remote protocol types: the Spotify URI of what the player is asked to play.
package com.spotify.protocol.types;

public final class Uri implements Item {
    public final String uri;

    public Uri(String uri) {
        this.uri = uri;
    }
}
