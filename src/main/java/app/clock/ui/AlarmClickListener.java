/*
 * Handles clicks for the alarm editor activity, and one integer action code picks which branch
 * runs. Most branches read or change editor state held in static AlarmTable fields: repeat-day
 * flags, the picked hour and minute, and the sound, snooze, silence, crescendo and math options.
 * Other branches open a dialog, and other listener classes handle its choices. The save branch
 * copies that editor state into the AlarmTable per-slot arrays at currentPageIndex. It then
 * reschedules, saves settings and refreshes the widget before closing the activity.
 */
package app.clock.ui;


import x2.AlarmScheduler;
import android.app.TimePickerDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.veltara.clock.timer.theme.ActivitySubAlarm;
import com.veltara.clock.timer.theme.WidgetAlarm;

import androidx.core.content.ContextCompat;
import navigation.ActivityLauncher;
import widget.WidgetUpdater;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Click handler shared by the views of the alarm editor; the action code selects what a click does. */
public final class AlarmClickListener implements View.OnClickListener {
   /**
    * Editor activity whose views, pickers and helper methods every branch reads or calls.
    */
   public final ActivitySubAlarm alarm;
   /**
    * Chooses the onClick branch: codes 0 to 25 have their own case, and any other value toggles
    * the sound preview.
    */
   public final int action;

   /**
    * Each view gets its own instance, so one activity can hold many of these with different action
    * codes.
    */
   public AlarmClickListener(ActivitySubAlarm alarm, int action) {
      this.action = action;
      this.alarm = alarm;
   }

   /** Label made of a count and a unit string, used by the duration lists. */
   private CharSequence countLabel(int count, int resId) {
      // Builds a label such as a count followed by a unit string: the count and a space go into
      // the builder first, then TextFormatter.appendString adds the text of resId using the
      // activity.
      StringBuilder builder = new StringBuilder();
      com.google.android.exoplayer2.audio.m_2.t(count, builder, " ");
      return TextFormatter.appendString(alarm, resId, builder);
   }

   @Override
   public final void onClick(View view) {
      switch(this.action) {
      case 0:
         // Repeat checkbox: when checked, the repeat-day row is shown (0 is View.VISIBLE).
         if (alarm.repeatCheckBox.isChecked()) {
            alarm.layoutRepeat.setVisibility(0);
         } else {
            // When unchecked, all seven day flags are cleared, the day circles are redrawn, the
            // row is hidden (8 is View.GONE) and the date text is refreshed with mode 2.
            AlarmTable.appTrialFlag = false;
            AlarmTable.appBetaFlag = false;
            AlarmTable.appPremiumFlag = false;
            AlarmTable.appCrashReportingFlag = false;
            AlarmTable.appLicensedFlag = false;
            AlarmTable.appAdsEnabledFlag = false;
            AlarmTable.appAnalyticsEnabledFlag = false;
            alarm.updateDayCircles();
            alarm.layoutRepeat.setVisibility(8);
            alarm.updateDateText(2);
         }
         break;
      case 1: {
         MediaPlayer previewPlayer = ActivitySubAlarm.previewPlayer;
         // The time-goal popup menu opens only while appUpdateAvailableFlag is false;
         // PopupMenuItemListener with code 0 handles the chosen item.
         if (!AlarmTable.appUpdateAvailableFlag) {
            PopupMenu menu = new PopupMenu(view.getContext(), view);
            menu.getMenuInflater().inflate(ResourceIds.timegoal_menu, menu.getMenu());
            menu.show();
            menu.getMenu();
            menu.setOnMenuItemClickListener(new PopupMenuItemListener(alarm, 0));
         }
         break;
      }
      case 2: {
         MediaPlayer previewPlayer = ActivitySubAlarm.previewPlayer;
         // Runs before appAnimationCode and appExitCode are read below, which hold the hour and
         // minute that get stored.
         alarm.saveTimePickers();
         if (AlarmTable.gameTimerFlag) {
            // the picked time is an offset from now
            Calendar alarmTime = Calendar.getInstance();
            // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE. For example, at 22:30
            // with an offset of 8 h 45 min the result is 07:15 the next day, so the stored hour is
            // 7, the minute is 15, and the flag on the next lines is false because 7 < 12.
            alarmTime.add(11, AlarmTable.appAnimationCode);
            alarmTime.add(12, AlarmTable.appExitCode);
            AlarmTable.sizes[AlarmTable.currentPageIndex] = alarmTime.get(11);
            AlarmTable.slotIndexes[AlarmTable.currentPageIndex] = alarmTime.get(12);
            AlarmTable.appTutorialShownFlag = AlarmTable.sizes[AlarmTable.currentPageIndex] >= 12;
         } else {
            // Without the timer mode the picked hour and minute are stored as they are. The
            // assignment inside the comparison stores the hour and tests it, so an hour of 14
            // stores 14 and sets appTutorialShownFlag true.
            AlarmTable.appTutorialShownFlag = (AlarmTable.sizes[AlarmTable.currentPageIndex] = AlarmTable.appAnimationCode) >= 12;
            AlarmTable.slotIndexes[AlarmTable.currentPageIndex] = AlarmTable.appExitCode;
         }
         // enabledFlags for the slot takes the hour >= 12 result computed just above.
         AlarmTable.enabledFlags[AlarmTable.currentPageIndex] = AlarmTable.appTutorialShownFlag;
         // From here to activeFlags, each editor value is copied into the array entry of the slot
         // being edited, one field per array.
         AlarmTable.recurrenceCodes[AlarmTable.currentPageIndex] = AlarmTable.appLayoutCode;
         AlarmTable.colIndexes[AlarmTable.currentPageIndex] = AlarmTable.appFontCode;
         AlarmTable.rowOffsets[AlarmTable.currentPageIndex] = AlarmTable.appThemeCode;
         AlarmTable.flags[AlarmTable.currentPageIndex] = AlarmTable.appDebugFlag;
         AlarmTable.descriptions[AlarmTable.currentPageIndex] = AlarmTable.appCurrentScreenName;
         AlarmTable.slotPositions[AlarmTable.currentPageIndex] = AlarmTable.appTopPadding;
         AlarmTable.labels3[AlarmTable.currentPageIndex] = AlarmTable.appCrashReport;
         AlarmTable.slotKeys[AlarmTable.currentPageIndex] = AlarmTable.appLastAction;
         AlarmTable.dayMask[AlarmTable.currentPageIndex] = AlarmTable.appLeftPadding;
         AlarmTable.slotScores[AlarmTable.currentPageIndex] = AlarmTable.appMarginSize;
         AlarmTable.ringCounts[AlarmTable.currentPageIndex] = AlarmTable.appSpacingSize;
         AlarmTable.bottomPaddings[AlarmTable.currentPageIndex] = AlarmTable.appBottomPadding;
         AlarmTable.colors[AlarmTable.currentPageIndex] = AlarmTable.appShutdownMode;
         AlarmTable.repeatDay1[AlarmTable.currentPageIndex] = AlarmTable.appTrialFlag;
         AlarmTable.flagsDone[AlarmTable.currentPageIndex] = AlarmTable.appBetaFlag;
         AlarmTable.repeatDay3[AlarmTable.currentPageIndex] = AlarmTable.appPremiumFlag;
         AlarmTable.repeatDay4[AlarmTable.currentPageIndex] = AlarmTable.appCrashReportingFlag;
         AlarmTable.repeatDay5[AlarmTable.currentPageIndex] = AlarmTable.appLicensedFlag;
         AlarmTable.repeatDay6[AlarmTable.currentPageIndex] = AlarmTable.appAdsEnabledFlag;
         AlarmTable.flagsSet[AlarmTable.currentPageIndex] = AlarmTable.appAnalyticsEnabledFlag;
         AlarmTable.enabledFlags2[AlarmTable.currentPageIndex] = AlarmTable.appKeyboardFlag;
         // The slot is marked as used, and activeFlags below is reset to false for it.
         AlarmTable.slotFlags[AlarmTable.currentPageIndex] = true;
         AlarmTable.noteTexts[AlarmTable.currentPageIndex] = AlarmTable.appPreviousScreenName;
         AlarmTable.slotSubtitles[AlarmTable.currentPageIndex] = AlarmTable.appStartupMessage;
         AlarmTable.colorValues[AlarmTable.currentPageIndex] = AlarmTable.appStartupMode;
         AlarmTable.reservedSlots[AlarmTable.currentPageIndex] = AlarmTable.appRightPadding;
         AlarmTable.priorities[AlarmTable.currentPageIndex] = AlarmTable.appLaunchCount;
         AlarmTable.positions[AlarmTable.currentPageIndex] = AlarmTable.appRestartCount;
         AlarmTable.locationHistoryIds[AlarmTable.currentPageIndex] = AlarmTable.appFrameCount;
         AlarmTable.enabledAlarms[AlarmTable.currentPageIndex] = AlarmTable.appOfflineFlag;
         AlarmTable.activeFlags[AlarmTable.currentPageIndex] = false;
         // The slot is passed to AlarmTable.incrementSlot after all its arrays have been filled.
         AlarmTable.incrementSlot(AlarmTable.currentPageIndex);
         // Only while appUpdateAvailableFlag is false does the global alarm count go up.
         if (!AlarmTable.appUpdateAvailableFlag) {
            AlarmTable.slotFlags[AlarmTable.currentPageIndex] = true;
            ++AlarmTable.count;
         }

         // pendingRemoval and limit are set to the edited slot before the activity closes.
         AlarmTable.pendingRemoval = true;
         AlarmTable.limit = AlarmTable.currentPageIndex;
         Boolean isEdit = AlarmTable.gameBestScore;
         // A null gameBestScore is treated like false and takes the else branch.
         if (isEdit != null && isEdit) {
            // Alarms are rescheduled and both alarm and general settings saved before the widget
            // is redrawn, so the widget update runs after the new data has been written.
            AlarmScheduler.rescheduleAll(alarm.getApplicationContext());
            WidgetUpdater.saveAlarmSettings(alarm.getApplicationContext());
            WidgetUpdater.saveGeneralSettings(alarm.getApplicationContext());
            AlarmTable.syncEnabled = false;
            (new WidgetAlarm()).onUpdate(alarm.getApplicationContext(), AppWidgetManager.getInstance(alarm.getApplicationContext()), AppWidgetManager.getInstance(alarm.getApplication()).getAppWidgetIds(new ComponentName(alarm.getApplication(), WidgetAlarm.class)));
         } else {
            System.exit(0);
         }

         // The editor closes and ActivityLauncher.launch is called with it as the last step.
         alarm.finish();
         ActivityLauncher.launch(alarm);
         break;
      }
      case 3: {
         MediaPlayer previewPlayer = ActivitySubAlarm.previewPlayer;
         final EditText hourText;
         final EditText minuteText;
         final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(view.getContext());
         // Manual hour and minute entry dialog, built from the time_input layout.
         View timeView = alarm.getLayoutInflater().inflate(LayoutIds.time_input, null);
         alertDialogBuilder.setView(timeView);
         // sample times used only to get the locale's AM and PM markers
         Calendar c = Calendar.getInstance();
         // 01:40 and 14:40 are formatted with pattern "a" in the default locale, giving that
         // locale's AM and PM markers for the toggle and label.
         c.set(11, 1);
         c.set(12, 40);
         Calendar d = Calendar.getInstance();
         d.set(11, 14);
         d.set(12, 40);
         DateFormat sdf = new SimpleDateFormat("a");
         DateFormat sdf1 = new SimpleDateFormat("a");
         final String textAM = sdf.format(c.getTime());
         final String textPM = sdf1.format(d.getTime());
         hourText = (EditText)timeView.findViewById(ViewIds.editHour);
         minuteText = (EditText)timeView.findViewById(ViewIds.editMinute);
         ImageView arrowTime = (ImageView)timeView.findViewById(ViewIds.imageArrow);
         TextView ampmText = (TextView)timeView.findViewById(ViewIds.textAMPM);
         RelativeLayout arrowLayout = (RelativeLayout)timeView.findViewById(ViewIds.layoutArrow);
         final TextView titleText = (TextView)timeView.findViewById(ViewIds.textTitle);
         // In timer mode the AM/PM controls are always hidden and the title shows the sleep goal.
         // Otherwise defaultMessageTone acts as 12-hour mode: it shows the AM/PM controls here,
         // turns off 24-hour view in case 10, and limits hours to 1 to 12 below.
         if (AlarmTable.gameTimerFlag) {
            arrowLayout.setVisibility(8);
            ampmText.setVisibility(8);
            titleText.setText(alarm.getString(StringResourceIds.sleep_goal));
         } else {
            titleText.setText(alarm.getString(StringResourceIds.button_alarm_time));
            if (AlarmTable.defaultMessageTone) {
               arrowLayout.setVisibility(0);
               ampmText.setVisibility(0);
            } else {
               arrowLayout.setVisibility(8);
               ampmText.setVisibility(8);
            }
         }

         // Tapping the arrow area swaps the label between the two markers, using
         // ClickActionListener code 0.
         arrowLayout.setOnClickListener(new ClickActionListener(textAM, textPM, ampmText, 0));
         // featureFlagsA at locationBearing chooses between the dark picker set and the normal
         // picker set as the source of the initial values. It also switches the text and arrow
         // colours to white below.
         if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
            // An AM/PM picker value of 1 means PM; any other value shows AM.
            if (alarm.darkAmPmPicker.getValue() == 1) {
               ampmText.setText(textPM);
            } else {
               ampmText.setText(textAM);
            }

            // In 12-hour mode the hour goes through formatNumber, and in 24-hour mode through
            // formatTwoDigits; minutes always use formatTwoDigits.
            hourText.setText(AlarmTable.defaultMessageTone ? AlarmTable.formatNumber(alarm.darkHourPicker.getValue()) : AlarmTable.formatTwoDigits(alarm.darkHourPicker.getValue()));
            minuteText.setText(AlarmTable.formatTwoDigits(alarm.darkMinutePicker.getValue()));
         } else {
            if (alarm.amPmPicker.getValue() == 1) {
               ampmText.setText(textPM);
            } else {
               ampmText.setText(textAM);
            }

            hourText.setText(AlarmTable.defaultMessageTone ? AlarmTable.formatNumber(alarm.hourPicker.getValue()) : AlarmTable.formatTwoDigits(alarm.hourPicker.getValue()));
            minuteText.setText(AlarmTable.formatTwoDigits(alarm.minutePicker.getValue()));
         }

         if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
            hourText.setTextColor(alarm.getResources().getColor(ColorRes.fullWhite));
            minuteText.setTextColor(alarm.getResources().getColor(ColorRes.fullWhite));
            arrowTime.setColorFilter(ContextCompat.getColor(alarm.getApplicationContext(), ColorRes.fullWhite), PorterDuff.Mode.SRC_IN);
         }

         // 268435456 is EditorInfo.IME_FLAG_NO_EXTRACT_UI, so the keyboard does not take over the
         // screen in landscape. Input type 2 is InputType.TYPE_CLASS_NUMBER.
         hourText.setImeOptions(268435456);
         hourText.setInputType(2);
         minuteText.setImeOptions(268435456);
         minuteText.setInputType(2);
         // RangeInputFilter gets the bounds as strings. Hours are limited to 1 to 12 in 12-hour
         // mode and 0 to 23 otherwise, and minutes always to 0 to 59.
         if (AlarmTable.defaultMessageTone) {
            hourText.setFilters(new InputFilter[]{new RangeInputFilter("1", "12")});
         } else {
            hourText.setFilters(new InputFilter[]{new RangeInputFilter("0", "23")});
         }

         minuteText.setFilters(new InputFilter[]{new RangeInputFilter("0", "59")});
         // This runs after the branch above and replaces its filter, so timer mode allows 0 to 23
         // hours even when 12-hour mode is on.
         if (AlarmTable.gameTimerFlag) {
            hourText.setFilters(new InputFilter[]{new RangeInputFilter("0", "23")});
         }

         hourText.requestFocus();
         alertDialogBuilder.setMessage(AlarmTable.sensorLabel);
         alertDialogBuilder.setCancelable(true);
         alertDialogBuilder.setPositiveButton(StringResourceIds.strOK, new MediaStopListener(0));
         alertDialogBuilder.setNegativeButton(StringResourceIds.strCancel, new MediaStopListener(1));
         final AlertDialog alertDialog = alertDialogBuilder.create();
         // Mode 5 is SOFT_INPUT_STATE_ALWAYS_VISIBLE, so the keyboard opens with the dialog for
         // the focused hour field.
         alertDialog.getWindow().setSoftInputMode(5);
         alertDialog.show();
         // AlertDialog creates its buttons only in show(), so they are looked up after it. Giving
         // a button its own OnClickListener replaces the default dismiss-on-click, so
         // AlarmDialogClickListener2 decides when the dialog closes.
         final Button okButton = alertDialog.getButton(-1);
         okButton.setOnClickListener(new AlarmDialogClickListener2(alarm, hourText, minuteText, alertDialog, 0));
         Button cancelButton = alertDialog.getButton(-2);
         cancelButton.setOnClickListener(new DialogButtonListener(alertDialog, 0));
         // Key listeners on both fields get the OK button and both fields, so they can check the
         // input and enable or disable OK as the user types.
         hourText.setOnKeyListener(new InputValidationListener(okButton, hourText, minuteText));
         minuteText.setOnKeyListener(new EnableButtonKeyListener(okButton, hourText, minuteText, 2));
         break;
      }
      case 4: {
         MediaPlayer previewPlayer = ActivitySubAlarm.previewPlayer;
         // Codes 4 to 9 and 11 toggle days 1 to 7; codes 12 to 18 toggle the same days from a
         // second set of views.
         alarm.toggleDay1();
         break;
      }
      case 5: {
         MediaPlayer previewPlayer = ActivitySubAlarm.previewPlayer;
         alarm.toggleDay2();
         break;
      }
      case 6: {
         MediaPlayer previewPlayer = ActivitySubAlarm.previewPlayer;
         alarm.toggleDay3();
         break;
      }
      case 7: {
         MediaPlayer previewPlayer = ActivitySubAlarm.previewPlayer;
         alarm.toggleDay4();
         break;
      }
      case 8: {
         MediaPlayer previewPlayer = ActivitySubAlarm.previewPlayer;
         alarm.toggleDay5();
         break;
      }
      case 9: {
         MediaPlayer previewPlayer = ActivitySubAlarm.previewPlayer;
         alarm.toggleDay6();
         break;
      }
      case 10: {
         MediaPlayer previewPlayer = ActivitySubAlarm.previewPlayer;
         // Opens the platform time picker at the stored hour and minute. TimeSetListener receives
         // the result.
         TimeSetListener timePicker = new TimeSetListener(alarm);
         int hours = AlarmTable.appAnimationCode;
         int minutes = AlarmTable.appExitCode;
         // 24-hour view is used in timer mode or when 12-hour mode is off.
         boolean is24HourView = AlarmTable.gameTimerFlag || !AlarmTable.defaultMessageTone;
         (new TimePickerDialog(alarm, timePicker, hours, minutes, is24HourView)).show();
         break;
      }
      case 11: {
         MediaPlayer previewPlayer = ActivitySubAlarm.previewPlayer;
         alarm.toggleDay7();
         break;
      }
      case 12: {
         MediaPlayer previewPlayer = ActivitySubAlarm.previewPlayer;
         alarm.toggleDay1();
         break;
      }
      case 13: {
         MediaPlayer previewPlayer = ActivitySubAlarm.previewPlayer;
         alarm.toggleDay2();
         break;
      }
      case 14: {
         MediaPlayer previewPlayer = ActivitySubAlarm.previewPlayer;
         alarm.toggleDay3();
         break;
      }
      case 15: {
         MediaPlayer previewPlayer = ActivitySubAlarm.previewPlayer;
         alarm.toggleDay4();
         break;
      }
      case 16: {
         MediaPlayer previewPlayer = ActivitySubAlarm.previewPlayer;
         alarm.toggleDay5();
         break;
      }
      case 17: {
         MediaPlayer previewPlayer = ActivitySubAlarm.previewPlayer;
         alarm.toggleDay6();
         break;
      }
      case 18: {
         MediaPlayer previewPlayer = ActivitySubAlarm.previewPlayer;
         alarm.toggleDay7();
         break;
      }
      case 19: {
         MediaPlayer previewPlayer = ActivitySubAlarm.previewPlayer;
         // Clears appDebugFlag as well as all seven day flags, and unchecks the repeat box itself,
         // unlike the unchecked path of case 0.
         AlarmTable.appDebugFlag = false;
         AlarmTable.appTrialFlag = false;
         AlarmTable.appBetaFlag = false;
         AlarmTable.appPremiumFlag = false;
         AlarmTable.appCrashReportingFlag = false;
         AlarmTable.appLicensedFlag = false;
         AlarmTable.appAdsEnabledFlag = false;
         AlarmTable.appAnalyticsEnabledFlag = false;
         alarm.repeatCheckBox.setChecked(false);
         alarm.updateDayCircles();
         alarm.updateDateText(2);
         break;
      }
      case 20:
         // the fifth click in a row turns the override on
         if (alarm.inputMode < 4) {
            ++alarm.inputMode;
         } else {
            AlarmTable.appRatedFlag = true;
            Toast.makeText(view.getContext(), "Do not disturb override activated", Toast.LENGTH_LONG).show();
            alarm.inputMode = 0;
         }
         break;
      case 21: {
         MediaPlayer previewPlayer = ActivitySubAlarm.previewPlayer;
         // Any running preview is stopped before the sound type list opens. The list's six entries
         // take indexes 0 to 5, and appTopPadding chooses the one checked at start.
         alarm.stopPreview();
         (new AlertDialog.Builder(view.getContext())).setSingleChoiceItems(new CharSequence[]{alarm.getString(StringResourceIds.strAlarmOptionSoundTypeSilent), alarm.getString(StringResourceIds.strAlarmOptionSoundTypeRingtone), alarm.getString(StringResourceIds.music_from_file), alarm.getString(StringResourceIds.strAlarmOptionSoundTypeOnlineRadio), alarm.getString(StringResourceIds.loud_tones), alarm.getString(StringResourceIds.music_box)}, AlarmTable.appTopPadding, new AlarmOptionListener(alarm, 10)).setPositiveButton(StringResourceIds.strOK, new ClickActionListener2(alarm, view, 2)).setNegativeButton(StringResourceIds.strCancel, null).setTitle(StringResourceIds.selectSoundType).show();
         break;
      }
      case 22: {
         MediaPlayer previewPlayer = ActivitySubAlarm.previewPlayer;
         // Stays 0 (the "never" entry) when appFrameCount is outside 0 to 16.
         int snoozeTimeSel = 0;
         AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
         CharSequence[] snoozeItems = new CharSequence[]{alarm.getString(StringResourceIds.strNever), countLabel(5, StringResourceIds.seconds_plural_lower), countLabel(10, StringResourceIds.seconds_plural_lower), countLabel(15, StringResourceIds.seconds_plural_lower), countLabel(20, StringResourceIds.seconds_plural_lower), countLabel(30, StringResourceIds.seconds_plural_lower), countLabel(45, StringResourceIds.seconds_plural_lower), countLabel(1, StringResourceIds.minute_singular_lower), countLabel(2, StringResourceIds.minutes_plural_lower), countLabel(3, StringResourceIds.minutes_plural_lower), countLabel(4, StringResourceIds.minutes_plural_lower), countLabel(5, StringResourceIds.minutes_plural_lower), countLabel(6, StringResourceIds.minutes_plural_lower), countLabel(7, StringResourceIds.minutes_plural_lower), countLabel(8, StringResourceIds.minutes_plural_lower), countLabel(9, StringResourceIds.minutes_plural_lower), countLabel(10, StringResourceIds.minutes_plural_lower)};
         // stored value -> position in the list above
         switch(AlarmTable.appFrameCount) {
         // Stored values 1 to 10 are minutes and sit at positions 7 to 16, and values 11 to 16 are
         // the seconds entries at positions 1 to 6. For example, 3 selects position 9 ("3
         // minutes") and 14 selects position 4 ("20 seconds").
         case 0:
            snoozeTimeSel = 0;
            break;
         case 1:
            snoozeTimeSel = 7;
            break;
         case 2:
            snoozeTimeSel = 8;
            break;
         case 3:
            snoozeTimeSel = 9;
            break;
         case 4:
            snoozeTimeSel = 10;
            break;
         case 5:
            snoozeTimeSel = 11;
            break;
         case 6:
            snoozeTimeSel = 12;
            break;
         case 7:
            snoozeTimeSel = 13;
            break;
         case 8:
            snoozeTimeSel = 14;
            break;
         case 9:
            snoozeTimeSel = 15;
            break;
         case 10:
            snoozeTimeSel = 16;
            break;
         case 11:
            snoozeTimeSel = 1;
            break;
         case 12:
            snoozeTimeSel = 2;
            break;
         case 13:
            snoozeTimeSel = 3;
            break;
         case 14:
            snoozeTimeSel = 4;
            break;
         case 15:
            snoozeTimeSel = 5;
            break;
         case 16:
            snoozeTimeSel = 6;
         }

         // AlarmOptionListener code 11 handles taps in the list, and AlarmDialogClickListener code
         // 2 handles OK; Cancel has no listener.
         builder.setSingleChoiceItems(snoozeItems, snoozeTimeSel, new AlarmOptionListener(alarm, 11));
         builder.setPositiveButton(alarm.getString(StringResourceIds.strOK), new AlarmDialogClickListener(alarm, 2));
         builder.setNegativeButton(alarm.getString(StringResourceIds.strCancel), null);
         builder.setTitle(StringResourceIds.silence_after);
         builder.show();
         break;
      }
      case 23: {
         MediaPlayer previewPlayer = ActivitySubAlarm.previewPlayer;
         AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
         // Unlike the silence list, this one is indexed directly by appLeftPadding: 20 entries,
         // with index 19 as "never" and index 16 as "1 hour".
         CharSequence[] snoozeItems = new CharSequence[]{countLabel(1, StringResourceIds.minute_singular_lower), countLabel(2, StringResourceIds.minutes_plural_lower), countLabel(3, StringResourceIds.minutes_plural_lower), countLabel(4, StringResourceIds.minutes_plural_lower), countLabel(5, StringResourceIds.minutes_plural_lower), countLabel(6, StringResourceIds.minutes_plural_lower), countLabel(7, StringResourceIds.minutes_plural_lower), countLabel(8, StringResourceIds.minutes_plural_lower), countLabel(9, StringResourceIds.minutes_plural_lower), countLabel(10, StringResourceIds.minutes_plural_lower), countLabel(11, StringResourceIds.minutes_plural_lower), countLabel(12, StringResourceIds.minutes_plural_lower), countLabel(15, StringResourceIds.minutes_plural_lower), countLabel(20, StringResourceIds.minutes_plural_lower), countLabel(25, StringResourceIds.minutes_plural_lower), countLabel(30, StringResourceIds.minutes_plural_lower), countLabel(1, StringResourceIds.hour_singular_lower), countLabel(2, StringResourceIds.hours_plural_lower), countLabel(3, StringResourceIds.hours_plural_lower), alarm.getString(StringResourceIds.strNever)};
         // Taps go to AlarmOptionListener code 12, and OK goes to AlarmDialogClickListener code 3.
         builder.setSingleChoiceItems(snoozeItems, AlarmTable.appLeftPadding, new AlarmOptionListener(alarm, 12));
         builder.setPositiveButton(alarm.getString(StringResourceIds.strOK), new AlarmDialogClickListener(alarm, 3));
         builder.setNegativeButton(alarm.getString(StringResourceIds.strCancel), null);
         builder.setTitle(StringResourceIds.selectSnoozeDuration);
         builder.show();
         break;
      }
      case 24: {
         MediaPlayer previewPlayer = ActivitySubAlarm.previewPlayer;
         AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
         // Five crescendo entries, where index 0 is none and 1 to 4 run from 30 seconds to 3
         // minutes; appSpacingSize gives the checked index.
         CharSequence[] crescendoItems = new CharSequence[]{alarm.getString(StringResourceIds.strNone), countLabel(30, StringResourceIds.seconds_plural_lower), countLabel(1, StringResourceIds.minute_singular_lower), countLabel(2, StringResourceIds.minutes_plural_lower), countLabel(3, StringResourceIds.minutes_plural_lower)};
         // Both the list and OK use AlarmOptionListener, with codes 0 and 1.
         builder.setSingleChoiceItems(crescendoItems, AlarmTable.appSpacingSize, new AlarmOptionListener(alarm, 0));
         builder.setPositiveButton(alarm.getString(StringResourceIds.strOK), new AlarmOptionListener(alarm, 1));
         builder.setNegativeButton(alarm.getString(StringResourceIds.strCancel), null);
         builder.setTitle(StringResourceIds.setVolumeCrescendo);
         builder.show();
         break;
      }
      case 25: {
         MediaPlayer previewPlayer = ActivitySubAlarm.previewPlayer;
         AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
         // Five difficulty entries from none to very hard, checked by appShutdownMode; the list
         // uses AlarmOptionListener code 2 and OK uses code 3.
         CharSequence[] difficultyItems = new CharSequence[]{alarm.getString(StringResourceIds.strNone), alarm.getString(StringResourceIds.strEasy), alarm.getString(StringResourceIds.strMedium), alarm.getString(StringResourceIds.strHard), alarm.getString(StringResourceIds.very_hard)};
         builder.setSingleChoiceItems(difficultyItems, AlarmTable.appShutdownMode, new AlarmOptionListener(alarm, 2));
         builder.setPositiveButton(alarm.getString(StringResourceIds.strOK), new AlarmOptionListener(alarm, 3));
         builder.setNegativeButton(alarm.getString(StringResourceIds.strCancel), null);
         builder.setTitle(StringResourceIds.solveMathtoStop);
         builder.show();
         break;
      }
      default:
         // Any action code outside 0 to 25 toggles the sound preview of this activity.
         ActivitySubAlarm.togglePreview(alarm);
      }

   }
}
