/*
 * Holds the city name, time, region and invisible text views of one MultiViewAdapter row, looked
 * up once by id. A MultiActionClickListener, bound to this holder with argument 4, makes the whole
 * row clickable.
 */
package app.clock.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CityViewHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter adapter;
    public final TextView cityNameView;
    public final TextView timeView;
    /**
     * Always 0, assigned in the static block below.
     */
    public static final int defaultViewType;
    public final TextView regionNameView;
    public final TextView invisibleView;

    static {
        defaultViewType = 0;
    }

    public CityViewHolder(final MultiViewAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.cityNameView = (TextView)view.findViewById(ViewIds.textCityName);
        this.timeView = (TextView)view.findViewById(ViewIds.textTime);
        this.regionNameView = (TextView)view.findViewById(ViewIds.textRegionName);
        this.invisibleView = (TextView)view.findViewById(ViewIds.textInvisible);
        view.setOnClickListener(new MultiActionClickListener(this, 4));
    }
}
