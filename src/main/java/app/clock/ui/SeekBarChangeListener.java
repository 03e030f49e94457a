/*
 * Handles slider changes for two screens, with behaviour picked by the mode given at construction.
 * Mode 0 sets AlarmTable.fadeLevel and shows it as a percentage in ActivityDreamSettings'
 * brightnessText. Mode 1 sets AlarmTable.appMarginSize and adjusts a playing preview on
 * ActivitySubAlarm. Any other mode just stores the raw progress. The activity passed in must match
 * the mode, because each branch casts it to that class.
 */
package app.clock.ui;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.veltara.clock.timer.theme.ActivityDreamSettings;
import com.veltara.clock.timer.theme.ActivitySubAlarm;

public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

    public final AppCompatActivity activity;
    public final int mode;

    public SeekBarChangeListener(AppCompatActivity appCompatActivity,int i) {
        this.mode = i;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        switch(mode){

            case 0:
                // Progress below 20 is pushed back to 20, so fadeLevel never drops under 0.2.
                // Progress 55 gives fadeLevel 0.55 and shows formatNumber(55) + "%".
                if (i < 20) {
                    seekBar.setProgress(20);
                    i = 20;
                }
                AlarmTable.fadeLevel =  (i / 100.0f);
                ((ActivityDreamSettings) this.activity).brightnessText.setText(AlarmTable.formatNumber((int)(AlarmTable.fadeLevel*100)) + "%");
                break;
            case 1:
                // Mode 1 keeps a floor of 10 and sets syncEnabled on every change.
                if (i < 10) {
                    seekBar.setProgress(10);
                    AlarmTable.appMarginSize=10;
                } else {
                    AlarmTable.appMarginSize=i;
                }
                AlarmTable.syncEnabled=true;
                ActivitySubAlarm alarm = (ActivitySubAlarm) this.activity;
                MediaPlayer player = ActivitySubAlarm.previewPlayer;
                // Logarithmic curve so the slider feels linear to the ear
                float volume = (float) (1.0 - Math.log(10000 - (int) (AlarmTable.appMarginSize * 100 * 1.0F)) / Math.log(10000.0));
                // For example, appMarginSize 50 gives 1 - ln(5000)/ln(10000), about 0.075, which
                // is doubled to about 0.15. At 100 the log of 0 is negative infinity, the result
                // is infinite, and Math.min caps it at 1.
                if (alarm.previewPlaying) {
                    // Sound type 6 sets stream 3, AudioManager.STREAM_MUSIC, instead of the player
                    // volume. The raw progress is scaled by 15/100, so 60 gives 9.
                    if (AlarmTable.alarmSoundType == 6) {
                        StringBuilder builder = new StringBuilder("Music Volume:");
                        int streamVolume = (int) (i / 100.0F * 15.0F);
                        TextFormatter.appendAndLog(builder, streamVolume, "volume");
                        alarm.audioManager.setStreamVolume(3, streamVolume, 0);
                    } else {
                        float scaledVolume = Math.min(volume * 2.0F, 1.0F);
                        alarm.previewPlayer.setVolume(scaledVolume, scaledVolume);
                    }
                }
                break;
            default:
                AlarmTable.appMarginSize=i;
                AlarmTable.syncEnabled=true;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
