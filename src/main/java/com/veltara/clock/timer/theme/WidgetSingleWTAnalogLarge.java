/*
 * Builds and pushes the look of a home-screen widget that shows one city's time as text, as a
 * rendered analog face and as an offset label. updateWidget reads this widget's zone, city and
 * region from the "WorldTime" preferences by widget id. It picks a layout, formats the current
 * instant in that zone, tints the background and text from AlarmTable statics, and hands the
 * finished RemoteViews to the AppWidgetManager. onUpdate runs it for each id, onEnabled schedules
 * one exact broadcast to CustomReceiver, and onDeleted drops each removed widget's entry through
 * the configure activity.
 */
package com.veltara.clock.timer.theme;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.RemoteViews;

import widget.WidgetUpdater;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import compat.AlarmCompat;
import app.clock.ui.AlarmTable;
import app.clock.ui.ClockFace;
import app.clock.ui.ColorRes;
import app.clock.ui.LayoutIds;
import app.clock.ui.TextFormatter;
import app.clock.ui.ViewIds;
public class WidgetSingleWTAnalogLarge extends AppWidgetProvider {
    /**
     * Assigned in onEnabled and read nowhere else in this class.
     */
    public AlarmManager alarmManager;
    public PendingIntent alarmPendingIntent;

    /**
     * Rebuilds the whole RemoteViews for one widget on every call, so each value shown is
     * recomputed from preferences and the current clock rather than kept from an earlier update.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        WidgetUpdater.loadSettings(context);
        WidgetUpdater.loadWidgetSettings(context);
        SharedPreferences prefs = context.getSharedPreferences("WorldTime", Context.MODE_PRIVATE);
        // A widget with nothing saved gets zone 0, city "London" and region "Europe/London"; zone
        // 0 takes the numeric-zone branch below, so the two string defaults only show when zone is
        // 1125.
        int zone = prefs.getInt("zone_" + appWidgetId, 0);
        String cZone = prefs.getString("City_" + appWidgetId, "London");
        String tZone = prefs.getString("Region_" + appWidgetId, "Europe/London");
        RemoteViews views;
        // retryDelayMillis values 1 and 6 select the black layout; the same field later picks the
        // text colour, where 1 gives black text and 6 gives brown.
        if (AlarmTable.retryDelayMillis == 1 || AlarmTable.retryDelayMillis == 6 ) {
            views = new RemoteViews(context.getPackageName(), LayoutIds.widget_single_wtanalog_large_black);
        } else {
            views = new RemoteViews(context.getPackageName(),
                    LayoutIds.widget_single_wtanalog_large);
        }

        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        // Screens above 400 dpi get 8/17 dip instead of 10/19; the timeCity1 size set here is
        // replaced further down by 21 or 14 dip, so only timeBehindAhead1 keeps it.
        if(metrics.densityDpi > 400){
            views.setTextViewTextSize(ViewIds.timeBehindAhead1, TypedValue.COMPLEX_UNIT_DIP, 8);
            views.setTextViewTextSize(ViewIds.timeCity1, TypedValue.COMPLEX_UNIT_DIP, 17);

        }else {
            views.setTextViewTextSize(ViewIds.timeBehindAhead1, TypedValue.COMPLEX_UNIT_DIP, 10);
            views.setTextViewTextSize(ViewIds.timeCity1, TypedValue.COMPLEX_UNIT_DIP, 19);
        }
        // One Calendar instant feeds all four formatters, so the hour, the minute and the text
        // time come from the same moment.
        Calendar c = Calendar.getInstance();
        String timeH = "";
        String timeM = "";
        String time = "";

        // df and df1 give two-digit hour (00–23) and minute that are parsed to ints for the clock
        // face; df2 is the 24-hour label and df3 the 12-hour label with AM/PM.
        SimpleDateFormat df = new SimpleDateFormat("HH");
        SimpleDateFormat df1 = new SimpleDateFormat("mm");
        SimpleDateFormat df2 = new SimpleDateFormat("HH:mm");
        SimpleDateFormat df3 = new SimpleDateFormat("h:mm a");

        // Zone 1125 means the city was stored by its region name
        if (zone == 1125) {
            // When AlarmTable reports an offset of -2 for America/Sao_Paulo, the hour formatter
            // uses the Buenos_Aires zone; for Campo_Grande at -3 it uses Caracas. df2 and df3 get
            // the same choice below, but df1 always reads minutes in tZone.
            if (tZone.equals("America/Sao_Paulo") && AlarmTable.getTimeZoneOffsetHours("America/Sao_Paulo") == -2) {
                df.setTimeZone(TimeZone.getTimeZone("America/Argentina/Buenos_Aires"));
            } else if (tZone.equals("America/Campo_Grande") && AlarmTable.getTimeZoneOffsetHours("America/Campo_Grande") == -3) {
                df.setTimeZone(TimeZone.getTimeZone("America/Caracas"));
            } else {
                df.setTimeZone(TimeZone.getTimeZone(tZone));
            }
            df1.setTimeZone(TimeZone.getTimeZone(tZone));

            if (tZone.equals("America/Sao_Paulo") && AlarmTable.getTimeZoneOffsetHours("America/Sao_Paulo") == -2) {
                df2.setTimeZone(TimeZone.getTimeZone("America/Argentina/Buenos_Aires"));
            } else if (tZone.equals("America/Campo_Grande") && AlarmTable.getTimeZoneOffsetHours("America/Campo_Grande") == -3) {
                df2.setTimeZone(TimeZone.getTimeZone("America/Caracas"));
            } else {
                df2.setTimeZone(TimeZone.getTimeZone(tZone));
            }
            if (tZone.equals("America/Sao_Paulo") && AlarmTable.getTimeZoneOffsetHours("America/Sao_Paulo") == -2) {
                df3.setTimeZone(TimeZone.getTimeZone("America/Argentina/Buenos_Aires"));
            } else if (tZone.equals("America/Campo_Grande") && AlarmTable.getTimeZoneOffsetHours("America/Campo_Grande") == -3) {
                df3.setTimeZone(TimeZone.getTimeZone("America/Caracas"));
            } else {
                df3.setTimeZone(TimeZone.getTimeZone(tZone));
            }
            // defaultMessageTone false shows "HH:mm" at 21 dip; true shows "h:mm a" at 14 dip, the
            // smaller size going with the longer 12-hour text.
            if (!AlarmTable.defaultMessageTone) {
                time = df2.format(c.getTime());
                views.setTextViewTextSize(ViewIds.timeCity1, TypedValue.COMPLEX_UNIT_DIP,21);
            }else{
                time = df3.format(c.getTime());
                views.setTextViewTextSize(ViewIds.timeCity1, TypedValue.COMPLEX_UNIT_DIP,14);
            }
            timeH = df.format(c.getTime());
            timeM = df1.format(c.getTime());
            views.setTextViewText(ViewIds.timeCity1, time);
            views.setTextViewText(ViewIds.textCity1, cZone);
            // The face is drawn as a 160×160 bitmap from the zone's hour and minute; for example,
            // 14:05 in the zone passes 14 and 5.
            views.setImageViewBitmap(ViewIds.imageAC_WT, ClockFace.renderFace(Integer.parseInt(timeH), Integer.parseInt(timeM),
                    160, 160, 1.4f, 3, Color.DKGRAY,  "", "" , context));
            // In this branch the ahead/behind text is worked out from the region name, while the
            // numeric branch uses getDifferenceText with the zone code.
            views.setTextViewText(ViewIds.timeBehindAhead1, AlarmTable.getRelativeOffset(context, tZone));
        }else{
                // A numeric zone is mapped to a zone id by AlarmTable.timeZoneName and used
                // unchanged by all four formatters. The label comes from getZoneName instead of
                // the stored city.
                df.setTimeZone(TimeZone.getTimeZone(AlarmTable.timeZoneName(zone)));
                df1.setTimeZone(TimeZone.getTimeZone(AlarmTable.timeZoneName(zone)));
                df2.setTimeZone(TimeZone.getTimeZone(AlarmTable.timeZoneName(zone)));
                df3.setTimeZone(TimeZone.getTimeZone(AlarmTable.timeZoneName(zone)));
                if (!AlarmTable.defaultMessageTone) {
                    time = df2.format(c.getTime());
                    views.setTextViewTextSize(ViewIds.timeCity1, TypedValue.COMPLEX_UNIT_DIP, 21);
                } else {
                    time = df3.format(c.getTime());
                    views.setTextViewTextSize(ViewIds.timeCity1, TypedValue.COMPLEX_UNIT_DIP, 14);
                }
                timeH = df.format(c.getTime());
                timeM = df1.format(c.getTime());
                views.setTextViewText(ViewIds.timeCity1, time);
                views.setTextViewText(ViewIds.textCity1, AlarmTable.getZoneName(context,zone));
                views.setImageViewBitmap(ViewIds.imageAC_WT, ClockFace.renderFace(Integer.parseInt(timeH), Integer.parseInt(timeM),
                        160, 160, 1.4f, 3, Color.DKGRAY,  "", "" , context));
                views.setTextViewText(ViewIds.timeBehindAhead1, AlarmTable.getDifferenceText(context, zone));
            }
        // Background alpha is 2.55 × (100 − queuedItemCount), truncated to int: 0 gives 255
        // (opaque), 50 gives 127, 100 gives 0 (fully transparent).
        int t = (int) (2.55f * ((100 - AlarmTable.queuedItemCount)));
        // batteryThreshold 0–5 picks the background tint; any other value falls back to black, as
        // 0 does.
        switch (AlarmTable.batteryThreshold) {
            case 0:
                views.setInt(ViewIds.widget_background_image, "setColorFilter", context.getResources().getColor(ColorRes.widgetColorBlack));
                break;
            case 1:
                views.setInt(ViewIds.widget_background_image, "setColorFilter", context.getResources().getColor(ColorRes.widgetColorBlue));
                break;
            case 2:
                views.setInt(ViewIds.widget_background_image, "setColorFilter", context.getResources().getColor(ColorRes.widgetColorGreen));
                break;
            case 3:
                views.setInt(ViewIds.widget_background_image, "setColorFilter", context.getResources().getColor(ColorRes.widgetColorRed));
                break;
                case 4:
                    views.setInt(ViewIds.widget_background_image, "setColorFilter", context.getResources().getColor(ColorRes.widgetColorBrown));
                    break;
                case 5:
                    views.setInt(ViewIds.widget_background_image, "setColorFilter", context.getResources().getColor(ColorRes.fullWhite));
                    break;
            default:
                views.setInt(ViewIds.widget_background_image, "setColorFilter", context.getResources().getColor(ColorRes.widgetColorBlack));
                break;
        }
        // Alpha is set separately from the colour filter, so the tint and the transparency combine
        // on the same background image.
        views.setInt(ViewIds.widget_background_image, "setImageAlpha", t);

        // retryDelayMillis 0–6 picks the text colour. Any other value sets none, leaving the
        // layout's own colours. In each case TextFormatter.applyTextColor receives views and
        // textCity1, and getColor on its result supplies timeBehindAhead1's colour.
        switch (AlarmTable.retryDelayMillis) {
            case 0:
                views.setTextColor(ViewIds.timeCity1, context.getResources().getColor(ColorRes.widgetTextColorWhite));
                views.setTextColor(ViewIds.timeBehindAhead1, TextFormatter.applyTextColor(context.getResources(), ColorRes.widgetTextColorWhite,views, ViewIds.textCity1, context).getColor(ColorRes.widgetTextColorWhite));
                break;
            case 1:
                views.setTextColor(ViewIds.timeCity1, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                views.setTextColor(ViewIds.timeBehindAhead1, TextFormatter.applyTextColor(context.getResources(), ColorRes.widgetTextColorBlack,views, ViewIds.textCity1, context).getColor(ColorRes.widgetTextColorBlack));
                break;
            case 2:
                views.setTextColor(ViewIds.timeCity1, context.getResources().getColor(ColorRes.widgetTextColorRed));
                views.setTextColor(ViewIds.timeBehindAhead1, TextFormatter.applyTextColor(context.getResources(), ColorRes.widgetTextColorRed,views, ViewIds.textCity1, context).getColor(ColorRes.widgetTextColorRed));
                break;
            case 3:
                views.setTextColor(ViewIds.timeCity1, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                views.setTextColor(ViewIds.timeBehindAhead1, TextFormatter.applyTextColor(context.getResources(), ColorRes.widgetTextColorBlue,views, ViewIds.textCity1, context).getColor(ColorRes.widgetTextColorBlue));
                break;
                case 4:
                    views.setTextColor(ViewIds.timeCity1,  context.getResources().getColor(ColorRes.widgetTextColorGreen));
                    views.setTextColor(ViewIds.timeBehindAhead1, TextFormatter.applyTextColor(context.getResources(), ColorRes.widgetTextColorGreen,views, ViewIds.textCity1, context).getColor(ColorRes.widgetTextColorGreen));
                    break;
                case 5:
                    views.setTextColor(ViewIds.timeCity1, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                    views.setTextColor(ViewIds.timeBehindAhead1, TextFormatter.applyTextColor(context.getResources(), ColorRes.widgetTextColorYellow,views, ViewIds.textCity1, context).getColor(ColorRes.widgetTextColorYellow));
                    break;
                case 6:
                    views.setTextColor(ViewIds.timeCity1, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                    views.setTextColor(ViewIds.timeBehindAhead1, TextFormatter.applyTextColor(context.getResources(), ColorRes.widgetTextColorBrown, views, ViewIds.textCity1, context).getColor(ColorRes.widgetTextColorBrown));
                    break;
        }

        // NEW_TASK is needed because the activity is started from outside any activity.
        Intent cityItemIntent = new Intent(context, MainActivity.class);
        cityItemIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Using appWidgetId as the request code keeps each widget's click PendingIntent distinct
        // instead of all widgets sharing one.
        PendingIntent cityItemPendingIntent = PendingIntent.getActivity(context, appWidgetId,
                cityItemIntent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(ViewIds.widgetBackLayout, cityItemPendingIntent);

        appWidgetManager.updateAppWidget(appWidgetId, views);

    }
    /**
     * Each id is rebuilt independently; an empty array does nothing.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        for (int widgetId : appWidgetIds) {
            updateWidget(context,appWidgetManager,widgetId);
            }

        }

    /**
     * Schedules a single broadcast to CustomReceiver at second 5 of the next minute. For example,
     * at 10:42:30 it fires at 10:43:05, and at 10:42:59 only six seconds later; milliseconds are
     * carried over from the current time.
     */
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);

        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, CustomReceiver.class);
        // A fixed request code means a later call with the same intent refers to the same
        // PendingIntent.
        alarmPendingIntent = PendingIntent.getBroadcast(context, 603, intent, PendingIntent.FLAG_IMMUTABLE);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.MINUTE, 1);
        calendar.set(Calendar.SECOND, 5);
        // Before API 23 a plain RTC exact alarm is set, which does not wake the device; from 23 on
        // scheduling is delegated to AlarmCompat.
        if (Build.VERSION.SDK_INT < 23) {
            alarmManager.setExact(AlarmManager.RTC, calendar.getTimeInMillis(), alarmPendingIntent);
        } else if (Build.VERSION.SDK_INT >= 23) {
            AlarmCompat.setExactAlarm(alarmManager, calendar.getTimeInMillis(), alarmPendingIntent);
        }
    }

    /**
     * For every removed widget, deletes its "appwidget_" key from the preferences file named after
     * this provider class.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            WidgetSingleWTAnalogLargeConfigureActivity.removeWidgetPrefs(context, appWidgetId);
        }
    }

    @Override
    public void onDisabled(Context context) {

    }
}
