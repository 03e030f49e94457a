/*
 * Snoozes the alarm from a dialog button by mapping AlarmFireActivity1.dismissState to a number
 * and passing it to snooze. Both mode branches hold the same table, so the mode does not change
 * the outcome.
 */
package app.clock.ui;

import android.content.DialogInterface;

import com.veltara.clock.timer.theme.AlarmFireActivity1;

public final class SnoozeClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final AlarmFireActivity1 activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2;
        int i3 = mode;
        AlarmFireActivity1 activity1 = activity;
        switch (i3) {
            case 0:
                // States 0 to 5 step by 5 (0 gives 5, 5 gives 30), and 6, 7 and 8 give 60, 120 and
                // 180. Any other state, negatives included, returns without calling snooze.
                switch (activity1.dismissState) {
                    case 0:
                        i2 = 5;
                        break;
                    case 1:
                        i2 = 10;
                        break;
                    case 2:
                        i2 = 15;
                        break;
                    case 3:
                        i2 = 20;
                        break;
                    case 4:
                        i2 = 25;
                        break;
                    case 5:
                        i2 = 30;
                        break;
                    case 6:
                        i2 = 60;
                        break;
                    case 7:
                        i2 = 120;
                        break;
                    case 8:
                        i2 = 180;
                        break;
                    default:
                        return;
                }
                activity1.snooze(i2);
                return;
            // This branch repeats case 0 exactly, so a change to either table must be copied to
            // the other.
            default:
                switch (activity1.dismissState) {
                    case 0:
                        i2 = 5;
                        break;
                    case 1:
                        i2 = 10;
                        break;
                    case 2:
                        i2 = 15;
                        break;
                    case 3:
                        i2 = 20;
                        break;
                    case 4:
                        i2 = 25;
                        break;
                    case 5:
                        i2 = 30;
                        break;
                    case 6:
                        i2 = 60;
                        break;
                    case 7:
                        i2 = 120;
                        break;
                    case 8:
                        i2 = 180;
                        break;
                    default:
                        return;
                }
                activity1.snooze(i2);
                return;
        }
    }

    public SnoozeClickListener(AlarmFireActivity1 alarmActivity, int i) {
        this.mode = i;
        this.activity = alarmActivity;
    }
}
