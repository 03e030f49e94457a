package spotify;

/**
 * Told whether connecting to the Spotify app worked.
 */
public interface ErrorCallback {
    /**
     * SpotifyRemote.connect always answers through onFailure instead of this method.
     */
    void onSpotifyConnected(SpotifyRemote spotifyRemote);

    void onFailure(Throwable throwable);
}
