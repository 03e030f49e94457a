/*
 * Logs a Firebase Analytics event each time a tab is selected, with the tab text as screen_name
 * and the activity's class name as screen_class. Reselecting a tab or leaving it logs nothing.
 */
package app.clock.ui;

import android.os.Bundle;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.veltara.clock.timer.theme.MainActivity;
import com.veltara.clock.timer.theme.MyApplication;

public final class TabAnalyticsListener implements TabLayout.OnTabSelectedListener {
    public final MainActivity activity;

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {}

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {}

    public TabAnalyticsListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", tab.getText().toString());
        bundle.putString("screen_class", activity.getClass().getSimpleName());
        FirebaseAnalytics firebaseAnalytics=activity.analytics;
        // Picks the event name by comparing the tab's text with the four localized tab labels in
        // turn; a tab matching none of them logs the generic select-action event. Because it
        // compares against resource strings, the match works in any app language.
        String eventName = MyApplication.appContext.getApplicationContext().getString(StringResourceIds.tabTextAlarm).equals(tab.getText()) ?
                "alarme_screen_select_alarm_tab" :
                MyApplication.appContext.getApplicationContext().getString(StringResourceIds.tabTextChron).equals(tab.getText()) ?
                        "alarme_screen_select_stopwatch_tab" :
                        MyApplication.appContext.getApplicationContext().getString(StringResourceIds.tabTextClock).equals(tab.getText()) ?
                                "alarme_screen_select_worldclock_tab" :
                                MyApplication.appContext.getApplicationContext().getString(StringResourceIds.tabTextTimer).equals(tab.getText()) ?
                                        "alarme_screen_select_timer_tab" :
                                        "alarme_screen_select_action";

        firebaseAnalytics.logEvent(eventName, bundle);
    }
}
