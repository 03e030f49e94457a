package media;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

/**
 * Audio attribute calls for the alarm and timer players (API 21 and up). The with... methods
 * return the builder they were given, so the calls chain as
 * buildAttributes(withMusicContentType(withUsage(new AudioAttributes.Builder()))).
 */
public final class MediaPlayerHelper {

    /**
     * Holds only static calls and is never instantiated.
     */
    private MediaPlayerHelper() {
    }

    /**
     * Plays the player's sound as the given content type on the given usage, for example
     * setAttributes(AudioAttributes.CONTENT_TYPE_MUSIC, AudioAttributes.USAGE_ALARM, player).
     */
    public static void setAttributes(int contentType, int usage, MediaPlayer player) {
        // Each call uses a new builder, so the player gets exactly these two attributes and
        // defaults for the rest.
        player.setAudioAttributes(new AudioAttributes.Builder().setContentType(contentType).setUsage(usage).build());
    }

    public static void setAttributes(MediaPlayer player, AudioAttributes attributes) {
        // For attributes already built, for example by the with... chain.
        player.setAudioAttributes(attributes);
    }

    /**
     * Alarm usage, so the sound goes to the alarm stream.
     */
    public static AudioAttributes.Builder withUsage(AudioAttributes.Builder builder) {
        return builder.setUsage(AudioAttributes.USAGE_ALARM);
    }

    public static AudioAttributes.Builder withMusicContentType(AudioAttributes.Builder builder) {
        // Content type calls overwrite each other on the same builder, so the last one applied
        // wins.
        return builder.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC);
    }

    public static AudioAttributes.Builder withSonificationContentType(AudioAttributes.Builder builder) {
        return builder.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION);
    }

    public static AudioAttributes buildAttributes(AudioAttributes.Builder builder) {
        return builder.build();
    }

    /**
     * Sets a system alarm clock (API 21 and up); AlarmScheduler calls it from API 23 on, so the
     * alarm fires in Doze and the status bar shows the alarm icon. Tapping that icon sends the
     * showIntent inside info.
     */
    public static void setAlarmClock(AlarmManager alarmManager, AlarmManager.AlarmClockInfo info, PendingIntent operation) {
        // operation is sent when the alarm goes off. The showIntent in info is separate and serves
        // only a tap on the icon.
        alarmManager.setAlarmClock(info, operation);
    }
}
