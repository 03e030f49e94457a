/*
 * Schedules the alarms kept as parallel column arrays in AlarmTable with the system AlarmManager,
 * and keeps the related toasts, notifications and widgets in step. rescheduleAll is the main path.
 * It may first call sortAlarms to re-order rows by time of day. It then cancels earlier broadcasts
 * and gives every enabled row one numbered slot per trigger, recording each slot's row in
 * requestAlarmIndex. From the earliest slot it builds the next-alarm text, an optional reminder
 * broadcast and an ongoing notification, then refreshes widgets. computeNextTrigger fills each
 * row's type code and next date, and all state sits in static arrays shared by every call.
 */
package x2;


import app.clock.ui.AlarmTable;
import app.clock.ui.ColorRes;
import app.clock.ui.DrawableIds;
import app.clock.ui.StringResourceIds;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.Toast;

import com.veltara.clock.timer.theme.AlarmSnoozeNotReceiver;
import com.veltara.clock.timer.theme.MainActivity;
import com.veltara.clock.timer.theme.MyAlarmReceiver;
import com.veltara.clock.timer.theme.UpcomingAlarmReceiver;
import com.veltara.clock.timer.theme.WidgetAlarm;

import compat.AlarmCompat;
import media.MediaPlayerHelper;
import notification.NotificationBuilder;
import widget.WidgetUpdater;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

public abstract class AlarmScheduler {

    /**
     * Row index of the earliest scheduled slot, set by rescheduleAll through requestAlarmIndex.
     * When a call schedules nothing it keeps the value from an earlier call, or 0 if none has set
     * it, and rescheduleAll still reads it for gameOnlineFlag.
     */
    public static int nextAlarmIndex;
    /**
     * The last tie-break part used by sortAlarms. Only the per-row keys use it.
     */
    public static long randomOffset;
    // backup copies used while re-ordering the alarm table
    public static final Boolean[] alarmIsEnabled = new Boolean[40];
    /**
     * Each backup array holds one column for up to 40 rows. sortAlarms fills all of them from
     * AlarmTable before writing any row back, so a row can be moved to a new position without
     * losing a row that has not yet been read.
     */
    public static final boolean[] boolIsAlarmEnabled = new boolean[40];
    public static final int[] nextAlarmDay = new int[40];
    public static final int[] nextAlarmMonth = new int[40];
    public static final int[] nextAlarmYear = new int[40];
    public static final boolean[] boolIsAlarmOnce = new boolean[40];
    public static final int[] alarmDay = new int[40];
    public static final int[] alarmMonth = new int[40];
    public static final int[] alarmYear = new int[40];
    public static final int[] alarmHour = new int[40];
    public static final boolean[] useCustomRepeat = new boolean[40];
    public static final int[] alarmOption = new int[40];
    public static final int[] durationBetweenAlarmsInMinutes = new int[40];
    public static final String[] alarmName = new String[40];
    public static final int[] alarmMinute = new int[40];
    public static final int[] alarmExtra = new int[40];
    public static final String[] alarmNotes = new String[40];
    public static final String[] alarmLabel = new String[40];
    public static final String[] alarmDescription = new String[40];
    public static final int[] alarmSetting = new int[40];
    public static final boolean[] repeatEveryFriday = new boolean[40];
    public static final boolean[] repeatEveryMonday = new boolean[40];
    public static final boolean[] repeatEverySaturday = new boolean[40];
    public static final boolean[] repeatEverySunday = new boolean[40];
    public static final boolean[] repeatEveryThursday = new boolean[40];
    public static final boolean[] repeatEveryTuesday = new boolean[40];
    public static final boolean[] repeatEveryWednesday = new boolean[40];
    public static final String[] soundURIString = new String[40];
    public static final int[] intUriPersistentID = new int[40];
    public static final int[] soundURIId = new int[40];
    public static final int[] getAlarmType = new int[40];
    public static final int[] intVolumeButtonLogic = new int[40];
    public static final int[] intVibrationMode = new int[40];
    public static final int[] intUriMode = new int[40];
    public static final boolean[] skipAlarm = new boolean[40];
    public static final int[] alarmIDAfterShuffling = new int[40];
    /**
     * Text for the next alarm: a weekday or month-and-day label followed by the time.
     * rescheduleAll rebuilds it only when at least one slot is scheduled and copies it into
     * gameServerId.
     */
    public static String nextAlarmText;
    /**
     * Used as the seconds field of every scheduled Calendar. Because the calendars are cleared
     * first, each trigger lands at hh:mm:01 with zero milliseconds.
     */
    public static final int seconds;
    /**
     * These three arrays are also sortAlarms backups, created in the static block below along with
     * seconds. alarmAsMillisInterval carries snoozeMillis and customAlarmType carries customType
     * while rows are re-ordered.
     */
    public static final int[] myAlarmShuffleSnoozePreference;
    public static final Boolean[] customAlarmType;
    public static final long[] alarmAsMillisInterval;

    static {
        Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        nextAlarmText = "";
        Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        Calendar.getInstance().get(Calendar.MINUTE);
        Calendar.getInstance().get(Calendar.SECOND);
        seconds = 1;
        myAlarmShuffleSnoozePreference = new int[40];
        customAlarmType = new Boolean[40];
        alarmAsMillisInterval = new long[40];
        Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        Calendar.getInstance().get(Calendar.MONTH);
        Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Sets alarmType for one row from its repeat flags and, for non-repeating rows, writes the
     * date of the next trigger into targetYear/Month/Day and nextYear/Month/Day. rescheduleAll
     * calls it before scheduling a non-repeating row and again for every row after scheduling, and
     * computeAllNextTriggers calls it for every row.
     */
    public static void computeNextTrigger(int alarmIndex) {
        Calendar c = Calendar.getInstance();
        boolean monday = AlarmTable.repeatMonday[alarmIndex];
        boolean tuesday = AlarmTable.repeatTuesday[alarmIndex];
        boolean wednesday = AlarmTable.repeatWednesday[alarmIndex];
        boolean thursday = AlarmTable.repeatThursday[alarmIndex];
        boolean friday = AlarmTable.repeatFriday[alarmIndex];
        boolean saturday = AlarmTable.repeatSaturday[alarmIndex];
        boolean sunday = AlarmTable.repeatSunday[alarmIndex];
        // Rows that repeat on any weekday only get a type code in this branch. Their target and
        // next date fields keep whatever values they already held, because rescheduleAll works out
        // weekday dates in its own per-day blocks.
        boolean alarmOnRepeat = monday || tuesday || wednesday || thursday || friday || saturday || sunday;
        if (alarmOnRepeat) {
            // the type code describes the combination of repeat days
            if (monday && tuesday && wednesday && thursday && friday && !saturday && !sunday) {
                // 2 means exactly Monday to Friday, 3 means all seven days, and 4 means Saturday
                // plus Sunday alone. Codes 5 to 11 each mean one single day, running from Monday
                // (5) to Sunday (11).
                AlarmTable.alarmType[alarmIndex] = 2;
            } else if (monday && tuesday && wednesday && thursday && friday && saturday && sunday) {
                AlarmTable.alarmType[alarmIndex] = 3;
            } else if (!monday && !tuesday && !wednesday && !thursday && !friday && saturday && sunday) {
                AlarmTable.alarmType[alarmIndex] = 4;
            } else if (monday && !tuesday && !wednesday && !thursday && !friday && !saturday && !sunday) {
                AlarmTable.alarmType[alarmIndex] = 5;
            } else if (!monday && tuesday && !wednesday && !thursday && !friday && !saturday && !sunday) {
                AlarmTable.alarmType[alarmIndex] = 6;
            } else if (!monday && !tuesday && wednesday && !thursday && !friday && !saturday && !sunday) {
                AlarmTable.alarmType[alarmIndex] = 7;
            } else if (!monday && !tuesday && !wednesday && thursday && !friday && !saturday && !sunday) {
                AlarmTable.alarmType[alarmIndex] = 8;
            } else if (!monday && !tuesday && !wednesday && !thursday && friday && !saturday && !sunday) {
                AlarmTable.alarmType[alarmIndex] = 9;
            } else if (!monday && !tuesday && !wednesday && !thursday && !friday && saturday && !sunday) {
                AlarmTable.alarmType[alarmIndex] = 10;
            } else if (!monday && !tuesday && !wednesday && !thursday && !friday && !saturday && sunday) {
                AlarmTable.alarmType[alarmIndex] = 11;
            } else {
                // 12 covers every other mix. Examples are Monday plus Wednesday, or Monday to
                // Saturday, where the Saturday flag makes the Monday-to-Friday test fail.
                AlarmTable.alarmType[alarmIndex] = 12;
            }
        } else if (AlarmTable.oneTime[alarmIndex]) {
            // A one-time row gets type 13 and its stored year, month and day are copied unchanged
            // into the target and next fields. The current date is not consulted here.
            AlarmTable.alarmType[alarmIndex] = 13;
            AlarmTable.targetYear = AlarmTable.year[alarmIndex];
            AlarmTable.targetMonth = AlarmTable.month[alarmIndex];
            AlarmTable.targetDay = AlarmTable.day[alarmIndex];
            AlarmTable.nextYear[alarmIndex] = AlarmTable.targetYear;
            AlarmTable.nextMonth[alarmIndex] = AlarmTable.targetMonth;
            AlarmTable.nextDay[alarmIndex] = AlarmTable.targetDay;
        } else {
            // A row with neither repeat days nor the one-time flag fires at its hour and minute on
            // the next occurrence. Example at 14:30: an alarm at 09:00 has an earlier hour, so it
            // goes to tomorrow with type 1; an alarm at 20:00 stays today with type 0.
            if (AlarmTable.hour[alarmIndex] < Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
                c.add(Calendar.DATE, 1);
                AlarmTable.alarmType[alarmIndex] = 1;
                // consider also the minutes of the hour
            } else if (AlarmTable.hour[alarmIndex] == Calendar.getInstance().get(Calendar.HOUR_OF_DAY) && AlarmTable.minute[alarmIndex] <= Calendar.getInstance().get(Calendar.MINUTE)) {
                // Within the current hour, an equal minute already counts as passed. At 14:30, an
                // alarm at 14:30 moves to tomorrow, while one at 14:45 stays today.
                c.add(Calendar.DATE, 1);
                AlarmTable.alarmType[alarmIndex] = 1;
            } else {
                AlarmTable.alarmType[alarmIndex] = 0;
            }
            // c holds today or, after the add above, tomorrow, so month and year roll over
            // correctly at their ends. MONTH is zero-based (January is 0), the same convention the
            // later Calendar.set calls expect.
            AlarmTable.targetYear = c.get(Calendar.YEAR);
            AlarmTable.targetMonth = c.get(Calendar.MONTH);
            AlarmTable.targetDay = c.get(Calendar.DATE);
            AlarmTable.nextYear[alarmIndex] = AlarmTable.targetYear;
            AlarmTable.nextMonth[alarmIndex] = AlarmTable.targetMonth;
            AlarmTable.nextDay[alarmIndex] = AlarmTable.targetDay;
        }
    }

    /**
     * Re-orders every column of AlarmTable by time of day for rows 0..count-1. It also
     * rewrites justSetIndex and the widget row indexes so they point at the same alarms as before.
     */
    public static void sortAlarms(Context context){
        Random rand = new Random();
        randomOffset = 0L;
        // Builds one sort key per row from 0 to count-1. Only these first count entries of
        // sortKeys are sorted below.
        for(int index = 0; index<AlarmTable.count;index++){
            int hour;
            int min;
            hour = AlarmTable.hour[index];
            min = AlarmTable.minute[index];
            // the row index keeps alarms at the same time apart as map keys
            randomOffset = index;
            // Hours weigh 60000 and minutes 1000, so every hour ranks above any minute (59 * 1000
            // = 59000 < 60000). The row index stays below 500, so it never reaches the next
            // minute. Example: 07:30 gives 7 * 60000 + 30 * 1000 = 450000, plus the row index.
            AlarmTable.sortKeys[index] = min * 1000 + hour * 60000 + randomOffset;
        }
        // Every key is distinct because each one includes its own row index. The map from key to
        // original row therefore has no collisions, and each sorted key maps back to exactly one
        // row.
        long[] Array = AlarmTable.sortKeys;
        // to reference indexes by time value
        HashMap<Long, Integer> hashMap = new HashMap<Long, Integer>();
        for(int index = 0; index < AlarmTable.count; index++) {
            hashMap.put(Array[index], index); // We index by un-sorted array
        }
        // Copies only the first count keys, so entries past count do not take part in the sort.
        // Ties on hour and minute keep their original relative order, because the lower row index
        // gives the lower key.
        long[] sortedArray = Arrays.copyOf(Array, AlarmTable.count);
        Arrays.sort(sortedArray);
        // And now we use HashMap
        for(int index = 0; index < AlarmTable.count; index++) {
            // After this loop, sortedArray[newPosition] holds the old row index. Example: rows
            // 0=08:00, 1=06:30, 2=08:00 give keys 480000, 390001 and 480002. These sort as 390001,
            // 480000, 480002, which maps to 1, 0, 2, so old row 1 moves to the top.
            sortedArray[index] = Long.valueOf(hashMap.get(sortedArray[index]));
        }
        int oldIndex =0;
        // Finds the new position of the row that justSetIndex named before the sort. The toast
        // checks in rescheduleAll can then still match the same alarm after its row moves.
        for(int x = 0; x<AlarmTable.count;x++){
            int temp = (int) sortedArray[x];
            if(temp==AlarmTable.justSetIndex){
                oldIndex = x;
            }
        }
        AlarmTable.justSetIndex = oldIndex;
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        ComponentName widgetComponent = new ComponentName(context, WidgetAlarm.class);
        int[] widgetIds = widgetManager.getAppWidgetIds(widgetComponent);
        // Each WidgetAlarm widget stores the row it shows under the key appwidget_ followed by its
        // widget id, defaulting to 0. The loop below rewrites that value to the row's new
        // position. A stored index that matches none of the first count old rows is left
        // unchanged.
        for (int widgetId : widgetIds) {
            int myWidgetOldindex = context.getSharedPreferences("com.veltara.clock.timer.theme.WidgetAlarm", 0).getInt("appwidget_" + widgetId,0);
            // re-index the alarm shown by this widget
            for(int idx = 0; idx<AlarmTable.count;idx++){
                // With the example order 1, 0, 2, a widget that stored old row 0 finds it at
                // position 1 and stores 1.
                if(sortedArray[idx]==myWidgetOldindex){
                    SharedPreferences prefs = context.getSharedPreferences("com.veltara.clock.timer.theme.WidgetAlarm", 0);
                    SharedPreferences.Editor prefsEditor = prefs.edit();
                    prefsEditor.putInt("appwidget_"+widgetId,idx);
                    prefsEditor.apply();
                    break;
                }
            }
        }
        // Copies every column into the static backups before any write-back. Writing AlarmTable in
        // place would break swaps: if new row 0 takes old row 1 and new row 1 takes old row 0,
        // copying in place would overwrite old row 0 before row 1 reads it.
        for(int index = 0; index<AlarmTable.count;index++){
            boolIsAlarmOnce[index] = AlarmTable.oneTime[index];
            alarmYear[index] = AlarmTable.year[index];
            alarmMonth[index] = AlarmTable.month[index];
            alarmDay[index] = AlarmTable.day[index];
            alarmHour[index] = AlarmTable.hour[index];
            alarmMinute[index] = AlarmTable.minute[index];
            alarmIsEnabled[index] = AlarmTable.active[index];
            alarmNotes[index] = AlarmTable.notes[index];
            soundURIId[index] = AlarmTable.soundUriId[index];
            soundURIString[index] = AlarmTable.soundUri[index];
            alarmName[index] = AlarmTable.name[index];
            intUriPersistentID[index] = AlarmTable.uriPersistentId[index];
            intUriMode[index] = AlarmTable.uriMode[index];
            intVibrationMode[index] = AlarmTable.vibrationMode[index];
            intVolumeButtonLogic[index]= AlarmTable.volumeButtonLogic[index];
            boolIsAlarmEnabled[index] = AlarmTable.enabled[index];
            repeatEveryMonday[index] = AlarmTable.repeatMonday[index];
            repeatEveryTuesday[index] = AlarmTable.repeatTuesday[index];
            repeatEveryWednesday[index] = AlarmTable.repeatWednesday[index];
            repeatEveryThursday[index] = AlarmTable.repeatThursday[index];
            repeatEveryFriday[index] = AlarmTable.repeatFriday[index];
            repeatEverySaturday[index] = AlarmTable.repeatSaturday[index];
            repeatEverySunday[index] = AlarmTable.repeatSunday[index];
            getAlarmType[index] = AlarmTable.alarmType[index];
            nextAlarmYear[index] = AlarmTable.nextYear[index];
            nextAlarmMonth[index] = AlarmTable.nextMonth[index];
            nextAlarmDay[index] = AlarmTable.nextDay[index];
            skipAlarm[index] = AlarmTable.snoozed[index];
            alarmAsMillisInterval[index] = AlarmTable.snoozeMillis[index];
            alarmSetting[index] = AlarmTable.settingValue[index];
            durationBetweenAlarmsInMinutes[index] = AlarmTable.durationMinutes[index];
            useCustomRepeat[index] = AlarmTable.useCustomRepeat[index];
            customAlarmType[index] = AlarmTable.customType[index];
            alarmLabel[index] = AlarmTable.label[index];
            alarmDescription[index] = AlarmTable.description[index];
            alarmIDAfterShuffling[index] = AlarmTable.shuffledId[index];
            alarmOption[index] = AlarmTable.optionValue[index];
            alarmExtra[index] = AlarmTable.extraValue[index];
            myAlarmShuffleSnoozePreference[index] = AlarmTable.snoozePreference[index];
        }
        // re-order the table in the sorted order
        for(int newIndex = 0; newIndex<AlarmTable.count;newIndex++){
            // arrayPos is the old row that belongs at newIndex. Every column has to be moved with
            // the same arrayPos, or a row would end up mixing fields from different alarms. A
            // column added to AlarmTable needs both a backup line above and a write-back line
            // here.
            int arrayPos = (int) sortedArray[newIndex];
            AlarmTable.oneTime[newIndex] = boolIsAlarmOnce[arrayPos];
            AlarmTable.year[newIndex] = alarmYear[arrayPos];
            AlarmTable.month[newIndex] = alarmMonth[arrayPos];
            AlarmTable.day[newIndex] = alarmDay[arrayPos];
            AlarmTable.hour[newIndex] = alarmHour[arrayPos];
            AlarmTable.minute[newIndex] = alarmMinute[arrayPos];
            AlarmTable.active[newIndex] = alarmIsEnabled[arrayPos];
            AlarmTable.notes[newIndex] = alarmNotes[arrayPos];
            AlarmTable.soundUriId[newIndex] = soundURIId[arrayPos];
            AlarmTable.soundUri[newIndex] = soundURIString[arrayPos];
            AlarmTable.name[newIndex] = alarmName[arrayPos];
            AlarmTable.uriPersistentId[newIndex] = intUriPersistentID[arrayPos];
            AlarmTable.uriMode[newIndex] = intUriMode[arrayPos];
            AlarmTable.vibrationMode[newIndex] = intVibrationMode[arrayPos];
            AlarmTable.volumeButtonLogic[newIndex] = intVolumeButtonLogic[arrayPos];
            AlarmTable.enabled[newIndex] = boolIsAlarmEnabled[arrayPos];
            AlarmTable.repeatMonday[newIndex] = repeatEveryMonday[arrayPos];
            AlarmTable.repeatTuesday[newIndex] = repeatEveryTuesday[arrayPos];
            AlarmTable.repeatWednesday[newIndex] = repeatEveryWednesday[arrayPos];
            AlarmTable.repeatThursday[newIndex] = repeatEveryThursday[arrayPos];
            AlarmTable.repeatFriday[newIndex] = repeatEveryFriday[arrayPos];
            AlarmTable.repeatSaturday[newIndex] = repeatEverySaturday[arrayPos];
            AlarmTable.repeatSunday[newIndex] = repeatEverySunday[arrayPos];
            AlarmTable.alarmType[newIndex] = getAlarmType[arrayPos];
            AlarmTable.nextYear[newIndex] = nextAlarmYear[arrayPos];
            AlarmTable.nextMonth[newIndex] = nextAlarmMonth[arrayPos];
            AlarmTable.nextDay[newIndex] = nextAlarmDay[arrayPos];
            AlarmTable.snoozed[newIndex] = skipAlarm[arrayPos];
            AlarmTable.snoozeMillis[newIndex] = alarmAsMillisInterval[arrayPos];
            AlarmTable.settingValue[newIndex] = alarmSetting[arrayPos];
            AlarmTable.durationMinutes[newIndex] = durationBetweenAlarmsInMinutes[arrayPos];
            AlarmTable.useCustomRepeat[newIndex] = useCustomRepeat[arrayPos];
            AlarmTable.customType[newIndex] = customAlarmType[arrayPos];
            AlarmTable.label[newIndex] = alarmLabel[arrayPos];
            AlarmTable.description[newIndex] = alarmDescription[arrayPos];
            AlarmTable.shuffledId[newIndex] = alarmIDAfterShuffling[arrayPos];
            AlarmTable.optionValue[newIndex] = alarmOption[arrayPos];
            AlarmTable.extraValue[newIndex] = alarmExtra[arrayPos];
            AlarmTable.snoozePreference[newIndex] = myAlarmShuffleSnoozePreference[arrayPos];
        }
    }


    /**
     * Rebuilds every system alarm from the table. The order is: reset the weekday toast calendars,
     * sort when asked, cancel old broadcasts and the snooze notification, and register triggers
     * per enabled row by slot. It then recomputes all type codes, derives the next-alarm text,
     * reminder and ongoing notification from the earliest slot, and finally refreshes widgets. A
     * countdown toast appears for the row equal to justSetIndex while showTimeToast is true, and
     * both are then reset.
     */
    public static void rescheduleAll(final Context context) {
        // The seven weekday calendars start at the current time. The nearest-weekday search
        // further down skips any entry that is not later than its own now, so days an alarm does
        // not repeat on never win that search.
        AlarmTable.weekdayCalendars[0] = Calendar.getInstance();
        AlarmTable.weekdayCalendars[1] = Calendar.getInstance();
        AlarmTable.weekdayCalendars[2] = Calendar.getInstance();
        AlarmTable.weekdayCalendars[3] = Calendar.getInstance();
        AlarmTable.weekdayCalendars[4] = Calendar.getInstance();
        AlarmTable.weekdayCalendars[5] = Calendar.getInstance();
        AlarmTable.weekdayCalendars[6] = Calendar.getInstance();
        // Rows are re-ordered only when lastSelectedItem is 1. Sorting happens before any slot is
        // handed out, so requestAlarmIndex and nextTriggerMillis refer to the new row order, and
        // justSetIndex has already been remapped by sortAlarms.
        if(AlarmTable.lastSelectedItem==1){
            sortAlarms(context);
        }
        AlarmManager alarmMgr;
        alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent myIntent = new Intent(context, MyAlarmReceiver.class);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(1003);
        // Cancels the broadcasts with request codes 0 to 286, the same codes handed out below as
        // slot numbers. PendingIntent matching ignores extras, so the requestCode extra stored
        // with each earlier broadcast does not stop the match.
        for(int p=0;p<287;p++){
            alarmMgr.cancel(PendingIntent.getBroadcast(context, p, myIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        AlarmTable.scheduledCount = 0;
        NotificationManager notificationManager2 = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // 900 is the id that showSnoozeNotification posts under. It is removed here and posted
        // again further down only if a snoozed row is still enabled.
        notificationManager2.cancel(900);

        // Slot counter. It serves as the index into scheduledCalendars and requestAlarmIndex and
        // as the request code of each broadcast. It is always incremented together with
        // scheduledCount from 0, so the two stay equal.
        int alarmIdsArryCount = 0;
        for (int index = 0; index < AlarmTable.count; index++) {
            // A disabled row gets no slot, no trigger and no toast. Only enabled rows reach the
            // snoozed and not-snoozed branches below.
            if (AlarmTable.enabled[index] != false) {
                if (AlarmTable.snoozed[index] != true) {
                    // Reset per row, it becomes true only when the row takes the no-repeat branch.
                    // It drives both the slot increment after that branch and the exclusion of
                    // such rows from the weekday toast further down.
                    AlarmTable.onceScheduled = false;
                    // Non-repeating row, either one-time or daily. computeNextTrigger first writes
                    // the target date that the calendar below is built from.
                    if(AlarmTable.repeatMonday[index]==false && AlarmTable.repeatTuesday[index]==false && AlarmTable.repeatWednesday[index]==false && AlarmTable.repeatThursday[index]==false && AlarmTable.repeatFriday[index]==false && AlarmTable.repeatSaturday[index]==false && AlarmTable.repeatSunday[index]==false){
                        computeNextTrigger(index);
                        AlarmTable.targetHour = AlarmTable.hour[index];
                        AlarmTable.targetMinute = AlarmTable.minute[index];
                        // clear() wipes the time just set, so only the date, hour, minute and
                        // seconds passed to set() count. Milliseconds end at 0, and the trigger
                        // instant is exactly hh:mm:01 on the target day.
                        AlarmTable.scheduledCalendars[alarmIdsArryCount] = Calendar.getInstance();
                        AlarmTable.scheduledCalendars[alarmIdsArryCount].setTimeInMillis(System.currentTimeMillis());
                        AlarmTable.scheduledCalendars[alarmIdsArryCount].clear();
                        AlarmTable.scheduledCalendars[alarmIdsArryCount].set(
                                AlarmTable.targetYear,
                                AlarmTable.targetMonth,
                                AlarmTable.targetDay,
                                AlarmTable.targetHour,
                                AlarmTable.targetMinute,
                                seconds
                        );
                        AlarmTable.onceScheduled=true;
                        // One Intent object is reused for every slot, and putExtra replaces
                        // requestCode before each getBroadcast. Because each slot has its own
                        // request code, FLAG_UPDATE_CURRENT stores the current extra in that
                        // slot's PendingIntent, which lets the receiver tell slots apart.
                        myIntent.putExtra("requestCode", alarmIdsArryCount);
                        // Maps the slot back to its table row. The earliest slot is later turned
                        // into nextAlarmIndex through this array.
                        AlarmTable.requestAlarmIndex[alarmIdsArryCount] = index;
                        // Activity intent passed as the show intent of the AlarmClockInfo on API
                        // 23 and above. It opens MainActivity when the system's alarm-clock entry
                        // is tapped.
                        PendingIntent alarmIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);

                        PendingIntent operation2 = PendingIntent.getBroadcast(context, alarmIdsArryCount, myIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        if (Build.VERSION.SDK_INT >= 23) {
                            // Wakes up the device in Doze Mode
                            MediaPlayerHelper.setAlarmClock(alarmMgr, new AlarmManager.AlarmClockInfo(AlarmTable.scheduledCalendars[alarmIdsArryCount].getTimeInMillis(), alarmIntent), operation2);
                        } else {
                            // Before API 23 a non-repeating row is a single RTC_WAKEUP trigger at
                            // the calendar's time, using the same slot-coded broadcast.
                            alarmMgr.set(AlarmManager.RTC_WAKEUP, AlarmTable.scheduledCalendars[alarmIdsArryCount].getTimeInMillis(), operation2);
                        }
                        // Stores the trigger instant per row. A later call rewrites it for every
                        // enabled row it reaches.
                        AlarmTable.nextTriggerMillis[index] = AlarmTable.scheduledCalendars[alarmIdsArryCount].getTimeInMillis();
                        // One-time rows show a countdown that can include days. Daily rows use the
                        // shorter hours-and-minutes form in the else branch below.
                        if(AlarmTable.oneTime[index]){
                            if(AlarmTable.showTimeToast==true && AlarmTable.justSetIndex ==index){
                                Calendar.getInstance().getTimeInMillis();
                                // diff is now minus the trigger time, so it is negative for a
                                // future alarm, and each count below negates it. Integer division
                                // truncates toward zero, so the counts are whole units. With 2 h
                                // 14 min 31 s left, daysRest is 0 and totalHours is 2.
                                long diff = Calendar.getInstance().getTimeInMillis() - AlarmTable.nextTriggerMillis[index];
                                int daysRest = -(int) (diff / (1000 * 60 * 60 * 24));
                                int totalHours = -(int) (diff / (1000 * 60 * 60));
                                int hoursRest = totalHours;
                                // Only more than one whole day splits hours into the remainder of
                                // a day. With 2 days 5 hours left, totalHours is 53 and hoursRest
                                // becomes 5. With 1 day 6 hours left, daysRest is 1, hoursRest
                                // stays 30, and the text shows 30 hours.
                                if(daysRest > 1){
                                    hoursRest = totalHours % 24;
                                }
                                // Unary minus and the cast bind before %, so the whole-minute
                                // count is taken modulo 60 and 1 is added to round up the partial
                                // minute. With 2 h 14 min 31 s left, the minute count is 134, 134
                                // % 60 is 14, and the result is 15.
                                int minutesRest = -(int) (diff / (1000 * 60)) % 60 + 1;
                                // Carries a rounded-up 60 into the hours. With 1 h 59 min 30 s
                                // left, minutesRest becomes 60, so the text reads 2 hours and 0
                                // minutes.
                                if(minutesRest>=60){
                                    hoursRest = hoursRest + 1;
                                    minutesRest = 0;
                                }

                                String hoursWord;
                                String daysWord;
                                String minutesWord;

                                // Locale.toString() begins with the language code, so for example
                                // ru_RU yields ru. The same two-letter code selects the word forms
                                // here and the Russian sentence layout below.
                                String sysLang = Locale.getDefault().toString().substring(0,2);
                                // Arabic uses separate resource strings for certain counts.
                                // daysRest 2 takes arabic_two_days, hoursRest 1 takes the
                                // singular, and hoursRest 2 takes arabic_two_hours. Minute words
                                // are chosen from their own count in the lines that follow.
                                switch (sysLang) {
                                    case "ar":
                                        daysWord = context.getString(StringResourceIds.daysPlural);
                                        if(daysRest == 2){
                                            daysWord = context.getString(StringResourceIds.arabic_two_days);
                                        }
                                        hoursWord = context.getString(StringResourceIds.hours_plural_lower);
                                        if (hoursRest == 1) {
                                            hoursWord = context.getString(StringResourceIds.hour_singular_lower);
                                        }
                                        else if (hoursRest == 2) {
                                            hoursWord = context.getString(StringResourceIds.arabic_two_hours);
                                        }
                                        minutesWord = context.getString(StringResourceIds.minutes_plural_lower);
                                        if (minutesRest == 0) {
                                            minutesWord = context.getString(StringResourceIds.minute_singular_lower);
                                        }
                                        else if (minutesRest == 1) {
                                            minutesWord = context.getString(StringResourceIds.arabic_two_minutes);
                                        }
                                        break;
                                    // Other languages take the singular word only for a count of
                                    // exactly 1 and the plural otherwise. The days word is always
                                    // plural, because days are printed only when daysRest is above
                                    // 1.
                                    default:
                                        daysWord = context.getString(StringResourceIds.daysPlural);
                                        hoursWord = context.getString(StringResourceIds.hours_plural_lower);
                                        if (hoursRest == 1) {
                                            hoursWord = context.getString(StringResourceIds.hour_singular_lower);
                                        }
                                        minutesWord = context.getString(StringResourceIds.minutes_plural_lower);
                                        if (minutesRest == 1) {
                                            minutesWord = context.getString(StringResourceIds.minute_singular_lower);
                                        }
                                        break;
                                }

                                String ru;
                                ru = "ru";
                                StringBuilder sb = new StringBuilder();
                                String text;
                                // Russian builds its own sentence. The hour word depends on the
                                // count: 1 takes russianBHMiddleSingle, 2 to 4 take
                                // russianBHMiddleupToFive, and 5 or more take
                                // russianBHMiddleMoreThanFive. The sentence always ends with the
                                // minutes and fromNow.
                                if (Locale.getDefault().toString().substring(0,2).equals(ru)){
                                    sb.append(context.getString(StringResourceIds.alarmToFireIn)+" ");
                                    if(daysRest>1){
                                        sb.append(String.valueOf(daysRest)+" ");
                                        if(hoursRest==0){
                                            sb.append(context.getString(StringResourceIds.daysPlural)+" ");
                                        }
                                        else{
                                            sb.append(context.getString(StringResourceIds.daysPlural));
                                            sb.append(", "+String.valueOf(hoursRest)+" ");
                                            if(hoursRest==1){
                                                sb.append(context.getString(StringResourceIds.russianBHMiddleSingle)+" ");
                                            }
                                            else if(hoursRest>1 && hoursRest<5){
                                                sb.append(context.getString(StringResourceIds.russianBHMiddleupToFive)+" ");
                                            }
                                            else{
                                                sb.append(context.getString(StringResourceIds.russianBHMiddleMoreThanFive)+" ");
                                            }
                                        }
                                        sb.append(context.getString(StringResourceIds.andWithSpaces)+" ");
                                    }
                                    else if(totalHours<1){
                                        minutesRest++;
                                    }
                                    else{
                                        // With 1 to 47 whole hours left, daysRest is 0 or 1, so
                                        // the full totalHours is printed rather than an
                                        // hour-of-day remainder.
                                        sb.append(String.valueOf(totalHours)+" ");
                                        if (totalHours == 1){
                                            sb.append(context.getString(StringResourceIds.russianBHMiddleSingle)+" ");
                                        }
                                        else if (totalHours>1 && totalHours<5){
                                            sb.append(context.getString(StringResourceIds.russianBHMiddleupToFive)+" ");
                                        }
                                        else{
                                            sb.append(context.getString(StringResourceIds.russianBHMiddleMoreThanFive)+" ");
                                        }
                                        sb.append(context.getString(StringResourceIds.andWithSpaces)+" ");
                                    }
                                    sb.append(String.valueOf(minutesRest)+" "+minutesWord+" "+context.getString(StringResourceIds.fromNow));
                                    text = sb.toString();
                                    Toast toast = Toast.makeText(context,  (text),Toast.LENGTH_LONG);
                                    toast.show();
                                }
                                else{
                                    // Non-Russian text has three shapes. Beyond one day it reads N
                                    // days, then hours after a comma, then minutes after
                                    // andWithSpaces, leaving out a zero hour or minute part. Under
                                    // an hour it gives minutes only. Otherwise it gives hours and
                                    // minutes.
                                    if(daysRest>1){
                                        sb.append(context.getString(StringResourceIds.alarmToFireIn)+" ");
                                        sb.append(AlarmTable.formatNumber(daysRest)+" "+daysWord);
                                        if(hoursRest == 0){
                                            if(minutesRest != 0){
                                                sb.append(" "+context.getString(StringResourceIds.andWithSpaces));
                                                sb.append(" "+AlarmTable.formatNumber(minutesRest)+ " "+minutesWord);
                                            }
                                        }
                                        else{
                                            sb.append(", ");
                                            sb.append(AlarmTable.formatNumber(hoursRest)+" ");
                                            sb.append(hoursWord);
                                            if(minutesRest != 0){
                                                sb.append(" "+context.getString(StringResourceIds.andWithSpaces));
                                                sb.append(" "+AlarmTable.formatNumber(minutesRest)+ " "+minutesWord);
                                            }
                                        }
                                    }
                                    else if(totalHours < 1){
                                        sb.append(context.getString(StringResourceIds.alarmToFireIn)+" ");
                                        sb.append(AlarmTable.formatNumber(minutesRest)+" "+minutesWord);
                                    }
                                    else{
                                        sb.append(context.getString(StringResourceIds.alarmToFireIn)+" ");
                                        // A zero minute count, which comes from the carry to a
                                        // whole hour, prints the hour number raw and always with
                                        // the plural hours word. The other branches pass numbers
                                        // through formatNumber.
                                        if(minutesRest == 0){
                                            sb.append(hoursRest+" ");
                                            sb.append(context.getString(StringResourceIds.hours_plural_lower));
                                        }
                                        else{
                                            sb.append(AlarmTable.formatNumber(hoursRest)+" ");
                                            sb.append(hoursWord);
                                            sb.append(" "+context.getString(StringResourceIds.andWithSpaces));
                                            sb.append(" "+AlarmTable.formatNumber(minutesRest)+ " "+minutesWord);
                                        }
                                    }
                                    sb.append(" "+context.getString(StringResourceIds.fromNow));
                                    text = sb.toString();
                                    Toast toast = Toast.makeText(context,  (text),Toast.LENGTH_LONG);
                                    toast.show();
                                    AlarmTable.showTimeToast = false;
                                    AlarmTable.justSetIndex =500;
                                }

                                // Clears the toast request so no later row in this loop, and no
                                // later call, shows it again. justSetIndex 500 cannot equal a loop
                                // index while count stays below 500.
                                AlarmTable.showTimeToast = false;
                                AlarmTable.justSetIndex =500;
                                AlarmTable.nearestRepeatMillis = 0;
                                // Returns the weekday calendars to the current time, the state
                                // that the nearest-weekday search treats as not set.
                                for(int a=0;a<7;a++){
                                    AlarmTable.weekdayCalendars[a].setTimeInMillis(System.currentTimeMillis());
                                }
                            }
                        }
                        else{
                            // Daily rows are at most a day away, so this countdown has no day
                            // part, and hoursRest is the full number of hours. The rounding and
                            // carry are the same as for the one-time toast.
                            if(AlarmTable.showTimeToast==true && AlarmTable.justSetIndex ==index){
                                long diff = Calendar.getInstance().getTimeInMillis() - AlarmTable.scheduledCalendars[alarmIdsArryCount].getTimeInMillis();
                                int hoursRest = -(int) (diff / (1000 * 60 * 60));
                                int minutesRest = -(int) (diff / (1000 * 60)) % 60 + 1;
                                if(minutesRest>=60){
                                    hoursRest = hoursRest + 1;
                                    minutesRest = 0;
                                }
                                String hoursWord;
                                String minutesWord;
                                String sysLang = Locale.getDefault().toString().substring(0,2);
                                switch (sysLang) {
                                    case "ar":
                                        hoursWord = context.getString(StringResourceIds.hours_plural_lower);
                                        if (hoursRest == 1) {
                                            hoursWord = context.getString(StringResourceIds.hour_singular_lower);
                                        }
                                        else if (hoursRest == 2) {
                                            hoursWord = context.getString(StringResourceIds.arabic_two_hours);
                                        }
                                        minutesWord = context.getString(StringResourceIds.minutes_plural_lower);
                                        if (minutesRest == 1) {
                                            minutesWord = context.getString(StringResourceIds.minute_singular_lower);
                                        }
                                        else if (minutesRest == 2) {
                                            minutesWord = context.getString(StringResourceIds.arabic_two_minutes);
                                        }
                                        break;
                                    default:
                                        hoursWord = context.getString(StringResourceIds.hours_plural_lower);
                                        if (hoursRest == 1) {
                                            hoursWord = context.getString(StringResourceIds.hour_singular_lower);
                                        }
                                        minutesWord = context.getString(StringResourceIds.minutes_plural_lower);
                                        if (minutesRest == 1) {
                                            minutesWord = context.getString(StringResourceIds.minute_singular_lower);
                                        }
                                        break;
                                }
                                String ru;
                                ru = "ru";
                                StringBuilder sb = new StringBuilder();
                                String text;
                                // In Russian, under an hour gives minutes only, and exactly one
                                // hour takes russianBHMiddleSingle. Two or more hours take the
                                // word for 2 to 4 or for 5 and up, then andWithSpaces and the
                                // minutes, with the minute count raised by one in that last case.
                                if (Locale.getDefault().toString().substring(0,2).equals(ru)){
                                    sb.append(context.getString(StringResourceIds.alarmToFireIn)+" ");
                                    if(hoursRest<1){
                                        sb.append(String.valueOf(minutesRest)+" "+minutesWord+" ");
                                    }
                                    else if (hoursRest==1){
                                        sb.append(String.valueOf(hoursRest)+" ");
                                        sb.append(context.getString(StringResourceIds.russianBHMiddleSingle)+" ");
                                        sb.append(context.getString(StringResourceIds.andWithSpaces)+" ");
                                        sb.append(String.valueOf(minutesRest)+" "+minutesWord+" ");
                                    }
                                    else{
                                        sb.append(String.valueOf(hoursRest)+" ");
                                        if (hoursRest>1 && hoursRest<5){
                                            sb.append(context.getString(StringResourceIds.russianBHMiddleupToFive)+" ");
                                        }
                                        else{
                                            sb.append(context.getString(StringResourceIds.russianBHMiddleMoreThanFive)+" ");
                                        }
                                        sb.append(context.getString(StringResourceIds.andWithSpaces)+" ");
                                        minutesRest++;
                                        sb.append(String.valueOf(minutesRest)+" "+minutesWord+" ");
                                    }
                                    sb.append(context.getString(StringResourceIds.fromNow));
                                    text = sb.toString();
                                }
                                else{
                                    // Other languages: zero hours gives minutes only, zero minutes
                                    // gives hours only, and otherwise hours, andWithSpaces and
                                    // minutes. Each count passes through formatNumber and the text
                                    // ends with fromNow.
                                    sb.append(context.getString(StringResourceIds.alarmToFireIn)+" ");
                                    if(hoursRest == 0){
                                        sb.append(AlarmTable.formatNumber(minutesRest)+" "+minutesWord+" ");
                                    }
                                    else if(minutesRest == 0){
                                        sb.append(AlarmTable.formatNumber(hoursRest)+" ");
                                        sb.append(hoursWord+" ");
                                    }
                                    else{
                                        sb.append(AlarmTable.formatNumber(hoursRest)+" ");
                                        sb.append(hoursWord +" ");
                                        sb.append(context.getString(StringResourceIds.andWithSpaces)+" ");
                                        sb.append(AlarmTable.formatNumber(minutesRest)+" "+minutesWord+" ");
                                    }
                                    sb.append(context.getString(StringResourceIds.fromNow));
                                    text = sb.toString();
                                }
                                Toast toast = Toast.makeText(context,  (text),Toast.LENGTH_LONG);
                                toast.show();
                                AlarmTable.showTimeToast = false;
                                AlarmTable.justSetIndex =500;
                            }
                        }
                        // Only the no-repeat branch sets onceScheduled, so only it advances the
                        // counters here. Each weekday block below advances them itself, once per
                        // flagged day.
                        if(AlarmTable.onceScheduled){
                            ++alarmIdsArryCount;
                            ++AlarmTable.scheduledCount;
                        }
                    }
                    if(AlarmTable.repeatMonday[index]){
                        Calendar cal = Calendar.getInstance();
                        // today's alarm time has already passed => look from tomorrow on
                        boolean tryNextWeek = (cal.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY && cal.get(Calendar.HOUR_OF_DAY) > AlarmTable.hour[index]);
                        // At least one day is added when today is Monday and the alarm time has
                        // passed, with an equal minute counting as passed. Example: on Monday at
                        // 09:00 an 08:30 alarm moves to Tuesday and the loop walks on to next
                        // Monday. At 07:00 it stays today, and on a Thursday the loop walks 4
                        // days.
                        tryNextWeek = tryNextWeek || (cal.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY && cal.get(Calendar.HOUR_OF_DAY) == AlarmTable.hour[index] && cal.get(Calendar.MINUTE) >= AlarmTable.minute[index]);

                        // let's find the next monday
                        if(tryNextWeek){
                            cal.add(Calendar.DATE, 1);
                        }
                        while(cal.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY){
                            cal.add(Calendar.DATE, 1);
                        }

                        AlarmTable.targetYear = cal.get(Calendar.YEAR);
                        AlarmTable.targetMonth = cal.get(Calendar.MONTH);
                        AlarmTable.targetDay = cal.get(Calendar.DATE);
                        AlarmTable.targetHour = AlarmTable.hour[index];
                        AlarmTable.targetMinute = AlarmTable.minute[index];

                        AlarmTable.scheduledCalendars[alarmIdsArryCount] = Calendar.getInstance();
                        AlarmTable.scheduledCalendars[alarmIdsArryCount].setTimeInMillis(System.currentTimeMillis());
                        AlarmTable.scheduledCalendars[alarmIdsArryCount].clear();
                        // Same clear-then-set step as the non-repeating branch, so the trigger is
                        // the chosen day at hh:mm:01.
                        AlarmTable.scheduledCalendars[alarmIdsArryCount].set(AlarmTable.targetYear, AlarmTable.targetMonth, AlarmTable.targetDay, AlarmTable.targetHour, AlarmTable.targetMinute, seconds);

                        // For the row awaiting a toast, index 0 records Monday's trigger and
                        // nearestRepeatMillis takes its value. Each later flagged day overwrites
                        // nearestRepeatMillis, so the search below starts from the last flagged
                        // day in Monday-to-Sunday order.
                        if(AlarmTable.showTimeToast==true && AlarmTable.justSetIndex==index){
                            AlarmTable.weekdayCalendars[0] = Calendar.getInstance();
                            AlarmTable.weekdayCalendars[0].setTimeInMillis(AlarmTable.scheduledCalendars[alarmIdsArryCount].getTimeInMillis());
                            AlarmTable.nearestRepeatMillis = AlarmTable.scheduledCalendars[alarmIdsArryCount].getTimeInMillis();
                        }
                        // A row with several days takes consecutive slots, one per day. Example:
                        // Monday, Wednesday and Friday use three slots, three request codes and
                        // three requestAlarmIndex entries that all name the same row.
                        myIntent.putExtra("requestCode", alarmIdsArryCount);
                        AlarmTable.requestAlarmIndex[alarmIdsArryCount] = index;
                        PendingIntent showIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
                        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, alarmIdsArryCount, myIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        if (Build.VERSION.SDK_INT >= 23) {
                            // Wakes up the device in Doze Mode
                            MediaPlayerHelper.setAlarmClock(alarmMgr, new AlarmManager.AlarmClockInfo(AlarmTable.scheduledCalendars[alarmIdsArryCount].getTimeInMillis(), showIntent), alarmIntent);
                        } else {
                            // Before API 23 each weekday trigger repeats every 604,800,000 ms,
                            // which is 7 × 24 × 60 × 60 × 1000 and still fits in an int.
                            alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, AlarmTable.scheduledCalendars[alarmIdsArryCount].getTimeInMillis(), 7 * 24 * 60 * 60 * 1000, alarmIntent);
                        }
                        // Every flagged day's block overwrites this value, so a row with several
                        // days keeps the time from the last block that ran, which is the latest
                        // day in Monday-to-Sunday order.
                        AlarmTable.nextTriggerMillis[index] = AlarmTable.scheduledCalendars[alarmIdsArryCount].getTimeInMillis();
                        alarmIdsArryCount++;
                        AlarmTable.scheduledCount++;
                    }
                    // Same steps as the Monday block, with Tuesday as the target day and weekday
                    // calendar index 1.
                    if(AlarmTable.repeatTuesday[index]){
                        Calendar cal = Calendar.getInstance();
                        // today's alarm time has already passed => look from tomorrow on
                        boolean tryNextWeek = (cal.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY && cal.get(Calendar.HOUR_OF_DAY) > AlarmTable.hour[index]);
                        tryNextWeek = tryNextWeek || (cal.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY && cal.get(Calendar.HOUR_OF_DAY) == AlarmTable.hour[index] && cal.get(Calendar.MINUTE) >= AlarmTable.minute[index]);

                        if(tryNextWeek){
                            cal.add(Calendar.DATE, 1);
                        }
                        while(cal.get(Calendar.DAY_OF_WEEK) != Calendar.TUESDAY){
                            cal.add(Calendar.DATE, 1);
                        }

                        AlarmTable.targetYear = cal.get(Calendar.YEAR);
                        AlarmTable.targetMonth = cal.get(Calendar.MONTH);
                        AlarmTable.targetDay = cal.get(Calendar.DATE);
                        AlarmTable.targetHour = AlarmTable.hour[index];
                        AlarmTable.targetMinute = AlarmTable.minute[index];

                        AlarmTable.scheduledCalendars[alarmIdsArryCount] = Calendar.getInstance();
                        AlarmTable.scheduledCalendars[alarmIdsArryCount].setTimeInMillis(System.currentTimeMillis());
                        AlarmTable.scheduledCalendars[alarmIdsArryCount].clear();
                        AlarmTable.scheduledCalendars[alarmIdsArryCount].set(AlarmTable.targetYear, AlarmTable.targetMonth, AlarmTable.targetDay, AlarmTable.targetHour, AlarmTable.targetMinute, seconds);

                        if(AlarmTable.showTimeToast==true && AlarmTable.justSetIndex==index){
                            AlarmTable.weekdayCalendars[1] = Calendar.getInstance();
                            AlarmTable.weekdayCalendars[1].setTimeInMillis(AlarmTable.scheduledCalendars[alarmIdsArryCount].getTimeInMillis());
                            AlarmTable.nearestRepeatMillis = AlarmTable.scheduledCalendars[alarmIdsArryCount].getTimeInMillis();
                        }
                        myIntent.putExtra("requestCode", alarmIdsArryCount);
                        AlarmTable.requestAlarmIndex[alarmIdsArryCount] = index;
                        PendingIntent showIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
                        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, alarmIdsArryCount, myIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                        if (Build.VERSION.SDK_INT >= 23) {
                            // Wakes up the device in Doze Mode
                            MediaPlayerHelper.setAlarmClock(alarmMgr, new AlarmManager.AlarmClockInfo(AlarmTable.scheduledCalendars[alarmIdsArryCount].getTimeInMillis(), showIntent), alarmIntent);
                        } else {
                            alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, AlarmTable.scheduledCalendars[alarmIdsArryCount].getTimeInMillis(), 7 * 24 * 60 * 60 * 1000, alarmIntent);
                        }
                        AlarmTable.nextTriggerMillis[index] = AlarmTable.scheduledCalendars[alarmIdsArryCount].getTimeInMillis();
                        alarmIdsArryCount++;
                        AlarmTable.scheduledCount++;
                    }
                    // Wednesday is written differently but reaches the same day. If the hour has
                    // passed, one day is added and the loop walks on. If the minute has passed,
                    // one day gives Thursday, which always fails the check and adds a second day,
                    // and the loop then continues to next Wednesday.
                    if (AlarmTable.repeatWednesday[index]) {

                        Calendar cal = Calendar.getInstance();

                        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY && cal.get(Calendar.HOUR_OF_DAY) > AlarmTable.hour[index]) {
                            cal.add(Calendar.DATE, 1);
                        } else if ((cal.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY && cal.get(Calendar.HOUR_OF_DAY) == AlarmTable.hour[index] && cal.get(Calendar.MINUTE) >= AlarmTable.minute[index])) {
                            cal.add(Calendar.DATE, 1);//can't set alarm on current day because time has passed, set for tomorrow
                            if(cal.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY){
                                cal.add(Calendar.DATE, 1);
                            }
                        }
                        while(cal.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY){
                            cal.add(Calendar.DATE, 1);
                        }

                        AlarmTable.targetYear = cal.get(Calendar.YEAR);
                        AlarmTable.targetMonth = cal.get(Calendar.MONTH);
                        AlarmTable.targetDay = cal.get(Calendar.DATE);
                        AlarmTable.targetHour = AlarmTable.hour[index];
                        AlarmTable.targetMinute = AlarmTable.minute[index];

                        AlarmTable.scheduledCalendars[alarmIdsArryCount] = Calendar.getInstance();
                        AlarmTable.scheduledCalendars[alarmIdsArryCount].setTimeInMillis(System.currentTimeMillis());
                        AlarmTable.scheduledCalendars[alarmIdsArryCount].clear();
                        AlarmTable.scheduledCalendars[alarmIdsArryCount].set(
                                AlarmTable.targetYear,
                                AlarmTable.targetMonth,
                                AlarmTable.targetDay,
                                AlarmTable.targetHour,
                                AlarmTable.targetMinute,
                                seconds
                        );

                        // Index 2 holds Wednesday's trigger for the toast search, following the
                        // Monday-to-Sunday index order 0 to 6.
                        if(AlarmTable.showTimeToast==true && AlarmTable.justSetIndex==index){
                            AlarmTable.weekdayCalendars[2] = Calendar.getInstance();
                            AlarmTable.weekdayCalendars[2].setTimeInMillis(AlarmTable.scheduledCalendars[alarmIdsArryCount].getTimeInMillis());
                            AlarmTable.nearestRepeatMillis = AlarmTable.scheduledCalendars[alarmIdsArryCount].getTimeInMillis();
                        }
                        myIntent.putExtra("requestCode", alarmIdsArryCount);
                        AlarmTable.requestAlarmIndex[alarmIdsArryCount] = index;
                        PendingIntent showIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
                        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, alarmIdsArryCount, myIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        if (Build.VERSION.SDK_INT >= 23) {
                            // Wakes up the device in Doze Mode
                            MediaPlayerHelper.setAlarmClock(alarmMgr, new AlarmManager.AlarmClockInfo(AlarmTable.scheduledCalendars[alarmIdsArryCount].getTimeInMillis(), showIntent), alarmIntent);
                        } else {
                            alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, AlarmTable.scheduledCalendars[alarmIdsArryCount].getTimeInMillis(), 7 * 24 * 60 * 60 * 1000, alarmIntent);
                        }
                        AlarmTable.nextTriggerMillis[index] = AlarmTable.scheduledCalendars[alarmIdsArryCount].getTimeInMillis();
                        alarmIdsArryCount++;
                        AlarmTable.scheduledCount++;
                    }
                    // Same steps as the Monday block, with Thursday as the target day and weekday
                    // calendar index 3.
                    if(AlarmTable.repeatThursday[index]){
                        Calendar cal = Calendar.getInstance();
                        // today's alarm time has already passed => look from tomorrow on
                        boolean tryNextWeek = (cal.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY && cal.get(Calendar.HOUR_OF_DAY) > AlarmTable.hour[index]);
                        tryNextWeek = tryNextWeek || (cal.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY && cal.get(Calendar.HOUR_OF_DAY) == AlarmTable.hour[index] && cal.get(Calendar.MINUTE) >= AlarmTable.minute[index]);

                        if(tryNextWeek){
                            cal.add(Calendar.DATE, 1);
                        }
                        while(cal.get(Calendar.DAY_OF_WEEK) != Calendar.THURSDAY){
                            cal.add(Calendar.DATE, 1);
                        }

                        AlarmTable.targetYear = cal.get(Calendar.YEAR);
                        AlarmTable.targetMonth = cal.get(Calendar.MONTH);
                        AlarmTable.targetDay = cal.get(Calendar.DATE);
                        AlarmTable.targetHour = AlarmTable.hour[index];
                        AlarmTable.targetMinute = AlarmTable.minute[index];

                        AlarmTable.scheduledCalendars[alarmIdsArryCount] = Calendar.getInstance();
                        AlarmTable.scheduledCalendars[alarmIdsArryCount].setTimeInMillis(System.currentTimeMillis());
                        AlarmTable.scheduledCalendars[alarmIdsArryCount].clear();
                        AlarmTable.scheduledCalendars[alarmIdsArryCount].set(AlarmTable.targetYear, AlarmTable.targetMonth, AlarmTable.targetDay, AlarmTable.targetHour, AlarmTable.targetMinute, seconds);

                        if(AlarmTable.showTimeToast==true && AlarmTable.justSetIndex==index){
                            AlarmTable.weekdayCalendars[3] = Calendar.getInstance();
                            AlarmTable.weekdayCalendars[3].setTimeInMillis(AlarmTable.scheduledCalendars[alarmIdsArryCount].getTimeInMillis());
                            AlarmTable.nearestRepeatMillis = AlarmTable.scheduledCalendars[alarmIdsArryCount].getTimeInMillis();
                        }
                        myIntent.putExtra("requestCode", alarmIdsArryCount);
                        AlarmTable.requestAlarmIndex[alarmIdsArryCount] = index;
                        PendingIntent showIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
                        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, alarmIdsArryCount, myIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        if (Build.VERSION.SDK_INT >= 23) {
                            // Wakes up the device in Doze Mode
                            MediaPlayerHelper.setAlarmClock(alarmMgr, new AlarmManager.AlarmClockInfo(AlarmTable.scheduledCalendars[alarmIdsArryCount].getTimeInMillis(), showIntent), alarmIntent);
                        } else {
                            alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, AlarmTable.scheduledCalendars[alarmIdsArryCount].getTimeInMillis(), 7 * 24 * 60 * 60 * 1000, alarmIntent);
                        }
                        AlarmTable.nextTriggerMillis[index] = AlarmTable.scheduledCalendars[alarmIdsArryCount].getTimeInMillis();
                        alarmIdsArryCount++;
                        AlarmTable.scheduledCount++;
                    }
                    // Same steps as the Monday block, with Friday as the target day and weekday
                    // calendar index 4.
                    if(AlarmTable.repeatFriday[index]){
                        Calendar cal = Calendar.getInstance();
                        // today's alarm time has already passed => look from tomorrow on
                        boolean tryNextWeek = (cal.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY && cal.get(Calendar.HOUR_OF_DAY) > AlarmTable.hour[index]);
                        tryNextWeek = tryNextWeek || (cal.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY && cal.get(Calendar.HOUR_OF_DAY) == AlarmTable.hour[index] && cal.get(Calendar.MINUTE) >= AlarmTable.minute[index]);

                        if(tryNextWeek){
                            cal.add(Calendar.DATE, 1);
                        }
                        while(cal.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY){
                            cal.add(Calendar.DATE, 1);
                        }

                        AlarmTable.targetYear = cal.get(Calendar.YEAR);
                        AlarmTable.targetMonth = cal.get(Calendar.MONTH);
                        AlarmTable.targetDay = cal.get(Calendar.DATE);
                        AlarmTable.targetHour = AlarmTable.hour[index];
                        AlarmTable.targetMinute = AlarmTable.minute[index];

                        AlarmTable.scheduledCalendars[alarmIdsArryCount] = Calendar.getInstance();
                        AlarmTable.scheduledCalendars[alarmIdsArryCount].setTimeInMillis(System.currentTimeMillis());
                        AlarmTable.scheduledCalendars[alarmIdsArryCount].clear();
                        AlarmTable.scheduledCalendars[alarmIdsArryCount].set(AlarmTable.targetYear, AlarmTable.targetMonth, AlarmTable.targetDay, AlarmTable.targetHour, AlarmTable.targetMinute, seconds);

                        if(AlarmTable.showTimeToast==true && AlarmTable.justSetIndex==index){
                            AlarmTable.weekdayCalendars[4] = Calendar.getInstance();
                            AlarmTable.weekdayCalendars[4].setTimeInMillis(AlarmTable.scheduledCalendars[alarmIdsArryCount].getTimeInMillis());
                            AlarmTable.nearestRepeatMillis = AlarmTable.scheduledCalendars[alarmIdsArryCount].getTimeInMillis();
                        }
                        myIntent.putExtra("requestCode", alarmIdsArryCount);
                        AlarmTable.requestAlarmIndex[alarmIdsArryCount] = index;
                        PendingIntent showIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
                        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, alarmIdsArryCount, myIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        if (Build.VERSION.SDK_INT >= 23) {
                            // Wakes up the device in Doze Mode
                            MediaPlayerHelper.setAlarmClock(alarmMgr, new AlarmManager.AlarmClockInfo(AlarmTable.scheduledCalendars[alarmIdsArryCount].getTimeInMillis(), showIntent), alarmIntent);
                        } else {
                            alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, AlarmTable.scheduledCalendars[alarmIdsArryCount].getTimeInMillis(), 7 * 24 * 60 * 60 * 1000, alarmIntent);
                        }
                        AlarmTable.nextTriggerMillis[index] = AlarmTable.scheduledCalendars[alarmIdsArryCount].getTimeInMillis();
                        alarmIdsArryCount++;
                        AlarmTable.scheduledCount++;
                    }
                    // Same steps as the Monday block, with Saturday as the target day and weekday
                    // calendar index 5.
                    if(AlarmTable.repeatSaturday[index]){
                        Calendar cal = Calendar.getInstance();
                        // today's alarm time has already passed => look from tomorrow on
                        boolean tryNextWeek = (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY && cal.get(Calendar.HOUR_OF_DAY) > AlarmTable.hour[index]);
                        tryNextWeek = tryNextWeek || (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY && cal.get(Calendar.HOUR_OF_DAY) == AlarmTable.hour[index] && cal.get(Calendar.MINUTE) >= AlarmTable.minute[index]);

                        if(tryNextWeek){
                            cal.add(Calendar.DATE, 1);
                        }
                        while(cal.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY){
                            cal.add(Calendar.DATE, 1);
                        }

                        AlarmTable.targetYear = cal.get(Calendar.YEAR);
                        AlarmTable.targetMonth = cal.get(Calendar.MONTH);
                        AlarmTable.targetDay = cal.get(Calendar.DATE);
                        AlarmTable.targetHour = AlarmTable.hour[index];
                        AlarmTable.targetMinute = AlarmTable.minute[index];

                        AlarmTable.scheduledCalendars[alarmIdsArryCount] = Calendar.getInstance();
                        AlarmTable.scheduledCalendars[alarmIdsArryCount].setTimeInMillis(System.currentTimeMillis());
                        AlarmTable.scheduledCalendars[alarmIdsArryCount].clear();
                        AlarmTable.scheduledCalendars[alarmIdsArryCount].set(AlarmTable.targetYear, AlarmTable.targetMonth, AlarmTable.targetDay, AlarmTable.targetHour, AlarmTable.targetMinute, seconds);

                        if(AlarmTable.showTimeToast==true && AlarmTable.justSetIndex==index){
                            AlarmTable.weekdayCalendars[5] = Calendar.getInstance();
                            AlarmTable.weekdayCalendars[5].setTimeInMillis(AlarmTable.scheduledCalendars[alarmIdsArryCount].getTimeInMillis());
                            AlarmTable.nearestRepeatMillis = AlarmTable.scheduledCalendars[alarmIdsArryCount].getTimeInMillis();
                        }
                        myIntent.putExtra("requestCode", alarmIdsArryCount);
                        AlarmTable.requestAlarmIndex[alarmIdsArryCount] = index;
                        PendingIntent showIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
                        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, alarmIdsArryCount, myIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        if (Build.VERSION.SDK_INT >= 23) {
                            // Wakes up the device in Doze Mode
                            MediaPlayerHelper.setAlarmClock(alarmMgr, new AlarmManager.AlarmClockInfo(AlarmTable.scheduledCalendars[alarmIdsArryCount].getTimeInMillis(), showIntent), alarmIntent);
                        } else {
                            alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, AlarmTable.scheduledCalendars[alarmIdsArryCount].getTimeInMillis(), 7 * 24 * 60 * 60 * 1000, alarmIntent);
                        }
                        AlarmTable.nextTriggerMillis[index] = AlarmTable.scheduledCalendars[alarmIdsArryCount].getTimeInMillis();
                        alarmIdsArryCount++;
                        AlarmTable.scheduledCount++;
                    }
                    // Same steps as the Monday block, with Sunday as the target day and weekday
                    // calendar index 6.
                    if(AlarmTable.repeatSunday[index]){
                        Calendar cal = Calendar.getInstance();
                        // today's alarm time has already passed => look from tomorrow on
                        boolean tryNextWeek = (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && cal.get(Calendar.HOUR_OF_DAY) > AlarmTable.hour[index]);
                        tryNextWeek = tryNextWeek || (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && cal.get(Calendar.HOUR_OF_DAY) == AlarmTable.hour[index] && cal.get(Calendar.MINUTE) >= AlarmTable.minute[index]);

                        if(tryNextWeek){
                            cal.add(Calendar.DATE, 1);
                        }
                        while(cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY){
                            cal.add(Calendar.DATE, 1);
                        }

                        AlarmTable.targetYear = cal.get(Calendar.YEAR);
                        AlarmTable.targetMonth = cal.get(Calendar.MONTH);
                        AlarmTable.targetDay = cal.get(Calendar.DATE);
                        AlarmTable.targetHour = AlarmTable.hour[index];
                        AlarmTable.targetMinute = AlarmTable.minute[index];

                        AlarmTable.scheduledCalendars[alarmIdsArryCount] = Calendar.getInstance();
                        AlarmTable.scheduledCalendars[alarmIdsArryCount].setTimeInMillis(System.currentTimeMillis());
                        AlarmTable.scheduledCalendars[alarmIdsArryCount].clear();
                        AlarmTable.scheduledCalendars[alarmIdsArryCount].set(AlarmTable.targetYear, AlarmTable.targetMonth, AlarmTable.targetDay, AlarmTable.targetHour, AlarmTable.targetMinute, seconds);

                        if(AlarmTable.showTimeToast==true && AlarmTable.justSetIndex==index){
                            AlarmTable.weekdayCalendars[6] = Calendar.getInstance();
                            AlarmTable.weekdayCalendars[6].setTimeInMillis(AlarmTable.scheduledCalendars[alarmIdsArryCount].getTimeInMillis());
                            AlarmTable.nearestRepeatMillis = AlarmTable.scheduledCalendars[alarmIdsArryCount].getTimeInMillis();
                        }
                        myIntent.putExtra("requestCode", alarmIdsArryCount);
                        AlarmTable.requestAlarmIndex[alarmIdsArryCount] = index;
                        PendingIntent showIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
                        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, alarmIdsArryCount, myIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        if (Build.VERSION.SDK_INT >= 23) {
                            // Wakes up the device in Doze Mode
                            MediaPlayerHelper.setAlarmClock(alarmMgr, new AlarmManager.AlarmClockInfo(AlarmTable.scheduledCalendars[alarmIdsArryCount].getTimeInMillis(), showIntent), alarmIntent);
                        } else {
                            alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, AlarmTable.scheduledCalendars[alarmIdsArryCount].getTimeInMillis(), 7 * 24 * 60 * 60 * 1000, alarmIntent);
                        }
                        AlarmTable.nextTriggerMillis[index] = AlarmTable.scheduledCalendars[alarmIdsArryCount].getTimeInMillis();
                        alarmIdsArryCount++;
                        AlarmTable.scheduledCount++;
                    }
                    // Countdown toast for a repeating row. A non-repeating row set onceScheduled
                    // to true and has already shown its own toast above.
                    if(AlarmTable.showTimeToast==true && AlarmTable.justSetIndex==index && AlarmTable.onceScheduled!=true){
                        long now = Calendar.getInstance().getTimeInMillis();
                        // the nearest upcoming weekday of this alarm
                        for(int idx = 0; idx<7;idx++){
                            // Lowers nearestRepeatMillis to any weekday trigger that lies after
                            // now. Example with Monday and Friday flagged on a Saturday: the
                            // search starts from Friday (6 days away) and Monday (2 days away)
                            // replaces it. Days not flagged still hold the start-of-call time,
                            // which is not after now.
                            if(
                                    AlarmTable.weekdayCalendars[idx].getTimeInMillis() > now &&
                                            AlarmTable.weekdayCalendars[idx].getTimeInMillis() < AlarmTable.nearestRepeatMillis
                            ){
                                AlarmTable.nearestRepeatMillis = AlarmTable.weekdayCalendars[idx].getTimeInMillis();
                            }
                        }
                        // Same day, hour and minute arithmetic as the one-time toast, including
                        // the whole-day remainder, the rounded-up minute and the carry at 60.
                        long diff = Calendar.getInstance().getTimeInMillis() - AlarmTable.nearestRepeatMillis;
                        int daysRest = -(int) (diff / (1000 * 60 * 60 * 24));
                        int totalHours = -(int) (diff / (1000 * 60 * 60));
                        int hoursRest = totalHours;
                        if(daysRest > 1){
                            hoursRest = totalHours % 24;
                        }
                        int minutesRest = -(int) (diff / (1000 * 60)) % 60 + 1;
                        if(minutesRest>=60){
                            hoursRest = hoursRest + 1;
                            minutesRest = 0;
                        }
                        String hoursWord;
                        String daysWord;
                        String minutesWord;
                        String sysLang = Locale.getDefault().toString().substring(0,2);
                        switch (sysLang) {
                            case "ar":
                                if(daysRest == 2){
                                    daysWord = context.getString(StringResourceIds.arabic_two_days);
                                }
                                else{
                                    daysWord = context.getString(StringResourceIds.daysPlural);
                                }
                                hoursWord = context.getString(StringResourceIds.hours_plural_lower);
                                if (hoursRest == 1) {
                                    hoursWord = context.getString(StringResourceIds.hour_singular_lower);
                                }
                                else if (hoursRest == 2) {
                                    hoursWord = context.getString(StringResourceIds.arabic_two_hours);
                                }
                                minutesWord = context.getString(StringResourceIds.minutes_plural_lower);
                                if (minutesRest == 0) {
                                    minutesWord = context.getString(StringResourceIds.minute_singular_lower);
                                }
                                else if (minutesRest == 1) {
                                    minutesWord = context.getString(StringResourceIds.arabic_two_minutes);
                                }
                                break;
                            default:
                                daysWord = context.getString(StringResourceIds.daysPlural);
                                hoursWord = context.getString(StringResourceIds.hours_plural_lower);
                                if (hoursRest == 1) {
                                    hoursWord = context.getString(StringResourceIds.hour_singular_lower);
                                }
                                minutesWord = context.getString(StringResourceIds.minutes_plural_lower);
                                if (minutesRest == 1) {
                                    minutesWord = context.getString(StringResourceIds.minute_singular_lower);
                                }
                                break;
                        }
                        String ru;
                        ru = "ru";
                        StringBuilder sb = new StringBuilder();
                        String text;
                        // The Russian and other-language sentence shapes repeat those of the
                        // one-time toast exactly, with the same choice of hour word by count.
                        if (Locale.getDefault().toString().substring(0,2).equals(ru)){
                            sb.append(context.getString(StringResourceIds.alarmToFireIn)+" ");
                            if(daysRest>1){
                                sb.append(String.valueOf(daysRest)+" ");
                                if(hoursRest==0){
                                    sb.append(context.getString(StringResourceIds.daysPlural)+" ");
                                }
                                else{
                                    sb.append(context.getString(StringResourceIds.daysPlural));
                                    sb.append(", "+String.valueOf(hoursRest)+" ");
                                    if(hoursRest==1){
                                        sb.append(context.getString(StringResourceIds.russianBHMiddleSingle)+" ");
                                    }
                                    else if(hoursRest>1 && hoursRest<5){
                                        sb.append(context.getString(StringResourceIds.russianBHMiddleupToFive)+" ");
                                    }
                                    else{
                                        sb.append(context.getString(StringResourceIds.russianBHMiddleMoreThanFive)+" ");
                                    }
                                }
                                sb.append(context.getString(StringResourceIds.andWithSpaces)+" ");
                            }
                            else if(totalHours<1){
                                minutesRest++;
                            }
                            else{
                                sb.append(String.valueOf(totalHours)+" ");
                                if (totalHours == 1){
                                    sb.append(context.getString(StringResourceIds.russianBHMiddleSingle)+" ");
                                }
                                else if (totalHours>1 && totalHours<5){
                                    sb.append(context.getString(StringResourceIds.russianBHMiddleupToFive)+" ");
                                }
                                else{
                                    sb.append(context.getString(StringResourceIds.russianBHMiddleMoreThanFive)+" ");
                                }
                                sb.append(context.getString(StringResourceIds.andWithSpaces)+" ");
                            }
                            sb.append(String.valueOf(minutesRest)+" "+minutesWord+" "+context.getString(StringResourceIds.fromNow));
                            text = sb.toString();
                        }
                        else{
                            if(daysRest>1){
                                sb.append(context.getString(StringResourceIds.alarmToFireIn)+" ");
                                sb.append(AlarmTable.formatNumber(daysRest)+" "+daysWord);
                                if(hoursRest == 0){
                                    if(minutesRest != 0){
                                        sb.append(" "+context.getString(StringResourceIds.andWithSpaces));
                                        sb.append(" "+AlarmTable.formatNumber(minutesRest)+ " "+minutesWord);
                                    }
                                }
                                else{
                                    sb.append(", ");
                                    sb.append(AlarmTable.formatNumber(hoursRest)+" ");
                                    sb.append(hoursWord);
                                    if(minutesRest != 0){
                                        sb.append(" "+context.getString(StringResourceIds.andWithSpaces));
                                        sb.append(" "+AlarmTable.formatNumber(minutesRest)+ " "+minutesWord);
                                    }
                                }
                            }
                            else if(totalHours < 1){
                                sb.append(context.getString(StringResourceIds.alarmToFireIn)+" ");
                                sb.append(AlarmTable.formatNumber(minutesRest)+" "+minutesWord);
                            }
                            else{
                                sb.append(context.getString(StringResourceIds.alarmToFireIn)+" ");
                                if(minutesRest == 0){
                                    sb.append(hoursRest+" ");
                                    sb.append(context.getString(StringResourceIds.hours_plural_lower));
                                }
                                else{
                                    sb.append(AlarmTable.formatNumber(hoursRest)+" ");
                                    sb.append(hoursWord);
                                    sb.append(" "+context.getString(StringResourceIds.andWithSpaces));
                                    sb.append(" "+AlarmTable.formatNumber(minutesRest)+ " "+minutesWord);
                                }
                            }
                            sb.append(" "+context.getString(StringResourceIds.fromNow));
                            text = sb.toString();
                        }
                        Toast toast = Toast.makeText(context,  (text),Toast.LENGTH_LONG);
                        toast.show();
                        // Clears the toast request and the nearest value and resets the weekday
                        // calendars, so a later call starts without leftover weekday times.
                        AlarmTable.showTimeToast = false;
                        AlarmTable.justSetIndex =500;
                        AlarmTable.nearestRepeatMillis = 0;
                        for(int a = 0;a<7;a++){
                            AlarmTable.weekdayCalendars[a].setTimeInMillis(System.currentTimeMillis());
                        }
                    }
                } else {
                    // snoozed alarm: schedule at its snooze time
                    AlarmTable.scheduledCalendars[alarmIdsArryCount] = Calendar.getInstance();
                    // A snoozed row fires at its stored snoozeMillis instant. No date is computed
                    // and the repeat flags are not consulted, so a snoozed repeating row gets only
                    // this one slot.
                    AlarmTable.scheduledCalendars[alarmIdsArryCount].setTimeInMillis(AlarmTable.snoozeMillis[index]);
                    AlarmTable.nextTriggerMillis[index] = AlarmTable.snoozeMillis[index];
                    myIntent.putExtra("requestCode", alarmIdsArryCount);
                    AlarmTable.requestAlarmIndex[alarmIdsArryCount] = index;
                    PendingIntent alarmIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);

                    PendingIntent operation2 = PendingIntent.getBroadcast(context, alarmIdsArryCount, myIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    if (Build.VERSION.SDK_INT >= 23) {
                        // Wakes up the device in Doze Mode
                        MediaPlayerHelper.setAlarmClock(alarmMgr, new AlarmManager.AlarmClockInfo(AlarmTable.scheduledCalendars[alarmIdsArryCount].getTimeInMillis(), alarmIntent), operation2);
                    } else {
                        alarmMgr.set(AlarmManager.RTC_WAKEUP, AlarmTable.scheduledCalendars[alarmIdsArryCount].getTimeInMillis(), operation2);
                    }
                    // defaultMessageTone picks the pattern, and when true the AM/PM marker is
                    // added. The formatter uses the default locale, so weekday names follow the
                    // device language.
                    SimpleDateFormat sdf;
                    if(AlarmTable.defaultMessageTone==false){
                        sdf = new SimpleDateFormat("EEE, hh:mm");
                    }
                    else{
                        sdf = new SimpleDateFormat("EEE, h:mm a");
                    }

                    Date resultdate = new Date(AlarmTable.snoozeMillis[index]);
                    String myAlarmTimeString2 = sdf.format(resultdate);
                    // Every snoozed row posts under the same notification id 900, so when several
                    // rows are snoozed, the one processed last is the notification left showing.
                    showSnoozeNotification(context, index, myAlarmTimeString2);
                    alarmIdsArryCount++;
                    AlarmTable.scheduledCount++;
                }
            }
        }
        int minutesBefore = 60;
        // The widgets are told whether any slot was scheduled this call, before the type codes are
        // refreshed and the next alarm is chosen.
        WidgetUpdater.setNoAlarmsScheduled(context, AlarmTable.scheduledCount == 0);
        for(int index = 0; index < AlarmTable.count; index++) {
            // Recomputes type codes for all rows after scheduling. This also rewrites the shared
            // target fields and the next dates of non-repeating rows, including disabled ones.
            computeNextTrigger(index);
        }
        if (AlarmTable.scheduledCount != 0) {
            for (int index = 0; index < AlarmTable.scheduledCount; index++) {
                // Collects each slot's trigger instant so slots can be ordered by time. Slot i
                // corresponds to requestAlarmIndex[i].
                AlarmTable.scheduledMillis[index] = AlarmTable.scheduledCalendars[index].getTimeInMillis();
            }
            long[] Array = AlarmTable.scheduledMillis;
            HashMap<Long, Integer> hashMap = new HashMap<Long, Integer>();
            // Same map-and-sort step as in sortAlarms, but keyed by trigger time. When two slots
            // share a time the map keeps the later slot, so both sorted positions name it.
            // Position 0 still has the earliest time, and that is the only one read.
            for(int index = 0; index < AlarmTable.scheduledCount; index++) {
                hashMap.put(Array[index], index); // We index by un-sorted array
            }
            long[] sortedArray = Arrays.copyOf(Array, AlarmTable.scheduledCount);
            Arrays.sort(sortedArray);
            for(int index = 0; index < AlarmTable.scheduledCount; index++) {
                sortedArray[index] = Long.valueOf(hashMap.get(sortedArray[index]));
            }

            // The earliest slot, translated to its row, becomes the next alarm for the text, the
            // notes and the repeat flag below.
            nextAlarmIndex = AlarmTable.requestAlarmIndex[(int) sortedArray[0]]; // the next upcoming alarm
            DateFormat weekDay = new SimpleDateFormat("EEE", Locale.getDefault());
            DateFormat am_pm = new SimpleDateFormat("a", Locale.getDefault());

            String nowLanguage = Locale.getDefault().toString().substring(0,2);
            AlarmTable.gamePlayerIndex = AlarmTable.requestAlarmIndex[(int) sortedArray[0]];
            // NOTIFIES USER OF ALARMS NEAR THE ALARM TIME
            if (AlarmTable.downloadRetryCount != 0 && AlarmTable.notificationOptions[0] == true) {
                AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                Intent i = new Intent(context, UpcomingAlarmReceiver.class);
                PendingIntent pi = PendingIntent.getBroadcast(context, 908, i, PendingIntent.FLAG_IMMUTABLE);
                // Codes 1 to 7 set the lead time to 5, 10, 15, 30, 45, 60 or 120 minutes, and any
                // other non-zero code uses 36000.
                switch(AlarmTable.downloadRetryCount){
                    case 1:
                        minutesBefore = 5;
                        break;
                    case 2:
                        minutesBefore = 10;
                        break;
                    case 3:
                        minutesBefore = 15;
                        break;
                    case 4:
                        minutesBefore = 30;
                        break;
                    case 5:
                        minutesBefore = 45;
                        break;
                    case 6:
                        minutesBefore = 60;
                        break;
                    case 7:
                        minutesBefore = 120;
                        break;
                    default:
                        minutesBefore = 36000;
                        break;
                }

                Calendar nearAlarmCal = Calendar.getInstance();
                // The reminder is set only if the alarm is more than twice the lead time away.
                // Example with code 3, a 15-minute lead: an alarm 40 minutes away gives a reminder
                // 25 minutes from now, while one 20 minutes away gets none. Request code 908 is
                // reused, so the new reminder replaces the earlier one.
                if((AlarmTable.scheduledCalendars[(int) sortedArray[0]].getTimeInMillis() - nearAlarmCal.getTimeInMillis())>(1000*60*minutesBefore*2)){
                    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        am.setExact(AlarmManager.RTC_WAKEUP, (AlarmTable.scheduledCalendars[(int) sortedArray[0]].getTimeInMillis() - (1000*60*minutesBefore) ), pi);
                    } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        AlarmCompat.setExactAlarm(am, AlarmTable.scheduledCalendars[(int) sortedArray[0]].getTimeInMillis() - (1000*60*minutesBefore) , pi);
                    }
                }
            }
            // Weekday abbreviation and AM/PM marker of the earliest trigger, in the default
            // locale. Both are used to build the texts below.
            String nextAlarmDay = weekDay.format(AlarmTable.scheduledCalendars[(int) sortedArray[0]].getTime());
            String nextAlarmTimeString2 = am_pm.format(AlarmTable.scheduledCalendars[(int) sortedArray[0]].getTime());
            // Starts from the current time and takes the row's stored year, month and day. Its
            // month-and-day label replaces the weekday for one-time rows.
            Calendar nextAlarm2 = Calendar.getInstance();
            nextAlarm2.set(Calendar.YEAR, AlarmTable.year[nextAlarmIndex]);
            nextAlarm2.set(Calendar.MONTH, AlarmTable.month[nextAlarmIndex]);
            nextAlarm2.set(Calendar.DAY_OF_MONTH, AlarmTable.day[nextAlarmIndex]);
            final String nextAlarmDateSpecial = new SimpleDateFormat("MMM d", Locale.getDefault()).format(nextAlarm2.getTime());
            // 23:20 vs 11:20 PM format
            if(!AlarmTable.defaultMessageTone){
                // 24-hour form: English and Russian put a comma and a space after the day label,
                // and the other languages put only a space. The hour comes from HOUR_OF_DAY and
                // both hour and minute pass through formatTwoDigits.
                switch (nowLanguage) {
                    case "de":
                        nextAlarmText = (AlarmTable.oneTime[nextAlarmIndex] ? nextAlarmDateSpecial : nextAlarmDay) + " " + AlarmTable.formatTwoDigits(AlarmTable.scheduledCalendars[(int) sortedArray[0]].get(Calendar.HOUR_OF_DAY)) + ":" + AlarmTable.formatTwoDigits(AlarmTable.scheduledCalendars[(int) sortedArray[0]].get(Calendar.MINUTE));
                        break;
                    case "fr":
                        nextAlarmText = (AlarmTable.oneTime[nextAlarmIndex] ? nextAlarmDateSpecial : nextAlarmDay) + " " + AlarmTable.formatTwoDigits(AlarmTable.scheduledCalendars[(int) sortedArray[0]].get(Calendar.HOUR_OF_DAY)) + ":" + AlarmTable.formatTwoDigits(AlarmTable.scheduledCalendars[(int) sortedArray[0]].get(Calendar.MINUTE));
                        break;
                    case "en":
                    case "ru":
                        nextAlarmText = (
                                (
                                        AlarmTable.oneTime[nextAlarmIndex] ? nextAlarmDateSpecial : nextAlarmDay)
                                        +", "
                                        + AlarmTable.formatTwoDigits(AlarmTable.scheduledCalendars[(int) sortedArray[0]].get(Calendar.HOUR_OF_DAY))
                                        + ":" + AlarmTable.formatTwoDigits(AlarmTable.scheduledCalendars[(int) sortedArray[0]].get(Calendar.MINUTE))
                        );
                        break;
                    case "nl":
                        nextAlarmText = (AlarmTable.oneTime[nextAlarmIndex] ? nextAlarmDateSpecial : nextAlarmDay)+ " " + AlarmTable.formatTwoDigits(AlarmTable.scheduledCalendars[(int) sortedArray[0]].get(Calendar.HOUR_OF_DAY)) + ":" + AlarmTable.formatTwoDigits(AlarmTable.scheduledCalendars[(int) sortedArray[0]].get(Calendar.MINUTE));
                        break;
                    default:
                        nextAlarmText = (AlarmTable.oneTime[nextAlarmIndex] ? nextAlarmDateSpecial : nextAlarmDay) + " " + AlarmTable.formatTwoDigits(AlarmTable.scheduledCalendars[(int) sortedArray[0]].get(Calendar.HOUR_OF_DAY)) + ":" + AlarmTable.formatTwoDigits(AlarmTable.scheduledCalendars[(int) sortedArray[0]].get(Calendar.MINUTE));
                        break;
                }
            }

            else{
                // 12-hour form: Calendar.HOUR runs from 0 to 11, and 0 is shown as 12. A 23:20
                // trigger gives 11 with the PM marker, and a 00:05 trigger gives 12 with the AM
                // marker.
                String myAlarmHour2 = AlarmTable.formatNumber(AlarmTable.scheduledCalendars[(int) sortedArray[0]].get(Calendar.HOUR));
                if (AlarmTable.scheduledCalendars[(int) sortedArray[0]].get(Calendar.HOUR) == 0){
                    myAlarmHour2 = "12";
                }
                AlarmTable.scheduledCalendars[(int) sortedArray[0]].get(Calendar.AM_PM);
                switch (nowLanguage) {
                    case "de":
                        nextAlarmText = (AlarmTable.oneTime[nextAlarmIndex] ? nextAlarmDateSpecial : nextAlarmDay)+ " " + myAlarmHour2 + ":" + AlarmTable.formatTwoDigits(AlarmTable.scheduledCalendars[(int) sortedArray[0]].get(Calendar.MINUTE))+" "+nextAlarmTimeString2;
                        break;
                    case "fr":
                        nextAlarmText = (AlarmTable.oneTime[nextAlarmIndex] ? nextAlarmDateSpecial : nextAlarmDay)+ " "  + myAlarmHour2 + ":"+ AlarmTable.formatTwoDigits(AlarmTable.scheduledCalendars[(int) sortedArray[0]].get(Calendar.MINUTE))+" "+nextAlarmTimeString2;
                        break;
                    case "ru":
                    case "en":
                        nextAlarmText = (AlarmTable.oneTime[nextAlarmIndex] ? nextAlarmDateSpecial : nextAlarmDay)+ ", " + myAlarmHour2 + ":"+ AlarmTable.formatTwoDigits(AlarmTable.scheduledCalendars[(int) sortedArray[0]].get(Calendar.MINUTE))+" "+nextAlarmTimeString2;
                        break;
                    case "nl":
                        nextAlarmText = (AlarmTable.oneTime[nextAlarmIndex] ? nextAlarmDateSpecial : nextAlarmDay)+ " " + myAlarmHour2 + ":"+ AlarmTable.formatTwoDigits(AlarmTable.scheduledCalendars[(int) sortedArray[0]].get(Calendar.MINUTE))+" "+nextAlarmTimeString2;
                        break;
                    default:
                        nextAlarmText = (AlarmTable.oneTime[nextAlarmIndex] ? nextAlarmDateSpecial : nextAlarmDay)+ " " + myAlarmHour2 + ":"+ AlarmTable.formatTwoDigits(AlarmTable.scheduledCalendars[(int) sortedArray[0]].get(Calendar.MINUTE))+" "+nextAlarmTimeString2;
                        break;
                }
            }

            // The ongoing notification's text is rebuilt with the same language and hour-format
            // rules as nextAlarmText, but kept in a local variable.
            if(AlarmTable.notificationOptions[0]==true && AlarmTable.scheduledCount>0){
                String myLanguage3;

                if(!AlarmTable.defaultMessageTone){
                    switch (nowLanguage) {
                        case "de":
                            myLanguage3 = (AlarmTable.oneTime[nextAlarmIndex] ? nextAlarmDateSpecial : nextAlarmDay) + " " + AlarmTable.formatTwoDigits(AlarmTable.scheduledCalendars[(int) sortedArray[0]].get(Calendar.HOUR_OF_DAY)) + ":" + AlarmTable.formatTwoDigits(AlarmTable.scheduledCalendars[(int) sortedArray[0]].get(Calendar.MINUTE));
                            break;
                        case "nl":
                        case "fr":
                            myLanguage3 = (AlarmTable.oneTime[nextAlarmIndex] ? nextAlarmDateSpecial : nextAlarmDay)+ " " + AlarmTable.formatTwoDigits(AlarmTable.scheduledCalendars[(int) sortedArray[0]].get(Calendar.HOUR_OF_DAY)) + ":" + AlarmTable.formatTwoDigits(AlarmTable.scheduledCalendars[(int) sortedArray[0]].get(Calendar.MINUTE));
                            break;
                        case "en":
                        case "ru":
                            myLanguage3 = (AlarmTable.oneTime[nextAlarmIndex] ? nextAlarmDateSpecial : nextAlarmDay)+ ", " + AlarmTable.formatTwoDigits(AlarmTable.scheduledCalendars[(int) sortedArray[0]].get(Calendar.HOUR_OF_DAY)) + ":" + AlarmTable.formatTwoDigits(AlarmTable.scheduledCalendars[(int) sortedArray[0]].get(Calendar.MINUTE));
                            break;
                        default:
                            myLanguage3 = (AlarmTable.oneTime[nextAlarmIndex] ? nextAlarmDateSpecial : nextAlarmDay)+ " " + AlarmTable.formatTwoDigits(AlarmTable.scheduledCalendars[(int) sortedArray[0]].get(Calendar.HOUR_OF_DAY)) + ":" + AlarmTable.formatTwoDigits(AlarmTable.scheduledCalendars[(int) sortedArray[0]].get(Calendar.MINUTE));
                            break;
                    }
                }else{
                    String myAlarmHour4 = AlarmTable.formatNumber(AlarmTable.scheduledCalendars[(int) sortedArray[0]].get(Calendar.HOUR));
                    if (AlarmTable.scheduledCalendars[(int) sortedArray[0]].get(Calendar.HOUR) == 0){
                        myAlarmHour4 = "12";
                    }
                    AlarmTable.scheduledCalendars[(int) sortedArray[0]].get(Calendar.AM_PM);
                    switch (nowLanguage) {
                        case "de":
                            myLanguage3 = (AlarmTable.oneTime[nextAlarmIndex] ? nextAlarmDateSpecial : nextAlarmDay)+ " " + myAlarmHour4 + ":"+AlarmTable.formatTwoDigits(AlarmTable.scheduledCalendars[(int) sortedArray[0]].get(Calendar.MINUTE))+" "+nextAlarmTimeString2;
                            break;
                        case "fr":
                            myLanguage3 = (AlarmTable.oneTime[nextAlarmIndex] ? nextAlarmDateSpecial : nextAlarmDay)+ " " +myAlarmHour4 + ":"+AlarmTable.formatTwoDigits(AlarmTable.scheduledCalendars[(int) sortedArray[0]].get(Calendar.MINUTE))+" "+nextAlarmTimeString2;
                            break;
                        case "ru":
                        case "en":
                            myLanguage3 = (AlarmTable.oneTime[nextAlarmIndex] ? nextAlarmDateSpecial : nextAlarmDay)+ ", " + myAlarmHour4 + ":"+AlarmTable.formatTwoDigits(AlarmTable.scheduledCalendars[(int) sortedArray[0]].get(Calendar.MINUTE))+" "+nextAlarmTimeString2;
                            break;
                        case "nl":
                            myLanguage3 = (AlarmTable.oneTime[nextAlarmIndex] ? nextAlarmDateSpecial : nextAlarmDay)+ " " + myAlarmHour4 + ":"+AlarmTable.formatTwoDigits(AlarmTable.scheduledCalendars[(int) sortedArray[0]].get(Calendar.MINUTE))+" "+nextAlarmTimeString2;
                            break;
                        default:
                            myLanguage3 = (AlarmTable.oneTime[nextAlarmIndex] ? nextAlarmDateSpecial : nextAlarmDay)+ " " + myAlarmHour4+ ":"+AlarmTable.formatTwoDigits(AlarmTable.scheduledCalendars[(int) sortedArray[0]].get(Calendar.MINUTE))+" "+nextAlarmTimeString2;
                            break;
                    }
                }

                // only the time part is highlighted
                int maxLength = myLanguage3.length();
                // maxLength is the length of the time text before notes are appended, so the
                // highlight covers only the date and time. Nothing is posted for a snoozed
                // earliest row, since that row already has the snooze notification.
                int nextIndex = AlarmTable.requestAlarmIndex[(int) sortedArray[0]];
                if(AlarmTable.snoozed[nextIndex]==false){
                    String notes = AlarmTable.notes[nextIndex];
                    // null or empty notes post the time alone, and non-empty notes are appended
                    // after a space. In every case, a row whose customType is true gets no
                    // notification.
                    if(notes==null){
                        if(AlarmTable.customType[nextIndex]!=true){
                            showAlarmSetNotification(maxLength,context,context.getString(StringResourceIds.alarmIsSet), myLanguage3);
                        }
                    }
                    else if(!notes.isEmpty()){
                        if(AlarmTable.customType[AlarmTable.requestAlarmIndex[(int) sortedArray[0]]]!=true){
                            showAlarmSetNotification(maxLength,context,context.getString(StringResourceIds.alarmIsSet), myLanguage3+" "+notes);
                        }
                    }
                    else if(AlarmTable.customType[AlarmTable.requestAlarmIndex[(int) sortedArray[0]]]!=true){
                        showAlarmSetNotification(maxLength,context,context.getString(StringResourceIds.alarmIsSet), myLanguage3);
                    }
                }
            }
            if(AlarmTable.scheduledCount==0){
                NotificationManager nM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                nM.cancel(0);
            }
        } else {
            // Nothing is scheduled: the ongoing notification with id 0 is removed and the reminder
            // broadcast with request code 908 is cancelled.
            NotificationManager nM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            nM.cancel(0);
            alarmMgr.cancel(PendingIntent.getBroadcast(context, 908, new Intent(context, UpcomingAlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        // True when the next alarm's row repeats on any weekday. With no slot scheduled,
        // nextAlarmIndex is whatever an earlier call left.
        AlarmTable.gameOnlineFlag = AlarmTable.repeatMonday[nextAlarmIndex] || AlarmTable.repeatTuesday[nextAlarmIndex] || AlarmTable.repeatWednesday[nextAlarmIndex] || AlarmTable.repeatThursday[nextAlarmIndex] || AlarmTable.repeatFriday[nextAlarmIndex] || AlarmTable.repeatSaturday[nextAlarmIndex] || AlarmTable.repeatSunday[nextAlarmIndex];
        // With slots scheduled, gameServerId takes the next-alarm text, gameWinnerName that row's
        // notes and gamePlayerIndex that row. Otherwise gameServerId is emptied.
        if(AlarmTable.scheduledCount>0){
            AlarmTable.gameServerId = nextAlarmText;
            AlarmTable.gameWinnerName = AlarmTable.notes[nextAlarmIndex];
            AlarmTable.gamePlayerIndex = nextAlarmIndex;
        }
        else{
            AlarmTable.gameServerId = "";
        }
        // Runs last, so the widgets see the texts, counts and indexes written above.
        WidgetUpdater.refreshWidgets(context);
    }

    /**
     * Posts the notification for a snoozed alarm, titled with the snooze time text and showing the
     * row's notes. Its dismiss action sends the row index to AlarmSnoozeNotReceiver, and tapping
     * the notification opens MainActivity.
     */
    public static void showSnoozeNotification(Context context, int index, String myAlarmTimeString2){
        Intent repeating_intent = new Intent(context, MainActivity.class);
        repeating_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pending_intent = PendingIntent.getActivity(context, 0,
                repeating_intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager nM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        StringBuilder sb = new StringBuilder();
        sb.append(context.getString(StringResourceIds.strNotifications)+": ");
        sb.append(context.getString(StringResourceIds.tabTextAlarm));
        final String notification_txt = sb.toString();
        // On API 26 and above the channel is created with low importance, no sound and a badge. It
        // is created again on every call with the same id, and its visible name is the
        // notifications label joined to the alarm tab label.
        String CHANNEL_ID = "Alarm Notification";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = notification_txt;// The user-visible name of the channel.
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.setSound(null, null);
            mChannel.setShowBadge(true);
            nM.createNotificationChannel(mChannel);
        }
        // The dismiss broadcast carries the action ACTION_SNOOZE and the row index under
        // notAlarmID.
        Intent Notif = new Intent(context, AlarmSnoozeNotReceiver.class);
        Notif.setAction("ACTION_SNOOZE");
        Notif.putExtra("notAlarmID", index);

        NotificationBuilder alarmSetNotificationBuilder = new NotificationBuilder(context, CHANNEL_ID);
        Notification notification = alarmSetNotificationBuilder.notification;
        notification.icon = DrawableIds.ic_snooze;
        alarmSetNotificationBuilder.setContentTitle(context.getString(StringResourceIds.alarm_snoozed) + ": " + myAlarmTimeString2);
        alarmSetNotificationBuilder.setContentText(AlarmTable.notes[index]);
        alarmSetNotificationBuilder.color = context.getResources().getColor(ColorRes.clockDarkBlue);
        alarmSetNotificationBuilder.contentIntent = pending_intent;
        alarmSetNotificationBuilder.priority = Notification.PRIORITY_HIGH;
        // when is set to 0, so no posting time is attached to the notification.
        notification.when = 0L;
        // Every dismiss action uses request code 0 with the same action, so FLAG_UPDATE_CURRENT
        // replaces the extras with this row's index.
        alarmSetNotificationBuilder.addAction(DrawableIds.dismiss, context.getString(StringResourceIds.strDismiss), PendingIntent.getBroadcast(context, 0, Notif, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // Id 900 is the id rescheduleAll cancels at its start, so each rebuild posts only the
        // snooze notifications for rows that are still snoozed.
        nM.notify(900, alarmSetNotificationBuilder.build());
    }

    /**
     * Posts the ongoing alarm-is-set notification under id 0, with the first maxLength characters
     * of the text coloured and bold. maxLength must not exceed the text length, or setSpan throws
     * IndexOutOfBoundsException. rescheduleAll passes the length of the time prefix.
     */
    public static void showAlarmSetNotification(int maxLength, Context context, String titleColumn, String strNotificationText){

        NotificationManager nM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent repeating_intent = new Intent(context, MainActivity.class);
        StringBuilder sb = new StringBuilder();
        sb.append(context.getString(StringResourceIds.strNotifications)+": ");
        sb.append(context.getString(StringResourceIds.tabTextAlarm));
        final String notification_txt = sb.toString();
        // A separate channel from the snooze notification, with low importance and no badge,
        // created again on each call on API 26 and above.
        final String CHANNEL_ID = "channel-0";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = notification_txt;// The user-visible name of the channel.
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.setShowBadge(false);
            nM.createNotificationChannel(mChannel);
        }
        SpannableString spannableString = new SpannableString(strNotificationText);
        // Colour and bold cover the same range, so notes appended after the time text keep the
        // default style.
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(ColorRes.activeButtonColor1)), 0, maxLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, maxLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        final NotificationBuilder alarmSetNotificationBuilder = new NotificationBuilder(context, CHANNEL_ID);
        Notification notification = alarmSetNotificationBuilder.notification;
        notification.icon = DrawableIds.ic_alarm_white;
        alarmSetNotificationBuilder.setContentTitle(titleColumn);
        notification.when = 0L;
        alarmSetNotificationBuilder.color = context.getResources().getColor(ColorRes.clockDarkBlue);
        // Ongoing and not auto-cancelled, so it stays until rescheduleAll cancels id 0 when
        // nothing is scheduled, or until a later call posts over it.
        alarmSetNotificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, false);
        alarmSetNotificationBuilder.priority = Notification.PRIORITY_HIGH;
        alarmSetNotificationBuilder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        alarmSetNotificationBuilder.channelId = CHANNEL_ID;
        alarmSetNotificationBuilder.setContentText(spannableString);
        // The back stack holds only MainActivity, and request code 0 with FLAG_UPDATE_CURRENT
        // reuses one PendingIntent across calls.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(repeating_intent);
        // Gets a PendingIntent containing the entire back stack
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
        alarmSetNotificationBuilder.contentIntent = resultPendingIntent;
        nM.notify(0, alarmSetNotificationBuilder.build());
    }

    /**
     * Refreshes type codes and next dates for rows 0 to count-1 without touching any system alarm.
     * This is the same loop rescheduleAll runs after scheduling.
     */
    public static void computeAllNextTriggers() {
        for (int index = 0; index < AlarmTable.count; index++) {
            computeNextTrigger(index);
        }
    }

}
