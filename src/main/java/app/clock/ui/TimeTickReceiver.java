/*
 * Broadcast receiver that keeps a ClockFragment's list and main clock text in step with outside
 * events. Type 0 handles a custom broadcast reporting a moved or deleted row and forwards it to
 * the adapter's fine-grained notify calls. Any other type refreshes the list and clock text on
 * each system TIME_TICK broadcast, which arrives once a minute.
 */
package app.clock.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class TimeTickReceiver extends BroadcastReceiver {
    public final int type;
    public final ClockFragment owner;

    public TimeTickReceiver(ClockFragment owner, int type) {
        this.type = type;
        this.owner = owner;

    }
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isTimePickerSkip;

        switch (this.type) {
            case 0:
                isTimePickerSkip = false;

                // Missing extras default to false and 0; one intent may carry both a move and a
                // deletion, and the move is notified first.
                Boolean refresh = intent.getBooleanExtra("refresh", isTimePickerSkip);
                Boolean del = intent.getBooleanExtra("delete", isTimePickerSkip);
                int deletedPos = intent.getIntExtra("deletedpos", 0);
                int from = intent.getIntExtra("from", 0);
                int to = intent.getIntExtra("to", 0);
                if (refresh) {
                    owner.clockAdapter.notifyItemMoved(from, to);
                }
                if (del) {
                    owner.clockAdapter.notifyItemRemoved(deletedPos);
                }
                break;
            default:
                // Other actions delivered to this receiver are ignored.
                if (intent.getAction().compareTo("android.intent.action.TIME_TICK") == 0) {
                    owner.clockAdapter.reloadItems();
                    owner.clockAdapter.notifyDataSetChanged();
                    Calendar cal = Calendar.getInstance();
                    // defaultMessageTone true selects 12-hour text with a separate AM/PM label, so
                    // 14:05 shows 2:05 plus the locale's PM marker; false shows 14:05 and leaves
                    // ampmText unchanged.
                    if (AlarmTable.defaultMessageTone) {
                        DateFormat dfTime = new SimpleDateFormat("h:mm");
                        DateFormat amPm = new SimpleDateFormat("a");
                        String timeText = dfTime.format(cal.getTime());
                        String amPmText = amPm.format(cal.getTime());
                        owner.mainTimeText.setText(timeText);
                        owner.ampmText.setText(amPmText);
                    } else {
                        SimpleDateFormat time24 = new SimpleDateFormat("HH:mm");
                        String time = time24.format(cal.getTime());
                        owner.mainTimeText.setText(time);
                    }
                }
        }

    }
}
