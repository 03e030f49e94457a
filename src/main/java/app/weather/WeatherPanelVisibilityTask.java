/*
 * Switches the activity between its weather detail layout and its error layout, so that exactly
 * one of the two is visible.
 */
package app.weather;

import android.view.View;

import com.veltara.clock.timer.theme.ui.todaypanel.TodayPanelActivity;

public final class WeatherPanelVisibilityTask implements Runnable {

    public final boolean showWeather;
    public final TodayPanelActivity activity;

    public WeatherPanelVisibilityTask(TodayPanelActivity activity) {
        this.activity = activity;
        // The only constructor sets this to true, so run always shows the weather detail and hides
        // the errors.
        this.showWeather = true;
    }

    @Override
    public final void run() {
        if (showWeather) {
            activity.errorsLayout.setVisibility(View.GONE);
            activity.weatherDetailLayout.setVisibility(View.VISIBLE);
        } else {
            activity.errorsLayout.setVisibility(View.VISIBLE);
            activity.weatherDetailLayout.setVisibility(View.GONE);
        }
    }
}
