/*
 * Drives the forecast screen from the device's last location. When the last-location task
 * completes, it either asks for one fresh location update or, given a location, starts the
 * forecast request and subscribes the activity to the results. As an observer it reacts to the
 * view model's no-internet flag, and as a Picasso callback it only logs icon loads.
 */
package app.weather;

import android.location.Location;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.clock.ui.WeatherApi;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.veltara.clock.timer.theme.ui.todaypanel.TodayPanelActivity;
import com.squareup.picasso.Callback;

/**
 * Serves three roles: completion of the last-location task, observer of the no-internet flag
 * through onChanged, and Picasso icon load callback.
 */
public final class LocationResultListener implements Observer, Callback, OnCompleteListener<Location> {
    public final TodayPanelActivity activity;

    public LocationResultListener(TodayPanelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<Location> task) {
        Location location = task.getResult();
        // A null result means there is no cached location; the new client is stored on the
        // activity, and the activity's own callback receives the single update.
        if (location == null) {
            // No last known location: ask for a single fresh update.
            LocationRequest request = LocationRequest.create().setInterval(5L).setFastestInterval(0L).setNumUpdates(1)
                    .setPriority(100);
            (activity.locationClient = LocationServices.getFusedLocationProviderClient(activity))
                    .requestLocationUpdates(request, activity.locationCallback, Looper.myLooper());
        } else {
            Log.i(
                    "TodayPanelActivity",
                    "longitude " + location.getLongitude() + ", latitude " + location.getLatitude());
            // The coordinates become decimal strings for the location query; for example, 51.5 and
            // -0.12 become "51.5" and "-0.12".
            String longitude = "" + location.getLongitude();
            String latitude = "" + location.getLatitude();

            // A new instance observes the no-internet flag, while forecastData, which
            // WeatherForecastCallback fills only on HTTP 200, goes to the response observer.
            LocationResultListener forecastObserver = new LocationResultListener(activity);
            com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2 responseObserver =
                    new com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2(activity, 14);
            TodayPanelViewModel viewModel = activity.viewModel;
            WeatherApi api = viewModel.retrofit.create(WeatherApi.class);
            MutableLiveData forecastData = new MutableLiveData();
            api.getWeatherForecast("YOUR_WEATHER_API_KEY", android.support.v4.media.e_2.m(latitude, ",", longitude), "2", "no", "no")
                    .enqueue(new WeatherForecastCallback(viewModel, forecastData));
            forecastData.observe(activity, responseObserver);
            // Both observers are tied to the activity's lifecycle, and each completion that has a
            // location adds another pair.
            activity.viewModel.forecast.observe(activity, forecastObserver);
        }
    }

    @Override
    public final void onChanged(Object forecast) {
        // The flag is TRUE only after a NoInternetException and FALSE after a successful response;
        // FALSE changes no views.
        boolean b = (Boolean)forecast;
        if (b) {
            activity.noInternetText.setVisibility(View.VISIBLE);
            activity.errorsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onSuccess() {
        Log.i("LoadIconWeather", "success ");
    }

    @Override
    public final void onError(Exception e) {
        Log.i("LoadIconWeather", "error ");
    }
}
