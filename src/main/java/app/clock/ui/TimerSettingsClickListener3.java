/*
 * Dialog listener for the timer settings screen: mode 0 records the tapped item index in the
 * activity's alarmListStyle, and any other mode copies that value into AlarmTable.activeSlotIndex
 * and refreshes its text.
 */
package app.clock.ui;

import android.content.DialogInterface;

import com.veltara.clock.timer.theme.ActivityTimerSettings;

public final class TimerSettingsClickListener3
        implements android.content.DialogInterface.OnClickListener {
    public final int mode;
    public final ClockSettingsClickListener owner;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0:
                this.owner.settings.alarmListStyle = i;
                break;
            default:
                ActivityTimerSettings settings = this.owner.settings;
                // Example: tapping item 2 in mode 0 and then firing the other mode sets
                // activeSlotIndex to 2.
                AlarmTable.activeSlotIndex = settings.alarmListStyle;
                settings.updateAlarmListStyleText();
                break;
        }


    }


    public TimerSettingsClickListener3(ClockSettingsClickListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }


}
