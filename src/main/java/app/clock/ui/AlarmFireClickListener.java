/*
 * Handles a tap on the alarm screen by mode. The timers and player it touches are static fields on
 * AlarmFireActivity1, so they are shared across instances rather than held by this listener.
 */
package app.clock.ui;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import com.veltara.clock.timer.theme.AlarmFireActivity1;

/**
 * Mode 0 closes the alarm screen after cancelling the dismiss timer; any other mode stops the alarm.
 */
public final class AlarmFireClickListener implements View.OnClickListener {

    public final int mode;
    public final AlarmFireActivity1 activity;

    @Override
    public final void onClick(View view) {
        AlarmFireActivity1 activity = this.activity;
        switch (mode) {
            case 0: {
                // The static timer is null-checked because it may never have been started before
                // this tap.
                if (AlarmFireActivity1.dismissTimer != null) {
                    AlarmFireActivity1.dismissTimer.cancel();
                }
                activity.finish();
                Log.d("finish", "finish close");
                return;
            }
            default: {
                MediaPlayer player = AlarmFireActivity1.alarmPlayer;
                // The stop is driven through the activity, using the tapped view's context.
                activity.manualStop(view.getContext());
                return;
            }
        }
    }

    public AlarmFireClickListener(AlarmFireActivity1 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
