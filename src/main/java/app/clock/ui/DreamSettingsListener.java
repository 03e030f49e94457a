/*
 * Splits a choice dialog on the dream settings screen into two steps. Action 0, used for item
 * taps, only records the index in the settings' lastValue. Any other action commits that pending
 * index.
 */
package app.clock.ui;

import android.content.DialogInterface;

import com.veltara.clock.timer.theme.ActivityDreamSettings;

public final class DreamSettingsListener implements DialogInterface.OnClickListener {
    public final DreamSettingsClickListener2 host;
    public final int action;

    public DreamSettingsListener(DreamSettingsClickListener2 host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                host.settings.lastValue = which;
                break;
            default:
                // Committing copies the pending index to AlarmTable.streamTypeIndex, then
                // refreshes the auto-darken label so it shows the new value.
                ActivityDreamSettings settings = host.settings;
                AlarmTable.streamTypeIndex = settings.lastValue;
                settings.updateAutoDarkenText();
                break;
        }
    }
}
