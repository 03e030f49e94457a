package com.veltara.clock.timer.theme;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.util.DataSource;

import app.clock.ui.AlarmListFragment;
import app.clock.ui.AlarmTable;
import app.clock.ui.MultiViewAdapter;
import app.clock.ui.PremiumDialogFragment;
import app.clock.ui.StringResourceIds;
import app.clock.ui.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Online radio and Spotify as an alarm's sound, chosen in the alarm editor. */
public class AlarmSoundTest extends JobTest {
    private Application app;
    private AlarmListFragment alarms;

    @Before
    public void mainScreen() {
        app = RuntimeEnvironment.getApplication();
        AlarmTable.messageAttachmentFlag = false;
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AlarmListFragment) {
                alarms = (AlarmListFragment) f;
            }
        }
        while (shadowOf(app).getNextStartedActivity() != null) {
            // first-run screens the main screen opens
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ActivityController<ActivitySubAlarm> startEditor() {
        return Robolectric.buildActivity(ActivitySubAlarm.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void choosingAStationMakesItTheAlarmsSound() {
        alarms.getView().findViewById(ViewIds.fabAlarm).performClick();
        ActivityController<ActivitySubAlarm> editing = startEditor();
        ActivitySubAlarm editor = editing.get();

        editor.findViewById(ViewIds.TableRow2).performClick();
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        types.getListView().performItemClick(null, 3, 3);
        types.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ActivityController<OnlineRadioActivity> listing = Robolectric.buildActivity(OnlineRadioActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        RecyclerView stations = listing.get().radioList;
        assertEquals(AlarmTable.sensorCode, stations.getAdapter().getItemCount());
        View first = stations.getChildAt(0);
        assertEquals("Dance Pop FM", ((TextView) first.findViewById(ViewIds.tvRadioTitle)).getText().toString());
        String url = "http://23.111.161.50:8006/";

        first.findViewById(ViewIds.radioIcon).performClick();
        assertEquals(DataSource.toDataSource(url), shadowOf(MultiViewAdapter.player).getDataSource());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        stations.getChildAt(0).performClick();
        listing.pause().stop().destroy();
        assertNull(MultiViewAdapter.player);

        editing.pause().resume().postResume();
        assertEquals(app.getString(StringResourceIds.strAlarmOptionSoundTypeOnlineRadio), text(editor, ViewIds.tvValueSoundType));
        assertEquals("Dance Pop FM", text(editor, ViewIds.tvValueRingTone));
        shadowOf(editor).clickMenuItem(ViewIds.action_save);
        idle();
        int saved = -1;
        for (int i = 0; i < AlarmTable.count; i++) {
            if ("Dance Pop FM".equals(AlarmTable.noteTexts[i])) {
                saved = i;
            }
        }
        assertEquals(3, AlarmTable.slotPositions[saved]);
        assertEquals(url, AlarmTable.slotSubtitles[saved]);
    }

    /** Opens the first alarm, whose sound is Spotify (as a Gold edition once set it), and taps its sound. */
    private ActivitySubAlarm chooseSpotify() {
        AlarmTable.slotPositions[0] = 6;
        RecyclerView list = alarms.getView().findViewById(ViewIds.RecyclerList);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.rvCustom).performClick();
        ActivitySubAlarm editor = startEditor().get();
        assertEquals(app.getString(StringResourceIds.strSpotify), text(editor, ViewIds.tvValueSoundType));
        editor.findViewById(ViewIds.TableRow3).performClick();
        idle();
        return editor;
    }

    @Test
    public void choosingSpotifyWhileUnpaidShowsThePremiumDialog() {
        ActivitySubAlarm editor = chooseSpotify();
        assertTrue(editor.getFragmentManager().findFragmentByTag("dialog") instanceof PremiumDialogFragment);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void withGoldSpotifyOpensAndItsSignInEndsInNotInstalled() {
        // What a Gold purchase sets.
        AlarmTable.messageAttachmentFlag = true;
        chooseSpotify();
        SpotifyActivity spotify = Robolectric.buildActivity(SpotifyActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idle();
        assertEquals(app.getString(StringResourceIds.spotify_not_installed), spotify.noInternetText.getText().toString());
        assertEquals(View.GONE, spotify.scrollView.getVisibility());
        assertEquals(View.GONE, spotify.searchEditText.getVisibility());
    }
}
