/*
 * Counts down for the given time in one-second steps, raising the shared WidgetTimer.segmentIndex
 * on each tick, and when it runs out silences the alarm tied to one timer notification. onFinish
 * stops sound and vibration, broadcasts finish_activity when AlarmTable.vibrateOnAlert is set,
 * stops TimerService only if no other timer still needs it, then cancels WidgetTimer.segmentTimer
 * and the notifications.
 */
package app.clock.ui;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import app.sound.TimerAlarm;
import com.veltara.clock.timer.theme.TimerService;
import com.veltara.clock.timer.theme.WidgetTimer;

public final class SilenceAfterTimer extends CountDownTimer {

    public final Context context;
    public final int notificationId;

    public SilenceAfterTimer(long millisInFuture, Context context, int notificationId) {
        // The 1000 ms interval sets the tick rate, so a 30000 ms timer ticks roughly once a second
        // over its run.
        super(millisInFuture, 1000);
        this.context = context;
        this.notificationId = notificationId;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Log.d("theclock", "timer silence after tick: " + WidgetTimer.segmentIndex);
        WidgetTimer.segmentIndex++;
    }

    @Override
    public void onFinish() {
        Log.d("theclock", "Silence After Timer finished");
        TimerAlarm.stopAlarmSound();
        TimerAlarm.cancelVibration(context);
        try {
            if (AlarmTable.vibrateOnAlert) {
                Intent buzzIntent = new Intent("finish_activity");
                context.sendBroadcast(buzzIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The service stays alive while any timer other than this notificationId is still running.
        if (!WidgetTimer.isAnyOtherTimerRunning(context, notificationId) && WidgetTimer.isTimerServiceAlive(context))
            context.stopService(new Intent(context, TimerService.class));
        if (WidgetTimer.segmentTimer != null)
            WidgetTimer.segmentTimer.cancel();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1004);

    }
}
