/*
 * Holds the city, GMT and country text views of one time-zone row, keeps a reference to its
 * TimeZoneAdapter, and sends taps on the whole row to MultiActionClickListener with action 8.
 */
package app.clock.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TimeZoneViewHolder extends RecyclerView.ViewHolder {
    public static final int NO_POSITION = 0;
    public final TimeZoneAdapter adapter;
    public final TextView cityView;
    public final TextView countryView;
    public final TextView gmtView;

    public TimeZoneViewHolder(TimeZoneAdapter timeZoneAdapter, View view) {
        super(view);
        this.adapter = timeZoneAdapter;
        this.cityView = (TextView) view.findViewById(ViewIds.tzCity);
        this.gmtView = (TextView) view.findViewById(ViewIds.tzGMT);
        this.countryView = (TextView) view.findViewById(ViewIds.tzCountry);
        // The click listener is attached once, when the holder is created, and receives the holder
        // itself rather than a fixed position.
        view.setOnClickListener(new MultiActionClickListener(this, 8));
    }
}
