/*
 * Draws a home-screen widget showing the current time in one chosen zone, along with the weekday,
 * a place name and an offset text. updateWidget reads this widget's zone settings from the
 * "WorldTime" preferences, keyed by widget id. It then picks a layout and colors from AlarmTable
 * fields, formats one captured instant and pushes the RemoteViews to the AppWidgetManager.
 * onUpdate calls it for each id the system passes. onEnabled schedules one exact broadcast to
 * CustomReceiver a little over a minute ahead, and onDeleted hands each removed id to
 * removeWidgetPrefs.
 */
package com.veltara.clock.timer.theme;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.widget.RemoteViews;

import widget.WidgetUpdater;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import compat.AlarmCompat;
import app.clock.ui.AlarmTable;
import app.clock.ui.ColorRes;
import app.clock.ui.LayoutIds;
import app.clock.ui.ViewIds;
public class WidgetSingleWTDigital extends AppWidgetProvider {

    /**
     * Only onEnabled assigns these two fields: the alarm service and the broadcast PendingIntent
     * it schedules. As instance fields they start out null on every provider object the system
     * creates.
     */
    public PendingIntent alarmIntent;
    public AlarmManager alarmManager;

    /**
     * Builds the whole widget for one id from scratch on each call, so every text, color,
     * background and click target has to be set here again. appWidgetId serves both as the
     * preference-key suffix and as the click PendingIntent request code.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager,
                             int appWidgetId) {
        // Both WidgetUpdater loaders run before any AlarmTable field below is read, so keep them
        // first if more reads are added.
        WidgetUpdater.loadSettings(context);
        WidgetUpdater.loadClockSettings(context);
        SharedPreferences prefs = context.getSharedPreferences("WorldTime", 0);
        // Keys carry the widget id: id 42 reads "zone_42", "City_42" and "Region_42". With nothing
        // saved the zone is 0, which takes the else branch, so the "London" and "Europe/London"
        // defaults are only used when the zone is 1125.
        int timezone = prefs.getInt("zone_" + appWidgetId, 0);
        String cityName = prefs.getString("City_" + appWidgetId, "London");
        String regionName = prefs.getString("Region_" + appWidgetId, "Europe/London");
        RemoteViews views = null;

        // Values 1 and 6 of AlarmTable.retryDelayMillis pick the black layout variant, and every
        // other value uses the plain layout.
        if(AlarmTable.retryDelayMillis == 1 || AlarmTable.retryDelayMillis == 6) {
            views = new RemoteViews(context.getPackageName(),
                    LayoutIds.widget_single_wtdigital_black);
        } else {
            views = new RemoteViews(context.getPackageName(),
                    LayoutIds.widget_single_wtdigital);
        }

        // One instant is captured here and every formatter formats this same Date, so hour,
        // minutes, weekday and marker cannot straddle a minute or day boundary between calls.
        Calendar c = Calendar.getInstance();
        // New formatters are made on each call; setTimeZone below changes them, so a shared
        // instance would carry one widget's zone into the next widget drawn.
        SimpleDateFormat HourFormat = new SimpleDateFormat("HH");
        SimpleDateFormat HourFormat12 = new SimpleDateFormat("hh");
        SimpleDateFormat MinuteFormat = new SimpleDateFormat("mm");
        SimpleDateFormat HoursFormat = new SimpleDateFormat("HH:mm");
        SimpleDateFormat HoursFormat12 = new SimpleDateFormat("h:mm");
        SimpleDateFormat AMPMFormat = new SimpleDateFormat("a");
        SimpleDateFormat WeekdayFormat = new SimpleDateFormat("EEE", Locale.getDefault());

        // With code 1125, the stored Region string is used directly as the TimeZone ID and the
        // stored City text is displayed. Any other code is turned into an ID by
        // AlarmTable.timeZoneName and labelled by AlarmTable lookups.
        if (timezone == 1125) {
            HourFormat.setTimeZone(TimeZone.getTimeZone(regionName));
            MinuteFormat.setTimeZone(TimeZone.getTimeZone(regionName));
            HoursFormat.setTimeZone(TimeZone.getTimeZone(regionName));
            HoursFormat12.setTimeZone(TimeZone.getTimeZone(regionName));
            WeekdayFormat.setTimeZone(TimeZone.getTimeZone(regionName));
            AMPMFormat.setTimeZone(TimeZone.getTimeZone(regionName));

            // When AlarmTable reports -2 hours for São Paulo, HourFormat, HoursFormat and
            // HoursFormat12 switch to the Buenos Aires zone. The Campo Grande checks do the same
            // with Caracas at -3. MinuteFormat, WeekdayFormat and AMPMFormat keep the region zone
            // in both cases.
            if (regionName.equals("America/Sao_Paulo") && AlarmTable.getTimeZoneOffsetHours("America/Sao_Paulo") == -2) {
                HourFormat.setTimeZone(TimeZone.getTimeZone("America/Argentina/Buenos_Aires"));
            }
            if (regionName.equals("America/Campo_Grande") && AlarmTable.getTimeZoneOffsetHours("America/Campo_Grande") == -3) {
                HourFormat.setTimeZone(TimeZone.getTimeZone("America/Caracas"));
            }
            if (regionName.equals("America/Sao_Paulo") && AlarmTable.getTimeZoneOffsetHours("America/Sao_Paulo") == -2) {
                HoursFormat.setTimeZone(TimeZone.getTimeZone("America/Argentina/Buenos_Aires"));
            }
            if (regionName.equals("America/Campo_Grande") && AlarmTable.getTimeZoneOffsetHours("America/Campo_Grande") == -3) {
                HoursFormat.setTimeZone(TimeZone.getTimeZone("America/Caracas"));
            }
            if (regionName.equals("America/Sao_Paulo") && AlarmTable.getTimeZoneOffsetHours("America/Sao_Paulo") == -2) {
                HoursFormat12.setTimeZone(TimeZone.getTimeZone("America/Argentina/Buenos_Aires"));
            }
            if (regionName.equals("America/Campo_Grande") && AlarmTable.getTimeZoneOffsetHours("America/Campo_Grande") == -3) {
                HoursFormat12.setTimeZone(TimeZone.getTimeZone("America/Caracas"));
            }

            String time2 = HoursFormat12.format(c.getTime());
            String time3 = AMPMFormat.format(c.getTime());
            String time4 = WeekdayFormat.format(c.getTime());
            String time5 = HoursFormat.format(c.getTime());
            String time6_24 = HourFormat.format(c.getTime());
            String time7 = MinuteFormat.format(c.getTime());

            // When defaultMessageTone is true, "h:mm" is shown with a separate marker, e.g. 15:07
            // becomes "3:07" and "PM". When false, "15:07" is shown and textAMPM is set to an
            // empty string.
            if (AlarmTable.defaultMessageTone) {
                views.setTextViewText(ViewIds.timeCity1, time2);
                views.setTextViewText(ViewIds.textAMPM, time3);
            } else {
                views.setTextViewText(ViewIds.timeCity1, time5);
                views.setTextViewText(ViewIds.textAMPM, "");
            }

            views.setTextViewText(ViewIds.textDay, time4);
            views.setTextViewText(ViewIds.textCity1, cityName);
            // Here the offset text is computed from the region name, whereas the else branch asks
            // for it by zone code.
            views.setTextViewText(ViewIds.timeBehindAhead1, AlarmTable.getRelativeOffset(context, regionName));
        } else {
            // The ID from AlarmTable.timeZoneName is applied to all six formatters alike, with
            // none of the São Paulo or Campo Grande substitutions.
            HourFormat.setTimeZone(TimeZone.getTimeZone(AlarmTable.timeZoneName(timezone)));
            MinuteFormat.setTimeZone(TimeZone.getTimeZone(AlarmTable.timeZoneName(timezone)));
            HoursFormat.setTimeZone(TimeZone.getTimeZone(AlarmTable.timeZoneName(timezone)));
            HoursFormat12.setTimeZone(TimeZone.getTimeZone(AlarmTable.timeZoneName(timezone)));
            WeekdayFormat.setTimeZone(TimeZone.getTimeZone(AlarmTable.timeZoneName(timezone)));
            AMPMFormat.setTimeZone(TimeZone.getTimeZone(AlarmTable.timeZoneName(timezone)));

            String time2 = HoursFormat12.format(c.getTime());
            String time3 = AMPMFormat.format(c.getTime());
            String time4 = WeekdayFormat.format(c.getTime());
            String time5 = HoursFormat.format(c.getTime());
            String time6_24 = HourFormat.format(c.getTime());
            String time7 = MinuteFormat.format(c.getTime());

            if (AlarmTable.defaultMessageTone) {
                views.setTextViewText(ViewIds.timeCity1, time2);
                views.setTextViewText(ViewIds.textAMPM, time3);
            } else {
                views.setTextViewText(ViewIds.timeCity1, time5);
                views.setTextViewText(ViewIds.textAMPM, "");
            }

            views.setTextViewText(ViewIds.textDay, time4);
            // Place name and offset both come from AlarmTable lookups by code; the stored City and
            // Region strings are not used on this path.
            views.setTextViewText(ViewIds.textCity1, AlarmTable.getZoneName(context, timezone));
            views.setTextViewText(ViewIds.timeBehindAhead1, AlarmTable.getDifferenceText(context, timezone));
        }

        // Text color follows the same field that chose the layout. Values 0 to 6 each set one
        // color on all five text views, and any other value leaves the layout's colors as they
        // are.
        switch (AlarmTable.retryDelayMillis) {
            case 6:
                views.setTextColor(ViewIds.timeCity1, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                views.setTextColor(ViewIds.textAMPM, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                views.setTextColor(ViewIds.textCity1, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                views.setTextColor(ViewIds.textDay, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                views.setTextColor(ViewIds.timeBehindAhead1, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                break;

            case 0:
                views.setTextColor(ViewIds.timeCity1, context.getResources().getColor(ColorRes.widgetTextColorWhite));
                views.setTextColor(ViewIds.textAMPM, context.getResources().getColor(ColorRes.widgetTextColorWhite));
                views.setTextColor(ViewIds.textCity1, context.getResources().getColor(ColorRes.widgetTextColorWhite));
                views.setTextColor(ViewIds.textDay, context.getResources().getColor(ColorRes.widgetTextColorWhite));
                views.setTextColor(ViewIds.timeBehindAhead1, context.getResources().getColor(ColorRes.widgetTextColorWhite));
                break;

            case 1:
                views.setTextColor(ViewIds.timeCity1, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                views.setTextColor(ViewIds.textAMPM, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                views.setTextColor(ViewIds.textCity1, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                views.setTextColor(ViewIds.textDay, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                views.setTextColor(ViewIds.timeBehindAhead1, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                break;

            case 2:
                views.setTextColor(ViewIds.timeCity1, context.getResources().getColor(ColorRes.widgetTextColorRed));
                views.setTextColor(ViewIds.textAMPM, context.getResources().getColor(ColorRes.widgetTextColorRed));
                views.setTextColor(ViewIds.textCity1, context.getResources().getColor(ColorRes.widgetTextColorRed));
                views.setTextColor(ViewIds.textDay, context.getResources().getColor(ColorRes.widgetTextColorRed));
                views.setTextColor(ViewIds.timeBehindAhead1, context.getResources().getColor(ColorRes.widgetTextColorRed));
                break;

            case 3:
                views.setTextColor(ViewIds.timeCity1, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                views.setTextColor(ViewIds.textAMPM, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                views.setTextColor(ViewIds.textCity1, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                views.setTextColor(ViewIds.textDay, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                views.setTextColor(ViewIds.timeBehindAhead1, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                break;

            case 4:
                views.setTextColor(ViewIds.timeCity1, context.getResources().getColor(ColorRes.widgetTextColorGreen));
                views.setTextColor(ViewIds.textAMPM, context.getResources().getColor(ColorRes.widgetTextColorGreen));
                views.setTextColor(ViewIds.textCity1, context.getResources().getColor(ColorRes.widgetTextColorGreen));
                views.setTextColor(ViewIds.textDay, context.getResources().getColor(ColorRes.widgetTextColorGreen));
                views.setTextColor(ViewIds.timeBehindAhead1, context.getResources().getColor(ColorRes.widgetTextColorGreen));
                break;

            case 5:
                views.setTextColor(ViewIds.timeCity1, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                views.setTextColor(ViewIds.textAMPM, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                views.setTextColor(ViewIds.textCity1, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                views.setTextColor(ViewIds.textDay, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                views.setTextColor(ViewIds.timeBehindAhead1, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                break;
        }

        // queuedItemCount acts as a transparency percent that becomes a 0–255 alpha. For 30: 100 −
        // 30 = 70, and 70 × 2.55 ≈ 178.5, truncated to 178. A value of 100 gives 0, fully
        // transparent.
        int opacity_int = (int) (100 - AlarmTable.queuedItemCount);
        float opacity_float = (float) opacity_int;
        int opacity = (int) (opacity_float * 2.55f);

        int widget_color = 0;
        // batteryThreshold picks the tint applied to the background image as a color filter; 0 and
        // any unlisted value give black.
        switch (AlarmTable.batteryThreshold) {
            case 0:
                widget_color = context.getResources().getColor(ColorRes.widgetColorBlack);
                break;
            case 1:
                widget_color = context.getResources().getColor(ColorRes.widgetColorBlue);
                break;
            case 2:
                widget_color = context.getResources().getColor(ColorRes.widgetColorGreen);
                break;
            case 3:
                widget_color = context.getResources().getColor(ColorRes.widgetColorRed);
                break;
            case 4:
                widget_color = context.getResources().getColor(ColorRes.widgetColorBrown);
                break;
            case 5:
                widget_color = context.getResources().getColor(ColorRes.fullWhite);
                break;
            default:
                widget_color = context.getResources().getColor(ColorRes.widgetColorBlack);
        }
        views.setInt(ViewIds.widget_background_image, "setColorFilter", widget_color);
        // Only the background image takes this alpha; the text views keep full opacity.
        views.setInt(ViewIds.widget_background_image, "setImageAlpha", opacity);

        // Tapping widgetBackLayout opens MainActivity. NEW_TASK is needed because the launch
        // starts outside any activity. The request code is appWidgetId, so each placed widget gets
        // its own PendingIntent rather than all of them matching one.
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pendingIntent = null;
        pendingIntent = PendingIntent.
                getActivity(context, appWidgetId, intent,
                        PendingIntent.
                                FLAG_IMMUTABLE);

        views.setOnClickPendingIntent(ViewIds.widgetBackLayout, pendingIntent);

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The system may pass several ids at once, and each is rebuilt on its own; an empty array
        // does nothing.
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    /**
     * Runs when the first instance of this provider is placed. It schedules a single broadcast to
     * CustomReceiver with the fixed request code 603, one minute ahead with the seconds set to 5.
     * At 10:42:30 the minute step gives 10:43:30, and setting the seconds yields 10:43:05, with
     * the current milliseconds kept.
     */
    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent myIntent = new Intent(context, CustomReceiver.class);
        int advance = 603;
        alarmIntent = PendingIntent.getBroadcast(context,
                advance,
                myIntent,
                PendingIntent.
                        FLAG_IMMUTABLE);
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.MINUTE, 1);
        calendar.set(Calendar.SECOND, 5);

        // Below API 23, setExact is called directly with RTC, which does not wake the device; from
        // 23 on the call goes through AlarmCompat.setExactAlarm.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            alarmManager.setExact(AlarmManager.RTC, calendar.getTimeInMillis(), alarmIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AlarmCompat.setExactAlarm(alarmManager, calendar.getTimeInMillis(), alarmIntent);
        }
    }

    @Override
    public final void onDisabled(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        // Each deleted id is handed, one at a time, to removeWidgetPrefs of
        // WidgetSingleWTAnalogLargeConfigureActivity.
        for (int appWidgetId : appWidgetIds) {
            WidgetSingleWTAnalogLargeConfigureActivity.removeWidgetPrefs(context, appWidgetId);
        }
    }
}
