/*
 * Reacts to the three actions of a timer widget's time's-up notification. Every accepted action
 * stops the sound and vibration through TimerAlarm, cancels WidgetTimer's static segment and
 * silence timers, removes notification 1004 and broadcasts "finish_activity". Snooze then stores a
 * new running due time in WidgetTimer's preferences, under keys ending in the widget id, and
 * starts TimerService if it is not running. Stop and dismiss instead stop TimerService once no
 * other timer widget is running. Every action ends by redrawing all WidgetTimer widgets through
 * onUpdate.
 */
package com.veltara.clock.timer.theme;

import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import java.util.Calendar;

import audio.AudioFocusHelper;

import app.clock.ui.AlarmTable;
import app.sound.TimerAlarm;

/**
 * Handles the Stop, Snooze and dismiss actions of the "time's up" notification (id 1004) of a
 * timer widget, "timerWidgetID". Snooze runs the widget timer again for the extend length
 * (AlarmTable.columnWidth/rowHeight/paddingSize hours/minutes/seconds).
 */
public class MyTimerActionReceiverWidget extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.d("receiver", getClass() + " onReceive");
        // A missing extra gives widget id 0, so the keys written below would end in "_0".
        int widgetId = intent.getIntExtra("timerWidgetID", 0);
        String action = intent.getAction();
        if (!"TIMER_STOP".equals(action) && !"TIMER_SNOOZE".equals(action) && !"NOTIFICATION_DISMISSED".equals(action)) {
            return;
        }

        // Every action silences the widget timer and closes its notification and fire screen.
        TimerAlarm.stopAlarmSound();
        TimerAlarm.cancelVibration(context);
        if (WidgetTimer.segmentTimer != null) {
            WidgetTimer.segmentTimer.cancel();
        }
        if (WidgetTimer.silenceTimer != null) {
            WidgetTimer.silenceTimer.cancel();
        }
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1004);
        // A failing broadcast is only logged, so the snooze and the widget redraw still happen.
        try {
            context.sendBroadcast(new Intent("finish_activity"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if ("TIMER_SNOOZE".equals(action)) {
            Calendar instance = Calendar.getInstance();
            // The due time is now plus the extend length. At 10:00:00 with 1 h, 0 min and 0 s it
            // becomes 11:00:00, and Calendar carries any seconds or minutes past 59 into the next
            // unit.
            instance.add(Calendar.HOUR, AlarmTable.columnWidth);
            instance.add(Calendar.MINUTE, AlarmTable.rowHeight);
            instance.add(Calendar.SECOND, AlarmTable.paddingSize);
            SharedPreferences.Editor editor = context.getSharedPreferences(WidgetTimer.class.getName(), 0).edit();
            // The keys are per widget id, so other timer widgets keep their own status, pause flag
            // and due time.
            editor.putBoolean("timerStatus_" + widgetId, true);
            editor.putBoolean("timerPaused_" + widgetId, false);
            editor.putLong("timerDue_" + widgetId, instance.getTimeInMillis());
            // apply saves to disk in the background, but the in-memory preferences already hold
            // these values when TimerService or onUpdate reads them in this process.
            editor.apply();
            if (!WidgetTimer.isTimerServiceRunning(context)) {
                Intent serviceIntent = new Intent(context, TimerService.class);
                if (Build.VERSION.SDK_INT >= 26) {
                    AudioFocusHelper.startForegroundService(context, serviceIntent);
                } else {
                    context.startService(serviceIntent);
                }
            }
        } else if (!WidgetTimer.isAnyOtherTimerRunning(context, widgetId) && WidgetTimer.isTimerServiceAlive(context)) {
            // The service is kept while another timer widget still runs.
            context.stopService(new Intent(context, TimerService.class));
        }

        // This runs for every action, and it passes all WidgetTimer ids rather than only widgetId,
        // so each timer widget is redrawn.
        Context appContext = context.getApplicationContext();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(appContext);
        new WidgetTimer().onUpdate(appContext, appWidgetManager,
                appWidgetManager.getAppWidgetIds(new ComponentName(appContext, WidgetTimer.class)));
    }
}
