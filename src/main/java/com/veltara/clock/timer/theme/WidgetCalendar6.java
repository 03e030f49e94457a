/*
 * Renders a widget with an analog clock-face bitmap beside the day number, the month with year and
 * the full weekday, styled from static AlarmTable settings. onUpdate builds a fresh RemoteViews
 * for each widget id. For each one it reloads settings, picks a light or dark layout, sets the
 * date text, renders the face for the current hour and minute, colors the text and background,
 * adds a tap action and pushes the result. onEnabled schedules one exact broadcast to
 * CustomReceiver about a minute later, and onDisabled does nothing.
 */
package com.veltara.clock.timer.theme;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.widget.RemoteViews;

import widget.WidgetUpdater;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import compat.AlarmCompat;

import app.clock.ui.ClockFace;
import app.clock.ui.AlarmTable;
import app.clock.ui.ColorRes;
import app.clock.ui.ViewIds;
import app.clock.ui.LayoutIds;
/**
 * Implementation of App Widget functionality.
 */
public class WidgetCalendar6 extends AppWidgetProvider {

    /**
     * Set only by onEnabled and not read by any method here.
     */
    public AlarmManager alarmManager;
    public PendingIntent alarmIntent;

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // Each id gets its own settings reload, clock reading and RemoteViews; an empty array
        // updates nothing.
        for (int appWidgetId : appWidgetIds) {

            WidgetUpdater.loadSettings(context);

            RemoteViews views = new RemoteViews(context.getPackageName(), LayoutIds.widget_calendar6);

            // black and brown text use the dark layout
            if (AlarmTable.retryDelayMillis == 1 ||
                    AlarmTable.retryDelayMillis == 6) {
                // All later calls target the views assigned here, so each view id used must exist
                // in both layouts; any retryDelayMillis other than 1 or 6 gets the light layout.
                views = new RemoteViews(context.getPackageName(), LayoutIds.widget_calendar6_black);
            } else {
                views = new RemoteViews(context.getPackageName(), LayoutIds.widget_calendar6);
            }


            // One reading feeds both the face and the date text, so they agree on the instant.
            Calendar calendar = Calendar.getInstance();

            // HOUR_OF_DAY runs 0 to 23, so at 14:07 the renderer receives 14 and 7.
            int mhours = calendar.get(Calendar.HOUR_OF_DAY);
            int mminutes = calendar.get(Calendar.MINUTE);

            DateFormat time = new SimpleDateFormat("HH:mm");
            DateFormat date = new SimpleDateFormat("d", Locale.getDefault());
            DateFormat day_month = new SimpleDateFormat("LLLL yyyy", Locale.getDefault());
            DateFormat month = new SimpleDateFormat("EEEE", Locale.getDefault());
            DateFormat monthDate = new SimpleDateFormat("LLL d", Locale.getDefault());
            DateFormat dayName = new SimpleDateFormat("EEE", Locale.getDefault());

            String tempMonth = day_month.format(calendar.getTime());
            // The next assignment replaces this abbreviated weekday, so textDateDayName shows the
            // full name from the EEEE pattern.
            String tempDayName = dayName.format(calendar.getTime());

            tempDayName = month.format(calendar.getTime());

            String dat = date.format(calendar.getTime());

            views.setTextViewText(ViewIds.textDateDay, dat);
            views.setTextViewText(ViewIds.textDateMonth, tempMonth);
            views.setTextViewText(ViewIds.textDateDayName, tempDayName);

            // The bitmap is drawn only here, so it shows the minute of the last onUpdate; it takes
            // Color.DKGRAY and ignores the text color index.
            views.setImageViewBitmap(ViewIds.imageAC, ClockFace.renderFace(mhours, mminutes,
                    110, 110, 1f, 3,
                    Color.DKGRAY, "",
                    "", context));

            // Values 0 to 6 map to white, black, red, blue, green, yellow and brown for the three
            // date views; other values keep the layout colors.
            switch (AlarmTable.retryDelayMillis) {
                case 0: {

                    views.setTextColor(ViewIds.textDateDay, context.getResources().getColor(ColorRes.widgetTextColorWhite));
                    views.setTextColor(ViewIds.textDateMonth, context.getResources().getColor(ColorRes.widgetTextColorWhite));
                    views.setTextColor(ViewIds.textDateDayName, context.getResources().getColor(ColorRes.widgetTextColorWhite));

                    break;
                }
                case 1: {

                    views.setTextColor(ViewIds.textDateDay, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                    views.setTextColor(ViewIds.textDateMonth, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                    views.setTextColor(ViewIds.textDateDayName, context.getResources().getColor(ColorRes.widgetTextColorBlack));

                    break;
                }
                case 2: {

                    views.setTextColor(ViewIds.textDateDay, context.getResources().getColor(ColorRes.widgetTextColorRed));
                    views.setTextColor(ViewIds.textDateMonth, context.getResources().getColor(ColorRes.widgetTextColorRed));
                    views.setTextColor(ViewIds.textDateDayName, context.getResources().getColor(ColorRes.widgetTextColorRed));

                    break;
                }
                case 3: {

                    views.setTextColor(ViewIds.textDateDay, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                    views.setTextColor(ViewIds.textDateMonth, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                    views.setTextColor(ViewIds.textDateDayName, context.getResources().getColor(ColorRes.widgetTextColorBlue));

                    break;
                }
                case 4: {

                    views.setTextColor(ViewIds.textDateDay, context.getResources().getColor(ColorRes.widgetTextColorGreen));
                    views.setTextColor(ViewIds.textDateMonth, context.getResources().getColor(ColorRes.widgetTextColorGreen));
                    views.setTextColor(ViewIds.textDateDayName, context.getResources().getColor(ColorRes.widgetTextColorGreen));

                    break;
                }
                case 5: {

                    views.setTextColor(ViewIds.textDateDay, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                    views.setTextColor(ViewIds.textDateMonth, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                    views.setTextColor(ViewIds.textDateDayName, context.getResources().getColor(ColorRes.widgetTextColorYellow));

                    break;
                }
                case 6: {

                    views.setTextColor(ViewIds.textDateDay, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                    views.setTextColor(ViewIds.textDateMonth, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                    views.setTextColor(ViewIds.textDateDayName, context.getResources().getColor(ColorRes.widgetTextColorBrown));

                    break;
                }

            }

            // transparency percentage turned into an image alpha of 0..255
            float val = (100 - AlarmTable.queuedItemCount) * 2.55F;
            // A queuedItemCount of 40 gives 60 * 2.55 = 153, truncated by the cast; nothing limits
            // the input to 0..100.
            int displayPower = (int) (val);
            int col;
            // Values 0 to 5 choose black, blue, green, red, brown or full white for the background
            // tint; the default makes other values black.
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
            views.setInt(ViewIds.widget_background_image, "setColorFilter", col);

            // Tint and alpha are separate calls on the same ImageView, so they combine; this
            // layout has no bar to color.
            views.setInt(ViewIds.widget_background_image, "setImageAlpha", displayPower);

            Intent widgetIntent = new Intent(context, MainActivity.class);
            widgetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // The widget id as request code keeps each widget's tap intent distinct.
            PendingIntent openActivityIntent = PendingIntent.getActivity(context, appWidgetId, widgetIntent, PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(ViewIds.widgetBackLayout, openActivityIntent);

            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    /**
     * Schedules one minute ahead: at 10:15:42 the target is 10:16:05, 23 seconds away, and at
     * 10:15:03 it is 10:16:05, 62 seconds away.
     */
    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);

        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, CustomReceiver.class);
        // This matches WidgetCalendar5's request code and receiver intent, so the last provider to
        // schedule replaces the other's pending alarm.
        alarmIntent = PendingIntent.getBroadcast(context, 603, intent, PendingIntent.FLAG_IMMUTABLE); // Usage of PendingIntent.FLAG_IMMUTABLE flag

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.MINUTE, 1);
        calendar.set(Calendar.SECOND, 5);

        // RTC alarms do not wake a sleeping device; from API level M up, AlarmCompat.setExactAlarm
        // takes over.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {


            alarmManager.setExact(AlarmManager.RTC, calendar.getTimeInMillis(), alarmIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AlarmCompat.setExactAlarm(alarmManager, calendar.getTimeInMillis(), alarmIntent);
        }

    }

    /**
     * Empty, so the last widget's removal leaves any alarm from onEnabled scheduled.
     */
    @Override
    public final void onDisabled(Context context) {
    }
}
