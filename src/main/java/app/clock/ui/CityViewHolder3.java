/*
 * Looks up the city name, time, region and invisibleText views of one city row once, so the
 * adapter can fill them without searching again. A click anywhere on the row goes to a
 * MultiActionClickListener with action 6, which receives this holder.
 */
package app.clock.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CityViewHolder3 extends RecyclerView.ViewHolder {
    public static final int ITEM_TYPE = 0;
    public final MultiViewAdapter adapter;
    public final TextView cityNameText;
    public final TextView timeText;
    public final TextView regionNameText;
    public final TextView invisibleText;


    public CityViewHolder3(MultiViewAdapter adapter, View cityView) {
        super(cityView);
        this.adapter = adapter;
        this.cityNameText = (TextView)cityView.findViewById(ViewIds.textCityName);
        this.timeText = cityView.findViewById(ViewIds.textTime);
        this.regionNameText = cityView.findViewById(ViewIds.textRegionName);
        this.invisibleText = cityView.findViewById(ViewIds.textInvisible);
        cityView.setOnClickListener(new MultiActionClickListener(this, 6));
    }
}
