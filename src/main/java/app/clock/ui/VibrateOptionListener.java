/*
 * Handles the vibration dialog built by SubAlarmClickListener: action 0 for item taps, 1 for OK,
 * anything else for Cancel. The pending choice sits in AlarmTable.locationFixCount until OK copies
 * it to appBottomPadding, which preselects the dialog next time it opens.
 */
package app.clock.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.veltara.clock.timer.theme.ActivitySubAlarm;

public final class VibrateOptionListener implements DialogInterface.OnClickListener {
    public final SubAlarmClickListener host;
    public final int action;

    public VibrateOptionListener(SubAlarmClickListener host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                host.getClass();
                AlarmTable.syncEnabled = true;
                String str = "" + which;
                Vibrator vib = (Vibrator) host.alarm.getSystemService(Context.VIBRATOR_SERVICE);
                // Each pattern alternates off and on milliseconds starting from a zero delay, and
                // repeat index 0 loops it until cancel(). So {0, 1000, 0} buzzes without gaps, and
                // {0, 500, 500} is half a second on, half a second off.
                long[] pattern1 = new long[]{0, 1000, 0};
                long[] pattern = new long[]{0, 500, 500};
                long[] pattern2 = new long[]{0, 1500, 500};
                long[] pattern3 = new long[]{0, 300, 100, 200, 400, 200, 400, 300, 100};
                AlarmTable.locationFixCount = which;
                // Index 0 (None) stores the choice but starts no vibration.
                if (which == 1) {
                    vib.vibrate(pattern1, 0);
                } else if (which == 2) {
                    vib.vibrate(pattern, 0);
                } else if (which == 3) {
                    vib.vibrate(pattern2, 0);
                } else if (which == 4) {
                    vib.vibrate(pattern3, 0);
                }
                break;
            case 1:
                host.getClass();
                AlarmTable.appBottomPadding = AlarmTable.locationFixCount;
                MediaPlayer tone = ActivitySubAlarm.previewPlayer;
                host.alarm.updateVibrateText();
                AlarmTable.syncEnabled = true;
                Vibrator vib3 = (Vibrator) host.alarm.getSystemService(Context.VIBRATOR_SERVICE);
                // The looping preview would keep running after OK, so it is cancelled here; Cancel
                // only stops it and leaves appBottomPadding unchanged.
                vib3.cancel();
                break;
            default:
                Vibrator vib2 = (Vibrator) host.alarm.getSystemService(Context.VIBRATOR_SERVICE);
                vib2.cancel();
                break;
        }
    }
}
