/*
 * Drives two repeating timers for DreamActivity, chosen by mode. Mode 0 runs every second and,
 * based on the first two entries of AlarmTable.locationNetworkFlags, restyles the clock and
 * refreshes the time. That array is also the checked-state array of the multi-choice dialog in
 * DreamOptionsClickListener. Any other mode runs every 30 seconds, counts idle ticks and hides the
 * on-screen views once the count reaches a preset. Each run reposts the same instance on its
 * handler, so one post starts an ongoing chain.
 */
package app.clock.ui;

import android.util.Log;
import android.view.View;

import com.veltara.clock.timer.theme.DreamActivity;

public final class DreamTickRunnable implements Runnable {
    public final int mode;
    public final DreamActivity activity;

    @Override
    public final void run() {
        int i = mode;
        DreamActivity dreamActivity = activity;
        switch (i) {
            case 0:
                boolean[] flags = AlarmTable.locationNetworkFlags;
                // flags[0] and flags[1] are tested independently, so both, either or neither
                // update can run in one tick; the array needs at least two entries.
                if (flags[0]) {
                    int unused = DreamActivity.DEFAULT_SENDER;
                    dreamActivity.applyClockStyle();
                    Log.d("timer", "Runnable is ticking....");
                }
                if (flags[1]) {
                    int unused3 = DreamActivity.DEFAULT_SENDER;
                    dreamActivity.updateTime();
                    Log.d("timer", "Runnable is ticking....");
                }
                // The repost happens even when both flags are off, so the one-second loop keeps
                // going either way.
                dreamActivity.tickRunnableHandler.postDelayed(this, 1000);
                return;
            default:
                DreamActivity dreamActivity6 = dreamActivity;
                // idleCounter is a field of DreamActivity, and each 30-second tick adds one to it.
                // With a preset of 4 at streamTypeIndex, the views hide on the fourth tick, about
                // two minutes after the counter was last zero.
                int i2 = dreamActivity6.idleCounter + 1;
                dreamActivity6.idleCounter = i2;
                if (i2 >= dreamActivity6.presetDelays[AlarmTable.streamTypeIndex]) {
                    // When isAlarmSender is true the views stay visible, but covered is still set
                    // and the counter is still reset.
                    if (!dreamActivity6.isAlarmSender) {
                        dreamActivity6.clockView.setVisibility(View.INVISIBLE);
                        activity.clockText.setVisibility(View.INVISIBLE);
                        activity.dateText.setVisibility(View.INVISIBLE);
                        activity.alarmIcon.setVisibility(View.INVISIBLE);
                        activity.settingsIcon.setVisibility(View.INVISIBLE);
                        activity.batteryChargingIcon.setVisibility(View.INVISIBLE);
                        activity.batteryText.setVisibility(View.INVISIBLE);
                        activity.alarmText.setVisibility(View.INVISIBLE);
                        activity.clockAmPmText.setVisibility(View.INVISIBLE);
                        activity.secondsText.setVisibility(View.INVISIBLE);
                        activity.notificationIcon1.setVisibility(View.INVISIBLE);
                        activity.notificationIcon2.setVisibility(View.INVISIBLE);
                        activity.notificationIcon3.setVisibility(View.INVISIBLE);
                        activity.notificationIcon4.setVisibility(View.INVISIBLE);
                        activity.lastNotificationIcon.setVisibility(View.INVISIBLE);
                        activity.hourHand.setVisibility(View.INVISIBLE);
                        activity.minuteHand.setVisibility(View.INVISIBLE);
                        activity.secondHand.setVisibility(View.INVISIBLE);
                        activity.backgroundImage.setVisibility(View.INVISIBLE);
                    }
                    activity.covered = true;
                    // Resetting to zero means the next hide check is a full preset of ticks away.
                    activity.idleCounter = 0;
                }
                // This branch reposts on tickHandler, not on mode 0's tickRunnableHandler, so the
                // two loops run on separate handlers.
                activity.tickHandler.postDelayed(this, 30000);
                return;
        }
    }

    public DreamTickRunnable(DreamActivity activity2, int i) {
        this.mode = i;
        this.activity = activity2;
    }
}
