/*
 * A one-second countdown that drives one of two MainTimerService behaviours, chosen by mode. In
 * mode 0 each tick raises the media player's volume, and finishing clears the tick count. In any
 * other mode the ticks of silence are counted. Finishing then stops the alarm and vibration and
 * cancels the service's shared countdown. It stops the service when no other timer slot is
 * running, removes notification 1004 and may broadcast finish_activity. Both modes reach the
 * service only through holder, and their counters live on the service.
 */
package app.clock.ui;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;

import com.veltara.clock.timer.theme.MainTimerService;

public final class MainTimerCountDown extends CountDownTimer {
    public final int mode;
    public final TimerTickTask holder;

    public MainTimerCountDown(TimerTickTask holder, long duration, int mode) {
        // The interval is fixed at 1000 ms, so onTick fires about once a second and duration is
        // the total length in milliseconds.
        super(duration, 1000);
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onFinish() {
        switch (this.mode) {
            case 0 -> {
                TimerTickTask timerHolder = this.holder;
                // Resets the tick counter that the fade-in formula reads, so the next fade starts
                // again near zero volume.
                timerHolder.service.unusedIndex = 0;
            }
            default -> {
                TimerTickTask timerHolder = this.holder;
                MainTimerService timerService = timerHolder.service;
                timerService.stopAlarm(timerService.context);
                timerHolder = this.holder;
                timerService = timerHolder.service;
                timerService.stopVibration(timerService.context);

                // The shared static countdown is cancelled too; the null check covers the case
                // where it was never created.
                if (MainTimerService.mainCountDown != null) {
                    MainTimerService.mainCountDown.cancel();
                }

                timerHolder = this.holder;
                timerService = timerHolder.service;
                Context context = timerService.context;
                // unusedCounter is treated as this timer's slot and is excluded from the running
                // check below.
                int timerIndex = timerService.unusedCounter;
                boolean runHandling = false;
                // Refreshes appSlotStates from the TimerInRun_ preferences before the check; slots
                // with no stored entry read as not running.
                SharedPreferences prefss = context.getSharedPreferences("MainTimerPrefs", Context.MODE_PRIVATE);
                for (int i = 0; i < AlarmTable.menuDepth; ++i) {
                    AlarmTable.appSlotStates[i] = prefss.getBoolean("TimerInRun_" + i, false);
                }

                // Another timer still running keeps the service alive
                for (int i = 0; i < AlarmTable.menuDepth; ++i) {
                    if (i != timerIndex && AlarmTable.appSlotStates[i]) {
                        runHandling = true;
                    }
                }

                if (!runHandling) {
                    boolean isRunning = false;
                    ActivityManager manager = (ActivityManager) timerService.context.getSystemService(Context.ACTIVITY_SERVICE);
                    // The stop request is sent only if the system lists a running service with
                    // MainTimerService's class name.
                    for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
                        if (MainTimerService.class.getName().equals(info.service.getClassName())) {
                            isRunning = true;
                            break;
                        }
                    }
                    if (isRunning) {
                        timerService.context.stopService(new Intent(timerService.context, MainTimerService.class));
                    }
                }

                NotificationManager mNotificationManager = (NotificationManager) timerService.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                mNotificationManager.cancel(1004);
                try {
                    // The finish_activity broadcast is sent only when AlarmTable.vibrateOnAlert is
                    // set. If sending fails, the error is printed and the rest of onFinish is not
                    // affected.
                    if (AlarmTable.vibrateOnAlert) {
                        timerService.sendBroadcast(new Intent("finish_activity"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.mode) {
            case 0 -> {
                TimerTickTask timerHolder = this.holder;
                TextFormatter.logValue(new StringBuilder("Cres timertick main: "), timerHolder.service.unusedIndex, "theclock");
                timerHolder = this.holder;
                MainTimerService timerService = timerHolder.service;
                ++timerService.unusedIndex;
                try {
                    // Logarithmic fade-in of the alarm volume
                    float volume = (float) ((1 - (Math.log(10000 - (int) ((float) timerService.unusedIndex / (float) timerService.volumeLevel * (float) (AlarmTable.minRefreshInterval * 100))) / Math.log(10000))) * 2);
                    MainTimerService.mediaPlayer.setVolume(volume, volume);
                } catch (Exception ignored) {
                }
            }
            default -> {
                TimerTickTask timerHolder = this.holder;
                TextFormatter.logValue(new StringBuilder("timer silence after tick main: "), timerHolder.service.selectedIndex, "theclock");
                timerHolder = this.holder;
                MainTimerService timerService = timerHolder.service;
                ++timerService.selectedIndex;
            }
        }
    }
}
