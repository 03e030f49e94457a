// Stand-in for the Spotify App Remote protocol types: the marker of a value sent to or received from the Spotify app.
package com.spotify.protocol.types;

public interface Item {
}
