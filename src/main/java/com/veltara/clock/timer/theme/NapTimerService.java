/*
 * Runs as a started service that redraws the nap-timer widgets once a second and keeps a
 * low-importance notification up while it lives. onCreate loads the settings, creates the
 * notification channel on API 26 and up, builds a notification that opens MainActivity, and posts
 * tickTask on a Handler. tickTask asks AppWidgetManager for the WidgetNapTimer ids, passes them to
 * that provider's onUpdate and reposts itself. onDestroy removes the pending tick and cancels the
 * notification, so it depends on the handler and manager that onCreate set.
 */
package com.veltara.clock.timer.theme;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import notification.NotificationBuilder;

import widget.WidgetUpdater;

import app.clock.ui.AlarmTable;
import app.clock.ui.ColorRes;
import app.clock.ui.DrawableIds;
import app.clock.ui.StringResourceIds;

/**
 * Keeps the nap-timer widgets counting: shows the ongoing "nap timer is active" notification and
 * redraws every WidgetNapTimer each second; WidgetNapTimer.onUpdate fires a nap that is due and
 * stops this service when no nap runs any more.
 */
public class NapTimerService extends Service {

    public NotificationManager notificationManager;
    public Handler handler;
    public NotificationBuilder notificationBuilder;
    /**
     * Reposting at the end of each run means the single post in onCreate starts a one-second loop
     * that lasts until onDestroy removes it; each tick makes a fresh WidgetNapTimer, and the id
     * array is empty when no widget is placed.
     */
    public final Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(getApplicationContext(), WidgetNapTimer.class));
            new WidgetNapTimer().onUpdate(getApplicationContext(), appWidgetManager, appWidgetIds);
            handler.postDelayed(this, 1000L);
        }
    };

    @Override
    public final void onCreate() {
        super.onCreate();
        // Loaded first, so AlarmTable already holds the stored settings when the flag below API 26
        // is read.
        WidgetUpdater.loadSettings(getApplicationContext());
        NotificationManager manager = this.notificationManager =
                (NotificationManager) getSystemService("notification");
        // Stays empty below API 26, where no channel is created.
        String channelId = "";
        if (Build.VERSION.SDK_INT >= 26) {
            channelId = "Nap Timer Widget Service Channel ID";
            NotificationChannel channel = new NotificationChannel(channelId,
                    getString(StringResourceIds.strNotifications) + ": " + getString(StringResourceIds.nap_timer),
                    NotificationManager.IMPORTANCE_LOW);
            channel.setShowBadge(false);
            // A null sound keeps the channel silent.
            channel.setSound(null, null);
            manager.createNotificationChannel(channel);
        }
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.addFlags(67108864);
        PendingIntent activity = PendingIntent.getActivity(getApplicationContext(), 0, intent, 201326592);
        NotificationBuilder builder = this.notificationBuilder = new NotificationBuilder(this, channelId);
        builder.notification.icon = DrawableIds.ic_timer_white;
        builder.setContentTitle(getString(StringResourceIds.nap_timer_is_active));
        builder.color = getResources().getColor(ColorRes.clockDarkBlue);
        builder.contentIntent = activity;
        // Ongoing, not auto-cancelled, alerting only once.
        builder.setFlag(2, true);
        builder.setFlag(16, false);
        builder.setFlag(8, true);
        builder.priority = -1;
        builder.category = "service";
        // Id 102 is shared with the cancel in onDestroy.
        if (Build.VERSION.SDK_INT >= 26) {
            startForeground(102, builder.build());
        } else if (AlarmTable.gameMoveEnabledFlags[1]) {
            manager.notify(102, builder.build());
        }
        // The Handler must exist before the first post because tickTask reads handler on every
        // run; it is created on the main thread, so the ticks run there too.
        this.handler = new Handler();
        this.handler.postDelayed(this.tickTask, 1000L);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onDestroy() {
        // Without this removal the self-reposting tick would keep running after the service is
        // destroyed.
        this.handler.removeCallbacks(this.tickTask);
        this.notificationManager.cancel(102);
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_STICKY, so the system restarts the service after it is killed.
        return 1;
    }
}
