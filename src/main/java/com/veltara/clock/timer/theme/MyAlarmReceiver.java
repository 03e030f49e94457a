/*
 * Handles an alarm broadcast by reloading settings into the shared AlarmTable, mapping the
 * intent's request code to an alarm slot, and then either opening AlarmFireActivity1 full screen
 * or posting a high-importance notification with dismiss and snooze actions. On the notification
 * path, when a display is on and the keyguard is not showing, it also starts the sound and
 * vibration itself and starts two countdown timers. Static fields hold one MediaPlayer, the
 * AudioManager, the saved alarm volume and the Spotify remote for all callers, so startMusic must
 * run before the static methods that use audioManager. When the slot's enabled flag is set after
 * loading, the alarm is instead marked off, rescheduled and the widgets refreshed.
 */
package com.veltara.clock.timer.theme;

import android.app.KeyguardManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.Vibrator;
import android.util.Log;
import android.view.Display;
import android.widget.Toast;

import com.google.android.exoplayer2.audio.m_2;
import com.spotify.android.appremote.api.ConnectionParams;

import spotify.SpotifyRemote;

import notification.NotificationBuilder;
import widget.WidgetUpdater;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import o0.SpotifyConnectionListener;

import audio.AudioFocusHelper;
import media.MediaPlayerHelper;
import app.clock.ui.AlarmTable;
import app.clock.ui.ColorRes;
import app.clock.ui.DrawableIds;
import app.clock.ui.SoundResources;
import app.clock.ui.StringResourceIds;
import x2.AlarmScheduler;
import app.clock.ui.AlarmCountDownTimer;
import app.clock.ui.TimerCountdown;

/**
 * Registered as the completion listener type, so a player that finishes is released through
 * onCompletion; all other members are driven from onReceive or called statically by other classes.
 */
public class MyAlarmReceiver extends BroadcastReceiver implements MediaPlayer.OnCompletionListener {

    /**
     * Set only on the notification path, from the keyguard state; onReceive resets it to false
     * first, so a previous broadcast's value never carries over.
     */
    public boolean unlocked;
    /**
     * True when isAnyDisplayOn found any display not in STATE_OFF; like unlocked, it is reset at
     * the start of each onReceive.
     */
    public boolean screenOn;
    public int state;
    /**
     * Slot index into the per-alarm AlarmTable arrays, looked up from the request code through
     * requestAlarmIndex; startMusic and startVibration receive it as getslot.
     */
    public int alarmId;
    /**
     * Assigned in startMusic; startDefaultTone and playSpotifyUri dereference it without assigning
     * it, so they need startMusic to have run first in the same process.
     */
    public static AudioManager audioManager;
    /**
     * The single player shared by every static method; startMusic stops and releases any existing
     * one before it creates a new one.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * Alarm-stream volume captured in startMusic before the method changes it; stopAlarmMusic
     * writes it back so the user's level returns after the alarm.
     */
    public static int savedVolume;
    /**
     * Reset to false by onReceive and set to true by startDefaultTone and by the offline fallback
     * of the Spotify case in startMusic.
     */
    public static boolean playbackStarted;
    /**
     * Reset to false by onReceive; playSpotifyUri sets it to true before it starts Spotify
     * playback.
     */
    public static boolean volumeRamping;
    /**
     * Countdown whose length comes from the slot's locationHistoryIds value; it is built and
     * started only on the screen-on, unlocked notification path.
     */
    public static AlarmCountDownTimer vibrationTimer;
    /**
     * Countdown built from playbackSpeed seconds, started only when the slot's ringCounts value is
     * nonzero.
     */
    public static TimerCountdown countDownTimer;
    /**
     * Kept across calls so connectSpotify can disconnect the previous connection before it opens a
     * new one; playSpotifyUri uses its playerApi.
     */
    public static SpotifyRemote spotifyRemote;

    /**
     * Entry point for each alarm broadcast; the intent must carry an int extra "requestCode",
     * otherwise getExtras returns null and the call throws before anything is shown.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {

        String whereclass = String.valueOf(getClass());
        Log.d("receiver", whereclass + " onReceive");

        intent.getBundleExtra("MyReminderBundle");

        // Clears the first 20 enabled flags before the loaders run, so a flag that is true
        // afterwards cannot be a value left over in memory from an earlier broadcast; the array
        // needs at least 20 entries.
        for (int i=0; i<20; i++)
            AlarmTable.enabledAlarms[i]=false;

        // The three loaders run before any AlarmTable lookup below, because every branch reads
        // slot data such as requestAlarmIndex, descriptions and ringCounts.
        WidgetUpdater.loadSettings(context);
        WidgetUpdater.loadThemeSettings(context);
        WidgetUpdater.loadAlarmSettings(context);

        int widt=AlarmTable.activeSlotIndex;

        // Per-broadcast reset; the two static flags are shared with the other static methods, so
        // without this a previous alarm's playbackStarted or volumeRamping would still read true.
        screenOn = false;
        unlocked = false;
        state = 0;
        playbackStarted = false;
        volumeRamping = false;

        // Throws if the intent carries no extras. The requestCode must be a valid index into
        // requestAlarmIndex, and the value it yields must be a valid index into the per-slot tables.
        final int id= intent.getExtras().getInt("requestCode");
        alarmId = AlarmTable.requestAlarmIndex[id];
        final int k= AlarmTable.durationMinutes[alarmId];


        // A false flag means the alarm should fire normally; a true flag sends control to the skip
        // branch at the end, which shows a toast instead of ringing.
        if (!AlarmTable.enabledAlarms[alarmId]) {

            // Request code 329 takes neither path: no activity, notification, sound or
            // rescheduling is produced for it.
            if (id != 329) {

                Intent myIntent;

                // With full-screen launch allowed, the activity is started directly;
                // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's Context is not an
                // Activity.
                if (WidgetUpdater.isFullScreenAllowed(context)) {

                    myIntent = new Intent();
                    myIntent.putExtra("SetAlarm", id);
                    myIntent.setClassName("com.veltara.clock.timer.theme", AlarmFireActivity1.class.getName());
                    // setClass replaces the component that setClassName set on the line above;
                    // both name AlarmFireActivity1, so the result is the same.
                    myIntent.setClass(context, AlarmFireActivity1.class);
                    myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                }
                else {

                    Log.d("MUSIC", "userlevel="+AlarmTable.initStep);

                    // The channel id string is also passed to NotificationBuilder below, so the
                    // notification is posted on the channel created here.
                    String channelId = "Android Q Alarm Notification";
                    StringBuilder stringBuilder1 = new StringBuilder();
                    m_2.v(context, StringResourceIds.strNotifications, stringBuilder1, ": ");

                    String channelName = m_2.m(context, StringResourceIds.critical_alarm_service, stringBuilder1);
                    NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // NotificationChannel exists only from API 26, so older versions post without
                    // creating a channel.
                    if (Build.VERSION.SDK_INT >= 26) {
                        NotificationChannel androidChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);

                        AudioFocusHelper.applyChannelSettings(androidChannel);
                        AudioFocusHelper.applyChannelExtras(androidChannel);

                        AudioFocusHelper.createChannel(mNotificationManager, androidChannel);
                    }

                    KeyguardManager myKM = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                    // inKeyguardRestrictedInputMode is true while the lock screen is showing; that
                    // case leaves unlocked false, so the sound is not started from this receiver.
                    if (myKM.inKeyguardRestrictedInputMode()) {

                        unlocked = false;
                    } else {

                        unlocked = true;

                    }


                    if (isAnyDisplayOn(context)) {
                        screenOn = true;

                    } else {
                        screenOn = false;

                    }

                    // A fixed id of 1003, so posting with NotificationManager.notify replaces any
                    // notification this receiver posted before instead of stacking a second one.
                    int notificationId = 1000 + 3;

                    // The request code travels under "SetAlarm"; the extra flag is added only when
                    // a display is on and the keyguard is not showing, which is the same case in
                    // which this receiver starts the sound itself below.
                    myIntent = new Intent(context, AlarmFireActivity1.class);
                    myIntent.putExtra("SetAlarm", id);
                    if (screenOn && unlocked) {
                        myIntent.putExtra("alarmComingFromNotification", true);
                    }
                    // Checked a second time; if it now returns true, the else branch builds the
                    // plain activity intent and the activity is started at the end instead of
                    // posting a notification.
                    if (!WidgetUpdater.isFullScreenAllowed(context)) {

                        // Request code 0 with FLAG_UPDATE_CURRENT means a later alarm reuses this
                        // PendingIntent and replaces its extras; FLAG_IMMUTABLE gives the
                        // mutability flag that API 31 and later require.
                        PendingIntent pending = PendingIntent.getActivity(context, 0, myIntent, PendingIntent.FLAG_IMMUTABLE
                                | PendingIntent.FLAG_UPDATE_CURRENT);

                        // The three intents target the same receiver but carry different actions;
                        // since actions take part in Intent equality, the three PendingIntents
                        // below stay distinct even though they all use request code 0.
                        Intent dismIntent = new Intent(context, MyAlarmActionReceiver.class);
                        Intent snoozeIntent = new Intent(context, MyAlarmActionReceiver.class);
                        Intent dismIdIntent = new Intent(context, MyAlarmActionReceiver.class);

                        dismIntent.setAction("ALARM_STOP");
                        snoozeIntent.setAction("ALARM_SNOOZE");
                        dismIdIntent.setAction("NOTIFICATION_DISMISSED");

                        // Each action carries both the slot index and the original request code,
                        // so MyAlarmActionReceiver gets both without a second lookup.
                        dismIntent.putExtra("firingAlarmID", AlarmTable.requestAlarmIndex[id]);
                        snoozeIntent.putExtra("firingAlarmID", AlarmTable.requestAlarmIndex[id]);
                        dismIdIntent.putExtra("firingAlarmID", AlarmTable.requestAlarmIndex[id]);
                        dismIntent.putExtra("firingAlarmSetID", id);
                        snoozeIntent.putExtra("firingAlarmSetID", id);
                        dismIdIntent.putExtra("firingAlarmSetID", id);
                        PendingIntent pendingDismiss = PendingIntent.getBroadcast(context, 0, dismIntent, PendingIntent.FLAG_IMMUTABLE
                                | PendingIntent.FLAG_UPDATE_CURRENT);
                        PendingIntent pendingSnooze = PendingIntent.getBroadcast(context, 0, snoozeIntent, PendingIntent.FLAG_IMMUTABLE
                                | PendingIntent.FLAG_UPDATE_CURRENT);
                        PendingIntent pendingDismId = PendingIntent.getBroadcast(context, 0, dismIdIntent, PendingIntent.FLAG_IMMUTABLE
                                | PendingIntent.FLAG_UPDATE_CURRENT);

                        WidgetUpdater.refreshWidgets(context);

                        // Both a 24-hour and a 12-hour string are built for the same instant; for
                        // 2:05 in the afternoon they are "14:05" and "02:05 PM" (the AM/PM text
                        // depends on the locale).
                        Calendar now = Calendar.getInstance();
                        DateFormat sdf = new SimpleDateFormat("HH:mm");
                        DateFormat sdf1 = new SimpleDateFormat("hh:mm a");
                        new SimpleDateFormat("a");
                        String currentTime = sdf.format(now.getTime());
                        String currentTime1 = sdf1.format(now.getTime());

                        String currentTimeKK;

                        // When defaultMessageTone is true the 12-hour form is used, otherwise the
                        // 24-hour form.
                        if(AlarmTable.defaultMessageTone)
                            currentTimeKK = currentTime1;
                        else
                            currentTimeKK = currentTime;

                        String textMessage;

                        // A non-empty description gives text such as "Gym: 07:30", an empty one
                        // gives just "07:30"; the entry must not be null, because equals is called
                        // on it.
                        if (!AlarmTable.descriptions[AlarmTable.requestAlarmIndex[id]].equals(""))
                            textMessage = AlarmTable.descriptions[AlarmTable.requestAlarmIndex[id]]+": "+currentTimeKK;
                        else
                            textMessage = currentTimeKK;

                        // The builder is given the channel id created above so the notification
                        // keeps that channel's importance on API 26 and later.
                        NotificationBuilder mBuilder = new NotificationBuilder(context, channelId);
                        mBuilder.setSmallIcon(DrawableIds.ic_alarm_white);
                        mBuilder.setAlarmCategory();
                        mBuilder.setContentTitle(context.getResources().getString(StringResourceIds.alarm_clock));

                        mBuilder.setContentText(textMessage + "  (" + context.getString(StringResourceIds.tap_to_see_full_screen) + ")");
                        mBuilder.setColor(context.getResources().getColor(ColorRes.clockDarkBlue));
                        // Neither ongoing nor auto-cancel, so tapping does not clear it, but the
                        // user can swipe it away, which fires pendingDismId with the
                        // NOTIFICATION_DISMISSED action.
                        mBuilder.setOngoing(false);
                        mBuilder.setAutoCancel(false);
                        mBuilder.setDeleteIntent(pendingDismId);
                        mBuilder.setPriority(1);

                        // Dismiss and snooze buttons appear only for slots that isDismissable
                        // accepts; otherwise the notification has no action buttons at all.
                        if(WidgetUpdater.isDismissable(AlarmTable.requestAlarmIndex[id])) {
                            mBuilder.addAction(DrawableIds.dismiss, context.getResources().getString(StringResourceIds.strDismiss), pendingDismiss);

                            int menuIdId=AlarmTable.requestAlarmIndex[id];
                            Boolean noSnooze = false;
                            // Snooze is left out when gameSoundFlag is set, when the slot's
                            // dayMask is 19 or when its durationMinutes is 0; for example, a slot
                            // with durationMinutes 0 shows only Dismiss.
                            if (AlarmTable.gameSoundFlag || AlarmTable.dayMask[menuIdId] == 19 || AlarmTable.durationMinutes[menuIdId] == 0)
                                noSnooze = true;

                            if (!noSnooze) {
                                mBuilder.addAction(DrawableIds.snooze, context.getResources().getString(StringResourceIds.strTitleSnooze), pendingSnooze);
                            }
                        }
                        // From API 34 a full-screen intent needs the user's permission; the ||
                        // short-circuits, so canUseFullScreenIntent is only called on versions
                        // where it exists.
                        if (Build.VERSION.SDK_INT < 34 || mNotificationManager.canUseFullScreenIntent()) {
                            mBuilder.setFullScreenIntent(pending);
                        }
                        mNotificationManager.notify(notificationId, mBuilder.build());
                        // 45000 is the default that startMusic overwrites with the track's
                        // duration in milliseconds for most sound sources; the timer below reads
                        // it for case 17.
                        AlarmTable.gameElapsedTime = 45000;

                        Log.d("MUSIC", "Before Start");

                        // Without a display on and the keyguard dismissed, the receiver returns
                        // after posting the notification, with no sound or vibration started here.
                        if (screenOn && unlocked) {
                            Log.d("MUSIC", "Starts Music");
                            // startMusic runs before the timer setup, so the gameElapsedTime read
                            // in case 17 below is the duration it found, or still 45000 if it set
                            // none.
                            startMusic(context, alarmId);
                            startVibration(context, alarmId);

                            // Maps ringCounts 1 to 4 onto 30, 60, 120 and 180 seconds; any other
                            // value leaves 0.
                            AlarmTable.playbackSpeed = 0;

                            if(AlarmTable.ringCounts[alarmId]==1)
                                AlarmTable.playbackSpeed = 30.0;
                            else if(AlarmTable.ringCounts[alarmId]==2)
                                AlarmTable.playbackSpeed = 60.0;
                            else if(AlarmTable.ringCounts[alarmId]==3)
                                AlarmTable.playbackSpeed = 120.0;
                            else if(AlarmTable.ringCounts[alarmId]==4)
                                AlarmTable.playbackSpeed = 180.0;


                            AlarmTable.position = 0;
                            int f = 100;
                            long playbackSecondz= 0;

                            f=AlarmTable.locationHistoryIds[alarmId];

                            // The cast applies to playbackSpeed before the multiplication, so
                            // ringCounts 2 gives 60 * 1000 = 60000 ms; with ringCounts 0 the timer
                            // is built with 0 ms but never started.
                            countDownTimer = new TimerCountdown(this, (int) AlarmTable.playbackSpeed * 1000, 1000L, 1);
                            if (AlarmTable.ringCounts[alarmId] != 0)
                                countDownTimer.start();

                            // Turns the slot's locationHistoryIds value into a length: 1 to 10
                            // give that many minutes in seconds, 11 to 16 give 5, 10, 15, 20, 30
                            // and 45 seconds, 0 gives 10000 and any unlisted value gives 10001.
                            // For example, f = 3 gives 180.
                            switch (f) {

                                case 0:
                                    playbackSecondz = 10000;
                                    break;
                                case 1:
                                    playbackSecondz = 60;
                                    break;
                                case 2:
                                    playbackSecondz = 2 * 60;
                                    break;
                                case 3:
                                    playbackSecondz = 3 * 60;
                                    break;
                                case 4:
                                    playbackSecondz = 4 * 60;
                                    break;
                                case 5:
                                    playbackSecondz = 5 * 60;
                                    break;
                                case 6:
                                    playbackSecondz = 6 * 60;
                                    break;
                                case 7:
                                    playbackSecondz = 7 * 60;
                                    break;
                                case 8:
                                    playbackSecondz = 8 * 60;
                                    break;
                                case 9:
                                    playbackSecondz = 9 * 60;
                                    break;
                                case 10:
                                    playbackSecondz = 10 * 60;
                                    break;
                                case 11:
                                    playbackSecondz = 5;
                                    break;
                                case 12:
                                    playbackSecondz = 10;
                                    break;
                                case 13:
                                    playbackSecondz = 15;
                                    break;
                                case 14:
                                    playbackSecondz = 20;
                                    break;
                                case 15:
                                    playbackSecondz = 30;
                                    break;
                                case 16:
                                    playbackSecondz = 45;
                                    break;
                                case 17:
                                    // already in milliseconds
                                    playbackSecondz = AlarmTable.gameElapsedTime;
                                    break;
                                default:
                                    playbackSecondz = 10001;
                                    break;
                            }

                            // Seconds become milliseconds except for 17, whose value is already in
                            // ms; f = 3 gives 180000 ms, and f = 17 after a 95-second track gives
                            // 95000 ms.
                            vibrationTimer = new AlarmCountDownTimer(this, f == 17 ? playbackSecondz : playbackSecondz*1000, context, id);

                            // Only positive values start the timer, so f = 0 builds a timer that
                            // never runs, and a negative value lands in the default case but also
                            // stays idle.
                            if (AlarmTable.locationHistoryIds[alarmId]>0)
                                vibrationTimer.start();
                    }
                        // Returning here keeps the notification path from also reaching
                        // startActivity below.
                        return;
                    }
                    else {

                        // Same intent as the full-screen branch, used when the second
                        // isFullScreenAllowed check returns true.
                        myIntent = new Intent();
                        myIntent.putExtra("SetAlarm", id);
                        myIntent.setClassName("com.veltara.clock.timer.theme", AlarmFireActivity1.class.getName());
                        myIntent.setClass(context, AlarmFireActivity1.class);
                        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    }
                }


                // Reached from both full-screen branches; the notification branch has already
                // returned.
                context.startActivity(myIntent);


            }
        }

        else  { ///need to mark as expired without running normal receiver methods


            // Skip branch: the alarm is shown as skipped, its flag cleared so the next trigger
            // fires normally, its next time computed, all alarms rescheduled and the widgets
            // redrawn.
            Toast toast = Toast.makeText(context, "Alarm Skipped", Toast.LENGTH_LONG);
            toast.show();
            AlarmTable.enabledAlarms[alarmId]=false;
            // computeNextTrigger runs before rescheduleAll, so the schedule is rebuilt with this
            // slot's new time.
            AlarmScheduler.computeNextTrigger(alarmId);
            AlarmScheduler.rescheduleAll(context);
            WidgetUpdater.refreshWidgets(context);

            // Beyond refreshWidgets, WidgetAlarm's onUpdate is called directly with the ids
            // returned by m_2.z, so that widget redraws right away rather than waiting for a
            // system update.
            WidgetAlarm
                    myWidget = new WidgetAlarm();
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int[] widgetAppWidgetIds = m_2.z(context, WidgetAlarm.class, appWidgetManager);
            myWidget.onUpdate(context, AppWidgetManager.getInstance(context), widgetAppWidgetIds);

        }
    }

    /**
     * Drops any previous Spotify connection and opens a new one whose listener is given the
     * context and slot; any exception is only printed, so a failed connect starts no playback from
     * this method.
     */
    public static void connectSpotify(Context context, int getslot)
    {
        Log.d("spotify", "Trying to connect...");
        try {

            SpotifyRemote.disconnect(spotifyRemote);

            ConnectionParams.Builder paramsBuilder = new ConnectionParams.Builder();
            paramsBuilder.b = "http://localhost:8888/callback";
            paramsBuilder.c = true;

            SpotifyRemote.connect(context, paramsBuilder.a(),
                    new SpotifyConnectionListener(context, getslot));
        }

        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Plays the bundled r0coolsoft tone in a loop on a new player at alarm-stream index 7;
     * audioManager must already be set, and the previous player reference is replaced without
     * being stopped here.
     */
    public static void startDefaultTone(Context context) {

        playbackStarted= true;

        mediaPlayer=new MediaPlayer();
        mediaPlayer.reset();

        MediaPlayerHelper.setAttributes(2, 4, mediaPlayer);
        // An absolute index of 7, not scaled to getStreamMaxVolume, so the level it gives differs
        // between devices with different maximums.
        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, 7, 0);

        try {

            mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/"
                    + SoundResources.r0coolsoft));
        } catch (IOException e) {
            e.printStackTrace();
        }

        mediaPlayer.setLooping(true);

        // AudioFocusRequest exists only from API 26; older versions use the stream-based
        // requestAudioFocus with the alarm stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusHelper.requestFocus(4, 2, new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT), audioManager);
        }
        else
        {
            audioManager.requestAudioFocus(null,
                    AudioManager.STREAM_ALARM,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }

        try {
            // A synchronous prepare; if setDataSource failed above, the error was only printed and
            // playback cannot start properly.
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.start();
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        mp.release();
    }

    /**
     * Reads the duration metadata in milliseconds as a string and parses it; missing or
     * non-numeric metadata makes parseLong throw NumberFormatException, which the try blocks in
     * startMusic cases 1 to 3 catch and answer with the fallback tone.
     */
    public static long getTrackDuration(Context context, Uri my_uri) {

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        retriever.setDataSource(context, my_uri);

        final String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        return Long.parseLong(duration);
    }

    /**
     * Before API 20 only the PowerManager screen flag is available; from API 20 every display is
     * checked.
     */
    public static boolean isAnyDisplayOn(Context context) {
        if (Build.VERSION.SDK_INT < 20)
            return ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isScreenOn();

        boolean screenOn = false;

        // Any state other than STATE_OFF counts as on, including doze states; an empty display
        // list gives false. For example, a phone screen that is off with an external display on
        // gives true.
        for (Display display : ((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE)).getDisplays())
            if (display.getState() != Display.STATE_OFF) {
                screenOn = true;
            }

        return screenOn;
    }

    /**
     * Stores the system vibrator in AlarmTable.deviceVibrator so stopVibration can cancel it, then
     * starts the pattern chosen by vibrationPattern for the slot; values other than 1 to 4 start
     * no vibration.
     */
    public static void startVibration (Context context, int getslot) {

            AlarmTable.deviceVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // Pre-API-26 patterns are delay, on, off timings in ms; for example {0, 500, 500}
            // buzzes 500 ms and pauses 500 ms.
            long[] pattern={0, 1000, 0};
            long[] pattern1={0, 500, 500};
            long[] pattern2={0, 1500, 500};
            long[] pattern3={0, 300, 100, 200, 400, 200, 400, 300, 100};
            // Waveform timing arrays are paired with an int amplitude array of the same length, as
            // VibrationEffect.createWaveform requires; an amplitude of 0 makes that segment silent
            // and 255 is full strength.
            long[] pattern4={0, 500, 500, 500, 500, 500, 500};
            int[] pattern5={0, 255, 0, 255, 0, 255, 0};
            long[] pattern6={0, 1500, 500, 1500, 500, 1500, 500};
            int[] pattern7={0, 255, 0, 255, 0, 255, 0};
            long[] pattern8={0, 300, 100, 200, 400, 200, 400, 300, 100};
            int[] pattern9={0, 255, 0, 255, 0, 255, 0, 255, 0};
            long[] pattern10={0, 5000};
            int[] pattern11={0, 255};
        switch (AlarmTable.vibrationPattern[getslot]){
            case 1:
                    // From API 26 the waveform is played with USAGE_ALARM attributes; older
                    // versions pass repeat index 0, which repeats the whole pattern from its start
                    // until cancel is called.
                    if (Build.VERSION.SDK_INT >= 26)
                        AudioFocusHelper.vibrate(AlarmTable.deviceVibrator, AudioFocusHelper.createWaveform(pattern10, pattern11),
                                new AudioAttributes.Builder()
                                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                        .setUsage(AudioAttributes.USAGE_ALARM)
                                        .build());
                    else
                        AlarmTable.deviceVibrator.vibrate(pattern,0);
                break;
            case 2:
                    if (Build.VERSION.SDK_INT >= 26)
                        AudioFocusHelper.vibrate(AlarmTable.deviceVibrator, AudioFocusHelper.createWaveform(pattern4, pattern5),
                                new AudioAttributes.Builder()
                                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                        .setUsage(AudioAttributes.USAGE_ALARM)
                                        .build());
                    else
                            AlarmTable.deviceVibrator.vibrate(pattern1,0);
                break;
            case 3:
                    if (Build.VERSION.SDK_INT >= 26)
                        AudioFocusHelper.vibrate(AlarmTable.deviceVibrator, AudioFocusHelper.createWaveform(pattern6, pattern7),
                                new AudioAttributes.Builder()
                                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                        .setUsage(AudioAttributes.USAGE_ALARM)
                                        .build());
                    else
                        AlarmTable.deviceVibrator.vibrate(pattern2,0);
                break;
            case 4:
                    if (Build.VERSION.SDK_INT >= 26)
                        AudioFocusHelper.vibrate(AlarmTable.deviceVibrator, AudioFocusHelper.createWaveform(pattern8, pattern9),
                                new AudioAttributes.Builder()
                                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                        .setUsage(AudioAttributes.USAGE_ALARM)
                                        .build());
                    else
                        AlarmTable.deviceVibrator.vibrate(pattern3,0);
                break;
        }

    }


    /**
     * Stops, resets and releases the shared player, then restores the alarm volume that startMusic
     * saved; both steps share one try, so an exception from stop skips the volume restore.
     */
    public static void stopAlarmMusic() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
            }
            if (audioManager != null) {
                audioManager.setStreamVolume(AudioManager.STREAM_ALARM,
                        savedVolume, 0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Cancels the vibrator that startVibration stored; before any vibration it is null and nothing
     * happens.
     */
    public static void stopVibration() {
        try {
            if (AlarmTable.deviceVibrator != null) {
                AlarmTable.deviceVibrator.cancel();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Sets the alarm volume and plays the slot's labels3 entry through the Spotify player;
     * audioManager and spotifyRemote must both be set already.
     */
    public static void playSpotifyUri(int getslot)
    {
        volumeRamping = true;
        // With ringCounts 0 the volume is a fixed share of index 7: slotScores 60 gives 0.6 * 7 =
        // 4.2, truncated to 4; otherwise it starts at index 1.
        if(AlarmTable.ringCounts[getslot] == 0)
        {float tr= (AlarmTable.slotScores[getslot] / 100.0F);
        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, (int) (tr * 7), 0);}
        else
        {

        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, 1, 0);
        }
        spotifyRemote.playerApi.play(AlarmTable.labels3[getslot]);
    }




    /**
     * Starts the slot's sound, picking the source from slotPositions; nothing is played and no
     * volume is changed when the ringer is silent or vibrate, unless enabledFlags2 is set for the
     * slot.
     */
    public static void startMusic(Context context, int getslot) {

        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        if((audioManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT && audioManager.getRingerMode() != AudioManager.RINGER_MODE_VIBRATE) || AlarmTable.enabledFlags2[getslot])

        {
            Log.d("MUSIC", "Start proc");

            int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);

            // An earlier player is stopped first; stopAlarmMusic also writes back the older
            // savedVolume, so the value read on the next line is the user's level and not a level
            // left by a previous alarm.
            if (mediaPlayer != null)
                stopAlarmMusic();

            savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);

            // Sources other than Spotify (6) play at one below the stream maximum, so a maximum of
            // 7 gives 6; the Spotify case uses the same volume rule as playSpotifyUri.
            if(AlarmTable.slotPositions[getslot]!=6)
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, streamMaxVolume-1, 0);
            else
            {if(AlarmTable.ringCounts[getslot] == 0)
            {float tr= (AlarmTable.slotScores[getslot] / 100.0F);
                audioManager.setStreamVolume(AudioManager.STREAM_ALARM, (int) (tr * 7), 0);}
            else
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, 1, 0);}


            mediaPlayer= new MediaPlayer();
            MediaPlayerHelper.setAttributes(mediaPlayer, MediaPlayerHelper.buildAttributes(MediaPlayerHelper.withMusicContentType(MediaPlayerHelper.withUsage(new AudioAttributes.Builder()))));
            if(mediaPlayer != null) {
                // The new player starts muted; with a nonzero ringCounts its volume stays 0 within
                // this method.
                mediaPlayer.setVolume(0f, 0f);
            }
            if(AlarmTable.ringCounts[getslot] == 0) {
                // logarithmic volume curve from the slot's volume setting
                double ga = AlarmTable.slotScores[getslot] * 0.5F * 100.0F;
                double toe = (1 - (Math.log(10000 - (int) (ga * 1.0)) / Math.log(10000))) * 2;
                float volume = (float) toe;
                try {
                    mediaPlayer.setVolume(volume, volume);
                } catch (final Exception ignore) {
                }
            }

            // Cases 1 to 3 play a URI stored on the slot, 4 and 5 play bundled tones, and 6 uses
            // Spotify; any other value sets no source and starts nothing.
            switch (AlarmTable.slotPositions[getslot]) {

                case 1:
                    try {
                        // The order needed is attributes, data source, duration, prepare, looping,
                        // focus and start; any exception on the way, including a missing duration,
                        // jumps to the fallback tone below.
                        Uri get = Uri.parse(AlarmTable.slotKeys[getslot]);

                        MediaPlayerHelper.setAttributes(mediaPlayer, MediaPlayerHelper.buildAttributes(MediaPlayerHelper.withMusicContentType(MediaPlayerHelper.withUsage(new AudioAttributes.Builder()))));
                        mediaPlayer.setDataSource(context, get);
                        AlarmTable.gameElapsedTime = getTrackDuration(context, get);
                        mediaPlayer.prepare();
                        // locationHistoryIds 11 plays the sound once; every other value loops it.
                        if(AlarmTable.locationHistoryIds[getslot]!=11)
                        mediaPlayer.setLooping(true);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            AudioFocusHelper.requestFocus(audioManager,
                                    AudioFocusHelper.buildRequest(AudioFocusHelper.withAttributes(new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT),
                                            MediaPlayerHelper.buildAttributes(MediaPlayerHelper.withUsage(MediaPlayerHelper.withMusicContentType(new AudioAttributes.Builder()))))));
                        } else {
                            audioManager.requestAudioFocus(null,
                                    AudioManager.STREAM_ALARM,
                                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                        }
                        mediaPlayer.start();

                    } catch (Exception e) {
                        // reset returns the player to the idle state, so setDataSource can be
                        // called again after a partial failure.
                        mediaPlayer.reset();
                        MediaPlayerHelper.setAttributes(mediaPlayer, MediaPlayerHelper.buildAttributes(MediaPlayerHelper.withMusicContentType(MediaPlayerHelper.withUsage(new AudioAttributes.Builder()))));
                        Uri fantasia = null;
                        try {
                            // The fallback tone is motivation when initStep is 2 and r0coolsoft
                            // otherwise, and its duration replaces gameElapsedTime.
                            if (AlarmTable.initStep == 2) {
                                mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.motivation));
                                fantasia = Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.motivation);
                            } else {
                                mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.r0coolsoft));
                                fantasia = Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.r0coolsoft);
                            }
                            AlarmTable.gameElapsedTime = getTrackDuration(context, fantasia);
                            mediaPlayer.prepare();
                        } catch (IOException el) {
                            el.printStackTrace();
                        }

                        if(AlarmTable.locationHistoryIds[getslot]!=11)
                            mediaPlayer.setLooping(true);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            AudioFocusHelper.requestFocus(audioManager,
                                    AudioFocusHelper.buildRequest(AudioFocusHelper.withAttributes(new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT),
                                            MediaPlayerHelper.buildAttributes(MediaPlayerHelper.withUsage(MediaPlayerHelper.withMusicContentType(new AudioAttributes.Builder()))))));
                        } else {
                            audioManager.requestAudioFocus(null,
                                    AudioManager.STREAM_ALARM,
                                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

                        }
                        mediaPlayer.start();

                    }
                    break;

                case 2:
                        try {
                            // The same labels3 entry that playSpotifyUri sends to Spotify is
                            // parsed here as a media URI.
                            String newString = AlarmTable.labels3[getslot];
                            Uri get = Uri.parse(newString);
                            MediaPlayerHelper.setAttributes(mediaPlayer, MediaPlayerHelper.buildAttributes(MediaPlayerHelper.withMusicContentType(MediaPlayerHelper.withUsage(new AudioAttributes.Builder()))));
                            mediaPlayer.setDataSource(context, get);
                            AlarmTable.gameElapsedTime = getTrackDuration(context, get);
                            mediaPlayer.prepare();
                            if(AlarmTable.locationHistoryIds[getslot]!=11)
                            mediaPlayer.setLooping(true);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                AudioFocusHelper.requestFocus(audioManager,
                                        AudioFocusHelper.buildRequest(AudioFocusHelper.withAttributes(new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT),
                                                MediaPlayerHelper.buildAttributes(MediaPlayerHelper.withUsage(MediaPlayerHelper.withMusicContentType(new AudioAttributes.Builder()))))));
                            } else {
                                audioManager.requestAudioFocus(null,
                                        AudioManager.STREAM_ALARM,
                                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                            }
                                mediaPlayer.start();

                        } catch (Exception e) {
                            // Same fallback as case 1: reset, reapply attributes, then motivation
                            // or r0coolsoft depending on initStep.
                            mediaPlayer.reset();
                            MediaPlayerHelper.setAttributes(mediaPlayer, MediaPlayerHelper.buildAttributes(MediaPlayerHelper.withMusicContentType(MediaPlayerHelper.withUsage(new AudioAttributes.Builder()))));
                            Uri fantasia = null;
                            try {
                                if (AlarmTable.initStep == 2) {
                                    mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.motivation));
                                    fantasia = Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.motivation);
                                } else {
                                    mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.r0coolsoft));
                                    fantasia = Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.r0coolsoft);
                                }
                                AlarmTable.gameElapsedTime = getTrackDuration(context, fantasia);
                                mediaPlayer.prepare();
                            } catch (IOException el) {
                                el.printStackTrace();
                            }

                            if(AlarmTable.locationHistoryIds[getslot]!=11)
                                mediaPlayer.setLooping(true);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                AudioFocusHelper.requestFocus(audioManager,
                                        AudioFocusHelper.buildRequest(AudioFocusHelper.withAttributes(new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT),
                                                MediaPlayerHelper.buildAttributes(MediaPlayerHelper.withUsage(MediaPlayerHelper.withMusicContentType(new AudioAttributes.Builder()))))));
                            } else {
                                audioManager.requestAudioFocus(null,
                                        AudioManager.STREAM_ALARM,
                                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

                                    }
                            mediaPlayer.start();

                        }
                    break;

                case 3:

                    // The slot's slotSubtitles string is played as a URI, with a fixed 45000 ms
                    // length in place of read metadata.
                    String uri = AlarmTable.slotSubtitles[getslot];


                    try {
                        MediaPlayerHelper.setAttributes(mediaPlayer, MediaPlayerHelper.buildAttributes(MediaPlayerHelper.withMusicContentType(MediaPlayerHelper.withUsage(new AudioAttributes.Builder()))));
                        mediaPlayer.setDataSource(context, Uri.parse(uri));
                        AlarmTable.gameElapsedTime = 45000;
                        // On success this path sets no looping, so the sound plays once whatever
                        // locationHistoryIds holds; only the fallback below loops.
                        mediaPlayer.prepare();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            AudioFocusHelper.requestFocus(audioManager,
                                    AudioFocusHelper.buildRequest(AudioFocusHelper.withAttributes(new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT),
                                            MediaPlayerHelper.buildAttributes(MediaPlayerHelper.withUsage(MediaPlayerHelper.withMusicContentType(new AudioAttributes.Builder()))))));
                        } else {
                            audioManager.requestAudioFocus(null,
                                    AudioManager.STREAM_ALARM,
                                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

                        }
                        mediaPlayer.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Unlike cases 1 and 2, the error is printed before the fallback tone is
                        // chosen.
                        mediaPlayer.reset();
                        MediaPlayerHelper.setAttributes(mediaPlayer, MediaPlayerHelper.buildAttributes(MediaPlayerHelper.withMusicContentType(MediaPlayerHelper.withUsage(new AudioAttributes.Builder()))));
                        Uri fantasia = null;
                        try {
                            if (AlarmTable.initStep == 2) {
                                mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.motivation));
                                fantasia = Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.motivation);
                            } else {
                                mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.r0coolsoft));
                                fantasia = Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.r0coolsoft);
                            }
                            AlarmTable.gameElapsedTime = getTrackDuration(context, fantasia);
                            mediaPlayer.prepare();
                        } catch (IOException el) {
                            el.printStackTrace();
                        }

                        if(AlarmTable.locationHistoryIds[getslot]!=11)
                            mediaPlayer.setLooping(true);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            AudioFocusHelper.requestFocus(audioManager,
                                    AudioFocusHelper.buildRequest(AudioFocusHelper.withAttributes(new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT),
                                            MediaPlayerHelper.buildAttributes(MediaPlayerHelper.withUsage(MediaPlayerHelper.withMusicContentType(new AudioAttributes.Builder()))))));
                        } else {
                            audioManager.requestAudioFocus(null,
                                    AudioManager.STREAM_ALARM,
                                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                        }
                        mediaPlayer.start();

                    }
                    break;

                case 4:

                    MediaPlayerHelper.setAttributes(mediaPlayer, MediaPlayerHelper.buildAttributes(MediaPlayerHelper.withMusicContentType(MediaPlayerHelper.withUsage(new AudioAttributes.Builder()))));
                    // colorValues 0 to 4 pick tone1 to tone5, and each branch prepares its own
                    // source; any other value sets no data source.
                    int ass = AlarmTable.colorValues[getslot];
                    try {


                        if (ass == 0) {
                            mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/"
                                    + SoundResources.tone1));
                            AlarmTable.gameElapsedTime = getTrackDuration(context, Uri.parse("android.resource://" + context.getPackageName() + "/"
                                    + SoundResources.tone1));
                            mediaPlayer.prepare();
                        } else if (ass == 1) {
                            mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/"
                                    + SoundResources.tone2));
                            AlarmTable.gameElapsedTime = getTrackDuration(context, Uri.parse("android.resource://" + context.getPackageName() + "/"
                                    + SoundResources.tone2));
                            mediaPlayer.prepare();
                        } else if (ass == 2) {
                            mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/"
                                    + SoundResources.tone3));
                            AlarmTable.gameElapsedTime = getTrackDuration(context, Uri.parse("android.resource://" + context.getPackageName() + "/"
                                    + SoundResources.tone3));
                            mediaPlayer.prepare();
                        } else if (ass == 3) {
                            mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/"
                                    + SoundResources.tone4));
                            AlarmTable.gameElapsedTime = getTrackDuration(context, Uri.parse("android.resource://" + context.getPackageName() + "/"
                                    + SoundResources.tone4));
                            mediaPlayer.prepare();
                        } else if (ass == 4) {
                            mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/"
                                    + SoundResources.tone5));
                            AlarmTable.gameElapsedTime = getTrackDuration(context, Uri.parse("android.resource://" + context.getPackageName() + "/"
                                    + SoundResources.tone5));
                            mediaPlayer.prepare();
                        }


                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    // Looping and audio focus are applied after the source is prepared and before
                    // start, as in the other cases.
                    if(AlarmTable.locationHistoryIds[getslot]!=11)
                        mediaPlayer.setLooping(true);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        AudioFocusHelper.requestFocus(audioManager,
                                AudioFocusHelper.buildRequest(AudioFocusHelper.withAttributes(new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT),
                                        MediaPlayerHelper.buildAttributes(MediaPlayerHelper.withUsage(MediaPlayerHelper.withMusicContentType(new AudioAttributes.Builder()))))));
                    } else {
                        audioManager.requestAudioFocus(null,
                                AudioManager.STREAM_ALARM,
                                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);                        }
                    mediaPlayer.start();
                    break;

                case 5:

                    MediaPlayerHelper.setAttributes(mediaPlayer, MediaPlayerHelper.buildAttributes(MediaPlayerHelper.withMusicContentType(MediaPlayerHelper.withUsage(new AudioAttributes.Builder()))));
                    // positions 0 to 9 pick a bundled track, where 0 means the same motivation or
                    // r0coolsoft choice as the fallbacks; here prepare is called only once, after
                    // focus is requested.
                    int position = AlarmTable.positions[getslot];

                    try {
                        switch (position) {
                            case 0:
                                if (AlarmTable.initStep == 2) {
                                    mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.motivation));
                                    AlarmTable.gameElapsedTime = getTrackDuration(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.motivation));
                                } else {
                                    mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.r0coolsoft));
                                    AlarmTable.gameElapsedTime = getTrackDuration(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.r0coolsoft));
                                }
                                break;
                            case 1:

                                mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/"
                                        + SoundResources.r1musicboxdancer));
                                AlarmTable.gameElapsedTime = getTrackDuration(context, Uri.parse("android.resource://" + context.getPackageName() + "/"
                                        + SoundResources.r1musicboxdancer));
                                break;
                            case 2:

                                mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/"
                                        + SoundResources.r2rainbowforest));
                                AlarmTable.gameElapsedTime = getTrackDuration(context, Uri.parse("android.resource://" + context.getPackageName() + "/"
                                        + SoundResources.r2rainbowforest));
                                break;
                            case 3:

                                mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/"
                                        + SoundResources.r3tistheseason));
                                AlarmTable.gameElapsedTime = getTrackDuration(context, Uri.parse("android.resource://" + context.getPackageName() + "/"
                                        + SoundResources.r3tistheseason));
                                break;
                            case 4:

                                mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/"
                                        + SoundResources.r4floortangoringtone));
                                AlarmTable.gameElapsedTime = getTrackDuration(context, Uri.parse("android.resource://" + context.getPackageName() + "/"
                                        + SoundResources.r4floortangoringtone));
                                break;
                            case 5:

                                mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/"
                                        + SoundResources.r5runaway));
                                AlarmTable.gameElapsedTime = getTrackDuration(context, Uri.parse("android.resource://" + context.getPackageName() + "/"
                                        + SoundResources.r5runaway));
                                break;
                            case 6:

                                mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/"
                                        + SoundResources.r6kissthesky));
                                AlarmTable.gameElapsedTime = getTrackDuration(context, Uri.parse("android.resource://" + context.getPackageName() + "/"
                                        + SoundResources.r6kissthesky));
                                break;
                            case 7:

                                mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/"
                                        + SoundResources.r7nicemelody));
                                AlarmTable.gameElapsedTime = getTrackDuration(context, Uri.parse("android.resource://" + context.getPackageName() + "/"
                                        + SoundResources.r7nicemelody));
                                break;
                            case 8:

                                mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/"
                                        + SoundResources.r8amazement));
                                AlarmTable.gameElapsedTime = getTrackDuration(context, Uri.parse("android.resource://" + context.getPackageName() + "/"
                                        + SoundResources.r8amazement));
                                break;
                            case 9:

                                mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/"
                                        + SoundResources.r9thefirstnoel));
                                AlarmTable.gameElapsedTime = getTrackDuration(context, Uri.parse("android.resource://" + context.getPackageName() + "/"
                                        + SoundResources.r9thefirstnoel));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    if(AlarmTable.locationHistoryIds[getslot]!=11)
                        mediaPlayer.setLooping(true);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        AudioFocusHelper.requestFocus(audioManager,
                                AudioFocusHelper.buildRequest(AudioFocusHelper.withAttributes(new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT),
                                        MediaPlayerHelper.buildAttributes(MediaPlayerHelper.withUsage(MediaPlayerHelper.withMusicContentType(new AudioAttributes.Builder()))))));

                    } else {
                        audioManager.requestAudioFocus(null,
                                AudioManager.STREAM_ALARM,
                                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                    }
                    try {
                        // The single prepare for all ten tracks; an IOException is only printed.
                        mediaPlayer.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mediaPlayer.start();

                    break;

                case 6:

                    Log.d("spotify", "Should start now");
                    try {
                        // A null active network means none is available, so the offline branch
                        // plays r0coolsoft locally; when online, only the Spotify connection is
                        // started and no local player is started here.
                        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        if (conMgr.getActiveNetworkInfo() != null && conMgr.getActiveNetworkInfo().isConnectedOrConnecting()) {
                            connectSpotify(context, getslot);
                        } else {playbackStarted = true;

                            MediaPlayerHelper.setAttributes(mediaPlayer, MediaPlayerHelper.buildAttributes(MediaPlayerHelper.withMusicContentType(MediaPlayerHelper.withUsage(new AudioAttributes.Builder()))));
                            mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/"
                                    + SoundResources.r0coolsoft));
                            AlarmTable.gameElapsedTime = getTrackDuration(context, Uri.parse("android.resource://" + context.getPackageName() + "/"
                                    + SoundResources.r0coolsoft));
                            if(AlarmTable.locationHistoryIds[getslot]!=11)
                                mediaPlayer.setLooping(true);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                AudioFocusHelper.requestFocus(audioManager,
                                        AudioFocusHelper.buildRequest(AudioFocusHelper.withAttributes(new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT),
                                                MediaPlayerHelper.buildAttributes(MediaPlayerHelper.withUsage(MediaPlayerHelper.withMusicContentType(new AudioAttributes.Builder()))))));
                            } else {
                                audioManager.requestAudioFocus(null,
                                        AudioManager.STREAM_ALARM,
                                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                            }

                            // prepare comes after focus and right before start; an IOException
                            // from it or from setDataSource is caught below, and then start is not
                            // reached.
                            mediaPlayer.prepare();
                            mediaPlayer.start();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }
    }}
