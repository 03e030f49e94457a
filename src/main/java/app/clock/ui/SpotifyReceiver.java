/*
 * Routes broadcasts to a SpotifyActivity; the mode set at construction names the one action it
 * responds to. Modes 0 to 3 each fill one section of the activity once. A boolean on the activity
 * guards each fill and is set after it, so repeats of the same broadcast do nothing. Any other
 * mode copies AlarmTable.batteryStatusText into the user id text whenever receive_username
 * arrives.
 */
package app.clock.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.veltara.clock.timer.theme.SpotifyActivity;

public final class SpotifyReceiver extends BroadcastReceiver {
    /**
     * Selects the single action string that is honoured; intents with any other action are
     * ignored.
     */
    public final int mode;
    public final SpotifyActivity activity;

    public SpotifyReceiver(SpotifyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (mode) {
            case 0:
                if (intent.getAction().equals("receive0")) {
                    Log.d("Spotify", "received broadcast0");
                    if (activity.searchOpen) {
                        return;
                    }
                    // The fill runs before the flag is set, so if it throws the flag stays false
                    // and a later broadcast tries again.
                    SpotifyActivity.populateSearchResults(activity, 10);
                    activity.searchOpen = true;
                }
                return;
            case 1:
                if (intent.getAction().equals("receive1")) {
                    Log.d("Spotify", "received broadcast1");
                    if (activity.searchResultsShown) {
                        return;
                    }
                    // This mode's guard is searchResultsShown, set only once the fill returns.
                    SpotifyActivity.populateRecentlyPlayed(activity, 3);
                    activity.searchResultsShown = true;
                }
                return;
            case 2:
                if (intent.getAction().equals("receive2")) {
                    Log.d("Spotify", "received broadcast2");
                    if (activity.recentShown) {
                        return;
                    }
                    SpotifyActivity.populateUserPlaylists(activity, 3);
                    activity.recentShown = true;
                }
                return;
            case 3:
                if (intent.getAction().equals("receive3")) {
                    Log.d("Spotify", "received broadcast3");
                    if (activity.playlistsShown) {
                        return;
                    }
                    SpotifyActivity.populateUserTopTracks(activity, 3);
                    activity.playlistsShown = true;
                }
                return;
            default:
                if (intent.getAction().equals("receive_username")) {
                    Log.d("Spotify", "received broadcast username");
                    // No guard here, so every username broadcast rewrites the text.
                    activity.userIdText.setText(AlarmTable.batteryStatusText);
                }
                return;
        }
    }
}
