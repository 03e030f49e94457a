/*
 * One time-zone row keeps its adapter and the city, GMT and country text views found in the row
 * layout. A tap anywhere on the row goes to MultiActionClickListener with action 10, which
 * receives this holder.
 */
package app.clock.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TimeZoneViewHolder3 extends RecyclerView.ViewHolder {
    public final TimeZoneAdapter adapter;
    public final TextView cityText;
    public final TextView gmtText;
    public final TextView countryText;

    public TimeZoneViewHolder3(TimeZoneAdapter adapter, View timezoneView) {
        super(timezoneView);
        this.adapter = adapter;
        this.cityText = (TextView)timezoneView.findViewById(ViewIds.tzCity);
        this.gmtText = timezoneView.findViewById(ViewIds.tzGMT);
        this.countryText = timezoneView.findViewById(ViewIds.tzCountry);
        timezoneView.setOnClickListener(new MultiActionClickListener(this, 10));
    }
}
