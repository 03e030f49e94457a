/*
 * Starts a drag for one list item: on touch-down it passes its stored view holder to the adapter's
 * inflater, cast to DragStartListener.
 */
package app.clock.ui;

import android.view.MotionEvent;
import android.view.View;

import ui.touch.DragStartListener;
public final class ActionDownListener implements View.OnTouchListener {
    public final DragItemViewHolder holder;
    public final MultiViewAdapter adapter;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // start dragging as soon as the item is pressed down
        if (event.getActionMasked() != 0) return false;
        MultiViewAdapter multiViewAdapter = this.adapter;
        // The cast throws ClassCastException unless the adapter's inflater implements
        // DragStartListener.
        DragStartListener dragStartListener = (DragStartListener)multiViewAdapter.inflater;
        DragItemViewHolder dragItemViewHolder = this.holder;
        dragStartListener.onStartDrag(dragItemViewHolder);
        // Returning false leaves the touch unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

    public ActionDownListener(MultiViewAdapter adapter, DragItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
