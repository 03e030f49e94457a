/*
 * Runs the full-screen screen that appears when an alarm slot or the nap timer goes off. It wakes
 * and unlocks the display and resolves the firing slot from the intent extras into
 * AlarmTable.activeSlotIndex. It then builds the screen and starts the tone, vibration, flash and
 * volume ramp from that slot's entries in the shared static AlarmTable arrays. The user leaves
 * through manualStop, which may first show an arithmetic challenge, or through snoozeAlarm or
 * snooze(int); these cancel the static countdowns and players, restore the alarm-stream volume
 * saved in onCreate, reschedule through AlarmScheduler and refresh the home-screen widgets. Sound
 * code 6 plays through the Spotify app remote connected in onStart and uses a bundled tone when
 * there is no network. Back, the volume keys and leaving the screen all reach the same
 * stop-or-snooze choice made by isNoSnooze.
 */
package com.veltara.clock.timer.theme;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.hardware.Camera;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.veltara.clock.timer.theme.ui.todaypanel.TodayPanelActivity;
import com.spotify.android.appremote.api.ConnectionParams;
import com.spotify.protocol.types.PlayerState;

import spotify.SpotifyRemote;

import notification.NotificationBuilder;
import androidx.core.content.ContextCompat;
import wamp.client.CallbackFuture;
import wamp.client.ResultValue;

import widget.WidgetUpdater;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;

import audio.AudioFocusHelper;
import media.MediaPlayerHelper;
import app.clock.ui.AlarmFireClickListener;
import app.clock.ui.AlarmFireDismissListener;
import app.clock.ui.AlarmFireLongClickListener;
import app.clock.ui.AlarmCountdownTimer;
import x2.AlarmScheduler;
import app.clock.ui.AlarmTable;
import app.clock.ui.AnimationAttrs;
import app.clock.ui.ClickActionListener;
import app.clock.ui.ClockTickReceiver;
import app.clock.ui.ColorRes;
import app.clock.ui.DialogButtonListener;
import app.clock.ui.DrawableIds;
import app.clock.ui.FlashBlinkThread;
import app.clock.ui.LayoutIds;
import app.clock.ui.MediaStopListener;
import app.clock.ui.SoundResources;
import app.clock.ui.SpotifyCallback;
import app.clock.ui.StringResourceIds;
import app.clock.ui.TickTask;
import app.clock.ui.ThemeResourceIds;
import app.clock.ui.ViewIds;

public
class AlarmFireActivity1 extends AppCompatActivity {

	/**
	 * Landscape-only overlays for the swipe dismiss style (contactIndex 2), made visible only
	 * while snoozing is allowed; portrait layouts hide all three.
	 */
	public RelativeLayout ghostLayout1, ghostLayout2, ghostLayout3;

	// Snooze state: set to true once the alarm is snoozed
	public boolean snoozed;

	/**
	 * hour24, hour12 and minute are read once from Calendar in onCreate for the clock text.
	 * previousVolume is the alarm-stream volume before this screen changed it and is what
	 * restoreVolume writes back. maxVolume is that stream's maximum.
	 */
	public int hour24, hour12, minute, previousVolume, maxVolume;

	/**
	 * Taken from the "NapWidgetId" extra, default 0; it keys the nap-timer SharedPreferences
	 * entries and travels in the dismiss action of the snooze notification.
	 */
	public int widgetId = 0;

	/**
	 * Both start GONE. oldSnoozeButton is shown in landscape for the click and long-press styles,
	 * oldSnoozeSwipeButton in landscape for the swipe style.
	 */
	public Button oldSnoozeButton, oldSnoozeSwipeButton;

	/**
	 * Visible only for dismiss style 2, the one case where a slide listener is attached to it.
	 */
	public SlideButton unlockSlider;

	/**
	 * usingFallbackTone is set by playFallbackTone; activityVisible follows the lifecycle, true
	 * from onCreate and onResume and false from onPause, onStop and onDestroy.
	 */
	public boolean usingFallbackTone, trackReceived, activityVisible, spotifyConnected;

	// Advertisement elements
	public AdView bannerAd;

	/**
	 * Static, so one countdown is shared by every instance; onCreate replaces it each time, with a
	 * length from snoozeTimeoutSeconds, and the snooze and stop paths cancel it.
	 */
	public static AlarmCountdownTimer alarmTimer;

	/**
	 * Built only on API 26 and up, and only on the immediate-volume path, where it is handed to
	 * the waveform vibrations.
	 */
	public AudioAttributes audioAttributes;

	/**
	 * True for the "alarmComingFromNotification" extra; then no tone or vibration is started here,
	 * and snoozing or stopping also releases MyAlarmReceiver.mediaPlayer.
	 */
	public boolean fromNotification;

	/**
	 * dismissState is 5 while onCreate runs and 0 once the stop and snooze listeners are attached;
	 * onResume zeroes silenceCounter and spotifyFailCounter on every return to the screen.
	 */
	public int dismissState, silenceCounter, spotifyFailCounter, snoozeCounter;

	/**
	 * 45-second countdown; onStart starts it for Spotify slots, and snoozeAlarm, snooze and the
	 * direct stop cancel it.
	 */
	public static AlarmCountdownTimer timeoutTimer;

	/**
	 * 20-second countdown that both snooze paths start right after setting snoozed.
	 */
	public static AlarmCountdownTimer dismissTimer;

	public AudioManager audioManager;

	public TextView spotifyStatusText, swipeRightText, currentTimeText, currentAmPmText, alarmText, alarmNameText, newSnoozeText;

	public ImageView backgroundImage, closeButton, snoozeWave;

	/**
	 * Static player shared with the listeners; onCreate and playFallbackTone create it, and the
	 * stop and snooze paths stop, reset and release it inside try blocks, so a null or released
	 * player only raises an ignored exception.
	 */
	public static MediaPlayer alarmPlayer;

	/**
	 * Acquired with no timeout in onCreate and released in onStop when still held.
	 */
	public PowerManager.WakeLock wakeLock;

	public Button snoozeButton;

	/**
	 * Checked for null before the pause and disconnect calls in the snooze, stop, onStop and
	 * onDestroy paths.
	 */
	public SpotifyRemote spotifyRemote;

	/**
	 * Gain from the logarithmic formula in onCreate; 0 until that formula runs.
	 */
	public float volumeLevel;

	// Camera used for the flash light
	public Camera camera;

	/**
	 * Read when the camera is opened and read again in turnOffFlash before the flash mode is
	 * changed.
	 */
	public Camera.Parameters cameraParams;

	/**
	 * hasFlash comes from the package manager's camera-flash feature; flashOn must be true for
	 * turnOffFlash or onPause to touch the camera.
	 */
	public boolean hasFlash, flashOn;

	/**
	 * One Timer per instance. java.util.Timer cannot schedule again once cancelled, so the ramp
	 * task can be scheduled on it only once per onCreate.
	 */
	public Timer volumeTimer;

	// Receiver for the "closeNoInternetActivity" broadcast
	public final ClockTickReceiver fireReceiver = new ClockTickReceiver(this);
	
	// Receiver to handle the ticking of the clock
	public final ClockTickReceiver timeTickReceiver = new ClockTickReceiver(this, 1);

	/**
	 * Prepares the firing screen in a fixed order. Settings are loaded into AlarmTable before any
	 * slot array is read, and the slot index is resolved from the extras before the background,
	 * colors and sound are chosen. The tone, vibration or volume ramp starts only when the screen
	 * did not come from the notification. The layout is picked for the current rotation, and the
	 * three static countdowns are built for onStart and the snooze paths to use. One landscape
	 * swipe-style case returns early, before the second set of timers and the ad.
	 */
	@Override
	public
	void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		Log.d("AlarmFireActivity1", "AlarmFireActivity1.onCreated invoked");

		// A window feature has to be requested before any content is set, so this comes ahead of
		// setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		this.getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Together these flags show the screen over the lock screen, dismiss a non-secure
		// keyguard, turn the display on and keep it on; snoozing, onStop and onDestroy clear
		// FLAG_KEEP_SCREEN_ON again.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

		this.getWindow()
				.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);

		// ACQUIRE_CAUSES_WAKEUP turns the screen on as soon as the lock is acquired; without a
		// timeout it stays held until onStop releases it.
		wakeLock = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP |
				PowerManager.FULL_WAKE_LOCK, "theclock:wakelocktag");

		wakeLock.acquire();

		// These loads fill the static AlarmTable arrays that every later line reads, so they must
		// run before the slot index is resolved or any slot field is used.
		WidgetUpdater.loadGeneralSettings(this.getApplicationContext());
		WidgetUpdater.loadAlarmSettings(this.getApplicationContext());
		WidgetUpdater.loadSettings(this.getApplicationContext());

		AlarmTable.loadState(this.getApplicationContext());

		// The theme is applied before setContentView so the inflated views pick it up.
		this.setTheme(ThemeResourceIds.AppThemeDark10);

		this.setContentView(LayoutIds.activity_alarm_fire1);

		bannerAd = this.findViewById(ViewIds.bannerAlarmFireAdView);

		// cancelRequested and flagK stay true while this screen is shown; onPause clears
		// cancelRequested, onStop, onDestroy and the direct stop clear flagK, and onResume sets
		// both again.
		AlarmTable.cancelRequested = true;

		AlarmTable.flagK = true;

		//Using an animation to show a wave at the top of the display
		snoozeWave = this.findViewById(ViewIds.snoozeWave);

		Animation animation = AnimationUtils
				.loadAnimation(this.getApplicationContext(), AnimationAttrs.tween);

		if (! isNoSnooze()) {

			snoozeWave.startAnimation(animation);
		}

		usingFallbackTone = false;
		trackReceived = false;
		spotifyConnected = false;
		activityVisible = true;
		spotifyFailCounter = 0;
		silenceCounter = 0;
		snoozeCounter = 0;
		volumeLevel = 0.0f;
		// 5 marks the screen as still being set up; it becomes 0 once the stop and snooze
		// listeners are attached further down.
		dismissState = 5;

		// Cancel a potential existing notification
		NotificationManager notifManager = (NotificationManager) getApplicationContext()
				.getSystemService(Context.NOTIFICATION_SERVICE);

		// Cancelling an id that has no posted notification does nothing, so this runs on every
		// start.
		notifManager.cancel(1003);

		try {

			// AlarmTable.dirtyFlag, not hasFlash, decides whether the camera is opened and the
			// blink thread started; any exception from camera access is caught, so the alarm
			// screen still appears.
			this.hasFlash = this.getApplicationContext()
					.getPackageManager()
					.hasSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_FLASH);

			this.flashOn = false;

			if (AlarmTable.dirtyFlag) {

				this.openCamera();
				this.startFlashBlink();
			}

		}

		catch (Exception e) {

			e.printStackTrace();
		}

		try {

			Settings.Global.getInt(this.getContentResolver(), "zen_mode");
		}

		catch (Settings.SettingNotFoundException e) {

			e.printStackTrace();
		}

		NotificationManager nMgr = (NotificationManager) getApplicationContext()
				.getSystemService(Context.NOTIFICATION_SERVICE);

		nMgr.cancel(0);

		// Binds the visual elements
		this.backgroundImage = this.findViewById(ViewIds.background_image);
		this.snoozeButton = this.findViewById(ViewIds.buttonSnooze);
		this.newSnoozeText = this.findViewById(ViewIds.textNewSnooze);
		this.currentTimeText = this.findViewById(ViewIds.textCurrentTime);
		this.currentAmPmText = this.findViewById(ViewIds.textCurrentAMPM);
		ConstraintLayout outsideLayout = this.findViewById(ViewIds.cLayoutOutside);
		RelativeLayout insideRelativeLayout = this.findViewById(ViewIds.rLayoutInside);
		this.closeButton = this.findViewById(ViewIds.closeButton);
		this.closeButton.bringToFront();
		this.closeButton.setVisibility(View.INVISIBLE);
		this.swipeRightText = this.findViewById(ViewIds.textSwipeRight);
		this.unlockSlider = (SlideButton) findViewById(ViewIds.unlockButton);
		this.oldSnoozeButton = this.findViewById(ViewIds.buttonOldSnooze);
		this.oldSnoozeButton.setVisibility(View.GONE);
		this.oldSnoozeSwipeButton = this.findViewById(ViewIds.buttonOldSnoozeForSwipe);
		this.oldSnoozeSwipeButton.setVisibility(View.GONE);
		this.ghostLayout1 = this.findViewById(ViewIds.ghostLayout1);
		this.ghostLayout2 = this.findViewById(ViewIds.ghostLayout2);
		this.ghostLayout3 = this.findViewById(ViewIds.ghostLayout3);
		Calendar calendar = Calendar.getInstance();
		Button stopButton = (Button) this.findViewById(ViewIds.buttonStop);

		// Dismiss style: 0 is a tap on the stop button and 1 a long press, each with its own
		// label; any other value hides the button and shows the slider with its hint. The matching
		// listeners are attached further down.
		if (AlarmTable.contactIndex == 0) {

			stopButton.setVisibility(View.VISIBLE);
			this.unlockSlider.setVisibility(View.GONE);
			this.swipeRightText.setVisibility(View.GONE);
			stopButton.setText(this.getString(StringResourceIds.hold_to_stop_2));
		}

		else if (AlarmTable.contactIndex == 1) {

			stopButton.setVisibility(View.VISIBLE);
			this.unlockSlider.setVisibility(View.GONE);
			this.swipeRightText.setVisibility(View.GONE);
			stopButton.setText(this.getString(StringResourceIds.hold_to_stop));
		}

		else {

			stopButton.setVisibility(View.GONE);
			this.unlockSlider.setVisibility(View.VISIBLE);
			this.swipeRightText.setVisibility(View.VISIBLE);
		}

		this.snoozed = false;

		// Receiver for the close broadcast
		IntentFilter intentFilter = new IntentFilter("closeNoInternetActivity");

		// API 33 and up take the export choice as an explicit flag; older levels use the
		// two-argument call.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

			this.registerReceiver(this.fireReceiver, intentFilter,

					Context.RECEIVER_EXPORTED);
		}

		else {

			this.registerReceiver(this.fireReceiver, intentFilter);
		}

		// Hide the snooze controls when snoozing isn't allowed
		if (isNoSnooze()) {

			this.snoozeButton.setVisibility(View.GONE);
			this.newSnoozeText.setVisibility(View.GONE);
			this.oldSnoozeButton.setVisibility(View.GONE);
		}

		// Gets the current time for use inside the activity
		this.hour12 = calendar.get(Calendar.HOUR);
		// HOUR_OF_DAY runs 0 to 23 and HOUR 0 to 11; both come from the same Calendar, so they
		// describe the same moment.
		this.hour24 = calendar.get(Calendar.HOUR_OF_DAY);
		this.minute = calendar.get(Calendar.MINUTE);

		// Audio manager
		this.audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);

		// Used below only for the pattern vibrations that start at full volume.
		Vibrator vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);

		WidgetUpdater.loadAlarmSettings(getApplicationContext());

		AlarmTable.pendingRemoval = false;

		// pendingRemoval is cleared and limit set back to 500 here, and the direct stop path in
		// manualStop repeats the same reset.
		AlarmTable.limit = 500;

		this.fromNotification = false;

		Bundle extras = this.getIntent()
				.getExtras();

		// When the intent has no extras at all, AlarmTable.setAlarmExtra keeps whatever value it
		// already held; when only the "SetAlarm" key is missing, getInt returns 0, so
		// requestAlarmIndex[0] is used.
		if (extras!=null) {

			// This is the index of the alarm slot to check
			AlarmTable.setAlarmExtra = extras.getInt("SetAlarm", 0);

			// Widget id of the nap timer, if given
			widgetId = extras.getInt("NapWidgetId", 0);

			// Indicates if alarm fired from notification, and not from alarm receiver
			this.fromNotification = extras.getBoolean("alarmComingFromNotification", false);
		}

		try {

			// A screen opened from the notification cancels the receiver's vibration at once; an
			// exception here, such as a null deviceVibrator, is only logged.
			if (this.fromNotification) {

				AlarmTable.deviceVibrator.cancel();
			}
		}

		catch (Exception e) {

			e.printStackTrace();
		}

		// Resolves the index of the slot in the general settings
		// Special case for nap timer: use slot 39
		if (AlarmTable.setAlarmExtra == 329) {

			AlarmTable.activeSlotIndex = 39;
		}

		else {

			// Any other value is mapped through requestAlarmIndex. An out-of-range value would throw
			// here.
			AlarmTable.activeSlotIndex = AlarmTable.requestAlarmIndex[AlarmTable.setAlarmExtra];
		}

		// Background code 6 tints the background image solid white through SRC_IN and gives the
		// stop button a round background; the same code later selects the light dialog theme and
		// black answer text. buttonStyle 1 adds its own snooze and swipe backgrounds.
		if (AlarmTable.priorities[AlarmTable.activeSlotIndex] == 6) {

			this.backgroundImage.setColorFilter(ContextCompat
							.getColor(this.getApplicationContext(), ColorRes.fullWhite),
					PorterDuff.Mode.SRC_IN);

			stopButton.setBackgroundResource(DrawableIds.round_button);

			if (AlarmTable.buttonStyle == 1) {

				this.oldSnoozeButton.setBackgroundResource(DrawableIds.timer_snooze_button);

				this.oldSnoozeSwipeButton.setBackgroundResource(DrawableIds.timer_snooze_button);

				this.snoozeButton.setBackgroundResource(DrawableIds.snooze_style_button);

				this.swipeRightText.setBackgroundResource(DrawableIds.round_button);
			}

			else {

				this.snoozeButton.setBackgroundResource(DrawableIds.timer_snooze_button);
			}
		}

		// The status line stays hidden unless the slot's sound code is 6, the Spotify source.
		this.spotifyStatusText = (TextView) this.findViewById(ViewIds.textSpotifyAlternate);

		this.spotifyStatusText.setVisibility(View.GONE);

		// Show the Spotify status if needed
		if (AlarmTable.slotPositions[AlarmTable.activeSlotIndex] == 6) {

			this.spotifyStatusText.setVisibility(View.VISIBLE);
			this.spotifyStatusText.setText(StringResourceIds.connecting_to_spotify);
		}

		// Background image
		try {

			// Codes 0 to 6 pick a bundled drawable. Any other code is an index into trackNames
			// holding a content URI; for example code 8 reads trackNames[8]. That URI is opened
			// once to test that it is readable, closed, and then handed to setImageURI. A failing
			// open or a null stream falls back to firescreen0.
			switch (AlarmTable.priorities[AlarmTable.activeSlotIndex]) {

				case 0:

					this.backgroundImage.setImageResource(DrawableIds.firescreen0);

					break;

				case 1:

					this.backgroundImage.setImageResource(DrawableIds.firescreen);

					break;

				case 2:

					this.backgroundImage.setImageResource(DrawableIds.firescreen2);

					break;

				case 3:

					this.backgroundImage.setImageResource(DrawableIds.firescreen3);

					break;

				case 4:

					this.backgroundImage.setImageResource(DrawableIds.firescreen4);

					break;

				case 5:

					this.backgroundImage.setImageResource(DrawableIds.firescreen5);

					break;

				case 6:

					this.backgroundImage.setImageResource(DrawableIds.firescreen6);

					break;

				default:

					InputStream inputStream = null;

					boolean fileSourceAvailable = false;

					// In case of custom background (from gallery) check that the source is available
					try {

						inputStream = this.getContentResolver()
								.openInputStream(Uri.parse(AlarmTable.trackNames[AlarmTable.priorities[AlarmTable.activeSlotIndex]]));

						fileSourceAvailable = true;
					}

					catch (Exception e) {

						// Do Nothing
					}

					// Recomputed from the stream itself, so a provider that returns null instead
					// of throwing also counts as unavailable.
					fileSourceAvailable = inputStream != null;
					try { if (inputStream != null) inputStream.close(); } catch (Exception ignored) {}

					// If there is no source for the custom screen, use the default background
					if ( ! fileSourceAvailable) {

						this.backgroundImage.setImageResource(DrawableIds.firescreen0);
					}

					// If there is an available picture we show it
					else {

						this.backgroundImage.setImageURI(Uri.parse(AlarmTable.trackNames[AlarmTable.priorities[AlarmTable.activeSlotIndex]]));
					}
			}

		}

		catch (Exception e) {

			e.printStackTrace();
		}

		WidgetUpdater.loadThemeSettings(getApplicationContext());

		//Text view for the alarm
		this.alarmText = this.findViewById(ViewIds.textAlarm);

		// Text color is a two-step lookup, background code, then textColorIndexes, then
		// alarmBackgroundTextColors, and the same lookup colors every text view further down so
		// text contrasts with the chosen background.
		this.closeButton.setColorFilter(AlarmTable.alarmBackgroundTextColors[AlarmTable.textColorIndexes[AlarmTable.priorities[AlarmTable.activeSlotIndex]]],

				PorterDuff.Mode.SRC_IN);

		this.volumeTimer = new Timer();

		// Initialize values of internal volume
		this.maxVolume = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);

		this.previousVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_ALARM);

		// Spotify slots (code 6) set their own stream volume in playSpotifyTrack. All other
		// slots play one step below the maximum.
		if (AlarmTable.slotPositions[AlarmTable.activeSlotIndex] != 6) {

			// For a stream maximum of 7 this sets 6; flag 0 changes the volume without showing the
			// system volume panel.
			this.audioManager.setStreamVolume(AudioManager.STREAM_ALARM, this.maxVolume - 1, 0);
		}

		// The close button starts INVISIBLE and onResume shows it only after a snooze has
		// happened.
		this.closeButton.setOnClickListener(new AlarmFireClickListener(this, 0));

		try {

			Thread.sleep(200);
		}

		catch (InterruptedException e) {

			e.printStackTrace();
		}

		// When the screen came from the notification, no player, vibration or volume ramp is
		// started here.
		if ( ! this.fromNotification) {

			Log.d("Snooze", "Remaining Snooze for alarm:" + AlarmTable.activeSlotIndex + " = " + AlarmTable.durationMinutes[AlarmTable.activeSlotIndex]);

			// Use customized tone for the alarm
			if (AlarmTable.slotPositions[AlarmTable.activeSlotIndex] != 0) {

				// The new player is muted before startAlarmSound starts it, so nothing is heard
				// until the volume is set below or raised by the ramp task.
				AlarmFireActivity1.alarmPlayer = new MediaPlayer();

				AlarmFireActivity1.alarmPlayer.setVolume(0.0f, 0.0f);

				this.startAlarmSound();

				// Reset to 0.0 first; only ring counts 1 to 4 give it a non-zero value in the ramp
				// branch.
				AlarmTable.playbackSpeed = 0.0;

				// Ring only when the phone isn't silenced, unless the alarm overrides the ringer mode
				if ((this.audioManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT && this.audioManager.getRingerMode() != AudioManager.RINGER_MODE_VIBRATE)

						|| AlarmTable.enabledFlags2[AlarmTable.activeSlotIndex]) {

					// The sound is produced only when the ringer is neither silent nor
					// vibrate-only, or when the slot's enabledFlags2 entry is true. Ring count 0
					// then means full volume at once, with vibration; any other count starts the
					// one-second ramp task and starts no vibration in this block.
					if (AlarmTable.ringCounts[AlarmTable.activeSlotIndex] == 0) {

						// Set the volume of the player from the alarm's volume setting
						this.volumeLevel = (float) ((double) (1) - ((Math.log(10000 - (int) ((100 * (float) AlarmTable.slotScores[AlarmTable.activeSlotIndex]) * 1.0D)) / Math.log(10000))));

						// Handle rare case in which you don't allow access to this.alarmPlayer
						try {

							// For a slot score s, volumeLevel = 1 − log(10000 − 100·s) /
							// log(10000). With s = 50 this is 1 − log 5000 / log 10000 ≈ 0.075,
							// doubled to about 0.15. With s = 99 it is exactly 0.5, doubled to
							// 1.0. s = 0 gives 0, and s = 100 makes the log infinite so the capped
							// result is 1.0.
							AlarmFireActivity1.alarmPlayer.setVolume(Math.min(this.volumeLevel * 2, 1.0f), Math.min(this.volumeLevel * 2, 1.0f));
						}

						catch (Exception e) {

							// Do nothing
						}

						// The long arrays feed vibrate(pattern, 0) below API 26, which repeats
						// from index 0 until cancelled. The paired timing and amplitude arrays, of
						// equal length, feed the waveforms on API 26 and up.
						long[] mTwit = {0, 1000, 0};
						long[] mKar = {0, 500, 500};
						long[] StrongVibrate = {0, 1500, 500};
						long[] Drip = {0, 300, 100, 200, 400, 200, 400, 300, 100};
						long[] ambulance = { 0, 500, 500, 500, 500, 500, 500 };
						int[] ampAmbulance = { 0, 255, 0, 255, 0, 255, 0 };
						long[] policeSirens = { 0, 1500, 500, 1500, 500, 1500, 500 };
						int[] ampPoliceSirens = { 0, 255, 0, 255, 0, 255, 0 };
						long[] street = { 0, 300, 100, 200, 400, 200, 400, 300, 100 };
						int[] ampStreet = { 0, 255, 0, 255, 0, 255, 0, 255, 0 };
						long[] pattern5 = { 0, 5000 };
						int[] amplitude5 = { 0, 255 };

						// Setup the vibration -the policy through the audio attributes-
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

							// Alarm usage lets the waveform vibrations follow the alarm policy;
							// below API 26 this stays null and the legacy pattern calls do not use
							// it.
							this.audioAttributes = new AudioAttributes.Builder()

									.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)

									.setUsage(AudioAttributes.USAGE_ALARM).build();
						}

						// Vibration types 1 to 4 each pick one pattern per API level; 0 and every
						// other value start no vibration.
						switch (AlarmTable.vibrationTypes[AlarmTable.activeSlotIndex]) {

							case 1:

								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

									AudioFocusHelper.vibrate(vibrator, AudioFocusHelper.createWaveform(pattern5, amplitude5), this.audioAttributes);
								}

								else {

									vibrator.vibrate(mTwit, 0);
								}

								break;

							case 2:

								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

									AudioFocusHelper.vibrate(vibrator, AudioFocusHelper.createWaveform(ambulance, ampAmbulance), this.audioAttributes);
								}

								else {

									vibrator.vibrate(mKar, 0);
								}

								break;

							case 3:

								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

									AudioFocusHelper.vibrate(vibrator, AudioFocusHelper.createWaveform(policeSirens, ampPoliceSirens), this.audioAttributes);
								}

								else {

									vibrator.vibrate(StrongVibrate, 0);
								}

								break;

							case 4:

								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

									AudioFocusHelper.vibrate(vibrator, AudioFocusHelper.createWaveform(street, ampStreet), this.audioAttributes);
								}

								else {

									vibrator.vibrate(Drip, 0);
								}

								break;

							default:

								break;

						}

					}

					else {

						// Ring count 1 stores 30.0, 2 stores 60.0, 3 stores 120.0 and 4 stores
						// 180.0. Any other non-zero count keeps the 0.0 set above, but the ticking
						// still starts.
						if (AlarmTable.ringCounts[AlarmTable.activeSlotIndex] == 1)

							AlarmTable.playbackSpeed = 30.0;

						else if (AlarmTable.ringCounts[AlarmTable.activeSlotIndex] == 2)

							AlarmTable.playbackSpeed = 60.0;

						else if (AlarmTable.ringCounts[AlarmTable.activeSlotIndex] == 3)

							AlarmTable.playbackSpeed = 120.0;

						else if (AlarmTable.ringCounts[AlarmTable.activeSlotIndex] == 4)

							AlarmTable.playbackSpeed = 180.0;

						AlarmTable.menuScrollOffset = 0;

						// Ticks every second from now on to step the volume up. snoozeAlarm,
						// snooze(int) and manualStop cancel it.
						this.volumeTimer.scheduleAtFixedRate(new TickTask(AlarmFireActivity1.this, 0), 0, 1000);
					}
				}
			}

			int vibrationType = AlarmTable.vibrationTypes[AlarmTable.activeSlotIndex];
		}

		stopButton.bringToFront();

		// Each style gets exactly the listener that matches the visibility chosen above: tap for
		// 0, long press for 1, slide for 2.
		if (AlarmTable.contactIndex == 0) {

			Log.d("AlarmFireActivity1", "dismissStyle 0 onClick");

			stopButton.setOnClickListener(new AlarmFireClickListener(this, 1));
		}

		if (AlarmTable.contactIndex == 1) {

			stopButton.setOnLongClickListener(new AlarmFireLongClickListener(this, 0));
		}

		if (AlarmTable.contactIndex == 2) {

			this.unlockSlider.setSlideButtonListener(new c_2(AlarmFireActivity1.this, 12));
		}

		// From here on the listeners count as attached.
		this.dismissState = 0;

		// The snooze button reacts to both tap and long press, and the two landscape snooze
		// buttons each get their own listener; all of them are attached whatever the dismiss style
		// is.
		this.snoozeButton.setOnLongClickListener(new AlarmFireLongClickListener(this, 1));

		this.oldSnoozeButton.setOnLongClickListener(new AlarmFireLongClickListener(this, 2));

		this.oldSnoozeButton.setOnClickListener(new AlarmFireDismissListener(this, 0));

		this.oldSnoozeSwipeButton.setOnClickListener(new AlarmFireDismissListener(this, 1));

		this.newSnoozeText.bringToFront();

		this.snoozeButton.setOnClickListener(new AlarmFireDismissListener(this, 2));

		//get the current time
		SimpleDateFormat updateHour = new SimpleDateFormat("h:mm");

		SimpleDateFormat updateHour24 = new SimpleDateFormat("HH:mm");

		SimpleDateFormat updateAmPmText = new SimpleDateFormat("a");

		String hour12ReadyToPrint = updateHour.format(calendar.getTime());

		// "a" formats the AM/PM marker in the default locale, for example "PM" for a 15:00 clock.
		String amPmReadyToPrint = updateAmPmText.format(calendar.getTime());

		this.alarmNameText = findViewById(ViewIds.textAlarmName);

		// Set text color depending on the background
		this.currentTimeText.setTextColor(AlarmTable.alarmBackgroundTextColors[AlarmTable.textColorIndexes[AlarmTable.priorities[AlarmTable.activeSlotIndex]]]);

		// Same lookup as the close button, so every text on the screen shares one color.
		this.currentAmPmText.setTextColor(AlarmTable.alarmBackgroundTextColors[AlarmTable.textColorIndexes[AlarmTable.priorities[AlarmTable.activeSlotIndex]]]);

		this.alarmNameText.setTextColor(AlarmTable.alarmBackgroundTextColors[AlarmTable.textColorIndexes[AlarmTable.priorities[AlarmTable.activeSlotIndex]]]);

		this.alarmText.setTextColor(AlarmTable.alarmBackgroundTextColors[AlarmTable.textColorIndexes[AlarmTable.priorities[AlarmTable.activeSlotIndex]]]);

		this.snoozeButton.setTextColor(AlarmTable.alarmBackgroundTextColors[AlarmTable.textColorIndexes[AlarmTable.priorities[AlarmTable.activeSlotIndex]]]);

		stopButton.setTextColor(AlarmTable.alarmBackgroundTextColors[AlarmTable.textColorIndexes[AlarmTable.priorities[AlarmTable.activeSlotIndex]]]);

		this.swipeRightText.setTextColor(AlarmTable.alarmBackgroundTextColors[AlarmTable.textColorIndexes[AlarmTable.priorities[AlarmTable.activeSlotIndex]]]);

		this.newSnoozeText.setTextColor(AlarmTable.alarmBackgroundTextColors[AlarmTable.textColorIndexes[AlarmTable.priorities[AlarmTable.activeSlotIndex]]]);

		this.oldSnoozeButton.setTextColor(AlarmTable.alarmBackgroundTextColors[AlarmTable.textColorIndexes[AlarmTable.priorities[AlarmTable.activeSlotIndex]]]);

		this.oldSnoozeSwipeButton.setTextColor(AlarmTable.alarmBackgroundTextColors[AlarmTable.textColorIndexes[AlarmTable.priorities[AlarmTable.activeSlotIndex]]]);

		//Set current time inside the activity and also adjust to use 12hs or 24hs
		if (AlarmTable.defaultMessageTone) {

			// Calendar.HOUR reports 0 for both midnight and noon, so those two hours are shown as
			// 12; for example 13:05 shows "1:05" and 00:05 shows "12:05".
			int displayHour = (this.hour24 == 0 || this.hour24 == 12) ? 12 : this.hour12;

			this.currentTimeText.setText(String.valueOf(displayHour) + ":" + AlarmTable.formatTwoDigits(this.minute));

			this.currentAmPmText.setText(amPmReadyToPrint);

			this.currentAmPmText.setVisibility(View.VISIBLE);

		}

		else {

			// In 24-hour mode the AM/PM view is removed from the layout.
			this.currentTimeText.setText(String.valueOf(this.hour24) + ":" + AlarmTable.formatTwoDigits(this.minute));

			this.currentAmPmText.setVisibility(View.GONE);
		}

		// Slot 39 is the nap timer and has no description entry, so a string resource is shown in
		// its place.
		if (AlarmTable.activeSlotIndex == 39) {

			this.alarmNameText.setText(this.getResources().getString(StringResourceIds.nap_timer));
		}

		else {

			this.alarmNameText.setText(AlarmTable.descriptions[AlarmTable.activeSlotIndex]);
		}

		WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

		// Rotations 1 and 3 are the 90 and 270 degree display rotations, so this branch lays out
		// the landscape screen.
		int rotation = windowManager.getDefaultDisplay()
				.getRotation();

		// The landscape layout hides the alarm text, the wave and the portrait snooze controls,
		// enlarges the clock, and offers the older snooze button while snoozing is allowed.
		if (rotation == 1 || rotation == 3) {

			this.alarmText.setVisibility(View.GONE);

			this.currentTimeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 140);

			this.currentAmPmText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 50);

			if (! isNoSnooze()) {

				this.oldSnoozeButton.setVisibility(View.VISIBLE);
			}

			this.snoozeWave.setVisibility(View.GONE);

			this.snoozeButton.setVisibility(View.GONE);

			this.newSnoozeText.setVisibility(View.GONE);

			this.oldSnoozeSwipeButton.setVisibility(View.GONE);

			this.snoozeWave.clearAnimation();

			// With the swipe style the overlays and the swipe snooze button take the place of
			// oldSnoozeButton; when snoozing is refused every snooze control and overlay is hidden
			// again.
			if (AlarmTable.contactIndex == 2) {

				if (! isNoSnooze()) {

					this.ghostLayout1.setVisibility(View.VISIBLE);
					this.ghostLayout2.setVisibility(View.VISIBLE);
					this.ghostLayout3.setVisibility(View.VISIBLE);
				}

				this.oldSnoozeButton.setVisibility(View.GONE);

				if (! isNoSnooze()) {

					this.oldSnoozeSwipeButton.setVisibility(View.VISIBLE);
				}

				// Hide every snooze control when snoozing isn't allowed
				if (isNoSnooze()) {

					this.snoozeButton.setVisibility(View.GONE);
					this.newSnoozeText.setVisibility(View.GONE);
					this.oldSnoozeButton.setVisibility(View.GONE);
					this.oldSnoozeSwipeButton.setVisibility(View.GONE);

					this.snoozeWave.setVisibility(View.GONE);
					this.ghostLayout1.setVisibility(View.GONE);
					this.ghostLayout2.setVisibility(View.GONE);
					this.ghostLayout3.setVisibility(View.GONE);
				}

				// Initialize timers:

				// 45 second timer
				AlarmFireActivity1.timeoutTimer = new AlarmCountdownTimer(AlarmFireActivity1.this, 45000, 4);
				
				// 20 second timer, started once the alarm is snoozed
				AlarmFireActivity1.dismissTimer = new AlarmCountdownTimer(AlarmFireActivity1.this, 20000, 5);
				
				// Timer for the alarm's configured timeout
				AlarmFireActivity1.alarmTimer =
						new AlarmCountdownTimer(AlarmFireActivity1.this, snoozeTimeoutSeconds(AlarmTable.locationHistoryIds[AlarmTable.activeSlotIndex]) * 1000, 0);

				// This landscape swipe-style branch builds its timers with modes 4, 5 and 0. When
				// the timeout code is positive and the screen is not from the notification, it
				// starts alarmTimer and returns, so those timers are the ones kept and loadAd is
				// not reached.
				if (AlarmTable.locationHistoryIds[AlarmTable.activeSlotIndex] > 0 && ! this.fromNotification) {

					AlarmFireActivity1.alarmTimer.start();

					return;
				}
			}
		}

		else {

			// Portrait layout: the smaller clock, the alarm text, and the wave with its snooze
			// button when snoozing is allowed.
			this.alarmText.setVisibility(View.VISIBLE);

			this.currentTimeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 58);

			this.currentAmPmText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);

			this.oldSnoozeButton.setVisibility(View.GONE);

			if (! isNoSnooze()) {

				this.snoozeWave.setVisibility(View.VISIBLE);
			}

			if (! isNoSnooze()) {

				this.snoozeWave.startAnimation(animation);
			}

			if (! isNoSnooze()) {

				this.snoozeButton.setVisibility(View.VISIBLE);
			}

			if (! isNoSnooze()) {

				this.newSnoozeText.setVisibility(View.VISIBLE);
			}

			if (AlarmTable.contactIndex == 2) {

				this.ghostLayout1.setVisibility(View.GONE);
				this.ghostLayout2.setVisibility(View.GONE);
				this.ghostLayout3.setVisibility(View.GONE);

				this.oldSnoozeButton.setVisibility(View.GONE);
				this.oldSnoozeSwipeButton.setVisibility(View.GONE);
			}
		}

		isNoSnooze();

		// 45 second timer
		AlarmFireActivity1.timeoutTimer =
				new AlarmCountdownTimer(AlarmFireActivity1.this, 45000, 1);

		// 20 second timer, started once the alarm is snoozed
		AlarmFireActivity1.dismissTimer =
				new AlarmCountdownTimer(AlarmFireActivity1.this, 20000, 2);

		// Timer for the alarm's configured timeout
		AlarmFireActivity1.alarmTimer =
				new AlarmCountdownTimer(AlarmFireActivity1.this, snoozeTimeoutSeconds(AlarmTable.locationHistoryIds[AlarmTable.activeSlotIndex]) * 1000, 3);

		int snoozeType = AlarmTable.locationHistoryIds[AlarmTable.activeSlotIndex];

		// The banner request is made last, after every other view is set up.
		loadAd();
	}


	// Timeout in seconds for the given timeout setting
	public
	static
	int snoozeTimeoutSeconds(int snoozeCode) {

		// Codes 1 to 10 give whole minutes (code × 60) and codes 11 to 16 give 5 to 45 seconds.
		// Code 0 returns 10000 and any unlisted code returns 10001. Callers multiply by 1000, so
		// code 5 becomes a 300000 ms countdown and code 0 a 10,000,000 ms one.
		switch (snoozeCode) {

			case 0:

				return 10000;

			case 1: // 1 minute

				return 60;

			case 2: // 2 minutes

				return 120;

			case 3: // 3 minutes

				return 180;

			case 4: // 4 minutes

				return 240;

			case 5: // 5 minutes

				return 300;

			case 6: // 6 minutes

				return 360;

			case 7: // 7 minutes

				return 420;

			case 8: // 8 minutes

				return 480;

			case 9: // 9 minutes

				return 540;

			case 10: // 10 minutes

				return 600;

			case 11: // 5 seconds

				return 5;

			case 12: // 10 seconds

				return 10;

			case 13: // 15 seconds

				return 15;

			case 14: // 20 seconds

				return 20;

			case 15: // 30 seconds

				return 30;

			case 16: // 45 seconds

				return 45;

		}

		return 10001;
	}

	// Connect to Spotify for the specific slot
	@Override
	public
	void onStart() {

		super.onStart();

		// Connect to Spotify only if a network is available
		if (this.isNetworkAvailable() && AlarmTable.slotPositions[AlarmTable.activeSlotIndex] == 6) {

			// timeoutTimer has to exist already, which onCreate ensures; the 45-second countdown
			// starts before the connection attempt, and any earlier remote is disconnected so a
			// fresh connection is made on every start.
			AlarmFireActivity1.timeoutTimer.start();

			SpotifyRemote.disconnect(this.spotifyRemote);

			// showAuthView(true) lets the Spotify app show its authorization screen when access
			// has not been granted yet.
			ConnectionParams connectionParams = new ConnectionParams.Builder().setRedirectUri("http://localhost:8888/callback")

					.showAuthView(true)

					.build();

			// The result of the connection attempt is delivered to SpotifyCallback.
			SpotifyRemote.connect(this, connectionParams, new SpotifyCallback(AlarmFireActivity1.this));
		}

	}

	// Snooze the alarm
	public
	void snoozeAlarm() {

		// Check if snooze at all allowed
		if ( ! this.snoozed && ! isNoSnooze()) {

			// Cancel vibration if exists
			Vibrator systemVibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
			// The whole body runs at most once per screen: snoozed is set true further down, so
			// later back, volume-key or leave events skip it. The vibrator is cancelled here and
			// again after the players stop.
			systemVibrator.cancel();

			// Widget timer recording if needed
			if (AlarmTable.activeSlotIndex == 39) {

				// The nap timer (slot 39) records its snooze in the widget's preferences instead
				// of through scheduleSnooze, keyed by widgetId.
				Context context = getApplicationContext();
				SharedPreferences prefs = context.getSharedPreferences("com.veltara.clock.timer.theme.WidgetNapTimer", Context.MODE_PRIVATE);
				SharedPreferences.Editor prefEditor = prefs.edit();
				prefEditor.putBoolean("SnoozeStatus_" + String.valueOf(this.widgetId), true);

				Calendar calendar = Calendar.getInstance();
				calendar.add(Calendar.MINUTE, AlarmTable.dayMask[AlarmTable.activeSlotIndex] + 1);
				Long tagTime = calendar.getTimeInMillis();
				// The due time is dayMask + 1 minutes plus 10 seconds from now; for dayMask 4 that
				// is 5 minutes and 10 seconds. timerNewMinute stores the same 5.
				tagTime = tagTime + (10 * 1000);

				prefEditor.putBoolean("timerStatus_" + String.valueOf(this.widgetId), true);
				prefEditor.putBoolean("timerPaused_" + String.valueOf(this.widgetId), false);
				prefEditor.putLong("timerDue_" + String.valueOf(this.widgetId), tagTime);
				prefEditor.putInt("timerNewMinute_" + String.valueOf(this.widgetId), AlarmTable.dayMask[AlarmTable.activeSlotIndex] + 1);

				prefEditor.apply();

				WidgetNapTimer napTimer = new WidgetNapTimer();

				// The nap widget is redrawn at once so it shows the snoozed state.
				napTimer.onUpdate(context, AppWidgetManager.getInstance(context),

						AppWidgetManager.getInstance(getApplication())
								.getAppWidgetIds(new ComponentName(getApplication(), WidgetNapTimer.class)));
			}

			// Cancel timer if exists
			if (AlarmFireActivity1.timeoutTimer != null) {

				// Both the activity's and the receiver's countdowns and the volume ramp are
				// cancelled before the sound stops, so none of them can act after the snooze.
				AlarmFireActivity1.timeoutTimer.cancel();
			}

			if (MyAlarmReceiver.countDownTimer != null) {

				MyAlarmReceiver.countDownTimer.cancel();
			}

			if (MyAlarmReceiver.vibrationTimer != null) {

				MyAlarmReceiver.vibrationTimer.cancel();
			}

			// Continue with cancel the sound and volume timers
			if (AlarmFireActivity1.alarmTimer != null) {

				AlarmFireActivity1.alarmTimer.cancel();
			}

			if (this.volumeTimer != null) {

				this.volumeTimer.cancel();
			}

			// Stop the player when the alarm uses a sound
			if (AlarmTable.slotPositions[AlarmTable.activeSlotIndex] != 0) {

				// Only sound slots own alarmPlayer; stop, reset and release run in that order, and
				// any failure, such as a null or already released player, is ignored.
				try {

					AlarmFireActivity1.alarmPlayer.stop();

					AlarmFireActivity1.alarmPlayer.reset();

					AlarmFireActivity1.alarmPlayer.release();
				}

				catch (Exception e) {

					//Do nothing
				}
			}

			// Cancel vibration
			systemVibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);

			systemVibrator.cancel();

			// For the Spotify source playback is paused on the remote; Thread.sleep then blocks
			// the calling thread for one second before the stopped text is set.
			if (AlarmTable.slotPositions[AlarmTable.activeSlotIndex] == 6) {

				this.spotifyStatusText.setText(this.getString(StringResourceIds.stopping_spotify));

				if (this.spotifyRemote != null) {

					this.spotifyRemote.playerApi.pause();
				}

				try {

					Thread.sleep(1000);
				}

				catch (InterruptedException e) {

					e.printStackTrace();
				}

				this.spotifyStatusText.setText(this.getString(StringResourceIds.spotify_stopped));

			}

			// Restore the volume
			this.getApplicationContext();

			// Returns the alarm stream to the volume it had before onCreate changed it.
			this.restoreVolume();

			// Schedule the snooze, except for the nap timer
			if (AlarmTable.activeSlotIndex != 39) {

				// Mark as snooze action
				AlarmTable.activeFlags[AlarmTable.activeSlotIndex] = true;

				// Decreases the number of remaining snoozes for the alarm
				if (AlarmTable.durationMinutes[AlarmTable.activeSlotIndex] != 6) {

					// durationMinutes holds the slot's remaining snoozes. A value of 6 is never
					// decremented, and any other value counts down, for example 3 to 2; once it
					// reaches 0, isNoSnooze refuses further snoozes.
					AlarmTable.durationMinutes[AlarmTable.activeSlotIndex] = AlarmTable.durationMinutes[AlarmTable.activeSlotIndex] - 1;
				}

				// Schedule snooze according to its type
				if (AlarmTable.dayMask[AlarmTable.activeSlotIndex] < 12) {

					// dayMask values below 12 mean dayMask + 1 minutes (0 gives 1, 11 gives 12).
					// The values 12 to 18 map to 15, 20, 25, 30, 60, 120 and 180 minutes. 19 never
					// gets here because isNoSnooze refuses it, and larger values schedule nothing.
					scheduleSnooze(this.getApplicationContext(), AlarmTable.activeSlotIndex, AlarmTable.dayMask[AlarmTable.activeSlotIndex] + 1);
				}

				else if (AlarmTable.dayMask[AlarmTable.activeSlotIndex] == 12) {

					scheduleSnooze(this.getApplicationContext(), AlarmTable.activeSlotIndex, 15);
				}

				else if (AlarmTable.dayMask[AlarmTable.activeSlotIndex] == 13) {

					scheduleSnooze(this.getApplicationContext(), AlarmTable.activeSlotIndex, 20);
				}

				else if (AlarmTable.dayMask[AlarmTable.activeSlotIndex] == 14) {

					scheduleSnooze(this.getApplicationContext(), AlarmTable.activeSlotIndex, 25);
				}

				else if (AlarmTable.dayMask[AlarmTable.activeSlotIndex] == 15) {

					scheduleSnooze(this.getApplicationContext(), AlarmTable.activeSlotIndex, 30);
				}

				else if (AlarmTable.dayMask[AlarmTable.activeSlotIndex] == 16) {

					scheduleSnooze(this.getApplicationContext(), AlarmTable.activeSlotIndex, 60);
				}

				else if (AlarmTable.dayMask[AlarmTable.activeSlotIndex] == 17) {

					scheduleSnooze(this.getApplicationContext(), AlarmTable.activeSlotIndex, 120);
				}

				else if (AlarmTable.dayMask[AlarmTable.activeSlotIndex] == 18) {

					scheduleSnooze(this.getApplicationContext(), AlarmTable.activeSlotIndex, 180);
				}

				// The new snooze count and the flag set above are persisted together.
				WidgetUpdater.saveAlarmSettings(getApplicationContext());
			}

			// Show the snoozed state
			this.alarmText.setText(this.getString(StringResourceIds.alarm_snoozed));

			// The alarm text turns green to mark the snoozed state.
			this.alarmText.setTextColor(this.getApplicationContext()
					.getResources()
					.getColor(ColorRes.colorGreen));


			this.snoozeButton.setVisibility(View.GONE);

			this.newSnoozeText.setVisibility(View.GONE);

			// Define the snooze has been set
			this.snoozed = true;

			// Start the dismiss timer
			AlarmFireActivity1.dismissTimer.start();

			// Clear the "keep screen on" flag, so during the snooze period the screen could revert to locked state
			this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

			// Time of the snoozed alarm
			Calendar calendar = Calendar.getInstance();

			// The same dayMask table is applied again so the time shown in the notification
			// matches the scheduled one; the 2 extra seconds added in scheduleSnooze don't show at
			// minute precision.
			if (AlarmTable.dayMask[AlarmTable.activeSlotIndex] < 12) {

				calendar.add(Calendar.MINUTE, AlarmTable.dayMask[AlarmTable.activeSlotIndex] + 1);
			}

			else if (AlarmTable.dayMask[AlarmTable.activeSlotIndex] == 12) {

				calendar.add(Calendar.MINUTE, 15);
			}

			else if (AlarmTable.dayMask[AlarmTable.activeSlotIndex] == 13) {

				calendar.add(Calendar.MINUTE, 20);
			}

			else if (AlarmTable.dayMask[AlarmTable.activeSlotIndex] == 14) {

				calendar.add(Calendar.MINUTE, 25);
			}

			else if (AlarmTable.dayMask[AlarmTable.activeSlotIndex] == 15) {

				calendar.add(Calendar.MINUTE, 30);
			}

			else if (AlarmTable.dayMask[AlarmTable.activeSlotIndex] == 16) {

				calendar.add(Calendar.MINUTE, 60);
			}

			else if (AlarmTable.dayMask[AlarmTable.activeSlotIndex] == 17) {

				calendar.add(Calendar.MINUTE, 120);
			}

			else if (AlarmTable.dayMask[AlarmTable.activeSlotIndex] == 18) {

				calendar.add(Calendar.MINUTE, 180);
			}

			// Date formats for the notification
			SimpleDateFormat dayDisplayFormat;

			SimpleDateFormat timeDisplayFormat;

			// Default-locale patterns; a snooze due at 07:09 on a Monday in an English locale
			// prints "Mon, 7:09 AM" or "Mon, 07:09".
			dayDisplayFormat = new SimpleDateFormat("EEE, h:mm a");

			timeDisplayFormat = new SimpleDateFormat("EEE, HH:mm");

			String hour12ReadyToPrint = dayDisplayFormat.format(calendar.getTime());

			String hour24ReadyToPrint = timeDisplayFormat.format(calendar.getTime());

			// Print the new snooze time to the notification board
			if (AlarmTable.activeSlotIndex != 39) {

				// defaultMessageTone selects the 12-hour form here, just as it does for the clock
				// in onCreate and the text in scheduleSnooze.
				if (AlarmTable.defaultMessageTone) {

					this.showSnoozeNotification(this.getApplicationContext(), AlarmTable.activeSlotIndex, hour12ReadyToPrint);
				}

				else {

					this.showSnoozeNotification(this.getApplicationContext(), AlarmTable.activeSlotIndex, hour24ReadyToPrint);
				}
			}

			// Stop the tone started from the notification
			try {

				// A screen opened from the notification also stops and releases the receiver's own
				// player.
				if (this.fromNotification) {

					if (MyAlarmReceiver.mediaPlayer != null) {

						if (MyAlarmReceiver.mediaPlayer.isPlaying()) {

							MyAlarmReceiver.mediaPlayer.stop();
						}

						MyAlarmReceiver.mediaPlayer.reset();

						MyAlarmReceiver.mediaPlayer.release();
					}
				}
			}
			catch (Exception e) {

				e.printStackTrace();
			}

			// Force update of the alarm widgets
			WidgetAlarm myAlarmWidget = new WidgetAlarm();

			// The alarm widgets are redrawn so they show the new snooze time.
			myAlarmWidget.onUpdate(this.getApplicationContext(), AppWidgetManager.getInstance(this.getApplicationContext()),

					AppWidgetManager.getInstance(this.getApplication())
							.getAppWidgetIds(new ComponentName(this.getApplication(), WidgetAlarm.class)));
		}
	}

	// Snoozes the alarm for the given number of minutes
	public
	void snooze(int snoozeMinutes) {

		// Stop any potential timer still in progress
		if (MyAlarmReceiver.countDownTimer != null) {

			// Unlike snoozeAlarm, the countdowns and the volume ramp are cancelled before the
			// allowed check, so even a refused snooze silences the ramp. timeoutTimer is cancelled
			// at the very end in every case.
			MyAlarmReceiver.countDownTimer.cancel();
		}

		if (MyAlarmReceiver.vibrationTimer != null) {

			MyAlarmReceiver.vibrationTimer.cancel();
		}

		if (AlarmFireActivity1.alarmTimer != null) {

			AlarmFireActivity1.alarmTimer.cancel();
		}

		if (this.volumeTimer != null) {

			this.volumeTimer.cancel();
		}

		// Widget timer recording if needed
		if (AlarmTable.activeSlotIndex == 39) {

			// The nap-timer preferences are written even when the snooze is then refused, and they
			// use dayMask + 1 minutes rather than snoozeMinutes; with dayMask 9 the due time is 10
			// minutes and 10 seconds ahead.
			Context context = getApplicationContext();

			SharedPreferences prefs = context.getSharedPreferences("com.veltara.clock.timer.theme.WidgetNapTimer", Context.MODE_PRIVATE);

			SharedPreferences.Editor prefEditor = prefs.edit();

			prefEditor.putBoolean("SnoozeStatus_" + String.valueOf(this.widgetId), true);

			Calendar calendar = Calendar.getInstance();

			calendar.add(Calendar.MINUTE, AlarmTable.dayMask[AlarmTable.activeSlotIndex] + 1);

			Long tagTime = calendar.getTimeInMillis();

			tagTime = tagTime + (10 * 1000);

			prefEditor.putBoolean("timerStatus_" + String.valueOf(this.widgetId), true);

			prefEditor.putBoolean("timerPaused_" + String.valueOf(this.widgetId), false);

			prefEditor.putLong("timerDue_" + String.valueOf(this.widgetId), tagTime);

			prefEditor.putInt("timerNewMinute_" + String.valueOf(this.widgetId), AlarmTable.dayMask[AlarmTable.activeSlotIndex] + 1);

			prefEditor.apply();

			WidgetNapTimer napTimer = new WidgetNapTimer();

			napTimer.onUpdate(context, AppWidgetManager.getInstance(context),

					AppWidgetManager.getInstance(getApplication())
							.getAppWidgetIds(new ComponentName(getApplication(), WidgetNapTimer.class)));
		}

		// Check if snooze at all allowed
		if ( ! this.snoozed && ! isNoSnooze()) {

			// Cancel vibration if exists
			Vibrator systemVibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);

			systemVibrator.cancel();

			// Here the player is stopped whatever the sound source is; any exception, such as a
			// null player on the Spotify path, is ignored.
			try {

				AlarmFireActivity1.alarmPlayer.stop();

				AlarmFireActivity1.alarmPlayer.reset();

				AlarmFireActivity1.alarmPlayer.release();
			}

			catch (Exception e) {

				//Do nothing
			}

			// Cancel vibration if exists
			systemVibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);

			systemVibrator.cancel();

			// Restore the volume
			this.getApplicationContext();

			this.restoreVolume();

			AlarmTable.activeFlags[AlarmTable.activeSlotIndex] = true;

			// Decreases the number of remaining snoozes for the alarm
			if (AlarmTable.durationMinutes[AlarmTable.activeSlotIndex] != 6) {

				// Same rule as in snoozeAlarm: 6 stays unchanged and any other count drops by one.
				AlarmTable.durationMinutes[AlarmTable.activeSlotIndex] = AlarmTable.durationMinutes[AlarmTable.activeSlotIndex] - 1;
			}

			// Schedule snooze according to the given time
			scheduleSnooze(this.getApplicationContext(), AlarmTable.activeSlotIndex, snoozeMinutes);

			// Unlike snoozeAlarm, this path also schedules the nap slot 39 through scheduleSnooze.
			WidgetUpdater.saveAlarmSettings(this.getApplicationContext());

			// Show the snoozed state
			this.alarmText.setText(this.getString(StringResourceIds.alarm_snoozed));

			this.alarmText.setTextColor(this.getApplicationContext()
					.getResources()
					.getColor(ColorRes.colorGreen));

			// Hide the snooze button
			this.snoozeButton.setVisibility(View.GONE);

			this.newSnoozeText.setVisibility(View.GONE);

			// Define the snooze has been set
			this.snoozed = true;

			// Start the dismiss timer
			AlarmFireActivity1.dismissTimer.start();

			// Clear the "keep screen on" flag, so during the snooze period the screen could revert to locked state
			this.getWindow()
					.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

			// Time of the snoozed alarm
			Calendar calendar = Calendar.getInstance();

			// The notification time is now plus snoozeMinutes, so 10 minutes at 07:00 prints 07:10
			// in either format.
			calendar.add(Calendar.MINUTE, snoozeMinutes);

			// Date formats for the notification
			SimpleDateFormat dayDisplayFormat;

			SimpleDateFormat timeDisplayFormat;

			dayDisplayFormat = new SimpleDateFormat("EEE, h:mm a");

			timeDisplayFormat = new SimpleDateFormat("EEE, HH:mm");

			String hour12ReadyToPrint = dayDisplayFormat.format(calendar.getTime());

			String hour24ReadyToPrint = timeDisplayFormat.format(calendar.getTime());

			// Print the new snooze time to the notification board
			//For 12h
			if (AlarmTable.defaultMessageTone) {

				this.showSnoozeNotification(this.getApplicationContext(), AlarmTable.activeSlotIndex, hour12ReadyToPrint);
			}

			//For 24h
			else {

				this.showSnoozeNotification(this.getApplicationContext(), AlarmTable.activeSlotIndex, hour24ReadyToPrint);
			}

			// Stop the tone started from the notification
			try {

				if (this.fromNotification) {

					if (MyAlarmReceiver.mediaPlayer != null) {

						if (MyAlarmReceiver.mediaPlayer.isPlaying()) {

							MyAlarmReceiver.mediaPlayer.stop();
						}

						MyAlarmReceiver.mediaPlayer.reset();

						MyAlarmReceiver.mediaPlayer.release();
					}
				}
			}
			catch (Exception e) {

				e.printStackTrace();
			}

			// Force update of the alarm widgets
			WidgetAlarm myAlarmWidget = new WidgetAlarm();

			myAlarmWidget.onUpdate(this.getApplicationContext(), AppWidgetManager.getInstance(this.getApplicationContext()),

					AppWidgetManager.getInstance(this.getApplication())
							.getAppWidgetIds(new ComponentName(this.getApplication(), WidgetAlarm.class)));
		}

		// Cancel timer if exists
		if (AlarmFireActivity1.timeoutTimer != null) {

			AlarmFireActivity1.timeoutTimer.cancel();
		}
	}

	// Schedules the snoozed alarm
	public
	static
	void scheduleSnooze(Context context, int slotIndex, int snoozeMinutes) {

		// Time of the snoozed alarm
		Calendar calendar = Calendar.getInstance();

		// The trigger is snoozeMinutes plus 2 seconds from now; 9 minutes asked at 07:00:30 gives
		// 07:09:32.
		calendar.add(Calendar.MINUTE, snoozeMinutes);

		calendar.add(Calendar.SECOND, 2);

		Long snoozeMillis = calendar.getTimeInMillis();

		// Define the format
		SimpleDateFormat dayDisplayFormat = new SimpleDateFormat("EEE",

				java.util.Locale.getDefault());

		SimpleDateFormat ampmDisplayFormat = new SimpleDateFormat("a",

				java.util.Locale.getDefault());

		//Define the language
		String languageLocale = Locale.getDefault()

				.toString()

				.substring(0, 2);

		// newTC holds the same instant as calendar and is only used to format the label pieces.
		Calendar newTC = Calendar.getInstance();

		newTC.setTimeInMillis(snoozeMillis);

		String dayText = dayDisplayFormat.format(newTC.getTime());

		String ampmText = ampmDisplayFormat.format(newTC.getTime());

		String hour24text = AlarmTable.formatTwoDigits(newTC.get(Calendar.HOUR_OF_DAY));

		String minute = AlarmTable.formatTwoDigits(newTC.get(Calendar.MINUTE));

		// languageLocale is the first two characters of the default locale's string form, so
		// "en_US" gives "en". English and Russian get "Mon, 07:09" and other languages "Mon
		// 07:09"; in 12-hour mode the marker is appended, as in "Mon, 07:09 AM".
		if ( ! AlarmTable.defaultMessageTone) {

			switch (languageLocale) {

				// English and Russian use a comma after the day
				case "en":
				case "ru":
					AlarmTable.MESSAGE_TAG = dayText + ", " + hour24text + ":" + minute;

					break;

				default:
					AlarmTable.MESSAGE_TAG = dayText + " " + hour24text + ":" + minute;

			}

		}

		else {

			// Calendar.HOUR is 0 in the hour after midnight and the hour after noon, so that hour
			// is shown as 12; 00:09 becomes "12:09 AM".
			String hour12text = AlarmTable.formatTwoDigits((newTC.get(Calendar.HOUR)));

			if (hour12text.equals("00")) {

				hour12text = AlarmTable.formatTwoDigits(12);
			}

			switch (languageLocale) {

				// English and Russian use a comma after the day
				case "en":
				case "ru":
					AlarmTable.MESSAGE_TAG = dayText + ", " + hour12text + ":" + minute + " " + ampmText;

					break;

				default:
					AlarmTable.MESSAGE_TAG = dayText + " " + hour12text + ":" + minute + " " + ampmText;
			}

		}

		// Store the snooze time for the slot
		AlarmTable.locationTimestamps[slotIndex] = calendar.getTimeInMillis();

		// The stored instant includes the 2 extra seconds. computeNextTrigger runs for the slot
		// before and after the full rescheduleAll, and the settings are saved last.
		AlarmScheduler.computeNextTrigger(slotIndex);

		AlarmScheduler.rescheduleAll(context);

		AlarmScheduler.computeNextTrigger(slotIndex);

		WidgetUpdater.saveAlarmSettings(context);
	}

	/**
	 * Plays the slot's labels3 URI on the connected remote and subscribes to player-state updates,
	 * so spotifyRemote must be set before this is called. Ring count 0 sets the alarm stream to
	 * (int)(score / 100 × 7), so score 50 gives 3; any other ring count sets it to 0.
	 */
	public
	void playSpotifyTrack() {

		int hasResult = 0;

		if (AlarmTable.ringCounts[AlarmTable.activeSlotIndex] == 0) {

			this.audioManager.setStreamVolume(AudioManager.STREAM_ALARM, (int) ((float) AlarmTable.slotScores[AlarmTable.activeSlotIndex] / 100 * 7f), 0);

		}

		else {

			this.audioManager.setStreamVolume(AudioManager.STREAM_ALARM, 0, 0);
		}

		this.spotifyRemote.playerApi.play(AlarmTable.labels3[AlarmTable.activeSlotIndex]);

		CallbackFuture subscription = this.spotifyRemote.playerApi.client.subscribe(PlayerState.class, "com.spotify.player_state");

		// Updates from the subscription are routed to a new SpotifyCallback bound to this
		// activity.
		subscription.resultCallback = new SpotifyCallback(AlarmFireActivity1.this)::a;

		// When the subscription already holds a result whose kind is not 0, it is completed right
		// away; kind 0 or no result leaves it open.
		if (subscription.result != null) {

			switch (((ResultValue) subscription.result).kind) {

				case 0:

					break;

				default:

					hasResult = 1;

					break;
			}

			if (hasResult != 0) {

				subscription.onComplete();
			}
		}

	}

	/**
	 * Posts the snoozed notification for slotIndex showing datetimeStmap. Tapping it opens
	 * MainActivity, and its Dismiss action broadcasts ACTION_SNOOZE to AlarmSnoozeNotReceiver with
	 * the slot and widget ids. On API 26 and up it first creates a silent low-importance channel
	 * to post on.
	 */
	public
	void showSnoozeNotification(Context context, int slotIndex, String datetimeStmap) {

		//Defining Pending intent
		Intent snoozeMainIntent = new Intent(context, MainActivity.class);

		snoozeMainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// FLAG_ONE_SHOT lets the tap intent be used once; CLEAR_TOP brings an existing
		// MainActivity forward instead of stacking a new one.
		PendingIntent snoozePending = PendingIntent

				.getActivity(context, 0, snoozeMainIntent,

						PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

		// Build the notification
		NotificationManager notificationManager =

				(NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);

		StringBuilder notificationTitleBuilder = new StringBuilder();

		notificationTitleBuilder.append(context.getString(StringResourceIds.strNotifications));

		notificationTitleBuilder.append(": ");

		notificationTitleBuilder.append(context.getString(StringResourceIds.tabTextAlarm));

		String notificactionTitle = notificationTitleBuilder.toString();

		// Creating a channel that already exists keeps its importance and only updates its name,
		// so this runs on every snooze. setSound(null, null) keeps the channel silent.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

			CharSequence name = notificactionTitle;

			NotificationChannel notificationChannel =

					new NotificationChannel("Alarm Notification", name,

							NotificationManager.IMPORTANCE_LOW);

			notificationChannel.setSound(null, null);

			notificationChannel.setShowBadge(true);

			notificationManager.createNotificationChannel(notificationChannel);
		}

		//Defining the pending intent for the action of cancel
		Intent snoozeIntent = new Intent(this, AlarmSnoozeNotReceiver.class);

		snoozeIntent.setAction("ACTION_SNOOZE");

		snoozeIntent.putExtra("notAlarmID", slotIndex);

		// The dismiss broadcast carries both ids so the receiver can tell an ordinary slot from a
		// nap-timer widget.
		snoozeIntent.putExtra("widgetID", this.widgetId);

		// Defines the notification parameters
		NotificationBuilder notificationBuilder =

				new NotificationBuilder(this, "Alarm Notification");

		Notification notification = notificationBuilder.notification;

		notification.icon = DrawableIds.ic_snooze;

		notificationBuilder.setContentTitle(context.getString(StringResourceIds.alarm_snoozed));

		notificationBuilder.setContentText(datetimeStmap);

		// Accent color of the notification
		notificationBuilder.color =

				context.getResources().getColor(ColorRes.clockDarkBlue);

		notificationBuilder.contentIntent = snoozePending;

		// The priority field only matters below API 26; newer levels take importance from the
		// channel.
		notificationBuilder.priority = Notification.PRIORITY_HIGH;

		// With when set to 0 no posting time is derived from now. The dismiss action uses request
		// code 0 with FLAG_UPDATE_CURRENT, so each snooze replaces the extras of the earlier
		// broadcast intent, and the fixed id 900 replaces an earlier snooze notification.
		notification.when = 0;

		// Setups the action: Disable alarm
		notificationBuilder.addAction(DrawableIds.dismiss,

				this.getString(StringResourceIds.strDismiss),

				PendingIntent.getBroadcast(context, 0, snoozeIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

		//Build the alarm notification
		notificationManager.notify(900, notificationBuilder.build());
	}

	// Stops the alarm manually
	public
	void manualStop(Context context) {

		// Stopping has two paths. Slot color code 0 stops everything at once, reschedules,
		// finishes the task and opens TodayPanelActivity. Any other code only builds an arithmetic
		// challenge dialog and leaves the sound and countdowns running. In both cases a one-time
		// ordinary slot is disabled first.
		Log.d("AlarmFireActivity1", "AlarmFireActivity1.manualStopNew invoked");

		// A one-time alarm (no repeat day set) gets disabled
		if (AlarmTable.activeSlotIndex != 39) {

			// A slot counts as one-time only when all seven of these flags are false; it is then
			// switched off and rescheduled, and removeOnStop also removes it from the alarm
			// widget.
			if ( ! AlarmTable.repeatDay1[AlarmTable.activeSlotIndex] &&

					! AlarmTable.flagsDone[AlarmTable.activeSlotIndex] &&

					! AlarmTable.repeatDay3[AlarmTable.activeSlotIndex]

					&& ! AlarmTable.repeatDay4[AlarmTable.activeSlotIndex] &&

					! AlarmTable.repeatDay5[AlarmTable.activeSlotIndex]

					&& ! AlarmTable.repeatDay6[AlarmTable.activeSlotIndex] &&

					! AlarmTable.flagsSet[AlarmTable.activeSlotIndex]) {

				AlarmTable.slotFlags[AlarmTable.activeSlotIndex] = false;

				AlarmTable.offsets[AlarmTable.activeSlotIndex] = 1;

				if (AlarmTable.removeOnStop) {

					int currentLimit = AlarmTable.limit;

					AlarmTable.removeWidgetAlarm(this.getApplicationContext(), AlarmTable.activeSlotIndex);
				}

				// Reschedule the alarms
				AlarmScheduler.computeNextTrigger(AlarmTable.activeSlotIndex);

				AlarmScheduler.rescheduleAll(this.getApplicationContext());

				WidgetUpdater.saveAlarmSettings(this.getApplicationContext());
			}
		}

		// No math challenge: stop the alarm right away
		if (AlarmTable.colors[AlarmTable.activeSlotIndex] == 0) {

			// Direct stop: vibration, the active flag, the snooze history and the shared limits
			// are reset before the schedule is rebuilt.
			Log.d("AlarmFireActivity1", "AlarmFireActivity1.manualStopNew nonAlarmMath invoked");

			Vibrator systemVibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);

			systemVibrator.cancel();

			AlarmTable.activeFlags[AlarmTable.activeSlotIndex] = false;

			// Reset snooze history
			AlarmTable.incrementSlot(AlarmTable.activeSlotIndex);

			AlarmTable.pendingRemoval = false;

			AlarmTable.limit = 500;

			// The nap timer clears its snoozed mark, redraws its widget and cancels notification
			// 99; ordinary slots are rescheduled instead.
			if (AlarmTable.activeSlotIndex == 39) {

				SharedPreferences prefs =

						context.getSharedPreferences("com.veltara.clock.timer.theme.WidgetNapTimer", Context.MODE_PRIVATE);

				SharedPreferences.Editor prefEditor = prefs.edit();

				prefEditor.putBoolean("SnoozeStatus_" + String.valueOf(this.widgetId), false);

				prefEditor.apply();

				WidgetNapTimer napTimer = new WidgetNapTimer();

				napTimer.onUpdate(context, AppWidgetManager.getInstance(context),

						AppWidgetManager.getInstance(getApplication())
								.getAppWidgetIds(new ComponentName(getApplication(), WidgetNapTimer.class)));

				NotificationManager notificationManager =

						(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

				notificationManager.cancel(99);

			}

			else {

				// Same order as scheduleSnooze: compute, reschedule everything, compute again,
				// then save.
				AlarmScheduler.computeNextTrigger(AlarmTable.activeSlotIndex);

				AlarmScheduler.rescheduleAll(context);

				AlarmScheduler.computeNextTrigger(AlarmTable.activeSlotIndex);

				WidgetUpdater.saveAlarmSettings(context);
			}

			// Stop any potential timer
			if (MyAlarmReceiver.countDownTimer != null) {

				// Every countdown and the ramp is cancelled so none can fire after the screen
				// closes.
				MyAlarmReceiver.countDownTimer.cancel();
			}

			if (AlarmFireActivity1.timeoutTimer != null) {

				AlarmFireActivity1.timeoutTimer.cancel();
			}

			if (MyAlarmReceiver.vibrationTimer != null) {

				MyAlarmReceiver.vibrationTimer.cancel();
			}

			if (AlarmFireActivity1.alarmTimer != null) {

				AlarmFireActivity1.alarmTimer.cancel();
			}

			if (this.volumeTimer != null) {

				this.volumeTimer.cancel();
			}

			// Stop the player when the alarm uses a sound
			if (AlarmTable.slotPositions[AlarmTable.activeSlotIndex] != 0) {

				// Only sound slots own alarmPlayer. For non-Spotify slots the volume is restored
				// here and then restored again further down with the same saved value.
				try {

					AlarmFireActivity1.alarmPlayer.stop();

					AlarmFireActivity1.alarmPlayer.reset();

					AlarmFireActivity1.alarmPlayer.release();
				}

				catch (Exception e) {

					//Do nothing
				}

				if (AlarmTable.slotPositions[AlarmTable.activeSlotIndex] != 6) {

					this.restoreVolume();
				}

			}

			// Update the alarm widgets
			WidgetAlarm myAlarmWidget = new WidgetAlarm();

			myAlarmWidget.onUpdate(context,

					AppWidgetManager.getInstance(context), AppWidgetManager.getInstance(this.getApplication())
					.getAppWidgetIds(new ComponentName(this.getApplication(), WidgetAlarm.class)));

			// Stop the tone started from the notification
			try {

				// A screen opened from the notification also stops the receiver's player and
				// vibration.
				if (this.fromNotification) {

					systemVibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);

					systemVibrator.cancel();

					if (MyAlarmReceiver.mediaPlayer != null) {

						MyAlarmReceiver.mediaPlayer.stop();

						MyAlarmReceiver.mediaPlayer.reset();

						MyAlarmReceiver.mediaPlayer.release();
					}
				}
			}

			catch (Exception e) {

				e.printStackTrace();
			}

			systemVibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);

			systemVibrator.cancel();

			// Handling Spotify playback
			if (AlarmTable.slotPositions[AlarmTable.activeSlotIndex] == 6) {

				// Same Spotify pause and one-second wait as in snoozeAlarm.
				this.spotifyStatusText.setText(this.getString(StringResourceIds.stopping_spotify));

				if (this.spotifyRemote != null) {

					this.spotifyRemote.playerApi.pause();
				}

				try {

					Thread.sleep(1000);
				}

				catch (InterruptedException e) {

					e.printStackTrace();
				}

				this.spotifyStatusText.setText(this.getString(StringResourceIds.spotify_stopped));

			}

			this.getApplicationContext();

			this.restoreVolume();

			// The activity's task is removed first and TodayPanelActivity is then launched from
			// this finishing activity; the return keeps the challenge code below from running.
			this.finishAndRemoveTask();

			AlarmTable.flagK = false;

			Log.d("finish", "finish manual 1");

			startActivity(new Intent(this, TodayPanelActivity.class));

			return;

		}

		// Otherwise a math challenge must be solved to stop the alarm
		AlarmTable.activeFlags[AlarmTable.activeSlotIndex] = false;

		// From here the alarm keeps sounding, since nothing on this path stops the player, the
		// vibration or the countdowns; the expected answer goes into messageFailedCount and the
		// question text into sensorLabel.
		String preparedSensorsString = "";

		Random random = new Random();

		switch (AlarmTable.colors[AlarmTable.activeSlotIndex]) {

			// Sum of two numbers
			case 1:

				// Each operand is 2 to 9, so answers run from 4 to 18; for example 3 and 5 give "3
				// + 5 ?" with answer 8.
				AlarmTable.messageCount = random.nextInt(8) + 2;

				AlarmTable.messageReadCount = random.nextInt(8) + 2;

				AlarmTable.messageFailedCount = AlarmTable.messageCount + AlarmTable.messageReadCount;

				StringBuilder alarmPreparedSensorStringTwoBuilder = new StringBuilder();

				alarmPreparedSensorStringTwoBuilder.append(String.valueOf(AlarmTable.messageCount))

						.append(" + ").append(String.valueOf(AlarmTable.messageReadCount))

						.append(" ?");

				preparedSensorsString = alarmPreparedSensorStringTwoBuilder.toString();

				AlarmTable.sensorLabel = preparedSensorsString;

				break;

			// Sum of two numbers times a third one
			case 2:

				// Answers run from 8 to 162; for example 3, 5 and 4 give "(3 + 5) x 4 ?" with
				// answer 32.
				AlarmTable.messageCount = random.nextInt(8) + 2;

				AlarmTable.messageReadCount = random.nextInt(8) + 2;

				AlarmTable.messageUnreadCount = random.nextInt(8) + 2;

				AlarmTable.messageFailedCount = (AlarmTable.messageCount + AlarmTable.messageReadCount) * AlarmTable.messageUnreadCount;

				StringBuilder alarmPreparedSensorStringThreeABuilder = new StringBuilder();

				alarmPreparedSensorStringThreeABuilder.append("(").append(String.valueOf(AlarmTable.messageCount))
						.append(" + ").append(String.valueOf(AlarmTable.messageReadCount)).append(") x ")

						.append(String.valueOf(AlarmTable.messageUnreadCount))
						.append(" ?");

				preparedSensorsString = alarmPreparedSensorStringThreeABuilder.toString();

				AlarmTable.sensorLabel = preparedSensorsString;

				break;

			// Product of two sums
			case 3:

				// Answers run from 16 to 324; for example 2, 3, 4 and 5 give "(2 + 3) x (4 + 5) ?"
				// with answer 45.
				AlarmTable.messageCount = random.nextInt(8) + 2;

				AlarmTable.messageReadCount = random.nextInt(8) + 2;

				AlarmTable.messageUnreadCount = random.nextInt(8) + 2;

				AlarmTable.messageSentCount = random.nextInt(8) + 2;

				AlarmTable.messageFailedCount = ((AlarmTable.messageCount + AlarmTable.messageReadCount) * (AlarmTable.messageUnreadCount + AlarmTable.messageSentCount));

				StringBuilder alarmPreparedSensorStringFourBuilder = new StringBuilder();

				alarmPreparedSensorStringFourBuilder.append("(").append(String.valueOf(AlarmTable.messageCount))

						.append(" + ").append(String.valueOf(AlarmTable.messageReadCount))
						.append(") x (").append(String.valueOf(AlarmTable.messageUnreadCount))
						.append(" + ").append(String.valueOf(AlarmTable.messageSentCount)).append(") ?");

				preparedSensorsString = alarmPreparedSensorStringFourBuilder.toString();

				AlarmTable.sensorLabel = preparedSensorsString;

				break;

			// Five numbers up to 1000; a negative result is shown negated
			case 4:

				// Operands run from 0 to 999, and the answer is (d − e) × (a + b − c), displayed
				// as (a + b − c) x (d − e).
				AlarmTable.messageCount = random.nextInt(1000);

				AlarmTable.messageReadCount = random.nextInt(1000);

				AlarmTable.messageUnreadCount = random.nextInt(1000);

				AlarmTable.messageSentCount = random.nextInt(1000);

				AlarmTable.messageDraftCount = random.nextInt(1000);

				AlarmTable.messageFailedCount = ((AlarmTable.messageSentCount - AlarmTable.messageDraftCount) * (AlarmTable.messageCount + AlarmTable.messageReadCount - AlarmTable.messageUnreadCount));

				StringBuilder alarmPreparedSensorStringFiveBuilder = new StringBuilder();

				// A negative product is stored as its absolute value and the question is wrapped
				// in "-[...]" so it still evaluates to the stored answer. With a = 10, b = 20, c =
				// 50, d = 5 and e = 2 the product is −60, the answer becomes 60 and the label
				// "-[(10 + 20 - 50) x (5 - 2)] ?".
				if (AlarmTable.messageFailedCount < 0) {

					AlarmTable.messageFailedCount = -AlarmTable.messageFailedCount;

					alarmPreparedSensorStringFiveBuilder.append("-[(").append(AlarmTable.messageCount)

							.append(" + ").append(AlarmTable.messageReadCount)

							.append(" - ").append(AlarmTable.messageUnreadCount)

							.append(") x (").append(AlarmTable.messageSentCount)

							.append(" - ").append(AlarmTable.messageDraftCount)

							.append(")] ?");
				}

				else {

					alarmPreparedSensorStringFiveBuilder.append("(").append(AlarmTable.messageCount)

							.append(" + ").append(AlarmTable.messageReadCount)

							.append(" - ").append(AlarmTable.messageUnreadCount)

							.append(") x (").append(AlarmTable.messageSentCount)

							.append(" - ").append(AlarmTable.messageDraftCount)

							.append(") ?");

				}

				String sensorsString = alarmPreparedSensorStringFiveBuilder.toString();

				AlarmTable.sensorLabel = sensorsString;

				break;

		}

		// Layout holding the answer field of the dialog
		final LinearLayout scrollViewLayout = new LinearLayout(this);

		scrollViewLayout.setOrientation(LinearLayout.VERTICAL);

		// Spacers
		ViewGroup.MarginLayoutParams parms = new LinearLayout.LayoutParams

				(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		// Margins are in pixels: 20 on the left and 30 on the right.
		parms.setMargins(20, 0, 30, 0);

		// Adding EditText
		final EditText sacrificeEditText = new EditText(this);

		// Background code 6 uses the light dialog theme, so the answer text is black there and
		// white everywhere else.
		sacrificeEditText.setTextColor(AlarmTable.priorities[AlarmTable.activeSlotIndex] == 6 ? this.getResources().getColor(ColorRes.textFullBlack) : this.getResources().getColor(ColorRes.fullWhite));

		// IME_FLAG_NO_EXTRACT_UI keeps the keyboard from replacing the dialog with a full-screen
		// edit box in landscape.
		sacrificeEditText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

		sacrificeEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
		// The number class without the signed flag takes no minus sign, which fits every answer
		// above being zero or positive.
		sacrificeEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
		sacrificeEditText.requestFocus();

		scrollViewLayout.addView(sacrificeEditText, parms);

		AlertDialog.Builder sacrificeDialogBuilder;

		if (AlarmTable.priorities[AlarmTable.activeSlotIndex] == 6) {

			ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(AlarmFireActivity1.this,

					ThemeResourceIds.AlertDialogThemeLight);

			sacrificeDialogBuilder = new AlertDialog.Builder(contextThemeWrapper);

		}

		else {
			sacrificeDialogBuilder = new AlertDialog.Builder(AlarmFireActivity1.this);
		}

		sacrificeDialogBuilder.setMessage(AlarmTable.sensorLabel);

		// Neither back nor a touch outside closes the dialog; it closes only through its buttons.
		sacrificeDialogBuilder.setCancelable(false);

		sacrificeDialogBuilder.setView(scrollViewLayout);

		// These listeners are replaced once the dialog is shown, because getButton returns the
		// real buttons only after show().
		sacrificeDialogBuilder.setPositiveButton(StringResourceIds.strOK,

				new MediaStopListener(9));

		sacrificeDialogBuilder.setNegativeButton(StringResourceIds.strCancel,

				new MediaStopListener(10));

		final AlertDialog sacrificeDialog = sacrificeDialogBuilder.create();

		// The dialog gets its own lock-screen, screen-on and full-screen flags, since it is a
		// separate window from the activity.
		sacrificeDialog.getWindow()
				.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

		sacrificeDialog.getWindow()
				.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

		sacrificeDialog.getWindow()
				.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

		sacrificeDialog.getWindow()
				.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Forces the keyboard open so the answer can be typed at once.
		sacrificeDialog.getWindow()
				.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

		// show() has to come before getButton and the message lookup below, which return null
		// until the dialog exists.
		sacrificeDialog.show();

		sacrificeEditText.requestFocus();

		// Enlarge the challenge text
		TextView sensorMessageText = sacrificeDialog.findViewById(android.R.id.message);
		// The one-argument setTextSize is in scaled pixels, so the question shows at 36 sp.
		sensorMessageText.setTextSize(36);

		// The positive button checks the answer
		Button sacrificePosButton = sacrificeDialog.getButton(AlertDialog.BUTTON_POSITIVE);
		// Setting the button's own click listener replaces the dialog's automatic dismiss, so the
		// dialog stays open until ClickActionListener closes it.
		sacrificePosButton.setOnClickListener(new ClickActionListener(this, sacrificeEditText, sacrificeDialog, 1));

		Button sacrificeNegButton = sacrificeDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
		sacrificeNegButton.setOnClickListener(new DialogButtonListener(sacrificeDialog, 1));
	}

	// Restores original volume (which was there before the alarm started)
	public
	void restoreVolume() {

		// Writes back previousVolume, captured in onCreate before any change; flag 0 shows no
		// volume panel, and calling it again writes the same value.
		this.audioManager.setStreamVolume(AudioManager.STREAM_ALARM, this.previousVolume, 0);
	}

	// Handles the playing of sound (played based on preferences)
	public
	void startAlarmSound() {

		// The source comes from slotPositions: 1 is a ringtone URI in slotKeys, 2 a track URI in
		// labels3, 3 a path in slotSubtitles, 4 a bundled tone chosen by colorValues, 5 a bundled
		// track chosen by positions, and 6 Spotify. Cases 1 to 3 start and return on success; on
		// failure they reset the same player, load a bundled backup and fall through to the
		// start() at the end, as cases 4 and 5 do. Case 6 and unknown codes return without
		// starting it.
		AudioFocusRequest audioFocusRequest;

		switch (AlarmTable.slotPositions[AlarmTable.activeSlotIndex]) {

			// Use the phone device Ringtone
			case 1:
				Uri phoneRingtoneUri = null;

				try {

					// Audio attributes are set before setDataSource and prepare, because a player
					// takes them only before it is prepared.
					phoneRingtoneUri = Uri.parse(AlarmTable.slotKeys[AlarmTable.activeSlotIndex]);

					AlarmFireActivity1.alarmPlayer.setAudioAttributes(

							new AudioAttributes.Builder().setContentType(

									AudioAttributes.CONTENT_TYPE_SONIFICATION)

									.setUsage(AudioAttributes.USAGE_ALARM)

									.build());

					AlarmFireActivity1.alarmPlayer.setDataSource(this.getApplicationContext(), phoneRingtoneUri);

					// prepare() is synchronous and blocks until the source can play.
					AlarmFireActivity1.alarmPlayer.prepare();

					AlarmFireActivity1.alarmPlayer.setLooping(true);

					// Transient focus is requested for alarm usage, through AudioFocusRequest on
					// API 26 and up and the legacy stream call below that.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

						audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)

								.setAudioAttributes(new AudioAttributes.Builder()

										.setUsage(AudioAttributes.USAGE_ALARM)

										.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)

										.build())

								.build();

						this.audioManager.requestAudioFocus(audioFocusRequest);

					}

					else {

						this.audioManager.requestAudioFocus(null, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

					}

					AlarmFireActivity1.alarmPlayer.start();

					return;

				}

				catch (Exception e) {

					// On any failure the same player is reset and reused for a bundled tone.
					AlarmFireActivity1.alarmPlayer.reset();

					MediaPlayerHelper.setAttributes(4, 4, AlarmFireActivity1.alarmPlayer);

					// Use the app's own tone as backup
					Uri resourceLocation;

					// initStep 2 selects the motivation track as the backup and any other value
					// r0coolsoft; cases 2 and 3 and case 5's entry 0 use the same choice.
					resourceLocation =

							(AlarmTable.initStep == 2) ?

									Uri.parse("android.resource://" + this.getApplicationContext()

											.getPackageName() + "/" + SoundResources.motivation)

									:

									Uri.parse("android.resource://" + this.getApplicationContext()

											.getPackageName() + "/" + SoundResources.r0coolsoft);

					// If the backup cannot load either, the error is only logged and the player is
					// still set to loop and later started.
					try {

						AlarmFireActivity1.alarmPlayer.setDataSource(this.getApplicationContext(), resourceLocation);

						AlarmFireActivity1.alarmPlayer.prepare();
					}

					catch (IOException ex) {

						ex.printStackTrace();
					}

					AlarmFireActivity1.alarmPlayer.setLooping(true);

					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

						audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)

								.setAudioAttributes(new AudioAttributes.Builder()

										.setUsage(AudioAttributes.USAGE_ALARM)

										.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)

										.build())

								.build();

						this.audioManager.requestAudioFocus(audioFocusRequest);

					}

					else {

						this.audioManager.requestAudioFocus(null, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

					}
				}

				break;

			// Use customized phone folder music file
			case 2:

				try {

					Uri phoneTrackUri = Uri.parse(AlarmTable.labels3[AlarmTable.activeSlotIndex]);

					AlarmFireActivity1.alarmPlayer.setAudioAttributes(new AudioAttributes.Builder()

							.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)

							.setUsage(AudioAttributes.USAGE_ALARM)

							.build());

					AlarmFireActivity1.alarmPlayer.setDataSource(this.getApplicationContext(), phoneTrackUri);

					AlarmFireActivity1.alarmPlayer.prepare();

					AlarmFireActivity1.alarmPlayer.setLooping(true);

					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

						audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)

								.setAudioAttributes(new AudioAttributes.Builder()

										.setUsage(AudioAttributes.USAGE_ALARM)

										.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)

										.build())

								.build();

						this.audioManager.requestAudioFocus(audioFocusRequest);

					}

					else {

						this.audioManager.requestAudioFocus(null, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

					}

					AlarmFireActivity1.alarmPlayer.start();

					return;

				}

				catch (Exception e) {

					AlarmFireActivity1.alarmPlayer.reset();

					MediaPlayerHelper.setAttributes(2, 4, AlarmFireActivity1.alarmPlayer);

					// Use the app's own tone as backup
					Uri resourceLocation;

					resourceLocation =

							(AlarmTable.initStep == 2) ?

									Uri.parse("android.resource://" + this.getApplicationContext()

											.getPackageName() + "/" + SoundResources.motivation)

									:

									Uri.parse("android.resource://" + this.getApplicationContext()

											.getPackageName() + "/" + SoundResources.r0coolsoft);

					try {

						AlarmFireActivity1.alarmPlayer.setDataSource(this.getApplicationContext(), resourceLocation);

						AlarmFireActivity1.alarmPlayer.prepare();
					}

					catch (IOException ex) {

						ex.printStackTrace();
					}

					AlarmFireActivity1.alarmPlayer.setLooping(true);

					// This fallback requests focus with the legacy stream call on every API level.
					this.audioManager.requestAudioFocus(null, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
				}

				break;

			// Use the file at the stored path
			case 3:

				// The stored text is parsed as a URI, so a plain file path and a content URI both
				// reach setDataSource.
				String path = AlarmTable.slotSubtitles[AlarmTable.activeSlotIndex];

				try {

					AlarmFireActivity1.alarmPlayer.setAudioAttributes(new AudioAttributes.Builder()

							.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)

							.setUsage(AudioAttributes.USAGE_ALARM)

							.build());

					AlarmFireActivity1.alarmPlayer.setDataSource(this.getApplicationContext(), Uri.parse(path));

					AlarmFireActivity1.alarmPlayer.prepare();

					AlarmFireActivity1.alarmPlayer.setLooping(true);

					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

						audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)

								.setAudioAttributes(new AudioAttributes.Builder()

										.setUsage(AudioAttributes.USAGE_ALARM)

										.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)

										.build())

								.build();

						this.audioManager.requestAudioFocus(audioFocusRequest);

					}

					else {

						this.audioManager.requestAudioFocus(null, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
					}

					AlarmFireActivity1.alarmPlayer.start();

					return;
				}

				catch (Exception e) {

					e.printStackTrace();

					AlarmFireActivity1.alarmPlayer.reset();

					MediaPlayerHelper.setAttributes(2, 4, AlarmFireActivity1.alarmPlayer);

					// Use the app's own tone as backup
					Uri resourceLocation;

					resourceLocation =

							(AlarmTable.initStep == 2) ?

									Uri.parse("android.resource://" + this.getApplicationContext()

											.getPackageName() + "/" + SoundResources.motivation)

									:

									Uri.parse("android.resource://" + this.getApplicationContext()

											.getPackageName() + "/" + SoundResources.r0coolsoft);

					try {

						AlarmFireActivity1.alarmPlayer.setDataSource(this.getApplicationContext(), resourceLocation);

						AlarmFireActivity1.alarmPlayer.prepare();
					}

					catch (IOException ex) {

						ex.printStackTrace();
					}

					AlarmFireActivity1.alarmPlayer.setLooping(true);

					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

						audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)

								.setAudioAttributes(new AudioAttributes.Builder()

										.setUsage(AudioAttributes.USAGE_ALARM)

										.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)

										.build())

								.build();

						this.audioManager.requestAudioFocus(audioFocusRequest);

					}

					else {

						this.audioManager.requestAudioFocus(null, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
					}

				}

				break;

			// Use one of the app's tones
			case 4:

				MediaPlayerHelper.setAttributes(2, 4, AlarmFireActivity1.alarmPlayer);

				// Tone indexes 0 to 4 select tone1 to tone5; any other index sets no data source
				// before the start at the end.
				int toneIndex = AlarmTable.colorValues[AlarmTable.activeSlotIndex];

				// Find which tone recording is needed
				try {

					if (toneIndex == 0) {

						AlarmFireActivity1.alarmPlayer.setDataSource(this.getApplicationContext(), Uri.parse("android.resource://" + this.getApplicationContext().getPackageName() + "/" + SoundResources.tone1));

						AlarmFireActivity1.alarmPlayer.prepare();
					}

					else if (toneIndex == 1) {

						AlarmFireActivity1.alarmPlayer.setDataSource(this.getApplicationContext(), Uri.parse("android.resource://" + this.getApplicationContext().getPackageName() + "/" + SoundResources.tone2));

						AlarmFireActivity1.alarmPlayer.prepare();
					}

					else if (toneIndex == 2) {

						AlarmFireActivity1.alarmPlayer.setDataSource(this.getApplicationContext(), Uri.parse("android.resource://" + this.getApplicationContext().getPackageName() + "/" + SoundResources.tone3));

						AlarmFireActivity1.alarmPlayer.prepare();
					}

					else if (toneIndex == 3) {

						AlarmFireActivity1.alarmPlayer.setDataSource(this.getApplicationContext(), Uri.parse("android.resource://" + this.getApplicationContext().getPackageName() + "/" + SoundResources.tone4));

						AlarmFireActivity1.alarmPlayer.prepare();
					}

					else if (toneIndex == 4) {

						AlarmFireActivity1.alarmPlayer.setDataSource(this.getApplicationContext(), Uri.parse("android.resource://" + this.getApplicationContext().getPackageName() + "/" + SoundResources.tone5));

						AlarmFireActivity1.alarmPlayer.prepare();
					}
				}

				catch (IOException e) {

					e.printStackTrace();
				}

				AlarmFireActivity1.alarmPlayer.setLooping(true);

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

					audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)

							.setAudioAttributes(new AudioAttributes.Builder()

									.setUsage(AudioAttributes.USAGE_ALARM)

									.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)

									.build())

							.build();

					this.audioManager.requestAudioFocus(audioFocusRequest);

				} else {

					this.audioManager.requestAudioFocus(null, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

				}

				break;

			// Use one of the app's music tracks
			case 5:

				MediaPlayerHelper.setAttributes(2, 4, AlarmFireActivity1.alarmPlayer);

				// Choose which of the ten tracks of the app
				String trackLocation = null;

				// Positions 0 to 9 select one of the ten bundled tracks, with 0 following the
				// initStep choice; any other position leaves trackLocation null and no source is
				// set.
				switch (AlarmTable.positions[AlarmTable.activeSlotIndex]) {

					case 0:

						Log.d("MUSIC", "Music startsx1");

						trackLocation = (AlarmTable.initStep != 2) ?

								"android.resource://" + this.getApplicationContext()

										.getPackageName() + "/" + SoundResources.r0coolsoft

								:

								"android.resource://" + this.getApplicationContext()

										.getPackageName() + "/" + SoundResources.motivation;

						break;

					case 1:

						trackLocation = "android.resource://" + this.getApplicationContext().getPackageName() + "/" + SoundResources.r1musicboxdancer;

						break;

					case 2:

						trackLocation = "android.resource://" + this.getApplicationContext().getPackageName() + "/" + SoundResources.r2rainbowforest;

						break;

					case 3:

						trackLocation = "android.resource://" + this.getApplicationContext().getPackageName() + "/" + SoundResources.r3tistheseason;

						break;

					case 4:

						trackLocation = "android.resource://" + this.getApplicationContext().getPackageName() + "/" + SoundResources.r4floortangoringtone;

						break;

					case 5:

						trackLocation = "android.resource://" + this.getApplicationContext().getPackageName() + "/" + SoundResources.r5runaway;

						break;

					case 6:

						trackLocation = "android.resource://" + this.getApplicationContext().getPackageName() + "/" + SoundResources.r6kissthesky;

						break;

					case 7:

						trackLocation = "android.resource://" + this.getApplicationContext().getPackageName() + "/" + SoundResources.r7nicemelody;

						break;

					case 8:

						trackLocation = "android.resource://" + this.getApplicationContext().getPackageName() + "/" + SoundResources.r8amazement;

						break;

					case 9:

						trackLocation = "android.resource://" + this.getApplicationContext().getPackageName() + "/" + SoundResources.r9thefirstnoel;

						break;

					default:
						break;
				}

				if (trackLocation != null) {

					try {

						AlarmFireActivity1.alarmPlayer.setDataSource(this.getApplicationContext(), Uri.parse(trackLocation));
					}

					catch (IOException ex) {

						ex.printStackTrace();
					}
				}

				AlarmFireActivity1.alarmPlayer.setLooping(true);

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

					// In this case focus is requested before prepare, and start() follows after
					// the switch.
					AudioFocusHelper.requestFocus(4, 2, new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT), this.audioManager);

				} else {

					this.audioManager.requestAudioFocus(null, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
				}

				try {

					AlarmFireActivity1.alarmPlayer.prepare();
				}

				catch (IOException ex) {

					ex.printStackTrace();
				}

				break;

			// Spotify tones
			case 6:

				// With no network the bundled fallback plays at once; with a network, playback is
				// left to the remote connected in onStart. Either way this method returns without
				// starting alarmPlayer.
				if ( ! this.isNetworkAvailable()) {

					this.playFallbackTone();
				}

				return;

			default:
				return;
		}

		AlarmFireActivity1.alarmPlayer.start();

	}

	/**
	 * Snoozing is refused when the global snoozeDisabled switch is on, when the slot's dayMask is
	 * 19, or when its remaining snooze count (durationMinutes) is 0; for example dayMask 5 with
	 * durationMinutes 2 allows a snooze. It is static and keyed on AlarmTable.activeSlotIndex, so
	 * it answers for whichever slot was resolved last.
	 */
	public static boolean isNoSnooze() {

		return AlarmTable.snoozeDisabled || AlarmTable.dayMask[AlarmTable.activeSlotIndex] == 19 || AlarmTable.durationMinutes[AlarmTable.activeSlotIndex] == 0;
	}

	// A Spotify slot can play once it holds the URI of a track, album or playlist
	public
	boolean hasPlayableTrack() {

		// True only for a non-null, non-empty labels3 entry, the same entry playSpotifyTrack hands
		// to the remote.
		String uri = AlarmTable.labels3[AlarmTable.activeSlotIndex];

		return uri != null && !uri.isEmpty();
	}

	// Plays the app's default tone when Spotify can't be used
	public
	void playFallbackTone() {

		// Indicate that default tone is used
		this.usingFallbackTone = true;

		// Show that the default tone is playing instead
		this.spotifyStatusText.setVisibility(View.VISIBLE);
		// The status line switches to the alternate-tone message and is made visible even if
		// onCreate hid it.
		this.spotifyStatusText.setText(StringResourceIds.spotify_failed_alternate_playing);

		// A new player replaces the static reference, muted on both channels, looping bundled
		// r0coolsoft on the alarm stream with transient focus.
		AlarmFireActivity1.alarmPlayer = new MediaPlayer();

		AlarmFireActivity1.alarmPlayer.reset();

		MediaPlayerHelper.setAttributes(2, 4, AlarmFireActivity1.alarmPlayer);

		this.audioManager.setStreamVolume(AudioManager.STREAM_ALARM, 7, 0);

		if (AlarmFireActivity1.alarmPlayer != null) {

			AlarmFireActivity1.alarmPlayer.setVolume(0.0f, 0.0f); // Left, right
		}

		try {

			AlarmFireActivity1.alarmPlayer.setDataSource(this.getApplicationContext(),

					Uri.parse("android.resource://" + this.getApplicationContext()

							.getPackageName() + "/" + SoundResources.r0coolsoft));
		}

		catch (IOException e) {

			e.printStackTrace();
		}

		AlarmFireActivity1.alarmPlayer.setLooping(true);

		// Set requests for audio focus
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

			AudioFocusHelper.requestFocus(4, 2, new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT), this.audioManager);

		} else {

			this.audioManager.requestAudioFocus(null, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
		}

		try {

			AlarmFireActivity1.alarmPlayer.prepare();
		}

		catch (IOException e) {

			e.printStackTrace();
		}

		AlarmFireActivity1.alarmPlayer.start();
	}

	/**
	 * super.onBackPressed runs first and by default finishes the activity; the stop-or-snooze
	 * choice still runs on this instance afterwards.
	 */
	@Override
	public
	void onBackPressed() {

		super.onBackPressed();

		if (isNoSnooze()) {

			this.manualStop(this.getApplicationContext());
		}

		else {

			this.snoozeAlarm();
		}
	}

	// The volume keys stop or snooze the alarm
	@Override
	public
	boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {

			if (isNoSnooze()) {

				this.manualStop(this.getApplicationContext());
			}

			else {

				// Do the actual snooze
				this.snoozeAlarm();
			}
		}

		// Every key, the volume keys included, is still passed to super. Once snoozed, further
		// volume presses call snoozeAlarm again, which returns at once.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Undoes what onResume set up: clears cancelRequested and visibility, drops audio focus with
	 * the legacy null-listener call, turns the flash off when it is lit, and unregisters the tick
	 * and finish receivers registered in onResume, keeping registration and removal paired.
	 */
	@Override
	public
	void onPause() {

		super.onPause();

		AlarmTable.cancelRequested = false;

		this.activityVisible = false;

		this.audioManager.abandonAudioFocus(null);

		if (this.timeTickReceiver != null) {

			this.unregisterReceiver(this.timeTickReceiver);
		}

		if (this.hasFlash && this.flashOn) {

			this.turnOffFlash();
		}

		
		if (this.finishReceiver != null) {
			
			this.unregisterReceiver(this.finishReceiver);
		}

	}

	/**
	 * Restores the state onPause cleared, zeroes the silence and Spotify failure counters, and
	 * shows the close button only after a snooze. It registers the tick receiver and a freshly
	 * built finish receiver each time, which onPause removes again.
	 */
	@Override
	public
	void onResume() {

		super.onResume();

		AlarmTable.cancelRequested = true;

		AlarmTable.flagK = true;

		this.silenceCounter = 0;

		this.spotifyFailCounter = 0;

		this.activityVisible = true;

		if(this.snoozed){

			this.closeButton.setVisibility(View.VISIBLE);
		}

		else {

			this.closeButton.setVisibility(View.INVISIBLE);
		}

		// Registers the listener for the clock ticks
		IntentFilter timeIntentFilter = new IntentFilter();

		timeIntentFilter.addAction("android.intent.action.TIME_TICK");

		// ACTION_TIME_TICK is delivered once a minute and only to receivers registered in code,
		// which is why it is registered here rather than declared.
		registerReceiver(this.timeTickReceiver, timeIntentFilter);

		// Registers the listener for the finish request
		this.finishReceiver = new ClockTickReceiver(this, 0);

		// A new receiver instance is made on each resume and listens for the
		// "finish_activity_alarm1" broadcast.
		registerReceiver(this.finishReceiver, new IntentFilter("finish_activity_alarm1"));
	}

	/**
	 * Created and registered in onResume and unregistered in onPause; null before the first
	 * resume.
	 */
	public
	ClockTickReceiver finishReceiver;

	/**
	 * Acts only when the flash is lit and the camera and its parameters are both present. It
	 * refreshes the parameters, sets the flash mode to off, stops the preview and clears flashOn.
	 */
	public
	void turnOffFlash() {

		if (this.flashOn && (this.camera != null) && (this.cameraParams != null)) {

			this.cameraParams = this.camera.getParameters();

			this.cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);

			this.camera.setParameters(this.cameraParams);

			this.camera.stopPreview();

			this.flashOn = false;
		}

	}

	/**
	 * The blink loop runs on its own FlashBlinkThread bound to this activity, so the UI thread is
	 * not held.
	 */
	public
	void startFlashBlink() {

		FlashBlinkThread flashBlinking = new FlashBlinkThread(AlarmFireActivity1.this);

		flashBlinking.start();

	}

	/**
	 * Opens the camera only once per instance. A RuntimeException, which Camera.open throws when
	 * the camera is busy or unavailable, is swallowed and leaves camera or cameraParams null, and
	 * turnOffFlash checks both. onStop releases the camera and sets it to null again.
	 */
	public
	void openCamera() {

		if (this.camera == null) {

			try {

				this.camera = Camera.open();

				this.cameraParams = this.camera.getParameters();

			}

			catch (RuntimeException e) {

				// Do nothing
			}

		}

	}

	@Override
	public
	void onStop() {
		
		super.onStop();

		this.activityVisible = false;

		AlarmTable.flagK = false;

		// The screen is allowed to turn off again once this screen is no longer visible.
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Refresh the alarm widgets
		WidgetAlarm myAlarmWidget = new WidgetAlarm();

		myAlarmWidget.onUpdate(this.getApplicationContext(), AppWidgetManager.getInstance(this.getApplicationContext()),

				AppWidgetManager.getInstance(this.getApplication())
						.getAppWidgetIds(new ComponentName(this.getApplication(), WidgetAlarm.class)));

		// Pause Spotify playback
		if (this.spotifyRemote != null) {

			// Spotify playback is paused whenever the screen stops, not only on snooze or stop.
			this.spotifyRemote.playerApi.pause();
		}

		try {

			// isHeld is checked because releasing a lock that is not held throws; any other error
			// is ignored.
			if (this.wakeLock.isHeld()) {

				this.wakeLock.release();

			}

		}

		catch (Exception e) {

			//Do nothing
		}

		// The camera is released and the field nulled so a later openCamera can open it again.
		if (this.camera != null) {

			this.camera.release();

			this.camera = null;
		}

	}

	// Cleanup handling
	@Override
	public
	void onDestroy() {

		super.onDestroy();

		this.activityVisible = false;

		AlarmTable.flagK = false;

		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// fireReceiver was registered once in onCreate, so it is unregistered once here.
		unregisterReceiver(this.fireReceiver);

		// Refresh the alarm widgets
		WidgetAlarm myAlarmWidget = new WidgetAlarm();

		myAlarmWidget.onUpdate(this.getApplicationContext(), AppWidgetManager.getInstance(this.getApplicationContext()),

				AppWidgetManager.getInstance(this.getApplication())
						.getAppWidgetIds(new ComponentName(this.getApplication(), WidgetAlarm.class)));

		// Disconnect from Spotify app remote
		if (this.spotifyRemote != null) {

			// The remote connection made in onStart ends with the activity.
			SpotifyRemote.disconnect(this.spotifyRemote);
		}

	}

	// Leaving the screen stops or snoozes the alarm
	@Override
	public
	void onUserLeaveHint() {

		super.onUserLeaveHint();

		Log.d("dreammode", "userleave");
				
		// Not for Spotify alarms
		if (AlarmTable.slotPositions[AlarmTable.activeSlotIndex] == 6) {

			return;
		}

		// Spotify slots return above and keep sounding; for every other slot, pressing Home or
		// switching apps snoozes when allowed and stops otherwise.
		if (isNoSnooze()) {

			this.manualStop(this.getApplicationContext());
		}

		else {

			// Do the actual snooze
			this.snoozeAlarm();
		}
	}

	/**
	 * Runs instead of recreation only for configuration changes the activity handles itself. It
	 * repeats the portrait and landscape choices onCreate made from the display rotation, then
	 * hides the snooze controls again once snoozed.
	 */
	@Override
	public
	void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);

		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

			this.alarmText.setVisibility(View.VISIBLE);

			this.currentTimeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 58);

			this.currentAmPmText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);

			this.alarmNameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);

			// Portrait crops the background to fill the screen; landscape fits it unless the
			// background code is 6.
			this.backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

			this.oldSnoozeButton.setVisibility(View.GONE);

			if (! isNoSnooze()) {

				this.snoozeWave.setVisibility(View.VISIBLE);
			}

			if (! isNoSnooze()) {

				this.snoozeButton.setVisibility(View.VISIBLE);
				this.newSnoozeText.setVisibility(View.VISIBLE);
			}

			if (AlarmTable.contactIndex == 2) {

				this.ghostLayout1.setVisibility(View.GONE);
				this.ghostLayout2.setVisibility(View.GONE);
				this.ghostLayout3.setVisibility(View.GONE);

				this.oldSnoozeButton.setVisibility(View.GONE);
				this.oldSnoozeSwipeButton.setVisibility(View.GONE);
			}

			// Hide the snooze controls once snoozed
			if (this.snoozed) {

				this.snoozeButton.setVisibility(View.GONE);
				this.newSnoozeText.setVisibility(View.GONE);
				this.oldSnoozeSwipeButton.setVisibility(View.GONE);
				this.oldSnoozeButton.setVisibility(View.GONE);

				this.snoozeWave.setVisibility(View.GONE);
				this.ghostLayout1.setVisibility(View.GONE);
				this.ghostLayout2.setVisibility(View.GONE);
			}

		}

		else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

			this.alarmText.setVisibility(View.GONE);

			if (! isNoSnooze()) {

				this.oldSnoozeButton.setVisibility(View.VISIBLE);
			}

			this.snoozeWave.setVisibility(View.GONE);

			this.snoozeWave.clearAnimation();

			this.snoozeButton.setVisibility(View.GONE);

			this.newSnoozeText.setVisibility(View.GONE);

			this.currentTimeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 140);

			this.currentAmPmText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 50);

			this.alarmNameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);

			// The white-tinted background of code 6 keeps its crop scaling in landscape; the
			// buttonStyle 1 backgrounds for code 6 are applied again below.
			if (AlarmTable.priorities[AlarmTable.activeSlotIndex] != 6) {
				
				this.backgroundImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
			}

			if (AlarmTable.contactIndex == 2) {

				if (! isNoSnooze()) {

					this.ghostLayout1.setVisibility(View.VISIBLE);
					this.ghostLayout2.setVisibility(View.VISIBLE);
					this.ghostLayout3.setVisibility(View.VISIBLE);
				}

				this.oldSnoozeButton.setVisibility(View.GONE);

				if (! isNoSnooze()) {

					this.oldSnoozeSwipeButton.setVisibility(View.VISIBLE);
				}

			}

			// Hide the snooze controls once snoozed
			if (this.snoozed) {

				this.snoozeButton.setVisibility(View.GONE);
				this.newSnoozeText.setVisibility(View.GONE);
				this.oldSnoozeSwipeButton.setVisibility(View.GONE);
				this.oldSnoozeButton.setVisibility(View.GONE);

				this.snoozeWave.setVisibility(View.GONE);
				this.ghostLayout1.setVisibility(View.GONE);
				this.ghostLayout2.setVisibility(View.GONE);
			}

			if (AlarmTable.priorities[AlarmTable.activeSlotIndex] == 6) {

				if (AlarmTable.buttonStyle == 1) {

					this.oldSnoozeButton.setBackgroundResource(DrawableIds.timer_snooze_button);

					this.oldSnoozeSwipeButton.setBackgroundResource(DrawableIds.timer_snooze_button);

					this.snoozeButton.setBackgroundResource(DrawableIds.snooze_style_button);

					this.swipeRightText.setBackgroundResource(DrawableIds.round_button);
				}

			}

		}

	}

	/**
	 * Reports a network as available when the active network is connected or connecting; no active
	 * network, as in airplane mode, gives false.
	 */
	public
	boolean isNetworkAvailable() {

		ConnectivityManager connectivityManager = (ConnectivityManager)

				this.getSystemService(Context.CONNECTIVITY_SERVICE);

		return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo()

				.isConnectedOrConnecting();
	}

	// Load Ad
	public
	void loadAd() {

		AdRequest adRequest =

				new AdRequest.Builder().build();

		// Loads a default banner request into the ad view bound in onCreate.
		bannerAd.loadAd(adRequest);
	}

}
