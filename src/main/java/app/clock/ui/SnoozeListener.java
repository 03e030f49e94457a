package app.clock.ui;

import android.content.DialogInterface;

/**
 * The nap-timer snooze dialog: mode 0 stages the tapped row in appDayOffset, any other mode (the OK
 * button) makes it the snooze length (appLeftPadding, index n = n + 1 minutes) and refreshes the
 * text, as the alarm editor's snooze dialog does.
 */
public final class SnoozeListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final NapConfigClickListener owner;

    public SnoozeListener(NapConfigClickListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                // Cancel leaves appLeftPadding as it was.
                AlarmTable.appDayOffset = which;
                return;
            default:
                // Index n means n + 1 minutes, so row 4 gives 5 minutes. Without a row tap, OK
                // commits whatever appDayOffset already holds.
                AlarmTable.appLeftPadding = AlarmTable.appDayOffset;
                owner.activity.updateSnoozeText();
        }
    }
}
