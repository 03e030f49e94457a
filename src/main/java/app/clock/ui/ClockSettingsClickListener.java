/*
 * Handles taps on the rows of the timer and clock settings screen, using one listener instance per
 * row, with actionId choosing what a tap does. Many rows open an AlertDialog whose single-choice
 * list starts checked at the index held in a static AlarmTable field. Each item and button click
 * in those dialogs goes to a small listener object built with this instance and a sub-code. Switch
 * and checkbox rows copy their checked state straight into AlarmTable, and two of them then call
 * WidgetUpdater.saveGeneralSettings. Other rows launch activities through startActivityFrom or
 * startActivityForResultFrom, or show a dialog fragment under the tag "dialog". All of this reads
 * and writes the shared static state in AlarmTable and the ActivityTimerSettings passed to the
 * constructor.
 */
package app.clock.ui;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.google.android.exoplayer2.audio.m_2;
import com.veltara.clock.timer.theme.ActivityClockFaceSettings;
import com.veltara.clock.timer.theme.ActivityThemeSettings;
import com.veltara.clock.timer.theme.ActivityTimerSettings;
import com.veltara.clock.timer.theme.OnlineRadioActivity;
import widget.WidgetUpdater;
/**
 * Immutable once built: both fields are final, so a different row behaviour needs a new instance
 * with another actionId rather than a change to this one.
 */
public final class ClockSettingsClickListener implements View.OnClickListener {

    // Which settings row this listener handles.
    public final int actionId;
    /**
     * Activity that owns the settings rows; onClick uses it for string lookups, its window, its
     * switches and checkboxes, and as the launcher for every started activity.
     */
    public final ActivityTimerSettings settings;

    /**
     * The caller picks actionId to match the row the listener is set on; a value with no case in
     * onClick falls through to the default branch and stores the chime checkbox state.
     */
    public ClockSettingsClickListener(ActivityTimerSettings settings, int actionId) {
        this.actionId = actionId;
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        // Local copy of the field, used by every branch of the switch below.
        ActivityTimerSettings settings = this.settings;
        // Nothing follows this switch, so a return inside a case and a break out of it both end
        // the click.
        switch (actionId) {
            case 0:
                // Builds the hour-format chooser on the view's context, so the dialog is themed
                // and anchored to the window hosting the tapped row.
                AlertDialog.Builder hourFormatDialog = new AlertDialog.Builder(view.getContext());
                // The checked item comes from AlarmTable.defaultMessageTone: true checks index 1,
                // the 12-hour entry, and false checks index 0, the 24-hour entry.
                hourFormatDialog.setSingleChoiceItems(new CharSequence[]{
                        settings.getString(StringResourceIds.hours_24),
                        settings.getString(StringResourceIds.hours_12)
                }, AlarmTable.defaultMessageTone ? 1 : 0, new HourFormatListener(this, 0));
                // HourFormatListener sub-code 1 handles OK, while sub-code 0 on the list receives
                // each tapped index; AlertDialog keeps the dialog open on list taps and dismisses
                // it after OK.
                hourFormatDialog.setPositiveButton(settings.getString(StringResourceIds.strOK), new HourFormatListener(this, 1));
                // A null listener makes Cancel only dismiss the dialog, leaving AlarmTable
                // unchanged.
                hourFormatDialog.setNegativeButton(settings.getString(StringResourceIds.strCancel), null);
                // setTitle is given a string resource id here, not a CharSequence, so the title is
                // resolved from resources.
                hourFormatDialog.setTitle(StringResourceIds.select_clock_format);
                hourFormatDialog.show();
                break;
            case 1:
                // The chained assignment stores the switch state in AlarmTable.gameTopScore and
                // keeps the same value in the local variable for the window update below.
                boolean keepScreenOn = AlarmTable.gameTopScore = settings.keepScreenOnSwitch.isChecked();
                Window window = settings.getWindow();
                // FLAG_KEEP_SCREEN_ON applies only while this activity's window is visible; adding
                // or clearing it here makes the change take effect at once instead of on the next
                // launch.
                if (keepScreenOn) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                // Persists general settings after the static field is updated, so the saved value
                // matches the switch.
                WidgetUpdater.saveGeneralSettings(view.getContext());
                break;
            case 2:
                // Stores the volume-buttons switch state in AlarmTable.appCacheEnabled and then
                // saves, in the same order as case 1.
                AlarmTable.appCacheEnabled = settings.volumeButtonsSwitch.isChecked();
                WidgetUpdater.saveGeneralSettings(view.getContext());
                break;
            case 3:
                // AlarmTable.primaryAccountName is assigned before the theme settings activity
                // starts, so the value is already in place when that activity runs.
                AlarmTable.primaryAccountName = ("something");
                // startActivityFrom is called with actionId 3 here and takes its case 3 branch.
                startActivityFrom(settings, new Intent(settings, ActivityThemeSettings.class));
                break;
            case 4:
                int nbrOfOtherTimers = ActivityTimerSettings.ZERO_VALUE;
                // Preview playback stops before the source is checked, so it is stopped even when
                // AlarmTable.batteryLevelPercent matches none of the cases below.
                settings.stopPreview();
                // AlarmTable.batteryLevelPercent selects the sound source: 1 system ringtone
                // picker, 2 audio document, 3 online radio, 4 to 6 built-in tone lists; any other
                // value only stops the preview.
                switch (AlarmTable.batteryLevelPercent) {
                    case 1:
                        // showRingtonePicker receives the view's context rather than the activity
                        // field.
                        settings.showRingtonePicker(view.getContext());
                        break;
                    case 2:
                        Log.d("TIMER", "Opening Music");
                        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("audio/*");
                        // Request code 1 is the value the activity's result handler sees for this
                        // pick, so it must stay in step with that handler.
                        startActivityForResultFrom(settings, intent, 1);
                        return;
                    case 3:
                        // Reuses the intent variable declared in case 2; the "SenderActivity"
                        // extra with value 1 goes to OnlineRadioActivity.
                        intent = new Intent(settings, OnlineRadioActivity.class);
                        intent.putExtra("SenderActivity", 1);
                        startActivityFrom(settings, intent);
                        return;
                    case 4:
                        // Loud-tone list of five entries, each built by
                        // TextFormatter.formatIndexed from the tone string, a space and the index
                        // 1 to 5; AlarmTable.selectedThemeIndex gives the checked row.
                        AlertDialog.Builder loudToneDialog = new AlertDialog.Builder(view.getContext());
                        loudToneDialog.setSingleChoiceItems(new CharSequence[]{
                                TextFormatter.formatIndexed(settings, StringResourceIds.strTone, new StringBuilder(), " ", 1),
                                TextFormatter.formatIndexed(settings, StringResourceIds.strTone, new StringBuilder(), " ", 2),
                                TextFormatter.formatIndexed(settings, StringResourceIds.strTone, new StringBuilder(), " ", 3),
                                TextFormatter.formatIndexed(settings, StringResourceIds.strTone, new StringBuilder(), " ", 4),
                                TextFormatter.formatIndexed(settings, StringResourceIds.strTone, new StringBuilder(), " ", 5)
                        }, AlarmTable.selectedThemeIndex, new TonePlayListener(this, 0));
                        // OK and Cancel both have listeners here, TimerSettingsDialogListener2
                        // sub-codes 0 and 1, unlike the dialogs that pass null for Cancel.
                        loudToneDialog.setPositiveButton(settings.getString(StringResourceIds.strOK), new TimerSettingsDialogListener2(this, 0));
                        loudToneDialog.setNegativeButton(settings.getString(StringResourceIds.strCancel), new TimerSettingsDialogListener2(this, 1));
                        loudToneDialog.setTitle(StringResourceIds.select_loud_tone);
                        loudToneDialog.show();
                        break;
                    case 5:
                        // Same layout with three tone entries, checked row from
                        // AlarmTable.maxCacheSize, and list, OK and Cancel sub-codes 1, 2 and 3.
                        AlertDialog.Builder ringtoneDialog = new AlertDialog.Builder(view.getContext());
                        ringtoneDialog.setSingleChoiceItems(new CharSequence[]{
                                TextFormatter.formatIndexed(settings, StringResourceIds.strTone, new StringBuilder(), " ", 1),
                                TextFormatter.formatIndexed(settings, StringResourceIds.strTone, new StringBuilder(), " ", 2),
                                TextFormatter.formatIndexed(settings, StringResourceIds.strTone, new StringBuilder(), " ", 3)
                        }, AlarmTable.maxCacheSize, new TonePlayListener(this, 1));
                        ringtoneDialog.setPositiveButton(settings.getString(StringResourceIds.strOK), new TimerSettingsDialogListener2(this, 2));
                        ringtoneDialog.setNegativeButton(settings.getString(StringResourceIds.strCancel), new TimerSettingsDialogListener2(this, 3));
                        ringtoneDialog.setTitle(StringResourceIds.selectTimerRingtone);
                        ringtoneDialog.show();
                        break;
                    case 6:
                        // Ten music entries indexed 1 to 10, checked row from
                        // AlarmTable.fontSizeIndex; the listeners use sub-codes 2, 4 and 5.
                        AlertDialog.Builder musicToneDialog = new AlertDialog.Builder(view.getContext());
                        musicToneDialog.setSingleChoiceItems(new CharSequence[]{
                                TextFormatter.formatIndexed(settings, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 1),
                                TextFormatter.formatIndexed(settings, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 2),
                                TextFormatter.formatIndexed(settings, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 3),
                                TextFormatter.formatIndexed(settings, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 4),
                                TextFormatter.formatIndexed(settings, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 5),
                                TextFormatter.formatIndexed(settings, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 6),
                                TextFormatter.formatIndexed(settings, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 7),
                                TextFormatter.formatIndexed(settings, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 8),
                                TextFormatter.formatIndexed(settings, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 9),
                                TextFormatter.formatIndexed(settings, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 10)
                        }, AlarmTable.fontSizeIndex, new TonePlayListener(this, 2));
                        musicToneDialog.setPositiveButton(settings.getString(StringResourceIds.strOK), new TimerSettingsDialogListener2(this, 4));
                        musicToneDialog.setNegativeButton(settings.getString(StringResourceIds.strCancel), new TimerSettingsDialogListener2(this, 5));
                        musicToneDialog.setTitle(StringResourceIds.select_music);
                        musicToneDialog.show();
                        break;
                }
                // Reached after the inner break of cases 1, 4, 5 and 6, and when no inner case
                // matches.
                break;
            case 5:
                // Widget background colour chooser with six entries, so valid checked indexes are
                // 0 to 5, read from AlarmTable.batteryThreshold.
                AlertDialog.Builder widgetColorDialog = new AlertDialog.Builder(view.getContext());
                widgetColorDialog.setSingleChoiceItems(new CharSequence[]{
                        settings.getString(StringResourceIds.dark_black),
                        settings.getString(StringResourceIds.dark_blue),
                        settings.getString(StringResourceIds.dark_green),
                        settings.getString(StringResourceIds.dark_red),
                        settings.getString(StringResourceIds.dark_brown),
                        settings.getString(StringResourceIds.strWhite)
                }, AlarmTable.batteryThreshold, new OptionSelectListener(this, 0));
                // OK goes to ClickActionListener2, which also receives the tapped view and code 7;
                // Cancel goes to OptionSelectListener sub-code 1 rather than null, so it runs code
                // of its own besides dismissing.
                widgetColorDialog.setPositiveButton(settings.getString(StringResourceIds.strOK), new ClickActionListener2(this, view, 7));
                widgetColorDialog.setNegativeButton(settings.getString(StringResourceIds.strCancel), new OptionSelectListener(this, 1));
                widgetColorDialog.setTitle(StringResourceIds.widget_color);
                widgetColorDialog.show();
                break;
            case 6:
                // Widget text colour chooser with seven entries, indexes 0 to 6, checked row from
                // AlarmTable.retryDelayMillis.
                AlertDialog.Builder widgetTextColorDialog = new AlertDialog.Builder(view.getContext());
                widgetTextColorDialog.setSingleChoiceItems(new CharSequence[]{
                        settings.getString(StringResourceIds.strWhite),
                        settings.getString(StringResourceIds.strBlack),
                        settings.getString(StringResourceIds.strRed),
                        settings.getString(StringResourceIds.strBlue),
                        settings.getString(StringResourceIds.strGreen),
                        settings.getString(StringResourceIds.strYellow),
                        settings.getString(StringResourceIds.strBrown)
                }, AlarmTable.retryDelayMillis, new OptionChoiceListener(this, 0));
                // ClickActionListener2 code 8 handles OK for this dialog, and OptionChoiceListener
                // sub-code 1 handles Cancel.
                widgetTextColorDialog.setPositiveButton(settings.getString(StringResourceIds.strOK), new ClickActionListener2(this, view, 8));
                widgetTextColorDialog.setNegativeButton(settings.getString(StringResourceIds.strCancel), new OptionChoiceListener(this, 1));
                widgetTextColorDialog.setTitle(StringResourceIds.widget_text_color);
                widgetTextColorDialog.show();
                break;
            case 7: {
                // The braces give this case its own scope, so the StringBuilder names here can be
                // declared again in cases 13 and 21.
                AlertDialog.Builder silenceAfterDialog = new AlertDialog.Builder(view.getContext());
                // Ten labels: index 0 never, 1 to 4 are 5, 10, 15 and 30 seconds, 5 to 8 are 1, 2,
                // 3 and 5 minutes, 9 play once; the list position, not the number shown, is what
                // the listeners receive.
                CharSequence[] silenceChoices = new CharSequence[10];
                silenceChoices[0] = settings.getString(StringResourceIds.strNever);
                StringBuilder fiveSec = new StringBuilder();
                // A fresh StringBuilder is used for each label, and the builder is then passed to
                // TextFormatter.formatUnit with the matching unit string.
                m_2.t(5, fiveSec, " ");
                silenceChoices[1] = TextFormatter.formatUnit(settings, StringResourceIds.seconds_plural_lower, fiveSec);
                StringBuilder tenSec = new StringBuilder();
                m_2.t(10, tenSec, " ");
                silenceChoices[2] = TextFormatter.formatUnit(settings, StringResourceIds.seconds_plural_lower, tenSec);
                StringBuilder fifteenSec = new StringBuilder();
                m_2.t(15, fifteenSec, " ");
                silenceChoices[3] = TextFormatter.formatUnit(settings, StringResourceIds.seconds_plural_lower, fifteenSec);
                StringBuilder thirtySec = new StringBuilder();
                m_2.t(30, thirtySec, " ");
                silenceChoices[4] = TextFormatter.formatUnit(settings, StringResourceIds.seconds_plural_lower, thirtySec);
                StringBuilder oneMin = new StringBuilder();
                m_2.t(1, oneMin, " ");
                // Index 5 uses the singular minute string because its count is 1; the other minute
                // rows use the plural string.
                silenceChoices[5] = TextFormatter.formatUnit(settings, StringResourceIds.minute_singular_lower, oneMin);
                StringBuilder twoMin = new StringBuilder();
                m_2.t(2, twoMin, " ");
                silenceChoices[6] = TextFormatter.formatUnit(settings, StringResourceIds.minutes_plural_lower, twoMin);
                StringBuilder threeMin = new StringBuilder();
                m_2.t(3, threeMin, " ");
                silenceChoices[7] = TextFormatter.formatUnit(settings, StringResourceIds.minutes_plural_lower, threeMin);
                StringBuilder fiveMin = new StringBuilder();
                m_2.t(5, fiveMin, " ");
                silenceChoices[8] = TextFormatter.formatUnit(settings, StringResourceIds.minutes_plural_lower, fiveMin);
                // The last row, index 9, is a plain string with no number.
                silenceChoices[9] = settings.getString(StringResourceIds.play_once);
                // AlarmTable.retryCount is the checked index into the ten labels;
                // SettingsDialogClickListener sub-code 0 gets list taps and sub-code 1 gets OK.
                silenceAfterDialog.setSingleChoiceItems(silenceChoices, AlarmTable.retryCount, new SettingsDialogClickListener(this, 0));
                silenceAfterDialog.setPositiveButton(settings.getString(StringResourceIds.strOK), new SettingsDialogClickListener(this, 1));
                silenceAfterDialog.setNegativeButton(settings.getString(StringResourceIds.strCancel), null);
                silenceAfterDialog.setTitle(StringResourceIds.silence_after);
                silenceAfterDialog.show();
                break;
            }
            case 8:
                // Alarm list style chooser with three entries: default, modern and stylish, at
                // indexes 0 to 2, checked row from AlarmTable.activeSlotIndex.
                AlertDialog.Builder listStyleDialog = new AlertDialog.Builder(view.getContext());
                listStyleDialog.setSingleChoiceItems(new CharSequence[]{
                        settings.getString(StringResourceIds.strDefault),
                        settings.getString(StringResourceIds.strModern),
                        settings.getString(StringResourceIds.strStylish)
                }, AlarmTable.activeSlotIndex, new TimerSettingsClickListener3(this, 0));
                listStyleDialog.setPositiveButton(settings.getString(StringResourceIds.strOK), new TimerSettingsClickListener3(this, 1));
                listStyleDialog.setNegativeButton(settings.getString(StringResourceIds.strCancel), null);
                listStyleDialog.setTitle(StringResourceIds.alarm_clock_list_style);
                listStyleDialog.show();
                break;
            case 9:
                // Max snooze chooser: indexes 0 to 4 show the numbers 1 to 5 through
                // AlarmTable.formatNumber, and index 5 is unlimited; for example, checked index 2
                // shows the row for 3.
                AlertDialog.Builder maxSnoozeDialog = new AlertDialog.Builder(view.getContext());
                maxSnoozeDialog.setSingleChoiceItems(new CharSequence[]{
                        AlarmTable.formatNumber(1),
                        AlarmTable.formatNumber(2),
                        AlarmTable.formatNumber(3),
                        AlarmTable.formatNumber(4),
                        AlarmTable.formatNumber(5),
                        settings.getString(StringResourceIds.unlimited)
                }, AlarmTable.gameLevel, new SettingsDialogListener2(this, 0));
                // SettingsDialogListener2 sub-code 1 applies the choice on OK; Cancel leaves
                // AlarmTable.gameLevel as it was.
                maxSnoozeDialog.setPositiveButton(settings.getString(StringResourceIds.strOK), new SettingsDialogListener2(this, 1));
                maxSnoozeDialog.setNegativeButton(settings.getString(StringResourceIds.strCancel), null);
                maxSnoozeDialog.setTitle(StringResourceIds.max_snooze);
                maxSnoozeDialog.show();
                break;
            case 10:
                // Dismiss gesture chooser: 0 single touch, 1 long press, 2 swipe right, checked
                // row from AlarmTable.contactIndex.
                AlertDialog.Builder dismissDialog = new AlertDialog.Builder(view.getContext());
                dismissDialog.setSingleChoiceItems(new CharSequence[]{
                        settings.getString(StringResourceIds.single_touch),
                        settings.getString(StringResourceIds.long_press),
                        settings.getString(StringResourceIds.swipe_right)
                }, AlarmTable.contactIndex, new ChoiceSettingListener(this, 0));
                dismissDialog.setPositiveButton(settings.getString(StringResourceIds.strOK), new ChoiceSettingListener(this, 1));
                dismissDialog.setNegativeButton(settings.getString(StringResourceIds.strCancel), null);
                dismissDialog.setTitle(StringResourceIds.strDismiss);
                dismissDialog.show();
                break;
            case 11:
                // Sort-order chooser: 0 manual, 1 by set time, 2 by activation time, checked row
                // from AlarmTable.lastSelectedItem; list taps go to ClickDispatcher with code 5.
                AlertDialog.Builder sortAlarmsDialog = new AlertDialog.Builder(view.getContext());
                sortAlarmsDialog.setSingleChoiceItems(new CharSequence[]{
                        settings.getString(StringResourceIds.strManually),
                        settings.getString(StringResourceIds.automatic_time_set),
                        settings.getString(StringResourceIds.automatic_time_activation)
                }, AlarmTable.lastSelectedItem, new ClickDispatcher(this, 5));
                // ClickActionListener2 code 9 handles OK and also receives the tapped view.
                sortAlarmsDialog.setPositiveButton(settings.getString(StringResourceIds.strOK), new ClickActionListener2(this, view, 9));
                sortAlarmsDialog.setNegativeButton(settings.getString(StringResourceIds.strCancel), null);
                sortAlarmsDialog.setTitle(StringResourceIds.sort_alarms);
                sortAlarmsDialog.show();
                break;
            case 12:
                // AlarmTable.gameLoadedFlag decides which picker opens: the time picker fragment
                // when true, the numeric keypad fragment when false.
                if (AlarmTable.gameLoadedFlag) {
                    // This flag is set only on the time-picker path, before the fragment is shown.
                    AlarmTable.downloadCompleteFlag = true;
                    // Both the transaction and the lookup cast the view's context to Activity, so
                    // the row must sit in a view whose context is the Activity itself or a
                    // ClassCastException is thrown.
                    FragmentTransaction transaction = ((Activity) view.getContext()).getFragmentManager().beginTransaction();
                    // Any fragment still registered under "dialog" is removed in the same
                    // transaction, so only one dialog fragment holds that tag at a time.
                    Fragment prev = ((Activity) view.getContext()).getFragmentManager().findFragmentByTag("dialog");
                    if (prev != null) {
                        transaction.remove(prev);
                    }
                    // Putting the transaction on the back stack lets the Back key undo it and
                    // close the picker.
                    transaction.addToBackStack(null);
                    // show is handed the transaction that already holds the removal and the
                    // back-stack entry, with the tag "dialog" that the lookup above searches for.
                    TimePickerFragment newFragment = new TimePickerFragment();
                    newFragment.show(transaction, "dialog");
                } else {
                    FragmentTransaction transaction = ((Activity) view.getContext()).getFragmentManager().beginTransaction();
                    Fragment prev = ((Activity) view.getContext()).getFragmentManager().findFragmentByTag("dialog");
                    if (prev != null) {
                        transaction.remove(prev);
                    }
                    transaction.addToBackStack(null);
                    // NumpadDialogFragment is built with argument 0 and follows the same remove,
                    // back-stack and show steps as the time-picker branch.
                    NumpadDialogFragment newFragment = new NumpadDialogFragment(0);
                    newFragment.show(transaction, "dialog");
                }
                break;
            case 13: {
                // Own scope again; the variable is named autoSilenceDialog, but the list and title
                // are the notify-upcoming-alarm choices.
                AlertDialog.Builder autoSilenceDialog = new AlertDialog.Builder(view.getContext());
                // Eight labels: 0 never, 1 to 5 are 5, 10, 15, 30 and 45 minutes, 6 is 1 hour
                // (singular unit), 7 is 2 hours.
                CharSequence[] notifyChoices = new CharSequence[8];
                notifyChoices[0] = settings.getString(StringResourceIds.strNever);
                StringBuilder fiveMin = new StringBuilder();
                m_2.t(5, fiveMin, " ");
                notifyChoices[1] = TextFormatter.formatUnit(settings, StringResourceIds.minutes_plural_lower, fiveMin);
                StringBuilder tenMin = new StringBuilder();
                m_2.t(10, tenMin, " ");
                notifyChoices[2] = TextFormatter.formatUnit(settings, StringResourceIds.minutes_plural_lower, tenMin);
                StringBuilder fifteenMin = new StringBuilder();
                m_2.t(15, fifteenMin, " ");
                notifyChoices[3] = TextFormatter.formatUnit(settings, StringResourceIds.minutes_plural_lower, fifteenMin);
                StringBuilder thirtyMin = new StringBuilder();
                m_2.t(30, thirtyMin, " ");
                notifyChoices[4] = TextFormatter.formatUnit(settings, StringResourceIds.minutes_plural_lower, thirtyMin);
                StringBuilder fortyFiveMin = new StringBuilder();
                m_2.t(45, fortyFiveMin, " ");
                notifyChoices[5] = TextFormatter.formatUnit(settings, StringResourceIds.minutes_plural_lower, fortyFiveMin);
                StringBuilder oneHour = new StringBuilder();
                m_2.t(1, oneHour, " ");
                notifyChoices[6] = TextFormatter.formatUnit(settings, StringResourceIds.hour_singular_lower, oneHour);
                StringBuilder twoHours = new StringBuilder();
                m_2.t(2, twoHours, " ");
                notifyChoices[7] = TextFormatter.formatUnit(settings, StringResourceIds.hours_plural_lower, twoHours);
                // AlarmTable.downloadRetryCount is the checked index; TimerSettingsDialogListener3
                // sub-codes 0 and 1 get list taps and OK.
                autoSilenceDialog.setSingleChoiceItems(notifyChoices, AlarmTable.downloadRetryCount, new TimerSettingsDialogListener3(this, 0));
                autoSilenceDialog.setPositiveButton(settings.getString(StringResourceIds.strOK), new TimerSettingsDialogListener3(this, 1));
                autoSilenceDialog.setNegativeButton(settings.getString(StringResourceIds.strCancel), null);
                autoSilenceDialog.setTitle(StringResourceIds.notify_upcoming_alarm);
                autoSilenceDialog.show();
                break;
            }
            case 14:
                // Only updates the static field; unlike cases 1 and 2,
                // WidgetUpdater.saveGeneralSettings is not called here.
                AlarmTable.soundMuted = settings.chimeCheckBox.isChecked();
                break;
            case 15:
                // Copies the vibrate checkbox into AlarmTable.vibrationMuted, with no save call
                // either.
                AlarmTable.vibrationMuted = settings.vibrateCheckBox.isChecked();
                break;
            case 16:
                // ACTION_GET_CONTENT for "text/plain" wrapped in a chooser titled "Select a file",
                // so the user picks which app supplies the file.
                Intent chooserIntent = Intent.createChooser(
                        new Intent().setType("text/plain").setAction(Intent.ACTION_GET_CONTENT),
                        "Select a file"
                );
                // Request code 123 tells this pick apart from the audio pick with code 1 in the
                // activity's result handling.
                startActivityForResultFrom(settings, chooserIntent, 123);
                break;
            case 17:
                // Case 17 repeats case 4's source selection, including stopping the preview first
                // and the same batteryLevelPercent values.
                nbrOfOtherTimers = ActivityTimerSettings.ZERO_VALUE;
                settings.stopPreview();
                // The same values 1 to 6 apply; the starts in cases 2 and 3 run with actionId 17,
                // which the helpers handle through their default and case 17 branches.
                switch (AlarmTable.batteryLevelPercent) {
                    case 1:
                        settings.showRingtonePicker(view.getContext());
                        break;
                    case 2:
                        Log.d("TIMER", "Opening Music");
                        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("audio/*");
                        startActivityForResultFrom(settings, intent, 1);
                        return;
                    case 3:
                        intent = new Intent(settings, OnlineRadioActivity.class);
                        intent.putExtra("SenderActivity", 1);
                        startActivityFrom(settings, intent);
                        return;
                    case 4:
                        // The tone lists here match case 4 in entries and checked fields, but item
                        // taps go to TimerToneListener instead of TonePlayListener.
                        AlertDialog.Builder loudToneDialog = new AlertDialog.Builder(view.getContext());
                        loudToneDialog.setSingleChoiceItems(new CharSequence[]{
                                TextFormatter.formatIndexed(settings, StringResourceIds.strTone, new StringBuilder(), " ", 1),
                                TextFormatter.formatIndexed(settings, StringResourceIds.strTone, new StringBuilder(), " ", 2),
                                TextFormatter.formatIndexed(settings, StringResourceIds.strTone, new StringBuilder(), " ", 3),
                                TextFormatter.formatIndexed(settings, StringResourceIds.strTone, new StringBuilder(), " ", 4),
                                TextFormatter.formatIndexed(settings, StringResourceIds.strTone, new StringBuilder(), " ", 5)
                        }, AlarmTable.selectedThemeIndex, new TimerToneListener(this, 0));
                        // OK and Cancel go to TimerDialogClickListener2 with the same sub-codes 0
                        // to 5 that case 4 passes to TimerSettingsDialogListener2.
                        loudToneDialog.setPositiveButton(settings.getString(StringResourceIds.strOK), new TimerDialogClickListener2(this, 0));
                        loudToneDialog.setNegativeButton(settings.getString(StringResourceIds.strCancel), new TimerDialogClickListener2(this, 1));
                        loudToneDialog.setTitle(StringResourceIds.select_loud_tone);
                        loudToneDialog.show();
                        break;
                    case 5:
                        AlertDialog.Builder ringtoneDialog = new AlertDialog.Builder(view.getContext());
                        ringtoneDialog.setSingleChoiceItems(new CharSequence[]{
                                TextFormatter.formatIndexed(settings, StringResourceIds.strTone, new StringBuilder(), " ", 1),
                                TextFormatter.formatIndexed(settings, StringResourceIds.strTone, new StringBuilder(), " ", 2),
                                TextFormatter.formatIndexed(settings, StringResourceIds.strTone, new StringBuilder(), " ", 3)
                        }, AlarmTable.maxCacheSize, new TimerToneListener(this, 1));
                        ringtoneDialog.setPositiveButton(settings.getString(StringResourceIds.strOK), new TimerDialogClickListener2(this, 2));
                        ringtoneDialog.setNegativeButton(settings.getString(StringResourceIds.strCancel), new TimerDialogClickListener2(this, 3));
                        ringtoneDialog.setTitle(StringResourceIds.selectTimerRingtone);
                        ringtoneDialog.show();
                        break;
                    case 6:
                        AlertDialog.Builder musicDialog = new AlertDialog.Builder(view.getContext());
                        musicDialog.setSingleChoiceItems(new CharSequence[]{
                                TextFormatter.formatIndexed(settings, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 1),
                                TextFormatter.formatIndexed(settings, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 2),
                                TextFormatter.formatIndexed(settings, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 3),
                                TextFormatter.formatIndexed(settings, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 4),
                                TextFormatter.formatIndexed(settings, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 5),
                                TextFormatter.formatIndexed(settings, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 6),
                                TextFormatter.formatIndexed(settings, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 7),
                                TextFormatter.formatIndexed(settings, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 8),
                                TextFormatter.formatIndexed(settings, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 9),
                                TextFormatter.formatIndexed(settings, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 10)
                        }, AlarmTable.fontSizeIndex, new TimerToneListener(this, 2));
                        musicDialog.setPositiveButton(settings.getString(StringResourceIds.strOK), new TimerDialogClickListener2(this, 4));
                        musicDialog.setNegativeButton(settings.getString(StringResourceIds.strCancel), new TimerDialogClickListener2(this, 5));
                        musicDialog.setTitle(StringResourceIds.select_music);
                        musicDialog.show();
                        break;
                }
                break;
            case 18:
                // Opens the clock face settings activity with no extras.
                startActivityFrom(settings, new Intent(settings, ActivityClockFaceSettings.class));
                break;
            case 19:
                // Same colour entries and checked field as case 5, but the list and Cancel go to
                // DialogSelectionListener, and OK to ClickActionListener2 with code 12.
                AlertDialog.Builder widgetColorDialog2 = new AlertDialog.Builder(view.getContext());
                widgetColorDialog2.setSingleChoiceItems(new CharSequence[]{
                        settings.getString(StringResourceIds.dark_black),
                        settings.getString(StringResourceIds.dark_blue),
                        settings.getString(StringResourceIds.dark_green),
                        settings.getString(StringResourceIds.dark_red),
                        settings.getString(StringResourceIds.dark_brown),
                        settings.getString(StringResourceIds.strWhite)
                }, AlarmTable.batteryThreshold, new DialogSelectionListener(this, 0));
                widgetColorDialog2.setPositiveButton(settings.getString(StringResourceIds.strOK), new ClickActionListener2(this, view, 12));
                widgetColorDialog2.setNegativeButton(settings.getString(StringResourceIds.strCancel), new DialogSelectionListener(this, 1));
                widgetColorDialog2.setTitle(StringResourceIds.widget_color);
                widgetColorDialog2.show();
                break;
            case 20:
                // Same text colour entries and checked field as case 6; ChoiceClickListener
                // handles list and Cancel, and ClickActionListener2 code 13 handles OK.
                AlertDialog.Builder widgetTextColorDialog2 = new AlertDialog.Builder(view.getContext());
                widgetTextColorDialog2.setSingleChoiceItems(new CharSequence[]{
                        settings.getString(StringResourceIds.strWhite),
                        settings.getString(StringResourceIds.strBlack),
                        settings.getString(StringResourceIds.strRed),
                        settings.getString(StringResourceIds.strBlue),
                        settings.getString(StringResourceIds.strGreen),
                        settings.getString(StringResourceIds.strYellow),
                        settings.getString(StringResourceIds.strBrown)
                }, AlarmTable.retryDelayMillis, new ChoiceClickListener(this, 0));
                widgetTextColorDialog2.setPositiveButton(settings.getString(StringResourceIds.strOK), new ClickActionListener2(this, view, 13));
                widgetTextColorDialog2.setNegativeButton(settings.getString(StringResourceIds.strCancel), new ChoiceClickListener(this, 1));
                widgetTextColorDialog2.setTitle(StringResourceIds.widget_text_color);
                widgetTextColorDialog2.show();
                break;
            case 21: {
                // Same ten silence labels and index layout as case 7, worked out the same way.
                AlertDialog.Builder silenceDialog = new AlertDialog.Builder(view.getContext());
                CharSequence[] silenceChoices = new CharSequence[10];
                silenceChoices[0] = settings.getString(StringResourceIds.strNever);
                StringBuilder fiveSec = new StringBuilder();
                m_2.t(5, fiveSec, " ");
                silenceChoices[1] = TextFormatter.formatUnit(settings, StringResourceIds.seconds_plural_lower, fiveSec);
                StringBuilder tenSec = new StringBuilder();
                m_2.t(10, tenSec, " ");
                silenceChoices[2] = TextFormatter.formatUnit(settings, StringResourceIds.seconds_plural_lower, tenSec);
                StringBuilder fifteenSec = new StringBuilder();
                m_2.t(15, fifteenSec, " ");
                silenceChoices[3] = TextFormatter.formatUnit(settings, StringResourceIds.seconds_plural_lower, fifteenSec);
                StringBuilder thirtySec = new StringBuilder();
                m_2.t(30, thirtySec, " ");
                silenceChoices[4] = TextFormatter.formatUnit(settings, StringResourceIds.seconds_plural_lower, thirtySec);
                StringBuilder oneMin = new StringBuilder();
                m_2.t(1, oneMin, " ");
                silenceChoices[5] = TextFormatter.formatUnit(settings, StringResourceIds.minute_singular_lower, oneMin);
                StringBuilder twoMin = new StringBuilder();
                m_2.t(2, twoMin, " ");
                silenceChoices[6] = TextFormatter.formatUnit(settings, StringResourceIds.minutes_plural_lower, twoMin);
                StringBuilder threeMin = new StringBuilder();
                m_2.t(3, threeMin, " ");
                silenceChoices[7] = TextFormatter.formatUnit(settings, StringResourceIds.minutes_plural_lower, threeMin);
                StringBuilder fiveMin = new StringBuilder();
                m_2.t(5, fiveMin, " ");
                silenceChoices[8] = TextFormatter.formatUnit(settings, StringResourceIds.minutes_plural_lower, fiveMin);
                silenceChoices[9] = settings.getString(StringResourceIds.play_once);
                // Same checked field, AlarmTable.retryCount, as case 7, with DialogChoiceListener
                // receiving list taps (sub-code 0) and OK (sub-code 1).
                silenceDialog.setSingleChoiceItems(silenceChoices, AlarmTable.retryCount, new DialogChoiceListener(this, 0));
                silenceDialog.setPositiveButton(settings.getString(StringResourceIds.strOK), new DialogChoiceListener(this, 1));
                silenceDialog.setNegativeButton(settings.getString(StringResourceIds.strCancel), null);
                silenceDialog.setTitle(StringResourceIds.silence_after);
                silenceDialog.show();
                break;
            }
            case 22:
                // Same three list styles as case 8, with ToneChoiceListener sub-codes 0 and 1
                // handling the list and OK.
                AlertDialog.Builder listStyleDialog2 = new AlertDialog.Builder(view.getContext());
                listStyleDialog2.setSingleChoiceItems(new CharSequence[]{
                        settings.getString(StringResourceIds.strDefault),
                        settings.getString(StringResourceIds.strModern),
                        settings.getString(StringResourceIds.strStylish)
                }, AlarmTable.activeSlotIndex, new ToneChoiceListener(this, 0));
                // OK applies through ToneChoiceListener sub-code 1; Cancel is null and only
                // dismisses.
                listStyleDialog2.setPositiveButton(settings.getString(StringResourceIds.strOK), new ToneChoiceListener(this, 1));
                listStyleDialog2.setNegativeButton(settings.getString(StringResourceIds.strCancel), null);
                listStyleDialog2.setTitle(StringResourceIds.alarm_clock_list_style);
                listStyleDialog2.show();
                break;
            case 23:
                // The max snooze dialog for this row is built in showMaxSnoozeDialog.
                showMaxSnoozeDialog(view);
                break;
            case 24:
                // Same dismiss chooser as case 10, with the same ChoiceSettingListener sub-codes.
                AlertDialog.Builder dismissDialog2 = new AlertDialog.Builder(view.getContext());
                dismissDialog2.setSingleChoiceItems(new CharSequence[]{
                        settings.getString(StringResourceIds.single_touch),
                        settings.getString(StringResourceIds.long_press),
                        settings.getString(StringResourceIds.swipe_right)
                }, AlarmTable.contactIndex, new ChoiceSettingListener(this, 0));
                dismissDialog2.setPositiveButton(settings.getString(StringResourceIds.strOK), new ChoiceSettingListener(this, 1));
                dismissDialog2.setNegativeButton(settings.getString(StringResourceIds.strCancel), null);
                dismissDialog2.setTitle(StringResourceIds.strDismiss);
                dismissDialog2.show();
                break;
            case 25:
                // Copies the daad switch state into AlarmTable.sensorFilterFlag.
                storeSensorFilterFlag();
                break;
            case 26:
                // Sort-order dialog for this row, built in showSortAlarmsDialog with its own
                // listener codes.
                showSortAlarmsDialog(view);
                break;
            case 27:
                // Takes the same fragment steps as case 12 through the static helper.
                showDialogFragment(view);
                break;
            case 28:
                // Notify-upcoming dialog for this row, built in showNotifyUpcomingDialog.
                showNotifyUpcomingDialog(view);
                break;
            default:
                // Any actionId without a case ends here and records the chime checkbox, as case 14
                // does.
                storeSoundMuted();
                break;
        }
    }

    /**
     * Builds the same six-entry max snooze list as case 9, numbers 1 to 5 then unlimited, checked
     * at AlarmTable.gameLevel, and shows it at once.
     */
    private void showMaxSnoozeDialog(View view) {
        AlertDialog.Builder maxSnoozeDialog = new AlertDialog.Builder(view.getContext());
        maxSnoozeDialog.setSingleChoiceItems(new CharSequence[]{
                AlarmTable.formatNumber(1),
                AlarmTable.formatNumber(2),
                AlarmTable.formatNumber(3),
                AlarmTable.formatNumber(4),
                AlarmTable.formatNumber(5),
                settings.getString(StringResourceIds.unlimited)
        }, AlarmTable.gameLevel, new TimerSettingsChoiceListener(this, 0));
        // TimerSettingsChoiceListener sub-code 1 applies the choice on OK, and sub-code 0 on the
        // list gets each tapped index.
        maxSnoozeDialog.setPositiveButton(settings.getString(StringResourceIds.strOK), new TimerSettingsChoiceListener(this, 1));
        maxSnoozeDialog.setNegativeButton(settings.getString(StringResourceIds.strCancel), null);
        maxSnoozeDialog.setTitle(StringResourceIds.max_snooze);
        maxSnoozeDialog.show();
    }

    /**
     * Same three sort orders as case 11, checked at AlarmTable.lastSelectedItem, but list taps
     * reach ClickDispatcher with code 7 instead of 5.
     */
    private void showSortAlarmsDialog(View view) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(view.getContext());
        dialog.setSingleChoiceItems(new CharSequence[]{
                settings.getString(StringResourceIds.strManually),
                settings.getString(StringResourceIds.automatic_time_set),
                settings.getString(StringResourceIds.automatic_time_activation)
        }, AlarmTable.lastSelectedItem, new ClickDispatcher(this, 7));
        // OK reaches ClickActionListener2 with code 14 and the tapped view; Cancel only dismisses.
        dialog.setPositiveButton(settings.getString(StringResourceIds.strOK), new ClickActionListener2(this, view, 14));
        dialog.setNegativeButton(settings.getString(StringResourceIds.strCancel), null);
        dialog.setTitle(StringResourceIds.sort_alarms);
        dialog.show();
    }

    /**
     * Builds the eight notify-upcoming labels laid out as in case 13: index 0 never, then minutes
     * 5 to 45, then 1 and 2 hours.
     */
    private void showNotifyUpcomingDialog(View view) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(view.getContext());
        CharSequence[] notifyChoices = new CharSequence[8];
        notifyChoices[0] = settings.getString(StringResourceIds.strNever);
        StringBuilder fiveMin = new StringBuilder();
        m_2.t(5, fiveMin, " ");
        notifyChoices[1] = TextFormatter.formatUnit(settings, StringResourceIds.minutes_plural_lower, fiveMin);
        StringBuilder tenMin = new StringBuilder();
        m_2.t(10, tenMin, " ");
        notifyChoices[2] = TextFormatter.formatUnit(settings, StringResourceIds.minutes_plural_lower, tenMin);
        StringBuilder fifteenMin = new StringBuilder();
        m_2.t(15, fifteenMin, " ");
        notifyChoices[3] = TextFormatter.formatUnit(settings, StringResourceIds.minutes_plural_lower, fifteenMin);
        StringBuilder thirtyMin = new StringBuilder();
        m_2.t(30, thirtyMin, " ");
        notifyChoices[4] = TextFormatter.formatUnit(settings, StringResourceIds.minutes_plural_lower, thirtyMin);
        StringBuilder fortyFiveMin = new StringBuilder();
        m_2.t(45, fortyFiveMin, " ");
        notifyChoices[5] = TextFormatter.formatUnit(settings, StringResourceIds.minutes_plural_lower, fortyFiveMin);
        StringBuilder oneHour = new StringBuilder();
        m_2.t(1, oneHour, " ");
        notifyChoices[6] = TextFormatter.formatUnit(settings, StringResourceIds.hour_singular_lower, oneHour);
        StringBuilder twoHours = new StringBuilder();
        m_2.t(2, twoHours, " ");
        notifyChoices[7] = TextFormatter.formatUnit(settings, StringResourceIds.hours_plural_lower, twoHours);
        // TimerSettingsClickListener sub-codes 0 and 1 receive list taps and OK; the checked row
        // is AlarmTable.downloadRetryCount.
        dialog.setSingleChoiceItems(notifyChoices, AlarmTable.downloadRetryCount, new TimerSettingsClickListener(this, 0));
        dialog.setPositiveButton(settings.getString(StringResourceIds.strOK), new TimerSettingsClickListener(this, 1));
        dialog.setNegativeButton(settings.getString(StringResourceIds.strCancel), null);
        dialog.setTitle(StringResourceIds.notify_upcoming_alarm);
        dialog.show();
    }

    /**
     * Static because it uses no instance state, only AlarmTable and the view's context, which must
     * be an Activity for the casts to succeed.
     */
    private static void showDialogFragment(View view) {
        // AlarmTable.gameLoadedFlag true sets downloadCompleteFlag and opens the time picker;
        // false opens the numeric keypad fragment with argument 0.
        if (AlarmTable.gameLoadedFlag) {
            AlarmTable.downloadCompleteFlag = true;
            FragmentTransaction transaction = ((Activity) view.getContext()).getFragmentManager().beginTransaction();
            Fragment prev = ((Activity) view.getContext()).getFragmentManager().findFragmentByTag("dialog");
            // Removing the fragment already tagged "dialog" in the same transaction keeps a single
            // picker on screen when the row is tapped again.
            if (prev != null) {
                transaction.remove(prev);
            }
            transaction.addToBackStack(null);
            TimePickerFragment newFragment = new TimePickerFragment();
            newFragment.show(transaction, "dialog");
        } else {
            FragmentTransaction transaction = ((Activity) view.getContext()).getFragmentManager().beginTransaction();
            Fragment prev = ((Activity) view.getContext()).getFragmentManager().findFragmentByTag("dialog");
            if (prev != null) {
                transaction.remove(prev);
            }
            // The back-stack entry lets Back close the keypad picker the same way as the time
            // picker.
            transaction.addToBackStack(null);
            NumpadDialogFragment newFragment = new NumpadDialogFragment(0);
            newFragment.show(transaction, "dialog");
        }
    }

    /**
     * Reads the switch at call time, so the stored flag reflects the state after the tap toggled
     * it.
     */
    private void storeSensorFilterFlag() {
        AlarmTable.sensorFilterFlag = settings.daadSwitch.isChecked();
    }

    /**
     * Shared by the default branch of onClick; it writes the same field as case 14.
     */
    private void storeSoundMuted() {
        AlarmTable.soundMuted = settings.chimeCheckBox.isChecked();
    }

    /**
     * Every branch does the same thing: it starts the intent for a result with the given request
     * code, or does nothing when the intent is null.
     */
    public final void startActivityForResultFrom(ActivityTimerSettings settings, Intent intent, int requestCode) {
        // The switch on actionId does not change the outcome; 4, 16 and any other value all reach
        // the same null check and start.
        switch (actionId) {
            case 4: {
                // A null intent is skipped without error, so onClick can call this without
                // checking first.
                if (intent != null) {
                    settings.startActivityForResult(intent, requestCode);
                }
                return;
            }
            case 16: {
                if (intent != null) {
                    settings.startActivityForResult(intent, requestCode);
                }
                return;
            }
            default: {
                if (intent != null) {
                    settings.startActivityForResult(intent, requestCode);
                }
                return;
            }
        }
    }

    /**
     * Starts the intent from the given activity with no result expected; unlike the for-result
     * helper there is no null check, so a null intent goes straight to startActivity.
     */
    public final void startActivityFrom(ActivityTimerSettings settings, Intent intent) {
        // Cases 3, 4, 17 and default all make the same startActivity call, so the result is the
        // same for every actionId.
        switch (actionId) {
            case 3: {
                settings.startActivity(intent);
                return;
            }
            case 4: {
                settings.startActivity(intent);
                return;
            }
            case 17: {
                settings.startActivity(intent);
                return;
            }
            default: {
                settings.startActivity(intent);
                return;
            }
        }
    }
}
