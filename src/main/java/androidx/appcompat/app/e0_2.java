package androidx.appcompat.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;

import com.veltara.clock.timer.theme.ActivityPurchases;
import com.veltara.clock.timer.theme.TimerFireActivity;
import com.veltara.clock.timer.theme.ui.todaypanel.TodayPanelActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.clock.ui.AlarmTable;
import app.clock.ui.ChronoTabFragment;
import app.clock.ui.StopwatchClickListener;
import app.clock.ui.TimerFragment;

/**
 * The app's own receiver for several screens; b picks the owner type of c: 3 closes
 * ActivityPurchases on "finish_activity_purchases", 5 takes the stopwatch's volume-key broadcast
 * ("activity-says-hi"), 6 refreshes the timer list on "TimerRV_Broadcast", 7 closes
 * TimerFireActivity on "finish_activity", and 8 redraws the Today panel's clock on TIME_TICK.
 */
public final class e0_2 extends BroadcastReceiver {
    public final int b;
    public final Object c;

    public e0_2(Object owner, int kind) {
        this.b = kind;
        this.c = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A kind not listed here does nothing.
        switch (b) {
            case 3:
                ((ActivityPurchases) c).finish();
                return;
            // A volume key counts as a lap, but only with the setting on and while the stopwatch
            // runs; the lap goes through the same handler as the lap button.
            case 5: {
                ChronoTabFragment fragment = (ChronoTabFragment) c;
                // The view check keeps a broadcast that arrives after the fragment's view is gone
                // from clicking a detached button.
                if (AlarmTable.appCacheEnabled && AlarmTable.pendingAlarmSet && fragment.isAdded()
                        && fragment.getView() != null) {
                    new StopwatchClickListener(fragment, 2).onClick(fragment.buttonRight);
                }
                return;
            }
            // "refresh" carries a drag move from "from" to "to", which the adapter has already
            // made in its list; "n_update" means a timer's length changed in the table.
            case 6: {
                TimerFragment fragment = (TimerFragment) c;
                // A broadcast that arrives before the adapter is set is dropped.
                if (fragment.adapter == null) {
                    return;
                }
                if (intent.getBooleanExtra("refresh", false)) {
                    // Missing positions default to 0, so a "refresh" without them moves nothing.
                    fragment.adapter.notifyItemMoved(intent.getIntExtra("from", 0), intent.getIntExtra("to", 0));
                }
                // Both extras can come together; the move is reported first, then the full reload.
                if (intent.getBooleanExtra("n_update", false)) {
                    // The items are read again before notifying, so the list sees the new lengths.
                    fragment.adapter.reloadItems();
                    fragment.adapter.notifyDataSetChanged();
                }
                return;
            }
            // The sound is already stopped by whoever sent the broadcast; only the screen closes.
            case 7:
                ((TimerFireActivity) c).finish();
                return;
            // Same time text as onResume sets: a separate AM/PM label only in portrait 12-hour
            // mode, landscape puts it inline. The hourly strip is rebuilt so it starts at the next
            // hour.
            case 8: {
                // TIME_TICK comes once a minute, so the clock shows minutes only.
                if (!Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                    return;
                }
                TodayPanelActivity activity = (TodayPanelActivity) c;
                Calendar now = Calendar.getInstance();
                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (AlarmTable.defaultMessageTone) {
                        activity.amPmText.setVisibility(View.VISIBLE);
                        // "h:mm" gives "7:05" for 19:05; the "a" pattern puts the AM/PM marker in
                        // its own label.
                        activity.timeText.setText(new SimpleDateFormat("h:mm").format(now.getTime()));
                        activity.amPmText.setText(new SimpleDateFormat("a").format(now.getTime()));
                    } else {
                        activity.amPmText.setVisibility(View.GONE);
                        activity.timeText.setText(new SimpleDateFormat("HH:mm").format(now.getTime()));
                    }
                } else if (AlarmTable.defaultMessageTone) {
                    // In an English locale 19:05 shows as "7:05 PM" here and as "19:05" in 24-hour
                    // mode.
                    activity.timeText.setText(new SimpleDateFormat("h:mm a").format(now.getTime()));
                } else {
                    activity.timeText.setText(new SimpleDateFormat("HH:mm").format(now.getTime()));
                }
                // Without weather data there is no hourly strip to rebuild.
                if (activity.weatherResponse != null) {
                    activity.updateHourlyList();
                }
                return;
            }
        }
    }
}
