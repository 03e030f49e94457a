/*
 * Renders a digital clock home-screen widget and schedules an exact alarm that broadcasts to a
 * receiver. For every widget id passed to onUpdate, it loads settings, picks a layout and formats
 * the current hour, minute, weekday and date with language-specific patterns. It then colors the
 * text and tints the background from AlarmTable values, attaches a tap action, and pushes the
 * views to the widget manager. onEnabled, run when the first instance is placed, arms an alarm for
 * five seconds past the next minute that broadcasts to CustomReceiver. The two methods share no
 * state, because onUpdate never reads the fields that onEnabled sets.
 */
package com.veltara.clock.timer.theme;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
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
import app.clock.ui.ViewIds;
import app.clock.ui.LayoutIds;
public class WidgetDigitalS9 extends AppWidgetProvider {

    /**
     * Assigned only in onEnabled; nothing else in this class reads them.
     */
    public AlarmManager alarmManager;
    public PendingIntent alarmPendingIntent;

    /**
     * Builds every view value from scratch on each call, so each widget shows the time as of this
     * call; nothing in this method schedules the next refresh.
     */
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {

            // Called once per widget id and before any AlarmTable field is read in this pass, so
            // every branch below follows it.
            WidgetUpdater.loadSettings(context);

            RemoteViews views;
            // Values 1 and 6 of this setting choose the black layout. They are the same values
            // that select the Black and Brown text colors in the switch further down, so layout
            // and text color are picked from one setting.
            if (AlarmTable.retryDelayMillis == 1 || AlarmTable.retryDelayMillis == 6){
                views = new RemoteViews(context.getPackageName(), LayoutIds.widget_digital_s9_black);
            } else {
                views = new RemoteViews(context.getPackageName(), LayoutIds.widget_digital_s9);
            }

            Calendar calendar = Calendar.getInstance();

            // No locale is passed, so these two use the default locale. "HH" gives a zero-padded
            // 00 to 23 and "mm" gives 00 to 59.
            DateFormat hourInstance = new SimpleDateFormat("HH");
            DateFormat minuteInstance = new SimpleDateFormat("mm");

            DateFormat dateInstance = new SimpleDateFormat("LLLL d", Locale.getDefault());
            DateFormat dateInstance2 = new SimpleDateFormat("LLL d", Locale.getDefault());

            // Takes the first two characters of the locale string, which is the language code, so
            // "fr_FR" gives "fr". Every language check below compares against this value.
            String countryIsoAlpha2 = Locale.getDefault().toString().substring(0, 2);

            DateFormat dateInstance3;

            // Picks the short date pattern by language. Every listed language except "hu" puts the
            // day before the abbreviated month, some with a dot after the day. "hu" puts the month
            // first and ends with "d.,". Any other language falls to the month abbreviation then
            // the day, so March 5 prints the abbreviated month followed by "5".
            switch (countryIsoAlpha2){
                case "hr": // Croatia
                    dateInstance3 = new SimpleDateFormat("d. LLL", Locale.getDefault());
                    break;
                case "cs": // Czech Republic
                    dateInstance3 = new SimpleDateFormat("d. LLL", Locale.getDefault());
                    break;
                case "da": // Denmark
                    dateInstance3 = new SimpleDateFormat("d. LLL", Locale.getDefault());
                    break;
                case "nl": // Belgium, Netherlands
                    dateInstance3 = new SimpleDateFormat("d LLL", Locale.getDefault());
                    break;
                case "fi": // Finland
                    dateInstance3 = new SimpleDateFormat("d. LLL", Locale.getDefault());
                    break;
                case "fr": // France
                    dateInstance3 = new SimpleDateFormat("d LLL", Locale.getDefault());
                    break;
                case "de": // Germany
                    dateInstance3 = new SimpleDateFormat("d. LLL", Locale.getDefault());
                    break;
                case "hu": // Hungary
                    dateInstance3 = new SimpleDateFormat("LLL d.,", Locale.getDefault());
                    break;
                case "it": // Italy
                    dateInstance3 = new SimpleDateFormat("d LLL", Locale.getDefault());
                    break;
                case "nb": // Norway
                    dateInstance3 = new SimpleDateFormat("d. LLL", Locale.getDefault());
                    break;
                case "pt": // Brasil, Portugal
                    dateInstance3 = new SimpleDateFormat("d LLL", Locale.getDefault());
                    break;
                case "ru": // Russia
                    dateInstance3 = new SimpleDateFormat("d LLL", Locale.getDefault());
                    break;
                case "sr": // Serbia
                    dateInstance3 = new SimpleDateFormat("d. LLL", Locale.getDefault());
                    break;
                case "sk": // Slovakia
                    dateInstance3 = new SimpleDateFormat("d. LLL", Locale.getDefault());
                    break;
                case "es": // Spain, Argentina, Mexico
                    dateInstance3 = new SimpleDateFormat("d LLL", Locale.getDefault());
                    break;
                case "sv": // Sweden
                    dateInstance3 = new SimpleDateFormat("d LLL", Locale.getDefault());
                    break;
                case "tr": // Turkey
                    dateInstance3 = new SimpleDateFormat("d LLL", Locale.getDefault());
                    break;
                case "ar": // Arabic Algeria, Egypt, Morocco, ...
                    dateInstance3 = new SimpleDateFormat("d LLL", Locale.getDefault());
                    break;
                default:
                    dateInstance3 = new SimpleDateFormat("LLL d", Locale.getDefault());
                    break;
            }


            DateFormat.getDateInstance(DateFormat.MEDIUM, new Locale("ja")).format(new Date());

            DateFormat dateInstance6 = new SimpleDateFormat("EEEE", Locale.getDefault());
            DateFormat dateInstance7 = new SimpleDateFormat("EEE", Locale.getDefault());
            // "h" gives 1 to 12 without padding and "a" gives the day-period marker; both are
            // shown only when the 12-hour setting is on. At 14:07, "h" yields "2", "HH" yields
            // "14" and "mm" yields "07".
            DateFormat dateInstance8 = new SimpleDateFormat("h");
            DateFormat dateInstance9 = new SimpleDateFormat("a");
            String currentTime1 = dateInstance8.format(calendar.getTime());
            String amPm = dateInstance9.format(calendar.getTime()); // AM/PM
            String currentTime2 = hourInstance.format(calendar.getTime());
            String currentTime3 = minuteInstance.format(calendar.getTime());
            String currentTime4 = dateInstance.format(calendar.getTime());
            String currentTime5 = dateInstance3.format(calendar.getTime());
            String currentTime6 = dateInstance6.format(calendar.getTime());
            String currentTime7 = dateInstance7.format(calendar.getTime());

            // Drops one trailing period from the weekday abbreviation for "fr". "es" does the same
            // for both the weekday and the short date, and "ru" for the short date only, so "abc."
            // becomes "abc" while text without a final period is left as is.
            if (countryIsoAlpha2.equals("fr")){
                if (currentTime7.endsWith(".")) {
                    currentTime7 = currentTime7.substring(0, currentTime7.length() - 1);
                }
            }

            if (countryIsoAlpha2.equals("es")){
                if (currentTime7.endsWith(".")) {
                    currentTime7 = currentTime7.substring(0, currentTime7.length() - 1);
                }
                if (currentTime5.endsWith(".")) {
                    currentTime5 = currentTime5.substring(0, currentTime5.length() - 1);
                }
            }

            if (countryIsoAlpha2.equals("ru")){
                if (currentTime5.endsWith(".")) {
                    currentTime5 = currentTime5.substring(0, currentTime5.length() - 1);
                }
            }

            // When this flag is true the hour is in 12-hour form and the AM/PM view is filled.
            // Otherwise the 24-hour hour is shown and the AM/PM view gets an empty string so no
            // marker appears beside it.
            if (AlarmTable.defaultMessageTone) { // Clock App - Time (12h/24h)
                views.setTextViewText(ViewIds.textTime1, currentTime1);
                views.setTextViewText(ViewIds.textAMPM, amPm);
            } else {
                views.setTextViewText(ViewIds.textTime1, currentTime2);
                views.setTextViewText(ViewIds.textAMPM, "");
            }

            // The minute view is filled the same way in both modes.
            views.setTextViewText(ViewIds.textTime2, currentTime3);

            String separatorCurrentTime;

            // The default joins weekday and date with a comma, so weekday "Mon" and date "Mar 5"
            // give "Mon, Mar 5". The checks below use a plain space for fr, da, nb, fi, it and es.
            // For hu they put the date before the weekday.
            separatorCurrentTime = currentTime7 + ", " + currentTime5;

            if (countryIsoAlpha2.equals("fr")){
                separatorCurrentTime = currentTime7 + " " + currentTime5;
            }
            if (countryIsoAlpha2.equals("da")){
                separatorCurrentTime = currentTime7 + " " + currentTime5;
            }
            if (countryIsoAlpha2.equals("nb")){
                separatorCurrentTime = currentTime7 + " " + currentTime5;
            }
            if (countryIsoAlpha2.equals("fi")){
                separatorCurrentTime = currentTime7 + " " + currentTime5;
            }
            if (countryIsoAlpha2.equals("it")){
                separatorCurrentTime = currentTime7 + " " + currentTime5;
            }
            if (countryIsoAlpha2.equals("es")){
                separatorCurrentTime = currentTime7 + " " + currentTime5;
            }

            if (countryIsoAlpha2.equals("hu")){
                separatorCurrentTime = currentTime5 + " " + currentTime7;
            }


            views.setTextViewText(ViewIds.textDate, separatorCurrentTime);

            // Each case paints all four text views with one color. Any value outside 0 to 6 leaves
            // the colors from the layout untouched.
            switch (AlarmTable.retryDelayMillis) {
                case 0: // White
                    views.setTextColor(ViewIds.textTime1, context.getResources().getColor(ColorRes.widgetTextColorWhite));
                    views.setTextColor(ViewIds.textTime2, context.getResources().getColor(ColorRes.widgetTextColorWhite));
                    views.setTextColor(ViewIds.textAMPM, context.getResources().getColor(ColorRes.widgetTextColorWhite));
                    views.setTextColor(ViewIds.textDate, context.getResources().getColor(ColorRes.widgetTextColorWhite));
                    break;
                case 1: // Black
                    views.setTextColor(ViewIds.textTime1, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                    views.setTextColor(ViewIds.textTime2, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                    views.setTextColor(ViewIds.textAMPM, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                    views.setTextColor(ViewIds.textDate, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                    break;
                case 2: // Red
                    views.setTextColor(ViewIds.textTime1, context.getResources().getColor(ColorRes.widgetTextColorRed));
                    views.setTextColor(ViewIds.textTime2, context.getResources().getColor(ColorRes.widgetTextColorRed));
                    views.setTextColor(ViewIds.textAMPM, context.getResources().getColor(ColorRes.widgetTextColorRed));
                    views.setTextColor(ViewIds.textDate, context.getResources().getColor(ColorRes.widgetTextColorRed));
                    break;
                case 3: // Blue
                    views.setTextColor(ViewIds.textTime1, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                    views.setTextColor(ViewIds.textTime2, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                    views.setTextColor(ViewIds.textAMPM, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                    views.setTextColor(ViewIds.textDate, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                    break;
                case 4: // Green
                    views.setTextColor(ViewIds.textTime1, context.getResources().getColor(ColorRes.widgetTextColorGreen));
                    views.setTextColor(ViewIds.textTime2, context.getResources().getColor(ColorRes.widgetTextColorGreen));
                    views.setTextColor(ViewIds.textAMPM, context.getResources().getColor(ColorRes.widgetTextColorGreen));
                    views.setTextColor(ViewIds.textDate, context.getResources().getColor(ColorRes.widgetTextColorGreen));
                    break;
                case 5: // Yellow
                    views.setTextColor(ViewIds.textTime1, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                    views.setTextColor(ViewIds.textTime2, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                    views.setTextColor(ViewIds.textAMPM, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                    views.setTextColor(ViewIds.textDate, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                    break;
                case 6: // Brown
                    views.setTextColor(ViewIds.textTime1, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                    views.setTextColor(ViewIds.textTime2, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                    views.setTextColor(ViewIds.textAMPM, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                    views.setTextColor(ViewIds.textDate, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                    break;
                default:
                    break;
            }

            // Maps the setting, read as a percentage, to a 0 to 255 image alpha. 0 gives 255,
            // which is opaque. 40 gives 60 × 2.55 = 153, and 100 gives 0. The cast truncates, and
            // a value above 100 yields a negative number.
            int tansance = (int) ((100 - AlarmTable.queuedItemCount) * 2.55f);


            int backgroundTintWidget;
            // The background tint is chosen separately from the text color. Unknown values fall
            // back to the same black as case 0.
            switch (AlarmTable.batteryThreshold) {
                case 0:
                    backgroundTintWidget = context.getResources().getColor(ColorRes.widgetColorBlack);
                    break;
                case 1:
                    backgroundTintWidget = context.getResources().getColor(ColorRes.widgetColorBlue);
                    break;
                case 2:
                    backgroundTintWidget = context.getResources().getColor(ColorRes.widgetColorGreen);
                    break;
                case 3:
                    backgroundTintWidget = context.getResources().getColor(ColorRes.widgetColorRed);
                    break;
                case 4:
                    backgroundTintWidget = context.getResources().getColor(ColorRes.widgetColorBrown);
                    break;
                case 5:
                    backgroundTintWidget = context.getResources().getColor(ColorRes.fullWhite);
                    break;
                default:
                    backgroundTintWidget = context.getResources().getColor(ColorRes.widgetColorBlack);
                    break;

            }

            // Both calls reach the background ImageView by method name. The tint goes through
            // setColorFilter, and the alpha computed above goes through setImageAlpha.
            views.setInt(ViewIds.widget_background_image, "setColorFilter", backgroundTintWidget);

            views.setInt(ViewIds.widget_background_image, "setImageAlpha", tansance);

            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from outside any
            // activity. Using appWidgetId as the request code gives each widget its own
            // PendingIntent instead of one shared entry. FLAG_IMMUTABLE stops the host from
            // filling in or changing the intent.
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, appWidgetId, intent, PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(ViewIds.widgetBackLayout, pendingIntent);

            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }


    }



    /**
     * Nothing runs when the last widget of this kind is removed.
     */
    @Override
    public final void onDisabled(Context context) {
    }



    /**
     * Runs when the first instance of this widget is added; it sets no view content itself.
     */
    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The fixed request code and target make repeated calls resolve to a matching
        // PendingIntent rather than a new one.
        alarmPendingIntent = PendingIntent.getBroadcast(context, 603, new Intent(context, CustomReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        // Moves to the next minute and sets the second to 5 while keeping the milliseconds. At
        // 10:42:37.250 the trigger is 10:43:05.250.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.MINUTE, 1);
        calendar.set(Calendar.SECOND, 5);
        // Below API 23 the alarm is set directly with setExact, and from 23 on it goes through
        // AlarmCompat. The two conditions cover every SDK value, so exactly one branch runs.
        int i = Build.VERSION.SDK_INT;
        if (i < 23) {
            alarmManager.setExact(1, calendar.getTimeInMillis(), alarmPendingIntent);
        } else if (i >= 23) {
            AlarmCompat.setExactAlarm(alarmManager, calendar.getTimeInMillis(), alarmPendingIntent);
        }
    }
}
