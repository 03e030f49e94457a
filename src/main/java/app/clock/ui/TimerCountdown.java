/*
 * CountDownTimer shared by several screens, with the integer type choosing what each tick and the
 * finish do and what class the target must be. Type 0 closes the purchases screen when time runs
 * out. Type 1 ramps alarm volume for a MyAlarmReceiver. Type 2 counts ticks, then silences and
 * closes a TimerFireActivity. Type 3 toggles the static countdownFinished flag, and type 5 from
 * the callback constructor reports completion to a TimerCallback.
 */
package app.clock.ui;

import android.os.CountDownTimer;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Button;

import com.veltara.clock.timer.theme.ActivityPurchases;
import com.veltara.clock.timer.theme.MyAlarmReceiver;
import com.veltara.clock.timer.theme.TimerFireActivity;

import state.PrefFlags;
import timer.TimerCallback;

public final class TimerCountdown extends CountDownTimer {
    public final int type;
    /**
     * Cast to a concrete class in both callbacks according to type, so a target that does not
     * match its type throws ClassCastException.
     */
    public final Object target;

    public TimerCountdown(long millisInFuture, TimerCallback callback) {
        // Ticks come once a minute, and type 5 falls to the default branch of onFinish, which
        // calls the callback if it is not null.
        super(millisInFuture, 60000L);
        this.type = 5;
        this.target = callback;
    }

    public TimerCountdown(Object target, long millisInFuture, long countDownInterval, int type) {
        super(millisInFuture, countDownInterval);
        this.type = type;
        this.target = target;
    }

    @Override
    public void onFinish() {
        int alternate_id = 0;

        switch (type) {
            case 0:
                ((ActivityPurchases) target).finishAndRemoveTask();


                Log.d("purchasetimer", "purchase timer finished");


                break;
            case 1:
                alternate_id = 0;
                // Adding the negated value sets menuScrollOffset back to 0 when a type 1 countdown
                // ends, since the other term is always 0.
                AlarmTable.menuScrollOffset += -AlarmTable.menuScrollOffset + (alternate_id - alternate_id);
                break;
            case 2: {
                TimerFireActivity activity = (TimerFireActivity) target;
                Button stopButton = TimerFireActivity.extendButton;
                // The vibrator service name string maps to Context.VIBRATOR_SERVICE, so cancel()
                // stops ongoing vibration before the activity finishes and the service check runs
                // last.
                activity.stopAlarmSound();
                ((Vibrator) activity.getSystemService("vibrator")).cancel();
                activity.finish();
                activity.stopTimerServiceIfIdle();
                break;
            }
            case 3:
                // Type 3 sets the flag true only on finish, while each tick resets it to false, so
                // it reads true just after a complete run.
                PrefFlags.countdownFinished = true;
                break;
            case 4:
                android.support.v4.media.e_2.y(target);
                throw null;
            default:
                TimerCallback callback = ((TimerCallback) target);
                if (callback != null) {
                    callback.onCountdownFinished();
                }
                break;
        }
    }



    @Override
    public void onTick(long l) {
        int[] slotPositions = AlarmTable.slotPositions;
        int volumeValue = 0;


        int i = 0;
        int result;

        switch (type) {
            case 0:

                Log.d("purchasetimer", "purchase timer ticks: ");

                break;
            case 1:

                volumeValue = 1;

                if (slotPositions[((MyAlarmReceiver) target).alarmId] == 6 && !MyAlarmReceiver.playbackStarted) {
                    if (MyAlarmReceiver.volumeRamping) {
                        AlarmTable.menuScrollOffset += volumeValue;
                    }
                    result = (int) (AlarmTable.slotScores[((MyAlarmReceiver) target).alarmId]);
                    // Worked example: offset 10, playbackSpeed 20 and slot score 80 give 0.5 × 80
                    // = 40; 40 / 100 = 0.4, times 7 is 2.8, truncated to 2, plus 1 gives volume 3.
                    float multResult = (((float) AlarmTable.menuScrollOffset / (float) AlarmTable.playbackSpeed) * (float) result);

                    int intResult = (int) (multResult);
                    multResult = (float) (intResult) / 100;
                    multResult = multResult * 7;
                    intResult = (int) (multResult);
                    intResult = intResult + volumeValue;
                    // Stream 4 is AudioManager.STREAM_ALARM, and flags 0 request no volume UI or
                    // sound.
                    int streamId = 4;
                    MyAlarmReceiver.audioManager.setStreamVolume(streamId, intResult, i);
                    Log.d("volume", "Receiver Fire Volume::" + intResult);

                    StringBuilder sb = new StringBuilder("Receiver MAX Fire Volume::");
                    result = AlarmTable.slotScores[((MyAlarmReceiver) target).alarmId];

                    TextFormatter.appendAndLog(sb, result, "volume");
                } else {
                    AlarmTable.menuScrollOffset += volumeValue;
                    StringBuilder sb = new StringBuilder("Cres Alarm No Spotify: ");

                    int res = AlarmTable.menuScrollOffset;
                    TextFormatter.appendAndLog(sb, res, "theclock");
                    float volume;


                    // volume = 2 × (1 − log(10000 − ratio × 100 × score) / log(10000)); ratio 0.5
                    // and score 80 give log(6000)/log(10000) ≈ 0.9445, so volume ≈ 0.111, rising
                    // toward 2 as the subtracted part nears 10000.
                    float volume_up = (float) (Math.log((10000 - (int) ((float) AlarmTable.menuScrollOffset / (float) AlarmTable.playbackSpeed * (float) (100 * AlarmTable.slotScores[((MyAlarmReceiver) target).alarmId]))) / Math.log(10000)));
                    float final_volume = (float) (i + 1) - volume_up;

                    volume_up = final_volume * 2;

                    volume = volume_up;

                    // Any exception from setVolume, including one from a null player, is caught
                    // and printed so it does not propagate out of onTick.
                    try {
                        MyAlarmReceiver.mediaPlayer.setVolume(volume, volume);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                break;

            case 2:
                StringBuilder sb = new StringBuilder();
                String tick_after_fire = "timer silence after tick fire: ";
                sb.append(tick_after_fire);

                int tick_count = ((TimerFireActivity) target).tickCount;
                TextFormatter.appendAndLog(sb, tick_count, "theclock");
                ((TimerFireActivity) target).tickCount++;

                break;
            case 3:
                PrefFlags.countdownFinished = false;
                break;
        }

    }
}
