package com.veltara.clock.timer.theme;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.a_2;

import java.util.ArrayList;

import widget.WidgetUpdater;

import app.clock.ui.AlarmTable;
import app.clock.ui.ClickHandler;
import app.clock.ui.ColorRes;
import app.clock.ui.LabelPair;
import app.clock.ui.LayoutIds;
import app.clock.ui.MultiViewAdapter;
import app.clock.ui.StringResourceIds;
import app.clock.ui.ViewIds;

/**
 * Lists the online radio stations (AlarmTable.sensorNames / sensorUnits, sensorCode of them) for
 * choosing an alarm sound. A row's icon previews the stream, a tap on the row picks the station;
 * the button adds a station (ClickHandler kind 4), a long press edits or deletes one. The pick goes
 * to the alarm being edited, or with the extra "SenderActivity" = 1 to the settings' sound.
 */
public class OnlineRadioActivity extends AppCompatActivity {

    /**
     * 1 when opened from the settings (timer and default alarm sound), 0 from an alarm or nap
     * editor.
     */
    public static int senderActivity;
    public RecyclerView radioList;
    public MultiViewAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlarmTable.applyAppTheme(this);
        AlarmTable.applyAccentStyle(this);
        // The same flag picks dark status-bar icons here and the black title below.
        if (AlarmTable.featureFlagsC[AlarmTable.locationBearing]) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        a_2.u(getWindow());
        setContentView(LayoutIds.activity_online_radio);
        Bundle extras = getIntent().getExtras();
        // Static so the static selectStation can read it. It holds the value of the screen created
        // last, and 0 when no extras came.
        senderActivity = extras != null ? extras.getInt("SenderActivity", 0) : 0;

        Toolbar bar = (Toolbar) findViewById(ViewIds.bar_alarm);
        if (!AlarmTable.featureFlagsC[AlarmTable.locationBearing]) {
            bar.setTitleTextColor(getResources().getColor(ColorRes.fullWhite));
        } else {
            bar.setTitleTextColor(getResources().getColor(ColorRes.textFullBlack));
        }
        AlarmTable.setIconImage((ImageView) findViewById(ViewIds.headerImage));
        setSupportActionBar(bar);
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(StringResourceIds.OnlineRadios);

        radioList = (RecyclerView) findViewById(ViewIds.RecyclerViewRadios);
        radioList.setLayoutManager(new LinearLayoutManager(this));
        findViewById(ViewIds.fabRadio).setOnClickListener(new ClickHandler(this, 4));
        AlarmTable.gameHintFlag = false;
        // Must follow the radioList assignment and its layout manager, since it sets the adapter
        // on that view.
        reloadStations();
    }

    /**
     * Rebuilds the list from the station arrays, for example after one was added.
     */
    public final void reloadStations() {
        ArrayList<LabelPair> stations = new ArrayList<>();
        // sensorCode is the count shown, so both arrays need at least that many entries. Zero
        // gives an empty list.
        for (int i = 0; i < AlarmTable.sensorCode; i++) {
            LabelPair station = new LabelPair();
            station.primaryText = AlarmTable.sensorNames[i];
            station.secondaryText = AlarmTable.sensorUnits[i];
            stations.add(station);
        }
        adapter = new MultiViewAdapter(this, stations, 4);
        radioList.setAdapter(adapter);
    }

    /**
     * Makes station index the chosen one and hands its name and address to the screen that opened
     * this one.
     */
    public static void selectStation(Context context, int index) {
        // index has to be below sensorCode, or the array reads throw
        // ArrayIndexOutOfBoundsException.
        AlarmTable.locationSpeed = index;
        if (senderActivity == 1) {
            AlarmTable.onlineRadioName = AlarmTable.sensorNames[index];
            AlarmTable.userRegionCode = AlarmTable.sensorUnits[index];
        } else {
            AlarmTable.appPreviousScreenName = AlarmTable.sensorNames[index];
            AlarmTable.appStartupMessage = AlarmTable.sensorUnits[index];
        }
        // The pick makes online radio (3) the sound type there, as picking a Spotify track makes
        // it 6 (SpotifyClickListener): the settings' type and the one the alarm and nap editors
        // read, each with the stored type its type dialog compares with.
        if (senderActivity == 1) {
            AlarmTable.batteryLevelPercent = 3;
            AlarmTable.downloadBytesTotal = 3;
        } else {
            AlarmTable.appTopPadding = 3;
            AlarmTable.downloadBytesDone = 3;
        }
        // Saved here as well as in onPause, so the pick is stored as soon as it is made.
        WidgetUpdater.saveSettings(context);
    }

    /**
     * Stops and releases the stream preview, if one plays.
     */
    public static void stopPreview() {
        // The exception is only logged, and gameHintFlag is cleared even when stopping or
        // releasing throws.
        try {
            // Stopped only while playing, but reset and release always run; the null then marks
            // that no preview player is held.
            if (MultiViewAdapter.player != null) {
                if (MultiViewAdapter.player.isPlaying()) {
                    MultiViewAdapter.player.stop();
                }
                MultiViewAdapter.player.reset();
                MultiViewAdapter.player.release();
                MultiViewAdapter.player = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AlarmTable.gameHintFlag = false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The preview never outlives the screen.
        stopPreview();
        WidgetUpdater.saveSettings(getApplicationContext());
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes the screen; onPause then stops the preview and saves.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
