/*
 * Handles every click on the alarm editing screen; the action fixed at construction picks the
 * behaviour: vibration, date, time, background or sound source. Choices are not applied here. The
 * dialogs built here pass taps to VibrateOptionListener, AlarmToneListener,
 * AlarmSoundDialogListener2 and MediaStopListener, which write results back to AlarmTable and the
 * ActivitySubAlarm. The sound branch reads the source type from AlarmTable.appTopPadding, so that
 * field must already be set when the click arrives.
 */
package app.clock.ui;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.veltara.clock.timer.theme.ActivityBackgroundSelect;
import com.veltara.clock.timer.theme.ActivitySubAlarm;
import com.veltara.clock.timer.theme.OnlineRadioActivity;
import com.veltara.clock.timer.theme.SpotifyActivity;

import java.util.Calendar;

public final class SubAlarmClickListener implements View.OnClickListener {
    /**
     * The activity that owns the clicked view; dialogs, system services, strings and activity
     * launches all go through it.
     */
    public final ActivitySubAlarm alarm;
    public final int action;

    public SubAlarmClickListener(ActivitySubAlarm alarm, int action) {
        this.action = action;
        this.alarm = alarm;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // The saved choice in AlarmTable.appBottomPadding preselects one of five options,
                // indexed 0 (None) to 4 (pattern).
                AlertDialog.Builder vibrateDialogBuilder = new AlertDialog.Builder(view.getContext());
                CharSequence[] vibrateOptions = new CharSequence[]{alarm.getString(StringResourceIds.strNone),
                        alarm.getString(StringResourceIds.strAlarmOptionVibrateContinuous),
                        alarm.getString(StringResourceIds.strAlarmOptionVibrateShort),
                        alarm.getString(StringResourceIds.strAlarmOptionVibrateLong),
                        alarm.getString(StringResourceIds.strAlarmOptionVibratePattern)};
                CharSequence[] noVibrateOptions = new CharSequence[]{alarm.getString(StringResourceIds.strNone)};
                // A device without a vibrator gets only the None entry at index 0, handled by
                // MediaStopListener instead of the preview listener; the OK and Cancel buttons
                // stay the same.
                if (((Vibrator) alarm.getSystemService(Context.VIBRATOR_SERVICE)).hasVibrator()) {
                    vibrateDialogBuilder.setSingleChoiceItems(vibrateOptions, AlarmTable.appBottomPadding, new VibrateOptionListener(this, 0));
                } else {
                    vibrateDialogBuilder.setSingleChoiceItems(noVibrateOptions, 0, new MediaStopListener(4));
                }
                // OK commits the pending vibration choice and Cancel stops any running preview,
                // through VibrateOptionListener actions 1 and 2.
                vibrateDialogBuilder.setPositiveButton(alarm.getString(StringResourceIds.strOK), new VibrateOptionListener(this, 1));
                vibrateDialogBuilder.setNegativeButton(alarm.getString(StringResourceIds.strCancel), new VibrateOptionListener(this, 2));
                vibrateDialogBuilder.setTitle(StringResourceIds.selectVibration);
                vibrateDialogBuilder.show();
                break;
            case 1:
                // The date picker is not offered at all while AlarmTable.gameTimerFlag is set.
                if (!AlarmTable.gameTimerFlag) {
                    DatePickerFragment datePicker = new DatePickerFragment();
                    Bundle bundle = new Bundle();
                    int day;
                    // A date chosen earlier seeds the picker; otherwise today does. Calendar.MONTH
                    // is zero-based, so selectedMonth must use the same scale, for example 0 for
                    // January.
                    if (AlarmTable.dateSelected) {
                        bundle.putInt("year", AlarmTable.selectedYear);
                        bundle.putInt("month", AlarmTable.selectedMonth);
                        day = AlarmTable.selectedDay;
                    } else {
                        bundle.putInt("year", Calendar.getInstance().get(Calendar.YEAR));
                        bundle.putInt("month", Calendar.getInstance().get(Calendar.MONTH));
                        day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                    }
                    bundle.putInt("day", day);
                    datePicker.setArguments(bundle);
                    // This uses the support fragment manager, whereas the premium dialog further
                    // down uses the platform one.
                    datePicker.show(alarm.getSupportFragmentManager(), "date picker");
                }
                break;
            // Cases 2–5 all open the same time input dialog.
            case 2:
                ActivitySubAlarm.showTimeInputDialog(alarm, view.getContext());
                break;
            case 3:
                ActivitySubAlarm.showTimeInputDialog(alarm, view.getContext());
                break;
            case 4:
                ActivitySubAlarm.showTimeInputDialog(alarm, view.getContext());
                break;
            case 5:
                ActivitySubAlarm.showTimeInputDialog(alarm, view.getContext());
                break;
            case 6:
                Log.d("bck", "Selector");
                Intent i = new Intent(alarm, ActivityBackgroundSelect.class);
                launchActivity(alarm, i);
                break;
            default:
                // Every other action opens a sound source. syncEnabled is raised and the playing
                // preview is stopped first, so the old preview does not keep sounding behind the
                // new picker.
                AlarmTable.syncEnabled = true;
                final MediaPlayer tone = ActivitySubAlarm.previewPlayer;
                alarm.stopPreview();
                // With Do Not Disturb on (zenMode above 0) a warning toast appears, but the
                // sources below still open, except the ringtone source.
                if (alarm.zenMode > 0)
                    Toast.makeText(view.getContext(), "No Sound: Do not disturb is on...", Toast.LENGTH_LONG).show();
                AlertDialog.Builder dialogBuilder;
                // appTopPadding chooses the source: 1 ringtone dialog, 2 audio file, 3 online
                // radio, 4 loud tones, 5 music, 6 Spotify. Any other value opens nothing beyond
                // stopping the preview.
                switch (AlarmTable.appTopPadding) {
                    case 1:
                        if (alarm.zenMode > 0)
                            Toast.makeText(view.getContext(), "No Sound: Do not disturb is on...", Toast.LENGTH_LONG).show();
                        else {
                            // gameWonFlag skips the storage check. Otherwise ringtonePickerReady
                            // is reset to 0 and the dialog opens only when checkStoragePermission
                            // returns true.
                            if (AlarmTable.gameWonFlag) {
                                alarm.showRingtoneDialog(view.getContext());
                            } else {
                                alarm.ringtonePickerReady = 0;
                                if (ActivitySubAlarm.checkStoragePermission(alarm))
                                    alarm.showRingtoneDialog(view.getContext());
                            }
                        }
                        break;
                    case 2:
                        // The system document picker is limited to openable audio files; its
                        // result reaches the activity's onActivityResult with request code 1.
                        Intent intent2 = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        intent2.addCategory(Intent.CATEGORY_OPENABLE);
                        intent2.setType("audio/*");
                        alarm.startActivityForResult(intent2, 1);
                        break;
                    case 3:
                        Intent intent = new Intent(alarm, OnlineRadioActivity.class);
                        launchActivity(alarm, intent);
                        break;
                    case 4:
                        dialogBuilder = new AlertDialog.Builder(view.getContext());
                        CharSequence[] strAlarmTones = new CharSequence[]{TextFormatter.formatOption(alarm, StringResourceIds.strTone, new StringBuilder(), " ", 1),
                                TextFormatter.formatOption(alarm, StringResourceIds.strTone, new StringBuilder(), " ", 2),
                                TextFormatter.formatOption(alarm, StringResourceIds.strTone, new StringBuilder(), " ", 3),
                                TextFormatter.formatOption(alarm, StringResourceIds.strTone, new StringBuilder(), " ", 4),
                                TextFormatter.formatOption(alarm, StringResourceIds.strTone, new StringBuilder(), " ", 5)
                        };

                        // Five tone entries, preselected from AlarmTable.appStartupMode. Taps go
                        // to AlarmToneListener action 0, OK goes to AlarmSoundDialogListener2
                        // action 0, and Cancel goes to MediaStopListener(7).
                        dialogBuilder.setSingleChoiceItems(strAlarmTones, AlarmTable.appStartupMode, new AlarmToneListener(this, 0));
                        dialogBuilder.setPositiveButton(alarm.getString(StringResourceIds.strOK), new AlarmSoundDialogListener2(this, 0));
                        dialogBuilder.setNegativeButton(alarm.getString(StringResourceIds.strCancel), new MediaStopListener(7));
                        dialogBuilder.setTitle(StringResourceIds.select_loud_tone);
                        dialogBuilder.show();
                        break;
                    case 5:
                        dialogBuilder = new AlertDialog.Builder(view.getContext());
                        CharSequence[] strAlarmSongs = new CharSequence[]{TextFormatter.formatOption(alarm, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 1),
                                TextFormatter.formatOption(alarm, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 2),
                                TextFormatter.formatOption(alarm, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 3),
                                TextFormatter.formatOption(alarm, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 4),
                                TextFormatter.formatOption(alarm, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 5),
                                TextFormatter.formatOption(alarm, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 6),
                                TextFormatter.formatOption(alarm, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 7),
                                TextFormatter.formatOption(alarm, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 8),
                                TextFormatter.formatOption(alarm, StringResourceIds.strAlarmOptionSoundTypeMusic, new StringBuilder(), " ", 9),
                                alarm.getString(StringResourceIds.strAlarmOptionSoundTypeMusic) + " " + AlarmTable.formatNumber(10) + " \uD83C\uDF84",};

                        // Ten music entries, preselected from appRestartCount; the tenth is built
                        // inline with formatNumber(10) and a trailing symbol. The listeners use
                        // action 1, and Cancel uses MediaStopListener(8).
                        dialogBuilder.setSingleChoiceItems(strAlarmSongs, AlarmTable.appRestartCount, new AlarmToneListener(this, 1));
                        dialogBuilder.setPositiveButton(alarm.getString(StringResourceIds.strOK), new AlarmSoundDialogListener2(this, 1));
                        dialogBuilder.setNegativeButton(alarm.getString(StringResourceIds.strCancel), new MediaStopListener(8));
                        dialogBuilder.setTitle(StringResourceIds.select_music);
                        dialogBuilder.show();
                        break;
                    case 6:
                        // Without messageAttachmentFlag the premium dialog is shown instead of the
                        // Spotify screen.
                        if (!AlarmTable.messageAttachmentFlag) {
                            PremiumDialogFragment premiumDialog = new PremiumDialogFragment();
                            premiumDialog.show(alarm.getFragmentManager(), "dialog");
                        } else {
                            Log.d("subalarm", "subalarm spotify splashed:" + AlarmTable.batteryWarningFlag);
                            Intent intent1 = new Intent(alarm, SpotifyActivity.class);
                            launchActivity(alarm, intent1);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Starts the intent from the given activity; action 6 and every other action take the same
     * path.
     */
    public void launchActivity(ActivitySubAlarm alarm, Intent intent1) {
        switch (action) {
            case 6:
                alarm.startActivity(intent1);
                break;
            default:
                alarm.startActivity(intent1);
                break;
        }
    }
}
