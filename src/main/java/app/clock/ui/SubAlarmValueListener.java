/*
 * Reacts to number picker changes on the sub-alarm screen, with the mode fixed at construction
 * choosing the reaction. Every mode first sets the shared AlarmTable.syncEnabled flag and then has
 * the ActivitySubAlarm redraw its date display, so any picker movement reaches both.
 */
package app.clock.ui;

import android.media.MediaPlayer;
import android.widget.NumberPicker;

import com.veltara.clock.timer.theme.ActivitySubAlarm;

public final class SubAlarmValueListener implements NumberPicker.OnValueChangeListener {
    /**
     * Modes 0 to 3 share one behavior, and every other value, negative ones included, shares the
     * other.
     */
    public final int mode;
    public final ActivitySubAlarm alarm;

    public SubAlarmValueListener(ActivitySubAlarm alarm, int mode) {
        this.mode = mode;
        this.alarm = alarm;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        switch (this.mode) {
            case 0:
                MediaPlayer mediaPlayer = ActivitySubAlarm.previewPlayer;
                AlarmTable.syncEnabled = true;
                // With gameTimerFlag set, modes 0 to 3 refresh the date summary; otherwise they
                // pass 2 to updateDateText and ignore the new value.
                if (AlarmTable.gameTimerFlag) {
                    this.alarm.updateDateSummary();
                } else {
                    this.alarm.updateDateText(2);
                }
                return;
            case 1:
                MediaPlayer mediaPlayer2 = ActivitySubAlarm.previewPlayer;
                AlarmTable.syncEnabled = true;
                if (AlarmTable.gameTimerFlag) {
                    this.alarm.updateDateSummary();
                } else {
                    this.alarm.updateDateText(2);
                }
                return;
            case 2:
                MediaPlayer mediaPlayer3 = ActivitySubAlarm.previewPlayer;
                AlarmTable.syncEnabled = true;
                if (AlarmTable.gameTimerFlag) {
                    this.alarm.updateDateSummary();
                } else {
                    this.alarm.updateDateText(2);
                }
                return;
            case 3:
                MediaPlayer mediaPlayer4 = ActivitySubAlarm.previewPlayer;
                AlarmTable.syncEnabled = true;
                if (AlarmTable.gameTimerFlag) {
                    this.alarm.updateDateSummary();
                } else {
                    this.alarm.updateDateText(2);
                }
                return;
            case 4:
                MediaPlayer mediaPlayer5 = ActivitySubAlarm.previewPlayer;
                AlarmTable.syncEnabled = true;
                // Passes the picked value through, e.g. turning the wheel to 5 calls
                // updateDateText(5).
                this.alarm.updateDateText(newVal);
                return;
            default:
                MediaPlayer mediaPlayer6 = ActivitySubAlarm.previewPlayer;
                AlarmTable.syncEnabled = true;
                this.alarm.updateDateText(newVal);
                return;
        }
    }
}
