/*
 * Holds the text and icon views of one world clock row, looked up once in the constructor so later
 * binding can reuse them, and changes the row background when ItemHighlighter reports selection
 * and clearing. Clicks on the delete icon go to a MultiActionClickListener built around this
 * holder.
 */
package app.clock.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ui.touch.ItemHighlighter;
public final class WorldClockViewHolder extends RecyclerView.ViewHolder implements ItemHighlighter {

    public static final int DEFAULT_TYPE = 0;

    /**
     * Set once in the constructor and never replaced.
     */
    public final ClockTimerAdapter adapter;

    public final TextView titleText;
    public final TextView cityText;
    public final TextView countryText;
    public final TextView gmtText;
    public final TextView behindAheadText;
    public final TextView ampmText;
    public final TextView dayDiffText;
    public final ImageView deleteIcon;

    public WorldClockViewHolder(ClockTimerAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;

        titleText = v.findViewById(ViewIds.tvClockTimeTitle);
        cityText = v.findViewById(ViewIds.tvTimeZoneCity);
        countryText = v.findViewById(ViewIds.textCountry);
        gmtText = v.findViewById(ViewIds.textGMT);
        behindAheadText = v.findViewById(ViewIds.tvTimeZoneBehindAhead);
        deleteIcon = v.findViewById(ViewIds.deleteIcon);
        ampmText = v.findViewById(ViewIds.tvClockTimeAMPM);
        dayDiffText = v.findViewById(ViewIds.tvClockTimeDiffDay);

        // The listener is attached once per holder, not on each bind, and receives the holder
        // itself rather than a fixed position.
        deleteIcon.setOnClickListener(new MultiActionClickListener(this, 3));
    }

    @Override
    public void onSelected() {
        // Light gray marks the row as being dragged; clearView clears it back to transparent so
        // the row background shows.
        this.itemView.setBackgroundColor(Color.LTGRAY);
    }

    @Override
    public void clearView() {
        this.itemView.setBackgroundColor(Color.TRANSPARENT);
    }

}
