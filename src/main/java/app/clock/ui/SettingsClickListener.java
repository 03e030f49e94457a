/*
 * Handles a dialog button on the timer settings screen in one of two ways chosen by action: any
 * value other than 1 relaunches the app's launcher activity and finishes the settings activity,
 * while 1 acts on the sound type held in settings.soundType. In the sound branch, the stored type
 * in AlarmTable.downloadBytesTotal is compared with the chosen one, so reselecting the type
 * already in effect opens nothing. Otherwise it clears the sound (0), or opens the ringtone picker
 * (1), the audio document picker (2), the online radio screen (3) or a numbered single-choice
 * dialog (4 to 6). Those dialogs receive this listener through TonePreviewListener and
 * ToneConfirmListener.
 */
package app.clock.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import permission.PermissionRequester;
import com.veltara.clock.timer.theme.ActivityTimerSettings;
import com.veltara.clock.timer.theme.OnlineRadioActivity;

public final class SettingsClickListener implements DialogInterface.OnClickListener {
    public final ActivityTimerSettings settings;
    /**
     * The same activity as settings, under the name the tone dialog listeners (TonePreviewListener,
     * ToneConfirmListener) read it by.
     */
    public final ActivityTimerSettings activity;
    /**
     * View whose context starts the relaunch and builds the tone dialogs.
     */
    public final View view;
    /**
     * Selects the branch in onClick: 1 handles the sound type choice, every other value restarts
     * the app.
     */
    public final int action;

    public SettingsClickListener(ActivityTimerSettings settings, View view, int action) {
        this.action = action;
        this.settings = settings;
        this.activity = settings;
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {

        @SuppressLint("IntentReset")
        Intent pickerIntent;


        // The default label comes first, but Java matches case labels regardless of their order,
        // so action 1 still reaches the sound branch below.
        switch (action) {
            default:
                // Restart the app from its launcher activity
                Context bc = view.getContext();
                PackageManager pm = bc.getPackageManager();
                // The launch intent is looked up by the settings activity's own package name, so
                // the app restarts at its own launcher entry.
                pickerIntent = pm.getLaunchIntentForPackage(settings.getBaseContext().getPackageName());
                // CLEAR_TOP removes activities stacked above the launcher activity if it is
                // already in the task, instead of placing another copy on top.
                pickerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                bc.startActivity(pickerIntent);
                // Finishing after the start closes the settings screen once the relaunch has been
                // requested.
                settings.finish();
                break;
            case 1:
                // For example, with soundType 2 and a stored value of 1, awaitingPicker becomes
                // true and the document picker branch runs; with both at 2, awaitingPicker is left
                // as it was and case 2 does nothing.
                int i = settings.soundType;
                if (i != AlarmTable.downloadBytesTotal) {
                    settings.awaitingPicker = true;
                }
                switch (i) {
                    // Choosing none runs even when none is already stored: it resets the
                    // AlarmTable fields to 0 and "None", refreshes both labels, and empties the
                    // remembered ringtone and music URIs.
                    case 0:
                        AlarmTable.batteryLevelPercent = 0;
                        AlarmTable.sensorStatusText = "None";
                        AlarmTable.gamePlayerName = "None";
                        settings.updateSoundTypeText();
                        settings.ringtoneValue.setText(settings.getString(StringResourceIds.strNone));
                        // Copies batteryLevelPercent after it was set to 0 above, so the stored
                        // type becomes 0; moving this line before that assignment would store the
                        // old value.
                        AlarmTable.downloadBytesTotal = AlarmTable.batteryLevelPercent;
                        settings.previousRingtoneUri = "";
                        // Both URIs end up as the empty string, since previousRingtoneUri was just
                        // cleared on the line before.
                        settings.previousMusicUri = settings.previousRingtoneUri;
                        // Lowered again here because clearing the sound opens no picker, undoing
                        // the flag raised before this switch.
                        settings.awaitingPicker = false;
                        break;
                    case 1:
                        // Each picker case runs only when its type is not already the stored one;
                        // reselecting the current type leaves everything unchanged.
                        if (AlarmTable.downloadBytesTotal != 1) {
                            settings.showRingtonePicker(view.getContext());
                        }
                        break;
                    case 2:
                        if (AlarmTable.downloadBytesTotal != 2) {
                            // Once gameWonFlag is true, the permission check is skipped and the
                            // picker opens directly.
                            if (!AlarmTable.gameWonFlag) {
                                // On Android 6 and later without READ_EXTERNAL_STORAGE, the
                                // permission is requested with request code 0 and no picker opens
                                // in this call.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && settings.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                        PermissionRequester.requestPermissions(settings, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                                } else {
                                    // Before Android 6 no runtime permission is needed, so remember that access is granted
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        AlarmTable.gameWonFlag = true;
                                    }
                                    pickerIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                                    pickerIntent.addCategory(Intent.CATEGORY_OPENABLE);
                                    pickerIntent.setType("audio/*");
                                    settings.startActivityForResult(pickerIntent, 1);
                                }
                            } else {
                                pickerIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                                pickerIntent.addCategory(Intent.CATEGORY_OPENABLE);
                                pickerIntent.setType("audio/*");
                                settings.startActivityForResult(pickerIntent, 1);
                            }
                        }
                        break;

                    case 3:
                        if (AlarmTable.downloadBytesTotal != 3) {
                            pickerIntent = new Intent(settings,
                                    OnlineRadioActivity.class);
                            // The radio screen is started with the extra SenderActivity set to 1.
                            pickerIntent.putExtra("SenderActivity", 1);
                            settings.startActivity(pickerIntent);
                        }
                        break;

                    case 4:
                        if (AlarmTable.downloadBytesTotal != 4) {
                            // Five labels are built from the strTone string numbered 1 to 5; the
                            // item at AlarmTable.selectedThemeIndex starts checked, and
                            // TonePreviewListener kind 0 receives each tap.
                            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                            builder.setSingleChoiceItems(new CharSequence[]{
                                            TextFormatter.labelWithNumber(settings, StringResourceIds.strTone, new StringBuilder(), " ", 1),
                                            TextFormatter.labelWithNumber(settings, StringResourceIds.strTone, new StringBuilder(), " ", 2),
                                            TextFormatter.labelWithNumber(settings, StringResourceIds.strTone, new StringBuilder(), " ", 3),
                                            TextFormatter.labelWithNumber(settings, StringResourceIds.strTone, new StringBuilder(), " ", 4),
                                            TextFormatter.labelWithNumber(settings, StringResourceIds.strTone, new StringBuilder(), " ", 5)
                                    }, AlarmTable.selectedThemeIndex,
                                    new TonePreviewListener(this, 0));
                            // OK and Cancel use ToneConfirmListener kinds 0 and 1; the two dialogs
                            // below continue this numbering with kinds 2 to 5.
                            builder.setPositiveButton(settings.getString(StringResourceIds.strOK), new ToneConfirmListener(this, 0));
                            builder.setNegativeButton(settings.getString(StringResourceIds.strCancel), new ToneConfirmListener(this, 1));
                            builder.setTitle(StringResourceIds.select_loud_tone);
                            builder.show();
                        }
                        break;

                    case 5:
                        if (AlarmTable.downloadBytesTotal != 5) {
                            // Same dialog shape with three tone labels, AlarmTable.maxCacheSize as
                            // the checked index, preview kind 1, OK kind 2 and Cancel kind 3.
                            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                            builder.setSingleChoiceItems(new CharSequence[]{
                                            TextFormatter.labelWithNumber(settings, StringResourceIds.strTone, new StringBuilder(), " ", 1),
                                            TextFormatter.labelWithNumber(settings, StringResourceIds.strTone, new StringBuilder(), " ", 2),
                                            TextFormatter.labelWithNumber(settings, StringResourceIds.strTone, new StringBuilder(), " ", 3)
                                    }, AlarmTable.maxCacheSize,
                                    new TonePreviewListener(this, 1));
                            builder.setPositiveButton(settings.getString(StringResourceIds.strOK), new ToneConfirmListener(this, 2));
                            builder.setNegativeButton(settings.getString(StringResourceIds.strCancel), new ToneConfirmListener(this, 3));
                            builder.setTitle(StringResourceIds.selectTimerRingtone);
                            builder.show();
                        }
                        break;
                    case 6:
                        if (AlarmTable.downloadBytesTotal != 6) {

                            // Ten labels from strAlarmOptionSoundTypeMusic, numbered 1 to 10, with
                            // AlarmTable.fontSizeIndex checked; preview kind 2, OK kind 4 and
                            // Cancel kind 5.
                            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                            builder
                                    .setSingleChoiceItems(new CharSequence[]{
                                                    TextFormatter.labelWithNumber(settings, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 1),
                                                    TextFormatter.labelWithNumber(settings, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 2),
                                                    TextFormatter.labelWithNumber(settings, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 3),
                                                    TextFormatter.labelWithNumber(settings, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 4),
                                                    TextFormatter.labelWithNumber(settings, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 5),
                                                    TextFormatter.labelWithNumber(settings, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 6),
                                                    TextFormatter.labelWithNumber(settings, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 7),
                                                    TextFormatter.labelWithNumber(settings, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 8),
                                                    TextFormatter.labelWithNumber(settings, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 9),
                                                    TextFormatter.labelWithNumber(settings, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 10)
                                            }, AlarmTable.fontSizeIndex,
                                            new TonePreviewListener(this, 2));
                            builder.setPositiveButton(settings.getString(StringResourceIds.strOK), new ToneConfirmListener(this, 4));
                            builder.setNegativeButton(settings.getString(StringResourceIds.strCancel), new ToneConfirmListener(this, 5));

                            builder.setTitle(StringResourceIds.select_music);
                            builder.show();
                        }
                        break;

                }

                break;
        }

    }
}
