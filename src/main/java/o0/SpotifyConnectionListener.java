package o0;

import android.content.Context;
import android.util.Log;

import com.veltara.clock.timer.theme.MyAlarmReceiver;

import spotify.ErrorCallback;
import spotify.SpotifyRemote;

/**
 * Told the outcome of the Spotify connection that MyAlarmReceiver.connectSpotify starts for an alarm
 * slot: once connected the slot's Spotify URI plays, and a failed connection plays the bundled
 * default tone instead, so the alarm still sounds.
 */
public final class SpotifyConnectionListener implements ErrorCallback {
    /**
     * Kept for the fallback tone.
     */
    public final Context context;
    public final int slot;

    public SpotifyConnectionListener(Context context, int slot) {
        this.context = context;
        this.slot = slot;
    }

    @Override
    public void onSpotifyConnected(SpotifyRemote spotifyRemote) {
        // The remote is kept before playback, since playSpotifyUri plays through it.
        MyAlarmReceiver.spotifyRemote = spotifyRemote;
        Log.d("spotify", "Connected! Yay!");
        // Plays the URI saved for this alarm slot.
        MyAlarmReceiver.playSpotifyUri(slot);
    }

    @Override
    public void onFailure(Throwable throwable) {
        Log.e("spotify", throwable.getMessage(), throwable);
        Log.d("spotify", "SPOTIFY HAS A PROBLEM");
        // Fallback so the alarm still sounds when Spotify cannot be reached.
        MyAlarmReceiver.startDefaultTone(context);
    }
}
