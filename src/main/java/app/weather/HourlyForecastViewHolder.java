/*
 * Caches the time, temperature and icon views of one hourly row so that binding skips repeated
 * lookups, and keeps the adapter so that a bind failure can reach the activity's error text.
 */
package app.weather;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.clock.ui.ViewIds;
public final class HourlyForecastViewHolder extends RecyclerView.ViewHolder {

    public final TextView timeView;
    public final TextView temperatureView;

    public final ImageView iconView;
    public final HourlyForecastAdapter adapter;

    public HourlyForecastViewHolder(HourlyForecastAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        temperatureView = view.findViewById(ViewIds.tvTemperature);
        timeView = view.findViewById(ViewIds.tvTime);
        iconView = view.findViewById(ViewIds.imgWeather);
    }

}
