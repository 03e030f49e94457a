/*
 * Commits a sound choice from a dialog into shared AlarmTable state, with the branch fixed by the
 * mode given at construction. Mode 0 copies AlarmTable.appDayEnd into appStartupMode, shows it as
 * the tone text and sets downloadBytesDone to 4. Any other mode copies appTickCount into
 * appRestartCount, shows it as the music text and sets both downloadBytesDone and appTopPadding to
 * 5. Both branches refresh the sound-type label, set syncEnabled, and then stop and release the
 * shared ActivitySubAlarm.previewPlayer.
 */
package app.clock.ui;

import android.content.DialogInterface;
import android.media.MediaPlayer;

import com.veltara.clock.timer.theme.ActivitySubAlarm;

public final class AlarmSoundDialogListener2 implements DialogInterface.OnClickListener {

    public final SubAlarmClickListener host;

    public final int mode;

    /**
     * The mode chooses the onClick branch and never changes; host supplies the ActivitySubAlarm
     * whose labels are refreshed.
     */
    public AlarmSoundDialogListener2(SubAlarmClickListener host, int i) {
        this.mode = i;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        SubAlarmClickListener subAlarmClickListener = this.host;
        switch (i2) {
            case 0:
                int i3 = AlarmTable.appDayEnd;
                AlarmTable.appStartupMode = i3;
                MediaPlayer mediaPlayer = ActivitySubAlarm.previewPlayer;
                ActivitySubAlarm activitySubAlarm = subAlarmClickListener.alarm;
                // The labels are refreshed before the player is stopped, so a failure in stop or
                // release cannot leave them showing the old choice.
                activitySubAlarm.updateToneText(i3);
                activitySubAlarm.updateSoundTypeText();
                AlarmTable.syncEnabled = true;
                AlarmTable.downloadBytesDone = 4;
                try {
                    // Any exception from stop or release, including a NullPointerException when no
                    // preview player exists, is swallowed so the click still returns normally.
                    ActivitySubAlarm.previewPlayer.stop();
                    ActivitySubAlarm.previewPlayer.release();
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                int i4 = AlarmTable.appTickCount;
                AlarmTable.appRestartCount = i4;
                MediaPlayer mediaPlayer2 = ActivitySubAlarm.previewPlayer;
                ActivitySubAlarm activitySubAlarm2 = subAlarmClickListener.alarm;
                activitySubAlarm2.updateMusicText(i4);
                AlarmTable.downloadBytesDone = 5;
                AlarmTable.appTopPadding = 5;
                activitySubAlarm2.updateSoundTypeText();
                AlarmTable.syncEnabled = true;
                try {
                    // The player is stopped before release, the same as in mode 0; any exception
                    // is ignored.
                    ActivitySubAlarm.previewPlayer.stop();
                    ActivitySubAlarm.previewPlayer.release();
                    return;
                } catch (Exception unused2) {
                    return;
                }
        }
    }
}
