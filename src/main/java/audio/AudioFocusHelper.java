package audio;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * Platform calls that exist only from API 26 (O) on, or API 33 for registerReceiver: audio focus
 * requests, waveform vibration, foreground services and notification channels. Callers check the
 * SDK level and use the older call below it.
 */
public final class AudioFocusHelper {

    private AudioFocusHelper() {
    }

    /**
     * Requests audio focus for a sound of the given usage and content type, for example
     * requestFocus(AudioAttributes.USAGE_ALARM, AudioAttributes.CONTENT_TYPE_MUSIC,
     * new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT), audioManager).
     *
     * @return AudioManager.AUDIOFOCUS_REQUEST_GRANTED, _FAILED or _DELAYED
     */
    public static int requestFocus(int usage, int contentType, AudioFocusRequest.Builder builder, AudioManager audioManager) {
        // The attributes are built fresh on each call and replace any attributes already set on
        // the builder.
        AudioAttributes attributes = new AudioAttributes.Builder().setUsage(usage).setContentType(contentType).build();
        return audioManager.requestAudioFocus(builder.setAudioAttributes(attributes).build());
    }

    /**
     * Focus is later given up with abandonAudioFocusRequest on this same request object.
     */
    public static int requestFocus(AudioManager audioManager, AudioFocusRequest request) {
        return audioManager.requestAudioFocus(request);
    }

    public static AudioFocusRequest.Builder withAttributes(AudioFocusRequest.Builder builder, AudioAttributes attributes) {
        return builder.setAudioAttributes(attributes);
    }

    public static AudioFocusRequest buildRequest(AudioFocusRequest.Builder builder) {
        return builder.build();
    }

    /**
     * A waveform that repeats from index 0, so it loops until the vibrator is cancelled.
     */
    public static VibrationEffect createWaveform(long[] timings, int[] amplitudes) {
        // Both arrays must be the same non-zero length, or the platform throws
        // IllegalArgumentException.
        return VibrationEffect.createWaveform(timings, amplitudes, 0);
    }

    public static void vibrate(Vibrator vibrator, VibrationEffect effect) {
        vibrator.vibrate(effect);
    }

    /**
     * The attributes let the vibration follow the platform rules for that usage, such as alarm.
     */
    public static void vibrate(Vibrator vibrator, VibrationEffect effect, AudioAttributes attributes) {
        vibrator.vibrate(effect, attributes);
    }

    public static void startForegroundService(Context context, Intent intent) {
        // The started service must call startForeground within a few seconds, or the system stops
        // it with an error.
        context.startForegroundService(intent);
    }

    /**
     * Clears the channel sound: the alarm and timer tones are played by the app itself.
     */
    public static void applyChannelSettings(NotificationChannel channel) {
        // Must run before createChannel. Once a channel exists, the system keeps its first sound
        // and vibration settings.
        channel.setSound(null, null);
    }

    /**
     * Keeps vibration on for the channel, though its sound is cleared.
     */
    public static void applyChannelExtras(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    /**
     * Creating a channel that already exists only updates its name; the user's settings stay.
     */
    public static void createChannel(NotificationManager notificationManager, NotificationChannel channel) {
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * From API 33 a receiver registered at run time must say whether other apps may send to it.
     */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // RECEIVER_EXPORTED lets other apps, as well as the system, send broadcasts to this
        // receiver.
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
}
