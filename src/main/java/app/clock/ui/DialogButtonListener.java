/*
 * Closes an AlertDialog when one of its buttons is clicked, and every branch ends in dismiss().
 * Kind 1 also writes a debug line tagged AlarmFireActivity1 before closing.
 */
package app.clock.ui;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import com.veltara.clock.timer.theme.ActivitySubAlarm;
import com.veltara.clock.timer.theme.AlarmFireActivity1;

public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final androidx.appcompat.app.AlertDialog dialog;

    public DialogButtonListener(androidx.appcompat.app.AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;

        androidx.appcompat.app.AlertDialog dialog = this.dialog;
        // Any kind other than 0 or 1 reaches the default branch, so an unexpected value still
        // closes the dialog.
        switch (kind) {
            case 0:
                MediaPlayer player = ActivitySubAlarm.previewPlayer;
                dialog.dismiss();
                return;
            case 1:
                player = AlarmFireActivity1.alarmPlayer;
                Log.d("AlarmFireActivity1", "Correct whichButton = -2");
                dialog.dismiss();
                return;
            default:
                int value = RadioViewHolder.DEFAULT_VALUE;
                dialog.dismiss();
        }

    }
}
