/*
 * Receives taps in a clock settings dialog: with action 0 the tapped index becomes the settings'
 * widgetColor, and any other action does nothing.
 */
package app.clock.ui;

import android.content.DialogInterface;

public final class OptionSelectListener implements DialogInterface.OnClickListener {
    public final ClockSettingsClickListener host;
    public final int action;

    public OptionSelectListener(ClockSettingsClickListener host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                this.host.settings.widgetColor = which;
                break;
            default:
        }
    }
}
