package app.clock.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;

import com.veltara.clock.timer.theme.ActivitySubAlarm;

/**
 * Row taps in the alarm editor's tone (mode 0) and music (mode 1) dialogs opened from
 * ClickActionListener2: each tap plays a looping preview of the row and stages the index
 * (appDayEnd for a tone, appTickCount for music) until SubAlarmDialogListener commits it.
 */
public final class SingleChoiceListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ClickActionListener2 owner;

    public SingleChoiceListener(ClickActionListener2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context context = ((ActivitySubAlarm) owner.owner).getApplicationContext();
        int[] sounds;
        // Tone previews play at about 0.15, because log(5000)/log(10000) ≈ 0.925 and (1 − 0.925) ×
        // 2 ≈ 0.15. Music previews play at 0.4.
        float volume;
        if (mode == 0) {
            sounds = new int[]{SoundResources.tone1, SoundResources.tone2, SoundResources.tone3, SoundResources.tone4, SoundResources.tone5};
            // The same quiet preview level as the tone list of the editor's sound row.
            volume = (float) (1 - (Math.log(10000 - 5000) / Math.log(10000))) * 2;
            // The index is staged before the range check, so an out-of-range row is still recorded
            // even though nothing plays.
            AlarmTable.appDayEnd = which;
        } else {
            // The first music entry depends on initStep.
            sounds = new int[]{AlarmTable.initStep == 2 ? SoundResources.motivation : SoundResources.r0coolsoft,
                    SoundResources.r1musicboxdancer, SoundResources.r2rainbowforest, SoundResources.r3tistheseason,
                    SoundResources.r4floortangoringtone, SoundResources.r5runaway, SoundResources.r6kissthesky,
                    SoundResources.r7nicemelody, SoundResources.r8amazement, SoundResources.r9thefirstnoel};
            volume = 0.4f;
            AlarmTable.appTickCount = which;
        }
        // A released player cannot be reused, so every tap starts a fresh one.
        try {
            // A missing or already released player throws here, which is ignored, so the first tap
            // works as well.
            ActivitySubAlarm.previewPlayer.stop();
            ActivitySubAlarm.previewPlayer.release();
        } catch (Exception ignored) {
        }
        if (which < 0 || which >= sounds.length) {
            return;
        }
        try {
            // Stored before setup so the next tap can stop it even if this setup fails.
            MediaPlayer player = ActivitySubAlarm.previewPlayer = new MediaPlayer();
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build());
            player.setVolume(volume, volume);
            player.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + sounds[which]));
            // Synchronous prepare suits a packaged raw resource.
            player.prepare();
            player.setLooping(true);
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
