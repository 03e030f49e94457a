/*
 * Applies the metered-network requirement to work specs that ask for NetworkType.METERED, using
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
 * Controller for the metered network constraint.
 */
public final class NetworkMeteredController extends ConstraintController {

    public static final String TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        super((ConstraintTracker) ActionModeCompat.
                get(context, taskExecutor).
                        third);
    }

    @Override
    public boolean matchesWorkInfo(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    public boolean isStateMet(@NonNull Object object) {
        NetworkState value = (NetworkState) object;
        // Before API 26 the metered check is skipped and any connected network passes. Example: on
        // API 28, a connected unmetered network gives true, so the constraint counts as not met.
        if (Build.VERSION.SDK_INT < 26) {
            Logger.get().debug(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.", new Throwable[0]);
            return !value.isConnected();
        }

        return !value.isConnected() || !value.isMetered();
    }
}
