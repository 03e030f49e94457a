/*
 * Reacts to Spotify remote events for the alarm screen, writing connection, player-state and track
 * details into fields on AlarmFireActivity1. When a connected remote has no playable track, or
 * starting playback throws, the activity's fallback tone plays instead so the alarm still sounds.
 */
package app.clock.ui;

import android.media.MediaPlayer;
import android.util.Log;

import com.veltara.clock.timer.theme.AlarmFireActivity1;
import com.spotify.protocol.types.PlayerState;
import com.spotify.protocol.types.Track;

import java.io.IOException;

public final class SpotifyCallback implements spotify.ErrorCallback, h3.n_2 {
    public final AlarmFireActivity1 activity;

    public SpotifyCallback(AlarmFireActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable throwable) {
        Log.e("spotify", throwable.getMessage(), throwable);
        Log.d("spotify", "SPOTIFY HAS A PROBLEM");
        // A failure falls back to the built-in tone only while AlarmTable.cancelRequested is set;
        // otherwise it is just logged.
        if (AlarmTable.cancelRequested) {
            MediaPlayer player = AlarmFireActivity1.alarmPlayer;
            activity.playFallbackTone();
        }
    }

    // Receives player state updates
    @Override
    public void a(Object playerState) {
        PlayerState state = (PlayerState)playerState;
        // trackReceived is set on every update, even one with no track.
        this.activity.trackReceived = true;
        Track track = state.track;
        if (track != null) {
            Log.d("spotify", track.name + " by " + track.artist.name);
            // The label is not written while the fallback notice shows.
            if (!this.activity.usingFallbackTone) {
                this.activity.spotifyStatusText.setText("\uD83C\uDFB5 " + track.name + " - " + track.artist.name);
            }
        }
    }

    // Called once the remote connection is established
    @Override
    public void onSpotifyConnected(spotify.SpotifyRemote connectedRemote) {
        this.activity.spotifyRemote = connectedRemote;
        Log.d("spotify", "Connected! Yay!");
        this.activity.spotifyConnected = true;
        Log.d("spotify", "SPOTIFY CONNECTED...");

        // A RuntimeException from starting playback falls back to the tone. A second failure there
        // is only printed, so this callback never throws.
        try {
            if (this.activity.hasPlayableTrack()) {
                this.activity.playSpotifyTrack();
            } else {
                this.activity.playFallbackTone();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            try {
                this.activity.playFallbackTone();
            } catch (RuntimeException fallbackError) {
                fallbackError.printStackTrace();
            }
        }
    }
}
