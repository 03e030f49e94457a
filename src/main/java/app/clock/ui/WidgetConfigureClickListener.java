/*
 * Click handler on the world-time widget configuration screen that records the widget id being
 * configured and then opens ActivityGlobalZones3.
 */
package app.clock.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.veltara.clock.timer.theme.ActivityGlobalZones3;
import com.veltara.clock.timer.theme.WidgetSingleWTDigitalConfigureActivity;

public final class WidgetConfigureClickListener implements View.OnClickListener {
    public final WidgetSingleWTDigitalConfigureActivity activity;
    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        SharedPreferences sp = context.getSharedPreferences("WorldTime",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("widgetID", activity.appWidgetId);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the id under widgetID in WorldTime is readable before the new activity starts.
        editor.apply();
        final Intent intent = new Intent(activity, ActivityGlobalZones3.class);
        activity.startActivity(intent);
    }

    public WidgetConfigureClickListener(WidgetSingleWTDigitalConfigureActivity activity) {
        this.activity = activity;

    }
}
