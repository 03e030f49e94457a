package transition;

/**
 * Told when the animation of a view that leaves its parent has ended.
 */
public interface ViewTransitionListener {
    /**
     * Called after the exit animation, so the view can be hidden then.
     */
    void hideView();
}
