/*
 * Confirms sound choices in ActivitySubAlarm dialogs, reached through owner.owner. Mode 0 commits
 * the previewed tone from appDayEnd into appStartupMode and writes 4 to the two sound-type fields;
 * any other mode commits the previewed music from appTickCount into appRestartCount and writes 5.
 * Both refresh the activity's texts, set syncEnabled, then stop and release the shared
 * previewPlayer.
 */
package app.clock.ui;

import android.content.DialogInterface;

import com.veltara.clock.timer.theme.ActivitySubAlarm;

public final class SubAlarmDialogListener
        implements android.content.DialogInterface.OnClickListener {
    public final int mode;
    public final ClickActionListener2 owner;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0:
                AlarmTable.appStartupMode = AlarmTable.appDayEnd;
                ActivitySubAlarm toneActivity = (ActivitySubAlarm) owner.owner;
                toneActivity.updateToneText(AlarmTable.appStartupMode);
                AlarmTable.downloadBytesDone = 4;
                AlarmTable.appTopPadding = 4;
                toneActivity.updateSoundTypeText();
                AlarmTable.syncEnabled = true;

                // Errors from a stopped or released player are ignored; break sits in both try and
                // catch, so this case always ends here and never falls into the default branch.
                try {
                    ActivitySubAlarm.previewPlayer.stop();
                    ActivitySubAlarm.previewPlayer.release();
                    break;
                } catch (Exception e) {
                    break;
                }
            default:
                AlarmTable.appRestartCount = AlarmTable.appTickCount;
                ActivitySubAlarm musicActivity = (ActivitySubAlarm) owner.owner;
                musicActivity.updateMusicText(AlarmTable.appRestartCount);
                AlarmTable.downloadBytesDone = 5;
                AlarmTable.appTopPadding = 5;
                musicActivity.updateSoundTypeText();
                AlarmTable.syncEnabled = true;

                try {
                    ActivitySubAlarm.previewPlayer.stop();
                    ActivitySubAlarm.previewPlayer.release();
                    break;
                } catch (Exception e) {
                    break;
                }
        }

    }

    public SubAlarmDialogListener(ClickActionListener2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

}
