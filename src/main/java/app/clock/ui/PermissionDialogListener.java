/*
 * Dialog button listener for MainActivity whose action depends on the mode set at construction:
 * mode 0 stores a "do not show again" flag through AppStartupManager, mode 1 does nothing, mode 2
 * opens the system overlay-permission screen, and any other mode sets AlarmTable.sensorShakeFlag.
 */
package app.clock.ui;


import ads.AppStartupManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.veltara.clock.timer.theme.MainActivity;

public final class PermissionDialogListener
        implements android.content.DialogInterface.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0:
                AppStartupManager.getInstance().put(Boolean.TRUE, "DO_NOT_SHOW_IT_AGAIN_PERMISSION");
                break;
            case 1:
                break;
            case 2:
                // The "package:" URI points the overlay settings page at this app; launching
                // through activityResultLauncher lets the activity handle the return.
                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + this.activity.getPackageName()));
                this.activity.activityResultLauncher.launch(intent);
                break;
            default:
                AlarmTable.sensorShakeFlag = true;
        }

    }

    public PermissionDialogListener(MainActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }
}
