/*
 * Binds hourly forecast entries to RecyclerView rows: each row shows the hour in the device time
 * zone, the temperature in Celsius and a condition icon loaded by Picasso. Any failure while
 * binding is reported to Crashlytics with the entry as JSON, and the activity's error text is made
 * visible.
 */
package app.weather;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.clock.ui.LayoutIds;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.veltara.clock.timer.theme.model.Hour;
import com.veltara.clock.timer.theme.ui.todaypanel.TodayPanelActivity;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public final class HourlyForecastAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is held by reference, not copied.
     */
    public final List hours;
    public final TodayPanelActivity activity;

    public HourlyForecastAdapter(ArrayList hours, TodayPanelActivity activity) {
        this.hours = hours;
        this.activity = activity;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
            int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(LayoutIds.item_time_by_hour, parent, false);
        return new HourlyForecastViewHolder(this, v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HourlyForecastViewHolder h = (HourlyForecastViewHolder) holder;
        Hour hourly = (Hour) hours.get(position);
        try {
            TextView timeView = h.timeView;
            long timeEpoch = hourly.timeEpoch;
            // The default Calendar time zone is the device's, so hours show in local time; for
            // example, a timeEpoch of 3600 becomes 3600000 ms, which shows as 01:00 when that zone
            // is UTC.
            TimeZone timeZone = Calendar.getInstance().getTimeZone();
            DateFormat format = new SimpleDateFormat("HH:mm");
            format.setTimeZone(timeZone);
            // timeEpoch is in seconds
            timeView.setText(format.format(new Date(timeEpoch * 1000L)));
            h.temperatureView.setText(hourly.tempC + " \u2103");
            String iconUrl = "https:" + hourly.condition.icon;
            Picasso.get().load(iconUrl).into(h.iconView);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            FirebaseCrashlytics.getInstance()
                    .log("WeatherByHourlyAdapter:onBind(): hourly : " + new Gson().toJson(hourly));
            e.printStackTrace();
            // This runs for any exception, such as a null condition, and the row keeps whatever
            // fields were set before the failure.
            h.adapter.activity.responseErrorText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final int getItemCount() {
        Log.i("WeatherByHourAdapter", "list size: " + hours.size());
        return hours.size();
    }
}
