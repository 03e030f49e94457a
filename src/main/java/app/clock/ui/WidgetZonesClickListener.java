/*
 * Click handler on the world-time widget configure screen. It stores the activity's appWidgetId
 * under "widgetID" in the "WorldTime" preferences, then starts ActivityGlobalZones2.
 */
package app.clock.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.veltara.clock.timer.theme.ActivityGlobalZones2;
import com.veltara.clock.timer.theme.WidgetSingleWTAnalogLargeConfigureActivity;

public final class WidgetZonesClickListener implements View.OnClickListener {
    public final WidgetSingleWTAnalogLargeConfigureActivity activity;

    @Override
    public final void onClick(View view) {
        Context context = view.getContext();
        SharedPreferences.Editor edit = context.getSharedPreferences("WorldTime", 0).edit();
        WidgetSingleWTAnalogLargeConfigureActivity activity = this.activity;
        edit.putInt("widgetID", activity.appWidgetId);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a later read of the same preferences sees the id.
        edit.apply();
        activity.startActivity(new Intent(activity, ActivityGlobalZones2.class));
    }

    public WidgetZonesClickListener(WidgetSingleWTAnalogLargeConfigureActivity activity) {
        this.activity = activity;
    }
}
