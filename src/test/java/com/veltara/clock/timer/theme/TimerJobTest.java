/*
 * Drives the timer and stopwatch tabs through real taps on the keypad, list rows, fire screen and
 * notices. Before each test a long list of AlarmTable statics is put back, the service's player is
 * cleared and a 3 s length is registered for the bundled timer tone. Tests open a tab with openTab
 * and add timers with addTimer. startRequestedTimerService then starts the service intent the app
 * asked for, since Robolectric only records service starts. After that, pass, waitForFireScreen
 * and waitForFiring advance both clocks until the fire screen or the ringing notice, id 1004,
 * appears.
 */
package com.veltara.clock.timer.theme;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.clock.ui.AlarmTable;
import app.clock.ui.ChronoTabFragment;
import app.clock.ui.SoundResources;
import app.clock.ui.TimerFragment;
import app.clock.ui.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The timer and stopwatch tabs. The timers count with Calendar (the wall clock) and tick through
 * handlers (Robolectric's clock), so time is let pass on both: a real wait, then the looper idled
 * for as long.
 */
public class TimerJobTest extends JobTest {

    /** The extend length (hours, minutes, seconds) as the holder starts it; a test's picker changes it. */
    private static final int[] EXTEND = {AlarmTable.columnWidth, AlarmTable.rowHeight, AlarmTable.paddingSize};

    /**
     * The application context: set before each test and used for preferences, system services and
     * shadows.
     */
    private Context app;
    private Uri timer1;
    /**
     * Set by openTab; tests pause, stop, restart or destroy it to move the app out of and back
     * into the front.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void freshTimersAndStopwatch() {
        app = RuntimeEnvironment.getApplication();
        // A fresh install: the main screen's first run sets its defaults.
        AlarmTable.gameBestScore = Boolean.FALSE;
        AlarmTable.messageEncryptedFlag = false;
        // The tabs keep their state in AlarmTable's statics, which outlive a test.
        AlarmTable.menuDepth = 0;
        // Rows and slots from an earlier test would otherwise carry over into this one.
        Arrays.fill(AlarmTable.gameRowEnabled, false);
        AlarmTable.lastSyncTime = AlarmTable.sessionCounter = AlarmTable.downloadQuota = 0;
        AlarmTable.recurrenceIndex = 0;
        AlarmTable.gameLoadedFlag = false;
        AlarmTable.wifiOnlyFlag = false;
        AlarmTable.soundEnabledFlag = true;
        // Restored from EXTEND because the notice test sets the extend length to 1 s through the
        // picker; without this, a later fire screen would offer that length.
        AlarmTable.columnWidth = EXTEND[0];
        AlarmTable.rowHeight = EXTEND[1];
        AlarmTable.paddingSize = EXTEND[2];
        AlarmTable.retryCount = AlarmTable.appCacheHits = AlarmTable.appCacheMisses = 0;
        AlarmTable.pendingAlarmSet = false;
        AlarmTable.pendingAlarmTime = false;
        AlarmTable.fadeInDuration = 0;
        AlarmTable.appInstallTime = AlarmTable.downloadEndTime = AlarmTable.appCacheExpiry = 0L;
        AlarmTable.contactRowIndex = AlarmTable.gameMoveCount = 0;
        AlarmTable.locationUpdateCount = AlarmTable.snoozeCount = 0;
        // The service's static player is cleared, so checks on it see only this test's player.
        MainTimerService.mediaPlayer = null;
        // The device reads the bundled timer sound's length (3 s).
        timer1 = Uri.parse("android.resource://" + app.getPackageName() + "/" + SoundResources.timer1);
        // Gives timer1's data source a duration of 3000 ms in the shadow retriever; the ring-once
        // test depends on this length.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, timer1),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
    }

    @Test
    public void aStartedTimerRunsDownToTheFireScreenWhileAnotherKeepsRunning() throws Exception {
        // The timer tone chosen in the settings, as the settings screen saved it.
        app.getSharedPreferences("MainTimerPrefs", 0).edit().putInt("batteryLevelPercent", 5).putInt("maxCacheSize", 0).commit();
        openTab(2);
        // Adds a 2 s timer, then uses the fab to bring the keypad back, whose start button must be
        // visible, to add a 30 s one.
        addTimer(0, 2);
        TimerFragment.timerFab.performClick();
        assertEquals(View.VISIBLE, TimerFragment.numpadStartButton.getVisibility());
        addTimer(0, 30);
        RecyclerView list = TimerFragment.timerList;
        // Two rows, named in order and showing their full lengths before anything starts.
        assertEquals(2, list.getChildCount());
        assertEquals("Tab Text Timer 1", text(list.getChildAt(0), ViewIds.tvTimerName));
        assertEquals("00:00:02", rowTime(list.getChildAt(0)));
        assertEquals("Tab Text Timer 2", text(list.getChildAt(1), ViewIds.tvTimerName));
        assertEquals("00:00:30", rowTime(list.getChildAt(1)));

        list.getChildAt(0).findViewById(ViewIds.playIcon).performClick();
        // Starts the service that the first play tap asked for, before the second timer is
        // started.
        startRequestedTimerService();
        idle();
        list.getChildAt(1).findViewById(ViewIds.playIcon).performClick();
        idle();
        pass(1000);
        // Notice 1 is the ongoing timer notice; its text gives the next timer's time left as
        // 00:00:ss.
        Notification ongoing = notification(1);
        assertEquals("Tab Text Timer Active", ongoing.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(ongoing.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("Next timer 00:00:"));

        // The main screen is in front: at zero the fire screen opens and plays the timer tone.
        TimerFireActivity fire = Robolectric.buildActivity(TimerFireActivity.class, waitForFireScreen()).setup().get();
        assertEquals("Tab Text Timer 1", fire.clockLabel.getText().toString());
        // The fire screen keeps its player in a static, read here right after setup.
        android.media.MediaPlayer sound = TimerFireActivity.mediaPlayer;
        assertTrue("the timer sound plays", sound.isPlaying());
        // The played source must be timer1's resource URI.
        assertEquals(DataSource.toDataSource(app, timer1), shadowOf(sound).getDataSource());
        // The second timer goes on counting down.
        pass(1000);
        // Slot 1 is the second timer. It is a few seconds into its 30, so its seconds field starts
        // with 2.
        assertTrue(AlarmTable.appSlotStates[1]);
        assertFalse(AlarmTable.appSlotEnabledStates[1]);
        assertTrue(rowTime(list.getChildAt(1)).startsWith("00:00:2"));

        fire.findViewById(ViewIds.buttonStop).performClick();
        assertTrue(fire.isFinishing());
        // Stop finishes the fire screen and releases the player, whose shadow state is then END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
    }

    @Test
    public void awayFromTheAppATimerRingsThroughItsNoticeWhoseActionsAndFireScreenExtendRestartAndStop() throws Exception {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Sets the alarm stream to 4 so that the end of the test can check this volume is back.
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 4, 0);
        app.getSharedPreferences("MainTimerPrefs", 0).edit().putInt("batteryLevelPercent", 5).putInt("maxCacheSize", 0).commit();
        openTab(2);
        addTimer(0, 1);
        TimerFragment.timerList.getChildAt(0).findViewById(ViewIds.playIcon).performClick();
        startRequestedTimerService();
        // Pausing and stopping the main screen takes the app out of the front, so the timer rings
        // through its notice.
        main.pause().stop();

        Notification fired = waitForFiring();
        assertNotNull("the timer rang", fired);
        assertEquals("Tab Text Timer", fired.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Tab Text Timer 1", fired.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Action 0 is stop; action 1, used later, is extend.
        assertEquals("Str Stop Capitals", fired.actions[0].title.toString());
        assertTrue("the service plays the timer tone", MainTimerService.mediaPlayer.isPlaying());

        // Tapping the notice opens the fire screen; its clock button sets the extend length, 1 s.
        TimerFireActivity fire = Robolectric.buildActivity(TimerFireActivity.class,
                shadowOf(fired.contentIntent).getSavedIntent()).setup().get();
        // Once the fire screen is open, the ringing notice 1004 is gone.
        assertNull(notification(1004));
        fire.setTimeButton.performClick();
        // The picker is a framework fragment; running pending transactions makes it findable by
        // its tag at once.
        fire.getFragmentManager().executePendingTransactions();
        app.clock.ui.TimePickerDialogFragment picker =
                (app.clock.ui.TimePickerDialogFragment) fire.getFragmentManager().findFragmentByTag("TimePickerDialog");
        // Sets 0 min 1 s. Start saves this as the extend length, which the extend button then
        // shows.
        picker.minutePicker.setValue(0);
        picker.secondPicker.setValue(1);
        picker.startButton.performClick();
        assertEquals("1 Second singular lower", TimerFireActivity.extendButton.getText().toString());
        // Taken just before the tap, so assertDueIn can bound the new due time from below.
        long before = System.currentTimeMillis();
        TimerFireActivity.extendButton.performClick();
        assertTrue(fire.isFinishing());
        assertNull("extending silences the tone", MainTimerService.mediaPlayer);
        assertDueIn(before, 1000);

        // It rings again; the notice's extend action gives it another second.
        fired = waitForFiring();
        // The notice's extend action carries the 1 s length set on the fire screen.
        assertEquals("+ 1 Second singular lower", fired.actions[1].title.toString());
        before = System.currentTimeMillis();
        fired.actions[1].actionIntent.send();
        idle();
        assertNull(notification(1004));
        assertNull(MainTimerService.mediaPlayer);
        assertDueIn(before, 1000);

        // Restart on the fire screen runs the timer's own length again.
        fired = waitForFiring();
        fire = Robolectric.buildActivity(TimerFireActivity.class, shadowOf(fired.contentIntent).getSavedIntent()).setup().get();
        before = System.currentTimeMillis();
        // Restart reruns the timer's own length, also 1 s, so the same 1000 ms bound applies.
        TimerFireActivity.restartButton.performClick();
        assertTrue(fire.isFinishing());
        assertDueIn(before, 1000);

        // The notice's stop action silences it and the timer stays stopped.
        fired = waitForFiring();
        // Kept before the stop action so its state can be checked afterwards.
        android.media.MediaPlayer sound = MainTimerService.mediaPlayer;
        fired.actions[0].actionIntent.send();
        idle();
        assertNull(notification(1004));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
        // The stream is back at the 4 it was set to before the timer rang.
        assertEquals("the alarm volume is given back", 4, audio.getStreamVolume(AudioManager.STREAM_ALARM));
        // Waits 1.5 s, longer than the 1 s length, to show that the stopped timer does not ring
        // again.
        pass(1500);
        assertNull(notification(1004));
    }

    /** A fresh install, its settings never opened: a finished timer rings and extends by a minute. */
    @Test
    public void onAFreshInstallAFinishedTimerRingsWithASoundAndExtendsByAMinute() throws Exception {
        openTab(2);
        addTimer(0, 1);
        TimerFragment.timerList.getChildAt(0).findViewById(ViewIds.playIcon).performClick();
        startRequestedTimerService();
        // No MainTimerPrefs are written, so the fire screen uses its first-run defaults: an
        // audible tone and a one-minute extend.
        Robolectric.buildActivity(TimerFireActivity.class, waitForFireScreen()).setup();
        android.media.MediaPlayer sound = TimerFireActivity.mediaPlayer;
        assertTrue("the timer sound plays", sound.isPlaying() && shadowOf(sound).getLeftVolume() > 0);
        assertEquals(DataSource.toDataSource(app, timer1), shadowOf(sound).getDataSource());
        assertEquals("1 Minute singular lower", TimerFireActivity.extendButton.getText().toString());
        long before = System.currentTimeMillis();
        TimerFireActivity.extendButton.performClick();
        // One minute is 60000 ms.
        assertDueIn(before, 60000);
    }

    @Test
    public void theSettingsScreensTimerOptionsTakeEffect() throws Exception {
        app.getSharedPreferences("MainTimerPrefs", 0).edit().putInt("batteryLevelPercent", 5).putInt("maxCacheSize", 0).commit();
        openTab(2);
        // Other activities may be started before the settings screen, so started intents are
        // drained until ActivityTimerSettings comes up.
        shadowOf(main.get()).clickMenuItem(ViewIds.action_settings);
        Intent settingsIntent = shadowOf(main.get()).getNextStartedActivity();
        while (!settingsIntent.getComponent().getClassName().equals(ActivityTimerSettings.class.getName())) {
            settingsIntent = shadowOf(main.get()).getNextStartedActivity();
        }
        // The main screen leaves the front while settings are open; it is restarted and resumed
        // afterwards, as on return.
        main.pause().stop();
        ActivityTimerSettings settings = Robolectric.buildActivity(ActivityTimerSettings.class, settingsIntent).setup().get();
        // Timers start as soon as they are set; the timer doesn't sound in silent mode.
        settings.findViewById(ViewIds.switchTimerAutoStart).performClick();
        SwitchCompat silentMode = settings.findViewById(ViewIds.switchAlarmInSilentMode);
        // The silent-mode switch starts checked, and one tap turns it off.
        assertTrue(silentMode.isChecked());
        silentMode.performClick();
        settings.finish();
        main.restart().resume();
        idle();

        // With auto-start on, the keypad's button reads Start Timer, and the new timer runs in
        // slot 0 without a play tap.
        assertEquals("Start Timer", TimerFragment.numpadStartButton.getText().toString());
        addTimer(0, 1);
        startRequestedTimerService();
        assertTrue("running at once", AlarmTable.appSlotStates[0]);
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        TimerFireActivity fire = Robolectric.buildActivity(TimerFireActivity.class, waitForFireScreen()).setup().get();
        assertTrue("silent", fire.isSilentMode);
    }

    @Test
    public void pauseAndResumeKeepTheTimeLeftAndResetRestoresIt() throws Exception {
        // A device in dark mode: the first run picks the dark theme, whose wheels are the dial set.
        RuntimeEnvironment.setQualifiers("+night");
        openTab(2);
        // The selector fab shows the dial pickers, which are set here to 0 min 6 s.
        TimerFragment.selectorFab.performClick();
        assertEquals(View.VISIBLE, TimerFragment.dialSecondPicker.getVisibility());
        TimerFragment.dialMinutePicker.setValue(0);
        TimerFragment.dialSecondPicker.setValue(6);
        TimerFragment.numpadStartButton.performClick();
        idle();
        RecyclerView list = TimerFragment.timerList;
        assertEquals("00:00:06", rowTime(list.getChildAt(0)));

        list.getChildAt(0).findViewById(ViewIds.playIcon).performClick();
        startRequestedTimerService();
        // After 2.1 s of a 6 s timer about 4 s remain; the range of 2 to 4 allows for tick timing.
        pass(2100);
        String left = rowTime(list.getChildAt(0));
        // substring(6) takes the ss part of hh:mm:ss.
        int secondsLeft = Integer.parseInt(left.substring(6));
        assertTrue(left, secondsLeft >= 2 && secondsLeft <= 4);

        // A second play tap pauses the timer; 2 s later the shown time is unchanged and the reset
        // icon is shown.
        list.getChildAt(0).findViewById(ViewIds.playIcon).performClick();
        idle();
        pass(2000);
        assertEquals(left, rowTime(list.getChildAt(0)));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(ViewIds.resetIcon).getVisibility());

        list.getChildAt(0).findViewById(ViewIds.playIcon).performClick();
        // Resuming sets slot 0's due time to now plus the time left. With 3 s left, due comes out
        // near 3000 ms, within 500 ms.
        long due = AlarmTable.appSlotTimes[0] - System.currentTimeMillis();
        assertTrue("due in " + due + " ms", Math.abs(due - secondsLeft * 1000L) < 500);
        idle();

        // Pauses again, then reset brings back the full 6 s.
        list.getChildAt(0).findViewById(ViewIds.playIcon).performClick();
        idle();
        list.getChildAt(0).findViewById(ViewIds.resetIcon).performClick();
        idle();
        assertEquals("00:00:06", rowTime(list.getChildAt(0)));
    }

    @Test
    public void theStopwatchListsLapsAndKeepsThemWhenTheTabIsOpenedAgain() throws Exception {
        // Tab 4 is the stopwatch.
        ChronoTabFragment chrono = openTab(4);
        chrono.buttonStart.performClick();
        // Notice 2 is the stopwatch's notice.
        assertEquals("Stopwatch running", notification(2).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        pass(300);
        // Records a lap at about 300 ms, then another about 200 ms later.
        chrono.buttonRight.performClick();
        pass(200);
        chrono.buttonRight.performClick();
        idle();
        assertEquals(2, chrono.lapList.getChildCount());
        View lap1 = chrono.lapList.getChildAt(0);
        View lap2 = chrono.lapList.getChildAt(1);
        assertEquals("1", text(lap1, ViewIds.tvTourIndex));
        assertEquals("2", text(lap2, ViewIds.tvTourIndex));
        // Each row: the total at the lap, then the lap's own time; the totals add up the laps.
        long total1 = centis(text(lap1, ViewIds.tvTourTime));
        long total2 = centis(text(lap2, ViewIds.tvTourTime));
        // The first total lies between 0.3 s and 2 s and equals the first lap time. The second lap
        // time is at least 0.2 s. The second total equals the first total plus the second lap,
        // within 1 centisecond.
        assertTrue(total1 >= 30 && total1 < 200);
        assertEquals(total1, centis(text(lap1, ViewIds.tvTotalTourTime)));
        assertTrue(centis(text(lap2, ViewIds.tvTotalTourTime)) >= 20);
        assertEquals(total2, total1 + centis(text(lap2, ViewIds.tvTotalTourTime)), 1);

        // The app is left; it is opened again in a new process, where the main screen loads what
        // it saved when it stopped.
        main.pause().stop().destroy();
        // Only these statics are set back; the stopwatch's saved state is left for the new main
        // screen to load.
        AlarmTable.pendingAlarmSet = false;
        AlarmTable.fadeInDuration = 0;
        AlarmTable.appInstallTime = AlarmTable.downloadEndTime = AlarmTable.appCacheExpiry = 0L;
        ChronoTabFragment again = openTab(4);
        pass(100);
        assertEquals(2, again.lapList.getChildCount());
        // The left button still reads stop, so the stopwatch is still running.
        assertEquals("Str Stop Capitals", again.buttonLeft.getText().toString());
        // It goes on from where it was.
        assertTrue(centis(again.hourLabel.getText() + ":" + again.minuteLabel.getText() + ":" + again.secondLabel.getText()
                + ":" + again.centiSecondLabel.getText()) > total2);

        // Stopping turns the button to Resume, removes notice 2 and freezes the display for the
        // 300 ms that follow.
        again.buttonLeft.performClick();
        assertEquals("Resume", again.buttonLeft.getText().toString());
        assertNull(notification(2));
        String shown = again.secondLabel.getText() + "." + again.centiSecondLabel.getText();
        pass(300);
        assertEquals(shown, again.secondLabel.getText() + "." + again.centiSecondLabel.getText());
        // While stopped, the right button clears the laps and the time and shows the start button
        // again.
        again.buttonRight.performClick();
        idle();
        assertEquals(0, again.lapList.getChildCount());
        assertEquals("00", again.centiSecondLabel.getText().toString());
        assertEquals(View.VISIBLE, again.buttonStart.getVisibility());
    }

    /** The main screen as the launcher opens it, on the tab fragmentID names (2 timer, 4 stopwatch). */
    @SuppressWarnings("unchecked")
    private <F extends Fragment> F openTab(int fragmentID) {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        main = Robolectric.buildActivity(MainActivity.class, launch.putExtra("fragmentID", fragmentID)).setup();
        idle();
        // The cast is unchecked, so F must match the tab's fragment type or the caller gets a
        // ClassCastException.
        return (F) main.get().pagerAdapter.currentFragment;
    }

    /**
     * Runs what is due and draws a frame. (A plain idle() never ends while the stopwatch runs: each
     * of its 10 ms updates asks for the next frame, which idle() runs too.)
     */
    protected static void idle() {
        // Advances the looper clock by 20 ms and runs only the tasks due by then.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    /** Lets millis pass on the wall clock and on the looper's clock. */
    private static void pass(long millis) throws InterruptedException {
        // The sleep moves the wall clock that the countdowns read; idling then moves the looper by
        // the same amount so handler ticks keep pace.
        Thread.sleep(millis);
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** The system starts the service that the app asked for. */
    private MainTimerService startRequestedTimerService() {
        Intent started = shadowOf((android.app.Application) app).getNextStartedService();
        assertNotNull("the timer service was asked for", started);
        assertEquals(MainTimerService.class.getName(), started.getComponent().getClassName());
        // Runs onCreate, then onStartCommand with flags 0 and start id 1.
        MainTimerService service = Robolectric.buildService(MainTimerService.class, started).create().startCommand(0, 1).get();
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = started.getComponent();
        // Lists the service as running in ActivityManager, so code that asks for running services
        // finds it.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Arrays.asList(running));
        return service;
    }

    private Notification notification(int id) {
        // Scans the active notices for the given id and returns null when none has it.
        for (StatusBarNotification n : ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications()) {
            if (n.getId() == id) {
                return n.getNotification();
            }
        }
        return null;
    }

    /** The fire screen's intent, once the timer service opens it. */
    private Intent waitForFireScreen() throws InterruptedException {
        // Up to 20 rounds of 250 ms, about 5 s. Each round drains every started activity intent
        // and drops those that are not the fire screen.
        for (int i = 0; i < 20; i++) {
            pass(250);
            for (Intent started; (started = shadowOf((android.app.Application) app).getNextStartedActivity()) != null; ) {
                if (started.getComponent().getClassName().equals(TimerFireActivity.class.getName())) {
                    return started;
                }
            }
        }
        throw new AssertionError("the fire screen did not open");
    }

    /** The timer is due millis after the action that started at before, and no later than now + millis. */
    private static void assertDueIn(long before, long millis) {
        long due = AlarmTable.appSlotTimes[0];
        // The due time must be at least before + millis, and at most now + millis, since the
        // action ended by now. With before = 10000, millis = 1000 and now = 10050, due may be
        // 11000 to 11050.
        assertTrue("due at " + (due - before) + " ms after the action", due >= before + millis && due <= System.currentTimeMillis() + millis);
    }

    private Notification waitForFiring() throws InterruptedException {
        // Polls up to 20 times at 250 ms for the ringing notice and returns null if it never
        // appears.
        for (int i = 0; i < 20 && notification(1004) == null; i++) {
            pass(250);
        }
        return notification(1004);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** "h:m:s:cc" in centiseconds. */
    private static long centis(String time) {
        // Needs four fields or it throws. For example, 00:00:01:25 gives ((0*60+0)*60+1)*100+25 =
        // 125.
        String[] parts = time.split(":");
        return ((Long.parseLong(parts[0]) * 60 + Long.parseLong(parts[1])) * 60 + Long.parseLong(parts[2])) * 100
                + Long.parseLong(parts[3]);
    }

    private static String rowTime(View row) {
        // hh:mm:ss, built from the row's three fields.
        return text(row, ViewIds.tvTimerHour) + ":" + text(row, ViewIds.tvTimerMinute) + ":" + text(row, ViewIds.tvTimerSecond);
    }

    /** Types a length on the keypad, two digits a field, and adds the timer. */
    private static void addTimer(int minutes, int seconds) {
        // The minute field is tapped first, then four digits: mm, then ss. So (0, 30) types 0, 0,
        // 3, 0. Both values must be below 100.
        TimerFragment.minuteText.performClick();
        digit(minutes / 10);
        digit(minutes % 10);
        digit(seconds / 10);
        digit(seconds % 10);
        TimerFragment.numpadStartButton.performClick();
        idle();
    }

    private static void digit(int d) {
        Button[] keys = {TimerFragment.numpad0Button, TimerFragment.numpad1Button, TimerFragment.numpad2Button,
                TimerFragment.numpad3Button, TimerFragment.numpad4Button, TimerFragment.numpad5Button,
                TimerFragment.numpad6Button, TimerFragment.numpad7Button, TimerFragment.numpad8Button,
                TimerFragment.numpad9Button};
        // d must be 0 to 9; any other value is out of the array's bounds.
        keys[d].performClick();
    }

    /** "Ring once": the fire screen rings for the tone's own length (timer tone 1, 3 s), not 3 ms. */
    @Test
    public void aTimerSetToRingOnceRingsForTheLengthOfItsTone() throws Exception {
        app.getSharedPreferences("MainTimerPrefs", 0).edit().putInt("batteryLevelPercent", 5)
                .putInt("maxCacheSize", 0).putInt("retryCount", 9).commit();
        // Built directly with timerPass 0, with no timer running, after the same preferences as
        // the other tests plus retryCount.
        TimerFireActivity fire = Robolectric.buildActivity(TimerFireActivity.class,
                new Intent(app, TimerFireActivity.class).putExtra("timerPass", 0)).setup().get();
        assertTrue("the tone plays", TimerFireActivity.mediaPlayer.isPlaying());
        // Only looper time moves here: the screen is still open 1 s into the 3 s tone and has
        // finished after 3.5 s in total.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertFalse("still ringing after 1 s of a 3 s tone", fire.isFinishing());
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertTrue("stops once the tone has played", fire.isFinishing());
    }
}
