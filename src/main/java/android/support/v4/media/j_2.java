package android.support.v4.media;

import android.os.Handler;
import android.util.Log;

import java.util.Calendar;
import java.util.Map;

import app.clock.ui.AlarmTable;
import app.clock.ui.ClockTimerAdapter;
import app.clock.ui.TimerFragment;
import app.clock.ui.TimerItem;
import app.clock.ui.TimerViewHolder;
import http.HttpClient;

/**
 * The app's own Runnable with up to three objects; b picks the task. 11 refreshes one timer row
 * every second (c the row's holder, d its adapter, e the handler it reposts on), 12 sends a saved
 * request again (c the url, d the headers, e the body).
 */
public final class j_2 implements Runnable {
    public final int b;
    public final Object c;
    public final Object d;
    public final Object e;

    /**
     * Both constructors fill the fields the same way and differ only in where the task number
     * comes.
     */
    public j_2(Object owner, int task, Object first, Object second) {
        this.b = task;
        this.c = owner;
        this.d = first;
        this.e = second;
    }

    public j_2(Object owner, Object first, Object second, int task) {
        this.b = task;
        this.c = owner;
        this.d = first;
        this.e = second;
    }

    @Override
    public final void run() {
        switch (b) {
            // While the row's timer runs, its time left is worked out from the due time in
            // appSlotTimes and stored as the slot's hours, minutes and seconds (appSlotRanks,
            // appSlotWeights, appSlotLimits), which a pause keeps and a restart counts from. The
            // row is then rebound; the payload spares it the change animation. The loop ends once
            // the timer list shows a newer adapter.
            case 11: {
                TimerViewHolder holder = (TimerViewHolder) c;
                ClockTimerAdapter adapter = (ClockTimerAdapter) d;
                // A null timer list does not stop the loop; only a list that shows another adapter
                // does.
                if (TimerFragment.timerList != null && TimerFragment.timerList.getAdapter() != adapter) {
                    return;
                }
                int position = holder.getAdapterPosition();
                // The holder's position can be stale or -1 while rows change, so it is checked
                // against both the table and the adapter list before indexing.
                if (position >= 0 && position < AlarmTable.menuDepth && position < adapter.items.size()
                        && AlarmTable.appSlotStates[position]) {
                    long left = AlarmTable.appSlotTimes[position] - Calendar.getInstance().getTimeInMillis();
                    // Example: 3,725,000 ms left gives 1 h, 2 min and 5 s. Past the due time the
                    // seconds turn negative, which the row shows as 00.
                    int hours = (int) (left / 3600000L);
                    // Minutes and seconds are remainders within the hour and the minute, and hours
                    // have no cap: 90,000,000 ms gives 25 h.
                    int minutes = (int) ((left / 60000L) % 60);
                    int seconds = (int) ((left / 1000L) % 60);
                    AlarmTable.appSlotRanks[position] = hours;
                    AlarmTable.appSlotWeights[position] = minutes;
                    AlarmTable.appSlotLimits[position] = seconds;
                    // A row that is not a TimerItem still gets the table values and a rebind.
                    Object row = adapter.items.get(position);
                    if (row instanceof TimerItem) {
                        TimerItem item = (TimerItem) row;
                        item.hours = hours;
                        item.minutes = minutes;
                        item.seconds = seconds;
                    }
                    adapter.notifyItemChanged(position, Boolean.TRUE);
                }
                ((Handler) e).postDelayed(this, 1000L);
                return;
            }
            // Fire and forget: the outcome of a resent request is not reported to anyone.
            case 12: {
                // The argument order differs from the fields: c is the url, e the body, d the
                // headers.
                HttpClient.performRequest((String) c, (String) e, (Map) d);
                return;
            }
            default:
                Log.w("j_2", "Unknown task " + b);
        }
    }
}
