// Stand-in for the Spotify App Remote protocol types: the shuffle setting sent to the player.
package com.spotify.protocol.types;

public final class Shuffle implements Item {
    public final boolean shuffle;

    public Shuffle(boolean shuffle) {
        this.shuffle = shuffle;
    }
}
