/*
 * Widget provider that, when the first instance is added, schedules one exact alarm broadcast to
 * CustomReceiver for second 5 of the next minute. Updates and disabling do no work here.
 */
package com.veltara.clock.timer.theme;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Calendar;

import compat.AlarmCompat;

public class WidgetWorldTime7 extends AppWidgetProvider {
    private static final int CLICK_ID2 = 603;
    /**
     * These are instance fields only. The platform creates a new provider object for each
     * broadcast, so they do not outlive onEnabled.
     */
    public AlarmManager alarmManager;
    public PendingIntent alarmIntent;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
        }
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmUpdateIntent = new Intent(context, CustomReceiver.class);
        // Request code 603 sets this PendingIntent apart from others aimed at CustomReceiver.
        alarmIntent = PendingIntent.getBroadcast(context, CLICK_ID2, alarmUpdateIntent, PendingIntent.FLAG_IMMUTABLE);
        Calendar alarmNextEvent = Calendar.getInstance();
        alarmNextEvent.setTimeInMillis(System.currentTimeMillis());
        // Example: at 10:15:42, adding a minute gives 10:16:42, and setting the second gives
        // 10:16:05. Milliseconds are not cleared.
        alarmNextEvent.add(Calendar.MINUTE, 1);
        alarmNextEvent.set(Calendar.SECOND, 5);
        int apiLevel = Build.VERSION.SDK_INT;
        // Below API 23 the alarm goes straight to setExact with the RTC type, which does not wake
        // the device. From API 23 on, scheduling is handled by AlarmCompat.
        if (apiLevel < 23) {
            alarmManager.setExact(AlarmManager.RTC, alarmNextEvent.getTimeInMillis(), alarmIntent);
        } else if (apiLevel >= 23) {
            AlarmCompat.setExactAlarm(alarmManager, alarmNextEvent.getTimeInMillis(), alarmIntent);
        }
    }

    @Override
    public void onDisabled(Context context) {
    }
}
