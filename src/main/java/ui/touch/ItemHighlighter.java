package ui.touch;

/**
 * ItemTouchCallback.clearView calls clearView on ViewHolders implementing this after resetting
 * their view.
 */
public interface ItemHighlighter {
    /**
     * Called when the drag and drop operation has started.
     */
    void onSelected();

    /**
     * Called when the drag and drop operation has ended.
     */
    void clearView();
}
