/*
 * One class covers five constraints, and the mode (0 to 4) picked at construction decides which.
 * The mode fixes the tracker passed to the base class, which work specs match, and how the
 * tracker's state is judged. As in the other controllers, isStateMet returns true when the
 * constraint fails. Battery and storage modes read a Boolean state, while both network modes read
 * a NetworkState from the same tracker slot the metered and roaming controllers use.
 */
package app.constraints;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

import app.renmevan.ads.ActionModeCompat;
import androidx.work.impl.constraints.NetworkState;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.impl.model.WorkSpec;

/**
 * Controller for one of several constraints, selected by {@code mode}.
 */
public final class SwitchableConstraintController extends ConstraintController {

    private static final int TYPE_BATTERY_CHARGING=0;
    private static final int TYPE_BATTERY_NOT_LOW=1;
    private static final int TYPE_NETWORK_CONNECTED=2;
    private static final int TYPE_NETWORK_UNMETERED=3;
    private static final int TYPE_STORAGE_NOT_LOW=4;

    public final int mode;
    public SwitchableConstraintController(Context context, TaskExecutor taskExecutor, int mode) {
        // Mode 1 takes the second tracker, modes 2 and 3 the third, mode 4 the fourth, and mode 0
        // or any other value the first.
        super(mode==TYPE_BATTERY_NOT_LOW ?
                        (ConstraintTracker) ActionModeCompat.get(context,taskExecutor).second
                :
                (mode==TYPE_NETWORK_CONNECTED||mode==TYPE_NETWORK_UNMETERED) ?
                         (ConstraintTracker) ActionModeCompat.get(context,taskExecutor).third
                        :
                        (mode==TYPE_STORAGE_NOT_LOW) ?
                                (ConstraintTracker) ActionModeCompat.get(context,taskExecutor).fourth
                                :
                                (ConstraintTracker) ActionModeCompat.get(context,taskExecutor).first

        );
        this.mode=mode;
    }

    @Override
    public boolean matchesWorkInfo(@NonNull WorkSpec workSpec) {
        switch (mode){
            case TYPE_BATTERY_CHARGING:
                return workSpec.constraints.requiresCharging();
            case TYPE_BATTERY_NOT_LOW:
                return workSpec.constraints.requiresBatteryNotLow();
            case TYPE_NETWORK_CONNECTED:
                return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
            case TYPE_NETWORK_UNMETERED: {
                NetworkType networkType = workSpec.constraints.getRequiredNetworkType();
                return networkType == NetworkType.UNMETERED
                        || (Build.VERSION.SDK_INT >= 30 && networkType == NetworkType.TEMPORARILY_UNMETERED);
            }
            // Mode 4 lands here, as does any value outside 0 to 3.
            default:
                return workSpec.constraints.requiresStorageNotLow();
        }
    }

    @Override
    public boolean isStateMet(@NonNull Object value) {
        switch (mode){
            case TYPE_BATTERY_CHARGING:
                return negate((Boolean) value);
            case TYPE_BATTERY_NOT_LOW:
                return negate((Boolean) value);
            case TYPE_NETWORK_CONNECTED:
                return this.matchesNetworkTransportType((NetworkState) value);
            case TYPE_NETWORK_UNMETERED:
                return this.matchesNetworkTransportType((NetworkState) value);
            default:
                return negate((Boolean) value);
        }
    }

    /**
     * For mode 2 on API 26 and later, a connected but unvalidated network still fails; below API
     * 26 only the connected flag counts. Mode 3 fails when the network is disconnected or metered.
     */
    public final boolean matchesNetworkTransportType(NetworkState state) {
        if(mode==TYPE_NETWORK_CONNECTED){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return !(state.isConnected() && state.isValidated());
            } else {
                return !state.isConnected();
            }
        } else {
            return !state.isConnected() || state.isMetered();
        }
    }

    /**
     * Returns the opposite of value: true gives 1 ^ 1 = 0 and so false, which means a tracker
     * state of true passes the constraint.
     */
    public final boolean negate(Boolean value) {
        int valueToNegate = value ? 1 : 0;
        return (valueToNegate ^ 1) != 0;
    }
}
