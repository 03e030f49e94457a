/*
 * Connects the widget configuration screen's search box and list selection to that activity. Each
 * text change and each submit passes the query to the adapter's filter. Selecting an index only
 * stores the activity's appWidgetId.
 */
package app.clock.ui;

import android.content.SharedPreferences;

import com.veltara.clock.timer.theme.WidgetSingleWTAnalogLargeConfigureActivity;

public final class WidgetSearchListener implements IndexCallback, androidx.appcompat.widget.SearchView.OnQueryTextListener {
    public final WidgetSingleWTAnalogLargeConfigureActivity activity;

    public WidgetSearchListener(WidgetSingleWTAnalogLargeConfigureActivity widgetSingleWTAnalogLargeConfigureActivity) {
        this.activity = widgetSingleWTAnalogLargeConfigureActivity;
    }

    @Override
    public final boolean onQueryTextChange(String str) {
        this.activity.adapter.getFilter().filter(str);
        // Returning false reports the event as not handled, so the SearchView keeps its default
        // behaviour.
        return false;
    }

    @Override
    public final void selectIndex(int i) {
        WidgetSingleWTAnalogLargeConfigureActivity widgetSingleWTAnalogLargeConfigureActivity = this.activity;
        // The selected index i is not saved; only appWidgetId is written, under "widgetID" in the
        // "WorldTime" preferences, through apply, which saves in the background.
        SharedPreferences.Editor edit = widgetSingleWTAnalogLargeConfigureActivity.getSharedPreferences("WorldTime", 0).edit();
        edit.putInt("widgetID", widgetSingleWTAnalogLargeConfigureActivity.appWidgetId);
        edit.apply();
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        this.activity.adapter.getFilter().filter(str);
        return false;
    }
}
