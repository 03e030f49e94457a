/*
 * Runs a home-screen countdown widget whose state per widget lives in SharedPreferences named
 * after this class, under keys ending in the widget id: timerStatus_, timerPaused_, timerDue_,
 * timerHour_/Minute_/Second_ for the set duration, timerNew*_ for the time left, and timerName_.
 * Taps on the play and reset icons come back as broadcasts to onReceive, which edits those keys
 * and then calls onUpdate for that one widget. onUpdate redraws each widget from the keys and,
 * while a timer runs, recomputes the time left from timerDue_. When the time left reaches zero it
 * resets the keys and either starts TimerFireActivity or posts a high-importance notification,
 * sometimes starting sound itself. One TimerService is shared by all widgets: it is started with a
 * running timer and stopped when a pause leaves no other timer running or when the last widget is
 * removed.
 */
package com.veltara.clock.timer.theme;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.google.android.exoplayer2.audio.m_2;

import widget.WidgetUpdater;
import java.util.Calendar;

import audio.AudioFocusHelper;
import app.sound.TimerAlarm;

import app.clock.ui.AlarmTable;
import app.clock.ui.ColorRes;
import app.clock.ui.DrawableIds;
import app.clock.ui.LayoutIds;
import app.clock.ui.StringResourceIds;
import app.clock.ui.TextFormatter;
import app.clock.ui.ViewIds;
import app.clock.ui.VolumeFadeTimer;
import app.clock.ui.SilenceAfterTimer;

import notification.NotificationBuilder;

/**
 * The shown time and the finish check move on only when onUpdate runs for a widget, and each time
 * the time left is recomputed from the stored due time rather than counted down.
 */
public class WidgetTimer extends AppWidgetProvider {
    /**
     * Fade length in seconds, set from AlarmTable.timerFadeMode on the path that starts sound
     * here. Modes 1 to 4 give 30, 60, 120 and 180, and any other mode keeps the value from before.
     */
    public static double fadeDuration;
    /**
     * Auto-silence delays in seconds, refilled each time sound starts here. Indices 0 to 9 are
     * written, and index 9 is passed over in favour of TimerAlarm.alarmDurationMs.
     */
    public static final int[] iDurations = new int[40];
    /**
     * Reset to 0 whenever a non-zero fade mode is in force as sound starts.
     */
    public static int volumeStep;
    /**
     * Fade timer built each time sound starts here, with a length of fadeDuration in milliseconds;
     * it is started only when the fade mode is non-zero.
     */
    public static VolumeFadeTimer segmentTimer;
    /**
     * Reset to 0 each time segmentTimer is replaced.
     */
    public static int segmentIndex;
    /**
     * Auto-silence timer for the widget that fired last. It is replaced on every firing on the
     * sound path and started only when the silence setting is above 0.
     */
    public static SilenceAfterTimer silenceTimer;
    /**
     * Set true when KeyguardManager.inKeyguardRestrictedInputMode returned false at the last
     * check. This flag and screenOnFlag are refreshed only on API levels above 28 when a timer
     * finishes.
     */
    public static boolean keyguardVisible;
    /**
     * Result of MyAlarmReceiver.isAnyDisplayOn at the last finish check on API levels above 28.
     */
    public static boolean screenOnFlag;

    /**
     * Loops over the returned widget ids and reports whether any id other than excludeId has
     * timerStatus_ set. An empty array gives false, as does a case where only excludeId runs.
     * Example: with ids 3 and 8 running and excludeId 3 the result is true; with only 3 running it
     * is false. The pause path relies on this so that TimerService stays up for other running
     * widgets.
     */
    public static boolean isAnyOtherTimerRunning(Context context, int excludeId) {
        SharedPreferences preferences = context.getSharedPreferences(WidgetTimer.class.getName(), 0);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = m_2.z(context, WidgetTimer.class, appWidgetManager);
        boolean anyRunning = false;
        for (int id : appWidgetIds) {
            boolean status = preferences.getBoolean("timerStatus_" + String.valueOf(id), false);
            if (status && id != excludeId) {
                anyRunning = true;
            }
        }
        return anyRunning;
    }

    /**
     * Matches TimerService's class name against ActivityManager's list of running services, so
     * callers neither start a second copy nor stop one that is not up.
     */
    public static boolean isTimerServiceRunning(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo runningService : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (TimerService.class.getName().equals(runningService.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same class-name match against the running-service list as isTimerServiceRunning and
     * gives the same answer.
     */
    public static boolean isTimerServiceAlive(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo runningService : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (TimerService.class.getName().equals(runningService.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles the "onClickPlay" and "OnClickReset" actions sent by the widget icons, with the
     * widget id in the "KEY_ID" extra (0 when it is missing). super.onReceive runs first so that
     * standard widget broadcasts still reach onUpdate and onDisabled. The action strings are
     * case-sensitive and must match the ones set in onUpdate.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        int appWidgetId = intent.getIntExtra("KEY_ID", 0);
        SharedPreferences sharedPreferences= context.getSharedPreferences(WidgetTimer.class.getName(), 0);
        boolean isTimerRunning = sharedPreferences.getBoolean("timerStatus_" + String.valueOf(appWidgetId), false);
        boolean isTimerPaused = sharedPreferences.getBoolean("timerPaused_" + String.valueOf(appWidgetId), false);
        // The time left and the set duration are read before any edit: play turns the time left
        // into a due time, and reset copies the set duration over the time left.
        int newHour = m_2.e(appWidgetId, new StringBuilder("timerNewHour_"), sharedPreferences, 0);
        int newMinute = m_2.e(appWidgetId, new StringBuilder("timerNewMinute_"), sharedPreferences, 0);
        int newSecond = m_2.e(appWidgetId, new StringBuilder("timerNewSecond_"), sharedPreferences, 0);
        int initialHour = m_2.e(appWidgetId, new StringBuilder("timerHour_"), sharedPreferences, 0);
        int initialMinute = m_2.e(appWidgetId, new StringBuilder("timerMinute_"), sharedPreferences, 0);
        int initialSecond = m_2.e(appWidgetId, new StringBuilder("timerSecond_"), sharedPreferences, 0);

        if ("onClickPlay".equals(intent.getAction())) {
            SharedPreferences.Editor editor = context.getSharedPreferences(WidgetTimer.class.getName(), 0).edit();
            // Pause: the timerNew* keys keep the time left that onUpdate last wrote while running,
            // so a resume continues from the last redraw.
            if (isTimerRunning) {
                editor.putBoolean("timerStatus_" + String.valueOf(appWidgetId), false);
                // The shared service is stopped only when no other widget still has a running
                // timer.
                if (!isAnyOtherTimerRunning(context, appWidgetId) && isTimerServiceRunning(context)) {
                    context.stopService(new Intent(context, TimerService.class));
                }
                editor.putBoolean("timerPaused_" + String.valueOf(appWidgetId), true);
            } else {
                editor.putBoolean("timerStatus_" + String.valueOf(appWidgetId), true);
                // Start: TimerService is launched only when it is not already up. From API 26 it
                // goes through AudioFocusHelper.startForegroundService, and below that through
                // startService.
                if (!isTimerServiceRunning(context)) {
                    Intent serviceIntent = new Intent(context, TimerService.class);
                    if (Build.VERSION.SDK_INT >= 26) {
                        AudioFocusHelper.startForegroundService(context, serviceIntent);
                    } else {
                        context.startService(serviceIntent);
                    }
                    if (AlarmTable.optionFlags[1] && Build.VERSION.SDK_INT < 26) {
                        String contentText = context.getString(StringResourceIds.timer_widget_active);
                        Intent mainIntent = new Intent(context, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        PendingIntent startServiceIntent = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                    }
                }
                editor.putBoolean("timerPaused_" + String.valueOf(appWidgetId), false);
                // The due time is now plus the stored time left, so resuming after a pause counts
                // down from what remained. Example: timerNew values of 0 h, 5 min and 30 s put
                // timerDue_ 330000 ms after now.
                Calendar targetTime = Calendar.getInstance();
                targetTime.add(Calendar.HOUR, newHour);
                targetTime.add(Calendar.MINUTE, newMinute);
                targetTime.add(Calendar.SECOND, newSecond);
                editor.putLong("timerDue_" + String.valueOf(appWidgetId), targetTime.getTimeInMillis());
            }
            // apply updates the in-memory preferences at once, so the onUpdate call that follows
            // already sees the new status and due time.
            editor.apply();
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            onUpdate(context, appWidgetManager, new int[]{appWidgetId});
        } else if ("OnClickReset".equals(intent.getAction())) {
            // Reset is ignored while the timer runs. Otherwise the time left goes back to the set
            // duration and the paused flag is cleared, which greys the reset icon on the next
            // redraw.
            if (!isTimerRunning) {
                SharedPreferences.Editor editor = context.getSharedPreferences(WidgetTimer.class.getName(), 0).edit();
                editor.putInt("timerNewHour_" + String.valueOf(appWidgetId), initialHour);
                editor.putInt("timerNewMinute_" + String.valueOf(appWidgetId), initialMinute);
                editor.putInt("timerNewSecond_" + String.valueOf(appWidgetId), initialSecond);
                editor.putBoolean("timerPaused_" + String.valueOf(appWidgetId), false);
                editor.apply();
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                onUpdate(context, appWidgetManager, new int[]{appWidgetId});
            }
        }
    }

    /**
     * Builds a fresh RemoteViews for each id from the stored keys and the static AlarmTable
     * settings, then pushes it. This is also where a running timer is found finished and fired.
     */
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            // Called at the top of each pass, before any AlarmTable field below is read.
            WidgetUpdater.loadSettings(context);
            RemoteViews views;
            // AlarmTable.retryDelayMillis picks the colour scheme: 1 and 6 use the black layout
            // and every other value uses the standard one. The same field sets the icon and text
            // tints below, and values outside 0 to 6 leave those tints unset.
            if (AlarmTable.retryDelayMillis == 1 || AlarmTable.retryDelayMillis == 6) {
                views = new RemoteViews(context.getPackageName(), LayoutIds.widget_timer_black);
            } else {
                views = new RemoteViews(context.getPackageName(), LayoutIds.widget_timer);
            }

            SharedPreferences sharedPreferences = context.getSharedPreferences(WidgetTimer.class.getName(), 0);
            boolean isTimerRunning = sharedPreferences.getBoolean("timerStatus_" + String.valueOf(appWidgetId), false);
            boolean isTimerPaused = sharedPreferences.getBoolean("timerPaused_" + String.valueOf(appWidgetId), false);
            long timerDue = sharedPreferences.getLong("timerDue_" + String.valueOf(appWidgetId), 0L);
            int initialHour = m_2.e(appWidgetId, new StringBuilder("timerHour_"), sharedPreferences, 0);
            int initialMinute = m_2.e(appWidgetId, new StringBuilder("timerMinute_"), sharedPreferences, 0);
            int initialSecond = m_2.e(appWidgetId, new StringBuilder("timerSecond_"), sharedPreferences, 0);
            int newHour = m_2.e(appWidgetId, new StringBuilder("timerNewHour_"), sharedPreferences, 0);
            int newMinute = m_2.e(appWidgetId, new StringBuilder("timerNewMinute_"), sharedPreferences, 0);
            int newSecond = m_2.e(appWidgetId, new StringBuilder("timerNewSecond_"), sharedPreferences, 0);
            String timerName = m_2.l(appWidgetId, new StringBuilder("timerName_"), sharedPreferences, "");
            // Shows the stored time left first; the running branch overwrites it with a newly
            // computed value.
            String formattedTime = AlarmTable.formatTwoDigits(newHour) + ":"
                    + AlarmTable.formatTwoDigits(newMinute) + ":"
                    + AlarmTable.formatTwoDigits(newSecond);
            views.setTextViewText(ViewIds.listText, formattedTime);
            views.setTextViewText(ViewIds.textTimerName, timerName);

            // Stopped or paused: the play icon takes the scheme colour. The reset icon takes the
            // scheme colour only when paused and is grey400 otherwise.
            if (!isTimerRunning) {
                views.setTextViewText(ViewIds.textClicktoStart, context.getString(StringResourceIds.click_play_to_start));
                views.setImageViewResource(ViewIds.playIcon, DrawableIds.play_icon_white);

                switch (AlarmTable.retryDelayMillis) {
                    case 0:
                        views.setInt(ViewIds.playIcon, "setColorFilter", context.getResources().getColor(ColorRes.fullWhite));
                        break;
                    case 1:
                        views.setInt(ViewIds.playIcon, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorBlack));
                        break;
                    case 2:
                        views.setInt(ViewIds.playIcon, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorRed));
                        break;
                    case 3:
                        views.setInt(ViewIds.playIcon, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorBlue));
                        break;
                    case 4:
                        views.setInt(ViewIds.playIcon, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorGreen));
                        break;
                    case 5:
                        views.setInt(ViewIds.playIcon, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorYellow));
                        break;
                    case 6:
                        views.setInt(ViewIds.playIcon, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorBrown));
                        break;
                }

                if (isTimerPaused) {
                    switch (AlarmTable.retryDelayMillis) {
                        case 0:
                            views.setInt(ViewIds.resetIcon, "setColorFilter", context.getResources().getColor(ColorRes.fullWhite));
                            break;
                        case 1:
                            views.setInt(ViewIds.resetIcon, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorBlack));
                            break;
                        case 2:
                            views.setInt(ViewIds.resetIcon, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorRed));
                            break;
                        case 3:
                            views.setInt(ViewIds.resetIcon, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorBlue));
                            break;
                        case 4:
                            views.setInt(ViewIds.resetIcon, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorGreen));
                            break;
                        case 5:
                            views.setInt(ViewIds.resetIcon, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorYellow));
                            break;
                        case 6:
                            views.setInt(ViewIds.resetIcon, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorBrown));
                            break;
                    }
                } else {
                    views.setInt(ViewIds.resetIcon, "setColorFilter", context.getResources().getColor(ColorRes.grey400));
                }
            } else {
                // The time left is split by integer division, so fractions of a second are
                // dropped. Example: 3,725,400 ms gives 3725 s % 60 = 5, 62 min % 60 = 2 and 1 h,
                // shown as 01:02:05. Hours are not wrapped, so a due time 25 hours away shows 25.
                long currentTime = Calendar.getInstance().getTimeInMillis();
                long differenceInMillis = timerDue - currentTime;
                int remainingSeconds = (int) ((differenceInMillis / 1000L) % 60);
                int remainingMinutes = (int) ((differenceInMillis / 60000L) % 60);
                int remainingHours = (int) (differenceInMillis / 3600000L);

                SharedPreferences.Editor editor = context.getSharedPreferences(WidgetTimer.class.getName(), 0).edit();
                editor.putInt("timerNewHour_" + String.valueOf(appWidgetId), remainingHours);
                editor.putInt("timerNewMinute_" + String.valueOf(appWidgetId), remainingMinutes);
                editor.putInt("timerNewSecond_" + String.valueOf(appWidgetId), remainingSeconds);

                views.setTextViewText(ViewIds.listText,
                        AlarmTable.formatTwoDigits(remainingHours) + ":"
                                + AlarmTable.formatTwoDigits(remainingMinutes) + ":"
                                + AlarmTable.formatTwoDigits(remainingSeconds));

                // While running, the play icon becomes a pause icon tinted a400 and the start hint
                // is cleared.
                views.setImageViewResource(ViewIds.playIcon, DrawableIds.pause_icon_white);
                views.setInt(ViewIds.playIcon, "setColorFilter", context.getResources().getColor(ColorRes.a400));
                views.setInt(ViewIds.resetIcon, "setColorFilter", context.getResources().getColor(ColorRes.grey400));
                views.setViewVisibility(ViewIds.resetIcon, View.VISIBLE);
                views.setTextViewText(ViewIds.textClicktoStart, "");

                // Because of truncation this passes once less than a whole second remains (400 ms
                // left gives 0, 0, 0). It also passes when the due time is already past, since
                // every part is then zero or negative.
                if (remainingSeconds <= 0 && remainingMinutes <= 0 && remainingHours <= 0) {
                    // The widget goes back to stopped with its time left set to the set duration.
                    // This is applied before any alert is raised, so a later onUpdate finds a
                    // stopped timer.
                    editor.putBoolean("timerStatus_" + String.valueOf(appWidgetId), false);
                    editor.putBoolean("timerPaused_" + String.valueOf(appWidgetId), false);
                    editor.putInt("timerNewHour_" + String.valueOf(appWidgetId), initialHour);
                    editor.putInt("timerNewMinute_" + String.valueOf(appWidgetId), initialMinute);
                    editor.putInt("timerNewSecond_" + String.valueOf(appWidgetId), initialSecond);
                    editor.apply();

                    // On API 28 and below this stays true and TimerFireActivity is started
                    // directly. Above 28 it is cleared whenever the notification path is taken.
                    boolean launchFireActivity = true;
                    if (Build.VERSION.SDK_INT > 28) {
                        // Called before AlarmTable.timerPopupEnabled, timerFadeMode,
                        // timerSilenceIndex and timerVolume are read below.
                        WidgetUpdater.loadTimerSettings(context);
                        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                        if (keyguardManager.inKeyguardRestrictedInputMode()) {
                            keyguardVisible = false;
                        } else {
                            keyguardVisible = true;
                        }
                        if (MyAlarmReceiver.isAnyDisplayOn(context)) {
                            screenOnFlag = true;
                        } else {
                            screenOnFlag = false;
                        }
                        // The fire screen cannot be opened directly here, so the timer is announced by a notification
                        if (!AlarmTable.timerPopupEnabled || !screenOnFlag || !keyguardVisible) {
                            // The notification path is taken when popups are off, the screen is
                            // off, or the keyguard restricts input. Only in the first of these
                            // does sound also start here; see the screenOnFlag && keyguardVisible
                            // checks below.
                            launchFireActivity = false;
                            WidgetUpdater.loadTimerSettings(context);
                            // The channel name joins two string resources with ": ".
                            String channelName = context.getString(StringResourceIds.strNotifications) + ": "
                                    + context.getResources().getString(StringResourceIds.criticial_timer_service);
                            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                            // The channel is registered only on API 26 and up, where channels
                            // exist, under the same id the builder uses below.
                            if (Build.VERSION.SDK_INT >= 26) {
                                NotificationChannel channel = new NotificationChannel("Android Q Timer Notification",
                                        channelName, NotificationManager.IMPORTANCE_HIGH);
                                AudioFocusHelper.applyChannelSettings(channel);
                                AudioFocusHelper.applyChannelExtras(channel);
                                AudioFocusHelper.createChannel(notificationManager, channel);
                            }
                            // The fire screen gets the widget id plus 40 as "timerPass" (widget 7
                            // sends 47) and the plain id as "NapWidgetId". The stop, snooze and
                            // dismiss broadcasts carry both numbers under "firingTimerID" and
                            // "timerWidgetID".
                            Intent fireIntent = new Intent(context, TimerFireActivity.class);
                            int firingTimerId = appWidgetId + 40;
                            fireIntent.putExtra("timerPass", firingTimerId);
                            fireIntent.putExtra("NapWidgetId", appWidgetId);
                            // comingFromNotification is set only in the case where this method
                            // also starts the sound below.
                            if (screenOnFlag && keyguardVisible) {
                                fireIntent.putExtra("comingFromNotification", true);
                            }
                            PendingIntent fullScreenIntent = PendingIntent.getActivity(context, 0, fireIntent, 201326592);
                            // The three receiver intents differ only in their action, and that
                            // alone keeps their PendingIntents apart, since all three use request
                            // code 0.
                            Intent stopIntent = new Intent(context, MyTimerActionReceiverWidget.class);
                            Intent snoozeIntent = new Intent(context, MyTimerActionReceiverWidget.class);
                            Intent dismissIntent = new Intent(context, MyTimerActionReceiverWidget.class);
                            stopIntent.setAction("TIMER_STOP");
                            snoozeIntent.setAction("TIMER_SNOOZE");
                            dismissIntent.setAction("NOTIFICATION_DISMISSED");
                            Log.d("theclock", "TIMER SENDER WIDGET ID:" + appWidgetId);
                            stopIntent.putExtra("firingTimerID", firingTimerId);
                            snoozeIntent.putExtra("firingTimerID", firingTimerId);
                            dismissIntent.putExtra("firingTimerID", firingTimerId);
                            stopIntent.putExtra("timerWidgetID", appWidgetId);
                            snoozeIntent.putExtra("timerWidgetID", appWidgetId);
                            dismissIntent.putExtra("timerWidgetID", appWidgetId);
                            PendingIntent stopPendingIntent = PendingIntent.getBroadcast(context, 0, stopIntent, 201326592);
                            PendingIntent snoozePendingIntent = PendingIntent.getBroadcast(context, 0, snoozeIntent, 201326592);
                            PendingIntent dismissPendingIntent = PendingIntent.getBroadcast(context, 0, dismissIntent, 201326592);
                            // An unnamed timer is given text made of three formatTwoDigits(0)
                            // parts joined with colons.
                            if (timerName.equals("")) {
                                timerName = AlarmTable.formatTwoDigits(0) + ":" + AlarmTable.formatTwoDigits(0) + ":"
                                        + AlarmTable.formatTwoDigits(0);
                            }
                            NotificationBuilder builder = new NotificationBuilder(context, "Android Q Timer Notification");
                            builder.setSmallIcon(DrawableIds.ic_timer_white);
                            builder.setAlarmCategory();
                            builder.setContentTitle(context.getResources().getString(StringResourceIds.tabTextTimer));
                            builder.setContentText(timerName);
                            builder.setColor(context.getResources().getColor(ColorRes.clockDarkBlue));
                            builder.setOngoing(false);
                            builder.setAutoCancel(true);
                            builder.setDeleteIntent(dismissPendingIntent);
                            builder.setPriority(1);
                            builder.addAction(DrawableIds.dismiss, context.getResources().getString(StringResourceIds.strStopCapitals), stopPendingIntent);
                            builder.addAction(DrawableIds.snooze, "+ " + MainTimerService.getSnoozeText(context), snoozePendingIntent);
                            // From API 34 the full-screen intent is attached only if
                            // NotificationManager.canUseFullScreenIntent allows it. Without it the
                            // notification still posts with its stop and snooze actions.
                            if (Build.VERSION.SDK_INT < 34 || notificationManager.canUseFullScreenIntent()) {
                                builder.setFullScreenIntent(fullScreenIntent);
                            }
                            // Posted under the fixed id 1004, so a later firing replaces the
                            // earlier notification instead of adding a second one.
                            notificationManager.notify(1004, builder.build());
                            TextFormatter.appendAndLog(new StringBuilder("timervolume"), AlarmTable.timerVolume, "theclock");
                            // Reaching this point with the screen on and input unrestricted means
                            // popups are off, so sound and vibration start at once. Otherwise the
                            // notification alone announces the finished timer.
                            if (screenOnFlag && keyguardVisible) {
                                TimerAlarm.playAlarmSound(context);
                                TimerAlarm.vibrate(context);
                                int fadeMode = AlarmTable.timerFadeMode;
                                // Fade mode 0 leaves fadeDuration and volumeStep untouched.
                                if (fadeMode != 0) {
                                    if (fadeMode == 1) {
                                        fadeDuration = 30.0;
                                    } else if (fadeMode == 2) {
                                        fadeDuration = 60.0;
                                    } else if (fadeMode == 3) {
                                        fadeDuration = 120.0;
                                    } else if (fadeMode == 4) {
                                        fadeDuration = 180.0;
                                    }
                                    volumeStep = 0;
                                }
                                // Auto-silence delays in seconds, indexed by the silence setting
                                iDurations[0] = 10000;
                                iDurations[1] = 5;
                                iDurations[2] = 10;
                                iDurations[3] = 15;
                                iDurations[4] = 30;
                                iDurations[5] = 60;
                                iDurations[6] = 120;
                                iDurations[7] = 180;
                                iDurations[8] = 300;
                                iDurations[9] = 10000;
                                segmentIndex = 0;
                                // The cast applies to fadeDuration before the multiply, so 60.0
                                // becomes 60 * 1000 = 60000 ms.
                                segmentTimer = new VolumeFadeTimer((int) fadeDuration * 1000, 1);
                                if (AlarmTable.timerFadeMode != 0) {
                                    segmentTimer.start();
                                }
                                // Example: setting 4 gives 30 * 1000 = 30000 ms before silencing,
                                // and setting 9 uses TimerAlarm.alarmDurationMs instead. Setting 0
                                // builds the timer but never starts it.
                                int silenceIndex = AlarmTable.timerSilenceIndex;
                                long silenceMillis = silenceIndex != 9 ? iDurations[silenceIndex] * 1000 : TimerAlarm.alarmDurationMs;
                                silenceTimer = new SilenceAfterTimer(silenceMillis, context, appWidgetId);
                                if (AlarmTable.timerSilenceIndex > 0) {
                                    silenceTimer.start();
                                }
                                // The widget shows the set duration again with a play icon, ready
                                // to run once more.
                                views.setTextViewText(ViewIds.listText,
                                        AlarmTable.formatTwoDigits(initialHour) + ":"
                                                + AlarmTable.formatTwoDigits(initialMinute) + ":"
                                                + AlarmTable.formatTwoDigits(initialSecond));
                                views.setImageViewResource(ViewIds.playIcon, DrawableIds.play_icon_white);
                            } else {
                                views.setTextViewText(ViewIds.listText,
                                        AlarmTable.formatTwoDigits(initialHour) + ":"
                                                + AlarmTable.formatTwoDigits(initialMinute) + ":"
                                                + AlarmTable.formatTwoDigits(initialSecond));
                                views.setImageViewResource(ViewIds.playIcon, DrawableIds.play_icon_white);
                                // With the screen off or input restricted, the play icon also gets
                                // its scheme tint back, as on the stopped path.
                                switch (AlarmTable.retryDelayMillis) {
                                    case 0:
                                        views.setInt(ViewIds.playIcon, "setColorFilter", context.getResources().getColor(ColorRes.fullWhite));
                                        break;
                                    case 1:
                                        views.setInt(ViewIds.playIcon, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorBlack));
                                        break;
                                    case 2:
                                        views.setInt(ViewIds.playIcon, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorRed));
                                        break;
                                    case 3:
                                        views.setInt(ViewIds.playIcon, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorBlue));
                                        break;
                                    case 4:
                                        views.setInt(ViewIds.playIcon, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorGreen));
                                        break;
                                    case 5:
                                        views.setInt(ViewIds.playIcon, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorYellow));
                                        break;
                                    case 6:
                                        views.setInt(ViewIds.playIcon, "setColorFilter", context.getResources().getColor(ColorRes.widgetTextColorBrown));
                                        break;
                                }
                            }
                            // After firing on either branch, the reset icon is tinted a400.
                            views.setInt(ViewIds.resetIcon, "setColorFilter", context.getResources().getColor(ColorRes.a400));
                        }
                    }

                    // Direct path: TimerFireActivity is started by explicit class name with the
                    // same two extras as the notification's full-screen intent, followed by the
                    // same widget reset as the notification path.
                    if (launchFireActivity) {
                        Intent timerIntent = new Intent();
                        timerIntent.putExtra("timerPass", appWidgetId + 40);
                        timerIntent.putExtra("NapWidgetId", appWidgetId);
                        timerIntent.setClassName("com.veltara.clock.timer.theme", TimerFireActivity.class.getName());
                        timerIntent.setFlags(268468224);
                        context.startActivity(timerIntent);

                        views.setInt(ViewIds.resetIcon, "setColorFilter", context.getResources().getColor(ColorRes.a400));
                        views.setTextViewText(ViewIds.listText,
                                AlarmTable.formatTwoDigits(initialHour) + ":"
                                        + AlarmTable.formatTwoDigits(initialMinute) + ":"
                                        + AlarmTable.formatTwoDigits(initialSecond));
                        views.setImageViewResource(ViewIds.playIcon, DrawableIds.play_icon_white);
                    }
                } else {
                    // Normal tick: only the new time left is saved.
                    editor.apply();
                }
            }

            // The time, name and start hint take the text colour of the same scheme value; outside
            // 0 to 6 they keep the layout's colours.
            switch (AlarmTable.retryDelayMillis) {
                case 0:
                    views.setTextColor(ViewIds.listText, context.getResources().getColor(ColorRes.widgetTextColorWhite));
                    views.setTextColor(ViewIds.textTimerName, context.getResources().getColor(ColorRes.widgetTextColorWhite));
                    views.setTextColor(ViewIds.textClicktoStart, context.getResources().getColor(ColorRes.widgetTextColorWhite));
                    break;
                case 1:
                    views.setTextColor(ViewIds.listText, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                    views.setTextColor(ViewIds.textTimerName, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                    views.setTextColor(ViewIds.textClicktoStart, context.getResources().getColor(ColorRes.widgetTextColorBlack));
                    break;
                case 2:
                    views.setTextColor(ViewIds.listText, context.getResources().getColor(ColorRes.widgetTextColorRed));
                    views.setTextColor(ViewIds.textTimerName, context.getResources().getColor(ColorRes.widgetTextColorRed));
                    views.setTextColor(ViewIds.textClicktoStart, context.getResources().getColor(ColorRes.widgetTextColorRed));
                    break;
                case 3:
                    views.setTextColor(ViewIds.listText, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                    views.setTextColor(ViewIds.textTimerName, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                    views.setTextColor(ViewIds.textClicktoStart, context.getResources().getColor(ColorRes.widgetTextColorBlue));
                    break;
                case 4:
                    views.setTextColor(ViewIds.listText, context.getResources().getColor(ColorRes.widgetTextColorGreen));
                    views.setTextColor(ViewIds.textTimerName, context.getResources().getColor(ColorRes.widgetTextColorGreen));
                    views.setTextColor(ViewIds.textClicktoStart, context.getResources().getColor(ColorRes.widgetTextColorGreen));
                    break;
                case 5:
                    views.setTextColor(ViewIds.listText, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                    views.setTextColor(ViewIds.textTimerName, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                    views.setTextColor(ViewIds.textClicktoStart, context.getResources().getColor(ColorRes.widgetTextColorYellow));
                    break;
                case 6:
                    views.setTextColor(ViewIds.listText, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                    views.setTextColor(ViewIds.textTimerName, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                    views.setTextColor(ViewIds.textClicktoStart, context.getResources().getColor(ColorRes.widgetTextColorBrown));
                    break;
            }

            // AlarmTable.queuedItemCount becomes the background image alpha through (100 - value)
            // * 2.55. Example: 40 gives 60 * 2.55 = 153 and 0 gives 255.
            int color = (int) ((100 - AlarmTable.queuedItemCount) * 2.55f);
            // AlarmTable.batteryThreshold picks the background tint; any value outside 0 to 5
            // falls back to black, as 0 does.
            switch (AlarmTable.batteryThreshold) {
                case 0:
                    views.setInt(ViewIds.widget_background_image, "setColorFilter", context.getResources().getColor(ColorRes.widgetColorBlack));
                    break;
                case 1:
                    views.setInt(ViewIds.widget_background_image, "setColorFilter", context.getResources().getColor(ColorRes.widgetColorBlue));
                    break;
                case 2:
                    views.setInt(ViewIds.widget_background_image, "setColorFilter", context.getResources().getColor(ColorRes.widgetColorGreen));
                    break;
                case 3:
                    views.setInt(ViewIds.widget_background_image, "setColorFilter", context.getResources().getColor(ColorRes.widgetColorRed));
                    break;
                case 4:
                    views.setInt(ViewIds.widget_background_image, "setColorFilter", context.getResources().getColor(ColorRes.widgetColorBrown));
                    break;
                case 5:
                    views.setInt(ViewIds.widget_background_image, "setColorFilter", context.getResources().getColor(ColorRes.fullWhite));
                    break;
                default:
                    views.setInt(ViewIds.widget_background_image, "setColorFilter", context.getResources().getColor(ColorRes.widgetColorBlack));
                    break;

            }
            views.setInt(ViewIds.widget_background_image, "setImageAlpha", color);
            // Tapping the background opens WidgetTimerConfigureActivity for this widget. The
            // request code is the widget id so that each widget gets its own PendingIntent,
            // because extras alone do not tell PendingIntents apart.
            Intent configIntent = new Intent(context, WidgetTimerConfigureActivity.class);
            configIntent.putExtra("appWidgetId", appWidgetId);
            configIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            views.setOnClickPendingIntent(ViewIds.widgetBackLayout, PendingIntent.getActivity(context, appWidgetId, configIntent, PendingIntent.FLAG_IMMUTABLE));

            // Play and reset broadcasts return to onReceive with the widget id under "KEY_ID", and
            // they use the widget id as request code for the same reason.
            Intent playIntent = new Intent(context, WidgetTimer.class);
            playIntent.setAction("onClickPlay");
            playIntent.putExtra("KEY_ID", appWidgetId);
            views.setOnClickPendingIntent(ViewIds.playIcon, PendingIntent.getBroadcast(context, appWidgetId, playIntent, PendingIntent.FLAG_IMMUTABLE));
            Intent resetIntent = new Intent(context, WidgetTimer.class);
            resetIntent.setAction("OnClickReset");
            resetIntent.putExtra("KEY_ID", appWidgetId);
            views.setOnClickPendingIntent(ViewIds.resetIcon, PendingIntent.getBroadcast(context, appWidgetId, resetIntent, PendingIntent.FLAG_IMMUTABLE));
            // Each widget is pushed on its own, after all tints and click handlers are set.
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    @Override
    public final void onEnabled(Context context) {
    }
    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        for (int i : appWidgetIds) {
        }
    }
    /**
     * Android calls onDisabled when the last instance of this widget is removed; the shared
     * TimerService is then stopped if it is running.
     */
    @Override
    public final void onDisabled(Context context) {
        if (isTimerServiceRunning(context)) {
            context.stopService(new Intent(context, TimerService.class));
        }
    }
}
