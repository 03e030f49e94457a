package spotify;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.spotify.android.appremote.api.ConnectionParams;

import callbacks.RemoteConnector;
import player.PlayerControls;

/**
 * A connection to the Spotify app: the connector holding the WAMP client and the connection under
 * it, and the player that talks through that client. playerApi and player are the same object.
 */
public final class SpotifyRemote {
    public static final String SPOTIFY_PACKAGE = "com.spotify.music";

    public final RemoteConnector connector;
    public final PlayerControls playerApi;
    public final PlayerControls player;

    public SpotifyRemote(RemoteConnector connector) {
        this.connector = connector;
        this.playerApi = new PlayerControls(connector.api);
        this.player = this.playerApi;
    }

    public final boolean isConnected() {
        return connector.isConnected;
    }

    /**
     * Connects to the Spotify app and tells listener the outcome on the main thread. A remote can
     * only be made once the Spotify app's service has taken the connection; this app carries no
     * such service binding, so the answer is always onFailure: "not installed" when the Spotify
     * app is missing, as on any device without it.
     */
    public static void connect(Context context, ConnectionParams params, final ErrorCallback listener) {
        // Both outcomes are failures; only the message tells a missing app from a refused
        // connection.
        final Exception failure;
        if (!isSpotifyInstalled(context)) {
            failure = new IllegalStateException("Spotify app is not installed");
        } else {
            failure = new IllegalStateException("Could not connect to the Spotify app");
        }
        // Posted rather than called directly, so the listener never runs inside connect. It always
        // runs on the main thread, even when connect is called from another thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(failure);
            }
        });
    }

    /**
     * Ends the connection of remote; a null or already closed remote is left as it is.
     */
    public static void disconnect(SpotifyRemote remote) {
        // isConnected also serves as the closed flag, so a second disconnect does nothing.
        if (remote == null || !remote.connector.isConnected) {
            return;
        }
        // Cleared first, so isConnected already reads false while the client and the connection
        // shut down.
        remote.connector.isConnected = false;
        remote.connector.api.shutdown();
        remote.connector.connection.disconnect();
    }

    public static boolean isSpotifyInstalled(Context context) {
        try {
            // Flags 0 only asks whether the package exists. From API 30 the Spotify package must
            // also be visible to this app, or it reads as missing.
            context.getPackageManager().getPackageInfo(SPOTIFY_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
