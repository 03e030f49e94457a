/*
 * With kind 0, a tap stores the tapped item index in the settings activity's alarmListStyle as a
 * pending choice; with any other kind, that pending value is copied into
 * AlarmTable.activeSlotIndex and the shown text is refreshed through updateAlarmListStyleText.
 */
package app.clock.ui;

import android.content.DialogInterface;

import com.veltara.clock.timer.theme.ActivityTimerSettings;

public final class ToneChoiceListener implements DialogInterface.OnClickListener {
    public final ClockSettingsClickListener owner;

    public final int kind;

    public ToneChoiceListener(ClockSettingsClickListener owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {

            case 0:
               owner.settings.alarmListStyle = which;
                break;

            default:

                ActivityTimerSettings settings = owner.settings;
                AlarmTable.activeSlotIndex = settings.alarmListStyle;
                settings.updateAlarmListStyleText();
                break;


        }
    }
}
