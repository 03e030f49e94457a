package com.veltara.clock.timer.theme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Fired once (request code 501) a few seconds after the app or the device starts while the
 * always-on bed clock is selected: opens the night clock, as the app does when it starts with
 * the night clock's launch-first switch (contactSelectedFlag) on.
 */
public class BedClockAutoStartReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.d("receiver", getClass() + " onReceive");
        Intent dreamIntent = new Intent();
        // The package name is written out, so it must equal the app's package for the activity to
        // resolve.
        dreamIntent.setClassName("com.veltara.clock.timer.theme", DreamActivity.class.getName());
        // A receiver has no task of its own, so the activity needs a new one.
        dreamIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The intent is started from the application context; the NEW_TASK flag set above is what
        // lets a non-activity context start it.
        context.getApplicationContext().startActivity(dreamIntent);
    }
}
