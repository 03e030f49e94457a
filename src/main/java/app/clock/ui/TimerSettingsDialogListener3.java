/*
 * Handles the two clicks of the upcoming-notification choice dialog, with the branch fixed by the
 * mode given at construction. Mode 0 only records the clicked index i in the settings activity's
 * notifyUpcomingMode. Any other mode commits that value to AlarmTable.downloadRetryCount,
 * refreshes its text and shows or hides the expansion row.
 */
package app.clock.ui;

import android.content.DialogInterface;

import com.veltara.clock.timer.theme.ActivityTimerSettings;

public final class TimerSettingsDialogListener3 implements DialogInterface.OnClickListener {

    public final int mode;

    public final ClockSettingsClickListener host;

    public TimerSettingsDialogListener3(ClockSettingsClickListener choiceHost, int i) {
        this.mode = i;
        this.host = choiceHost;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        ClockSettingsClickListener choiceHost = this.host;
        switch (i2) {
            case 0:
                // Only the settings activity's field is written here, so nothing in AlarmTable
                // changes until the other mode runs.
                choiceHost.settings.notifyUpcomingMode = i;
                return;
            default:
                ActivityTimerSettings activityTimerSettings = choiceHost.settings;
                AlarmTable.downloadRetryCount = activityTimerSettings.notifyUpcomingMode;
                activityTimerSettings.updateNotifyUpcomingText();
                // 8 is View.GONE and 0 is View.VISIBLE; for example, committing choice 0 hides the
                // row, and choice 2 shows it.
                choiceHost.settings.notifyUpcomingExpansionRow.setVisibility(AlarmTable.downloadRetryCount == 0 ? 8 : 0);
                return;
        }
    }
}
