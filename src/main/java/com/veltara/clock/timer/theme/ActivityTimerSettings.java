/*
 * Shows and edits the timer, clock, widget, alarm-list and backup settings, keeping each value in
 * static fields of AlarmTable rather than in the activity itself. onCreate looks up the views and
 * fills each value label from AlarmTable through the update…Text methods. It then hands each row
 * to one of a few shared listener classes, each built with the activity and an integer code.
 * onActivityResult and onRequestPermissionsResult write picker and permission outcomes back into
 * AlarmTable. togglePlayback plays the chosen timer sound at full alarm-stream volume until a
 * second toggle or onPause releases it and restores the saved volume. The save menu item persists
 * through WidgetUpdater and can redraw the listed widget providers.
 */
package com.veltara.clock.timer.theme;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.media.e_2;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.exoplayer2.audio.m_2;
import com.google.android.gms.internal.ads.a_2;

import androidx.core.content.ContextCompat;
import widget.WidgetUpdater;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import audio.AudioFocusHelper;
import media.MediaPlayerHelper;
import androidx.core.widget.CompoundButtonCompat;
import core.ActionClickListener;
import app.clock.ui.AlarmTable;
import app.clock.ui.ClockSettingsClickListener;
import app.clock.ui.ColorRes;
import app.clock.ui.DrawableIds;
import app.clock.ui.LayoutIds;
import app.clock.ui.NotificationChoiceClickListener;
import app.clock.ui.ResourceIds;
import app.clock.ui.RingtoneChoiceListener;
import app.clock.ui.SettingsDialogListener;
import app.clock.ui.SettingsSeekBarListener;
import app.clock.ui.SoundResources;
import app.clock.ui.StringResourceIds;
import app.clock.ui.SwitchToggleListener;
import app.clock.ui.TextFormatter;
import app.clock.ui.TimerSettingsClickListener2;
import app.clock.ui.TimerSettingsDialogListener;
import app.clock.ui.ViewIds;
/**
 * Settings are read from AlarmTable statics whatever their names: batteryLevelPercent is used here
 * as the timer sound type 0..6, sensorStatusText as the ringtone URI, gamePlayerName as the music
 * URI, minRefreshInterval as the 0..100 volume and queuedItemCount as the widget transparency
 * percent. The int fields below keep a copy of the current choice next to each row that opens a
 * dialog.
 */
public class ActivityTimerSettings extends AppCompatActivity {
    public static final int ZERO_VALUE = 0;
    public int hourFormat;
    public TableRow settingsRowOne;
    public int reservedIntY;
    public TextView ringtoneValue;
    public TableRow settingsRowTwo;
    /**
     * Copy of AlarmTable.batteryLevelPercent taken in onCreate after the first-run defaults, so it
     * holds the sound type as the screen opened.
     */
    public int soundType;
    public TextView soundTypeValue;
    public int vibrateMode;
    public int volumeCrescendo;
    public ImageView clockFacePreview;
    public TableRow clockFaceRow;
    public ImageView clockFacePreviewHourHand;
    public ImageView clockFacePreviewMinuteHand;
    public Button backupFileNameButton;
    public ImageButton selectFileButtonView;
    /**
     * Set by showRingtonePicker to the first title in the sorted ringtone list; ringtoneTitle
     * receives that title's uri/id string from getRingtoneMap.
     */
    public String selectedRingtoneName;
    public Button saveButton;
    /**
     * Holds the string form of the URI returned for request code 123; onCreate starts it empty.
     */
    public String backupFileUri;
    public ImageButton selectFileButton;
    public TableRow backupRow;
    public Button restoreButton;
    public int firstDayOfWeek;
    public TextView silenceAfterValue;
    public int silenceAfter;
    /**
     * TRUE after updateLegacyBackupStatus or updateBackupStatus finds a backup, FALSE when they
     * find none; onCreate starts it at FALSE and checkBackupExists leaves it alone.
     */
    public Boolean backupFound;
    public TextView firstDayOfWeekValue;
    public TableRow firstDayOfWeekRow;
    public TableRow advancedSettingsRow;
    public TableRow settingsRowThree;
    public TextView clockHourFormatValue;
    public int reservedIntZ;
    public TextView notificationsValue;
    public CheckBox chimeCheckBox, vibrateCheckBox;
    public int widgetColor,widgetTextColor;
    public TextView widgetColorValue,widgetTextColorValue,widgetTransparencyPercent;
    public ImageView widgetPreviewBackground;
    public TableRow notifyUpcomingExpansionRow,timerDefaultsRow,alarmSortingRow;
    public TextView notifyUpcomingValue;
    public TableRow notifyUpcomingRow,alarmClockListRow,maxSnoozeRow;
    public TextView alarmClockListStyleValue,maxSnoozeValue,dismissGestureValue;
    public int alarmListStyle,maxSnooze,dismissGesture;
    /**
     * Player for the preview started by togglePlayback. Each start releases the previous instance
     * first, and releasePreviewPlayer stops and releases it inside a try, so a null or already
     * released player only raises an exception that is swallowed.
     */
    public MediaPlayer alarmPlayer;
    public AudioManager audioManager;
    /**
     * savedVolume is the alarm-stream volume captured before a preview raises the stream to
     * maxVolume; togglePlayback's stop branch and onPause write it back.
     */
    public int maxVolume,savedVolume;
    /**
     * True from the moment togglePlayback starts a preview until it is stopped; startRadioPreview
     * reads it so a stream that finishes preparing after the user stopped it is released rather
     * than played.
     */
    public boolean isPlaying;
    public ImageView playButton;
    public RelativeLayout frameIcon;
    /**
     * When true, a picker result with result code 0 restores the sound type and URI saved before
     * the picker opened. onActivityResult clears it on every handled ringtone or music result
     * except a request-5 success that carries no URI.
     */
    public int alarmSorting;public boolean awaitingPicker;
    /**
     * previousRingtoneUri and previousMusicUri are the URIs in force when the screen opened,
     * written back on a cancelled picker; notifyUpcomingMode mirrors
     * AlarmTable.downloadRetryCount.
     */
    public int notifyUpcomingMode;public String previousRingtoneUri,previousMusicUri,ringtoneTitle;
    public TextView timerDefaultsValue,alarmSortingValue;
    public TableRow dismissGestureRow;
    public SwitchCompat timerAutoStartSwitch,backupSwitch,volumeButtonsSwitch,daadSwitch,strobeSwitch,keepScreenOnSwitch,automaticBackupSwitch,disableSnoozeSwitch;
    /**
     * Read by the save menu item: when true, each listed widget provider's onUpdate runs with its
     * current ids before the screen closes. onCreate starts it false.
     */
    public boolean widgetsChanged;
    /**
     * onPause stops and releases this player when it is non-null; the preview itself runs on
     * alarmPlayer.
     */
    public MediaPlayer previewPlayer;
    public TextView widgetPreviewTime;
   @Override
   public final void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      TextView volTableTV1;
      // Theme and accent are applied before setContentView and before the status-bar branch below,
      // which reads the same AlarmTable.themeIndex entry.
      AlarmTable.applyAppTheme(this);
      AlarmTable.applyAccentStyle(this);
      // Light-status-bar themes get one set of decor visibility flags and all other themes
      // another; the toolbar title colour and the options menu follow the same table entry.
      if (AlarmTable.lightStatusBarThemes[AlarmTable.themeIndex]) {
         getWindow().getDecorView().setSystemUiVisibility(9472);
      } else {
         getWindow().getDecorView().setSystemUiVisibility(1280);
      }
      a_2.u(getWindow());
      setContentView(LayoutIds.activity_timer_settings);
      Toolbar bb = (Toolbar)findViewById(ViewIds.bar_alarm);
      if (!AlarmTable.lightStatusBarThemes[AlarmTable.themeIndex]) {
        bb.setTitleTextColor(getResources().getColor(ColorRes.fullWhite));
      } else {
        bb.setTitleTextColor(getResources().getColor(ColorRes.textFullBlack));
      }
      AlarmTable.setIconImage((ImageView)findViewById(ViewIds.headerImage));
      backupFound = Boolean.FALSE;
      ringtoneTitle = "";
      backupFileUri = "";

      selectedRingtoneName = "";
      audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
      // The alarm stream's current volume is remembered before any preview runs, so onPause can
      // write it back even if a preview raised it to maximum.
      savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
      try
      {
         Settings.Global.getInt(getContentResolver(), "zen_mode");
      }
      catch (Settings.SettingNotFoundException e)
      {
         e.printStackTrace();
      }
      widgetsChanged = false;
      isPlaying = false;
      frameIcon = (RelativeLayout)findViewById(ViewIds.frameIconX);
      playButton = (ImageView)findViewById(ViewIds.circle_cropX);
      // Real-white themes use their own play icon; stopPreview, onPause and togglePlayback pick
      // icons by the same realWhiteIconThemes check, so the button keeps one icon set.
      playButton.setImageResource(AlarmTable.realWhiteIconThemes[AlarmTable.themeIndex] ? DrawableIds.play_icon_real_white : DrawableIds.play_icon_white);

      ((TableRow)findViewById(ViewIds.TableRowAutomaticBackup)).setVisibility(View.GONE);
      frameIcon.setOnClickListener(new ActionClickListener(this, 0));
      setSupportActionBar(bb);
      getSupportActionBar().show();
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
      getSupportActionBar().setTitle(StringResourceIds.strSettings);
      // The gradient shadow view is hidden on API 21 and later, and below that only for real-white
      // themes.
      if ((Build.VERSION.SDK_INT >= 21) || (AlarmTable.realWhiteIconThemes[AlarmTable.themeIndex]))
      {
         findViewById(ViewIds.gradientShadow).setVisibility(View.GONE);
      }
      settingsRowOne = ((TableRow)findViewById(ViewIds.TableRow1));
      settingsRowTwo = ((TableRow)findViewById(ViewIds.TableRow2));
      settingsRowThree = ((TableRow)findViewById(ViewIds.TableRow3));
      TextView titleTheme = (TextView)findViewById(ViewIds.tvValueTheme);
      notificationsValue = (TextView)findViewById(ViewIds.tvValueNotifications);
      clockHourFormatValue = (TextView)findViewById(ViewIds.tvValueClockHourFormat);
         keepScreenOnSwitch = (SwitchCompat)findViewById(ViewIds.switchKeepScreenOn);
      volumeButtonsSwitch = (SwitchCompat)findViewById(ViewIds.switchVolumeButtonsForLap);
      TextView generalSettingsTitle =(TextView)findViewById(ViewIds.tvTitleGeneralSettings);
      TextView timerSettingsTitle = (TextView)findViewById(ViewIds.tvTitleTimerSettings);
      TextView stopwatchTitle = (TextView)findViewById(ViewIds.tvTitleStopwatchSettings);
      TextView silenceAfterTitle = (TextView)findViewById(ViewIds.titleSilenceAfter);
      silenceAfterValue = (TextView)findViewById(ViewIds.tvValueSilenceAfter);
      TextView alarmSettingsTitle = (TextView)findViewById(ViewIds.tvTitleWidgetSettings);
      TextView widgetTransparencyTitle = (TextView)findViewById(ViewIds.tvTitleWidgetTransparency);
      widgetTransparencyPercent = (TextView)findViewById(ViewIds.percentWidgetTransparency);
      TextView widgetColorTitle =(TextView)findViewById(ViewIds.titleWidgetColor);
      widgetColorValue = (TextView)findViewById(ViewIds.tvValueWidgetColor);
      TextView widgetTextColorTitle = (TextView)findViewById(ViewIds.titleWidgetTextColor);
      widgetTextColorValue = (TextView)findViewById(ViewIds.tvValueWidgetTextColor);
      TextView strobeTitle = (TextView)findViewById(ViewIds.titleStrobe);
      strobeSwitch = (SwitchCompat)findViewById(ViewIds.switchStrobe);
      advancedSettingsRow = ((TableRow)findViewById(ViewIds.TableRowAS));
      TextView advancedSettingsTitle = (TextView)findViewById(ViewIds.tvTitleAdvancedSettings);
      TableRow alarmSettingsRow= ((TableRow)findViewById(ViewIds.TableRowAlarmSettings));
      TextView alarmSettingsTitle1=(TextView)findViewById(ViewIds.tvTitleAlarmSettings);
      TextView backupSettingsTitle = (TextView)findViewById(ViewIds.tvTitleBackupSettings);
      backupRow =  (TableRow)findViewById(ViewIds.TableRowBackupRow);
      TextView automaticBackupTitle =(TextView)findViewById(ViewIds.titleBackupSwitch);
      backupSwitch = (SwitchCompat)findViewById(ViewIds.switchBackupSwitch);
      backupFileNameButton = (Button) findViewById(ViewIds.buttonFileName);
      selectFileButtonView =(ImageButton)findViewById(ViewIds.buttonSelectFile);
      selectFileButton = (ImageButton) findViewById(ViewIds.buttonShare);
      saveButton =  (Button) findViewById(ViewIds.buttonSave);
      restoreButton = (Button) findViewById(ViewIds.buttonRestore);
      alarmClockListRow= (TableRow)findViewById(ViewIds.TableRowACLS);
      TextView alarmClockContactsTitle = (TextView)findViewById(ViewIds.titleAlarmClockListStyle);
      alarmClockListStyleValue= ((TextView)findViewById(ViewIds.tvValueAlarmClockListStyle));
      maxSnoozeRow= ((TableRow)findViewById(ViewIds.TableRowMaxSnooze));
      maxSnoozeValue = ((TextView)findViewById(ViewIds.tvValueMaxSnooze));
      dismissGestureRow= (TableRow)findViewById(ViewIds.TableRowDismissGesture);
      TextView titleDismissGesture=((TextView)findViewById(ViewIds.titleDismissGesture));
      dismissGestureValue = ((TextView)findViewById(ViewIds.tvValueDismissGesture));
      notifyUpcomingRow= ((TableRow)findViewById(ViewIds.TableRowNUA));
      TextView upcomingAlarmAlertTitle= (TextView)findViewById(ViewIds.titleNotifyUpcomingAlarm);
      notifyUpcomingValue = ((TextView)findViewById(ViewIds.tvValueNotifyUpcomingAlarm));
      notifyUpcomingExpansionRow = ((TableRow)findViewById(ViewIds.TableRowNUAExpansion));
      TextView titleNUA_Chime= (TextView)findViewById(ViewIds.titleNUA_Chime);
      TextView titleNUA_Vibrate = (TextView)findViewById(ViewIds.titleNUA_Vibrate);
      chimeCheckBox = ((CheckBox)findViewById(ViewIds.checkBoxNUA_Chime));
      vibrateCheckBox = ((CheckBox)findViewById(ViewIds.checkBoxNUA_Vibrate));
      alarmSortingRow= ((TableRow)findViewById(ViewIds.TableRowAlarmSorting));
      TextView alarmSortingTitle1=(TextView)findViewById(ViewIds.titleAlarmSorting);
      alarmSortingValue = ((TextView)findViewById(ViewIds.tvValueAlarmSorting));
      timerDefaultsRow = ((TableRow)findViewById(ViewIds.TableRowTimerDefaults));
      TextView timerDefaultsTitle=(TextView)findViewById(ViewIds.titleTimerDefaults);
      timerDefaultsValue  = ((TextView)findViewById(ViewIds.tvValueTimerDefaults));
      TextView titlePreview = (TextView)findViewById(ViewIds.titleWidgetPreview);
      widgetPreviewTime = ((TextView)findViewById(ViewIds.titleWidgetPreviewTime));
      widgetPreviewBackground= ((ImageView)findViewById(ViewIds.widgetPreviewBack));
        disableSnoozeSwitch = ((SwitchCompat)findViewById(ViewIds.switchDisableSnooze));
        daadSwitch = (SwitchCompat)findViewById(ViewIds.switchDAAD);
        automaticBackupSwitch =(SwitchCompat)findViewById(ViewIds.switchAutomaticBackup);
      timerAutoStartSwitch = ((SwitchCompat)findViewById(ViewIds.switchTimerAutoStart));
      firstDayOfWeekRow= ((TableRow)findViewById(ViewIds.TableRowFirstDayofWeek));
      TextView firstDayOfWeekTitle = (TextView)findViewById(ViewIds.titleFirstDayofWeek);
      firstDayOfWeekValue = (TextView)findViewById(ViewIds.tvValueFirstDayofWeek);
      clockFaceRow =(TableRow)findViewById(ViewIds.TableRowClockFace);
      TextView clockFaceTitle = (TextView)findViewById(ViewIds.titleWidgetClockFace);
      TextView clockFaceValue = (TextView)findViewById(ViewIds.tvValueWidgetClockFace);
      clockFacePreview= ((ImageView)findViewById(ViewIds.clockFacePreview));
      clockFacePreviewHourHand= (ImageView)findViewById(ViewIds.clockFacePreviewHourHand);
      clockFacePreviewMinuteHand=(ImageView)findViewById(ViewIds.clockFacePreviewMinuteHand);
      // Both widget colour labels are filled only after widgetColorValue, widgetTextColorValue,
      // widgetPreviewBackground and widgetPreviewTime have been looked up above; calling them
      // earlier would reach null views.
      updateWidgetColorText();
      updateWidgetTextColorText();
      // togglePlayback picks the music-box tune from locationProviderIndex while
      // updateMusicBoxText labels it from fontSizeIndex; this copy keeps the preview and the label
      // on the same tune.
      AlarmTable.locationProviderIndex = AlarmTable.fontSizeIndex;
      ((TableRow)findViewById(ViewIds.TableRowG1)).setOnClickListener(new ClockSettingsClickListener(this, 3));
      // The strobe switch mirrors AlarmTable.dirtyFlag; permission request 6 later sets the flag
      // and the switch together.
      strobeSwitch.setChecked(AlarmTable.dirtyFlag);
      strobeSwitch.setOnClickListener(new ActionClickListener(this, 1));
      // With backups enabled the backup row is shown and its button labelled: API 29 and later
      // read the state from AlarmTable, older versions check the backup file on external storage.
      if (AlarmTable.backupEnabled)
      {
         backupRow.setVisibility(View.VISIBLE);
         if (Build.VERSION.SDK_INT >= 29)
         {
            updateBackupStatus();
          }
         else
         {
           updateLegacyBackupStatus();
         }
         // On API 29 and later checkBackupExists runs after updateBackupStatus and relabels the
         // button from the file check in both outcomes, so the file decides the label shown. Below
         // 29 backupExists stays false and the warning cannot appear.
         boolean backupExists;
         if (Build.VERSION.SDK_INT >= 29) {
          backupExists = checkBackupExists();
         } else {
          backupExists = false;
         }
         // The warning appears when a backup file exists while AlarmTable.backupAvailable is false
         // and initStep is below 6; the static backupWarningShown flag limits it to one showing
         // for as long as AlarmTable's statics live.
         if ((backupExists) && (!AlarmTable.backupAvailable) && (AlarmTable.initStep < 6))
         {
            if (!AlarmTable.backupWarningShown)
            {
               AlarmTable.backupWarningShown = true;
               AlertDialog.Builder mApp = new AlertDialog.Builder(this);
               mApp.setIcon(DrawableIds.ic_exclamation_red);
               mApp.setTitle(StringResourceIds.strWarning);
               mApp.setMessage(StringResourceIds.backupwarning);
               mApp.setPositiveButton(StringResourceIds.strOK, new TimerSettingsDialogListener(this, 4)).show();
            }
         }
      }
      else
      {
         backupRow.setVisibility(View.GONE);
      }
      // backupSwitch and automaticBackupSwitch both show AlarmTable.backupEnabled; permission
      // result 7 updates the first and result 5 the second.
      backupSwitch.setChecked(AlarmTable.backupEnabled);
      backupSwitch.setOnClickListener(new ActionClickListener(this, 2));
      clockFaceRow.setOnClickListener(new ClockSettingsClickListener(this, 18));
      disableSnoozeSwitch.setChecked(AlarmTable.gameSoundFlag);
        disableSnoozeSwitch.setOnClickListener(new ActionClickListener(this, 3));
      daadSwitch.setChecked(AlarmTable.sensorFilterFlag);
        daadSwitch.setOnClickListener(new ClockSettingsClickListener(this, 25));
      timerAutoStartSwitch.setChecked(AlarmTable.wifiOnlyFlag);
      timerAutoStartSwitch.setOnClickListener(new TimerSettingsClickListener2(this, 2));
        automaticBackupSwitch.setChecked(AlarmTable.backupEnabled);
        automaticBackupSwitch.setOnClickListener(new ActionClickListener(this, 4));
      saveButton.setOnClickListener(new TimerSettingsClickListener2(this, 3));
      restoreButton.setOnClickListener(new ActionClickListener(this, 5));
      // Collects the indices of tabs whose AlarmTable.notificationTabs flag is set into vv2 and
      // their names into notificationsString; the TableRowG3 listener receives the three tab names
      // and vv2. Example: flags set for tabs 0 and 2 give vv2 = [0, 2].
      ArrayList vv2 = new ArrayList();
      CharSequence[] appSequence2 = { getString(StringResourceIds.tabTextAlarm), getString(StringResourceIds.tabTextTimer), getString(StringResourceIds.tabTextChron)};
      String notificationsString = "";
      // The localized tab names are written into AlarmTable.tabNames on each creation, so the
      // label built below uses the current language.
      AlarmTable.tabNames[0] = getString(StringResourceIds.tabTextAlarm);
      AlarmTable.tabNames[1] = getString(StringResourceIds.tabTextTimer);
      AlarmTable.tabNames[2] = getString(StringResourceIds.tabTextChron);
      for (int i = 0; i < 3; i++)
      {
         if (AlarmTable.notificationTabs[i])
         {
            notificationsString = e_2.p(e_2.r(notificationsString), AlarmTable.tabNames[i], ", ");
         }
         if (AlarmTable.notificationTabs[i])
         {
            vv2.add(Integer.valueOf(i));
         }
      }
      // A non-empty selection shows the joined names with their last two characters removed; an
      // empty selection shows strNone.
      if (vv2.size() != 0) {
         notificationsValue.setText(notificationsString.substring(0, notificationsString.length() - 2));
      } else {
         if (vv2.size() == 3) {
            notificationsValue.setText(getString(StringResourceIds.strAll));
         } else if (vv2.size() == 0) {
            notificationsValue.setText(getString(StringResourceIds.strNone));
         }
      }
      ((TableRow)findViewById(ViewIds.TableRowG3)).setOnClickListener(new NotificationChoiceClickListener(this, appSequence2, vv2));
      // A true AlarmTable.defaultMessageTone shows the 12-hour label and sets hourFormat to 1;
      // false shows the 24-hour label and sets it to 0.
      clockHourFormatValue.setText(getString(!(AlarmTable.defaultMessageTone).booleanValue() ? StringResourceIds.hours_24 : StringResourceIds.hours_12));
      hourFormat = (AlarmTable.defaultMessageTone).booleanValue() ? 1 : 0;
      ((TableRow)findViewById(ViewIds.TableRowC1)).setOnClickListener(new ClockSettingsClickListener(this, 0));
      // The index passed follows the Calendar day constants that DateFormatSymbols.getWeekdays
      // uses, 1 for Sunday and 2 for Monday; firstDayOfWeek stores the same flag as 1 or 0
      // instead.
      firstDayOfWeekValue.setText(getWeekdayName(AlarmTable.gameStartedFlag ? 1 : 2));
      firstDayOfWeek = (AlarmTable.gameStartedFlag ? 1 : 0);
      firstDayOfWeekRow.setOnClickListener(new ActionClickListener(this, 6));
      // The window flag is added only when AlarmTable.gameTopScore is set, the same value
      // keepScreenOnSwitch shows just below.
      if (AlarmTable.gameTopScore)
      {
         getWindow().addFlags(128);
      }
      keepScreenOnSwitch.setChecked(AlarmTable.gameTopScore);
      keepScreenOnSwitch.setOnClickListener(new ClockSettingsClickListener(this, 1));
      volumeButtonsSwitch.setChecked(AlarmTable.appCacheEnabled);
      volumeButtonsSwitch.setOnClickListener(new ClockSettingsClickListener(this, 2));
      // WidgetUpdater reloads theme settings and refreshes the widgets once on entry, before the
      // sound section reads AlarmTable.
      WidgetUpdater.loadThemeSettings(getApplicationContext());
      WidgetUpdater.refreshWidgets(getApplicationContext());
      ringtoneValue = ((TextView)findViewById(ViewIds.tvValueRingTone));
      soundTypeValue = ((TextView)findViewById(ViewIds.tvValueSoundType));
      SeekBar volumeBar = (SeekBar)findViewById(ViewIds.seekBarVolume);
      volTableTV1 = ((TextView)findViewById(ViewIds.tvValueVolumeCres));
      TextView titleVibrate = (TextView)findViewById(ViewIds.tvValueVibrate);
      SwitchCompat switchBSTSound = (SwitchCompat)findViewById(ViewIds.switchAlarmInSilentMode);
      SeekBar tableRowWidgetTransparency=((SeekBar)findViewById(ViewIds.seekBarWidgetTransparency));
      // First run seeds the timer settings and saves them, so later visits take the else branch:
      // sound type 5 with timer tone 0, volume 70, no crescendo, no vibration and sound enabled.
      // The transparency bar and its label use queuedItemCount in both branches.
      if (!AlarmTable.timerSettingsInitialized)
      {
         Log.d("TIMER", "Timer initial setting is false");
         AlarmTable.batteryLevelPercent = 5;
         AlarmTable.maxCacheSize = 0;
         AlarmTable.minRefreshInterval = 70;
         volumeBar.setProgress(70);
         tableRowWidgetTransparency.setProgress(AlarmTable.queuedItemCount);
         widgetTransparencyPercent.setText(AlarmTable.formatNumber(AlarmTable.queuedItemCount) + "%");
         AlarmTable.appCacheMisses = 0;
         volTableTV1.setText(getApplicationContext().getString(StringResourceIds.strNone));
         AlarmTable.appCacheHits = 0;
         titleVibrate.setText(getApplicationContext().getString(StringResourceIds.strNone));
         AlarmTable.soundEnabledFlag =Boolean.TRUE;
         switchBSTSound.setChecked(true);
         AlarmTable.timerSettingsInitialized =Boolean.TRUE;
         WidgetUpdater.saveSettings(getApplicationContext());
      }
      else
      {
         // Later visits restore the volume bar from minRefreshInterval, the crescendo text from
         // appCacheMisses through formatVolumeCrescendo and the vibrate text from appCacheHits
         // through getVibrateLabel.
         volumeBar.setProgress(AlarmTable.minRefreshInterval);
         tableRowWidgetTransparency.setProgress(AlarmTable.queuedItemCount);
         widgetTransparencyPercent.setText(AlarmTable.formatNumber(AlarmTable.queuedItemCount) + "%");
         volTableTV1.setText(formatVolumeCrescendo(AlarmTable.appCacheMisses));
         titleVibrate.setText(getVibrateLabel(AlarmTable.appCacheHits));
         switchBSTSound.setChecked(AlarmTable.soundEnabledFlag);
      }
      // Snapshot taken before any picker opens: downloadBytesTotal keeps the sound type and the
      // two previous URIs keep the ringtone and music choices, so a picker result of 0 with
      // awaitingPicker set can restore them.
      AlarmTable.downloadBytesTotal = AlarmTable.batteryLevelPercent;
      previousRingtoneUri = AlarmTable.sensorStatusText;
      previousMusicUri = AlarmTable.gamePlayerName;
      soundType = AlarmTable.batteryLevelPercent;
      // Besides labelling the sound type, updateSoundTypeText hides settingsRowOne to
      // settingsRowThree when the type is 0 and shows them for types 1 to 6.
      updateSoundTypeText();
      ((TableRow)findViewById(ViewIds.TableRowSoundType)).setOnClickListener(new ActionClickListener(this, 7));

      TextFormatter.logValue(new StringBuilder("TIMER SOUND TYPE="), AlarmTable.batteryLevelPercent, "Timer Sound tType");
      // Sound types 0 to 6 each label ringtoneValue from their own source; any other value leaves
      // the label as the layout set it.
      switch (AlarmTable.batteryLevelPercent)
      {
         default:
            break;
         case 0:
            ringtoneValue.setText(StringResourceIds.strNone);
            break;
         case 1:
            String theRingTone;
            // With no saved ringtone the URI from RingtoneManager.getDefaultUri(4) is shown and
            // also stored into sensorStatusText, so togglePlayback later has a URI to play.
            if (AlarmTable.sensorStatusText == null)
            {
               Uri defaultRingtone = RingtoneManager.getDefaultUri(4);

               try
               {
                  // Any exception while fetching the ringtone or its title falls back to the
                  // generic selected_music label.
                  theRingTone = RingtoneManager.getRingtone(getApplicationContext(), defaultRingtone).getTitle(getApplicationContext());
               }
               catch (Exception e)
               {
                  theRingTone = getResources().getString(StringResourceIds.selected_music);
               }
               ringtoneValue.setText(theRingTone);
               AlarmTable.sensorStatusText = defaultRingtone.toString();
            }
            else
            {
               try
               {
                  theRingTone = RingtoneManager.getRingtone(getApplicationContext(), Uri.parse(AlarmTable.sensorStatusText)).getTitle(getApplicationContext());
               }
               catch (Exception e)
               {
                  theRingTone = getResources().getString(StringResourceIds.selected_music);
               }
               ringtoneValue.setText(theRingTone);
            }
            break;
         case 2:
            // A null music URI shows strNone; otherwise the label comes from a query on that URI
            // below.
            if (AlarmTable.gamePlayerName != null)
            {
                String[] projection;
               Uri uri = Uri.parse(AlarmTable.gamePlayerName);
               try
               {
                  projection = new String[]{"_id", "artist", "title", "_data", "_display_name", "duration"};
               }
               catch (Exception e)
               {
                  ringtoneValue.setText(StringResourceIds.selected_music);
                  settingsRowOne.setOnClickListener(new ClockSettingsClickListener(this, 4));
                  widgetPreviewBackground.setAlpha(1.0F - AlarmTable.widgetTransparency / 100.0F);
                  tableRowWidgetTransparency.setOnSeekBarChangeListener(new SettingsSeekBarListener(this, 0));
                  volumeBar.setOnSeekBarChangeListener(new SettingsSeekBarListener(this, 1));
                  volumeCrescendo = AlarmTable.timerVolumeCrescendo;
                  settingsRowThree.setOnClickListener(new SettingsDialogListener(this, volTableTV1, 0));
                  vibrateMode = AlarmTable.timerVibrate;
                  ((TableRow)findViewById(ViewIds.TableRow4)).setOnClickListener(new SettingsDialogListener(this, titleVibrate, 1));
                  widgetColor = AlarmTable.widgetColor;
                  ((TableRow)findViewById(ViewIds.TableRowWidgetColor)).setOnClickListener(new ClockSettingsClickListener(this, 5));
                  widgetTextColor = AlarmTable.widgetTextColor;
                  ((TableRow)findViewById(ViewIds.TableRowWidgetTextColor)).setOnClickListener(new ClockSettingsClickListener(this, 6));
                  updateSilenceAfterText();
                  silenceAfter = (AlarmTable.timerSilenceAfter);
                  ((TableRow)findViewById(ViewIds.TableRowSA)).setOnClickListener(new ClockSettingsClickListener(this, 7));
                  switchBSTSound.setOnClickListener(new SwitchToggleListener(switchBSTSound, 0));
                  ((TableRow)findViewById(ViewIds.TableRowLineAS)).setVisibility(View.GONE);
                  advancedSettingsRow.setVisibility(View.GONE);
                  updateAlarmListStyleText();
                  alarmListStyle =  (AlarmTable.alarmListStyle);
                  alarmClockListRow.setOnClickListener(new ClockSettingsClickListener(this, 8));
                  updateMaxSnoozeText();
                  maxSnooze =  (AlarmTable.maxSnooze);
                  maxSnoozeRow.setOnClickListener(new ClockSettingsClickListener(this, 9));
                  updateDismissGestureText();
                  dismissGesture =  (AlarmTable.dismissGesture);
                  dismissGestureRow.setOnClickListener(new ClockSettingsClickListener(this, 10));
                  updateAlarmSortingText();
                  alarmSorting =  (AlarmTable.alarmSorting);
                  alarmSortingRow.setOnClickListener(new ClockSettingsClickListener(this, 11));
                  StringBuilder defaultsBuilder = new StringBuilder();
                  e_2.x(AlarmTable.lastSyncTime, defaultsBuilder, ":");
                  e_2.x(AlarmTable.sessionCounter, defaultsBuilder, ":");
                  timerDefaultsValue.setText(defaultsBuilder.append(AlarmTable.formatTwoDigits(AlarmTable.downloadQuota)).toString());
                  timerDefaultsRow.setOnClickListener(new ClockSettingsClickListener(this, 12));
                  updateNotifyUpcomingText();
                  notifyUpcomingMode =  (AlarmTable.downloadRetryCount);
                  notifyUpcomingRow.setOnClickListener(new ClockSettingsClickListener(this, 13));
                  chimeCheckBox.setChecked(AlarmTable.upcomingAlarmChime);
                  vibrateCheckBox.setChecked(AlarmTable.upcomingAlarmVibrate);
                  chimeCheckBox.setOnClickListener(new ClockSettingsClickListener(this, 14));
                  vibrateCheckBox.setOnClickListener(new ClockSettingsClickListener(this, 15));
                  selectFileButtonView.setVisibility(View.GONE);
                  selectFileButton.setVisibility(View.GONE);
                  selectFileButtonView.setOnClickListener(new ClockSettingsClickListener(this, 16));
                  TextView panelTitleTheme = (TextView)findViewById(ViewIds.titleDisableSnooze);
                  TextView widgetClockFaceTitle = (TextView)findViewById(ViewIds.titleDAAD);
                  TextView widgetClockFaceValue = (TextView)findViewById(ViewIds.tvValueDAAD);
                  TextView alarmClockWidgetTitle = (TextView)findViewById(ViewIds.titleAutomaticBackup);
                  TextView alarmClockWidgetValue1 = (TextView)findViewById(ViewIds.tvValueAutomaticBackup);
                  TextView alarmClockWidgetValue2 = (TextView)findViewById(ViewIds.titleTimerAutoStart);
                  break;
               }
               try
               {
                  // Column 4 of the projection is _display_name; if the query fails, the cursor is
                  // empty or the read throws, the exception is swallowed and the label keeps its
                  // previous text.
                  @SuppressWarnings("deprecation") Cursor cursor = managedQuery(uri, projection, null, null, null);
                  cursor.moveToFirst();
                  ringtoneValue.setText(cursor.getString(4));
               }
               catch (Exception e)
               {
               }
            }
            else
            {
               ringtoneValue.setText(StringResourceIds.strNone);
            }
            break;
         // Types 4, 5 and 6 show a numbered label built from selectedThemeIndex, maxCacheSize and
         // fontSizeIndex; type 3 shows AlarmTable.onlineRadioName.
         case 4:
            updateLoudToneText(AlarmTable.selectedThemeIndex);
            break;
         case 5:
    updateTimerToneText(AlarmTable.maxCacheSize);
            break;
         case 6:
            updateMusicBoxText(AlarmTable.fontSizeIndex);
            break;
         case 3:
            ringtoneValue.setText(AlarmTable.onlineRadioName);
            break;
      }

      // From here each row is wired to its listener; the shared listener classes are built with
      // the activity and distinct integer codes.
      settingsRowOne.setOnClickListener(new ClockSettingsClickListener(this, 17));
      // Preview alpha runs opposite to the transparency percent: queuedItemCount 30 gives 1 - 0.30
      // = 0.7, and 100 gives a fully transparent preview.
      widgetPreviewBackground.setAlpha(1.0F - (AlarmTable.queuedItemCount / 100.0F));
      tableRowWidgetTransparency.setOnSeekBarChangeListener(new SettingsSeekBarListener(this, 2));
      volumeBar.setOnSeekBarChangeListener(new SettingsSeekBarListener(this, 3));
      // These fields copy the current AlarmTable choice for each dialog row: crescendo from
      // appCacheMisses, vibrate from appCacheHits, widget colours from batteryThreshold and
      // retryDelayMillis, silence-after from retryCount, list style from activeSlotIndex, snooze
      // from gameLevel, dismiss gesture from contactIndex and sorting from lastSelectedItem.
      volumeCrescendo = (AlarmTable.appCacheMisses);
      settingsRowThree.setOnClickListener(new SettingsDialogListener(this, volTableTV1, 2));
      vibrateMode =  (AlarmTable.appCacheHits);
      ((TableRow)findViewById(ViewIds.TableRow4)).setOnClickListener(new SettingsDialogListener(this, titleVibrate, 3));
      widgetColor = (AlarmTable.batteryThreshold);
      ((TableRow)findViewById(ViewIds.TableRowWidgetColor)).setOnClickListener(new ClockSettingsClickListener(this, 19));
      widgetTextColor =  (AlarmTable.retryDelayMillis);
      ((TableRow)findViewById(ViewIds.TableRowWidgetTextColor)).setOnClickListener(new ClockSettingsClickListener(this, 20));
      updateSilenceAfterText();
      silenceAfter =  (AlarmTable.retryCount);
      ((TableRow)findViewById(ViewIds.TableRowSA)).setOnClickListener(new ClockSettingsClickListener(this, 21));
      switchBSTSound.setOnClickListener(new SwitchToggleListener(switchBSTSound, 1));
      ((TableRow)findViewById(ViewIds.TableRowLineAS)).setVisibility(View.GONE);
      advancedSettingsRow.setVisibility(View.GONE);
    updateAlarmListStyleText();
      alarmListStyle =  (AlarmTable.activeSlotIndex);
      alarmClockListRow.setOnClickListener(new ClockSettingsClickListener(this, 22));
      updateMaxSnoozeText();
      maxSnooze =  (AlarmTable.gameLevel);
      maxSnoozeRow.setOnClickListener(new ClockSettingsClickListener(this, 23));
      updateDismissGestureText();
      dismissGesture =  (AlarmTable.contactIndex);
      dismissGestureRow.setOnClickListener(new ClockSettingsClickListener(this, 24));
      updateAlarmSortingText();
      alarmSorting =  (AlarmTable.lastSelectedItem);
      alarmSortingRow.setOnClickListener(new ClockSettingsClickListener(this, 26));
      // The timer-defaults label is built from lastSyncTime, sessionCounter and a two-digit
      // downloadQuota; onResume rebuilds it the same way, and updateDurationText writes the same
      // view as three two-digit parts.
      StringBuilder defaultsBuilder = new StringBuilder();
      e_2.x(AlarmTable.lastSyncTime, defaultsBuilder, ":");
      e_2.x(AlarmTable.sessionCounter, defaultsBuilder, ":");
      timerDefaultsValue.setText(defaultsBuilder.append(AlarmTable.formatTwoDigits(AlarmTable.downloadQuota)).toString());
      timerDefaultsRow.setOnClickListener(new ClockSettingsClickListener(this, 27));

      // Below API 22 the checkbox tints are set by hand from the accent colour and a
      // theme-dependent unchecked colour.
      if (android.os.Build.VERSION.SDK_INT < 22)
      {
         int d;
         // accentColorIndex values 1 to 6 pick their own colour; 0 and any other value use
         // accentColor0.
         switch (AlarmTable.accentColorIndex)
         {
            default:
               d = ContextCompat.getColor(getApplicationContext(), ColorRes.accentColor0);
               break;
            case 1:
               d = ContextCompat.getColor(getApplicationContext(), ColorRes.accentColor1);
               break;
            case 2:
               d = ContextCompat.getColor(getApplicationContext(), ColorRes.accentColor2);
               break;
            case 3:
               d = ContextCompat.getColor(getApplicationContext(), ColorRes.accentColor3);
               break;
            case 4:
               d = ContextCompat.getColor(getApplicationContext(), ColorRes.accentColor4);
               break;
            case 5:
               d = ContextCompat.getColor(getApplicationContext(), ColorRes.accentColor5);
               break;
            case 6:
               d = ContextCompat.getColor(getApplicationContext(), ColorRes.accentColor6);
               break;
         }
         int c;
         if (!AlarmTable.realWhiteIconThemes[AlarmTable.themeIndex]) {
            c = ContextCompat.getColor(getApplicationContext(), ColorRes.colorPrimaryDark);
         } else {
            c = ContextCompat.getColor(getApplicationContext(), ColorRes.kremRengi);
         }
         int selectedColor = d;
         int disabledColor = c;
         // Both state sets use one attribute id, the first negated; a negative id matches when
         // that state is absent, so disabledColor applies to unchecked boxes and selectedColor to
         // checked ones.
         ColorStateList colorStateListChecked = new ColorStateList(new int[][]{new int[]{-16842912}, new int[]{16842912}}, new int[]{disabledColor, selectedColor});
         CompoundButtonCompat.setButtonTintList(chimeCheckBox, colorStateListChecked);
         CompoundButtonCompat.setButtonTintList(vibrateCheckBox,colorStateListChecked);
      }
      // The chime and vibrate options are shown only when downloadRetryCount is 0, the mode that
      // updateNotifyUpcomingText labels as never.
      if (AlarmTable.downloadRetryCount == 0)
      {
         notifyUpcomingExpansionRow.setVisibility(View.VISIBLE);
      }
      else
      {
         notifyUpcomingExpansionRow.setVisibility(View.GONE);
      }
      updateNotifyUpcomingText();
      notifyUpcomingMode =  (AlarmTable.downloadRetryCount);
      notifyUpcomingRow.setOnClickListener(new ClockSettingsClickListener(this, 28));
      // The two checkboxes mirror AlarmTable.soundMuted and AlarmTable.vibrationMuted.
      chimeCheckBox.setChecked(AlarmTable.soundMuted);
      vibrateCheckBox.setChecked(AlarmTable.vibrationMuted);
      chimeCheckBox.setOnClickListener(new ClockSettingsClickListener(this, 29));
      vibrateCheckBox.setOnClickListener(new TimerSettingsClickListener2(this, 0));
      selectFileButtonView.setVisibility(View.GONE);
      selectFileButton.setVisibility(View.GONE);
      selectFileButtonView.setOnClickListener(new TimerSettingsClickListener2(this, 1));
      TextView titleDisableSnooze = (TextView)findViewById(ViewIds.titleDisableSnooze);
      TextView titleDAAD= (TextView)findViewById(ViewIds.titleDAAD);
      TextView valueDAAD= (TextView)findViewById(ViewIds.tvValueDAAD);
      TextView titleAutomaticBackup =(TextView)findViewById(ViewIds.titleAutomaticBackup);
      TextView valueAutomaticBackup= (TextView)findViewById(ViewIds.tvValueAutomaticBackup);
      TextView titleTimerAutoStart = (TextView)findViewById(ViewIds.titleTimerAutoStart);
   }
   /**
    * Maps gameLevel 0 to 4 onto the counts 1 to 5 and 5 onto the unlimited label; any other value
    * leaves the text unchanged.
    */
   public final void updateMaxSnoozeText()
   {
      switch (AlarmTable.gameLevel)
      {
         case 0:
            maxSnoozeValue.setText(AlarmTable.formatNumber(1));
            break;
         case 1:
            maxSnoozeValue.setText(AlarmTable.formatNumber(2));
            break;
         case 2:
            maxSnoozeValue.setText(AlarmTable.formatNumber(3));
            break;
         case 3:
            maxSnoozeValue.setText(AlarmTable.formatNumber(4));
            break;
         case 4:
            maxSnoozeValue.setText(AlarmTable.formatNumber(5));
            break;
         case 5:
            maxSnoozeValue.setText(getString(StringResourceIds.unlimited));
            break;
      }
   }
   /**
    * Numbers are shown one-based: selectedThemeIndex 0 reads as tone 1 and 4 as tone 5.
    */
   public final void updateLoudToneText(int value)
   {
      ringtoneValue.setText(getString(StringResourceIds.strTone) + " " + AlarmTable.formatNumber(value + 1));
   }
   /**
    * Same one-based numbering with the music label, so fontSizeIndex 2 shows as number 3.
    */
   public final void updateMusicBoxText(int value)
   {
      ringtoneValue.setText(getString(StringResourceIds.strAlarmOptionSoundTypeMusic) + " " + AlarmTable.formatNumber(value + 1));
   }
   /**
    * Produces the same text as updateLoudToneText, fed from AlarmTable.maxCacheSize.
    */
   public final void updateTimerToneText(int value)
   {
      ringtoneValue.setText(getString(StringResourceIds.strTone) + " " + AlarmTable.formatNumber(value + 1));
   }
   /**
    * Reads the type from AlarmTable.batteryLevelPercent rather than the soundType field, so it
    * reflects picker results already written there. Only type 0 hides the sound rows, because
    * setSoundRowsVisible hides on true; values outside 0 to 6 change nothing.
    */
   public final void updateSoundTypeText()
   {
      switch (AlarmTable.batteryLevelPercent)
      {
         case 0:
            soundTypeValue.setText(getString(StringResourceIds.strAlarmOptionSoundTypeSilent));
            setSoundRowsVisible(true);
            break;
         case 1:
            soundTypeValue.setText(getString(StringResourceIds.strAlarmOptionSoundTypeRingtone));
            setSoundRowsVisible(false);
            break;
         case 2:
            soundTypeValue.setText(getString(StringResourceIds.strAlarmOptionSoundTypeMusic));
            setSoundRowsVisible(false);
            break;
         case 3:
            soundTypeValue.setText(getString(StringResourceIds.strAlarmOptionSoundTypeOnlineRadio));
            setSoundRowsVisible(false);
            break;
         case 4:
            soundTypeValue.setText(getString(StringResourceIds.loud_tones));
            setSoundRowsVisible(false);
            break;
         case 5:
            soundTypeValue.setText(StringResourceIds.timer_tones);
            setSoundRowsVisible(false);
            break;
         case 6:
            soundTypeValue.setText(StringResourceIds.music_box);
            setSoundRowsVisible(false);
            break;
      }
   }
   /**
    * Does nothing unless a preview is playing; otherwise it releases the player, restores the play
    * icon and clears isPlaying. Unlike togglePlayback's stop branch, it leaves the alarm-stream
    * volume as it is.
    */
   public final void stopPreview()
   {
      if (isPlaying)
      {
         releasePreviewPlayer();
         playButton.setImageResource(AlarmTable.realWhiteIconThemes[AlarmTable.themeIndex] ? DrawableIds.play_icon_real_white : DrawableIds.play_icon_white);
         isPlaying = false;
      }
   }
   /**
    * downloadRetryCount picks the lead time: 0 shows never; 1 to 5 pair 5, 10, 15, 30 and 45 with
    * the plural minutes unit; 6 pairs 1 with the singular hour; 7 pairs 2 with plural hours. Each
    * case appends the tap-to-change hint in parentheses, and other values leave the text
    * unchanged.
    */
   public final void updateNotifyUpcomingText()
   {
      StringBuilder builder;
      switch (AlarmTable.downloadRetryCount)
      {
         case 0:
            notifyUpcomingValue.setText(getString(StringResourceIds.strNever) + " (" + getString(StringResourceIds.tap_to_change) + ")");
            break;
         case 1:
            builder = new StringBuilder();
            m_2.t(5, builder, " ");
            notifyUpcomingValue.setText(builder.append(AlarmTable.capitalize(getString(StringResourceIds.minutes_plural_lower))).append(" (").append(getString(StringResourceIds.tap_to_change)).append(")").toString());
            break;
         case 2:
            builder = new StringBuilder();
            m_2.t(10, builder, " ");
            notifyUpcomingValue.setText(builder.append(AlarmTable.capitalize(getString(StringResourceIds.minutes_plural_lower))).append(" (").append(getString(StringResourceIds.tap_to_change)).append(")").toString());
            break;
         case 3:
            builder = new StringBuilder();
            m_2.t(15, builder, " ");
            notifyUpcomingValue.setText(builder.append(AlarmTable.capitalize(getString(StringResourceIds.minutes_plural_lower))).append(" (").append(getString(StringResourceIds.tap_to_change)).append(")").toString());
            break;
         case 4:
            builder = new StringBuilder();
            m_2.t(30, builder, " ");
            notifyUpcomingValue.setText(builder.append(AlarmTable.capitalize(getString(StringResourceIds.minutes_plural_lower))).append(" (").append(getString(StringResourceIds.tap_to_change)).append(")").toString());
            break;
         case 5:
            builder = new StringBuilder();
            m_2.t(45, builder, " ");
            notifyUpcomingValue.setText(builder.append(AlarmTable.capitalize(getString(StringResourceIds.minutes_plural_lower))).append(" (").append(getString(StringResourceIds.tap_to_change)).append(")").toString());
            break;
         case 6:
            builder = new StringBuilder();
            m_2.t(1, builder, " ");
            notifyUpcomingValue.setText(builder.append(AlarmTable.capitalize(getString(StringResourceIds.hour_singular_lower))).append(" (").append(getString(StringResourceIds.tap_to_change)).append(")").toString());
            break;
         case 7:
            builder = new StringBuilder();
            m_2.t(2, builder, " ");
            notifyUpcomingValue.setText(builder.append(AlarmTable.capitalize(getString(StringResourceIds.hours_plural_lower))).append(" (").append(getString(StringResourceIds.tap_to_change)).append(")").toString());
            break;
      }
   }
   /**
    * retryCount picks: 0 never; 1 to 4 pair 5, 10, 15 and 30 with seconds; 5 pairs 1 with the
    * singular minute; 6 to 8 pair 2, 3 and 5 with plural minutes; 9 shows play once. Values
    * outside 0 to 9 leave the text unchanged.
    */
   public final void updateSilenceAfterText()
   {
      StringBuilder builder;
      switch (AlarmTable.retryCount)
      {
         case 0:
            silenceAfterValue.setText(StringResourceIds.strNever);
            break;
         case 1:
            builder = new StringBuilder();
            m_2.t(5, builder, " ");
            silenceAfterValue.setText(builder.append(AlarmTable.capitalize(getString(StringResourceIds.seconds_plural_lower))).toString());
            break;
         case 2:
            builder = new StringBuilder();
            m_2.t(10, builder, " ");
            silenceAfterValue.setText(builder.append(AlarmTable.capitalize(getString(StringResourceIds.seconds_plural_lower))).toString());
            break;
         case 3:
            builder = new StringBuilder();
            m_2.t(15, builder, " ");
            silenceAfterValue.setText(builder.append(AlarmTable.capitalize(getString(StringResourceIds.seconds_plural_lower))).toString());
            break;
         case 4:
            builder = new StringBuilder();
            m_2.t(30, builder, " ");
            silenceAfterValue.setText(builder.append(AlarmTable.capitalize(getString(StringResourceIds.seconds_plural_lower))).toString());
            break;
         case 5:
            builder = new StringBuilder();
            m_2.t(1, builder, " ");
            silenceAfterValue.setText(builder.append(AlarmTable.capitalize(getString(StringResourceIds.minute_singular_lower))).toString());
            break;
         case 6:
            builder = new StringBuilder();
            m_2.t(2, builder, " ");
            silenceAfterValue.setText(builder.append(AlarmTable.capitalize(getString(StringResourceIds.minutes_plural_lower))).toString());
            break;
         case 7:
            builder = new StringBuilder();
            m_2.t(3, builder, " ");
            silenceAfterValue.setText(builder.append(AlarmTable.capitalize(getString(StringResourceIds.minutes_plural_lower))).toString());
            break;
         case 8:
            builder = new StringBuilder();
            m_2.t(5, builder, " ");
            silenceAfterValue.setText(builder.append(AlarmTable.capitalize(getString(StringResourceIds.minutes_plural_lower))).toString());
            break;
         case 9:
            silenceAfterValue.setText(getString(StringResourceIds.play_once));
            break;
      }
   }
   /**
    * Crescendo index to text: 0 gives strNone, 1 pairs 30 with seconds, 2 pairs 1 with the
    * singular minute, and any higher value shows the value minus 1 with plural minutes, so 3 reads
    * as 2 and 6 as 5.
    */
   public final String formatVolumeCrescendo(int value)
   {
      if (value == 0)
      {
         return getString(StringResourceIds.strNone);
      }
      if (value == 1)
      {
         StringBuilder builder = new StringBuilder();
         m_2.t(30, builder, " ");
         return TextFormatter.formatWithUnit(this, StringResourceIds.seconds_plural_lower, builder);
      }
      if (value == 2)
      {
         StringBuilder builder = new StringBuilder();
         m_2.t(1, builder, " ");
         return TextFormatter.formatWithUnit(this, StringResourceIds.minute_singular_lower, builder);
      }
      return TextFormatter.formatWithUnit(this, StringResourceIds.minutes_plural_lower, new StringBuilder().append(AlarmTable.formatNumber(value - 1)).append(" "));
   }
   /**
    * Lists device ringtones sorted by title in a single-choice dialog, preselecting the one whose
    * uri/id string equals AlarmTable.lastErrorText. The list must hold at least one ringtone,
    * since keysA[0] is read without a check.
    */
   public final void showRingtonePicker(Context context)
   {
      AlertDialog.Builder dialog = new AlertDialog.Builder(context);
      RingtoneManager manager = new RingtoneManager(this);
      manager.setType(1);
      // The RingtoneManager cursor gives the title in column 1, the URI in column 2 and the id in
      // column 0; each value is the URI, a slash and the id. Titles are the TreeMap keys, so they
      // come out in alphabetical order and a repeated title keeps only the last row.
      Cursor cursor = manager.getCursor();
      TreeMap<String, String> treeMap = new TreeMap<>();
      while (cursor.moveToNext())
      {
         treeMap.put(cursor.getString(1), cursor.getString(2) + "/" + cursor.getString(0));
      }
      String[] keysA = new String[treeMap.size()];
      Object[] valuesA = new Object[treeMap.size()];
      int counter = 0;
      for (Map.Entry<String, String> entry : treeMap.entrySet())
      {
         keysA[counter] = entry.getKey();
         valuesA[counter] = entry.getValue();
         counter++;
      }
      int position = 0;
      // ringtoneTitle takes the first title's uri/id string from a fresh lookup and
      // selectedRingtoneName takes that title; both refer to the first entry whatever position the
      // matching loop below picks.
      ringtoneTitle = (String)getRingtoneMap().get(keysA[position]);
      selectedRingtoneName = keysA[0].toString();
      String valueCurrent = AlarmTable.lastErrorText;


      // The list is read a second time only to find the index whose "uri/id" value equals
      // AlarmTable.lastErrorText. That index becomes the preselected choice, and 0 is used when
      // none matches.
      RingtoneManager managerCurrent = new RingtoneManager(this);
      managerCurrent.setType(1);
      Cursor cursorCurrent = managerCurrent.getCursor();
      TreeMap<String, String> treeMapCurrent = new TreeMap<>();
      while (cursorCurrent.moveToNext())
      {
         treeMapCurrent.put(cursorCurrent.getString(1), cursorCurrent.getString(2) + "/" + cursorCurrent.getString(0));
      }

      String[] keysACurrent = new String[treeMapCurrent.size()];
      Object[] valuesACurrent = new Object[treeMapCurrent.size()];

      int counterCurrent = 0;
      for (Map.Entry<String, String> entry : treeMapCurrent.entrySet())
      {
         keysACurrent[counterCurrent] = entry.getKey();
         valuesACurrent[counterCurrent] = entry.getValue();
         if (valuesACurrent[counterCurrent].equals(valueCurrent))
         {
            position = counterCurrent;
         }
         counterCurrent++;
      }
      // keysA and keysACurrent come from two queries of the same list sorted the same way, so the
      // index found in the second is used against the first.
      dialog.setSingleChoiceItems(keysA, position, new RingtoneChoiceListener(this, keysA, 2));
      dialog.setPositiveButton(getString(StringResourceIds.strOK), new TimerSettingsDialogListener(this, 5));
      dialog.setNegativeButton(getString(StringResourceIds.strCancel),new TimerSettingsDialogListener(this, 6));
      dialog.setTitle(StringResourceIds.selectRingtone);
      dialog.show();
   }
   /**
    * Passes hour, minute and second each through AlarmTable.formatTwoDigits and joins them with
    * colons.
    */
   public final void updateDurationText(int hour, int min, int sec) {
      timerDefaultsValue.setText(AlarmTable.formatTwoDigits(hour) + ":" + AlarmTable.formatTwoDigits(min) + ":" + AlarmTable.formatTwoDigits(sec));
   }
   /**
    * batteryThreshold 0 to 5 picks both the colour name and the preview background colour; any
    * other value changes neither.
    */
   public final void updateWidgetColorText() {
      int i = AlarmTable.batteryThreshold;
      if (i == 0) {
         widgetColorValue.setText(StringResourceIds.dark_black);
         widgetPreviewBackground.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), ColorRes.widgetColorBlack));
         return;
      }
      if (i == 1) {
         widgetColorValue.setText(StringResourceIds.dark_blue);
         widgetPreviewBackground.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), ColorRes.widgetColorBlue));
         return;
      }
      if (i == 2) {
         widgetColorValue.setText(StringResourceIds.dark_green);
         widgetPreviewBackground.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), ColorRes.widgetColorGreen));
         return;
      }
      if (i == 3) {
         widgetColorValue.setText(StringResourceIds.dark_red);
         widgetPreviewBackground.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), ColorRes.widgetColorRed));
         return;
      }
      if (i == 4) {
         widgetColorValue.setText(StringResourceIds.dark_brown);
         widgetPreviewBackground.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), ColorRes.widgetColorBrown));
         return;
      }
      if (i == 5) {
         widgetColorValue.setText(StringResourceIds.strWhite);
         widgetPreviewBackground.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), ColorRes.fullWhite));
      }
   }
   /**
    * retryDelayMillis 0 to 6 picks both the text-colour name and the preview time colour; any
    * other value changes neither.
    */
   public final void updateWidgetTextColorText()
   {
      switch (AlarmTable.retryDelayMillis)
      {
         case 0:
            widgetTextColorValue.setText(StringResourceIds.strWhite);
            widgetPreviewTime.setTextColor(ContextCompat.getColor(getApplicationContext(), ColorRes.widgetTextColorWhite));
            break;
         case 1:
            widgetTextColorValue.setText(StringResourceIds.strBlack);
            widgetPreviewTime.setTextColor(ContextCompat.getColor(getApplicationContext(), ColorRes.widgetTextColorBlack));
            break;
         case 2:
            widgetTextColorValue.setText(StringResourceIds.strRed);
            widgetPreviewTime.setTextColor(ContextCompat.getColor(getApplicationContext(), ColorRes.widgetTextColorRed));
            break;
         case 3:
            widgetTextColorValue.setText(StringResourceIds.strBlue);
            widgetPreviewTime.setTextColor(ContextCompat.getColor(getApplicationContext(), ColorRes.widgetTextColorBlue));
            break;
         case 4:
            widgetTextColorValue.setText(StringResourceIds.strGreen);
            widgetPreviewTime.setTextColor(ContextCompat.getColor(getApplicationContext(), ColorRes.widgetTextColorGreen));
            break;
         case 5:
            widgetTextColorValue.setText(StringResourceIds.strYellow);
            widgetPreviewTime.setTextColor(ContextCompat.getColor(getApplicationContext(), ColorRes.widgetTextColorYellow));
            break;
         case 6:
            widgetTextColorValue.setText(StringResourceIds.strBrown);
            widgetPreviewTime.setTextColor(ContextCompat.getColor(getApplicationContext(), ColorRes.widgetTextColorBrown));
            break;
      }
   }
   /**
    * Handles three request codes: 5 for the ringtone picker, 1 for the music picker and 123 for a
    * chosen backup file. Result code -1 applies the returned choice, while result code 0 with
    * awaitingPicker set restores the snapshot taken in onCreate.
    */
   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data)
   {
      String ringtone;
      super.onActivityResult(requestCode, resultCode, data);
      if (resultCode == -1 && requestCode == 5)
      {
         // A picked ringtone sets both the sound type and its snapshot downloadBytesTotal to 1, so
         // a later cancelled picker keeps the ringtone rather than reverting.
         Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
         if (uri != null)
         {
            AlarmTable.downloadBytesTotal = 1;
            AlarmTable.batteryLevelPercent = 1;
            try
            {
               // If the title cannot be read, the literal text Default is shown instead.
               ringtone = RingtoneManager.getRingtone(getApplicationContext(), uri).getTitle(getApplicationContext());
            }
            catch (Exception e)
            {
               ringtone = "Default";
            }
            AlarmTable.sensorStatusText = uri.toString();
            ringtoneValue.setText(ringtone);
            if (awaitingPicker) {
               awaitingPicker = false;
            }
         }
         else
         {
             // A result with no URI selects the default ringtone, storing its URI and refreshing
             // the sound-type label; downloadBytesTotal keeps its earlier value.
             AlarmTable.batteryLevelPercent = 1;
            Uri defaultRingtone = RingtoneManager.getDefaultUri(4);
             AlarmTable.sensorStatusText = defaultRingtone.toString();

            try
            {
               ringtone = RingtoneManager.getRingtone(getApplicationContext(), defaultRingtone).getTitle(getApplicationContext());
            }
            catch (Exception e)
            {
               ringtone = "Default";
            }
            ringtoneValue.setText(ringtone);
            updateSoundTypeText();
         }
      }
      // Cancelled ringtone pick: restores the sound type from downloadBytesTotal and the ringtone
      // URI from previousRingtoneUri.
      if (resultCode == 0 && requestCode == 5 && awaitingPicker)
      {
         AlarmTable.batteryLevelPercent = AlarmTable.downloadBytesTotal;
         AlarmTable.sensorStatusText = previousRingtoneUri;

         awaitingPicker = false;
      }
      // This handles the music file picker. Its title comes from _display_name (column 4), and an
      // empty cursor shows the generic selected-music label.
      if ((requestCode == 1) && (resultCode == -1))
      {
         // The music URI is stored in both gamePlayerName and previousMusicUri, so a later
         // cancelled music pick falls back to this file.
         Uri uri = data.getData();
         if (uri != null)
         {
            String result = uri.toString();
            AlarmTable.gamePlayerName= result;
            previousMusicUri = result;
            // managedQuery ties the cursor to this activity's lifecycle instead of closing it
            // here.
            Cursor cursor = managedQuery(Uri.parse(result), new String[] { "_id", "artist", "title", "_data", "_display_name", "duration" }, null, null, null);
            String ringtone1 = (cursor != null && cursor.moveToFirst()) ? cursor.getString(4) : getString(StringResourceIds.selected_music);
            // Sound type and its snapshot both become 2 and settings are saved at once, before the
            // URI permissions are requested.
            AlarmTable.batteryLevelPercent = 2;
            ringtoneValue.setText(ringtone1);
            updateSoundTypeText();
             AlarmTable.downloadBytesTotal = 2;
            WidgetUpdater.saveSettings(getApplicationContext());
            try
            {
               // Read access is granted first together with the persistable flag; if that
               // combination throws IllegalArgumentException, plain read access is granted
               // instead, and a SecurityException is only printed.
               getApplicationContext().grantUriPermission(getApplicationContext().getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            }
            catch (IllegalArgumentException iae)
            {
               getApplicationContext().grantUriPermission(getApplicationContext().getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            catch (SecurityException e)
            {
               e.printStackTrace();
            }
            try
            {
               // Only the read and write bits present in the returned intent's flags are passed
               // on; a SecurityException is printed and the stored URI is kept regardless.
               getApplicationContext().getContentResolver().takePersistableUriPermission(uri, data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
            }
            catch (SecurityException e)
            {
               e.printStackTrace();
            }
         }
         else {
            // No URI falls back to the default ringtone: type 1, snapshot 1, and its URI stored
            // into both previousRingtoneUri and sensorStatusText.
            AlarmTable.batteryLevelPercent = 1;
            AlarmTable.downloadBytesTotal = 1;
             Uri uri1 = RingtoneManager.getDefaultUri(4);
            ringtoneValue.setText(RingtoneManager.getRingtone(this, uri1).getTitle(this));
            this.previousRingtoneUri = uri1.toString();
            AlarmTable.sensorStatusText = uri1.toString();
            updateSoundTypeText();
         }
         if (awaitingPicker)
         {
            awaitingPicker = false;
         }
      }
      // Cancelled music pick restores the type from downloadBytesTotal and the music URI from
      // previousMusicUri, then refreshes the sound-type label.
      if (resultCode == 0 && requestCode == 1 && awaitingPicker)
      {
         AlarmTable.batteryLevelPercent = AlarmTable.downloadBytesTotal;
         AlarmTable.gamePlayerName = previousMusicUri;
         awaitingPicker = false;
         updateSoundTypeText();
      }
      // Backup file result: only the URI string and the first line read from the URI's path are
      // logged; no settings change here.
      if ((requestCode == 123) && (resultCode == -1))
      {
         if (data != null && data.getData() != null)
         {
            Uri uri = data.getData();
            backupFileUri = String.valueOf(uri);
            // The URI's path is opened as a plain file; a missing file or read error is printed
            // and ignored.
            File file = new File(uri.getPath());
            Log.d("BACKUP", backupFileUri);
            try
            {
               BufferedReader reader = new BufferedReader(new FileReader(file));
               String line = reader.readLine();
               Log.d("BACKUP", "Code:" + line);
            }
            catch (FileNotFoundException e)
            {
               e.printStackTrace();
            }
            catch (IOException e)
            {
               e.printStackTrace();
            }
         }
      }
   }


   @Override
   public final boolean onCreateOptionsMenu(Menu menu)
   {
      // The menu resource follows the light-status-bar flag of the current theme, like the toolbar
      // title colour.
      getMenuInflater().inflate(AlarmTable.lightStatusBarThemes[AlarmTable.themeIndex] ? ResourceIds.menu_alarm : ResourceIds.menu_alarm_white, menu);
      return super.onCreateOptionsMenu(menu);
   }


  @Override
  public final void onDestroy()
  {
     super.onDestroy();
  }
  /**
   * Leaving the screen stops any preview and writes savedVolume back to stream 4. The volume write
   * sits outside the isPlaying check, so it runs on every pause; any exception in it or in
   * releasing previewPlayer is logged.
   */
  @Override
  public final void onPause()
  {
     super.onPause();
      if (isPlaying)
      {
         releasePreviewPlayer();
         playButton.setImageResource(AlarmTable.realWhiteIconThemes[AlarmTable.themeIndex] ? DrawableIds.play_icon_real_white : DrawableIds.play_icon_white);
         isPlaying = false;
      }
      try
      {
         if (previewPlayer != null)
         {
            previewPlayer.stop();
            previewPlayer.release();
         }
         audioManager.setStreamVolume(4, savedVolume, 0);
      }
      catch (Exception e)
      {
         Log.e("ActivityTimerSettings", e.getMessage(), e);
      }
  }
  /**
   * Relabels the sound type on each return to the screen and, for type 3, shows
   * AlarmTable.onlineRadioName, both before the superclass call.
   */
  @Override
  public final void onPostResume()
  {
     updateSoundTypeText();
      if (AlarmTable.batteryLevelPercent == 3) {
         ringtoneValue.setText(AlarmTable.onlineRadioName);
      }
     super.onPostResume();
  }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
   {
      // Request 1 records the outcome in gameWonFlag; 5 and 7 both set backupEnabled and save it,
      // 5 updating automaticBackupSwitch and 7 backupSwitch plus the backup row; 6 sets dirtyFlag
      // and the strobe switch. Each case treats a first result of 0 as success, and an empty
      // result array takes the other branch.
      switch (requestCode)
      {
      case 1:

         if ((grantResults.length > 0) && (grantResults[0] == 0))
         {
            AlarmTable.gameWonFlag= true;
         }
         else
         {
            AlarmTable.gameWonFlag= false;
         }
         break;
      case 2:
      {
         if (grantResults.length > 0)
         {
            int firstResult = grantResults[0];
         }
         int listStyle = AlarmTable.alarmListStyle;
         break;
      }
      case 5:
         if (grantResults.length > 0 && grantResults[0] == 0)
         {
            AlarmTable.backupEnabled = true;
            WidgetUpdater.saveGeneralSettings(getApplicationContext());
            automaticBackupSwitch.setChecked(true);
         }
         else
         {
            AlarmTable.backupEnabled = false;
            WidgetUpdater.saveGeneralSettings(getApplicationContext());
            automaticBackupSwitch.setChecked(false);
         }
         break;
      case 6:
         if (grantResults.length > 0 && grantResults[0] == 0)
         {
            AlarmTable.dirtyFlag     = true;
            strobeSwitch.setChecked(true);
         }
         else
         {
            AlarmTable.dirtyFlag = false;
            strobeSwitch.setChecked(false);
         }
         break;

      // On success the backup row is shown and labelled by the same API 29 split as onCreate;
      // otherwise the row is hidden.
      case 7:
         if (grantResults.length > 0 && grantResults[0] == 0)
         {
            AlarmTable.backupEnabled = true;
            WidgetUpdater.saveGeneralSettings(getApplicationContext());
            backupSwitch.setChecked(true);
            backupRow.setVisibility(View.VISIBLE);

            if (Build.VERSION.SDK_INT >= 29)
            {
               updateBackupStatus();
            }
            else
            {
               updateLegacyBackupStatus();
            }
         }
         else
         {
            AlarmTable.backupEnabled = false;
            WidgetUpdater.saveGeneralSettings(getApplicationContext());
            backupSwitch.setChecked(false);
            backupRow.setVisibility(View.GONE);
         }
         break;
      }
   }


   /**
    * Home closes without saving; the save item persists settings, refreshes widgets and then
    * closes.
    */
   @Override
   public final boolean onOptionsItemSelected(MenuItem item)
   {
      int id = item.getItemId();
      if (id == android.R.id.home)
      {
         finish();
         return true;
      }
      if (id == ViewIds.action_save)
      {
         WidgetUpdater.saveSettings(getApplicationContext());
         WidgetUpdater.refreshWidgets(getApplicationContext());
         // Each listed provider is updated with the ids currently placed for its own class, so
         // every placed widget of those classes redraws.
         if (widgetsChanged)
         {
            Context context = getApplicationContext();
            new WidgetDigitalS9().onUpdate(context,AppWidgetManager.getInstance(context), AppWidgetManager.getInstance(context.getApplicationContext()).getAppWidgetIds(new ComponentName(context.getApplicationContext(), WidgetDigitalS9.class)));
            new WidgetAnalogClockSmall().onUpdate(context, AppWidgetManager.getInstance(context), AppWidgetManager.getInstance(context.getApplicationContext()).getAppWidgetIds(new ComponentName(context.getApplicationContext(), WidgetAnalogClockSmall.class)));
            new WidgetCalendar5().onUpdate(context, AppWidgetManager.getInstance(context), AppWidgetManager.getInstance(context.getApplicationContext()).getAppWidgetIds(new ComponentName(context.getApplicationContext(), WidgetCalendar5.class)));
            new WidgetCalendar6().onUpdate(context, AppWidgetManager.getInstance(context), AppWidgetManager.getInstance(context.getApplicationContext()).getAppWidgetIds(new ComponentName(context.getApplicationContext(), WidgetCalendar6.class)));
            new WidgetDigitalClock().onUpdate(context, AppWidgetManager.getInstance(context), AppWidgetManager.getInstance(context.getApplicationContext()).getAppWidgetIds(new ComponentName(context.getApplicationContext(), WidgetDigitalClock.class)));
            new WidgetSingleWTAnalogLarge().onUpdate(context, AppWidgetManager.getInstance(context), AppWidgetManager.getInstance(context.getApplicationContext()).getAppWidgetIds(new ComponentName(context.getApplicationContext(), WidgetSingleWTAnalogLarge.class)));
            new WidgetSingleWTDigital().onUpdate(context, AppWidgetManager.getInstance(context), AppWidgetManager.getInstance(context.getApplicationContext()).getAppWidgetIds(new ComponentName(context.getApplicationContext(), WidgetSingleWTDigital.class)));
            new WidgetWorldTime8().onUpdate(context, AppWidgetManager.getInstance(context), AppWidgetManager.getInstance(context.getApplicationContext()).getAppWidgetIds(new ComponentName(context.getApplicationContext(), WidgetWorldTime8.class)));
            new WidgetBigCalendar().onUpdate(context, AppWidgetManager.getInstance(context), AppWidgetManager.getInstance(context.getApplicationContext()).getAppWidgetIds(new ComponentName(context.getApplicationContext(), WidgetBigCalendar.class)));
            new WidgetTimer().onUpdate(context, AppWidgetManager.getInstance(context), AppWidgetManager.getInstance(context.getApplicationContext()).getAppWidgetIds(new ComponentName(context.getApplicationContext(), WidgetTimer.class)));
            new WidgetNapTimer().onUpdate(context, AppWidgetManager.getInstance(context), AppWidgetManager.getInstance(context.getApplicationContext()).getAppWidgetIds(new ComponentName(context.getApplicationContext(), WidgetNapTimer.class)));
         }
         finish();
         return true;
      }
      return super.onOptionsItemSelected(item);
   }


   /**
    * Each resume reloads settings through WidgetUpdater and AlarmTable before touching the views,
    * so values changed on another screen show up here.
    */
   @Override
   public final void onResume()
   {
      super.onResume();
      WidgetUpdater.loadSettings(getApplicationContext());
      WidgetUpdater.loadThemeSettings(getApplicationContext());
      AlarmTable.loadThemeTables(getApplicationContext());
      AlarmTable.loadClockResources(getApplicationContext());
      AlarmTable.applyFeatureFlags();
      audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
      StringBuilder defaultsBuilder = new StringBuilder();
      e_2.x(AlarmTable.lastSyncTime, defaultsBuilder, ":");
      e_2.x(AlarmTable.sessionCounter, defaultsBuilder, ":");
      timerDefaultsValue.setText(defaultsBuilder.append(AlarmTable.formatTwoDigits(AlarmTable.downloadQuota)).toString());
      // A null AlarmTable.lastErrorText closes the screen, though the rest of this method still
      // runs after finish.
      if (AlarmTable.lastErrorText == null)
         finish();
      TextFormatter.logValue(new StringBuilder("Preview:"), AlarmTable.clockFaceIndex, "clock");
      // clockFaceIndex picks the face image; index 27 keeps whatever hand images were set before,
      // and other indices go through mapSizeClass to pick the hour and minute hands.
      clockFacePreview.setImageResource(AlarmTable.clockFaceImages[AlarmTable.clockFaceIndex]);
      if (AlarmTable.clockFaceIndex != 27)
      {
         clockFacePreviewHourHand.setImageResource(AlarmTable.hourHandImages[AlarmTable.mapSizeClass(AlarmTable.clockFaceIndex)]);
         clockFacePreviewMinuteHand.setImageResource(AlarmTable.minuteHandImages[AlarmTable.mapSizeClass(AlarmTable.clockFaceIndex)]);
      }
   }
   /**
    * activeSlotIndex 0 to 2 names the list style; other values change nothing.
    */
   public final void updateAlarmListStyleText()
   {
      switch (AlarmTable.activeSlotIndex)
      {
         case 0:
            alarmClockListStyleValue.setText(StringResourceIds.strDefault);
            break;
         case 1:
            alarmClockListStyleValue.setText(StringResourceIds.strModern);
            break;
         case 2:
            alarmClockListStyleValue.setText(StringResourceIds.strStylish);
            break;
      }
   }
   /**
    * lastSelectedItem 0 to 2 selects manual sorting, sorting by set time or sorting by activation
    * time; other values change nothing.
    */
   public final void updateAlarmSortingText()
   {
      switch (AlarmTable.lastSelectedItem)
      {
         case 0:
            alarmSortingValue.setText(StringResourceIds.strManually);
            break;
         case 1:
            alarmSortingValue.setText(StringResourceIds.automatic_time_set);
            break;
         case 2:
            alarmSortingValue.setText(StringResourceIds.automatic_time_activation);
            break;
      }
   }
   /**
    * contactIndex 0 to 2 selects single touch, long press or swipe right; other values change
    * nothing.
    */
   public final void updateDismissGestureText()
   {
      switch (AlarmTable.contactIndex)
      {
         case 0:
            dismissGestureValue.setText(StringResourceIds.single_touch);
            break;
         case 1:
            dismissGestureValue.setText(StringResourceIds.long_press);
            break;
         case 2:
            dismissGestureValue.setText(StringResourceIds.swipe_right);
            break;
      }
   }
   /**
    * Pre-API-29 path: looks for theclock-data.txt in the TheClock folder of external storage and
    * labels the button with the file's modified date as two-digit year, month and day. An
    * exception is printed and leaves the button and backupFound as they were.
    */
   public final void updateLegacyBackupStatus()
   {
      final String backupFileName = "theclock-data.txt";
      String date = "";
      boolean fileExists = false;
      try
      {
         File file = new File(Environment.getExternalStorageDirectory() + File.separator + "TheClock", backupFileName);
         fileExists = file.exists();

         if (fileExists)
         {
            Log.d("BACKUP", "Found!");
            date = new SimpleDateFormat("yy.MM.dd", Locale.getDefault()).format(new Date(file.lastModified()));
            backupFound = Boolean.TRUE;
            backupFileNameButton.setBackgroundResource(DrawableIds.green_button);
            backupFileNameButton.setText(getString(StringResourceIds.backup_found) + " " + date);
         }
         else
         {
            Log.d("BACKUP", "File does not exists");
            backupFound = Boolean.FALSE;
            backupFileNameButton.setBackgroundResource(DrawableIds.numpad_button);
            backupFileNameButton.setText(StringResourceIds.no_backups);
         }
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
   }
   /**
    * Runs the same file check as updateLegacyBackupStatus but returns whether the file exists and
    * leaves backupFound alone, while still relabelling the button. A failed label update keeps the
    * result true; any other exception returns false.
    */
   public final boolean checkBackupExists()
   {
      boolean out = false;
      final String backupFileName = "theclock-data.txt";
      try
      {
         File file = new File(Environment.getExternalStorageDirectory() + File.separator + "TheClock", backupFileName);
         if (file.exists())
         {
            Log.d("BACKUP", "Found!");
            String date = new SimpleDateFormat("yy.MM.dd", Locale.getDefault()).format(new Date(file.lastModified()));
            out = true;
            try
            {
               backupFileNameButton.setBackgroundResource(DrawableIds.green_button);
               backupFileNameButton.setText(getString(StringResourceIds.backup_found) + " " + date);
            }
            catch (Exception e)
            {
               e.printStackTrace();
               out = true;
            }
         }
         else
         {
            Log.d("BACKUP", "File does not exists");
            backupFileNameButton.setBackgroundResource(DrawableIds.numpad_button);
            backupFileNameButton.setText(StringResourceIds.no_backups);
         }
      }
      catch (Exception e)
      {
         e.printStackTrace();
         out = false;
      }
      return out;
   }
   /**
    * Maps each ringtone title to its URI, a slash and its id. Being a HashMap, a repeated title
    * keeps the last row's value, and each call runs a new RingtoneManager query.
    */
   public final HashMap getRingtoneMap()
   {
      RingtoneManager manager = new RingtoneManager(this);
      manager.setType(1);
      Cursor cursor = manager.getCursor();
      HashMap<String, String> map = new HashMap<>();
      while (cursor.moveToNext())
      {
         map.put(cursor.getString(1), cursor.getString(2) + "/" + cursor.getString(0));
      }
      return map;
   }
   /**
    * From API 29 the backup state comes from AlarmTable rather than from a file check.
    */
   public final void updateBackupStatus()
   {
      // The date shown is AlarmTable.backupDate as stored, with no formatting here.
      if (AlarmTable.backupAvailable)
      {
         backupFound = Boolean.TRUE;
         backupFileNameButton.setBackgroundResource(DrawableIds.green_button);
         backupFileNameButton.setText(getString(StringResourceIds.backup_found) + " " + AlarmTable.backupDate);
      }
      else
      {
         backupFound = Boolean.FALSE;
         backupFileNameButton.setBackgroundResource(DrawableIds.numpad_button);
         backupFileNameButton.setText(StringResourceIds.no_backups);
      }
   }
   /**
    * The parameter hides the three settings rows when true and shows them when false.
    */
   public final void setSoundRowsVisible(boolean hidden)
   {
      int visibility;
      if (hidden)
         visibility = View.GONE;
      else
         visibility = View.VISIBLE;
      settingsRowOne.setVisibility(visibility);
      settingsRowTwo.setVisibility(visibility);
      settingsRowThree.setVisibility(visibility);
   }
   /**
    * 0 and any unlisted value give strNone; 1 to 4 give continuous, short, long and pattern.
    */
   public final String getVibrateLabel(int val)
   {
      int id;
      switch (val)
      {
         case 0:
         default:
            id = StringResourceIds.strNone;
            break;
         case 1:
            id = StringResourceIds.strAlarmOptionVibrateContinuous;
            break;
         case 2:
            id = StringResourceIds.strAlarmOptionVibrateShort;
            break;
         case 3:
            id = StringResourceIds.strAlarmOptionVibrateLong;
            break;
         case 4:
            id = StringResourceIds.strAlarmOptionVibratePattern;
            break;
      }
      return getString(id);
   }
   /**
    * dayOfWeek must be a Calendar day constant from 1 to 7, since getWeekdays is indexed by those
    * constants.
    */
   public static String getWeekdayName(int dayOfWeek) {
      DateFormatSymbols dfs = new DateFormatSymbols(Locale.getDefault());
      String[] arr = dfs.getWeekdays();
      return arr[dayOfWeek];
   }
   /**
    * Stop and release share one try, so a null or released player is ignored; the audio mode is
    * set back to normal in either case.
    */
   public final void releasePreviewPlayer() {
      try {
         alarmPlayer.stop();
         alarmPlayer.release();
      } catch (Exception ex) {
      }
      audioManager.setMode(AudioManager.MODE_NORMAL);
   }
   /**
    * Plays the prepared online radio stream, or after a stream error the bundled sound that a
    * failed stream falls back to. A player that is no longer the playing preview is released.
    */
   private static void startRadioPreview(ActivityTimerSettings activity, MediaPlayer mp, boolean fallback) {
      // A player that finishes preparing after the preview was stopped, or after a newer preview
      // replaced alarmPlayer, is released here instead of played.
      if (!activity.isPlaying || activity.alarmPlayer != mp) {
         mp.release();
         return;
      }
      try {
         // The fallback clears both listeners before reset so this player no longer calls back
         // into startRadioPreview, then loads a bundled sound synchronously and loops it.
         if (fallback) {
            mp.setOnPreparedListener(null);
            mp.setOnErrorListener(null);
            mp.reset();
            MediaPlayerHelper.setAttributes(2, 4, mp);
            // initStep 2 selects the motivation sound and any other value r0coolsoft, the same
            // choice each fallback in togglePlayback makes.
            int sound = AlarmTable.initStep == 2 ? SoundResources.motivation : SoundResources.r0coolsoft;
            mp.setDataSource(activity.getApplicationContext(),
               Uri.parse("android.resource://" + activity.getApplicationContext().getPackageName() + "/" + sound));
            mp.prepare();
            mp.setLooping(true);
         }
         // Focus is requested just before start on both API paths; any exception in this method is
         // printed and the preview stays silent while isPlaying remains true.
         if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            AudioFocusHelper.requestFocus(AudioAttributes.USAGE_ALARM, AudioAttributes.CONTENT_TYPE_MUSIC,
               new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT), activity.audioManager);
         } else {
            activity.audioManager.requestAudioFocus(null, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
         }
         mp.start();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
   // Starts or stops the preview of the selected timer sound at full alarm volume
   public static void togglePlayback(ActivityTimerSettings activity) {
      // Stop branch: releases the player, restores the play icon and writes savedVolume back to
      // the alarm stream.
      if (activity.isPlaying) {
         activity.releasePreviewPlayer();
         activity.playButton.setImageResource(AlarmTable.realWhiteIconThemes[AlarmTable.themeIndex] ? DrawableIds.play_icon_real_white : DrawableIds.play_icon_white);
         activity.isPlaying = false;
         activity.audioManager.setStreamVolume(AudioManager.STREAM_ALARM, activity.savedVolume, 0);
      } else {
         // Start branch: the current alarm volume is saved before the stream is raised to its
         // maximum, so the stop branch or onPause can restore it.
         activity.audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
         activity.maxVolume = activity.audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
         activity.savedVolume = activity.audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
         activity.audioManager.setStreamVolume(AudioManager.STREAM_ALARM, activity.maxVolume, 0);
         activity.playButton.setImageResource(AlarmTable.realWhiteIconThemes[AlarmTable.themeIndex] ? DrawableIds.pause_icon_real_white : DrawableIds.pause_icon_white);
         activity.isPlaying = true;
         try {
            // Any previous player is stopped and released before a new one is created; a null or
            // released one throws and is ignored.
            activity.alarmPlayer.stop();
            activity.alarmPlayer.release();
         } catch (Exception ignored) {
         }
         activity.audioManager.setMode(AudioManager.MODE_NORMAL);
         Uri selectedUri;
         activity.alarmPlayer = new MediaPlayer();
         // logarithmic volume curve over the 0..100 slider value
         float f = Math.min((float) (1.0D - Math.log(10000 - (int) (AlarmTable.minRefreshInterval * 100 * 1.0F)) / Math.log(10000.0D)) * 2.0F, 1.0F);
         // Worked values: minRefreshInterval 70 gives log(3000)/log(10000) ≈ 0.869, so (1 - 0.869)
         // × 2 ≈ 0.26; 95 gives ≈ 0.65 and 0 gives 0. At 99 the ratio is exactly 0.5 and the
         // volume reaches 1.0; at 100 the log of 0 is negative infinity, so the min clamps to 1.0.
         activity.alarmPlayer.setVolume(f, f);
         // Type 0 and any unlisted type create the player but play nothing, while the icon already
         // shows pause and the stream is already at maximum.
         switch (AlarmTable.batteryLevelPercent) {
            default:
               break;
            // Ringtone and music are prepared synchronously from their stored URI and looped; a
            // ringtone failure is swallowed with no fallback.
            case 1:
               try {
                  selectedUri = Uri.parse(AlarmTable.sensorStatusText);
                  activity.alarmPlayer.setAudioAttributes(
                           new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setUsage(
                              AudioAttributes.USAGE_ALARM).build());
                  activity.alarmPlayer.setDataSource(activity.getApplicationContext(), selectedUri);
                  activity.alarmPlayer.prepare();
                  activity.alarmPlayer.setLooping(true);
                  if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                     activity.audioManager.requestAudioFocus(
                        new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).setAudioAttributes(
                           new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).setContentType(
                              AudioAttributes.CONTENT_TYPE_MUSIC).build()).build());
                  } else {
                     activity.audioManager.requestAudioFocus(null, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                  }
                  activity.alarmPlayer.start();
               } catch (Exception ignored) {
               }
               break;
            case 2:
               try {
                  selectedUri = Uri.parse(AlarmTable.gamePlayerName);
                  activity.alarmPlayer.setAudioAttributes(
                           new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setUsage(
                              AudioAttributes.USAGE_ALARM).build());
                  activity.alarmPlayer.setDataSource(activity.getApplicationContext(), selectedUri);
                  activity.alarmPlayer.prepare();
                  activity.alarmPlayer.setLooping(true);
                  if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                     activity.audioManager.requestAudioFocus(
                        new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).setAudioAttributes(
                           new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).setContentType(
                              AudioAttributes.CONTENT_TYPE_MUSIC).build()).build());
                  } else {
                     activity.audioManager.requestAudioFocus(null, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                  }
                  activity.alarmPlayer.start();
               } catch (Exception ignored) {
                  // A music failure resets the player and reloads it with a bundled sound, which
                  // is then looped and started.
                  activity.alarmPlayer.reset();
                  // If the chosen music URI cannot be prepared or played, the preview falls back
                  // to a bundled sound. Which one is picked depends on AlarmTable.initStep.
                  MediaPlayerHelper.setAttributes(2, 4, activity.alarmPlayer);
                  try {
                     if (AlarmTable.initStep == 2) {
                        activity.alarmPlayer.setDataSource(activity.getApplicationContext(),
                           Uri.parse(
                              "android.resource://" + activity.getApplicationContext().getPackageName() + "/" + SoundResources.motivation));
                     } else if (AlarmTable.initStep != 2) {
                        activity.alarmPlayer.setDataSource(activity.getApplicationContext(),
                           Uri.parse(
                              "android.resource://" + activity.getApplicationContext().getPackageName() + "/" + SoundResources.r0coolsoft));
                     }
                     activity.alarmPlayer.prepare();
                  } catch (IOException e) {
                     e.printStackTrace();
                  }
                  activity.alarmPlayer.setLooping(true);
                  if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                     activity.audioManager.requestAudioFocus(
                        new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).setAudioAttributes(
                           new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).setContentType(
                              AudioAttributes.CONTENT_TYPE_MUSIC).build()).build());
                  } else {
                     activity.audioManager.requestAudioFocus(null, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                  }
                  activity.alarmPlayer.start();
               }
               break;
            // Loud tones, timer tones and music box all pass the player through MediaPlayerHelper
            // before setting a data source, and an IOException from one resource is printed while
            // the code carries on to setLooping and start.
            case 4:
               MediaPlayerHelper.setAttributes(2, 4, activity.alarmPlayer);
               // Loud tones are indexed by AlarmTable.selectedThemeIndex, with values 0..4. Any
               // other value leaves the player without a data source.
               switch (AlarmTable.selectedThemeIndex) {
                  case 0:
                     try {
                        activity.alarmPlayer.setDataSource(activity.getApplicationContext(),
                           Uri.parse(
                              "android.resource://" + activity.getApplicationContext().getPackageName() + "/" + SoundResources.tone1));
                        activity.alarmPlayer.prepare();
                     } catch (IOException e1) {
                        e1.printStackTrace();
                     }
                     break;
                  case 1:
                     try {
                        activity.alarmPlayer.setDataSource(activity.getApplicationContext(),
                           Uri.parse(
                              "android.resource://" + activity.getApplicationContext().getPackageName() + "/" + SoundResources.tone2));
                        activity.alarmPlayer.prepare();
                     } catch (IOException e2) {
                        e2.printStackTrace();
                     }
                     break;
                  case 2:
                     try {
                        activity.alarmPlayer.setDataSource(activity.getApplicationContext(),
                           Uri.parse(
                              "android.resource://" + activity.getApplicationContext().getPackageName() + "/" + SoundResources.tone3));
                        activity.alarmPlayer.prepare();
                     } catch (IOException e3) {
                        e3.printStackTrace();
                     }
                     break;
                  case 3:
                     try {
                        activity.alarmPlayer.setDataSource(activity.getApplicationContext(),
                           Uri.parse(
                              "android.resource://" + activity.getApplicationContext().getPackageName() + "/" + SoundResources.tone4));
                        activity.alarmPlayer.prepare();
                     } catch (IOException e4) {
                        e4.printStackTrace();
                     }
                     break;
                  case 4:
                     try {
                        activity.alarmPlayer.setDataSource(activity.getApplicationContext(),
                           Uri.parse(
                              "android.resource://" + activity.getApplicationContext().getPackageName() + "/" + SoundResources.tone5));
                        activity.alarmPlayer.prepare();
                     } catch (IOException e5) {
                        e5.printStackTrace();
                     }
                     break;
               }

               activity.alarmPlayer.setLooping(true);
               if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                  activity.audioManager.requestAudioFocus(
                     new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).setAudioAttributes(
                        new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).setContentType(
                           AudioAttributes.CONTENT_TYPE_MUSIC).build()).build());
               } else {
                  activity.audioManager.requestAudioFocus(null, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
               }
               activity.alarmPlayer.start();
               break;
            // Timer tones follow the same pattern as loud tones, using timer1 to timer3.
            case 5:
               MediaPlayerHelper.setAttributes(2, 4, activity.alarmPlayer);
               // Timer tones are indexed by AlarmTable.maxCacheSize, which holds 0..2. onCreate
               // sets it to 0 on first run.
               switch (AlarmTable.maxCacheSize) {
                  case 0:
                     try {
                        activity.alarmPlayer.setDataSource(activity.getApplicationContext(),
                           Uri.parse(
                              "android.resource://" + activity.getApplicationContext().getPackageName() + "/" + SoundResources.timer1));
                        activity.alarmPlayer.prepare();
                     } catch (IOException e8) {
                        e8.printStackTrace();
                     }
                     break;
                  case 1:
                     try {
                        activity.alarmPlayer.setDataSource(activity.getApplicationContext(),
                           Uri.parse(
                              "android.resource://" + activity.getApplicationContext().getPackageName() + "/" + SoundResources.timer2));
                        activity.alarmPlayer.prepare();
                     } catch (IOException e9) {
                        e9.printStackTrace();
                     }
                     break;
                  case 2:
                     try {
                        activity.alarmPlayer.setDataSource(activity.getApplicationContext(),
                           Uri.parse(
                              "android.resource://" + activity.getApplicationContext().getPackageName() + "/" + SoundResources.timer3));
                        activity.alarmPlayer.prepare();
                     } catch (IOException e10) {
                        e10.printStackTrace();
                     }
                     break;
               }

               activity.alarmPlayer.setLooping(true);
               if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                  activity.audioManager.requestAudioFocus(
                     new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).setAudioAttributes(
                        new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).setContentType(
                           AudioAttributes.CONTENT_TYPE_MUSIC).build()).build());
               } else {
                  activity.audioManager.requestAudioFocus(null, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
               }
               activity.alarmPlayer.start();
               break;
            // Music-box tunes are indexed by locationProviderIndex 0 to 9, copied from
            // fontSizeIndex in onCreate; index 0 uses the same initStep rule as the fallbacks.
            case 6:
               MediaPlayerHelper.setAttributes(2, 4, activity.alarmPlayer);
               switch (AlarmTable.locationProviderIndex) {
                  case 0:
                     try {
                        if (AlarmTable.initStep == 2) {
                           activity.alarmPlayer.setDataSource(activity.getApplicationContext(),
                              Uri.parse(
                                 "android.resource://" + activity.getApplicationContext().getPackageName() + "/" + SoundResources.motivation));
                        } else if (AlarmTable.initStep != 2) {
                           activity.alarmPlayer.setDataSource(activity.getApplicationContext(),
                              Uri.parse(
                                 "android.resource://" + activity.getApplicationContext().getPackageName() + "/" + SoundResources.r0coolsoft));
                        }
                     } catch (IOException e11) {
                        e11.printStackTrace();
                     }
                     break;
                  case 1:
                     try {
                        activity.alarmPlayer.setDataSource(activity.getApplicationContext(),
                           Uri.parse(
                              "android.resource://" + activity.getApplicationContext().getPackageName() + "/" + SoundResources.r1musicboxdancer));
                     } catch (IOException e12) {
                        e12.printStackTrace();
                     }
                     break;
                  case 2:
                     try {
                        activity.alarmPlayer.setDataSource(activity.getApplicationContext(),
                           Uri.parse(
                              "android.resource://" + activity.getApplicationContext().getPackageName() + "/" + SoundResources.r2rainbowforest));
                     } catch (IOException e13) {
                        e13.printStackTrace();
                     }
                     break;
                  case 3:
                     try {
                        activity.alarmPlayer.setDataSource(activity.getApplicationContext(),
                           Uri.parse(
                              "android.resource://" + activity.getApplicationContext().getPackageName() + "/" + SoundResources.r3tistheseason));
                     } catch (IOException e14) {
                        e14.printStackTrace();
                     }
                     break;
                  case 4:
                     try {
                        activity.alarmPlayer.setDataSource(activity.getApplicationContext(),
                           Uri.parse(
                              "android.resource://" + activity.getApplicationContext().getPackageName() + "/" + SoundResources.r4floortangoringtone));
                     } catch (IOException e15) {
                        e15.printStackTrace();
                     }
                     break;
                  case 5:
                     try {
                        activity.alarmPlayer.setDataSource(activity.getApplicationContext(),
                           Uri.parse(
                              "android.resource://" + activity.getApplicationContext().getPackageName() + "/" + SoundResources.r5runaway));
                     } catch (IOException e16) {
                        e16.printStackTrace();
                     }
                     break;
                  case 6:
                     try {
                        activity.alarmPlayer.setDataSource(activity.getApplicationContext(),
                           Uri.parse(
                              "android.resource://" + activity.getApplicationContext().getPackageName() + "/" + SoundResources.r6kissthesky));
                     } catch (IOException e17) {
                        e17.printStackTrace();
                     }
                     break;
                  case 7:
                     try {
                        activity.alarmPlayer.setDataSource(activity.getApplicationContext(),
                           Uri.parse(
                              "android.resource://" + activity.getApplicationContext().getPackageName() + "/" + SoundResources.r7nicemelody));
                     } catch (IOException e18) {
                        e18.printStackTrace();
                     }
                     break;
                  case 8:
                     try {
                        activity.alarmPlayer.setDataSource(activity.getApplicationContext(),
                           Uri.parse(
                              "android.resource://" + activity.getApplicationContext().getPackageName() + "/" + SoundResources.r8amazement));
                     } catch (IOException e19) {
                        e19.printStackTrace();
                     }
                     break;
                  case 9:
                     try {
                        activity.alarmPlayer.setDataSource(activity.getApplicationContext(),
                           Uri.parse(
                              "android.resource://" + activity.getApplicationContext().getPackageName() + "/" + SoundResources.r9thefirstnoel));
                     } catch (IOException e20) {
                        e20.printStackTrace();
                     }
                     break;
               }

               activity.alarmPlayer.setLooping(true);
               if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                  AudioFocusHelper.requestFocus(4, 2, new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT), activity.audioManager);
               } else {
                  activity.audioManager.requestAudioFocus(null, AudioManager.STREAM_ALARM,
                     AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
               }
               // Here prepare runs after audio focus is requested, whereas the other types prepare
               // right after setting the source.
               try {
                  activity.alarmPlayer.prepare();
               } catch (IOException e7) {
                  e7.printStackTrace();
               }
               activity.alarmPlayer.start();
               break;
            case 3:
               // The stream address for online radio is taken from AlarmTable.userRegionCode.
               String onlineRadioUrl = AlarmTable.userRegionCode;
               try {
                  activity.alarmPlayer.setAudioAttributes(
                           new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setUsage(
                              AudioAttributes.USAGE_ALARM).build());
                  activity.alarmPlayer.setDataSource(activity.getApplicationContext(), Uri.parse(onlineRadioUrl));
                  // The stream is prepared off the UI thread, and plays, or gives way to the
                  // bundled sound, once it is ready or has failed.
                  activity.alarmPlayer.setOnPreparedListener(mp -> startRadioPreview(activity, mp, false));
                  activity.alarmPlayer.setOnErrorListener((mp, what, extra) -> {
                     startRadioPreview(activity, mp, true);
                     return true;
                  });
                  // prepareAsync returns at once; startRadioPreview then checks isPlaying and
                  // alarmPlayer, so a stream that prepares slowly cannot play after the user
                  // stopped or restarted the preview.
                  activity.alarmPlayer.prepareAsync();
               } catch (Exception e21) {
                  e21.printStackTrace();
                  // If setting the source or starting preparation throws, the bundled fallback is
                  // loaded synchronously right away, with the same sound choice as
                  // startRadioPreview.
                  activity.alarmPlayer.reset();
                  MediaPlayerHelper.setAttributes(2, 4, activity.alarmPlayer);
                  try {
                     if (AlarmTable.initStep == 2) {
                        activity.alarmPlayer.setDataSource(activity.getApplicationContext(),
                           Uri.parse(
                              "android.resource://" + activity.getApplicationContext().getPackageName() + "/" + SoundResources.motivation));
                     } else if (AlarmTable.initStep != 2) {
                        activity.alarmPlayer.setDataSource(activity.getApplicationContext(),
                           Uri.parse(
                              "android.resource://" + activity.getApplicationContext().getPackageName() + "/" + SoundResources.r0coolsoft));
                     }
                     activity.alarmPlayer.prepare();
                  } catch (IOException e22) {
                     e22.printStackTrace();
                  }
                  activity.alarmPlayer.setLooping(true);
                  if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                     activity.audioManager.requestAudioFocus(
                        new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).setAudioAttributes(
                           new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).setContentType(
                              AudioAttributes.CONTENT_TYPE_MUSIC).build()).build());
                  } else {
                     activity.audioManager.requestAudioFocus(null, AudioManager.STREAM_ALARM,
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                  }
                  activity.alarmPlayer.start();
               }
         }
      }
   }

}
