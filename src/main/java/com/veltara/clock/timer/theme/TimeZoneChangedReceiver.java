/*
 * Keeps alarms in step with the device time zone. After loading settings, it compares the UTC
 * offset right now of the zone stored under TimeZoneChangePref with that of the current default
 * zone. Only when they differ, or when nothing is stored yet, does it save the new zone ID,
 * reschedule every alarm through AlarmScheduler and save the alarm settings.
 */
package com.veltara.clock.timer.theme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import widget.WidgetUpdater;

import java.util.TimeZone;

import x2.AlarmScheduler;
public class TimeZoneChangedReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        WidgetUpdater.loadSettings(context);
        WidgetUpdater.loadAlarmSettings(context);
        SharedPreferences defaultSharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context);
        String string = defaultSharedPreferences.getString("TimeZoneChangePref", null);
        String id = TimeZone.getDefault().getID();
        Log.d("timezone", "Time Zone Changed");
        long currentTimeMillis = System.currentTimeMillis();
        // Offsets are compared rather than IDs, so moving between two zones that share an offset
        // right now, for example both at +01:00, stores nothing and reschedules nothing.
        if (string == null ||
                TimeZone.getTimeZone(string).getOffset(currentTimeMillis) !=
                        TimeZone.getTimeZone(id).getOffset(currentTimeMillis)) {
            SharedPreferences.Editor edit = defaultSharedPreferences.edit();
            edit.putString("TimeZoneChangePref", id);
            edit.apply();
            edit.commit();
            AlarmScheduler.rescheduleAll(context);
            WidgetUpdater.saveAlarmSettings(context);
        }
    }
}
