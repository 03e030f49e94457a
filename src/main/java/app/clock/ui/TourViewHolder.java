/*
 * Looks up three TextViews in a RecyclerView row once, when the holder is created, and keeps them
 * in final fields so binding code can reuse them without calling findViewById again.
 */
package app.clock.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TourViewHolder extends RecyclerView.ViewHolder {
    public final TextView indexView;
    public final TextView timeView;
    public final TextView totalTimeView;

    public TourViewHolder(View itemView) {
        super(itemView);
        indexView = itemView.findViewById(ViewIds.tvTourIndex);
        timeView = itemView.findViewById(ViewIds.tvTourTime);
        totalTimeView = itemView.findViewById(ViewIds.tvTotalTourTime);
    }
}
