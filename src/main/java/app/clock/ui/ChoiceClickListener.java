/*
 * Dialog choice handler that, for type 0, stores the tapped item's position as the widget text
 * color on the owner's settings; other types do nothing.
 */
package app.clock.ui;

import android.content.DialogInterface;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final ClockSettingsClickListener owner;

    public ChoiceClickListener(ClockSettingsClickListener owner, int type) {
        this.type = type;
        this.owner = owner;

    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                owner.settings.widgetTextColor = (int) which;
        }
    }

}
