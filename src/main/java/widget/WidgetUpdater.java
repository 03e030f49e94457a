/*
 * Copies the static fields and arrays of AlarmTable to and from SharedPreferences, one settings
 * group at a time, through pairs of save and load methods; each load raises a static flag for its
 * group. refreshWidgets and saveBackup first save only the flagged groups, then either broadcast a
 * widget update to each provider or dump every key of the backed-up files into a tab-separated
 * text file. restoreBackup reads that file back, commits it and reloads every group except the
 * purchases. The private helpers spread arrays over one key per index, and a null String or
 * Boolean removes its key instead of being stored.
 */
package widget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import app.clock.ui.AlarmTable;

import com.veltara.clock.timer.theme.WidgetAlarm;
import com.veltara.clock.timer.theme.WidgetAnalogClockSmall;
import com.veltara.clock.timer.theme.WidgetBigCalendar;
import com.veltara.clock.timer.theme.WidgetCalendar5;
import com.veltara.clock.timer.theme.WidgetCalendar6;
import com.veltara.clock.timer.theme.WidgetCombinedClock;
import com.veltara.clock.timer.theme.WidgetDigitalClock;
import com.veltara.clock.timer.theme.WidgetDigitalS9;
import com.veltara.clock.timer.theme.WidgetNapTimer;
import com.veltara.clock.timer.theme.WidgetSingleWTAnalogLarge;
import com.veltara.clock.timer.theme.WidgetSingleWTDigital;
import com.veltara.clock.timer.theme.WidgetTimer;
import com.veltara.clock.timer.theme.WidgetWorldTime7;
import com.veltara.clock.timer.theme.WidgetWorldTime8;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

/**
 * Keeps the settings groups of AlarmTable in SharedPreferences, writes and restores the backup
 * file, and asks the home-screen widgets to redraw.
 *
 * Each group is stored under the same file and keys that the rest of the app reads and writes
 * directly: the alarm slots, the stopwatch and the world clock cities in "AlarmPrefs", the
 * countdown timers in "MainTimerPrefs", the general, theme and widget settings in "TimerPrefs",
 * the always-on display in "AlwaysOnPrefs" and "DreamPrefs", and the purchases with the usage
 * counters in "UsageAndBuyPrefs". Per-slot values are stored one key per slot, the key being a
 * prefix plus the slot index, as in "AlarmActive_3". Loading keeps the value already in
 * AlarmTable for every key that was never saved, so the starting values stay in place on a first
 * run; only an alarm label never saved reads back empty.
 */
public final class WidgetUpdater {
    /**
     * Each name is a SharedPreferences file opened with mode 0, which is private to the app. All
     * code in the process that opens the same name gets the same instance, so what is written here
     * is exactly what the rest of the app reads, and the reverse.
     */
    public static final String ALARM_PREFS = "AlarmPrefs";
    public static final String MAIN_TIMER_PREFS = "MainTimerPrefs";
    /**
     * TimerPrefs is shared by the clock face, theme, widget and general groups. Each group writes
     * only its own keys through its own editor, so saving one of them leaves the keys of the
     * others as stored.
     */
    public static final String SETTINGS_PREFS = "TimerPrefs";
    public static final String ALWAYS_ON_PREFS = "AlwaysOnPrefs";
    public static final String DREAM_PREFS = "DreamPrefs";
    public static final String USAGE_AND_BUY_PREFS = "UsageAndBuyPrefs";

    /**
     * The backup file. It sits in the app's external files folder, or in its internal files
     * folder when no external storage is mounted.
     */
    public static final String BACKUP_FILE_NAME = "theclock-data.txt";
    /** First line of a backup file, the version of its layout. */
    public static final String BACKUP_CODE = "1";

    /**
     * The files a backup holds. Purchases and usage counters ("UsageAndBuyPrefs") are left out,
     * so a restored file can never unlock anything.
     */
    private static final String[] BACKUP_FILES = {
            ALARM_PREFS, MAIN_TIMER_PREFS, SETTINGS_PREFS, ALWAYS_ON_PREFS, DREAM_PREFS
    };

    /** Every widget provider of the app, in the order their updates are sent. */
    private static final Class<?>[] WIDGET_PROVIDERS = {
            WidgetAlarm.class, WidgetAnalogClockSmall.class, WidgetBigCalendar.class,
            WidgetCalendar5.class, WidgetCalendar6.class, WidgetCombinedClock.class,
            WidgetDigitalClock.class, WidgetDigitalS9.class, WidgetNapTimer.class,
            WidgetSingleWTAnalogLarge.class, WidgetSingleWTDigital.class, WidgetTimer.class,
            WidgetWorldTime7.class, WidgetWorldTime8.class
    };

    /*
     * Which groups this process has loaded. refreshWidgets saves only these: a group that was
     * never loaded still holds its starting values, and writing those would wipe the stored ones.
     */
    private static boolean alarmsLoaded;
    private static boolean timersLoaded;
    private static boolean clockLoaded;
    private static boolean chronometerLoaded;
    private static boolean themeLoaded;
    private static boolean widgetLoaded;
    private static boolean alwaysOnLoaded;
    private static boolean purchasesLoaded;
    private static boolean generalLoaded;

    private WidgetUpdater() {
    }

    /** Loads every settings group. */
    public static void loadSettings(Context context) {
        // Each load raises its own flag, so after this call refreshWidgets and saveBackup write
        // every group back, not just some of them.
        loadAlarmSettings(context);
        loadTimerSettings(context);
        loadClockSettings(context);
        loadChronometerSettings(context);
        loadThemeSettings(context);
        loadWidgetSettings(context);
        loadAlwaysOnSettings(context);
        loadPurchaseSettings(context);
        loadGeneralSettings(context);
    }

    /** Saves every settings group. */
    public static void saveSettings(Context context) {
        // Unlike saveLoadedGroups this ignores the loaded flags. Called before the matching loads
        // in a process, it writes AlarmTable's starting values over every stored group, purchases
        // included.
        saveAlarmSettings(context);
        saveTimerSettings(context);
        saveClockSettings(context);
        saveChronometerSettings(context);
        saveThemeSettings(context);
        saveWidgetSettings(context);
        saveAlwaysOnSettings(context);
        savePurchaseSettings(context);
        saveGeneralSettings(context);
    }

    /**
     * The alarm slots: the list tables, the scheduler's tables (with the row of each request code
     * and the next alarm, which a ring in a new process reads), the editor's tables, the two
     * alarm counts and the default alarm set from the list menu. The on/off flag, the snoozed
     * flag and the snoozes left keep the keys that the list and the alarm widget write directly.
     */
    public static void saveAlarmSettings(Context context) {
        // Every put below only collects into the editor. Nothing reaches the file until apply at
        // the end, which hands the whole batch over at once, so an exception thrown halfway
        // through the puts stores none of them.
        SharedPreferences.Editor editor = context.getSharedPreferences(ALARM_PREFS, 0).edit();
        // The two counts are single keys and do not bound the arrays below. Every array is written
        // over its full length, so slots beyond the counts are stored as well.
        editor.putInt("AlarmCount", AlarmTable.count);
        editor.putInt("AlarmTableCount", AlarmTable.alarmCount);
        // These three prefixes are keys other code also writes directly. A save here overwrites
        // them with what AlarmTable holds, so a writer that changes the stored key without also
        // changing the array sees its value replaced by the next save from this process.
        putBooleans(editor, "AlarmActive_", AlarmTable.slotFlags);
        putBooleans(editor, "IsAlarmSnoozed_", AlarmTable.activeFlags);
        // Slot i of each array goes under its prefix plus i, so AlarmActive_2, IsAlarmSnoozed_2
        // and AlarmRemainingSnooze_2 together describe slot 2, and every table here must use the
        // same slot order.
        putInts(editor, "AlarmRemainingSnooze_", AlarmTable.durationMinutes);
        putBooleans(editor, "flags_", AlarmTable.flags);
        putInts(editor, "recurrenceCodes_", AlarmTable.recurrenceCodes);
        putInts(editor, "colIndexes_", AlarmTable.colIndexes);
        putInts(editor, "rowOffsets_", AlarmTable.rowOffsets);
        putInts(editor, "sizes_", AlarmTable.sizes);
        putInts(editor, "slotIndexes_", AlarmTable.slotIndexes);
        putBooleans(editor, "enabledFlags_", AlarmTable.enabledFlags);
        // putStrings removes the key of a null entry instead of storing it. On the next load that
        // slot keeps whatever the array holds in memory at that moment, which for the other string
        // tables is the value from before the load.
        putStrings(editor, "descriptions_", AlarmTable.descriptions);
        putInts(editor, "slotPositions_", AlarmTable.slotPositions);
        putStrings(editor, "slotKeys_", AlarmTable.slotKeys);
        putStrings(editor, "labels3_", AlarmTable.labels3);
        putInts(editor, "dayMask_", AlarmTable.dayMask);
        putInts(editor, "slotScores_", AlarmTable.slotScores);
        putInts(editor, "ringCounts_", AlarmTable.ringCounts);
        putInts(editor, "axisIndexes_", AlarmTable.axisIndexes);
        putInts(editor, "colors_", AlarmTable.colors);
        putStrings(editor, "noteTexts_", AlarmTable.noteTexts);
        putStrings(editor, "slotSubtitles_", AlarmTable.slotSubtitles);
        putBooleans(editor, "repeatDay1_", AlarmTable.repeatDay1);
        putBooleans(editor, "flagsDone_", AlarmTable.flagsDone);
        putBooleans(editor, "repeatDay3_", AlarmTable.repeatDay3);
        putBooleans(editor, "repeatDay4_", AlarmTable.repeatDay4);
        putBooleans(editor, "repeatDay5_", AlarmTable.repeatDay5);
        putBooleans(editor, "repeatDay6_", AlarmTable.repeatDay6);
        putBooleans(editor, "flagsSet_", AlarmTable.flagsSet);
        putInts(editor, "offsets_", AlarmTable.offsets);
        putInts(editor, "clockSlots_", AlarmTable.clockSlots);
        putInts(editor, "hours_", AlarmTable.hours);
        putInts(editor, "minutes_", AlarmTable.minutes);
        // Long arrays are stored with putLong and must be read back with getLongs; reading such a
        // key with getInt throws ClassCastException, and the same holds for every type used in
        // this group.
        putLongs(editor, "locationTimestamps_", AlarmTable.locationTimestamps);
        putBooleans(editor, "enabledFlags2_", AlarmTable.enabledFlags2);
        putInts(editor, "colorValues_", AlarmTable.colorValues);
        putInts(editor, "locationHistoryIds_", AlarmTable.locationHistoryIds);
        putInts(editor, "reservedSlots_", AlarmTable.reservedSlots);
        putInts(editor, "priorities_", AlarmTable.priorities);
        putBooleans(editor, "enabledAlarms_", AlarmTable.enabledAlarms);
        putInts(editor, "positions_", AlarmTable.positions);
        putBooleans(editor, "oneTime_", AlarmTable.oneTime);
        putInts(editor, "year_", AlarmTable.year);
        putInts(editor, "month_", AlarmTable.month);
        putInts(editor, "day_", AlarmTable.day);
        putInts(editor, "hour_", AlarmTable.hour);
        putInts(editor, "minute_", AlarmTable.minute);
        putBooleans(editor, "active_", AlarmTable.active);
        putStrings(editor, "notes_", AlarmTable.notes);
        putInts(editor, "soundUriId_", AlarmTable.soundUriId);
        putStrings(editor, "soundUri_", AlarmTable.soundUri);
        putStrings(editor, "name_", AlarmTable.name);
        putInts(editor, "uriPersistentId_", AlarmTable.uriPersistentId);
        putInts(editor, "uriMode_", AlarmTable.uriMode);
        putInts(editor, "vibrationMode_", AlarmTable.vibrationMode);
        putInts(editor, "volumeButtonLogic_", AlarmTable.volumeButtonLogic);
        putBooleans(editor, "enabled_", AlarmTable.enabled);
        putBooleans(editor, "repeatMonday_", AlarmTable.repeatMonday);
        putBooleans(editor, "repeatTuesday_", AlarmTable.repeatTuesday);
        putBooleans(editor, "repeatWednesday_", AlarmTable.repeatWednesday);
        putBooleans(editor, "repeatThursday_", AlarmTable.repeatThursday);
        putBooleans(editor, "repeatFriday_", AlarmTable.repeatFriday);
        putBooleans(editor, "repeatSaturday_", AlarmTable.repeatSaturday);
        putBooleans(editor, "repeatSunday_", AlarmTable.repeatSunday);
        putInts(editor, "alarmType_", AlarmTable.alarmType);
        putInts(editor, "nextYear_", AlarmTable.nextYear);
        putInts(editor, "nextMonth_", AlarmTable.nextMonth);
        putInts(editor, "nextDay_", AlarmTable.nextDay);
        putBooleans(editor, "snoozed_", AlarmTable.snoozed);
        putLongs(editor, "snoozeMillis_", AlarmTable.snoozeMillis);
        putInts(editor, "settingValue_", AlarmTable.settingValue);
        putBooleans(editor, "useCustomRepeat_", AlarmTable.useCustomRepeat);
        putBooleans(editor, "customType_", AlarmTable.customType);
        putStrings(editor, "label_", AlarmTable.label);
        putStrings(editor, "description_", AlarmTable.description);
        putInts(editor, "shuffledId_", AlarmTable.shuffledId);
        putInts(editor, "optionValue_", AlarmTable.optionValue);
        putInts(editor, "extraValue_", AlarmTable.extraValue);
        putInts(editor, "snoozePreference_", AlarmTable.snoozePreference);
        putInts(editor, "alarmHours_", AlarmTable.alarmHours);
        putInts(editor, "alarmMinutes_", AlarmTable.alarmMinutes);
        putBooleans(editor, "alarmPm_", AlarmTable.alarmPm);
        putInts(editor, "alarmYears_", AlarmTable.alarmYears);
        putInts(editor, "alarmMonths_", AlarmTable.alarmMonths);
        putInts(editor, "alarmDays_", AlarmTable.alarmDays);
        putBooleans(editor, "alarmDateSet_", AlarmTable.alarmDateSet);
        putStrings(editor, "alarmNames_", AlarmTable.alarmNames);
        putInts(editor, "alarmSoundTypes_", AlarmTable.alarmSoundTypes);
        putStrings(editor, "alarmMusicFiles_", AlarmTable.alarmMusicFiles);
        putStrings(editor, "alarmRingtones_", AlarmTable.alarmRingtones);
        putInts(editor, "alarmSnoozes_", AlarmTable.alarmSnoozes);
        putInts(editor, "alarmVolumes_", AlarmTable.alarmVolumes);
        putInts(editor, "alarmCrescendos_", AlarmTable.alarmCrescendos);
        putInts(editor, "alarmVibrates_", AlarmTable.alarmVibrates);
        putInts(editor, "alarmMathLevels_", AlarmTable.alarmMathLevels);
        putBooleans(editor, "alarmMondays_", AlarmTable.alarmMondays);
        putBooleans(editor, "alarmTuesdays_", AlarmTable.alarmTuesdays);
        putBooleans(editor, "alarmWednesdays_", AlarmTable.alarmWednesdays);
        putBooleans(editor, "alarmThursdays_", AlarmTable.alarmThursdays);
        putBooleans(editor, "alarmFridays_", AlarmTable.alarmFridays);
        putBooleans(editor, "alarmSaturdays_", AlarmTable.alarmSaturdays);
        putBooleans(editor, "alarmSundays_", AlarmTable.alarmSundays);
        putBooleans(editor, "alarmPlayInSilent_", AlarmTable.alarmPlayInSilent);
        putBooleans(editor, "alarmEnabled_", AlarmTable.alarmEnabled);
        putStrings(editor, "alarmRadioNames_", AlarmTable.alarmRadioNames);
        putStrings(editor, "alarmRadioUrls_", AlarmTable.alarmRadioUrls);
        putInts(editor, "alarmToneIndexes_", AlarmTable.alarmToneIndexes);
        putInts(editor, "alarmOptions_", AlarmTable.alarmOptions);
        putInts(editor, "alarmBackgrounds_", AlarmTable.alarmBackgrounds);
        putInts(editor, "alarmMusicBoxIndexes_", AlarmTable.alarmMusicBoxIndexes);
        putInts(editor, "alarmSilenceAfter_", AlarmTable.alarmSilenceAfter);
        putInts(editor, "alarmSecondaryOptions_", AlarmTable.alarmSecondaryOptions);
        putBooleans(editor, "alarmDismissed_", AlarmTable.alarmDismissed);
        putInts(editor, "requestAlarmIndex_", AlarmTable.requestAlarmIndex);
        // From here on the values are single keys of AlarmPrefs rather than per-slot tables; they
        // go into the same batch as the slot tables and reach the file with the same apply.
        editor.putInt("gamePlayerIndex", AlarmTable.gamePlayerIndex);
        editor.putBoolean("gameOnlineFlag", AlarmTable.gameOnlineFlag);
        editor.putBoolean("eventSyncedFlag", AlarmTable.eventSyncedFlag);
        editor.putInt("recurrenceOffset", AlarmTable.recurrenceOffset);
        editor.putInt("eventDayIndex", AlarmTable.eventDayIndex);
        editor.putInt("eventAttendeeCount", AlarmTable.eventAttendeeCount);
        // editor.putString with a null value acts as removing the key. A null eventColor is
        // therefore not stored, and on the next load the field keeps its value in memory.
        editor.putString("eventColor", AlarmTable.eventColor);
        editor.putString("eventTitle", AlarmTable.eventTitle);
        editor.putInt("eventDurationMinutes", AlarmTable.eventDurationMinutes);
        editor.putInt("eventCategory", AlarmTable.eventCategory);
        editor.putInt("eventStatusCode", AlarmTable.eventStatusCode);
        editor.putInt("eventPriority", AlarmTable.eventPriority);
        editor.putBoolean("eventPrivateFlag", AlarmTable.eventPrivateFlag);
        editor.putBoolean("eventConfirmedFlag", AlarmTable.eventConfirmedFlag);
        editor.putBoolean("eventTentativeFlag", AlarmTable.eventTentativeFlag);
        editor.putBoolean("eventCancelledFlag", AlarmTable.eventCancelledFlag);
        editor.putBoolean("eventAllDayFlag", AlarmTable.eventAllDayFlag);
        editor.putBoolean("eventReminderFlag", AlarmTable.eventReminderFlag);
        editor.putBoolean("eventRepeatFlag", AlarmTable.eventRepeatFlag);
        editor.putBoolean("recurrenceEndedFlag", AlarmTable.recurrenceEndedFlag);
        editor.putString("eventNotes", AlarmTable.eventNotes);
        editor.putString("eventLabel", AlarmTable.eventLabel);
        editor.putString("eventOrganizer", AlarmTable.eventOrganizer);
        editor.putInt("eventStartHour", AlarmTable.eventStartHour);
        editor.putInt("recurrenceBase", AlarmTable.recurrenceBase);
        editor.putInt("eventStartMinute", AlarmTable.eventStartMinute);
        editor.putInt("eventMonthIndex", AlarmTable.eventMonthIndex);
        // apply updates the in-memory copy at once and writes the file in the background, so any
        // read in this process right after this call already sees the new values.
        editor.apply();
    }

    public static void loadAlarmSettings(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(ALARM_PREFS, 0);
        // Each read passes the field's current value as the default. The counts are read first
        // but, as on save, they do not limit the arrays, which are read over their full length
        // whatever the counts hold.
        AlarmTable.count = prefs.getInt("AlarmCount", AlarmTable.count);
        AlarmTable.alarmCount = prefs.getInt("AlarmTableCount", AlarmTable.alarmCount);
        getBooleans(prefs, "AlarmActive_", AlarmTable.slotFlags);
        getBooleans(prefs, "IsAlarmSnoozed_", AlarmTable.activeFlags);
        getInts(prefs, "AlarmRemainingSnooze_", AlarmTable.durationMinutes);
        getBooleans(prefs, "flags_", AlarmTable.flags);
        getInts(prefs, "recurrenceCodes_", AlarmTable.recurrenceCodes);
        getInts(prefs, "colIndexes_", AlarmTable.colIndexes);
        getInts(prefs, "rowOffsets_", AlarmTable.rowOffsets);
        getInts(prefs, "sizes_", AlarmTable.sizes);
        getInts(prefs, "slotIndexes_", AlarmTable.slotIndexes);
        getBooleans(prefs, "enabledFlags_", AlarmTable.enabledFlags);
        // An alarm saved with its label untouched has none stored: it reads back as an empty label.
        Arrays.fill(AlarmTable.descriptions, "");
        getStrings(prefs, "descriptions_", AlarmTable.descriptions);
        getInts(prefs, "slotPositions_", AlarmTable.slotPositions);
        getStrings(prefs, "slotKeys_", AlarmTable.slotKeys);
        getStrings(prefs, "labels3_", AlarmTable.labels3);
        getInts(prefs, "dayMask_", AlarmTable.dayMask);
        getInts(prefs, "slotScores_", AlarmTable.slotScores);
        getInts(prefs, "ringCounts_", AlarmTable.ringCounts);
        getInts(prefs, "axisIndexes_", AlarmTable.axisIndexes);
        getInts(prefs, "colors_", AlarmTable.colors);
        getStrings(prefs, "noteTexts_", AlarmTable.noteTexts);
        getStrings(prefs, "slotSubtitles_", AlarmTable.slotSubtitles);
        getBooleans(prefs, "repeatDay1_", AlarmTable.repeatDay1);
        getBooleans(prefs, "flagsDone_", AlarmTable.flagsDone);
        getBooleans(prefs, "repeatDay3_", AlarmTable.repeatDay3);
        getBooleans(prefs, "repeatDay4_", AlarmTable.repeatDay4);
        getBooleans(prefs, "repeatDay5_", AlarmTable.repeatDay5);
        getBooleans(prefs, "repeatDay6_", AlarmTable.repeatDay6);
        getBooleans(prefs, "flagsSet_", AlarmTable.flagsSet);
        getInts(prefs, "offsets_", AlarmTable.offsets);
        getInts(prefs, "clockSlots_", AlarmTable.clockSlots);
        getInts(prefs, "hours_", AlarmTable.hours);
        getInts(prefs, "minutes_", AlarmTable.minutes);
        getLongs(prefs, "locationTimestamps_", AlarmTable.locationTimestamps);
        getBooleans(prefs, "enabledFlags2_", AlarmTable.enabledFlags2);
        getInts(prefs, "colorValues_", AlarmTable.colorValues);
        getInts(prefs, "locationHistoryIds_", AlarmTable.locationHistoryIds);
        getInts(prefs, "reservedSlots_", AlarmTable.reservedSlots);
        getInts(prefs, "priorities_", AlarmTable.priorities);
        getBooleans(prefs, "enabledAlarms_", AlarmTable.enabledAlarms);
        getInts(prefs, "positions_", AlarmTable.positions);
        getBooleans(prefs, "oneTime_", AlarmTable.oneTime);
        getInts(prefs, "year_", AlarmTable.year);
        getInts(prefs, "month_", AlarmTable.month);
        getInts(prefs, "day_", AlarmTable.day);
        getInts(prefs, "hour_", AlarmTable.hour);
        getInts(prefs, "minute_", AlarmTable.minute);
        getBooleans(prefs, "active_", AlarmTable.active);
        getStrings(prefs, "notes_", AlarmTable.notes);
        getInts(prefs, "soundUriId_", AlarmTable.soundUriId);
        getStrings(prefs, "soundUri_", AlarmTable.soundUri);
        getStrings(prefs, "name_", AlarmTable.name);
        getInts(prefs, "uriPersistentId_", AlarmTable.uriPersistentId);
        getInts(prefs, "uriMode_", AlarmTable.uriMode);
        getInts(prefs, "vibrationMode_", AlarmTable.vibrationMode);
        getInts(prefs, "volumeButtonLogic_", AlarmTable.volumeButtonLogic);
        getBooleans(prefs, "enabled_", AlarmTable.enabled);
        getBooleans(prefs, "repeatMonday_", AlarmTable.repeatMonday);
        getBooleans(prefs, "repeatTuesday_", AlarmTable.repeatTuesday);
        getBooleans(prefs, "repeatWednesday_", AlarmTable.repeatWednesday);
        getBooleans(prefs, "repeatThursday_", AlarmTable.repeatThursday);
        getBooleans(prefs, "repeatFriday_", AlarmTable.repeatFriday);
        getBooleans(prefs, "repeatSaturday_", AlarmTable.repeatSaturday);
        getBooleans(prefs, "repeatSunday_", AlarmTable.repeatSunday);
        getInts(prefs, "alarmType_", AlarmTable.alarmType);
        getInts(prefs, "nextYear_", AlarmTable.nextYear);
        getInts(prefs, "nextMonth_", AlarmTable.nextMonth);
        getInts(prefs, "nextDay_", AlarmTable.nextDay);
        getBooleans(prefs, "snoozed_", AlarmTable.snoozed);
        getLongs(prefs, "snoozeMillis_", AlarmTable.snoozeMillis);
        getInts(prefs, "settingValue_", AlarmTable.settingValue);
        getBooleans(prefs, "useCustomRepeat_", AlarmTable.useCustomRepeat);
        getBooleans(prefs, "customType_", AlarmTable.customType);
        getStrings(prefs, "label_", AlarmTable.label);
        getStrings(prefs, "description_", AlarmTable.description);
        getInts(prefs, "shuffledId_", AlarmTable.shuffledId);
        getInts(prefs, "optionValue_", AlarmTable.optionValue);
        getInts(prefs, "extraValue_", AlarmTable.extraValue);
        getInts(prefs, "snoozePreference_", AlarmTable.snoozePreference);
        getInts(prefs, "alarmHours_", AlarmTable.alarmHours);
        getInts(prefs, "alarmMinutes_", AlarmTable.alarmMinutes);
        getBooleans(prefs, "alarmPm_", AlarmTable.alarmPm);
        getInts(prefs, "alarmYears_", AlarmTable.alarmYears);
        getInts(prefs, "alarmMonths_", AlarmTable.alarmMonths);
        getInts(prefs, "alarmDays_", AlarmTable.alarmDays);
        getBooleans(prefs, "alarmDateSet_", AlarmTable.alarmDateSet);
        getStrings(prefs, "alarmNames_", AlarmTable.alarmNames);
        getInts(prefs, "alarmSoundTypes_", AlarmTable.alarmSoundTypes);
        getStrings(prefs, "alarmMusicFiles_", AlarmTable.alarmMusicFiles);
        getStrings(prefs, "alarmRingtones_", AlarmTable.alarmRingtones);
        getInts(prefs, "alarmSnoozes_", AlarmTable.alarmSnoozes);
        getInts(prefs, "alarmVolumes_", AlarmTable.alarmVolumes);
        getInts(prefs, "alarmCrescendos_", AlarmTable.alarmCrescendos);
        getInts(prefs, "alarmVibrates_", AlarmTable.alarmVibrates);
        getInts(prefs, "alarmMathLevels_", AlarmTable.alarmMathLevels);
        getBooleans(prefs, "alarmMondays_", AlarmTable.alarmMondays);
        getBooleans(prefs, "alarmTuesdays_", AlarmTable.alarmTuesdays);
        getBooleans(prefs, "alarmWednesdays_", AlarmTable.alarmWednesdays);
        getBooleans(prefs, "alarmThursdays_", AlarmTable.alarmThursdays);
        getBooleans(prefs, "alarmFridays_", AlarmTable.alarmFridays);
        getBooleans(prefs, "alarmSaturdays_", AlarmTable.alarmSaturdays);
        getBooleans(prefs, "alarmSundays_", AlarmTable.alarmSundays);
        getBooleans(prefs, "alarmPlayInSilent_", AlarmTable.alarmPlayInSilent);
        getBooleans(prefs, "alarmEnabled_", AlarmTable.alarmEnabled);
        getStrings(prefs, "alarmRadioNames_", AlarmTable.alarmRadioNames);
        getStrings(prefs, "alarmRadioUrls_", AlarmTable.alarmRadioUrls);
        getInts(prefs, "alarmToneIndexes_", AlarmTable.alarmToneIndexes);
        getInts(prefs, "alarmOptions_", AlarmTable.alarmOptions);
        getInts(prefs, "alarmBackgrounds_", AlarmTable.alarmBackgrounds);
        getInts(prefs, "alarmMusicBoxIndexes_", AlarmTable.alarmMusicBoxIndexes);
        getInts(prefs, "alarmSilenceAfter_", AlarmTable.alarmSilenceAfter);
        getInts(prefs, "alarmSecondaryOptions_", AlarmTable.alarmSecondaryOptions);
        getBooleans(prefs, "alarmDismissed_", AlarmTable.alarmDismissed);
        getInts(prefs, "requestAlarmIndex_", AlarmTable.requestAlarmIndex);
        // These single keys mirror the tail of saveAlarmSettings with the same names and types.
        // Each falls back to the field's own value when its key is absent.
        AlarmTable.gamePlayerIndex = prefs.getInt("gamePlayerIndex", AlarmTable.gamePlayerIndex);
        AlarmTable.gameOnlineFlag = prefs.getBoolean("gameOnlineFlag", AlarmTable.gameOnlineFlag);
        AlarmTable.eventSyncedFlag = prefs.getBoolean("eventSyncedFlag", AlarmTable.eventSyncedFlag);
        AlarmTable.recurrenceOffset = prefs.getInt("recurrenceOffset", AlarmTable.recurrenceOffset);
        AlarmTable.eventDayIndex = prefs.getInt("eventDayIndex", AlarmTable.eventDayIndex);
        AlarmTable.eventAttendeeCount = prefs.getInt("eventAttendeeCount", AlarmTable.eventAttendeeCount);
        AlarmTable.eventColor = prefs.getString("eventColor", AlarmTable.eventColor);
        AlarmTable.eventTitle = prefs.getString("eventTitle", AlarmTable.eventTitle);
        AlarmTable.eventDurationMinutes = prefs.getInt("eventDurationMinutes", AlarmTable.eventDurationMinutes);
        AlarmTable.eventCategory = prefs.getInt("eventCategory", AlarmTable.eventCategory);
        AlarmTable.eventStatusCode = prefs.getInt("eventStatusCode", AlarmTable.eventStatusCode);
        AlarmTable.eventPriority = prefs.getInt("eventPriority", AlarmTable.eventPriority);
        AlarmTable.eventPrivateFlag = prefs.getBoolean("eventPrivateFlag", AlarmTable.eventPrivateFlag);
        AlarmTable.eventConfirmedFlag = prefs.getBoolean("eventConfirmedFlag", AlarmTable.eventConfirmedFlag);
        AlarmTable.eventTentativeFlag = prefs.getBoolean("eventTentativeFlag", AlarmTable.eventTentativeFlag);
        AlarmTable.eventCancelledFlag = prefs.getBoolean("eventCancelledFlag", AlarmTable.eventCancelledFlag);
        AlarmTable.eventAllDayFlag = prefs.getBoolean("eventAllDayFlag", AlarmTable.eventAllDayFlag);
        AlarmTable.eventReminderFlag = prefs.getBoolean("eventReminderFlag", AlarmTable.eventReminderFlag);
        AlarmTable.eventRepeatFlag = prefs.getBoolean("eventRepeatFlag", AlarmTable.eventRepeatFlag);
        AlarmTable.recurrenceEndedFlag = prefs.getBoolean("recurrenceEndedFlag", AlarmTable.recurrenceEndedFlag);
        AlarmTable.eventNotes = prefs.getString("eventNotes", AlarmTable.eventNotes);
        AlarmTable.eventLabel = prefs.getString("eventLabel", AlarmTable.eventLabel);
        AlarmTable.eventOrganizer = prefs.getString("eventOrganizer", AlarmTable.eventOrganizer);
        AlarmTable.eventStartHour = prefs.getInt("eventStartHour", AlarmTable.eventStartHour);
        AlarmTable.recurrenceBase = prefs.getInt("recurrenceBase", AlarmTable.recurrenceBase);
        AlarmTable.eventStartMinute = prefs.getInt("eventStartMinute", AlarmTable.eventStartMinute);
        AlarmTable.eventMonthIndex = prefs.getInt("eventMonthIndex", AlarmTable.eventMonthIndex);
        // The flag is raised only after every read has run. A read that throws, for example on a
        // key stored under another type, leaves the group unflagged, so refreshWidgets and
        // saveBackup will not write it back.
        alarmsLoaded = true;
    }

    /**
     * The countdown timers, under the keys MainTimerService reads (TimerInRun_, TimerPaused_,
     * TimerDue_, TimerName_), the foreground flag the timer service checks, and the timer sound,
     * vibration and extend settings.
     */
    public static void saveTimerSettings(Context context) {
        // Same per-slot layout as the alarm group: TimerInRun_1, TimerPaused_1, TimerDue_1 and
        // TimerName_1 all belong to timer slot 1, and each table is written over its full length.
        SharedPreferences.Editor editor = context.getSharedPreferences(MAIN_TIMER_PREFS, 0).edit();
        // TimerCount is stored from menuDepth as its own key and does not limit how many slots are
        // written or read.
        editor.putInt("TimerCount", AlarmTable.menuDepth);
        putBooleans(editor, "TimerInRun_", AlarmTable.appSlotStates);
        putBooleans(editor, "TimerPaused_", AlarmTable.appSlotActive);
        putLongs(editor, "TimerDue_", AlarmTable.appSlotTimes);
        putStrings(editor, "TimerName_", AlarmTable.appSlotLabels);
        putBooleans(editor, "TimerFired_", AlarmTable.appSlotEnabledStates);
        putInts(editor, "appSlotFlags_", AlarmTable.appSlotFlags);
        putInts(editor, "appSlotCodes_", AlarmTable.appSlotCodes);
        putInts(editor, "appSlotCounts_", AlarmTable.appSlotCounts);
        putInts(editor, "appSlotSizes_", AlarmTable.appSlotSizes);
        putInts(editor, "appSlotDurations_", AlarmTable.appSlotDurations);
        putInts(editor, "appSlotIndexes_", AlarmTable.appSlotIndexes);
        putInts(editor, "appSlotRanks_", AlarmTable.appSlotRanks);
        putInts(editor, "appSlotWeights_", AlarmTable.appSlotWeights);
        putInts(editor, "appSlotLimits_", AlarmTable.appSlotLimits);
        putInts(editor, "appSlotOffsets_", AlarmTable.appSlotOffsets);
        putBooleans(editor, "gameRowEnabled_", AlarmTable.gameRowEnabled);
        // saveForegroundState also writes this key on its own from the same field; whichever apply
        // runs last in this process decides the stored value.
        editor.putBoolean("AppInForeground", AlarmTable.gamePausedFlag);
        editor.putInt("timerSoundType", AlarmTable.timerSoundType);
        editor.putInt("timerVolume", AlarmTable.timerVolume);
        editor.putInt("timerVolumeCrescendo", AlarmTable.timerVolumeCrescendo);
        editor.putInt("timerVibrate", AlarmTable.timerVibrate);
        editor.putString("timerRingtoneUri", AlarmTable.timerRingtoneUri);
        editor.putString("timerMusicUri", AlarmTable.timerMusicUri);
        // The helper removes the key when the value is null instead of storing it, so
        // loadTimerSettings then keeps whatever timerPlayInSilentMode holds in memory.
        putBoolean(editor, "timerPlayInSilentMode", AlarmTable.timerPlayInSilentMode);
        putBoolean(editor, "timerSettingsInitialized", AlarmTable.timerSettingsInitialized);
        editor.putInt("previousSoundType", AlarmTable.previousSoundType);
        editor.putBoolean("wifiOnlyFlag", AlarmTable.wifiOnlyFlag);
        editor.putBoolean("gameLoadedFlag", AlarmTable.gameLoadedFlag);
        editor.putInt("downloadQuota", AlarmTable.downloadQuota);
        editor.putInt("lastSyncTime", AlarmTable.lastSyncTime);
        editor.putInt("sessionCounter", AlarmTable.sessionCounter);
        editor.putInt("columnWidth", AlarmTable.columnWidth);
        editor.putInt("paddingSize", AlarmTable.paddingSize);
        editor.putInt("rowHeight", AlarmTable.rowHeight);
        editor.putInt("maxCacheSize", AlarmTable.maxCacheSize);
        editor.putInt("locationProviderIndex", AlarmTable.locationProviderIndex);
        editor.putInt("fontSizeIndex", AlarmTable.fontSizeIndex);
        editor.putInt("selectedThemeIndex", AlarmTable.selectedThemeIndex);
        editor.putInt("batteryLevelPercent", AlarmTable.batteryLevelPercent);
        editor.putInt("downloadBytesTotal", AlarmTable.downloadBytesTotal);
        editor.putString("gamePlayerName", AlarmTable.gamePlayerName);
        editor.putString("sensorStatusText", AlarmTable.sensorStatusText);
        editor.putInt("retryCount", AlarmTable.retryCount);
        editor.putInt("appCacheHits", AlarmTable.appCacheHits);
        editor.putInt("appCacheMisses", AlarmTable.appCacheMisses);
        editor.putInt("minRefreshInterval", AlarmTable.minRefreshInterval);
        editor.putBoolean("soundEnabledFlag", AlarmTable.soundEnabledFlag);
        editor.putString("userRegionCode", AlarmTable.userRegionCode);
        editor.putString("onlineRadioName", AlarmTable.onlineRadioName);
        editor.putInt("locationLatencyMillis", AlarmTable.locationLatencyMillis);
        putBooleans(editor, "gameMoveEnabledFlags_", AlarmTable.gameMoveEnabledFlags);
        editor.apply();
    }

    public static void loadTimerSettings(Context context) {
        // The one-argument form is a full load: the time left of each timer is read as well.
        loadTimerSettings(context, true);
    }

    /**
     * With withTimeLeft false the time left of each timer (appSlotRanks, appSlotWeights,
     * appSlotLimits) stays as it is in AlarmTable once this group has been loaded in this
     * process: the timer screen counts it down there every
     * second without saving it, and a pause saves what it shows. The timer service's tick loads
     * this way.
     */
    public static void loadTimerSettings(Context context, boolean withTimeLeft) {
        SharedPreferences prefs = context.getSharedPreferences(MAIN_TIMER_PREFS, 0);
        AlarmTable.menuDepth = prefs.getInt("TimerCount", AlarmTable.menuDepth);
        getBooleans(prefs, "TimerInRun_", AlarmTable.appSlotStates);
        getBooleans(prefs, "TimerPaused_", AlarmTable.appSlotActive);
        getLongs(prefs, "TimerDue_", AlarmTable.appSlotTimes);
        getStrings(prefs, "TimerName_", AlarmTable.appSlotLabels);
        getBooleans(prefs, "TimerFired_", AlarmTable.appSlotEnabledStates);
        getInts(prefs, "appSlotFlags_", AlarmTable.appSlotFlags);
        getInts(prefs, "appSlotCodes_", AlarmTable.appSlotCodes);
        getInts(prefs, "appSlotCounts_", AlarmTable.appSlotCounts);
        getInts(prefs, "appSlotSizes_", AlarmTable.appSlotSizes);
        getInts(prefs, "appSlotDurations_", AlarmTable.appSlotDurations);
        getInts(prefs, "appSlotIndexes_", AlarmTable.appSlotIndexes);
        // The three time-left tables are read on a full load. On the first load of the group in a
        // process they are read whatever withTimeLeft says, since until then they hold only
        // starting values. Example: a fresh process calls with false; timersLoaded is false, so
        // all three are read. A second call with false finds timersLoaded true and leaves them as
        // the process holds them.
        if (withTimeLeft || !timersLoaded) {
            getInts(prefs, "appSlotRanks_", AlarmTable.appSlotRanks);
            getInts(prefs, "appSlotWeights_", AlarmTable.appSlotWeights);
            getInts(prefs, "appSlotLimits_", AlarmTable.appSlotLimits);
        }
        getInts(prefs, "appSlotOffsets_", AlarmTable.appSlotOffsets);
        getBooleans(prefs, "gameRowEnabled_", AlarmTable.gameRowEnabled);
        AlarmTable.gamePausedFlag = prefs.getBoolean("AppInForeground", AlarmTable.gamePausedFlag);
        AlarmTable.timerSoundType = prefs.getInt("timerSoundType", AlarmTable.timerSoundType);
        AlarmTable.timerVolume = prefs.getInt("timerVolume", AlarmTable.timerVolume);
        AlarmTable.timerVolumeCrescendo = prefs.getInt("timerVolumeCrescendo", AlarmTable.timerVolumeCrescendo);
        AlarmTable.timerVibrate = prefs.getInt("timerVibrate", AlarmTable.timerVibrate);
        AlarmTable.timerRingtoneUri = prefs.getString("timerRingtoneUri", AlarmTable.timerRingtoneUri);
        AlarmTable.timerMusicUri = prefs.getString("timerMusicUri", AlarmTable.timerMusicUri);
        // The helper checks contains first, so an absent key keeps the field's value even when
        // that value is null.
        AlarmTable.timerPlayInSilentMode = getBoolean(prefs, "timerPlayInSilentMode", AlarmTable.timerPlayInSilentMode);
        AlarmTable.timerSettingsInitialized = getBoolean(prefs, "timerSettingsInitialized", AlarmTable.timerSettingsInitialized);
        AlarmTable.previousSoundType = prefs.getInt("previousSoundType", AlarmTable.previousSoundType);
        AlarmTable.wifiOnlyFlag = prefs.getBoolean("wifiOnlyFlag", AlarmTable.wifiOnlyFlag);
        AlarmTable.gameLoadedFlag = prefs.getBoolean("gameLoadedFlag", AlarmTable.gameLoadedFlag);
        AlarmTable.downloadQuota = prefs.getInt("downloadQuota", AlarmTable.downloadQuota);
        AlarmTable.lastSyncTime = prefs.getInt("lastSyncTime", AlarmTable.lastSyncTime);
        AlarmTable.sessionCounter = prefs.getInt("sessionCounter", AlarmTable.sessionCounter);
        AlarmTable.columnWidth = prefs.getInt("columnWidth", AlarmTable.columnWidth);
        AlarmTable.paddingSize = prefs.getInt("paddingSize", AlarmTable.paddingSize);
        AlarmTable.rowHeight = prefs.getInt("rowHeight", AlarmTable.rowHeight);
        AlarmTable.maxCacheSize = prefs.getInt("maxCacheSize", AlarmTable.maxCacheSize);
        AlarmTable.locationProviderIndex = prefs.getInt("locationProviderIndex", AlarmTable.locationProviderIndex);
        AlarmTable.fontSizeIndex = prefs.getInt("fontSizeIndex", AlarmTable.fontSizeIndex);
        AlarmTable.selectedThemeIndex = prefs.getInt("selectedThemeIndex", AlarmTable.selectedThemeIndex);
        AlarmTable.batteryLevelPercent = prefs.getInt("batteryLevelPercent", AlarmTable.batteryLevelPercent);
        AlarmTable.downloadBytesTotal = prefs.getInt("downloadBytesTotal", AlarmTable.downloadBytesTotal);
        AlarmTable.gamePlayerName = prefs.getString("gamePlayerName", AlarmTable.gamePlayerName);
        AlarmTable.sensorStatusText = prefs.getString("sensorStatusText", AlarmTable.sensorStatusText);
        AlarmTable.retryCount = prefs.getInt("retryCount", AlarmTable.retryCount);
        AlarmTable.appCacheHits = prefs.getInt("appCacheHits", AlarmTable.appCacheHits);
        AlarmTable.appCacheMisses = prefs.getInt("appCacheMisses", AlarmTable.appCacheMisses);
        AlarmTable.minRefreshInterval = prefs.getInt("minRefreshInterval", AlarmTable.minRefreshInterval);
        AlarmTable.soundEnabledFlag = prefs.getBoolean("soundEnabledFlag", AlarmTable.soundEnabledFlag);
        AlarmTable.userRegionCode = prefs.getString("userRegionCode", AlarmTable.userRegionCode);
        AlarmTable.onlineRadioName = prefs.getString("onlineRadioName", AlarmTable.onlineRadioName);
        AlarmTable.locationLatencyMillis = prefs.getInt("locationLatencyMillis", AlarmTable.locationLatencyMillis);
        getBooleans(prefs, "gameMoveEnabledFlags_", AlarmTable.gameMoveEnabledFlags);
        // After this, saveLoadedGroups writes the whole timer group from AlarmTable, including the
        // time-left tables that a load with withTimeLeft false did not refresh.
        timersLoaded = true;
    }

    /**
     * Saves only whether the main screen is in front ("AppInForeground"), which the timer service
     * reads to decide between opening the timer screen and posting a notification.
     */
    public static void saveForegroundState(Context context) {
        // Only this one key is written. The rest of MainTimerPrefs stays as stored, so this call
        // needs no earlier load and leaves timersLoaded as it is.
        SharedPreferences.Editor editor = context.getSharedPreferences(MAIN_TIMER_PREFS, 0).edit();
        editor.putBoolean("AppInForeground", AlarmTable.gamePausedFlag);
        editor.apply();
    }

    /**
     * The world clock cities, under the keys the world time and calendar widgets read
     * (TimeZoneCount, TimeZoneIndex_, TimeZoneCity_, TimeZoneRegion_), and the analog clock face
     * style that the clock face screen writes as "ClockFaceStyle".
     */
    public static void saveClockSettings(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(ALARM_PREFS, 0).edit();
        // TimeZoneCount is stored from menuCount, but the loop below writes every slot up to the
        // length of menuTitles, whether it is counted or not.
        editor.putInt("TimeZoneCount", AlarmTable.menuCount);
        // menuActionIds and menuDescriptions are indexed with the same i, so each must be at least
        // as long as menuTitles. Otherwise the loop throws ArrayIndexOutOfBoundsException before
        // apply, and nothing of this batch is stored.
        for (int i = 0; i < AlarmTable.menuTitles.length; i++) {
            editor.putInt("TimeZoneIndex_" + i, AlarmTable.menuActionIds[i]);
            // A null city or region removes its key, and loadClockSettings then keeps the
            // in-memory entry of that slot.
            putString(editor, "TimeZoneCity_" + i, AlarmTable.menuTitles[i]);
            putString(editor, "TimeZoneRegion_" + i, AlarmTable.menuDescriptions[i]);
        }
        editor.apply();
        // The clock face lives in TimerPrefs, so it goes through a second editor. The two files
        // are applied one after the other, not as one write.
        SharedPreferences.Editor settings = context.getSharedPreferences(SETTINGS_PREFS, 0).edit();
        settings.putInt("ClockFaceStyle", AlarmTable.clockFaceIndex);
        settings.apply();
    }

    public static void loadClockSettings(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(ALARM_PREFS, 0);
        AlarmTable.menuCount = prefs.getInt("TimeZoneCount", AlarmTable.menuCount);
        // Bounded by menuTitles.length like the save, so the stored TimeZoneCount does not limit
        // how many slots are read.
        for (int i = 0; i < AlarmTable.menuTitles.length; i++) {
            AlarmTable.menuActionIds[i] = prefs.getInt("TimeZoneIndex_" + i, AlarmTable.menuActionIds[i]);
            AlarmTable.menuTitles[i] = prefs.getString("TimeZoneCity_" + i, AlarmTable.menuTitles[i]);
            AlarmTable.menuDescriptions[i] = prefs.getString("TimeZoneRegion_" + i, AlarmTable.menuDescriptions[i]);
        }
        // Read from TimerPrefs, where saveClockSettings writes it, though the rest of this group
        // lives in AlarmPrefs.
        AlarmTable.clockFaceIndex = context.getSharedPreferences(SETTINGS_PREFS, 0)
                .getInt("ClockFaceStyle", AlarmTable.clockFaceIndex);
        clockLoaded = true;
    }

    /**
     * The stopwatch: running ("ChronStarted", as the stopwatch buttons write it) and paused
     * flags, start time, elapsed time, the shown digits and the laps.
     */
    public static void saveChronometerSettings(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(ALARM_PREFS, 0).edit();
        // ChronStarted is written with the plain putBoolean. ChronPaused goes through the helper,
        // which removes the key when pendingAlarmTime is null.
        editor.putBoolean("ChronStarted", AlarmTable.pendingAlarmSet);
        putBoolean(editor, "ChronPaused", AlarmTable.pendingAlarmTime);
        // The three time values are longs and are read back with getLong in
        // loadChronometerSettings.
        editor.putLong("appInstallTime", AlarmTable.appInstallTime);
        editor.putLong("downloadEndTime", AlarmTable.downloadEndTime);
        editor.putLong("downloadStartTime", AlarmTable.downloadStartTime);
        editor.putInt("contactRowIndex", AlarmTable.contactRowIndex);
        editor.putInt("gameMoveCount", AlarmTable.gameMoveCount);
        editor.putInt("locationUpdateCount", AlarmTable.locationUpdateCount);
        editor.putInt("snoozeCount", AlarmTable.snoozeCount);
        editor.putInt("fadeInDuration", AlarmTable.fadeInDuration);
        // Both string tables go through putStrings: entry i of each lands under its prefix plus i,
        // and a null entry removes its key.
        putStrings(editor, "appCacheKeys_", AlarmTable.appCacheKeys);
        putStrings(editor, "appCacheValues_", AlarmTable.appCacheValues);
        editor.putLong("appCacheExpiry", AlarmTable.appCacheExpiry);
        editor.putInt("bufferOffset", AlarmTable.bufferOffset);
        editor.putInt("failureCount", AlarmTable.failureCount);
        editor.putInt("historyLength", AlarmTable.historyLength);
        editor.putInt("uploadQuota", AlarmTable.uploadQuota);
        editor.apply();
    }

    public static void loadChronometerSettings(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(ALARM_PREFS, 0);
        AlarmTable.pendingAlarmSet = prefs.getBoolean("ChronStarted", AlarmTable.pendingAlarmSet);
        // The helper keeps the current value, null included, when ChronPaused was never stored or
        // was removed.
        AlarmTable.pendingAlarmTime = getBoolean(prefs, "ChronPaused", AlarmTable.pendingAlarmTime);
        AlarmTable.appInstallTime = prefs.getLong("appInstallTime", AlarmTable.appInstallTime);
        AlarmTable.downloadEndTime = prefs.getLong("downloadEndTime", AlarmTable.downloadEndTime);
        AlarmTable.downloadStartTime = prefs.getLong("downloadStartTime", AlarmTable.downloadStartTime);
        AlarmTable.contactRowIndex = prefs.getInt("contactRowIndex", AlarmTable.contactRowIndex);
        AlarmTable.gameMoveCount = prefs.getInt("gameMoveCount", AlarmTable.gameMoveCount);
        AlarmTable.locationUpdateCount = prefs.getInt("locationUpdateCount", AlarmTable.locationUpdateCount);
        AlarmTable.snoozeCount = prefs.getInt("snoozeCount", AlarmTable.snoozeCount);
        AlarmTable.fadeInDuration = prefs.getInt("fadeInDuration", AlarmTable.fadeInDuration);
        getStrings(prefs, "appCacheKeys_", AlarmTable.appCacheKeys);
        getStrings(prefs, "appCacheValues_", AlarmTable.appCacheValues);
        AlarmTable.appCacheExpiry = prefs.getLong("appCacheExpiry", AlarmTable.appCacheExpiry);
        AlarmTable.bufferOffset = prefs.getInt("bufferOffset", AlarmTable.bufferOffset);
        AlarmTable.failureCount = prefs.getInt("failureCount", AlarmTable.failureCount);
        AlarmTable.historyLength = prefs.getInt("historyLength", AlarmTable.historyLength);
        AlarmTable.uploadQuota = prefs.getInt("uploadQuota", AlarmTable.uploadQuota);
        chronometerLoaded = true;
    }

    /** The app theme, its accent and the chosen background. */
    public static void saveThemeSettings(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SETTINGS_PREFS, 0).edit();
        // These are single keys of TimerPrefs. The group shares that file with the clock face,
        // widget and general keys but writes none of them.
        editor.putInt("themeIndex", AlarmTable.themeIndex);
        editor.putInt("accentIndex", AlarmTable.accentIndex);
        editor.putInt("locationBearing", AlarmTable.locationBearing);
        editor.putString("primaryAccountName", AlarmTable.primaryAccountName);
        editor.putInt("trackRepeatCount", AlarmTable.trackRepeatCount);
        editor.apply();
    }

    public static void loadThemeSettings(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SETTINGS_PREFS, 0);
        AlarmTable.themeIndex = prefs.getInt("themeIndex", AlarmTable.themeIndex);
        AlarmTable.accentIndex = prefs.getInt("accentIndex", AlarmTable.accentIndex);
        AlarmTable.locationBearing = prefs.getInt("locationBearing", AlarmTable.locationBearing);
        AlarmTable.primaryAccountName = prefs.getString("primaryAccountName", AlarmTable.primaryAccountName);
        AlarmTable.trackRepeatCount = prefs.getInt("trackRepeatCount", AlarmTable.trackRepeatCount);
        themeLoaded = true;
    }

    /**
     * The widget colour, text colour and transparency chosen in the settings screen. Which alarm
     * or city each placed widget shows stays in the widget's own file ("appwidget_" plus its id),
     * written by its configure screen.
     */
    public static void saveWidgetSettings(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SETTINGS_PREFS, 0).edit();
        editor.putInt("batteryThreshold", AlarmTable.batteryThreshold);
        editor.putInt("retryDelayMillis", AlarmTable.retryDelayMillis);
        editor.putInt("queuedItemCount", AlarmTable.queuedItemCount);
        editor.apply();
    }

    public static void loadWidgetSettings(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SETTINGS_PREFS, 0);
        AlarmTable.batteryThreshold = prefs.getInt("batteryThreshold", AlarmTable.batteryThreshold);
        AlarmTable.retryDelayMillis = prefs.getInt("retryDelayMillis", AlarmTable.retryDelayMillis);
        AlarmTable.queuedItemCount = prefs.getInt("queuedItemCount", AlarmTable.queuedItemCount);
        widgetLoaded = true;
    }

    /**
     * The always-on bed clock: the "AlwaysOnPrefs" keys the main screen writes on a first run,
     * whether the bed clock is showing, and the night clock settings in "DreamPrefs" with the
     * clock alpha the bed clock's swipe writes as "ClockAlpha".
     */
    public static void saveAlwaysOnSettings(Context context) {
        // The always-on values go to AlwaysOnPrefs first; the same editor variable is reused below
        // for DreamPrefs once this batch has been applied.
        SharedPreferences.Editor editor = context.getSharedPreferences(ALWAYS_ON_PREFS, 0).edit();
        editor.putBoolean("AlwaysOnShowMissedCallIcon", AlarmTable.equalizerEnabled);
        editor.putBoolean("AlwaysOnShowUnreadMessageIcon", AlarmTable.bassBoostEnabled);
        editor.putBoolean("AlwaysOnShowBatteryLevel", AlarmTable.crossfadeEnabled);
        // AlwaysOnAlpha and, below, ClockAlpha are floats and must be read back with getFloat, as
        // loadAlwaysOnSettings does.
        editor.putFloat("AlwaysOnAlpha", AlarmTable.trackVolume);
        editor.putInt("AlwaysOnStyle", AlarmTable.repeatMode);
        editor.putInt("AlwaysOnColor", AlarmTable.trackRating);
        editor.putInt("AlwaysOnFont", AlarmTable.trackPlayCount);
        editor.putBoolean("AlwaysOnSelected", AlarmTable.shuffleEnabled);
        editor.putBoolean("ShowNotificationsAlwaysOn", AlarmTable.locationPassiveFlag);
        editor.putBoolean("UsesProximity", AlarmTable.notificationsEnabled);
        editor.putBoolean("BedClockLaunched", AlarmTable.notificationControls);
        editor.apply();
        // A new editor is opened for DreamPrefs. The AlwaysOnPrefs changes were already handed off
        // by the apply above, so the switch does not drop them.
        editor = context.getSharedPreferences(DREAM_PREFS, 0).edit();
        editor.putFloat("ClockAlpha", AlarmTable.fadeLevel);
        editor.putBoolean("contactBlockedFlag", AlarmTable.contactBlockedFlag);
        editor.putBoolean("contactFavoriteFlag", AlarmTable.contactFavoriteFlag);
        editor.putBoolean("contactSelectedFlag", AlarmTable.contactSelectedFlag);
        editor.putBoolean("contactVisibleFlag", AlarmTable.contactVisibleFlag);
        editor.putBoolean("gaplessEnabled", AlarmTable.gaplessEnabled);
        editor.putBoolean("locationMockFlag", AlarmTable.locationMockFlag);
        // Each flag goes under locationNetworkFlags_ plus its index, over the full length of the
        // array.
        putBooleans(editor, "locationNetworkFlags_", AlarmTable.locationNetworkFlags);
        editor.putInt("streamTypeIndex", AlarmTable.streamTypeIndex);
        editor.putInt("audioFocusState", AlarmTable.audioFocusState);
        editor.putInt("contactFilterIndex", AlarmTable.contactFilterIndex);
        editor.putInt("contactSortIndex", AlarmTable.contactSortIndex);
        editor.putInt("gameRoundIndex", AlarmTable.gameRoundIndex);
        editor.putInt("gameSeedValue", AlarmTable.gameSeedValue);
        editor.putBoolean("locationBackgroundFlag", AlarmTable.locationBackgroundFlag);
        editor.putBoolean("locationGpsFlag", AlarmTable.locationGpsFlag);
        editor.putBoolean("locationSharingFlag", AlarmTable.locationSharingFlag);
        editor.putBoolean("gameOverFlag", AlarmTable.gameOverFlag);
        editor.putBoolean("messageLockedFlag", AlarmTable.messageLockedFlag);
        editor.apply();
    }

    public static void loadAlwaysOnSettings(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(ALWAYS_ON_PREFS, 0);
        AlarmTable.equalizerEnabled = prefs.getBoolean("AlwaysOnShowMissedCallIcon", AlarmTable.equalizerEnabled);
        AlarmTable.bassBoostEnabled = prefs.getBoolean("AlwaysOnShowUnreadMessageIcon", AlarmTable.bassBoostEnabled);
        AlarmTable.crossfadeEnabled = prefs.getBoolean("AlwaysOnShowBatteryLevel", AlarmTable.crossfadeEnabled);
        AlarmTable.trackVolume = prefs.getFloat("AlwaysOnAlpha", AlarmTable.trackVolume);
        AlarmTable.repeatMode = prefs.getInt("AlwaysOnStyle", AlarmTable.repeatMode);
        AlarmTable.trackRating = prefs.getInt("AlwaysOnColor", AlarmTable.trackRating);
        AlarmTable.trackPlayCount = prefs.getInt("AlwaysOnFont", AlarmTable.trackPlayCount);
        AlarmTable.shuffleEnabled = prefs.getBoolean("AlwaysOnSelected", AlarmTable.shuffleEnabled);
        AlarmTable.locationPassiveFlag = prefs.getBoolean("ShowNotificationsAlwaysOn", AlarmTable.locationPassiveFlag);
        AlarmTable.notificationsEnabled = prefs.getBoolean("UsesProximity", AlarmTable.notificationsEnabled);
        AlarmTable.notificationControls = prefs.getBoolean("BedClockLaunched", AlarmTable.notificationControls);
        // prefs now points at DreamPrefs for the second half of the group; the flag below is
        // raised only once both files have been read.
        prefs = context.getSharedPreferences(DREAM_PREFS, 0);
        AlarmTable.fadeLevel = prefs.getFloat("ClockAlpha", AlarmTable.fadeLevel);
        AlarmTable.contactBlockedFlag = prefs.getBoolean("contactBlockedFlag", AlarmTable.contactBlockedFlag);
        AlarmTable.contactFavoriteFlag = prefs.getBoolean("contactFavoriteFlag", AlarmTable.contactFavoriteFlag);
        AlarmTable.contactSelectedFlag = prefs.getBoolean("contactSelectedFlag", AlarmTable.contactSelectedFlag);
        AlarmTable.contactVisibleFlag = prefs.getBoolean("contactVisibleFlag", AlarmTable.contactVisibleFlag);
        AlarmTable.gaplessEnabled = prefs.getBoolean("gaplessEnabled", AlarmTable.gaplessEnabled);
        AlarmTable.locationMockFlag = prefs.getBoolean("locationMockFlag", AlarmTable.locationMockFlag);
        getBooleans(prefs, "locationNetworkFlags_", AlarmTable.locationNetworkFlags);
        AlarmTable.streamTypeIndex = prefs.getInt("streamTypeIndex", AlarmTable.streamTypeIndex);
        AlarmTable.audioFocusState = prefs.getInt("audioFocusState", AlarmTable.audioFocusState);
        AlarmTable.contactFilterIndex = prefs.getInt("contactFilterIndex", AlarmTable.contactFilterIndex);
        AlarmTable.contactSortIndex = prefs.getInt("contactSortIndex", AlarmTable.contactSortIndex);
        AlarmTable.gameRoundIndex = prefs.getInt("gameRoundIndex", AlarmTable.gameRoundIndex);
        AlarmTable.gameSeedValue = prefs.getInt("gameSeedValue", AlarmTable.gameSeedValue);
        AlarmTable.locationBackgroundFlag = prefs.getBoolean("locationBackgroundFlag", AlarmTable.locationBackgroundFlag);
        AlarmTable.locationGpsFlag = prefs.getBoolean("locationGpsFlag", AlarmTable.locationGpsFlag);
        AlarmTable.locationSharingFlag = prefs.getBoolean("locationSharingFlag", AlarmTable.locationSharingFlag);
        AlarmTable.gameOverFlag = prefs.getBoolean("gameOverFlag", AlarmTable.gameOverFlag);
        AlarmTable.messageLockedFlag = prefs.getBoolean("messageLockedFlag", AlarmTable.messageLockedFlag);
        alwaysOnLoaded = true;
    }

    /** Records whether the bed clock was opened from the main screen, as "BedClockLaunched". */
    public static void setBedClockLaunched(Context context, boolean launched) {
        // The field is set together with the stored key, so a later saveAlwaysOnSettings in this
        // process writes the same value back rather than an older one. The rest of the group is
        // left untouched, and alwaysOnLoaded is not changed.
        AlarmTable.notificationControls = launched;
        SharedPreferences.Editor editor = context.getSharedPreferences(ALWAYS_ON_PREFS, 0).edit();
        editor.putBoolean("BedClockLaunched", launched);
        editor.apply();
    }

    /**
     * "UsageAndBuyPrefs": the usage and dialog counters under the keys the main screen reads at
     * start, and the purchase flags (premium levels, themes, night themes, clock faces). The flags
     * are only ever set by the purchase screens after the store reports a purchase.
     */
    public static void savePurchaseSettings(Context context) {
        // Within this class this group is saved by saveSettings and by saveLoadedGroups once
        // loadPurchaseSettings has run. restoreBackup neither writes nor reloads it, as
        // UsageAndBuyPrefs is not in BACKUP_FILES.
        SharedPreferences.Editor editor = context.getSharedPreferences(USAGE_AND_BUY_PREFS, 0).edit();
        editor.putInt("UsageRuns", AlarmTable.scrollPosition);
        editor.putInt("UsageDialogShown", AlarmTable.gridColumnCount);
        editor.putBoolean("AvoidRateScreen", AlarmTable.resumeOnPlugFlag);
        editor.putBoolean("AvoidShareScreen", AlarmTable.resumeOnBootFlag);
        editor.putInt("BuyRuns", AlarmTable.alarmMinuteIndex);
        editor.putInt("ShareRuns", AlarmTable.locationMinTime);
        editor.putInt("BuyDialogScreenShown", AlarmTable.alarmHourIndex);
        editor.putInt("ShareDialogShown", AlarmTable.locationMinDistance);
        editor.putBoolean("AvoidBuyScreen", AlarmTable.normalizeEnabled);
        editor.putBoolean("EvaluateScreenShown", AlarmTable.contactDirtyFlag);
        editor.putBoolean("CongratulationShown", AlarmTable.contactSyncFlag);
        editor.putBoolean("messageAttachmentFlag", AlarmTable.messageAttachmentFlag);
        editor.putBoolean("messageSignedFlag", AlarmTable.messageSignedFlag);
        editor.putBoolean("messageDeliveryFlag", AlarmTable.messageDeliveryFlag);
        // Each theme flag is stored under purchasedThemes_ plus its index in the array, written
        // over its full length.
        putBooleans(editor, "purchasedThemes_", AlarmTable.purchasedThemes);
        editor.putBoolean("allThemesPurchased", AlarmTable.allThemesPurchased);
        putBooleans(editor, "messageSlotVisible_", AlarmTable.messageSlotVisible);
        editor.putBoolean("messagePreviewFlag", AlarmTable.messagePreviewFlag);
        putBooleans(editor, "gameCellVisible_", AlarmTable.gameCellVisible);
        editor.putBoolean("messageReplyFlag", AlarmTable.messageReplyFlag);
        editor.apply();
    }

    public static void loadPurchaseSettings(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(USAGE_AND_BUY_PREFS, 0);
        AlarmTable.scrollPosition = prefs.getInt("UsageRuns", AlarmTable.scrollPosition);
        AlarmTable.gridColumnCount = prefs.getInt("UsageDialogShown", AlarmTable.gridColumnCount);
        AlarmTable.resumeOnPlugFlag = prefs.getBoolean("AvoidRateScreen", AlarmTable.resumeOnPlugFlag);
        AlarmTable.resumeOnBootFlag = prefs.getBoolean("AvoidShareScreen", AlarmTable.resumeOnBootFlag);
        AlarmTable.alarmMinuteIndex = prefs.getInt("BuyRuns", AlarmTable.alarmMinuteIndex);
        AlarmTable.locationMinTime = prefs.getInt("ShareRuns", AlarmTable.locationMinTime);
        AlarmTable.alarmHourIndex = prefs.getInt("BuyDialogScreenShown", AlarmTable.alarmHourIndex);
        AlarmTable.locationMinDistance = prefs.getInt("ShareDialogShown", AlarmTable.locationMinDistance);
        AlarmTable.normalizeEnabled = prefs.getBoolean("AvoidBuyScreen", AlarmTable.normalizeEnabled);
        AlarmTable.contactDirtyFlag = prefs.getBoolean("EvaluateScreenShown", AlarmTable.contactDirtyFlag);
        AlarmTable.contactSyncFlag = prefs.getBoolean("CongratulationShown", AlarmTable.contactSyncFlag);
        AlarmTable.messageAttachmentFlag = prefs.getBoolean("messageAttachmentFlag", AlarmTable.messageAttachmentFlag);
        AlarmTable.messageSignedFlag = prefs.getBoolean("messageSignedFlag", AlarmTable.messageSignedFlag);
        AlarmTable.messageDeliveryFlag = prefs.getBoolean("messageDeliveryFlag", AlarmTable.messageDeliveryFlag);
        getBooleans(prefs, "purchasedThemes_", AlarmTable.purchasedThemes);
        AlarmTable.allThemesPurchased = prefs.getBoolean("allThemesPurchased", AlarmTable.allThemesPurchased);
        getBooleans(prefs, "messageSlotVisible_", AlarmTable.messageSlotVisible);
        AlarmTable.messagePreviewFlag = prefs.getBoolean("messagePreviewFlag", AlarmTable.messagePreviewFlag);
        getBooleans(prefs, "gameCellVisible_", AlarmTable.gameCellVisible);
        AlarmTable.messageReplyFlag = prefs.getBoolean("messageReplyFlag", AlarmTable.messageReplyFlag);
        // Once this flag is raised, saveLoadedGroups writes this group on every widget refresh and
        // on every backup, even though the backup file itself leaves it out.
        purchasesLoaded = true;
    }

    /**
     * The general settings of the settings screen and the first-run state: hour format, snooze,
     * sorting, chime, backup switches and state, the online radio list and the tab order.
     */
    public static void saveGeneralSettings(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SETTINGS_PREFS, 0).edit();
        // gameBestScore, defaultAlarmsAddedFlag, defaultMessageTone and nightNoticeShown go
        // through the helper, so a null value removes its key instead of being stored.
        putBoolean(editor, "gameBestScore", AlarmTable.gameBestScore);
        putBoolean(editor, "defaultAlarmsAddedFlag", AlarmTable.defaultAlarmsAddedFlag);
        editor.putBoolean("messageEncryptedFlag", AlarmTable.messageEncryptedFlag);
        editor.putBoolean("appFirstRunFlag", AlarmTable.appFirstRunFlag);
        editor.putBoolean("batteryPluggedFlag", AlarmTable.batteryPluggedFlag);
        editor.putBoolean("gameStartedFlag", AlarmTable.gameStartedFlag);
        editor.putInt("initStep", AlarmTable.initStep);
        putBoolean(editor, "defaultMessageTone", AlarmTable.defaultMessageTone);
        putBoolean(editor, "nightNoticeShown", AlarmTable.nightNoticeShown);
        editor.putBoolean("keepScreenOn", AlarmTable.keepScreenOn);
        editor.putBoolean("messageStarredFlag", AlarmTable.messageStarredFlag);
        editor.putBoolean("sensorShakeFlag", AlarmTable.sensorShakeFlag);
        editor.putInt("lastIndex", AlarmTable.lastIndex);
        editor.putInt("contactIndex", AlarmTable.contactIndex);
        editor.putInt("activeSlotIndex", AlarmTable.activeSlotIndex);
        editor.putInt("lastSelectedItem", AlarmTable.lastSelectedItem);
        editor.putInt("downloadRetryCount", AlarmTable.downloadRetryCount);
        editor.putBoolean("soundMuted", AlarmTable.soundMuted);
        editor.putBoolean("vibrationMuted", AlarmTable.vibrationMuted);
        editor.putBoolean("appCacheEnabled", AlarmTable.appCacheEnabled);
        editor.putBoolean("gameTopScore", AlarmTable.gameTopScore);
        editor.putBoolean("sensorFilterFlag", AlarmTable.sensorFilterFlag);
        editor.putBoolean("gameSoundFlag", AlarmTable.gameSoundFlag);
        editor.putBoolean("dirtyFlag", AlarmTable.dirtyFlag);
        editor.putBoolean("headsetHookEnabled", AlarmTable.headsetHookEnabled);
        editor.putBoolean("gameWonFlag", AlarmTable.gameWonFlag);
        editor.putBoolean("strobeEnabled", AlarmTable.strobeEnabled);
        // The backup switches and state are plain keys of TimerPrefs. saveBackup therefore copies
        // them into the backup file, and restoreBackup brings them back with the rest of that
        // file.
        editor.putBoolean("backupEnabled", AlarmTable.backupEnabled);
        editor.putBoolean("backupWarningShown", AlarmTable.backupWarningShown);
        editor.putBoolean("backupAvailable", AlarmTable.backupAvailable);
        editor.putString("backupDate", AlarmTable.backupDate);
        editor.putBoolean("downloadCompleteFlag", AlarmTable.downloadCompleteFlag);
        editor.putInt("gameLevel", AlarmTable.gameLevel);
        editor.putString("gameServerId", AlarmTable.gameServerId);
        editor.putString("gameWinnerName", AlarmTable.gameWinnerName);
        editor.putInt("sensorCode", AlarmTable.sensorCode);
        // sensorNames_ and sensorUnits_ are string tables written through putStrings, and
        // appLaunchCounts_ is an int table; each entry gets its own key by index.
        putStrings(editor, "sensorNames_", AlarmTable.sensorNames);
        putStrings(editor, "sensorUnits_", AlarmTable.sensorUnits);
        putInts(editor, "appLaunchCounts_", AlarmTable.appLaunchCounts);
        editor.putString("appLastScreen", AlarmTable.appLastScreen);
        editor.apply();
    }

    public static void loadGeneralSettings(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SETTINGS_PREFS, 0);
        // The helper reads these only when the key exists, so a value removed because it was null
        // stays as it is in memory.
        AlarmTable.gameBestScore = getBoolean(prefs, "gameBestScore", AlarmTable.gameBestScore);
        AlarmTable.defaultAlarmsAddedFlag = getBoolean(prefs, "defaultAlarmsAddedFlag", AlarmTable.defaultAlarmsAddedFlag);
        AlarmTable.messageEncryptedFlag = prefs.getBoolean("messageEncryptedFlag", AlarmTable.messageEncryptedFlag);
        AlarmTable.appFirstRunFlag = prefs.getBoolean("appFirstRunFlag", AlarmTable.appFirstRunFlag);
        AlarmTable.batteryPluggedFlag = prefs.getBoolean("batteryPluggedFlag", AlarmTable.batteryPluggedFlag);
        AlarmTable.gameStartedFlag = prefs.getBoolean("gameStartedFlag", AlarmTable.gameStartedFlag);
        AlarmTable.initStep = prefs.getInt("initStep", AlarmTable.initStep);
        AlarmTable.defaultMessageTone = getBoolean(prefs, "defaultMessageTone", AlarmTable.defaultMessageTone);
        AlarmTable.nightNoticeShown = getBoolean(prefs, "nightNoticeShown", AlarmTable.nightNoticeShown);
        AlarmTable.keepScreenOn = prefs.getBoolean("keepScreenOn", AlarmTable.keepScreenOn);
        AlarmTable.messageStarredFlag = prefs.getBoolean("messageStarredFlag", AlarmTable.messageStarredFlag);
        AlarmTable.sensorShakeFlag = prefs.getBoolean("sensorShakeFlag", AlarmTable.sensorShakeFlag);
        AlarmTable.lastIndex = prefs.getInt("lastIndex", AlarmTable.lastIndex);
        AlarmTable.contactIndex = prefs.getInt("contactIndex", AlarmTable.contactIndex);
        AlarmTable.activeSlotIndex = prefs.getInt("activeSlotIndex", AlarmTable.activeSlotIndex);
        AlarmTable.lastSelectedItem = prefs.getInt("lastSelectedItem", AlarmTable.lastSelectedItem);
        AlarmTable.downloadRetryCount = prefs.getInt("downloadRetryCount", AlarmTable.downloadRetryCount);
        AlarmTable.soundMuted = prefs.getBoolean("soundMuted", AlarmTable.soundMuted);
        AlarmTable.vibrationMuted = prefs.getBoolean("vibrationMuted", AlarmTable.vibrationMuted);
        AlarmTable.appCacheEnabled = prefs.getBoolean("appCacheEnabled", AlarmTable.appCacheEnabled);
        AlarmTable.gameTopScore = prefs.getBoolean("gameTopScore", AlarmTable.gameTopScore);
        AlarmTable.sensorFilterFlag = prefs.getBoolean("sensorFilterFlag", AlarmTable.sensorFilterFlag);
        AlarmTable.gameSoundFlag = prefs.getBoolean("gameSoundFlag", AlarmTable.gameSoundFlag);
        AlarmTable.dirtyFlag = prefs.getBoolean("dirtyFlag", AlarmTable.dirtyFlag);
        AlarmTable.headsetHookEnabled = prefs.getBoolean("headsetHookEnabled", AlarmTable.headsetHookEnabled);
        AlarmTable.gameWonFlag = prefs.getBoolean("gameWonFlag", AlarmTable.gameWonFlag);
        AlarmTable.strobeEnabled = prefs.getBoolean("strobeEnabled", AlarmTable.strobeEnabled);
        AlarmTable.backupEnabled = prefs.getBoolean("backupEnabled", AlarmTable.backupEnabled);
        AlarmTable.backupWarningShown = prefs.getBoolean("backupWarningShown", AlarmTable.backupWarningShown);
        AlarmTable.backupAvailable = prefs.getBoolean("backupAvailable", AlarmTable.backupAvailable);
        AlarmTable.backupDate = prefs.getString("backupDate", AlarmTable.backupDate);
        AlarmTable.downloadCompleteFlag = prefs.getBoolean("downloadCompleteFlag", AlarmTable.downloadCompleteFlag);
        AlarmTable.gameLevel = prefs.getInt("gameLevel", AlarmTable.gameLevel);
        AlarmTable.gameServerId = prefs.getString("gameServerId", AlarmTable.gameServerId);
        AlarmTable.gameWinnerName = prefs.getString("gameWinnerName", AlarmTable.gameWinnerName);
        AlarmTable.sensorCode = prefs.getInt("sensorCode", AlarmTable.sensorCode);
        getStrings(prefs, "sensorNames_", AlarmTable.sensorNames);
        getStrings(prefs, "sensorUnits_", AlarmTable.sensorUnits);
        getInts(prefs, "appLaunchCounts_", AlarmTable.appLaunchCounts);
        AlarmTable.appLastScreen = prefs.getString("appLastScreen", AlarmTable.appLastScreen);
        generalLoaded = true;
    }

    /** Stores whether the last scheduling pass left no alarm set, as "NoAlarmsScheduled". */
    public static void setNoAlarmsScheduled(Context context, boolean noAlarms) {
        // Written on its own, outside any group: saveAlarmSettings never writes this key and
        // loadAlarmSettings never reads it, so saving the alarms leaves it untouched. It still
        // goes into a backup, because saveBackup copies every key of AlarmPrefs.
        SharedPreferences.Editor editor = context.getSharedPreferences(ALARM_PREFS, 0).edit();
        editor.putBoolean("NoAlarmsScheduled", noAlarms);
        editor.apply();
    }

    /**
     * Saves the groups loaded in this process, then sends ACTION_APPWIDGET_UPDATE with the placed
     * ids to every widget provider. The providers load the state from the preferences when they
     * update, so it is written first.
     */
    public static void refreshWidgets(Context context) {
        // Saving comes before the broadcasts. The in-memory copy of each file, which apply updates
        // at once, therefore already holds the new values when a provider handles its update.
        saveLoadedGroups(context);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // One broadcast per provider, in WIDGET_PROVIDERS order. Each is an explicit intent to
        // that class, so only that provider receives it.
        for (Class<?> provider : WIDGET_PROVIDERS) {
            // With no widget of this provider placed, the id array is empty and the broadcast is
            // still sent.
            int[] ids = manager.getAppWidgetIds(new ComponentName(context, provider));
            Intent intent = new Intent(context, provider);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            context.sendBroadcast(intent);
        }
    }

    /**
     * The end of the main screen's start: the groups it loaded, with the first-run values set on
     * top, are saved and the widgets redrawn.
     */
    public static void runStartupChecks(Context context, Activity activity) {
        // Delegates to refreshWidgets, which saves only the groups loaded so far in this process
        // and then sends the update to every widget provider.
        refreshWidgets(context);
    }

    /**
     * Each group is saved only if its load ran in this process, in the order saveSettings uses.
     * Example: a process that ran only loadTimerSettings and loadClockSettings writes
     * MainTimerPrefs, the TimeZone keys of AlarmPrefs and ClockFaceStyle, and leaves the alarm
     * slots, the stopwatch and the other TimerPrefs keys as stored.
     */
    private static void saveLoadedGroups(Context context) {
        if (alarmsLoaded) saveAlarmSettings(context);
        if (timersLoaded) saveTimerSettings(context);
        if (clockLoaded) saveClockSettings(context);
        if (chronometerLoaded) saveChronometerSettings(context);
        if (themeLoaded) saveThemeSettings(context);
        if (widgetLoaded) saveWidgetSettings(context);
        if (alwaysOnLoaded) saveAlwaysOnSettings(context);
        if (purchasesLoaded) savePurchaseSettings(context);
        if (generalLoaded) saveGeneralSettings(context);
    }

    /**
     * Writes the backup file: the groups loaded in this process are saved first, then every key
     * of the backed-up files goes on its own line as file, key, type and value, separated by tabs.
     * Returns false when the file can't be written.
     */
    public static boolean saveBackup(Context context) {
        // Saving first puts the in-memory values into the preference files that getAll reads
        // below. apply updates that copy at once, so the loop sees them without waiting for the
        // disk write.
        saveLoadedGroups(context);
        File file = backupFile(context);
        // FileOutputStream truncates an existing backup. The writer is closed on every path out of
        // the try, and an IOException raised while closing is caught below like any other, giving
        // false.
        try (BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(
                new FileOutputStream(file), StandardCharsets.UTF_8))) {
            // restoreBackup rejects the whole file unless this first line equals BACKUP_CODE
            // exactly.
            writer.write(BACKUP_CODE);
            writer.newLine();
            for (String name : BACKUP_FILES) {
                // getAll returns every key of the file. That includes keys that other code writes
                // directly and that no group here saves, such as NoAlarmsScheduled once
                // setNoAlarmsScheduled has run.
                for (Map.Entry<String, ?> entry : context.getSharedPreferences(name, 0).getAll().entrySet()) {
                    Object value = entry.getValue();
                    String type;
                    // The type letters b, i, l, f and s must match the cases of the switch in
                    // restoreBackup, which writes each value back with the matching put.
                    if (value instanceof Boolean) {
                        type = "b";
                    } else if (value instanceof Integer) {
                        type = "i";
                    } else if (value instanceof Long) {
                        type = "l";
                    } else if (value instanceof Float) {
                        type = "f";
                    } else if (value instanceof String) {
                        type = "s";
                    } else {
                        // String sets are not used by these files.
                        continue;
                    }
                    // Example: AlarmCount holding 3 in AlarmPrefs becomes AlarmPrefs, AlarmCount,
                    // i and 3, joined by tabs. Key and value are escaped so a tab or line break
                    // inside them cannot split the line. The file name is not escaped, as the
                    // names in BACKUP_FILES hold none of these characters. Floats are written with
                    // String.valueOf, so 0.5 becomes 0.5 and is read back with Float.parseFloat.
                    writer.write(name + "\t" + escape(entry.getKey()) + "\t" + type + "\t" + escape(String.valueOf(value)));
                    writer.newLine();
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Puts the backed-up files back from the backup file, replacing what they hold, and loads
     * their groups. Lines for any other file are skipped. Returns false when there is no readable
     * backup.
     */
    public static boolean restoreBackup(Context context) {
        File file = backupFile(context);
        if (!file.exists()) {
            return false;
        }
        // One editor per backed-up file, keyed by file name; a line is applied only if its first
        // field names one of them.
        java.util.HashMap<String, SharedPreferences.Editor> editors = new java.util.HashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                new FileInputStream(file), StandardCharsets.UTF_8))) {
            // readLine gives null on an empty file, and null never equals the code, so an empty or
            // foreign file is rejected. The check runs before any editor exists, so a rejected
            // file leaves every preference file as it was.
            if (!BACKUP_CODE.equals(reader.readLine())) {
                return false;
            }
            for (String name : BACKUP_FILES) {
                // clear on each editor means that at commit every existing key of the file is
                // removed before the lines below are put, whatever order the calls were made in. A
                // file with no line in the backup ends up empty.
                editors.put(name, context.getSharedPreferences(name, 0).edit().clear());
            }
            String line;
            while ((line = reader.readLine()) != null) {
                // The limit of -1 keeps trailing empty fields. A line for an empty string, with
                // nothing after the last tab, still splits into four parts, and its value is the
                // empty text.
                String[] parts = line.split("\t", -1);
                // Lines with another field count, and lines for files outside BACKUP_FILES such as
                // UsageAndBuyPrefs, are skipped without failing the restore.
                if (parts.length != 4 || !editors.containsKey(parts[0])) {
                    continue;
                }
                SharedPreferences.Editor editor = editors.get(parts[0]);
                // unescape turns backslash-t, backslash-n and backslash-r back into a tab and line
                // breaks, undoing escape from saveBackup.
                String key = unescape(parts[1]);
                String value = unescape(parts[3]);
                try {
                    switch (parts[2]) {
                        case "b":
                            // parseBoolean gives true only for true, in any letter case, and false
                            // for anything else, so it never throws.
                            editor.putBoolean(key, Boolean.parseBoolean(value));
                            break;
                        case "i":
                            // A number that doesn't parse throws NumberFormatException, which is
                            // caught below: that line is skipped and the restore goes on with the
                            // next. Example: type i with value 3x leaves that key out, so after
                            // the clear it stays absent.
                            editor.putInt(key, Integer.parseInt(value));
                            break;
                        case "l":
                            editor.putLong(key, Long.parseLong(value));
                            break;
                        case "f":
                            editor.putFloat(key, Float.parseFloat(value));
                            break;
                        case "s":
                            // Strings are taken as they are after unescaping, the empty text
                            // included.
                            editor.putString(key, value);
                            break;
                        default:
                            // An unknown type letter is ignored, so that key stays absent after
                            // the clear.
                            break;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            // A read error returns before any commit. The cleared editors are dropped, and every
            // preference file keeps what it held.
            e.printStackTrace();
            return false;
        }
        // commit writes synchronously, so each file holds the restored values before the loads
        // below read them. Each file is committed on its own, not as one step.
        for (SharedPreferences.Editor editor : editors.values()) {
            editor.commit();
        }
        // The loads copy the restored values into AlarmTable and raise the loaded flags. A key
        // that was cleared and had no line leaves its field as it was in memory, since each read
        // falls back to the current value; of these, only the alarm descriptions are reset, to the
        // empty text. loadPurchaseSettings is not called, so purchasesLoaded stays as it was.
        loadAlarmSettings(context);
        // The one-argument form also reads the time left, so the timers take the restored values.
        loadTimerSettings(context);
        loadClockSettings(context);
        loadChronometerSettings(context);
        loadThemeSettings(context);
        loadWidgetSettings(context);
        loadAlwaysOnSettings(context);
        loadGeneralSettings(context);
        return true;
    }

    private static File backupFile(Context context) {
        // getExternalFilesDir gives null when shared storage is not available, and then the
        // internal files folder is used. The folder is chosen anew on each call, by saveBackup and
        // restoreBackup alike.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return new File(dir, BACKUP_FILE_NAME);
    }

    /** Backslash, tab and line breaks are escaped so that each entry stays on one line. */
    private static String escape(String text) {
        // The backslash is doubled first, because doing it later would also double the backslashes
        // added for tabs and breaks. Example: a tab becomes a backslash and t. If backslashes were
        // escaped after that, it would become two backslashes and t, which unescape reads as a
        // backslash followed by a plain t.
        return text.replace("\\", "\\\\").replace("\t", "\\t").replace("\n", "\\n").replace("\r", "\\r");
    }

    private static String unescape(String text) {
        // The result is never longer than the input, since each escape pair shrinks to one
        // character, so the input length is enough capacity.
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A backslash takes the next character: t, n and r give a tab and line breaks, and any
            // other character is kept as it is, so two backslashes give one. A backslash at the
            // very end has no next character and is kept.
            if (c == '\\' && i + 1 < text.length()) {
                char next = text.charAt(++i);
                sb.append(next == 't' ? '\t' : next == 'n' ? '\n' : next == 'r' ? '\r' : next);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Whether an alarm may be launched full screen straight from the background. From Android 10
     * (API 29) that start is blocked, and the alarm comes as a notification with a full-screen
     * intent instead.
     */
    public static boolean isFullScreenAllowed(Context context) {
        // Example: on API 28 this gives true, and on API 29 and later it gives false.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }

    /**
     * Whether the alarm in a slot may be dismissed from its notification: only when it has no
     * math challenge (task 0), the case in which the alarm screen also stops at once.
     */
    public static boolean isDismissable(int alarmIndex) {
        // alarmIndex must be within AlarmTable.colors, or this throws
        // ArrayIndexOutOfBoundsException; only a stored 0 gives true.
        return AlarmTable.colors[alarmIndex] == 0;
    }

    /**
     * Checks a store purchase's signed data against its signature. The app ships no public key to
     * check against, so no purchase can be verified and none is taken as valid.
     */
    public static boolean verifyPurchase(String signedData, String signature) throws IOException {
        return false;
    }

    /** Throws NullPointerException naming the parameter when a non-null parameter is null. */
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            // Example: a null value with name context gives the message Parameter specified as
            // non-null is null: context.
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** Throws NullPointerException when the value of an expression that can't be null is null. */
    public static void requireNotNullWithMessage(Object value, String expression) {
        if (value == null) {
            // Example: the expression view.getContext() gives the message view.getContext() must
            // not be null.
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** The text as a header value: null gives an empty text. */
    public static String create(String value) {
        // A non-null value is returned as it is.
        return value == null ? "" : value;
    }

    /**
     * For null the key is removed rather than stored, so the matching read falls back to the value
     * in memory.
     */
    private static void putString(SharedPreferences.Editor editor, String key, String value) {
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
    }

    /**
     * The same rule for boxed Booleans: null removes the key, and any other value is stored as a
     * plain boolean.
     */
    private static void putBoolean(SharedPreferences.Editor editor, String key, Boolean value) {
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putBoolean(key, value);
        }
    }

    private static Boolean getBoolean(SharedPreferences prefs, String key, Boolean current) {
        // contains is checked first, so an absent key returns current, which may be null. The
        // false passed to prefs.getBoolean is never the result, since the key exists by then. A
        // key stored under another type throws ClassCastException here, as with every get of
        // SharedPreferences.
        return prefs.contains(key) ? Boolean.valueOf(prefs.getBoolean(key, false)) : current;
    }

    private static void putInts(SharedPreferences.Editor editor, String prefix, int[] values) {
        // One key per element, made of the prefix plus the index. Example: prefix hours_ with an
        // array of 3 writes hours_0, hours_1 and hours_2. Keys beyond the array's length, left
        // from a longer array saved before, are neither written nor removed.
        for (int i = 0; i < values.length; i++) {
            editor.putInt(prefix + i, values[i]);
        }
    }

    private static void getInts(SharedPreferences prefs, String prefix, int[] values) {
        // Each element falls back to its own current value, so slots with missing keys stay
        // unchanged and only those with stored keys are replaced.
        for (int i = 0; i < values.length; i++) {
            values[i] = prefs.getInt(prefix + i, values[i]);
        }
    }

    private static void putLongs(SharedPreferences.Editor editor, String prefix, long[] values) {
        for (int i = 0; i < values.length; i++) {
            editor.putLong(prefix + i, values[i]);
        }
    }

    private static void getLongs(SharedPreferences prefs, String prefix, long[] values) {
        for (int i = 0; i < values.length; i++) {
            values[i] = prefs.getLong(prefix + i, values[i]);
        }
    }

    private static void putBooleans(SharedPreferences.Editor editor, String prefix, boolean[] values) {
        // Java picks between this overload and the Boolean[] one by the array's declared type in
        // AlarmTable; only the boxed one can remove keys.
        for (int i = 0; i < values.length; i++) {
            editor.putBoolean(prefix + i, values[i]);
        }
    }

    private static void getBooleans(SharedPreferences prefs, String prefix, boolean[] values) {
        for (int i = 0; i < values.length; i++) {
            values[i] = prefs.getBoolean(prefix + i, values[i]);
        }
    }

    private static void putBooleans(SharedPreferences.Editor editor, String prefix, Boolean[] values) {
        for (int i = 0; i < values.length; i++) {
            // Goes through putBoolean, so a null element removes its key.
            putBoolean(editor, prefix + i, values[i]);
        }
    }

    private static void getBooleans(SharedPreferences prefs, String prefix, Boolean[] values) {
        for (int i = 0; i < values.length; i++) {
            // Goes through getBoolean, so an element whose key is absent keeps its value, null
            // included.
            values[i] = getBoolean(prefs, prefix + i, values[i]);
        }
    }

    private static void putStrings(SharedPreferences.Editor editor, String prefix, String[] values) {
        for (int i = 0; i < values.length; i++) {
            putString(editor, prefix + i, values[i]);
        }
    }

    private static void getStrings(SharedPreferences prefs, String prefix, String[] values) {
        for (int i = 0; i < values.length; i++) {
            // getString returns the element's current value when the key is absent, so a slot
            // whose key was removed for null keeps what the array holds.
            values[i] = prefs.getString(prefix + i, values[i]);
        }
    }
}
