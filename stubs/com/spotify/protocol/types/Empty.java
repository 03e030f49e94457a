// Stand-in for the Spotify App Remote protocol types: the empty value.
package com.spotify.protocol.types;

public final class Empty implements Item {
    public Empty() {
    }
}
