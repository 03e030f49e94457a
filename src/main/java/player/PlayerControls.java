package player;

import com.spotify.protocol.types.Empty;
import com.spotify.protocol.types.Uri;

import wamp.client.EmptyFuture;
import wamp.client.WampApi;

/**
 * The Spotify player reached through the remote's WAMP client: each command is one call on client,
 * whose future completes when the Spotify app answers.
 */
public final class PlayerControls {
    public final WampApi client;

    public PlayerControls(WampApi client) {
        this.client = client;
    }

    /**
     * Plays a track, album or playlist given by its Spotify URI, e.g. "spotify:track:...".
     */
    public final EmptyFuture play(String uri) {
        // The Uri object is the call's payload, and the name is the remote method the Spotify app
        // runs.
        return client.request(new Uri(uri), "com.spotify.play_uri");
    }

    public final EmptyFuture pause() {
        // Pause takes no argument, so an Empty payload is sent.
        return client.request(new Empty(), "com.spotify.pause");
    }
}
