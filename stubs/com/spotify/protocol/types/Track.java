// Stand-in for the Spotify App Remote protocol types: a track with its name and artist.
package com.spotify.protocol.types;

public final class Track implements Item {
    public final String name;
    public final Artist artist;

    public Track(String name, Artist artist) {
        this.name = name;
        this.artist = artist;
    }
}
