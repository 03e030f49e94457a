/*
 * Posts the upcoming-alarm notice for the alarm at AlarmTable.gamePlayerIndex unless enabledAlarms
 * already marks that alarm. After loading settings it sets up a silent channel on API 26 and
 * later, then builds a tap intent to MainActivity and an action intent to
 * UpcomingAlarmNotReceiver. The notice is posted as ID 0, the ID UpcomingAlarmNotReceiver cancels.
 * Depending on AlarmTable flags it may also start a repeating vibration and play the chime3 sound
 * on the alarm stream, raising that stream first and restoring its earlier level when playback
 * ends.
 */
package com.veltara.clock.timer.theme;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;

import com.google.android.exoplayer2.audio.m_2;

import notification.NotificationBuilder;

import widget.WidgetUpdater;

import java.io.IOException;

import app.clock.ui.AlarmTable;
import app.clock.ui.ColorRes;
import app.clock.ui.DrawableIds;
import app.clock.ui.SoundResources;
import app.clock.ui.StringResourceIds;

public class UpcomingAlarmReceiver extends BroadcastReceiver implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onReceive(Context context, Intent intent) {
        WidgetUpdater.loadAlarmSettings(context);
        WidgetUpdater.loadAlarmSettings(context);
        WidgetUpdater.loadAlarmSettings(context);
        WidgetUpdater.loadSettings(context);
        Intent intent2 = new Intent(context, MainActivity.class);
        intent2.addFlags(67108864);
        // 67108864 is FLAG_ACTIVITY_CLEAR_TOP on the intent. The PendingIntent is not one-shot,
        // so every tap on the notice opens the app.
        PendingIntent activity = PendingIntent.getActivity(context, 0, intent2, PendingIntent.FLAG_IMMUTABLE);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.chime3);
        if (Build.VERSION.SDK_INT >= 26) {
            StringBuilder sb = new StringBuilder();
            m_2.v(context, StringResourceIds.strNotifications, sb, ": ");
            String channelName = m_2.m(context, StringResourceIds.upcoming_alarm, sb);
            NotificationChannel notificationChannel = new NotificationChannel("Upcoming Alarm Notification", channelName, 4);
            // The channel has no sound of its own, so the only audio is the chime played further
            // down on the alarm stream.
            notificationChannel.setSound(null, null);
            notificationChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        Intent intent3 = new Intent(context, UpcomingAlarmNotReceiver.class);
        intent3.setAction("ACTION_UPCOMING");
        intent3.putExtra("nextID", AlarmTable.gamePlayerIndex);
        // Here 67108864 is PendingIntent.FLAG_IMMUTABLE, and with request code 0 and the same
        // intent each run resolves to the same PendingIntent.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, intent3, 67108864);
        if (!AlarmTable.enabledAlarms[AlarmTable.gamePlayerIndex]) {
            // The button label matches the branch UpcomingAlarmNotReceiver takes: skip_next when
            // gameOnlineFlag is set, dismiss otherwise.
            String string = context.getString(AlarmTable.gameOnlineFlag ? StringResourceIds.skip_next : StringResourceIds.strDismiss);
            // Without a label only the time is shown
            String message = "".equals(AlarmTable.gameWinnerName) ? AlarmTable.gameServerId : AlarmTable.gameWinnerName + ":  " + AlarmTable.gameServerId;
            NotificationBuilder notificationBuilder = new NotificationBuilder(context, "Upcoming Alarm Notification");
            notificationBuilder.setDefaults(-1);
            notificationBuilder.notification.icon = DrawableIds.ic_alarm_white;
            notificationBuilder.setContentTitle(context.getString(StringResourceIds.upcoming_alarm));
            notificationBuilder.setContentText(message);
            notificationBuilder.color = context.getResources().getColor(ColorRes.clockDarkBlue);
            notificationBuilder.contentIntent = activity;
            notificationBuilder.priority = 2;
            notificationBuilder.notification.when = 0L;
            notificationBuilder.setFlag(2, true);
            notificationBuilder.setFlag(16, false);
            notificationBuilder.addAction(DrawableIds.dismiss, string, broadcast);
            notificationManager.notify(0, notificationBuilder.build());
            if (AlarmTable.vibrationMuted) {
                ((Vibrator) context.getSystemService("vibrator")).vibrate(new long[]{0L, 500L, 500L}, 2);
            }
            if (AlarmTable.soundMuted) {
                AudioManager audioManager = (AudioManager) context.getSystemService("audio");
                // The alarm stream (4) is raised to one step below its maximum, for example 6 when
                // the maximum is 7. The completion listener puts back the earlier level saved in
                // streamVolume.
                int streamMaxVolume = audioManager.getStreamMaxVolume(4);
                int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
                audioManager.setStreamVolume(4, streamMaxVolume - 1, 0);
                MediaPlayer mediaPlayer = new MediaPlayer();
                // The lambda captures audioManager and streamVolume, restores the stream level and
                // then calls onCompletion to release the player.
                mediaPlayer.setOnCompletionListener(mp -> {
                    audioManager.setStreamVolume(AudioManager.STREAM_ALARM, streamVolume, 0);
                    onCompletion(mp);
                });
                mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(2).setUsage(4).build());
                // The player is silenced first, so if the computed volume is rejected below it
                // stays at zero.
                mediaPlayer.setVolume(0.0f, 0.0f);
                // d is the alarm's year entry times 50. For example, year 100 gives d = 5000, ln
                // 5000 / ln 10000 ≈ 0.925 and a volume of (1 − 0.925) × 2 ≈ 0.15. Year 0 gives 0,
                // and values near 200 push the volume toward 2, where the log's argument reaches
                // zero.
                double d = AlarmTable.year[AlarmTable.gamePlayerIndex] * 0.5f * 100.0f;
                // Logarithmic scaling of the alarm's volume setting
                float volume = (float) (1.0d - Math.log(10000 - (int) (d * 1.0d)) / Math.log(10000.0d)) * 2.0f;
                try {
                    mediaPlayer.setVolume(volume, volume);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.chime3));
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
                try {
                    // prepare runs synchronously, so start can begin playback at once; an
                    // IOException here is only printed.
                    mediaPlayer.prepare();
                } catch (IOException e6) {
                    e6.printStackTrace();
                }
                mediaPlayer.start();
            }
        }
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Frees the player's native resources once the chime has finished.
        mediaPlayer.release();
    }
}
