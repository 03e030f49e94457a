/*
 * Keeps a timer-widget notification up while the service runs. onCreate loads settings, creates a
 * notification channel on API 26 and later, and builds a notice whose tap opens MainActivity on
 * fragment 2. On API 26 and later the service moves to the foreground under ID 101; on older
 * versions the same notice is posted only when AlarmTable.gameMoveEnabledFlags[1] is set. It then
 * opens the preferences file named after WidgetTimer and posts a d_2 task to a handler one second
 * later, and onDestroy cancels notification 101.
 */
package com.veltara.clock.timer.theme;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import androidx.activity.d_2;

import notification.NotificationBuilder;

import widget.WidgetUpdater;

import app.clock.ui.AlarmTable;
import app.clock.ui.ColorRes;
import app.clock.ui.DrawableIds;
import app.clock.ui.StringResourceIds;

public class TimerService extends Service {

    public NotificationManager notificationManager;

    public SharedPreferences preferences;
    public long timestamp;
    public Handler handler;
    public NotificationBuilder notificationBuilder;

    @Override
    public final void onCreate() {
        super.onCreate();
        WidgetUpdater.loadSettings(getApplicationContext());
        NotificationManager manager = this.notificationManager =
                (NotificationManager) getSystemService("notification");
        int sdkInt = Build.VERSION.SDK_INT;
        // Notification channels exist only from API 26, so older versions pass an empty channel ID
        // to NotificationBuilder.
        String channelId;
        if (sdkInt >= 26) {
            channelId = "Timer Widget Service Channel ID";
            NotificationChannel channel = new NotificationChannel("Timer Widget Service Channel ID",
                    getString(StringResourceIds.strNotifications) + ": " + getString(StringResourceIds.tabTextTimer), 4);
            channel.setImportance(0);
            channel.setLockscreenVisibility(0);
            manager.createNotificationChannel(channel);
        } else {
            channelId = "";
        }
        this.notificationBuilder = new NotificationBuilder(this, channelId);
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("fragmentID", 2);
        // FLAG_ACTIVITY_CLEAR_TOP: if MainActivity is already running, the activities above it are
        // closed instead of a new copy being stacked.
        intent.addFlags(67108864);
        // FLAG_UPDATE_CURRENT replaces an existing intent's extras.
        PendingIntent activity = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (sdkInt >= 26) {
            NotificationBuilder builder = this.notificationBuilder;
            builder.setFlag(2, true);
            builder.notification.icon = DrawableIds.ic_timer_white;
            builder.setContentTitle(getString(StringResourceIds.timer_widget_active));
            builder.color = getResources().getColor(ColorRes.clockDarkBlue);
            builder.contentIntent = activity;
            builder.setFlag(16, false);
            builder.setFlag(8, true);
            builder.setFlag(2, true);
            builder.setContentText(getString(StringResourceIds.tabTextTimer) + " " + getString(StringResourceIds.active));
            builder.priority = -1;
            builder.category = "service";
            // startForeground posts notification 101 and marks the service as running in the
            // foreground; onDestroy cancels the same ID.
            startForeground(101, builder.build());
        } else if (AlarmTable.gameMoveEnabledFlags[1]) {
            NotificationBuilder builder = this.notificationBuilder;
            builder.setFlag(16, false);
            builder.setFlag(2, true);
            builder.notification.icon = DrawableIds.ic_timer_white;
            builder.setContentTitle(getString(StringResourceIds.timer_widget_active));
            builder.color = getResources().getColor(ColorRes.clockDarkBlue);
            builder.contentIntent = activity;
            builder.setFlag(8, true);
            NotificationManager notificationManager = this.notificationManager;
            builder.setContentText(getString(StringResourceIds.tabTextTimer) + " " + getString(StringResourceIds.active));
            builder.priority = -1;
            notificationManager.notify(101, builder.build());
        }
        // Mode 0 is MODE_PRIVATE, and the file is named by WidgetTimer's fully qualified class
        // name.
        this.preferences = getApplicationContext().getSharedPreferences(WidgetTimer.class.getName(), 0);
        // The Handler binds to the main thread's looper because onCreate runs on the main thread,
        // and the first task fires after 1000 ms.
        this.handler = new Handler();
        this.handler.postDelayed(new d_2(this, 21), 1000L);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public final void onDestroy() {
        this.notificationManager.cancel(101);
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // 1 is START_STICKY: if the process is killed, the system recreates the service and calls
        // onStartCommand again with a null intent.
        return 1;
    }
}
