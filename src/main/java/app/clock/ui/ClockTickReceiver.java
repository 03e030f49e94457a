/*
 * Reacts to broadcasts for the alarm-firing activity in one of three ways chosen by mode. Mode 0
 * finishes the activity on the "finish_activity_alarm1" action, and mode 1 redraws its clock text
 * on each TIME_TICK. Any other mode, including the default 2 from the one-argument constructor,
 * finishes and removes the task and clears AlarmTable.alarmScreenActive whatever the intent holds.
 */
package app.clock.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.veltara.clock.timer.theme.AlarmFireActivity1;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class ClockTickReceiver extends BroadcastReceiver {

    /**
     * Not final, so the branch can change after the receiver is created.
     */
    public int mode;
    public final AlarmFireActivity1 activity;

    public ClockTickReceiver(AlarmFireActivity1 activity) {
        this(activity, 2);
    }

    public ClockTickReceiver(AlarmFireActivity1 activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int hour;
        switch (mode) {
            case 0: {
                if (intent.getAction().equals("finish_activity_alarm1")) {
                    activity.finish();
                }
                return;
            }
            case 1: {
                if (intent.getAction().compareTo("android.intent.action.TIME_TICK") == 0) {
                    Calendar clock = Calendar.getInstance();
                    // Calendar field 10 is HOUR (0 to 11), 11 is HOUR_OF_DAY and 12 is MINUTE; all
                    // three are stored on the activity before any text is built.
                    activity.hour12 = clock.get(10);
                    activity.hour24 = clock.get(11);
                    activity.minute = clock.get(12);
                    String amPm = new SimpleDateFormat("a").format(clock.getTime());
                    if (AlarmTable.defaultMessageTone) {
                        int hourOfDay = activity.hour24;
                        // HOUR is 0 at both midnight and noon, so hour-of-day 0 or 12 is shown as
                        // 12. For example, 00:05 shows 12 before the formatted minute, and 15:07
                        // shows 3.
                        if (hourOfDay != 0 && hourOfDay != 12) {
                            hour = activity.hour12;
                        } else {
                            hour = 12;
                        }
                        activity.currentTimeText.setText(hour + ":" + AlarmTable.formatTwoDigits(activity.minute));
                        activity.currentAmPmText.setText(amPm);
                        activity.currentAmPmText.setVisibility(View.VISIBLE);
                    } else {
                        // The 24-hour form leaves the hour unpadded and hides the AM/PM view with
                        // GONE so it takes no space.
                        activity.currentTimeText.setText(activity.hour24 + ":" + AlarmTable.formatTwoDigits(activity.minute));
                        activity.currentAmPmText.setVisibility(View.GONE);
                    }
                }
                return;
            }
            default: {
                activity.finishAndRemoveTask();
                AlarmTable.alarmScreenActive = false;
                return;
            }
        }
    }
}
