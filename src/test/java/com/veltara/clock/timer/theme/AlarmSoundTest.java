/*
 * Robolectric tests that choose online radio or Spotify as an alarm's sound in the alarm editor.
 * They check the AlarmTable columns, the MediaPlayer instances the app creates, and the screens
 * each choice leads to. firstAlarmWithTheFirstStation is the shared path: edit the first alarm,
 * pick online radio, preview and choose the first station, save, and return the alarm's slot.
 * ring() then fires that slot's AlarmManager PendingIntent and returns MyAlarmReceiver's player.
 * Two tests call VAST ad parsing and Spotify search response handling directly, with no screen.
 */
package com.veltara.clock.timer.theme;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.clock.ui.AlarmListFragment;
import app.clock.ui.AlarmTable;
import app.clock.ui.MultiViewAdapter;
import app.clock.ui.PremiumDialogFragment;
import app.clock.ui.SoundResources;
import app.clock.ui.StringResourceIds;
import app.clock.ui.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Online radio and Spotify as an alarm's sound, chosen in the alarm editor. */
public class AlarmSoundTest extends JobTest {
    private static final String STATION = "Dance Pop FM";
    private static final String STREAM = "http://23.111.161.50:8006/";
    private Application app;
    private AlarmListFragment alarms;

    @Before
    public void openTheMainScreen() {
        app = RuntimeEnvironment.getApplication();
        // false is the state without a Gold purchase; the Gold tests set it to true.
        AlarmTable.messageAttachmentFlag = false;
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        idle();
        // The alarm list fragment is found among the main screen's fragments so its list can be
        // reached later.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AlarmListFragment) {
                alarms = (AlarmListFragment) f;
            }
        }
        // Each getNextStartedActivity call pops one intent, so this empties the queue and the next
        // intent read is the editor's.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // first-run screens the main screen opens
        }
    }

    private ActivityController<ActivitySubAlarm> startEditor() {
        return Robolectric.buildActivity(ActivitySubAlarm.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens the alarm at a position of the list in the editor. */
    private ActivityController<ActivitySubAlarm> editAlarm(int position) {
        RecyclerView list = alarms.getView().findViewById(ViewIds.RecyclerList);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(ViewIds.rvCustom).performClick();
        return startEditor();
    }

    /** Chooses "Online Radio" in the editor's sound type dialog and confirms it. */
    private static void chooseOnlineRadio(ActivitySubAlarm editor) {
        editor.findViewById(ViewIds.TableRow2).performClick();
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 3 of the sound type list is online radio; AlarmTable.slotPositions later holds the
        // same 3.
        types.getListView().performItemClick(null, 3, 3);
        types.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Gives the first alarm the first station as its sound in the editor; returns its slot. */
    private int firstAlarmWithTheFirstStation() {
        ActivityController<ActivitySubAlarm> editing = editAlarm(0);
        ActivitySubAlarm editor = editing.get();

        chooseOnlineRadio(editor);
        ActivityController<OnlineRadioActivity> listing = Robolectric.buildActivity(OnlineRadioActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        RecyclerView stations = listing.get().radioList;
        // The station list has as many rows as AlarmTable.sensorCode.
        assertEquals(AlarmTable.sensorCode, stations.getAdapter().getItemCount());
        View first = stations.getChildAt(0);
        assertEquals(STATION, ((TextView) first.findViewById(ViewIds.tvRadioTitle)).getText().toString());

        // The preview icon plays the station's stream through the static MultiViewAdapter.player.
        first.findViewById(ViewIds.radioIcon).performClick();
        assertEquals(DataSource.toDataSource(STREAM), shadowOf(MultiViewAdapter.player).getDataSource());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // Tapping the row, rather than the icon, picks the station for the alarm.
        stations.getChildAt(0).performClick();
        listing.pause().stop().destroy();
        // Closing the station screen releases the preview player and clears the static field.
        assertNull(MultiViewAdapter.player);

        // Pausing and resuming is when the editor reads back the chosen station.
        editing.pause().resume().postResume();
        assertEquals(app.getString(StringResourceIds.strAlarmOptionSoundTypeOnlineRadio), text(editor, ViewIds.tvValueSoundType));
        assertEquals(STATION, text(editor, ViewIds.tvValueRingTone));
        shadowOf(editor).clickMenuItem(ViewIds.action_save);
        idle();
        // The saved alarm is found by its ring-tone text equal to the station name; -1 means no
        // slot holds it.
        for (int i = 0; i < AlarmTable.count; i++) {
            if (STATION.equals(AlarmTable.noteTexts[i])) {
                return i;
            }
        }
        return -1;
    }

    /** Fires the scheduled alarm of a slot and returns the player it rings with. */
    private MediaPlayer ring(int slot) throws Exception {
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm scheduled : shadowOf(alarmManager).getScheduledAlarms()) {
            // Each scheduled intent carries a requestCode, and AlarmTable.requestAlarmIndex maps
            // it to the alarm's slot.
            int requestCode = shadowOf(scheduled.operation).getSavedIntent().getIntExtra("requestCode", -1);
            if (requestCode >= 0 && AlarmTable.requestAlarmIndex[requestCode] == slot) {
                // Sending the PendingIntent delivers the ring broadcast, and idling lets the
                // receiver start its player.
                scheduled.operation.send();
                idle();
                return MyAlarmReceiver.mediaPlayer;
            }
        }
        return null;
    }

    @Test
    public void choosingAStationMakesItTheAlarmsSound() throws Exception {
        int slot = firstAlarmWithTheFirstStation();
        assertEquals(3, AlarmTable.slotPositions[slot]);
        // The slot keeps the stream address it will play when it rings.
        assertEquals(STREAM, AlarmTable.slotSubtitles[slot]);

        MediaPlayer player = ring(slot);
        assertEquals(DataSource.toDataSource(STREAM), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
    }

    @Test
    public void aSecondAlarmCanChooseOnlineRadioToo() {
        firstAlarmWithTheFirstStation();
        // Choosing online radio for a second alarm again opens the station screen, not something
        // else.
        chooseOnlineRadio(editAlarm(1).get());
        assertEquals(OnlineRadioActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStreamThatCannotPlayFallsBackToTheAppsToneOnLoop() throws Exception {
        int slot = firstAlarmWithTheFirstStation();
        // Any attempt to play the stream now fails with an IOException, which forces the fallback.
        ShadowMediaPlayer.addException(DataSource.toDataSource(STREAM), new IOException("no stream"));
        for (int tone : new int[]{SoundResources.motivation, SoundResources.r0coolsoft}) {
            // The fallback asks the tone's length of the metadata retriever.
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, toneUri(tone)), MediaMetadataRetriever.METADATA_KEY_DURATION, "30000");
        }

        MediaPlayer player = ring(slot);
        // Which bundled tone the fallback uses depends on AlarmTable.initStep: 2 means the
        // motivation tone, anything else r0coolsoft.
        int tone = AlarmTable.initStep == 2 ? SoundResources.motivation : SoundResources.r0coolsoft;
        assertEquals(DataSource.toDataSource(app, toneUri(tone)), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
    }

    private Uri toneUri(int tone) {
        // A bundled tone's address as the package's resource URI with the raw resource id.
        return Uri.parse("android.resource://" + app.getPackageName() + "/" + tone);
    }

    /** Opens the first alarm, whose sound is Spotify (as a Gold edition once set it), and taps its sound. */
    private ActivitySubAlarm chooseSpotify() {
        // Value 6 makes the first alarm's sound type Spotify before the editor opens.
        AlarmTable.slotPositions[0] = 6;
        ActivitySubAlarm editor = editAlarm(0).get();
        assertEquals(app.getString(StringResourceIds.strSpotify), text(editor, ViewIds.tvValueSoundType));
        editor.findViewById(ViewIds.TableRow3).performClick();
        idle();
        return editor;
    }

    @Test
    public void choosingSpotifyWhileUnpaidShowsThePremiumDialog() {
        ActivitySubAlarm editor = chooseSpotify();
        assertTrue(editor.getFragmentManager().findFragmentByTag("dialog") instanceof PremiumDialogFragment);
        // Without Gold, tapping the sound only shows the premium dialog and starts no screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void withGoldSpotifyOpensAndItsSignInEndsInNotInstalled() {
        // What a Gold purchase sets.
        AlarmTable.messageAttachmentFlag = true;
        chooseSpotify();
        SpotifyActivity spotify = Robolectric.buildActivity(SpotifyActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idle();
        // With the Spotify app absent, sign-in ends with the not-installed message, and the
        // results and search box stay hidden.
        assertEquals(app.getString(StringResourceIds.spotify_not_installed), spotify.noInternetText.getText().toString());
        assertEquals(View.GONE, spotify.scrollView.getVisibility());
        assertEquals(View.GONE, spotify.searchEditText.getVisibility());
    }

    /** Leaving the Spotify screen and coming back leaves one receiver for each of its broadcasts. */
    @Test
    public void spotifyListensOnceAfterItsScreenComesBack() {
        AlarmTable.messageAttachmentFlag = true;
        chooseSpotify();
        // A pause and resume must not register a second receiver for the "receive0" broadcast.
        Robolectric.buildActivity(SpotifyActivity.class, shadowOf(app).getNextStartedActivity()).setup().pause().resume();
        assertEquals(1, shadowOf(app).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.getIntentFilter().hasAction("receive0")).count());
    }

    /** An ad server's well-formed VAST answer is not reported as a parse failure. */
    @Test
    public void aWellFormedVastAnswerIsNoParseError() {
        java.util.List<Exception> errors = new java.util.ArrayList<>();
        // Errors from parsing go to the listener and are collected in the list.
        new vast.VastMediationHandler(app).parseVast("<VAST version=\"3.0\"/>", new response.VastResponseListener(errors::add));
        assertEquals(java.util.Collections.emptyList(), errors);
    }

    @Test
    public void aSpotifySearchListsEveryTrackAfterOneWithFewImages() throws Exception {
        // The first track has one album image, the second the usual three.
        String one = "{\"name\":\"First\",\"uri\":\"spotify:track:1\",\"artists\":[{\"name\":\"A\"}],\"album\":{\"images\":[{\"url\":\"u0\"}]}}";
        String two = "{\"name\":\"Second\",\"uri\":\"spotify:track:2\",\"artists\":[{\"name\":\"B\"}],\"album\":{\"images\":[{\"url\":\"x\"},{\"url\":\"y\"},{\"url\":\"z\"}]}}";
        org.json.JSONObject answer = new org.json.JSONObject("{\"tracks\":{\"items\":[" + one + "," + two + "]}}");
        // The response is delivered directly, with no network call.
        new ui.SpotifyApiRequest("https://api.spotify.com/v1/search?q=x", new ui.SpotifyResponseListener(app, () -> { }, 1), null, 4)
                .deliverResponse(answer);
        // Both tracks are counted even though the first has only one album image.
        assertEquals(2, AlarmTable.batteryHintIndex);
        assertEquals("Second", AlarmTable.batterySummaries[1]);
        // The second track's image is its third URL.
        assertEquals("z", AlarmTable.batteryDescriptions[1]);
        // After filling the columns, the handler announces the results with the "receive0"
        // broadcast.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "receive0".equals(i.getAction())));
    }
}
