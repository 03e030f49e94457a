/*
 * Holds the city, GMT and country text views of one TimeZoneAdapter row, looked up once by id. A
 * MultiActionClickListener, bound to this holder with argument 9, makes the whole row clickable.
 */
package app.clock.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TimeZoneViewHolder2 extends RecyclerView.ViewHolder {
    public final TextView cityView;
    public final TextView gmtView;
    public final TextView countryView;
    public final TimeZoneAdapter adapter;

    public TimeZoneViewHolder2(final TimeZoneAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.cityView = (TextView)view.findViewById(ViewIds.tzCity);
        this.gmtView = (TextView)view.findViewById(ViewIds.tzGMT);
        this.countryView = (TextView)view.findViewById(ViewIds.tzCountry);
        view.setOnClickListener(new MultiActionClickListener(this, 9));
    }
}
