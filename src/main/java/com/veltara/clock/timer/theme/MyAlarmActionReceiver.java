/*
 * Handles the broadcasts sent by an alarm notification's actions: stop, snooze and notification
 * dismissal. onReceive reloads stored settings, reads the firing slot and set id from the extras,
 * and maps the action string to a case. It then changes the static tables in AlarmTable, stops the
 * sound, vibration and timers held statically by MyAlarmReceiver, reschedules or snoozes, and
 * redraws the alarm or nap-timer widgets. Slot 39 takes a separate path that records its state in
 * the nap-timer widget's preferences instead of rescheduling. A snooze ends by posting the
 * notification built in showSnoozeNotification, which shows when the alarm will ring again.
 */
package com.veltara.clock.timer.theme;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.veltara.clock.timer.theme.ui.todaypanel.TodayPanelActivity;
import com.spotify.android.appremote.api.ConnectionParams;

import spotify.SpotifyRemote;

import notification.NotificationBuilder;

import widget.WidgetUpdater;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.callback.CallbackDispatcher;

import app.clock.ui.AlarmTable;
import x2.AlarmScheduler;
import app.clock.ui.ColorRes;
import app.clock.ui.DrawableIds;
import app.clock.ui.StringResourceIds;

public class MyAlarmActionReceiver extends BroadcastReceiver {

    /**
     * Slot index of the alarm whose notification was acted on. It indexes every AlarmTable array
     * used below, so it has to lie inside their bounds.
     */
    public int firingAlarmId;
    /**
     * Set id carried by the action. It keys the nap-timer preference entries and is passed to the
     * snooze notification as its position.
     */
    public int firingAlarmSetId;
    /**
     * Value firingAlarmId falls back to when the intent carries no extras.
     */
    public static final int NONE = 0;
    public SpotifyRemote appRemote;


    /**
     * Posts or replaces notification 900, which tells the user the alarm is snoozed until
     * timeToShow. Tapping it opens MainActivity. Its single action sends ACTION_SNOOZE to
     * AlarmSnoozeNotReceiver, with the slot under notAlarmID and the position under widgetID.
     */
    public static void showSnoozeNotification(Context context, int alarmId, int position, String timeToShow) {
        int alarmId5 = alarmId;
        String KEY_NOTIFICATION_ID = "notAlarmID";
        String KEY_WIDGET_ID = "widgetID";
        String ACTION_SNOOZE = "ACTION_SNOOZE";
        Intent notificationIntent = new Intent(context, MainActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_ONE_SHOT lets this tap intent be sent only once.
        PendingIntent intent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String channelId = "Alarm Notification";
        String notifications = context.getString(StringResourceIds.strNotifications) + ": " + context.getString(StringResourceIds.tabTextAlarm);
        // Channels exist only from Android 8.0. Creating a channel whose id already exists does
        // not add a second one, so this can run on every call. The channel has low importance and
        // no sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, notifications, NotificationManager.IMPORTANCE_LOW);
            channel.setSound(null, null);
            // configure the notification channel
            channel.setShowBadge(true);
            notificationManager.createNotificationChannel(channel);
        }

        Intent snoozeIntent = new Intent(context, AlarmSnoozeNotReceiver.class);
        snoozeIntent.setAction(ACTION_SNOOZE);
        snoozeIntent.putExtra(KEY_NOTIFICATION_ID, alarmId5);
        snoozeIntent.putExtra(KEY_WIDGET_ID, position);
        NotificationBuilder builder = new NotificationBuilder(context, channelId);
        Notification notification = builder.notification;
        notification.icon = DrawableIds.ic_snooze;
        builder.setContentTitle(context.getString(StringResourceIds.alarm_snoozed));
        builder.setContentText(timeToShow);
        builder.color = context.getResources().getColor(ColorRes.clockDarkBlue);
        builder.contentIntent = intent;
        builder.priority = 1;
        notification.when = 0L;
        // The action's PendingIntent always uses request code 0 with FLAG_UPDATE_CURRENT. A newer
        // snooze therefore overwrites the slot and position extras seen by the earlier
        // notification's action.
        builder.addAction(DrawableIds.dismiss, context.getResources().getString(StringResourceIds.strDismiss),
                PendingIntent.getBroadcast(context, 0, snoozeIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        // With the fixed id 900, only one snooze notification is shown at a time, and a second
        // snooze replaces the first.
        notificationManager.notify(900, builder.build());
    }


    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.d("receiver", getClass() + " onReceive");

        // The stored settings are loaded first, as MyAlarmReceiver does, so a receiver started in a
        // fresh process changes and saves the stored alarms rather than empty tables.
        WidgetUpdater.loadSettings(context);

        // Reset before the extras are read, so a broadcast without extras acts on slot 0.
        // Bundle.getInt also returns 0 for a missing key.
        firingAlarmId = NONE;
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            firingAlarmId = bundle.getInt("firingAlarmID");
            firingAlarmSetId = bundle.getInt("firingAlarmSetID");
        }
        MyAlarmReceiver myAlarmReceiver = new MyAlarmReceiver();
        final int alarmId5 = firingAlarmId;

        String action = intent.getAction();
        int actionPosition;

        // Do what the notification says to do
        if ("ALARM_STOP".equals(action)) {
            actionPosition = 0;
        } else if ("ALARM_SNOOZE".equals(action)) {
            actionPosition = 1;
        } else if ("NOTIFICATION_DISMISSED".equals(action)) {
            actionPosition = 2;
        } else {
            actionPosition = 3;
        }


        // Cases: 0 is stop, 1 is snooze, 2 is notification dismissed, which is handled like a
        // snooze, and any other action changes nothing. Every case returns, so nothing follows the
        // switch.
        switch (actionPosition) {
            case 0: {
                // Slot 39 is the one whose state lives in the WidgetNapTimer preferences, and it
                // skips this block. For other slots the block runs only when all seven per-slot
                // flags tested below are false.
                if (alarmId5 != 39) {

                    if (!AlarmTable.flagsDone[alarmId5] && !AlarmTable.repeatDay3[alarmId5] && !AlarmTable.repeatDay4[alarmId5] &&
                            !AlarmTable.repeatDay5[alarmId5] && !AlarmTable.flagsSet[alarmId5] && !AlarmTable.repeatDay1[alarmId5] && !AlarmTable.repeatDay6[alarmId5]) {
                        // The table entries are changed before computeNextTrigger and
                        // rescheduleAll run, so the new schedule is built from the updated values.
                        // The widget list entry is removed only when sensorFilterFlag is set.
                        AlarmTable.slotFlags[alarmId5] = false;
                        AlarmTable.offsets[alarmId5] = 1;
                        if (AlarmTable.sensorFilterFlag) {
                            int currentLimit = AlarmTable.limit;
                            AlarmTable.removeWidgetAlarm(context, firingAlarmId);
                        }
                        AlarmScheduler.computeNextTrigger(firingAlarmId);
                        AlarmScheduler.rescheduleAll(context);
                        WidgetUpdater.refreshWidgets(context);
                    }

                }

                // These resets run on every stop, slot 39 included, after any rescheduling above.
                AlarmTable.activeFlags[alarmId5] = false;
                AlarmTable.incrementSlot(alarmId5);
                AlarmTable.pendingRemoval = false;
                AlarmTable.limit = 500;
                // Cancel the alarm timers

                if (MyAlarmReceiver.countDownTimer != null) {
                    MyAlarmReceiver.countDownTimer.cancel();
                }
                if (MyAlarmReceiver.vibrationTimer != null) {
                    MyAlarmReceiver.vibrationTimer.cancel();
                }

                // The stop state goes to the preferences file named after WidgetNapTimer, keyed by
                // the set id. apply writes to disk in the background but updates the in-memory
                // preferences at once, so the onUpdate call below already reads SnoozeStatus as
                // false.
                if (alarmId5 == 39) {
                    final String WIDGET_PREF = WidgetNapTimer.class.getName();
                    SharedPreferences.Editor editor = context.getSharedPreferences(WIDGET_PREF, Context.MODE_PRIVATE).edit();
                    editor.putBoolean("SnoozeStatus_" + firingAlarmSetId, false);
                    editor.apply();
                    final WidgetNapTimer myWidget = new WidgetNapTimer();
                    final Context context2 = context.getApplicationContext();
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
                    int[] appWidgetIdsT = AppWidgetManager.getInstance(context.getApplicationContext())
                            .getAppWidgetIds(new ComponentName(context.getApplicationContext(), WidgetNapTimer.class));
                    // Calls the provider's onUpdate directly with every placed WidgetNapTimer id,
                    // redrawing them without an update broadcast.
                    myWidget.onUpdate(context2, appWidgetManager, appWidgetIdsT);

                    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    manager.cancel(99);

                    MyAlarmReceiver.stopAlarmMusic();
                    MyAlarmReceiver.stopVibration();
                    NotificationManager notificationManagerT = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManagerT.cancel(1003);
                } else {
                    AlarmScheduler.computeNextTrigger(firingAlarmId);
                    AlarmScheduler.rescheduleAll(context);

                    AlarmScheduler.computeNextTrigger(firingAlarmId);
                    WidgetUpdater.refreshWidgets(context);
                    final WidgetAlarm myWidget = new WidgetAlarm();
                    final Context context2 = context.getApplicationContext();
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
                    int[] appWidgetIdsA = AppWidgetManager.getInstance(context.getApplicationContext())
                            .getAppWidgetIds(new ComponentName(context.getApplicationContext(), WidgetAlarm.class));
                    myWidget.onUpdate(context2, appWidgetManager, appWidgetIdsA);

                    // For slot position 6, the local player is stopped only when playbackStarted
                    // is set. Any other position always stops it.
                    if (AlarmTable.slotPositions[alarmId5] != 6 || MyAlarmReceiver.playbackStarted) {
                        MyAlarmReceiver.stopAlarmMusic();
                    }
                    MyAlarmReceiver.stopVibration();
                    if (AlarmTable.slotPositions[alarmId5] == 6) {
                        // For position 6, the remote held in appRemote is disconnected and a new
                        // connection is opened with the redirect URI and parameters set here. Any
                        // exception is printed and swallowed, so the notification cancel and the
                        // activity launch below still run.
                        try {
                            SpotifyRemote.disconnect(appRemote);
                            String REDIRECT_URI = "http://localhost:8888/callback";
                            // Set the connection parameters
                            ConnectionParams.Builder builder = new ConnectionParams.Builder();
                            builder.b = REDIRECT_URI;
                            builder.c = true;
                            ConnectionParams connectionParams = builder.a();

                            SpotifyRemote.connect(context, connectionParams, new CallbackDispatcher(this, 5));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    NotificationManager notificationManagerT = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManagerT.cancel(1003);
                    // Activity Launch
                    Intent restartAlarmIntent = new Intent();
                    restartAlarmIntent.setClassName("com.veltara.clock.timer.theme", TodayPanelActivity.class.getName());
                    restartAlarmIntent.setClass(context, TodayPanelActivity.class);
                    restartAlarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    restartAlarmIntent.putExtra("OPEN_APP_FROM_DISMISS_NOTIFICATION", true);
                    context.startActivity(restartAlarmIntent);
                }
                return;

            }
            case 1: {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Notifications 0 and 1003 are removed before anything else.
                manager.cancel(0);
                NotificationManager notificationManagerT = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManagerT.cancel(1003);
                // Nap-timer snooze. It marks the timer as snoozed, running and not paused, and
                // stores the due time as now plus dayMask[39] + 1 minutes plus 10 seconds, in
                // milliseconds. Example: dayMask[39] = 4 gives now + 300,000 + 10,000 ms, and
                // timerNewMinute_ is stored as 5.
                if (alarmId5 == 39) {
                    final String WIDGET_PREF = WidgetNapTimer.class.getName();
                    SharedPreferences.Editor editor = context.getSharedPreferences(WIDGET_PREF, Context.MODE_PRIVATE).edit();
                    editor.putBoolean("SnoozeStatus_" + firingAlarmSetId, true);
                    Calendar timeNow = Calendar.getInstance();
                    int minutesToAdd = AlarmTable.dayMask[39] + 1;
                    timeNow.add(Calendar.MINUTE, minutesToAdd);
                    long timerDue = timeNow.getTimeInMillis() + 10000;
                    editor.putBoolean("timerStatus_" + firingAlarmSetId, true);
                    editor.putBoolean("timerPaused_" + firingAlarmSetId, false);
                    editor.putLong("timerDue_" + firingAlarmSetId, timerDue);
                    final String WIDGET_PREF_NAP = "timerNewMinute_";
                    editor.putInt(WIDGET_PREF_NAP + firingAlarmSetId, AlarmTable.dayMask[alarmId5] + 1);
                    editor.apply();

                    final WidgetNapTimer myWidget = new WidgetNapTimer();
                    final Context context2 = context.getApplicationContext();
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
                    int[] appWidgetIdsT = AppWidgetManager.getInstance(context.getApplicationContext())
                            .getAppWidgetIds(new ComponentName(context.getApplicationContext(), WidgetNapTimer.class));
                    myWidget.onUpdate(context2, appWidgetManager, appWidgetIdsT);
                }
                if (AlarmTable.slotPositions[alarmId5] != 6 || MyAlarmReceiver.playbackStarted) {
                    MyAlarmReceiver.stopAlarmMusic();
                }
                MyAlarmReceiver.stopVibration();
                // Expects MyAlarmReceiver.spotifyRemote and its player to be set whenever the slot
                // position is 6. Here playback is only paused, where stop instead rebuilds the
                // connection.
                if (AlarmTable.slotPositions[alarmId5] == 6) {
                    MyAlarmReceiver.spotifyRemote.player.pause();
                }

                // Timers are cancelled after sound and vibration stop, with the same null checks
                // as on stop.
                if (MyAlarmReceiver.countDownTimer != null) {
                    MyAlarmReceiver.countDownTimer.cancel();
                }
                if (MyAlarmReceiver.vibrationTimer != null) {
                    MyAlarmReceiver.vibrationTimer.cancel();
                }

                NotificationManager notificationManagerW = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManagerW.cancel(1003);
                // Marks the slot active again. durationMinutes drops by one on each snooze unless
                // it is exactly 6.
                if (alarmId5 != 39) {
                    AlarmTable.activeFlags[alarmId5] = true;

                    int minutesToAdd;


                    if (AlarmTable.durationMinutes[alarmId5] != 6) {
                        AlarmTable.durationMinutes[alarmId5]--;
                    }

                    // Snooze length from dayMask: values 0 to 11 give 1 to 12 minutes, and 12 to
                    // 18 give 15, 20, 25, 30, 60, 120 and 180 minutes. Any higher value schedules
                    // no snooze. Example: dayMask 13 schedules 20 minutes.
                    if (AlarmTable.dayMask[alarmId5] < 12) {
                        minutesToAdd = AlarmTable.dayMask[alarmId5] + 1;
                        AlarmFireActivity1.scheduleSnooze(context, alarmId5, minutesToAdd);
                    } else if (AlarmTable.dayMask[alarmId5] == 12) {
                        minutesToAdd = 15;
                        AlarmFireActivity1.scheduleSnooze(context, alarmId5, minutesToAdd);
                    } else if (AlarmTable.dayMask[alarmId5] == 13) {
                        minutesToAdd = 20;
                        AlarmFireActivity1.scheduleSnooze(context, alarmId5, minutesToAdd);
                    } else if (AlarmTable.dayMask[alarmId5] == 14) {
                        minutesToAdd = 25;
                        AlarmFireActivity1.scheduleSnooze(context, alarmId5, minutesToAdd);
                    } else if (AlarmTable.dayMask[alarmId5] == 15) {
                        minutesToAdd = 30;
                        AlarmFireActivity1.scheduleSnooze(context, alarmId5, minutesToAdd);
                    } else if (AlarmTable.dayMask[alarmId5] == 16) {
                        minutesToAdd = 60;
                        AlarmFireActivity1.scheduleSnooze(context, alarmId5, minutesToAdd);
                    } else if (AlarmTable.dayMask[alarmId5] == 17) {
                        minutesToAdd = 120;
                        AlarmFireActivity1.scheduleSnooze(context, alarmId5, minutesToAdd);
                    } else if (AlarmTable.dayMask[alarmId5] == 18) {
                        minutesToAdd = 180;
                        AlarmFireActivity1.scheduleSnooze(context, alarmId5, minutesToAdd);
                    }

                    WidgetUpdater.refreshWidgets(context);
                }

                // The alarm widgets are redrawn for slot 39 as well, after all the table changes
                // above.
                final WidgetAlarm myWidget = new WidgetAlarm();
                final Context context2 = context.getApplicationContext();
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
                int[] appWidgetIdsA = AppWidgetManager.getInstance(context.getApplicationContext())
                        .getAppWidgetIds(new ComponentName(context.getApplicationContext(), WidgetAlarm.class));
                myWidget.onUpdate(context2, appWidgetManager, appWidgetIdsA);

                Calendar timeNow = Calendar.getInstance();
                int minutesToAdd;

                // Repeats the mapping above only to work out the wake time to display, and a
                // dayMask past 18 leaves that time at now. Example: on Mon at 09:50 with dayMask
                // 13, the text is Mon, 10:10 AM or Mon, 10:10.
                if (AlarmTable.dayMask[alarmId5] < 12) {
                    minutesToAdd = AlarmTable.dayMask[alarmId5] + 1;
                } else if (AlarmTable.dayMask[alarmId5] == 12) {
                    minutesToAdd = 15;
                } else if (AlarmTable.dayMask[alarmId5] == 13) {
                    minutesToAdd = 20;
                } else if (AlarmTable.dayMask[alarmId5] == 14) {
                    minutesToAdd = 25;
                } else if (AlarmTable.dayMask[alarmId5] == 15) {
                    minutesToAdd = 30;
                } else if (AlarmTable.dayMask[alarmId5] == 16) {
                    minutesToAdd = 60;
                } else if (AlarmTable.dayMask[alarmId5] == 17) {
                    minutesToAdd = 120;
                } else if (AlarmTable.dayMask[alarmId5] == 18) {
                    minutesToAdd = 180;
                } else {
                    minutesToAdd = 0;
                }
                if (minutesToAdd != 0) {
                    timeNow.add(Calendar.MINUTE, minutesToAdd);
                }

                // Both patterns use the default locale, and defaultMessageTone picks the 12-hour
                // one below.
                DateFormat formatter12 = new SimpleDateFormat("EEE, hh:mm a");
                DateFormat formatter24 = new SimpleDateFormat("EEE, HH:mm");
                String timeToShow12 = formatter12.format(timeNow.getTime());
                String timeToShow24 = formatter24.format(timeNow.getTime());


                // No snooze notification is posted for slot 39.
                if (alarmId5 == 39) {
                } else {
                    if (AlarmTable.defaultMessageTone) {
                        // The set id is passed as the position and ends up under widgetID on the
                        // notification's action.
                        showSnoozeNotification(context, alarmId5, firingAlarmSetId, timeToShow12);
                    } else {
                        showSnoozeNotification(context, alarmId5, firingAlarmSetId, timeToShow24);
                    }
                }

                return;
            }


            // Dismissing the notification is treated as a snooze. The steps match case 1, except
            // that notification 1003 is cancelled only once, further down.
            case 2: {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(0);
                // Same nap-timer bookkeeping as on snooze. alarmId5 is 39 here, so
                // dayMask[alarmId5] is the same entry as dayMask[39].
                if (alarmId5 == 39) {
                    final String WIDGET_PREF = WidgetNapTimer.class.getName();
                    SharedPreferences.Editor editor = context.getSharedPreferences(WIDGET_PREF, Context.MODE_PRIVATE).edit();
                    editor.putBoolean("SnoozeStatus_" + firingAlarmSetId, true);
                    Calendar timeNow = Calendar.getInstance();
                    int minutesToAdd = AlarmTable.dayMask[alarmId5] + 1;
                    timeNow.add(Calendar.MINUTE, minutesToAdd);
                    long timerDue = timeNow.getTimeInMillis() + 10000;
                    editor.putBoolean("timerStatus_" + firingAlarmSetId, true);
                    editor.putBoolean("timerPaused_" + firingAlarmSetId, false);
                    editor.putLong("timerDue_" + firingAlarmSetId, timerDue);
                    final String WIDGET_PREF_NAP = "timerNewMinute_";
                    editor.putInt(WIDGET_PREF_NAP + firingAlarmSetId, AlarmTable.dayMask[alarmId5] + 1);
                    editor.apply();

                    final WidgetNapTimer myWidget = new WidgetNapTimer();
                    final Context context2 = context.getApplicationContext();
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
                    int[] appWidgetIdsT = AppWidgetManager.getInstance(context.getApplicationContext())
                            .getAppWidgetIds(new ComponentName(context.getApplicationContext(), WidgetNapTimer.class));
                    myWidget.onUpdate(context2, appWidgetManager, appWidgetIdsT);
                }
                if (AlarmTable.slotPositions[alarmId5] != 6 || MyAlarmReceiver.playbackStarted) {
                    MyAlarmReceiver.stopAlarmMusic();
                }
                MyAlarmReceiver.stopVibration();
                if (AlarmTable.slotPositions[alarmId5] == 6) {
                    MyAlarmReceiver.spotifyRemote.player.pause();
                }

                if (MyAlarmReceiver.countDownTimer != null) {
                    MyAlarmReceiver.countDownTimer.cancel();
                }
                if (MyAlarmReceiver.vibrationTimer != null) {
                    MyAlarmReceiver.vibrationTimer.cancel();
                }

                NotificationManager notificationManagerW = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManagerW.cancel(1003);
                if (alarmId5 != 39) {
                    AlarmTable.activeFlags[alarmId5] = true;

                    int minutesToAdd;


                    if (AlarmTable.durationMinutes[alarmId5] != 6) {
                        AlarmTable.durationMinutes[alarmId5]--;
                    }

                    // Same snooze lengths as case 1, so a dayMask above 18 schedules nothing.
                    if (AlarmTable.dayMask[alarmId5] < 12) {
                        minutesToAdd = AlarmTable.dayMask[alarmId5] + 1;
                        AlarmFireActivity1.scheduleSnooze(context, alarmId5, minutesToAdd);
                    } else if (AlarmTable.dayMask[alarmId5] == 12) {
                        minutesToAdd = 15;
                        AlarmFireActivity1.scheduleSnooze(context, alarmId5, minutesToAdd);
                    } else if (AlarmTable.dayMask[alarmId5] == 13) {
                        minutesToAdd = 20;
                        AlarmFireActivity1.scheduleSnooze(context, alarmId5, minutesToAdd);
                    } else if (AlarmTable.dayMask[alarmId5] == 14) {
                        minutesToAdd = 25;
                        AlarmFireActivity1.scheduleSnooze(context, alarmId5, minutesToAdd);
                    } else if (AlarmTable.dayMask[alarmId5] == 15) {
                        minutesToAdd = 30;
                        AlarmFireActivity1.scheduleSnooze(context, alarmId5, minutesToAdd);
                    } else if (AlarmTable.dayMask[alarmId5] == 16) {
                        minutesToAdd = 60;
                        AlarmFireActivity1.scheduleSnooze(context, alarmId5, minutesToAdd);
                    } else if (AlarmTable.dayMask[alarmId5] == 17) {
                        minutesToAdd = 120;
                        AlarmFireActivity1.scheduleSnooze(context, alarmId5, minutesToAdd);
                    } else if (AlarmTable.dayMask[alarmId5] == 18) {
                        minutesToAdd = 180;
                        AlarmFireActivity1.scheduleSnooze(context, alarmId5, minutesToAdd);
                    }

                    WidgetUpdater.refreshWidgets(context);
                }

                final WidgetAlarm myWidget = new WidgetAlarm();
                final Context context2 = context.getApplicationContext();
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
                int[] appWidgetIdsA = AppWidgetManager.getInstance(context.getApplicationContext())
                        .getAppWidgetIds(new ComponentName(context.getApplicationContext(), WidgetAlarm.class));
                myWidget.onUpdate(context2, appWidgetManager, appWidgetIdsA);

                Calendar timeNow = Calendar.getInstance();
                int minutesToAdd;

                // Displayed time, worked out as in case 1.
                if (AlarmTable.dayMask[alarmId5] < 12) {
                    minutesToAdd = AlarmTable.dayMask[alarmId5] + 1;
                } else if (AlarmTable.dayMask[alarmId5] == 12) {
                    minutesToAdd = 15;
                } else if (AlarmTable.dayMask[alarmId5] == 13) {
                    minutesToAdd = 20;
                } else if (AlarmTable.dayMask[alarmId5] == 14) {
                    minutesToAdd = 25;
                } else if (AlarmTable.dayMask[alarmId5] == 15) {
                    minutesToAdd = 30;
                } else if (AlarmTable.dayMask[alarmId5] == 16) {
                    minutesToAdd = 60;
                } else if (AlarmTable.dayMask[alarmId5] == 17) {
                    minutesToAdd = 120;
                } else if (AlarmTable.dayMask[alarmId5] == 18) {
                    minutesToAdd = 180;
                } else {
                    minutesToAdd = 0;
                }
                if (minutesToAdd != 0) {
                    timeNow.add(Calendar.MINUTE, minutesToAdd);
                }

                DateFormat formatter12 = new SimpleDateFormat("EEE, hh:mm a");
                DateFormat formatter24 = new SimpleDateFormat("EEE, HH:mm");
                String timeToShow12 = formatter12.format(timeNow.getTime());
                String timeToShow24 = formatter24.format(timeNow.getTime());


                if (alarmId5 == 39) {
                } else {
                    if (AlarmTable.defaultMessageTone) {
                        showSnoozeNotification(context, alarmId5, firingAlarmSetId, timeToShow12);
                    } else {
                        showSnoozeNotification(context, alarmId5, firingAlarmSetId, timeToShow24);
                    }
                }

                return;
            }
            // Unknown actions change nothing, though the settings were already loaded above.
            default:
                return;
        }

    }

}
