/*
 * Handles the vibration-pattern dialog of WidgetNapTimerConfigureActivity, with the action code
 * picking the role. Action 0 stores a tapped choice in locationProviderIndex and previews it, and
 * action 1 only stores the choice. Action 2 copies the choice into appBottomPadding, refreshes the
 * activity's vibrate text and stops vibrating. Any other code just stops vibrating.
 */
package app.clock.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.veltara.clock.timer.theme.WidgetNapTimerConfigureActivity;

public final class VibrationDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final NapConfigClickListener owner;

    public VibrationDialogClickListener(NapConfigClickListener owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                AlarmTable.syncEnabled = true;
                String.valueOf(which);
                final Vibrator vibrator = (Vibrator)this.owner.activity.getSystemService(Context.VIBRATOR_SERVICE);
                // Each pattern is a start delay followed by alternating on and off times in
                // milliseconds; patternShort, for example, gives 500 ms on and 500 ms off.
                final long[] patternLong = new long[]{0L, 1000L, 0L};
                final long[] patternShort = new long[]{0L, 500L, 500L};
                final long[] patternPulse = new long[]{0L, 1500L, 500L};
                final long[] patternRhythm = new long[]{0L, 300L, 100L, 200L, 400L, 200L, 400L, 300L, 100L};
                AlarmTable.locationProviderIndex = which;
                // Preview the chosen vibration pattern
                if (which == 1) {
                    vibrator.vibrate(patternLong, 0);
                } else if (which == 2) {
                    vibrator.vibrate(patternShort, 0);
                } else if (which == 3) {
                    vibrator.vibrate(patternPulse, 0);
                } else if (which == 4) {
                    vibrator.vibrate(patternRhythm, 0);
                }

                return;
            case 1:
                AlarmTable.locationProviderIndex = which;
                break;
            case 2:
                // Saves whichever value action 0 or 1 stored last.
                AlarmTable.appBottomPadding = AlarmTable.locationProviderIndex;
                final WidgetNapTimerConfigureActivity activity = this.owner.activity;
                final MediaPlayer player = WidgetNapTimerConfigureActivity.mediaPlayer;
                activity.updateVibrateText();
                AlarmTable.syncEnabled = true;
                ((Vibrator)this.owner.activity.getSystemService(Context.VIBRATOR_SERVICE)).cancel();
                break;
            default:
                ((Vibrator)this.owner.activity.getSystemService(Context.VIBRATOR_SERVICE)).cancel();
        }

    }
}
