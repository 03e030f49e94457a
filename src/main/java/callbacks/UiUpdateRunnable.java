package callbacks;

import app.clock.ui.AlarmTable;
import app.clock.ui.TickTask;

import com.veltara.clock.timer.theme.AlarmFireActivity1;
import com.veltara.clock.timer.theme.TimerFireActivity;

/**
 * One step of a ringing screen's volume fade-in, run on the UI thread once a second by TickTask:
 * kind 5 for the alarm screen (AlarmFireActivity1), kind 6 for the timer screen
 * (TimerFireActivity). Both follow the logarithmic curve of the other fade-ins and stop rising at
 * the end of the fade length.
 */
public final class UiUpdateRunnable implements Runnable {
    public final TickTask owner;
    public final int kind;

    public UiUpdateRunnable(TickTask owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5: {
                // playbackSpeed is the fade length in seconds, menuScrollOffset the seconds done;
                // the end level is the alarm's own volume setting (slotScores, 0 to 100).
                if (AlarmTable.menuScrollOffset >= AlarmTable.playbackSpeed) {
                    // Once the fade length is reached, later ticks leave the volume as it is.
                    return;
                }
                // The counter is raised before the level is worked out, so the first tick is
                // already one step of the way.
                AlarmTable.menuScrollOffset++;
                // With volume 50 and a 10 s fade, tick 5 gives 1 - ln(7500)/ln(10000), about
                // 0.031, so 0.062 is set. Tick 10 gives about 0.075, so 0.15 is set.
                float level = (float) (1 - Math.log(10000 - (int) ((float) AlarmTable.menuScrollOffset / (float) AlarmTable.playbackSpeed
                        * (float) (100 * AlarmTable.slotScores[AlarmTable.activeSlotIndex]))) / Math.log(10000));
                try {
                    // MediaPlayer takes 0.0 to 1.0 per channel, and both channels get the same
                    // value.
                    AlarmFireActivity1.alarmPlayer.setVolume(level * 2, level * 2);
                } catch (Exception ignored) {
                    // The player may already be stopped by a snooze or dismiss.
                }
                return;
            }
            case 6: {
                // For kind 6, the owner's activity must be a TimerFireActivity.
                TimerFireActivity activity = (TimerFireActivity) owner.activity;
                // ticksDone is the fade length in seconds, elapsedTicks the seconds done; the end
                // level is the timer volume setting (minRefreshInterval).
                if (activity.elapsedTicks >= activity.ticksDone) {
                    return;
                }
                activity.elapsedTicks++;
                // Same curve as kind 5, driven by the timer volume instead of the alarm slot's
                // volume.
                float level = (float) (1 - Math.log(10000 - (int) ((float) activity.elapsedTicks / (float) activity.ticksDone
                        * (float) (AlarmTable.minRefreshInterval * 100))) / Math.log(10000));
                try {
                    TimerFireActivity.mediaPlayer.setVolume(level * 2, level * 2);
                } catch (Exception ignored) {
                    // The player may already be released by stop or restart.
                }
                return;
            }
            default:
                return;
        }
    }
}
