/*
 * Confirms or cancels a time-picker dialog by mode. Mode 0 reads hour, minute and second, stores
 * them in AlarmTable statics, passes them to the host ActivityTimerSettings to redraw the
 * duration, and dismisses. Any other mode only dismisses.
 */
package app.clock.ui;

import android.view.View;

import com.veltara.clock.timer.theme.ActivityTimerSettings;

public final class TimePickerConfirmListener implements View.OnClickListener {

    public final int mode;
    public final TimePickerFragment owner;

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        TimePickerFragment owner = this.owner;
        switch (mode) {
            case 0: {
                int hour;
                int minute;
                int second;
                // AlarmTable.locationBearing chooses the picker set: below 10 uses the plain
                // pickers, 10 or more the D pickers. For example, 9 reads hourPicker and 10 reads
                // hourPickerD.
                if (AlarmTable.locationBearing < 10) {
                    hour = owner.hourPicker.getValue();
                    minute = owner.minutePicker.getValue();
                    second = owner.secondPicker.getValue();
                } else {
                    hour = owner.hourPickerD.getValue();
                    minute = owner.minutePickerD.getValue();
                    second = owner.secondPickerD.getValue();
                }
                AlarmTable.lastSyncTime = hour;
                AlarmTable.sessionCounter = minute;
                AlarmTable.downloadQuota = second;
                // The host must be an ActivityTimerSettings or this cast throws. The values pass
                // through unchanged; pickers at 1, 30, 0 give updateDurationText(1, 30, 0).
                ActivityTimerSettings activity = (ActivityTimerSettings) owner.getActivity();
                activity.updateDurationText(AlarmTable.lastSyncTime, AlarmTable.sessionCounter, AlarmTable.downloadQuota);
                owner.dismiss();
                return;
            }
            default: {
                owner.dismiss();
                return;
            }
        }
    }

    public TimePickerConfirmListener(TimePickerFragment fragment, int mode) {
        this.mode = mode;
        this.owner = fragment;
    }
}
