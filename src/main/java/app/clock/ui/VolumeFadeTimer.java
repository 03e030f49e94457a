/*
 * Raises the volume of an alarm media player once per second over the countdown. Mode 0 drives
 * MyAlarmReceiver's player from AlarmTable.menuScrollOffset and playbackSpeed. Any other mode
 * drives TimerAlarm's player from WidgetTimer.volumeStep and fadeDuration. These step counters are
 * static and go back to 0 when the timer finishes.
 */
package app.clock.ui;

import android.os.CountDownTimer;
import android.util.Log;

import app.sound.TimerAlarm;

import com.veltara.clock.timer.theme.MyAlarmReceiver;
import com.veltara.clock.timer.theme.WidgetTimer;

public final class VolumeFadeTimer extends CountDownTimer {
    public final int mode;

    public VolumeFadeTimer(long millisInFuture, int mode) {
        super(millisInFuture, 1000);
        this.mode = mode;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (this.mode) {
            case 0:
                Log.d("theclock", "Cres timertick: " + AlarmTable.menuScrollOffset);
                AlarmTable.menuScrollOffset++;
                try {
                    // per scales the fraction step / duration; the product x is truncated to an
                    // int, and volume = 2 * (1 - log(10000 - x) / log(10000)). So x = 0 gives
                    // volume 0 and x = 9999 gives 2. Errors such as a null player are ignored.
                    float per = AlarmTable.slotScores[39] * 100;
                    float volume = (float) (1.0 - Math.log(10000 - (int) ((float) AlarmTable.menuScrollOffset / (float) AlarmTable.playbackSpeed * per))
                            / Math.log(10000.0)) * 2.0F;
                    MyAlarmReceiver.mediaPlayer.setVolume(volume, volume);
                } catch (Exception e) {
                }
                break;
            default:
                Log.d("theclock", "Cres timertick: " + WidgetTimer.volumeStep);
                WidgetTimer.volumeStep++;
                try {
                    // Same curve as mode 0, with AlarmTable.minRefreshInterval as the scale.
                    float per = AlarmTable.minRefreshInterval * 100;
                    float volume = (float) (1.0 - Math.log(10000 - (int) ((float) WidgetTimer.volumeStep / (float) WidgetTimer.fadeDuration * per))
                            / Math.log(10000.0)) * 2.0F;
                    TimerAlarm.mediaPlayer.setVolume(volume, volume);
                } catch (Exception e) {
                }
                break;
        }
    }

    @Override
    public void onFinish() {
        switch (this.mode) {
            case 0:
                Log.d("theclock", "Cres Timer finished");
                AlarmTable.menuScrollOffset = 0;
                break;
            default:
                Log.d("theclock", "Cres Timer finished");
                WidgetTimer.volumeStep = 0;
                break;
        }
    }
}
