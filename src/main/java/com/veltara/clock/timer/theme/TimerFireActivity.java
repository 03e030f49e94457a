/*
 * Runs the screen shown when a countdown timer fires. onCreate holds a wake lock, reads the
 * timer's identity from intent extras and loads settings into AlarmTable statics. Unless the
 * screen was launched from a notification, it also raises the alarm stream, starts
 * startAlarmPlayback, picks a vibration pattern and builds a TimerCountdown whose length comes
 * from the presets. Back and leave-hint dismissals stop the alarm through stopAlarmSound, which
 * either tears down this screen's own player, timers and volume change or hands off to
 * MainTimerService, TimerAlarm and WidgetTimer. State is shared through AlarmTable and the static
 * player, countdown and buttons, so onCreate must run before stopAlarmSound or updateExtendLabel.
 */
package com.veltara.clock.timer.theme;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.Vibrator;
import android.support.v4.media.e_2;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.e0_2;

import app.sound.TimerAlarm;

import app.clock.ui.AlarmTable;
import app.clock.ui.ColorRes;
import app.clock.ui.LayoutIds;
import app.clock.ui.SoundResources;
import app.clock.ui.StringResourceIds;
import app.clock.ui.TickTask;
import app.clock.ui.TimerCountdown;
import app.clock.ui.TimerFireClickListener;
import app.clock.ui.ClickHandler;
import app.clock.ui.ViewIds;
import com.google.android.exoplayer2.audio.m_2;

import widget.WidgetUpdater;

import java.io.IOException;
import java.util.Timer;

import audio.AudioFocusHelper;
import media.MediaPlayerHelper;

public class TimerFireActivity extends AppCompatActivity {
    /**
     * Preset countdown lengths in seconds, indexed by AlarmTable.retryCount. onCreate fills only
     * indices 0 to 9, so 10 to 39 stay 0. Index 9 is filled but not read, because retryCount 9
     * takes DursecondsNew instead. Index 0 holds 10000, but retryCount 0 never starts the
     * countdown.
     */
    public final int[] presetDurationSeconds = new int[40];
    /**
     * Read from the comingFromNotification extra and false when absent. When true, onCreate skips
     * the whole sound, vibration and countdown setup, and stopAlarmSound takes its delegating
     * branches instead of the local teardown.
     */
    public boolean fromNotification;
    /**
     * Receiver for the finish_activity broadcast. A new instance is built and registered on every
     * onResume and unregistered in onPause, so it is registered only while the screen is resumed.
     */
    public e0_2 finishReceiver;
    /**
     * Runs TickTask once per second. It is null unless the alarm is audible and
     * AlarmTable.appCacheMisses is non-zero, which is why stopAlarmSound checks it before
     * cancelling.
     */
    public Timer timer;
    /**
     * Acquired once in onCreate with no timeout, so it stays held until onBackPressed,
     * onUserLeaveHint or onStop releases it. Those paths check isHeld first, because releasing the
     * same single acquire a second time would throw.
     */
    public PowerManager.WakeLock wakeLock;
    // Values of 40 and above refer to widget timers
    public int timerPass;
    /**
     * Reset to 0 in onCreate and again on every onResume.
     */
    public int tickCount;
    /**
     * Set from AlarmTable.appCacheMisses just before TickTask is scheduled: 1, 2, 3 and 4 give 30,
     * 60, 120 and 180. Any other non-zero value leaves the previous value, which is 0.0 on a fresh
     * instance.
     */
    public double ticksDone = 0.0;
    /**
     * Cleared to 0 immediately before TickTask is scheduled.
     */
    public int elapsedTicks;
    /**
     * Alarm sound length in whole seconds. onCreate sets the default of 10, and startAlarmPlayback
     * may overwrite it with a measured length, or with 45 for case 3. onCreate reads it as the
     * countdown length only when retryCount is 9.
     */
    public int DursecondsNew;
    /**
     * onCreate sets it to false. While it is false, onBackPressed and onUserLeaveHint stop the
     * sound, cancel vibration and finish the screen.
     */
    public boolean widgetLaunched;
    /**
     * From the NapWidgetId extra and 0 when absent. It names the widget to skip when looking for
     * other running widget timers, and it is the id of the notification cancelled when
     * TimerService is stopped.
     */
    public int widgetId = 0;
    /**
     * Set true in onCreate when the ringer-mode check mutes the alarm. It then skips both the
     * TickTask schedule and the fixed-volume setting.
     */
    public boolean isSilentMode = false;
    /**
     * Label shown for widget timers. It stays empty for app slot timers, which take their label
     * from AlarmTable.appSlotLabels.
     */
    public String timerName = "";
    /**
     * Alarm stream volume captured before onCreate raises it. The local branch of stopAlarmSound
     * writes it back.
     */
    public int originalVolume;
    /**
     * Alarm stream maximum. onCreate sets the stream one step below it, so a maximum of 7 gives 6.
     */
    public int maxVolume;
    public TextView hoursText, minutesText, secondsText;
    public TextView colonText1, colonText2, colonText3, clockLabel;
    public ImageButton setTimeButton;
    /**
     * Static so that the static updateExtendLabel can set the extend text. onCreate reassigns
     * both, so they point at the views of the most recently created instance.
     */
    public static Button extendButton, restartButton;
    /**
     * Fetched in onCreate. stopAlarmSound and startAlarmPlayback both use it, so neither may run
     * before onCreate.
     */
    public AudioManager audioService;
    /**
     * Created with new in onCreate and used only by the notification branch of stopAlarmSound for
     * app slot timers.
     */
    public MainTimerService timerService;
    /**
     * Static player shared by startAlarmPlayback and stopAlarmSound. onCreate replaces it with a
     * fresh player on each non-notification launch, and the local stopAlarmSound branch releases
     * it.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * Static countdown built in onCreate for non-notification launches, whether or not it is
     * started. The local branch of stopAlarmSound cancels it.
     */
    public static TimerCountdown countdownTimer;
    /**
     * Builds the extend button text from the extend duration kept in AlarmTable as hours
     * (columnWidth), minutes (rowHeight) and seconds (paddingSize). A single non-zero part gets a
     * word with singular or plural form, so 0/0/30 reads "30 seconds" and 0/1/0 reads "1 minute".
     * Any mix falls through to an h:m:ss style text. extendButton must already be found by
     * onCreate.
     */
    public static void updateExtendLabel(Context context) {
        String newLabel;
        // The three single-unit checks run in order, so all-zero parts land in this first branch:
        // 0/0/0 takes the plural word and reads 0 seconds.
        if (AlarmTable.columnWidth == 0 && AlarmTable.rowHeight == 0) {
            // Only exactly 1 takes the singular word; 0 and every value above 1 take the plural.
            if (AlarmTable.paddingSize == 1) {
                newLabel = AlarmTable.formatNumber(AlarmTable.paddingSize) + " "
                        + context.getResources().getString(StringResourceIds.second_singular_lower);
            }
            else {
                newLabel = AlarmTable.formatNumber(AlarmTable.paddingSize) + " "
                        + context.getResources().getString(StringResourceIds.seconds_plural_lower);
            }
        }
        else if (AlarmTable.columnWidth == 0 && AlarmTable.paddingSize == 0) {
            if (AlarmTable.rowHeight == 1) {
                newLabel = AlarmTable.formatNumber(AlarmTable.rowHeight) + " "
                        + context.getResources().getString(StringResourceIds.minute_singular_lower);
            }
            else {
                newLabel = AlarmTable.formatNumber(AlarmTable.rowHeight) + " "
                        + context.getResources().getString(StringResourceIds.minutes_plural_lower);
            }
        }
        else if (AlarmTable.rowHeight == 0 && AlarmTable.paddingSize == 0) {
            if (AlarmTable.columnWidth == 1) {
                newLabel = AlarmTable.formatNumber(AlarmTable.columnWidth) + " "
                        + context.getResources().getString(StringResourceIds.hour_singular_lower);
            }
            else {
                newLabel = AlarmTable.formatNumber(AlarmTable.columnWidth) + " "
                        + context.getResources().getString(StringResourceIds.hours_plural_lower);
            }
        }
        else {
            StringBuilder builder = new StringBuilder();
            e_2.x(AlarmTable.columnWidth, builder, ":");
            e_2.x(AlarmTable.rowHeight, builder, ":");
            newLabel = builder.append(AlarmTable.formatTwoDigits(AlarmTable.paddingSize)).toString();
        }
        extendButton.setText(newLabel);
    }
    /**
     * Opens the URI with MediaMetadataRetriever and rounds the duration metadata from milliseconds
     * to the nearest second: 2499 ms gives 2, 2500 ms gives 3 and 400 ms gives 0.
     */
    public static int getMediaDurationSeconds(Context context, Uri soundUri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(context, soundUri);
        // extractMetadata returns null when the duration key is missing, and Long.parseLong then
        // throws NumberFormatException, which this method does not handle and passes to its
        // caller.
        long durationMs = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        return Math.round((float) durationMs / 1000.0f);
    }
    @Override
    public final void onBackPressed() {
        // super.onBackPressed runs the default back handling before the cleanup below.
        super.onBackPressed();
        // Cleared before refreshWidgets. The same order is used at every change of this flag in
        // this class.
        AlarmTable.gameReadyFlag = false;
        WidgetUpdater.refreshWidgets(this.getApplicationContext());
        // Any exception from the release is swallowed so that the alarm cleanup below still runs.
        // isHeld keeps a lock already released by another path from being released again.
        try {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        } catch (Exception ignored) {
        }
        if (!widgetLaunched) {
            Vibrator vibratorService = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibratorService.cancel();
            // stopAlarmSound runs before stopTimerServiceIfIdle; the latter acts only for widget
            // timers.
            this.stopAlarmSound();
            finish();
            this.stopTimerServiceIfIdle();
            // Returns to MainActivity with fragmentID 2 only for app slot timers and only when
            // AlarmTable.gamePausedFlag is false; widget timers, with timerPass 40 and up, just
            // close. The class name is set explicitly, and the intent is started from the
            // application context with the flags value given.
            if (!AlarmTable.gamePausedFlag) {
                if (timerPass < 40) {
                    Intent intent = new Intent();
                    intent.putExtra("fragmentID", 2);
                    intent.setClassName("com.veltara.clock.timer.theme", "com.veltara.clock.timer.theme.MainActivity");
                    intent.setFlags(268435456);
                    this.getApplicationContext().startActivity(intent);
                }
            }
        }
    }
    /**
     * Runs the same teardown as onBackPressed when the user leaves by their own choice, for
     * example by pressing Home. Here nothing finishes the screen before the explicit finish call,
     * and the sound is stopped before vibration is cancelled.
     */
    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        AlarmTable.gameReadyFlag = false;
        WidgetUpdater.refreshWidgets(this.getApplicationContext());
        try {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        } catch (Exception ignored) {
        }
        if (!widgetLaunched) {
            this.stopAlarmSound();
            Vibrator vibratorService = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibratorService.cancel();
            finish();
            this.stopTimerServiceIfIdle();
            // Same MainActivity return as on back: only for app slot timers, and only when
            // gamePausedFlag is false.
            if (!AlarmTable.gamePausedFlag) {
                if (timerPass < 40) {
                    Intent intent = new Intent();
                    intent.putExtra("fragmentID", 2);
                    intent.setClassName("com.veltara.clock.timer.theme", "com.veltara.clock.timer.theme.MainActivity");
                    intent.setFlags(268435456);
                    this.getApplicationContext().startActivity(intent);
                }
            }
        }
    }
    /**
     * Acts only for widget timers. It stops TimerService and cancels the notification whose id is
     * this widgetId when no other widget is marked running in the WidgetTimer prefs and the
     * service is found running. Otherwise it leaves both alone.
     */
    public final void stopTimerServiceIfIdle() {
        if (timerPass >= 40) {
            Context context = getApplicationContext();
            int currentWidgetId = this.widgetId;
            // Same prefs file that onCreate reads widget timer names from.
            SharedPreferences prefs = context.getSharedPreferences(WidgetTimer.class.getName(), 0);
            Boolean foundAnyOtherRunning = Boolean.valueOf(false);

            AppWidgetManager awm = AppWidgetManager.getInstance(context);
            int[] relevantWidgetIds = m_2.z(context, WidgetTimer.class, awm);

            // Each id's timerStatus_ flag defaults to false when missing, and the current widget
            // is skipped. For example, ids 5 and 7 with this widget 5 and timerStatus_7 true keep
            // the service running.
            for (int wid : relevantWidgetIds) {
                Boolean status = Boolean.valueOf(prefs.getBoolean("timerStatus_" + String.valueOf(wid), false));
                if (status && wid != currentWidgetId) {
                    foundAnyOtherRunning = Boolean.valueOf(true);
                }
            }
            // Both conditions must hold: stopping is skipped while any other widget timer runs,
            // and nothing happens if isServiceRunning does not find TimerService.
            if (!foundAnyOtherRunning && isServiceRunning(getApplicationContext(), TimerService.class)) {
                getApplicationContext().stopService(new Intent(getApplicationContext(), TimerService.class));
                NotificationManager nm = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                nm.cancel(this.widgetId);
            }
        }
    }
    /**
     * Stops what this screen started, in one of three ways chosen by fromNotification and
     * timerPass. A direct launch tears down the local tick timer, countdown, vibration and player,
     * plus the MainTimerService player, and restores the stream volume. A notification launch for
     * an app slot timer delegates to timerService. For a widget timer it goes through TimerAlarm
     * and WidgetTimer and may stop TimerService.
     */
    public final void stopAlarmSound() {
        if (!fromNotification) {
            if (timer != null) {
                timer.cancel();
            }
            // countdownTimer and audioService are assigned by onCreate on this same
            // non-notification path, and this branch relies on them.
            countdownTimer.cancel();

            Vibrator vibratorService = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibratorService.cancel();

            try {
                // batteryLevelPercent 0 falls to the default case of startAlarmPlayback, which
                // sets no source. For any other value the player is stopped, reset and released,
                // and an exception from any of these steps lands in the catch below.
                if (AlarmTable.batteryLevelPercent != 0) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                Vibrator vibratorService2 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                vibratorService2.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The MainTimerService player is static and separate from this screen's. It is stopped
            // only if playing, then reset and released, and failures are printed and ignored.
            try {
                if (MainTimerService.mediaPlayer != null) {
                    if (MainTimerService.mediaPlayer.isPlaying()) {
                        MainTimerService.mediaPlayer.stop();
                    }
                    MainTimerService.mediaPlayer.reset();
                    MainTimerService.mediaPlayer.release();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }

            // Only app slot timers cancel the TimerAlarm notification on this path.
            if (timerPass < 40) {
                TimerAlarm.cancelTimerNotification(getApplicationContext());
            }
            getApplicationContext();
            // Restores the level captured in onCreate; flags 0 shows no volume UI.
            audioService.setStreamVolume(AudioManager.STREAM_ALARM, originalVolume, 0);
        } else if (timerPass < 40) {
            int i = AlarmTable.activeSlotIndex;
            this.timerService.stopAlarm(getApplicationContext());
            this.timerService.stopVibration(getApplicationContext());
        } else {
            int i2 = AlarmTable.activeSlotIndex;
            getApplicationContext();
            TimerAlarm.stopAlarmSound();
            TimerAlarm.cancelVibration(getApplicationContext());
            if (WidgetTimer.segmentTimer != null) {
                WidgetTimer.segmentTimer.cancel();
            }
            if (WidgetTimer.silenceTimer != null) {
                WidgetTimer.silenceTimer.cancel();
            }
            if (!WidgetTimer.isAnyOtherTimerRunning(getApplicationContext(), this.widgetId) && WidgetTimer.isTimerServiceAlive(getApplicationContext())) {
                getApplicationContext().stopService(new Intent(getApplicationContext(), TimerService.class));
                NotificationManager nm2 = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                nm2.cancel(this.widgetId);
            }
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, which happens further down,
        // because requesting a feature after content is added throws.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        getWindow().addFlags(524288);
        getWindow().addFlags(4194304);
        getWindow().addFlags(128);
        getWindow().addFlags(2097152);
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Created with the given level and tag and acquired without a timeout, so release depends
        // on the back, leave-hint and onStop paths.
        wakeLock = pm.newWakeLock(268435482, "My Wake Log");
        wakeLock.acquire();
        AlarmTable.applyAppTheme(this);
        AlarmTable.applyAccentStyle(this);
        // AlarmTable.magnitudeXYZ at index locationBearing picks one of the two system UI
        // visibility values.
        if (AlarmTable.magnitudeXYZ[AlarmTable.locationBearing]) {
            getWindow().getDecorView().setSystemUiVisibility(9472);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(1280);
        }
        com.google.android.gms.internal.ads.a_2.u(getWindow());
        setContentView(LayoutIds.activity_timer_fire);
        WidgetUpdater.loadSettings(this.getApplicationContext());
        widgetLaunched = false;
        // DursecondsNew is reset before startAlarmPlayback and the countdown setup read it. The
        // value 10 stays in force for retryCount 9 whenever playback does not measure a sound.
        tickCount = 0;
        DursecondsNew = 10;
        NotificationManager nm = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(1004);
        // gameReadyFlag is true only from here until the next onPause, onStop, onBackPressed or
        // onUserLeaveHint, each of which clears it and refreshes the widgets.
        AlarmTable.gameReadyFlag = true;
        WidgetUpdater.refreshWidgets(this.getApplicationContext());
        timerService = new MainTimerService();
        audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        Vibrator vibratorService = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // getExtras returns null when the intent carries none, so each read falls back to 0 or
        // false.
        Bundle extras = getIntent().getExtras();
        widgetId = extras != null ? extras.getInt("NapWidgetId", 0) : 0;
        timerPass = extras != null ? extras.getInt("timerPass", 0) : 0;
        fromNotification = extras != null ? extras.getBoolean("comingFromNotification", false) : false;
        Log.d("NOTIF", "timer coming from notification:" + fromNotification);
        // Widget timers read their name from the WidgetTimer prefs under timerName_ plus timerPass
        // minus 40, and fall back to the countdown_timer string when it is unset; for example,
        // timerPass 41 reads timerName_1.
        if (timerPass >= 40) {
            timerName = getApplicationContext()
                    .getSharedPreferences(WidgetTimer.class.getName(), 0)
                    .getString("timerName_" + String.valueOf(timerPass - 40),
                            getString(StringResourceIds.countdown_timer));
        }
        // The prefs must be loaded before the label, volume, sound and vibration choices below
        // read AlarmTable.
        WidgetUpdater.loadTimerSettings(this.getApplicationContext());
        WidgetUpdater.loadTimerSettings(this.getApplicationContext());
        WidgetUpdater.loadTimerSettings(this.getApplicationContext());
        // Views are looked up after setContentView and before any text or colour is set. The
        // static extendButton must be set before updateExtendLabel runs below.
        clockLabel = findViewById(ViewIds.textTimerName);
        hoursText = findViewById(ViewIds.tvNumpadHour);
        minutesText = findViewById(ViewIds.tvNumpadMinute);
        secondsText = findViewById(ViewIds.tvNumpadSecond);
        colonText1 = findViewById(ViewIds.tvNumpadHourSign);
        colonText2 = findViewById(ViewIds.tvNumpadMinSign);
        colonText3 = findViewById(ViewIds.tvNumpadSecSign);

        setTimeButton = findViewById(ViewIds.buttonSetTime);
        extendButton = findViewById(ViewIds.buttonExtend);
        restartButton = findViewById(ViewIds.buttonRestart);

        // AlarmTable.featureFlagsA at index locationBearing picks the colour set: acikgri and
        // kremRengi when true, textFullBlack and StandardTextColor otherwise. The label and digits
        // take the first colour, and the three separators take the second.
        if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
            clockLabel.setTextColor(getResources().getColor(ColorRes.acikgri));
            hoursText.setTextColor(getResources().getColor(ColorRes.acikgri));
            minutesText.setTextColor(getResources().getColor(ColorRes.acikgri));
            secondsText.setTextColor(getResources().getColor(ColorRes.acikgri));
            colonText1.setTextColor(getResources().getColor(ColorRes.kremRengi));
            colonText2.setTextColor(getResources().getColor(ColorRes.kremRengi));
            colonText3.setTextColor(getResources().getColor(ColorRes.kremRengi));
        } else {
            clockLabel.setTextColor(getResources().getColor(ColorRes.textFullBlack));
            hoursText.setTextColor(getResources().getColor(ColorRes.textFullBlack));
            minutesText.setTextColor(getResources().getColor(ColorRes.textFullBlack));
            secondsText.setTextColor(getResources().getColor(ColorRes.textFullBlack));
            colonText1.setTextColor(getResources().getColor(ColorRes.StandardTextColor));
            colonText2.setTextColor(getResources().getColor(ColorRes.StandardTextColor));
            colonText3.setTextColor(getResources().getColor(ColorRes.StandardTextColor));
        }
        WidgetUpdater.loadTimerSettings(this.getApplicationContext());
        // Runs after the last settings load, so the extend text is built from the AlarmTable
        // values just loaded; the context is used only for strings.
        updateExtendLabel(this.getApplicationContext());
        // Everything up to the countdown runs only for direct launches. A notification launch sets
        // no player, tick timer, countdown or saved volume here, which is why stopAlarmSound takes
        // its delegating branches in that case.
        if (!fromNotification) {
            maxVolume = audioService.getStreamMaxVolume(AudioManager.STREAM_ALARM);
            originalVolume = audioService.getStreamVolume(AudioManager.STREAM_ALARM);
            // The stream goes one step below maximum, so 15 gives 14, with flags 0 so no volume UI
            // appears. The 300 ms sleep that follows blocks the UI thread before playback starts.
            audioService.setStreamVolume(AudioManager.STREAM_ALARM, maxVolume - 1, 0);
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // A new player for each launch. The static field now points at it, which drops any
            // earlier instance's reference.
            mediaPlayer = new MediaPlayer();

            // Volume is 0 before playback starts, and in this method only the fixed-volume branch
            // raises it. Any exception from startAlarmPlayback, including one from its fallback
            // paths, is caught and printed here so the rest of onCreate still runs.
            try {
                mediaPlayer.setVolume(0.0f, 0.0f);
                if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    startAlarmPlayback();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            isSilentMode = false;
            // Silent ringer mode, or ringer mode value 1, mutes the player unless
            // AlarmTable.soundEnabledFlag is set. The player keeps playing at zero volume rather
            // than being stopped.
            if (audioService.getRingerMode() == AudioManager.RINGER_MODE_SILENT || audioService.getRingerMode() == 1) {
                if (!AlarmTable.soundEnabledFlag) {
                    if (mediaPlayer != null) {
                        mediaPlayer.setVolume(0.0f, 0.0f);
                    }
                    isSilentMode = true;
                }
            }

            if (!isSilentMode) {
                // A non-zero appCacheMisses schedules TickTask on a one-second fixed-rate Timer
                // and leaves the volume at 0 here; zero selects the fixed log-curve volume below.
                if (AlarmTable.appCacheMisses != 0) {
                    timer = new Timer();
                    switch (AlarmTable.appCacheMisses) {
                        case 1:
                            ticksDone = 30.0d;
                            break;
                        case 2:
                            ticksDone = 60.0d;
                            break;
                        case 3:
                            ticksDone = 120.0d;
                            break;
                        case 4:
                            ticksDone = 180.0d;
                            break;
                    }
                    elapsedTicks = 0;
                    // An initial delay of 0 runs the first tick at once on the Timer's background
                    // thread. At a fixed rate, late runs happen back to back to catch up rather
                    // than shifting the later ones.
                    timer.scheduleAtFixedRate(new TickTask(this, 1), 0L, 1000L);
                } else {
                    // Fixed volume uses a log curve. With minRefreshInterval 50: fk 5000, fli
                    // 5000, log(5000)/log(10000) is about 0.925, so y is about 0.075 and the
                    // player volume is about 0.15. With 0, fli is 10000 and y is 0, which is
                    // silent; with 100, fli is 0 and y is infinite, so the volume is capped at 1.
                    float fk = (float) ((AlarmTable.minRefreshInterval * 100));
                    int fli = 10000 - (int) fk;
                    // With minRefreshInterval 90: fk is 9000 and fli is 1000, and
                    // log(1000)/log(10000) is 0.75, so y is 0.25 and both channels get 0.5. At 99,
                    // fli is 100, y is 0.5 and the volume reaches exactly 1.0.
                    float y = (float) (1.0d - (Math.log(fli) / Math.log(10000.0d)));
                    try {
                        // MediaPlayer.setVolume expects 0.0 to 1.0 per channel.
                        mediaPlayer.setVolume(Math.min(y * 2.0f, 1.0f), Math.min(y * 2.0f, 1.0f));
                    } catch (Exception ignored) {
                    }
                }
            }
            try {
                // Another 200 ms pause on the UI thread separates the volume setup from the start
                // of vibration.
                Thread.sleep(200);
            } catch (InterruptedException e2) {
                e2.printStackTrace();
            }
            // appCacheHits picks the vibration pattern; 0 or any value above 4 starts none. On API
            // 26 and up, a waveform with amplitudes goes through AudioFocusHelper. Below 26, the
            // timing array repeats from index 0 until cancel is called, as the stop paths do.
            switch (AlarmTable.appCacheHits) {
                case 1:
                    if (Build.VERSION.SDK_INT >= 26) {
                        AudioFocusHelper.vibrate(vibratorService, AudioFocusHelper.createWaveform(new long[]{0, 5000}, new int[]{0, 255}));
                        break;
                    } else {
                        // Timings 0, 1000, 0 mean no delay, 1000 ms on and 0 ms off, so repeating
                        // from index 0 runs the motor without a gap.
                        vibratorService.vibrate(new long[]{0, 1000, 0}, 0);
                        break;
                    }
                case 2:
                    if (Build.VERSION.SDK_INT >= 26) {
                        AudioFocusHelper.vibrate(vibratorService, AudioFocusHelper.createWaveform(new long[]{0, 500, 500, 500, 500, 500, 500}, new int[]{0, 255, 0, 255, 0, 255, 0}));
                        break;
                    } else {
                        // 500 ms on and 500 ms off, repeating.
                        vibratorService.vibrate(new long[]{0, 500, 500}, 0);
                        break;
                    }
                case 3:
                    if (Build.VERSION.SDK_INT >= 26) {
                        AudioFocusHelper.vibrate(vibratorService, AudioFocusHelper.createWaveform(new long[]{0, 1500, 500, 1500, 500, 1500, 500}, new int[]{0, 255, 0, 255, 0, 255, 0}));
                        break;
                    } else {
                        // 1500 ms on and 500 ms off, repeating.
                        vibratorService.vibrate(new long[]{0, 1500, 500}, 0);
                        break;
                    }
                case 4:
                    if (Build.VERSION.SDK_INT >= 26) {
                        // Both API paths use the same nine timings. On API 26 and up, each on step
                        // has amplitude 255 and each off step has 0.
                        AudioFocusHelper.vibrate(vibratorService, AudioFocusHelper.createWaveform(new long[]{0, 300, 100, 200, 400, 200, 400, 300, 100}, new int[]{0, 255, 0, 255, 0, 255, 0, 255, 0}));
                        break;
                    } else {
                        vibratorService.vibrate(new long[]{0, 300, 100, 200, 400, 200, 400, 300, 100}, 0);
                        break;
                    }
            }
            // Index to seconds: 1 is 5, 4 is 30, 5 is 60 and 8 is 300. Indices 0 and 9 hold 10000.
            presetDurationSeconds[0] = 10000;
            presetDurationSeconds[1] = 5;
            presetDurationSeconds[2] = 10;
            presetDurationSeconds[3] = 15;
            presetDurationSeconds[4] = 30;
            presetDurationSeconds[5] = 60;
            presetDurationSeconds[6] = 120;
            presetDurationSeconds[7] = 180;
            presetDurationSeconds[8] = 300;
            presetDurationSeconds[9] = 10000;
            // retryCount 4 gives 30 seconds, so 30000 ms. For retryCount 9 DursecondsNew is used
            // as the length in seconds; it is 10 unless startAlarmPlayback changed it, and
            // there it is stored in seconds from getMediaDurationSeconds (or 45 for a system
            // sound), so a 3 second sound gives 3000 ms.
            int i = AlarmTable.retryCount != 9 ? presetDurationSeconds[AlarmTable.retryCount] * 1000 : DursecondsNew * 1000;
            // Example: retryCount 5 gives 60 seconds, so 60000 ms with a 1000 ms interval.
            // retryCount 0 still builds a 10000000 ms countdown from index 0 but does not start
            // it.
            countdownTimer = new TimerCountdown(this, (long) i, 1000L, 2);
            if (AlarmTable.retryCount > 0) {
                countdownTimer.start();
            }
        }
        // Listeners are wired in both launch modes. The three buttons share TimerFireClickListener
        // and differ only by the number passed along with this screen.
        restartButton.setOnClickListener(new TimerFireClickListener(this, 2));

        extendButton.setOnClickListener(new TimerFireClickListener(this, 0));

        setTimeButton.setOnClickListener(new TimerFireClickListener(this, 1));

        int i2 = timerPass;
        // App slot timers index appSlotLabels by timerPass, so timerPass must be below that
        // array's length. Widget timers show timerName.
        if (i2 < 40) {
            clockLabel.setText(AlarmTable.appSlotLabels[i2]);
        } else {
            clockLabel.setText(timerName);
        }

        // All three digit fields start at formatTwoDigits(0).
        hoursText.setText(AlarmTable.formatTwoDigits(0));
        minutesText.setText(AlarmTable.formatTwoDigits(0));
        secondsText.setText(AlarmTable.formatTwoDigits(0));
        ((Button) findViewById(ViewIds.buttonStop)).setOnClickListener(new ClickHandler(this, 8));
        // Set last in onCreate. onPause and onStop clear it again, so it is true only from here
        // until the screen pauses.
        AlarmTable.vibrateOnAlert = true;
    }
    /**
     * Only the framework teardown runs here. This class releases its wake lock, receiver and alarm
     * in onPause, onStop and the dismissal paths instead.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
    /**
     * Pairs with onResume: the receiver registered there is unregistered here. The field stays
     * non-null afterwards, but onResume replaces it before the next onPause.
     */
    @Override
    public final void onPause() {
        super.onPause();
        AlarmTable.gameReadyFlag = false;
        AlarmTable.vibrateOnAlert = false;
        WidgetUpdater.refreshWidgets(this.getApplicationContext());
        if (finishReceiver != null) {
            unregisterReceiver(finishReceiver);
        }
    }
    /**
     * Builds a fresh receiver for finish_activity on every resume. From API 33 the overload with a
     * flags argument is called with 2; below that the two-argument form is used.
     */
    @Override
    public final void onResume() {
        super.onResume();
        tickCount = 0;
        finishReceiver = new e0_2(this, 7);
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(finishReceiver, new IntentFilter("finish_activity"), 2);
        } else {
            registerReceiver(finishReceiver, new IntentFilter("finish_activity"));
        }
    }
    /**
     * Clears vibrateOnAlert and gameReadyFlag, refreshes the widgets and releases the wake lock if
     * still held. The device can then sleep once the screen leaves view, even when no dismissal
     * path ran.
     */
    @Override
    public final void onStop() {
        super.onStop();
        AlarmTable.vibrateOnAlert = false;
        AlarmTable.gameReadyFlag = false;
        WidgetUpdater.refreshWidgets(this.getApplicationContext());
        try {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        } catch (Exception ignored) {
        }
    }
    /**
     * Scans getRunningServices and matches by fully qualified class name. On API 26 and up that
     * call reports only the caller's own services, which is enough when the service class belongs
     * to this app.
     */
    public final boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
    /**
     * Configures the static mediaPlayer from the source chosen by AlarmTable.batteryLevelPercent,
     * then starts it. Cases 1, 2 and 3 parse URIs from sensorStatusText, gamePlayerName and
     * userRegionCode; cases 4, 5 and 6 pick bundled raw resources by a second index. Each path
     * sets audio attributes before the data source, loops unless retryCount is 9, requests audio
     * focus and then starts. The player must be fresh from onCreate, since setDataSource is valid
     * only on an idle player.
     */
    public final void startAlarmPlayback() {
        switch (AlarmTable.batteryLevelPercent) {
            case 1:
                try {
                    // Case 1 uses a music content type and measures the file. A failure anywhere
                    // in this try, including a missing duration, switches to the bundled timer1
                    // sound.
                    Uri soundUri = Uri.parse(AlarmTable.sensorStatusText);
                    MediaPlayerHelper.setAttributes(mediaPlayer, MediaPlayerHelper.buildAttributes(
                            MediaPlayerHelper.withUsage(
                                    MediaPlayerHelper.withMusicContentType(
                                            new AudioAttributes.Builder()))));
                    mediaPlayer.setDataSource(getApplicationContext(), soundUri);
                    // Measured before prepare so that retryCount 9 can size the countdown to one
                    // play of this sound; for example, a 3.4 second file gives 3.
                    DursecondsNew = getMediaDurationSeconds(getApplicationContext(), soundUri);
                    mediaPlayer.prepare();
                    // Looping is off only for retryCount 9, where onCreate sizes the countdown
                    // from DursecondsNew.
                    if (AlarmTable.retryCount != 9) {
                        mediaPlayer.setLooping(true);
                    }
                    // Focus is requested before start on every path. API 26 and up builds an
                    // AudioFocusRequest through AudioFocusHelper; older versions use the
                    // three-argument call.
                    if (Build.VERSION.SDK_INT >= 26) {
                        AudioFocusHelper.requestFocus(audioService,
                                AudioFocusHelper.buildRequest(
                                        AudioFocusHelper.withAttributes(
                                                new AudioFocusRequest.Builder(2),
                                                MediaPlayerHelper.buildAttributes(
                                                        MediaPlayerHelper.withSonificationContentType(
                                                                MediaPlayerHelper.withUsage(
                                                                        new AudioAttributes.Builder()))))));
                    } else {
                        audioService.requestAudioFocus(null, 4, 2);
                    }
                    mediaPlayer.start();
                    return;
                } catch (Exception e4) {
                    // The player may be left initialized or in an error state by the failed
                    // steps, so it is reset to idle before the fallback source is set.
                    mediaPlayer.reset();
                    MediaPlayerHelper.setAttributes(mediaPlayer, MediaPlayerHelper.buildAttributes(
                            MediaPlayerHelper.withUsage(
                                    MediaPlayerHelper.withMusicContentType(
                                            new AudioAttributes.Builder()))));
                    try {
                        // The fallback URI is built from the package name and
                        // SoundResources.timer1. An IOException here is only printed, and the
                        // looping, focus and start steps still run.
                        mediaPlayer.setDataSource(
                                getApplicationContext(),
                                Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                        + "/" + SoundResources.timer1));
                        DursecondsNew = getMediaDurationSeconds(getApplicationContext(),
                                Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                        + "/" + SoundResources.timer1));
                        mediaPlayer.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (AlarmTable.retryCount != 9) {
                        mediaPlayer.setLooping(true);
                    }
                    if (Build.VERSION.SDK_INT >= 26) {
                        AudioFocusHelper.requestFocus(audioService,
                                AudioFocusHelper.buildRequest(
                                        AudioFocusHelper.withAttributes(
                                                new AudioFocusRequest.Builder(2),
                                                MediaPlayerHelper.buildAttributes(
                                                        MediaPlayerHelper.withSonificationContentType(
                                                                MediaPlayerHelper.withUsage(
                                                                        new AudioAttributes.Builder()))))));
                    } else {
                        audioService.requestAudioFocus(null, 4, 2);
                    }

                    mediaPlayer.start();
                    return;
                }
            case 2:
                try {
                    // Case 2 does not update DursecondsNew on success, so retryCount 9 keeps the
                    // 10 second default unless the fallback is taken.
                    Uri soundUri2 = Uri.parse(AlarmTable.gamePlayerName);
                    // Same shape as case 1 but with a sonification content type. DursecondsNew is
                    // measured only on the fallback.
                    MediaPlayerHelper.setAttributes(mediaPlayer,
                            MediaPlayerHelper.buildAttributes(
                                    MediaPlayerHelper.withUsage(
                                            MediaPlayerHelper.withSonificationContentType(
                                                    new AudioAttributes.Builder()))));
                    mediaPlayer.setDataSource(getApplicationContext(), soundUri2);
                    mediaPlayer.prepare();
                    if (AlarmTable.retryCount != 9) {
                        mediaPlayer.setLooping(true);
                    }
                    if (Build.VERSION.SDK_INT >= 26) {
                        AudioFocusHelper.requestFocus(audioService,
                                AudioFocusHelper.buildRequest(
                                        AudioFocusHelper.withAttributes(
                                                new AudioFocusRequest.Builder(2),
                                                MediaPlayerHelper.buildAttributes(
                                                        MediaPlayerHelper.withSonificationContentType(
                                                                MediaPlayerHelper.withUsage(
                                                                        new AudioAttributes.Builder()))))));
                    } else {
                        audioService.requestAudioFocus(null, 4, 2);
                    }
                    mediaPlayer.start();
                    return;
                } catch (Exception e8) {
                    // The fallback mirrors case 1: reset, set the attributes again, then load
                    // timer1 with its measured length.
                    mediaPlayer.reset();
                    MediaPlayerHelper.setAttributes(mediaPlayer,
                            MediaPlayerHelper.buildAttributes(
                                    MediaPlayerHelper.withUsage(
                                            MediaPlayerHelper.withSonificationContentType(
                                                    new AudioAttributes.Builder()))));
                    try {
                        mediaPlayer.setDataSource(getApplicationContext(),
                                Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                        + "/" + SoundResources.timer1));
                        DursecondsNew = getMediaDurationSeconds(getApplicationContext(),
                                Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                        + "/" + SoundResources.timer1));
                        mediaPlayer.prepare();
                    } catch (IOException e6) {
                        e6.printStackTrace();
                    }
                    if (AlarmTable.retryCount != 9) {
                        mediaPlayer.setLooping(true);
                    }
                    if (Build.VERSION.SDK_INT >= 26) {
                        AudioFocusHelper.requestFocus(audioService,
                                AudioFocusHelper.buildRequest(
                                        AudioFocusHelper.withAttributes(
                                                new AudioFocusRequest.Builder(2),
                                                MediaPlayerHelper.buildAttributes(
                                                        MediaPlayerHelper.withSonificationContentType(
                                                                MediaPlayerHelper.withUsage(
                                                                        new AudioAttributes.Builder()))))));
                    } else {
                        audioService.requestAudioFocus(null, 4, 2);
                    }

                    mediaPlayer.start();
                    return;
                }

            case 3:

                // Case 3 sets DursecondsNew to a fixed 45 seconds and loops the system sound
                // unless retryCount is 9.
                String alarmUri = AlarmTable.userRegionCode;
                try {
                    MediaPlayerHelper.setAttributes(mediaPlayer, MediaPlayerHelper.buildAttributes(
                            MediaPlayerHelper.withUsage(
                                    MediaPlayerHelper.withSonificationContentType(
                                            new AudioAttributes.Builder()))));
                    // 45 is assigned before prepare. If prepare throws, the fallback overwrites it
                    // with the measured length of timer1.
                    mediaPlayer.setDataSource(getApplicationContext(), Uri.parse(alarmUri));
                    DursecondsNew = 45;
                    mediaPlayer.prepare();
                    if (AlarmTable.retryCount != 9) {
                        mediaPlayer.setLooping(true);
                    }
                    if (Build.VERSION.SDK_INT >= 26) {
                        AudioFocusHelper.requestFocus(audioService,
                                AudioFocusHelper.buildRequest(
                                        AudioFocusHelper.withAttributes(
                                                new AudioFocusRequest.Builder(2),
                                                MediaPlayerHelper.buildAttributes(
                                                        MediaPlayerHelper.withSonificationContentType(
                                                                MediaPlayerHelper.withUsage(
                                                                        new AudioAttributes.Builder()))))));
                    } else {
                        audioService.requestAudioFocus(null, 4, 2);
                    }
                    mediaPlayer.start();
                    return;
                } catch (Exception e10) {
                    // Unlike cases 1 and 2, the failure is printed before the reset and the timer1
                    // fallback.
                    e10.printStackTrace();
                    mediaPlayer.reset();
                    MediaPlayerHelper.setAttributes(mediaPlayer,
                            MediaPlayerHelper.buildAttributes(
                                    MediaPlayerHelper.withUsage(
                                            MediaPlayerHelper.withSonificationContentType(
                                                    new AudioAttributes.Builder()))));
                    try {
                        mediaPlayer.setDataSource(getApplicationContext(),
                                Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                        + "/" + SoundResources.timer1));
                        DursecondsNew = getMediaDurationSeconds(getApplicationContext(),
                                Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                        + "/" + SoundResources.timer1));
                        mediaPlayer.prepare();
                    } catch (IOException e9) {
                        e9.printStackTrace();
                    }
                    if (AlarmTable.retryCount != 9) {
                        mediaPlayer.setLooping(true);
                    }
                    if (Build.VERSION.SDK_INT >= 26) {
                        AudioFocusHelper.requestFocus(audioService,
                                AudioFocusHelper.buildRequest(
                                        AudioFocusHelper.withAttributes(
                                                new AudioFocusRequest.Builder(2),
                                                MediaPlayerHelper.buildAttributes(
                                                        MediaPlayerHelper.withSonificationContentType(
                                                                MediaPlayerHelper.withUsage(
                                                                        new AudioAttributes.Builder()))))));
                    } else {
                        audioService.requestAudioFocus(null, 4, 2);
                    }

                    mediaPlayer.start();
                    return;
                }
            case 4:

                // Case 4 chooses among tone1 to tone5 by AlarmTable.selectedThemeIndex, and the
                // attributes are set once before the inner switch.
                MediaPlayerHelper.setAttributes(mediaPlayer,
                        MediaPlayerHelper.buildAttributes(
                                MediaPlayerHelper.withUsage(
                                        MediaPlayerHelper.withSonificationContentType(
                                                new AudioAttributes.Builder()))));
                // Each tone case measures and then prepares. An IOException is printed, and the
                // shared looping, focus and start steps below still run. Indices outside 0 to 4
                // set no source and leave DursecondsNew unchanged.
                switch (AlarmTable.selectedThemeIndex) {
                    case 0:
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(),
                                    Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                            + "/" + SoundResources.tone1));
                            DursecondsNew = getMediaDurationSeconds(getApplicationContext(),
                                    Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                            + "/" + SoundResources.tone1));
                            mediaPlayer.prepare();
                            break;
                        } catch (IOException e11) {
                            e11.printStackTrace();
                            break;
                        }
                    case 1:
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(),
                                    Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                            + "/" + SoundResources.tone2));
                            DursecondsNew = getMediaDurationSeconds(getApplicationContext(),
                                    Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                            + "/" + SoundResources.tone2));
                            mediaPlayer.prepare();
                            break;
                        } catch (IOException e12) {
                            e12.printStackTrace();
                            break;
                        }
                    case 2:
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(),
                                    Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                            + "/" + SoundResources.tone3));
                            DursecondsNew = getMediaDurationSeconds(getApplicationContext(),
                                    Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                            + "/" + SoundResources.tone3));
                            mediaPlayer.prepare();
                            break;
                        } catch (IOException e13) {
                            e13.printStackTrace();
                            break;
                        }
                    case 3:
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(),
                                    Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                            + "/" + SoundResources.tone4));
                            DursecondsNew = getMediaDurationSeconds(getApplicationContext(),
                                    Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                            + "/" + SoundResources.tone4));
                            mediaPlayer.prepare();
                            break;
                        } catch (IOException e14) {
                            e14.printStackTrace();
                            break;
                        }
                    case 4:
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(),
                                    Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                            + "/" + SoundResources.tone5));
                            DursecondsNew = getMediaDurationSeconds(getApplicationContext(),
                                    Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                            + "/" + SoundResources.tone5));
                            mediaPlayer.prepare();
                            break;
                        } catch (IOException e15) {
                            e15.printStackTrace();
                            break;
                        }
                }
                // Shared tail for every tone choice, matching the tails of cases 5 and 6.
                if (AlarmTable.retryCount != 9) {
                    mediaPlayer.setLooping(true);
                }
                if (Build.VERSION.SDK_INT >= 26) {
                    AudioFocusHelper.requestFocus(audioService,
                            AudioFocusHelper.buildRequest(
                                    AudioFocusHelper.withAttributes(
                                            new AudioFocusRequest.Builder(2),
                                            MediaPlayerHelper.buildAttributes(
                                                    MediaPlayerHelper.withSonificationContentType(
                                                            MediaPlayerHelper.withUsage(
                                                                    new AudioAttributes.Builder()))))));
                } else {
                    audioService.requestAudioFocus(null, 4, 2);
                }

                mediaPlayer.start();
                return;
            case 5:

                MediaPlayerHelper.setAttributes(mediaPlayer,
                        MediaPlayerHelper.buildAttributes(
                                MediaPlayerHelper.withUsage(
                                        MediaPlayerHelper.withSonificationContentType(
                                                new AudioAttributes.Builder()))));
                // Case 5 picks timer1, timer2 or timer3 by AlarmTable.maxCacheSize from 0 to 2;
                // other values set no source.
                switch (AlarmTable.maxCacheSize) {
                    case 0:
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(),
                                    Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                            + "/" + SoundResources.timer1));
                            DursecondsNew = getMediaDurationSeconds(getApplicationContext(),
                                    Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                            + "/" + SoundResources.timer1));
                            mediaPlayer.prepare();
                            break;
                        } catch (IOException e19) {
                            e19.printStackTrace();
                            break;
                        }
                    case 1:
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(),
                                    Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                            + "/" + SoundResources.timer2));
                            DursecondsNew = getMediaDurationSeconds(getApplicationContext(),
                                    Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                            + "/" + SoundResources.timer2));
                            mediaPlayer.prepare();
                            break;
                        } catch (IOException e20) {
                            e20.printStackTrace();
                            break;
                        }
                    case 2:
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(),
                                    Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                            + "/" + SoundResources.timer3));
                            DursecondsNew = getMediaDurationSeconds(getApplicationContext(),
                                    Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                            + "/" + SoundResources.timer3));
                            mediaPlayer.prepare();
                            break;
                        } catch (IOException e21) {
                            e21.printStackTrace();
                            break;
                        }
                }
                if (AlarmTable.retryCount != 9) {
                    mediaPlayer.setLooping(true);
                }
                if (Build.VERSION.SDK_INT >= 26) {
                    AudioFocusHelper.requestFocus(audioService,
                            AudioFocusHelper.buildRequest(
                                    AudioFocusHelper.withAttributes(
                                            new AudioFocusRequest.Builder(2),
                                            MediaPlayerHelper.buildAttributes(
                                                    MediaPlayerHelper.withSonificationContentType(
                                                            MediaPlayerHelper.withUsage(
                                                                    new AudioAttributes.Builder()))))));
                } else {
                    audioService.requestAudioFocus(null, 4, 2);
                }
                mediaPlayer.start();
                return;
            case 6:

                MediaPlayerHelper.setAttributes(mediaPlayer,
                        MediaPlayerHelper.buildAttributes(
                                MediaPlayerHelper.withUsage(
                                        MediaPlayerHelper.withSonificationContentType(
                                                new AudioAttributes.Builder()))));
                // Case 6 picks one of ten bundled melodies by AlarmTable.fontSizeIndex, and index
                // 0 splits further on AlarmTable.initStep.
                switch (AlarmTable.fontSizeIndex) {
                    case 0:
                        try {
                            // initStep 2 plays the motivation resource; any other initStep plays
                            // r0coolsoft.
                            if (AlarmTable.initStep == 2) {
                                mediaPlayer.setDataSource(getApplicationContext(),
                                        Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                                + "/" + SoundResources.motivation));
                                DursecondsNew = getMediaDurationSeconds(getApplicationContext(),
                                        Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                                + "/" + SoundResources.motivation));
                                mediaPlayer.prepare();
                                break;
                            } else {
                                mediaPlayer.setDataSource(getApplicationContext(),
                                        Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                                + "/" + SoundResources.r0coolsoft));
                                DursecondsNew = getMediaDurationSeconds(getApplicationContext(),
                                        Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                                + "/" + SoundResources.r0coolsoft));
                                mediaPlayer.prepare();
                                break;
                            }
                        } catch (IOException e24) {
                            e24.printStackTrace();
                            break;
                        }
                    case 1:
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(),
                                    Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                            + "/" + SoundResources.r1musicboxdancer));
                            DursecondsNew = getMediaDurationSeconds(getApplicationContext(),
                                    Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                            + "/" + SoundResources.r1musicboxdancer));
                            mediaPlayer.prepare();
                            break;
                        } catch (IOException e25) {
                            e25.printStackTrace();
                            break;
                        }
                    case 2:
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(),
                                    Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                            + "/" + SoundResources.r2rainbowforest));
                            DursecondsNew = getMediaDurationSeconds(getApplicationContext(),
                                    Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                            + "/" + SoundResources.r2rainbowforest));
                            mediaPlayer.prepare();
                            break;
                        } catch (IOException e26) {
                            e26.printStackTrace();
                            break;
                        }
                    case 3:
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(),
                                    Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                            + "/" + SoundResources.r3tistheseason));
                            DursecondsNew = getMediaDurationSeconds(getApplicationContext(),
                                    Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                            + "/" + SoundResources.r3tistheseason));
                            mediaPlayer.prepare();
                            break;
                        } catch (IOException e27) {
                            e27.printStackTrace();
                            break;
                        }
                    case 4:
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(),
                                    Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                            + "/" + SoundResources.r4floortangoringtone));
                            DursecondsNew = getMediaDurationSeconds(getApplicationContext(),
                                    Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                            + "/" + SoundResources.r4floortangoringtone));
                            mediaPlayer.prepare();
                            break;
                        } catch (IOException e28) {
                            e28.printStackTrace();
                            break;
                        }
                    case 5:
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(),
                                    Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                            + "/" + SoundResources.r5runaway));
                            DursecondsNew = getMediaDurationSeconds(getApplicationContext(),
                                    Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                            + "/" + SoundResources.r5runaway));
                            mediaPlayer.prepare();
                            break;
                        } catch (IOException e29) {
                            e29.printStackTrace();
                            break;
                        }
                    case 6:
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(),
                                    Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                            + "/" + SoundResources.r6kissthesky));
                            DursecondsNew = getMediaDurationSeconds(getApplicationContext(),
                                    Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                            + "/" + SoundResources.r6kissthesky));
                            mediaPlayer.prepare();
                            break;
                        } catch (IOException e30) {
                            e30.printStackTrace();
                            break;
                        }
                    case 7:
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(),
                                    Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                            + "/" + SoundResources.r7nicemelody));
                            DursecondsNew = getMediaDurationSeconds(getApplicationContext(),
                                    Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                            + "/" + SoundResources.r7nicemelody));
                            mediaPlayer.prepare();
                            break;
                        } catch (IOException e31) {
                            e31.printStackTrace();
                            break;
                        }
                    case 8:
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(),
                                    Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                            + "/" + SoundResources.r8amazement));
                            DursecondsNew = getMediaDurationSeconds(getApplicationContext(),
                                    Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                            + "/" + SoundResources.r8amazement));
                            mediaPlayer.prepare();
                            break;
                        } catch (IOException e32) {
                            e32.printStackTrace();
                            break;
                        }
                    case 9:
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(),
                                    Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                            + "/" + SoundResources.r9thefirstnoel));
                            DursecondsNew = getMediaDurationSeconds(getApplicationContext(),
                                    Uri.parse("android.resource://" + getApplicationContext().getPackageName()
                                            + "/" + SoundResources.r9thefirstnoel));
                            mediaPlayer.prepare();
                            break;
                        } catch (IOException e33) {
                            e33.printStackTrace();
                            break;
                        }

                        }
                // Shared tail for all ten melodies: loop unless retryCount is 9, request focus,
                // then start.
                if (AlarmTable.retryCount != 9) {
                    mediaPlayer.setLooping(true);
                }
                if (Build.VERSION.SDK_INT >= 26) {
                    AudioFocusHelper.requestFocus(audioService,
                            AudioFocusHelper.buildRequest(
                                    AudioFocusHelper.withAttributes(
                                            new AudioFocusRequest.Builder(2),
                                            MediaPlayerHelper.buildAttributes(
                                                    MediaPlayerHelper.withSonificationContentType(
                                                            MediaPlayerHelper.withUsage(
                                                                    new AudioAttributes.Builder()))))));
                } else {
                    audioService.requestAudioFocus(null, 4, 2);
                }

                mediaPlayer.start();
                return;
            // batteryLevelPercent 0 or any value above 6 configures nothing, so the player stays
            // idle and silent. stopAlarmSound skips its release only for 0.
            default:
                return;
        }
    }
}
