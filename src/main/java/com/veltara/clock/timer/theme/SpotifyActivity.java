/*
 * Lets the user browse Spotify content and play tracks: onCreate applies the theme, binds the
 * views and shows either a connecting or a no-internet state, onStart and onStop connect and drop
 * the remote player, and a TOKEN login result stores the access token and queues four Web API
 * requests. Receivers for five broadcast actions are created in onResume and removed in onPause.
 * The static populate methods each rebuild one list from a count held in AlarmTable, and search
 * queues a fifth request. startPlayback and onPause use spotifyRemote, which must be non-null when
 * they run.
 */
package com.veltara.clock.timer.theme;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.p_2;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.b_2;

import com.spotify.android.appremote.api.ConnectionParams;
import com.spotify.protocol.types.Shuffle;

import spotify.SpotifyRemote;

import player.PlayerControls;

import androidx.core.content.ContextCompat;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import com.android.volley.RequestQueue;

import auth.AuthResponse;

import login.AuthClient;

import app.callback.CallbackDispatcher;

import app.clock.ui.AlarmTable;
import app.clock.ui.ColorRes;
import app.clock.ui.DrawableIds;
import app.clock.ui.LayoutIds;
import app.clock.ui.Marker;
import app.clock.ui.Marker2;
import app.clock.ui.MarkerInterface2;
import app.clock.ui.EmptyMarkerInterface;
import app.clock.ui.SearchEditorActionListener;
import ui.SpotifyApiRequest;
import app.clock.ui.SpotifyCallbackHandler;
import app.clock.ui.SpotifyCallbacks;
import app.clock.ui.SpotifyClickListener;
import app.clock.ui.SpotifyListener;
import app.clock.ui.SpotifyLoginCallback;
import app.clock.ui.SpotifyReceiver;
import ui.SpotifyResponseListener;
import app.clock.ui.StringResourceIds;
import app.clock.ui.ThemeListAdapter;
import app.clock.ui.ViewIds;
public class SpotifyActivity extends AppCompatActivity implements Marker, Marker2, MarkerInterface2, EmptyMarkerInterface {
    public ConstraintLayout bottomLayout;
    public RelativeLayout searchResultHeader;
    public RecyclerView recentlyPlayedList, userPlaylistsList, userTopTracksList, searchResultsList;
    public ImageView playPauseImage, searchButtonImage;
    public ImageView albumImage, noInternetImage;
    public TextView setButton, trackNameText, artistNameText, userIdText, noInternetText, moreLessButton0, moreLessButton1, moreLessButton2, moreLessButton3;
    public CheckBox shuffleCheckBox;
    public EditText searchEditText;
    public p_2 apiClient;
    public SpotifyRemote spotifyRemote;
    /**
     * The track to play; onCreate sets it to empty, and startPlayback plays whatever it holds.
     */
    public String currentTrackUri;
    public boolean isPlaying, shuffleEnabled, searchOpen, searchResultsShown, recentShown, playlistsShown, trackLoaded, playlistsLoaded, topTracksLoaded, recentLoaded;
    public NestedScrollView scrollView;
    /**
     * The five receivers are created fresh in onResume and unregistered in onPause, so the two
     * calls must stay paired, since unregisterReceiver throws on an instance that was never
     * registered.
     */
    public SpotifyReceiver tokenReceiver;
    public SpotifyReceiver trackReceiver;
    public SpotifyReceiver playlistReceiver;
    public SpotifyReceiver topTracksReceiver;
    public SpotifyReceiver usernameReceiver;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlarmTable.loadThemeTables(getApplicationContext());
        AlarmTable.applyAppTheme(SpotifyActivity.this);
        AlarmTable.applyAccentStyle(SpotifyActivity.this);
        // The flag at AlarmTable.locationBearing picks dark status-bar icons for a light theme;
        // both branches draw the layout edge to edge behind the status bar.
        if (AlarmTable.featureFlagsC[AlarmTable.locationBearing]) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        com.google.android.gms.internal.ads.a_2.u(getWindow());
        setContentView(LayoutIds.activity_spotify);
        Toolbar toolbar = findViewById(ViewIds.bar_alarm);
        // The same flag sets the title colour, black on the light variant and white otherwise, to
        // match the status-bar icons.
        if (!AlarmTable.featureFlagsC[AlarmTable.locationBearing]) {
            toolbar.setTitleTextColor(getResources().getColor(ColorRes.fullWhite));
        }
        else {
            toolbar.setTitleTextColor(getResources().getColor(ColorRes.textFullBlack));
        }
        AlarmTable.setIconImage((ImageView) findViewById(ViewIds.headerImage));
        setSupportActionBar(toolbar);
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(StringResourceIds.strBack);
        apiClient = new p_2(getApplicationContext(), 19);
        bottomLayout = findViewById(ViewIds.bottomLayout);
        playPauseImage = findViewById(ViewIds.playPauseImage);
        albumImage = findViewById(ViewIds.previewAlbumImage);
        trackNameText = findViewById(ViewIds.textTrackName);
        artistNameText = findViewById(ViewIds.textArtistName);
        setButton = findViewById(ViewIds.setButton);
        shuffleCheckBox = findViewById(ViewIds.checkBoxShuffle);
        userIdText = findViewById(ViewIds.textUserID);
        searchEditText = findViewById(ViewIds.editTextSearch);
        searchButtonImage = findViewById(ViewIds.searchButtonImage);
        searchResultHeader = findViewById(ViewIds.searchResultHeaderLayout);
        scrollView = findViewById(ViewIds.scrollView);
        noInternetImage = findViewById(ViewIds.imageNoInternet);
        noInternetText = findViewById(ViewIds.textNoInternet);
        moreLessButton0 = findViewById(ViewIds.textMoreLess0);
        moreLessButton1 = findViewById(ViewIds.textMoreLess1);
        moreLessButton2 = findViewById(ViewIds.textMoreLess2);
        moreLessButton3 = findViewById(ViewIds.textMoreLess3);
        // Reset here so a recreated activity starts with nothing marked as shown, loaded or
        // playing.
        searchOpen = false;
        searchResultsShown = false;
        recentShown = false;
        playlistsShown = false;
        isPlaying = false;
        currentTrackUri = "";
        trackLoaded = false;
        playlistsLoaded = false;
        topTracksLoaded = false;
        recentLoaded = false;
        // The player bar, shuffle box and search header start hidden, while shuffle itself
        // defaults on, so startPlayback sends a shuffle request unless shuffleEnabled is cleared
        // first.
        bottomLayout.setVisibility(View.GONE);
        shuffleCheckBox.setVisibility(View.GONE);
        shuffleEnabled = true;
        searchResultHeader.setVisibility(View.GONE);
        // Restores the token that onActivityResult saved under SpotifyToken into
        // AlarmTable.batteryLastMessage, or an empty string when none was saved.
        AlarmTable.batteryLastMessage = getApplicationContext().getSharedPreferences("SpotifyPrefs", Context.MODE_PRIVATE).getString("SpotifyToken", "");
        // featureFlagsA at the same index switches the player bar, play icon tint and search box
        // to their dark variants; the light branch leaves the icon tint unchanged.
        if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
            bottomLayout.setBackgroundColor(getResources().getColor(ColorRes.textFullBlack));
            playPauseImage.setColorFilter(ContextCompat.getColor(getApplicationContext(), ColorRes.fullWhite), PorterDuff.Mode.SRC_IN);
            searchEditText.setBackground(getDrawable(DrawableIds.searchbox_dark));
        } else {
            bottomLayout.setBackgroundColor(getResources().getColor(ColorRes.kremRengi));
            searchEditText.setBackground(getDrawable(DrawableIds.searchbox));
        }
        // One listener class serves eight controls, told apart by the index 0 to 7 passed along
        // with this activity; the search field uses its own editor-action listener.
        playPauseImage.setOnClickListener(new SpotifyClickListener(this, 0));
        moreLessButton0.setOnClickListener(new SpotifyClickListener(this, 1));
        moreLessButton1.setOnClickListener(new SpotifyClickListener(this, 2));
        moreLessButton2.setOnClickListener(new SpotifyClickListener(this, 3));
        moreLessButton3.setOnClickListener(new SpotifyClickListener(this, 4));
        shuffleCheckBox.setOnClickListener(new SpotifyClickListener(this, 5));
        searchButtonImage.setOnClickListener(new SpotifyClickListener(this, 6));
        searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
        setButton.setOnClickListener(new SpotifyClickListener(this, 7));
        // Starts in a connecting state with the scrolling lists hidden; only a TOKEN result in
        // onActivityResult makes scrollView visible and hides the message.
        noInternetImage.setVisibility(View.INVISIBLE);
        scrollView.setVisibility(View.GONE);
        noInternetText.setText(getString(StringResourceIds.connecting));
        Boolean isConnected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no network, so the null test has to come
        // first; isConnectedOrConnecting also counts a link that is still being set up as online.
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting()) {
            isConnected = true;
        }
        // When offline, the search field and button are hidden too, leaving only the no-internet
        // image and message; this check runs only once, in onCreate.
        if (!isConnected) {
            scrollView.setVisibility(View.GONE);
            noInternetImage.setVisibility(View.VISIBLE);
            noInternetText.setVisibility(View.VISIBLE);
            noInternetImage.setImageResource(DrawableIds.no_internet);
            noInternetText.setText(getString(StringResourceIds.no_internet_connection));
            searchEditText.setVisibility(View.GONE);
            searchButtonImage.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Disconnects whatever spotifyRemote holds before opening a new connection, so each start
        // works from a single connection; onStop disconnects it again.
        SpotifyRemote.disconnect(spotifyRemote);
        ConnectionParams.Builder builder = new ConnectionParams.Builder();
        builder.b = "http://localhost:8888/callback";
        builder.c = true;
        // The connection result is handled by a CallbackDispatcher built with this activity and
        // selector 6.
        SpotifyRemote.connect(this, builder.a(),
                new CallbackDispatcher(this, 6));
    }

    @Override
    public final void onStop() {
        super.onStop();
        SpotifyRemote.disconnect(spotifyRemote);
    }

    /**
     * Sends the volume keys to the alarm stream and asks the remote player to play
     * currentTrackUri, optionally requesting shuffle. It then shows the pause icon and sets
     * isPlaying, which onPause reads.
     */
    public final void startPlayback() {
        setVolumeControlStream(AudioManager.STREAM_ALARM);
        spotifyRemote.player.play(currentTrackUri);
        if (shuffleEnabled) {
            PlayerControls player = spotifyRemote.player;
            Shuffle shuffle = new Shuffle(true);
            // Shuffle goes out as a raw request with the set_shuffle method name through the
            // player's client, not as a player call.
            player.client.request(shuffle, "com.spotify.set_shuffle");
        }
        playPauseImage.setImageResource(DrawableIds.pause_icon_white);
        isPlaying = true;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only logs the alarm-stream volume for the two volume keys; the key is still passed to
        // super, which adjusts the stream chosen by setVolumeControlStream.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            Log.d("volume", "Volume:" + audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
        }
        else if ( keyCode == KeyEvent.KEYCODE_VOLUME_UP ) {
            Log.d("volume", "Volume:" + audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
        }
        return super.onKeyDown(keyCode, event);
    }

    public static final int ZERO = 0;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A result with any request code other than 1337 only reaches super.
        super.onActivityResult(requestCode, resultCode, intent);
        // Check if result comes from the correct activity
        if (requestCode == 1337) {
            // Turns the result code and intent into an auth response; its type decides the switch
            // below.
            AuthResponse response = AuthClient.getResponse(resultCode, intent);
            // Only TOKEN is handled; any other response type stores nothing and leaves the screen
            // in its connecting state.
            switch (response.type) {
                case TOKEN:
                    Log.d("spotify", "token received");
                    // The token is kept in AlarmTable.batteryLastMessage and also saved under
                    // SpotifyToken, so the next onCreate can restore it.
                    AlarmTable.batteryLastMessage = response.accessToken;
                    SharedPreferences.Editor editor =
                            getApplicationContext().getSharedPreferences("SpotifyPrefs",
                                    MODE_PRIVATE).edit();
                    editor.putString("SpotifyToken", AlarmTable.batteryLastMessage);
                    editor.apply();
                    editor.commit();
                    // Shows the lists and hides the connecting text before four requests are
                    // queued: recently played, playlists, top tracks and username. Each request is
                    // paired with its own listener kind and a request index from 0 to 3.
                    scrollView.setVisibility(View.VISIBLE);
                    noInternetText.setVisibility(View.GONE);
                    // Populate lists
                    ((RequestQueue) apiClient.c).add(new SpotifyApiRequest( // recently played
                            "https://api.spotify.com/v1/me/player/recently-played",
                            new SpotifyResponseListener(getApplicationContext(), b_2.j, 0), b_2.m, 0));
                    ((RequestQueue) apiClient.c).add(new SpotifyApiRequest( // user playlists
                            "https://api.spotify.com/v1/me/playlists",
                            new SpotifyResponseListener(getApplicationContext(), SpotifyListener.successHandler, 3), SpotifyCallbacks.secondary, 1));
                    ((RequestQueue) apiClient.c).add(new SpotifyApiRequest( // top tracks
                            "https://api.spotify.com/v1/me/top/tracks",
                            new SpotifyResponseListener(getApplicationContext(), SpotifyLoginCallback.defaultInstance, 4), SpotifyCallbackHandler.ALT_INSTANCE, 2));
                    ((RequestQueue) apiClient.c).add(new SpotifyApiRequest( // username
                            "https://api.spotify.com/v1/me",
                            new SpotifyResponseListener(getApplicationContext(), SpotifyCallbacks.primary, 2), SpotifyLoginCallback.secondInstance, 3));
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The receivers of this resume go; the next resume registers new ones.
        unregisterReceiver(tokenReceiver);
        unregisterReceiver(trackReceiver);
        unregisterReceiver(playlistReceiver);
        unregisterReceiver(topTracksReceiver);
        unregisterReceiver(usernameReceiver);
        // Pauses only when startPlayback has marked playback as running; spotifyRemote must be set
        // for that call.
        if (isPlaying) {
            spotifyRemote.player.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each receiver gets an index from 0 to 4 and its own action: receive0 to receive3, and
        // receive_username.
        tokenReceiver = new SpotifyReceiver(this, 0);
        trackReceiver = new SpotifyReceiver(this, 1);
        playlistReceiver = new SpotifyReceiver(this, 2);
        topTracksReceiver = new SpotifyReceiver(this, 3);
        usernameReceiver = new SpotifyReceiver(this, 4);
        // From Android 13 the three-argument form with RECEIVER_NOT_EXPORTED keeps other apps from
        // delivering these actions to the receivers; older versions lack that flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(tokenReceiver, new IntentFilter("receive0"), RECEIVER_NOT_EXPORTED);
            registerReceiver(trackReceiver, new IntentFilter("receive1"), RECEIVER_NOT_EXPORTED);
            registerReceiver(playlistReceiver, new IntentFilter("receive2"), RECEIVER_NOT_EXPORTED);
            registerReceiver(topTracksReceiver, new IntentFilter("receive3"), RECEIVER_NOT_EXPORTED);
            registerReceiver(usernameReceiver, new IntentFilter("receive_username"), RECEIVER_NOT_EXPORTED);
        }
        else {
            registerReceiver(tokenReceiver, new IntentFilter("receive0"));
            registerReceiver(trackReceiver, new IntentFilter("receive1"));
            registerReceiver(playlistReceiver, new IntentFilter("receive2"));
            registerReceiver(topTracksReceiver, new IntentFilter("receive3"));
            registerReceiver(usernameReceiver, new IntentFilter("receive_username"));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // App icon in action bar clicked; go home
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds row positions 0 to n-1, where n is the smaller of total and
     * AlarmTable.batteryHintIndex, and binds them to a ThemeListAdapter of kind 3 whose
     * pendingItem is the activity. Example: total 10 with batteryHintIndex 25 gives 10 rows, and
     * with batteryHintIndex 6 gives 6. Unlike the other three lists, this one also makes the list
     * and its header visible.
     */
    public static void populateSearchResults(SpotifyActivity activity, int total) { // track items amount can be set
        List<Integer> tracks = new ArrayList<>();
        if (AlarmTable.batteryHintIndex < total) total = AlarmTable.batteryHintIndex;
        for (int i = 0; i < total; i++) {
            tracks.add(i);
        }
        activity.searchResultsList = activity.findViewById(ViewIds.rvSearchResults);
        activity.searchResultsList.setNestedScrollingEnabled(false);
        activity.searchResultsList.setLayoutManager(new LinearLayoutManager(activity));
        ThemeListAdapter adapter = new ThemeListAdapter(activity, tracks, 3);
        adapter.pendingItem = activity;
        activity.searchResultsList.setAdapter(adapter);
        activity.searchResultsList.setVisibility(View.VISIBLE);
        activity.searchResultHeader.setVisibility(View.VISIBLE);
        // The more/less toggle appears only when batteryHintIndex is 11 or more, so it is hidden
        // at 10 and shown at 11.
        if (AlarmTable.batteryHintIndex < 11) {
            activity.moreLessButton0.setVisibility(View.GONE);
        } else {
            activity.moreLessButton0.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same pattern as populateSearchResults, with AlarmTable.batteryTipIndex as the cap and
     * adapter kind 4. Example: total 3 with batteryTipIndex 8 gives rows 0 to 2, and the toggle
     * shows because 8 is at least 4.
     */
    public static void populateRecentlyPlayed(SpotifyActivity activity, int total) { // track items amount can be set
        List<Integer> tracks = new ArrayList<>();
        if (AlarmTable.batteryTipIndex < total) total = AlarmTable.batteryTipIndex;
        for (int i = 0; i < total; i++) {
            tracks.add(i);
        }
        // The list is looked up again on every call and given a new adapter, not an updated one.
        activity.recentlyPlayedList = activity.findViewById(ViewIds.rvRecentlyPlayed);
        activity.recentlyPlayedList.setNestedScrollingEnabled(false);
        activity.recentlyPlayedList.setLayoutManager(new LinearLayoutManager(activity));
        ThemeListAdapter adapter = new ThemeListAdapter(activity, tracks, 4);
        adapter.pendingItem = activity;
        activity.recentlyPlayedList.setAdapter(adapter);
        if (AlarmTable.batteryTipIndex < 4) {
            activity.moreLessButton1.setVisibility(View.GONE);
        } else {
            activity.moreLessButton1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Playlist version, capped by AlarmTable.batteryCycleCount, with adapter kind 5 and the toggle
     * shown from 4 playlists up. Example: total 20 with batteryCycleCount 2 gives rows 0 and 1 and
     * hides the toggle.
     */
    public static void populateUserPlaylists(SpotifyActivity activity, int total) { // track items amount can be set
        List<Integer> tracks = new ArrayList<>();
        if (AlarmTable.batteryCycleCount < total) total = AlarmTable.batteryCycleCount;
        for (int i = 0; i < total; i++) {
            tracks.add(i);
        }
        activity.userPlaylistsList = activity.findViewById(ViewIds.rvUserPlaylists);
        activity.userPlaylistsList.setNestedScrollingEnabled(false);
        activity.userPlaylistsList.setLayoutManager(new LinearLayoutManager(activity));
        ThemeListAdapter adapter = new ThemeListAdapter(activity, tracks, 5);
        adapter.pendingItem = activity;
        activity.userPlaylistsList.setAdapter(adapter);
        if (AlarmTable.batteryCycleCount < 4) {
            activity.moreLessButton2.setVisibility(View.GONE);
        } else {
            activity.moreLessButton2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Top-tracks version, capped by AlarmTable.appTipIndex, with adapter kind 6 and the toggle
     * shown from 4 up. A total of 0 or less gives an empty list.
     */
    public static void populateUserTopTracks(SpotifyActivity activity, int total) { // track items amount can be set
        List<Integer> tracks = new ArrayList<>();
        if (AlarmTable.appTipIndex < total) total = AlarmTable.appTipIndex;
        for (int i = 0; i < total; i++) {
            tracks.add(i);
        }
        activity.userTopTracksList = activity.findViewById(ViewIds.rvUserTopTracks);
        activity.userTopTracksList.setNestedScrollingEnabled(false);
        activity.userTopTracksList.setLayoutManager(new LinearLayoutManager(activity));
        ThemeListAdapter adapter = new ThemeListAdapter(activity, tracks, 6);
        adapter.pendingItem = activity;
        activity.userTopTracksList.setAdapter(adapter);
        if (AlarmTable.appTipIndex < 4) {
            activity.moreLessButton3.setVisibility(View.GONE);
        } else {
            activity.moreLessButton3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * URL-encodes the text and queues a track search for up to 20 results from offset 0. Its
     * response listener uses kind 1, and the request takes index 4, after the four queued by
     * onActivityResult.
     */
    public static void search(SpotifyActivity activity, String searchString) {
        String encodedSearch;
        try {
            // Example: the text alarm clock becomes alarm+clock, since URLEncoder turns spaces
            // into plus signs and percent-escapes other reserved characters.
            encodedSearch = URLEncoder.encode(searchString, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            encodedSearch = null;
        }
        Log.d("Spotify", "search text:" + encodedSearch);
        ((RequestQueue) activity.apiClient.c).add(new SpotifyApiRequest(
                android.support.v4.media.e_2.B("https://api.spotify.com/v1/search?q=", encodedSearch,
                        "&offset=0&limit=20&type=track"),
                new SpotifyResponseListener(activity.getApplicationContext(), SpotifyCallbackHandler.INSTANCE, 1),
                SpotifyListener.errorHandler, 4));
    }
}
