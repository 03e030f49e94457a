/*
 * Responds to dialog clicks according to a mode fixed at construction. Modes 3 and 5 to 8 stop and
 * release the static preview player held by ActivitySubAlarm, mode 2 cancels the dialog, and mode
 * 4 stores the clicked index in AlarmTable.locationFixCount.
 */
package app.clock.ui;

import android.content.DialogInterface;
import android.media.MediaPlayer;

import com.veltara.clock.timer.theme.ActivitySubAlarm;
import com.veltara.clock.timer.theme.AlarmFireActivity1;
import com.veltara.clock.timer.theme.MainActivity;

public final class MediaStopListener implements DialogInterface.OnClickListener {
    public final int mode;

    public MediaStopListener(int n) {
        this.mode = n;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (this.mode) {
            case 0: {
                MediaPlayer mediaPlayer = ActivitySubAlarm.previewPlayer;
                return;
            }
            case 1: {
                MediaPlayer mediaPlayer = ActivitySubAlarm.previewPlayer;
                return;
            }
            case 2: {
                MediaPlayer mediaPlayer = ActivitySubAlarm.previewPlayer;
                // cancel() also fires any cancel listener set on the dialog before dismissing it,
                // which dismiss() alone would not do.
                dialogInterface.cancel();
                return;
            }
            // Modes 3 and 5 through 8 all run this same stop-and-release sequence.
            case 3: {
                // stop() and release() share one try block, so if stop() throws, for example on a
                // player that is null or already released, release() is skipped. The exception is
                // swallowed, so the click itself never fails.
                try {
                    ActivitySubAlarm.previewPlayer.stop();
                    ActivitySubAlarm.previewPlayer.release();
                } catch (Exception exception) {
                }
                return;
            }
            case 4: {
                // For a list dialog, n is the position of the tapped item, for example 2 for the
                // third entry. For a button, n is one of the negative DialogInterface.BUTTON_
                // constants, and that value would be stored as well.
                AlarmTable.locationFixCount = n;
                return;
            }
            case 5: {
                try {
                    ActivitySubAlarm.previewPlayer.stop();
                    ActivitySubAlarm.previewPlayer.release();
                } catch (Exception exception) {
                }
                return;
            }
            case 6: {
                try {
                    ActivitySubAlarm.previewPlayer.stop();
                    ActivitySubAlarm.previewPlayer.release();
                } catch (Exception exception) {
                }
                return;
            }
            case 7: {
                try {
                    ActivitySubAlarm.previewPlayer.stop();
                    ActivitySubAlarm.previewPlayer.release();
                } catch (Exception exception) {
                }
                return;
            }
            case 8: {
                try {
                    ActivitySubAlarm.previewPlayer.stop();
                    ActivitySubAlarm.previewPlayer.release();
                } catch (Exception exception) {
                }
                return;
            }
            case 9: {
                MediaPlayer mediaPlayer = AlarmFireActivity1.alarmPlayer;
                return;
            }
            case 10: {
                MediaPlayer mediaPlayer = AlarmFireActivity1.alarmPlayer;
                return;
            }
            case 11: {
                MediaPlayer mediaPlayer = AlarmFireActivity1.alarmPlayer;
                return;
            }
            case 12: {
                MediaPlayer mediaPlayer = AlarmFireActivity1.alarmPlayer;
                return;
            }
            case 13: {
                int value = MainActivity.defaultTabIndex;
                return;
            }
            case 14: {
                int value = RadioViewHolder.DEFAULT_VALUE;
                return;
            }
            default: {
                int value = RadioViewHolder.DEFAULT_VALUE;
                return;
            }
        }
    }
}
