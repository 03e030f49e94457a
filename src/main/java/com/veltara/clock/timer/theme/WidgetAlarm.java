/*
 * Draws a home-screen widget for one alarm from the static arrays in AlarmTable and turns taps on
 * its icon into an on/off toggle. updateWidget reloads settings, picks one of four alarm layouts
 * or a no-alarms layout, and fills in the time, sound icon, weekday row and day label. It then
 * colours the text by theme and lets applyThemeColors tint the background before pushing the
 * views. The static alarmIndex is set by updateWidget and read by applyThemeColors, so they must
 * run in that order. A tapped icon sends WIDGET_BUTTON to onReceive, which flips and saves the
 * alarm, reschedules it and redraws every instance through onUpdate.
 */
package com.veltara.clock.timer.theme;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.media.e_2;
import android.view.View;
import android.widget.RemoteViews;

import com.google.android.exoplayer2.audio.m_2;

import widget.WidgetUpdater;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.clock.ui.AlarmTable;
import app.clock.ui.ColorRes;
import app.clock.ui.DrawableIds;
import app.clock.ui.LayoutIds;
import app.clock.ui.StringResourceIds;
import app.clock.ui.TextFormatter;
import app.clock.ui.ViewIds;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.content.res.Resources;
import x2.AlarmScheduler;

/**
 * The platform drives this provider through onUpdate, onDeleted, onEnabled, onDisabled and
 * onReceive. Both onUpdate and the WIDGET_BUTTON path of onReceive end in updateWidget.
 * updateWidget is public and static, so any code holding a context, a widget manager and a widget
 * id can redraw one instance without going through a broadcast. The class keeps no per-instance
 * state; the only field is the static alarmIndex, which all instances share.
 */
public class WidgetAlarm extends AppWidgetProvider {
    /**
     * Index into the AlarmTable arrays for the widget being built right now. It is static and
     * shared by every instance: updateWidget overwrites it for each widget id, and
     * applyThemeColors reads it to pick the alpha of listIcon. After onUpdate loops over several
     * ids it therefore holds the index of the last id drawn, not of any particular widget. A
     * negative lookup result is stored as 0 before any array is read.
     */
    public static int alarmIndex;

    // Builds the views of an alarm widget and pushes them to the widget manager.
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager,
                                    int appWidgetId) {
        // Reads which alarm this widget instance was set up to show. Every later array access in
        // this method uses this value as its index, so the clamp just below and the count test
        // further down are the only guards on all of those reads.
        alarmIndex = WidgetAlarmConfigureActivity.getWidgetAlarmId(context, appWidgetId);
        // A negative result falls back to the first alarm, so -1 becomes 0. Only the lower end is
        // clamped here. The upper end is handled by the count test below, which skips drawing
        // instead of clamping.
        if (alarmIndex < 0) {
            alarmIndex = 0;
        }

        // The three loaders are called before the first read of AlarmTable, and unconditionally,
        // so settings are reloaded on every widget update. When onUpdate loops over several ids
        // they run once per id. Moving any AlarmTable read above these calls would make that read
        // happen before the reload.
        WidgetUpdater.loadSettings(context);
        WidgetUpdater.loadThemeSettings(context);
        WidgetUpdater.loadWidgetSettings(context);

        // The alarm views are built only when at least one alarm exists and the index lies inside
        // the table. With count 3, indexes 0 to 2 are drawn. Index 5 matches neither this block
        // nor the count == 0 block below, so updateAppWidget is not called and the widget keeps
        // whatever it last showed.
        if (AlarmTable.count != 0 && alarmIndex < AlarmTable.count) {
        RemoteViews views;
        // Layout choice: retryDelayMillis values 1, 2 and 6 select the black-based layouts and any
        // other value selects the plain ones. Within each pair, activeSlotIndex 2 picks the
        // stylish variant, which gives four layouts in all. The same retryDelayMillis value later
        // chooses the text colour case, so the two decisions must change together. For example,
        // retryDelayMillis 6 with activeSlotIndex 0 gives widget_alarm_black and later the brown
        // text colours.
        if (AlarmTable.retryDelayMillis == 1 || AlarmTable.retryDelayMillis == 6 || AlarmTable.retryDelayMillis == 2) {
            if (AlarmTable.activeSlotIndex == 2) {
                views = new RemoteViews(context.getPackageName(), LayoutIds.widget_alarm_black_stylish);
            } else {
                views = new RemoteViews(context.getPackageName(), LayoutIds.widget_alarm_black);
            }
        } else {
            if (AlarmTable.activeSlotIndex == 2) {
                views = new RemoteViews(context.getPackageName(), LayoutIds.widget_alarm_stylish);
            } else {
                views = new RemoteViews(context.getPackageName(), LayoutIds.widget_alarm);
            }
        }
        // Declared before the branches because both time formats assign amPm, hour and minute.
        // resourceId only carries a drawable id inside the sound-type switch. enabled holds the
        // flag that chooses AM or PM in the 12-hour branch.
        String amPm;
        int hour, minute, resourceId;
        boolean enabled;
        // A false defaultMessageTone runs the 24-hour branch and a true one runs the 12-hour
        // branch, as the comments inside them say. Both branches write listText and textAMPM.
        // Whichever runs therefore fully replaces the time text that the layout or an earlier
        // update left.
        if (!AlarmTable.defaultMessageTone) {
            // 24 h format
            StringBuilder builder = new StringBuilder();
            // The builder goes to e_2.x with the sizes value and a colon before the two-digit
            // slotIndexes text is appended. The slotIndexes part is always the last piece of
            // listText, and formatTwoDigits keeps it at a fixed width.
            e_2.x(AlarmTable.sizes[alarmIndex], builder, ":");
            views.setTextViewText(ViewIds.listText,
                    builder.append(AlarmTable.formatTwoDigits(AlarmTable.slotIndexes[alarmIndex])).toString());
            // The AM/PM view gets empty text here rather than a visibility change, so its
            // visibility stays whatever the layout gives it.
            amPm = "";
            views.setTextViewText(ViewIds.textAMPM, amPm);
        } else {
            // 12 h format
            enabled = AlarmTable.enabledFlags[alarmIndex];
            if (!enabled) {
                minute = AlarmTable.sizes[alarmIndex];
                // AM mapping: 0 becomes 12 and every other value is shown unchanged. So 0 gives 12
                // AM and 9 gives 9 AM.
                if (minute == 0) {
                    hour = 12;
                } else {
                    hour = minute;
                }
                amPm = "AM";
            } else {
                minute = AlarmTable.sizes[alarmIndex];
                // PM mapping: 12 stays 12 and every other value has 12 subtracted. So 15 gives 3
                // PM, 23 gives 11 PM and 12 gives 12 PM.
                if (minute != 12) {
                    hour = minute - 12;
                } else {
                    hour = minute;
                }
                amPm = "PM";
            }
            // minutes are padded to two digits
            StringBuilder builder = new StringBuilder();
            // m_2.t receives the 12-hour number and a colon before the two-digit slotIndexes text
            // is appended. Apart from the value passed in, this mirrors the 24-hour branch. The AM
            // or PM marker goes to its own view rather than into listText.
            m_2.t(hour, builder, ":");
            views.setTextViewText(ViewIds.listText,
                    builder.append(AlarmTable.formatTwoDigits(AlarmTable.slotIndexes[alarmIndex])).toString());
            views.setTextViewText(ViewIds.textAMPM, amPm);
        }
        // The stylish layouts show feature icons per alarm instead of the weekday row. Both values
        // are tested with > 0, so zero or a negative value hides its icon with GONE, which also
        // frees its space. iconAlarmType is hidden whatever the alarm holds.
        if (AlarmTable.activeSlotIndex == 2) {
            if (AlarmTable.vibrationLevels[alarmIndex] > 0) {
                views.setViewVisibility(ViewIds.iconVibration, View.VISIBLE);
            } else {
                views.setViewVisibility(ViewIds.iconVibration, View.GONE);
            }
            if (AlarmTable.colors[alarmIndex] > 0) {
                views.setViewVisibility(ViewIds.iconMathToStop, View.VISIBLE);
            } else {
                views.setViewVisibility(ViewIds.iconMathToStop, View.GONE);
            }
            views.setViewVisibility(ViewIds.iconAlarmType, View.GONE);
        }
        // slotPositions selects the sound-type drawable for values 0 through 6. Any other value
        // leaves iconSoundType with the image the layout defines. This switch runs for every alarm
        // layout, stylish or not, so each of the four layouts has to contain iconSoundType.
        switch (AlarmTable.slotPositions[alarmIndex]) {
            case 0:
                resourceId = DrawableIds.ic_silent;
                views.setImageViewResource(ViewIds.iconSoundType, resourceId);
                break;
            case 1:
                resourceId = DrawableIds.ic_bellringtone;
                views.setImageViewResource(ViewIds.iconSoundType, resourceId);
                break;
            case 2:
                resourceId = DrawableIds.ic_music_cd;
                views.setImageViewResource(ViewIds.iconSoundType, resourceId);
                break;
            case 3:
                resourceId = DrawableIds.ic_radio_black_24dp;
                views.setImageViewResource(ViewIds.iconSoundType, resourceId);
                break;
            case 4:
                resourceId = DrawableIds.ic_megaphone;
                views.setImageViewResource(ViewIds.iconSoundType, resourceId);
                break;
            case 5:
                resourceId = DrawableIds.music;
                views.setImageViewResource(ViewIds.iconSoundType, resourceId);
                break;
            case 6:
                resourceId = DrawableIds.ic_spotify_revised;
                views.setImageViewResource(ViewIds.iconSoundType, resourceId);
        }
        // Only the non-stylish layouts get the weekday row filled here. With gameStartedFlag false
        // the slots run from getShortWeekday(2) to 7 and end with 1. With it true they run from 1
        // to 7, so the first slot shows the day numbered 1. The slot view ids keep their names in
        // both orders; only their contents shift by one.
        if (AlarmTable.activeSlotIndex != 2) {
            if (!AlarmTable.gameStartedFlag) {
                views.setTextViewText(ViewIds.textDayMon, AlarmTable.getShortWeekday(2));
                views.setTextViewText(ViewIds.textDayTue, AlarmTable.getShortWeekday(3));
                views.setTextViewText(ViewIds.textDayWed, AlarmTable.getShortWeekday(4));
                views.setTextViewText(ViewIds.textDayThu, AlarmTable.getShortWeekday(5));
                views.setTextViewText(ViewIds.textDayFri, AlarmTable.getShortWeekday(6));
                views.setTextViewText(ViewIds.textDaySat, AlarmTable.getShortWeekday(7));
                views.setTextViewText(ViewIds.textDaySun, AlarmTable.getShortWeekday(1));
            } else {
                views.setTextViewText(ViewIds.textDayMon, AlarmTable.getShortWeekday(1));
                views.setTextViewText(ViewIds.textDayTue, AlarmTable.getShortWeekday(2));
                views.setTextViewText(ViewIds.textDayWed, AlarmTable.getShortWeekday(3));
                views.setTextViewText(ViewIds.textDayThu, AlarmTable.getShortWeekday(4));
                views.setTextViewText(ViewIds.textDayFri, AlarmTable.getShortWeekday(5));
                views.setTextViewText(ViewIds.textDaySat, AlarmTable.getShortWeekday(6));
                views.setTextViewText(ViewIds.textDaySun, AlarmTable.getShortWeekday(7));
            }
        }
        views.setTextViewText(ViewIds.textViewAlarmName, AlarmTable.descriptions[alarmIndex]);

        //breaking down next alarm date to make it human-readable
        final Calendar nextAlarmDate = Calendar.getInstance();

        // Calendar.getInstance starts from the current moment, and only year, month and day are
        // replaced, so the time of day stays at now. That does not matter because the pattern
        // prints only the weekday, month and day. Calendar months are zero-based, so colIndexes 2
        // with rowOffsets 5 gives the fifth of March in the recurrenceCodes year. Calendar is
        // lenient by default and resolves the fields only at getTime, so month 3 with day 31 rolls
        // over to the first of May.
        nextAlarmDate.set(Calendar.YEAR, AlarmTable.recurrenceCodes[alarmIndex]);
        nextAlarmDate.set(Calendar.MONTH, AlarmTable.colIndexes[alarmIndex]);
        nextAlarmDate.set(Calendar.DAY_OF_MONTH, AlarmTable.rowOffsets[alarmIndex]);
        // The string is built for every alarm but shown only when offsets is 13. The pattern uses
        // the default locale, so in English it reads like Tue, Mar 5, and other locales change the
        // weekday and month abbreviations and their order of words.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, MMM d", Locale.getDefault());
        String stringDateTime = dateFormat.format(nextAlarmDate.getTime());

        // offsets picks the text of the day label. Values 0 and 1 are today and tomorrow, 2 to 11
        // are fixed repeat patterns, 12 builds the text from the seven day flags, and 13 shows the
        // formatted date. Any other value leaves the label as the layout has it, although the
        // snooze and skip checks below can still replace it.
        switch (AlarmTable.offsets[alarmIndex]) {
            case 0:
                views.setTextViewText(ViewIds.textViewTodayTomorrow, context.getResources().getString(StringResourceIds.strToday));
                break;
            case 1:
                views.setTextViewText(ViewIds.textViewTodayTomorrow, context.getResources().getString(StringResourceIds.strTomorrow));
                break;
            case 2:
                views.setTextViewText(ViewIds.textViewTodayTomorrow, context.getResources().getString(StringResourceIds.strWeekdays));
                break;
            case 3:
                views.setTextViewText(ViewIds.textViewTodayTomorrow, context.getResources().getString(StringResourceIds.strEveryday));
                break;
            case 4:
                views.setTextViewText(ViewIds.textViewTodayTomorrow, context.getResources().getString(StringResourceIds.strWeekends));
                break;
            case 5:
                views.setTextViewText(ViewIds.textViewTodayTomorrow, context.getResources().getString(StringResourceIds.strMondays));
                break;
            case 6:
                views.setTextViewText(ViewIds.textViewTodayTomorrow, context.getResources().getString(StringResourceIds.strTuesdays));
                break;
            case 7:
                views.setTextViewText(ViewIds.textViewTodayTomorrow, context.getResources().getString(StringResourceIds.strWednesdays));
                break;
            case 8:
                views.setTextViewText(ViewIds.textViewTodayTomorrow, context.getResources().getString(StringResourceIds.strThursdays));
                break;
            case 9:
                views.setTextViewText(ViewIds.textViewTodayTomorrow, context.getResources().getString(StringResourceIds.strFridays));
                break;
            case 10:
                views.setTextViewText(ViewIds.textViewTodayTomorrow, context.getResources().getString(StringResourceIds.strSaturdays));
                break;
            case 11:
                views.setTextViewText(ViewIds.textViewTodayTomorrow, context.getResources().getString(StringResourceIds.strSundays));
                break;
            case 12:
                // describeRepeatDays gets the seven flags in the same order the weekday labels use
                // when gameStartedFlag is false: repeatDay1, flagsDone, repeatDay3 to repeatDay6,
                // then flagsSet. That matches getShortWeekday indexes 2 to 7 followed by 1.
                // Reordering these arguments would pair a flag with the wrong day.
                views.setTextViewText(ViewIds.textViewTodayTomorrow, AlarmTable.describeRepeatDays(AlarmTable.repeatDay1[alarmIndex], AlarmTable.flagsDone[alarmIndex], AlarmTable.repeatDay3[alarmIndex], AlarmTable.repeatDay4[alarmIndex], AlarmTable.repeatDay5[alarmIndex], AlarmTable.repeatDay6[alarmIndex], AlarmTable.flagsSet[alarmIndex]));
                break;
            case 13:
                views.setTextViewText(ViewIds.textViewTodayTomorrow, stringDateTime);
                break;
        }
        // Text colour theme. Values 0 to 6 each have a case, and every path inside each case ends
        // in a break, so no case runs into the next one. Any other value sets no colour here, and
        // the layout's own colours remain. Each case splits on slotFlags, the value onReceive
        // flips: false leads to a dimmed set of colours, and true skips that block and reaches the
        // full set after it.
        switch (AlarmTable.retryDelayMillis) {
            case 0:
                // Case 0 sets the title colour once for both states, which is why neither branch
                // below touches widgetTitle. The other cases have no shared title line and colour
                // it inside each branch instead.
                views.setTextColor(ViewIds.widgetTitle, context.getResources().getColor(ColorRes.widgetTextColorWhite));
                // slotFlags false: time, name, day label and AM/PM go grey400, while listIcon is
                // tinted fullWhite. For a stylish layout the four feature icons also go grey400
                // and the case ends there. Otherwise control moves on to relabel and colour the
                // weekday row.
                if (!AlarmTable.slotFlags[alarmIndex]) {
                    views.setTextColor(ViewIds.listText, context.getResources().getColor(ColorRes.grey400));
                    views.setTextColor(ViewIds.textViewAlarmName, context.getResources().getColor(ColorRes.grey400));
                    views.setTextColor(ViewIds.textViewTodayTomorrow, context.getResources().getColor(ColorRes.grey400));
                    views.setTextColor(ViewIds.textAMPM, context.getResources().getColor(ColorRes.grey400));
                    views.setInt(ViewIds.listIcon, "setColorFilter", context.getResources().getColor(ColorRes.fullWhite));
                    if (AlarmTable.activeSlotIndex == 2) {
                        views.setInt(ViewIds.iconAlarmType, "setColorFilter", context.getResources().getColor(ColorRes.grey400));
                        views.setInt(ViewIds.iconSoundType, "setColorFilter", context.getResources().getColor(ColorRes.grey400));
                        views.setInt(ViewIds.iconVibration, "setColorFilter", context.getResources().getColor(ColorRes.grey400));
                        views.setInt(ViewIds.iconMathToStop, "setColorFilter", context.getResources().getColor(ColorRes.grey400));
                        break;
                    } else {
                        // The labels are written again with the same two orders used after the
                        // sound icon. The colour checks that follow use the matching order, so
                        // each flag colours the slot that shows its own day.
                        if (!AlarmTable.gameStartedFlag) {
                            views.setTextViewText(ViewIds.textDayMon, AlarmTable.getShortWeekday(2));
                            views.setTextViewText(ViewIds.textDayTue, AlarmTable.getShortWeekday(3));
                            views.setTextViewText(ViewIds.textDayWed, AlarmTable.getShortWeekday(4));
                            views.setTextViewText(ViewIds.textDayThu, AlarmTable.getShortWeekday(5));
                            views.setTextViewText(ViewIds.textDayFri, AlarmTable.getShortWeekday(6));
                            views.setTextViewText(ViewIds.textDaySat, AlarmTable.getShortWeekday(7));
                            views.setTextViewText(ViewIds.textDaySun, AlarmTable.getShortWeekday(1));
                        } else {
                            views.setTextViewText(ViewIds.textDayMon, AlarmTable.getShortWeekday(1));
                            views.setTextViewText(ViewIds.textDayTue, AlarmTable.getShortWeekday(2));
                            views.setTextViewText(ViewIds.textDayWed, AlarmTable.getShortWeekday(3));
                            views.setTextViewText(ViewIds.textDayThu, AlarmTable.getShortWeekday(4));
                            views.setTextViewText(ViewIds.textDayFri, AlarmTable.getShortWeekday(5));
                            views.setTextViewText(ViewIds.textDaySat, AlarmTable.getShortWeekday(6));
                            views.setTextViewText(ViewIds.textDaySun, AlarmTable.getShortWeekday(7));
                        }
                        // Dimmed day colours in case 0: a set flag gives colorPrimary and a clear
                        // one gives grey400. In this order repeatDay1 colours textDayMon, which
                        // shows label 2, and flagsSet colours textDaySun, which shows label 1. For
                        // example, repeatDay1 and repeatDay5 true give colorPrimary to textDayMon
                        // and textDayFri and grey400 to the other five.
                        if (!AlarmTable.gameStartedFlag) {
                            if (AlarmTable.repeatDay1[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.colorPrimary));
                            } else {
                                views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.grey400));
                            }
                            if (AlarmTable.flagsDone[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.colorPrimary));
                            } else {
                                views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.grey400));
                            }
                            if (AlarmTable.repeatDay3[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.colorPrimary));
                            } else {
                                views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.grey400));
                            }
                            if (AlarmTable.repeatDay4[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.colorPrimary));
                            } else {
                                views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.grey400));
                            }
                            if (AlarmTable.repeatDay5[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.colorPrimary));
                            } else {
                                views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.grey400));
                            }
                            if (AlarmTable.repeatDay6[alarmIndex]) {
                                views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.colorPrimary));
                            } else {
                                views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.grey400));
                            }
                            if (AlarmTable.flagsSet[alarmIndex]) {
                                views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.colorPrimary));
                            } else {
                                views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.grey400));
                            }
                        } else {
                            // With gameStartedFlag true the flags move one slot to the right along
                            // with the labels. flagsSet colours textDayMon, which now shows label
                            // 1, and repeatDay6 colours textDaySun, which shows label 7. For
                            // example, only flagsSet true makes the first slot colorPrimary and
                            // the remaining six grey400. The single break after both orders leaves
                            // the switch.
                            if (AlarmTable.flagsSet[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.colorPrimary));
                            } else {
                                views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.grey400));
                            }
                            if (AlarmTable.repeatDay1[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.colorPrimary));
                            } else {
                                views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.grey400));
                            }
                            if (AlarmTable.flagsDone[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.colorPrimary));
                            } else {
                                views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.grey400));
                            }
                            if (AlarmTable.repeatDay3[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.colorPrimary));
                            } else {
                                views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.grey400));
                            }
                            if (AlarmTable.repeatDay4[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.colorPrimary));
                            } else {
                                views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.grey400));
                            }
                            if (AlarmTable.repeatDay5[alarmIndex]) {
                                views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.colorPrimary));
                            } else {
                                views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.grey400));
                            }
                            if (AlarmTable.repeatDay6[alarmIndex]) {
                                views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.colorPrimary));
                            } else {
                                views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.grey400));
                            }
                        }
                        break;
                    }
                }
                // Full state in case 0, reached only when slotFlags is true because the dimmed
                // branch always breaks: text is plain white, listIcon is tinted a400, and stylish
                // feature icons get fullWhite. The title keeps the widgetTextColorWhite set at the
                // top of the case.
                views.setTextColor(ViewIds.listText, Color.WHITE);
                views.setTextColor(ViewIds.textViewAlarmName, Color.WHITE);
                views.setTextColor(ViewIds.textViewTodayTomorrow, Color.WHITE);
                views.setTextColor(ViewIds.textAMPM, Color.WHITE);
                views.setInt(ViewIds.listIcon, "setColorFilter", context.getResources().getColor(ColorRes.a400));
                if (AlarmTable.activeSlotIndex == 2) {
                    views.setInt(ViewIds.iconAlarmType, "setColorFilter", context.getResources().getColor(ColorRes.fullWhite));
                    views.setInt(ViewIds.iconSoundType, "setColorFilter", context.getResources().getColor(ColorRes.fullWhite));
                    views.setInt(ViewIds.iconVibration, "setColorFilter", context.getResources().getColor(ColorRes.fullWhite));
                    views.setInt(ViewIds.iconMathToStop, "setColorFilter", context.getResources().getColor(ColorRes.fullWhite));
                    break;
                } else {
                    // Non-stylish day colours here use platform constants rather than resources: a
                    // set flag gives Color.GREEN and a clear one Color.WHITE. These branches do
                    // not write the labels again, so they rely on the weekday text set after the
                    // sound icon, which always runs for non-stylish layouts.
                    if (!AlarmTable.gameStartedFlag) {
                        if (AlarmTable.repeatDay1[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayMon, Color.GREEN);
                        } else {
                            views.setTextColor(ViewIds.textDayMon, Color.WHITE);
                        }

                        if (AlarmTable.flagsDone[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayTue, Color.GREEN);
                        } else {
                            views.setTextColor(ViewIds.textDayTue, Color.WHITE);
                        }

                        if (AlarmTable.repeatDay3[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayWed, Color.GREEN);
                        } else {
                            views.setTextColor(ViewIds.textDayWed, Color.WHITE);
                        }

                        if (AlarmTable.repeatDay4[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayThu, Color.GREEN);
                        } else {
                            views.setTextColor(ViewIds.textDayThu, Color.WHITE);
                        }

                        if (AlarmTable.repeatDay5[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayFri, Color.GREEN);
                        } else {
                            views.setTextColor(ViewIds.textDayFri, Color.WHITE);
                        }

                        if (AlarmTable.repeatDay6[alarmIndex]) {
                            views.setTextColor(ViewIds.textDaySat, Color.GREEN);
                        } else {
                            views.setTextColor(ViewIds.textDaySat, Color.WHITE);
                        }

                        if (AlarmTable.flagsSet[alarmIndex]) {
                            views.setTextColor(ViewIds.textDaySun, Color.GREEN);
                            break;
                        } else {
                            views.setTextColor(ViewIds.textDaySun, Color.WHITE);
                            break;
                        }
                    } else {
                        // Week-start order for the full state: flagsSet first, then repeatDay1
                        // through repeatDay6. Both of the last checks end in break, so control
                        // leaves the switch whichever colour the textDaySun slot gets. For
                        // example, flagsSet and repeatDay1 true make the first two slots green and
                        // the rest white.
                        if (AlarmTable.flagsSet[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayMon, Color.GREEN);
                        } else {
                            views.setTextColor(ViewIds.textDayMon, Color.WHITE);
                        }

                        if (AlarmTable.repeatDay1[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayTue, Color.GREEN);
                        } else {
                            views.setTextColor(ViewIds.textDayTue, Color.WHITE);
                        }

                        if (AlarmTable.flagsDone[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayWed, Color.GREEN);
                        } else {
                            views.setTextColor(ViewIds.textDayWed, Color.WHITE);
                        }

                        if (AlarmTable.repeatDay3[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayThu, Color.GREEN);
                        } else {
                            views.setTextColor(ViewIds.textDayThu, Color.WHITE);
                        }

                        if (AlarmTable.repeatDay4[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayFri, Color.GREEN);
                        } else {
                            views.setTextColor(ViewIds.textDayFri, Color.WHITE);
                        }

                        if (AlarmTable.repeatDay5[alarmIndex]) {
                            views.setTextColor(ViewIds.textDaySat, Color.GREEN);
                        } else {
                            views.setTextColor(ViewIds.textDaySat, Color.WHITE);
                        }

                        if (AlarmTable.repeatDay6[alarmIndex]) {
                            views.setTextColor(ViewIds.textDaySun, Color.GREEN);
                            break;
                        } else {
                            views.setTextColor(ViewIds.textDaySun, Color.WHITE);
                            break;
                        }
                    }
                }
            // Case 1 uses the black resource family. Unlike case 0, both branches colour
            // widgetTitle themselves, because no shared title line comes before the split. Value 1
            // is also one of the values that choose the black-based layouts, so this black text
            // sits on those layouts.
            case 1:
                // Dimmed state: every text view takes widgetTextColorBlack_Mat, listIcon is tinted
                // with the plain widgetTextColorBlack, and for stylish layouts the four feature
                // icons take normalGri before the case breaks.
                if (!AlarmTable.slotFlags[alarmIndex]) {
                    views.setTextColor(ViewIds.widgetTitle, context.getResources().getColor(ColorRes.widgetTextColorBlack_Mat));
                    views.setTextColor(ViewIds.listText, context.getResources().getColor(ColorRes.widgetTextColorBlack_Mat));
                    views.setTextColor(ViewIds.textViewAlarmName, context.getResources().getColor(ColorRes.widgetTextColorBlack_Mat));
                    views.setTextColor(ViewIds.textViewTodayTomorrow, context.getResources().getColor(ColorRes.widgetTextColorBlack_Mat));
                    views.setTextColor(ViewIds.textAMPM, context.getResources().getColor(ColorRes.widgetTextColorBlack_Mat));
                    views.setInt(ViewIds.listIcon, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorBlack));
                    if (AlarmTable.activeSlotIndex == 2) {
                        views.setInt(ViewIds.iconAlarmType, "setColorFilter", context.getResources().getColor(ColorRes.normalGri));
                        views.setInt(ViewIds.iconSoundType, "setColorFilter", context.getResources().getColor(ColorRes.normalGri));
                        views.setInt(ViewIds.iconVibration, "setColorFilter", context.getResources().getColor(ColorRes.normalGri));
                        views.setInt(ViewIds.iconMathToStop, "setColorFilter", context.getResources().getColor(ColorRes.normalGri));
                        break;
                    } else {
                        // Here labels and colours are set together for each order. A set day shows
                        // widgetTextColorBlack_Mat and a clear day shows the _trans variant. For
                        // example, only flagsDone and repeatDay4 true give _Mat to textDayTue and
                        // textDayThu and _trans to the other five. The break after this order ends
                        // the case.
                        if (!AlarmTable.gameStartedFlag) {
                            views.setTextViewText(ViewIds.textDayMon, AlarmTable.getShortWeekday(2));
                            views.setTextViewText(ViewIds.textDayTue, AlarmTable.getShortWeekday(3));
                            views.setTextViewText(ViewIds.textDayWed, AlarmTable.getShortWeekday(4));
                            views.setTextViewText(ViewIds.textDayThu, AlarmTable.getShortWeekday(5));
                            views.setTextViewText(ViewIds.textDayFri, AlarmTable.getShortWeekday(6));
                            views.setTextViewText(ViewIds.textDaySat, AlarmTable.getShortWeekday(7));
                            views.setTextViewText(ViewIds.textDaySun, AlarmTable.getShortWeekday(1));
                            if (AlarmTable.repeatDay1[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorBlack_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorBlack_trans));
                            }
                            if (AlarmTable.flagsDone[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorBlack_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorBlack_trans));
                            }
                            if (AlarmTable.repeatDay3[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorBlack_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorBlack_trans));
                            }
                            if (AlarmTable.repeatDay4[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorBlack_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorBlack_trans));
                            }
                            if (AlarmTable.repeatDay5[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorBlack_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorBlack_trans));
                            }
                            if (AlarmTable.repeatDay6[alarmIndex]) {
                                views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorBlack_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorBlack_trans));
                            }
                            if (AlarmTable.flagsSet[alarmIndex]) {
                                views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorBlack_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorBlack_trans));
                            }
                            break;
                        } else {
                            // Week-start order in the dimmed black state: labels go 1 to 7 and the
                            // flags shift with them, flagsSet to textDayMon and repeatDay6 to
                            // textDaySun. Both final branches break, so nothing from the full
                            // state below runs afterwards.
                            views.setTextViewText(ViewIds.textDayMon, AlarmTable.getShortWeekday(1));
                            views.setTextViewText(ViewIds.textDayTue, AlarmTable.getShortWeekday(2));
                            views.setTextViewText(ViewIds.textDayWed, AlarmTable.getShortWeekday(3));
                            views.setTextViewText(ViewIds.textDayThu, AlarmTable.getShortWeekday(4));
                            views.setTextViewText(ViewIds.textDayFri, AlarmTable.getShortWeekday(5));
                            views.setTextViewText(ViewIds.textDaySat, AlarmTable.getShortWeekday(6));
                            views.setTextViewText(ViewIds.textDaySun, AlarmTable.getShortWeekday(7));
                            if (AlarmTable.flagsSet[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorBlack_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorBlack_trans));
                            }

                            if (AlarmTable.repeatDay1[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorBlack_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorBlack_trans));
                            }

                            if (AlarmTable.flagsDone[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorBlack_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorBlack_trans));
                            }

                            if (AlarmTable.repeatDay3[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorBlack_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorBlack_trans));
                            }

                            if (AlarmTable.repeatDay4[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorBlack_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorBlack_trans));
                            }

                            if (AlarmTable.repeatDay5[alarmIndex]) {
                                views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorBlack_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorBlack_trans));
                            }

                            if (AlarmTable.repeatDay6[alarmIndex]) {
                                views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorBlack_Mat));
                                break;
                            } else {
                                views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorBlack_trans));
                                break;
                            }
                        }
                    }
                }
                // Full state for the black family: title and text take widgetTextColorBlack,
                // listIcon takes a400, and stylish icons take koyuGri. The day colours shift by
                // one step: a set day gets widgetTextColorBlack and a clear day gets
                // widgetTextColorBlack_Mat. So _Mat marks a set day when dimmed but a clear day
                // when full.
                views.setTextColor(ViewIds.widgetTitle, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                views.setTextColor(ViewIds.listText, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                views.setTextColor(ViewIds.textViewAlarmName, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                views.setTextColor(ViewIds.textViewTodayTomorrow, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                views.setTextColor(ViewIds.textAMPM, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                views.setInt(ViewIds.listIcon, "setColorFilter", context.getResources().getColor(ColorRes.a400));
                if (AlarmTable.activeSlotIndex == 2) {
                    views.setInt(ViewIds.iconAlarmType, "setColorFilter", context.getResources().getColor(ColorRes.koyuGri));
                    views.setInt(ViewIds.iconSoundType, "setColorFilter", context.getResources().getColor(ColorRes.koyuGri));
                    views.setInt(ViewIds.iconVibration, "setColorFilter", context.getResources().getColor(ColorRes.koyuGri));
                    views.setInt(ViewIds.iconMathToStop, "setColorFilter", context.getResources().getColor(ColorRes.koyuGri));
                    break;
                } else {
                    // Full, Monday-first: repeatDay1 true with flagsSet false makes textDayMon
                    // widgetTextColorBlack and textDaySun widgetTextColorBlack_Mat. The labels are
                    // not written here; the row filled after the sound icon already holds this
                    // order.
                    if (!AlarmTable.gameStartedFlag) {
                        if (AlarmTable.repeatDay1[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                        } else {
                            views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorBlack_Mat));
                        }

                        if (AlarmTable.flagsDone[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                        } else {
                            views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorBlack_Mat));
                        }

                        if (AlarmTable.repeatDay3[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                        } else {
                            views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorBlack_Mat));
                        }

                        if (AlarmTable.repeatDay4[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                        } else {
                            views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorBlack_Mat));
                        }

                        if (AlarmTable.repeatDay5[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                        } else {
                            views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorBlack_Mat));
                        }

                        if (AlarmTable.repeatDay6[alarmIndex]) {
                            views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                        } else {
                            views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorBlack_Mat));
                        }

                        if (AlarmTable.flagsSet[alarmIndex]) {
                            views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                            break;
                        } else {
                            views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorBlack_Mat));
                            break;
                        }
                    } else {
                        // Full, week-start order: flagsSet starts the row in textDayMon, matching
                        // label 1 placed there earlier. For example, repeatDay6 alone true makes
                        // only textDaySun widgetTextColorBlack and the other six _Mat.
                        if (AlarmTable.flagsSet[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                        } else {
                            views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorBlack_Mat));
                        }

                        if (AlarmTable.repeatDay1[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                        } else {
                            views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorBlack_Mat));
                        }

                        if (AlarmTable.flagsDone[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                        } else {
                            views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorBlack_Mat));
                        }

                        if (AlarmTable.repeatDay3[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                        } else {
                            views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorBlack_Mat));
                        }

                        if (AlarmTable.repeatDay4[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                        } else {
                            views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorBlack_Mat));
                        }

                        if (AlarmTable.repeatDay5[alarmIndex]) {
                            views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                        } else {
                            views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorBlack_Mat));
                        }

                        if (AlarmTable.repeatDay6[alarmIndex]) {
                            views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                            break;
                        } else {
                            views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorBlack_Mat));
                            break;
                        }
                    }
                }
            // Case 2, the red family, follows case 1: each branch colours widgetTitle, and the
            // dimmed state tints listIcon with the plain widgetTextColorRed while the text takes
            // widgetTextColorRed_Mat. Unlike case 1, the dimmed stylish icons take
            // widgetTextColorRed_Mat instead of a separate grey. Value 2 also selects the
            // black-based layouts, so red text is drawn on those.
            case 2:
                if (!AlarmTable.slotFlags[alarmIndex]) {
                    views.setTextColor(ViewIds.widgetTitle, context.getResources().getColor(ColorRes.widgetTextColorRed_Mat));
                    views.setTextColor(ViewIds.listText, context.getResources().getColor(ColorRes.widgetTextColorRed_Mat));
                    views.setTextColor(ViewIds.textViewAlarmName, context.getResources().getColor(ColorRes.widgetTextColorRed_Mat));
                    views.setTextColor(ViewIds.textViewTodayTomorrow, context.getResources().getColor(ColorRes.widgetTextColorRed_Mat));
                    views.setTextColor(ViewIds.textAMPM, context.getResources().getColor(ColorRes.widgetTextColorRed_Mat));
                    views.setInt(ViewIds.listIcon, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorRed));
                    if (AlarmTable.activeSlotIndex == 2) {
                        views.setInt(ViewIds.iconAlarmType, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorRed_Mat));
                        views.setInt(ViewIds.iconSoundType, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorRed_Mat));
                        views.setInt(ViewIds.iconVibration, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorRed_Mat));
                        views.setInt(ViewIds.iconMathToStop, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorRed_Mat));
                        break;
                    } else {
                        // Dimmed, Monday-first: labels go 2 to 7 then 1. A set day gets
                        // widgetTextColorRed_Mat and a clear one gets widgetTextColorRed_trans.
                        // For example, only repeatDay3 and repeatDay5 true colour textDayWed and
                        // textDayFri with _Mat and the other five with _trans. The break after
                        // textDaySun ends the case.
                        if (!AlarmTable.gameStartedFlag) {
                            views.setTextViewText(ViewIds.textDayMon, AlarmTable.getShortWeekday(2));
                            views.setTextViewText(ViewIds.textDayTue, AlarmTable.getShortWeekday(3));
                            views.setTextViewText(ViewIds.textDayWed, AlarmTable.getShortWeekday(4));
                            views.setTextViewText(ViewIds.textDayThu, AlarmTable.getShortWeekday(5));
                            views.setTextViewText(ViewIds.textDayFri, AlarmTable.getShortWeekday(6));
                            views.setTextViewText(ViewIds.textDaySat, AlarmTable.getShortWeekday(7));
                            views.setTextViewText(ViewIds.textDaySun, AlarmTable.getShortWeekday(1));
                            if (AlarmTable.repeatDay1[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorRed_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorRed_trans));
                            }
                            if (AlarmTable.flagsDone[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorRed_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorRed_trans));
                            }
                            if (AlarmTable.repeatDay3[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorRed_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorRed_trans));
                            }
                            if (AlarmTable.repeatDay4[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorRed_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorRed_trans));
                            }
                            if (AlarmTable.repeatDay5[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorRed_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorRed_trans));
                            }
                            if (AlarmTable.repeatDay6[alarmIndex]) {
                                views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorRed_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorRed_trans));
                            }
                            if (AlarmTable.flagsSet[alarmIndex]) {
                                views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorRed_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorRed_trans));
                            }
                            break;
                        } else {
                            // Dimmed, week-start order: labels go 1 to 7 and the flags shift with
                            // them, flagsSet into textDayMon and repeatDay6 into textDaySun, so
                            // each flag keeps the colour of the day it stands for. Both final
                            // branches break.
                            views.setTextViewText(ViewIds.textDayMon, AlarmTable.getShortWeekday(1));
                            views.setTextViewText(ViewIds.textDayTue, AlarmTable.getShortWeekday(2));
                            views.setTextViewText(ViewIds.textDayWed, AlarmTable.getShortWeekday(3));
                            views.setTextViewText(ViewIds.textDayThu, AlarmTable.getShortWeekday(4));
                            views.setTextViewText(ViewIds.textDayFri, AlarmTable.getShortWeekday(5));
                            views.setTextViewText(ViewIds.textDaySat, AlarmTable.getShortWeekday(6));
                            views.setTextViewText(ViewIds.textDaySun, AlarmTable.getShortWeekday(7));
                            if (AlarmTable.flagsSet[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorRed_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorRed_trans));
                            }
                            if (AlarmTable.repeatDay1[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorRed_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorRed_trans));
                            }
                            if (AlarmTable.flagsDone[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorRed_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorRed_trans));
                            }
                            if (AlarmTable.repeatDay3[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorRed_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorRed_trans));
                            }
                            if (AlarmTable.repeatDay4[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorRed_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorRed_trans));
                            }
                            if (AlarmTable.repeatDay5[alarmIndex]) {
                                views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorRed_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorRed_trans));
                            }
                            if (AlarmTable.repeatDay6[alarmIndex]) {
                                views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorRed_Mat));
                                break;
                            } else {
                                views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorRed_trans));
                                break;
                            }
                        }
                    }
                }
                // Full red state, reached only when slotFlags is true: title, text and stylish
                // icons take widgetTextColorRed, and listIcon takes a400. Every full-state case
                // except 5 gives listIcon that a400 tint.
                views.setTextColor(ViewIds.widgetTitle, context.getResources().getColor(ColorRes.widgetTextColorRed));
                views.setTextColor(ViewIds.listText, context.getResources().getColor(ColorRes.widgetTextColorRed));
                views.setTextColor(ViewIds.textViewAlarmName, context.getResources().getColor(ColorRes.widgetTextColorRed));
                views.setTextColor(ViewIds.textViewTodayTomorrow, context.getResources().getColor(ColorRes.widgetTextColorRed));
                views.setTextColor(ViewIds.textAMPM, context.getResources().getColor(ColorRes.widgetTextColorRed));
                views.setInt(ViewIds.listIcon, "setColorFilter", context.getResources().getColor(ColorRes.a400));
                if (AlarmTable.activeSlotIndex == 2) {
                    views.setInt(ViewIds.iconAlarmType, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorRed));
                    views.setInt(ViewIds.iconSoundType, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorRed));
                    views.setInt(ViewIds.iconVibration, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorRed));
                    views.setInt(ViewIds.iconMathToStop, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorRed));
                    break;
                } else {
                    // Full, Monday-first: a set day is widgetTextColorRed and a clear day is
                    // widgetTextColorRed_Mat, so the dimmed set-day colour turns into the full
                    // clear-day colour. The labels come from the row filled after the sound icon.
                    if (!AlarmTable.gameStartedFlag) {
                        if (AlarmTable.repeatDay1[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorRed));
                        } else {
                            views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorRed_Mat));
                        }
                        if (AlarmTable.flagsDone[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorRed));
                        } else {
                            views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorRed_Mat));
                        }
                        if (AlarmTable.repeatDay3[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorRed));
                        } else {
                            views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorRed_Mat));
                        }
                        if (AlarmTable.repeatDay4[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorRed));
                        } else {
                            views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorRed_Mat));
                        }
                        if (AlarmTable.repeatDay5[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorRed));
                        } else {
                            views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorRed_Mat));
                        }
                        if (AlarmTable.repeatDay6[alarmIndex]) {
                            views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorRed));
                        } else {
                            views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorRed_Mat));
                        }
                        if (AlarmTable.flagsSet[alarmIndex]) {
                            views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorRed));
                            break;
                        } else {
                            views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorRed_Mat));
                            break;
                        }
                    } else {
                        // Full, week-start order: flagsSet colours textDayMon and repeatDay1 to
                        // repeatDay6 colour the next six slots. For example, flagsSet and
                        // repeatDay6 true give widgetTextColorRed to the first and last slots and
                        // _Mat to the five between them.
                        if (AlarmTable.flagsSet[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorRed));
                        } else {
                            views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorRed_Mat));
                        }
                        if (AlarmTable.repeatDay1[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorRed));
                        } else {
                            views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorRed_Mat));
                        }
                        if (AlarmTable.flagsDone[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorRed));
                        } else {
                            views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorRed_Mat));
                        }
                        if (AlarmTable.repeatDay3[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorRed));
                        } else {
                            views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorRed_Mat));
                        }
                        if (AlarmTable.repeatDay4[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorRed));
                        } else {
                            views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorRed_Mat));
                        }
                        if (AlarmTable.repeatDay5[alarmIndex]) {
                            views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorRed));
                        } else {
                            views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorRed_Mat));
                        }
                        if (AlarmTable.repeatDay6[alarmIndex]) {
                            views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorRed));
                            break;
                        } else {
                            views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorRed_Mat));
                            break;
                        }
                    }
                }
            // Case 3, the blue family, has the same structure as case 2 with blue resources:
            // widgetTextColorBlue_Mat for dimmed text and dimmed stylish icons, and plain
            // widgetTextColorBlue for the dimmed listIcon tint. Value 3 is not among the
            // black-layout values, so this text is drawn on the plain layouts.
            case 3:
                if (!AlarmTable.slotFlags[alarmIndex]) {
                    views.setTextColor(ViewIds.widgetTitle, context.getResources().getColor(ColorRes.widgetTextColorBlue_Mat));
                    views.setTextColor(ViewIds.listText, context.getResources().getColor(ColorRes.widgetTextColorBlue_Mat));
                    views.setTextColor(ViewIds.textViewAlarmName, context.getResources().getColor(ColorRes.widgetTextColorBlue_Mat));
                    views.setTextColor(ViewIds.textViewTodayTomorrow, context.getResources().getColor(ColorRes.widgetTextColorBlue_Mat));
                    views.setTextColor(ViewIds.textAMPM, context.getResources().getColor(ColorRes.widgetTextColorBlue_Mat));
                    views.setInt(ViewIds.listIcon, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorBlue));
                    if (AlarmTable.activeSlotIndex == 2) {
                        views.setInt(ViewIds.iconAlarmType, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorBlue_Mat));
                        views.setInt(ViewIds.iconSoundType, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorBlue_Mat));
                        views.setInt(ViewIds.iconVibration, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorBlue_Mat));
                        views.setInt(ViewIds.iconMathToStop, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorBlue_Mat));
                        break;
                    } else {
                        // Dimmed blue, Monday-first: labels 2 to 7 then 1. A set day gets
                        // widgetTextColorBlue_Mat and a clear day widgetTextColorBlue_trans. For
                        // example, all seven flags true give _Mat to every slot, and all false
                        // give _trans to every slot.
                        if (!AlarmTable.gameStartedFlag) {
                            views.setTextViewText(ViewIds.textDayMon, AlarmTable.getShortWeekday(2));
                            views.setTextViewText(ViewIds.textDayTue, AlarmTable.getShortWeekday(3));
                            views.setTextViewText(ViewIds.textDayWed, AlarmTable.getShortWeekday(4));
                            views.setTextViewText(ViewIds.textDayThu, AlarmTable.getShortWeekday(5));
                            views.setTextViewText(ViewIds.textDayFri, AlarmTable.getShortWeekday(6));
                            views.setTextViewText(ViewIds.textDaySat, AlarmTable.getShortWeekday(7));
                            views.setTextViewText(ViewIds.textDaySun, AlarmTable.getShortWeekday(1));
                            if (AlarmTable.repeatDay1[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorBlue_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorBlue_trans));
                            }
                            if (AlarmTable.flagsDone[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorBlue_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorBlue_trans));
                            }
                            if (AlarmTable.repeatDay3[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorBlue_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorBlue_trans));
                            }
                            if (AlarmTable.repeatDay4[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorBlue_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorBlue_trans));
                            }
                            if (AlarmTable.repeatDay5[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorBlue_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorBlue_trans));
                            }
                            if (AlarmTable.repeatDay6[alarmIndex]) {
                                views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorBlue_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorBlue_trans));
                            }
                            if (AlarmTable.flagsSet[alarmIndex]) {
                                views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorBlue_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorBlue_trans));
                            }
                            break;
                        } else {
                            // Dimmed blue, week-start order: labels 1 to 7, with flagsSet in the
                            // first slot and repeatDay1 to repeatDay6 after it. Because the labels
                            // and the flags shift together, switching gameStartedFlag moves a
                            // day's colour along with its label.
                            views.setTextViewText(ViewIds.textDayMon, AlarmTable.getShortWeekday(1));
                            views.setTextViewText(ViewIds.textDayTue, AlarmTable.getShortWeekday(2));
                            views.setTextViewText(ViewIds.textDayWed, AlarmTable.getShortWeekday(3));
                            views.setTextViewText(ViewIds.textDayThu, AlarmTable.getShortWeekday(4));
                            views.setTextViewText(ViewIds.textDayFri, AlarmTable.getShortWeekday(5));
                            views.setTextViewText(ViewIds.textDaySat, AlarmTable.getShortWeekday(6));
                            views.setTextViewText(ViewIds.textDaySun, AlarmTable.getShortWeekday(7));
                            if (AlarmTable.flagsSet[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorBlue_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorBlue_trans));
                            }
                            if (AlarmTable.repeatDay1[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorBlue_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorBlue_trans));
                            }
                            if (AlarmTable.flagsDone[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorBlue_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorBlue_trans));
                            }
                            if (AlarmTable.repeatDay3[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorBlue_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorBlue_trans));
                            }
                            if (AlarmTable.repeatDay4[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorBlue_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorBlue_trans));
                            }
                            if (AlarmTable.repeatDay5[alarmIndex]) {
                                views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorBlue_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorBlue_trans));
                            }
                            if (AlarmTable.repeatDay6[alarmIndex]) {
                                views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorBlue_Mat));
                                break;
                            } else {
                                views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorBlue_trans));
                                break;
                            }
                        }
                    }
                }
                // Full blue state: title, text and stylish icons take widgetTextColorBlue, and
                // listIcon keeps the a400 tint shared by most cases. As in the other cases, this
                // code is reached only when slotFlags is true.
                views.setTextColor(ViewIds.widgetTitle, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                views.setTextColor(ViewIds.listText, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                views.setTextColor(ViewIds.textViewAlarmName, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                views.setTextColor(ViewIds.textViewTodayTomorrow, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                views.setTextColor(ViewIds.textAMPM, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                views.setInt(ViewIds.listIcon, "setColorFilter", context.getResources().getColor(ColorRes.a400));
                if (AlarmTable.activeSlotIndex == 2) {
                    views.setInt(ViewIds.iconAlarmType, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorBlue));
                    views.setInt(ViewIds.iconSoundType, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorBlue));
                    views.setInt(ViewIds.iconVibration, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorBlue));
                    views.setInt(ViewIds.iconMathToStop, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorBlue));
                    break;
                } else {
                    // Full blue, Monday-first: a set day is widgetTextColorBlue and a clear day is
                    // widgetTextColorBlue_Mat. For example, repeatDay1 to repeatDay5 true with
                    // repeatDay6 and flagsSet false light the first five slots and leave the last
                    // two _Mat.
                    if (!AlarmTable.gameStartedFlag) {
                        if (AlarmTable.repeatDay1[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                        } else {
                            views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorBlue_Mat));
                        }
                        if (AlarmTable.flagsDone[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                        } else {
                            views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorBlue_Mat));
                        }
                        if (AlarmTable.repeatDay3[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                        } else {
                            views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorBlue_Mat));
                        }
                        if (AlarmTable.repeatDay4[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                        } else {
                            views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorBlue_Mat));
                        }
                        if (AlarmTable.repeatDay5[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                        } else {
                            views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorBlue_Mat));
                        }
                        if (AlarmTable.repeatDay6[alarmIndex]) {
                            views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                        } else {
                            views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorBlue_Mat));
                        }
                        if (AlarmTable.flagsSet[alarmIndex]) {
                            views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                            break;
                        } else {
                            views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorBlue_Mat));
                            break;
                        }
                    } else {
                        // Full blue, week-start order: flagsSet colours the first slot and
                        // repeatDay6 the last. With the same five flags as above, the lit slots
                        // become the second to sixth, because each flag follows its label one slot
                        // to the right.
                        if (AlarmTable.flagsSet[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                        } else {
                            views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorBlue_Mat));
                        }
                        if (AlarmTable.repeatDay1[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                        } else {
                            views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorBlue_Mat));
                        }
                        if (AlarmTable.flagsDone[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                        } else {
                            views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorBlue_Mat));
                        }
                        if (AlarmTable.repeatDay3[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                        } else {
                            views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorBlue_Mat));
                        }
                        if (AlarmTable.repeatDay4[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                        } else {
                            views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorBlue_Mat));
                        }
                        if (AlarmTable.repeatDay5[alarmIndex]) {
                            views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                        } else {
                            views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorBlue_Mat));
                        }
                        if (AlarmTable.repeatDay6[alarmIndex]) {
                            views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                            break;
                        } else {
                            views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorBlue_Mat));
                            break;
                        }
                    }
                }
            // Case 4, the green family, repeats the pattern with green resources:
            // widgetTextColorGreen_Mat for dimmed text, title and stylish icons, and plain
            // widgetTextColorGreen for the dimmed listIcon tint. Value 4 is drawn on the plain
            // layouts.
            case 4:
                if (!AlarmTable.slotFlags[alarmIndex]) {
                    views.setTextColor(ViewIds.widgetTitle, context.getResources().getColor(ColorRes.widgetTextColorGreen_Mat));
                    views.setTextColor(ViewIds.listText, context.getResources().getColor(ColorRes.widgetTextColorGreen_Mat));
                    views.setTextColor(ViewIds.textViewAlarmName, context.getResources().getColor(ColorRes.widgetTextColorGreen_Mat));
                    views.setTextColor(ViewIds.textViewTodayTomorrow, context.getResources().getColor(ColorRes.widgetTextColorGreen_Mat));
                    views.setTextColor(ViewIds.textAMPM, context.getResources().getColor(ColorRes.widgetTextColorGreen_Mat));
                    views.setInt(ViewIds.listIcon, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorGreen));
                    if (AlarmTable.activeSlotIndex == 2) {
                        views.setInt(ViewIds.iconAlarmType, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorGreen_Mat));
                        views.setInt(ViewIds.iconSoundType, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorGreen_Mat));
                        views.setInt(ViewIds.iconVibration, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorGreen_Mat));
                        views.setInt(ViewIds.iconMathToStop, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorGreen_Mat));
                        break;
                    } else {
                        // Dimmed green, Monday-first: labels 2 to 7 then 1. A set day gets
                        // widgetTextColorGreen_Mat and a clear day widgetTextColorGreen_trans. For
                        // example, only flagsSet true leaves textDaySun as the single _Mat slot.
                        if (!AlarmTable.gameStartedFlag) {
                            views.setTextViewText(ViewIds.textDayMon, AlarmTable.getShortWeekday(2));
                            views.setTextViewText(ViewIds.textDayTue, AlarmTable.getShortWeekday(3));
                            views.setTextViewText(ViewIds.textDayWed, AlarmTable.getShortWeekday(4));
                            views.setTextViewText(ViewIds.textDayThu, AlarmTable.getShortWeekday(5));
                            views.setTextViewText(ViewIds.textDayFri, AlarmTable.getShortWeekday(6));
                            views.setTextViewText(ViewIds.textDaySat, AlarmTable.getShortWeekday(7));
                            views.setTextViewText(ViewIds.textDaySun, AlarmTable.getShortWeekday(1));
                            if (AlarmTable.repeatDay1[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorGreen_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorGreen_trans));
                            }
                            if (AlarmTable.flagsDone[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorGreen_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorGreen_trans));
                            }
                            if (AlarmTable.repeatDay3[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorGreen_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorGreen_trans));
                            }
                            if (AlarmTable.repeatDay4[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorGreen_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorGreen_trans));
                            }
                            if (AlarmTable.repeatDay5[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorGreen_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorGreen_trans));
                            }
                            if (AlarmTable.repeatDay6[alarmIndex]) {
                                views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorGreen_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorGreen_trans));
                            }
                            if (AlarmTable.flagsSet[alarmIndex]) {
                                views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorGreen_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorGreen_trans));
                            }
                            break;
                        } else {
                            // Dimmed green, week-start order: with only flagsSet true, textDayMon
                            // is now the single _Mat slot, since flagsSet moves to the first
                            // position along with label 1. Both final branches end the case.
                            views.setTextViewText(ViewIds.textDayMon, AlarmTable.getShortWeekday(1));
                            views.setTextViewText(ViewIds.textDayTue, AlarmTable.getShortWeekday(2));
                            views.setTextViewText(ViewIds.textDayWed, AlarmTable.getShortWeekday(3));
                            views.setTextViewText(ViewIds.textDayThu, AlarmTable.getShortWeekday(4));
                            views.setTextViewText(ViewIds.textDayFri, AlarmTable.getShortWeekday(5));
                            views.setTextViewText(ViewIds.textDaySat, AlarmTable.getShortWeekday(6));
                            views.setTextViewText(ViewIds.textDaySun, AlarmTable.getShortWeekday(7));
                            if (AlarmTable.flagsSet[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorGreen_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorGreen_trans));
                            }
                            if (AlarmTable.repeatDay1[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorGreen_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorGreen_trans));
                            }
                            if (AlarmTable.flagsDone[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorGreen_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorGreen_trans));
                            }
                            if (AlarmTable.repeatDay3[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorGreen_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorGreen_trans));
                            }
                            if (AlarmTable.repeatDay4[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorGreen_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorGreen_trans));
                            }
                            if (AlarmTable.repeatDay5[alarmIndex]) {
                                views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorGreen_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorGreen_trans));
                            }
                            if (AlarmTable.repeatDay6[alarmIndex]) {
                                views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorGreen_Mat));
                                break;
                            } else {
                                views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorGreen_trans));
                                break;
                            }
                        }
                    }
                }
                // Full green state: title, text and stylish icons take widgetTextColorGreen, and
                // listIcon is tinted a400.
                views.setTextColor(ViewIds.widgetTitle, context.getResources().getColor(ColorRes.widgetTextColorGreen));
                views.setTextColor(ViewIds.listText, context.getResources().getColor(ColorRes.widgetTextColorGreen));
                views.setTextColor(ViewIds.textViewAlarmName, context.getResources().getColor(ColorRes.widgetTextColorGreen));
                views.setTextColor(ViewIds.textViewTodayTomorrow, context.getResources().getColor(ColorRes.widgetTextColorGreen));
                views.setTextColor(ViewIds.textAMPM, context.getResources().getColor(ColorRes.widgetTextColorGreen));
                views.setInt(ViewIds.listIcon, "setColorFilter", context.getResources().getColor(ColorRes.a400));
                if (AlarmTable.activeSlotIndex == 2) {
                    views.setInt(ViewIds.iconAlarmType, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorGreen));
                    views.setInt(ViewIds.iconSoundType, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorGreen));
                    views.setInt(ViewIds.iconVibration, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorGreen));
                    views.setInt(ViewIds.iconMathToStop, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorGreen));
                    break;
                } else {
                    // Full green, Monday-first: a set day is widgetTextColorGreen and a clear day
                    // is widgetTextColorGreen_Mat. For example, repeatDay6 and flagsSet true light
                    // textDaySat and textDaySun, and the five slots before them stay _Mat.
                    if (!AlarmTable.gameStartedFlag) {
                        if (AlarmTable.repeatDay1[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorGreen));
                        } else {
                            views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorGreen_Mat));
                        }
                        if (AlarmTable.flagsDone[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorGreen));
                        } else {
                            views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorGreen_Mat));
                        }
                        if (AlarmTable.repeatDay3[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorGreen));
                        } else {
                            views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorGreen_Mat));
                        }
                        if (AlarmTable.repeatDay4[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorGreen));
                        } else {
                            views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorGreen_Mat));
                        }
                        if (AlarmTable.repeatDay5[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorGreen));
                        } else {
                            views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorGreen_Mat));
                        }
                        if (AlarmTable.repeatDay6[alarmIndex]) {
                            views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorGreen));
                        } else {
                            views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorGreen_Mat));
                        }
                        if (AlarmTable.flagsSet[alarmIndex]) {
                            views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorGreen));
                            break;
                        } else {
                            views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorGreen_Mat));
                            break;
                        }
                    } else {
                        // Full green, week-start order: with the same two flags, textDayMon
                        // (flagsSet) and textDaySun (repeatDay6) are lit, since the row now runs
                        // from label 1 to label 7.
                        if (AlarmTable.flagsSet[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorGreen));
                        } else {
                            views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorGreen_Mat));
                        }
                        if (AlarmTable.repeatDay1[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorGreen));
                        } else {
                            views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorGreen_Mat));
                        }
                        if (AlarmTable.flagsDone[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorGreen));
                        } else {
                            views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorGreen_Mat));
                        }
                        if (AlarmTable.repeatDay3[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorGreen));
                        } else {
                            views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorGreen_Mat));
                        }
                        if (AlarmTable.repeatDay4[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorGreen));
                        } else {
                            views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorGreen_Mat));
                        }
                        if (AlarmTable.repeatDay5[alarmIndex]) {
                            views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorGreen));
                        } else {
                            views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorGreen_Mat));
                        }
                        if (AlarmTable.repeatDay6[alarmIndex]) {
                            views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorGreen));
                            break;
                        } else {
                            views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorGreen_Mat));
                            break;
                        }
                    }
                }
            // Case 5, the yellow family: widgetTextColorYellow_Mat for dimmed text, title and
            // stylish icons, and plain widgetTextColorYellow for the dimmed listIcon tint. Value 5
            // is drawn on the plain layouts.
            case 5:
                if (!AlarmTable.slotFlags[alarmIndex]) {
                    views.setTextColor(ViewIds.widgetTitle, context.getResources().getColor(ColorRes.widgetTextColorYellow_Mat));
                    views.setTextColor(ViewIds.listText, context.getResources().getColor(ColorRes.widgetTextColorYellow_Mat));
                    views.setTextColor(ViewIds.textViewAlarmName, context.getResources().getColor(ColorRes.widgetTextColorYellow_Mat));
                    views.setTextColor(ViewIds.textViewTodayTomorrow, context.getResources().getColor(ColorRes.widgetTextColorYellow_Mat));
                    views.setTextColor(ViewIds.textAMPM, context.getResources().getColor(ColorRes.widgetTextColorYellow_Mat));
                    views.setInt(ViewIds.listIcon, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorYellow));
                    if (AlarmTable.activeSlotIndex == 2) {
                        views.setInt(ViewIds.iconAlarmType, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorYellow_Mat));
                        views.setInt(ViewIds.iconSoundType, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorYellow_Mat));
                        views.setInt(ViewIds.iconVibration, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorYellow_Mat));
                        views.setInt(ViewIds.iconMathToStop, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorYellow_Mat));
                        break;
                    } else {
                        // Dimmed yellow, Monday-first: labels 2 to 7 then 1. A set day gets
                        // widgetTextColorYellow_Mat and a clear day widgetTextColorYellow_trans.
                        // For example, flagsDone alone true makes textDayTue the only _Mat slot.
                        if (!AlarmTable.gameStartedFlag) {
                            views.setTextViewText(ViewIds.textDayMon, AlarmTable.getShortWeekday(2));
                            views.setTextViewText(ViewIds.textDayTue, AlarmTable.getShortWeekday(3));
                            views.setTextViewText(ViewIds.textDayWed, AlarmTable.getShortWeekday(4));
                            views.setTextViewText(ViewIds.textDayThu, AlarmTable.getShortWeekday(5));
                            views.setTextViewText(ViewIds.textDayFri, AlarmTable.getShortWeekday(6));
                            views.setTextViewText(ViewIds.textDaySat, AlarmTable.getShortWeekday(7));
                            views.setTextViewText(ViewIds.textDaySun, AlarmTable.getShortWeekday(1));
                            if (AlarmTable.repeatDay1[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorYellow_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorYellow_trans));
                            }
                            if (AlarmTable.flagsDone[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorYellow_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorYellow_trans));
                            }
                            if (AlarmTable.repeatDay3[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorYellow_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorYellow_trans));
                            }
                            if (AlarmTable.repeatDay4[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorYellow_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorYellow_trans));
                            }
                            if (AlarmTable.repeatDay5[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorYellow_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorYellow_trans));
                            }
                            if (AlarmTable.repeatDay6[alarmIndex]) {
                                views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorYellow_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorYellow_trans));
                            }
                            if (AlarmTable.flagsSet[alarmIndex]) {
                                views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorYellow_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorYellow_trans));
                            }
                            break;
                        } else {
                            // Dimmed yellow, week-start order: with flagsDone alone true, the _Mat
                            // slot moves to textDayWed, because flagsDone is the third flag in
                            // this order.
                            views.setTextViewText(ViewIds.textDayMon, AlarmTable.getShortWeekday(1));
                            views.setTextViewText(ViewIds.textDayTue, AlarmTable.getShortWeekday(2));
                            views.setTextViewText(ViewIds.textDayWed, AlarmTable.getShortWeekday(3));
                            views.setTextViewText(ViewIds.textDayThu, AlarmTable.getShortWeekday(4));
                            views.setTextViewText(ViewIds.textDayFri, AlarmTable.getShortWeekday(5));
                            views.setTextViewText(ViewIds.textDaySat, AlarmTable.getShortWeekday(6));
                            views.setTextViewText(ViewIds.textDaySun, AlarmTable.getShortWeekday(7));
                            if (AlarmTable.flagsSet[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorYellow_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorYellow_trans));
                            }
                            if (AlarmTable.repeatDay1[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorYellow_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorYellow_trans));
                            }
                            if (AlarmTable.flagsDone[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorYellow_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorYellow_trans));
                            }
                            if (AlarmTable.repeatDay3[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorYellow_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorYellow_trans));
                            }
                            if (AlarmTable.repeatDay4[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorYellow_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorYellow_trans));
                            }
                            if (AlarmTable.repeatDay5[alarmIndex]) {
                                views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorYellow_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorYellow_trans));
                            }
                            if (AlarmTable.repeatDay6[alarmIndex]) {
                                views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorYellow_Mat));
                                break;
                            } else {
                                views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorYellow_trans));
                                break;
                            }
                        }
                    }
                }
                // Full yellow state: title, text and stylish icons take widgetTextColorYellow.
                views.setTextColor(ViewIds.widgetTitle, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                views.setTextColor(ViewIds.listText, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                views.setTextColor(ViewIds.textViewAlarmName, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                views.setTextColor(ViewIds.textViewTodayTomorrow, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                views.setTextColor(ViewIds.textAMPM, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                // Case 5 is the only full-state case that tints listIcon with its own family
                // colour instead of a400. A change meant to keep the icon tint the same across
                // themes has to cover this case separately.
                views.setInt(ViewIds.listIcon, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorYellow));
                if (AlarmTable.activeSlotIndex == 2) {
                    views.setInt(ViewIds.iconAlarmType, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorYellow));
                    views.setInt(ViewIds.iconSoundType, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorYellow));
                    views.setInt(ViewIds.iconVibration, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorYellow));
                    views.setInt(ViewIds.iconMathToStop, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorYellow));
                    break;
                } else {
                    // Full yellow, Monday-first: a set day is widgetTextColorYellow and a clear
                    // day widgetTextColorYellow_Mat. For example, repeatDay1, repeatDay3 and
                    // repeatDay5 true light textDayMon, textDayWed and textDayFri.
                    if (!AlarmTable.gameStartedFlag) {
                        if (AlarmTable.repeatDay1[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                        } else {
                            views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorYellow_Mat));
                        }
                        if (AlarmTable.flagsDone[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                        } else {
                            views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorYellow_Mat));
                        }
                        if (AlarmTable.repeatDay3[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                        } else {
                            views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorYellow_Mat));
                        }
                        if (AlarmTable.repeatDay4[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                        } else {
                            views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorYellow_Mat));
                        }
                        if (AlarmTable.repeatDay5[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                        } else {
                            views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorYellow_Mat));
                        }
                        if (AlarmTable.repeatDay6[alarmIndex]) {
                            views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                        } else {
                            views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorYellow_Mat));
                        }
                        if (AlarmTable.flagsSet[alarmIndex]) {
                            views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                            break;
                        } else {
                            views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorYellow_Mat));
                            break;
                        }
                    } else {
                        // Full yellow, week-start order: with the same three flags, the lit slots
                        // become textDayTue, textDayThu and textDaySat, one to the right of the
                        // Monday-first positions.
                        if (AlarmTable.flagsSet[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                        } else {
                            views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorYellow_Mat));
                        }
                        if (AlarmTable.repeatDay1[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                        } else {
                            views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorYellow_Mat));
                        }
                        if (AlarmTable.flagsDone[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                        } else {
                            views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorYellow_Mat));
                        }
                        if (AlarmTable.repeatDay3[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                        } else {
                            views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorYellow_Mat));
                        }
                        if (AlarmTable.repeatDay4[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                        } else {
                            views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorYellow_Mat));
                        }
                        if (AlarmTable.repeatDay5[alarmIndex]) {
                            views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                        } else {
                            views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorYellow_Mat));
                        }
                        if (AlarmTable.repeatDay6[alarmIndex]) {
                            views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                            break;
                        } else {
                            views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorYellow_Mat));
                            break;
                        }
                    }
                }
            // Case 6, the brown family: widgetTextColorBrown_Mat for dimmed text, title and
            // stylish icons, and plain widgetTextColorBrown for the dimmed listIcon tint. Value 6
            // is one of the three values that select the black-based layouts, so brown text is
            // drawn on those. It is the last case, so its breaks end the whole switch.
            case 6:
                if (!AlarmTable.slotFlags[alarmIndex]) {
                    views.setTextColor(ViewIds.widgetTitle, context.getResources().getColor(ColorRes.widgetTextColorBrown_Mat));
                    views.setTextColor(ViewIds.listText, context.getResources().getColor(ColorRes.widgetTextColorBrown_Mat));
                    views.setTextColor(ViewIds.textViewAlarmName, context.getResources().getColor(ColorRes.widgetTextColorBrown_Mat));
                    views.setTextColor(ViewIds.textViewTodayTomorrow, context.getResources().getColor(ColorRes.widgetTextColorBrown_Mat));
                    views.setTextColor(ViewIds.textAMPM, context.getResources().getColor(ColorRes.widgetTextColorBrown_Mat));
                    views.setInt(ViewIds.listIcon, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorBrown));
                    if (AlarmTable.activeSlotIndex == 2) {
                        views.setInt(ViewIds.iconAlarmType, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorBrown_Mat));
                        views.setInt(ViewIds.iconSoundType, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorBrown_Mat));
                        views.setInt(ViewIds.iconVibration, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorBrown_Mat));
                        views.setInt(ViewIds.iconMathToStop, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorBrown_Mat));
                        break;
                    } else {
                        // Dimmed brown, Monday-first: labels 2 to 7 then 1. A set day gets
                        // widgetTextColorBrown_Mat and a clear day widgetTextColorBrown_trans. For
                        // example, repeatDay4 alone true makes textDayThu the single _Mat slot.
                        if (!AlarmTable.gameStartedFlag) {
                            views.setTextViewText(ViewIds.textDayMon, AlarmTable.getShortWeekday(2));
                            views.setTextViewText(ViewIds.textDayTue, AlarmTable.getShortWeekday(3));
                            views.setTextViewText(ViewIds.textDayWed, AlarmTable.getShortWeekday(4));
                            views.setTextViewText(ViewIds.textDayThu, AlarmTable.getShortWeekday(5));
                            views.setTextViewText(ViewIds.textDayFri, AlarmTable.getShortWeekday(6));
                            views.setTextViewText(ViewIds.textDaySat, AlarmTable.getShortWeekday(7));
                            views.setTextViewText(ViewIds.textDaySun, AlarmTable.getShortWeekday(1));
                            if (AlarmTable.repeatDay1[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorBrown_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorBrown_trans));
                            }
                            if (AlarmTable.flagsDone[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorBrown_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorBrown_trans));
                            }
                            if (AlarmTable.repeatDay3[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorBrown_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorBrown_trans));
                            }
                            if (AlarmTable.repeatDay4[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorBrown_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorBrown_trans));
                            }
                            if (AlarmTable.repeatDay5[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorBrown_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorBrown_trans));
                            }
                            if (AlarmTable.repeatDay6[alarmIndex]) {
                                views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorBrown_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorBrown_trans));
                            }
                            if (AlarmTable.flagsSet[alarmIndex]) {
                                views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorBrown_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorBrown_trans));
                            }
                            break;
                        } else {
                            // Dimmed brown, week-start order: with repeatDay4 alone true, the _Mat
                            // slot moves to textDayFri, since repeatDay4 is the fifth flag in this
                            // order.
                            views.setTextViewText(ViewIds.textDayMon, AlarmTable.getShortWeekday(1));
                            views.setTextViewText(ViewIds.textDayTue, AlarmTable.getShortWeekday(2));
                            views.setTextViewText(ViewIds.textDayWed, AlarmTable.getShortWeekday(3));
                            views.setTextViewText(ViewIds.textDayThu, AlarmTable.getShortWeekday(4));
                            views.setTextViewText(ViewIds.textDayFri, AlarmTable.getShortWeekday(5));
                            views.setTextViewText(ViewIds.textDaySat, AlarmTable.getShortWeekday(6));
                            views.setTextViewText(ViewIds.textDaySun, AlarmTable.getShortWeekday(7));
                            if (AlarmTable.flagsSet[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorBrown_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorBrown_trans));
                            }
                            if (AlarmTable.repeatDay1[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorBrown_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorBrown_trans));
                            }
                            if (AlarmTable.flagsDone[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorBrown_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorBrown_trans));
                            }
                            if (AlarmTable.repeatDay3[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorBrown_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorBrown_trans));
                            }
                            if (AlarmTable.repeatDay4[alarmIndex]) {
                                views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorBrown_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorBrown_trans));
                            }
                            if (AlarmTable.repeatDay5[alarmIndex]) {
                                views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorBrown_Mat));
                            } else {
                                views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorBrown_trans));
                            }
                            if (AlarmTable.repeatDay6[alarmIndex]) {
                                views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorBrown_Mat));
                                break;
                            } else {
                                views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorBrown_trans));
                                break;
                            }
                        }
                    }
                }
                // Full brown state: title, text and stylish icons take widgetTextColorBrown, and
                // listIcon takes a400.
                views.setTextColor(ViewIds.widgetTitle, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                views.setTextColor(ViewIds.listText, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                views.setTextColor(ViewIds.textViewAlarmName, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                views.setTextColor(ViewIds.textViewTodayTomorrow, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                views.setTextColor(ViewIds.textAMPM, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                views.setInt(ViewIds.listIcon, "setColorFilter", context.getResources().getColor(ColorRes.a400));
                if (AlarmTable.activeSlotIndex == 2) {
                    views.setInt(ViewIds.iconAlarmType, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorBrown));
                    views.setInt(ViewIds.iconSoundType, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorBrown));
                    views.setInt(ViewIds.iconVibration, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorBrown));
                    views.setInt(ViewIds.iconMathToStop, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorBrown));
                    break;
                } else {
                    // Full brown, Monday-first: a set day is widgetTextColorBrown and a clear day
                    // widgetTextColorBrown_Mat. For example, every flag false leaves all seven
                    // slots _Mat, and every flag true lights all seven.
                    if (!AlarmTable.gameStartedFlag) {
                        if (AlarmTable.repeatDay1[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                        } else {
                            views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorBrown_Mat));
                        }
                        if (AlarmTable.flagsDone[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                        } else {
                            views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorBrown_Mat));
                        }
                        if (AlarmTable.repeatDay3[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                        } else {
                            views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorBrown_Mat));
                        }
                        if (AlarmTable.repeatDay4[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                        } else {
                            views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorBrown_Mat));
                        }
                        if (AlarmTable.repeatDay5[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                        } else {
                            views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorBrown_Mat));
                        }
                        if (AlarmTable.repeatDay6[alarmIndex]) {
                            views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                        } else {
                            views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorBrown_Mat));
                        }
                        if (AlarmTable.flagsSet[alarmIndex]) {
                            views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                            break;
                        } else {
                            views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorBrown_Mat));
                            break;
                        }
                    } else {
                        // Full brown, week-start order: flagsSet first, then repeatDay1 to
                        // repeatDay6. Both final branches break out of the switch, and control
                        // continues with the snooze and skip checks.
                        if (AlarmTable.flagsSet[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                        } else {
                            views.setTextColor(ViewIds.textDayMon, context.getResources().getColor(ColorRes.widgetTextColorBrown_Mat));
                        }
                        if (AlarmTable.repeatDay1[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                        } else {
                            views.setTextColor(ViewIds.textDayTue, context.getResources().getColor(ColorRes.widgetTextColorBrown_Mat));
                        }
                        if (AlarmTable.flagsDone[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                        } else {
                            views.setTextColor(ViewIds.textDayWed, context.getResources().getColor(ColorRes.widgetTextColorBrown_Mat));
                        }
                        if (AlarmTable.repeatDay3[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                        } else {
                            views.setTextColor(ViewIds.textDayThu, context.getResources().getColor(ColorRes.widgetTextColorBrown_Mat));
                        }
                        if (AlarmTable.repeatDay4[alarmIndex]) {
                            views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                        } else {
                            views.setTextColor(ViewIds.textDayFri, context.getResources().getColor(ColorRes.widgetTextColorBrown_Mat));
                        }
                        if (AlarmTable.repeatDay5[alarmIndex]) {
                            views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                        } else {
                            views.setTextColor(ViewIds.textDaySat, context.getResources().getColor(ColorRes.widgetTextColorBrown_Mat));
                        }
                        if (AlarmTable.repeatDay6[alarmIndex]) {
                            views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                            break;
                        } else {
                            views.setTextColor(ViewIds.textDaySun, context.getResources().getColor(ColorRes.widgetTextColorBrown_Mat));
                            break;
                        }
                    }
                }
        }

        // A snoozed or skipped alarm replaces the day label
        if (AlarmTable.activeFlags[alarmIndex]) {
            // When activeFlags is set, the day label chosen by offsets is replaced with the
            // snoozed string followed by a space and the formatTime result in parentheses. The
            // a400 colour is applied after the theme switch, so it overrides whatever colour that
            // switch gave textViewTodayTomorrow.
            views.setTextColor(ViewIds.textViewTodayTomorrow, context.getResources().getColor(ColorRes.a400));
            views.setTextViewText(ViewIds.textViewTodayTomorrow, context.getResources().getString(StringResourceIds.snoozed) + " (" + AlarmTable.formatTime(AlarmTable.locationTimestamps[alarmIndex]) + ")");
        }
        if (AlarmTable.enabledAlarms[alarmIndex]) {
            // This check runs after the snooze check, so when both activeFlags and enabledAlarms
            // are set, the skip_next text is what remains. The string comes from getString on the
            // object TextFormatter.resolveText returns, which is handed the resources, the a400
            // colour, the views and the label id.
            views.setTextViewText(ViewIds.textViewTodayTomorrow, TextFormatter.resolveText(context.getResources(), ColorRes.a400, views, ViewIds.textViewTodayTomorrow, context)
                    .getString(StringResourceIds.skip_next));
        }

        // Called after every other appearance step because it reads the static alarmIndex set at
        // the top of this method. It adds the background tint and the alpha of listIcon to the
        // same views before they are pushed.
        applyThemeColors(context, views);

        Intent configIntent = new Intent(context, MainActivity.class);
        // A tap on the time text or the background opens MainActivity. The widget id is the
        // PendingIntent request code, so each instance gets its own PendingIntent instead of
        // sharing one. With FLAG_IMMUTABLE, any intent supplied when the PendingIntent is sent
        // cannot change the one built here.
        configIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        PendingIntent pendingIntent = PendingIntent.getActivity(context, appWidgetId, configIntent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(ViewIds.listText, pendingIntent);
        views.setOnClickPendingIntent(ViewIds.widgetBackLayout, pendingIntent);

        // Explicit broadcast back to this provider when the icon is tapped. KEY_ID carries the
        // widget id and myTEXT the alarm index that onReceive reads to pick the alarm. The widget
        // id as request code keeps two instances apart, since PendingIntent matching ignores
        // extras and would otherwise treat both as the same intent.
        Intent intent = new Intent(context, WidgetAlarm.class);
        intent.setAction("com.veltara.clock.timer.theme.WIDGET_BUTTON");
        intent.putExtra("KEY_ID", appWidgetId);
        intent.putExtra("myTEXT", alarmIndex);
        PendingIntent pie = PendingIntent.getBroadcast(context, appWidgetId, intent, 201326592);
        views.setOnClickPendingIntent(ViewIds.listIcon, pie);
        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
        }

        // No alarms: a separate layout is shown. This block and the one above never both run,
        // because the first one needs a non-zero count.
        if (AlarmTable.count == 0) {
            // show text - set alarm
            RemoteViews views = new RemoteViews(context.getPackageName(), LayoutIds.widget_alarm_no_alarms);

            // Text and icon tint use grey400, the same grey that case 0 gives a dimmed alarm.
            views.setTextColor(ViewIds.listText, context.getResources().getColor(ColorRes.grey400));
            if (AlarmTable.count != 0) {
                views.setTextViewText(ViewIds.listText, context.getString(StringResourceIds.alarm_is_not_set));
            }
            views.setInt(ViewIds.listIcon, "setColorFilter", context.getResources().getColor(ColorRes.grey400));
            // The weekday row follows the same two orders as the alarm layouts. It is filled only
            // when activeSlotIndex is not 2, and no day colours are set in this layout.
            if (AlarmTable.activeSlotIndex != 2) {
                if (!AlarmTable.gameStartedFlag) {
                    views.setTextViewText(ViewIds.textDayMon, AlarmTable.getShortWeekday(2));
                    views.setTextViewText(ViewIds.textDayTue, AlarmTable.getShortWeekday(3));
                    views.setTextViewText(ViewIds.textDayWed, AlarmTable.getShortWeekday(4));
                    views.setTextViewText(ViewIds.textDayThu, AlarmTable.getShortWeekday(5));
                    views.setTextViewText(ViewIds.textDayFri, AlarmTable.getShortWeekday(6));
                    views.setTextViewText(ViewIds.textDaySat, AlarmTable.getShortWeekday(7));
                    views.setTextViewText(ViewIds.textDaySun, AlarmTable.getShortWeekday(1));
                } else {
                    views.setTextViewText(ViewIds.textDayMon, AlarmTable.getShortWeekday(1));
                    views.setTextViewText(ViewIds.textDayTue, AlarmTable.getShortWeekday(2));
                    views.setTextViewText(ViewIds.textDayWed, AlarmTable.getShortWeekday(3));
                    views.setTextViewText(ViewIds.textDayThu, AlarmTable.getShortWeekday(4));
                    views.setTextViewText(ViewIds.textDayFri, AlarmTable.getShortWeekday(5));
                    views.setTextViewText(ViewIds.textDaySat, AlarmTable.getShortWeekday(6));
                    views.setTextViewText(ViewIds.textDaySun, AlarmTable.getShortWeekday(7));
                }
            }

            // Gives this layout the same background tint and transparency as the alarm layouts.
            // The alpha of listIcon is taken from slotFlags at the current alarmIndex, the clamped
            // value from the top of the method.
            applyThemeColors(context, views);

            // Click to set alarm
            Intent configIntent = new Intent(context, MainActivity.class);
            configIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

            PendingIntent pendingIntent = PendingIntent.getActivity(context, appWidgetId, configIntent, PendingIntent.FLAG_IMMUTABLE);
            // Three views open MainActivity here, including textClicktoAdd. No WIDGET_BUTTON
            // broadcast is attached, because there is no alarm to flip.
            views.setOnClickPendingIntent(ViewIds.listText, pendingIntent);
            views.setOnClickPendingIntent(ViewIds.textClicktoAdd, pendingIntent);
            views.setOnClickPendingIntent(ViewIds.widget_background_image, pendingIntent);

            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }


    /**
     * Removes the stored entry of each deleted widget. For example, id 42 removes appwidget_42
     * from the preference file named after this class. An editor is opened and applied for each
     * id. apply writes to disk asynchronously, so the removal may not be on disk yet when this
     * method returns.
     */
    public final void onDeleted(Context c, int[] ia) {
        for (int id : ia) {
            int none = WidgetAlarmConfigureActivity.NONE;
            // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
            SharedPreferences.Editor pref = c.getSharedPreferences("com.veltara.clock.timer.theme.WidgetAlarm", 0).edit();
            pref.remove("appwidget_" + id);
            pref.apply();
        }

    }

    /**
     * The hooks for the first instance being added and the last being removed are both empty. No
     * setup or teardown happens beyond what onUpdate and onDeleted do.
     */
    @SuppressWarnings("deprecation")
    @Override
    public final void onEnabled(Context c) {
    }

    @Override
    public final void onDisabled(Context c) {
    }


    /**
     * Handles every broadcast sent to this provider. super.onReceive runs first, so
     * AppWidgetProvider dispatches the standard widget actions to onUpdate and onDeleted. The
     * settings loads that follow then run on every broadcast, after any such dispatch, and not
     * only for the button action.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        WidgetUpdater.loadSettings(context);
        WidgetUpdater.loadAlarmSettings(context);
        // Nothing is toggled when alarmCount is 0. myTEXT defaults to 0 when absent, so an intent
        // without it acts on the first alarm.
        if (AlarmTable.alarmCount != 0) {
            intent.getIntExtra("KEY_ID", 0);
            int i = intent.getIntExtra("myTEXT", 0);
            final String action = intent.getAction();
            if ("com.veltara.clock.timer.theme.WIDGET_BUTTON".equals(action)) {
                // Before the flip, the pending flag is cleared and clearAlarm runs for the same
                // index.
                AlarmTable.alarmPending[i] = false;
                AlarmTable.clearAlarm(i);
                // This test reads slotFlags before the flip, so it passes only when the value is
                // going from false to true. In that case alarmJustEnabled and enabledAlarmIndex
                // are set, and the widgets are refreshed before the new value is stored.
                if (!AlarmTable.slotFlags[i]) {
                    AlarmTable.alarmJustEnabled = (Boolean) true;
                    AlarmTable.enabledAlarmIndex = i;
                    WidgetUpdater.refreshWidgets(context);
                }
                // The flip must come after the test above, which depends on the old value, and
                // before the preference write, which stores the new one. For example, false
                // beforehand means the branch above runs and the stored value becomes true.
                AlarmTable.slotFlags[i] = (boolean) !AlarmTable.slotFlags[i];
                SharedPreferences clockPref = context.getSharedPreferences("AlarmPrefs", 0);
                SharedPreferences.Editor editor = clockPref.edit();
                // The key comes from e_2.h, given i and a builder that starts with AlarmActive_,
                // and the AlarmPrefs file receives the flipped value. commit writes synchronously,
                // so the value is on disk before saveAlarmSettings and the rescheduling calls run.
                editor.putBoolean(e_2.h(i, new StringBuilder("AlarmActive_")), AlarmTable.slotFlags[i]);
                editor.commit();
                editor.apply();
                WidgetUpdater.saveAlarmSettings(context);
                // computeNextTrigger(i) runs after the new state has been stored and before
                // rescheduleAll. The final refreshWidgets and onUpdate come after both, so the
                // widgets are redrawn only once scheduling is done.
                AlarmScheduler.computeNextTrigger(i);
                AlarmScheduler.rescheduleAll(context);
                WidgetUpdater.refreshWidgets(context);
                // onUpdate is called directly with every id of this provider, so all instances
                // redraw, not only the tapped one. Each pass rewrites the static alarmIndex.
                final AppWidgetManager mgr = AppWidgetManager.getInstance(context);
                final ComponentName cn = new ComponentName(context.getPackageName(), WidgetAlarm.class.getName());
                onUpdate(context, mgr, mgr.getAppWidgetIds(cn));
            }
        }

    }

    /**
     * Each id is drawn in turn by updateWidget, and an empty array draws nothing. Because
     * updateWidget reloads settings on each call, the loaders run once per id.
     */
    @Override
    public final void onUpdate(Context context, AppWidgetManager manager, int[] ids) {
        for (int id : ids) {
            updateWidget(context, manager, id);
        }
    }

    /**
     * Tints the background image and sets the alpha of listIcon from AlarmTable values and the
     * static alarmIndex, so callers must set alarmIndex first. queuedItemCount is a transparency
     * from 0 to 100 turned into an alpha by (100 - value) * 2.55 and then truncated: 0 gives 255,
     * 40 gives 153 and 100 gives 0.
     */
    public static void applyThemeColors(Context context, RemoteViews views) {
        // transparency 0-100 to alpha 0-255
        int alpha = (int) ((100 - AlarmTable.queuedItemCount) * 2.55f);
        // Widget Color
        int color = 0;
        // batteryThreshold picks the background colour: 0 black, 1 blue, 2 green, 3 red, 4 brown,
        // 5 fullWhite, and any other value falls back to black. This numbering is separate from
        // the retryDelayMillis text themes, where 2 is red and 3 is blue, so the two settings are
        // chosen independently.
        switch (AlarmTable.batteryThreshold) {
            case 0:
                color = context.getResources().getColor(ColorRes.widgetColorBlack);
                break;
            case 1:
                color = context.getResources().getColor(ColorRes.widgetColorBlue);
                break;
            case 2:
                color = context.getResources().getColor(ColorRes.widgetColorGreen);
                break;
            case 3:
                color = context.getResources().getColor(ColorRes.widgetColorRed);
                break;
            case 4:
                color = context.getResources().getColor(ColorRes.widgetColorBrown);
                break;
            case 5:
                color = context.getResources().getColor(ColorRes.fullWhite);
                break;
            default:
                color = context.getResources().getColor(ColorRes.widgetColorBlack);
                break;
        }
        // Set On/Off image transparency according to alarm status
        int icoAlpha = 0x4c;
        // icoAlpha starts at 0x4c, which is 76 of 255 or about 30 percent. It becomes a full 0xff
        // only when slotFlags at alarmIndex is true, so a dimmed alarm's icon is also drawn faint
        // on top of its dimmed tint.
        if (AlarmTable.slotFlags[alarmIndex]) {
            icoAlpha = 0xff;
        }
        // setImageAlpha and setColorFilter are ImageView methods that RemoteViews calls by name.
        // The background gets its colour as a filter and its transparency as image alpha, so the
        // colour and its opacity are set independently of each other.
        views.setInt(ViewIds.listIcon, "setImageAlpha", icoAlpha);
        views.setInt(ViewIds.widget_background_image, "setColorFilter", color);
        views.setInt(ViewIds.widget_background_image, "setImageAlpha", alpha);
    }
}
