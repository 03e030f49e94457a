/*
 * Holds the four text views of one row built by MultiViewAdapter, and makes the whole row
 * clickable through a MultiActionClickListener with action 5 that receives this holder.
 */
package app.clock.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CityViewHolder2 extends RecyclerView.ViewHolder {

    /**
     * Assigned 0 in the static block and never changed afterwards.
     */
    public static final int TYPE;
    public final MultiViewAdapter adapter;
    public final TextView cityName;
    public final TextView timeText;
    public final TextView regionName;
    public final TextView invisibleText;

    static {
        TYPE = 0;
    }

    public CityViewHolder2(MultiViewAdapter multiViewAdapter, View view) {
        super(view);
        this.adapter = multiViewAdapter;
        cityName = (TextView) view.findViewById(ViewIds.textCityName);
        timeText = (TextView) view.findViewById(ViewIds.textTime);
        regionName = (TextView) view.findViewById(ViewIds.textRegionName);
        invisibleText = (TextView) view.findViewById(ViewIds.textInvisible);
        view.setOnClickListener(new MultiActionClickListener(this, 5));
    }
}
