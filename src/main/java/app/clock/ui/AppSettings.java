package app.clock.ui;

import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.support.v4.media.e_2;

import androidx.activity.result.d_2;
import com.google.android.exoplayer2.audio.m_2;
import com.veltara.clock.timer.theme.WidgetAlarm;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class AppSettings {
    public static boolean widgetsChanged;
    public static int selectedIndex;
    public static int alarmCount;
    public static final Boolean[] enabledFlags = new Boolean[40];
    public static final boolean[] slotFlags = new boolean[40];
    public static final String[] alarmNames = new String[40];
    public static final int[] colorValues = new int[40];
    public static final int[] durationMinutes = new int[40];
    public static final int[] slotRanks = new int[40];
    public static final boolean[] flags = new boolean[40];
    public static final int[] rowOffsets = new int[40];
    public static final int[] colIndexes = new int[40];
    public static final int[] recurrenceCodes = new int[40];
    public static final int[] sizes = new int[40];
    public static final boolean[] savedFlags = new boolean[40];
    public static final int[] timeValues = new int[40];
    public static final int[] colors = new int[40];
    public static final String[] alarmLabels = new String[40];
    public static final int[] slotIndexes = new int[40];
    public static final int[] alarmIds = new int[40];
    public static final String[] descriptions = new String[40];
    public static final String[] slotSubtitles = new String[40];
    public static final String[] noteTexts = new String[40];
    public static final int[] alarmOrder = new int[40];
    public static final boolean[] repeatDay5 = new boolean[40];
    public static final boolean[] repeatDay1 = new boolean[40];
    public static final boolean[] repeatDay6 = new boolean[40];
    public static final boolean[] repeatDay7 = new boolean[40];
    public static final boolean[] repeatDay4 = new boolean[40];
    public static final boolean[] repeatDay2 = new boolean[40];
    public static final boolean[] repeatDay3 = new boolean[40];
    public static final String[] labels = new String[40];
    public static final int[] dayMask = new int[40];
    public static final int[] offsets = new int[40];
    public static final int[] slotPositions = new int[40];
    public static final int[] extraValues = new int[40];
    public static final int[] reservedSlots = new int[40];
    public static final int[] slotScores = new int[40];
    public static final int[] ringCounts = new int[40];
    public static final boolean[] activeFlags = new boolean[40];
    public static final int[] clockSlots = new int[40];
    public static int editIndex;
    public static String editLabel;
    public static final boolean[] enabledFlags2 = new boolean[40];
    public static int removedIndex;
    public static long lastUpdateTime;
    public static int editMode;
    public static boolean removedEnabledFlag;
    public static boolean removedSlotFlag;
    public static int removedClockSlot;
    public static int removedColorValue;
    public static int removedDuration;
    public static int removedSlotRank;
    public static boolean removedFlag;
    public static int removedSize;
    public static boolean removedSavedFlag;
    public static int removedTimeValue;
    public static int removedColor;
    public static String removedAlarmLabel;
    public static int removedSlotIndex;
    public static int removedAlarmId;
    public static String removedDescription;
    public static String removedSubtitle;
    public static String removedNoteText;
    public static int removedOrder;
    public static boolean removedRepeatDay5;
    public static boolean removedRepeatDay1;
    public static boolean removedRepeatDay6;
    public static boolean removedRepeatDay7;
    public static boolean removedRepeatDay4;
    public static boolean removedRepeatDay2;
    public static boolean removedRepeatDay3;
    public static String removedLabel;
    public static int removedRepeatCount;
    public static int removedDayMask;
    public static int removedSlotPosition;
    public static int removedExtraValue;
    public static int removedReservedSlot;
    public static int removedSlotScore;
    public static int removedRingCount;
    public static int removedRowOffset;
    public static int removedColIndex;
    public static int removedRecurrenceCode;
    public static boolean removedActiveFlag;
    public static boolean removedEnabledAlarm;
    public static long removedTimestamp;
    public static Boolean editEnabled;
    public static final int[] repeatCounts = new int[40];
    public static final Boolean[] enabledAlarms = new Boolean[40];
    public static final long[] alarmTimestamps = new long[40];

    public static String localizedDate() {
        Calendar calendar = Calendar.getInstance();

        // The first two characters of the default locale string pick the format, e.g. "pt_BR"
        // gives "pt". A locale string shorter than two characters would throw here.
        String langCode = Locale.getDefault().toString().substring(0, 2);
        switch (langCode) {
            case "tr":
                return new SimpleDateFormat("EEE, d MMMM", Locale.getDefault()).format(calendar.getTime());
            case "zh":
                // The zh, ja and ko cases use the JDK full date style for a fixed language instead
                // of a pattern. They also read a new Date rather than calendar, which is the same
                // instant for practical purposes.
                return DateFormat.getDateInstance(DateFormat.FULL, new Locale("zh")).format(new Date());
            case "pt":
            case "pl":
            case "ru":
            case "ar":
                String datePart = new SimpleDateFormat("EEEE, d MMM", Locale.getDefault()).format(calendar.getTime());
                // Some locales give an abbreviated month ending in "." (for example "d MMM" yields
                // "jan."). A trailing dot is removed only at the very end of the result, not
                // inside it.
                if (datePart.endsWith(".")) {
                    datePart = datePart.substring(0, datePart.length() - 1);
                }
                return datePart;
            case "de":
            case "hr":
            case "sr":
                return new SimpleDateFormat("EEE, d. MMM", Locale.getDefault()).format(calendar.getTime());
            case "it":
            case "nl":
                // The pattern has two spaces between the weekday and the day on purpose, so the
                // output keeps both.
                return new SimpleDateFormat("EEEE  d MMM", Locale.getDefault()).format(calendar.getTime());
            case "cs":
            case "sk":
                return new SimpleDateFormat("EEEE d. M.", Locale.getDefault()).format(calendar.getTime());
            case "hu":
                return new SimpleDateFormat("MMM d., EEEE", Locale.getDefault()).format(calendar.getTime());
            case "da":
            case "nb":
            case "fi":
                return new SimpleDateFormat("EEEE d. MMM", Locale.getDefault()).format(calendar.getTime());
            case "es":
                String dayName = new SimpleDateFormat("EEEE,", Locale.getDefault()).format(calendar.getTime());
                String dateStr = new SimpleDateFormat("d MMM", Locale.getDefault()).format(calendar.getTime());
                return e_2.m(dayName, " ", dateStr);
            case "sv":
            case "fr": {
                String weekDay = new SimpleDateFormat("EEEE", Locale.getDefault()).format(calendar.getTime());
                String monthDay = new SimpleDateFormat("d MMM", Locale.getDefault()).format(calendar.getTime());
                // Only the weekday part is trimmed of a trailing dot, before the month part is
                // appended.
                if (weekDay.endsWith(".")) {
                    weekDay = weekDay.substring(0, weekDay.length() - 1);
                }
                return e_2.m(weekDay, " ", monthDay);
            }
            case "ja":
                return DateFormat.getDateInstance(DateFormat.FULL, new Locale("ja")).format(new Date());
            case "ko":
                return DateFormat.getDateInstance(DateFormat.FULL, new Locale("ko")).format(new Date());
            default:
                // Locales not listed, including English, get an abbreviated weekday followed by
                // month and day, e.g. "Tue, Mar 5".
                return new SimpleDateFormat("EEE, MMM d", Locale.getDefault()).format(calendar.getTime());
        }
    }

    /**
     * Removes a one-time alarm by shifting all parallel per-slot arrays down over alarmSlot and
     * renumbering widget slot references. It does nothing if any repeat day is set. All state is
     * static and unsynchronized, so calls must not overlap.
     */
    public static void removeWidgetAlarm(Context context, int alarmSlot) {
        // Only alarms without any repeat day are removed
        if (repeatDay1[alarmSlot] || repeatDay2[alarmSlot] || repeatDay3[alarmSlot]
                || repeatDay4[alarmSlot] || repeatDay5[alarmSlot] || repeatDay6[alarmSlot]
                || repeatDay7[alarmSlot]) {
            return;
        }

        // Widget ids are fetched before any slot changes. Each widget's slot is stored under
        // "appwidget_<id>" in the WidgetAlarm preferences file, and a missing entry reads as slot
        // 0.
        int[] widgetIds = m_2.z(context, WidgetAlarm.class, AppWidgetManager.getInstance(context));

        // Keep the values of the removed slot
        removedIndex = alarmSlot;
        removedFlag = flags[alarmSlot];
        removedRecurrenceCode = recurrenceCodes[alarmSlot];
        removedColIndex = colIndexes[alarmSlot];
        removedRowOffset = rowOffsets[alarmSlot];
        removedSize = sizes[alarmSlot];
        removedSlotIndex = slotIndexes[alarmSlot];
        removedEnabledFlag = enabledFlags[alarmSlot];
        removedDescription = descriptions[removedIndex];
        removedSlotPosition = slotPositions[removedIndex];
        removedLabel = labels[removedIndex];
        removedAlarmLabel = alarmLabels[removedIndex];
        removedDayMask = dayMask[removedIndex];
        removedSlotScore = slotScores[removedIndex];
        removedRingCount = ringCounts[removedIndex];
        removedReservedSlot = reservedSlots[removedIndex];
        removedSlotFlag = slotFlags[removedIndex];
        removedColor = colors[removedIndex];
        removedSubtitle = slotSubtitles[removedIndex];
        removedNoteText = noteTexts[removedIndex];
        removedRepeatDay1 = repeatDay1[removedIndex];
        removedRepeatDay2 = repeatDay2[removedIndex];
        removedRepeatDay3 = repeatDay3[removedIndex];
        removedRepeatDay4 = repeatDay4[removedIndex];
        removedRepeatDay5 = repeatDay5[removedIndex];
        removedRepeatDay6 = repeatDay6[removedIndex];
        removedRepeatDay7 = repeatDay7[removedIndex];
        removedExtraValue = extraValues[removedIndex];
        removedSlotRank = slotRanks[removedIndex];
        removedDuration = durationMinutes[removedIndex];
        removedColorValue = colorValues[removedIndex];
        removedActiveFlag = activeFlags[removedIndex];
        removedTimestamp = alarmTimestamps[removedIndex];
        removedOrder = alarmOrder[removedIndex];
        removedSavedFlag = savedFlags[removedIndex];
        removedTimeValue = timeValues[removedIndex];
        removedRepeatCount = repeatCounts[removedIndex];
        removedClockSlot = clockSlots[removedIndex];
        removedEnabledAlarm = enabledAlarms[removedIndex];
        removedAlarmId = alarmIds[removedIndex];

        // Shift the following slots down by one
        int next;
        // The loop copies slot index+1 into index up to alarmCount-2. The last used slot keeps a
        // stale copy of its old values, and alarmCount is reduced below to mark it unused. For
        // example, with alarmCount 5 and alarmSlot 1, slots 2,3,4 move to 1,2,3 and slot 4 stays
        // as a duplicate.
        for (int index = alarmSlot; index < alarmCount - 1; index = next) {
            next = index + 1;
            flags[index] = flags[next];
            recurrenceCodes[index] = recurrenceCodes[next];
            colIndexes[index] = colIndexes[next];
            rowOffsets[index] = rowOffsets[next];
            sizes[index] = sizes[next];
            slotIndexes[index] = slotIndexes[next];
            enabledFlags[index] = enabledFlags[next];
            descriptions[index] = descriptions[next];
            slotPositions[index] = slotPositions[next];
            labels[index] = labels[next];
            alarmLabels[index] = alarmLabels[next];
            dayMask[index] = dayMask[next];
            slotScores[index] = slotScores[next];
            ringCounts[index] = ringCounts[next];
            reservedSlots[index] = reservedSlots[next];
            slotFlags[index] = slotFlags[next];
            colors[index] = colors[next];
            slotSubtitles[index] = slotSubtitles[next];
            noteTexts[index] = noteTexts[next];
            repeatDay1[index] = repeatDay1[next];
            repeatDay2[index] = repeatDay2[next];
            repeatDay3[index] = repeatDay3[next];
            repeatDay4[index] = repeatDay4[next];
            repeatDay5[index] = repeatDay5[next];
            repeatDay6[index] = repeatDay6[next];
            repeatDay7[index] = repeatDay7[next];
            extraValues[index] = extraValues[next];
            slotRanks[index] = slotRanks[next];
            durationMinutes[index] = durationMinutes[next];
            colorValues[index] = colorValues[next];
            activeFlags[index] = activeFlags[next];
            alarmTimestamps[index] = alarmTimestamps[next];
            alarmOrder[index] = alarmOrder[next];
            savedFlags[index] = savedFlags[next];
            timeValues[index] = timeValues[next];
            repeatCounts[index] = repeatCounts[next];
            // offsets is shifted with the other arrays but was not saved into a removed field
            // above, so its value for the removed slot is lost.
            offsets[index] = offsets[next];
            clockSlots[index] = clockSlots[next];
            enabledAlarms[index] = enabledAlarms[next];
            alarmIds[index] = alarmIds[next];
        }

        // Widgets pointing past the removed slot, or at the last slot, move down by one
        for (int widgetId : widgetIds) {
            int widgetSlot = context.getSharedPreferences("com.veltara.clock.timer.theme.WidgetAlarm", 0)
                    .getInt("appwidget_" + widgetId, 0);
            // A widget that pointed at a slot after the removed one now finds that alarm one index
            // lower. Only this branch sets widgetsChanged.
            if (alarmSlot < widgetSlot) {
                LocaleDelegate.putAdjustedInt(widgetSlot, -1,
                        context.getSharedPreferences("com.veltara.clock.timer.theme.WidgetAlarm", 0).edit(),
                        d_2.a("appwidget_", widgetId));
                widgetsChanged = true;
            }
            // This check runs after the one above and reads the same widgetSlot, not the value
            // just written. So a widget on the last slot that is also past the removed slot gets
            // the same decrement written twice, not two decrements.
            if (alarmCount - 1 == widgetSlot) {
                LocaleDelegate.putAdjustedInt(widgetSlot, -1,
                        context.getSharedPreferences("com.veltara.clock.timer.theme.WidgetAlarm", 0).edit(),
                        d_2.a("appwidget_", widgetId));
            }
        }
        // alarmCount is decremented only here, after the shift loop and the widget loop have used
        // the old count. Moving the decrement earlier changes both loop bounds.
        if (--alarmCount == 0) {
            ((NotificationManager) context.getSystemService("notification")).cancel(0);
        }
    }

    public static String describeRepeatDays(boolean monday, boolean tuesday, boolean wednesday,
                                             boolean thursday, boolean friday, boolean saturday,
                                             boolean sunday) {
        String result = "";
        // Days are appended Monday first and Sunday last, whatever order the weekday numbers 1 to
        // 7 have. The numbers are Calendar-style, where 1 is Sunday and 2 is Monday.
        if (monday) result = LocaleDelegate.appendWeekDayName(2, new StringBuilder(""), ", ");
        if (tuesday) result = LocaleDelegate.appendWeekDayName(3, e_2.r(result), ", ");
        if (wednesday) result = LocaleDelegate.appendWeekDayName(4, e_2.r(result), ", ");
        if (thursday) result = LocaleDelegate.appendWeekDayName(5, e_2.r(result), ", ");
        if (friday) result = LocaleDelegate.appendWeekDayName(6, e_2.r(result), ", ");
        if (saturday) result = LocaleDelegate.appendWeekDayName(7, e_2.r(result), ", ");
        if (sunday) result = LocaleDelegate.appendWeekDayName(1, e_2.r(result), ", ");
        // Every selected day appends its name plus ", ", so the last two characters are always a
        // trailing separator and are cut here. With no day selected the string is empty and
        // substring(0, -2) throws StringIndexOutOfBoundsException, so callers must pass at least
        // one true flag.
        return result.substring(0, result.length() - 2);
    }
}
