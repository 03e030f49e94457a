/*
 * Lets the user build or edit one alarm: its time or sleep-goal duration, a specific date or
 * repeat days, the sound source, snooze, volume, crescendo, vibration, silence-after, math level
 * and background, and it previews the chosen sound. onCreate reads the AlarmTable staging fields,
 * filling them from the per-alarm arrays first when an existing alarm is edited, then sets up the
 * pickers and labels and attaches listeners that are told apart by small integer codes. Those
 * listeners, the dialogs and the activity results write back into the same staging fields and call
 * the update*Text methods to redraw labels. togglePreview builds a MediaPlayer for each sound
 * type, or connects Spotify, and stopPreview ends it. onPause stops any preview and returns the
 * alarm stream to the volume onCreate found.
 */
package com.veltara.clock.timer.theme;

import android.Manifest;
import android.app.DatePickerDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.media.e_2;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.m0_2;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.c_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.audio.m_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.spotify.android.appremote.api.ConnectionParams;

import spotify.SpotifyRemote;

import permission.PermissionRequester;

import androidx.core.content.ContextCompat;
import widget.WidgetUpdater;

import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import auth.AuthResponse;

import audio.AudioFocusHelper;

import media.MediaPlayerHelper;

import login.AuthClient;

import app.callback.CallbackDispatcher;

import events.AlarmEvents;

import app.clock.ui.ActionClickListener;
import app.clock.ui.AlarmClickListener;
import app.clock.ui.AlarmDialogClickListener;
import app.clock.ui.AlarmOptionListener;
import x2.AlarmScheduler;
import app.clock.ui.AlarmTable;
import app.clock.ui.ColorRes;
import app.clock.ui.DrawableIds;
import app.clock.ui.DreamOptionsClickListener;
import app.clock.ui.EnableButtonKeyListener;
import app.clock.ui.LayoutIds;
import app.clock.ui.MediaStopListener;
import app.clock.ui.ResourceIds;
import app.clock.ui.MultiActionClickListener;
import app.clock.ui.PickerFormatter;
import app.clock.ui.RangeInputFilter;
import app.clock.ui.RingtoneChoiceListener;
import app.clock.ui.SeekBarChangeListener;
import app.clock.ui.SoundResources;
import app.clock.ui.StringResourceIds;
import app.clock.ui.SubAlarmClickListener;
import app.clock.ui.SubAlarmValueListener;
import app.clock.ui.TextFormatter;
import app.clock.ui.ViewIds;
/**
 * Edit screen for a single alarm. Every setting is staged in the AlarmTable fields that the add
 * button fills (appAnimationCode, appExitCode, ...) and copied into the per-alarm arrays at index
 * AlarmTable.currentPageIndex only when the save menu item is chosen, so leaving without saving
 * leaves the stored alarm untouched.
 */
public class ActivitySubAlarm extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {
    /**
     * Key under which onActivityResult saves the received Spotify access token in the
     * "SpotifyPrefs" shared preferences, next to the copy kept in AlarmTable.spotifyToken.
     */
    private static final String SPOTIFY_TOKEN = "SpotifyToken";
    /**
     * Handed to the Spotify connection builder in connectSpotify.
     */
    private static final String REDIRECT_URI = "http://localhost:8888/callback";
    /**
     * Request code that onActivityResult matches to read an authorization response; only a TOKEN
     * response acts, by storing the token and calling playSpotify.
     */
    private static final int REQUEST_CODE = 1337;

    /**
     * Static player that onPause stops and releases whenever it is non-null; no method in this
     * class assigns it.
     */
    public static MediaPlayer alarmPlayer;
    /**
     * Static because it is assigned in onCreate and rewritten in onResume from
     * AlarmTable.appLaunchCount.
     */
    public static TextView backgroundValue;

    /**
     * Value labels of the settings rows. Each is rewritten by its own update method from one
     * staging field: snoozeValue from appLeftPadding, soundTypeValue from appTopPadding,
     * vibrateValue from appBottomPadding, crescendoValue from appSpacingSize and silenceAfterValue
     * from appFrameCount.
     */
    public TextView snoozeValue;
    public TextView soundTypeValue;
    public TextView vibrateValue;
    public TextView crescendoValue;
    public TextView silenceAfterValue;

    /**
     * Checked by updateDayCircles when at least one repeat day is set and unchecked otherwise;
     * onDateSet and updateDateText hide it while a specific date is set.
     */
    public CheckBox repeatCheckBox;
    /**
     * Day circles by screen position, not by weekday. With weekStartsSunday circle1 is Sunday,
     * circle2 Monday and so on up to circle7 Saturday; otherwise circle1 is Monday and circle7
     * Sunday. updateDayCircles paints them, and toggleDay1 to toggleDay7 flip the flag of the day
     * shown in the same slot.
     */
    public ImageView circle1;
    public ImageView circle2;
    public ImageView circle3;
    public ImageView circle4;
    public ImageView circle5;
    public ImageView circle6;
    public ImageView circle7;
    /**
     * setupPickers makes it INVISIBLE in 12-hour mode, which keeps its space, and GONE in 24-hour
     * mode.
     */
    public TextView colon;

    /**
     * Last AM/PM value, 0 for AM and 1 for PM, given to updateDateText. A call with 2 reads this
     * instead of overwriting it, so a day toggle keeps whatever half of the day was last picked.
     */
    public int amPmState;
    /**
     * Alarm stream volume read in onCreate before that method changes it; onPause and the stop
     * branch of togglePreview write it back.
     */
    public int originalVolume;
    public ConstraintLayout layoutDateSelect;
    public RelativeLayout framePreview;
    public RelativeLayout layoutTimeGoal;
    public ImageView dateSelectIcon;
    public ImageView timeGoalIcon;
    /**
     * Global zen_mode setting read once in onCreate; it stays 0 when the setting is missing.
     */
    public int zenMode;

    public RelativeLayout layoutAnalogSelect;
    public ConstraintLayout layoutCancelDate;
    public RelativeLayout layoutKeyboardSelect;
    /**
     * pauseSpotify and onPause check it for null before use; no method of this class assigns it.
     */
    public SpotifyRemote spotifyRemote;
    /**
     * Maximum of the alarm stream, read in onCreate; togglePreview raises the stream to it for the
     * length of a preview.
     */
    public int maxVolume;
    /**
     * Static, so alarm.previewPlayer in togglePreview and previewPlayer here name one shared
     * player. startRadioPreview compares a late callback's player against it to tell whether that
     * player is still the current preview.
     */
    public static MediaPlayer previewPlayer;
    /**
     * Two picker sets exist: these for light themes and the dark* set for dark themes.
     * setupPickers shows only the set for the current theme, and every reader picks the set by
     * AlarmTable.darkThemes[themeIndex], so both sets must be kept in step when the time is
     * loaded.
     */
    public NumberPicker hourPicker;
    public NumberPicker minutePicker;
    public NumberPicker amPmPicker;
    public NumberPicker darkHourPicker;
    public NumberPicker darkMinutePicker;
    public NumberPicker darkAmPmPicker;
    public int inputMode;
    public ImageView previewIcon;
    /**
     * True from the moment togglePreview starts a preview until togglePreview or
     * stopPreviewIfPlaying stops it; startRadioPreview discards a late-prepared stream when it is
     * already false.
     */
    public boolean previewPlaying;
    public ConstraintLayout layoutRepeat;
    public int maxRingVolume;
    /**
     * Chooses what a granted storage permission opens in onRequestPermissionsResult: 0 opens the
     * in-app ringtone list, any other value the system document picker. onCreate sets it to 1.
     */
    public int ringtonePickerReady;
    /**
     * Start empty in onCreate; each opening of the ringtone list seeds them with the first title
     * in sorted order and its URI string.
     */
    public String pickedRingtoneUri;
    /**
     * Crescendo index as it stood when onCreate ran.
     */
    public int savedCrescendo;
    public String pickedRingtoneTitle;
    /**
     * Holds the silence-after index, appFrameCount, as it stood when onCreate ran.
     */
    public int savedRepeatSelection;
    public TextView dateText;
    public TextView textPickerHour;
    public TextView textPickerMinute;
    public TextView repeatText;
    public TextView timeGoalText;
    public TextView volumeTitle;
    /**
     * tableRow3, volumeRow and tableRow6 are hidden together by hideSoundRows when the sound type
     * is silent.
     */
    public TableRow tableRow3;
    public TableRow tableRow6;
    public TableRow volumeRow;
    /**
     * Weekday labels named after their Monday-first slot. onCreate fills them in display order, so
     * with weekStartsSunday tvMon shows Sunday and tvSun shows Saturday.
     */
    public TextView tvFri;
    public TextView tvMon;
    /**
     * Last document returned for request code 1; its read permission is granted and persisted in
     * onActivityResult.
     */
    public Uri musicUri;
    /**
     * Fetched in onCreate and fetched again in onResume and at the start of each preview.
     */
    public AudioManager audioManager;
    public TextView tvSat;
    public TextView tvSun;
    public TextView tvThu;
    public TextView tvTue;
    public TextView tvWed;
    public TextView ringtoneValue;
    public TextView mathValue;

    /**
     * Starts the sound preview for the staged sound type appTopPadding, or stops it if one is
     * running. Type 1 plays the ringtone URI in appLastAction, 2 the music file URI in
     * appCrashReport, 3 the radio URL in appStartupMessage, 4 a tone chosen by appStartupMode, 5 a
     * music box tune chosen by appRestartCount, and 6 hands over to Spotify. Types 1 and 2 return
     * right after start when they succeed; failures in types 1 to 3 load a bundled fallback and,
     * like type 4, finish in the shared tail after the switch.
     */
    public static void togglePreview(ActivitySubAlarm alarm) {
        // Stopping restores the play icon for the theme and puts the alarm stream back at
        // originalVolume from onCreate.
        if (alarm.previewPlaying) {
            alarm.stopPreview();
            if (AlarmTable.darkThemes[AlarmTable.themeIndex]) {
                alarm.previewIcon.setImageResource(DrawableIds.play_icon_real_white);
            } else {
                alarm.previewIcon.setImageResource(DrawableIds.play_icon_white);
            }
            alarm.previewPlaying = false;
            alarm.audioManager.setStreamVolume(AudioManager.STREAM_ALARM, alarm.originalVolume, 0);
            return;
        }

        // With the alarm stream at its maximum, the loudness heard is governed by the player
        // volume computed below from appMarginSize.
        alarm.audioManager = (AudioManager) alarm.getSystemService(Context.AUDIO_SERVICE);
        alarm.audioManager.setStreamVolume(AudioManager.STREAM_ALARM, alarm.maxVolume, 0);
        if (AlarmTable.darkThemes[AlarmTable.themeIndex]) {
            alarm.previewIcon.setImageResource(DrawableIds.pause_icon_real_white);
        } else {
            alarm.previewIcon.setImageResource(DrawableIds.pause_icon_white);
        }
        alarm.previewPlaying = true;
        // A new player each time; the previous one was released by stopPreview on the last stop.
        alarm.previewPlayer = new MediaPlayer();
        // Logarithmic volume curve
        float volume = (float) (1.0 - Math.log(10000 - (int) (AlarmTable.appMarginSize * 100 * 1.0f))
                / Math.log(10000.0)) * 2.0f;
        // The curve maps appMarginSize p, 0 to 100, to 2 × (1 − ln(10000 − 100p) / ln 10000). p =
        // 0 gives 0, p = 50 about 0.15, p = 70 about 0.26 and p = 99 exactly 1. At p = 100 the log
        // of 0 is negative infinity, the result becomes positive infinity, and this clamp brings
        // it back to 1.
        volume = Math.min(volume, 1.0f);
        alarm.previewPlayer.setVolume(volume, volume);

        int contentType;
        // Each case sets a data source on previewPlayer for its sound type; cases that break
        // rather than return rely on the shared tail after the switch to loop, take focus and
        // start.
        switch (AlarmTable.appTopPadding) {
            case 1:
                try {
                    // Type 1: the ringtone is addressed by the URI string in appLastAction, and
                    // prepare() runs synchronously on the calling thread.
                    Uri uri = Uri.parse(AlarmTable.appLastAction);
                    alarm.previewPlayer.setAudioAttributes(new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_ALARM).build());
                    alarm.previewPlayer.setDataSource(alarm.getApplicationContext(), uri);
                    alarm.previewPlayer.prepare();
                    alarm.previewPlayer.setLooping(true);
                    // API 26 and later take an AudioFocusRequest built with the alarm usage; older
                    // versions use the stream-based call with no listener, asking for transient
                    // focus on the alarm stream.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        alarm.audioManager.requestAudioFocus(
                                new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                                        .setAudioAttributes(new AudioAttributes.Builder()
                                                .setUsage(AudioAttributes.USAGE_ALARM)
                                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                                .build())
                                        .build());
                    } else {
                        alarm.audioManager.requestAudioFocus(null, AudioManager.STREAM_ALARM,
                                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                    }
                    // On success the method ends here, so the shared tail after the switch does
                    // not run a second start.
                    alarm.previewPlayer.start();
                    return;
                } catch (Exception e) {
                    // Fall back to a bundled sound
                    alarm.previewPlayer.reset();
                    // The reset() just above returns the failed player to its idle state, which
                    // setDataSource needs before the fallback can be loaded.
                    MediaPlayerHelper.setAttributes(AudioAttributes.CONTENT_TYPE_SONIFICATION,
                            AudioAttributes.USAGE_ALARM, alarm.previewPlayer);
                    try {
                        // fallbackSound 2 selects the motivation clip and any other value
                        // r0coolsoft; every fallback below and startRadioPreview repeat this same
                        // rule.
                        int fallback = AlarmTable.fallbackSound == 2
                                ? SoundResources.motivation : SoundResources.r0coolsoft;
                        // An android.resource URI made of the package name and a numeric resource
                        // id addresses a sound bundled with the app.
                        alarm.previewPlayer.setDataSource(alarm.getApplicationContext(),
                                Uri.parse("android.resource://" + alarm.getApplicationContext().getPackageName()
                                        + "/" + fallback));
                        alarm.previewPlayer.prepare();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
                // Passed to the focus request in the shared tail so the fallback is announced with
                // the content type of this case.
                contentType = AudioAttributes.CONTENT_TYPE_SONIFICATION;
                break;
            case 2:
                try {
                    // Type 2: the music file from appCrashReport, a content URI whose read access
                    // onActivityResult persisted when it was picked.
                    Uri uri = Uri.parse(AlarmTable.appCrashReport);
                    alarm.previewPlayer.setAudioAttributes(new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setUsage(AudioAttributes.USAGE_ALARM).build());
                    alarm.previewPlayer.setDataSource(alarm.getApplicationContext(), uri);
                    alarm.previewPlayer.prepare();
                    alarm.previewPlayer.setLooping(true);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        alarm.audioManager.requestAudioFocus(
                                new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                                        .setAudioAttributes(new AudioAttributes.Builder()
                                                .setUsage(AudioAttributes.USAGE_ALARM)
                                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                                .build())
                                        .build());
                    } else {
                        alarm.audioManager.requestAudioFocus(null, AudioManager.STREAM_ALARM,
                                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                    }
                    alarm.previewPlayer.start();
                    return;
                } catch (Exception e) {
                    alarm.previewPlayer.reset();
                    MediaPlayerHelper.setAttributes(AudioAttributes.CONTENT_TYPE_MUSIC,
                            AudioAttributes.USAGE_ALARM, alarm.previewPlayer);
                    try {
                        int fallback = AlarmTable.fallbackSound == 2
                                ? SoundResources.motivation : SoundResources.r0coolsoft;
                        alarm.previewPlayer.setDataSource(alarm.getApplicationContext(),
                                Uri.parse("android.resource://" + alarm.getApplicationContext().getPackageName()
                                        + "/" + fallback));
                        alarm.previewPlayer.prepare();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
                contentType = AudioAttributes.CONTENT_TYPE_MUSIC;
                break;
            // Online radio stream. This case sets no looping before start, and the stream is
            // prepared asynchronously so the UI thread does not wait for it.
            case 3: {
                String radioUrl = AlarmTable.appStartupMessage;
                try {
                    alarm.previewPlayer.setAudioAttributes(new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setUsage(AudioAttributes.USAGE_ALARM).build());
                    alarm.previewPlayer.setDataSource(alarm.getApplicationContext(), Uri.parse(radioUrl));
                    // Both callbacks run once the asynchronous prepare ends and receive the
                    // player, so startRadioPreview can tell whether that player is still the one
                    // being previewed.
                    alarm.previewPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            startRadioPreview(alarm, mp, false);
                        }
                    });
                    // A stream error hands over to the fallback path; returning true marks the
                    // error handled, which keeps MediaPlayer from also reporting completion.
                    alarm.previewPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            startRadioPreview(alarm, mp, true);
                            return true;
                        }
                    });
                    // prepareAsync returns at once; sound starts only when onPrepared or onError
                    // reaches startRadioPreview.
                    alarm.previewPlayer.prepareAsync();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    // A synchronous failure, such as a malformed URL, falls back to the bundled
                    // sound here instead, which then runs through the shared tail.
                    alarm.previewPlayer.reset();
                    MediaPlayerHelper.setAttributes(AudioAttributes.CONTENT_TYPE_MUSIC,
                            AudioAttributes.USAGE_ALARM, alarm.previewPlayer);
                    try {
                        int fallback = AlarmTable.fallbackSound == 2
                                ? SoundResources.motivation : SoundResources.r0coolsoft;
                        alarm.previewPlayer.setDataSource(alarm.getApplicationContext(),
                                Uri.parse("android.resource://" + alarm.getApplicationContext().getPackageName()
                                        + "/" + fallback));
                        alarm.previewPlayer.prepare();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
                contentType = AudioAttributes.CONTENT_TYPE_MUSIC;
                break;
            }
            // Type 4: tone index 0 to 4 selects tone1 to tone5; the shared tail then loops and
            // starts it.
            case 4: {
                MediaPlayerHelper.setAttributes(AudioAttributes.CONTENT_TYPE_MUSIC,
                        AudioAttributes.USAGE_ALARM, alarm.previewPlayer);
                int toneIndex = AlarmTable.appStartupMode;
                try {
                    int tone = -1;
                    if (toneIndex == 0) {
                        tone = SoundResources.tone1;
                    } else if (toneIndex == 1) {
                        tone = SoundResources.tone2;
                    } else if (toneIndex == 2) {
                        tone = SoundResources.tone3;
                    } else if (toneIndex == 3) {
                        tone = SoundResources.tone4;
                    } else if (toneIndex == 4) {
                        tone = SoundResources.tone5;
                    }
                    // An index outside 0 to 4 leaves the player without a data source.
                    if (tone != -1) {
                        alarm.previewPlayer.setDataSource(alarm.getApplicationContext(),
                                Uri.parse("android.resource://" + alarm.getApplicationContext().getPackageName()
                                        + "/" + tone));
                        alarm.previewPlayer.prepare();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                contentType = AudioAttributes.CONTENT_TYPE_MUSIC;
                break;
            }
            // Type 5: music box index 0 to 9. Index 0 follows the same fallbackSound rule as the
            // fallbacks, written the other way round, so 2 still gives motivation.
            case 5: {
                MediaPlayerHelper.setAttributes(AudioAttributes.CONTENT_TYPE_MUSIC,
                        AudioAttributes.USAGE_ALARM, alarm.previewPlayer);
                int musicBox = -1;
                switch (AlarmTable.appRestartCount) {
                    case 0:
                        musicBox = AlarmTable.fallbackSound != 2
                                ? SoundResources.r0coolsoft : SoundResources.motivation;
                        break;
                    case 1:
                        musicBox = SoundResources.r1musicboxdancer;
                        break;
                    case 2:
                        musicBox = SoundResources.r2rainbowforest;
                        break;
                    case 3:
                        musicBox = SoundResources.r3tistheseason;
                        break;
                    case 4:
                        musicBox = SoundResources.r4floortangoringtone;
                        break;
                    case 5:
                        musicBox = SoundResources.r5runaway;
                        break;
                    case 6:
                        musicBox = SoundResources.r6kissthesky;
                        break;
                    case 7:
                        musicBox = SoundResources.r7nicemelody;
                        break;
                    case 8:
                        musicBox = SoundResources.r8amazement;
                        break;
                    case 9:
                        musicBox = SoundResources.r9thefirstnoel;
                        break;
                    default:
                        break;
                }
                // Unlike the other cases, type 5 asks for audio focus before prepare and runs its
                // own start, then returns without reaching the shared tail.
                if (musicBox != -1) {
                    try {
                        alarm.previewPlayer.setDataSource(alarm.getApplicationContext(),
                                Uri.parse("android.resource://" + alarm.getApplicationContext().getPackageName()
                                        + "/" + musicBox));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                alarm.previewPlayer.setLooping(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    AudioManager manager = alarm.audioManager;
                    // The focus request builder and the audio manager are handed to
                    // AudioFocusHelper together with the alarm usage and music content type.
                    AudioFocusHelper.requestFocus(AudioAttributes.USAGE_ALARM, AudioAttributes.CONTENT_TYPE_MUSIC,
                            new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT), manager);
                } else {
                    alarm.audioManager.requestAudioFocus(null, AudioManager.STREAM_ALARM,
                            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                }
                try {
                    alarm.previewPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                alarm.previewPlayer.start();
                return;
            }
            // Spotify plays through the remote connection, not through previewPlayer; the player
            // created above is not used for this type.
            case 6:
                alarm.connectSpotify();
                return;
            default:
                return;
        }

        // Shared tail for the fallbacks of types 1 to 3 and for type 4: loop, take transient focus
        // with the content type chosen in the case, then start.
        alarm.previewPlayer.setLooping(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            alarm.audioManager.requestAudioFocus(new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_ALARM)
                            .setContentType(contentType)
                            .build())
                    .build());
        } else {
            alarm.audioManager.requestAudioFocus(null, AudioManager.STREAM_ALARM,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
        alarm.previewPlayer.start();
    }

    /**
     * Completes a radio preview once its asynchronous prepare succeeds or fails. A player that is
     * no longer previewPlayer, or that finishes after the preview was stopped, is released and
     * dropped. With fallback set the stream is given up for the bundled sound, loaded
     * synchronously and looped; in both cases focus is requested and playback starts.
     */
    private static void startRadioPreview(ActivitySubAlarm alarm, MediaPlayer mp, boolean fallback) {
        // Either condition marks a late callback: the user pressed stop before the stream was
        // ready, or a newer preview has already replaced the static previewPlayer.
        if (!alarm.previewPlaying || previewPlayer != mp) {
            mp.release();
            return;
        }
        try {
            if (fallback) {
                // The old callbacks are cleared before the reset so they cannot fire again for the
                // fallback source.
                mp.setOnPreparedListener(null);
                mp.setOnErrorListener(null);
                mp.reset();
                MediaPlayerHelper.setAttributes(AudioAttributes.CONTENT_TYPE_MUSIC,
                        AudioAttributes.USAGE_ALARM, mp);
                int sound = AlarmTable.fallbackSound == 2
                        ? SoundResources.motivation : SoundResources.r0coolsoft;
                mp.setDataSource(alarm.getApplicationContext(),
                        Uri.parse("android.resource://" + alarm.getApplicationContext().getPackageName()
                                + "/" + sound));
                mp.prepare();
                mp.setLooping(true);
            }
            // Same focus request as the other music cases, with the alarm usage and transient
            // gain.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AudioFocusHelper.requestFocus(AudioAttributes.USAGE_ALARM, AudioAttributes.CONTENT_TYPE_MUSIC,
                        new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT), alarm.audioManager);
            } else {
                alarm.audioManager.requestAudioFocus(null, AudioManager.STREAM_ALARM,
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
            mp.start();
        } catch (Exception e) {
            // Any failure here is only logged; previewPlaying stays true and the icon keeps
            // showing pause.
            e.printStackTrace();
        }
    }

    /**
     * Returns true when reading external storage may go ahead. Before API 23 the permission is
     * granted at install, so the flag is set and true returned. Otherwise a missing grant starts a
     * request with code 0 and returns false; the answer arrives in onRequestPermissionsResult,
     * which then opens the matching picker. An existing grant returns true without touching
     * storagePermissionGranted.
     */
    public static boolean checkStoragePermission(ActivitySubAlarm activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            AlarmTable.storagePermissionGranted = true;
        } else {
            if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                PermissionRequester.requestPermissions(activity,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                return false;
            }
        }
        return true;
    }

    /**
     * Keyboard dialog for entering the alarm time, or the sleep-goal duration when gameTimerFlag
     * is set. The fields start from whichever picker set the theme is showing.
     */
    public static void showTimeInputDialog(final ActivitySubAlarm activity, Context c) {
        // The dialog is built on the given context but inflated with the activity's inflater.
        AlertDialog.Builder alert = new AlertDialog.Builder(c);
        LayoutInflater inflater = activity.getLayoutInflater();
        final View alertLayout = inflater.inflate(LayoutIds.time_input, (ViewGroup) null);
        alert.setView(alertLayout);

        // Times of 01:40 and 14:40 are only formatted with the "a" pattern, which yields the
        // default locale's AM and PM markers for the label and its toggle; the date part does not
        // matter.
        Calendar cal1 = Calendar.getInstance();
        cal1.set(Calendar.HOUR_OF_DAY, 1);
        cal1.set(Calendar.MINUTE, 40);

        Calendar cal2 = Calendar.getInstance();
        cal2.set(Calendar.HOUR_OF_DAY, 14);
        cal2.set(Calendar.MINUTE, 40);

        SimpleDateFormat sdf1 = new SimpleDateFormat("a");
        SimpleDateFormat sdf2 = new SimpleDateFormat("a");
        String strAM = sdf1.format(cal1.getTime());
        String strPM = sdf2.format(cal2.getTime());

        final EditText edtHour = alertLayout.findViewById(ViewIds.editHour);
        final EditText edtMinute = alertLayout.findViewById(ViewIds.editMinute);
        final ImageView arrowAMPM = alertLayout.findViewById(ViewIds.imageArrow);
        final TextView textAmPm = alertLayout.findViewById(ViewIds.textAMPM);

        RelativeLayout layoutArrowAMPM = alertLayout.findViewById(ViewIds.layoutArrow);
        TextView textTitle = alertLayout.findViewById(ViewIds.textTitle);

        // A sleep goal is a duration, so the AM/PM toggle is hidden; for an alarm time it shows
        // only when defaultMessageTone selects 12-hour mode, the same flag onCreate passes to
        // setupPickers as type12.
        if (AlarmTable.gameTimerFlag) {
            layoutArrowAMPM.setVisibility(View.GONE);
            textAmPm.setVisibility(View.GONE);
            textTitle.setText(activity.getString(StringResourceIds.sleep_goal));
        } else {
            textTitle.setText(activity.getString(StringResourceIds.button_alarm_time));
            if (AlarmTable.defaultMessageTone) {
                layoutArrowAMPM.setVisibility(View.VISIBLE);
                textAmPm.setVisibility(View.VISIBLE);
            } else {
                layoutArrowAMPM.setVisibility(View.GONE);
                textAmPm.setVisibility(View.GONE);
            }
        }

        DreamOptionsClickListener dreamHourListener = new DreamOptionsClickListener(activity, c, strAM, strPM, textAmPm, 1);
        layoutArrowAMPM.setOnClickListener(dreamHourListener);

        // The fields start from the picker set the theme shows; hours use formatNumber in 12-hour
        // mode and formatTwoDigits in 24-hour mode, minutes always formatTwoDigits.
        if (!AlarmTable.darkThemes[AlarmTable.themeIndex]) {
            if (activity.amPmPicker.getValue() == 1) {
                textAmPm.setText(strPM);
            } else {
                textAmPm.setText(strAM);
            }
            if (AlarmTable.defaultMessageTone) {
                edtHour.setText(AlarmTable.formatNumber(activity.hourPicker.getValue()));
            } else {
                edtHour.setText(AlarmTable.formatTwoDigits(activity.hourPicker.getValue()));
            }
            edtMinute.setText(AlarmTable.formatTwoDigits(activity.minutePicker.getValue()));
        } else {
            if (activity.darkAmPmPicker.getValue() == 1) {
                textAmPm.setText(strPM);
            } else {
                textAmPm.setText(strAM);
            }
            if (AlarmTable.defaultMessageTone) {
                edtHour.setText(AlarmTable.formatNumber(activity.darkHourPicker.getValue()));
            } else {
                edtHour.setText(AlarmTable.formatTwoDigits(activity.darkHourPicker.getValue()));
            }
            edtMinute.setText(AlarmTable.formatTwoDigits(activity.darkMinutePicker.getValue()));
        }

        if (AlarmTable.darkThemes[AlarmTable.themeIndex]) {
            edtHour.setTextColor(activity.getResources().getColor(ColorRes.fullWhite));
            edtMinute.setTextColor(activity.getResources().getColor(ColorRes.fullWhite));
            arrowAMPM.setColorFilter(ContextCompat.getColor(activity.getApplicationContext(), ColorRes.fullWhite), PorterDuff.Mode.SRC_IN);
        }
        // IME_FLAG_NO_EXTRACT_UI stops the keyboard from opening its full-screen edit box in
        // landscape, so the dialog stays in view while typing.
        edtHour.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        edtHour.setInputType(InputType.TYPE_CLASS_NUMBER);
        edtMinute.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        edtMinute.setInputType(InputType.TYPE_CLASS_NUMBER);

        // The hour range follows the clock mode: 1 to 12 in 12-hour mode, 0 to 23 in 24-hour mode;
        // minutes are always 0 to 59.
        if (AlarmTable.defaultMessageTone) {
            edtHour.setFilters(new InputFilter[]{new RangeInputFilter("1", "12")});
        } else {
            edtHour.setFilters(new InputFilter[]{new RangeInputFilter("0", "23")});
        }

        edtMinute.setFilters(new InputFilter[]{new RangeInputFilter("0", "59")});

        // Set after the clock-mode filter so that it replaces it: a sleep goal always allows 0 to
        // 23 hours, even in 12-hour mode.
        if (AlarmTable.gameTimerFlag) {
            edtHour.setFilters(new InputFilter[]{new RangeInputFilter("0", "23")});
        }

        edtHour.requestFocus();

        alert.setMessage(AlarmTable.timeInputMessage);
        alert.setCancelable(true);

        alert.setPositiveButton(StringResourceIds.strOK, new AlarmOptionListener(activity, 8));

        alert.setNegativeButton(StringResourceIds.strCancel, new AlarmOptionListener(activity, 9));

        AlertDialog dialog = alert.create();
        // With edtHour already focused, SOFT_INPUT_STATE_ALWAYS_VISIBLE opens the keyboard
        // together with the dialog.
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.show();

        // getButton returns the buttons only after show(), so resizing and listener changes must
        // come after it.
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        // These listeners replace the ones given to the builder, so the builder's listeners and
        // the automatic dismissal no longer run for these two buttons; the replacements receive
        // the dialog itself.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                new m0_2(activity, edtHour, edtMinute, dialog, 1));

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(
                new c_2(activity, dialog, 2));

        // Both fields get a key listener holding the positive button and the two fields, told
        // apart by the final code 0 or 1.
        edtHour.setOnKeyListener(
                new EnableButtonKeyListener(positiveButton, edtHour, edtMinute, 0));
        edtMinute.setOnKeyListener(
                new EnableButtonKeyListener(positiveButton, edtHour, edtMinute, 1));
    }

    /**
     * Sets the music stream to appMarginSize percent of a fixed 15 steps, truncated: 70 gives
     * 10.5, stored as 10. The remote's player API is then asked to play.
     */
    public final void playSpotify() {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) ((AlarmTable.appMarginSize / 100.0f) * 15.0f), 0);
        spotifyRemote.playerApi.play(null);
        Log.d("volume", "Playing Sub");
    }

    /**
     * Labels the snooze index appLeftPadding. Index 0 takes the singular minute unit, 12 to 15 the
     * plural minutes, 16 the singular hour, 17 and 18 the plural hours, each with its own number
     * passed first, and 19 shows the never string. Every other index, 1 to 11 or above 19, shows
     * index + 1 with the plural minutes, so index 4 reads as 5 minutes.
     */
    public final void updateSnoozeText() {
        int i = AlarmTable.appLeftPadding;
        StringBuilder builder = new StringBuilder();
        if (i == 0) {
            m_2.t(1, builder, " ");
            snoozeValue.setText(TextFormatter.appendResource(this, StringResourceIds.minute_singular_lower, builder));
        } else if (i == 12) {
            m_2.t(15, builder, " ");
            snoozeValue.setText(TextFormatter.appendResource(this, StringResourceIds.minutes_plural_lower, builder));
        } else if (i == 13) {
            m_2.t(20, builder, " ");
            snoozeValue.setText(TextFormatter.appendResource(this, StringResourceIds.minutes_plural_lower, builder));
        } else if (i == 14) {
            m_2.t(25, builder, " ");
            snoozeValue.setText(TextFormatter.appendResource(this, StringResourceIds.minutes_plural_lower, builder));
        } else if (i == 15) {
            m_2.t(30, builder, " ");
            snoozeValue.setText(TextFormatter.appendResource(this, StringResourceIds.minutes_plural_lower, builder));
        } else if (i == 16) {
            m_2.t(1, builder, " ");
            snoozeValue.setText(TextFormatter.appendResource(this, StringResourceIds.hour_singular_lower, builder));
        } else if (i == 17) {
            m_2.t(2, builder, " ");
            snoozeValue.setText(TextFormatter.appendResource(this, StringResourceIds.hours_plural_lower, builder));
        } else if (i == 18) {
            m_2.t(3, builder, " ");
            snoozeValue.setText(TextFormatter.appendResource(this, StringResourceIds.hours_plural_lower, builder));
        } else if (i == 19) {
            snoozeValue.setText(getString(StringResourceIds.strNever));
        } else {
            builder.append(AlarmTable.formatNumber(AlarmTable.appLeftPadding + 1));
            builder.append(" ");
            snoozeValue.setText(TextFormatter.appendResource(this, StringResourceIds.minutes_plural_lower, builder));
        }
    }

    /**
     * Labels the crescendo index appSpacingSize and retitles the volume row: 0 means no crescendo
     * and keeps the normal alarm-volume title, while any crescendo switches to the max-volume
     * title. Index 1 uses the seconds unit with 30, 2 the singular minute with 1, and 3 or more
     * shows index − 1 with the plural minutes, so index 5 reads as 4 minutes.
     */
    public final void updateCrescendoText() {
        int i = AlarmTable.appSpacingSize;
        if (i == 0) {
            crescendoValue.setText(getString(StringResourceIds.strNone));
            volumeTitle.setText(StringResourceIds.strTitleAlarmVolume);
        } else if (i == 1) {
            StringBuilder builder = new StringBuilder();
            m_2.t(30, builder, " ");
            crescendoValue.setText(TextFormatter.appendResource(this, StringResourceIds.seconds_plural_lower, builder));
            volumeTitle.setText(StringResourceIds.alarm_volume_max);
        } else if (i == 2) {
            StringBuilder builder = new StringBuilder();
            m_2.t(1, builder, " ");
            crescendoValue.setText(TextFormatter.appendResource(this, StringResourceIds.minute_singular_lower, builder));
            volumeTitle.setText(StringResourceIds.alarm_volume_max);
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(AlarmTable.formatNumber(AlarmTable.appSpacingSize - 1));
            builder.append(" ");
            crescendoValue.setText(TextFormatter.appendResource(this, StringResourceIds.minutes_plural_lower, builder));
            volumeTitle.setText(StringResourceIds.alarm_volume_max);
        }
    }

    /**
     * Receives the date picked in the date dialog. A past date is refused with a toast; today
     * cancels any specific date and returns to repeat mode; a later date is staged as year,
     * zero-based month and day with appDebugFlag set, and all seven day flags are cleared so the
     * alarm has no repeat days.
     */
    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        Calendar currentCal = Calendar.getInstance();

        int currentYear = currentCal.get(Calendar.YEAR);
        int currentMonth = currentCal.get(Calendar.MONTH);
        int currentDay = currentCal.get(Calendar.DAY_OF_MONTH);

        // selectedCal keeps the current time of day and is created after currentCal, so choosing
        // today is never earlier than now and reaches the today branch instead of the toast.
        Calendar selectedCal = Calendar.getInstance();
        selectedCal.set(Calendar.YEAR, year);
        selectedCal.set(Calendar.MONTH, month);
        selectedCal.set(Calendar.DAY_OF_MONTH, day);

        boolean pastDate = selectedCal.getTimeInMillis() < currentCal.getTimeInMillis();

        if (pastDate) {
            Toast.makeText(getApplicationContext(), getString(StringResourceIds.cannot_select_previous_date), Toast.LENGTH_LONG).show();
            return;
        }

        // Today means no specific date: updateDateText(2) then labels the alarm Today or Tomorrow
        // from the picked time, and the repeat controls come back.
        if (year == currentYear && month == currentMonth && day == currentDay) {
            AlarmTable.appDebugFlag = false;
            updateDateText(2);
            repeatText.setVisibility(View.VISIBLE);
            repeatCheckBox.setVisibility(View.VISIBLE);
            return;
        } else {
            // appLayoutCode, appFontCode and appThemeCode carry year, month (0 is January, as in
            // Calendar) and day; the save item copies them to alarmYears, alarmMonths and
            // alarmDays.
            AlarmTable.appLayoutCode = year;
            AlarmTable.appFontCode = month;
            AlarmTable.appThemeCode = day;
            AlarmTable.appDebugFlag = true;

            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, month);
            cal.set(Calendar.DAY_OF_MONTH, day);

            // The next calendar day reads Tomorrow; any later day is shown as weekday, month and
            // day in the default locale.
            if (isTomorrow(cal)) {
                dateText.setText(getString(StringResourceIds.strTomorrow));
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("EEE, MMM d", Locale.getDefault());
                dateText.setText(sdf.format(cal.getTime()));
            }
            // A dated alarm does not repeat, so the repeat controls are hidden and the cancel-date
            // control shown in their place.
            repeatText.setVisibility(View.GONE);
            repeatCheckBox.setVisibility(View.GONE);
            layoutRepeat.setVisibility(View.GONE);
            layoutCancelDate.setVisibility(View.VISIBLE);

            // Clears the flags for Monday through Sunday, in that order.
            AlarmTable.appTrialFlag = false;
            AlarmTable.appBetaFlag = false;
            AlarmTable.appPremiumFlag = false;
            AlarmTable.appCrashReportingFlag = false;
            AlarmTable.appLicensedFlag = false;
            AlarmTable.appAdsEnabledFlag = false;
            AlarmTable.appAnalyticsEnabledFlag = false;

        }
    }

    /**
     * Code 0 comes from checkStoragePermission. A grant there opens either the in-app ringtone
     * list, when ringtonePickerReady is 0, or the system document picker for audio, whose result
     * returns as request code 1. Code 1 only records a grant. A denial for code 0 or 1 falls
     * through to the last line and clears storagePermissionGranted, while code 2 and any other
     * code return without changing it.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AlarmTable.storagePermissionGranted = true;
                if (ringtonePickerReady == 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    // Needs at least one ringtone, because items[0] seeds the picked title and URI
                    // with the first sorted entry; the preselected row comes separately from
                    // getRingtoneIndex and may be another one.
                    CharSequence[] items = getRingtoneTitles();
                    pickedRingtoneUri = (String) getRingtoneMap().get(items[0]);
                    pickedRingtoneTitle = items[0].toString();
                    builder.setSingleChoiceItems(items, getRingtoneIndex(AlarmTable.appLastAction),
                            new RingtoneChoiceListener(this, items, 0));
                    builder.setPositiveButton(getString(StringResourceIds.strOK), new AlarmOptionListener(this, 4));
                    builder.setNegativeButton(getString(StringResourceIds.strCancel), new AlarmOptionListener(this, 5));
                    builder.setTitle(StringResourceIds.selectRingtone);
                    builder.show();
                    return;
                }
                // ACTION_OPEN_DOCUMENT returns a content URI whose access can be persisted, which
                // onActivityResult does for request code 1.
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("audio/*");
                startActivityForResult(intent, 1);
                return;
            }
        } else if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AlarmTable.storagePermissionGranted = true;
                return;
            }
        } else {
            // Request code 2 reads its result and the permission state without acting on them,
            // then returns.
            if (requestCode == 2) {
                if (grantResults.length > 0) {
                    int result = grantResults[0];
                }
                int state = AlarmTable.permissionState;
            }
            return;
        }
        AlarmTable.storagePermissionGranted = false;
    }

    /**
     * True when date falls on the calendar day after today, comparing only year, month and day.
     * Adding one day to today carries over month and year ends, so on 31 December the comparison
     * is against 1 January of the next year.
     */
    public static boolean isTomorrow(Calendar date) {
        Calendar today = Calendar.getInstance();
        today.add(Calendar.DATE, 1);
        return (date.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && date.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                && date.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Labels the silence-after index appFrameCount. 0 and anything above 16 show the never string;
     * 1 takes the singular minute with 1; 2 to 10 the plural minutes with the index itself as the
     * number; 11 to 16 the plural seconds with 5, 10, 15, 20, 30 and 45 in turn.
     */
    public final void updateSilenceAfterText() {
        int index = AlarmTable.appFrameCount;
        StringBuilder builder = new StringBuilder();
        if (index == 0) {
            silenceAfterValue.setText(StringResourceIds.strNever);
        } else if (index == 1) {
            m_2.t(1, builder, " ");
            silenceAfterValue.setText(builder.append(AlarmTable.formatUnit(getString(StringResourceIds.minute_singular_lower))).toString());
        } else if (index == 2) {
            m_2.t(2, builder, " ");
            silenceAfterValue.setText(builder.append(AlarmTable.formatUnit(getString(StringResourceIds.minutes_plural_lower))).toString());
        } else if (index == 3) {
            m_2.t(3, builder, " ");
            silenceAfterValue.setText(builder.append(AlarmTable.formatUnit(getString(StringResourceIds.minutes_plural_lower))).toString());
        } else if (index == 4) {
            m_2.t(4, builder, " ");
            silenceAfterValue.setText(builder.append(AlarmTable.formatUnit(getString(StringResourceIds.minutes_plural_lower))).toString());
        } else if (index == 5) {
            m_2.t(5, builder, " ");
            silenceAfterValue.setText(builder.append(AlarmTable.formatUnit(getString(StringResourceIds.minutes_plural_lower))).toString());
        } else if (index == 6) {
            m_2.t(6, builder, " ");
            silenceAfterValue.setText(builder.append(AlarmTable.formatUnit(getString(StringResourceIds.minutes_plural_lower))).toString());
        } else if (index == 7) {
            m_2.t(7, builder, " ");
            silenceAfterValue.setText(builder.append(AlarmTable.formatUnit(getString(StringResourceIds.minutes_plural_lower))).toString());
        } else if (index == 8) {
            m_2.t(8, builder, " ");
            silenceAfterValue.setText(builder.append(AlarmTable.formatUnit(getString(StringResourceIds.minutes_plural_lower))).toString());
        } else if (index == 9) {
            m_2.t(9, builder, " ");
            silenceAfterValue.setText(builder.append(AlarmTable.formatUnit(getString(StringResourceIds.minutes_plural_lower))).toString());
        } else if (index == 10) {
            m_2.t(10, builder, " ");
            silenceAfterValue.setText(builder.append(AlarmTable.formatUnit(getString(StringResourceIds.minutes_plural_lower))).toString());
        } else if (index == 11) {
            m_2.t(5, builder, " ");
            silenceAfterValue.setText(builder.append(AlarmTable.formatUnit(getString(StringResourceIds.seconds_plural_lower))).toString());
        } else if (index == 12) {
            m_2.t(10, builder, " ");
            silenceAfterValue.setText(builder.append(AlarmTable.formatUnit(getString(StringResourceIds.seconds_plural_lower))).toString());
        } else if (index == 13) {
            m_2.t(15, builder, " ");
            silenceAfterValue.setText(builder.append(AlarmTable.formatUnit(getString(StringResourceIds.seconds_plural_lower))).toString());
        } else if (index == 14) {
            m_2.t(20, builder, " ");
            silenceAfterValue.setText(builder.append(AlarmTable.formatUnit(getString(StringResourceIds.seconds_plural_lower))).toString());
        } else if (index == 15) {
            m_2.t(30, builder, " ");
            silenceAfterValue.setText(builder.append(AlarmTable.formatUnit(getString(StringResourceIds.seconds_plural_lower))).toString());
        } else if (index == 16) {
            m_2.t(45, builder, " ");
            silenceAfterValue.setText(builder.append(AlarmTable.formatUnit(getString(StringResourceIds.seconds_plural_lower))).toString());
        } else {
            silenceAfterValue.setText(StringResourceIds.strNever);
        }
    }

    /**
     * Redraws the label under the time pickers. amPmValue is 0 for AM, 1 for PM, or 2 to reuse
     * amPmState. A specific date (appDebugFlag) shows Tomorrow or the formatted date; repeat days
     * show a preset such as weekdays or a list of day names; otherwise the label is Today or
     * Tomorrow, depending on whether the picked time is still ahead today.
     */
    public final void updateDateText(int amPmValue) {
        int min;
        int hour;

        // 2 means: reuse the stored AM/PM state
        if (amPmValue == 2) {
            amPmValue = amPmState;
        } else {
            amPmState = amPmValue;
        }

        if (AlarmTable.darkThemes[AlarmTable.themeIndex]) {
            hour = darkHourPicker.getValue();
            min = darkMinutePicker.getValue();
        } else {
            hour = hourPicker.getValue();
            min = minutePicker.getValue();
        }

        // Turns a 12-hour picker value into 0 to 23: PM adds 12 except to 12, and AM turns 12 into
        // 0. So 12 AM gives 0, 3 PM gives 15 and 12 PM stays 12; in 24-hour mode the value is used
        // as it is.
        if (AlarmTable.defaultMessageTone) {
            if (amPmValue != 0) {
                if (hour != 12) {
                    hour = hour + 12;
                } else {
                    hour = 12;
                }
            } else {
                if (hour != 12) {
                }
                else hour = 0;
            }
        }
        // No specific date: the cancel-date control is made INVISIBLE, keeping its space, and the
        // repeat controls are shown.
        if (!AlarmTable.appDebugFlag) {

            layoutCancelDate.setVisibility(View.INVISIBLE);
            repeatCheckBox.setVisibility(View.VISIBLE);
            repeatText.setVisibility(View.VISIBLE);

            // Presets are tried in order: weekdays (Monday to Friday only), weekends (Saturday and
            // Sunday only), every day, then each single day alone; any other combination falls
            // through to the list of names.
            if (AlarmTable.appTrialFlag || AlarmTable.appBetaFlag || AlarmTable.appPremiumFlag || AlarmTable.appCrashReportingFlag
                    || AlarmTable.appLicensedFlag || AlarmTable.appAdsEnabledFlag || AlarmTable.appAnalyticsEnabledFlag) {
                // Check if day is selected

                if (AlarmTable.appTrialFlag && AlarmTable.appBetaFlag && AlarmTable.appPremiumFlag && AlarmTable.appCrashReportingFlag && AlarmTable.appLicensedFlag
                        && !AlarmTable.appAdsEnabledFlag && !AlarmTable.appAnalyticsEnabledFlag) {
                    // Weekdays
                    dateText.setText(getString(StringResourceIds.strWeekdays));
                } else if (!AlarmTable.appTrialFlag && !AlarmTable.appBetaFlag && !AlarmTable.appPremiumFlag && !AlarmTable.appCrashReportingFlag && !AlarmTable.appLicensedFlag
                        && AlarmTable.appAdsEnabledFlag && AlarmTable.appAnalyticsEnabledFlag) {
                    // Weekends
                    dateText.setText(getString(StringResourceIds.strWeekends));
                } else if (AlarmTable.appTrialFlag && AlarmTable.appBetaFlag && AlarmTable.appPremiumFlag && AlarmTable.appCrashReportingFlag && AlarmTable.appLicensedFlag
                        && AlarmTable.appAdsEnabledFlag && AlarmTable.appAnalyticsEnabledFlag) {
                    // Every day
                    dateText.setText(getString(StringResourceIds.strEveryday));
                } else if (AlarmTable.appTrialFlag && !AlarmTable.appBetaFlag && !AlarmTable.appPremiumFlag && !AlarmTable.appCrashReportingFlag && !AlarmTable.appLicensedFlag
                        && !AlarmTable.appAdsEnabledFlag && !AlarmTable.appAnalyticsEnabledFlag) {
                    // Mondays
                    dateText.setText(getString(StringResourceIds.strMondays));
                } else if (!AlarmTable.appTrialFlag && AlarmTable.appBetaFlag && !AlarmTable.appPremiumFlag && !AlarmTable.appCrashReportingFlag && !AlarmTable.appLicensedFlag
                        && !AlarmTable.appAdsEnabledFlag && !AlarmTable.appAnalyticsEnabledFlag || (!AlarmTable.appTrialFlag && AlarmTable.appBetaFlag && !AlarmTable.appPremiumFlag && !AlarmTable.appCrashReportingFlag && !AlarmTable.appLicensedFlag
                        && !AlarmTable.appAdsEnabledFlag && !AlarmTable.appAnalyticsEnabledFlag)) {
                    // Tuesdays
                    dateText.setText(getString(StringResourceIds.strTuesdays));
                } else if (!AlarmTable.appTrialFlag && !AlarmTable.appBetaFlag && AlarmTable.appPremiumFlag && !AlarmTable.appCrashReportingFlag && !AlarmTable.appLicensedFlag
                        && !AlarmTable.appAdsEnabledFlag && !AlarmTable.appAnalyticsEnabledFlag) {
                    // Wednesdays
                    dateText.setText(getString(StringResourceIds.strWednesdays));
                } else if (!AlarmTable.appTrialFlag && !AlarmTable.appBetaFlag && !AlarmTable.appPremiumFlag && AlarmTable.appCrashReportingFlag && !AlarmTable.appLicensedFlag
                        && !AlarmTable.appAdsEnabledFlag && !AlarmTable.appAnalyticsEnabledFlag) {
                    // Thursdays
                    dateText.setText(getString(StringResourceIds.strThursdays));
                } else if (!AlarmTable.appTrialFlag && !AlarmTable.appBetaFlag && !AlarmTable.appPremiumFlag && !AlarmTable.appCrashReportingFlag && AlarmTable.appLicensedFlag
                        && !AlarmTable.appAdsEnabledFlag && !AlarmTable.appAnalyticsEnabledFlag) {
                    // Fridays
                    dateText.setText(getString(StringResourceIds.strFridays));
                } else if (!AlarmTable.appTrialFlag && !AlarmTable.appBetaFlag && !AlarmTable.appPremiumFlag && !AlarmTable.appCrashReportingFlag && !AlarmTable.appLicensedFlag
                        && AlarmTable.appAdsEnabledFlag && !AlarmTable.appAnalyticsEnabledFlag) {
                    // Saturdays
                    dateText.setText(getString(StringResourceIds.strSaturdays));
                } else if (!AlarmTable.appTrialFlag && !AlarmTable.appBetaFlag && !AlarmTable.appPremiumFlag && !AlarmTable.appCrashReportingFlag && !AlarmTable.appLicensedFlag
                        && !AlarmTable.appAdsEnabledFlag && AlarmTable.appAnalyticsEnabledFlag) {
                    // Sundays
                    dateText.setText(getString(StringResourceIds.strSundays));
                } else {
                    // Some custom values => Create text
                    String m = "";
                    boolean[] selectedDays = new boolean[]{AlarmTable.appTrialFlag, // Mon
                            AlarmTable.appBetaFlag, // Tue
                            AlarmTable.appPremiumFlag, // Wed
                            AlarmTable.appCrashReportingFlag, // Thu
                            AlarmTable.appLicensedFlag, // Fri
                            AlarmTable.appAdsEnabledFlag, // Sat
                            AlarmTable.appAnalyticsEnabledFlag}; // Sun

                    // Names follow the displayed week order, so Sunday comes first with
                    // weekStartsSunday and last otherwise; each append is passed ", " as its
                    // separator.
                    if (AlarmTable.weekStartsSunday) {
                        // Add Sunday first
                        if (selectedDays[6]) {
                            m = TextFormatter.appendDay(1, new StringBuilder(""), ", ");
                        }
                        if (selectedDays[0]) { // Mon
                            m = TextFormatter.appendDay(2, e_2.r(m), ", ");
                        }
                        if (selectedDays[1]) { // Tue
                            m = TextFormatter.appendDay(3, e_2.r(m), ", ");
                        }
                        if (selectedDays[2]) { // Wed
                            m = TextFormatter.appendDay(4, e_2.r(m), ", ");
                        }
                        if (selectedDays[3]) { // Thu
                            m = TextFormatter.appendDay(5, e_2.r(m), ", ");
                        }
                        if (selectedDays[4]) { //Fri
                            m = TextFormatter.appendDay(6, e_2.r(m), ", ");
                        }
                        if (selectedDays[5]) { //Sat
                            m = e_2.p(e_2.r(m), AlarmTable.dayName(7), ", ");
                        }
                    } else {
                        if (selectedDays[0]) { // Mon
                            m = TextFormatter.appendDay(2, new StringBuilder(""), ", ");
                        }
                        if (selectedDays[1]) { // Tue
                            m = TextFormatter.appendDay(3, e_2.r(m), ", ");
                        }
                        if (selectedDays[2]) { // Wed
                            m = TextFormatter.appendDay(4, e_2.r(m), ", ");
                        }
                        if (selectedDays[3]) { // Thu
                            m = TextFormatter.appendDay(5, e_2.r(m), ", ");
                        }
                        if (selectedDays[4]) { //Fri
                            m = TextFormatter.appendDay(6, e_2.r(m), ", ");
                        }
                        if (selectedDays[5]) { //Sat
                            m = TextFormatter.appendDay(7, e_2.r(m), ", ");
                        }
                        if (selectedDays[6]) {  // Put Sunday last
                            m = e_2.p(e_2.r(m), AlarmTable.dayName(1), ", ");
                        }
                    }
                    // Removes the last two characters, the length of the ", " separator passed
                    // with each day. Because every single day has its own preset, this branch
                    // always has at least two days selected, so m is not empty here.
                    m = m.substring(0, m.length() - 2);
                    dateText.setText(m);
                }
            } else {
                // Compares with the current hour and minute: an earlier hour, or the same hour
                // with a minute at or before now, reads Tomorrow. At 14:30 a pick of 14:15 or
                // 14:30 reads Tomorrow and 14:31 reads Today.
                if (hour < Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
                    // Set tomorrow text
                    dateText.setText(getString(StringResourceIds.strTomorrow));

                } else if (hour == Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                        && min <= Calendar.getInstance().get(Calendar.MINUTE)) {
                    // Set tomorrow text
                    dateText.setText(getString(StringResourceIds.strTomorrow));

                } else {
                    // Set today text
                    dateText.setText(getString(StringResourceIds.strToday));
                }

            }


        } else {

            // Calculate Date from Y M D
            Calendar cal = Calendar.getInstance();
            // Rebuilds the staged date on today's time of day, which neither isTomorrow nor the
            // "EEE, MMM d" format looks at.
            cal.set(Calendar.YEAR, AlarmTable.appLayoutCode);
            cal.set(Calendar.MONTH, AlarmTable.appFontCode);
            cal.set(Calendar.DAY_OF_MONTH, AlarmTable.appThemeCode);

            if (isTomorrow(cal)) {
                dateText.setText(getString(StringResourceIds.strTomorrow));
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("EEE, MMM d", Locale.getDefault());
                dateText.setText(sdf.format(cal.getTime()));
            }
            repeatCheckBox.setVisibility(View.GONE);
            repeatText.setVisibility(View.GONE);
            layoutCancelDate.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Handles three kinds of result: Spotify authorization (REQUEST_CODE), the system ringtone
     * picker (5) and the audio document picker (1). A pick stages the sound type and source and
     * relabels the ringtone row; a cancel restores the backups only while restoreOnCancel is set.
     * The sound-type label is drawn again by onPostResume when the screen returns.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == REQUEST_CODE) {
            final AuthResponse response = AuthClient.getResponse(resultCode, intent);

            // Only a TOKEN response acts; any other response type falls out of the switch with
            // nothing stored.
            switch (response.type) {
                case TOKEN:
                    Log.d("spotify", "token received");
                    AlarmTable.spotifyToken = response.accessToken;
                    // The token is kept in AlarmTable for this run and in SpotifyPrefs under
                    // SPOTIFY_TOKEN for later runs, then playback starts.
                    SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("SpotifyPrefs", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString(SPOTIFY_TOKEN, AlarmTable.spotifyToken);
                    editor.apply();
                    editor.commit();
                    playSpotify();
                    break;
            }
        }

        // Request 5 with a result: a picked URI becomes the ringtone as sound type 1; when no URI
        // comes back, the default alarm ringtone is used instead.
        if (resultCode == RESULT_OK && requestCode == 5) {
            Uri uri = intent.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            String notifRingTitle = "Default";
            if (uri != null) {
                AlarmTable.soundTypeBackup = 1;
                AlarmTable.appTopPadding = 1;
                // getRingtone or getTitle can fail for a URI that no longer resolves; the label
                // then stays "Default".
                try {
                    notifRingTitle = RingtoneManager.getRingtone(getApplicationContext(), uri)
                            .getTitle(getApplicationContext());
                } catch (Exception ignored) {
                }
                AlarmTable.appLastAction = uri.toString();
                TextView tvValueRingtone = findViewById(ViewIds.tvValueRingTone);
                tvValueRingtone.setText(notifRingTitle);

                // A successful pick commits the choice, so any pending restore is dropped.
                if (AlarmTable.restoreOnCancel) {
                    AlarmTable.restoreOnCancel = false;
                }
            } else {
                // No URI in the result: the default alarm ringtone is staged as type 1, labelled
                // with its title, and the sound-type label is redrawn.
                AlarmTable.appTopPadding = 1;

                uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
                AlarmTable.appLastAction = uri.toString();
                try {
                    notifRingTitle = RingtoneManager.getRingtone(getApplicationContext(), uri)
                            .getTitle(getApplicationContext());
                } catch (Exception ignored) {
                }
                TextView tvValueRingtone = findViewById(ViewIds.tvValueRingTone);
                tvValueRingtone.setText(notifRingTitle);

                updateSoundTypeText();
            }
        }

        // A cancelled ringtone picker restores the type and ringtone backed up in onCreate or by
        // the last pick, but only while restoreOnCancel is set.
        if (resultCode == RESULT_CANCELED && requestCode == 5) {
            if (AlarmTable.restoreOnCancel) {
                AlarmTable.appTopPadding = AlarmTable.soundTypeBackup;
                AlarmTable.appLastAction = AlarmTable.ringtoneBackup;
                AlarmTable.restoreOnCancel = false;
            }
        }

        // Document picker result: stores the content URI string as the music file and as its
        // backup, labels the row with the display name, and stages sound type 2.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Uri data = intent.getData();
            musicUri = data;
            if (data != null) {

                String path = data.toString();
                AlarmTable.appCrashReport = path;
                // Backup
                AlarmTable.musicFileBackup = path;

                String[] proj = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.TITLE,
                        MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DURATION};
                // Reads the display name, column 4 of the projection, to show as the label. A
                // cursor without a row shows the generic selected-music label.
                Cursor musicCursor = managedQuery(Uri.parse(path), proj, null, null, null);
                TextView tvValueRingtone = findViewById(ViewIds.tvValueRingTone);
                String mpath = (musicCursor != null && musicCursor.moveToFirst()) ? musicCursor.getString(4) : getString(StringResourceIds.selected_music);
                tvValueRingtone.setText(mpath);

                updateSoundTypeText();

                // Moving the backup along with the pick makes a later cancel restore to this
                // choice rather than to the type in force when the screen opened.
                AlarmTable.appTopPadding = 2;

                // Set back up
                AlarmTable.soundTypeBackup = 2;

                // Persisted uri access
                try {
                    // Grants the app's own package read and persistable access to the URI; an
                    // IllegalArgumentException retries with read access only, and a
                    // SecurityException is logged.
                    getApplicationContext().grantUriPermission(getApplicationContext().getPackageName(), musicUri,
                            Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } catch (IllegalArgumentException e) {
                    getApplicationContext().grantUriPermission(getApplicationContext().getPackageName(), musicUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } catch (SecurityException e) {
                    e.printStackTrace();
                }

                try {
                    // takePersistableUriPermission keeps read access after a restart; only the
                    // read and write bits the picker set on the result intent are passed, since
                    // asking for a bit that was not granted throws SecurityException.
                    final int takeFlags = intent.getFlags()
                            & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    getApplicationContext().getContentResolver().takePersistableUriPermission(musicUri, takeFlags);
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            } else {

                // The picker returned no data URI: the default alarm ringtone is staged as type 1
                // and also becomes the ringtone backup.
                AlarmTable.appTopPadding = 1;

                // Set back up
                AlarmTable.soundTypeBackup = 1;

                Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
                ((TextView) findViewById(ViewIds.tvValueRingTone)).setText(RingtoneManager.getRingtone(this, defaultUri)
                        .getTitle(this));
                AlarmTable.ringtoneBackup = defaultUri.toString();
                AlarmTable.appLastAction = defaultUri.toString();
                updateSoundTypeText();
            }
            if (AlarmTable.restoreOnCancel) {
                AlarmTable.restoreOnCancel = false;
            }
        }

        // A cancelled document picker restores the sound type and music file from the backups and
        // redraws the label.
        if (resultCode == RESULT_CANCELED && requestCode == 1 && AlarmTable.restoreOnCancel) {
            AlarmTable.appTopPadding = AlarmTable.soundTypeBackup;
            AlarmTable.appCrashReport = AlarmTable.musicFileBackup;
            AlarmTable.restoreOnCancel = false;
            updateSoundTypeText();
        }
    }

    /**
     * Builds the screen from the staged AlarmTable values. Theme and settings load before
     * setContentView. When editing (appUpdateAvailableFlag) the staging fields are first filled
     * from the arrays at currentPageIndex; for a new alarm they keep whatever was staged before
     * this screen opened. The rest fills labels, sets picker values, attaches listeners by code,
     * takes the sound backups and requests a banner ad.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AlarmTable.applyTheme(this);
        AlarmTable.loadSettings(this);

        int uiOptions;
        // Light themes ask for dark status-bar icons; both variants lay the content out behind the
        // status bar.
        if (AlarmTable.lightThemes[AlarmTable.themeIndex]) {
            uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        com.google.android.gms.internal.ads.a_2.u(getWindow());

        setContentView(LayoutIds.activity_sub_alarm);
        Toolbar toolbar = findViewById(ViewIds.bar_alarm);
        if (!AlarmTable.lightThemes[AlarmTable.themeIndex]) {
            toolbar.setTitleTextColor(getResources().getColor(ColorRes.fullWhite));
        } else {
            toolbar.setTitleTextColor(getResources().getColor(ColorRes.textFullBlack));
        }
        setSupportActionBar(toolbar);

        getSupportActionBar().show();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Only large and extra-large screens may rotate; all smaller ones are locked to portrait.
        int screenLayout = getApplicationContext().getResources().getConfiguration().screenLayout;
        boolean isLargeScreen = (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        if (!isLargeScreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // appUpdateAvailableFlag marks editing an existing alarm; the title, the loading of stored
        // values and the hidden sleep-goal row all follow it.
        if (AlarmTable.appUpdateAvailableFlag) {
            getSupportActionBar().setTitle(getResources().getString(StringResourceIds.strSettings));
        } else {
            getSupportActionBar().setTitle(getResources().getString(StringResourceIds.add_alarm));
        }

        // The gradient shadow remains only on light themes before API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                || AlarmTable.darkThemes[AlarmTable.themeIndex]) {
            findViewById(ViewIds.gradientShadow).setVisibility(View.GONE);
        }

        if (AlarmTable.keepScreenOn) {
            // Set keep screen on
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Start empty; the ringtone list seeds them each time it opens.
        this.pickedRingtoneTitle = "";
        this.pickedRingtoneUri = "";

        ImageView y = findViewById(ViewIds.circle1);
        this.circle1 = y;

        ImageView c = findViewById(ViewIds.circle2);
        this.circle2 = c;

        ImageView d = findViewById(ViewIds.circle3);
        this.circle3 = d;

        ImageView b = findViewById(ViewIds.circle4);
        this.circle4 = b;

        ImageView x = findViewById(ViewIds.circle5);
        this.circle5 = x;

        ImageView z = findViewById(ViewIds.circle6);
        this.circle6 = z;

        ImageView a = findViewById(ViewIds.circle7);
        this.circle7 = a;

        ConstraintLayout dateLayout = findViewById(ViewIds.layoutDateSelect);
        this.layoutDateSelect = dateLayout;

        RelativeLayout goalTimeLayout = findViewById(ViewIds.layoutTimeGoal);
        this.layoutTimeGoal = goalTimeLayout;

        TextView textDate = findViewById(ViewIds.textDateSelector);
        this.dateText = textDate;

        TextView textTimeGoal = findViewById(ViewIds.textTimeGoal);
        this.timeGoalText = textTimeGoal;

        CheckBox ckRepeat = findViewById(ViewIds.checkBoxRepeat);
        this.repeatCheckBox = ckRepeat;

        TextView txtRepeat = findViewById(ViewIds.textRepeat);
        this.repeatText = txtRepeat;

        ConstraintLayout layoutRepeatDays = findViewById(ViewIds.layoutRepeat);
        this.layoutRepeat = layoutRepeatDays;

        ConstraintLayout layoutCancelDate = findViewById(ViewIds.layoutCancelDate);
        this.layoutCancelDate = layoutCancelDate;

        RelativeLayout layoutKeyboard = findViewById(ViewIds.layoutKeyboardSelect);
        this.layoutKeyboardSelect = layoutKeyboard;

        RelativeLayout layoutAnalog = findViewById(ViewIds.layoutAnalogSelect);
        this.layoutAnalogSelect = layoutAnalog;

        TextView textKeyboardHour = findViewById(ViewIds.textPickerHour);
        this.textPickerHour = textKeyboardHour;

        TextView textKeyboardMinute = findViewById(ViewIds.textPickerMinute);
        this.textPickerMinute = textKeyboardMinute;

        // disable key board style
        this.textPickerHour.setVisibility(View.GONE);
        this.textPickerMinute.setVisibility(View.GONE);

        ImageView imgDateSelect = findViewById(ViewIds.circle_cropDateSelect);
        this.dateSelectIcon = imgDateSelect;

        ImageView imgTimeSelect = findViewById(ViewIds.circle_TimeGoal);
        this.timeGoalIcon = imgTimeSelect;

        this.dateText.setTextColor(getResources().getColor(ColorRes.textFullBlack));

        ScrollView scrollView2 = findViewById(ViewIds.scrollView2);
        volumeRow = findViewById(ViewIds.TableRowVolume);
        tableRow3 = findViewById(ViewIds.TableRow3);
        tableRow6 = findViewById(ViewIds.TableRow6);

        // Both start at 0; amPmState is reseeded from the AM/PM picker further down before the
        // first label.
        this.inputMode = 0;
        this.amPmState = 0;

        hourPicker = findViewById(ViewIds.numberPicker1);
        minutePicker = findViewById(ViewIds.numberPicker2);

        darkHourPicker = findViewById(ViewIds.numberPickerD1);
        darkMinutePicker = findViewById(ViewIds.numberPickerD2);

        amPmPicker = findViewById(ViewIds.numberPickerAMPM);
        darkAmPmPicker = findViewById(ViewIds.numberPickerDAMPM);

        colon = findViewById(ViewIds.colon2);

        final ImageView picTimeGoal = findViewById(ViewIds.picTimeGoal);
        final ImageView circleTimeGoal = findViewById(ViewIds.circle_TimeGoal);

        AlarmTable.setHeaderImage((ImageView) findViewById(ViewIds.headerImage));

        // Captures the alarm stream's maximum and current level, then sets it to half the maximum
        // plus one, so a 7-step stream goes to 7 / 2 + 1 = 4. onPause puts originalVolume back.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
        originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
        maxRingVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, maxVolume / 2 + 1, 0);

        // Click targets share a few listener classes, each told apart by the integer code passed
        // with this activity.
        layoutDateSelect.setOnClickListener(new SubAlarmClickListener(this, 1));

        // Hide goal time when editing an existing alarm
        if (AlarmTable.appUpdateAvailableFlag) {
            this.layoutTimeGoal.setVisibility(View.GONE);
        } else {
            this.layoutTimeGoal.setVisibility(View.VISIBLE);
        }

        layoutAnalogSelect.setOnClickListener(new AlarmClickListener(this, 10));

        RelativeLayout layoutGoalTimeSelector = findViewById(ViewIds.frameIcon4);
        layoutGoalTimeSelector.setOnClickListener(new AlarmClickListener(this, 20));

        // Ranges depend on 12- or 24-hour mode. setupPickers also resets both minute pickers to 0,
        // which is why the stored minute is applied only further down.
        setupPickers(AlarmTable.defaultMessageTone);
        // Codes 0 to 5 tell the value listener which picker changed: light hour, light minute,
        // dark hour, dark minute, light AM/PM, dark AM/PM.
        hourPicker.setOnValueChangedListener(new SubAlarmValueListener(this, 0));
        minutePicker.setOnValueChangedListener(new SubAlarmValueListener(this, 1));
        darkHourPicker.setOnValueChangedListener(new SubAlarmValueListener(this, 2));
        darkMinutePicker.setOnValueChangedListener(new SubAlarmValueListener(this, 3));
        amPmPicker.setOnValueChangedListener(new SubAlarmValueListener(this, 4));
        darkAmPmPicker.setOnValueChangedListener(new SubAlarmValueListener(this, 5));

        // Set Do not disturb state
        this.zenMode = 0;
        // zen_mode is read from Settings.Global by key; when the setting is missing,
        // SettingNotFoundException is logged and zenMode stays 0.
        try {
            this.zenMode = Settings.Global.getInt(getContentResolver(),
                    "zen_mode");
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        scrollView2.setFillViewport(true);
        this.previewPlaying = false;

        // Sound preview
        framePreview = findViewById(ViewIds.frameIconX);
        previewIcon = findViewById(ViewIds.circle_cropX);
        previewIcon.setImageResource(AlarmTable.darkThemes[AlarmTable.themeIndex] ? DrawableIds.play_icon_real_white : DrawableIds.play_icon_white);
        // Tapping the preview frame is handled with code 26.
        framePreview.setOnClickListener(new AlarmClickListener(this, 26));

        // Set alarm values from selected position

        if (AlarmTable.appUpdateAvailableFlag) {
            // Editing: every stored field of alarm currentPageIndex is copied into its staging
            // field. The save item writes them back in the same pairs, so a field added here needs
            // a matching line there.
            AlarmTable.appLayoutCode = AlarmTable.alarmYears[AlarmTable.currentPageIndex];
            AlarmTable.appFontCode = AlarmTable.alarmMonths[AlarmTable.currentPageIndex];
            AlarmTable.appThemeCode = AlarmTable.alarmDays[AlarmTable.currentPageIndex];
            AlarmTable.appDebugFlag = AlarmTable.alarmDateSet[AlarmTable.currentPageIndex];
            AlarmTable.appAnimationCode = AlarmTable.alarmHours[AlarmTable.currentPageIndex];
            AlarmTable.appExitCode = AlarmTable.alarmMinutes[AlarmTable.currentPageIndex];
            AlarmTable.appTutorialShownFlag = AlarmTable.alarmPm[AlarmTable.currentPageIndex];
            AlarmTable.appCurrentScreenName = AlarmTable.alarmNames[AlarmTable.currentPageIndex];
            AlarmTable.appTopPadding = AlarmTable.alarmSoundTypes[AlarmTable.currentPageIndex];
            AlarmTable.appCrashReport = AlarmTable.alarmMusicFiles[AlarmTable.currentPageIndex];
            AlarmTable.appLastAction = AlarmTable.alarmRingtones[AlarmTable.currentPageIndex];

            AlarmTable.appLeftPadding = AlarmTable.alarmSnoozes[AlarmTable.currentPageIndex];
            AlarmTable.appMarginSize = AlarmTable.alarmVolumes[AlarmTable.currentPageIndex];
            AlarmTable.appSpacingSize = AlarmTable.alarmCrescendos[AlarmTable.currentPageIndex];
            AlarmTable.appBottomPadding = AlarmTable.alarmVibrates[AlarmTable.currentPageIndex];

            AlarmTable.appTrialFlag = AlarmTable.alarmMondays[AlarmTable.currentPageIndex];
            AlarmTable.appBetaFlag = AlarmTable.alarmTuesdays[AlarmTable.currentPageIndex];
            AlarmTable.appPremiumFlag = AlarmTable.alarmWednesdays[AlarmTable.currentPageIndex];
            AlarmTable.appCrashReportingFlag = AlarmTable.alarmThursdays[AlarmTable.currentPageIndex];
            AlarmTable.appLicensedFlag = AlarmTable.alarmFridays[AlarmTable.currentPageIndex];
            AlarmTable.appAdsEnabledFlag = AlarmTable.alarmSaturdays[AlarmTable.currentPageIndex];
            AlarmTable.appAnalyticsEnabledFlag = AlarmTable.alarmSundays[AlarmTable.currentPageIndex];

            AlarmTable.appKeyboardFlag = AlarmTable.alarmPlayInSilent[AlarmTable.currentPageIndex];
            AlarmTable.appShutdownMode = AlarmTable.alarmMathLevels[AlarmTable.currentPageIndex];

            AlarmTable.appPreviousScreenName = AlarmTable.alarmRadioNames[AlarmTable.currentPageIndex];
            AlarmTable.appStartupMessage = AlarmTable.alarmRadioUrls[AlarmTable.currentPageIndex];
            AlarmTable.appStartupMode = AlarmTable.alarmToneIndexes[AlarmTable.currentPageIndex];
            AlarmTable.appRightPadding = AlarmTable.alarmOptions[AlarmTable.currentPageIndex];
            AlarmTable.appLaunchCount = AlarmTable.alarmBackgrounds[AlarmTable.currentPageIndex];
            AlarmTable.appRestartCount = AlarmTable.alarmMusicBoxIndexes[AlarmTable.currentPageIndex];
            AlarmTable.appFrameCount = AlarmTable.alarmSilenceAfter[AlarmTable.currentPageIndex];
            // appOfflineFlag mirrors enabledAlarms and is written back to it on save.
            AlarmTable.appOfflineFlag = AlarmTable.enabledAlarms[AlarmTable.currentPageIndex];

            // Any non-null value works here; onResume closes the screen while appLastVersion is
            // null.
            AlarmTable.appLastVersion = "something";

        } else {
            // New alarm: no specific date, and the sound backup starts from the default sound
            // type.
            AlarmTable.appDebugFlag = false;
            AlarmTable.soundTypeBackup = AlarmTable.defaultSoundType;
        }

        // A null ringtone becomes the default alarm ringtone URI; the title looked up here is not
        // used, and a failing lookup is ignored.
        if (AlarmTable.appLastAction == null) {
            Uri ringSoundTypeAlarm = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            try {
                RingtoneManager.getRingtone(getApplicationContext(), ringSoundTypeAlarm).getTitle(getApplicationContext());
            } catch (Exception ignored) {
            }
            AlarmTable.appLastAction = ringSoundTypeAlarm.toString();
        }

        // The sleep-goal text is only offered for a new alarm.
        if (AlarmTable.appUpdateAvailableFlag) {
            timeGoalText.setVisibility(View.GONE);
        } else {
            layoutTimeGoal.setVisibility(View.VISIBLE);
            timeGoalText.setVisibility(View.VISIBLE);
        }

        // The repeat checkbox uses code 0 and the sleep-goal row code 1.
        this.repeatCheckBox.setOnClickListener(new AlarmClickListener(this, 0));
        this.layoutTimeGoal.setOnClickListener(new AlarmClickListener(this, 1));

        // With 1, a granted storage permission opens the system document picker rather than the
        // in-app ringtone list.
        this.ringtonePickerReady = 1;

        // The lineTimePicker lookup result is not kept.
        Button button = findViewById(ViewIds.buttonSaveAlarm);
        findViewById(ViewIds.lineTimePicker);
        this.tvMon = findViewById(ViewIds.tvMon);
        this.tvTue = findViewById(ViewIds.tvTue);
        this.tvWed = findViewById(ViewIds.tvWed);
        this.tvThu = findViewById(ViewIds.tvThu);
        this.tvFri = findViewById(ViewIds.tvFri);
        this.tvSat = findViewById(ViewIds.tvSat);
        this.tvSun = findViewById(ViewIds.tvSun);

        // Init values
        AlarmTable.gameTimerFlag = false;

        // The save button follows the theme for its background and the accent index for its text
        // color; its click code is 2.
        button.setBackgroundResource(AlarmTable.darkThemes[AlarmTable.themeIndex] ?
                DrawableIds.numpad_button_empty : DrawableIds.numpad_button);
        button.setTextColor(AlarmTable.resolveColor(getApplicationContext(), AlarmTable.accentIndex));
        button.setOnClickListener(new AlarmClickListener(this, 2));

        ConstraintLayout backLayout = findViewById(ViewIds.subAlarmBackLayout);

        TextView aName = findViewById(ViewIds.titleAlarmName);
        TextView alarmNameValue = findViewById(ViewIds.tvValueAlarmName);
        TextView aSoundType = findViewById(ViewIds.titleSoundType);
        this.soundTypeValue = findViewById(ViewIds.tvValueSoundType);
        TextView aRingtone = findViewById(ViewIds.titleRingtone);
        this.ringtoneValue = findViewById(ViewIds.tvValueRingTone);
        TextView aSnooze = findViewById(ViewIds.titleSnooze);
        this.snoozeValue = findViewById(ViewIds.tvValueSnooze);
        this.volumeTitle = findViewById(ViewIds.tvTitleVolume);
        TextView aCrecsendo = findViewById(ViewIds.titleCrescendo);
        this.crescendoValue = findViewById(ViewIds.tvValueVolumeCres);
        TextView aVibrate = findViewById(ViewIds.titleVibrate);
        this.vibrateValue = findViewById(ViewIds.tvValueVibrate);

        TextView aAlarmWhenSilent = findViewById(ViewIds.tvTitleAlarmWhenSilent);
        TextView aRingtoneSilent = findViewById(ViewIds.tvValueAlarmWhenSilent);

        TextView aMath = findViewById(ViewIds.titleMath);
        this.mathValue = findViewById(ViewIds.tvValueMath);

        TextView aBackground = findViewById(ViewIds.titleBackground);
        backgroundValue = findViewById(ViewIds.tvValueAlarmBackGround);

        TextView aSilenceAfter = findViewById(ViewIds.titleSilenceAfter);
        this.silenceAfterValue = findViewById(ViewIds.tvValueSilenceAfter);

        // The calls are chained, each tintText result supplying the next tintText or getColor.
        // Dark themes pair kremRengi titles with grey400 values; light themes pair textFullBlack
        // titles with StandardTextColor values.
        if (AlarmTable.darkThemes[AlarmTable.themeIndex]) {

            aSoundType.setTextColor(TextFormatter.tintText(TextFormatter.tintText(getResources(),
                    ColorRes.kremRengi, aName, this), ColorRes.grey400, alarmNameValue, this)
                    .getColor(ColorRes.kremRengi));

            aRingtone.setTextColor(TextFormatter.tintText(getResources(),
                    ColorRes.grey400, this.soundTypeValue, this).getColor(ColorRes.kremRengi));

            aSnooze.setTextColor(TextFormatter.tintText(getResources(),
                    ColorRes.grey400, this.ringtoneValue, this).getColor(ColorRes.kremRengi));
            this.snoozeValue.setTextColor(getResources().getColor(ColorRes.grey400));

            aCrecsendo.setTextColor(TextFormatter.tintText(getResources(),
                    ColorRes.kremRengi, this.volumeTitle, this).getColor(ColorRes.kremRengi));

            aVibrate.setTextColor(TextFormatter.tintText(getResources(),
                    ColorRes.grey400, this.crescendoValue, this).getColor(ColorRes.kremRengi));

            aMath.setTextColor(TextFormatter.tintText(TextFormatter.tintText(TextFormatter.tintText(getResources(),
                    ColorRes.grey400, this.vibrateValue, this), ColorRes.kremRengi, aAlarmWhenSilent, this),
                    ColorRes.grey400, aRingtoneSilent, this).getColor(ColorRes.kremRengi));

            aBackground.setTextColor(TextFormatter.tintText(getResources(),
                    ColorRes.grey400, this.mathValue, this).getColor(ColorRes.kremRengi));

            aSilenceAfter.setTextColor(TextFormatter.tintText(getResources(),
                    ColorRes.grey400, backgroundValue, this).getColor(ColorRes.kremRengi));
            silenceAfterValue.setTextColor(getResources().getColor(ColorRes.grey400));

        } else {

            aSoundType.setTextColor(TextFormatter.tintText(TextFormatter.tintText(getResources(),
                    ColorRes.textFullBlack, aName, this), ColorRes.StandardTextColor, alarmNameValue, this)
                    .getColor(ColorRes.textFullBlack));

            aRingtone.setTextColor(TextFormatter.tintText(getResources(),
                    ColorRes.StandardTextColor, this.soundTypeValue, this).getColor(ColorRes.textFullBlack));

            aSnooze.setTextColor(TextFormatter.tintText(getResources(),
                    ColorRes.StandardTextColor, this.ringtoneValue, this).getColor(ColorRes.textFullBlack));
            this.snoozeValue.setTextColor(getResources().getColor(ColorRes.StandardTextColor));

            aCrecsendo.setTextColor(TextFormatter.tintText(getResources(),
                    ColorRes.textFullBlack, this.volumeTitle, this).getColor(ColorRes.textFullBlack));

            aVibrate.setTextColor(TextFormatter.tintText(getResources(),
                    ColorRes.StandardTextColor, this.crescendoValue, this).getColor(ColorRes.textFullBlack));

            aMath.setTextColor(TextFormatter.tintText(TextFormatter.tintText(TextFormatter.tintText(getResources(),
                    ColorRes.StandardTextColor, this.vibrateValue, this), ColorRes.textFullBlack, aAlarmWhenSilent, this),
                    ColorRes.StandardTextColor, aRingtoneSilent, this).getColor(ColorRes.textFullBlack));

            aBackground.setTextColor(TextFormatter.tintText(getResources(),
                    ColorRes.StandardTextColor, this.mathValue, this).getColor(ColorRes.textFullBlack));

            aSilenceAfter.setTextColor(TextFormatter.tintText(getResources(),
                    ColorRes.StandardTextColor, backgroundValue, this).getColor(ColorRes.textFullBlack));
            silenceAfterValue.setTextColor(getResources().getColor(ColorRes.StandardTextColor));

        }

        // Day circles
        updateDayCircles();

        // Hour
        if (!AlarmTable.defaultMessageTone) {
            // In 24-hour mode the stored hour, 0 to 23, goes straight into both hour pickers.
            this.hourPicker.setValue(AlarmTable.appAnimationCode);
            this.darkHourPicker.setValue(AlarmTable.appAnimationCode);
        } else {
            // 12-hour mode: hour 12 or more sets PM on both AM/PM pickers. 0 shows as 12 AM, 1 to
            // 12 show unchanged, 13 to 23 lose 12, so 18 becomes 6 PM and 12 shows as 12 PM.
            int tempHour = AlarmTable.appAnimationCode;
            if (tempHour >= 12) {
                this.amPmPicker.setValue(1);
                this.darkAmPmPicker.setValue(1);
            } else {
                this.amPmPicker.setValue(0);
                this.darkAmPmPicker.setValue(0);
            }
            if (tempHour == 0) {
                this.hourPicker.setValue(12);
                this.darkHourPicker.setValue(12);
            } else if (tempHour > 0 && tempHour <= 12) {
                this.hourPicker.setValue(tempHour);
                this.darkHourPicker.setValue(tempHour);
            } else if (tempHour > 12) {
                this.hourPicker.setValue(tempHour - 12);
                this.darkHourPicker.setValue(tempHour - 12);
            }
        }

        // Ensure big picker minute will be synced.
        this.minutePicker.setValue(AlarmTable.appExitCode);
        // Set after setupPickers, which reset both minute pickers to 0.
        this.darkMinutePicker.setValue(AlarmTable.appExitCode);

        // Labels in display order; dayName takes Calendar.DAY_OF_WEEK numbering, 1 for Sunday
        // through 7 for Saturday.
        if (AlarmTable.weekStartsSunday) {
            // Begin with Sunday
            this.tvMon.setText(AlarmTable.dayName(1));
            this.tvTue.setText(AlarmTable.dayName(2));
            this.tvWed.setText(AlarmTable.dayName(3));
            this.tvThu.setText(AlarmTable.dayName(4));
            this.tvFri.setText(AlarmTable.dayName(5));
            this.tvSat.setText(AlarmTable.dayName(6));
            this.tvSun.setText(AlarmTable.dayName(7));
        } else {
            this.tvMon.setText(AlarmTable.dayName(2));
            this.tvTue.setText(AlarmTable.dayName(3));
            this.tvWed.setText(AlarmTable.dayName(4));
            this.tvThu.setText(AlarmTable.dayName(5));
            this.tvFri.setText(AlarmTable.dayName(6));
            this.tvSat.setText(AlarmTable.dayName(7));
            this.tvSun.setText(AlarmTable.dayName(1));
        }

        updateDayCircles();

        boolean darkTheme = AlarmTable.darkThemes[AlarmTable.themeIndex];

        // Date label from the current picker values
        amPmState = amPmPicker.getValue();
        // amPmState comes from the light AM/PM picker; in 12-hour mode both AM/PM pickers were
        // given the same value above, so it also holds for dark themes. The 2 then tells
        // updateDateText to reuse it.
        updateDateText(2);

        // Codes 3 to 19 cover the keyboard entry, the seven day labels, the seven circles and the
        // cancel-date control.
        layoutKeyboardSelect.setOnClickListener(new AlarmClickListener(this, 3));
        this.tvMon.setOnClickListener(new AlarmClickListener(this, 4));
        this.tvTue.setOnClickListener(new AlarmClickListener(this, 5));
        this.tvWed.setOnClickListener(new AlarmClickListener(this, 6));
        this.tvThu.setOnClickListener(new AlarmClickListener(this, 7));
        this.tvFri.setOnClickListener(new AlarmClickListener(this, 8));
        this.tvSat.setOnClickListener(new AlarmClickListener(this, 9));
        this.tvSun.setOnClickListener(new AlarmClickListener(this, 11));
        this.circle1.setOnClickListener(new AlarmClickListener(this, 12));
        this.circle2.setOnClickListener(new AlarmClickListener(this, 13));
        this.circle3.setOnClickListener(new AlarmClickListener(this, 14));
        this.circle4.setOnClickListener(new AlarmClickListener(this, 15));
        this.circle5.setOnClickListener(new AlarmClickListener(this, 16));
        this.circle6.setOnClickListener(new AlarmClickListener(this, 17));
        this.circle7.setOnClickListener(new AlarmClickListener(this, 18));
        this.layoutCancelDate.setOnClickListener(new AlarmClickListener(this, 19));

        TableRow tableRowBackground = findViewById(ViewIds.TableRow10);
        tableRowBackground.setOnClickListener(new SubAlarmClickListener(this, 6));

        // Set alarm name
        if (!Objects.equals(AlarmTable.appCurrentScreenName, "") && !Objects.equals(AlarmTable.alarmNames[AlarmTable.currentPageIndex], "")
                && AlarmTable.appCurrentScreenName != null) {
            // The stored name shows only when the staged name is non-null and non-empty and the
            // slot's stored name is also non-empty; otherwise the placeholder string shows.
            alarmNameValue.setText(AlarmTable.appCurrentScreenName);
        } else {
            alarmNameValue.setText(StringResourceIds.enterAlarmNameHere);
        }

        TableRow tableRowName = findViewById(ViewIds.TableRow1);
        // The name row listener holds the value label it edits.
        tableRowName.setOnClickListener(new ActionClickListener(this, alarmNameValue, 1));

        // Back up the sound settings to restore them on cancel
        AlarmTable.soundTypeBackup = AlarmTable.appTopPadding;
        // The type, ringtone and music file backed up here are what a cancelled picker restores in
        // onActivityResult; downloadBytesDone also receives the sound type.
        AlarmTable.ringtoneBackup = AlarmTable.appLastAction;
        AlarmTable.musicFileBackup = AlarmTable.appCrashReport;
        AlarmTable.downloadBytesDone = AlarmTable.appTopPadding;

        // Set alarm sound type summary to current value
        updateSoundTypeText();

        TableRow tableRowSoundType = findViewById(ViewIds.TableRow2);
        tableRowSoundType.setOnClickListener(new AlarmClickListener(this, 21));

        final TextView tvValueRingTone = findViewById(ViewIds.tvValueRingTone);

        // Labels the ringtone row for the staged sound type: none, the ringtone title, the file's
        // display name, the radio name, a numbered tone or music box tune, or the raw Spotify
        // value.
        switch (AlarmTable.appTopPadding) {
            case 0: {
                tvValueRingTone.setText(StringResourceIds.strNone);
            }
            break;
            case 1: {
                // "Selected Tone" stays when the title lookup throws.
                String mtitle = "Selected Tone";
                if (AlarmTable.appLastAction != null) {
                    try {
                        mtitle = RingtoneManager.getRingtone(getApplicationContext(), Uri.parse(AlarmTable.appLastAction)).getTitle(getApplicationContext());
                    } catch (Exception ignored) {
                    }
                    tvValueRingTone.setText(mtitle);
                } else {
                    String notifRingPath;
                    Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
                    notifRingPath = uri.toString();
                    try {
                        mtitle = RingtoneManager.getRingtone(getApplicationContext(), uri).getTitle(getApplicationContext());
                    } catch (Exception ignored) {
                    }
                    tvValueRingTone.setText(mtitle);
                    AlarmTable.appLastAction = notifRingPath;
                }
            }
            break;
            case 2: {
                if (AlarmTable.appCrashReport != null) {
                    try {
                        String[] proj = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.TITLE,
                                MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DURATION};
                        // Any failure, including a null cursor or one with no row, is caught and
                        // shows the generic selected-music string.
                        Cursor musicCursor = managedQuery(Uri.parse(AlarmTable.appCrashReport), proj, null, null, null);
                        musicCursor.moveToFirst();
                        String mpath = musicCursor.getString(4);
                        tvValueRingTone.setText(mpath);
                    } catch (Exception e) {
                        e.printStackTrace();
                        tvValueRingTone.setText(StringResourceIds.selected_music);
                    }
                } else {
                    tvValueRingTone.setText(StringResourceIds.strNone);
                }
            }
            break;
            case 3: {
                String nameOnLiveRadio;
                nameOnLiveRadio = AlarmTable.appPreviousScreenName;
                tvValueRingTone.setText(nameOnLiveRadio);
            }
            break;
            case 4: {
                int mIndex = AlarmTable.appStartupMode;
                updateToneText(mIndex);
            }
            break;
            case 5: {
                int mIndex = AlarmTable.appRestartCount;
                updateMusicText(mIndex);

            }
            break;
            case 6: {
                ((TextView) findViewById(ViewIds.tvValueRingTone)).setText(AlarmTable.appLastAction);
            }
            break;
        }

        tableRow3.setOnClickListener(new SubAlarmClickListener(this, 7));

        // The silence-after label and savedRepeatSelection both read appFrameCount.
        updateSilenceAfterText();
        this.savedRepeatSelection = AlarmTable.appFrameCount; // init silence item

        TableRow r14 = findViewById(ViewIds.TableRowSA);
        r14.setOnClickListener(new AlarmClickListener(this, 22));

        updateSnoozeText();
        // snoozeBackup keeps the snooze index as it was when the screen opened.
        AlarmTable.snoozeBackup = AlarmTable.appLeftPadding;

        View alarmVibrate = findViewById(ViewIds.TableRow4);
        // Devices without a vibrator hide the vibrate row; its listener is attached all the same.
        if (AlarmTable.noVibrator)
            alarmVibrate.setVisibility(View.GONE);
        alarmVibrate.setOnClickListener(new AlarmClickListener(this, 23));

        SeekBar volumeSeekBar = findViewById(ViewIds.seekBarVolume);
        int volume = AlarmTable.appMarginSize;
        // A stored volume of 0 is treated as first use and replaced by 70 in both the seek bar and
        // the staging field.
        if (volume == 0) { // first use
            volumeSeekBar.setProgress(70);
            AlarmTable.appMarginSize = 70;
        } else {
            volumeSeekBar.setProgress(volume);
        }
        // The seek bar listener uses code 1.
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this, 1));

        updateCrescendoText();
        // Kept as the crescendo index when the screen opened.
        savedCrescendo = AlarmTable.appSpacingSize;
        tableRow6.setOnClickListener(new AlarmClickListener(this, 24));

        updateVibrateText();

        TableRow r8 = findViewById(ViewIds.TableRow7);
        r8.setOnClickListener(new SubAlarmClickListener(this, 0));

        // The silent-mode switch starts from appKeyboardFlag, which save writes to
        // alarmPlayInSilent.
        SwitchCompat switchAlarmInSilentMode = findViewById(ViewIds.switchAlarmInSilentMode);
        switchAlarmInSilentMode.setChecked(AlarmTable.appKeyboardFlag);
        switchAlarmInSilentMode.setOnClickListener(new MultiActionClickListener(switchAlarmInSilentMode, 1));

        updateMathText();

        TableRow r12 = findViewById(ViewIds.TableRow9);
        r12.setOnClickListener(new AlarmClickListener(this, 25));

        AdView mAdView = findViewById(ViewIds.bannerSubAlarmSettingAdView);
        // A default ad request loads the banner at the bottom of the screen.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Math levels 0 to 4 read none, easy, medium, hard and very hard; any other value leaves the
     * label as it was.
     */
    public final void updateMathText() {
        if (AlarmTable.appShutdownMode == 0) {
            mathValue.setText(getString(StringResourceIds.strNone));
        } else if (AlarmTable.appShutdownMode == 1) {
            mathValue.setText(getString(StringResourceIds.strEasy));
        } else if (AlarmTable.appShutdownMode == 2) {
            mathValue.setText(getString(StringResourceIds.strMedium));
        } else if (AlarmTable.appShutdownMode == 3) {
            mathValue.setText(getString(StringResourceIds.strHard));
        } else if (AlarmTable.appShutdownMode == 4) {
            mathValue.setText(getString(StringResourceIds.very_hard));
        }
    }

    /**
     * Labels sound type appTopPadding 0 to 6; only 0, silent, hides the volume-related rows. A
     * value outside 0 to 6 leaves both label and rows as they were.
     */
    public final void updateSoundTypeText() {
        int mValue = AlarmTable.appTopPadding;
        if (mValue == 0) {
            soundTypeValue.setText(getString(StringResourceIds.strAlarmOptionSoundTypeSilent));
            hideSoundRows(true);
        } else if (mValue == 1) {
            soundTypeValue.setText(getString(StringResourceIds.strAlarmOptionSoundTypeRingtone));
            hideSoundRows(false);
        } else if (mValue == 2) {
            soundTypeValue.setText(getString(StringResourceIds.music_from_file));
            hideSoundRows(false);
        } else if (mValue == 3) {
            soundTypeValue.setText(getString(StringResourceIds.strAlarmOptionSoundTypeOnlineRadio));
            hideSoundRows(false);
        } else if (mValue == 4) {
            soundTypeValue.setText(getString(StringResourceIds.loud_tones));
            hideSoundRows(false);
        } else if (mValue == 5) {
            soundTypeValue.setText(getString(StringResourceIds.music_box));
            hideSoundRows(false);
        } else if (mValue == 6) {
            soundTypeValue.setText(getString(StringResourceIds.strSpotify));
            hideSoundRows(false);
        }
    }

    /**
     * Silent removes tableRow3, the volume row and tableRow6 from the layout with GONE; any other
     * type shows all three.
     */
    public final void hideSoundRows(boolean none) {
        int mVisibility = View.VISIBLE;
        if (none) mVisibility = View.GONE;
        this.tableRow3.setVisibility(mVisibility);
        this.volumeRow.setVisibility(mVisibility);
        this.tableRow6.setVisibility(mVisibility);
    }

    /**
     * Recolors a picker's selection divider through reflection, because NumberPicker offers no
     * public setter for it before API 29. The private field is looked up by name, made accessible,
     * and given a ColorDrawable of the color.
     */
    public final void setDividerColor(NumberPicker picker, int color) {
        final Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            // If a platform version lacks the field, the loop ends without any change.
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    pf.set(picker, new ColorDrawable(color));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // Stops at the first field with that name.
                break;
            }
        }
    }

    /**
     * Configures both picker sets for 12-hour mode (hours 1 to 12 plus an AM/PM picker) or 24-hour
     * mode (hours 0 to 23, AM/PM gone), resets the minutes to 0, sets formatters, divider colors
     * and click codes, and shows only the set matching the theme. Callers that need the stored
     * time must set picker values after this.
     */
    public final void setupPickers(boolean type12) {

        Calendar cal1 = Calendar.getInstance();
        cal1.set(Calendar.HOUR_OF_DAY, 1);
        cal1.set(Calendar.MINUTE, 40);

        Calendar cal2 = Calendar.getInstance();
        cal2.set(Calendar.HOUR_OF_DAY, 14);
        cal2.set(Calendar.MINUTE, 40);

        SimpleDateFormat sdf1 = new SimpleDateFormat("a");
        SimpleDateFormat sdf2 = new SimpleDateFormat("a");
        // The same AM and PM markers as in showTimeInputDialog, drawn from 01:40 and 14:40 in the
        // default locale.
        String mASeven = sdf1.format(cal1.getTime());
        String eASeven = sdf2.format(cal2.getTime());

        hourPicker.clearFocus();
        if (type12) {
            hourPicker.setMinValue(1);
            hourPicker.setMaxValue(12);
        } else {
            hourPicker.setMinValue(0);
            hourPicker.setMaxValue(23);
        }
        hourPicker.setWrapSelectorWheel(true);
        // The formatter follows AlarmTable.defaultMessageTone rather than type12; onCreate passes
        // that same flag, so the two agree.
        if (AlarmTable.defaultMessageTone) {
            hourPicker.setFormatter(new PickerFormatter(0));
        } else {
            hourPicker.setFormatter(new PickerFormatter(1));
        }

        // Picker taps use codes 2 to 5: light hour, light minute, dark hour, dark minute.
        hourPicker.setOnClickListener(new SubAlarmClickListener(this, 2));
        minutePicker.setOnClickListener(new SubAlarmClickListener(this, 3));
        darkHourPicker.setOnClickListener(new SubAlarmClickListener(this, 4));
        darkMinutePicker.setOnClickListener(new SubAlarmClickListener(this, 5));

        minutePicker.clearFocus();
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        // Minutes restart at 0 here, so any stored minute has to be set after this method.
        minutePicker.setValue(0);
        minutePicker.setWrapSelectorWheel(true);
        minutePicker.setFormatter(new PickerFormatter(2));

        // Dark pickers get kremRengi dividers, light ones textFullBlack further down.
        setDividerColor(darkHourPicker, getResources().getColor(ColorRes.kremRengi));
        darkHourPicker.clearFocus();

        if (type12) {
            darkHourPicker.setMinValue(1);
            darkHourPicker.setMaxValue(12);
        } else {
            darkHourPicker.setMinValue(0);
            darkHourPicker.setMaxValue(23);
        }
        darkHourPicker.setWrapSelectorWheel(true);
        if (AlarmTable.defaultMessageTone) {
            darkHourPicker.setFormatter(new PickerFormatter(3));
        } else {
            darkHourPicker.setFormatter(new PickerFormatter(4));
        }

        setDividerColor(darkMinutePicker, getResources().getColor(ColorRes.kremRengi));
        darkMinutePicker.clearFocus();
        darkMinutePicker.setMinValue(0);
        darkMinutePicker.setMaxValue(59);
        darkMinutePicker.setValue(0);
        darkMinutePicker.setWrapSelectorWheel(true);
        darkMinutePicker.setFormatter(new PickerFormatter(5));

        amPmPicker.clearFocus();
        amPmPicker.setMinValue(0);
        amPmPicker.setMaxValue(1);


        // Values 0 and 1 display as the locale's AM and PM markers.
        amPmPicker.setDisplayedValues(new String[]{mASeven, eASeven});

        amPmPicker.setWrapSelectorWheel(true);

        setDividerColor(darkAmPmPicker, getResources().getColor(ColorRes.kremRengi));
        darkAmPmPicker.clearFocus();
        darkAmPmPicker.setMinValue(0);
        darkAmPmPicker.setMaxValue(1);
        darkAmPmPicker.setDisplayedValues(new String[]{mASeven, eASeven});
        darkAmPmPicker.setWrapSelectorWheel(true);

        setDividerColor(hourPicker, getResources().getColor(ColorRes.textFullBlack));

        setDividerColor(minutePicker, getResources().getColor(ColorRes.textFullBlack));

        setDividerColor(amPmPicker, getResources().getColor(ColorRes.textFullBlack));

        // The hidden set is made INVISIBLE rather than GONE, so it keeps its layout space under
        // the visible one.
        if (!AlarmTable.darkThemes[AlarmTable.themeIndex]) {
            hourPicker.setVisibility(View.VISIBLE);
            minutePicker.setVisibility(View.VISIBLE);
            amPmPicker.setVisibility(View.VISIBLE);

            darkHourPicker.setVisibility(View.INVISIBLE);
            darkMinutePicker.setVisibility(View.INVISIBLE);
            darkAmPmPicker.setVisibility(View.INVISIBLE);
        } else {
            darkHourPicker.setVisibility(View.VISIBLE);
            darkMinutePicker.setVisibility(View.VISIBLE);
            darkAmPmPicker.setVisibility(View.VISIBLE);

            hourPicker.setVisibility(View.INVISIBLE);
            minutePicker.setVisibility(View.INVISIBLE);
            amPmPicker.setVisibility(View.INVISIBLE);
        }
        // 12-hour mode shows the AM/PM picker of the visible set and keeps the colon's space;
        // 24-hour mode removes the colon and both AM/PM pickers with GONE.
        if (type12) {
            colon.setVisibility(View.INVISIBLE);
            if (!AlarmTable.darkThemes[AlarmTable.themeIndex]) {
                amPmPicker.setVisibility(View.VISIBLE);
            } else {
                darkAmPmPicker.setVisibility(View.VISIBLE);
            }
        } else {
            colon.setVisibility(View.GONE);
            amPmPicker.setVisibility(View.GONE);
            darkAmPmPicker.setVisibility(View.GONE);
        }
    }

    /**
     * Paints the seven circles and labels from the day flags in display order, then checks the
     * repeat box and shows the repeat row exactly when any day is set. A selected day gets
     * circle_light_0 tinted daysCircleGray with textFullBlack text; an unselected day gets
     * circle_empty with tabTextColor text.
     */
    public final void updateDayCircles() {

        // init day colors
        int tempColor = ContextCompat.getColor(getApplicationContext(),
                ColorRes.daysCircleGray);
        int whiteColor = ContextCompat.getColor(getApplicationContext(),
                ColorRes.textFullBlack);


        // Sunday first: slot 1 is Sunday and slots 2 to 7 are Monday to Saturday.
        if (AlarmTable.weekStartsSunday) { // Sunday first
            // Sunday
            if (AlarmTable.appAnalyticsEnabledFlag) {
                this.circle1.setBackgroundResource(DrawableIds.circle_light_0);
                this.circle1.getBackground().setColorFilter(tempColor, PorterDuff.Mode.SRC_IN);
                this.tvMon.setTextColor(whiteColor);
            } else {
                this.circle1.setBackgroundResource(DrawableIds.circle_empty);
                this.tvMon.setTextColor(getResources().getColor(ColorRes.tabTextColor));
            }

            // Monday
            if (AlarmTable.appTrialFlag) {
                this.circle2.setBackgroundResource(DrawableIds.circle_light_0);
                this.circle2.getBackground().setColorFilter(tempColor, PorterDuff.Mode.SRC_IN);
                this.tvTue.setTextColor(whiteColor);
            } else {
                this.circle2.setBackgroundResource(DrawableIds.circle_empty);
                this.tvTue.setTextColor(getResources().getColor(ColorRes.tabTextColor));
            }

            if (AlarmTable.appBetaFlag) {
                this.circle3.setBackgroundResource(DrawableIds.circle_light_0);
                this.circle3.getBackground().setColorFilter(tempColor, PorterDuff.Mode.SRC_IN);
                this.tvWed.setTextColor(whiteColor);
            } else {
                this.circle3.setBackgroundResource(DrawableIds.circle_empty);
                this.tvWed.setTextColor(getResources().getColor(ColorRes.tabTextColor));
            }

            if (AlarmTable.appPremiumFlag) {
                this.circle4.setBackgroundResource(DrawableIds.circle_light_0);
                this.circle4.getBackground().setColorFilter(tempColor, PorterDuff.Mode.SRC_IN);
                this.tvThu.setTextColor(whiteColor);
            } else {
                this.circle4.setBackgroundResource(DrawableIds.circle_empty);
                this.tvThu.setTextColor(getResources().getColor(ColorRes.tabTextColor));
            }

            if (AlarmTable.appCrashReportingFlag) {
                this.circle5.setBackgroundResource(DrawableIds.circle_light_0);
                this.circle5.getBackground().setColorFilter(tempColor, PorterDuff.Mode.SRC_IN);
                this.tvFri.setTextColor(whiteColor);
            } else {
                this.circle5.setBackgroundResource(DrawableIds.circle_empty);
                this.tvFri.setTextColor(getResources().getColor(ColorRes.tabTextColor));
            }

            if (AlarmTable.appLicensedFlag) {
                this.circle6.setBackgroundResource(DrawableIds.circle_light_0);
                this.circle6.getBackground().setColorFilter(tempColor, PorterDuff.Mode.SRC_IN);
                this.tvSat.setTextColor(whiteColor);
            } else {
                this.circle6.setBackgroundResource(DrawableIds.circle_empty);
                this.tvSat.setTextColor(getResources().getColor(ColorRes.tabTextColor));
            }

            if (AlarmTable.appAdsEnabledFlag) {
                this.circle7.setBackgroundResource(DrawableIds.circle_light_0);
                this.circle7.getBackground().setColorFilter(tempColor, PorterDuff.Mode.SRC_IN);
                this.tvSun.setTextColor(whiteColor);
            } else {
                this.circle7.setBackgroundResource(DrawableIds.circle_empty);
                this.tvSun.setTextColor(getResources().getColor(ColorRes.tabTextColor));
            }
        } else {
            // Monday First
            // Monday
            if (AlarmTable.appTrialFlag) {
                // Monday first: slots 1 to 7 are Monday to Sunday.
                this.circle1.setBackgroundResource(DrawableIds.circle_light_0);
                this.circle1.getBackground().setColorFilter(tempColor, PorterDuff.Mode.SRC_IN);
                this.tvMon.setTextColor(whiteColor);
            } else {
                this.circle1.setBackgroundResource(DrawableIds.circle_empty);
                this.tvMon.setTextColor(getResources().getColor(ColorRes.tabTextColor));
            }

            if (AlarmTable.appBetaFlag) {
                this.circle2.setBackgroundResource(DrawableIds.circle_light_0);
                this.circle2.getBackground().setColorFilter(tempColor, PorterDuff.Mode.SRC_IN);
                this.tvTue.setTextColor(whiteColor);
            } else {
                this.circle2.setBackgroundResource(DrawableIds.circle_empty);
                this.tvTue.setTextColor(getResources().getColor(ColorRes.tabTextColor));
            }

            if (AlarmTable.appPremiumFlag) {
                this.circle3.setBackgroundResource(DrawableIds.circle_light_0);
                this.circle3.getBackground().setColorFilter(tempColor, PorterDuff.Mode.SRC_IN);
                this.tvWed.setTextColor(whiteColor);
            } else {
                this.circle3.setBackgroundResource(DrawableIds.circle_empty);
                this.tvWed.setTextColor(getResources().getColor(ColorRes.tabTextColor));
            }

            if (AlarmTable.appCrashReportingFlag) {
                this.circle4.setBackgroundResource(DrawableIds.circle_light_0);
                this.circle4.getBackground().setColorFilter(tempColor, PorterDuff.Mode.SRC_IN);
                this.tvThu.setTextColor(whiteColor);
            } else {
                this.circle4.setBackgroundResource(DrawableIds.circle_empty);
                this.tvThu.setTextColor(getResources().getColor(ColorRes.tabTextColor));
            }

            if (AlarmTable.appLicensedFlag) {
                this.circle5.setBackgroundResource(DrawableIds.circle_light_0);
                this.circle5.getBackground().setColorFilter(tempColor, PorterDuff.Mode.SRC_IN);
                this.tvFri.setTextColor(whiteColor);
            } else {
                this.circle5.setBackgroundResource(DrawableIds.circle_empty);
                this.tvFri.setTextColor(getResources().getColor(ColorRes.tabTextColor));
            }

            if (AlarmTable.appAdsEnabledFlag) {
                this.circle6.setBackgroundResource(DrawableIds.circle_light_0);
                this.circle6.getBackground().setColorFilter(tempColor, PorterDuff.Mode.SRC_IN);
                this.tvSat.setTextColor(whiteColor);
            } else {
                this.circle6.setBackgroundResource(DrawableIds.circle_empty);
                this.tvSat.setTextColor(getResources().getColor(ColorRes.tabTextColor));
            }

            if (AlarmTable.appAnalyticsEnabledFlag) {
                this.circle7.setBackgroundResource(DrawableIds.circle_light_0);
                this.circle7.getBackground().setColorFilter(tempColor, PorterDuff.Mode.SRC_IN);
                this.tvSun.setTextColor(whiteColor);
            } else {
                this.circle7.setBackgroundResource(DrawableIds.circle_empty);
                this.tvSun.setTextColor(getResources().getColor(ColorRes.tabTextColor));
            }

        }

        // Show the repeat row when any day is selected
        if (AlarmTable.appTrialFlag || AlarmTable.appBetaFlag || AlarmTable.appPremiumFlag
                || AlarmTable.appCrashReportingFlag || AlarmTable.appLicensedFlag || AlarmTable.appAdsEnabledFlag
                || AlarmTable.appAnalyticsEnabledFlag) {
            // Any selected day makes the alarm repeat, so the checkbox and the row of days follow
            // the flags.
            this.repeatCheckBox.setChecked(true);
            this.layoutRepeat.setVisibility(View.VISIBLE);
        } else {
            this.layoutRepeat.setVisibility(View.GONE);
            this.repeatCheckBox.setChecked(false);
        }
    }

    /**
     * Shows the tone string and index + 1, so tone index 0 reads as tone 1.
     */
    public final void updateToneText(int value) {
        TextView tvValueRingTone = findViewById(ViewIds.tvValueRingTone);
        tvValueRingTone.setText(getString(StringResourceIds.strTone) + " " + AlarmTable.formatNumber(value + 1));
    }

    /**
     * Shows the music string and index + 1; index 9, shown as 10, gets an extra symbol after the
     * number.
     */
    public final void updateMusicText(int value) {
        if (value == 9) {
            // music_box_christmas
            ((TextView) findViewById(ViewIds.tvValueRingTone)).setText(getString(StringResourceIds.strAlarmOptionSoundTypeMusic) + " "
                    + AlarmTable.formatNumber(value + 1) + " \uD83C\uDF84");
        } else  {
            ((TextView) findViewById(ViewIds.tvValueRingTone)).setText(getString(StringResourceIds.strAlarmOptionSoundTypeMusic) + " "
                    + AlarmTable.formatNumber(value + 1));
        }
    }

    /**
     * Vibrate modes 0 to 4 read none, continuous, short, long and pattern; any other value leaves
     * the label as it was.
     */
    public final void updateVibrateText() {
        if (AlarmTable.appBottomPadding == 0) {
            vibrateValue.setText(getString(StringResourceIds.strNone));
        } else if (AlarmTable.appBottomPadding == 1) {
            vibrateValue.setText(getString(StringResourceIds.strAlarmOptionVibrateContinuous));
        } else if (AlarmTable.appBottomPadding == 2) {
            vibrateValue.setText(getString(StringResourceIds.strAlarmOptionVibrateShort));
        } else if (AlarmTable.appBottomPadding == 3) {
            vibrateValue.setText(getString(StringResourceIds.strAlarmOptionVibrateLong));
        } else if (AlarmTable.appBottomPadding == 4) {
            vibrateValue.setText(getString(StringResourceIds.strAlarmOptionVibratePattern));
        }
    }

    /**
     * In-app list of device ringtones sorted by title, with the row whose URI equals appLastAction
     * preselected, or row 0 when none does. It is the same list as the permission path in
     * onRequestPermissionsResult, but with different OK and Cancel listeners.
     */
    public final void showRingtoneDialog(Context context) {

        final AlertDialog.Builder mBulder = new AlertDialog.Builder(context);

        CharSequence[] items = getRingtoneTitles();
        // Needs at least one ringtone, since items[0] seeds the picked URI and title with the
        // first sorted entry.
        pickedRingtoneUri = (String) getRingtoneMap().get(items[0]);
        pickedRingtoneTitle = items[0].toString();
        mBulder.setSingleChoiceItems(items, getRingtoneIndex(AlarmTable.appLastAction)
                , new RingtoneChoiceListener(this, items, 1));
        mBulder.setPositiveButton(getString(StringResourceIds.strOK), new AlarmDialogClickListener(this, 4));
        mBulder.setNegativeButton(getString(StringResourceIds.strCancel), new MediaStopListener(3));
        mBulder.setTitle(StringResourceIds.selectRingtone);
        mBulder.show();
    }

    /**
     * Labels the sleep-goal result: adds the picked hours and minutes to now and shows Today or
     * Tomorrow with the resulting clock time, in 12- or 24-hour format. At 22:00 a goal of 3 hours
     * 30 minutes gives Tomorrow with 01:30.
     */
    public final void updateDateSummary() {
        int hour, min;

        if (AlarmTable.darkThemes[AlarmTable.themeIndex]) {
            hour = this.darkHourPicker.getValue();
            min = this.darkMinutePicker.getValue();
        } else {
            hour = this.hourPicker.getValue();
            min = this.minutePicker.getValue();
        }

        Calendar cal = Calendar.getInstance();

        int dayNow = cal.get(Calendar.DAY_OF_WEEK);
        cal.add(Calendar.HOUR_OF_DAY, hour);
        cal.add(Calendar.MINUTE, min);

        String strObject;
        // At most 23 hours 59 minutes are added, so a different weekday always means the next day.
        if (cal.get(Calendar.DAY_OF_WEEK) == dayNow) {
            strObject = this.getResources().getString(StringResourceIds.strToday);
        } else strObject = this.getResources().getString(StringResourceIds.strTomorrow);

        SimpleDateFormat sdf2, sdf;
        sdf2 = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String stringDate2 = sdf2.format(cal.getTime());
        sdf = new SimpleDateFormat("h:mm a", Locale.getDefault());
        String stringDate = sdf.format(cal.getTime());

        if (AlarmTable.defaultMessageTone) {
            this.dateText.setText(strObject + ", " + stringDate);
        } else {
            this.dateText.setText(strObject + ", " + stringDate2);
        }
    }

    /**
     * Stops only a running preview and resets the icon; unlike the stop branch of togglePreview,
     * it leaves the alarm stream volume unchanged.
     */
    public final void stopPreviewIfPlaying() {
        if (previewPlaying) {
            stopPreview();
            if (AlarmTable.darkThemes[AlarmTable.themeIndex]) {
                this.previewIcon.setImageResource(DrawableIds.play_icon_real_white);
            } else {
                this.previewIcon.setImageResource(DrawableIds.play_icon_white);
            }
            previewPlaying = false;
        }
    }

    /**
     * Stop or release may throw if the player never prepared or was already released; that is
     * swallowed. A radio stream still preparing rejects stop() but is released all the same.
     */
    public final void stopPreview() {
        try {
            previewPlayer.stop();
        } catch (Exception ignored) {
        }
        try {
            previewPlayer.release();
        } catch (Exception ignored) {
        }

        // Spotify plays outside previewPlayer, so it is paused separately.
        if (AlarmTable.appTopPadding == 6) {
            pauseSpotify();
        }
    }

    /**
     * Pauses the remote player when one is connected, then logs the staged sound type.
     */
    public final void pauseSpotify() {
        SpotifyRemote remote = spotifyRemote;
        if (remote != null) {
            remote.playerApi.pause();
        }
        TextFormatter.logValue(new StringBuilder("tempsoundtype="), AlarmTable.appTopPadding, "spotify");

    }

    /**
     * Opens a Spotify remote connection with REDIRECT_URI; the result goes to a CallbackDispatcher
     * built with this activity and code 4.
     */
    public final void connectSpotify() {
        ConnectionParams.Builder builder = new ConnectionParams.Builder();
        builder.b = REDIRECT_URI;
        builder.c = true;
        SpotifyRemote.connect(this, builder.a(), new CallbackDispatcher(this, 4));
    }

    /**
     * Lists the titles of the device's ringtones in sorted order. A TreeMap keyed by title sorts
     * them and keeps one entry per title, the last one read, so duplicate titles collapse into one
     * row.
     */
    public final CharSequence[] getRingtoneTitles() {
        RingtoneManager rm = new RingtoneManager(this);
        rm.setType(RingtoneManager.TYPE_RINGTONE);
        Cursor cursor = rm.getCursor();

        // Displays name (title) and path (uri)
        TreeMap<String, String> map = new TreeMap<>();

        // Each value is the URI column, a slash and the ID column, the same form getRingtoneMap
        // and getRingtoneIndex build, which keeps the three in step.
        while (cursor.moveToNext()) {
            map.put(cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX), cursor.getString(RingtoneManager.URI_COLUMN_INDEX) + "/" + cursor.getString(RingtoneManager.ID_COLUMN_INDEX));
        }
        String[] titles = new String[map.size()];
        Object[] paths = new Object[map.size()];
        int i = 0;
        for (Map.Entry<String, String> titleEntry : map.entrySet()) {
            titles[i] = titleEntry.getKey();
            paths[i] = titleEntry.getValue();
            i++;
        }
        return titles;
    }

    /**
     * The same title-to-URI pairs as getRingtoneTitles, in a HashMap for lookup by title; order
     * does not matter here.
     */
    public final HashMap getRingtoneMap() {
        RingtoneManager rm = new RingtoneManager(this);
        rm.setType(RingtoneManager.TYPE_RINGTONE);
        Cursor cursor = rm.getCursor();

        // Displays name (title) and path (uri)
        HashMap<String, String> map = new HashMap<>();

        while (cursor.moveToNext()) {
            map.put(cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX), cursor.getString(RingtoneManager.URI_COLUMN_INDEX) + "/" + cursor.getString(RingtoneManager.ID_COLUMN_INDEX));
        }
        return map;
    }

    /**
     * Returns the position of uri in the sorted title order of getRingtoneTitles, so the list can
     * preselect that row. Matching is exact string equality against the URI-slash-ID value; with
     * no match the result is 0, the first title.
     */
    public final int getRingtoneIndex(String uri) {
        RingtoneManager rm = new RingtoneManager(this);
        rm.setType(RingtoneManager.TYPE_RINGTONE);
        Cursor cursor = rm.getCursor();

        TreeMap<String, String> map = new TreeMap<>();

        while (cursor.moveToNext()) {
            map.put(cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX), cursor.getString(RingtoneManager.URI_COLUMN_INDEX) + "/" + cursor.getString(RingtoneManager.ID_COLUMN_INDEX));
        }
        String[] titles = new String[map.size()];
        Object[] paths = new Object[map.size()];
        int index = 0;
        int i = 0;
        for (Map.Entry<String, String> titleEntry : map.entrySet()) {
            titles[i] = titleEntry.getKey();
            if ((paths[i] = titleEntry.getValue()).equals(uri)) {
                index = i;
            }
            i++;
        }
        return index;
    }

    /**
     * Copies the visible picker set into appAnimationCode (0..23) and appExitCode. In 12-hour mode,
     * 12 AM becomes 0 and 12 PM stays 12.
     */
    public final void saveTimePickers() {

        // Each branch reads the picker set that the theme shows.
        if (!AlarmTable.darkThemes[AlarmTable.themeIndex]) {
            if (!AlarmTable.defaultMessageTone) {
                AlarmTable.appAnimationCode = hourPicker.getValue();
            } else {
                // 12Hour AM PM more complex case
                if (amPmPicker.getValue() == 0) {
                    if (this.hourPicker.getValue() == 12) {
                        AlarmTable.appAnimationCode = 0;
                    } else {
                        AlarmTable.appAnimationCode = hourPicker.getValue();
                    }
                    // appTutorialShownFlag carries the PM flag here; the save item recomputes it
                    // from the final hour afterwards.
                    AlarmTable.appTutorialShownFlag = false;
                } else {
                    if (this.hourPicker.getValue() == 12) {
                        AlarmTable.appAnimationCode = 12;
                    } else {
                        AlarmTable.appAnimationCode = (hourPicker.getValue() + 12);
                    }
                    // PM adds 12 except to 12, so 7 PM gives 19 and 12 PM stays 12.
                    AlarmTable.appTutorialShownFlag = true;
                }
            }
            AlarmTable.appExitCode = this.minutePicker.getValue();
        } else {
            if (!AlarmTable.defaultMessageTone) {
                AlarmTable.appAnimationCode = darkHourPicker.getValue();
            } else {
                // 12Hour AM PM more complex case
                if (darkAmPmPicker.getValue() == 0) {
                    if (this.darkHourPicker.getValue() == 12) {
                        AlarmTable.appAnimationCode = 0;
                    } else {
                        AlarmTable.appAnimationCode = (darkHourPicker.getValue());
                    }
                    AlarmTable.appTutorialShownFlag = false;
                } else {
                    if (this.darkHourPicker.getValue() == 12) {
                        AlarmTable.appAnimationCode = 12;
                    } else {
                        AlarmTable.appAnimationCode = (darkHourPicker.getValue() + 12);
                    }
                    AlarmTable.appTutorialShownFlag = true;
                }
            }
            AlarmTable.appExitCode = this.darkMinutePicker.getValue();
        }

    }

    /**
     * syncEnabled marks unsaved changes, for example from the day toggles. Without it the screen
     * simply closes; with it a yes/no dialog asks whether to save before closing.
     */
    @Override
    public final void onBackPressed() {

        if (AlarmTable.syncEnabled) {

            AlertDialog.Builder mAlarmBuilder = new AlertDialog.Builder(ActivitySubAlarm.this);

            mAlarmBuilder.setIcon(DrawableIds.ic_exclamation_red);
            mAlarmBuilder.setTitle(StringResourceIds.confirmCloseAlarmSettings);
            mAlarmBuilder.setMessage(StringResourceIds.wouldYouLiketoSaveBeforeClosing);
            mAlarmBuilder.setPositiveButton(StringResourceIds.strYES, new AlarmOptionListener(this, 7));

            mAlarmBuilder.setNegativeButton(StringResourceIds.strNO,
                    new AlarmDialogClickListener(this, 0)).show();
        } else {
            finish();
        }
    }

    /**
     * Light themes use menu_alarm and the other themes the white variant.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        int menuId = AlarmTable.lightThemes[AlarmTable.themeIndex] ? ResourceIds.menu_alarm : ResourceIds.menu_alarm_white;
        this.getMenuInflater().inflate(menuId, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Up behaves like onBackPressed, with its own listener codes. The save item reads the pickers,
     * works out the final time, copies every staged field to index currentPageIndex, marks that
     * alarm enabled and not dismissed, and then, when gameBestScore is true, reschedules alarms,
     * saves settings, refreshes widgets and closes.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            if (AlarmTable.syncEnabled) {
                AlertDialog.Builder mAlarmBuilder = new AlertDialog.Builder(this);
                mAlarmBuilder.setIcon(DrawableIds.ic_exclamation_red);
                mAlarmBuilder.setTitle(StringResourceIds.confirmCloseAlarmSettings);
                mAlarmBuilder.setMessage(StringResourceIds.wouldYouLiketoSaveBeforeClosing);
                mAlarmBuilder.setPositiveButton(StringResourceIds.strYES, new AlarmOptionListener(this, 6))
                        .setNegativeButton(StringResourceIds.strNO, new AlarmDialogClickListener(this, 1))
                        .show();
            } else {
                finish();
            }
            return true;
        }
        if (itemId != ViewIds.action_save) {
            return super.onOptionsItemSelected(item);
        }

        saveTimePickers();
        // Sleep goal: the alarm time is now plus the picked duration, and Calendar carries the day
        // over. At 23:10 with 7 hours 30 minutes picked, the alarm becomes 06:40.
        if (AlarmTable.gameTimerFlag) {
            // Sleep goal: alarm time is now plus the chosen duration
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.HOUR_OF_DAY, AlarmTable.appAnimationCode);
            cal.add(Calendar.MINUTE, AlarmTable.appExitCode);
            AlarmTable.alarmHours[AlarmTable.currentPageIndex] = cal.get(Calendar.HOUR_OF_DAY);
            AlarmTable.alarmMinutes[AlarmTable.currentPageIndex] = cal.get(Calendar.MINUTE);
        } else {
            AlarmTable.alarmHours[AlarmTable.currentPageIndex] = AlarmTable.appAnimationCode;
            AlarmTable.alarmMinutes[AlarmTable.currentPageIndex] = AlarmTable.appExitCode;
        }
        // Recomputed from the stored hour, so a sleep goal that lands in the morning is marked AM:
        // 06:40 gives false.
        AlarmTable.appTutorialShownFlag = AlarmTable.alarmHours[AlarmTable.currentPageIndex] >= 12;

        AlarmTable.alarmPm[AlarmTable.currentPageIndex] = AlarmTable.appTutorialShownFlag;
        // The remaining fields are copied back in the same pairs that onCreate loaded them from.
        AlarmTable.alarmYears[AlarmTable.currentPageIndex] = AlarmTable.appLayoutCode;
        AlarmTable.alarmMonths[AlarmTable.currentPageIndex] = AlarmTable.appFontCode;
        AlarmTable.alarmDays[AlarmTable.currentPageIndex] = AlarmTable.appThemeCode;
        AlarmTable.alarmDateSet[AlarmTable.currentPageIndex] = AlarmTable.appDebugFlag;
        AlarmTable.alarmNames[AlarmTable.currentPageIndex] = AlarmTable.appCurrentScreenName;
        AlarmTable.alarmSoundTypes[AlarmTable.currentPageIndex] = AlarmTable.appTopPadding;
        AlarmTable.alarmMusicFiles[AlarmTable.currentPageIndex] = AlarmTable.appCrashReport;
        AlarmTable.alarmRingtones[AlarmTable.currentPageIndex] = AlarmTable.appLastAction;
        AlarmTable.alarmSnoozes[AlarmTable.currentPageIndex] = AlarmTable.appLeftPadding;
        AlarmTable.alarmVolumes[AlarmTable.currentPageIndex] = AlarmTable.appMarginSize;
        AlarmTable.alarmCrescendos[AlarmTable.currentPageIndex] = AlarmTable.appSpacingSize;
        AlarmTable.alarmVibrates[AlarmTable.currentPageIndex] = AlarmTable.appBottomPadding;
        AlarmTable.alarmMathLevels[AlarmTable.currentPageIndex] = AlarmTable.appShutdownMode;
        AlarmTable.alarmMondays[AlarmTable.currentPageIndex] = AlarmTable.appTrialFlag;
        AlarmTable.alarmTuesdays[AlarmTable.currentPageIndex] = AlarmTable.appBetaFlag;
        AlarmTable.alarmWednesdays[AlarmTable.currentPageIndex] = AlarmTable.appPremiumFlag;
        AlarmTable.alarmThursdays[AlarmTable.currentPageIndex] = AlarmTable.appCrashReportingFlag;
        AlarmTable.alarmFridays[AlarmTable.currentPageIndex] = AlarmTable.appLicensedFlag;
        AlarmTable.alarmSaturdays[AlarmTable.currentPageIndex] = AlarmTable.appAdsEnabledFlag;
        AlarmTable.alarmSundays[AlarmTable.currentPageIndex] = AlarmTable.appAnalyticsEnabledFlag;
        AlarmTable.alarmPlayInSilent[AlarmTable.currentPageIndex] = AlarmTable.appKeyboardFlag;
        // The slot is enabled whether it is a new or an edited alarm.
        boolean[] enabled = AlarmTable.alarmEnabled;
        enabled[AlarmTable.currentPageIndex] = true;
        AlarmTable.alarmRadioNames[AlarmTable.currentPageIndex] = AlarmTable.appPreviousScreenName;
        AlarmTable.alarmRadioUrls[AlarmTable.currentPageIndex] = AlarmTable.appStartupMessage;
        AlarmTable.alarmToneIndexes[AlarmTable.currentPageIndex] = AlarmTable.appStartupMode;
        AlarmTable.alarmOptions[AlarmTable.currentPageIndex] = AlarmTable.appRightPadding;
        AlarmTable.alarmBackgrounds[AlarmTable.currentPageIndex] = AlarmTable.appLaunchCount;
        AlarmTable.alarmMusicBoxIndexes[AlarmTable.currentPageIndex] = AlarmTable.appRestartCount;
        AlarmTable.alarmSilenceAfter[AlarmTable.currentPageIndex] = AlarmTable.appFrameCount;
        AlarmTable.enabledAlarms[AlarmTable.currentPageIndex] = AlarmTable.appOfflineFlag;
        // Clearing the dismissed mark lets the saved alarm ring again.
        boolean[] dismissed = AlarmTable.alarmDismissed;
        int index = AlarmTable.currentPageIndex;
        dismissed[index] = false;
        AlarmTable.incrementSlot(index);
        // A new alarm also raises count; enabled is set a second time for the same index.
        if (!AlarmTable.appUpdateAvailableFlag) {
            enabled[AlarmTable.currentPageIndex] = true;
            AlarmTable.count++;
        }
        // pendingRemoval and limit are left for other code to read, limit holding the saved slot.
        AlarmTable.pendingRemoval = Boolean.TRUE;
        AlarmTable.limit = AlarmTable.currentPageIndex;
        // The steps below run only when gameBestScore is true; when it is null or false the
        // process ends through System.exit(0), before the widget update and finish.
        Boolean initialSet = AlarmTable.gameBestScore;
        if (initialSet != null && initialSet) {
            AlarmScheduler.rescheduleAll(getApplicationContext());
            WidgetUpdater.saveAlarmSettings(getApplicationContext());
            WidgetUpdater.saveAlarmSettings(getApplicationContext());
            AlarmTable.syncEnabled = false;
        } else {
            System.exit(0);
        }
        // Asks the alarm widget to update every instance the widget manager knows for that
        // provider.
        new WidgetAlarm()
                .onUpdate(getApplicationContext(), AppWidgetManager.getInstance(getApplicationContext()),
                        AppWidgetManager.getInstance(getApplication())
                                .getAppWidgetIds(new ComponentName(getApplication(), WidgetAlarm.class)));
        // Announces the save before the screen closes.
        AlarmEvents.onAlarmSaved(this);
        finish();
        return true;
    }

    /**
     * Flips the day in slot 5: Thursday when the week starts on Sunday, Friday otherwise. Sets
     * syncEnabled so leaving asks about saving, then redraws the date label and all circles.
     */
    public final void toggleDay5() {
        AlarmTable.syncEnabled = true;
        if (AlarmTable.weekStartsSunday) {
            if (!AlarmTable.appCrashReportingFlag) {
                AlarmTable.appCrashReportingFlag = true;
            } else {
                this.circle5.setBackgroundResource(DrawableIds.circle_empty);
                this.tvFri.setTextColor(getResources().getColor(ColorRes.tabTextColor));
                AlarmTable.appCrashReportingFlag = false;
            }
        } else {
            if (!AlarmTable.appLicensedFlag) {
                AlarmTable.appLicensedFlag = true;
            } else {
                this.circle5.setBackgroundResource(DrawableIds.circle_empty);
                this.tvFri.setTextColor(getResources().getColor(ColorRes.tabTextColor));
                AlarmTable.appLicensedFlag = false;
            }
        }
        updateDateText(2);
        updateDayCircles();
    }

    /**
     * Flips the day in slot 1: Sunday when the week starts on Sunday, Monday otherwise. Sets
     * syncEnabled, then redraws the date label and all circles.
     */
    public final void toggleDay1() {
        AlarmTable.syncEnabled = true;
        if (AlarmTable.weekStartsSunday) {
            if (!AlarmTable.appAnalyticsEnabledFlag) {
                AlarmTable.appAnalyticsEnabledFlag = true;
            } else {
                this.circle1.setBackgroundResource(DrawableIds.circle_empty);
                this.tvMon.setTextColor(getResources().getColor(ColorRes.tabTextColor));
                AlarmTable.appAnalyticsEnabledFlag = false;
            }
        } else {
            if (!AlarmTable.appTrialFlag) {
                AlarmTable.appTrialFlag = true;
            } else {
                this.circle1.setBackgroundResource(DrawableIds.circle_empty);
                this.tvMon.setTextColor(getResources().getColor(ColorRes.tabTextColor));
                AlarmTable.appTrialFlag = false;
            }
        }
        updateDateText(2);
        updateDayCircles();
    }

    /**
     * Flips the day in slot 6: Friday when the week starts on Sunday, Saturday otherwise. Sets
     * syncEnabled, then redraws the date label and all circles.
     */
    public final void toggleDay6() {
        AlarmTable.syncEnabled = true;
        if (AlarmTable.weekStartsSunday) {
            if (!AlarmTable.appLicensedFlag) {
                AlarmTable.appLicensedFlag = true;
            } else {
                this.circle6.setBackgroundResource(DrawableIds.circle_empty);
                this.tvSat.setTextColor(getResources().getColor(ColorRes.tabTextColor));
                AlarmTable.appLicensedFlag = false;
            }
        } else {
            if (!AlarmTable.appAdsEnabledFlag) {
                AlarmTable.appAdsEnabledFlag = true;
            } else {
                this.circle6.setBackgroundResource(DrawableIds.circle_empty);
                this.tvSat.setTextColor(getResources().getColor(ColorRes.tabTextColor));
                AlarmTable.appAdsEnabledFlag = false;
            }
        }
        updateDateText(2);
        updateDayCircles();
    }

    /**
     * Flips the day in slot 7: Saturday when the week starts on Sunday, Sunday otherwise. Sets
     * syncEnabled, then redraws the date label and all circles.
     */
    public final void toggleDay7() {
        AlarmTable.syncEnabled = true;
        if (AlarmTable.weekStartsSunday) {
            if (!AlarmTable.appAdsEnabledFlag) {
                AlarmTable.appAdsEnabledFlag = true;
            } else {
                this.circle7.setBackgroundResource(DrawableIds.circle_empty);
                this.tvSun.setTextColor(getResources().getColor(ColorRes.tabTextColor));
                AlarmTable.appAdsEnabledFlag = false;
            }
        } else {
            if (!AlarmTable.appAnalyticsEnabledFlag) {
                AlarmTable.appAnalyticsEnabledFlag = true;
            } else {
                this.circle7.setBackgroundResource(DrawableIds.circle_empty);
                this.tvSun.setTextColor(getResources().getColor(ColorRes.tabTextColor));
                AlarmTable.appAnalyticsEnabledFlag = false;
            }
        }
        updateDateText(2);
        updateDayCircles();
    }

    /**
     * Flips the day in slot 4: Wednesday when the week starts on Sunday, Thursday otherwise. Sets
     * syncEnabled, then redraws the date label and all circles.
     */
    public final void toggleDay4() {
        AlarmTable.syncEnabled = true;
        if (AlarmTable.weekStartsSunday) {
            if (!AlarmTable.appPremiumFlag) {
                AlarmTable.appPremiumFlag = true;
            } else {
                this.circle4.setBackgroundResource(DrawableIds.circle_empty);
                this.tvThu.setTextColor(getResources().getColor(ColorRes.tabTextColor));
                AlarmTable.appPremiumFlag = false;
            }
        } else {
            if (!AlarmTable.appCrashReportingFlag) {
                AlarmTable.appCrashReportingFlag = true;
            } else {
                this.circle4.setBackgroundResource(DrawableIds.circle_empty);
                this.tvThu.setTextColor(getResources().getColor(ColorRes.tabTextColor));
                AlarmTable.appCrashReportingFlag = false;
            }
        }
        updateDateText(2);
        updateDayCircles();
    }

    /**
     * Flips the day in slot 2: Monday when the week starts on Sunday, Tuesday otherwise. Sets
     * syncEnabled, then redraws the date label and all circles.
     */
    public final void toggleDay2() {
        AlarmTable.syncEnabled = true;
        if (AlarmTable.weekStartsSunday) {
            if (!AlarmTable.appTrialFlag) {
                AlarmTable.appTrialFlag = true;
            } else {
                this.circle2.setBackgroundResource(DrawableIds.circle_empty);
                this.tvTue.setTextColor(getResources().getColor(ColorRes.tabTextColor));
                AlarmTable.appTrialFlag = false;
            }
        } else {
            if (!AlarmTable.appBetaFlag) {
                AlarmTable.appBetaFlag = true;

            } else {
                this.circle2.setBackgroundResource(DrawableIds.circle_empty);
                this.tvTue.setTextColor(getResources().getColor(ColorRes.tabTextColor));
                AlarmTable.appBetaFlag = false;
            }
        }
        updateDateText(2);
        updateDayCircles();
    }

    /**
     * Flips the day in slot 3: Tuesday when the week starts on Sunday, Wednesday otherwise. Sets
     * syncEnabled, then redraws the date label and all circles.
     */
    public final void toggleDay3() {
        AlarmTable.syncEnabled = true;
        if (AlarmTable.weekStartsSunday) {
            if (!AlarmTable.appBetaFlag) {
                AlarmTable.appBetaFlag = true;
            } else {
                this.circle3.setBackgroundResource(DrawableIds.circle_empty);
                this.tvWed.setTextColor(getResources().getColor(ColorRes.tabTextColor));
                AlarmTable.appBetaFlag = false;
            }
        } else {
            if (!AlarmTable.appPremiumFlag) {
                AlarmTable.appPremiumFlag = true;
            } else {
                this.circle3.setBackgroundResource(DrawableIds.circle_empty);
                this.tvWed.setTextColor(getResources().getColor(ColorRes.tabTextColor));
                AlarmTable.appPremiumFlag = false;
            }
        }
        updateDateText(2);
        updateDayCircles();
    }

    /**
     * Stops a running preview, except Spotify, which is only paused; stops and releases
     * alarmPlayer if it is set; and returns the alarm stream to the originalVolume read in
     * onCreate. Each step that can throw is caught and logged so the later steps still run.
     */
    @Override
    public final void onPause() {
        super.onPause();

        Log.d("SUBALARM", "MainInitialSet:" + AlarmTable.gameBestScore);

        // For Spotify previewPlaying stays true, since only the remote is paused.
        if (previewPlaying) {
            if (AlarmTable.appTopPadding != 6) {
                stopPreviewIfPlaying();
            } else {
                // Pause Spotify
                SpotifyRemote remote = spotifyRemote;
                if (remote != null) {
                    remote.playerApi.pause();
                }
            }
        }

        // A failure in stop skips the release as well; both are logged together.
        MediaPlayer player = alarmPlayer;
        if (player != null) {
            try {
                player.stop();
                alarmPlayer.release();
            } catch (Exception e) {
                Log.e("stop/release mpAlarm", e.getMessage(), e);
            }
        }

        // Undoes the half-plus-one volume set in onCreate and any maximum set by a preview.
        try {
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, originalVolume, 0);
        } catch (Exception e) {
            Log.e("setStreamVolume", e.getMessage(), e);
        }

    }


    /**
     * Runs after onActivityResult and onResume when the screen returns from a picker, so the
     * sound-type label and, for radio (3) and Spotify (6), the source name show what was just
     * staged.
     */
    @Override
    public final void onPostResume() {
        // Alarm Sound Type
        updateSoundTypeText();

        if (AlarmTable.appTopPadding == 3) {
            // Set the visible name
            ((TextView) findViewById(ViewIds.tvValueRingTone)).setText(AlarmTable.appPreviousScreenName);
        }

        if (AlarmTable.appTopPadding == 6) {
            // Set the visible name
            ((TextView) findViewById(ViewIds.tvValueRingTone)).setText(AlarmTable.appLastAction);
        }

        super.onPostResume();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Refresh widgets
        WidgetUpdater.refreshWidgets(getApplicationContext());
        WidgetUpdater.refreshWidgets(getApplicationContext());

        // Settings are reloaded on every resume, before the background label is drawn.
        AlarmTable.reloadSettings(getApplicationContext());

        // Sub alarm background
        TextFormatter.logValue(new StringBuilder("tempalarmbackground="), AlarmTable.appLaunchCount, "bg");
        // Index 0 reads dark, 1 default and 6 white; any other index reads as a numbered
        // background, so 3 shows background 3.
        if (AlarmTable.appLaunchCount == 0) {
            backgroundValue.setText(
                    getString(StringResourceIds.strDark));
        } else if (AlarmTable.appLaunchCount == 1) {
            backgroundValue.setText(
                    getString(StringResourceIds.strDefault));
        } else if (AlarmTable.appLaunchCount == 6) {
            backgroundValue.setText(
                    getString(StringResourceIds.strWhite));
        } else {
            backgroundValue.setText(
                    getString(StringResourceIds.strBackground) + " " + AlarmTable.formatNumber(AlarmTable.appLaunchCount));
        }
        audioManager = (AudioManager) (getSystemService(Context.AUDIO_SERVICE));
        // While this screen is in front, the hardware volume keys adjust the alarm stream.
        setVolumeControlStream(AudioManager.STREAM_ALARM);

        // appLastVersion is set by the add button and in edit mode; when it is null the screen
        // closes when it resumes.
        if (AlarmTable.appLastVersion == null) {
            // appLastVersion is null when no alarm was staged for this screen, so it closes on
            // resume.
            finish();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    /**
     * Pauses Spotify when it is the staged sound; every other source was already stopped in
     * onPause.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (AlarmTable.appTopPadding == 6) {
            pauseSpotify();
        }
    }

}
