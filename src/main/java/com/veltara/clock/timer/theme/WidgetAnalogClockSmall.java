/*
 * Draws a small analog clock home-screen widget. For each widget id, onUpdate loads settings into
 * AlarmTable and draws the face, either as one rendered bitmap or as a face image under rotated
 * hour and minute hand images. It also tints and fades the background from the colour and
 * transparency settings and makes a tap open MainActivity. onEnabled schedules a broadcast to
 * CustomReceiver for a few seconds into the next minute. onAppWidgetOptionsChanged only logs the
 * widget's size in cells before passing the call on.
 */
package com.veltara.clock.timer.theme;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import widget.WidgetUpdater;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import compat.AlarmCompat;
import app.clock.ui.AlarmTable;
import app.clock.ui.ClockFace;
import app.clock.ui.ColorRes;
import app.clock.ui.LayoutIds;
import app.clock.ui.ViewIds;

/**
 * Implementation of App Widget functionality.
 */
public class WidgetAnalogClockSmall extends AppWidgetProvider
{

    /**
     * Set only in onEnabled. AppWidgetProvider is a BroadcastReceiver, so each broadcast may reach
     * a new instance, and these fields do not carry over to other callbacks.
     */
    public PendingIntent alarmIntent;
    public AlarmManager alarmManager;

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        // Sizes come from the options stored for the widget, not from the newOptions argument.
        Bundle appWidgets = appWidgetManager.getAppWidgetOptions(appWidgetId);
        int minWidth = appWidgets.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        int minHeight = appWidgets.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
        int minWSize = 2;
        int minHSize = 2;
        // Stops at the first n where n*70-30 reaches minWidth, then steps back one. For minWidth
        // 250 the loop checks 110, 180 and 250, stops at n=4 and logs 3. Any minWidth of 110 or
        // less never enters the loop and logs 1.
        while((minWSize*70-30)<minWidth) {
            minWSize++;
        }
        minWSize--;
        Log.d("widgets", "minWidth:"+minWidth+" size:"+minWSize );
        // Same cell count for height. For minHeight 180 the loop stops at n=3 and logs 2.
        while((minHSize*70-30)<minHeight) {
            minHSize++;
        }
        minHSize--;
        Log.d("widgets", "minHeight:"+minHeight+" size:"+minHSize );
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds)
    {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds)
        {
            // Settings and clock faces are reloaded for each widget id, before any AlarmTable
            // field is read for that widget.
            WidgetUpdater.loadWidgetSettings(context);
            AlarmTable.loadClockFaces(context);
            AlarmTable.prepareClockFaces();
            WidgetUpdater.loadSettings(context);
            // Создаем RemoteViews для текущего макета
            RemoteViews views = new RemoteViews(context.getPackageName(), LayoutIds.widget_analog_clock_small);

            // Hour of day (0 to 23) and minute feed renderFace. The date strings use the default
            // locale: a month abbreviation with the day number, and a short weekday name.
            Calendar calendar = Calendar.getInstance();
            int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            int currentMinute = calendar.get(Calendar.MINUTE);
            SimpleDateFormat dateFormatter = new SimpleDateFormat("LLL d", Locale.getDefault());
            SimpleDateFormat dayOfWeek = new SimpleDateFormat("EEE", Locale.getDefault());
            String dateString = dateFormatter.format(calendar.getTime());
            String dayOfWeekString = dayOfWeek.format(calendar.getTime());


            // Setting 0 uses the selected clock face. Index 27 is drawn whole by renderFace with
            // both hand views hidden. Any other index decodes the face drawable and layers two
            // rotated hand images over it.
            if (AlarmTable.widgetClockFace == 0) {
                if (AlarmTable.clockFaceIndex == 27) {
                    views.setViewVisibility(ViewIds.imageHourHand, View.GONE);
                    views.setViewVisibility(ViewIds.imageMinuteHand, View.GONE);


                    int iv = ViewIds.imageAnalogClock;

                    Bitmap b = ClockFace.renderFace(currentHour, currentMinute, 320, 320, 1.5f, 1, -1, dateString, dayOfWeekString, context);
                    views.setImageViewBitmap(iv, b);
                }
                else{
                    views.setViewVisibility(ViewIds.imageHourHand, View.VISIBLE);
                    views.setViewVisibility(ViewIds.imageMinuteHand, View.VISIBLE);


                    int iv = ViewIds.imageAnalogClock;
                    int res = AlarmTable.clockFaceDrawables[AlarmTable.clockFaceIndex];
                    Bitmap img = BitmapFactory.decodeResource(context.getResources(), res);
                    Bitmap bmOut = Bitmap.createBitmap(img.getHeight(), img.getWidth(), Bitmap.Config.ARGB_8888);
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setColor(context.getResources().getColor(ColorRes.textFullBlack));
                    Canvas g = new Canvas(bmOut);
                    // The pivot uses half the height on both axes, which is the centre when the
                    // image is square. A rotation of 0 leaves the face upright.
                    int centerx = img.getHeight() / 2;
                    g.rotate(0f, centerx, centerx);
                    g.drawBitmap(img, 0f, 0f, paint);
                    views.setImageViewBitmap(iv, bmOut);


                    iv = ViewIds.imageHourHand;
                    res = AlarmTable.hourHandDrawables[AlarmTable.handStyleIndex(AlarmTable.clockFaceIndex)];
                    Calendar ca = Calendar.getInstance();
                    img = BitmapFactory.decodeResource(context.getResources(), res);
                    bmOut = Bitmap.createBitmap(img.getHeight(), img.getWidth(), Bitmap.Config.ARGB_8888);
                    paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setColor(context.getResources().getColor(ColorRes.textFullBlack));
                    g = new Canvas(bmOut);
                    // Calendar.HOUR runs 0 to 11, so m is minutes past twelve (0 to 719) and the
                    // angle works out to m/2 - 90 degrees. For example, 3:00 gives 180/2 - 90 = 0,
                    // and 6:30 gives 390/2 - 90 = 105.
                    float m = ca.get(Calendar.HOUR) * 60 + ca.get(Calendar.MINUTE);
                    centerx = img.getHeight() / 2;
                    g.rotate((m) / 2 - 168f + 78f, centerx, centerx);
                    g.drawBitmap(img, 0f, 0f, paint);
                    views.setImageViewBitmap(iv, bmOut);


                    iv = ViewIds.imageMinuteHand;
                    res = AlarmTable.minuteHandDrawables[AlarmTable.handStyleIndex(AlarmTable.clockFaceIndex)];
                    ca = Calendar.getInstance();
                    img = BitmapFactory.decodeResource(context.getResources(), res);
                    bmOut = Bitmap.createBitmap(img.getHeight(), img.getWidth(), Bitmap.Config.ARGB_8888);
                    paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setColor(context.getResources().getColor(ColorRes.textFullBlack));
                    g = new Canvas(bmOut);
                    // Six degrees per minute, minus 90. Minute 15 gives 0 and minute 45 gives 180,
                    // so both hands share the same zero angle, reached at 3:00 and at minute 15.
                    m = ca.get(Calendar.MINUTE) * 6f;
                    centerx = img.getHeight() / 2;
                    g.rotate(m - 180f + 90f, centerx, centerx);
                    g.drawBitmap(img, 0f, 0f, paint);
                    views.setImageViewBitmap(iv, bmOut);
                }
            }
            // Settings 1 to 6 pass styles 4 to 9 to renderFace at 110 by 110. A value outside 0 to
            // 6 sets no clock bitmap at all.
            if (AlarmTable.widgetClockFace == 1) {
                views.setImageViewBitmap(ViewIds.imageAnalogClock, ClockFace.renderFace(currentHour, currentMinute, 110, 110, 1.5f, 4, -1, dateString,dayOfWeekString, context));
            }
            if (AlarmTable.widgetClockFace == 2) {
                views.setImageViewBitmap(ViewIds.imageAnalogClock, ClockFace.renderFace(currentHour, currentMinute, 110, 110, 1.5f, 5, -1, dateString,dayOfWeekString, context));
            }
            if (AlarmTable.widgetClockFace == 3) {
                views.setImageViewBitmap(ViewIds.imageAnalogClock, ClockFace.renderFace(currentHour, currentMinute, 110, 110, 1.5f, 6, -1, dateString,dayOfWeekString, context));
            }
            if (AlarmTable.widgetClockFace == 4) {
                views.setImageViewBitmap(ViewIds.imageAnalogClock, ClockFace.renderFace(currentHour, currentMinute, 110, 110, 1.5f, 7, -1,dateString,dayOfWeekString, context));
            }
            if (AlarmTable.widgetClockFace == 5) {
                views.setImageViewBitmap(ViewIds.imageAnalogClock, ClockFace.renderFace(currentHour, currentMinute, 110, 110, 1.5f, 8, -1,dateString,dayOfWeekString, context));
            }
            if (AlarmTable.widgetClockFace == 6) {
                views.setImageViewBitmap(ViewIds.imageAnalogClock, ClockFace.renderFace(currentHour, currentMinute, 110, 110, 1.5f, 9, -1,dateString,dayOfWeekString, context));
            }

// Определяем плотность экрана устройства
            float density = context.getResources().getDisplayMetrics().density;

            Intent intent;

            if (density > 2.0) {

                intent = new Intent(context, MainActivity.class);
            } else {

                intent = new Intent(context, MainActivity.class);
            }

            // NEW_TASK is required to start an activity from a non-activity context. Using
            // appWidgetId as the request code keeps each widget's PendingIntent distinct, so taps
            // on different widgets do not share one intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, appWidgetId, intent, PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(ViewIds.widgetBackLayout, pendingIntent);

            // The transparency (queuedItemCount) is a percentage mapped to an alpha from 0 to 255. For
            // example, 40% gives (60*2.55) = 153. Values outside 0 to 100 give an alpha outside
            // that range.
            int transparencyLevel = (int) ((100 - AlarmTable.queuedItemCount) * 2.55f)  ;
            int colorValue;

            // Indices 0 to 5 pick a tint colour. Any other value falls back to black, the same as
            // 0.
            switch (AlarmTable.batteryThreshold) {
                case 0:
                    colorValue = context.getResources().getColor(ColorRes.widgetColorBlack);
                    break;
                case 1:
                    colorValue = context.getResources().getColor(ColorRes.widgetColorBlue);
                    break;
                case 2:
                    colorValue = context.getResources().getColor(ColorRes.widgetColorGreen);
                    break;
                case 3:
                    colorValue = context.getResources().getColor(ColorRes.widgetColorRed);
                    break;
                case 4:
                    colorValue = context.getResources().getColor(ColorRes.widgetColorBrown);
                    break;
                case 5:
                    colorValue = context.getResources().getColor(ColorRes.fullWhite);
                    break;
                default:
                    colorValue = context.getResources().getColor(ColorRes.widgetColorBlack);

            }

            // RemoteViews invokes these ImageView methods by name in the host process, applying
            // the tint and then the alpha to the background image.
            views.setInt(ViewIds.widget_background_image, "setColorFilter", colorValue);
            views.setInt(ViewIds.widget_background_image, "setImageAlpha", transparencyLevel);
            // Pushes the whole view set for this widget id, replacing what the host showed before.
            appWidgetManager.updateAppWidget(appWidgetId, views);

        }
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {

        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public final void onEnabled(Context context)
    {
        ///////////////////AUTOUPDATE////////////////////

        super.onEnabled(context);

        // onEnabled runs when the first widget of this provider is placed, so the alarm below is
        // scheduled once rather than per widget.
        alarmManager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);

        Intent alarmIntent1 = new Intent(context, CustomReceiver.class);

        // The fixed request code and the same intent yield a matching PendingIntent each time.
        // AlarmManager then replaces an earlier alarm for it instead of adding a second one.
        alarmIntent = PendingIntent.getBroadcast(context, 603,
                alarmIntent1, PendingIntent.FLAG_IMMUTABLE);


        Calendar c = Calendar.getInstance();

        c.setTimeInMillis(System.currentTimeMillis());
        // Adds one minute and sets the seconds to 5. For example, 10:42:30 schedules 10:43:05,
        // landing just after the minute changes.
        c.add(Calendar.MINUTE, 1);
        c.set(Calendar.SECOND, 5);
        // Below Android M, setExact is used with RTC, which does not wake a sleeping device. From
        // M on, the alarm is set through AlarmCompat.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        {
            alarmManager.setExact(AlarmManager.RTC, c.getTimeInMillis(), alarmIntent);
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            AlarmCompat.setExactAlarm(
                            alarmManager,
                            c.getTimeInMillis(),
                            alarmIntent);
        }
        ///////////////////AUTOUPDATE////////////////////
    }

    @Override
    public final void onDisabled(Context context)
    {
    }
    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // The superclass routes update, options, enable, disable and delete broadcasts to the
        // matching methods above.
        super.onReceive(context, intent);
    }
}
