/*
 * Holds one list row. It looks up the row's title, icon, URL text and radio button by id and gives
 * the row a context menu through ContextMenuBuilder. It routes every click to a
 * RadioRowClickListener tagged by source: 0 for the icon, 1 for the row and 2 for the button.
 */
package app.clock.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RadioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    public final MultiViewAdapter adapter;
    public final ConstraintLayout rowLayout;
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView urlView;
    public final RadioButton selectionButton;

    public RadioViewHolder(MultiViewAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.titleView = (TextView)view.findViewById(ViewIds.tvRadioTitle);
        this.iconView = (ImageView)view.findViewById(ViewIds.radioIcon);
        this.urlView = (TextView)view.findViewById(ViewIds.tvRadioURL);
        this.selectionButton = (RadioButton)view.findViewById(ViewIds.radioSelectionButton);
        this.rowLayout = (ConstraintLayout)view.findViewById(ViewIds.rvSelectionRowLayout);
        // Each listener gets this holder, so it can read the holder's position and views; the
        // holder itself is never registered as a click listener here.
        this.rowLayout.setOnCreateContextMenuListener(new ContextMenuBuilder(this, 0));
        this.iconView.setOnClickListener(new RadioRowClickListener(this, 0));
        this.rowLayout.setOnClickListener(new RadioRowClickListener(this, 1));
        this.selectionButton.setOnClickListener(new RadioRowClickListener(this, 2));
    }

    @Override
    public final void onClick(final View view) {
        // Clicks are handled by the listeners set on the row's views
    }
}
