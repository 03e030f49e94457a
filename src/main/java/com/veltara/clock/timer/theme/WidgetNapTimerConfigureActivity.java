/*
 * Runs as the configuration screen for a nap-timer home-screen widget. It copies the options
 * stored in slot 39 of AlarmTable's parallel arrays into AlarmTable's working fields, then shows
 * them in rows whose listeners edit those fields, and the update...Text methods redraw the row
 * texts. Saving writes the working fields back into the slot, cancels the broadcast with request
 * code 329, stores the timer minutes and due time in SharedPreferences keyed by the widget id,
 * redraws every WidgetNapTimer widget and returns RESULT_OK. The ringtone picker (request 5) and
 * music picker (request 1) report back through onActivityResult, which can restore the values
 * saved at creation.
 */
package com.veltara.clock.timer.theme;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.c_2;

import com.google.android.gms.internal.ads.a_2;

import widget.WidgetUpdater;
import java.util.Calendar;

import app.clock.ui.AlarmTable;
import app.clock.ui.ColorRes;
import app.clock.ui.SeekBarChangeListener;
import app.clock.ui.ViewIds;
import app.clock.ui.LayoutIds;
import app.clock.ui.ResourceIds;
import app.clock.ui.NapConfigClickListener;
import app.clock.ui.NumberPickerValueListener;
import app.clock.ui.StringResourceIds;

/**
 * The configuration screen for the {@link WidgetNapTimer WidgetNapTimer} AppWidget.
 */
public class WidgetNapTimerConfigureActivity extends AppCompatActivity {
	public static MediaPlayer mediaPlayer;
	/**
	 * appWidgetId starts as INVALID_APPWIDGET_ID, so a launch whose intent lacks the widget-id
	 * extra still holds that value when onCreate checks it and finishes.
	 */
	public int widgetSlot, appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
	/**
	 * These value views are fields rather than locals so the update...Text methods and
	 * onActivityResult can rewrite them after the listeners change the working values.
	 */
	public TextView soundTypeValueView, ringtoneValueView, snoozeValueView, volumeCrescendoValueView, mathValueView, vibrateValueView;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The result is set to cancelled before anything else, so every exit that does not go
		// through the save action tells the widget host not to add the widget. These exits are the
		// missing-id finish, Up and back.
		setResult(Activity.RESULT_CANCELED);
		// INITIATING DATABASE, THEME, ALARM TABLES, APPS SETTINGS TABLES
		WidgetUpdater.loadSettings(this.getApplicationContext());
		// Settings and theme tables load before the theme is applied, and the theme is applied
		// before setContentView, because the activity theme is read when the layout is inflated.
		WidgetUpdater.loadTimerSettings(this.getApplicationContext());
		WidgetUpdater.loadWidgetSettings(this.getApplicationContext());
		AlarmTable.loadThemeTables(this.getApplicationContext());
		AlarmTable.applyAppTheme(this);
		AlarmTable.applyAccentStyle(this);

		// SETTING BAR CLOCK TIME COLOR SETTING BASED ON appTheme
		if (AlarmTable.featureFlagsC[AlarmTable.locationBearing]) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		} else {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		}
		a_2.u(this.getWindow());

		// setting contentView
		setContentView(LayoutIds.widget_nap_timer_configure);
		// header image
		ImageView topImage = findViewById(ViewIds.headerImage);
		AlarmTable.setIconImage(topImage);
		// ALARM OPTION VIEW REFERENCES
		TextView titleSoundType = findViewById(ViewIds.titleSoundType);
		soundTypeValueView = findViewById(ViewIds.tvValueSoundType);
		TextView titleRingtone = findViewById(ViewIds.titleRingtone);
		ringtoneValueView = findViewById(ViewIds.tvValueRingTone);
		TextView titleSnooze = findViewById(ViewIds.titleSnooze);
		snoozeValueView = findViewById(ViewIds.tvValueSnooze);
		TextView titleVolume = findViewById(ViewIds.tvTitleVolume);
		ImageView imageVolume = findViewById(ViewIds.imageVolume);
		TextView titleVolumeCrescendo = findViewById(ViewIds.titleCrescendo);
		volumeCrescendoValueView = findViewById(ViewIds.tvValueVolumeCres);
		TextView titleVibrate = findViewById(ViewIds.titleVibrate);
		vibrateValueView = findViewById(ViewIds.tvValueVibrate);
		TextView titleAlarmInSilentMode = findViewById(ViewIds.tvTitleAlarmWhenSilent);
		TextView valueAlarmInSilentMode = findViewById(ViewIds.tvValueAlarmWhenSilent);
		TextView titleMath = findViewById(ViewIds.titleMath);
		mathValueView = findViewById(ViewIds.tvValueMath);
		// getting appWidgetId
		Bundle extras = getIntent().getExtras();
		// getExtras returns null when the intent carries no extras at all; appWidgetId then keeps
		// its invalid default.
		if (extras != null) {
			appWidgetId = extras.getInt(
					AppWidgetManager.EXTRA_APPWIDGET_ID,
					AppWidgetManager.INVALID_APPWIDGET_ID);
		}
		// If this activity was started with an intent without an app widget ID, finish with an error.
		if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
			// The return skips all view setup, so the toolbar and option rows are never
			// initialised for an id-less launch.
			finish();
			return;
		}
		// ACTION BAR
		Toolbar bar = findViewById(ViewIds.bar_alarm);
		// activity bar color
		if (!AlarmTable.featureFlagsC[AlarmTable.locationBearing]) {
			// The negated flag chooses white title text, matching the menu_alarm_white menu chosen
			// for the same case.
			bar.setTitleTextColor(getResources().getColor(ColorRes.fullWhite));
		} else {
			bar.setTitleTextColor(getResources().getColor(ColorRes.textFullBlack));
		}
		setSupportActionBar(bar);
		getSupportActionBar().show();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setTitle(getResources().getString(StringResourceIds.nap_timer));
		// shadow
		if ((Build.VERSION.SDK_INT >= 21) || (AlarmTable.locationBearing > 9)) {
			findViewById(ViewIds.gradientShadow).setVisibility(View.GONE);
		}
		// scrollview fills the viewport
		ScrollView scrollView = findViewById(ViewIds.scrollView2);
		scrollView.setFillViewport(true);
		// LOADING/SETTING ALARM OPTIONS TO TEMP DATABASE
		AlarmTable.currentPageIndex = 39;
		// slotIndexes holds the timer length in minutes. The picker below starts from it, and the
		// save action reads the same array entry to compute the due time.
		AlarmTable.appExitCode = AlarmTable.slotIndexes[AlarmTable.currentPageIndex];
		AlarmTable.appTopPadding = AlarmTable.slotPositions[AlarmTable.currentPageIndex]; // sound type
		AlarmTable.appCrashReport = AlarmTable.labels3[AlarmTable.currentPageIndex]; // music uri
		AlarmTable.appLastAction = AlarmTable.slotKeys[AlarmTable.currentPageIndex]; // ringtone uri
		AlarmTable.appLeftPadding = AlarmTable.dayMask[AlarmTable.currentPageIndex]; // snooze minutes
		AlarmTable.appMarginSize = AlarmTable.slotScores[AlarmTable.currentPageIndex]; // volume
		AlarmTable.appSpacingSize = AlarmTable.ringCounts[AlarmTable.currentPageIndex]; // volume crescendo
		AlarmTable.appBottomPadding = AlarmTable.savedBottomPaddings[AlarmTable.currentPageIndex]; // vibrate
		AlarmTable.appKeyboardFlag = AlarmTable.enabledFlags2[AlarmTable.currentPageIndex]; // alarm when silent
		AlarmTable.appShutdownMode = AlarmTable.colors[AlarmTable.currentPageIndex]; // math equation
		AlarmTable.appPreviousScreenName = AlarmTable.noteTexts[AlarmTable.currentPageIndex]; // radio name
		AlarmTable.appStartupMessage = AlarmTable.slotSubtitles[AlarmTable.currentPageIndex];
		AlarmTable.appStartupMode = AlarmTable.colorValues[AlarmTable.currentPageIndex]; // tone number (position)
		AlarmTable.appRestartCount = AlarmTable.positions[AlarmTable.currentPageIndex]; // music box number (position)
		// The slot's entry in enabledAlarms is switched off every time this screen opens, whether
		// or not the user saves.
		AlarmTable.enabledAlarms[39] = false;
		// fall back to the ringtone sound type
		if ((AlarmTable.appTopPadding == 0) && !AlarmTable.appUpdateAvailableFlag) {
			AlarmTable.appTopPadding = 1;
			AlarmTable.downloadBytesDone = 1;
		}
		// NUMBER PICKER TIME
		final NumberPicker timePicker = findViewById(ViewIds.timePicker); // getting numberpicker wheel reference
		timePicker.clearFocus(); // clear focus
		// setting numberpicker values
		timePicker.setMinValue(1);
		// The picker offers 1 to 99 minutes and wraps from 99 back to 1 when scrolled past the
		// end.
		timePicker.setMaxValue(99);
		timePicker.setValue(AlarmTable.slotIndexes[AlarmTable.currentPageIndex]);
		timePicker.setWrapSelectorWheel(true);
		// value change listener
		timePicker.setOnValueChangedListener(new NumberPickerValueListener());
		// KEEPING CURRENT VALUES TO RESTORE ON CANCEL
		AlarmTable.downloadBytesDone = AlarmTable.appTopPadding;
		AlarmTable.downloadFilePath = AlarmTable.appLastAction;
		AlarmTable.downloadFileName = AlarmTable.appCrashReport;
		AlarmTable.repeatDaysMask = AlarmTable.appTopPadding;
		// SETTING ALARM OPTIONS VIEW TEXT
		updateSoundTypeText(); // sound type
		// sound type view
		final TableRow soundTypeView = findViewById(ViewIds.TableRow2);
		// setting click listener/click function
		soundTypeView.setOnClickListener(new NapConfigClickListener(this,2));
		// RINGTONE/MUSIC/TONE
		// getting reference to the ringtone/music/tone text view
		ringtoneValueView = findViewById(ViewIds.tvValueRingTone);
		// updating information text view text based on which sound type is selected
		switch (AlarmTable.appTopPadding) {
			case 0: // silent
				ringtoneValueView.setText(StringResourceIds.strNone);
				break;
			case 1: // ringtone
				// An empty or null ringtone URI shows the default alarm ringtone's title. The
				// default URI is also written back into the working field, so saving stores a real
				// URI rather than an empty one.
				if ((AlarmTable.appLastAction == null) || AlarmTable.appLastAction.isEmpty()) {
					Uri defaultRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
					Ringtone ringtone = RingtoneManager.getRingtone(this, defaultRingtoneUri);
					ringtoneValueView.setText(ringtone.getTitle(this));
					// default ringtone uri
					AlarmTable.appLastAction = defaultRingtoneUri.toString();
				} else {
					Ringtone ringtone = RingtoneManager.getRingtone(this, android.net.Uri.parse(AlarmTable.appLastAction));
					ringtoneValueView.setText(ringtone.getTitle(this));
				}
				break;
			case 2: // music
				// For music, the stored URI is queried in MediaStore. Column 4 is DISPLAY_NAME
				// because of its position in the projection. A null cursor or an empty result
				// shows None.
				if (AlarmTable.appCrashReport == null) {
					ringtoneValueView.setText(StringResourceIds.strNone);
				} else {
					String[] projection = {MediaStore.Audio.Media._ID,
							MediaStore.Audio.Media.ARTIST,
							MediaStore.Audio.Media.TITLE,
							MediaStore.Audio.Media.DATA,
							MediaStore.Audio.Media.DISPLAY_NAME,
							MediaStore.Audio.Media.DURATION};
					Cursor mCursor = managedQuery(android.net.Uri.parse(AlarmTable.appCrashReport), projection,
							null, null, null);
					if ((mCursor != null) && mCursor.moveToFirst()) {
						String cName = mCursor.getString(4);
						ringtoneValueView.setText(cName);
					} else {
						ringtoneValueView.setText(StringResourceIds.strNone);
					}
				}
				break;
			case 3: // radio
				ringtoneValueView.setText(AlarmTable.appPreviousScreenName);
				break;
			case 4: // loud tone - using appStartupMode which has loud tone position
				// The tone and music-box positions are zero-based. updateToneText and
				// updateMusicText add one, so position 0 shows as tone 1.
				updateToneText(AlarmTable.appStartupMode);
				break;
			case 5: // music box tone
				updateMusicText(AlarmTable.appRestartCount);
				break;
		}
		// ringtone row
		final TableRow snoozeView = findViewById(ViewIds.TableRow3);
		// setting click listener/click function
		snoozeView.setOnClickListener(new NapConfigClickListener(this,3));
		// SNOOZE
		updateSnoozeText();
		// snooze row
		final TableRow napView = findViewById(ViewIds.TableRow4);
		// setting click listener/click function
		napView.setOnClickListener(new NapConfigClickListener(this,4));
		// VOLUME
		// seekbar
		final SeekBar seekBar = findViewById(ViewIds.seekBarVolume);
		// progress
		int appVolume = AlarmTable.appMarginSize;
		// A volume of 0 is treated as unset. The seek bar and the working field both become 70, so
		// saving without touching the slider stores 70, never 0.
		if (appVolume == 0) {
			seekBar.setProgress(70);
			AlarmTable.appMarginSize = 70;
		} else {
			seekBar.setProgress(appVolume);
		}
		// changelistener
		seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this,2));

		// VOLUME CRESCENDO
		updateVolumeCrescendoText();
		final TableRow volumeCrescendoView = findViewById(ViewIds.TableRow6);
		volumeCrescendoView.setOnClickListener(new NapConfigClickListener(this,5));
		// VIBRATE
		updateVibrateText();
		final TableRow vibrateView = findViewById(ViewIds.TableRow7);
		// setting click listener/click function
		vibrateView.setOnClickListener(new NapConfigClickListener(this,6));
		// ALARM WHEN SILENT
		final SwitchCompat alarmInSilentModeSwitch = findViewById(ViewIds.switchAlarmInSilentMode);
		// initializing the switch
		alarmInSilentModeSwitch.setChecked(AlarmTable.appKeyboardFlag);
		// setting click listener/click function
		alarmInSilentModeSwitch.setOnClickListener(new c_2(this,alarmInSilentModeSwitch,5));
		// MATH
		updateMathText();
		TableRow mathView = findViewById(ViewIds.TableRow9);
		// setting click listener/click function
		mathView.setOnClickListener(new NapConfigClickListener(this,0));
		// fix colors
		if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
			titleSoundType.setTextColor(getResources().getColor(ColorRes.kremRengi));
			soundTypeValueView.setTextColor(getResources().getColor(ColorRes.grey400));
			titleRingtone.setTextColor(getResources().getColor(ColorRes.kremRengi));
			ringtoneValueView.setTextColor(getResources().getColor(ColorRes.grey400));
			titleSnooze.setTextColor(getResources().getColor(ColorRes.kremRengi));
			snoozeValueView.setTextColor(getResources().getColor(ColorRes.grey400));
			titleVolume.setTextColor(getResources().getColor(ColorRes.kremRengi));
			imageVolume.setColorFilter(getResources().getColor(ColorRes.kremRengi), PorterDuff.Mode.SRC_IN);
			titleVolumeCrescendo.setTextColor(getResources().getColor(ColorRes.kremRengi));
			volumeCrescendoValueView.setTextColor(getResources().getColor(ColorRes.grey400));
			titleVibrate.setTextColor(getResources().getColor(ColorRes.kremRengi));
			vibrateValueView.setTextColor(getResources().getColor(ColorRes.grey400));
			titleAlarmInSilentMode.setTextColor(getResources().getColor(ColorRes.kremRengi));
			valueAlarmInSilentMode.setTextColor(getResources().getColor(ColorRes.grey400));
			titleMath.setTextColor(getResources().getColor(ColorRes.kremRengi));
			mathValueView.setTextColor(getResources().getColor(ColorRes.grey400));
		} else {
			titleSoundType.setTextColor(getResources().getColor(ColorRes.textFullBlack));
			soundTypeValueView.setTextColor(getResources().getColor(ColorRes.StandardTextColor));
			titleRingtone.setTextColor(getResources().getColor(ColorRes.textFullBlack));
			ringtoneValueView.setTextColor(getResources().getColor(ColorRes.StandardTextColor));
			titleSnooze.setTextColor(getResources().getColor(ColorRes.textFullBlack));
			snoozeValueView.setTextColor(getResources().getColor(ColorRes.StandardTextColor));
			titleVolume.setTextColor(getResources().getColor(ColorRes.textFullBlack));
			imageVolume.setColorFilter(getResources().getColor(ColorRes.textFullBlack), PorterDuff.Mode.SRC_IN);
			titleVolumeCrescendo.setTextColor(getResources().getColor(ColorRes.textFullBlack));
			volumeCrescendoValueView.setTextColor(getResources().getColor(ColorRes.StandardTextColor));
			titleVibrate.setTextColor(getResources().getColor(ColorRes.textFullBlack));
			vibrateValueView.setTextColor(getResources().getColor(ColorRes.StandardTextColor));
			titleAlarmInSilentMode.setTextColor(getResources().getColor(ColorRes.textFullBlack));
			valueAlarmInSilentMode.setTextColor(getResources().getColor(ColorRes.StandardTextColor));
			titleMath.setTextColor(getResources().getColor(ColorRes.textFullBlack));
			mathValueView.setTextColor(getResources().getColor(ColorRes.StandardTextColor));
		}

	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Up and save both fall out of the switch into finish(). Only save sets RESULT_OK, so Up
		// leaves the cancelled result from onCreate. Unknown items go to the superclass without
		// finishing.
		switch (id) {
			case android.R.id.home:
				// Home/Up button closes the screen
				break;
			case ViewIds.action_save:
				//
				// retrieving and saving edited alarm options into the main database (AlarmTable)
				//
				AlarmTable.sizes[AlarmTable.currentPageIndex] = AlarmTable.appAnimationCode;
				AlarmTable.labels[AlarmTable.currentPageIndex] = AlarmTable.appCurrentScreenName;
				AlarmTable.slotPositions[AlarmTable.currentPageIndex] = AlarmTable.appTopPadding; // sound type
				AlarmTable.labels3[AlarmTable.currentPageIndex] = AlarmTable.appCrashReport; // playlist song uri
				AlarmTable.slotKeys[AlarmTable.currentPageIndex] = AlarmTable.appLastAction; // ringtone uri
				AlarmTable.dayMask[AlarmTable.currentPageIndex] = AlarmTable.appLeftPadding; // snooze minutes
				AlarmTable.slotScores[AlarmTable.currentPageIndex] = AlarmTable.appMarginSize; // volume
				AlarmTable.ringCounts[AlarmTable.currentPageIndex] = AlarmTable.appSpacingSize; // volume crescendo
				AlarmTable.savedBottomPaddings[AlarmTable.currentPageIndex] = AlarmTable.appBottomPadding; // vibrate
				AlarmTable.colors[AlarmTable.currentPageIndex] = AlarmTable.appShutdownMode; // math equation
				AlarmTable.repeatDay1[AlarmTable.currentPageIndex] = AlarmTable.appTrialFlag;
				AlarmTable.flagsDone[AlarmTable.currentPageIndex] = AlarmTable.appBetaFlag;
				AlarmTable.repeatDay3[AlarmTable.currentPageIndex] = AlarmTable.appPremiumFlag;
				AlarmTable.repeatDay4[AlarmTable.currentPageIndex] = AlarmTable.appCrashReportingFlag;
				AlarmTable.repeatDay5[AlarmTable.currentPageIndex] = AlarmTable.appLicensedFlag;
				AlarmTable.repeatDay6[AlarmTable.currentPageIndex] = AlarmTable.appAdsEnabledFlag;
				AlarmTable.flagsSet[AlarmTable.currentPageIndex] = AlarmTable.appAnalyticsEnabledFlag;
				AlarmTable.enabledFlags2[AlarmTable.currentPageIndex] = AlarmTable.appKeyboardFlag; // alarm when silent
				AlarmTable.slotFlags[AlarmTable.currentPageIndex] = true;
				AlarmTable.noteTexts[AlarmTable.currentPageIndex] = AlarmTable.appPreviousScreenName; // radio name
				AlarmTable.slotSubtitles[AlarmTable.currentPageIndex] = AlarmTable.appStartupMessage;
				AlarmTable.colorValues[AlarmTable.currentPageIndex] = AlarmTable.appStartupMode; // tone number (position)
				AlarmTable.positions[AlarmTable.currentPageIndex] = AlarmTable.appRestartCount; // music box number (position)
				// cancel the pending nap timer alarm
				Context context = getApplicationContext();
				// The PendingIntent is built with the same receiver class and request code 329, so
				// cancel matches the broadcast registered that way; intent extras take no part in
				// that match. No new alarm is set with AlarmManager in this method.
				Intent myIntent5 = new Intent(context, MyAlarmReceiver.class);
				myIntent5.putExtra("requestCode", 329);
				PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 329, myIntent5, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
				AlarmManager m = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
				m.cancel(pendingIntent);
				WidgetUpdater.refreshWidgets(getApplicationContext());
				// syncEnabled is cleared after the widgets are refreshed and before the new timer
				// state is written.
				AlarmTable.syncEnabled = false;
				// get minute
				Calendar is = Calendar.getInstance();
				// minutes in text popup-view
				is.add(Calendar.MINUTE, AlarmTable.slotIndexes[AlarmTable.currentPageIndex]);
				// due time plus 10 seconds
				long alarmTimeInMillis = is.getTimeInMillis() + 10 * 1000;
				// The preference file is shared by all nap-timer widgets. Each key ends with the
				// widget id, so two placed widgets keep separate minutes, pause, status, snooze
				// and due values.
				SharedPreferences prefs = getApplicationContext().getSharedPreferences("com.veltara.clock.timer.theme.WidgetNapTimer", MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				// timerMinute and timerNewMinute both start at the chosen length. The pause,
				// status and snooze flags are cleared, so the new widget begins in its unpaused
				// state.
				editor.putInt("timerMinute_" + appWidgetId, AlarmTable.slotIndexes[AlarmTable.currentPageIndex]);
				editor.putInt("timerNewMinute_" + appWidgetId, AlarmTable.slotIndexes[AlarmTable.currentPageIndex]);
				editor.putBoolean("timerPaused_" + appWidgetId, false);
				editor.putBoolean("timerStatus_" + appWidgetId, false);
				editor.putBoolean("SnoozeStatus_" + appWidgetId, false);
				editor.putLong("timerDue_" + appWidgetId, alarmTimeInMillis);
				// saving the timer state
				editor.apply();
				// It is the responsibility of the configuration activity to update the app widget
				WidgetNapTimer widgetProvider = new WidgetNapTimer();
				AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this.getApplicationContext());
				AppWidgetManager managedApp = AppWidgetManager.getInstance(getApplication());
				int[] ids;
				ids = managedApp.getAppWidgetIds(new ComponentName(getApplication(), WidgetNapTimer.class));
				// onUpdate is called on a new provider instance with the ids of every
				// WidgetNapTimer widget, so all placed nap timers redraw, not only the one being
				// configured.
				widgetProvider.onUpdate(this.getApplicationContext(), appWidgetManager, ids);
				// Make sure we pass back the original appWidgetId
				Intent resultValue = new Intent();
				// The host expects the same widget id back in the result extra before it accepts
				// RESULT_OK.
				resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
				setResult(RESULT_OK, resultValue);
				break;
			default:
				return super.onOptionsItemSelected(item);
		}
		// Finishing here applies to both the Up and save cases. The return value comes from the
		// superclass either way.
		finish();
		return super.onOptionsItemSelected(item);
	}

	public final void updateSoundTypeText() {
		// Sound type codes run from 0 to 5. Any other value leaves the previous text in place.
		switch (AlarmTable.appTopPadding) {
			case 0: // silence
				soundTypeValueView.setText(StringResourceIds.strAlarmOptionSoundTypeSilent);
				break;
			case 1: // ringtone
				soundTypeValueView.setText(StringResourceIds.strAlarmOptionSoundTypeRingtone);
				break;
			case 2: // music
				soundTypeValueView.setText(StringResourceIds.strAlarmOptionSoundTypeMusic);
				break;
			case 3: // radio
				soundTypeValueView.setText(StringResourceIds.strAlarmOptionSoundTypeOnlineRadio);
				break;
			case 4: // loud tone
				soundTypeValueView.setText(StringResourceIds.loud_tones);
				break;
			case 5: // music box tone
				soundTypeValueView.setText(StringResourceIds.music_box);
				break;
		}
	}

	public final void updateSnoozeText() {
		// The snooze value is an index, where index n means n + 1 minutes. Index 4 shows as 5
		// Minutes, and index 0 takes the singular form, 1 Minute.
		if (AlarmTable.appLeftPadding != 0) // index n means n + 1 minutes
		{
			snoozeValueView.setText(new StringBuilder().append(AlarmTable.formatNumber(AlarmTable.appLeftPadding + 1)).append(" ").append(AlarmTable.capitalize(getString(StringResourceIds.minutes_plural_lower))).toString());
		} else // index 0 is 1 minute
		{
			snoozeValueView.setText(new StringBuilder().append(AlarmTable.formatNumber(1)).append(" ").append(AlarmTable.capitalize(getString(StringResourceIds.minute_singular_lower))).toString());
		}
	}

	public final void updateToneText(int tonePosition) {
		// The tone number reuses the ringtone row's view; position 2 shows as the tone label
		// followed by 3.
		ringtoneValueView.setText(getString(StringResourceIds.strTone) + " " + AlarmTable.formatNumber(tonePosition + 1));
	}

	public final void updateMusicText(int musicPosition) {
		// Music-box positions also show in the ringtone row, labelled with the music string and
		// numbered from one.
		ringtoneValueView.setText(getString(StringResourceIds.strAlarmOptionSoundTypeMusic) + " " + AlarmTable.formatNumber(musicPosition + 1));
	}

	public final void updateVibrateText() {
		// Vibrate codes 0 to 4 map to None, continuous, short, long and pattern. Other values keep
		// the previous text.
		switch (AlarmTable.appBottomPadding) {
			case 0: // NONE
				vibrateValueView.setText(StringResourceIds.strNone);
				break;
			case 1: // continuous
				vibrateValueView.setText(StringResourceIds.strAlarmOptionVibrateContinuous);
				break;
			case 2: // short
				vibrateValueView.setText(StringResourceIds.strAlarmOptionVibrateShort);
				break;
			case 3: // Long
				vibrateValueView.setText(StringResourceIds.strAlarmOptionVibrateLong);
				break;
			case 4: // Pattern
				vibrateValueView.setText(StringResourceIds.strAlarmOptionVibratePattern);
				break;
		}
	}

	public final void updateVolumeCrescendoText() {
		// The crescendo value is a code, not a duration. Code 1 means 30 seconds and code 2 means
		// 1 minute. Any code n from 3 up shows n − 1 minutes, so 3 shows 2 minutes and 6 shows 5
		// minutes.
		if (AlarmTable.appSpacingSize == 0) // off
		{
			volumeCrescendoValueView.setText(getString(StringResourceIds.strNone));
		} else if (AlarmTable.appSpacingSize == 1) // 30 sec
		{
			volumeCrescendoValueView.setText(new StringBuilder().append(AlarmTable.formatNumber(30)).append(" ").append(AlarmTable.capitalize(getString(StringResourceIds.seconds_plural_lower))).toString());
		} else if (AlarmTable.appSpacingSize == 2) // 1 minute
		{
			volumeCrescendoValueView.setText(new StringBuilder().append(AlarmTable.formatNumber(1)).append(" ").append(AlarmTable.capitalize(getString(StringResourceIds.minute_singular_lower))).toString());
		} else // more than 1 minute
		{
			volumeCrescendoValueView.setText(new StringBuilder().append(AlarmTable.formatNumber(AlarmTable.appSpacingSize - 1)).append(" ").append(AlarmTable.capitalize(getString(StringResourceIds.minutes_plural_lower))).toString());
		}
	}

	public final void updateMathText() {
		// Math codes 0 to 3 map to None, easy, medium and hard. Any other value leaves the view's
		// text unchanged.
		if (AlarmTable.appShutdownMode == 0) {
			mathValueView.setText(getString(StringResourceIds.strNone));
		} else if (AlarmTable.appShutdownMode == 1) {
			mathValueView.setText(getString(StringResourceIds.strEasy));
		} else if (AlarmTable.appShutdownMode == 2) {
			mathValueView.setText(getString(StringResourceIds.strMedium));
		} else if (AlarmTable.appShutdownMode == 3) {
			mathValueView.setText(getString(StringResourceIds.strHard));
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// The menu variant follows the same flag as the status-bar icons and title colour set in
		// onCreate.
		if (AlarmTable.featureFlagsC[AlarmTable.locationBearing]) {
			getMenuInflater().inflate(ResourceIds.menu_alarm, menu);
		} else {
			getMenuInflater().inflate(ResourceIds.menu_alarm_white, menu);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public final void onPostResume() {
		// Resuming after a picker or another screen redraws the sound-type text from the current
		// working value. This covers onActivityResult branches that change the type without
		// redrawing.
		updateSoundTypeText();
		// For radio, the ringtone row is reloaded from appPreviousScreenName on every resume, so a
		// name set while this screen was paused appears.
		if (AlarmTable.appTopPadding == 3) {
			ringtoneValueView.setText(AlarmTable.appPreviousScreenName);
		}
		super.onPostResume();
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
	                             Intent data) {
		// Request 5 is the ringtone picker. A URI is stored along with its title, and type 1 is
		// set for the sound-type redraw in onPostResume.
		if (resultCode == RESULT_OK && requestCode == 5) {
			Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);

			if (uri != null) {
				AlarmTable.downloadBytesDone = 1;
				AlarmTable.appTopPadding = 1;
				Ringtone alarmRingtone = RingtoneManager.getRingtone(this, uri);
				String name = alarmRingtone.getTitle(this);
				AlarmTable.appLastAction = uri.toString();
				TextView noteText = findViewById(ViewIds.tvValueRingTone);
				noteText.setText(name);
				if (AlarmTable.snoozeActiveFlag) {
					AlarmTable.snoozeActiveFlag = false;
				}
			} else {
				AlarmTable.appTopPadding = 1;
				Uri defaultRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
				AlarmTable.appLastAction = defaultRingtoneUri.toString();
				Ringtone alarmRingtone = RingtoneManager.getRingtone(this, defaultRingtoneUri);
				TextView noteText = findViewById(ViewIds.tvValueRingTone);
				noteText.setText(alarmRingtone.getTitle(this));
				updateSoundTypeText();
			}
		}

		// Cancelling the ringtone picker restores the type and ringtone URI snapshot only while
		// snoozeActiveFlag is set. Clearing the flag makes the restore happen once per pick.
		if ((resultCode == RESULT_CANCELED) && (requestCode == 5)) {
			if (AlarmTable.snoozeActiveFlag) {
				AlarmTable.appTopPadding = AlarmTable.downloadBytesDone;
				AlarmTable.appLastAction = AlarmTable.downloadFilePath;
				AlarmTable.snoozeActiveFlag = false;
			}
		}

		// PLAYLIST
		if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				Uri uri = data.getData();
				if (uri != null) {
					String uriString = uri.toString();
					// The picked URI goes into both the working field and the snapshot. A later
					// cancelled pick then restores to this song rather than to the value at screen
					// creation.
					AlarmTable.appCrashReport = uriString;
					AlarmTable.downloadFileName = uriString;
					String cName = getResources().getString(StringResourceIds.selected_music);
					// The title starts as the generic selected-music string. Any exception during
					// the query or read is swallowed and keeps that label, including a null cursor
					// or an empty result that makes getString throw.
					try {
						String[] projection = {MediaStore.Audio.Media._ID,
								MediaStore.Audio.Media.ARTIST,
								MediaStore.Audio.Media.TITLE,
								MediaStore.Audio.Media.DATA,
								MediaStore.Audio.Media.DISPLAY_NAME,
								MediaStore.Audio.Media.DURATION};
						Cursor mCursor = managedQuery(android.net.Uri.parse(uriString), projection,
								null, null, null);
						mCursor.moveToFirst();
						cName = mCursor.getString(4);
					} // Catch statement
					catch (Exception e) {

					}
					TextView noteText = findViewById(ViewIds.tvValueRingTone);
					noteText.setText(cName);
					// This redraw runs while the type is still the old one. The value 2 set below
					// reaches the screen when onPostResume runs after this method.
					updateSoundTypeText();
					AlarmTable.appTopPadding = 2; // update table
					AlarmTable.downloadBytesDone = 2;
				} else // no song was selected
				{
					// An OK result without a URI falls back to the default alarm ringtone. It also
					// updates the ringtone snapshot in downloadFilePath, so a later cancel
					// restores the default.
					AlarmTable.appTopPadding = 1;
					AlarmTable.downloadBytesDone = 1;
					Uri defaultRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
					Ringtone alarmRingtone = RingtoneManager.getRingtone(this, defaultRingtoneUri);
					TextView noteText = findViewById(ViewIds.tvValueRingTone);
					noteText.setText(alarmRingtone.getTitle(this));
					AlarmTable.downloadFilePath = defaultRingtoneUri.toString();
					AlarmTable.appLastAction = defaultRingtoneUri.toString();
					updateSoundTypeText();
				}
				if (AlarmTable.snoozeActiveFlag) {
					AlarmTable.snoozeActiveFlag = false;
				}
			}
			// A cancelled music pick restores the sound type and music URI snapshot, under the
			// same once-only snoozeActiveFlag rule as the ringtone picker.
			if ((resultCode == RESULT_CANCELED) && (requestCode == 1)) {
				if (AlarmTable.snoozeActiveFlag) {
					AlarmTable.appTopPadding = AlarmTable.downloadBytesDone;
					AlarmTable.appCrashReport = AlarmTable.downloadFileName;
					AlarmTable.snoozeActiveFlag = false;
					updateSoundTypeText();
				}
			}
		}
	}

	@Override
	public final void onBackPressed() {
		// Back only delegates, so the result stays cancelled and the host does not add the widget.
		super.onBackPressed();
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Request 1 is the only permission code checked, and neither outcome changes any state or
		// view here.
		if (requestCode == 1) {
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// permission granted
			} else {
				// permission denied
			}
		}
	}
}
