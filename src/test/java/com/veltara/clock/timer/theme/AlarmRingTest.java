/*
 * Robolectric tests that drive the alarm flow from a stored row to the ring and the sleeper's
 * answer. Each test writes rows into AlarmTable's static arrays and has AlarmScheduler schedule
 * them. The PendingIntents the shadow AlarmManager holds are then fired by hand, and the main
 * looper is idled so the receivers' posted work runs. Assertions read back the shadow
 * notifications, the static media players, the vibrator and the next trigger time. The statics and
 * the saved preferences carry state between steps within a test. newProcess clears some statics so
 * that later steps must rebuild them from the preferences.
 */
package com.veltara.clock.timer.theme;

import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.veltara.clock.timer.theme.ui.todaypanel.TodayPanelActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.clock.ui.AlarmListFragment;
import app.clock.ui.AlarmTable;
import app.clock.ui.SoundResources;
import app.clock.ui.StringResourceIds;
import app.clock.ui.ViewIds;
import widget.WidgetUpdater;
import x2.AlarmScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** An alarm rings (MyAlarmReceiver, AlarmFireActivity1), is snoozed, dismissed or skipped, and survives boot and zone changes. */
public class AlarmRingTest extends JobTest {

    /**
     * The Robolectric application, used for system services, for broadcasts and for reading which
     * activity was started last.
     */
    private Application app;
    /**
     * Holds every alarm the code under test set; nextRing and upcomingNotice search its list.
     */
    private ShadowAlarmManager alarms;
    private ShadowNotificationManager notifications;
    /**
     * The data source a player must report when a row keeps the default melody that storeAlarm
     * sets.
     */
    private DataSource melody;

    @Before
    public void appAfterItsFirstRun() {
        app = RuntimeEnvironment.getApplication();
        alarms = Shadows.shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        notifications = Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // the bundled melody's length, as the device's media framework reads it
        melody = DataSource.toDataSource(app, Uri.parse("android.resource://" + app.getPackageName() + "/" + SoundResources.r1musicboxdancer));
        // The shadow retriever has no length for a source unless one is registered; 30000 is
        // milliseconds under METADATA_KEY_DURATION, so 30 s.
        ShadowMediaMetadataRetriever.addMetadata(melody, MediaMetadataRetriever.METADATA_KEY_DURATION, "30000");
        Settings.Global.putInt(app.getContentResolver(), "zen_mode", 0); // a device has it; do-not-disturb off
        // the settings MainActivity's first run stores: 24-hour clock, no skipped alarm, notifications on
        AlarmTable.defaultMessageTone = false;
        // All false here means no row starts with its next ring skipped; the skip tests later
        // expect index 1 to turn true.
        Arrays.fill(AlarmTable.enabledAlarms, false);
        Arrays.fill(AlarmTable.gameMoveEnabledFlags, true);
        AlarmTable.lastSelectedItem = 0; // no sorting
        AlarmTable.contactIndex = 0;
        AlarmTable.downloadRetryCount = 0;
        // Writing these statics to preferences matters because code that reloads after newProcess
        // reads them from there, not from the statics.
        WidgetUpdater.saveGeneralSettings(app);
        WidgetUpdater.saveTimerSettings(app);
    }

    /** A row as the editor leaves it: label "Gym", music box melody 1 at volume 85 without crescendo, vibration 2, snooze code 4 (5 minutes), 3 snoozes, no silence-after. */
    private static void storeAlarm(int row, int hour, int minute, boolean everyDay) {
        AlarmTable.hour[row] = hour;
        AlarmTable.minute[row] = minute;
        AlarmTable.enabled[row] = true;
        AlarmTable.snoozed[row] = false;
        AlarmTable.notes[row] = "Gym";
        // The same flag goes to all seven weekday arrays, so true repeats the alarm daily and
        // false leaves it a one-off.
        for (boolean[] day : new boolean[][]{AlarmTable.repeatMonday, AlarmTable.repeatTuesday, AlarmTable.repeatWednesday,
                AlarmTable.repeatThursday, AlarmTable.repeatFriday, AlarmTable.repeatSaturday, AlarmTable.repeatSunday}) {
            day[row] = everyDay;
        }
        AlarmTable.slotPositions[row] = 5;
        AlarmTable.positions[row] = 1;
        AlarmTable.alarmVibrates[row] = 2;
        AlarmTable.slotScores[row] = 85;
        AlarmTable.ringCounts[row] = 0;
        AlarmTable.dayMask[row] = 4;
        AlarmTable.durationMinutes[row] = 3;
        AlarmTable.colors[row] = 0;
        // Zero means no silence-after; the unanswered-ring test sets 1 for one minute.
        AlarmTable.locationHistoryIds[row] = 0;
    }

    /** As the editor's Save: the alarms are scheduled, then saved. */
    private void saveAndSchedule(int count) {
        // The count is set before both calls so that scheduling and saving both cover the new
        // rows; saveAndSchedule(2) covers rows 0 and 1.
        AlarmTable.count = count;
        AlarmScheduler.rescheduleAll(app);
        WidgetUpdater.saveAlarmSettings(app);
    }

    /** A new process: the state holder's statics start afresh, the preferences stay. */
    private static void newProcess() {
        // Only these statics are cleared. A later assertion on the label "Gym" therefore passes
        // only if the code reads the label back from storage, since notes is now null.
        AlarmTable.count = 0;
        Arrays.fill(AlarmTable.notes, null);
        Arrays.fill(AlarmTable.requestAlarmIndex, 0);
        AlarmTable.gamePlayerIndex = 0;
        AlarmTable.gameOnlineFlag = false;
    }

    /**
     * The earliest ring AlarmManager holds for a table row, or null. The row comes from the
     * PendingIntent's request code: Robolectric keeps the Intent object the scheduler reuses, not a
     * copy, so the "requestCode" extras all read the last code (each test has one row).
     */
    private ShadowAlarmManager.ScheduledAlarm nextRing(int row) {
        // The trigger time is compared across matches, so a row with several pending rings, such
        // as a snooze, yields the earliest one. Null comes back when the row has none, for example
        // after a one-off is dismissed.
        ShadowAlarmManager.ScheduledAlarm next = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent intent = Shadows.shadowOf(alarm.operation).getSavedIntent();
            // The request code is mapped to a row through requestAlarmIndex. This lookup breaks
            // once newProcess zeroes that array, so tests capture the PendingIntent first.
            if (intent.getComponent().getClassName().equals(MyAlarmReceiver.class.getName())
                    && AlarmTable.requestAlarmIndex[Shadows.shadowOf(alarm.operation).getRequestCode()] == row
                    && (next == null || alarm.getTriggerAtMs() < next.getTriggerAtMs())) {
                next = alarm;
            }
        }
        return next;
    }

    private ShadowAlarmManager.ScheduledAlarm upcomingNotice() {
        // The first match in list order is returned, not the earliest; callers use it at once, so
        // a missing notice ends in a NullPointerException.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (Shadows.shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(UpcomingAlarmReceiver.class.getName())) {
                return alarm;
            }
        }
        return null;
    }

    private void ring(int row) throws Exception {
        // send() runs the broadcast to MyAlarmReceiver directly. A row with no scheduled ring
        // makes nextRing return null, so this line throws.
        nextRing(row).operation.send();
        // Idling runs the delivered broadcast and anything it posted to the main thread before the
        // test asserts.
        ShadowLooper.idleMainLooper();
    }

    /**
     * The ringing notification's full-screen intent, as Android starts it on a locked or idle device.
     * Robolectric's NotificationManager denies full-screen use, so the intent is taken from the
     * PendingIntent MyAlarmReceiver made for it.
     */
    private AlarmFireActivity1 openRingingScreen() {
        // FLAG_NO_CREATE makes nothing new: it returns the PendingIntent already registered under
        // request code 0 for an intent equal by Intent.filterEquals, which ignores extras. If none
        // exists it returns null. The saved intent still carries the receiver's extras.
        PendingIntent fullScreen = PendingIntent.getActivity(app, 0, new Intent(app, AlarmFireActivity1.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        return Robolectric.buildActivity(AlarmFireActivity1.class, Shadows.shadowOf(fullScreen).getSavedIntent()).setup().get();
    }

    private static int[] hourMinute(long millis) {
        // The default time zone is used, which is what lets the zone test see 07:30 local after it
        // changes that default.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return new int[]{calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)};
    }

    private boolean vibrating() {
        return Shadows.shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
    }

    private static String title(Notification notification) {
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    @Test
    public void firedAlarmRingsAndOpensTheRingingScreen() throws Exception {
        storeAlarm(0, 7, 30, false);
        saveAndSchedule(1);
        // Arrays.equals is needed because assertEquals on two int arrays compares references.
        assertTrue(Arrays.equals(new int[]{7, 30}, hourMinute(nextRing(0).getTriggerAtMs())));

        ring(0);

        Notification ringing = notifications.getNotification(1003);
        assertEquals(app.getString(StringResourceIds.alarm_clock), title(ringing));
        assertTrue(ringing.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("Gym: "));
        // The action order, Dismiss at 0 and Snooze at 1, is what later tests rely on when they
        // send actions[0] or actions[1].
        assertEquals(app.getString(StringResourceIds.strDismiss), ringing.actions[0].title.toString());
        assertEquals(app.getString(StringResourceIds.strTitleSnooze), ringing.actions[1].title.toString());
        // When the device is not locked, the receiver itself plays the tone and exposes the player
        // in this static.
        MediaPlayer player = MyAlarmReceiver.mediaPlayer;
        assertTrue(player.isPlaying());
        assertEquals(melody, Shadows.shadowOf(player).getDataSource());
        assertTrue(vibrating());

        AlarmFireActivity1 screen = openRingingScreen();
        assertEquals("Gym", ((TextView) screen.findViewById(ViewIds.textAlarmName)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(ViewIds.buttonSnooze).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(ViewIds.buttonStop).getVisibility());
    }

    @Test
    public void anAlarmSavedWithItsLabelUntouchedRings() throws Exception {
        // a new alarm's tone, the bundled one, with its length as the device reads it
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.parse("android.resource://" + app.getPackageName() + "/" + SoundResources.r0coolsoft)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "30000");
        MainActivity host = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // addAlarmButton is a static view on the list fragment. Its click starts the editor, whose
        // intent getNextStartedActivity removes from the host's queue.
        AlarmListFragment.addAlarmButton.performClick();
        ActivitySubAlarm editor = Robolectric.buildActivity(ActivitySubAlarm.class, Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        editor.hourPicker.setValue(7);
        editor.amPmPicker.setValue(0);
        editor.minutePicker.setValue(30);
        editor.findViewById(ViewIds.buttonSaveAlarm).performClick();

        ring(1); // in time order after the first run's 6:30 alarm
        assertEquals(app.getString(StringResourceIds.alarm_clock), title(notifications.getNotification(1003)));
        assertTrue(MyAlarmReceiver.mediaPlayer.isPlaying());
    }

    @Test
    public void inANewProcessTheSecondAlarmsRingAndUpcomingNoticeActOnIt() throws Exception {
        // Both times are relative to now: Early lies 20 minutes back and Gym 20 minutes ahead, so
        // Gym's ring comes first.
        Calendar early = Calendar.getInstance();
        early.add(Calendar.MINUTE, -20); // a one-off: its time has passed today, it rings tomorrow
        Calendar gym = Calendar.getInstance();
        gym.add(Calendar.MINUTE, 20);
        storeAlarm(0, early.get(Calendar.HOUR_OF_DAY), early.get(Calendar.MINUTE), false);
        AlarmTable.notes[0] = "Early";
        storeAlarm(1, gym.get(Calendar.HOUR_OF_DAY), gym.get(Calendar.MINUTE), true);
        AlarmTable.downloadRetryCount = 1; // notify 5 minutes before
        saveAndSchedule(2);
        // The PendingIntent is captured before newProcess, because nextRing's request-code lookup
        // no longer finds row 1 once requestAlarmIndex is zeroed.
        PendingIntent gymRing = nextRing(1).operation;

        newProcess();
        gymRing.send();
        ShadowLooper.idleMainLooper();
        assertTrue(notifications.getNotification(1003).extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("Gym: "));
        // The screen must also recover the label after the restart, since notes was cleared.
        assertEquals("Gym", ((TextView) openRingingScreen().findViewById(ViewIds.textAlarmName)).getText().toString());

        newProcess();
        // This upcoming notice belongs to Gym, the one repeating row with a ring still ahead.
        upcomingNotice().operation.send();
        ShadowLooper.idleMainLooper();
        Notification notice = notifications.getNotification(0);
        assertEquals(app.getString(StringResourceIds.skip_next), notice.actions[0].title.toString());
        notice.actions[0].actionIntent.send();
        ShadowLooper.idleMainLooper();
        assertTrue(AlarmTable.enabledAlarms[1]); // Gym's next ring is skipped
        assertTrue(AlarmTable.enabled[0]);       // Early stays on
    }

    @Test
    public void onALockedPhoneTheRingingScreenPlaysTheAlarm() throws Exception {
        // Restricted input mode makes the keyguard report a locked device. The receiver then
        // starts no player, and the ringing screen plays instead.
        Shadows.shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);
        // Cleared so that a player left by an earlier ring cannot satisfy the null check below.
        MyAlarmReceiver.mediaPlayer = null;
        storeAlarm(0, 7, 30, false);
        saveAndSchedule(1);

        ring(0);
        assertEquals(app.getString(StringResourceIds.alarm_clock), title(notifications.getNotification(1003)));
        assertNull(MyAlarmReceiver.mediaPlayer);
        assertFalse(vibrating());

        openRingingScreen();
        assertTrue(AlarmFireActivity1.alarmPlayer.isPlaying());
        assertEquals(melody, Shadows.shadowOf(AlarmFireActivity1.alarmPlayer).getDataSource());
        assertTrue(vibrating());
    }

    @Test
    public void aRingtoneThatCannotBeReadFallsBackToTheBundledTone() throws Exception {
        // The bundled tone gets a registered length so the fallback player can be prepared from
        // it.
        DataSource bundled = DataSource.toDataSource(app, Uri.parse("android.resource://" + app.getPackageName() + "/" + SoundResources.r0coolsoft));
        ShadowMediaMetadataRetriever.addMetadata(bundled, MediaMetadataRetriever.METADATA_KEY_DURATION, "30000");
        Uri gone = Uri.parse("content://media/external/audio/media/404");
        // Registering an exception makes setDataSource on this uri throw IOException, as an
        // unreadable file would.
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, gone), new IOException("no such file"));
        storeAlarm(0, 7, 30, false);
        // A slot position of 1 with a uri in slotKeys gives the row a chosen ringtone in place of
        // the default melody.
        AlarmTable.slotPositions[0] = 1;
        AlarmTable.slotKeys[0] = gone.toString();
        saveAndSchedule(1);

        ring(0);

        assertTrue(MyAlarmReceiver.mediaPlayer.isPlaying());
        assertEquals(bundled, Shadows.shadowOf(MyAlarmReceiver.mediaPlayer).getDataSource());
    }

    @Test
    public void snoozeOnTheRingingScreenRingsAgainAfterItsSnoozeMinutes() throws Exception {
        storeAlarm(0, 7, 30, false);
        saveAndSchedule(1);
        ring(0);
        MediaPlayer player = MyAlarmReceiver.mediaPlayer;
        AlarmFireActivity1 screen = openRingingScreen();

        // Bracketing the click gives a window for the new trigger. A click at time t must land
        // between t+300000 and the after time plus 302000 ms, the 2 s covering scheduling slack.
        long before = System.currentTimeMillis();
        screen.findViewById(ViewIds.buttonSnooze).performClick();
        long after = System.currentTimeMillis();

        // END is the shadow state after release(), so the ringing player has been freed, not just
        // paused.
        assertEquals(ShadowMediaPlayer.State.END, Shadows.shadowOf(player).getState());
        assertFalse(vibrating());
        assertTrue(AlarmTable.snoozed[0]);
        long snoozeRing = nextRing(0).getTriggerAtMs();
        assertTrue(snoozeRing >= before + 5 * 60000 && snoozeRing <= after + 5 * 60000 + 2000);
        assertEquals(app.getString(StringResourceIds.alarm_snoozed), ((TextView) screen.findViewById(ViewIds.textAlarm)).getText().toString());
        // Advancing 21 seconds runs delayed tasks due within that time, which must include the
        // screen's 20-second close.
        ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS);
        assertTrue(screen.isFinishing()); // the snoozed screen closes after 20 seconds
        Notification snoozeNotice = notifications.getNotification(900);
        assertEquals(app.getString(StringResourceIds.alarm_snoozed), title(snoozeNotice));

        // the notice's Dismiss (AlarmSnoozeNotReceiver, maybe in a new process) ends the snooze:
        // the alarm is back at 07:30
        AlarmTable.count = 0;
        // The dismiss receiver sees a count of zero, so it must reload the rows from preferences
        // to find row 0 and restore it.
        snoozeNotice.actions[0].actionIntent.send();
        ShadowLooper.idleMainLooper();
        assertNull(notifications.getNotification(900));
        assertFalse(AlarmTable.snoozed[0]);
        assertTrue(Arrays.equals(new int[]{7, 30}, hourMinute(nextRing(0).getTriggerAtMs())));
    }

    @Test
    public void longPressOnSnoozeLetsTheSleeperPickTheSnoozeLength() throws Exception {
        storeAlarm(0, 7, 30, false);
        saveAndSchedule(1);
        ring(0);
        AlarmFireActivity1 screen = openRingingScreen();

        screen.findViewById(ViewIds.buttonSnooze).performLongClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 2 is the third list item; the choice takes effect only when the positive button
        // is clicked.
        choice.getListView().performItemClick(null, 2, 2); // "15 Minutes"
        long before = System.currentTimeMillis();
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(AlarmTable.snoozed[0]);
        long snoozeRing = nextRing(0).getTriggerAtMs();
        // The upper bound uses the time after the click, with the same 2 s slack as the tap
        // snooze.
        assertTrue(snoozeRing >= before + 15 * 60000 && snoozeRing <= System.currentTimeMillis() + 15 * 60000 + 2000);
        assertEquals(app.getString(StringResourceIds.alarm_snoozed), title(notifications.getNotification(900)));
    }

    @Test
    public void aRingNobodyAnswersIsSnoozedWhenItsSilenceAfterTimeRunsOut() throws Exception {
        storeAlarm(0, 7, 30, false);
        AlarmTable.locationHistoryIds[0] = 1; // silence after 1 minute
        saveAndSchedule(1);
        ring(0);
        MediaPlayer player = MyAlarmReceiver.mediaPlayer;

        long before = System.currentTimeMillis();
        // Advancing 61 seconds passes the one-minute silence-after limit, so the unanswered ring
        // is snoozed and stopped.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);

        assertEquals(ShadowMediaPlayer.State.END, Shadows.shadowOf(player).getState());
        assertFalse(vibrating());
        assertNull(notifications.getNotification(1003));
        assertTrue(AlarmTable.snoozed[0]);
        // Only a lower bound is checked, because the snooze starts at a point within the 61 idled
        // seconds.
        assertTrue(nextRing(0).getTriggerAtMs() >= before + 5 * 60000);
        assertEquals(app.getString(StringResourceIds.alarm_snoozed), title(notifications.getNotification(900)));
    }

    @Test
    public void notificationSnoozeThenDismissTurnsTheAlarmOffAndOpensTodayPanel() throws Exception {
        storeAlarm(0, 7, 30, false);
        saveAndSchedule(1);
        ring(0);
        MediaPlayer player = MyAlarmReceiver.mediaPlayer;

        long before = System.currentTimeMillis();
        // actions[1] is Snooze. Sending it stops the player and moves the row to a ring 5 minutes
        // on.
        notifications.getNotification(1003).actions[1].actionIntent.send();
        ShadowLooper.idleMainLooper();
        assertEquals(ShadowMediaPlayer.State.END, Shadows.shadowOf(player).getState());
        assertNull(notifications.getNotification(1003));
        assertEquals(app.getString(StringResourceIds.alarm_snoozed), title(notifications.getNotification(900)));
        assertTrue(nextRing(0).getTriggerAtMs() >= before + 5 * 60000);

        // This fires the snoozed ring, and actions[0], Dismiss, then turns the one-off off.
        ring(0);
        notifications.getNotification(1003).actions[0].actionIntent.send();
        ShadowLooper.idleMainLooper();
        assertFalse(AlarmTable.enabled[0]);
        assertNull(nextRing(0));
        // The activity start is read from the application's shadow, because the receiver starts it
        // from a broadcast rather than from an activity.
        Intent today = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(TodayPanelActivity.class.getName(), today.getComponent().getClassName());
    }

    @Test
    public void dismissTurnsAOneOffAlarmOffAndMovesARepeatingOneToItsNextDay() throws Exception {
        // it rings now: the ring minute has begun
        Calendar now = Calendar.getInstance();
        // The current minute is used, so today's ring minute has already begun and a repeating
        // row's next ring must be tomorrow.
        int[] ringTime = {now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)};
        storeAlarm(0, ringTime[0], ringTime[1], false);
        saveAndSchedule(1);

        ring(0);
        AlarmFireActivity1 screen = openRingingScreen();
        screen.findViewById(ViewIds.buttonStop).performClick();
        assertFalse(AlarmTable.enabled[0]);
        assertNull(nextRing(0));
        assertEquals(TodayPanelActivity.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Storing the row again turns it back on after the first dismiss, this time repeating
        // every day.
        storeAlarm(0, ringTime[0], ringTime[1], true);
        saveAndSchedule(1);
        ring(0);
        screen = openRingingScreen();
        screen.findViewById(ViewIds.buttonStop).performClick();
        assertTrue(AlarmTable.enabled[0]);
        long next = nextRing(0).getTriggerAtMs();
        assertTrue(Arrays.equals(ringTime, hourMinute(next)));
        Calendar tomorrow = (Calendar) now.clone();
        tomorrow.add(Calendar.DATE, 1);
        Calendar nextDay = Calendar.getInstance();
        nextDay.setTimeInMillis(next);
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), nextDay.get(Calendar.DAY_OF_YEAR));
    }

    @Test
    public void skipNextOnTheUpcomingNoticeSkipsExactlyTheNextRing() throws Exception {
        Calendar now = Calendar.getInstance();
        // A daily row at the current minute; its next ring is at least a day out, so the upcoming
        // notice falls in the future.
        storeAlarm(0, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
        AlarmTable.downloadRetryCount = 1; // notify 5 minutes before
        saveAndSchedule(1);
        long firstRing = nextRing(0).getTriggerAtMs();
        ShadowAlarmManager.ScheduledAlarm upcoming = upcomingNotice();
        // The notice is set exactly 300000 ms, or 5 minutes, before the ring.
        assertEquals(firstRing - 5 * 60000, upcoming.getTriggerAtMs());

        upcoming.operation.send();
        ShadowLooper.idleMainLooper();
        Notification notice = notifications.getNotification(0);
        assertEquals(app.getString(StringResourceIds.upcoming_alarm), title(notice));
        assertTrue(notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("Gym:"));
        assertEquals(app.getString(StringResourceIds.skip_next), notice.actions[0].title.toString());
        notice.actions[0].actionIntent.send();
        ShadowLooper.idleMainLooper();

        // The first ring after the skip only shows a toast and posts no ringing notification. The
        // second ring rings normally, so the skip covers one ring alone.
        ring(0);
        assertEquals("Alarm Skipped", ShadowToast.getTextOfLatestToast());
        assertNull(notifications.getNotification(1003));
        ring(0);
        assertEquals(app.getString(StringResourceIds.alarm_clock), title(notifications.getNotification(1003)));
    }

    @Test
    public void bootCompletedSchedulesTheStoredAlarms() {
        storeAlarm(0, 7, 30, false);
        AlarmTable.count = 1;
        WidgetUpdater.saveAlarmSettings(app);
        // Zeroing the count leaves only the preferences holding the row; the shadow has nothing
        // scheduled yet, as the null check confirms.
        AlarmTable.count = 0; // a new process after the reboot
        assertNull(nextRing(0));

        // The broadcast reaches the registered boot receiver, which must rebuild the rows from
        // preferences and schedule them.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();

        assertTrue(Arrays.equals(new int[]{7, 30}, hourMinute(nextRing(0).getTriggerAtMs())));
    }

    @Test
    public void timeZoneChangeMovesTheRingToTheNewLocalTime() {
        // The default zone is saved and put back in finally, so later tests in the same JVM keep
        // their zone.
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
            storeAlarm(0, 7, 30, false);
            saveAndSchedule(1);
            // The first broadcast in UTC gives the baseline trigger that the Tokyo one must differ
            // from.
            app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
            ShadowLooper.idleMainLooper();
            long inUtc = nextRing(0).getTriggerAtMs();

            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
            app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
            ShadowLooper.idleMainLooper();

            long inTokyo = nextRing(0).getTriggerAtMs();
            // Tokyo is UTC+9 with no daylight saving, so 07:30 there is a different instant from
            // 07:30 UTC. For example, 07:30 in Tokyo is 22:30 UTC the day before.
            assertTrue(inTokyo != inUtc);
            assertTrue(Arrays.equals(new int[]{7, 30}, hourMinute(inTokyo)));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
