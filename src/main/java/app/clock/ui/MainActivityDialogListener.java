package app.clock.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.veltara.clock.timer.theme.MainActivity;

/**
 * Listener attached to the buttons of MainActivity dialogs. Kind 0 closes the
 * app; any other kind opens the system page for the full-screen intent
 * permission of this app.
 */
public final class MainActivityDialogListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final MainActivity owner;

    public MainActivityDialogListener(MainActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                int tabIndex = MainActivity.defaultTabIndex;
                owner.finish();
                // finish alone would leave the process alive; System.exit ends it right away, so
                // nothing after it in this branch runs.
                System.exit(0);
                break;
            }
            default: {
                int tabIndex = MainActivity.defaultTabIndex;
                // Action string of the system screen where the user grants or revokes the
                // full-screen intent permission.
                Intent intent = new Intent("android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT");
                // The package URI opens the page for this app instead of the list of all apps.
                intent.setData(Uri.parse("package:" + owner.getPackageName()));
                owner.startActivity(intent);
                break;
            }
        }
    }
}
