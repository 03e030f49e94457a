/*
 * Renders a home-screen widget that shows the time, the day number, the month with year and the
 * weekday, styled from settings held in static AlarmTable fields. onUpdate rebuilds a complete
 * RemoteViews for each widget id. For each one it reloads settings, picks a light or dark layout,
 * writes the formatted text, applies text, bar and background colors and the background alpha,
 * adds a tap action and pushes the result. onEnabled schedules one exact broadcast to
 * CustomReceiver about two minutes later. onDisabled does nothing.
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
import java.util.Locale;

import compat.AlarmCompat;

import app.clock.ui.AlarmTable;
import app.clock.ui.ColorRes;
import app.clock.ui.ViewIds;
import app.clock.ui.LayoutIds;
/**
 * Implementation of App Widget functionality.
 */
public class WidgetCalendar5 extends AppWidgetProvider {

    /**
     * Both fields are written only by onEnabled, and nothing in this class reads them.
     */
    public AlarmManager alarmManager;
    public PendingIntent alarmIntent;

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // An empty appWidgetIds array pushes nothing; each id gets its own RemoteViews and its own
        // tap PendingIntent.
        for (int appWidgetId : appWidgetIds) {

            // Runs for every id, ahead of every AlarmTable read in this iteration, including the
            // layout choice.
            WidgetUpdater.loadSettings(context);

            // Every later text, color and setInt call targets this instance, so each view id used
            // below must exist in both layouts; any retryDelayMillis other than 1 or 6 gets the
            // light layout.
            RemoteViews views;
            // black and brown text use the dark layout
            if (AlarmTable.retryDelayMillis == 1 ||
                    AlarmTable.retryDelayMillis == 6) {
                views = new RemoteViews(context.getPackageName(), LayoutIds.widget_calendar5_black);
            } else {
                views = new RemoteViews(context.getPackageName(), LayoutIds.widget_calendar5);
            }

            // Runs after the layout is already chosen, so that choice cannot depend on anything
            // only this call changes.
            WidgetUpdater.loadClockSettings(context);

            // One Calendar snapshot feeds every format, so all fields describe the same instant
            // even if a minute boundary passes mid-update.
            Calendar calendar = Calendar.getInstance();
            // No Locale is passed to these three, so they use the default one: at 14:07, time
            // gives 14:07, am gives 2:07 and ampm gives the PM marker.
            DateFormat time = new SimpleDateFormat("HH:mm");
            DateFormat am = new SimpleDateFormat("h:mm");
            DateFormat ampm = new SimpleDateFormat("a");
            // Going by the patterns, date gives the day of month without a leading zero, day_month
            // the standalone full month name plus year, and month the full weekday name.
            DateFormat date = new SimpleDateFormat("d", Locale.getDefault());
            DateFormat day_month = new SimpleDateFormat("LLLL yyyy", Locale.getDefault());
            DateFormat month = new SimpleDateFormat("EEEE", Locale.getDefault());

            String tempTime = time.format(calendar.getTime());
            String tempAm = am.format(calendar.getTime());
            String tempAmPm = ampm.format(calendar.getTime());
            String tempDate = date.format(calendar.getTime());
            String tempMonth = day_month.format(calendar.getTime());
            String tempDayName = month.format(calendar.getTime());


            views.setTextViewText(ViewIds.textDateDay, tempDate);
            views.setTextViewText(ViewIds.textDateMonth, tempMonth);
            views.setTextViewText(ViewIds.textDateDayName, tempDayName);
            // True shows 12-hour text with a separate marker view; false shows 24-hour time and
            // sets textAMPM to an empty string instead of leaving the layout's own text.
            if(AlarmTable.defaultMessageTone){
                views.setTextViewText(ViewIds.textTime, tempAm);
                views.setTextViewText(ViewIds.textAMPM, tempAmPm);
            } else {
                views.setTextViewText(ViewIds.textTime, tempTime);
                views.setTextViewText(ViewIds.textAMPM, "");
            }


            // Values 0 to 6 map to white, black, red, blue, green, yellow and brown across all
            // five text views; any other value matches no case and keeps the layout's colors.
            switch (AlarmTable.retryDelayMillis) {
                case 0: {

                    views.setTextColor(ViewIds.textTime , context.getResources().getColor(ColorRes.widgetTextColorWhite));
                    views.setTextColor(ViewIds.textAMPM , context.getResources().getColor(ColorRes.widgetTextColorWhite));
                    views.setTextColor(ViewIds.textDateDay , context.getResources().getColor(ColorRes.widgetTextColorWhite));
                    views.setTextColor(ViewIds.textDateMonth , context.getResources().getColor(ColorRes.widgetTextColorWhite));
                    views.setTextColor(ViewIds.textDateDayName , context.getResources().getColor(ColorRes.widgetTextColorWhite));

                    break;
                }
                case 1: {

                    views.setTextColor(ViewIds.textTime , context.getResources().getColor(ColorRes.widgetTextColorBlack));
                    views.setTextColor(ViewIds.textAMPM , context.getResources().getColor(ColorRes.widgetTextColorBlack));
                    views.setTextColor(ViewIds.textDateDay , context.getResources().getColor(ColorRes.widgetTextColorBlack));
                    views.setTextColor(ViewIds.textDateMonth , context.getResources().getColor(ColorRes.widgetTextColorBlack));
                    views.setTextColor(ViewIds.textDateDayName , context.getResources().getColor(ColorRes.widgetTextColorBlack));

                    break;
                }
                case 2: {

                    views.setTextColor(ViewIds.textTime , context.getResources().getColor(ColorRes.widgetTextColorRed));
                    views.setTextColor(ViewIds.textAMPM , context.getResources().getColor(ColorRes.widgetTextColorRed));
                    views.setTextColor(ViewIds.textDateDay , context.getResources().getColor(ColorRes.widgetTextColorRed));
                    views.setTextColor(ViewIds.textDateMonth , context.getResources().getColor(ColorRes.widgetTextColorRed));
                    views.setTextColor(ViewIds.textDateDayName , context.getResources().getColor(ColorRes.widgetTextColorRed));

                    break;
                }
                case 3: {

                    views.setTextColor(ViewIds.textTime , context.getResources().getColor(ColorRes.widgetTextColorBlue));
                    views.setTextColor(ViewIds.textAMPM , context.getResources().getColor(ColorRes.widgetTextColorBlue));
                    views.setTextColor(ViewIds.textDateDay , context.getResources().getColor(ColorRes.widgetTextColorBlue));
                    views.setTextColor(ViewIds.textDateMonth , context.getResources().getColor(ColorRes.widgetTextColorBlue));
                    views.setTextColor(ViewIds.textDateDayName , context.getResources().getColor(ColorRes.widgetTextColorBlue));

                    break;
                }
                case 4: {

                    views.setTextColor(ViewIds.textTime , context.getResources().getColor(ColorRes.widgetTextColorGreen));
                    views.setTextColor(ViewIds.textAMPM , context.getResources().getColor(ColorRes.widgetTextColorGreen));
                    views.setTextColor(ViewIds.textDateDay , context.getResources().getColor(ColorRes.widgetTextColorGreen));
                    views.setTextColor(ViewIds.textDateMonth , context.getResources().getColor(ColorRes.widgetTextColorGreen));
                    views.setTextColor(ViewIds.textDateDayName , context.getResources().getColor(ColorRes.widgetTextColorGreen));

                    break;
                }
                case 5: {

                    views.setTextColor(ViewIds.textTime , context.getResources().getColor(ColorRes.widgetTextColorYellow));
                    views.setTextColor(ViewIds.textAMPM , context.getResources().getColor(ColorRes.widgetTextColorYellow));
                    views.setTextColor(ViewIds.textDateDay , context.getResources().getColor(ColorRes.widgetTextColorYellow));
                    views.setTextColor(ViewIds.textDateMonth, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                    views.setTextColor(ViewIds.textDateDayName , context.getResources().getColor(ColorRes.widgetTextColorYellow));

                    break;
                }
                case 6: {

                    views.setTextColor(ViewIds.textTime , context.getResources().getColor(ColorRes.widgetTextColorBrown));
                    views.setTextColor(ViewIds.textAMPM , context.getResources().getColor(ColorRes.widgetTextColorBrown));
                    views.setTextColor(ViewIds.textDateDay , context.getResources().getColor(ColorRes.widgetTextColorBrown));
                    views.setTextColor(ViewIds.textDateMonth , context.getResources().getColor(ColorRes.widgetTextColorBrown));
                    views.setTextColor(ViewIds.textDateDayName , context.getResources().getColor(ColorRes.widgetTextColorBrown));

                    break;
                }

            }

            // transparency percentage turned into an image alpha of 0..255
            float val = (100 - AlarmTable.queuedItemCount) * 2.55F;
            // queuedItemCount 30 gives 70 * 2.55 = 178.5, which the cast truncates to 178; 0 gives
            // 255 and 100 gives 0; values outside 0..100 are not clamped.
            int displayPower = (int) (val);
            int col;
            // Values 0 to 5 select black, blue, green, red, brown or full white for the background
            // tint; the default branch makes any other value black, so col is assigned on every
            // path.
            switch (AlarmTable.batteryThreshold) {
                case 0: {
                    col = context.getResources().getColor(ColorRes.widgetColorBlack);
                    break;
                }
                case 1: {
                    col = context.getResources().getColor(ColorRes.widgetColorBlue);
                    break;
                }
                case 2: {
                    col = context.getResources().getColor(ColorRes.widgetColorGreen);
                    break;
                }
                case 3: {
                    col = context.getResources().getColor(ColorRes.widgetColorRed);
                    break;
                }
                case 4: {
                    col = context.getResources().getColor(ColorRes.widgetColorBrown);
                    break;
                }
                case 5: {
                    col = context.getResources().getColor(ColorRes.fullWhite);
                    break;
                }
                default:
                    col = context.getResources().getColor(ColorRes.widgetColorBlack);
                    break;
            }
            // setColorFilter is invoked by name on the ImageView to tint the background; alpha is
            // set separately below, so tint and transparency are independent.
            views.setInt(ViewIds.widget_background_image, "setColorFilter", col);


            // The bar uses the same 0 to 6 index as the text so the two match; unmatched values
            // keep the bar's layout color.
            switch (AlarmTable.retryDelayMillis) {
                case 0: {
                    views.setInt(ViewIds.widget_horizontal_white_bar, "setBackgroundColor", context.getResources().getColor(ColorRes.widgetTextColorWhite));
                    break;
                }
                case 1: {
                    views.setInt(ViewIds.widget_horizontal_white_bar, "setBackgroundColor", context.getResources().getColor(ColorRes.widgetTextColorBlack));
                    break;
                }
                case 2: {
                    views.setInt(ViewIds.widget_horizontal_white_bar, "setBackgroundColor", context.getResources().getColor(ColorRes.widgetTextColorRed));
                    break;
                }
                case 3: {
                    views.setInt(ViewIds.widget_horizontal_white_bar, "setBackgroundColor", context.getResources().getColor(ColorRes.widgetTextColorBlue));
                    break;
                }
                case 4: {
                    views.setInt(ViewIds.widget_horizontal_white_bar, "setBackgroundColor", context.getResources().getColor(ColorRes.widgetTextColorGreen));
                    break;
                }
                case 5: {
                    views.setInt(ViewIds.widget_horizontal_white_bar, "setBackgroundColor", context.getResources().getColor(ColorRes.widgetTextColorYellow));
                    break;
                }
                case 6: {
                    views.setInt(ViewIds.widget_horizontal_white_bar, "setBackgroundColor", context.getResources().getColor(ColorRes.widgetTextColorBrown));
                    break;
                }
            }
            views.setInt(ViewIds.widget_background_image, "setImageAlpha", displayPower);

            // FLAG_ACTIVITY_NEW_TASK is required because the launch comes from outside any
            // activity.
            Intent widgetIntent = new Intent(context, MainActivity.class);
            widgetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // The widget id as request code keeps each widget's PendingIntent distinct; newer
            // Android releases require every PendingIntent to declare mutability, hence
            // FLAG_IMMUTABLE.
            PendingIntent openActivityIntent = PendingIntent.getActivity(context, appWidgetId, widgetIntent, PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(ViewIds.widgetBackLayout, openActivityIntent);

            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    /**
     * Runs when the first instance of this provider is placed. At 10:15:42 the target becomes
     * 10:17:05, so the delay ranges from about 65 to 125 seconds, and the milliseconds carry over
     * from now.
     */
    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);

        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, CustomReceiver.class);
        // WidgetCalendar6 builds the same request code and CustomReceiver intent, so the two
        // PendingIntents match and whichever schedules last replaces the other's alarm.
        alarmIntent = PendingIntent.getBroadcast(context, 603, intent, PendingIntent.FLAG_IMMUTABLE); // Usage of PendingIntent.FLAG_IMMUTABLE flag

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.MINUTE, 2);
        calendar.set(Calendar.SECOND, 5);

        // RTC alarms do not wake a sleeping device; from API level M up, AlarmCompat.setExactAlarm
        // does the scheduling instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {


            alarmManager.setExact(AlarmManager.RTC, calendar.getTimeInMillis(), alarmIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AlarmCompat.setExactAlarm(alarmManager, calendar.getTimeInMillis(), alarmIntent);
        }

    }

    /**
     * Empty, so removing the last widget leaves any alarm set by onEnabled in place.
     */
    @Override
    public final void onDisabled(Context context) {
    }
}
