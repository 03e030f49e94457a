/*
 * Runs a home screen nap countdown whose state lives in a private SharedPreferences file named
 * after the provider class, with one set of keys per widget id. Taps on the play and reset buttons
 * arrive as broadcasts in onReceive, which flips the started and paused flags, stores a due time,
 * starts or stops NapTimerService, and then calls onUpdate for that one widget. onUpdate turns the
 * stored state into RemoteViews. An idle widget shows its saved minute count, while a running one
 * shows the minutes left, posts a countdown notification and, once under a minute remains, raises
 * the alarm and resets itself to its full length. Theme, colour, transparency and alarm slot
 * values are read from static fields of AlarmTable after WidgetUpdater runs, and the alarm path
 * writes static state back there and into this class.
 */
package com.veltara.clock.timer.theme;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v4.media.e_2;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import notification.NotificationBuilder;

import widget.WidgetUpdater;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.clock.ui.AlarmTable;
import app.clock.ui.ColorRes;
import app.clock.ui.DrawableIds;
import app.clock.ui.LayoutIds;
import app.clock.ui.StringResourceIds;
import app.clock.ui.ViewIds;
import app.clock.ui.VolumeFadeTimer;

/**
 * Home screen widget for the nap timer.
 */

public class WidgetNapTimer extends AppWidgetProvider {

    /**
     * Assigned only on the alarm path for API 29 and above, from MyAlarmReceiver.isAnyDisplayOn,
     * and keeps its last value between firings because nothing in this class resets it.
     */
    public static boolean alarmActive;
    /**
     * Assigned on the same path from the keyguard state, and true when the lock screen is not
     * restricting input. Music and vibration start only if both this and alarmActive are true.
     */
    public static boolean screenUnlocked;

    /**
     * Action for the play/pause button. The PendingIntent built in onUpdate targets this provider
     * class explicitly, so the string only has to match the comparison in onReceive.
     */
    private static final String onClickPlayNap = "onClickPlayNap";
    /**
     * Action for the reset button, which onReceive honours only while the timer is not started.
     */
    private static final String OnClickResetNap = "OnClickResetNap";
    /**
     * Holds the builder from the most recent countdown notification on the API 26+ path, replaced
     * on every update of a running widget.
     */
    public static NotificationBuilder notificationBuilder;

    /**
     * Rebuilds each listed widget from its stored state and pushes it with updateAppWidget.
     * Besides the system's own update broadcasts, onReceive calls it with a single id after every
     * tap. The call is not read-only: for a running widget it saves the live remaining minutes,
     * and at expiry it fires the alarm and resets the stored timer.
     */
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {

            // Runs on every pass of the loop, ahead of each AlarmTable read that follows.
            WidgetUpdater.loadSettings(context);

            // AlarmTable.retryDelayMillis serves as the theme index 0 to 6 throughout this method.
            // Values 1 and 6 select the black layout, and every other value selects the default
            // one.
            int theme = AlarmTable.retryDelayMillis;
            final RemoteViews widget;
            if (theme == 1 || theme == 6) {
                widget = new RemoteViews(context.getPackageName(), LayoutIds.widget_nap_timer_black);
            } else {
                widget = new RemoteViews(context.getPackageName(), LayoutIds.widget_nap_timer);
            }

            // Keys are a fixed prefix plus the widget id, e.g. "timerStatus_42" for widget 42, so
            // each widget keeps a separate timer in one file. timerMinute_ is the full length,
            // restored on reset and on expiry, and timerNewMinute_ is the count to resume from.
            // Missing keys read as false or 0.
            SharedPreferences sharedPreferences = context.getSharedPreferences(WidgetNapTimer.class.getName(), Context.MODE_PRIVATE);
            Boolean isStarted = sharedPreferences.getBoolean("timerStatus_" + String.valueOf(appWidgetId), false);
            Boolean isPaused = sharedPreferences.getBoolean("timerPaused_" + String.valueOf(appWidgetId), false);
            long dueTime = sharedPreferences.getLong("timerDue_" + String.valueOf(appWidgetId), 0);
            int timerLengthMinute = sharedPreferences.getInt("timerMinute_" + String.valueOf(appWidgetId), 0);
            int timerMinute = sharedPreferences.getInt("timerNewMinute_" + String.valueOf(appWidgetId), 0);

            // In both states this starts as the stored resume count, and the running branch
            // overwrites it with the live remaining minutes.
            widget.setTextViewText(ViewIds.listText, String.format(Locale.getDefault(),
                    "%d", timerMinute));
            widget.setTextViewText(ViewIds.textTimerName, context.getResources().getString(StringResourceIds.nap_timer));

            // The idle branch covers both never-started and paused timers. Cancelling by widget id
            // removes this widget's countdown notification once the timer stops.
            if (!isStarted) {
                final NotificationManager mNotificationManager = (NotificationManager)
                        context.getSystemService(Context.NOTIFICATION_SERVICE);
                mNotificationManager.cancel(appWidgetId);

                widget.setTextViewText(ViewIds.textClicktoStart, context.getString(StringResourceIds.click_play_to_start));
                widget.setImageViewResource(ViewIds.playIcon, DrawableIds.play_icon_white);

                // Tints the play icon to match the theme. A theme value outside 0 to 6 matches no
                // case and leaves the layout's own tint.
                switch (AlarmTable.retryDelayMillis) {
                    case 0:
                        widget.setInt(ViewIds.playIcon, "setColorFilter",
                                context.getResources().getColor(ColorRes.fullWhite));
                        break;
                    case 1:
                        widget.setInt(ViewIds.playIcon, "setColorFilter",
                                context.getResources().getColor(ColorRes.widgetTextColorBlack));
                        break;
                    case 2:
                        widget.setInt(ViewIds.playIcon, "setColorFilter",
                                context.getResources().getColor(ColorRes.widgetTextColorRed));
                        break;
                    case 3:
                        widget.setInt(ViewIds.playIcon, "setColorFilter",
                                context.getResources().getColor(ColorRes.widgetTextColorBlue));
                        break;
                    case 4:
                        widget.setInt(ViewIds.playIcon, "setColorFilter",
                                context.getResources().getColor(ColorRes.widgetTextColorGreen));
                        break;
                    case 5:
                        widget.setInt(ViewIds.playIcon, "setColorFilter",
                                context.getResources().getColor(ColorRes.widgetTextColorYellow));
                        break;
                    case 6:
                        widget.setInt(ViewIds.playIcon, "setColorFilter",
                                context.getResources().getColor(ColorRes.widgetTextColorBrown));
                        break;
                }

                // The reset icon gets the theme tint only when paused and grey400 otherwise,
                // though onReceive accepts a reset whenever the timer is not started.
                if (isPaused) {
                    switch (AlarmTable.retryDelayMillis) {
                        case 0:
                            widget.setInt(ViewIds.resetIcon, "setColorFilter",
                                    context.getResources().getColor(ColorRes.fullWhite));
                            break;
                        case 1:
                            widget.setInt(ViewIds.resetIcon, "setColorFilter",
                                    context.getResources().getColor(ColorRes.widgetTextColorBlack));
                            break;
                        case 2:
                            widget.setInt(ViewIds.resetIcon, "setColorFilter",
                                    context.getResources().getColor(ColorRes.widgetTextColorRed));
                            break;
                        case 3:
                            widget.setInt(ViewIds.resetIcon, "setColorFilter",
                                    context.getResources().getColor(ColorRes.widgetTextColorBlue));
                            break;
                        case 4:
                            widget.setInt(ViewIds.resetIcon, "setColorFilter",
                                    context.getResources().getColor(ColorRes.widgetTextColorGreen));
                            break;
                        case 5:
                            widget.setInt(ViewIds.resetIcon, "setColorFilter",
                                    context.getResources().getColor(ColorRes.widgetTextColorYellow));
                            break;
                        case 6:
                            widget.setInt(ViewIds.resetIcon, "setColorFilter",
                                    context.getResources().getColor(ColorRes.widgetTextColorBrown));
                            break;
                    }

                } else {
                    widget.setInt(ViewIds.resetIcon, "setColorFilter",
                            context.getResources().getColor(ColorRes.grey400));
                }
            } else {

                // remaining goes negative once the due time has passed. Integer division truncates
                // toward zero, so 125,000 ms gives 2 minutes, and anything from -59,999 to 59,999
                // ms gives 0, which triggers the expiry branch below.
                Calendar cal = Calendar.getInstance();
                long remaining = dueTime - cal.getTimeInMillis();

                int remainingSeconds = (int) ((remaining / 1000) % 60);
                int remainingMinute = (int) (remaining / (1000 * 60));
                int remainingHr = (int) (remaining / (1000 * 60 * 60));

                String remainingMinuteString = AlarmTable.formatNumber(remainingMinute);

                SharedPreferences sp = context.getSharedPreferences(WidgetNapTimer.class.getName(), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();

                // A later pause resumes from this live count, because onReceive builds the new due
                // time from timerNewMinute_. It is saved only by the apply at the end of this
                // branch, and at expiry a later put on the same key replaces it.
                editor.putInt("timerNewMinute_" + String.valueOf(appWidgetId), remainingMinute);
                widget.setTextViewText(ViewIds.listText, remainingMinuteString);

                // While the timer runs, the play icon becomes a pause icon in the accent colour
                // and the reset icon is greyed, matching onReceive, which ignores reset while the
                // timer is started.
                widget.setImageViewResource(ViewIds.playIcon, DrawableIds.pause_icon_white);
                widget.setInt(ViewIds.playIcon, "setColorFilter",
                        context.getResources().getColor(ColorRes.a400));

                widget.setInt(ViewIds.resetIcon, "setColorFilter",
                        context.getResources().getColor(ColorRes.grey400));

                widget.setViewVisibility(ViewIds.resetIcon, View.VISIBLE);

                StringBuilder sb = new StringBuilder();

                // Only the first two characters of the default locale's string form are compared,
                // so every Chinese locale variant gets the fixed Chinese text. Other locales get
                // the singular or plural word followed by the "left" string. The label carries no
                // number because the count sits in the separate listText field.
                String currentLocale = Locale.getDefault().toString().substring(0, 2);

                if (currentLocale.equals("zh")) {
                    sb.append("\u8fd8\u5269 \u5206\u949f");
                } else {
                    if (remainingMinute == 1) {
                        sb.append(context.getString(StringResourceIds.minute_singular_lower));
                    } else {
                        sb.append(context.getString(StringResourceIds.minutes_plural_lower));
                    }
                    sb.append(" ");
                    sb.append(context.getString(StringResourceIds.left_remaining));
                }

                widget.setTextViewText(ViewIds.textClicktoStart, sb.toString());

                // Explicit intent to MainActivity, opened when the countdown notification is
                // tapped.
                Intent mainActivity = new Intent(context, MainActivity.class);
                // notification showing the time left
                if (AlarmTable.gameMoveEnabledFlags[0]) {
                    // Built only when the first entry of AlarmTable.gameMoveEnabledFlags is true.
                    // Unlike the widget label, this text includes the number, e.g. "5 minutes
                    // left", with the singular word only when exactly 1 remains.
                    StringBuilder n = new StringBuilder();

                    if (currentLocale.equals("zh")) {
                        n.append(AlarmTable.formatNumber(remainingMinute));
                        n.append(" \u8fd8\u5269 \u5206\u949f");
                    } else {
                        if (remainingMinute != 1) {
                            n.append(remainingMinute);
                            n.append(" ");
                            n.append(context.getString(StringResourceIds.minutes_plural_lower));
                        } else {
                            n.append(remainingMinute);
                            n.append(" ");
                            n.append(context.getString(StringResourceIds.minute_singular_lower));
                        }
                        n.append(" ");
                        n.append(context.getString(StringResourceIds.left_remaining));
                    }

                    String nString = n.toString();

                    // Below API 26 there are no channels, so the builder takes no channel id. This
                    // notification is ongoing, and its PendingIntent uses request code 0 with
                    // FLAG_ONE_SHOT, so it can be sent only once.
                    if (Build.VERSION.SDK_INT < 26) {
                        mainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        final NotificationManager mNotificationManager = (NotificationManager)
                                context.getSystemService(Context.NOTIFICATION_SERVICE);
                        NotificationBuilder mBuilder =
                                new NotificationBuilder(context);
                        // Set the Notification Icon
                        mBuilder.setSmallIcon(DrawableIds.ic_clockfast);
                        mBuilder.setContentTitle(context.getResources().getString(StringResourceIds.nap_timer));
                        mBuilder.setColor(context.getResources().getColor(ColorRes.clockDarkBlue));
                        mBuilder.setContentText(nString);
                        mBuilder.setAutoCancel(false);
                        mBuilder.setOngoing(true);
                        mBuilder.setContentIntent(PendingIntent.getActivity(context, 0, mainActivity, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE));
                        mNotificationManager.notify(appWidgetId, mBuilder.build());
                    } else {
                        // From API 26 a notification must name a channel. Creating a channel whose
                        // id already exists adds no second channel; it can refresh the name, but
                        // the importance stays as first created.
                        Intent mainActivityNew = new Intent(context, MainActivity.class);
                        final NotificationManager mNotificationManager = (NotificationManager)
                                context.getSystemService(Context.NOTIFICATION_SERVICE);

                        StringBuilder cName = new StringBuilder();
                        cName.append(context.getString(StringResourceIds.strNotifications)).append(": ");
                        cName.append(context.getString(StringResourceIds.nap_timer));
                        String channelName = cName.toString();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            NotificationChannel notificationChannel = new
                                    NotificationChannel("Nap Timer Notification Service Channel", channelName, NotificationManager.IMPORTANCE_LOW);
                            mNotificationManager.createNotificationChannel(notificationChannel);
                        }

                        // Unlike the pre-26 path, this notification is not ongoing and alerts only
                        // once, so repeated updates replace it without a new alert. A tap goes
                        // through a TaskStackBuilder back stack ending at MainActivity.
                        notificationBuilder = new NotificationBuilder(context, "Nap Timer Notification Service Channel");
                        notificationBuilder.setSmallIcon(DrawableIds.ic_clockfast);
                        notificationBuilder.setOnlyAlertOnce();
                        notificationBuilder.setContentTitle(context.getString(StringResourceIds.nap_timer));
                        notificationBuilder.setColor(context.getResources().getColor(ColorRes.clockDarkBlue));
                        notificationBuilder.setAutoCancel(false);
                        notificationBuilder.setOngoing(false);
                        notificationBuilder.setContentText(nString);
                        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
                        stackBuilder.addNextIntent(mainActivityNew);
                        // FLAG_UPDATE_CURRENT lets the single request code 0 be reused on every
                        // update, refreshing the existing PendingIntent instead of creating new
                        // ones.
                        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        notificationBuilder.setContentIntent(pendingIntent);
                        // Keyed by the widget id as on the path above, so the idle branch can
                        // cancel it by that id.
                        mNotificationManager.notify(appWidgetId, notificationBuilder.build());
                    }
                }


                // Expiry is reached on the first update with less than a full minute left, or
                // after the due time. Example: a 5-minute start sets the due time 5 min 10 s
                // ahead, so this branch is taken from about 4 min 10 s after the tap, provided an
                // update runs then.
                if (remainingMinute <= 0) {

                    // Up to API 28 the alarm screen is started directly, with
                    // FLAG_ACTIVITY_NEW_TASK because the context is not an activity. From API 29
                    // the platform blocks most activity starts from the background, so the else
                    // branch posts a high-importance notification carrying a full-screen intent
                    // instead.
                    if (Build.VERSION.SDK_INT <= 28) {
                        Intent dialogIntent = new Intent();
                        // Both paths pass the same SetAlarm and NapWidgetId extras, so
                        // AlarmFireActivity1 receives the same data however it is opened.
                        dialogIntent.putExtra("SetAlarm", 329);
                        dialogIntent.putExtra("NapWidgetId", appWidgetId);

                        dialogIntent.setClassName("com.veltara.clock.timer.theme", AlarmFireActivity1.class.getName());
                        dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(dialogIntent);
                    } else {
                        StringBuilder c = new StringBuilder();
                        c.append(context.getString(StringResourceIds.strNotifications)).append(": ");
                        c.append(context.getString(StringResourceIds.critical_alarm_service));

                        String channelName = c.toString();

                        NotificationManager notificationManager =
                                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                            // The channel has no sound but vibration enabled. Audio on this path
                            // comes from MyAlarmReceiver.startMusic further down, and only when
                            // the screen is on and unlocked.
                            NotificationChannel notificationChannel = new NotificationChannel("Android Q Alarm Notification", channelName, NotificationManager.IMPORTANCE_HIGH);
                            notificationChannel.setSound(null, null);
                            notificationChannel.enableVibration(true);

                            notificationManager.createNotificationChannel(notificationChannel);
                        }
                        Intent dialogIntent = new Intent(context, AlarmFireActivity1.class);
                        dialogIntent.putExtra("SetAlarm", 329);
                        dialogIntent.putExtra("NapWidgetId", appWidgetId);
                        // This activity PendingIntent is the full-screen intent attached further
                        // down.
                        PendingIntent alarmPendIntent = PendingIntent.getActivity(context, 0, dialogIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                        // The three broadcasts to MyAlarmActionReceiver share request code 0 but
                        // differ by action. PendingIntent matching compares actions, so each one
                        // keeps its own PendingIntent, and FLAG_UPDATE_CURRENT refreshes its
                        // extras on each firing.
                        final Intent stopAction = new Intent(context, MyAlarmActionReceiver.class);
                        final Intent snoozeAction = new Intent(context, MyAlarmActionReceiver.class);
                        final Intent notificationDismiss = new Intent(context, MyAlarmActionReceiver.class);

                        // Slot 39 is the fixed alarm slot for the nap timer. The same index is
                        // used for the volume, tone and ring-count lookups below.
                        final int notificationID = 39;
                        stopAction.setAction("ALARM_STOP");
                        snoozeAction.setAction("ALARM_SNOOZE");
                        notificationDismiss.setAction("NOTIFICATION_DISMISSED");
                        Log.d("theclock", "SENDER ALARM ID:" + notificationID);

                        // Each action carries the alarm slot in firingAlarmID and the widget id in
                        // firingAlarmSetID, so the receiver can tell which slot and which widget
                        // fired.
                        stopAction.putExtra("firingAlarmID", notificationID);
                        snoozeAction.putExtra("firingAlarmID", notificationID);
                        notificationDismiss.putExtra("firingAlarmID", notificationID);
                        stopAction.putExtra("firingAlarmSetID", appWidgetId);
                        snoozeAction.putExtra("firingAlarmSetID", appWidgetId);
                        notificationDismiss.putExtra("firingAlarmSetID", appWidgetId);

                        final PendingIntent stopPendingIntent = PendingIntent.getBroadcast(context, 0, stopAction, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        final PendingIntent snoozePendingIntent = PendingIntent.getBroadcast(context, 0, snoozeAction, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        final PendingIntent pendingDismiss = PendingIntent.getBroadcast(context, 0, notificationDismiss, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                        WidgetUpdater.loadGeneralSettings(context);
                        Calendar alarmCalendar = Calendar.getInstance();
                        DateFormat format = new SimpleDateFormat("HH:mm");
                        DateFormat format12 = new SimpleDateFormat("hh:mm a");
                        new SimpleDateFormat("a");
                        format.format(alarmCalendar.getTime());
                        format12.format(alarmCalendar.getTime());
                        AlarmTable.defaultMessageTone.booleanValue();

                        // The alarm uses its own channel id, separate from the low-importance
                        // countdown channel.
                        NotificationBuilder alarmBuilder = new NotificationBuilder(context, "Android Q Alarm Notification");

                        alarmBuilder.setDefaults(-1);
                        // Set the Notification Icon
                        alarmBuilder.setSmallIcon(DrawableIds.ic_alarm_white);
                        alarmBuilder.setAlarmCategory();
                        alarmBuilder.setContentTitle(context.getResources().getString(StringResourceIds.alarm_clock));
                        alarmBuilder.setContentText(context.getResources().getString(StringResourceIds.nap_timer));

                        alarmBuilder.setOnlyAlertOnce();
                        // Set the Notification Color
                        alarmBuilder.setColor(context.getResources().getColor(ColorRes.clockDarkBlue));

                        alarmBuilder.setOngoing(false);
                        alarmBuilder.setAutoCancel(true);
                        // Swiping the notification away sends NOTIFICATION_DISMISSED through this
                        // delete intent, while the two buttons below send ALARM_STOP and
                        // ALARM_SNOOZE.
                        alarmBuilder.setDeleteIntent(pendingDismiss);
                        alarmBuilder.setPriority(2);
                        alarmBuilder.addAction(DrawableIds.dismiss, context.getResources().getString(StringResourceIds.strDismiss), stopPendingIntent);
                        alarmBuilder.addAction(DrawableIds.snooze, context.getResources().getString(StringResourceIds.strTitleSnooze), snoozePendingIntent);

                        // canUseFullScreenIntent exists only from API 34, and the SDK_INT < 34
                        // test short-circuits before it on older versions, which always attach the
                        // intent. From 34 on, the intent is attached only if the app may still use
                        // full-screen intents; otherwise the notification shows without it.
                        if (Build.VERSION.SDK_INT < 34 || notificationManager.canUseFullScreenIntent()) {
                            alarmBuilder.setFullScreenIntent(alarmPendIntent);
                        }

                        // The fixed id 1003 is not a widget id, so cancel(appWidgetId) later in
                        // this method leaves this alarm notification in place, and a second expiry
                        // replaces the first.
                        notificationManager.notify(1003, alarmBuilder.build());

                        // inKeyguardRestrictedInputMode is true while the lock screen restricts
                        // input, so screenUnlocked is its negation.
                        KeyguardManager myKM = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                        if (myKM.inKeyguardRestrictedInputMode()) {
                            screenUnlocked = false;
                        } else {
                            screenUnlocked = true;
                        }

                        alarmActive = MyAlarmReceiver.isAnyDisplayOn(context);
                        if (alarmActive) {
                            alarmActive = true;
                        } else {
                            alarmActive = false;
                        }

                        // Music, vibration and the volume ramp start only when a display is on and
                        // the device is unlocked. Otherwise this method starts nothing beyond the
                        // notification.
                        if (alarmActive) {
                            if (screenUnlocked) {
                                MyAlarmReceiver.startMusic(context, 39);
                                MyAlarmReceiver.startVibration(context, 39);

                                // AlarmTable.playbackSpeed receives the ramp length in seconds
                                // from ringCounts[39]: 1 gives 30, 2 gives 60, 3 gives 120 and 4
                                // gives 180, while any other value leaves 0.
                                AlarmTable.playbackSpeed = 0;

                                if (AlarmTable.ringCounts[39] == 1) {
                                    AlarmTable.playbackSpeed = 30;
                                } else if (AlarmTable.ringCounts[39] == 2) {
                                    AlarmTable.playbackSpeed = 60;
                                } else if (AlarmTable.ringCounts[39] == 3) {
                                    AlarmTable.playbackSpeed = 120;
                                } else if (AlarmTable.ringCounts[39] == 4) {
                                    AlarmTable.playbackSpeed = 180;
                                }

                                AlarmTable.menuScrollOffset = 0;

                                // The fade timer receives the length in milliseconds, e.g.
                                // ringCounts[39] = 3 gives 120 * 1000 = 120,000. A value of 0
                                // skips the timer, and a value above 4 still starts it with 0 ms.
                                if (AlarmTable.ringCounts[39] != 0) {
                                    // ring
                                    VolumeFadeTimer volumeTimer = new VolumeFadeTimer((int) AlarmTable.playbackSpeed * 1000,
                                            0);
                                    volumeTimer.start();
                                }
                            }


                        }
                    }

                    // Runs on both API paths once the alarm is raised. It clears the started and
                    // paused flags and restores timerNewMinute_ to the full length, overriding the
                    // live count put earlier in this editor, so the next play starts a full nap.
                    editor.putBoolean("timerStatus_" + String.valueOf(appWidgetId), false);
                    editor.putBoolean("timerPaused_" + String.valueOf(appWidgetId), false);
                    editor.putInt("timerNewMinute_" + String.valueOf(appWidgetId), timerLengthMinute);
                    String timerLengthMinuteString = AlarmTable.formatNumber(timerLengthMinute);
                    widget.setTextViewText(ViewIds.listText, timerLengthMinuteString);

                    // The widget returns to its idle look, with the play icon in the theme tint
                    // and the reset icon in the accent colour.
                    widget.setImageViewResource(ViewIds.playIcon, DrawableIds.play_icon_white);
                    switch (AlarmTable.retryDelayMillis) {

                        case 0:
                            widget.setInt(ViewIds.playIcon, "setColorFilter",
                                    context.getResources().getColor(ColorRes.fullWhite));
                            break;
                        case 1:
                            widget.setInt(ViewIds.playIcon, "setColorFilter",
                                    context.getResources().getColor(ColorRes.widgetTextColorBlack));
                            break;
                        case 2:
                            widget.setInt(ViewIds.playIcon, "setColorFilter",
                                    context.getResources().getColor(ColorRes.widgetTextColorRed));
                            break;
                        case 3:
                            widget.setInt(ViewIds.playIcon, "setColorFilter",
                                    context.getResources().getColor(ColorRes.widgetTextColorBlue));
                            break;
                        case 4:
                            widget.setInt(ViewIds.playIcon, "setColorFilter",
                                    context.getResources().getColor(ColorRes.widgetTextColorGreen));
                            break;
                        case 5:
                            widget.setInt(ViewIds.playIcon, "setColorFilter",
                                    context.getResources().getColor(ColorRes.widgetTextColorYellow));
                            break;
                        case 6:
                            widget.setInt(ViewIds.playIcon, "setColorFilter",
                                    context.getResources().getColor(ColorRes.widgetTextColorBrown));
                            break;
                    }

                    widget.setInt(ViewIds.resetIcon, "setColorFilter",
                            context.getResources().getColor(ColorRes.a400));

                    // Removes this widget's countdown notification now that its timer has ended.
                    final NotificationManager mNotificationManager = (NotificationManager)
                            context.getSystemService(Context.NOTIFICATION_SERVICE);
                    mNotificationManager.cancel(appWidgetId);

                    // Stops NapTimerService whenever it is listed as running. Unlike the pause
                    // path in onReceive, the timerStatus_ flags of other widgets are not checked
                    // here.
                    boolean isRunning = false;

                    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                    for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                        if (NapTimerService.class.getName().equals(service.service.getClassName())) {
                            isRunning = true;
                        }
                    }

                    if (isRunning) {
                        context.stopService(new Intent(context, NapTimerService.class));
                    }
                }
                // This single apply saves the live minute count and, at expiry, the reset values,
                // and nothing from this branch is stored before it. The idle branch writes no
                // preferences.
                editor.apply();
            }

            // All three labels take their text colour from the theme index. There is no default
            // case, so an out-of-range value keeps the layout's colours.
            switch (AlarmTable.retryDelayMillis) {
                case 0:
                    widget.setTextColor(ViewIds.listText,
                            context.getResources().getColor(ColorRes.widgetTextColorWhite));
                    widget.setTextColor(ViewIds.textTimerName,
                            context.getResources().getColor(ColorRes.widgetTextColorWhite));
                    widget.setTextColor(ViewIds.textClicktoStart,
                            context.getResources().getColor(ColorRes.widgetTextColorWhite));
                    break;
                case 1:
                    widget.setTextColor(ViewIds.listText,
                            context.getResources().getColor(ColorRes.widgetTextColorBlack));
                    widget.setTextColor(ViewIds.textTimerName,
                            context.getResources().getColor(ColorRes.widgetTextColorBlack));
                    widget.setTextColor(ViewIds.textClicktoStart,
                            context.getResources().getColor(ColorRes.widgetTextColorBlack));
                    break;
                case 2:
                    widget.setTextColor(ViewIds.listText,
                            context.getResources().getColor(ColorRes.widgetTextColorRed));
                    widget.setTextColor(ViewIds.textTimerName,
                            context.getResources().getColor(ColorRes.widgetTextColorRed));
                    widget.setTextColor(ViewIds.textClicktoStart,
                            context.getResources().getColor(ColorRes.widgetTextColorRed));
                    break;
                case 3:
                    widget.setTextColor(ViewIds.listText,
                            context.getResources().getColor(ColorRes.widgetTextColorBlue));
                    widget.setTextColor(ViewIds.textTimerName,
                            context.getResources().getColor(ColorRes.widgetTextColorBlue));
                    widget.setTextColor(ViewIds.textClicktoStart,
                            context.getResources().getColor(ColorRes.widgetTextColorBlue));
                    break;
                case 4:
                    widget.setTextColor(ViewIds.listText,
                            context.getResources().getColor(ColorRes.widgetTextColorGreen));
                    widget.setTextColor(ViewIds.textTimerName,
                            context.getResources().getColor(ColorRes.widgetTextColorGreen));
                    widget.setTextColor(ViewIds.textClicktoStart,
                            context.getResources().getColor(ColorRes.widgetTextColorGreen));
                    break;
                case 5:
                    widget.setTextColor(ViewIds.listText,
                            context.getResources().getColor(ColorRes.widgetTextColorYellow));
                    widget.setTextColor(ViewIds.textTimerName,
                            context.getResources().getColor(ColorRes.widgetTextColorYellow));
                    widget.setTextColor(ViewIds.textClicktoStart,
                            context.getResources().getColor(ColorRes.widgetTextColorYellow));
                    break;
                case 6:
                    widget.setTextColor(ViewIds.listText,
                            context.getResources().getColor(ColorRes.widgetTextColorBrown));
                    widget.setTextColor(ViewIds.textTimerName,
                            context.getResources().getColor(ColorRes.widgetTextColorBrown));
                    widget.setTextColor(ViewIds.textClicktoStart,
                            context.getResources().getColor(ColorRes.widgetTextColorBrown));
                    break;
            }

            // for widget transparency change
            int userAlpha = (int) ((100 - AlarmTable.queuedItemCount) * 2.550f); // user transparency
            // userAlpha maps AlarmTable.queuedItemCount, used as a transparency percentage, to an
            // image alpha from 0 to 255. For example, 0 gives 255 (opaque), 40 gives 60 * 2.55 =
            // 153, and 100 gives 0.
            int alphaColorInHex = 0;
            // The background tint comes from AlarmTable.batteryThreshold 0 to 5, with black for
            // any other value. Tint and alpha apply to the background image only, not to the text.
            switch (AlarmTable.batteryThreshold){
                case 0:
                    alphaColorInHex = context.getResources().getColor(ColorRes.widgetColorBlack);
                    break;
                case 1:
                    alphaColorInHex = context.getResources().getColor(ColorRes.widgetColorBlue);
                    break;
                case 2:
                    alphaColorInHex = context.getResources().getColor(ColorRes.widgetColorGreen);
                    break;
                case 3:
                    alphaColorInHex = context.getResources().getColor(ColorRes.widgetColorRed);
                    break;
                case 4:
                    alphaColorInHex = context.getResources().getColor(ColorRes.widgetColorBrown);
                    break;
                case 5:
                    alphaColorInHex = context.getResources().getColor(ColorRes.fullWhite);
                    break;
                default:
                    alphaColorInHex = context.getResources().getColor(ColorRes.widgetColorBlack);
                    break;
            }
            widget.setInt(ViewIds.widget_background_image, "setColorFilter",
                    alphaColorInHex);
            widget.setInt(ViewIds.widget_background_image, "setImageAlpha", userAlpha);

            // Tapping the widget body opens the configure activity for this widget id. The request
            // code appWidgetId keeps one PendingIntent per widget, because extras are not part of
            // PendingIntent matching, and with a shared code every widget would reuse the first
            // widget's extras.
            Intent intentConfig = new Intent(context, WidgetNapTimerConfigureActivity.class);
            intentConfig.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            intentConfig.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntentConfig = PendingIntent.getActivity(context, appWidgetId, intentConfig, PendingIntent.FLAG_IMMUTABLE);
            widget.setOnClickPendingIntent(ViewIds.widgetBackLayout, pendingIntentConfig);

            // Play and reset are broadcasts to this provider, carrying the widget id in KEY_ID for
            // onReceive. They share the request code appWidgetId but have different actions, so
            // they stay distinct PendingIntents.
            Intent playTimer = new Intent(context, WidgetNapTimer.class);
            playTimer.setAction(onClickPlayNap);
            playTimer.putExtra("KEY_ID", appWidgetId);
            PendingIntent pendingIntentPlayGetEggsBar = PendingIntent.getBroadcast(context, appWidgetId, playTimer, PendingIntent.FLAG_IMMUTABLE);
            widget.setOnClickPendingIntent(ViewIds.playIcon, pendingIntentPlayGetEggsBar);


            Intent resetNapTimer = new Intent(context, WidgetNapTimer.class);
            resetNapTimer.setAction(OnClickResetNap);
            resetNapTimer.putExtra("KEY_ID", appWidgetId);
            PendingIntent pendingIntentResetNapTimer = PendingIntent.getBroadcast(context, appWidgetId, resetNapTimer, PendingIntent.FLAG_IMMUTABLE);
            widget.setOnClickPendingIntent(ViewIds.resetIcon, pendingIntentResetNapTimer);

            // Nothing reaches the screen until this call, because the set calls above only record
            // operations on the RemoteViews.
            appWidgetManager.updateAppWidget(appWidgetId, widget);
        }
    }

    @Override
    public final void onEnabled(Context context) {
    }

    /**
     * Called when the last instance of this widget is removed, and stops NapTimerService if it is
     * listed as running. Countdown notifications and stored preferences are left untouched.
     */
    @Override
    public final void onDisabled(Context context) {
        boolean isRunning = false;

        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (NapTimerService.class.getName().equals(service.service.getClassName())) {
                isRunning = true;
            }
        }

        if (isRunning) {
            context.stopService(new Intent(context, NapTimerService.class));
        }
    }

    /**
     * Scans ActivityManager.getRunningServices for an entry whose class name equals
     * NapTimerService. From API 26 that list holds only the caller's own services, which covers
     * this lookup because NapTimerService is referenced from this same package.
     */
    public static boolean isNapServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (NapTimerService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles the two button broadcasts. super.onReceive runs first, so the standard widget
     * broadcasts still reach onUpdate, onDisabled and the other callbacks.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        // Intents without KEY_ID, such as system widget broadcasts, read as widget 0. Their
        // actions match neither branch below, so the values read for widget 0 go unused.
        int widgetId = intent.getIntExtra("KEY_ID", 0);

        SharedPreferences sharedPreferences = context.getSharedPreferences(WidgetNapTimer.class.getName(), Context.MODE_PRIVATE);
        Boolean isStarted = sharedPreferences.getBoolean("timerStatus_" + String.valueOf(widgetId), false);
        Boolean isPaused = sharedPreferences.getBoolean("timerPaused_" + String.valueOf(widgetId), false);
        // leftTime is the minute count to resume from. onUpdate writes it while the timer runs,
        // and reset or expiry restores it to originalTime.
        int leftTime = sharedPreferences.getInt("timerNewMinute_" + String.valueOf(widgetId), 0);

        int originalTime = sharedPreferences.getInt("timerMinute_" + String.valueOf(widgetId), 0);

        if (onClickPlayNap.equals(intent.getAction())) {
            SharedPreferences sp = context.getSharedPreferences(WidgetNapTimer.class.getName(), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();

            // Pause: a started timer is stopped and marked paused, so the idle view tints the
            // reset icon. The stored due time stays but is ignored while timerStatus_ is false.
            if (isStarted) {

                // Check to see if any other widgets are still running the timer. If there are none then
                // go ahead and call stopService()
                SharedPreferences sharedPreferences1 = context.getSharedPreferences(WidgetNapTimer.class.getName(), Context.MODE_PRIVATE);
                Boolean check = false;

                final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetNapTimer.class));

                // The service is stopped only if no other widget has timerStatus_ true. The tapped
                // widget is excluded because its own flag is still true at this point and is
                // cleared just below.
                for (int appWidgetId : appWidgetIds) {
                    // check to see if the other widgets are now stopped
                    Boolean statusCheck = sharedPreferences1.getBoolean("timerStatus_" + String.valueOf(appWidgetId), false);
                    if (statusCheck && appWidgetId != widgetId) {
                        check = true;
                    }
                }
                if (!check) { // no more widgets going on, check if service up
                    boolean isRunning = isNapServiceRunning(context);
                    if (isRunning) {
                        context.stopService(new Intent(context, NapTimerService.class));
                    }
                }

                editor.putBoolean("timerStatus_" + String.valueOf(widgetId), false);
                editor.putBoolean("timerPaused_" + String.valueOf(widgetId), true);
            } else {
                // Starting now.. need to start the service if it is not already running
                if (!isNapServiceRunning(context)) {
                    // From API 26, startForegroundService is used, and the platform then requires
                    // the service to call startForeground shortly after starting.
                    Intent timerServiceIntent = new Intent(context, NapTimerService.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        context.startForegroundService(timerServiceIntent);
                    } else {
                        context.startService(timerServiceIntent);
                    }
                }
                editor.putBoolean("timerStatus_" + String.valueOf(widgetId), true);
                editor.putBoolean("timerPaused_" + String.valueOf(widgetId), false);

                // The due time is now plus the resume minutes plus 10 seconds. Example: leftTime 5
                // at 10:00:00 gives 10:05:10, so the first update sees 310,000 ms and shows 5, not
                // 4. A leftTime of 0 puts the due time 10 seconds away, which the next update
                // treats as expired.
                Calendar cNoLeftTime = Calendar.getInstance();
                cNoLeftTime.add(Calendar.MINUTE, leftTime);
                cNoLeftTime.add(Calendar.SECOND, 10); // add 10 seconds
                editor.putLong(e_2.h(widgetId, new StringBuilder("timerDue_")), cNoLeftTime.getTimeInMillis());
            }

            // The in-memory preferences hold the new values before onUpdate below re-reads them,
            // so the redraw shows the new state.
            editor.apply();
            editor.commit();

            final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // Redraws only the tapped widget, right away instead of waiting for the next update
            // broadcast.
            this.onUpdate(context, appWidgetManager, new int[]{widgetId});

        } else if (OnClickResetNap.equals(intent.getAction())) {
            // Reset acts only while the timer is not started, so a tap during a run is ignored. It
            // restores the full length as the resume count and clears paused, which greys the
            // reset icon again on the redraw.
            if (!isStarted) {
                SharedPreferences sp = context.getSharedPreferences(WidgetNapTimer.class.getName(), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putInt("timerNewMinute_" + String.valueOf(widgetId), originalTime);
                editor.putBoolean("timerPaused_" + String.valueOf(widgetId), false);
                editor.apply();
                final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                this.onUpdate(context, appWidgetManager, new int[]{widgetId});
            }
        }

    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
        }
    }
}
