/*
 * A dialog choice listener whose code, fixed at construction, decides the effect: with code 0 the
 * clicked item index becomes the widget color in the fragment's settings, and any other code
 * ignores the click.
 */
package app.clock.ui;

import android.content.DialogInterface;

public final class DialogSelectionListener implements DialogInterface.OnClickListener {
    public final int which;
    public final ClockSettingsClickListener fragment;

    public DialogSelectionListener(ClockSettingsClickListener clockSettingsClickListener, int i) {
        this.which = i;
        this.fragment = clockSettingsClickListener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.which) {
            case 0:
                // The index is stored with no range check; a button press passes a negative
                // DialogInterface constant here as well.
                this.fragment.settings.widgetColor = i;
                return;
            default:
                return;
        }
    }
}
