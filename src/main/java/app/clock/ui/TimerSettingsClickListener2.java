/*
 * Handles taps on the timer settings screen, with mode choosing the action. Modes 0 and 2 copy a
 * control's checked state into AlarmTable, mode 1 opens a chooser for plain-text files, and any
 * other mode saves a backup and reports success in a dialog.
 */
package app.clock.ui;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.veltara.clock.timer.theme.ActivityTimerSettings;

import widget.WidgetUpdater;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimerSettingsClickListener2 implements View.OnClickListener {
    public final int mode;
    public final ActivityTimerSettings settings;

    public TimerSettingsClickListener2(ActivityTimerSettings settings, int mode) {
        this.mode = mode;
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                AlarmTable.vibrationMuted = this.settings.vibrateCheckBox.isChecked();
                return;
            case 1:
                Intent chooseFile;
                chooseFile = Intent.createChooser(new Intent()
                        .setType("text/plain")
                        .setAction(Intent.ACTION_GET_CONTENT), "Select a file");
                if (chooseFile != null) {
                    // The result comes back to the activity's onActivityResult tagged with request
                    // code 123.
                    this.settings.startActivityForResult(chooseFile, 123);
                }
                return;
            case 2:
                AlarmTable.wifiOnlyFlag = this.settings.timerAutoStartSwitch.isChecked();
                return;
            default:
                // Below API 29 nothing is saved; from 29 up, only a true result from saveBackup
                // records the backup and shows the dialog.
                if (Build.VERSION.SDK_INT < 29) {
                    v.getContext();
                } else if (WidgetUpdater.saveBackup(v.getContext())) {
                    AlarmTable.backupAvailable = true;
                    // yyyy.MM.dd gives a zero-padded year, month and day joined by dots, formatted
                    // in the default locale.
                    AlarmTable.backupDate = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(new Date());
                    v.getContext();
                    // Runs after both fields are set so the status it shows can use them.
                    this.settings.updateBackupStatus();
                    AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                    builder.setIcon(DrawableIds.ic_exclamation_red);
                    builder.setTitle(StringResourceIds.strSuccess);
                    builder.setMessage(StringResourceIds.backup_successful);
                    builder.setPositiveButton(StringResourceIds.strOK, new NoOpClickListener(0)).show();
                }
        }
    }
}
