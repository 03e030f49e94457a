package app.work;

import android.content.Context;

import androidx.work.Logger;

import app.constraints.ConstraintController;
import app.constraints.ConstraintListener;
import app.constraints.NetworkMeteredController;
import app.constraints.NetworkNotRoamingController;
import app.constraints.SwitchableConstraintController;

import androidx.work.impl.constraints.WorkConstraintsCallback;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A coordinator that holds all the {@link ConstraintController}s.
 */
public final class WorkConstraintsTracker implements ConstraintListener {

    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

    public final WorkConstraintsCallback listener;

    public final ConstraintController[] controllers;

    public final Object lock; // lock for synchronizing constraint controller changes.

    public WorkConstraintsTracker(
            Context context, TaskExecutor taskExecutor,
            WorkConstraintsCallback listener) {
        // Create new controllers
        Context appContext = context.getApplicationContext();
        this.listener = listener;
        // Order matters: canRunWork stops at the first constraining controller, so earlier entries
        // are the ones logged.
        this.controllers = new ConstraintController[]{
                new SwitchableConstraintController(appContext, taskExecutor, 0),
                new SwitchableConstraintController(appContext, taskExecutor, 1),
                new SwitchableConstraintController(appContext, taskExecutor, 4),
                new SwitchableConstraintController(appContext, taskExecutor, 2),
                new SwitchableConstraintController(appContext, taskExecutor, 3),
                new NetworkNotRoamingController(appContext, taskExecutor),
                new NetworkMeteredController(appContext, taskExecutor),
        };
        this.lock = new Object();
    }


    /**
     * Passes the given work whose constraints are all met on to the callback.
     */
    public final void filterEligibleWork(ArrayList workSpecIds) {
        // Filtering runs under the lock so controller data cannot change part way through a pass.
        synchronized (lock) {
            ArrayList eligibleWorkSpecs = new ArrayList<>();
            // Unchecked cast: a non-String element throws ClassCastException here.
            for (String workSpec : (ArrayList<String>) workSpecIds) {
                if (canRunWork(workSpec)) {
                    Logger.get().debug(TAG, String.format("Constraints met for %s", workSpec));
                    eligibleWorkSpecs.add(workSpec);
                }
            }
            WorkConstraintsCallback listener = this.listener;
            // The filtered list is passed even when empty; with no listener the result is dropped.
            if (listener != null) {
                listener.onAllConstraintsMet(eligibleWorkSpecs);
            }
        }
    }

    /**
     * Replaces the tracked work with the given collection of work.
     */
    public final void replaceTrackedWork(Collection workSpecs) {
        synchronized (lock) {
            // Remove callback (We don't need to keep track of workSpecs that are no longer eligible
            // when the constraints are met).
            for (ConstraintController controller : controllers) {
                // Every controller is detached and told so before its tracked work changes, and
                // only reattached after the update loop.
                if (controller.listener != null) {
                    controller.listener = null;
                    controller.notifyListener(null, controller.data);
                }
            }

            // Update - pass in workSpecs that are associated with this controller.
            for (ConstraintController controller : controllers) {
                controller.updateConstraints(workSpecs);
            }

            // Add new callback for new workSpecs.
            for (ConstraintController controller : controllers) {
                // After the first loop every listener is null unless updateConstraints set one, so
                // normally all controllers are reattached and given their current data.
                if (controller.listener != this) {
                    controller.listener = this;
                    controller.notifyListener(this, controller.data);
                }
            }
        }
    }

    /**
     * Returns {@code true} if no controller constrains the given work.
     */
    public final boolean canRunWork(String workSpecId) {
        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                // The work is constrained when the controller has data, that data is constraining
                // and the controller tracks this work.
                Object data = controller.data;
                // Null data counts as not constraining, and a controller blocks only work it
                // tracks. With no constraining controller the work can run.
                if (data != null && controller.isStateMet(data)
                        && controller.matchingItems.contains(workSpecId)) {
                    Logger.get().debug(
                            TAG,
                            String.format("Work %s constrained by %s", workSpecId,
                                    controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Clears the tracked work of all {@link ConstraintController}s and detaches them from their
     * trackers.
     */
    public final void reset() {
        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                // Only controllers that track work are cleared and removed from their tracker; the
                // others are left as they are.
                if (!controller.matchingItems.isEmpty()) {
                    controller.matchingItems.clear();
                    controller.tracker.removeListener(controller);
                }
            }
        }
    }
}
