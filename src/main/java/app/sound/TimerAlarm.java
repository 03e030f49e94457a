/*
 * Plays the alarm sound and vibration when a timer goes off, and posts or cancels the ongoing
 * timer and stopwatch notifications. All state is held in static fields and in AlarmTable
 * settings. playAlarmSound mutes a new MediaPlayer, picks a sound source from the settings,
 * prepares it, takes transient audio focus and starts it. stopAlarmSound releases that player and
 * puts back the alarm volume that playAlarmSound saved, so the two calls must come in pairs. Timer
 * notifications use id and request code 1 on "channel-1"; stopwatch notifications use 2 on
 * "channel-2", and each cancel method clears only its own id.
 */
package app.sound;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;

import androidx.browser.trusted.TrustedWebActivityService;

import com.google.android.exoplayer2.audio.m_2;
import com.veltara.clock.timer.theme.MainActivity;

import notification.NotificationBuilder;

import java.io.IOException;

import audio.AudioFocusHelper;

import app.clock.ui.AlarmTable;
import app.clock.ui.ColorRes;
import app.clock.ui.DrawableIds;
import app.clock.ui.SoundResources;
import app.clock.ui.StringResourceIds;

import media.MediaPlayerHelper;

/**
 * Abstract and made only of static members, so callers use it without ever creating an instance.
 */
public abstract class TimerAlarm {
    /**
     * Set to a new player on each playAlarmSound call and released by stopAlarmSound; only the
     * newest player is reachable here.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * Filled in by playAlarmSound. While it is still null, stopAlarmSound leaves the audio mode
     * and volume alone.
     */
    public static AudioManager audioManager;
    /**
     * Keeps the last builder made by showTimerNotification after the notification has been posted.
     */
    public static NotificationBuilder notificationBuilder;
    /**
     * Length in milliseconds of the chosen alarm sound, read from the media metadata or fixed at
     * 45000 for the source in case 3.
     */
    public static long alarmDurationMs;
    /**
     * -1 means nothing is saved. playAlarmSound stores the alarm-stream level only while this is
     * negative, so repeated calls keep the first level until stopAlarmSound restores it and resets
     * this to -1.
     */
    public static int savedAlarmVolume = -1;

    /**
     * Counts the true entries among the first AlarmTable.menuDepth slots of
     * AlarmTable.appSlotStates, then posts a singular or plural timer notification, or cancels it
     * when the count is zero.
     */
    public static void showActiveTimersNotification(Context context) {

        // On SDK 29 and above the method does nothing at all: no post and no cancel.
        if (Build.VERSION.SDK_INT <= 28) {
            int activeTimerCount = 0;
            for (int i = 0; i < AlarmTable.menuDepth; i++) {
                if (AlarmTable.appSlotStates[i]) activeTimerCount++;
            }
            // This test matches a count of exactly 1 and uses the tabTextTimer string; the three
            // branches are mutually exclusive.
            if (activeTimerCount > 0 && activeTimerCount < 2) {
                StringBuilder sb = new StringBuilder();
                m_2.t(activeTimerCount, sb, " ");
                m_2.v(context, StringResourceIds.tabTextTimer, sb, " ");
                showTimerNotification(context, sb.append(context.getString(StringResourceIds.active)).toString());
            }
            // With 3 true slots, for example, this branch builds the text with timerPlural and
            // appends the "active" string.
            if (activeTimerCount >= 2) {
                StringBuilder sb2 = new StringBuilder();
                m_2.t(activeTimerCount, sb2, " ");
                m_2.v(context, StringResourceIds.timerPlural, sb2, " ");
                showTimerNotification(context, sb2.append(context.getString(StringResourceIds.active)).toString());
            }
            // When no slot is true the timer notification with id 1 is removed.
            if (activeTimerCount == 0) cancelTimerNotification(context);
        }
    }

    /**
     * Posts an ongoing, low-importance stopwatch notification with id 2 showing str. Nothing is
     * posted or cancelled while AlarmTable.gameMoveEnabledFlags[2] is false.
     */
    public static void showStopwatchNotification(Context context, String str) {
        if (AlarmTable.gameMoveEnabledFlags[2]) {
            Intent intent = new Intent(context, MainActivity.class);
            // MainActivity receives fragmentID 4 from this notification; the timer notification
            // passes 2 instead.
            intent.putExtra("fragmentID", 4);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            StringBuilder sb = new StringBuilder();
            m_2.v(context, StringResourceIds.strNotifications, sb, ": ");
            String sb2 = m_2.m(context, StringResourceIds.tabTextChron, sb);
            if (Build.VERSION.SDK_INT >= 26) {
                // Channels exist only from API 26. Creating a channel whose id already exists
                // keeps its current importance, so calling this again on each post is harmless.
                notificationManager.createNotificationChannel(new NotificationChannel("channel-2", sb2, NotificationManager.IMPORTANCE_LOW));
            }
            NotificationBuilder builder = new NotificationBuilder(context, "channel-2");
            builder.notification.icon = DrawableIds.ic_tab3_white_svg;
            builder.setContentTitle(context.getString(StringResourceIds.app_name));
            builder.color = context.getResources().getColor(ColorRes.clockDarkBlue);
            // With auto-cancel off and ongoing on, a tap or swipe does not remove the
            // notification; only cancelStopwatchNotification does.
            builder.setFlag(Notification.FLAG_AUTO_CANCEL, false);
            builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
            builder.setContentText(str);
            TaskStackBuilder create = TaskStackBuilder.create(context);
            create.addNextIntent(intent);
            // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
            builder.contentIntent = create.getPendingIntent(2, 201326592);
            // Id 2 matches the request code above and the id cleared by
            // cancelStopwatchNotification; a later post with the same id replaces this one.
            notificationManager.notify(2, builder.build());
        }
    }

    /**
     * Builds the same kind of notification as the stopwatch one, but with the timer icon and
     * "channel-1". It is gated by AlarmTable.gameMoveEnabledFlags[1] and posted with id 1.
     */
    public static void showTimerNotification(Context context, String str) {
        if (AlarmTable.gameMoveEnabledFlags[1]) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("fragmentID", 2);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            StringBuilder sb = new StringBuilder();
            m_2.v(context, StringResourceIds.strNotifications, sb, ": ");
            String sb2 = m_2.m(context, StringResourceIds.tabTextTimer, sb);
            if (Build.VERSION.SDK_INT >= 26) {
                notificationManager.createNotificationChannel(new NotificationChannel("channel-1", sb2, NotificationManager.IMPORTANCE_LOW));
            }
            NotificationBuilder builder = new NotificationBuilder(context, "channel-1");
            builder.notification.icon = DrawableIds.ic_timer_white;
            builder.setContentTitle(context.getString(StringResourceIds.app_name));
            builder.color = context.getResources().getColor(ColorRes.clockDarkBlue);
            builder.setFlag(Notification.FLAG_AUTO_CANCEL, false);
            builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
            builder.setContentText(str);
            // The builder is stored in the static field before its content intent is set, so the
            // stored instance also carries that intent.
            notificationBuilder = builder;
            TaskStackBuilder create = TaskStackBuilder.create(context);
            create.addNextIntent(intent);
            // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
            notificationBuilder.contentIntent = create.getPendingIntent(1, 201326592);
            // Id 1 is also the id that cancelTimerNotification clears.
            notificationManager.notify(1, notificationBuilder.build());
        }
    }

    /**
     * Removes only the notification with id 2; any channel stays.
     */
    public static void cancelStopwatchNotification(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(2);
    }

    /**
     * Removes only the notification with id 1, the one posted by showTimerNotification.
     */
    public static void cancelTimerNotification(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1);
    }

    /**
     * Makes sure channel str exists, named str2 at default importance, then rebuilds the given
     * notification on that channel. It returns null when the user has set the channel to none, so
     * callers must check for null. It uses API 26 channel calls, so it must only run on API 26 or
     * above.
     */
    public static Notification recoverNotificationWithChannel(TrustedWebActivityService trustedWebActivityService, NotificationManager notificationManager, Notification notification, String str, String str2) {
        notificationManager.createNotificationChannel(new NotificationChannel(str, str2, NotificationManager.IMPORTANCE_DEFAULT));
        // getImportance reflects the user's current setting, not the default passed just above,
        // because an existing channel keeps its importance.
        if (notificationManager.getNotificationChannel(str).getImportance() == NotificationManager.IMPORTANCE_NONE) {
            return null;
        }
        // recoverBuilder turns the finished Notification back into a builder so that only its
        // channel id changes before it is built again.
        Notification.Builder recoverBuilder = Notification.Builder.recoverBuilder(trustedWebActivityService, notification);
        recoverBuilder.setChannelId(str);
        return recoverBuilder.build();
    }

    /**
     * Opens the media at uri with a separate MediaMetadataRetriever and returns its duration in
     * milliseconds.
     */
    public static long getMediaDurationMs(Context context, Uri uri) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(context, uri);
        // When the duration key is missing, extractMetadata gives null and parseLong throws
        // NumberFormatException. Cases 1 to 3 of playAlarmSound catch it through Exception; cases
        // 4 to 6 catch only IOException, so there it leaves playAlarmSound.
        return Long.parseLong(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
    }

    /**
     * Keeps the stopwatch notification in step with AlarmTable.pendingAlarmSet.
     */
    public static void updateStopwatchNotification(Context context) {
        // When this is true but the stopwatch flag checked in showStopwatchNotification is false,
        // nothing is posted and an existing notification is not cancelled either.
        if (AlarmTable.pendingAlarmSet) {
            showStopwatchNotification(context, context.getString(StringResourceIds.stopwatch_running));
        } else {
            cancelStopwatchNotification(context);
        }
    }

    /**
     * Chooses one sound source from AlarmTable.batteryLevelPercent (cases 0 to 6) and plays it on
     * a newly created MediaPlayer. It raises the alarm stream and takes transient audio focus
     * before starting.
     */
    public static void playAlarmSound(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // By Java precedence this reads as (ringer neither silent nor vibrate) OR
        // soundEnabledFlag, so the flag makes the sound play even in silent or vibrate mode.
        if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT && audioManager.getRingerMode() != AudioManager.RINGER_MODE_VIBRATE
                || AlarmTable.soundEnabledFlag) {
            int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
            int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
            // The level is saved before the next line changes it; stopAlarmSound needs it to
            // restore the stream.
            if (savedAlarmVolume < 0) savedAlarmVolume = streamVolume;
            // The alarm stream is raised to one step below its maximum. stopAlarmSound later sets
            // this stream back to the level read just above.
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, streamMaxVolume - 1, 0);

            // The field is overwritten without releasing any earlier player, so stopAlarmSound
            // reaches only this new one.
            MediaPlayerHelper.setAttributes(mediaPlayer = new MediaPlayer(),
                    MediaPlayerHelper.buildAttributes(MediaPlayerHelper.withMusicContentType(MediaPlayerHelper.withUsage(new AudioAttributes.Builder()))));

            // The player starts muted. A level other than zero is set only by the block below,
            // which runs when AlarmTable.appCacheMisses is 0.
            mediaPlayer.setVolume(0, 0);

            // Any exception while computing or applying the level is swallowed, which leaves the
            // player at the muted level set above.
            if (AlarmTable.appCacheMisses == 0) {
                try {
                    // Log curve: with minRefreshInterval 100, (int)(100*50) is 5000 and ln 5000/ln
                    // 10000 is about 0.9247. That gives pow about 0.0753 and a channel volume of
                    // about 0.15 after the doubling. A minRefreshInterval of 0 gives pow 0, so
                    // playback stays silent.
                    double pow = 1.0d - (Math.log(10000 - ((int) (AlarmTable.minRefreshInterval * 0.5f * 100.0f * 1.0d))) / Math.log(10000));
                    mediaPlayer.setVolume(2.0f * ((float) pow), 2.0f * ((float) pow));
                } catch (Exception e) {
                }
            }

            // 0 and any value outside 1 to 6 set no source and never start the player. The stream
            // volume has still been raised by that point.
            switch (AlarmTable.batteryLevelPercent) {
                case 0:
                    break;

                // Case 1 plays the URI in AlarmTable.sensorStatusText. If any step throws, the
                // player is reset and the bundled timer1 sound is played instead.
                case 1:
                    try {
                        Uri parse = Uri.parse(AlarmTable.sensorStatusText);
                        MediaPlayerHelper.setAttributes(mediaPlayer, MediaPlayerHelper.buildAttributes(MediaPlayerHelper.withMusicContentType(MediaPlayerHelper.withUsage(new AudioAttributes.Builder()))));
                        mediaPlayer.setDataSource(context, parse);
                        // The duration is read through a second opening of the same URI, between
                        // setDataSource and prepare.
                        alarmDurationMs = getMediaDurationMs(context, parse);
                        mediaPlayer.prepare();
                        // When retryCount is 9 the sound plays once; every other value loops it
                        // until stopAlarmSound.
                        if (AlarmTable.retryCount != 9) mediaPlayer.setLooping(true);
                        // From API 26, focus is requested through an AudioFocusRequest with
                        // transient gain and the same attributes; older versions use the
                        // stream-based call. Each case repeats this pattern.
                        if (Build.VERSION.SDK_INT >= 26) {
                            AudioFocusHelper.requestFocus(audioManager, AudioFocusHelper.buildRequest(
                                    AudioFocusHelper.withAttributes(new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT),
                                            MediaPlayerHelper.buildAttributes(MediaPlayerHelper.withUsage(MediaPlayerHelper.withMusicContentType(new AudioAttributes.Builder()))))));
                        } else {
                            audioManager.requestAudioFocus(null, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                        }
                        mediaPlayer.start();
                        break;
                    } catch (Exception e5) {
                        mediaPlayer.reset();
                        MediaPlayerHelper.setAttributes(mediaPlayer, MediaPlayerHelper.buildAttributes(MediaPlayerHelper.withMusicContentType(MediaPlayerHelper.withUsage(new AudioAttributes.Builder()))));
                        try {
                            // The fallback sound is addressed as an android.resource URI built
                            // from the package name and the resource id.
                            mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.timer1));
                            alarmDurationMs = getMediaDurationMs(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.timer1));
                            mediaPlayer.prepare();
                        } catch (IOException e6) {
                            e6.printStackTrace();
                        }
                        if (AlarmTable.retryCount != 9) mediaPlayer.setLooping(true);
                        if (Build.VERSION.SDK_INT >= 26) {
                            AudioFocusHelper.requestFocus(audioManager, AudioFocusHelper.buildRequest(
                                    AudioFocusHelper.withAttributes(new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT),
                                            MediaPlayerHelper.buildAttributes(MediaPlayerHelper.withUsage(MediaPlayerHelper.withMusicContentType(new AudioAttributes.Builder()))))));
                        } else {
                            audioManager.requestAudioFocus(null, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                        }
                        mediaPlayer.start();
                        break;
                    }

                // Case 2 works the same way as case 1, but its URI comes from
                // AlarmTable.gamePlayerName, with timer1 as the fallback.
                case 2:
                    try {
                        Uri parse = Uri.parse(AlarmTable.gamePlayerName);
                        MediaPlayerHelper.setAttributes(mediaPlayer, MediaPlayerHelper.buildAttributes(MediaPlayerHelper.withMusicContentType(MediaPlayerHelper.withUsage(new AudioAttributes.Builder()))));
                        mediaPlayer.setDataSource(context, parse);
                        alarmDurationMs = getMediaDurationMs(context, parse);
                        mediaPlayer.prepare();
                        if (AlarmTable.retryCount != 9) mediaPlayer.setLooping(true);
                        if (Build.VERSION.SDK_INT >= 26) {
                            AudioFocusHelper.requestFocus(audioManager, AudioFocusHelper.buildRequest(
                                    AudioFocusHelper.withAttributes(new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT),
                                            MediaPlayerHelper.buildAttributes(MediaPlayerHelper.withUsage(MediaPlayerHelper.withMusicContentType(new AudioAttributes.Builder()))))));
                        } else {
                            audioManager.requestAudioFocus(null, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                        }
                        mediaPlayer.start();
                        break;
                    } catch (Exception e25) {
                        mediaPlayer.reset();
                        MediaPlayerHelper.setAttributes(mediaPlayer, MediaPlayerHelper.buildAttributes(MediaPlayerHelper.withMusicContentType(MediaPlayerHelper.withUsage(new AudioAttributes.Builder()))));
                        try {
                            mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.timer1));
                            alarmDurationMs = getMediaDurationMs(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.timer1));
                            mediaPlayer.prepare();
                        } catch (IOException e26) {
                            e26.printStackTrace();
                        }
                        if (AlarmTable.retryCount != 9) mediaPlayer.setLooping(true);
                        if (Build.VERSION.SDK_INT >= 26) {
                            AudioFocusHelper.requestFocus(audioManager, AudioFocusHelper.buildRequest(
                                    AudioFocusHelper.withAttributes(new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT),
                                            MediaPlayerHelper.buildAttributes(MediaPlayerHelper.withUsage(MediaPlayerHelper.withMusicContentType(new AudioAttributes.Builder()))))));
                        } else {
                            audioManager.requestAudioFocus(null, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                        }
                        mediaPlayer.start();
                        break;
                    }

                // For this source the duration is fixed at 45000 ms (45 s) rather than read from
                // the media.
                case 3:
                    // Case 3 takes its URI from AlarmTable.userRegionCode. Unlike cases 1 and 2,
                    // it prints the failure before falling back to timer1.
                    String str = AlarmTable.userRegionCode;
                    try {
                        MediaPlayerHelper.setAttributes(mediaPlayer, MediaPlayerHelper.buildAttributes(MediaPlayerHelper.withMusicContentType(MediaPlayerHelper.withUsage(new AudioAttributes.Builder()))));
                        mediaPlayer.setDataSource(context, Uri.parse(str));
                        alarmDurationMs = 45000;
                        mediaPlayer.prepare();
                        if (AlarmTable.retryCount != 9) mediaPlayer.setLooping(true);
                        MediaPlayerHelper.setAttributes(mediaPlayer, MediaPlayerHelper.buildAttributes(MediaPlayerHelper.withMusicContentType(
                                MediaPlayerHelper.withUsage(new AudioAttributes.Builder()))));
                        if (Build.VERSION.SDK_INT >= 26) {
                            AudioFocusHelper.requestFocus(audioManager, AudioFocusHelper.buildRequest(AudioFocusHelper
                                    .withAttributes(new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT),
                                            MediaPlayerHelper.buildAttributes(MediaPlayerHelper.withUsage(MediaPlayerHelper.withMusicContentType(new AudioAttributes.Builder()))))));
                        } else {
                            audioManager.requestAudioFocus(null, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                        }
                        mediaPlayer.start();
                        break;
                    } catch (Exception e36) {
                        e36.printStackTrace();
                        mediaPlayer.reset();
                        MediaPlayerHelper.setAttributes(mediaPlayer, MediaPlayerHelper.buildAttributes(MediaPlayerHelper.withMusicContentType(MediaPlayerHelper.withUsage(new AudioAttributes.Builder()))));
                        try {
                            mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.timer1));
                            alarmDurationMs = getMediaDurationMs(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.timer1));
                            mediaPlayer.prepare();
                        } catch (IOException e37) {
                            e37.printStackTrace();
                        }
                        if (AlarmTable.retryCount != 9) mediaPlayer.setLooping(true);
                        if (Build.VERSION.SDK_INT >= 26) {
                            AudioFocusHelper.requestFocus(audioManager, AudioFocusHelper.buildRequest(AudioFocusHelper
                                    .withAttributes(new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT),
                                            MediaPlayerHelper.buildAttributes(MediaPlayerHelper.withUsage(MediaPlayerHelper.withMusicContentType(new AudioAttributes.Builder()))))));
                        } else {
                            audioManager.requestAudioFocus(null, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                        }
                        mediaPlayer.start();
                        break;
                    }

                // Case 4 picks a bundled tone from AlarmTable.selectedThemeIndex.
                case 4:
                    MediaPlayerHelper.setAttributes(mediaPlayer, MediaPlayerHelper.buildAttributes(MediaPlayerHelper.withMusicContentType(MediaPlayerHelper.withUsage(new AudioAttributes.Builder()))));
                    int selectedThemeIndex = AlarmTable.selectedThemeIndex;
                    try {
                        // Index 0 to 4 maps to tone1 to tone5; any other index sets no data
                        // source.
                        if (selectedThemeIndex == 0) {
                            mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.tone1));
                            alarmDurationMs = getMediaDurationMs(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.tone1));
                            mediaPlayer.prepare();
                        } else if (selectedThemeIndex == 1) {
                            mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.tone2));
                            alarmDurationMs = getMediaDurationMs(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.tone2));
                            mediaPlayer.prepare();
                        } else if (selectedThemeIndex == 2) {
                            mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.tone3));
                            alarmDurationMs = getMediaDurationMs(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.tone3));
                            mediaPlayer.prepare();
                        } else if (selectedThemeIndex == 3) {
                            mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.tone4));
                            alarmDurationMs = getMediaDurationMs(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.tone4));
                            mediaPlayer.prepare();
                        } else if (selectedThemeIndex == 4) {
                            mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.tone5));
                            alarmDurationMs = getMediaDurationMs(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.tone5));
                            mediaPlayer.prepare();
                        }
                    } catch (IOException e46) {
                        e46.printStackTrace();
                    }

                    if (AlarmTable.retryCount != 9) mediaPlayer.setLooping(true);

                    if (Build.VERSION.SDK_INT >= 26) {
                        AudioFocusHelper.requestFocus(audioManager, AudioFocusHelper.buildRequest(
                                AudioFocusHelper.withAttributes(new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT),
                                        MediaPlayerHelper.buildAttributes(MediaPlayerHelper.withUsage(MediaPlayerHelper.withMusicContentType(new AudioAttributes.Builder()))))));
                    } else {
                        audioManager.requestAudioFocus(null, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                    }

                    mediaPlayer.start();
                    break;

                // Case 5 picks a bundled timer sound from AlarmTable.maxCacheSize: 0, 1 and 2 map
                // to timer1, timer2 and timer3, and other values set no data source.
                case 5:
                    MediaPlayerHelper.setAttributes(mediaPlayer,
                            MediaPlayerHelper.buildAttributes(MediaPlayerHelper.withMusicContentType(MediaPlayerHelper.withUsage(new AudioAttributes.Builder()))));
                    int i2 = AlarmTable.maxCacheSize;

                    try {
                        if (i2 == 0) {
                            mediaPlayer.setDataSource(context,
                                    Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.timer1));
                            alarmDurationMs =
                                    getMediaDurationMs(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.timer1));
                            mediaPlayer.prepare();
                        } else if (i2 == 1) {
                            mediaPlayer.setDataSource(context,
                                    Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.timer2));
                            alarmDurationMs =
                                    getMediaDurationMs(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.timer2));
                            mediaPlayer.prepare();
                        } else if (i2 == 2) {
                            mediaPlayer.setDataSource(context,
                                    Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.timer3));
                            alarmDurationMs =
                                    getMediaDurationMs(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.timer3));
                            mediaPlayer.prepare();
                        }

                    } catch (IOException e54) {
                        e54.printStackTrace();
                    }

                    if (AlarmTable.retryCount != 9) {
                        mediaPlayer.setLooping(true);
                    }
                    if (Build.VERSION.SDK_INT >= 26) {
                        AudioFocusHelper.requestFocus(audioManager, AudioFocusHelper.buildRequest(AudioFocusHelper
                                .withAttributes(new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT),
                                        MediaPlayerHelper.buildAttributes(MediaPlayerHelper.withUsage(MediaPlayerHelper.withMusicContentType(new AudioAttributes.Builder()))))));
                    } else {
                        audioManager.requestAudioFocus(null, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

                    }

                    mediaPlayer.start();

                    break;

                // Case 6 maps AlarmTable.fontSizeIndex 0 to 9 onto the ten bundled r0 to r9
                // ringtones.
                case 6:

                    MediaPlayerHelper.setAttributes(mediaPlayer,
                            MediaPlayerHelper.buildAttributes(MediaPlayerHelper.withMusicContentType(MediaPlayerHelper.withUsage(new AudioAttributes.Builder()))));
                    try {
                        // No prepare is called inside this switch; the one prepare after the focus
                        // request covers every branch.
                        switch (AlarmTable.fontSizeIndex) {
                            case 0:
                                mediaPlayer.setDataSource(context,
                                        Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.r0coolsoft));
                                alarmDurationMs =
                                        getMediaDurationMs(context,
                                                Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.r0coolsoft));
                                break;

                            case 1:
                                mediaPlayer.setDataSource(context,
                                        Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.r1musicboxdancer));
                                alarmDurationMs =
                                        getMediaDurationMs(context,
                                                Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.r1musicboxdancer));
                                break;

                            case 2:
                                mediaPlayer.setDataSource(context,
                                        Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.r2rainbowforest));
                                alarmDurationMs =
                                        getMediaDurationMs(context,
                                                Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.r2rainbowforest));
                                break;

                            case 3:
                                mediaPlayer.setDataSource(context,
                                        Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.r3tistheseason));
                                alarmDurationMs =
                                        getMediaDurationMs(context,
                                                Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.r3tistheseason));
                                break;

                            case 4:
                                mediaPlayer.setDataSource(context,
                                        Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.r4floortangoringtone));
                                alarmDurationMs =
                                        getMediaDurationMs(context,
                                                Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.r4floortangoringtone));
                                break;

                            case 5:
                                mediaPlayer.setDataSource(context,
                                        Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.r5runaway));
                                alarmDurationMs =
                                        getMediaDurationMs(context,
                                                Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.r5runaway));
                                break;

                            case 6:
                                mediaPlayer.setDataSource(context,
                                        Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.r6kissthesky));
                                alarmDurationMs =
                                        getMediaDurationMs(context,
                                                Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.r6kissthesky));
                                break;

                            case 7:
                                mediaPlayer.setDataSource(context,
                                        Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.r7nicemelody));
                                alarmDurationMs =
                                        getMediaDurationMs(context,
                                                Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.r7nicemelody));
                                break;

                            case 8:
                                mediaPlayer.setDataSource(context,
                                        Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.r8amazement));
                                alarmDurationMs =
                                        getMediaDurationMs(context,
                                                Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.r8amazement));
                                break;

                            case 9:
                                mediaPlayer.setDataSource(context,
                                        Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.r9thefirstnoel));
                                alarmDurationMs =
                                        getMediaDurationMs(context,
                                                Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.r9thefirstnoel));
                                break;

                        }
                    } catch (IOException e66) {
                        e66.printStackTrace();
                    }
                    if (AlarmTable.retryCount != 9) {
                        mediaPlayer.setLooping(true);
                    }
                    if (Build.VERSION.SDK_INT >= 26) {
                        AudioFocusHelper.requestFocus(audioManager, AudioFocusHelper.buildRequest(AudioFocusHelper
                                .withAttributes(new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT),
                                        MediaPlayerHelper.buildAttributes(MediaPlayerHelper.withUsage(MediaPlayerHelper.withMusicContentType(new AudioAttributes.Builder()))))));
                    } else {
                        audioManager.requestAudioFocus(null, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

                    }
                    // Here prepare runs after audio focus is requested, whereas the other cases
                    // prepare before it.
                    try {
                        mediaPlayer.prepare();
                    } catch (IOException e68) {
                        e68.printStackTrace();
                    }
                    mediaPlayer.start();
                    break;

                // No source is set and the player is never started, so it stays idle until
                // stopAlarmSound releases it.
                default:
                    break;
            }

        }

    }


    /**
     * Starts a repeating vibration pattern chosen by AlarmTable.appCacheHits (1 to 4). Any other
     * value, or a device with no vibrator, produces no vibration.
     */
    public static void vibrate(Context context) {

        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator.hasVibrator()) { // Vibrator availability checking
            // In each pattern the first entry is the delay before the first buzz, and the entries
            // after it alternate on and off times in milliseconds. For example alarm2 buzzes 500
            // ms and pauses 500 ms.
            long[] timer1 = {
                    0,  // Start immediately
                    1000,
                    0,
            };

            long[] alarm2 = {
                    0,  // Start immediately
                    500,
                    500,
            };

            long[] alarm3 = {
                    0,  // Start immediately
                    1500,
                    500,
            };

            // One cycle is 2000 ms: 1000 ms of buzzing (300+200+200+300) and 1000 ms of pauses
            // (100+400+400+100).
            long[] alarm4 = {
                    0,  // Start immediately
                    300,
                    100,
                    200,
                    400,
                    200,
                    400,
                    300,
                    100,
            };

            // Repeat index 0 restarts each pattern from the start without end, so cancelVibration
            // is the only way to stop it.
            int i = AlarmTable.appCacheHits;

            if (i == 1)
                vibrator.vibrate(timer1, 0);
            else if (i == 2)
                vibrator.vibrate(alarm2, 0);
            else if (i == 3)
                vibrator.vibrate(alarm3, 0);
            else if (i == 4)
                vibrator.vibrate(alarm4, 0);

        }

    }

    /**
     * Stops and releases the current player and restores the alarm stream volume. Any exception
     * is printed, not thrown.
     */
    public static void stopAlarmSound() {
        // Stop is called only while the player is playing; reset and release follow for a player
        // that was prepared but idle, or never started.
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                mediaPlayer.release();
            }
            if (audioManager != null) {
                // The audio mode is set back to normal as soon as the manager exists, even when no
                // volume was saved.
                audioManager.setMode(AudioManager.MODE_NORMAL);
                // The saved level is put back once, then marked as empty so that the next
                // playAlarmSound captures a fresh level.
                if (savedAlarmVolume >= 0) {
                    audioManager.setStreamVolume(AudioManager.STREAM_ALARM, savedAlarmVolume, 0);
                    savedAlarmVolume = -1;
                }
            }
        } catch (Exception e6) {
            e6.printStackTrace();
        }
    }

    /**
     * Ends a pattern started by vibrate, which repeats until this is called.
     */
    public static void cancelVibration(Context context) {
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).cancel();
    }
}
