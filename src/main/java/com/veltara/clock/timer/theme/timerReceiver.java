/*
 * Handles a timer broadcast: it reloads timer settings and opens TimerFireActivity with the slot
 * number when that slot's entry in appSlotEnabledStates is false.
 */
package com.veltara.clock.timer.theme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.clock.ui.AlarmTable;
import widget.WidgetUpdater;

public class timerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    	Log.d("receiver", this.getClass() + " onReceive");
        intent.getBundleExtra("MyReminderBundle");

        WidgetUpdater.loadTimerSettings(context);
        int timerPass;
        timerPass = intent.getExtras().getInt("timerCode");
        // Settings are loaded first so that this flag array is current. timerCode must be a valid
        // index into it.
        if (!AlarmTable.appSlotEnabledStates[timerPass]) {
            Intent timerIntent = new Intent();
            timerIntent.putExtra("timerPass", timerPass);
            timerIntent.setClassName("com.veltara.clock.timer.theme", TimerFireActivity.class.getName());
            // NEW_TASK is required because a receiver's context has no activity task to start
            // into.
            timerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(timerIntent);
        }
    }
}
