/*
 * Handles the action button on the upcoming-alarm notice that UpcomingAlarmReceiver posts as ID 0.
 * It loads alarm settings, updates the alarm at AlarmTable.gamePlayerIndex and cancels that
 * notice. It then either marks the alarm in enabledAlarms, when gameOnlineFlag is set, or
 * recomputes the alarm's next trigger and reschedules all alarms. Finally it saves settings and
 * refreshes every WidgetAlarm widget.
 */
package com.veltara.clock.timer.theme;

import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import widget.WidgetUpdater;

import app.clock.ui.AlarmTable;
import app.clock.ui.TextFormatter;
import x2.AlarmScheduler;
public class UpcomingAlarmNotReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String str = "receiver";
        Log.d(str, getClass() + " onReceive");
        WidgetUpdater.loadAlarmSettings(context);
        WidgetUpdater.loadAlarmSettings(context);
        // Applies only to an alarm other than index 39 that has none of repeatDay1, flagsDone or
        // repeatDay3 to repeatDay6 set and no flagsSet; such an alarm has slotFlags cleared and
        // offsets reset to 1.
        if (!(AlarmTable.gamePlayerIndex == 39 || AlarmTable.repeatDay1[AlarmTable.gamePlayerIndex] || AlarmTable.flagsDone[AlarmTable.gamePlayerIndex] || AlarmTable.repeatDay3[AlarmTable.gamePlayerIndex] || AlarmTable.repeatDay4[AlarmTable.gamePlayerIndex] || AlarmTable.repeatDay5[AlarmTable.gamePlayerIndex] || AlarmTable.repeatDay6[AlarmTable.gamePlayerIndex])) {
            if (!AlarmTable.flagsSet[AlarmTable.gamePlayerIndex]) {
                AlarmTable.slotFlags[AlarmTable.gamePlayerIndex] = false;
                AlarmTable.offsets[AlarmTable.gamePlayerIndex] = 1;
            }
        }
        AlarmTable.activeFlags[AlarmTable.gamePlayerIndex] = false;
        AlarmTable.pendingRemoval = Boolean.valueOf(false);
        AlarmTable.limit = 500;
        ((NotificationManager) context.getSystemService("notification")).cancel(0);
        Log.d("skip", "Start skip next");
        // Setting enabledAlarms to true also keeps UpcomingAlarmReceiver from posting the notice
        // again, because it only posts while that entry is false.
        if (AlarmTable.gameOnlineFlag) {
            AlarmTable.enabledAlarms[AlarmTable.gamePlayerIndex] = Boolean.valueOf(true);
            TextFormatter.appendAndLog(new StringBuilder("Written to file:"), AlarmTable.gamePlayerIndex, "skip");
        } else {
            AlarmScheduler.computeNextTrigger(AlarmTable.gamePlayerIndex);
            AlarmScheduler.rescheduleAll(context);
        }
        WidgetUpdater.saveAlarmSettings(context);
        WidgetAlarm widgetAlarm = new WidgetAlarm();
        // onUpdate is called directly with the IDs of all placed WidgetAlarm widgets, so they
        // redraw from the settings just saved.
        widgetAlarm.onUpdate(context.getApplicationContext(), AppWidgetManager.getInstance(context.getApplicationContext()), AppWidgetManager.getInstance(context.getApplicationContext()).getAppWidgetIds(new ComponentName(context.getApplicationContext(), WidgetAlarm.class)));
        WidgetUpdater.saveAlarmSettings(context);
        StringBuilder sb2 = new StringBuilder();
        sb2.append("Skip NExt:");
        sb2.append(AlarmTable.enabledAlarms[AlarmTable.gamePlayerIndex]);
        Log.d("skip", sb2.toString());
    }
}
