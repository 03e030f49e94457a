/*
 * Draws a home-screen digital clock widget and schedules a broadcast to a receiver just after the
 * next minute starts. For each widget id, onUpdate loads settings and picks a layout. It then
 * fills in the time, AM/PM and a locale-dependent date, and colours the text and background from
 * the AlarmTable static values. It attaches a tap action that opens MainActivity and pushes the
 * finished RemoteViews to the AppWidgetManager. onEnabled, which runs when the first widget
 * instance is placed, sets the alarm.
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
/**
 * Implementation of App Widget functionality.
 */
public class WidgetDigitalClock extends AppWidgetProvider {

    /**
     * Set in onEnabled to the broadcast that targets CustomReceiver with request code 603.
     */
    public PendingIntent alarmIntent;
    public AlarmManager alarmManager;
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {

        // Each widget id gets its own RemoteViews and its own click PendingIntent, so several
        // placed widgets are updated independently.
        for (int appWidgetId : appWidgetIds) {

            // Runs for every widget id, ahead of the AlarmTable reads below.
            WidgetUpdater.loadSettings(context);
            RemoteViews views;


            // Values 1 and 6 pick the black layout; every other value, including ones outside 0–6,
            // uses the default layout.
            if (AlarmTable.retryDelayMillis == 1 || AlarmTable.retryDelayMillis == 6) {
                views = new RemoteViews(context.getPackageName(), LayoutIds.widget_digital_clock_black);
            } else {
                views = new RemoteViews(context.getPackageName(), LayoutIds.widget_digital_clock);
            }


            // Called before the time-format flag AlarmTable.defaultMessageTone is read below.
            WidgetUpdater.loadGeneralSettings(context);
            {
                Calendar c = Calendar.getInstance();
                // The time patterns use the default locale implicitly: "HH:mm" is 24-hour, and
                // "h:mm" plus "a" is 12-hour with a separate AM/PM marker.
                SimpleDateFormat df1 = new SimpleDateFormat("HH:mm");
                SimpleDateFormat df2 = new SimpleDateFormat("h:mm");
                SimpleDateFormat df3 = new SimpleDateFormat("a");
                SimpleDateFormat df8 = new SimpleDateFormat("LLLL d", Locale.getDefault());
                // Keeps only the first two characters of the locale string, so "de_DE" and "de_AT"
                // both become "de" and get the same date pattern.
                String lang = Locale.getDefault().toString().substring(0, 2);
                SimpleDateFormat df9;
                // The short date puts the day before the abbreviated month for the listed
                // languages, adds a dot after the day for the second group, and uses "LLL. d." for
                // Hungarian. Any other language falls back to "LLL d".
                switch (lang) {
                    case "ar":
                    case "es":
                    case "tr":
                    case "pt":
                    case "sv":
                    case "nl":
                    case "it":
                    case "fr":
                    case "ru":
                        df9 = new SimpleDateFormat("d LLL", Locale.getDefault());
                        break;
                    case "de":
                    case "cs":
                    case "da":
                    case "sk":
                    case "sr":
                    case "fi":
                    case "nb":
                    case "hr":
                        df9 = new SimpleDateFormat("d. LLL", Locale.getDefault());
                        break;
                    case "hu":
                        df9 = new SimpleDateFormat("LLL. d.", Locale.getDefault());
                        break;
                    default:
                        df9 = new SimpleDateFormat("LLL d", Locale.getDefault());
                }
                SimpleDateFormat df10 = new SimpleDateFormat("EEE", Locale.getDefault());
                String formattedTime1 = df1.format(c.getTime());
                String formattedTime2 = df2.format(c.getTime());
                String formattedTime3 = df3.format(c.getTime());
                String formattedTime4 = df9.format(c.getTime());
                String formattedTime5 = df10.format(c.getTime());
                // The Japanese, Korean and Chinese full-style dates are built on every update, but
                // they are only shown when lang matches one of them.
                Date date = new Date();
                DateFormat jaDateFormat = DateFormat.getDateInstance(DateFormat.FULL, new Locale("ja"));
                String jaDate = jaDateFormat.format(date);
                DateFormat koDateFormat = DateFormat.getDateInstance(DateFormat.FULL, new Locale("ko"));
                String koDate = koDateFormat.format(date);
                DateFormat zhDateFormat = DateFormat.getDateInstance(DateFormat.FULL, new Locale("zh"));
                String zhDate = zhDateFormat.format(date);
                // When true, the 12-hour time and its marker are shown. Otherwise the 24-hour time
                // is shown and the AM/PM view is cleared, so no stale marker stays visible.
                if (AlarmTable.defaultMessageTone){
                    views.setTextViewText(ViewIds.textTime, formattedTime2);
                    views.setTextViewText(ViewIds.textAMPM, formattedTime3);
                } else {
                    views.setTextViewText(ViewIds.textTime, formattedTime1);
                    views.setTextViewText(ViewIds.textAMPM, "");
                }
                // Japanese, Korean and Chinese show the full localized date. Hungarian shows the
                // day-month part first, as in "LLL. d., EEE". All other languages show the weekday
                // first, as in "EEE, d LLL".
                if (lang.equals("ja"))
                    views.setTextViewText(ViewIds.textDate, jaDate);
                else if (lang.equals("ko"))
                    views.setTextViewText(ViewIds.textDate, koDate);
                else if (lang.equals("zh"))
                    views.setTextViewText(ViewIds.textDate, zhDate);
                else if (lang.equals("hu"))
                    views.setTextViewText(ViewIds.textDate, formattedTime4 + ", " + formattedTime5);
                else views.setTextViewText(ViewIds.textDate, formattedTime5 + ", " + formattedTime4);
            }
            // The same colour is applied to all three text views. A value outside 0–6 sets no
            // colour, so the layout's own text colours stay.
            switch (AlarmTable.retryDelayMillis) {
                case 0:
                    views.setTextColor(ViewIds.textTime, context.getResources().getColor(ColorRes.widgetTextColorWhite));
                    views.setTextColor(ViewIds.textAMPM, context.getResources().getColor(ColorRes.widgetTextColorWhite));
                    views.setTextColor(ViewIds.textDate, context.getResources().getColor(ColorRes.widgetTextColorWhite));
                    break;
                case 1:
                    views.setTextColor(ViewIds.textTime, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                    views.setTextColor(ViewIds.textAMPM, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                    views.setTextColor(ViewIds.textDate, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                    break;
                case 2:
                    views.setTextColor(ViewIds.textTime, context.getResources().getColor(ColorRes.widgetTextColorRed));
                    views.setTextColor(ViewIds.textAMPM, context.getResources().getColor(ColorRes.widgetTextColorRed));
                    views.setTextColor(ViewIds.textDate, context.getResources().getColor(ColorRes.widgetTextColorRed));
                    break;
                case 3:
                    views.setTextColor(ViewIds.textTime, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                    views.setTextColor(ViewIds.textAMPM, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                    views.setTextColor(ViewIds.textDate, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                    break;
                case 4:
                    views.setTextColor(ViewIds.textTime, context.getResources().getColor(ColorRes.widgetTextColorGreen));
                    views.setTextColor(ViewIds.textAMPM, context.getResources().getColor(ColorRes.widgetTextColorGreen));
                    views.setTextColor(ViewIds.textDate, context.getResources().getColor(ColorRes.widgetTextColorGreen));
                    break;
                case 5:
                    views.setTextColor(ViewIds.textTime, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                    views.setTextColor(ViewIds.textAMPM, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                    views.setTextColor(ViewIds.textDate, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                    break;
                case 6:
                    views.setTextColor(ViewIds.textTime, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                    views.setTextColor(ViewIds.textAMPM, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                    views.setTextColor(ViewIds.textDate, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                    break;
            }

            // Maps a 0–100 value onto a 0–255 alpha: 0 gives 255, fully opaque, and 100 gives 0,
            // fully transparent.
            int alpha = (int) ((100 - AlarmTable.queuedItemCount) * 2.55f);

            int backgroundColor;
            // Values 0–5 choose a background tint, and any other value falls back to black, the
            // same as 0.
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
                default:
                    backgroundColor = context.getResources().getColor(ColorRes.widgetColorBlack);
                    break;
            }

            // The tint is set with setColorFilter on the background image, so the image itself
            // stays and is recoloured, and the alpha from above is applied to it separately.
            views.setInt(ViewIds.widget_background_image, "setColorFilter", backgroundColor);

            views.setInt(ViewIds.widget_background_image, "setImageAlpha", alpha);


            // FLAG_ACTIVITY_NEW_TASK is set because the activity is started from outside an
            // activity context.
            Intent clickIntent = new Intent(context, MainActivity.class);
            int flags;
            clickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            flags = PendingIntent.FLAG_IMMUTABLE;
            // Using appWidgetId as the request code keeps each widget's PendingIntent distinct
            // rather than having them share one.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, appWidgetId, clickIntent, flags);
            views.setOnClickPendingIntent(ViewIds.widgetBackLayout, pendingIntent);
            // Nothing on screen changes until this call hands the built views to the widget host
            // for this id.
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        // Only delegates to the base class; nothing of its own is done when widgets are removed.
        super.onDeleted(context, appWidgetIds);
    }

     @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);
         // Runs once when the first instance of this widget is added, and stores the manager and
         // PendingIntent in the instance fields.
         alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
         Intent alarmIntent1 = new Intent(context, CustomReceiver.class);
         // Request code 603 identifies this broadcast PendingIntent, so building the same intent
         // with the same code again refers to the same pending alarm.
         alarmIntent = PendingIntent.getBroadcast(context, 603, alarmIntent1, PendingIntent.FLAG_IMMUTABLE);

         // Schedule the first tick one minute ahead, at second 5

         Calendar calendar = Calendar.getInstance();
         // Example: at 10:15:42.300 adding one minute gives 10:16:42.300, and setting the second
         // gives 10:16:05.300. Milliseconds are not cleared, so the alarm fires a few seconds into
         // the next minute.
         calendar.setTimeInMillis(System.currentTimeMillis());
         calendar.add(Calendar.MINUTE, 1);
         calendar.set(Calendar.SECOND, 5);
         // Below API 23 setExact is called directly, and from 23 on scheduling goes through
         // AlarmCompat.setExactAlarm. The two branches together cover every SDK level.
         if (Build.VERSION.SDK_INT < 23) {
             alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);
         } else if (Build.VERSION.SDK_INT >= 23) {
             AlarmCompat.setExactAlarm(alarmManager, calendar.getTimeInMillis(), alarmIntent);
         }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The base AppWidgetProvider.onReceive dispatches widget broadcasts to onUpdate,
        // onEnabled, onDeleted and onDisabled, so this call must stay for those callbacks to run.
        super.onReceive(context, intent);
    }

   /**
    * Runs when the last widget instance is removed; it does nothing here.
    */
   @Override
    public final void onDisabled(Context context) {

    }


}
