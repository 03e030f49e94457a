/*
 * Handles the confirm buttons of many different dialogs with one DialogInterface.OnClickListener,
 * and picks the action from the integer code fixed when the listener is built. The owner field
 * holds the object that built the dialog, and each case casts it to the listener or activity whose
 * pending choice it commits. The target field holds the view, dialog, edit text or context that
 * the action needs. Several branches copy a chosen value into a static AlarmTable field, refresh a
 * label and persist it through WidgetUpdater. The sound-type branches (2 and 16) instead open a
 * picker, an activity or a further single-choice dialog.
 */
package app.clock.ui;


import permission.PermissionRequester;
import widget.WidgetUpdater;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.veltara.clock.timer.theme.ActivityNightThemeSettings;
import com.veltara.clock.timer.theme.ActivitySubAlarm;
import com.veltara.clock.timer.theme.ActivityTabSort;
import com.veltara.clock.timer.theme.ActivityTimerSettings;
import com.veltara.clock.timer.theme.MainActivity;
import com.veltara.clock.timer.theme.OnlineRadioActivity;
import com.veltara.clock.timer.theme.SpotifyActivity;
import com.veltara.clock.timer.theme.WidgetNapTimerConfigureActivity;
import com.veltara.clock.timer.theme.WidgetTimerConfigureActivity;

import java.util.ArrayList;

/**
 * Its only state is its three final fields. Everything a click changes lives in AlarmTable statics
 * or in the owner objects, so this instance holds no result between clicks.
 */
public final class ClickActionListener2 implements DialogInterface.OnClickListener {
    // Selects which dialog action this listener performs.
    public final int code;
    /**
     * Object the action works on: a View for codes 0–14 and 16 (used only for its Context), the
     * DatePickerDialog for 15, the EditText for 17, and a Context for the default branch.
     */
    public final Object target;
    /**
     * Object that created the dialog. Each case casts it to the exact type it expects, so a code
     * paired with the wrong owner type throws ClassCastException when the button is clicked, not
     * at construction.
     */
    public final Object owner;

    /**
     * Builds the notification-settings action. Code 18 matches no case, so clicks go to the
     * default branch, which reads the package name and uid from the context and starts the
     * settings screen from the activity.
     */
    public ClickActionListener2(Context context, MainActivity activity) {
        this.code = 18;
        this.target = context;
        this.owner = activity;
    }

    /**
     * General constructor. The caller must pair the code with the owner and target types that the
     * matching case casts to. View and Dialog both implement KeyEvent.Callback, which is how a
     * View or a DatePickerDialog arrives here.
     */
    public ClickActionListener2(Object owner, KeyEvent.Callback target, int code) {
        this.code = code;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.code) {
            // Commits the clock type chosen in the night-theme dialog: selectedClockType holds the
            // pending choice until OK copies it into clockType. The preview is then redrawn with
            // the current theme index.
            case 0: {
                OptionsClickListener listener = (OptionsClickListener) this.owner;
                ActivityNightThemeSettings settings = listener.settings;
                settings.clockType = settings.selectedClockType;
                settings.updateClockPreview(((View) this.target).getContext(), listener.settings.themeIndex);
                return;
            }
            // Same commit-then-redraw pattern as case 0, applied to the font size index.
            case 1: {
                OptionsClickListener listener = (OptionsClickListener) this.owner;
                ActivityNightThemeSettings settings = listener.settings;
                settings.fontSizeIndex = settings.selectedFontSizeIndex;
                settings.updateClockPreview(((View) this.target).getContext(), listener.settings.themeIndex);
                return;
            }
            // Commits the alarm sound type picked in ActivitySubAlarm. repeatDaysMask holds the
            // new choice and downloadBytesDone the type applied earlier. syncEnabled is set on
            // every confirm, while snoozeActiveFlag is raised only when the two types differ.
            case 2: {
                AlarmTable.syncEnabled = true;
                if (AlarmTable.repeatDaysMask != AlarmTable.downloadBytesDone) {
                    AlarmTable.snoozeActiveFlag = true;
                }
                ActivitySubAlarm alarm = (ActivitySubAlarm) this.owner;
                int soundType = AlarmTable.repeatDaysMask;
                // Maps type 0–5 to the label sent to EventTracker; any other value sends an empty
                // string but still records the event.
                String n = "";
                if (soundType == 0) {
                    n = "Silent";
                } else if (soundType == 1) {
                    n = "Ringtone";
                } else if (soundType == 2) {
                    n = "MusicFromFile";
                } else if (soundType == 3) {
                    n = "OnlineRadio";
                } else if (soundType == 4) {
                    n = "LoudTones";
                } else if (soundType == 5) {
                    n = "MusicBox";
                }
                tracking.EventTracker.track(alarm, 2, n);
                Intent intent;
                AlertDialog.Builder builder;
                // Every type except Silent returns early when it equals downloadBytesDone, so
                // confirming the type already applied opens no picker. Only types 3 and 6 leave
                // the switch with an intent for the shared startActivity call.
                switch (AlarmTable.repeatDaysMask) {
                    // Silent stores the system default alarm URI (RingtoneManager type 4 is
                    // TYPE_ALARM) and clears the downloaded-file fields. It then hides the rows
                    // used only by audible types. snoozeActiveFlag ends false here even if it was
                    // set just above.
                    case 0:
                        AlarmTable.appTopPadding = 0;
                        AlarmTable.appLastAction = "None";
                        AlarmTable.appLastAction = RingtoneManager.getDefaultUri(4).toString();
                        AlarmTable.appCrashReport = "None";
                        alarm.updateSoundTypeText();
                        alarm.ringtoneValue.setText(alarm.getString(StringResourceIds.strNone));
                        AlarmTable.downloadBytesDone = 0;
                        AlarmTable.downloadFilePath = "";
                        AlarmTable.downloadFileName = "";
                        AlarmTable.snoozeActiveFlag = false;
                        alarm.hideSoundRows(true);
                        return;
                    case 1:
                        // Ringtone needs audible ringer output. If zenMode is above 0 or the
                        // maximum ring volume is 0, only a long toast is shown (duration 1 is
                        // Toast.LENGTH_LONG) and nothing else changes.
                        if (alarm.zenMode <= 0 && alarm.maxRingVolume != 0) {
                            if (AlarmTable.downloadBytesDone != 1) {
                                alarm.hideSoundRows(false);
                                // When gameWonFlag is false, storage permission is checked first.
                                // ringtonePickerReady is set to 0 beforehand (the file path in
                                // case 2 sets 1), and a false result returns without opening the
                                // ringtone dialog.
                                if (!AlarmTable.gameWonFlag) {
                                    alarm.ringtonePickerReady = 0;
                                    if (!ActivitySubAlarm.checkStoragePermission(alarm)) {
                                        return;
                                    }
                                }
                                alarm.showRingtoneDialog(((View) this.target).getContext());
                            }
                            return;
                        }
                        Toast.makeText(((View) this.target).getContext(), "No Sound: Do not disturb is on...", 1).show();
                        return;
                    // Music from file opens the document picker for any audio MIME type and
                    // returns the result to the activity with request code 1. As with Ringtone,
                    // gameWonFlag skips the permission check, and otherwise ringtonePickerReady
                    // becomes 1 before the check.
                    case 2: {
                        if (AlarmTable.downloadBytesDone == 2) {
                            return;
                        }
                        Intent openIntent;
                        if (AlarmTable.gameWonFlag) {
                            openIntent = new Intent("android.intent.action.OPEN_DOCUMENT");
                        } else {
                            alarm.ringtonePickerReady = 1;
                            if (!ActivitySubAlarm.checkStoragePermission(alarm)) {
                                return;
                            }
                            openIntent = new Intent("android.intent.action.OPEN_DOCUMENT");
                        }
                        openIntent.addCategory("android.intent.category.OPENABLE");
                        openIntent.setType("audio/*");
                        alarm.startActivityForResult(openIntent, 1);
                        return;
                    }
                    // Online radio hands off to OnlineRadioActivity through the shared
                    // startActivity call after the switch.
                    case 3:
                        if (AlarmTable.downloadBytesDone != 3) {
                            intent = new Intent(alarm, OnlineRadioActivity.class);
                            break;
                        }
                        return;
                    // Loud tones shows five options built by TextFormatter from the tone string,
                    // numbered 1 to 5. Entry k carries number k+1, so a stored appStartupMode of 2
                    // preselects the entry labelled 3. Row clicks and OK use this instance with
                    // variant 0, and Cancel uses MediaStopListener variant 5.
                    case 4:
                        if (AlarmTable.downloadBytesDone != 4) {
                            builder = new AlertDialog.Builder(((View) this.target).getContext());
                            CharSequence[] sequences = new CharSequence[5];
                            sequences[0] = TextFormatter.formatOption(alarm, StringResourceIds.strTone, new StringBuilder(), " ", 1);
                            sequences[1] = TextFormatter.formatOption(alarm, StringResourceIds.strTone, new StringBuilder(), " ", 2);
                            sequences[2] = TextFormatter.formatOption(alarm, StringResourceIds.strTone, new StringBuilder(), " ", 3);
                            sequences[3] = TextFormatter.formatOption(alarm, StringResourceIds.strTone, new StringBuilder(), " ", 4);
                            sequences[4] = TextFormatter.formatOption(alarm, StringResourceIds.strTone, new StringBuilder(), " ", 5);
                            builder.setSingleChoiceItems(sequences, AlarmTable.appStartupMode, new SingleChoiceListener(this, 0));
                            builder.setPositiveButton(alarm.getString(StringResourceIds.strOK), new SubAlarmDialogListener(this, 0));
                            builder.setNegativeButton(alarm.getString(StringResourceIds.strCancel), new MediaStopListener(5));
                            builder.setTitle(StringResourceIds.select_loud_tone);
                            builder.show();
                            return;
                        }
                        return;
                    // Music box follows the same shape with ten numbered entries preselected by
                    // appRestartCount. Row clicks and OK use variant 1, and Cancel uses
                    // MediaStopListener variant 6.
                    case 5:
                        if (AlarmTable.downloadBytesDone != 5) {
                            builder = new AlertDialog.Builder(((View) this.target).getContext());
                            CharSequence[] sequences = new CharSequence[10];
                            sequences[0] = TextFormatter.formatOption(alarm, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 1);
                            sequences[1] = TextFormatter.formatOption(alarm, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 2);
                            sequences[2] = TextFormatter.formatOption(alarm, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 3);
                            sequences[3] = TextFormatter.formatOption(alarm, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 4);
                            sequences[4] = TextFormatter.formatOption(alarm, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 5);
                            sequences[5] = TextFormatter.formatOption(alarm, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 6);
                            sequences[6] = TextFormatter.formatOption(alarm, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 7);
                            sequences[7] = TextFormatter.formatOption(alarm, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 8);
                            sequences[8] = TextFormatter.formatOption(alarm, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 9);
                            sequences[9] = TextFormatter.formatOption(alarm, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 10);
                            builder.setSingleChoiceItems(sequences, AlarmTable.appRestartCount, new SingleChoiceListener(this, 1));
                            builder.setPositiveButton(alarm.getString(StringResourceIds.strOK), new SubAlarmDialogListener(this, 1));
                            builder.setNegativeButton(alarm.getString(StringResourceIds.strCancel), new MediaStopListener(6));
                            builder.setTitle(StringResourceIds.select_music);
                            builder.show();
                            return;
                        }
                        return;
                    // Spotify sets the intent and breaks out to the shared startActivity call,
                    // like online radio.
                    case 6:
                        if (AlarmTable.downloadBytesDone == 6) {
                            return;
                        }
                        intent = new Intent(alarm, SpotifyActivity.class);
                        break;
                    default:
                        return;
                }
                // Reached only from types 3 and 6; every other type has already returned, so
                // intent is always assigned here.
                alarm.startActivity(intent);
                return;
            }
            // Saves settings, then relaunches the app from its own launch intent. ActivityTabSort
            // (the target of the owning ClickHandler) finishes before the restart.
            // FLAG_ACTIVITY_CLEAR_TOP removes activities stacked above the launcher one if it is
            // still in the task.
            case 3: {
                WidgetUpdater.saveSettings(((View) this.target).getContext());
                ClickHandler ml2 = (ClickHandler) this.owner;
                PackageManager packageManager = ((ActivityTabSort) ml2.target).getBaseContext().getPackageManager();
                Object tabSort = ml2.target;
                Intent intent5 = packageManager.getLaunchIntentForPackage(((ActivityTabSort) tabSort).getBaseContext().getPackageName());
                intent5.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((ActivityTabSort) tabSort).finish();
                ((ActivityTabSort) tabSort).startActivity(intent5);
                return;
            }
            // Applies the notification multi-choice. selections holds checked indices 0–2, and
            // each index is both a slot in gameMoveEnabledFlags and the id of the notification
            // cancelled when that slot is off.
            case 4: {
                NotificationChoiceClickListener self11 = (NotificationChoiceClickListener) this.owner;
                String notificationsStr = "";
                int size = self11.selections.size();
                ActivityTimerSettings settings = self11.settings;
                ArrayList selections = self11.selections;
                if (size != 0) {
                    // All three flags are cleared first so that any index missing from selections
                    // ends disabled.
                    for (int i13 = 0; i13 < 3; i13++) {
                        AlarmTable.gameMoveEnabledFlags[i13] = false;
                    }
                    Object[] notificationsStrArray = selections.toArray();
                    // Builds a comma-joined list of menuLabels in selection order, each label
                    // adding a trailing ", ". The substring then drops those last two characters:
                    // labels A and C give "A, C, " and then "A, C".
                    for (int i14 = 0; i14 < selections.size(); i14++) {
                        AlarmTable.gameMoveEnabledFlags[((Integer) notificationsStrArray[i14]).intValue()] = true;
                        notificationsStr = android.support.v4.media.e_2.p(android.support.v4.media.e_2.r(notificationsStr),
                                AlarmTable.menuLabels[((Integer) notificationsStrArray[i14]).intValue()], ", ");
                    }
                    settings.notificationsValue.setText(notificationsStr.substring(0, notificationsStr.length() - 2));
                } else if (selections.size() == 3) {
                    settings.notificationsValue.setText(settings.getString(StringResourceIds.strAll));
                } else if (selections.size() == 0) {
                    settings.notificationsValue.setText(settings.getString(StringResourceIds.strNone));
                }
                boolean[] enabledFlags = AlarmTable.gameMoveEnabledFlags;
                // Notifications whose flag is off are cancelled by id 0, 1 or 2. Enabled ones are
                // left as they are.
                if (!enabledFlags[0]) {
                    ((NotificationManager) ((View) this.target).getContext().getSystemService("notification")).cancel(0);
                }
                if (!enabledFlags[1]) {
                    ((NotificationManager) ((View) this.target).getContext().getSystemService("notification")).cancel(1);
                }
                if (!enabledFlags[2]) {
                    ((NotificationManager) ((View) this.target).getContext().getSystemService("notification")).cancel(2);
                }
                return;
            }
            // Codes 5 and 10 share this body. The volume crescendo value held by the settings
            // activity is committed to AlarmTable.appCacheMisses, shown through
            // formatVolumeCrescendo, and saved.
            case 5:
            case 10: {
                SettingsDialogListener self = (SettingsDialogListener) this.owner;
                ActivityTimerSettings settings = self.settings;
                int j = AlarmTable.appCacheMisses = settings.volumeCrescendo;
                self.valueView.setText(settings.formatVolumeCrescendo(j));
                WidgetUpdater.saveSettings(((View) this.target).getContext());
                return;
            }
            // Codes 6 and 11 commit the vibrate mode into appCacheHits and show its label. Any
            // vibration running on the system Vibrator is cancelled once the choice is confirmed.
            case 6:
            case 11: {
                SettingsDialogListener self3 = (SettingsDialogListener) this.owner;
                ActivityTimerSettings settings = self3.settings;
                int j2 = AlarmTable.appCacheHits = settings.vibrateMode;
                self3.valueView.setText(settings.getVibrateLabel(j2));
                ((Vibrator) self3.settings.getSystemService("vibrator")).cancel();
                WidgetUpdater.saveSettings(((View) this.target).getContext());
                return;
            }
            // Codes 7 and 12 commit the widget colour into batteryThreshold and refresh its text.
            // They also set widgetsChanged on the settings activity before saving.
            case 7:
            case 12: {
                ClockSettingsClickListener self8 = (ClockSettingsClickListener) this.owner;
                ActivityTimerSettings settings2 = self8.settings;
                AlarmTable.batteryThreshold = settings2.widgetColor;
                settings2.updateWidgetColorText();
                self8.settings.widgetsChanged = true;
                WidgetUpdater.saveSettings(((View) this.target).getContext());
                return;
            }
            // Codes 8 and 13 do the same for the widget text colour, stored in retryDelayMillis.
            case 8:
            case 13: {
                ClockSettingsClickListener self9 = (ClockSettingsClickListener) this.owner;
                ActivityTimerSettings settings3 = self9.settings;
                AlarmTable.retryDelayMillis = settings3.widgetTextColor;
                settings3.updateWidgetTextColorText();
                self9.settings.widgetsChanged = true;
                WidgetUpdater.saveSettings(((View) this.target).getContext());
                return;
            }
            // Codes 9 and 14 commit the alarm sorting choice and refresh its label.
            case 9:
            case 14: {
                ActivityTimerSettings settings4 = ((ClockSettingsClickListener) this.owner).settings;
                AlarmTable.lastSelectedItem = settings4.alarmSorting;
                settings4.updateAlarmSortingText();
                // Alarm sorting (lastSelectedItem) is stored with the general settings, unlike the
                // neighbouring cases.
                WidgetUpdater.saveGeneralSettings(((View) this.target).getContext());
                return;
            }
            case 15: {
                // Forwards the date the picker shows at click time to the fragment's listener.
                // getMonth is zero-based (January is 0) and is passed on unchanged.
                DatePicker datePicker = ((DatePickerDialog) this.target).getDatePicker();
                ((DatePickerFragment) this.owner).listener
                        .onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(),
                        datePicker.getDayOfMonth());
                return;
            }
            // Nap-timer counterpart of case 2 for WidgetNapTimerConfigureActivity. It sets the
            // same commit flags but has no event tracking, no do-not-disturb check and no Spotify
            // option; types outside 0–5 change only the flags.
            case 16: {
                AlarmTable.syncEnabled = true;
                if (AlarmTable.repeatDaysMask != AlarmTable.downloadBytesDone) {
                    AlarmTable.snoozeActiveFlag = true;
                }
                int soundType = AlarmTable.repeatDaysMask;
                // Silent stores "None" as the sound URI, where case 2 stores the default alarm
                // URI, and clears the downloaded-file fields.
                if (soundType == 0) {
                    AlarmTable.appTopPadding = 0;
                    AlarmTable.appLastAction = "None";
                    AlarmTable.appCrashReport = "None";
                    NapConfigClickListener self = (NapConfigClickListener) this.owner;
                    self.activity.updateSoundTypeText();
                    WidgetNapTimerConfigureActivity activity = self.activity;
                    ((TextView) activity.findViewById(ViewIds.tvValueRingTone)).setText(activity.getString(StringResourceIds.strNone));
                    AlarmTable.downloadBytesDone = 0;
                    AlarmTable.downloadFilePath = "";
                    AlarmTable.downloadFileName = "";
                    AlarmTable.snoozeActiveFlag = false;
                } else if (soundType == 1) {
                    if (AlarmTable.downloadBytesDone != 1) {
                        // Opens the system ringtone picker. TYPE 5 combines
                        // RingtoneManager.TYPE_RINGTONE (1) and TYPE_ALARM (4), silent is hidden,
                        // and appLastAction preselects the current sound. The result comes back
                        // with request code 5.
                        Intent intent2 = new Intent("android.intent.action.RINGTONE_PICKER");
                        intent2.putExtra("android.intent.extra.ringtone.TYPE", 5);
                        intent2.putExtra("android.intent.extra.ringtone.SHOW_DEFAULT", true);
                        intent2.putExtra("android.intent.extra.ringtone.SHOW_SILENT", false);
                        NapConfigClickListener self5 = (NapConfigClickListener) this.owner;
                        intent2.putExtra("android.intent.extra.ringtone.TITLE", self5.activity.getString(StringResourceIds.selectRingtone));
                        intent2.putExtra("android.intent.extra.ringtone.EXISTING_URI", Uri.parse(AlarmTable.appLastAction));
                        self5.activity.startActivityForResult(intent2, 5);
                    }
                } else if (soundType == 2) {
                    if (AlarmTable.downloadBytesDone != 2) {
                        // On API 23 and above, write-storage permission is checked. If it is
                        // missing, a toast is shown when the system reports a rationale is due,
                        // otherwise the permission is requested. The audio chooser is started
                        // afterwards in every case, with request code 1.
                        int sdk = Build.VERSION.SDK_INT;
                        if (sdk >= 23) {
                            NapConfigClickListener self4 = (NapConfigClickListener) this.owner;
                            WidgetNapTimerConfigureActivity activity = self4.activity;
                            MediaPlayer mediaPlayer = WidgetNapTimerConfigureActivity.mediaPlayer;
                            if (androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                                Activity host = self4.activity;
                                int requestCode = PermissionRequester.requestCode;
                                if (sdk >= 23
                                        ? host.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")
                                        : false) {
                                    Toast.makeText(host, "Write External Storage permission allows us to do store images. Please allow this permission in App Settings.", 1).show();
                                } else {
                                    PermissionRequester.requestPermissions(host, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                                }
                            }
                        }
                        Intent intent = new Intent("android.intent.action.GET_CONTENT");
                        intent.setType("audio/*");
                        ((NapConfigClickListener) this.owner).activity.startActivityForResult(intent, 1);
                    }
                } else if (soundType == 3) {
                    // Online radio is started directly here, since this branch has no shared
                    // startActivity call.
                    if (AlarmTable.downloadBytesDone != 3) {
                        NapConfigClickListener self6 = (NapConfigClickListener) this.owner;
                        self6.activity.startActivity(new Intent(self6.activity, OnlineRadioActivity.class));
                    }
                } else {
                    AlertDialog.Builder builder;
                    int title;
                    // Types 4 and 5 build a themed single-choice dialog. A locationBearing of
                    // 10–14 selects one of five dialog themes through ContextThemeWrapper, and any
                    // other value keeps the view context's own theme.
                    if (soundType != 4) {
                        if (soundType != 5 || AlarmTable.downloadBytesDone == 5) {
                            return;
                        }
                        switch (AlarmTable.locationBearing) {
                            case 10:
                                builder = new AlertDialog.Builder(new ContextThemeWrapper(((View) this.target).getContext(), ThemeResourceIds.MyAlertDialogTheme10));
                                break;
                            case 11:
                                builder = new AlertDialog.Builder(new ContextThemeWrapper(((View) this.target).getContext(), ThemeResourceIds.MyAlertDialogTheme11));
                                break;
                            case 12:
                                builder = new AlertDialog.Builder(new ContextThemeWrapper(((View) this.target).getContext(), ThemeResourceIds.MyAlertDialogTheme12));
                                break;
                            case 13:
                                builder = new AlertDialog.Builder(new ContextThemeWrapper(((View) this.target).getContext(), ThemeResourceIds.MyAlertDialogTheme13));
                                break;
                            case 14:
                                builder = new AlertDialog.Builder(new ContextThemeWrapper(((View) this.target).getContext(), ThemeResourceIds.MyAlertDialogTheme14));
                                break;
                            default:
                                builder = new AlertDialog.Builder(((View) this.target).getContext());
                                break;
                        }
                        WidgetNapTimerConfigureActivity activity = ((NapConfigClickListener) this.owner).activity;
                        // Ten music box entries numbered 1–10, preselected by appRestartCount.
                        // Row, OK and Cancel use SoundPlayerDialogListener variants 0, 1 and 2.
                        CharSequence[] t15 = new CharSequence[10];
                        t15[0] = TextFormatter.formatNapOption(activity, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 1);
                        t15[1] = TextFormatter.formatNapOption(activity, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 2);
                        t15[2] = TextFormatter.formatNapOption(activity, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 3);
                        t15[3] = TextFormatter.formatNapOption(activity, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 4);
                        t15[4] = TextFormatter.formatNapOption(activity, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 5);
                        t15[5] = TextFormatter.formatNapOption(activity, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 6);
                        t15[6] = TextFormatter.formatNapOption(activity, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 7);
                        t15[7] = TextFormatter.formatNapOption(activity, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 8);
                        t15[8] = TextFormatter.formatNapOption(activity, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 9);
                        t15[9] = TextFormatter.formatNapOption(activity, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 10);
                        builder.setSingleChoiceItems(t15, AlarmTable.appRestartCount, new SoundPlayerDialogListener(this, 0));
                        builder.setPositiveButton(activity.getString(StringResourceIds.strOK), new SoundPlayerDialogListener(this, 1));
                        builder.setNegativeButton(activity.getString(StringResourceIds.strCancel), new SoundPlayerDialogListener(this, 2));
                        title = StringResourceIds.select_music;
                    } else {
                        // Loud tone uses the same already-applied guard as the music branch before
                        // building its dialog.
                        if (AlarmTable.downloadBytesDone == 4) {
                            return;
                        }
                        switch (AlarmTable.locationBearing) {
                            case 10:
                                builder = new AlertDialog.Builder(new ContextThemeWrapper(((View) this.target).getContext(), ThemeResourceIds.MyAlertDialogTheme10));
                                break;
                            case 11:
                                builder = new AlertDialog.Builder(new ContextThemeWrapper(((View) this.target).getContext(), ThemeResourceIds.MyAlertDialogTheme11));
                                break;
                            case 12:
                                builder = new AlertDialog.Builder(new ContextThemeWrapper(((View) this.target).getContext(), ThemeResourceIds.MyAlertDialogTheme12));
                                break;
                            case 13:
                                builder = new AlertDialog.Builder(new ContextThemeWrapper(((View) this.target).getContext(), ThemeResourceIds.MyAlertDialogTheme13));
                                break;
                            case 14:
                                builder = new AlertDialog.Builder(new ContextThemeWrapper(((View) this.target).getContext(), ThemeResourceIds.MyAlertDialogTheme14));
                                break;
                            default:
                                builder = new AlertDialog.Builder(((View) this.target).getContext());
                                break;
                        }
                        WidgetNapTimerConfigureActivity activity2 = ((NapConfigClickListener) this.owner).activity;
                        // Five loud-tone entries numbered 1–5, preselected by appStartupMode. Row,
                        // OK and Cancel use variants 3, 4 and 5.
                        CharSequence[] t1 = new CharSequence[5];
                        t1[0] = TextFormatter.formatNapOption(activity2, StringResourceIds.strTone, new StringBuilder(), " ", 1);
                        t1[1] = TextFormatter.formatNapOption(activity2, StringResourceIds.strTone, new StringBuilder(), " ", 2);
                        t1[2] = TextFormatter.formatNapOption(activity2, StringResourceIds.strTone, new StringBuilder(), " ", 3);
                        t1[3] = TextFormatter.formatNapOption(activity2, StringResourceIds.strTone, new StringBuilder(), " ", 4);
                        t1[4] = TextFormatter.formatNapOption(activity2, StringResourceIds.strTone, new StringBuilder(), " ", 5);
                        builder.setSingleChoiceItems(t1, AlarmTable.appStartupMode, new SoundPlayerDialogListener(this, 3));
                        builder.setPositiveButton(activity2.getString(StringResourceIds.strOK), new SoundPlayerDialogListener(this, 4));
                        builder.setNegativeButton(activity2.getString(StringResourceIds.strCancel), new SoundPlayerDialogListener(this, 5));
                        title = StringResourceIds.select_loud_tone;
                    }
                    // The title was chosen by whichever branch built the dialog, so both branches
                    // share this single show call.
                    builder.setTitle(title);
                    builder.show();
                }
                return;
            }
            case 17: {
                // Commits the typed timer name to the configure activity and its label. The text
                // is taken as typed, including an empty string.
                String str = ((EditText) this.target).getText().toString();
                WidgetTimerConfigureActivity activity = ((TimerConfigClickListener) this.owner).activity;
                activity.timerName = str;
                activity.timerNameValue.setText(str);
                return;
            }
            default:
                // Reached for code 18 and any other code not listed above. On API 21 and above it
                // opens this app's notification settings, passing the package under the
                // "app_package" and "app_uid" extras and under Settings.EXTRA_APP_PACKAGE, the key
                // newer platform versions read.
                if (Build.VERSION.SDK_INT >= 21) {
                    try {
                        Intent intent6 = new Intent();
                        intent6.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent6.putExtra("app_package", ((Context) this.target).getPackageName());
                        intent6.putExtra("app_uid", ((Context) this.target).getApplicationInfo().uid);
                        intent6.putExtra("android.provider.extra.APP_PACKAGE", ((Context) this.target).getPackageName());
                        ((MainActivity) this.owner).startActivity(intent6);
                    } catch (Exception e2) {
                        // A failure to start the settings screen, such as no activity handling the
                        // action, is printed and otherwise ignored, so the dialog simply closes.
                        e2.printStackTrace();
                    }
                }
                return;
        }
    }
}
