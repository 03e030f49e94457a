/*
 * Ignores dialog button presses; the int passed to the constructor is unused.
 */
package app.clock.ui;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public NoOpClickListener(int zero) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // no-op
    }
}
