/*
 * Applies the not-roaming requirement to work specs that ask for NetworkType.NOT_ROAMING, using
 * the tracker in ActionModeCompat's third slot. isStateMet returns true when the network state
 * fails the requirement, and the base class then reports every matching spec as not met.
 */
package app.constraints;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.Logger;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

import app.renmevan.ads.ActionModeCompat;
import androidx.work.impl.constraints.NetworkState;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.impl.model.WorkSpec;

/**
 * Controller for the not-roaming network constraint.
 */
public final class NetworkNotRoamingController extends ConstraintController {

    public static final String TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        super((ConstraintTracker) ActionModeCompat.
                get(context, taskExecutor).
                        third);
    }

    @Override
    public boolean matchesWorkInfo(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean isStateMet(@NonNull Object object) {
        NetworkState value = (NetworkState) object;
        // Before API 24 roaming is not checked and any connected network passes. Example: on API
        // 26, a connected network that is roaming gives true, so the constraint counts as not met.
        if (Build.VERSION.SDK_INT < 24) {
            Logger.get().debug(TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.", new Throwable[0]);
            return !value.isConnected();
        }

        return !value.isConnected() || !value.isNotRoaming();
    }
}
