/*
 * Reacts to in-app update install states reported by the Play Core library for MainActivity: a
 * downloaded update makes the activity show its snackbar, and a finished install unregisters the
 * activity's stored listener from the update manager.
 */
package app.clock.ui;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.veltara.clock.timer.theme.MainActivity;

public final class InstallStateListener
        implements InstallStateUpdatedListener {

    public final MainActivity activity;

    @Override
    public final void onStateUpdate(InstallState state) {

        MainActivity activity = this.activity;

        // 11: update downloaded, 4: update installed
        if (state.installStatus() == 11) {
            activity.showDownloadedSnackBar();
        } else if (state.installStatus() == 4) {
            // The null check skips unregistering when the activity holds no update manager.
            if (activity.appUpdateManager != null) {
                activity.appUpdateManager.unregisterListener(activity.installStateListener);
            }
        }
    }


    public InstallStateListener(MainActivity activity) {
        this.activity = activity;
    }
}
