/*
 * Reacts to the three actions of an in-app timer's time's-up notification. Every accepted action
 * first silences the timer. A fresh MainTimerService object is used only for stopAlarm and
 * stopVibration, which work through the static mediaPlayer and the given context. Both static
 * countdowns are then cancelled, notification 1004 is removed, and a "finish_activity" broadcast
 * asks the fire screen to close. Only Snooze goes on to write a new due time into the slot's
 * AlarmTable arrays, save them, and start MainTimerService when isServiceRunning does not find it.
 */
package com.veltara.clock.timer.theme;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.util.Calendar;

import audio.AudioFocusHelper;

import widget.WidgetUpdater;

import app.clock.ui.AlarmTable;

/**
 * Handles the Stop, Snooze and dismiss actions of the "time's up" notification (id 1004) of an
 * in-app timer; the slot is in "firingTimerID". Snooze starts the timer again for the extend length
 * (AlarmTable.columnWidth/rowHeight/paddingSize hours/minutes/seconds).
 */
public class MyTimerActionReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.d("receiver", getClass() + " onReceive");
        // A missing extra gives slot 0.
        int slot = intent.getIntExtra("firingTimerID", 0);
        String action = intent.getAction();
        // Any other action returns before the sound or the notification is touched.
        if (!"TIMER_STOP".equals(action) && !"TIMER_SNOOZE".equals(action) && !"NOTIFICATION_DISMISSED".equals(action)) {
            return;
        }

        // Every action silences the firing timer and closes its notification and fire screen.
        MainTimerService timerService = new MainTimerService();
        timerService.stopAlarm(context);
        timerService.stopVibration(context);
        if (MainTimerService.mainCountDown != null) {
            MainTimerService.mainCountDown.cancel();
        }
        if (MainTimerService.alarmCountDown != null) {
            MainTimerService.alarmCountDown.cancel();
        }
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1004);
        // A failing broadcast is only logged, so Snooze below still runs.
        try {
            context.sendBroadcast(new Intent("finish_activity"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if ("TIMER_SNOOZE".equals(action)) {
            Calendar instance = Calendar.getInstance();
            // The extend length is stored in both triples of slot arrays. For example, 0 h, 5 min
            // and 0 s puts 0, 5 and 0 in each triple.
            AlarmTable.appSlotRanks[slot] = AlarmTable.columnWidth;
            AlarmTable.appSlotWeights[slot] = AlarmTable.rowHeight;
            AlarmTable.appSlotLimits[slot] = AlarmTable.paddingSize;
            AlarmTable.appSlotSizes[slot] = AlarmTable.columnWidth;
            AlarmTable.appSlotDurations[slot] = AlarmTable.rowHeight;
            AlarmTable.appSlotIndexes[slot] = AlarmTable.paddingSize;
            // The due time is now plus the extend length. At 10:00:00 with 0 h, 5 min and 30 s it
            // becomes 10:05:30, stored as epoch ms.
            instance.add(Calendar.HOUR, AlarmTable.columnWidth);
            instance.add(Calendar.MINUTE, AlarmTable.rowHeight);
            instance.add(Calendar.SECOND, AlarmTable.paddingSize);
            AlarmTable.appSlotTimes[slot] = instance.getTimeInMillis();
            AlarmTable.appSlotEnabledStates[slot] = false;
            AlarmTable.appSlotStates[slot] = true;
            AlarmTable.appSlotActive[slot] = false;
            // Saved before the service starts, so the service reads the new due time.
            WidgetUpdater.saveTimerSettings(context);
            // A service that is already running is left alone; its once-a-second TimerTickTask
            // then sees the saved due time.
            if (!isServiceRunning(context)) {
                Intent serviceIntent = new Intent(context, MainTimerService.class);
                // From API 26 the start goes through AudioFocusHelper.startForegroundService, and
                // MainTimerService calls startForeground in its onCreate.
                if (Build.VERSION.SDK_INT >= 26) {
                    AudioFocusHelper.startForegroundService(context, serviceIntent);
                } else {
                    context.startService(serviceIntent);
                }
            }
            // Widgets are refreshed only on Snooze; Stop and dismiss change no timer state here.
            WidgetUpdater.refreshWidgets(context);
        }
    }

    /**
     * Scans the running services that ActivityManager reports and matches MainTimerService by its
     * full class name, returning true on the first match.
     */
    public static boolean isServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (MainTimerService.class.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
