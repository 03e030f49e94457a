/*
 * Robolectric tests that work the main screen's alarm tab and the alarm editor the way a user
 * would. They then check the list rows, the alarms AlarmManager holds for MyAlarmReceiver, and the
 * static AlarmTable columns. Before each test, startTheApp resets every column in COLUMNS,
 * launches MainActivity and checks the four first-run rows. Saving in the editor finishes it and
 * starts MainActivity again, so saveAndReturn destroys the old controller and builds a new one,
 * and the fields tab and host always point at the current one. Expected rows come from time(),
 * which follows AlarmTable.defaultMessageTone for 12- or 24-hour display, and expected ring times
 * come from next().
 */
package com.veltara.clock.timer.theme;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;

import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.clock.ui.AlarmListFragment;
import app.clock.ui.AlarmTable;
import app.clock.ui.StringResourceIds;
import app.clock.ui.ViewIds;
import widget.WidgetUpdater;
import x2.AlarmScheduler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Set, edit, switch and delete alarms, from the main screen's alarm tab (AlarmListFragment and the
 * adapter of the list style the first run sets): its add button, ActivitySubAlarm started with
 * the intent that button sends, x2.AlarmScheduler and widget.WidgetUpdater. A fresh install: the
 * first run adds its four alarms, all switched off.
 */
public class AlarmEditTest extends JobTest {
    /** The list tables: one column per alarm setting, as the delete shifts them. */
    private static final String[] COLUMNS = {"flags", "recurrenceCodes", "colIndexes", "rowOffsets",
            "sizes", "slotIndexes", "enabledFlags", "descriptions", "slotPositions", "slotKeys", "labels3",
            "dayMask", "slotScores", "ringCounts", "bottomPaddings", "slotFlags", "colors", "noteTexts",
            "slotSubtitles", "repeatDay1", "flagsDone", "repeatDay3", "repeatDay4", "repeatDay5", "repeatDay6",
            "flagsSet", "offsets", "clockSlots", "hours", "minutes", "activeFlags", "locationTimestamps",
            "durationMinutes", "enabledFlags2", "colorValues", "locationHistoryIds", "reservedSlots",
            "priorities", "enabledAlarms", "positions"};

    /**
     * Replaced on every start(); host is always the activity of the current controller, so the old
     * main screen must be destroyed before a new one is built.
     */
    private ActivityController<MainActivity> tab;
    private MainActivity host;
    /** The first run's alarms, in time order. */
    private List<String> firstRun;

    /** A fresh install started from the launcher: its first run, on the alarm tab. */
    @Before
    public void startTheApp() throws Exception {
        // AlarmTable's columns are static, so whatever an earlier test in the same JVM left in
        // them would otherwise change the first run.
        clearHolder();
        // clearHolder only touches the columns in COLUMNS, so this flag is reset here before the
        // launch.
        AlarmTable.gameBestScore = Boolean.FALSE;
        // The device: Do Not Disturb off, and the bundled tones play.
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "zen_mode", 0);
        // Gives every data source a default MediaInfo, so any tone the app sets on a MediaPlayer
        // can be prepared under ShadowMediaPlayer.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Context context = RuntimeEnvironment.getApplication();
        start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // The first run starts the splash screen, and this check pops that intent, so the next
        // getNextStartedActivity call sees the editor's intent and not this one.
        assertEquals(ActivitySplash.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // The strings are built the way rows() reads a row: the shown time with its AM/PM, a
        // space, then the label.
        firstRun = Arrays.asList(time(6, 30) + " Str Work", time(9, 0) + " Late start",
                time(14, 45) + " Appointment", time(16, 0) + " Shopping");
        assertEquals(firstRun, rows());
    }

    @Test
    public void addAndSavePutsTheAlarmInTheListAndInAlarmManager() {
        ActivitySubAlarm editor = add();
        assertEquals("Add alarm", editor.getSupportActionBar().getTitle().toString());
        setTime(editor, 6, 45);
        editor.findViewById(ViewIds.tvMon).performClick();
        editor.findViewById(ViewIds.tvWed).performClick();
        label(editor, "  Wake   up ");
        choose(editor, ViewIds.TableRow2, 4);      // sound type: loud tones
        choose(null, 0, 2);                        // tone 3
        choose(editor, ViewIds.TableRow4, 9);      // snooze 10 minutes
        choose(editor, ViewIds.TableRow7, 3);      // vibration long
        saveAndReturn(editor);

        // The new 6:45 alarm sorts between first-run row 0 (6:30) and row 1. The label "  Wake
        // up " shows as "Wake up", with its ends trimmed and the run of spaces collapsed.
        assertEquals(expected(0, time(6, 45) + " Wake up", 1, 2, 3), rows());
        // Row 1 is the new alarm, and with two weekdays chosen it lists them in place of today or
        // tomorrow.
        assertEquals("Mon, Wed", text(row(1), ViewIds.textViewTodayTomorrow));
        // A repeating alarm puts one AlarmManager entry per chosen weekday, each at the next
        // Monday or Wednesday 6:45:01. The first-run alarms are off, so they add none.
        assertEquals(times(next(6, 45, Calendar.MONDAY), next(6, 45, Calendar.WEDNESDAY)), triggers());
    }

    @Test
    public void switchingOffCancelsItsAlarmAndOnSchedulesItAgain() {
        save(5, 10, null);
        save(6, 20, null);
        // Only the two saved alarms are switched on, so exactly two ring times exist.
        assertEquals(times(next(5, 10), next(6, 20)), triggers());

        // Row 1 is the 6:20 alarm, which sorts before the first-run 6:30 row.
        checkBox(1).performClick();
        assertEquals(times(next(5, 10)), triggers());
        // The default true proves the switch wrote false rather than leaving the key unset.
        assertEquals(false, host.getSharedPreferences("AlarmPrefs", 0).getBoolean("AlarmActive_1", true));
        checkBox(1).performClick();
        assertEquals(times(next(5, 10), next(6, 20)), triggers());
        // Unlabelled alarms show only their time, because rows() trims the trailing space.
        assertEquals(expected(time(5, 10), time(6, 20), 0, 1, 2, 3), rows());
    }

    @Test
    public void deletingRemovesItFromTheListThePreferencesAndAlarmManager() {
        save(5, 10, "First");
        save(6, 20, "Second");

        // Row 0 is the 5:10 "First" alarm. Its settings icon opens a popup menu whose delete item
        // is fired directly.
        row(0).findViewById(ViewIds.settingsIcon).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(ViewIds.menuDelete, 0);
        // The delete finishes through posted main-looper work, so the looper is run before
        // anything is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(expected(time(6, 20) + " Second", 0, 1, 2, 3), rows());
        assertEquals(times(next(6, 20)), triggers());
        android.content.SharedPreferences prefs = host.getSharedPreferences("AlarmPrefs", 0);
        // Four first-run alarms plus "Second" remain after the delete.
        assertEquals(5, prefs.getInt("AlarmCount", 0));
        // After the delete, preference slot 0 holds the label of the surviving saved alarm.
        assertEquals("Second", prefs.getString("descriptions_0", null));
    }

    /** Undo on the deleted notice puts the alarm back as it was, every column in its place. */
    @Test
    public void undoAfterDeletingBringsTheAlarmBackAsItWas() throws Exception {
        ActivitySubAlarm editor = add();
        setTime(editor, 23, 50);
        // A one-off alarm three days ahead, so its date columns are filled and the undo must
        // restore them too.
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, 3);
        pickDate(editor, date);
        saveAndReturn(editor);
        // A snapshot of count and every column before the delete, compared whole after the undo.
        List<Object> before = holder();

        // At 23:50 the new alarm sorts after the first-run 16:00 row, so it is row 4.
        row(4).findViewById(ViewIds.settingsIcon).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(ViewIds.menuDelete, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The snackbar's action button is the undo on the deleted notice.
        host.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(before, holder());
    }

    /** With two alarms snoozed, the snooze notice's Dismiss names the alarm it shows. */
    @Test
    public void snoozeNoticeDismissActsOnTheAlarmItShows() throws Exception {
        // Starts from no alarms and builds two snoozed ones straight in the columns, with no
        // screen involved.
        clearHolder();
        AlarmTable.count = 2;
        // Ten minutes from now; the second alarm's value is one minute later than the first.
        long later = System.currentTimeMillis() + 10 * 60000L;
        for (int i = 0; i < 2; i++) {
            AlarmTable.slotFlags[i] = true;
            AlarmTable.activeFlags[i] = true;
            AlarmTable.locationTimestamps[i] = later + i * 60000L;
            // sizes and slotIndexes carry the hour and minute; the scheduler test shows this,
            // where 8 and 15 ring at 8:15.
            AlarmTable.sizes[i] = 8;
            AlarmTable.slotIndexes[i] = 10 + i;
        }
        AlarmTable.descriptions[0] = "First";
        AlarmTable.descriptions[1] = "Second";

        AlarmScheduler.rescheduleAll(RuntimeEnvironment.getApplication());

        // The notice with id 900 shows the second alarm's label. Its first action's intent names
        // slot 1, the same alarm, and not slot 0.
        Notification notice = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getNotification(900);
        assertEquals("Second", notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(1, shadowOf(notice.actions[0].actionIntent).getSavedIntent().getIntExtra("notAlarmID", -1));
    }

    /** Deleting an alarm leaves the alarm after it with its own vibration (AlarmMenuListener2, the first-run list). */
    @Test
    public void deletingKeepsTheNextAlarmsVibration() {
        ActivitySubAlarm editor = add();
        setTime(editor, 5, 10);
        // The deleted alarm (5:10) has long vibration and the kept one (6:20) continuous, so a
        // column that failed to shift would show the wrong value.
        choose(editor, ViewIds.TableRow7, 3);      // vibration long
        saveAndReturn(editor);
        editor = add();
        setTime(editor, 6, 20);
        choose(editor, ViewIds.TableRow7, 1);      // vibration continuous
        saveAndReturn(editor);

        row(0).findViewById(ViewIds.settingsIcon).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(ViewIds.menuDelete, 0);
        shadowOf(Looper.getMainLooper()).idle();

        // After the delete, the 6:20 alarm is row 0; opening it in the editor shows which
        // vibration it kept.
        row(0).findViewById(ViewIds.rvCustom).performClick();
        assertEquals("Str Alarm Option Vibrate Continuous",
                text(editorFrom(shadowOf(host).getNextStartedActivity()), ViewIds.tvValueVibrate));
    }

    /** Tapping a row edits that alarm only; the sort setting (by time) orders the list. */
    @Test
    public void editChangesOnlyThatAlarmAndTheListStaysInTimeOrder() {
        // Saved out of time order: "Late" first and "Early" second, yet the list shows 6:15 before
        // the first-run 6:30 and 8:00 after it.
        save(8, 0, "Late");
        save(6, 15, "Early");
        assertEquals(expected(time(6, 15) + " Early", 0, time(8, 0) + " Late", 1, 2, 3), rows());

        // Row 2 is the 8:00 "Late" alarm.
        row(2).findViewById(ViewIds.rvCustom).performClick();
        ActivitySubAlarm editor = editorFrom(shadowOf(host).getNextStartedActivity());
        // Opening an existing alarm gives the editor the settings title, not the add title.
        assertEquals("Str Settings", editor.getSupportActionBar().getTitle().toString());
        assertEquals("Late", text(editor, ViewIds.tvValueAlarmName));
        setTime(editor, 5, 0);
        saveAndReturn(editor);

        // "Late" moves to the top at 5:00, and the 8:00 ring time is replaced rather than added
        // to.
        assertEquals(expected(time(5, 0) + " Late", time(6, 15) + " Early", 0, 1, 2, 3), rows());
        assertEquals(times(next(5, 0), next(6, 15)), triggers());
    }

    /** The background screen's Apply goes back to the editor, which shows the choice and saves it. */
    @Test
    public void aBackgroundChosenInTheEditorIsSavedWithTheAlarm() {
        row(0).findViewById(ViewIds.rvCustom).performClick();
        // The controller is kept so the editor can be paused and resumed around the background
        // screen, as it would be when covered.
        ActivityController<ActivitySubAlarm> editing = Robolectric.buildActivity(ActivitySubAlarm.class, shadowOf(host).getNextStartedActivity()).setup();
        ActivitySubAlarm editor = editing.get();
        editor.findViewById(ViewIds.TableRow10).performClick();
        ActivityBackgroundSelect backgrounds = Robolectric.buildActivity(ActivityBackgroundSelect.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        // The editor is paused while the background screen sits on top of it.
        editing.pause();
        ((RecyclerView) backgrounds.findViewById(ViewIds.rvBackgrounds)).findViewHolderForAdapterPosition(2).itemView.performClick();
        backgrounds.findViewById(ViewIds.buttonSelect).performClick();
        // Apply only finishes the background screen and starts nothing, so the editor stays
        // underneath.
        assertEquals("nothing closes the editor under it", null, shadowOf(backgrounds).getNextStartedActivity());
        // Resuming is when the editor picks up the chosen background.
        editing.resume();
        assertEquals("Str Background 2", text(editor, ViewIds.tvValueAlarmBackGround));
        saveAndReturn(editor);

        // Reopening row 0 from the rebuilt main screen shows that the choice was saved, not just
        // shown.
        row(0).findViewById(ViewIds.rvCustom).performClick();
        assertEquals("Str Background 2", text(editorFrom(shadowOf(host).getNextStartedActivity()), ViewIds.tvValueAlarmBackGround));
    }

    /**
     * The keyboard time entry refuses digits that take a field out of its range, a blank label
     * becomes the custom name, and the date picker starts at today, so a date before it is not
     * taken.
     */
    @Test
    public void theScreenRefusesOutOfRangeTimesBlankLabelsAndPastDates() {
        ActivitySubAlarm editor = add();
        // Opens the time entry dialog with its hour and minute fields.
        editor.findViewById(ViewIds.layoutKeyboardSelect).performClick();
        AlertDialog keyboard = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText hours = keyboard.findViewById(ViewIds.editHour);
        EditText minutes = keyboard.findViewById(ViewIds.editMinute);
        // The fields are cleared and then typed one digit at a time so each keystroke is checked.
        // "2" then "5" would make 25 hours, so the "5" is refused. "6" then "5" would make 65
        // minutes, so the "5" is refused.
        hours.setText("");
        hours.append("2");
        hours.append("5");
        minutes.setText("");
        minutes.append("6");
        minutes.append("5");
        assertEquals("2:6", hours.getText() + ":" + minutes.getText());
        keyboard.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming copies the accepted 2 and 6 into the hour and minute pickers.
        assertEquals("2:6", editor.hourPicker.getValue() + ":" + editor.minutePicker.getValue());

        label(editor, "   ");
        // A label of spaces only is replaced by the custom-name string.
        assertEquals(editor.getString(StringResourceIds.alarm_sub_custom), text(editor, ViewIds.tvValueAlarmName));

        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        // The picker starts at today, so a date a year back is not taken and appDebugFlag stays
        // false.
        pickDate(editor, lastYear);
        assertEquals(false, AlarmTable.appDebugFlag);
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DATE, 10);
        pickDate(editor, later);
        assertEquals(true, AlarmTable.appDebugFlag);
        // The chosen date is shown as a short weekday, month and day in the default locale.
        assertEquals(new SimpleDateFormat("EEE, MMM d").format(later.getTime()), text(editor, ViewIds.textDateSelector));
    }

    /**
     * widget.WidgetUpdater saves the alarms and loads them back unchanged into a cleared holder,
     * as the main screen does when the app starts again.
     */
    @Test
    public void savedAlarmsComeBackUnchangedFromThePreferences() throws Exception {
        save(6, 5, "One");
        ActivitySubAlarm editor = add();
        setTime(editor, 7, 0);
        editor.findViewById(ViewIds.tvSun).performClick();
        choose(editor, ViewIds.TableRow4, 4);      // snooze 5 minutes
        choose(editor, ViewIds.TableRow7, 1);      // vibration continuous
        label(editor, "Two");
        saveAndReturn(editor);
        // A snapshot of all columns after the two saves, for comparison after the restart.
        List<Object> saved = holder();

        // Ends the main screen and empties the columns, as a new process would, so the relaunch
        // can only get the alarms from the preferences.
        tab.pause().stop().destroy();
        clearHolder();
        // Reset for the same reason as in startTheApp.
        AlarmTable.gameBestScore = Boolean.FALSE;
        Context context = RuntimeEnvironment.getApplication();
        start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        assertEquals(saved, holder());

        // "Two" at 7:00 sorts after the first-run 6:30 row, so it is row 2.
        assertEquals(expected(time(6, 5) + " One", 0, time(7, 0) + " Two", 1, 2, 3), rows());
        row(2).findViewById(ViewIds.rvCustom).performClick();
        editor = editorFrom(shadowOf(host).getNextStartedActivity());
        assertEquals("Two", text(editor, ViewIds.tvValueAlarmName));
        // Snooze list item 4 shows as five minutes.
        assertEquals("5 Minutes plural lower", text(editor, ViewIds.tvValueSnooze));
        assertEquals("Str Alarm Option Vibrate Continuous", text(editor, ViewIds.tvValueVibrate));
    }

    /** x2.AlarmScheduler: a one-off alarm on a date rings then; a repeating one on its next day. */
    @Test
    public void schedulerGivesTheNextTriggerOfAOneOffAndARepeatingAlarm() throws Exception {
        clearHolder();
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, 10);
        // Slot 0 is a one-off: flags[0] is set and the date's year, month and day go into
        // recurrenceCodes, colIndexes and rowOffsets, at 8:15. Slot 1, at 9:50, has flagsSet[1]
        // set and is expected on the next Sunday.
        AlarmTable.count = 2;
        AlarmTable.slotFlags[0] = true;
        AlarmTable.flags[0] = true;
        AlarmTable.recurrenceCodes[0] = date.get(Calendar.YEAR);
        AlarmTable.colIndexes[0] = date.get(Calendar.MONTH);
        AlarmTable.rowOffsets[0] = date.get(Calendar.DAY_OF_MONTH);
        AlarmTable.sizes[0] = 8;
        AlarmTable.slotIndexes[0] = 15;
        AlarmTable.slotFlags[1] = true;
        AlarmTable.sizes[1] = 9;
        AlarmTable.slotIndexes[1] = 50;
        AlarmTable.flagsSet[1] = true;

        AlarmScheduler.rescheduleAll(RuntimeEnvironment.getApplication());

        // The one-off is expected at second 1 of 8:15 on that date, the same second next() uses.
        date.set(Calendar.HOUR_OF_DAY, 8);
        date.set(Calendar.MINUTE, 15);
        date.set(Calendar.SECOND, 1);
        date.set(Calendar.MILLISECOND, 0);
        assertEquals(times(date.getTimeInMillis(), next(9, 50, Calendar.SUNDAY)), triggers());
        assertEquals(13, AlarmTable.offsets[0]);
        assertEquals(11, AlarmTable.offsets[1]);
    }

    // ---- the alarm tab, the editor and AlarmManager as a user sees them ----

    private void start(Intent launch) {
        // setup() runs create, start and resume; idling the main looper then runs the work the
        // screen posted.
        tab = Robolectric.buildActivity(MainActivity.class, launch).setup();
        host = tab.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves with the screen's button; the editor then brings the main screen back up anew. */
    private void saveAndReturn(ActivitySubAlarm editor) {
        editor.findViewById(ViewIds.buttonSaveAlarm).performClick();
        // Saving finishes the editor and starts MainActivity anew rather than returning to the old
        // one.
        assertEquals(true, editor.isFinishing());
        Intent back = shadowOf(editor).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // The old main screen is torn down before its replacement is built, so only one exists
        // when static views such as the add button and the list are read next.
        tab.pause().stop().destroy();
        start(back);
    }

    private ActivitySubAlarm add() {
        // The add button is a static field of the fragment, so it belongs to the main screen built
        // last.
        AlarmListFragment.addAlarmButton.performClick();
        // Pops the intent the button started, which must target the editor.
        return editorFrom(shadowOf(host).getNextStartedActivity());
    }

    private ActivitySubAlarm editorFrom(Intent intent) {
        assertEquals(ActivitySubAlarm.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ActivitySubAlarm.class, intent).setup().get();
    }

    /** Adds an alarm at the given time with an optional label and saves it; back on the tab. */
    private void save(int h, int m, String name) {
        ActivitySubAlarm editor = add();
        setTime(editor, h, m);
        if (name != null) {
            label(editor, name);
        }
        saveAndReturn(editor);
    }

    /** Turns the pickers the screen shows to h:m, in its 12- or 24-hour form. */
    private static void setTime(ActivitySubAlarm editor, int h, int m) {
        if (AlarmTable.defaultMessageTone) {
            editor.hourPicker.setValue(h % 12 == 0 ? 12 : h % 12);
            editor.amPmPicker.setValue(h < 12 ? 0 : 1);
        } else {
            editor.hourPicker.setValue(h);
        }
        editor.minutePicker.setValue(m);
    }

    private static void pickDate(ActivitySubAlarm editor, Calendar date) {
        // The click posts the dialog, so the looper is run before the latest dialog is taken.
        editor.findViewById(ViewIds.layoutDateSelect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void label(ActivitySubAlarm editor, String name) {
        // The label row opens a dialog whose text field is found by searching its view tree.
        editor.findViewById(ViewIds.TableRow1).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEdit(dialog.getWindow().getDecorView()).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a setting's list dialog (or uses the open one), picks an item and confirms. */
    private void choose(ActivitySubAlarm editor, int rowId, int item) {
        if (editor != null) {
            editor.findViewById(rowId).performClick();
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, item, item);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A depth-first search that returns the first EditText in the tree, or null when there is
     * none.
     */
    private static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = findEdit(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Rows: a number stands for that row of the first run's, a text for a row of its own. */
    private List<String> expected(Object... rows) {
        List<String> all = new ArrayList<>();
        for (Object row : rows) {
            all.add(row instanceof Integer ? firstRun.get((Integer) row) : (String) row);
        }
        return all;
    }

    private View row(int position) {
        RecyclerView list = AlarmListFragment.alarmList;
        // The list is measured and laid out tall enough for every row, so findViewByPosition
        // returns a view for each position rather than null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private View checkBox(int position) {
        return row(position).findViewById(ViewIds.checkBox);
    }

    /** Each row as "time name", the time as the row shows it with its AM/PM. */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < AlarmListFragment.alarmList.getAdapter().getItemCount(); i++) {
            View row = row(i);
            // trim() drops the trailing space of an unlabelled row and any space left by an empty
            // AM/PM field.
            rows.add((text(row, ViewIds.listText) + text(row, ViewIds.textAMPM) + " "
                    + text(row, ViewIds.textViewAlarmName)).trim());
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The time as a row shows it: 24-hour "HH:MM", or the 12-hour hour with the AM/PM marker. */
    private static String time(int h, int m) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, h);
        String minutes = (m < 10 ? "0" : "") + m;
        if (!AlarmTable.defaultMessageTone) {
            return (h < 10 ? "0" : "") + h + ":" + minutes;
        }
        return (h % 12 == 0 ? 12 : h % 12) + ":" + minutes + new java.text.SimpleDateFormat("a").format(c.getTime());
    }

    /** The alarms in AlarmManager that ring an alarm: their broadcast goes to MyAlarmReceiver. */
    private static List<ScheduledAlarm> alarms() {
        AlarmManager manager = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        List<ScheduledAlarm> rings = new ArrayList<>();
        // Only PendingIntents aimed at MyAlarmReceiver count, so any other alarm the app schedules
        // does not disturb the comparisons.
        for (ScheduledAlarm alarm : shadowOf(manager).getScheduledAlarms()) {
            Intent intent = alarm.operation == null ? null : shadowOf(alarm.operation).getSavedIntent();
            if (intent != null && intent.getComponent() != null
                    && intent.getComponent().getClassName().equals(MyAlarmReceiver.class.getName())) {
                rings.add(alarm);
            }
        }
        return rings;
    }

    /** The ring times in AlarmManager, earliest first. */
    private static List<Long> triggers() {
        List<Long> times = new ArrayList<>();
        for (ScheduledAlarm alarm : alarms()) {
            times.add(alarm.getTriggerAtMs());
        }
        return sorted(times);
    }

    /**
     * Sorted so it can be compared with triggers() whatever order the times are given in.
     */
    private static List<Long> times(long... times) {
        List<Long> list = new ArrayList<>();
        for (long time : times) {
            list.add(time);
        }
        return sorted(list);
    }

    private static List<Long> sorted(List<Long> times) {
        // A null comparator sorts the Longs in natural, ascending order.
        times.sort(null);
        return times;
    }

    /** The next h:m (second 1) after now, on one of the given weekdays or on any day. */
    private static long next(int h, int m, int... weekdays) {
        Calendar c = Calendar.getInstance();
        long now = c.getTimeInMillis();
        c.set(Calendar.HOUR_OF_DAY, h);
        c.set(Calendar.MINUTE, m);
        c.set(Calendar.SECOND, 1);
        c.set(Calendar.MILLISECOND, 0);
        while (c.getTimeInMillis() <= now
                || weekdays.length > 0 && Arrays.stream(weekdays).noneMatch(d -> d == c.get(Calendar.DAY_OF_WEEK))) {
            c.add(Calendar.DATE, 1);
        }
        return c.getTimeInMillis();
    }

    // ---- the holder's alarm columns ----

    private static List<Object> holder() throws Exception {
        // Count first, then each column's elements in COLUMNS order, so two snapshots are equal
        // only if count and every slot of every column match.
        List<Object> values = new ArrayList<>();
        values.add(AlarmTable.count);
        for (String column : COLUMNS) {
            Object array = AlarmTable.class.getField(column).get(null);
            for (int i = 0; i < Array.getLength(array); i++) {
                values.add(Array.get(array, i));
            }
        }
        return values;
    }

    /** Every alarm column back to its starting value, and no alarms. */
    private static void clearHolder() throws Exception {
        AlarmTable.count = 0;
        for (String column : COLUMNS) {
            Object array = AlarmTable.class.getField(column).get(null);
            // A fresh one-element array of the column's type yields that type's default: 0 or
            // false for primitives and null for objects. Boolean[] would give null, so its columns
            // get FALSE instead.
            Object empty = Array.newInstance(array.getClass().getComponentType(), 1);
            Object start = array instanceof Boolean[] ? Boolean.FALSE : Array.get(empty, 0);
            for (int i = 0; i < Array.getLength(array); i++) {
                Array.set(array, i, start);
            }
        }
    }

    /**
     * An empty hour field means confirming leaves the time dialog showing rather than closing it.
     */
    @Test
    public void anEmptyHourInTheKeyboardTimeDialogKeepsTheDialogOpen() {
        ActivitySubAlarm editor = add();
        editor.findViewById(ViewIds.layoutKeyboardSelect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(ViewIds.editHour)).setText("");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, dialog.isShowing());
    }
}
