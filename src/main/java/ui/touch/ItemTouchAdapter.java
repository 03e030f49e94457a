package ui.touch;

/**
 * Receives reorder events; onMove may fire repeatedly while an item is still being dragged.
 */
public interface ItemTouchAdapter {
    /**
     * Called when an item has been moved or is being dragged.
     *
     * @param from From position.
     * @param to   To position.
     */
    void onMove(int from, int to);

    /**
     * Called when the drag and drop between items has started.
     */
    void onStart();
}
