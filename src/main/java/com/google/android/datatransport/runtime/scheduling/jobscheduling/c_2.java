package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.veltara.clock.timer.theme.MainActivity;
import com.veltara.clock.timer.theme.model.WeatherForecastResponse;
import com.veltara.clock.timer.theme.ui.todaypanel.TodayPanelActivity;

import app.weather.WeatherPanelVisibilityTask;
import ui.SlideButtonListener;

/**
 * The app's own listener for several owners; b picks the owner type of c: 12 is the swipe listener
 * of the alarm screen's slide button (SlideButton reads the AlarmFireActivity1 from c itself), 13
 * takes MainActivity's in-app update info, 14 observes the Today panel's weather forecast.
 * ResultFuture keeps one as its completion listener, with a FailureCallback in c.
 */
public final class c_2 implements SlideButtonListener, OnSuccessListener, Observer {
    public final int b;
    public final Object c;

    /**
     * Owner comes first. Each handler casts c to the owner type that b names, so a mismatched pair
     * throws ClassCastException.
     */
    public c_2(Object owner, int kind) {
        this.b = kind;
        this.c = owner;
    }

    /**
     * Kind 13. A flexible update that has finished downloading offers the restart snackbar; an
     * available one starts the flexible flow, whose result comes back to onActivityResult under
     * request code 123. Install status 11 is DOWNLOADED, availability 2 UPDATE_AVAILABLE and
     * update type 0 FLEXIBLE.
     */
    @Override
    public final void onSuccess(Object result) {
        switch (b) {
            case 13: {
                MainActivity activity = (MainActivity) c;
                AppUpdateInfo info = (AppUpdateInfo) result;
                if (info.installStatus() == 11) {
                    activity.showDownloadedSnackBar();
                } else if (info.updateAvailability() == 2 && info.isUpdateTypeAllowed(0)) {
                    try {
                        // A failure to start the flow is only printed, and the screen carries on
                        // without the update.
                        activity.appUpdateManager.startUpdateFlowForResult(info, 0, activity, 123);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            default:
                // Any other kind reaching here is only logged.
                Log.w("c_2", "No success handling for kind " + b);
        }
    }

    /**
     * Kind 14: a new forecast ends the loading state and fills the current weather and the hourly
     * strip. A response without current weather shows the response error instead.
     */
    @Override
    public final void onChanged(Object value) {
        switch (b) {
            case 14: {
                TodayPanelActivity activity = (TodayPanelActivity) c;
                WeatherForecastResponse response = (WeatherForecastResponse) value;
                // Loading ends whatever the outcome.
                activity.progressBar.setVisibility(View.GONE);
                // The forecast list is required too. A null response, or one missing either part,
                // shows the error views.
                if (response == null || response.currentWeather == null || response.forecast == null) {
                    activity.weatherDetailLayout.setVisibility(View.GONE);
                    activity.errorsLayout.setVisibility(View.VISIBLE);
                    activity.responseErrorText.setVisibility(View.VISIBLE);
                    return;
                }
                // Only a complete response replaces the stored one, so a failed update keeps the
                // last good forecast.
                activity.weatherResponse = response;
                activity.responseErrorText.setVisibility(View.GONE);
                // LiveData observers run on the main thread, where runOnUiThread runs the task at
                // once. The order with the calls below therefore holds.
                activity.runOnUiThread(new WeatherPanelVisibilityTask(activity));
                activity.showWeatherDetails();
                activity.updateHourlyList();
                return;
            }
            default:
                Log.w("c_2", "No observer handling for kind " + b);
        }
    }
}
