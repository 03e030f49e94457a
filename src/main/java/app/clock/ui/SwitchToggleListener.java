package app.clock.ui;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import widget.WidgetUpdater;
/**
 * Click listener for a toggle switch. Every kind records the switch state in
 * AlarmTable.soundEnabledFlag and persists the preferences.
 */
public final class SwitchToggleListener implements View.OnClickListener {

    public final int kind;
    public final SwitchCompat toggle;

    public SwitchToggleListener(SwitchCompat toggle, int kind) {
        this.kind = kind;
        this.toggle = toggle;
    }

    @Override
    public void onClick(View view) {
        // Both kinds run the same steps; the kind does not change behavior.
        switch (kind) {
            case 0: {
                // Reads the state after the click has toggled it, so the stored flag equals what
                // the switch shows.
                AlarmTable.soundEnabledFlag = toggle.isChecked();

                // Save preferences
                WidgetUpdater.saveGeneralSettings(view.getContext());
                break;
            }
            default: {
                AlarmTable.soundEnabledFlag = toggle.isChecked();

                // Save preferences
                WidgetUpdater.saveGeneralSettings(view.getContext());
                break;
            }
        }
    }
}
