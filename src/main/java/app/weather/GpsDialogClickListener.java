/*
 * Handles GPS prompt dialog clicks; the mode fixed at construction picks the action, so one class
 * can serve several buttons, and the clicked button id is not read.
 */
package app.weather;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import ads.AppStartupManager;

import com.veltara.clock.timer.theme.ui.todaypanel.TodayPanelActivity;

public final class GpsDialogClickListener implements DialogInterface.OnClickListener {

    public final TodayPanelActivity activity;
    public final int mode;

    public GpsDialogClickListener(TodayPanelActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        switch (mode) {
            case 0:
                dialog.cancel();
                break;
            // Mode 1 opens the system location settings screen and leaves the dialog open.
            case 1:
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                activity.startActivity(intent);
                break;
            // Any mode other than 0 or 1 stores TRUE under the DO_NOT_SHOW_GPS_DIALOG key in the
            // shared AppStartupManager instance, then closes the dialog.
            default:
                AppStartupManager manager = AppStartupManager.getInstance();
                manager.put(Boolean.TRUE, "DO_NOT_SHOW_GPS_DIALOG");
                dialog.cancel();
                break;
        }
    }
}
