package com.veltara.clock.timer.theme;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.support.v4.media.e_2;
import android.widget.RemoteViews;

import widget.WidgetUpdater;
import x2.AlarmScheduler;
import app.clock.ui.AlarmTable;
import app.clock.ui.ColorRes;
import app.clock.ui.ViewIds;
/**
 * Widget Alarm
 */

public class WidgetAlarm extends AppWidgetProvider {
    static public int currentAlarm = 0;

    public final void onDeleted(Context c, int[] ia) {
        for (int id : ia) {
            int none = WidgetAlarmConfigureActivity.NONE;
            // Removes the per-widget setting "appwidget_<id>" for each deleted widget id.
            SharedPreferences.Editor pref = c.getSharedPreferences("com.veltara.clock.timer.theme.WidgetAlarm", 0).edit();
            pref.remove("appwidget_" + id);
            pref.apply();
        }

    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onEnabled(Context c) {
    }

    @Override
    public final void onDisabled(Context c) {
    }


    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        WidgetUpdater.loadSettings(context);
        WidgetUpdater.loadAlarms(context);
        // Nothing is toggled while no alarms are loaded, since the index from the intent would
        // point into empty tables.
        if (AlarmTable.alarmCount != 0) {
            intent.getIntExtra("KEY_ID", 0);
            // The alarm index comes from the "myTEXT" extra and defaults to 0; it is used
            // unchecked as an index into the AlarmTable arrays.
            int i = intent.getIntExtra("myTEXT", 0);
            final String action = intent.getAction();
            if ("com.veltara.clock.timer.theme.WIDGET_BUTTON".equals(action)) {
                AlarmTable.alarmPending[i] = false;
                AlarmTable.clearAlarm(i);
                if (!AlarmTable.alarmActive[i]) {
                    AlarmTable.alarmJustEnabled = (Boolean) true;
                    AlarmTable.enabledAlarmIndex = i;
                    WidgetUpdater.updateNextAlarm(context);
                }
                // Runs after the enable check above, so that check sees the old state: only an
                // alarm that was off when tapped gets marked as just enabled.
                AlarmTable.alarmActive[i] = (boolean) !AlarmTable.alarmActive[i];
                SharedPreferences clockPref = context.getSharedPreferences("AlarmPrefs", 0);
                SharedPreferences.Editor editor = clockPref.edit();
                // Stored under "AlarmActive_" plus the index; the key name has to match whatever
                // loads alarm state from "AlarmPrefs".
                editor.putBoolean(e_2.h(i, new StringBuilder("AlarmActive_")), AlarmTable.alarmActive[i]);
                editor.commit();
                editor.apply();
                WidgetUpdater.saveAlarms(context);
                // Flags, the preference and the saved table are all updated before the alarm is
                // rescheduled, so scheduling reads the new on/off state.
                AlarmScheduler.updateAlarm(i);
                AlarmScheduler.rescheduleAll(context);
                WidgetUpdater.updateNextAlarm(context);
                final AppWidgetManager mgr = AppWidgetManager.getInstance(context);
                final ComponentName cn = new ComponentName(context.getPackageName(), WidgetAlarm.class.getName());
                // Redraws every placed instance of this widget, not only the one tapped, so all of
                // them show the toggled state.
                onUpdate(context, mgr, mgr.getAppWidgetIds(cn));
            }
        }

    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager manager, int[] ids) {
        for (int id : ids) {
            updateWidget(context, manager, id);
        }
    }

    public static void applyThemeColors(Context context, RemoteViews views) {
        // transparency 0-100 to alpha 0-255
        int alpha = (int) ((100 - AlarmTable.widgetTransparency) * 2.55f);
        // Widget Color
        int color = 0;
        switch (AlarmTable.widget_color) {
            case 0:
                color = context.getResources().getColor(ColorRes.widgetColorBlack);
                break;
            case 1:
                color = context.getResources().getColor(ColorRes.widgetColorBlue);
                break;
            case 2:
                color = context.getResources().getColor(ColorRes.widgetColorGreen);
                break;
            case 3:
                color = context.getResources().getColor(ColorRes.widgetColorRed);
                break;
            case 4:
                color = context.getResources().getColor(ColorRes.widgetColorBrown);
                break;
            case 5:
                color = context.getResources().getColor(ColorRes.fullWhite);
                break;
            // Unknown color indexes fall back to black, the same as 0.
            default:
                color = context.getResources().getColor(ColorRes.widgetColorBlack);
                break;
        }
        // Set On/Off image transparency according to alarm status
        int icoAlpha = 0x4c;
        if (AlarmTable.alarmActive[currentAlarm]) {
            icoAlpha = 0xff;
        }
        views.setInt(ViewIds.listIcon, "setImageAlpha", icoAlpha);
        views.setInt(ViewIds.widget_background_image, "setColorFilter", color);
        views.setInt(ViewIds.widget_background_image, "setImageAlpha", alpha);
    }
}
