/*
 * A dialog click listener whose branch is fixed by the action code given at construction. Action 0
 * stores the clicked item index in AlarmTable.snoozeMinutes. Any other action copies that stored
 * value into AlarmTable.appShutdownMode, refreshes the owning activity's text and sets
 * AlarmTable.syncEnabled.
 */
package app.clock.ui;

import android.content.DialogInterface;

public final class NapTimerChoiceListener implements DialogInterface.OnClickListener {
    public final NapConfigClickListener holder;
    public final int action;

    public NapTimerChoiceListener(NapConfigClickListener napConfigClickListener, int i) {
        this.action = i;
        this.holder = napConfigClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                AlarmTable.snoozeMinutes = i;
                return;
            default:
                // This branch copies whatever snoozeMinutes holds at that moment. If no action-0
                // click came first, the earlier value is carried over.
                AlarmTable.appShutdownMode = AlarmTable.snoozeMinutes;
                this.holder.activity.updateMathText();
                AlarmTable.syncEnabled = true;
                return;
        }
    }
}
