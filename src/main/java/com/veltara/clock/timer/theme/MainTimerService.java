package com.veltara.clock.timer.theme;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;

import notification.NotificationBuilder;

import app.clock.ui.AlarmTable;
import app.clock.ui.ColorRes;
import app.clock.ui.DrawableIds;
import app.clock.ui.MainTimerCountDown;
import app.clock.ui.StringResourceIds;
import app.clock.ui.TimerTickTask;
import app.sound.TimerAlarm;

/**
 * Runs the in-app countdown timers: keeps the ongoing "timer active" notification (id 1) in the
 * foreground and posts a TimerTickTask every second, which fires the timers that are due.
 */
public class MainTimerService extends Service {

    /**
     * Shared with TimerFireActivity and MainTimerCountDown, which fade and release the timer sound.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * Fade-in countdown (mode 0) and silence-after countdown (mode 1) of the firing timer.
     */
    public static MainTimerCountDown mainCountDown, alarmCountDown;
    /**
     * Static, so onDestroy can remove every pending tick posted on it.
     */
    public static Handler handler;

    public Context context;
    public SharedPreferences preferences;
    public NotificationManager notificationManager;
    public NotificationBuilder notificationBuilder;
    public String statusText = "";
    public String timerNotificationText = "";
    /**
     * Time left until the nearest due timer, in ms.
     */
    public long maxDuration;
    /**
     * Silence-after length used for option 9: the length of the timer sound.
     */
    public long defaultDuration;
    /**
     * Fade-in length in seconds.
     */
    public double volumeLevel = 30.0D;
    /**
     * Slot of the timer that fired last.
     */
    public int unusedCounter;
    /**
     * Steps done by the fade-in and by the silence-after countdown.
     */
    public int unusedIndex, selectedIndex;
    public boolean isFinished, isPaused;
    /**
     * Silence-after lengths in seconds, indexed by the silence setting; 10000 stands for "never".
     */
    public final int[] presetTimes = {10000, 5, 10, 15, 30, 60, 120, 180, 300, 10000};

    @Override
    public void onCreate() {
        super.onCreate();
        this.context = this;
        // Mode 0 is MODE_PRIVATE.
        this.preferences = getSharedPreferences("MainTimerPrefs", 0);
        NotificationManager manager = this.notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Stays empty below API 26, where there are no channels.
        String channelId = "";
        if (Build.VERSION.SDK_INT >= 26) {
            channelId = "Main Timer Service Channel ID";
            NotificationChannel channel = new NotificationChannel(channelId,
                    getString(StringResourceIds.strNotifications) + ": " + getString(StringResourceIds.tabTextTimer),
                    NotificationManager.IMPORTANCE_LOW);
            channel.setShowBadge(false);
            // The channel is silent and low importance because the ongoing notification only shows
            // status; the timer sound is played separately.
            channel.setSound(null, null);
            manager.createNotificationChannel(channel);
        }
        // Tapping the notification opens the timer tab.
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("fragmentID", 2);
        // 67108864 is FLAG_ACTIVITY_CLEAR_TOP, so an open MainActivity is reused. 201326592 is
        // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE.
        intent.addFlags(67108864);
        PendingIntent activity = PendingIntent.getActivity(getApplicationContext(), 0, intent, 201326592);
        NotificationBuilder builder = this.notificationBuilder = new NotificationBuilder(this, channelId);
        builder.notification.icon = DrawableIds.ic_timer_white;
        this.timerNotificationText = getString(StringResourceIds.tabTextTimer) + " " + getString(StringResourceIds.active);
        builder.setContentTitle(this.timerNotificationText);
        builder.color = getResources().getColor(ColorRes.clockDarkBlue);
        builder.contentIntent = activity;
        // Ongoing, not auto-cancelled, alerting only once; id 1 is the one TimerTickTask updates.
        builder.setFlag(2, true);
        builder.setFlag(16, false);
        builder.setFlag(8, true);
        // -1 is PRIORITY_LOW, the pre-26 match for the low-importance channel.
        builder.priority = -1;
        builder.category = "service";
        if (Build.VERSION.SDK_INT >= 26) {
            // From API 26 the service is started with startForegroundService and must call
            // startForeground promptly. Below that, the notification is only posted when
            // gameMoveEnabledFlags[1] is set.
            startForeground(1, builder.build());
        } else if (AlarmTable.gameMoveEnabledFlags[1]) {
            manager.notify(1, builder.build());
        }
        handler = new Handler();
        // The first tick runs one second after creation.
        handler.postDelayed(new TimerTickTask(this), 1000L);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_STICKY: the timers keep running after the system restarts the service.
        return 1;
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Notification id 1 is cancelled on both paths, whether it came from startForeground or
        // from notify.
        this.notificationManager.cancel(1);
        super.onDestroy();
    }

    /**
     * Plays the timer sound chosen in the settings; the player is kept in mediaPlayer so that the
     * fade-in and the fire screen reach it.
     */
    public void startAlarm() {
        TimerAlarm.playAlarmSound(this.context);
        mediaPlayer = TimerAlarm.mediaPlayer;
        this.defaultDuration = TimerAlarm.alarmDurationMs;
    }

    /**
     * Stops and releases the timer sound and puts the alarm stream back to the level that
     * TimerAlarm.playAlarmSound saved.
     */
    public void stopAlarm(Context context) {
        try {
            // mediaPlayer is static and nulled after release, so a second stopAlarm call skips
            // this block.
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.setMode(AudioManager.MODE_NORMAL);
            // -1 means no volume is saved. It is reset after restoring, so the alarm volume is put
            // back only once.
            if (TimerAlarm.savedAlarmVolume >= 0) {
                audioManager.setStreamVolume(AudioManager.STREAM_ALARM, TimerAlarm.savedAlarmVolume, 0);
                TimerAlarm.savedAlarmVolume = -1;
            }
        } catch (Exception e) {
            // A failure here is only logged, so the silence-after countdown below is still
            // cancelled.
            e.printStackTrace();
        }
        if (alarmCountDown != null) {
            alarmCountDown.cancel();
        }
    }

    public void stopVibration(Context context) {
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).cancel();
    }

    /**
     * Text of the snooze (extend) length kept in AlarmTable as hours (columnWidth), minutes
     * (rowHeight) and seconds (paddingSize): "5 minutes", "30 seconds", or "1:5:00" for a mix.
     */
    public static String getSnoozeText(Context context) {
        int hours = AlarmTable.columnWidth;
        int minutes = AlarmTable.rowHeight;
        int seconds = AlarmTable.paddingSize;
        // With all three at zero this branch gives "0 seconds".
        if (hours == 0 && minutes == 0) {
            return AlarmTable.formatNumber(seconds) + " " + context.getResources().getString(
                    seconds == 1 ? StringResourceIds.second_singular_lower : StringResourceIds.seconds_plural_lower);
        }
        if (hours == 0 && seconds == 0) {
            return AlarmTable.formatNumber(minutes) + " " + context.getResources().getString(
                    minutes == 1 ? StringResourceIds.minute_singular_lower : StringResourceIds.minutes_plural_lower);
        }
        if (minutes == 0 && seconds == 0) {
            return AlarmTable.formatNumber(hours) + " " + context.getResources().getString(
                    hours == 1 ? StringResourceIds.hour_singular_lower : StringResourceIds.hours_plural_lower);
        }
        // Only the seconds are padded: 1 h 5 min gives "1:5:00", and 5 min 30 s gives "0:5:30".
        return hours + ":" + minutes + ":" + AlarmTable.formatTwoDigits(seconds);
    }

    /**
     * Formats a time left in ms as hh:mm:ss, rounding up to the next whole second; an overdue
     * (negative) time shows as 00:00:00.
     */
    public static String formatElapsed(MainTimerService service, long millis) {
        // Rounds up to whole seconds: 1 ms and 1000 ms both give 1 s, and 1001 ms gives 2 s.
        long totalSeconds = millis <= 0 ? 0 : (millis + 999) / 1000;
        // Hours do not wrap at 24: 90000 s gives 25 hours.
        int hours = (int) (totalSeconds / 3600);
        int minutes = (int) (totalSeconds / 60 % 60);
        int seconds = (int) (totalSeconds % 60);
        return AlarmTable.formatTwoDigits(hours) + ":" + AlarmTable.formatTwoDigits(minutes) + ":"
                + AlarmTable.formatTwoDigits(seconds);
    }
}
