/*
 * Broadcast receiver that refreshes every placed instance of ten home-screen widget providers on
 * each broadcast. It then schedules an exact alarm that sends the same broadcast to itself at the
 * start of the next minute plus 500 ms. Each alarm therefore sets up the next one, so the widgets
 * update minute by minute for as long as the chain runs.
 */
package com.veltara.clock.timer.theme;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.util.Calendar;

import compat.AlarmCompat;

public class CustomReceiver extends BroadcastReceiver {

    /**
     * Set afresh on every broadcast inside onReceive; nothing else reads them.
     */
    public AlarmManager alarmManager;
    public PendingIntent alarmIntent;

    @Override
    public final void onReceive(Context context, Intent intent) {

        Log.d("receiver", getClass() + " onReceive");
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // A fixed request code of 603 and an identical intent make each call match the previous
        // PendingIntent, so the new alarm replaces the pending one instead of adding another.
        // Recent Android versions require an explicit mutability flag such as FLAG_IMMUTABLE.
        alarmIntent = PendingIntent.getBroadcast(context, 603, new Intent(context, CustomReceiver.class), PendingIntent.FLAG_IMMUTABLE);

        // Next minute boundary plus half a second: at 10:15:42.300 this gives 10:16:00.500, so the
        // widgets update just after the minute changes.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(System.currentTimeMillis());
        cal1.add(Calendar.MINUTE, 1);
        cal1.set(Calendar.SECOND, 0);
        cal1.set(Calendar.MILLISECOND, 500);


        // Each provider is instantiated directly and given all of its own widget IDs; a provider
        // with no placed widgets gets an empty array.
        new WidgetDigitalS9().onUpdate(context,
                AppWidgetManager.getInstance(context),
                AppWidgetManager.getInstance(context.getApplicationContext()).getAppWidgetIds(new ComponentName(context.getApplicationContext(), WidgetDigitalS9.class)));
        new WidgetAnalogClockSmall().onUpdate(context,
                AppWidgetManager.getInstance(context),
                AppWidgetManager.getInstance(context.getApplicationContext()).getAppWidgetIds(new ComponentName(context.getApplicationContext(), WidgetAnalogClockSmall.class)));
        new WidgetCalendar5().onUpdate(context,
                AppWidgetManager.getInstance(context),
                AppWidgetManager.getInstance(context.getApplicationContext()).getAppWidgetIds(new ComponentName(context.getApplicationContext(), WidgetCalendar5.class)));
        new WidgetCalendar6().onUpdate(context,
                AppWidgetManager.getInstance(context),
                AppWidgetManager.getInstance(context.getApplicationContext()).getAppWidgetIds(new ComponentName(context.getApplicationContext(), WidgetCalendar6.class)));
        new WidgetDigitalClock().onUpdate(context,
                AppWidgetManager.getInstance(context),
                AppWidgetManager.getInstance(context.getApplicationContext()).getAppWidgetIds(new ComponentName(context.getApplicationContext(), WidgetDigitalClock.class)));
        new WidgetSingleWTAnalogLarge().onUpdate(context,
                AppWidgetManager.getInstance(context),
                AppWidgetManager.getInstance(context.getApplicationContext()).getAppWidgetIds(new ComponentName(context.getApplicationContext(), WidgetSingleWTAnalogLarge.class)));
        new WidgetSingleWTDigital().onUpdate(context,
                AppWidgetManager.getInstance(context),
                AppWidgetManager.getInstance(context.getApplicationContext()).getAppWidgetIds(new ComponentName(context.getApplicationContext(), WidgetSingleWTDigital.class)));
        new WidgetWorldTime8().onUpdate(context,
                AppWidgetManager.getInstance(context),
                AppWidgetManager.getInstance(context.getApplicationContext()).getAppWidgetIds(new ComponentName(context.getApplicationContext(), WidgetWorldTime8.class)));
        new WidgetBigCalendar().onUpdate(context,
                AppWidgetManager.getInstance(context),
                AppWidgetManager.getInstance(context.getApplicationContext()).getAppWidgetIds(new ComponentName(context.getApplicationContext(), WidgetBigCalendar.class)));
        new WidgetCombinedClock().onUpdate(context,
                AppWidgetManager.getInstance(context),
                AppWidgetManager.getInstance(context.getApplicationContext()).getAppWidgetIds(new ComponentName(context.getApplicationContext(), WidgetCombinedClock.class)));

        // Below API 23, setExact with RTC is used, which does not wake a sleeping device; newer
        // versions go through AlarmCompat.setExactAlarm with the same time and intent.
        if (Build.VERSION.SDK_INT < 23) {
            alarmManager.setExact(AlarmManager.RTC, cal1.getTimeInMillis(), alarmIntent);
        } else if (Build.VERSION.SDK_INT >= 23) {
            AlarmCompat.setExactAlarm(alarmManager, cal1.getTimeInMillis(), alarmIntent);
        }

    }
}
