// Stand-in for the Spotify App Remote protocol types: the player's state, with the current track (null when none).
package com.spotify.protocol.types;

public final class PlayerState implements Item {
    public final Track track;

    public PlayerState(Track track) {
        this.track = track;
    }
}
