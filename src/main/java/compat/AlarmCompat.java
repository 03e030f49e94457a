package compat;

import android.app.AlarmManager;
import android.app.PendingIntent;

/**
 * AlarmManager calls that exist only from API 23 (M). Callers check the SDK level and use
 * setExact themselves below it.
 */
public final class AlarmCompat {

    /**
     * Only static members, so no instance is made.
     */
    private AlarmCompat() {
    }

    /**
     * Sets an exact wall-clock alarm that wakes the device and also fires while it is idle in
     * Doze. The widgets use it for their once-a-minute redraw and the scheduler for the
     * upcoming-alarm alert.
     */
    public static void setExactAlarm(AlarmManager alarmManager, long triggerAtMillis, PendingIntent operation) {
        // RTC_WAKEUP counts in wall-clock milliseconds. The platform may throttle how often
        // allow-while-idle alarms fire in Doze.
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, operation);
    }
}
