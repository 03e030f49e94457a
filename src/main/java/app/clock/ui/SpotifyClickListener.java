/*
 * Dispatches clicks on the Spotify screen by the action code fixed at construction. Code 0 toggles
 * play and pause, and codes 1 to 4 each switch one list between a short and a long length and swap
 * its button label. Code 5 copies the shuffle checkbox, 6 runs a search on the typed text, and any
 * other code hands the current track back through AlarmTable statics and finishes the activity.
 * All state read and written lives on the SpotifyActivity instance.
 */
package app.clock.ui;

import android.view.View;

import com.veltara.clock.timer.theme.SpotifyActivity;

public final class SpotifyClickListener implements View.OnClickListener {
    public final int action;
    public final SpotifyActivity activity;

    @Override
    public final void onClick(View view) {
        int i = this.action;
        final SpotifyActivity spotifyActivity = this.activity;
        switch (i) {
            case 0:
                // Only the pause path updates isPlaying and the icon here; resuming is left
                // entirely to startPlayback.
                if (spotifyActivity.isPlaying) {
                    spotifyActivity.spotifyRemote.playerApi.pause();
                    spotifyActivity.playPauseImage.setImageResource(DrawableIds.play_icon_white);
                    spotifyActivity.isPlaying = false;
                    return;
                }
                spotifyActivity.startPlayback();
                return;
            case 1:
                // Cases 1 to 4 each use their own boolean as that list's expanded flag: true means
                // the long list is shown, so a click shrinks it. Case 1 switches search results
                // between 10 and 20, case 2 recently played between 3 and 10, case 3 playlists
                // between 3 and 20, and case 4 top tracks between 3 and 10.
                if (spotifyActivity.trackLoaded) {
                    SpotifyActivity.populateSearchResults(spotifyActivity, 10);
                    spotifyActivity.moreLessButton0.setText(spotifyActivity.getString(StringResourceIds.str_More));
                    spotifyActivity.trackLoaded = false;
                    return;
                }
                SpotifyActivity.populateSearchResults(spotifyActivity, 20);
                spotifyActivity.moreLessButton0.setText(spotifyActivity.getString(StringResourceIds.str_Less));
                spotifyActivity.trackLoaded = true;
                return;
            case 2:
                if (spotifyActivity.playlistsLoaded) {
                    SpotifyActivity.populateRecentlyPlayed(spotifyActivity, 3);
                    spotifyActivity.moreLessButton1.setText(spotifyActivity.getString(StringResourceIds.str_More));
                    spotifyActivity.playlistsLoaded = false;
                    return;
                }
                SpotifyActivity.populateRecentlyPlayed(spotifyActivity, 10);
                spotifyActivity.moreLessButton1.setText(spotifyActivity.getString(StringResourceIds.str_Less));
                spotifyActivity.playlistsLoaded = true;
                return;
            case 3:
                if (spotifyActivity.topTracksLoaded) {
                    SpotifyActivity.populateUserPlaylists(spotifyActivity, 3);
                    spotifyActivity.moreLessButton2.setText(StringResourceIds.str_More);
                    spotifyActivity.topTracksLoaded = false;
                    return;
                }
                SpotifyActivity.populateUserPlaylists(spotifyActivity, 20);
                spotifyActivity.moreLessButton2.setText(StringResourceIds.str_Less);
                spotifyActivity.topTracksLoaded = true;
                return;
            case 4:
                if (spotifyActivity.recentLoaded) {
                    SpotifyActivity.populateUserTopTracks(spotifyActivity, 3);
                    spotifyActivity.moreLessButton3.setText(StringResourceIds.str_More);
                    spotifyActivity.recentLoaded = false;
                    return;
                }
                SpotifyActivity.populateUserTopTracks(spotifyActivity, 10);
                spotifyActivity.moreLessButton3.setText(StringResourceIds.str_Less);
                spotifyActivity.recentLoaded = true;
                return;
            case 5:
                spotifyActivity.shuffleEnabled = spotifyActivity.shuffleCheckBox.isChecked();
                return;
            case 6:
                // The text is read at click time, so an empty field is searched as an empty
                // string.
                spotifyActivity.searchOpen = false;
                SpotifyActivity.search(spotifyActivity, spotifyActivity.searchEditText.getText().toString());
                return;
            default:
                final SpotifyActivity spotifyActivity2 = this.activity;
                // Both fields are set to 6, and the URI and label are stored before finish runs.
                // The label joins the two text views, e.g. "Song" and "Band" give "Song - Band".
                AlarmTable.appTopPadding = 6;
                AlarmTable.downloadBytesDone = 6;
                AlarmTable.appCrashReport = spotifyActivity2.currentTrackUri;
                AlarmTable.appLastAction = ((Object) spotifyActivity2.trackNameText.getText()) + " - " + ((Object) spotifyActivity2.artistNameText.getText());
                spotifyActivity2.finish();
                return;
        }
    }

    public SpotifyClickListener(SpotifyActivity spotifyActivity, int i) {
        this.action = i;
        this.activity = spotifyActivity;
    }
}
