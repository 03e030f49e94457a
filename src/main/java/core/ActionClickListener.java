/*
 * Handles clicks on the timer settings screen; action picks the branch. 0 toggles playback, 1 is
 * the strobe, 2 manual backup, 3 the disable-snooze switch, 4 automatic backup, 5 restore, 6 the
 * first-day-of-week dialog, and any other value the sound-type dialog. Branches read the screen's
 * switches and rows through settings and write the result into static AlarmTable fields. Dialogs
 * pass their answers on to TimerSettingsDialogListener or SettingsClickListener with a kind
 * number. Permission requests use codes 5, 6 and 7, and their answers come back asynchronously
 * through the activity.
 */
package core;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.veltara.clock.timer.theme.ActivityTimerSettings;

import java.util.Calendar;

import app.clock.ui.AlarmTable;
import app.clock.ui.ColorRes;
import app.clock.ui.SettingsClickListener;
import app.clock.ui.DrawableIds;
import app.clock.ui.PremiumDialogFragment;
import app.clock.ui.StringResourceIds;
import app.clock.ui.TimerSettingsDialogListener;
import widget.WidgetUpdater;
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Fixed at construction, so each control needs its own listener instance.
     */
    public final int action;
    public final ActivityTimerSettings settings;

    public ActionClickListener(ActivityTimerSettings settings, int action) {
        this.action = action;
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                ActivityTimerSettings.togglePlayback(settings);
                break;
            case 1:
                // the strobe uses the camera
                if (AlarmTable.dirtyFlag) {
                    AlarmTable.dirtyFlag = settings.strobeSwitch.isChecked();

                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (settings.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            settings.requestPermissions(new String[]{Manifest.permission.CAMERA}, 6);
                        }
                    }
                    AlarmTable.dirtyFlag = settings.strobeSwitch.isChecked();
                }
                break;
            case 2:
                // The premium dialog appears and the switch is unchecked unless
                // messageAttachmentFlag or messageSignedFlag is true, or messageDeliveryFlag is
                // true while initStep is below 5. For example, messageDeliveryFlag true with
                // initStep 3 reaches the backup branch, but with initStep 5 it does not.
                if (!AlarmTable.messageAttachmentFlag && !AlarmTable.messageSignedFlag && (!AlarmTable.messageDeliveryFlag || AlarmTable.initStep >= 5)) {
                    PremiumDialogFragment dialog = new PremiumDialogFragment();
                    dialog.show(settings.getFragmentManager(), "dialog");
                    settings.backupSwitch.setChecked(false);
                } else {
                    // Turning backup off needs no permission: the flag takes the switch state and
                    // the status row is hidden.
                    if (AlarmTable.backupEnabled) {
                        AlarmTable.backupEnabled = settings.backupSwitch.isChecked();
                        settings.backupRow.setVisibility(View.GONE);
                    } else {
                        // Without READ_EXTERNAL_STORAGE the method asks for it (code 7) and
                        // returns with the flag unchanged; below API 23 it returns at once, so
                        // this path changes nothing there.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (settings.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                settings.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 7);
                                return;
                            }
                        } else {
                            return;
                        }
                        AlarmTable.backupEnabled = settings.backupSwitch.isChecked();

                        WidgetUpdater.saveSettings(v.getContext());

                        if (AlarmTable.backupEnabled) {
                            settings.backupRow.setVisibility(View.VISIBLE);
                            settings.getApplicationContext();
                            // API 29 and up refreshes the status with updateBackupStatus, older
                            // levels with updateLegacyBackupStatus.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                settings.updateBackupStatus();
                            } else {
                                settings.updateLegacyBackupStatus();
                            }
                        } else {
                            settings.backupRow.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case 3:
                AlarmTable.gameSoundFlag = settings.disableSnoozeSwitch.isChecked();
                break;
            case 4:
                // SAT: AUTOMATIC BACKUP SWITCH
                if (AlarmTable.backupEnabled) {
                    AlarmTable.backupEnabled = settings.automaticBackupSwitch.isChecked();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (settings.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            settings.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 5);
                        }
                    }
                    AlarmTable.backupEnabled = settings.automaticBackupSwitch.isChecked();
                }
                break;
            case 5:
                // SAT: RESTORE BUTTON
                AlertDialog restoreDialog;
                AlertDialog.Builder dialogBuilder;

                // On API 29 and up, a found backup is restored through
                // WidgetUpdater.restoreBackup. On success a dialog says the app will restart and
                // its OK button goes to SettingsClickListener kind 2; on failure only a log line
                // is written.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (settings.backupFound) {
                        int selectedFileIndex = AlarmTable.activeSlotIndex;
                        if (WidgetUpdater.restoreBackup(settings.getApplicationContext())) {
                            Log.d("backup", "getbackup successfull");
                            dialogBuilder = new AlertDialog.Builder(v.getContext());
                            dialogBuilder.setIcon(DrawableIds.ic_exclamation_red);
                            dialogBuilder.setTitle(StringResourceIds.strSuccess);
                            dialogBuilder.setMessage(StringResourceIds.application_will_restart);
                            dialogBuilder.setPositiveButton(StringResourceIds.strOK, new SettingsClickListener(settings, v, 2));
                            restoreDialog = dialogBuilder.create();
                            restoreDialog.show();
                            // The dialog's button is looked up only after show(), so the colour is
                            // set here rather than on the builder.
                            restoreDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(settings.getResources().getColor(ColorRes.colorRed));
                        } else {
                            Log.d("backup", "getbackup failed");
                        }
                    } else {
                        // The no-backup dialog uses TimerSettingsDialogListener kind 7 here and
                        // kind 8 on older levels.
                        dialogBuilder = new AlertDialog.Builder(v.getContext());
                        dialogBuilder.setIcon(DrawableIds.ic_exclamation_red);
                        dialogBuilder.setTitle(StringResourceIds.no_backups_found);
                        dialogBuilder.setMessage(StringResourceIds.no_backups_found);
                        dialogBuilder.setPositiveButton(StringResourceIds.strOK, new TimerSettingsDialogListener(settings, 7));
                        dialogBuilder.show();
                    }
                } else {
                    if (settings.backupFound) {
                        int selectedFileIndex = AlarmTable.activeSlotIndex;
                        settings.getApplicationContext();
                    } else {
                        dialogBuilder = new AlertDialog.Builder(v.getContext());
                        dialogBuilder.setIcon(DrawableIds.ic_exclamation_red);
                        dialogBuilder.setTitle(StringResourceIds.no_backups_found);
                        dialogBuilder.setMessage(StringResourceIds.no_backups_found);
                        dialogBuilder.setPositiveButton(StringResourceIds.strOK, new TimerSettingsDialogListener(settings, 8));
                        dialogBuilder.show();
                    }
                }
                break;
            case 6:
                // SAT: FIRST DAY OF WEEK
                AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                // Index 0 is Monday and index 1 Sunday, so gameStartedFlag true preselects Sunday.
                CharSequence[] choiceList = new CharSequence[]{ActivityTimerSettings.getWeekdayName(Calendar.MONDAY), ActivityTimerSettings.getWeekdayName(Calendar.SUNDAY)};

                int selectedIndex = 0;
                if (AlarmTable.gameStartedFlag) {
                    selectedIndex = 1;
                }

                // Item taps go to listener kind 0 and OK to kind 1; Cancel has no listener and
                // only dismisses the dialog.
                builder.setSingleChoiceItems(choiceList, selectedIndex, new TimerSettingsDialogListener(settings, 0));
                builder.setPositiveButton(settings.getString(StringResourceIds.strOK), new TimerSettingsDialogListener(settings, 1));
                builder.setNegativeButton(settings.getString(StringResourceIds.strCancel), null);
                builder.setTitle(StringResourceIds.first_day_of_week);
                builder.show();
                break;
            default:
                // SAT: SOUND/TONE
                settings.stopPreview();
                AlertDialog.Builder dialogBuilderList = new AlertDialog.Builder(v.getContext());
                CharSequence[] alarmSoundOptions = new CharSequence[]{
                        settings.getString(StringResourceIds.strAlarmOptionSoundTypeSilent),
                        settings.getString(StringResourceIds.strAlarmOptionSoundTypeRingtone),
                        settings.getString(StringResourceIds.strAlarmOptionSoundTypeMusic),
                        settings.getString(StringResourceIds.strAlarmOptionSoundTypeOnlineRadio),
                        settings.getString(StringResourceIds.loud_tones),
                        settings.getString(StringResourceIds.timer_tones),
                        settings.getString(StringResourceIds.music_box)
                };
                // The seven options are indexed 0 to 6 in this order, and batteryLevelPercent
                // holds the stored type. OnlineRadioActivity.selectStation sets it to 3, which
                // checks the online radio entry.
                int selectedAlarmSoundType = AlarmTable.batteryLevelPercent;
                dialogBuilderList.setSingleChoiceItems(alarmSoundOptions, selectedAlarmSoundType,
                        new TimerSettingsDialogListener(settings, 2));
                // OK goes to SettingsClickListener kind 1, while taps on list items go to
                // TimerSettingsDialogListener kind 2.
                dialogBuilderList.setPositiveButton(StringResourceIds.strOK, new SettingsClickListener(settings, v, 1));
                dialogBuilderList.setNegativeButton(StringResourceIds.strCancel, null);
                dialogBuilderList.setTitle(StringResourceIds.selectSoundType);

                dialogBuilderList.show();
        }
    }
}
