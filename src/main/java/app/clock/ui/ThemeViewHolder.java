/*
 * Binds one theme card in a RecyclerView list and applies the chosen theme when the card is
 * tapped. The constructor looks up the card's child views and registers the holder as the item's
 * click listener. onClick reads the adapter's items list at the holder's position to get a theme
 * index. It then drives an ActivityThemeSettings held in the adapter's pendingItem.
 */
package app.clock.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.veltara.clock.timer.theme.ActivityThemeSettings;

public final class ThemeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ThemeListAdapter adapter;
    public final CardView card;
    public final ImageView header;
    public final ImageView checkTop;
    public final ImageView checkBottom;
    public final ImageView accentCircle;
    public final TextView priceTag;

    public ThemeViewHolder(ThemeListAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
        this.card = itemView.findViewById(ViewIds.themeBox);
        this.header = itemView.findViewById(ViewIds.boxHeader);
        this.checkTop = itemView.findViewById(ViewIds.boxCheckTop);
        this.checkBottom = itemView.findViewById(ViewIds.boxCheckBottom);
        ImageView stuffTop = itemView.findViewById(ViewIds.boxStuffTop);
        ImageView stuffBottom = itemView.findViewById(ViewIds.boxStuffBottom);
        this.accentCircle = itemView.findViewById(ViewIds.boxAccentCircle);
        this.priceTag = itemView.findViewById(ViewIds.priceTag);

        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // With no pendingItem set, taps are ignored.
        if (this.adapter.pendingItem != null) {
            int adapterPosition = getAdapterPosition();
            // The cast requires pendingItem to be an ActivityThemeSettings; any other type throws
            // ClassCastException.
            ActivityThemeSettings settings = (ActivityThemeSettings) this.adapter.pendingItem;
            Context context = view.getContext();
            // Maps the list position to the theme index it shows.
            int themeIndex = (Integer) this.adapter.items.get(adapterPosition);
            // selectedTheme is set before the colour calls. The index must be valid for
            // AlarmTable.appSlotPriorities, whose entry becomes the accent colour.
            settings.selectedTheme = themeIndex;
            settings.setAccentColor(context, AlarmTable.appSlotPriorities[themeIndex]);
            settings.applyThemeColors(context, themeIndex);
            // Stores the same list entry again after the colour calls have run.
            settings.selectedTheme = (Integer) this.adapter.items.get(adapterPosition);
        }
    }
}
