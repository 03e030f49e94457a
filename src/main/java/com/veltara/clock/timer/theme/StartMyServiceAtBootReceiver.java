/*
 * Restores the app's timers and alarms whenever this broadcast arrives. It resets the alarm flags,
 * reloads the settings groups through WidgetUpdater and restarts TimerService or MainTimerService
 * when a saved timer was running. It then syncs the stopwatch notification, reschedules alarms and
 * sets a once-a-minute broadcast to CustomReceiver, and with AlarmTable.shuffleEnabled set it also
 * schedules BedClockAutoStartReceiver. isServiceRunning keeps the restart steps from starting a
 * service that is already up.
 */
package com.veltara.clock.timer.theme;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.google.android.exoplayer2.audio.m_2;

import widget.WidgetUpdater;
import java.util.Calendar;

import audio.AudioFocusHelper;
import app.sound.TimerAlarm;

import x2.AlarmScheduler;
import app.clock.ui.AlarmTable;
import app.clock.ui.StringResourceIds;

public class StartMyServiceAtBootReceiver extends BroadcastReceiver {
    public PendingIntent repeatingAlarmIntent, bedClockAlarmIntent;
    public AlarmManager alarmManager, bedClockAlarmManager;
    @Override
    public final void onReceive(final Context context, Intent intent) {
        Log.d("receiver", String.valueOf(getClass()) + " onReceive");
        // Resets limit, pendingRemoval and the first 40 slots of both enabled arrays before the
        // loaders run, so values they load are not wiped afterwards; both arrays must hold at
        // least 40 entries.
        AlarmTable.limit = 500;
        AlarmTable.pendingRemoval = false;
        for (int i = 0; i < 40; i++) {
            AlarmTable.alarmEnabledFlags[i] = false;
            AlarmTable.appSlotEnabledStates[i] = false;
        }
        WidgetUpdater.loadAlarmSettings(context);
        WidgetUpdater.loadTimerSettings(context);
        WidgetUpdater.loadClockSettings(context);
        WidgetUpdater.loadChronometerSettings(context);
        WidgetUpdater.loadThemeSettings(context);
        WidgetUpdater.loadWidgetSettings(context);
        WidgetUpdater.loadAlwaysOnSettings(context);
        WidgetUpdater.loadPurchaseSettings(context);
        WidgetUpdater.loadGeneralSettings(context);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // A widget timer counts as running when any of its timerStatus_<id> preferences is true.
        // Example: ids 12 and 15 with only timerStatus_15 true start TimerService.
        int[] timerWidgetIds = m_2.z(context, WidgetTimer.class, appWidgetManager);
        SharedPreferences prefs = context.getSharedPreferences(WidgetTimer.class.getName(), Context.MODE_PRIVATE);
        Boolean timerRunning = false;
        for (int timerId : timerWidgetIds) {
            if (prefs.getBoolean("timerStatus_" + timerId, false)) {
                timerRunning = true;
            }
        }
        if (timerRunning) {
            if (!isServiceRunning(context, TimerService.class)) {
                Intent serviceIntent = new Intent(context, TimerService.class);
                // From Android 8 a service started from the background must run as a foreground
                // service; earlier versions use plain startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    AudioFocusHelper.startForegroundService(context, serviceIntent);
                }
                else {
                    context.startService(serviceIntent);
                }
            }
        }
        Boolean runningTimer = false;
        // Any true entry among the first menuDepth slots of appSlotStates starts MainTimerService
        // if needed, and the active-timers notification is shown even when the service was already
        // up.
        for (int i = 0; i< AlarmTable.menuDepth; i++) {
            if (AlarmTable.appSlotStates[i]) runningTimer = true;
        }
        if (runningTimer) {
            if (!isServiceRunning(context, MainTimerService.class)) {
                Intent serviceIntent = new Intent(context, MainTimerService.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    AudioFocusHelper.startForegroundService(context, serviceIntent);
                }
                else {
                    context.startService(serviceIntent);
                }
            }
            TimerAlarm.showActiveTimersNotification(context);
        }
        if (AlarmTable.pendingAlarmSet) {
            TimerAlarm.showStopwatchNotification(context, context.getString(StringResourceIds.stopwatch_running));
        }
        else {
            TimerAlarm.cancelStopwatchNotification(context);
        }
        AlarmScheduler.rescheduleAll(context);
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Create pending intent for the repeating alarm
        Intent repeatingIntent = new Intent(context, CustomReceiver.class);
        // Request code 500 with an equal intent returns the same PendingIntent, so each receive
        // makes setRepeating replace the earlier alarm rather than add another.
        repeatingAlarmIntent = PendingIntent.getBroadcast(context, 500, repeatingIntent, PendingIntent.FLAG_IMMUTABLE);
        // Set the alarm to start at the next full minute and then repeat every minute
        Calendar currentTime = Calendar.getInstance();
        currentTime.setTimeInMillis(System.currentTimeMillis());
        // Example: received at 10:15:42, the first broadcast is due at 10:16:00 and then every
        // 60000 ms; RTC does not wake a sleeping device.
        currentTime.add(Calendar.MINUTE, 1);
        currentTime.set(Calendar.SECOND, 0);
        alarmManager.setRepeating(AlarmManager.RTC, currentTime.getTimeInMillis(), 60 * 1000, repeatingAlarmIntent);
        // start bedclock
        if (AlarmTable.shuffleEnabled) {
            bedClockAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // One-shot alarm 30 seconds from now
            Intent bedClockIntent = new Intent(context, BedClockAutoStartReceiver.class);
            bedClockAlarmIntent = PendingIntent.getBroadcast(context, 501, bedClockIntent, PendingIntent.FLAG_IMMUTABLE);
            // RTC_WAKEUP wakes the device, and 30000 ms places this one-shot broadcast, under
            // request code 501, 30 seconds after this receive.
            bedClockAlarmManager.set(AlarmManager.RTC_WAKEUP, Calendar.getInstance().getTimeInMillis()+30000, bedClockAlarmIntent);
        }
    }

    /**
     * Compares the class name with each running service's component, and Integer.MAX_VALUE puts no
     * limit on how many are listed. From Android 8 getRunningServices reports only the caller's
     * own services, which covers the services checked here.
     */
    public static boolean isServiceRunning(Context context, Class serviceClass) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo serviceInfo : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(serviceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
