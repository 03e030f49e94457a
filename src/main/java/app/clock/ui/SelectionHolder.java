package app.clock.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.veltara.clock.timer.theme.ActivityBackgroundSelect;

/**
 * One tile of the alarm-background list: a built-in background, a user image (with a delete icon)
 * or the trailing "add" tile. A tap hands the tile to the background screen; the delete icon
 * removes the user image (MultiActionClickListener action 2).
 */
public final class SelectionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public static final int DEFAULT_TYPE = 0;
    public final ThemeListAdapter adapter;
    public final CardView card;
    public final ImageView previewImage;
    public final TextView label;
    public final ImageView addIcon;
    public final ImageView selectedMark;
    public final ImageView customImageIcon;

    public SelectionHolder(ThemeListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        card = view.findViewById(ViewIds.theme_card_horizontal);
        previewImage = view.findViewById(ViewIds.previewImage);
        label = view.findViewById(ViewIds.textAdd);
        addIcon = view.findViewById(ViewIds.imageAdd);
        selectedMark = view.findViewById(ViewIds.selectedMark);
        customImageIcon = view.findViewById(ViewIds.deleteImage);
        // The delete icon has its own listener, so a tap on it does not also reach the tile's
        // onClick.
        customImageIcon.setOnClickListener(new MultiActionClickListener(this, 2));
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // The screen is looked up at tap time, so one attached after binding still gets the taps.
        // Anything other than an ActivityBackgroundSelect fails the cast.
        Object pending = adapter.pendingItem;
        // Nothing happens when no screen is attached to the adapter.
        if (pending != null) {
            // Position 0 tells the screen to use the tapped index itself as the background.
            ((ActivityBackgroundSelect) pending).onItemClicked(getAdapterPosition(), 0);
        }
    }
}
