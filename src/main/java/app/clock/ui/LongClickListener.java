/*
 * Long-press handler that starts a drag on a list row. Type 0 handles world clock rows and the
 * default handles timer rows, both through ClockTimerAdapter's listener; type 1 handles rows of
 * MultiViewAdapter through its inflater.
 */
package app.clock.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ui.touch.DragStartListener;
public final class LongClickListener implements View.OnLongClickListener {
    public final RecyclerView.Adapter owner;
    public final RecyclerView.ViewHolder target;
    public final int type;

    public LongClickListener(RecyclerView.Adapter owner, RecyclerView.ViewHolder target, int type) {
        this.type = type;
        this.owner = owner;
        this.target = target;
    }
    @Override
    public boolean onLongClick(View v) {
        // Adapter and holder are cast by type, so a type paired with the wrong adapter or holder
        // class throws ClassCastException.
        switch (this.type) {
            case 0:
                ((ClockTimerAdapter) owner).listener.onStartDrag(((WorldClockViewHolder) target));
                break;
            case 1:
                ((DragStartListener) ((MultiViewAdapter) owner).inflater).onStartDrag(((DragItemViewHolder) target));
                break;
            default:
                ((ClockTimerAdapter) owner).listener.onStartDrag(((TimerViewHolder) target));
        }
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
