package app.constraints;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Logger;

import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.constraints.WorkConstraintsCallback;
import app.work.WorkConstraintsTracker;

import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Tracks a single constraint for a set of work specs and reports to its
 * {@link ConstraintListener} whether the constraint is met.
 */
public abstract class ConstraintController implements androidx.work.impl.constraints.ConstraintListener {

    public final ConstraintTracker tracker;
    public ConstraintListener listener;

    /**
     * The currently tracked value. {@code null} means uninitialized.
     */
    public Object data;

    /**
     * The IDs of the work specs that match this constraint. This is reused several
     * times, but is not thread safe.
     */
    public final ArrayList matchingItems = new ArrayList();

    public ConstraintController(ConstraintTracker tracker) {
        this.tracker=tracker;
    }
    /**
     * @param workSpec The unit of work to evaluate.
     * @return {@code true} if the work spec is subject to this constraint.
     */
    public abstract boolean matchesWorkInfo(@NonNull WorkSpec workSpec);

    /**
     * @param value representing the state of the constraint.
     * @return {@code true} if the given state does not satisfy the constraint.
     */
    public abstract boolean isStateMet(@NonNull Object value);

    /**
     * Collects the matching work specs and registers or unregisters this controller with its tracker.
     *
     * @param workSpecs The current list of {@link WorkSpec}.
     */
    @SuppressWarnings("unchecked")
    public final void updateConstraints(Collection workSpecs) {
        // Rebuilt from scratch on every call. Nothing here guards it against concurrent use.
        this.matchingItems.clear();
        for (Object workSpec : workSpecs) {
            if (this.matchesWorkInfo((WorkSpec) workSpec)) {
                this.matchingItems.add(((WorkSpec) workSpec).id);
            }
        }
        // With no matching work, the controller stops listening to the tracker.
        if (this.matchingItems.isEmpty()) {
            this.tracker.removeListener(this);
        } else {
            ConstraintTracker constraintTracker = this.tracker;
            // The tracker adds the listener and starts tracking under its own lock, so only the
            // first listener starts tracking. A newly added controller gets the tracker's current
            // state through onConstraintChanged, so the listener is notified there and again below.
            constraintTracker.addListener(this);
        }
        // Runs on every call, so the listener always receives the current matching IDs.
        this.notifyListener(this.listener, this.data);
    }

    /**
     * Called by the tracker with its current state when this controller is added, and on every
     * change after that.
     */
    @Override
    public final void onConstraintChanged(Object state) {
        this.data = state;
        this.notifyListener(this.listener, state);
    }

    /**
     * Reports the matching work spec IDs to the listener, depending on whether the state meets the constraint.
     */
    @SuppressWarnings("unchecked")
    public final void notifyListener(ConstraintListener listener, @Nullable Object data) {
        // Nothing is reported without matching work or a listener.
        if (this.matchingItems.isEmpty() || listener == null) {
            return;
        }
        // A null state is uninitialized, and it is treated the same as an unmet constraint.
        if (data == null || this.isStateMet(data)) {
            ArrayList workSpecIds = this.matchingItems;
            // The listener must be a WorkConstraintsTracker, or this cast throws.
            WorkConstraintsTracker constraintTrackingWorker = (WorkConstraintsTracker) listener;
            synchronized (constraintTrackingWorker.lock) {
                WorkConstraintsCallback loopStopperListener = constraintTrackingWorker.listener;
                if (loopStopperListener != null) {
                    loopStopperListener.onAllConstraintsNotMet(workSpecIds);
                }
            }
        } else {
            ((WorkConstraintsTracker) listener).filterEligibleWork(this.matchingItems);
        }
    }
}
