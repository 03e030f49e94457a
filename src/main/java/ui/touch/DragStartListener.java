package ui.touch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Receives the holder both when a drag starts and again after the drop.
 */
public interface DragStartListener {
    /**
     * Called when the drag start and after dropping
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
