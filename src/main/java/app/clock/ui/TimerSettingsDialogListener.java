/*
 * Handles clicks in the timer settings dialogs, with mode choosing the reaction. List taps in
 * modes 0 and 2 store the tapped index on the activity. Confirm clicks in modes 1 and 5 copy
 * choices into shared AlarmTable fields and update the visible text, while mode 6 only stops the
 * preview player. Mode 3 has no case, so it falls to the default and dismisses like mode 4.
 */
package app.clock.ui;

import android.content.DialogInterface;
import android.widget.TextView;

import com.veltara.clock.timer.theme.ActivityTimerSettings;

public final class TimerSettingsDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ActivityTimerSettings settings;

    public TimerSettingsDialogListener(ActivityTimerSettings activityTimerSettings, int i) {
        this.mode = i;
        this.settings = activityTimerSettings;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                this.settings.firstDayOfWeek = which;
                return;
            case 1:
                ActivityTimerSettings activityTimerSettings = this.settings;
                // Any nonzero stored index counts as set; e.g. firstDayOfWeek 3 sets
                // gameStartedFlag and shows getWeekdayName(1), while 0 clears it and shows
                // getWeekdayName(2).
                AlarmTable.gameStartedFlag = activityTimerSettings.firstDayOfWeek != 0;
                TextView valueView = activityTimerSettings.firstDayOfWeekValue;
                ActivityTimerSettings activityTimerSettings2 = this.settings;
                if (activityTimerSettings2.firstDayOfWeek != 0) {
                    which = 1;
                } else {
                    which = 2;
                }
                valueView.setText(ActivityTimerSettings.getWeekdayName(which));
                return;
            case 2:
                this.settings.soundType  = which;
                return;
            case 4:
                dialog.dismiss();
                return;
            case 5:
                AlarmTable.downloadBytesTotal = 1;
                AlarmTable.batteryLevelPercent = 1;
                AlarmTable.sensorStatusText = this.settings.ringtoneTitle;
                ActivityTimerSettings activityTimerSettings3 = this.settings;
                activityTimerSettings3.ringtoneValue.setText(activityTimerSettings3.selectedRingtoneName);
                this.settings.updateSoundTypeText();
                // Any exception from stopping or releasing the preview player, such as
                // IllegalStateException in an unsuitable state, is swallowed so the click does not
                // crash.
                try {
                    this.settings.alarmPlayer.stop();
                    this.settings.alarmPlayer.release();
                } catch (Exception ignored) {
                }
                return;
            case 6:
                try {
                    this.settings.alarmPlayer.stop();
                    this.settings.alarmPlayer.release();
                } catch (Exception ignored) {
                }
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
