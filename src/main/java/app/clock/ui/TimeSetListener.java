/*
 * Takes the hour and minute picked in a TimePickerDialog and logs them. It stores them in
 * AlarmTable as appAnimationCode, appExitCode, and appTutorialShownFlag (whether the hour is 12 or
 * later), then copies them into one of the activity's two sets of pickers. defaultMessageTone
 * decides whether the hour is shown in 12-hour form. featureFlagsA[locationBearing] decides
 * whether the dark pickers or the normal pickers get the values. Afterwards the date summary is
 * refreshed when gameTimerFlag is set, and syncEnabled is set.
 */
package app.clock.ui;

import android.app.TimePickerDialog;
import android.media.MediaPlayer;
import android.util.Log;
import android.widget.TimePicker;

import com.veltara.clock.timer.theme.ActivitySubAlarm;

public final class TimeSetListener
        implements TimePickerDialog.OnTimeSetListener {

    public final ActivitySubAlarm activity;

    public TimeSetListener(ActivitySubAlarm activitySubAlarm) {
        activity = activitySubAlarm;
    }

    @Override
    public final void onTimeSet(TimePicker timePickerDialog, int selectedHour, int selectedMinute) {
        MediaPlayer mp = ActivitySubAlarm.previewPlayer;
        ActivitySubAlarm senderActivity = activity;
        senderActivity.getClass();

        StringBuilder logBuilder = new StringBuilder("TimeSet:");
        logBuilder.append(selectedHour);
        logBuilder.append(":");
        logBuilder.append(selectedMinute);
        Log.d("Time", logBuilder.toString());

        AlarmTable.appAnimationCode = selectedHour;
        AlarmTable.appExitCode = selectedMinute;
        // True for hours 12 through 23, so noon counts as PM. The AM/PM pickers get 1 for true and
        // 0 for false.
        AlarmTable.appTutorialShownFlag = selectedHour >= 12;

        if (AlarmTable.defaultMessageTone) {
            if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                // Only hours above 12 are reduced: 15 becomes 3, 12 stays 12 with PM, and 0 stays
                // 0 with AM.
                if (AlarmTable.appAnimationCode > 12) {
                    senderActivity.darkHourPicker.setValue(AlarmTable.appAnimationCode - 12);
                } else {
                    senderActivity.darkHourPicker.setValue(AlarmTable.appAnimationCode);
                }
                senderActivity.darkMinutePicker.setValue(AlarmTable.appExitCode);
                if (AlarmTable.appTutorialShownFlag) {
                    senderActivity.darkAmPmPicker.setValue(1);
                } else {
                    senderActivity.darkAmPmPicker.setValue(0);
                }
            } else {
                if (AlarmTable.appAnimationCode > 12) {
                    senderActivity.hourPicker.setValue(AlarmTable.appAnimationCode - 12);
                } else {
                    senderActivity.hourPicker.setValue(AlarmTable.appAnimationCode);
                }
                senderActivity.minutePicker.setValue(AlarmTable.appExitCode);
                if (!AlarmTable.appTutorialShownFlag) {
                    senderActivity.amPmPicker.setValue(0);
                } else {
                    senderActivity.amPmPicker.setValue(1);
                }
            }
        } else {
            // This branch passes the raw hour from 0 to 23 to the hour picker unchanged, so 15
            // stays 15.
            if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                senderActivity.darkHourPicker.setValue(AlarmTable.appAnimationCode);
                senderActivity.darkMinutePicker.setValue(AlarmTable.appExitCode);
                if (AlarmTable.appTutorialShownFlag) {
                    senderActivity.darkAmPmPicker.setValue(1);
                } else {
                    senderActivity.darkAmPmPicker.setValue(0);
                }
            } else {
                senderActivity.hourPicker.setValue(AlarmTable.appAnimationCode);
                senderActivity.minutePicker.setValue(AlarmTable.appExitCode);
                if (!AlarmTable.appTutorialShownFlag) {
                    senderActivity.amPmPicker.setValue(0);
                } else {
                    senderActivity.amPmPicker.setValue(1);
                }
            }
        }

        if (AlarmTable.gameTimerFlag) {
            senderActivity.updateDateSummary();
        }
        // Set on every call, whichever pickers were updated.
        AlarmTable.syncEnabled = true;
    }
}
