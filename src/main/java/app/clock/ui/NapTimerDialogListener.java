/*
 * In mode 0 records the last tapped list position in AlarmTable.appDayOffset; any other mode
 * commits that value to appSpacingSize, refreshes the owner activity's crescendo text and sets
 * syncEnabled, so taps must come before the commit.
 */
package app.clock.ui;

import android.content.DialogInterface;

public final class NapTimerDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final NapConfigClickListener owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0: {
                AlarmTable.appDayOffset = which;
                return;
            }
            default: {
                AlarmTable.appSpacingSize = AlarmTable.appDayOffset;
                owner.activity.updateVolumeCrescendoText();
                AlarmTable.syncEnabled = true;
                return;
            }
        }
    }

    public NapTimerDialogListener(NapConfigClickListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
