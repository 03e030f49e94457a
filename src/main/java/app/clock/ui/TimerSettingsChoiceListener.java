/*
 * Handles clicks in the max-snooze dialog. In mode 0, each item tap stores the tapped index in the
 * settings screen's maxSnooze. In any other mode, the stored value is copied to
 * AlarmTable.gameLevel and the summary text is refreshed.
 */
package app.clock.ui;

import android.content.DialogInterface;

import com.veltara.clock.timer.theme.ActivityTimerSettings;

public final class TimerSettingsChoiceListener
        implements DialogInterface.OnClickListener {

    public final ClockSettingsClickListener owner;
    public final int mode;

    public TimerSettingsChoiceListener(ClockSettingsClickListener settingsClickListener, int i) {
        this.mode = i;
        owner = settingsClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                owner.settings.maxSnooze = i;
                return;
            default:
                ActivityTimerSettings activityTimerSettings = owner.settings;
                AlarmTable.gameLevel = activityTimerSettings.maxSnooze;
                activityTimerSettings.updateMaxSnoozeText();
                return;
        }
    }
}
