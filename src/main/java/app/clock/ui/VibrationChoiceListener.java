/*
 * Dialog click handler for vibration settings whose mode selects the action. Mode 0 stores the
 * chosen item as vibrateMode and plays its pattern as a preview, mode 1 only stores the choice,
 * and any other mode cancels vibration.
 */
package app.clock.ui;

import android.content.DialogInterface;
import android.os.Vibrator;

public final class VibrationChoiceListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final SettingsDialogListener host;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode = this.mode;
        SettingsDialogListener settingsDialogListener = this.host;
        switch (mode) {
            case 0:
                Vibrator vibrator = (Vibrator) settingsDialogListener.settings.getSystemService("vibrator");
                // Patterns list an initial delay, then alternating on and off times in
                // milliseconds. Repeat index 0 loops each pattern from the start until cancel, so
                // shortPulsePattern buzzes 500 ms and pauses 500 ms.
                long[] continuousPattern = {0, 1000, 0};
                long[] shortPulsePattern = {0, 500, 500};
                long[] longPulsePattern = {0, 1500, 500};
                long[] rhythmPattern = {0, 300, 100, 200, 400, 200, 400, 300, 100};
                // Item 0, or any index above 4, is stored but plays no pattern.
                settingsDialogListener.settings.vibrateMode = i;
                if (i == 1) {
                    vibrator.vibrate(continuousPattern, 0);
                    return;
                }
                if (i == 2) {
                    vibrator.vibrate(shortPulsePattern, 0);
                    return;
                } else if (i == 3) {
                    vibrator.vibrate(longPulsePattern, 0);
                    return;
                } else {
                    if (i == 4) {
                        vibrator.vibrate(rhythmPattern, 0);
                        return;
                    }
                    return;
                }
            case 1:
                settingsDialogListener.settings.vibrateMode = i;
                return;
            default:
                ((Vibrator) settingsDialogListener.settings.getSystemService("vibrator")).cancel();
                return;
        }
    }

    public VibrationChoiceListener(SettingsDialogListener settingsDialogListener, int i) {
        this.mode = i;
        this.host = settingsDialogListener;
    }
}
