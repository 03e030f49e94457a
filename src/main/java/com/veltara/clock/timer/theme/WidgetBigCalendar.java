/*
 * Builds the big calendar widget for each id the system passes to onUpdate. It picks a layout and
 * fills in the date texts, a digital and an analog clock, an optional next-alarm line and up to
 * three world-city rows. It then tints text, divider and background from static AlarmTable
 * settings and pushes the finished RemoteViews to AppWidgetManager. City rows come from the
 * "AlarmPrefs" shared preferences, where TimeZoneCount decides how many of the three slots are
 * filled; the other slots are blanked. onEnabled schedules one exact broadcast to CustomReceiver
 * at five seconds past the next minute, and onReceive hands every intent to the base class, which
 * dispatches to the other callbacks.
 */
package com.veltara.clock.timer.theme;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import widget.WidgetUpdater;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import compat.AlarmCompat;

import app.clock.ui.AlarmTable;
import app.clock.ui.ClockFace;
import app.clock.ui.ColorRes;
import app.clock.ui.LayoutIds;
import app.clock.ui.TextFormatter;
import app.clock.ui.ViewIds;

/**
 * Implementation of App Widget functionality.
 */
public class WidgetBigCalendar extends AppWidgetProvider {
    /**
     * Assigned in onEnabled from the system alarm service; no other method in this class reads it.
     */
    public AlarmManager alarmManager;
    /**
     * Broadcast PendingIntent for CustomReceiver with request code 603, created in onEnabled and
     * given to the alarm scheduled there; nothing else in this class reads it.
     */
    public PendingIntent alarmIntent;

    /**
     * Builds a fresh RemoteViews for every widget id and replaces that widget's content with it,
     * so a view not set on this pass shows its layout default. An empty appWidgetIds array does no
     * work at all.
     */
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {

            // The three loaders run on every pass of the loop, ahead of the preference reads and
            // every AlarmTable field used below.
            WidgetUpdater.loadAlarmSettings(context);
            WidgetUpdater.loadClockSettings(context);
            WidgetUpdater.loadThemeSettings(context);

            // Slot j of the world-city list is stored under TimeZoneIndex_j, TimeZoneCity_j and
            // TimeZoneRegion_j, and TimeZoneCount says how many slots are in use. A missing count
            // reads as 0, which blanks all three rows.
            SharedPreferences prefs = context.getSharedPreferences("AlarmPrefs", Context.MODE_PRIVATE);
            prefs.edit();
            int timeZoneCount = prefs.getInt("TimeZoneCount", 0);

            // Exactly three slots are read whatever TimeZoneCount holds, so a count above 3 still
            // shows three rows. Missing slot keys default to index 0, city "London" and region
            // "Europe/London", but a slot at or past the count is never displayed.
            int[] indexes = new int[3];
            String[] cities = new String[3];
            String[] regions = new String[3];
            for (int j = 0; j < 3; j++) {
                indexes[j] = prefs.getInt("TimeZoneIndex_" + j, 0);
                cities[j] = prefs.getString("TimeZoneCity_" + j, "London");
                regions[j] = prefs.getString("TimeZoneRegion_" + j, "Europe/London");
            }


            // ==== Construct the RemoteViews object

            RemoteViews views;


            // retryDelayMillis 1 or 6 selects the black variant of the layout; every other value,
            // including ones outside 0 to 6, gets the regular layout. The same field later picks
            // the text palette, so the layout and the text colours change together.
            if (AlarmTable.retryDelayMillis == 1 || AlarmTable.retryDelayMillis == 6) {

                views = new RemoteViews(context.getPackageName(), LayoutIds.widget_big_calendar_black);

            } else {

                views = new RemoteViews(context.getPackageName(), LayoutIds.widget_big_calendar);

            }

            // One Calendar instant, taken here, feeds the date texts, the local time, the analog
            // face and all three city times, so every value on the widget comes from the same
            // moment.
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY); // Get current hour (24-hour format)
            int minute = calendar.get(Calendar.MINUTE); // Get current minute

            // Initialize time formatter
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
            // timeFormat1 (24-hour) and timeFormat2 (12-hour with marker) are shared by the three
            // city rows. Each row sets both time zones before it formats, so a row that skipped
            // that step would print the previous row's zone.
            SimpleDateFormat timeFormat1 = new SimpleDateFormat("HH:mm");
            // For 21:05 in the target zone this pattern gives "9:05 PM" with the default locale's
            // markers, where timeFormat1 gives "21:05".
            SimpleDateFormat timeFormat2 = new SimpleDateFormat("h:mm a");
            // These three use the device zone and default locale. "d" gives the day of month
            // without a leading zero (7, not 07), "LLLL yyyy" gives the standalone full month name
            // followed by the year, and "EEEE" gives the full weekday name.
            SimpleDateFormat dayFormat = new SimpleDateFormat("d", Locale.getDefault());
            SimpleDateFormat monthYearFormat = new SimpleDateFormat("LLLL yyyy", Locale.getDefault());
            SimpleDateFormat dayNameFormat = new SimpleDateFormat("EEEE", Locale.getDefault());

            // Get current time as a formatted string
            String currentTime = timeFormat.format(calendar.getTime());
            String currentDate = dayFormat.format(calendar.getTime());
            String currentDateMonth = monthYearFormat.format(calendar.getTime());
            String currentDay = dayNameFormat.format(calendar.getTime());


            // The date texts come from formatters that keep the device zone, so they do not depend
            // on the zones the city rows set later.
            views.setTextViewText(ViewIds.textDateDay, currentDate);
            views.setTextViewText(ViewIds.textDateMonth, currentDateMonth);
            views.setTextViewText(ViewIds.textDateDayName, currentDay);

            // The main digital time is 24-hour in the device zone (9:05 in the evening shows
            // "21:05"); the defaultMessageTone switch below affects only the city rows.
            views.setTextViewText(ViewIds.textTime, currentTime);
            // Create the bitmap for the clock
            Bitmap clockBitmap = ClockFace.renderFace(hour, minute, 110, 110, 1.8f, 3, Color.DKGRAY, "", "", context);
            // ClockFace draws the analog face for the hour and minute read above into a bitmap,
            // which the RemoteViews carries to the widget host.
            views.setImageViewBitmap(ViewIds.imageBigClock, clockBitmap);

            // An empty gameServerId hides both the alarm icon and the next-alarm text; any other
            // value shows them, with that string as the text.
            if ("".equals(AlarmTable.gameServerId)) {
                views.setViewVisibility(ViewIds.imageAlarm, View.GONE);
                views.setViewVisibility(ViewIds.textNextAlarm, View.GONE);
            } else {
                // The next-alarm text is the gameServerId string exactly as stored; no formatting
                // is applied here.
                views.setViewVisibility(ViewIds.imageAlarm, View.VISIBLE);
                views.setViewVisibility(ViewIds.textNextAlarm, View.VISIBLE);
                views.setTextViewText(ViewIds.textNextAlarm, AlarmTable.gameServerId);
            }

            // ==== Set first city
            // Index 1125 marks a city stored with its own name and region id.
            // For Sao Paulo and Campo Grande another zone is used when the reported offset is -2 or -3.

            if (timeZoneCount < 1) {
                // Slot 1 unused: its name, time and offset texts are set to empty strings rather
                // than hidden with setViewVisibility.
                views.setTextViewText(ViewIds.textCity1, "");
                views.setTextViewText(ViewIds.timeCity1, "");
                views.setTextViewText(ViewIds.timeBehindAhead1, "");
            } else {
                if (indexes[0] == 1125) {
                    // The substitute zone goes only to the 24-hour formatter; the 12-hour
                    // formatter always gets the stored region. For example, with regions[0]
                    // "America/Sao_Paulo" and an offset of -2, the large time is printed for
                    // Buenos Aires while the 12-hour time still uses Sao Paulo.
                    if (regions[0].equals("America/Sao_Paulo") && AlarmTable
                            .getTimeZoneOffsetHours("America/Sao_Paulo") == -2) {
                        timeFormat1.setTimeZone(TimeZone.getTimeZone("America/Argentina/Buenos_Aires"));
                    } else if (regions[0].equals("America/Campo_Grande") && AlarmTable
                            .getTimeZoneOffsetHours("America/Campo_Grande") == -3) {
                        timeFormat1.setTimeZone(TimeZone.getTimeZone("America/Caracas"));
                    } else {
                        // Any other stored region is used as is. TimeZone.getTimeZone falls back
                        // to GMT for an id it does not recognise, so an unknown region prints GMT
                        // time instead of failing.
                        timeFormat1.setTimeZone(TimeZone.getTimeZone(regions[0]));
                    }
                    timeFormat2.setTimeZone(TimeZone.getTimeZone(regions[0]));
                    String cur_time = "";
                    // With defaultMessageTone false the row shows a 32dip 24-hour time with no
                    // padding. With it true the row shows a 20dip 12-hour time with top padding.
                    // Both branches set size and padding explicitly, so the row's look follows
                    // this flag alone.
                    if (AlarmTable.defaultMessageTone == false) {
                        // COMPLEX_UNIT_DIP scales with screen density, so 32 here is 64 pixels on
                        // a 2x screen.
                        views.setTextViewTextSize(ViewIds.timeCity1, TypedValue.COMPLEX_UNIT_DIP, 32);
                        views.setViewPadding(ViewIds.timeCity1, 0, 0, 0, 0);
                        cur_time = timeFormat1.format(calendar.getTime());
                    } else {

                        views.setTextViewTextSize(ViewIds.timeCity1, TypedValue.COMPLEX_UNIT_DIP, 20);
                        // setViewPadding takes pixels, not dip, so this top padding of 20 is not
                        // scaled by density, unlike the 20dip text size beside it.
                        views.setViewPadding(ViewIds.timeCity1, 0, 20, 0, 0);
                        cur_time = timeFormat2.format(calendar.getTime());

                    }

                    // Custom cities show their stored name, and the ahead/behind text comes from
                    // getRelativeOffset on the region string rather than on a table index.
                    views.setTextViewText(ViewIds.textCity1, cities[0]);
                    views.setTextViewText(ViewIds.timeCity1, cur_time);
                    views.setTextViewText(ViewIds.timeBehindAhead1, AlarmTable
                            .getRelativeOffset(context, regions[0]));

                } else {
                    // A table index is turned into a zone id by AlarmTable.timeZoneName. Both
                    // formatters get that same zone, with no Sao Paulo or Campo Grande
                    // substitution on this path.
                    timeFormat1.setTimeZone(TimeZone.getTimeZone(AlarmTable.timeZoneName(indexes[0])));
                    timeFormat2.setTimeZone(TimeZone.getTimeZone(AlarmTable.timeZoneName(indexes[0])));
                    String cur_time = "";
                    if (AlarmTable.defaultMessageTone == false) {
                        views.setTextViewTextSize(ViewIds.timeCity1, TypedValue.COMPLEX_UNIT_DIP, 32);
                        views.setViewPadding(ViewIds.timeCity1, 0, 0, 0, 0);
                        cur_time = timeFormat1.format(calendar.getTime());
                    } else {

                        views.setTextViewTextSize(ViewIds.timeCity1, TypedValue.COMPLEX_UNIT_DIP, 20);
                        views.setViewPadding(ViewIds.timeCity1, 0, 20, 0, 0);
                        cur_time = timeFormat2.format(calendar.getTime());

                    }

                    // The label comes from getZoneName with the same index used for the zone, so
                    // label, time and offset all refer to one table entry.
                    views.setTextViewText(ViewIds.textCity1, AlarmTable.getZoneName(context, indexes[0]));
                    views.setTextViewText(ViewIds.timeCity1, cur_time);
                    // getDifferenceText takes the index, while getRelativeOffset in the custom
                    // branch takes a region string; both fill the same offset view.
                    views.setTextViewText(ViewIds.timeBehindAhead1, AlarmTable
                            .getDifferenceText(context, indexes[0]));
                }

            }
            // Slot 2 appears only when TimeZoneCount is at least 2, so a count of 1 leaves this
            // row blank.
            if (timeZoneCount < 2) {
                views.setTextViewText(ViewIds.textCity2, "");
                views.setTextViewText(ViewIds.timeCity2, "");
                views.setTextViewText(ViewIds.timeBehindAhead2, "");
            } else {

                // Same 1125 test as slot 1, now reading regions[1] and cities[1]. The formatters
                // are re-zoned here because they still hold slot 1's zone.
                if (indexes[1] == 1125) {
                    if (regions[1].equals("America/Sao_Paulo") && AlarmTable
                            .getTimeZoneOffsetHours("America/Sao_Paulo") == -2) {
                        timeFormat1.setTimeZone(TimeZone.getTimeZone("America/Argentina/Buenos_Aires"));
                    } else if (regions[1].equals("America/Campo_Grande") && AlarmTable
                            .getTimeZoneOffsetHours("America/Campo_Grande") == -3) {
                        timeFormat1.setTimeZone(TimeZone.getTimeZone("America/Caracas"));
                    } else {
                        timeFormat1.setTimeZone(TimeZone.getTimeZone(regions[1]));
                    }
                    timeFormat2.setTimeZone(TimeZone.getTimeZone(regions[1]));
                    String cur_time = "";
                    if (AlarmTable.defaultMessageTone == false) {
                        views.setTextViewTextSize(ViewIds.timeCity2, TypedValue.COMPLEX_UNIT_DIP, 32);
                        views.setViewPadding(ViewIds.timeCity2, 0, 0, 0, 0);
                        cur_time = timeFormat1.format(calendar.getTime());
                    } else {

                        views.setTextViewTextSize(ViewIds.timeCity2, TypedValue.COMPLEX_UNIT_DIP, 20);
                        views.setViewPadding(ViewIds.timeCity2, 0, 20, 0, 0);
                        cur_time = timeFormat2.format(calendar.getTime());

                    }
                    views.setTextViewText(ViewIds.textCity2, cities[1]);
                    views.setTextViewText(ViewIds.timeCity2, cur_time);
                    views.setTextViewText(ViewIds.timeBehindAhead2, AlarmTable
                            .getRelativeOffset(context, regions[1]));

                } else {

                    timeFormat1.setTimeZone(TimeZone.getTimeZone(AlarmTable.timeZoneName(indexes[1])));
                    timeFormat2.setTimeZone(TimeZone.getTimeZone(AlarmTable.timeZoneName(indexes[1])));
                    String cur_time = "";
                    if (AlarmTable.defaultMessageTone == false) {
                        views.setTextViewTextSize(ViewIds.timeCity2, TypedValue.COMPLEX_UNIT_DIP, 32);
                        views.setViewPadding(ViewIds.timeCity2, 0, 0, 0, 0);
                        cur_time = timeFormat1.format(calendar.getTime());
                    } else {

                        views.setTextViewTextSize(ViewIds.timeCity2, TypedValue.COMPLEX_UNIT_DIP, 20);
                        views.setViewPadding(ViewIds.timeCity2, 0, 20, 0, 0);
                        cur_time = timeFormat2.format(calendar.getTime());

                    }
                    views.setTextViewText(ViewIds.textCity2, AlarmTable.getZoneName(context, indexes[1]));
                    views.setTextViewText(ViewIds.timeCity2, cur_time);
                    views.setTextViewText(ViewIds.timeBehindAhead2, AlarmTable
                            .getDifferenceText(context, indexes[1]));


                }
            }
            // Slot 3 needs a TimeZoneCount of at least 3; anything lower blanks its three texts.
            if (timeZoneCount < 3) {
                views.setTextViewText(ViewIds.textCity3, "");
                views.setTextViewText(ViewIds.timeCity3, "");
                views.setTextViewText(ViewIds.timeBehindAhead3, "");

            } else {

                if (indexes[2] == 1125) {
                    // The chosen zone id is held in regionUsed before it is applied, with the same
                    // result as the direct calls in slots 1 and 2. Sao Paulo at -2 becomes Buenos
                    // Aires, Campo Grande at -3 becomes Caracas, and any other region is used as
                    // stored.
                    String regionUsed = "";
                    if (regions[2].equals("America/Sao_Paulo") && AlarmTable
                            .getTimeZoneOffsetHours("America/Sao_Paulo") == -2) {
                        regionUsed = "America/Argentina/Buenos_Aires";
                    } else if (regions[2].equals("America/Campo_Grande") && AlarmTable
                            .getTimeZoneOffsetHours("America/Campo_Grande") == -3) {
                        regionUsed = "America/Caracas";
                    } else {
                        regionUsed = regions[2];
                    }
                    timeFormat1.setTimeZone(TimeZone.getTimeZone(regionUsed));
                    // As in the other rows, the 12-hour formatter ignores the substitution and
                    // uses regions[2] directly.
                    timeFormat2.setTimeZone(TimeZone.getTimeZone(regions[2]));
                    String cur_time = "";
                    if (AlarmTable.defaultMessageTone == false) {
                        views.setTextViewTextSize(ViewIds.timeCity3, TypedValue.COMPLEX_UNIT_DIP, 32);
                        views.setViewPadding(ViewIds.timeCity3, 0, 0, 0, 0);
                        cur_time = timeFormat1.format(calendar.getTime());
                    } else {

                        views.setTextViewTextSize(ViewIds.timeCity3, TypedValue.COMPLEX_UNIT_DIP, 20);
                        views.setViewPadding(ViewIds.timeCity3, 0, 20, 0, 0);
                        cur_time = timeFormat2.format(calendar.getTime());

                    }
                    views.setTextViewText(ViewIds.textCity3, cities[2]);
                    views.setTextViewText(ViewIds.timeCity3, cur_time);
                    views.setTextViewText(ViewIds.timeBehindAhead3, AlarmTable
                            .getRelativeOffset(context, regions[2]));

                } else {
                    timeFormat1.setTimeZone(TimeZone.getTimeZone(AlarmTable.timeZoneName(indexes[2])));
                    timeFormat2.setTimeZone(TimeZone.getTimeZone(AlarmTable.timeZoneName(indexes[2])));
                    String cur_time = "";
                    if (AlarmTable.defaultMessageTone == false) {
                        views.setTextViewTextSize(ViewIds.timeCity3, TypedValue.COMPLEX_UNIT_DIP, 32);
                        views.setViewPadding(ViewIds.timeCity3, 0, 0, 0, 0);
                        cur_time = timeFormat1.format(calendar.getTime());
                    } else {

                        views.setTextViewTextSize(ViewIds.timeCity3, TypedValue.COMPLEX_UNIT_DIP, 20);
                        views.setViewPadding(ViewIds.timeCity3, 0, 20, 0, 0);
                        cur_time = timeFormat2.format(calendar.getTime());

                    }
                    views.setTextViewText(ViewIds.textCity3, AlarmTable.getZoneName(context, indexes[2]));
                    views.setTextViewText(ViewIds.timeCity3, cur_time);
                    views.setTextViewText(ViewIds.timeBehindAhead3, AlarmTable
                            .getDifferenceText(context, indexes[2]));


                }

            }

            // retryDelayMillis 0 to 6 maps to text colours white, black, red, blue, green, yellow
            // and brown. A value outside that range matches no case, so the texts keep the colours
            // their layout defines.
            switch (AlarmTable.retryDelayMillis) {
                // White text, shown on the regular layout chosen earlier for this value.
                case 0:
                    views.setTextColor(ViewIds.textDateDay, context.getResources()
                            .getColor(ColorRes.widgetTextColorWhite));
                    views.setTextColor(ViewIds.textDateMonth, context.getResources()
                            .getColor(ColorRes.widgetTextColorWhite));
                    views.setTextColor(ViewIds.textDateDayName, context.getResources()
                            .getColor(ColorRes.widgetTextColorWhite));

                    views.setTextColor(ViewIds.textNextAlarm, context.getResources()
                            .getColor(ColorRes.widgetTextColorWhite));

                    views.setTextColor(ViewIds.textCity1, context.getResources()
                            .getColor(ColorRes.widgetTextColorWhite));
                    views.setTextColor(ViewIds.timeCity1, context.getResources()
                            .getColor(ColorRes.widgetTextColorWhite));
                    views.setTextColor(ViewIds.timeBehindAhead1, context.getResources()
                            .getColor(ColorRes.widgetTextColorWhite));

                    views.setTextColor(ViewIds.timeCity2, TextFormatter
                            .resolveResources(context.getResources(), ColorRes.widgetTextColorWhite, views, ViewIds.textCity2, context).getColor(ColorRes.widgetTextColorWhite));
                    views.setTextColor(ViewIds.textCity3, TextFormatter
                            .resolveResources(context.getResources(), ColorRes.widgetTextColorWhite, views, ViewIds.timeBehindAhead2, context).getColor(ColorRes.widgetTextColorWhite));
                    views.setTextColor(ViewIds.timeBehindAhead3, TextFormatter
                            .resolveResources(context.getResources(), ColorRes.widgetTextColorWhite, views, ViewIds.timeCity3, context).getColor(ColorRes.widgetTextColorWhite));
                    break;
                // Black text, paired with the black layout variant chosen earlier for this value.
                case 1:

                    views.setTextColor(ViewIds.textDateDay, context.getResources()
                            .getColor(ColorRes.widgetTextColorBlack));
                    views.setTextColor(ViewIds.textDateMonth, context.getResources()
                            .getColor(ColorRes.widgetTextColorBlack));
                    views.setTextColor(ViewIds.textDateDayName, context.getResources()
                            .getColor(ColorRes.widgetTextColorBlack));
                    views.setTextColor(ViewIds.textNextAlarm, context.getResources()
                            .getColor(ColorRes.widgetTextColorBlack));

                    views.setTextColor(ViewIds.textCity1, context.getResources()
                            .getColor(ColorRes.widgetTextColorBlack));
                    views.setTextColor(ViewIds.timeCity1, context.getResources()
                            .getColor(ColorRes.widgetTextColorBlack));
                    views.setTextColor(ViewIds.timeBehindAhead1, context.getResources()
                            .getColor(ColorRes.widgetTextColorBlack));

                    views.setTextColor(ViewIds.timeCity2, TextFormatter
                            .resolveResources(context.getResources(), ColorRes.widgetTextColorBlack, views, ViewIds.textCity2, context).getColor(ColorRes.widgetTextColorBlack));
                    views.setTextColor(ViewIds.textCity3, TextFormatter
                            .resolveResources(context.getResources(), ColorRes.widgetTextColorBlack, views, ViewIds.timeBehindAhead2, context).getColor(ColorRes.widgetTextColorBlack));
                    views.setTextColor(ViewIds.timeBehindAhead3, TextFormatter
                            .resolveResources(context.getResources(), ColorRes.widgetTextColorBlack, views, ViewIds.timeCity3, context).getColor(ColorRes.widgetTextColorBlack));
                    break;

                case 2:

                    views.setTextColor(ViewIds.textDateDay, context.getResources()
                            .getColor(ColorRes.widgetTextColorRed));
                    views.setTextColor(ViewIds.textDateMonth, context.getResources()
                            .getColor(ColorRes.widgetTextColorRed));
                    views.setTextColor(ViewIds.textDateDayName, context.getResources()
                            .getColor(ColorRes.widgetTextColorRed));
                    views.setTextColor(ViewIds.textNextAlarm, context.getResources()
                            .getColor(ColorRes.widgetTextColorRed));
                    views.setTextColor(ViewIds.textCity1, context.getResources()
                            .getColor(ColorRes.widgetTextColorRed));

                    views.setTextColor(ViewIds.timeCity1, context.getResources()
                            .getColor(ColorRes.widgetTextColorRed));
                    views.setTextColor(ViewIds.timeBehindAhead1, context.getResources()
                            .getColor(ColorRes.widgetTextColorRed));

                    views.setTextColor(ViewIds.timeCity2, TextFormatter
                            .resolveResources(context.getResources(), ColorRes.widgetTextColorRed, views, ViewIds.textCity2, context).getColor(ColorRes.widgetTextColorRed));
                    views.setTextColor(ViewIds.textCity3, TextFormatter
                            .resolveResources(context.getResources(), ColorRes.widgetTextColorRed, views, ViewIds.timeBehindAhead2, context).getColor(ColorRes.widgetTextColorRed));
                    views.setTextColor(ViewIds.timeBehindAhead3, TextFormatter
                            .resolveResources(context.getResources(), ColorRes.widgetTextColorRed, views, ViewIds.timeCity3, context).getColor(ColorRes.widgetTextColorRed));
                    break;
                case 3:

                    views.setTextColor(ViewIds.textDateDay, context.getResources()
                            .getColor(ColorRes.widgetTextColorBlue));
                    views.setTextColor(ViewIds.textDateMonth, context.getResources()
                            .getColor(ColorRes.widgetTextColorBlue));
                    views.setTextColor(ViewIds.textDateDayName, context.getResources()
                            .getColor(ColorRes.widgetTextColorBlue));
                    views.setTextColor(ViewIds.textNextAlarm, context.getResources()
                            .getColor(ColorRes.widgetTextColorBlue));
                    views.setTextColor(ViewIds.textCity1, context.getResources()
                            .getColor(ColorRes.widgetTextColorBlue));

                    views.setTextColor(ViewIds.timeCity1, context.getResources()
                            .getColor(ColorRes.widgetTextColorBlue));
                    views.setTextColor(ViewIds.timeBehindAhead1, context.getResources()
                            .getColor(ColorRes.widgetTextColorBlue));

                    views.setTextColor(ViewIds.timeCity2, TextFormatter
                            .resolveResources(context.getResources(), ColorRes.widgetTextColorBlue, views, ViewIds.textCity2, context).getColor(ColorRes.widgetTextColorBlue));
                    views.setTextColor(ViewIds.textCity3, TextFormatter
                            .resolveResources(context.getResources(), ColorRes.widgetTextColorBlue, views, ViewIds.timeBehindAhead2, context).getColor(ColorRes.widgetTextColorBlue));
                    views.setTextColor(ViewIds.timeBehindAhead3, TextFormatter
                            .resolveResources(context.getResources(), ColorRes.widgetTextColorBlue, views, ViewIds.timeCity3, context).getColor(ColorRes.widgetTextColorBlue));
                    break;
                case 4:

                    views.setTextColor(ViewIds.textDateDay, context.getResources()
                            .getColor(ColorRes.widgetTextColorGreen));
                    views.setTextColor(ViewIds.textDateMonth, context.getResources()
                            .getColor(ColorRes.widgetTextColorGreen));
                    views.setTextColor(ViewIds.textDateDayName, context.getResources()
                            .getColor(ColorRes.widgetTextColorGreen));
                    views.setTextColor(ViewIds.textNextAlarm, context.getResources()
                            .getColor(ColorRes.widgetTextColorGreen));
                    views.setTextColor(ViewIds.textCity1, context.getResources()
                            .getColor(ColorRes.widgetTextColorGreen));

                    views.setTextColor(ViewIds.timeCity1, context.getResources()
                            .getColor(ColorRes.widgetTextColorGreen));
                    views.setTextColor(ViewIds.timeBehindAhead1, context.getResources()
                            .getColor(ColorRes.widgetTextColorGreen));

                    views.setTextColor(ViewIds.timeCity2, TextFormatter
                            .resolveResources(context.getResources(), ColorRes.widgetTextColorGreen, views, ViewIds.textCity2, context).getColor(ColorRes.widgetTextColorGreen));
                    views.setTextColor(ViewIds.textCity3, TextFormatter
                            .resolveResources(context.getResources(), ColorRes.widgetTextColorGreen, views, ViewIds.timeBehindAhead2, context).getColor(ColorRes.widgetTextColorGreen));
                    views.setTextColor(ViewIds.timeBehindAhead3, TextFormatter
                            .resolveResources(context.getResources(), ColorRes.widgetTextColorGreen, views, ViewIds.timeCity3, context).getColor(ColorRes.widgetTextColorGreen));
                    break;
                case 5:

                    views.setTextColor(ViewIds.textDateDay, context.getResources()
                            .getColor(ColorRes.widgetTextColorYellow));
                    views.setTextColor(ViewIds.textDateMonth, context.getResources()
                            .getColor(ColorRes.widgetTextColorYellow));
                    views.setTextColor(ViewIds.textDateDayName, context.getResources()
                            .getColor(ColorRes.widgetTextColorYellow));
                    views.setTextColor(ViewIds.textNextAlarm, context.getResources()
                            .getColor(ColorRes.widgetTextColorYellow));
                    views.setTextColor(ViewIds.textCity1, context.getResources()
                            .getColor(ColorRes.widgetTextColorYellow));

                    views.setTextColor(ViewIds.timeCity1, context.getResources()
                            .getColor(ColorRes.widgetTextColorYellow));
                    views.setTextColor(ViewIds.timeBehindAhead1, context.getResources()
                            .getColor(ColorRes.widgetTextColorYellow));

                    views.setTextColor(ViewIds.timeCity2, TextFormatter
                            .resolveResources(context.getResources(), ColorRes.widgetTextColorYellow, views, ViewIds.textCity2, context).getColor(ColorRes.widgetTextColorYellow));
                    views.setTextColor(ViewIds.textCity3, TextFormatter
                            .resolveResources(context.getResources(), ColorRes.widgetTextColorYellow, views, ViewIds.timeBehindAhead2, context).getColor(ColorRes.widgetTextColorYellow));
                    views.setTextColor(ViewIds.timeBehindAhead3, TextFormatter
                            .resolveResources(context.getResources(), ColorRes.widgetTextColorYellow, views, ViewIds.timeCity3, context).getColor(ColorRes.widgetTextColorYellow));
                    break;
                // Brown text; 6 is the other value that selects the black layout variant.
                case 6:

                    views.setTextColor(ViewIds.textDateDay, context.getResources()
                            .getColor(ColorRes.widgetTextColorBrown));
                    views.setTextColor(ViewIds.textDateMonth, context.getResources()
                            .getColor(ColorRes.widgetTextColorBrown));
                    views.setTextColor(ViewIds.textDateDayName, context.getResources()
                            .getColor(ColorRes.widgetTextColorBrown));
                    views.setTextColor(ViewIds.textNextAlarm, context.getResources()
                            .getColor(ColorRes.widgetTextColorBrown));
                    views.setTextColor(ViewIds.textCity1, context.getResources()
                            .getColor(ColorRes.widgetTextColorBrown));

                    views.setTextColor(ViewIds.timeCity1, context.getResources()
                            .getColor(ColorRes.widgetTextColorBrown));
                    views.setTextColor(ViewIds.timeBehindAhead1, context.getResources()
                            .getColor(ColorRes.widgetTextColorBrown));

                    views.setTextColor(ViewIds.timeCity2, TextFormatter
                            .resolveResources(context.getResources(), ColorRes.widgetTextColorBrown, views, ViewIds.textCity2, context).getColor(ColorRes.widgetTextColorBrown));
                    views.setTextColor(ViewIds.textCity3, TextFormatter
                            .resolveResources(context.getResources(), ColorRes.widgetTextColorBrown, views, ViewIds.timeBehindAhead2, context).getColor(ColorRes.widgetTextColorBrown));
                    views.setTextColor(ViewIds.timeBehindAhead3, TextFormatter
                            .resolveResources(context.getResources(), ColorRes.widgetTextColorBrown, views, ViewIds.timeCity3, context).getColor(ColorRes.widgetTextColorBrown));
                    break;

            }

            // Background color and opacity from the widget settings
            int transparency = (int) ((100 - AlarmTable.queuedItemCount) * 2.55f); // Percent transparency to alpha 0-255

            // batteryThreshold 0 to 5 picks black, blue, green, red, brown or full white for the
            // background. Any other value falls to the default branch, so color is replaced on
            // every path.
            int color = 0;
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
                // Out-of-range settings land here and get the same black as case 0.
                default:
                    color = context.getResources().getColor(ColorRes.widgetColorBlack);
                    break;
            }

            // Same empty-string test as the visibility choice above. When the alarm line is shown,
            // the divider bar and the alarm icon both take the text colour for retryDelayMillis;
            // otherwise the icon is gone and only the divider is tinted. Values outside 0 to 6
            // tint neither view.
            if (!AlarmTable.gameServerId.equals("")) {
                // setInt asks the host to call the named method with an int argument on the target
                // view, so "setBackgroundColor" and "setColorFilter" must be methods that
                // RemoteViews may call on those views.
                switch (AlarmTable.retryDelayMillis) {
                    case 0:
                        views.setInt(ViewIds.divider_bar, "setBackgroundColor", context.getResources()
                                .getColor(ColorRes.widgetTextColorWhite));
                        views.setInt(ViewIds.imageAlarm, "setColorFilter", context.getResources()
                                .getColor(ColorRes.widgetTextColorWhite));
                        break;
                    case 1:
                        views.setInt(ViewIds.divider_bar, "setBackgroundColor", context.getResources()
                                .getColor(ColorRes.widgetTextColorBlack));
                        views.setInt(ViewIds.imageAlarm, "setColorFilter", context.getResources()
                                .getColor(ColorRes.widgetTextColorBlack));
                        break;

                    case 2:
                        views.setInt(ViewIds.divider_bar, "setBackgroundColor", context.getResources()
                                .getColor(ColorRes.widgetTextColorRed));
                        views.setInt(ViewIds.imageAlarm, "setColorFilter", context.getResources()
                                .getColor(ColorRes.widgetTextColorRed));
                        break;
                    case 3:
                        views.setInt(ViewIds.divider_bar, "setBackgroundColor", context.getResources()
                                .getColor(ColorRes.widgetTextColorBlue));
                        views.setInt(ViewIds.imageAlarm, "setColorFilter", context.getResources()
                                .getColor(ColorRes.widgetTextColorBlue));
                        break;
                    case 4:
                        views.setInt(ViewIds.divider_bar, "setBackgroundColor", context.getResources()
                                .getColor(ColorRes.widgetTextColorGreen));
                        views.setInt(ViewIds.imageAlarm, "setColorFilter", context.getResources()
                                .getColor(ColorRes.widgetTextColorGreen));
                        break;
                    case 5:
                        views.setInt(ViewIds.divider_bar, "setBackgroundColor", context.getResources()
                                .getColor(ColorRes.widgetTextColorYellow));
                        views.setInt(ViewIds.imageAlarm, "setColorFilter", context.getResources()
                                .getColor(ColorRes.widgetTextColorYellow));
                        break;
                    case 6:
                        views.setInt(ViewIds.divider_bar, "setBackgroundColor", context.getResources()
                                .getColor(ColorRes.widgetTextColorBrown));
                        views.setInt(ViewIds.imageAlarm, "setColorFilter", context.getResources()
                                .getColor(ColorRes.widgetTextColorBrown));
                        break;

                }

            } else {

                // The icon is hidden on this path, so only the divider bar takes the palette
                // colour.
                switch (AlarmTable.retryDelayMillis) {
                    case 0:
                        views.setInt(ViewIds.divider_bar, "setBackgroundColor", context.getResources()
                                .getColor(ColorRes.widgetTextColorWhite));
                        break;
                    case 1:
                        views.setInt(ViewIds.divider_bar, "setBackgroundColor", context.getResources()
                                .getColor(ColorRes.widgetTextColorBlack));
                        break;

                    case 2:
                        views.setInt(ViewIds.divider_bar, "setBackgroundColor", context.getResources()
                                .getColor(ColorRes.widgetTextColorRed));
                        break;
                    case 3:
                        views.setInt(ViewIds.divider_bar, "setBackgroundColor", context.getResources()
                                .getColor(ColorRes.widgetTextColorBlue));
                        break;
                    case 4:
                        views.setInt(ViewIds.divider_bar, "setBackgroundColor", context.getResources()
                                .getColor(ColorRes.widgetTextColorGreen));
                        break;
                    case 5:
                        views.setInt(ViewIds.divider_bar, "setBackgroundColor", context.getResources()
                                .getColor(ColorRes.widgetTextColorYellow));
                        break;
                    case 6:
                        views.setInt(ViewIds.divider_bar, "setBackgroundColor", context.getResources()
                                .getColor(ColorRes.widgetTextColorBrown));
                        break;

                }

            }


            // The background image is tinted with the colour chosen above through a colour filter,
            // and its opacity comes from the transparency value computed earlier.
            views.setInt(ViewIds.widget_background_image, "setColorFilter", color);
            // transparency = (int)((100 - queuedItemCount) * 2.55f). A value of 0 gives 255
            // (opaque), 40 gives 153, and 100 gives 0 (invisible). The cast truncates, so 50 gives
            // 127, not 128.
            views.setInt(ViewIds.widget_background_image, "setImageAlpha", transparency);


            // Create an Intent to launch MainActivity
            Intent intent = new Intent(context, MainActivity.class);
            // NEW_TASK is needed because the activity is started from a widget click, outside any
            // existing activity task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Using the widget id as request code gives each widget instance its own PendingIntent
            // instead of one shared by all of them. FLAG_IMMUTABLE stops the sender's intent from
            // being filled in or changed later.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, appWidgetId, intent,
                    PendingIntent.FLAG_IMMUTABLE);

            // Open the app when the widget background is tapped
            views.setOnClickPendingIntent(ViewIds.widgetBackLayout, pendingIntent);

            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }


    /**
     * No work is done when the last instance is removed; the alarm set in onEnabled is not touched
     * here.
     */
    @Override
    public final void onDisabled(Context context) {
    }

    /**
     * Runs when the first instance of this widget is added. It schedules a single exact broadcast
     * for CustomReceiver rather than a repeating alarm, and nothing in this class schedules a
     * later one.
     */
    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);
        // The AlarmManager and PendingIntent are stored in the fields as well as used for the
        // schedule below.
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntentTmp = new Intent(context, CustomReceiver.class);
        // Request code 603 plus an equal intent identify this broadcast, so running onEnabled
        // again yields a matching PendingIntent, and the new alarm replaces the pending one
        // instead of adding a second.
        alarmIntent = PendingIntent.getBroadcast(context, 603, alarmIntentTmp, PendingIntent.FLAG_IMMUTABLE);
        Calendar calendar = Calendar.getInstance();

        // The target is the next minute at second 5. At 10:42:37.250 the calendar moves to
        // 10:43:37.250 and then to 10:43:05.250; the milliseconds field is not reset.
        long currentTimeMillis = System.currentTimeMillis();
        calendar.setTimeInMillis(currentTimeMillis);
        calendar.add(Calendar.MINUTE, 1);
        calendar.set(Calendar.SECOND, 5); // Set the second to 5

        // Before API 23, setExact is called directly with RTC, which does not wake the device;
        // from API 23 on, the call goes through AlarmCompat.setExactAlarm. The else-if condition
        // is the exact opposite of the if, so exactly one of the two runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            alarmManager.setExact(AlarmManager.RTC, calendar.getTimeInMillis(), alarmIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AlarmCompat.setExactAlarm(alarmManager, calendar.getTimeInMillis(), alarmIntent);
        }
    }

    /**
     * Every intent goes to AppWidgetProvider, which routes the standard widget actions to
     * onUpdate, onEnabled, onDisabled and the other callbacks. Other actions get no handling
     * beyond that.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }

}
