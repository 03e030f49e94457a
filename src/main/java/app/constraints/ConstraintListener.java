package app.constraints;

/**
 * Told by a {@link ConstraintController} which of its work specs meet the constraint; the work
 * constraints tracker is the one listener.
 */
public interface ConstraintListener {
}
