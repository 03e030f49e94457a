/*
 * Search and selection callbacks for the same configuration screen: typed or submitted query text
 * filters the activity's adapter, and selecting an index saves the widget id to the WorldTime
 * preferences.
 */
package app.clock.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltara.clock.timer.theme.WidgetSingleWTDigitalConfigureActivity;

public final class WidgetSearchListener2 implements IndexCallback, androidx.appcompat.widget.SearchView.OnQueryTextListener {
    public final WidgetSingleWTDigitalConfigureActivity activity;

    @Override
    public boolean onQueryTextChange(String newText) {
        this.activity.adapter.getFilter().filter(newText);
        // Returning false in both query callbacks lets SearchView carry on with its default
        // handling as well.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        this.activity.adapter.getFilter().filter(query);
        return false;
    }

    @Override
    public void selectIndex(int index) {
        // The index argument is not stored; only the activity's appWidgetId is written, replacing
        // any earlier widgetID.
        SharedPreferences sp = activity.getSharedPreferences("WorldTime",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("widgetID", activity.appWidgetId);
        editor.apply();
    }

    public WidgetSearchListener2(WidgetSingleWTDigitalConfigureActivity widgetSingleWTDigitalConfigureActivity) {
        this.activity = widgetSingleWTDigitalConfigureActivity;
    }
}
