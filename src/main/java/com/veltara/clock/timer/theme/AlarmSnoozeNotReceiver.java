package com.veltara.clock.timer.theme;

import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import widget.WidgetUpdater;

import app.clock.ui.AlarmTable;
import x2.AlarmScheduler;

/**
 * Handles the dismiss action of the "alarm snoozed" notification (id 900): the snooze of alarm
 * "notAlarmID" is cancelled as the list's "cancel snooze" does. Alarm id 39 is the nap-timer widget
 * "widgetID", whose snooze is kept in the widget's preferences.
 */
public class AlarmSnoozeNotReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.d("receiver", getClass() + " onReceive");
        if (!"ACTION_SNOOZE".equals(intent.getAction())) {
            return;
        }
        int alarmId = 0;
        int widgetId = 0;
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // getInt gives 0 for a missing key, so without extras alarm slot 0 is handled.
            alarmId = bundle.getInt("notAlarmID");
            widgetId = bundle.getInt("widgetID");
        }
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(900);
        // The stored settings are loaded first, as MyAlarmActionReceiver does, so a receiver started
        // in a fresh process reschedules the stored alarms rather than empty tables.
        WidgetUpdater.loadSettings(context);

        // The nap-timer widget's snooze lives only in its preferences, so it returns before the
        // alarm tables are touched.
        if (alarmId == 39) {
            // The keys end in the widget id, so only this widget's snooze, run and pause state is
            // cleared.
            SharedPreferences.Editor editor = context.getSharedPreferences(WidgetNapTimer.class.getName(), Context.MODE_PRIVATE).edit();
            editor.putBoolean("SnoozeStatus_" + widgetId, false);
            editor.putBoolean("timerStatus_" + widgetId, false);
            editor.putBoolean("timerPaused_" + widgetId, false);
            editor.apply();
            Context appContext = context.getApplicationContext();
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(appContext);
            // Every nap-timer widget is redrawn, not only the one whose snooze was cancelled.
            new WidgetNapTimer().onUpdate(appContext, appWidgetManager,
                    appWidgetManager.getAppWidgetIds(new ComponentName(appContext, WidgetNapTimer.class)));
            return;
        }

        // A one-shot alarm (no repeat day set) also gets its offset reset, as in "cancel snooze".
        if (!AlarmTable.repeatDay1[alarmId] && !AlarmTable.flagsDone[alarmId] && !AlarmTable.repeatDay3[alarmId]
                && !AlarmTable.repeatDay4[alarmId] && !AlarmTable.repeatDay5[alarmId] && !AlarmTable.repeatDay6[alarmId]
                && !AlarmTable.flagsSet[alarmId]) {
            AlarmTable.offsets[alarmId] = 1;
        }
        // Order matters: the slot is cleared and its next trigger computed before rescheduleAll,
        // so the scheduler sees the new time.
        AlarmTable.activeFlags[alarmId] = false;
        AlarmTable.incrementSlot(alarmId);
        AlarmScheduler.computeNextTrigger(alarmId);
        AlarmScheduler.rescheduleAll(context);
        WidgetUpdater.refreshWidgets(context);

        Context appContext = context.getApplicationContext();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(appContext);
        // The alarm widgets are redrawn as well, since they show the snoozed alarm.
        new WidgetAlarm().onUpdate(appContext, appWidgetManager,
                appWidgetManager.getAppWidgetIds(new ComponentName(appContext, WidgetAlarm.class)));
    }
}
