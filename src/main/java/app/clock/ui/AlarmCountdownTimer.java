/*
 * Runs a one-second countdown against an AlarmFireActivity1, and kind picks one of three
 * behaviours: silence-after, waiting for a player state, or snooze. Each tick logs and increments
 * the activity counter that matches the kind. When the countdown ends, the activity's flags decide
 * whether the alarm snoozes, stops, falls back to the built-in tone or closes the screen, and then
 * that counter is reset to zero. Kinds 0 and 3 behave the same, as do kinds 1 and 4, and so do
 * kind 2 and every other value.
 */
package app.clock.ui;

import android.os.CountDownTimer;

import com.veltara.clock.timer.theme.AlarmFireActivity1;

public final class AlarmCountdownTimer extends CountDownTimer {
    /**
     * Fixed for the timer's life, it selects the branch in both callbacks: 0 or 3 for
     * silence-after, 1 or 4 for the player-state wait, and 2 or any other value for snooze.
     */
    public final int kind;
    public final AlarmFireActivity1 activity;

    public AlarmCountdownTimer(AlarmFireActivity1 activity, long millisInFuture, int kind) {
        // The 1000 ms interval makes each counter a rough count of seconds; a 30000 ms timer, for
        // example, ticks about 30 times before onFinish.
        super(millisInFuture, 1000L);
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Called once when the countdown runs out; a cancelled timer never reaches it, so its counter
     * keeps the last ticked value instead of being reset.
     */
    @Override
    public final void onFinish() {
        int kind = this.kind;

        AlarmFireActivity1 activity = this.activity;
        switch (kind) {
            case 0:
                // When the silence-after time runs out on a showing, unsnoozed alarm, it snoozes,
                // or stops when no snooze is left; the slot's silence-after entry must be
                // non-zero.
                if (activity.activityVisible && !activity.snoozed && AlarmTable
                        .locationHistoryIds[AlarmTable.activeSlotIndex] != 0) {
                    if (AlarmFireActivity1.isNoSnooze()) {
                        activity.manualStop(activity.getApplicationContext());
                    } else {
                        activity.snoozeAlarm();
                    }
                }

                // Reset whether or not an action ran, so the next silence-after timer counts up
                // from 0.
                activity.silenceCounter = 0;
                return;
            case 1:
                // The built-in tone plays when Spotify sent no player state in time, unless the
                // alarm is snoozed or that tone already plays.
                if (!activity.snoozed && !activity.usingFallbackTone && !activity.trackReceived) {
                    activity.playFallbackTone();
                }

                // Reset on every finish, so a later wait starts again from 0.
                activity.spotifyFailCounter = 0;
                return;
            case 2:
                // On finish, the activity closes only if the alarm was snoozed.
                if (activity.snoozed) {
                    activity.finish();
                }

                // Cleared after the close check, so a fresh snooze timer restarts its count.
                activity.snoozeCounter = 0;
                return;
            case 3:
                // Same check and outcome as case 0.
                if (activity.activityVisible && !activity.snoozed && AlarmTable
                        .locationHistoryIds[AlarmTable.activeSlotIndex] != 0) {
                    if (AlarmFireActivity1.isNoSnooze()) {
                        activity.manualStop(activity.getApplicationContext());
                    } else {
                        activity.snoozeAlarm();
                    }
                }

                activity.silenceCounter = 0;
                return;
            case 4:
                // Same check and outcome as case 1.
                if (!activity.snoozed && !activity.usingFallbackTone && !activity.trackReceived) {
                    activity.playFallbackTone();
                }

                activity.spotifyFailCounter = 0;
                return;
            // Kind 2 and every value outside 0 to 4 land here and get case 2's close-if-snoozed
            // behaviour.
            default:
                if (activity.snoozed) {
                    activity.finish();
                }

                activity.snoozeCounter = 0;

        }
    }

    /**
     * Each tick passes a label, the counter's current value and a tag to TextFormatter.logValue
     * and then increments the counter, so the first tick passes 0 and leaves 1. Kind 3 shares case
     * 0's counter, kind 4 shares case 1's, and the default shares case 2's.
     */
    @Override
    public final void onTick(long millisUntilFinished) {
        int kind = this.kind;
        AlarmFireActivity1 activity = this.activity;

        switch (kind) {
            case 0:
                TextFormatter.logValue(new StringBuilder("silence after FIRE ALARM: "), activity.silenceCounter, "theclock");
                ++activity.silenceCounter;
                return;
            case 1:
                TextFormatter.logValue(new StringBuilder("SPOTIFY FAIL COUNTER: "), activity.spotifyFailCounter, "theclock");
                ++activity.spotifyFailCounter;
                return;
            case 2:
                TextFormatter.logValue(new StringBuilder("Snooze FIRE ALARM: "), activity.snoozeCounter, "theclock");
                ++activity.snoozeCounter;
                return;
            case 3:
                TextFormatter.logValue(new StringBuilder("silence after FIRE ALARM: "), activity.silenceCounter, "theclock");
                ++activity.silenceCounter;
                return;
            case 4:
                TextFormatter.logValue(new StringBuilder("SPOTIFY FAIL COUNTER: "), activity.spotifyFailCounter, "theclock");
                ++activity.spotifyFailCounter;
                return;
            default:
                TextFormatter.logValue(new StringBuilder("Snooze FIRE ALARM: "), activity.snoozeCounter, "theclock");
                ++activity.snoozeCounter;
        }
    }
}
