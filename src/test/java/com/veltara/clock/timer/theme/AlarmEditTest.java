package com.veltara.clock.timer.theme;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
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
 * Set, edit, switch and delete alarms: the alarm tab's list (AlarmListFragment and its adapter),
 * its add button, ActivitySubAlarm started with the intent that button sends, x2.AlarmScheduler
 * and widget.WidgetUpdater.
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

    private ActivityController<FragmentActivity> tab;
    private FragmentActivity host;

    /** An empty holder, as the main screen leaves it after its first run, and the alarm tab. */
    @Before
    public void openAlarmTab() throws Exception {
        clearHolder();
        // The device: Do Not Disturb off, and the bundled tones play.
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "zen_mode", 0);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        AlarmTable.gameBestScore = Boolean.TRUE;
        AlarmTable.defaultMessageTone = !DateFormat.is24HourFormat(RuntimeEnvironment.getApplication());
        AlarmTable.activeSlotIndex = 2;
        AlarmTable.lastSelectedItem = 1;
        showTab();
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
        editor.findViewById(ViewIds.buttonSaveAlarm).performClick();
        tab.pause().resume();

        assertEquals(true, editor.isFinishing());
        assertEquals(Arrays.asList(time(6, 45) + " Wake up"), rows());
        assertEquals("Mon, Wed", text(row(0), ViewIds.textViewTodayTomorrow));
        assertEquals(Arrays.asList(next(6, 45, Calendar.MONDAY), next(6, 45, Calendar.WEDNESDAY)), sorted(triggers()));
        assertEquals(MyAlarmReceiver.class.getName(),
                shadowOf(alarms().get(0).operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void switchingOffCancelsItsAlarmAndOnSchedulesItAgain() {
        save(5, 10, null);
        save(6, 20, null);
        assertEquals(2, triggers().size());

        checkBox(1).performClick();
        assertEquals(Arrays.asList(next(5, 10)), triggers());
        assertEquals(false, host.getSharedPreferences("AlarmPrefs", 0).getBoolean("AlarmActive_1", true));
        checkBox(1).performClick();
        assertEquals(Arrays.asList(next(5, 10), next(6, 20)), sorted(triggers()));
        assertEquals(Arrays.asList(time(5, 10), time(6, 20)), rows());
    }

    @Test
    public void deletingRemovesItFromTheListThePreferencesAndAlarmManager() {
        save(5, 10, "First");
        save(6, 20, "Second");

        row(0).findViewById(ViewIds.settingsIcon).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(ViewIds.menuDelete, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(time(6, 20) + " Second"), rows());
        assertEquals(Arrays.asList(next(6, 20)), triggers());
        android.content.SharedPreferences prefs = host.getSharedPreferences("AlarmPrefs", 0);
        assertEquals(1, prefs.getInt("AlarmCount", 0));
        assertEquals("Second", prefs.getString("descriptions_0", null));
    }

    /** Tapping a row edits that alarm only; the sort setting (by time) orders the list. */
    @Test
    public void editChangesOnlyThatAlarmAndTheListStaysInTimeOrder() {
        save(8, 0, "Late");
        save(6, 30, "Early");
        assertEquals(Arrays.asList(time(6, 30) + " Early", time(8, 0) + " Late"), rows());

        row(1).findViewById(ViewIds.rvCustom).performClick();
        ActivitySubAlarm editor = editorFrom(shadowOf(host).getNextStartedActivity());
        assertEquals("Str Settings", editor.getSupportActionBar().getTitle().toString());
        assertEquals("Late", text(editor, ViewIds.tvValueAlarmName));
        setTime(editor, 5, 0);
        editor.findViewById(ViewIds.buttonSaveAlarm).performClick();
        tab.pause().resume();

        assertEquals(Arrays.asList(time(5, 0) + " Late", time(6, 30) + " Early"), rows());
        assertEquals(Arrays.asList(next(5, 0), next(6, 30)), sorted(triggers()));
    }

    /**
     * The keyboard time entry refuses digits that take a field out of its range, a blank label
     * becomes the custom name, and the date picker starts at today, so a date before it is not
     * taken.
     */
    @Test
    public void theScreenRefusesOutOfRangeTimesBlankLabelsAndPastDates() {
        ActivitySubAlarm editor = add();
        editor.findViewById(ViewIds.layoutKeyboardSelect).performClick();
        AlertDialog keyboard = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText hours = keyboard.findViewById(ViewIds.editHour);
        EditText minutes = keyboard.findViewById(ViewIds.editMinute);
        hours.setText("");
        hours.append("2");
        hours.append("5");
        minutes.setText("");
        minutes.append("6");
        minutes.append("5");
        assertEquals("2:6", hours.getText() + ":" + minutes.getText());
        keyboard.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("2:6", editor.hourPicker.getValue() + ":" + editor.minutePicker.getValue());

        label(editor, "   ");
        assertEquals(editor.getString(StringResourceIds.alarm_sub_custom), text(editor, ViewIds.tvValueAlarmName));

        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        pickDate(editor, lastYear);
        assertEquals(false, AlarmTable.appDebugFlag);
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DATE, 10);
        pickDate(editor, later);
        assertEquals(true, AlarmTable.appDebugFlag);
        assertEquals(new SimpleDateFormat("EEE, MMM d").format(later.getTime()), text(editor, ViewIds.textDateSelector));
    }

    /** widget.WidgetUpdater saves the alarms and loads them back unchanged into a cleared holder. */
    @Test
    public void savedAlarmsComeBackUnchangedFromThePreferences() throws Exception {
        save(6, 5, "One");
        ActivitySubAlarm editor = add();
        setTime(editor, 7, 0);
        editor.findViewById(ViewIds.tvSun).performClick();
        choose(editor, ViewIds.TableRow4, 4);      // snooze 5 minutes
        choose(editor, ViewIds.TableRow7, 1);      // vibration continuous
        label(editor, "Two");
        editor.findViewById(ViewIds.buttonSaveAlarm).performClick();
        List<Object> saved = holder();

        clearHolder();
        WidgetUpdater.loadAlarmSettings(RuntimeEnvironment.getApplication());
        assertEquals(saved, holder());

        showTab();
        assertEquals(Arrays.asList(time(6, 5) + " One", time(7, 0) + " Two"), rows());
        row(1).findViewById(ViewIds.rvCustom).performClick();
        editor = editorFrom(shadowOf(host).getNextStartedActivity());
        assertEquals("Two", text(editor, ViewIds.tvValueAlarmName));
        assertEquals("5 Minutes plural lower", text(editor, ViewIds.tvValueSnooze));
        assertEquals("Str Alarm Option Vibrate Continuous", text(editor, ViewIds.tvValueVibrate));
    }

    /** x2.AlarmScheduler: a one-off alarm on a date rings then; a repeating one on its next day. */
    @Test
    public void schedulerGivesTheNextTriggerOfAOneOffAndARepeatingAlarm() {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, 10);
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

        date.set(Calendar.HOUR_OF_DAY, 8);
        date.set(Calendar.MINUTE, 15);
        date.set(Calendar.SECOND, 1);
        date.set(Calendar.MILLISECOND, 0);
        assertEquals(sorted(Arrays.asList(date.getTimeInMillis(), next(9, 50, Calendar.SUNDAY))), triggers());
        assertEquals(13, AlarmTable.offsets[0]);
        assertEquals(11, AlarmTable.offsets[1]);
    }

    // ---- the alarm tab, the editor and AlarmManager as a user sees them ----

    private void showTab() {
        tab = Robolectric.buildActivity(FragmentActivity.class).setup();
        host = tab.get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new AlarmListFragment()).commitNow();
    }

    private ActivitySubAlarm add() {
        AlarmListFragment.addAlarmButton.performClick();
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
        editor.findViewById(ViewIds.buttonSaveAlarm).performClick();
        tab.pause().resume();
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
        editor.findViewById(ViewIds.layoutDateSelect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void label(ActivitySubAlarm editor, String name) {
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

    private View row(int position) {
        RecyclerView list = AlarmListFragment.alarmList;
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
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

    private static List<ScheduledAlarm> alarms() {
        AlarmManager manager = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        return shadowOf(manager).getScheduledAlarms();
    }

    private static List<Long> triggers() {
        List<Long> times = new ArrayList<>();
        for (ScheduledAlarm alarm : alarms()) {
            times.add(alarm.getTriggerAtMs());
        }
        return times;
    }

    private static List<Long> sorted(List<Long> times) {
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
            Object empty = Array.newInstance(array.getClass().getComponentType(), 1);
            Object start = array instanceof Boolean[] ? Boolean.FALSE : Array.get(empty, 0);
            for (int i = 0; i < Array.getLength(array); i++) {
                Array.set(array, i, start);
            }
        }
    }
}
