/*
 * Keeps the title and drag-handle views of a list row and switches the row background between a
 * fixed highlight color and transparent.
 */
package app.clock.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ui.touch.ItemHighlighter;
/**
 * Row holder for a draggable list; onSelected and clearView mark the dragged row.
 */
public final class DragItemViewHolder extends RecyclerView.ViewHolder implements ItemHighlighter {
    public final TextView titleText;
    public final ImageView handleIcon;

    public DragItemViewHolder(View view) {
        super(view);
        titleText = (TextView) view.findViewById(ViewIds.text);
        handleIcon = (ImageView) view.findViewById(ViewIds.handle);
    }

    @Override
    public final void onSelected() {
        // Holders are reused for other rows, so this color stays until clearView resets it.
        this.itemView.setBackgroundColor(-3355444);
    }

    @Override
    public final void clearView() {
        // 0 is a fully transparent color, so whatever lies behind the row shows through.
        this.itemView.setBackgroundColor(0);
    }
}
