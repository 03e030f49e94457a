/*
 * Drives the hour-format dialog through two modes chosen at construction. Type 0 stores the tapped
 * index on the settings activity. Any other type turns that stored index into a boolean, saves it
 * to AlarmTable.defaultMessageTone and updates the format label, so the index should be chosen
 * before confirming.
 */
package app.clock.ui;

import android.content.DialogInterface;

import com.veltara.clock.timer.theme.ActivityTimerSettings;

public final class HourFormatListener implements DialogInterface.OnClickListener {
    public final int mType;
    public final ClockSettingsClickListener mSettings;

    public HourFormatListener(ClockSettingsClickListener settings, int type) {
        this.mType = type;
        this.mSettings = settings;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mType) {
            case 0:
                // Only records the choice; nothing is saved or shown until a callback of another
                // type runs.
                this.mSettings.settings.hourFormat = which;
                return;
            default:
                ActivityTimerSettings activity = this.mSettings.settings;
                // Choice 0 is the 24-hour format, any other the 12-hour format
                Boolean use12Hour;
                if (activity.hourFormat == 0) {
                    use12Hour = Boolean.FALSE;
                } else {
                    use12Hour = Boolean.TRUE;
                }
                AlarmTable.defaultMessageTone = use12Hour;
                // For example, a stored index of 1 gives TRUE and the label shows the 12-hour
                // string, while index 0 shows the 24-hour string.
                activity.clockHourFormatValue.setText(activity.getString(!use12Hour.booleanValue() ? StringResourceIds.hours_24 : StringResourceIds.hours_12));
                return;
        }
    }
}
