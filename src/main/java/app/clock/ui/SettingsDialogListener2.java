/*
 * Handles a two-stage max-snooze choice. Mode 0 stages the tapped row in the settings activity's
 * maxSnooze, and any other mode copies that staged value into AlarmTable.gameLevel and refreshes
 * its label.
 */
package app.clock.ui;

import android.content.DialogInterface;

import com.veltara.clock.timer.theme.ActivityTimerSettings;

public final class SettingsDialogListener2 implements DialogInterface.OnClickListener
{
    public final int mode;
    public final ClockSettingsClickListener host;

    @Override
    public final void onClick(DialogInterface dialog, int which){
        switch (mode) {
            case 0:
                host.settings.maxSnooze=which;
                return;
            default:
                ActivityTimerSettings settings = host.settings;
                // Until this confirm runs, row clicks change only the activity field and leave
                // AlarmTable untouched.
                AlarmTable.gameLevel = settings.maxSnooze;
                settings.updateMaxSnoozeText();
                return;
        }
    }

    public SettingsDialogListener2(ClockSettingsClickListener host, int mode) {
        this.mode = mode;
        this.host = host;
    }
}
