// Stand-in for the Spotify App Remote protocol types: the artist of a track.
package com.spotify.protocol.types;

public final class Artist implements Item {
    public final String name;

    public Artist(String name) {
        this.name = name;
    }
}
