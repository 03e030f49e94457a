/*
 * Builds the home-screen widget that shows the current time, a localized date and, when one is
 * set, the next alarm, and schedules a broadcast that fires five seconds past the next minute. For
 * each widget id, onUpdate reloads the settings through WidgetUpdater and then reads the static
 * AlarmTable fields. Those fields choose the layout, the 12 or 24 hour clock, the text and accent
 * color, the background tint and its transparency. onUpdate then pushes one RemoteViews per widget
 * to AppWidgetManager. onEnabled runs when the first widget is placed and fills the two shared
 * fields with the AlarmManager and the broadcast PendingIntent it schedules.
 */
package com.veltara.clock.timer.theme;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import widget.WidgetUpdater;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import compat.AlarmCompat;

import app.clock.ui.AlarmTable;
import app.clock.ui.ColorRes;
import app.clock.ui.LayoutIds;
import app.clock.ui.ViewIds;
/**
 * Implementation of App Widget functionality.
 */
public class WidgetCombinedClock extends AppWidgetProvider {

    // Shared variables
    public AlarmManager alarmManager;
    /**
     * Both fields stay null until onEnabled assigns them; onUpdate does not touch them.
     */
    public PendingIntent alarmIntent;

    /**
     * Every widget id gets a RemoteViews built from scratch and pushed in full, so nothing set by
     * an earlier update carries over. An empty id array does nothing.
     */
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Updating widgets
        for (int widgetId : appWidgetIds) {
            // Load the shared state read below
            WidgetUpdater.loadSettings(context);
            // These loads sit inside the loop, so the settings are reloaded once per widget id
            // before any AlarmTable field below is read.
            WidgetUpdater.loadWidgetSettings(context);
            WidgetUpdater.loadAlarmSettings(context);

            // Remote Views initialization
            RemoteViews updateViews;

            // Check whether there is an upcoming alarm to show.
            if (("").equals(AlarmTable.gameServerId)) {

                // No upcoming alarm, use empty widget layout.
                // Select widget layout based on the text color (black or brown use the black variant)
                if (AlarmTable.retryDelayMillis == 1 || AlarmTable.retryDelayMillis == 6) {
                    // Values 1 and 6 are the ones the text color switch further down maps to black
                    // and brown, so dark text always gets the black layout variant. Every other
                    // value, including ones outside 0 to 6, gets the plain variant.
                    updateViews = new RemoteViews(context.getPackageName(), LayoutIds.widget_combined_clock_empty_black);
                } else {
                    // The empty layouts are used when gameServerId is the empty string, and no
                    // alarm views are touched in that case.
                    updateViews = new RemoteViews(context.getPackageName(), LayoutIds.widget_combined_clock_empty);
                }

            } else {

                // An alarm is upcoming, use the layout that shows it.
                // Select widget layout based on the text color (black or brown use the black variant)
                if (AlarmTable.retryDelayMillis == 1 || AlarmTable.retryDelayMillis == 6) {
                    // A non-empty gameServerId picks the layouts whose alarm views are filled in
                    // further down.
                    updateViews = new RemoteViews(context.getPackageName(), LayoutIds.widget_combined_clock_black);
                } else {
                    updateViews = new RemoteViews(context.getPackageName(), LayoutIds.widget_combined_clock);
                }

            }

            // Current time and the default date text.
            Calendar calendar = Calendar.getInstance();

            // Default pattern: abbreviated weekday, abbreviated month and day of month in the
            // device locale. Languages not listed in the switch below keep this text.
            SimpleDateFormat sdf = new SimpleDateFormat("EEE, MMM d", Locale.getDefault()); // Date format

            // The date and the time strings below both come from this one Calendar instant, except
            // the zh, ja and ko cases, which format a new Date.
            String dayName = sdf.format(calendar.getTime());

            // Adjusting the date format for widgets in languages other than English.
            DateFormat format;
            // Keeps the first two characters of the default locale's string form, so "de_DE"
            // becomes "de" and "pt_BR" becomes "pt".
            String languageCode = Locale.getDefault().toString().substring(0, 2);

            // Holds the text to put in the date view. It is assigned after the switch, so branches
            // that skip it are still covered.
            String then;

            // The default label comes first, but Java still tries every case label before falling
            // back to it. Only the language code picks the pattern; the country part of the locale
            // does not.
            switch (languageCode) {
                default:
                    // Default date format
                    sdf = new SimpleDateFormat("EEE, MMM d", Locale.getDefault());
                    // Gives the same text as the line above the switch.
                    dayName = sdf.format(calendar.getTime());
                    break;
                case "de":
                case "fr":   // Account for French language
                case "hr":   // Account for Croatian language
                case "sr":   // Account for Serbian language
                    // Day number with a trailing dot before the month, so the day comes before the
                    // month here.
                    format = new SimpleDateFormat("EEE, d. MMM", Locale.getDefault());
                    dayName = format.format(calendar.getTime());
                    break;
                case "cs":   // Account for Czech language
                case "sk":   // Account for Slovak language
                    // Numeric month with dots, so both day and month are numbers here.
                    format = new SimpleDateFormat("EEE d. M.", Locale.getDefault());
                    dayName = format.format(calendar.getTime());
                    break;
                case "nl":   // Account for Dutch language
                case "it":   // Account for Italian language
                    // The two spaces in the pattern are literal, so the weekday and day number are
                    // separated by two spaces.
                    format = new SimpleDateFormat("EEE  d MMM", Locale.getDefault());
                    dayName = format.format(calendar.getTime());
                    break;
                case "zh":
                    // These three branches use the library's FULL date style for a language-only
                    // locale, which gives a long date rather than the short pattern used
                    // elsewhere.
                    format = DateFormat.getDateInstance(DateFormat.FULL, new Locale("zh"));
                    dayName = format.format(new Date());
                    break;
                case "ja":
                    format = DateFormat.getDateInstance(DateFormat.FULL, new Locale("ja"));
                    dayName = format.format(new Date());
                    break;
                case "ko":
                    format = DateFormat.getDateInstance(DateFormat.FULL, new Locale("ko"));
                    dayName = format.format(new Date());
                    break;
                case "fi":
                case "da":  // Account for Danish language
                case "nb":  // Account for Norwegian language
                    // Same as the German group but without the comma after the weekday.
                    format = new SimpleDateFormat("EEE d. MMM", Locale.getDefault());
                    dayName = format.format(calendar.getTime());
                    break;
                case "ru":  // Account for Russian language
                case "ar":
                case "pl":
                case "pt":
                    // Day before month with a comma after the weekday. If the result ends in ".",
                    // that one final character is removed below.
                    format = new SimpleDateFormat("EEE, d MMM", Locale.getDefault());
                    dayName = format.format(calendar.getTime());
                    then = dayName;
                    // Only one trailing period is removed; a period inside the text, such as after
                    // an abbreviated weekday, stays.
                    if (then.endsWith(".")) {
                        then = then.substring(0, then.length() - 1);
                    }
                    dayName = then;
                    break;
                case "sv":
                    format = new SimpleDateFormat("EEE", Locale.getDefault());
                    // The weekday and the "d MMM" part are formatted separately so a period can be
                    // trimmed from the weekday alone before they are joined with a space.
                    String date = new SimpleDateFormat("d MMM", Locale.getDefault()).format(calendar.getTime());
                    then = format.format(calendar.getTime());
                    if (then.endsWith(".")) {
                        then = then.substring(0, then.length() - 1);
                    }
                    dayName = then + " " + date;
                    break;
                case "es":
                    // The comma is a literal in the weekday pattern, so the result reads weekday,
                    // comma, space, day and month.
                    format = new SimpleDateFormat("EEE,", Locale.getDefault());
                    date = new SimpleDateFormat("d MMM", Locale.getDefault()).format(calendar.getTime());
                    then = format.format(calendar.getTime());
                    dayName = then + " " + date;
                    break;
                case "hu":
                    // Month first, then the day with a dot, then the weekday after a comma.
                    format = new SimpleDateFormat("MMM d., EEE", Locale.getDefault());
                    dayName = format.format(calendar.getTime());
                    break;
                case "tr":
                    // Uses the full month name (MMMM) instead of the abbreviation used by the
                    // other branches.
                    format = new SimpleDateFormat("EEE, d MMMM", Locale.getDefault());
                    dayName = format.format(calendar.getTime());
                    break;
            }

            // Setting up time formats
            then = dayName;
            // These no-argument constructors use the default locale. At 14:05 they give "14:05",
            // "2:05" and "PM" in an English locale.
            SimpleDateFormat sdf24 = new SimpleDateFormat("HH:mm"); // Time format
            SimpleDateFormat sdf12 = new SimpleDateFormat("h:mm"); // Time format
            SimpleDateFormat ampm = new SimpleDateFormat("a");
            // All three strings come from the same Calendar instant, so the hour and the AM/PM
            // marker always agree.
            String time = sdf24.format(calendar.getTime());
            String time12 = sdf12.format(calendar.getTime());
            String am = ampm.format(calendar.getTime());

            // Updating text views
            updateViews.setTextViewText(ViewIds.textDate, then);
            // Setting time view
            if (AlarmTable.defaultMessageTone) {
                // Displaying time in 12-hour format
                updateViews.setTextViewText(ViewIds.textTime, time12);
                // In 12 hour mode the marker goes in its own view next to the time.
                updateViews.setTextViewText(ViewIds.textAMPM, am);
            } else {
                // Displaying time in 24-hour format
                updateViews.setTextViewText(ViewIds.textTime, time);
                // An empty string clears any marker the layout might show in 24 hour mode.
                updateViews.setTextViewText(ViewIds.textAMPM, "");
            }

            // The alarm views are filled only when an upcoming alarm exists; the empty layouts
            // leave them alone.
            if (!"".equals(AlarmTable.gameServerId)) {

                if ("".equals(AlarmTable.gameServerId)) {
                    updateViews.setViewVisibility(ViewIds.imageAlarm, View.GONE);
                    updateViews.setViewVisibility(ViewIds.timeAlarm, View.GONE);
                    updateViews.setViewVisibility(ViewIds.textAlarmName, View.GONE);
                } else {
                    updateViews.setViewVisibility(ViewIds.imageAlarm, View.VISIBLE);
                    updateViews.setViewVisibility(ViewIds.timeAlarm, View.VISIBLE);
                    updateViews.setViewVisibility(ViewIds.textAlarmName, View.VISIBLE);

                    // gameServerId is the text shown as the alarm time, and gameWinnerName is
                    // shown as the alarm's label.
                    updateViews.setTextViewText(ViewIds.timeAlarm, AlarmTable.gameServerId);
                    updateViews.setTextViewText(ViewIds.textAlarmName, AlarmTable.gameWinnerName);

                }

            }

            // Setting up the text color
            switch (AlarmTable.retryDelayMillis) {
                // Seven text colors indexed 0 to 6. Each case paints the time, AM/PM, date, alarm
                // time and alarm name in one color. A value outside that range leaves the layout's
                // own colors.
                case 0:
                    updateViews.setTextColor(ViewIds.textTime, context.getResources().getColor(ColorRes.widgetTextColorWhite));
                    updateViews.setTextColor(ViewIds.textAMPM, context.getResources().getColor(ColorRes.widgetTextColorWhite));
                    updateViews.setTextColor(ViewIds.textDate, context.getResources().getColor(ColorRes.widgetTextColorWhite));
                    updateViews.setTextColor(ViewIds.timeAlarm, context.getResources().getColor(ColorRes.widgetTextColorWhite));
                    updateViews.setTextColor(ViewIds.textAlarmName, context.getResources().getColor(ColorRes.widgetTextColorWhite));
                    break;
                case 1:
                    updateViews.setTextColor(ViewIds.textTime, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                    updateViews.setTextColor(ViewIds.textAMPM, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                    updateViews.setTextColor(ViewIds.textDate, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                    updateViews.setTextColor(ViewIds.timeAlarm, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                    updateViews.setTextColor(ViewIds.textAlarmName, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                    break;
                case 2:
                    updateViews.setTextColor(ViewIds.textTime, context.getResources().getColor(ColorRes.widgetTextColorRed));
                    updateViews.setTextColor(ViewIds.textAMPM, context.getResources().getColor(ColorRes.widgetTextColorRed));
                    updateViews.setTextColor(ViewIds.textDate, context.getResources().getColor(ColorRes.widgetTextColorRed));
                    updateViews.setTextColor(ViewIds.timeAlarm, context.getResources().getColor(ColorRes.widgetTextColorRed));
                    updateViews.setTextColor(ViewIds.textAlarmName, context.getResources().getColor(ColorRes.widgetTextColorRed));
                    break;
                case 3:
                    updateViews.setTextColor(ViewIds.textTime, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                    updateViews.setTextColor(ViewIds.textAMPM, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                    updateViews.setTextColor(ViewIds.textDate, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                    updateViews.setTextColor(ViewIds.timeAlarm, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                    updateViews.setTextColor(ViewIds.textAlarmName, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                    break;
                case 4:
                    updateViews.setTextColor(ViewIds.textTime, context.getResources().getColor(ColorRes.widgetTextColorGreen));
                    updateViews.setTextColor(ViewIds.textAMPM, context.getResources().getColor(ColorRes.widgetTextColorGreen));
                    updateViews.setTextColor(ViewIds.textDate, context.getResources().getColor(ColorRes.widgetTextColorGreen));
                    updateViews.setTextColor(ViewIds.timeAlarm, context.getResources().getColor(ColorRes.widgetTextColorGreen));
                    updateViews.setTextColor(ViewIds.textAlarmName, context.getResources().getColor(ColorRes.widgetTextColorGreen));
                    break;
                case 5:
                    updateViews.setTextColor(ViewIds.textTime, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                    updateViews.setTextColor(ViewIds.textAMPM, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                    updateViews.setTextColor(ViewIds.textDate, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                    updateViews.setTextColor(ViewIds.timeAlarm, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                    updateViews.setTextColor(ViewIds.textAlarmName, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                    break;
                case 6:
                    updateViews.setTextColor(ViewIds.textTime, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                    updateViews.setTextColor(ViewIds.textAMPM, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                    updateViews.setTextColor(ViewIds.textDate, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                    updateViews.setTextColor(ViewIds.timeAlarm, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                    updateViews.setTextColor(ViewIds.textAlarmName, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                    break;
            }

            // Update transparency
            int correctedOctaHex = (int) (((100 - AlarmTable.queuedItemCount) * (255.0f / 100.0f)) * 1.0f);

            // Apply filter for chosen color
            int backgroundColor = context.getResources().getColor(ColorRes.widgetColorBlack);

            // Background tints for values 0 to 5. Any other value keeps the black set just above.
            switch (AlarmTable.batteryThreshold) {
                case 0:
                    backgroundColor = context.getResources().getColor(ColorRes.widgetColorBlack);
                    break;
                case 1:
                    backgroundColor = context.getResources().getColor(ColorRes.widgetColorBlue);
                    break;
                case 2:
                    backgroundColor = context.getResources().getColor(ColorRes.widgetColorGreen);
                    break;
                case 3:
                    backgroundColor = context.getResources().getColor(ColorRes.widgetColorRed);
                    break;
                case 4:
                    backgroundColor = context.getResources().getColor(ColorRes.widgetColorBrown);
                    break;
                case 5:
                    backgroundColor = context.getResources().getColor(ColorRes.fullWhite);
                    break;
            }

            // With an alarm shown, the divider bar and the alarm icon use the same color as the
            // text, indexed the same way as the text color switch.
            if (!AlarmTable.gameServerId.equals("")) {
                switch (AlarmTable.retryDelayMillis) {
                    case 0:
                        updateViews.setInt(ViewIds.widget_horizontal_white_bar, "setBackgroundColor", context.getResources().getColor(ColorRes.widgetTextColorWhite));
                        updateViews.setInt(ViewIds.imageAlarm, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorWhite));
                        break;
                    case 1:
                        updateViews.setInt(ViewIds.widget_horizontal_white_bar, "setBackgroundColor", context.getResources().getColor(ColorRes.widgetTextColorBlack));
                        updateViews.setInt(ViewIds.imageAlarm, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorBlack));
                        break;
                    case 2:
                        updateViews.setInt(ViewIds.widget_horizontal_white_bar, "setBackgroundColor", context.getResources().getColor(ColorRes.widgetTextColorRed));
                        updateViews.setInt(ViewIds.imageAlarm, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorRed));
                        break;
                    case 3:
                        updateViews.setInt(ViewIds.widget_horizontal_white_bar, "setBackgroundColor", context.getResources().getColor(ColorRes.widgetTextColorBlue));
                        updateViews.setInt(ViewIds.imageAlarm, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorBlue));
                        break;
                    case 4:
                        updateViews.setInt(ViewIds.widget_horizontal_white_bar, "setBackgroundColor", context.getResources().getColor(ColorRes.widgetTextColorGreen));
                        updateViews.setInt(ViewIds.imageAlarm, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorGreen));
                        break;
                    case 5:
                        updateViews.setInt(ViewIds.widget_horizontal_white_bar, "setBackgroundColor", context.getResources().getColor(ColorRes.widgetTextColorYellow));
                        updateViews.setInt(ViewIds.imageAlarm, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorYellow));
                        break;
                    case 6:
                        updateViews.setInt(ViewIds.widget_horizontal_white_bar, "setBackgroundColor", context.getResources().getColor(ColorRes.widgetTextColorBrown));
                        updateViews.setInt(ViewIds.imageAlarm, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorBrown));
                        break;
                }
            }

            // The tint and the transparency are both applied to the one background image, so the
            // text views stay fully opaque whatever the alpha is.
            updateViews.setInt(ViewIds.widget_background_image, "setColorFilter", backgroundColor);
            updateViews.setInt(ViewIds.widget_background_image, "setImageAlpha", correctedOctaHex); // Transparency

            // Tapping the widget opens MainActivity in a fresh task: the flags clear any existing
            // task and put Home beneath it on return.
            Intent notificationIntent = new Intent(context, MainActivity.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);

            // Using the widget id as the request code gives each widget its own PendingIntent
            // instead of all widgets sharing one.
            PendingIntent pendingLaunchIntent = PendingIntent.getActivity(context, widgetId, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

            // The click target is the widget's back layout, so a tap anywhere on it launches the
            // activity.
            updateViews.setOnClickPendingIntent(ViewIds.widgetBackLayout, pendingLaunchIntent);

            // Tell widget manager to update the widget
            appWidgetManager.updateAppWidget(widgetId, updateViews);
        }
    }


    /**
     * Runs when the first widget of this provider is added and schedules one broadcast to
     * CustomReceiver.
     */
    @Override
    public final void onEnabled(Context context) {
        // The base class call comes first; the scheduling below does not depend on it.
        super.onEnabled(context);
        // First widget added, schedule the first update broadcast
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The broadcast goes to CustomReceiver explicitly rather than to this provider.
        Intent intent = new Intent(context, CustomReceiver.class);
        // A fixed request code with the same intent means a later call here refers to the same
        // PendingIntent rather than making a second one.
        alarmIntent = PendingIntent.getBroadcast(context, 603, intent, PendingIntent.FLAG_IMMUTABLE);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The alarm lands early in the next minute: at 10:15:42 this gives 10:16:42, and the next
        // line makes it 10:16:05. Milliseconds are left as they were.
        calendar.add(Calendar.MINUTE, 1);
        // The literal 05 is the int 5, so the seconds field becomes 5.
        calendar.set(Calendar.SECOND, 05);

        // Below API 23 the alarm is set directly as an exact RTC alarm; RTC does not wake the
        // device, so it is delivered at the next wake if the device is asleep.
        if (Build.VERSION.SDK_INT < 23) {
            alarmManager.setExact(AlarmManager.RTC, calendar.getTimeInMillis(), alarmIntent);
        } else if (Build.VERSION.SDK_INT >= 23) {
            // On API 23 and above the exact alarm goes through AlarmCompat with the same time and
            // PendingIntent.
            AlarmCompat.setExactAlarm(alarmManager, calendar.getTimeInMillis(), alarmIntent);
        }
    }

    /**
     * The body is empty, so removing the last widget runs no code in this provider.
     */
    @Override
    public final void onDisabled(Context context) {
    }
}
