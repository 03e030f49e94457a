/*
 * Handles taps in an AM/PM popup menu. The chosen item sets a static flag on AlarmTable to false
 * for AM or true for PM, and shows the matching text in the label given at construction. Other
 * code can then read the period from that flag rather than from the view.
 */
package app.clock.ui;

import android.media.MediaPlayer;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.veltara.clock.timer.theme.ActivitySubAlarm;

public final class AmPmMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final TextView label;

    public final String amText;

    public final String pmText;

    public AmPmMenuListener(
            TextView label,
            String amText,
            String pmText
    ) {
        this.label = label;
        this.amText = amText;
        this.pmText = pmText;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        final MediaPlayer alarmAudio = ActivitySubAlarm.previewPlayer;

        if (item.getItemId() == ViewIds.menuAM) {
            AlarmTable.appTutorialShownFlag = false;
            label.setText(amText);
        }
        if (item.getItemId() == ViewIds.menuPM) {
            AlarmTable.appTutorialShownFlag = true;
            label.setText(pmText);
        }
        // Returns true for every item, even one matching neither ID, so each click counts as
        // handled.
        return true;
    }
}
