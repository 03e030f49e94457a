/*
 * Offers the same vibration choice for the settings screen. Action 0 stores the tapped index in
 * the settings' vibrateMode and previews its pattern. Action 1 only stores the index, and any
 * other action stops the vibrator.
 */
package app.clock.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Vibrator;

public final class VibrateSelectListener implements DialogInterface.OnClickListener {
    public final SettingsDialogListener host;
    public final int action;

    public VibrateSelectListener(SettingsDialogListener host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                Vibrator vib = (Vibrator) this.host.settings.getSystemService(Context.VIBRATOR_SERVICE);

                long[] pattern1 = new long[]{0, 1000, 0};
                long[] pattern = new long[]{0, 500, 500};
                long[] pattern2 = new long[]{0, 1500, 500};
                long[] pattern3 = new long[]{0, 300, 100, 200, 400, 200, 400, 300, 100};

                host.settings.vibrateMode = which;

                // Indices 1 to 4 map to continuous, half-second, 1.5-second and mixed patterns.
                // Every pattern repeats from index 0 with no end, so the default action's cancel()
                // is what stops the preview.
                if (which == 1) vib.vibrate(pattern1, 0);
                else if (which == 2) vib.vibrate(pattern, 0);
                else if (which == 3) vib.vibrate(pattern2, 0);
                else if (which == 4) vib.vibrate(pattern3, 0);
                break;
            case 1:
                host.settings.vibrateMode = which;
                break;
            default:
                Vibrator vib2 = (Vibrator) this.host.settings.getSystemService(Context.VIBRATOR_SERVICE);
                vib2.cancel();
                break;
        }
    }
}
