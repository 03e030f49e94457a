/*
 * Holds one theme tile in the theme list. The constructor finds the tile's card, background, clock
 * parts, texts and price tag, and registers the holder as the tile's click handler. A tap maps the
 * tile position and the settings screen's selected tab through AlarmTable.mapColorIndex. It then
 * copies that theme's font, colour and clock type from the AlarmTable arrays into
 * ActivityNightThemeSettings and redraws the preview.
 */
package app.clock.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.veltara.clock.timer.theme.ActivityNightThemeSettings;

public final class ThemeBoxViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    public final ThemeListAdapter adapter;
    public final ImageView background;
    public final ImageView clockFace;
    public final TextView timeText;
    public final TextView ampmText;
    public final TextView dateText;
    public final ImageView hourHand;
    public final ImageView minuteHand;
    public final ImageView secondHand;
    public final CardView card;
    public final TextView priceTag;

    public ThemeBoxViewHolder(ThemeListAdapter themeListAdapter, View view) {
        super(view);
        adapter = themeListAdapter;
        card = view.findViewById(ViewIds.themeBox);
        background = view.findViewById(ViewIds.boxBackground);
        clockFace = view.findViewById(ViewIds.boxClockFace);
        hourHand = view.findViewById(ViewIds.boxHourHand);
        minuteHand = view.findViewById(ViewIds.boxMinuteHand);
        secondHand = view.findViewById(ViewIds.boxSecondHand);
        timeText = view.findViewById(ViewIds.boxTime);
        ampmText = view.findViewById(ViewIds.boxAMPM);
        dateText = view.findViewById(ViewIds.boxDate);
        priceTag = view.findViewById(ViewIds.priceTag);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // The host is read from adapter.pendingItem. When it is null the tap does nothing;
        // otherwise it must be an ActivityNightThemeSettings for the cast below to succeed.
        final ListItemMarker item = (ListItemMarker) adapter.pendingItem;
        if (item == null) {
            return;
        }
        final ActivityNightThemeSettings settings = (ActivityNightThemeSettings) item;
        final int position = getAdapterPosition();
        final ActivityNightThemeSettings settingsRef = settings;
        final int posRef = position;
        settingsRef.getClass();
        // mapColorIndex gets the same arguments each time. If it returns 7, then fontIndex,
        // themeIndex, colorIndex and clockType all come from entry 7 of their arrays. fontIndex
        // and colorIndex are static, while themeIndex and clockType belong to the instance.
        int mappedPos = AlarmTable.mapColorIndex(ActivityNightThemeSettings.selectedTab, posRef);
        ActivityNightThemeSettings.fontIndex = AlarmTable.gameMoveRanks[mappedPos];
        settingsRef.themeIndex = AlarmTable.mapColorIndex(ActivityNightThemeSettings.selectedTab, posRef);
        ActivityNightThemeSettings.colorIndex = AlarmTable.gameMoveTimes[AlarmTable.mapColorIndex(ActivityNightThemeSettings.selectedTab, posRef)];
        settingsRef.clockType = AlarmTable.gameMoveScores[AlarmTable.mapColorIndex(ActivityNightThemeSettings.selectedTab, posRef)];
        // The preview is redrawn with the new themeIndex before the text colours are applied.
        settingsRef.updateClockPreview(settingsRef.getApplicationContext(),
                settingsRef.themeIndex);
        settingsRef.applyTextColors();
    }
}
