/*
 * Handles the confirm button of two input dialogs and picks its action by mode. Mode 0 parses
 * hours and minutes from two text fields, stores them in AlarmTable and pushes them into either
 * the light or the dark number pickers of an ActivitySubAlarm. Any other mode copies the two
 * fields' text into AlarmTable's parallel name and unit arrays and into the matching adapter row
 * of a RadioViewHolder. In both paths the dialog is dismissed only after the shared state has been
 * written.
 */
package app.clock.ui;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.EditText;

import com.veltara.clock.timer.theme.ActivitySubAlarm;

public final class AlarmDialogClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for the picker dialog, any other value for the row-edit
     * dialog.
     */
    public final int mode;
    /**
     * Cast to ActivitySubAlarm in mode 0 and to RadioViewHolder otherwise, so the caller must pair
     * the object with the matching mode or the click throws ClassCastException.
     */
    public final Object target;
    /**
     * In the default mode this field supplies the row's name text, not an hour.
     */
    public final EditText hoursInput;
    /**
     * In the default mode this field supplies the row's unit text, not a minute.
     */
    public final EditText minutesInput;
    public final androidx.appcompat.app.AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        int i = mode;
        androidx.appcompat.app.AlertDialog currentDialog = dialog;
        EditText editText = minutesInput;
        EditText editText2 = hoursInput;
        Object obj = target;
        switch (i) {
            case 0:
                ActivitySubAlarm ActivitySubAlarm2 = (ActivitySubAlarm) obj;
                MediaPlayer unused = ActivitySubAlarm.previewPlayer;
                // Integer.parseInt throws NumberFormatException on empty or non-numeric input; if
                // either field fails, nothing is written to AlarmTable and the dialog stays open.
                int parsedHours;
                int parsedMinutes;
                try {
                    parsedHours = Integer.parseInt(editText2.getText().toString());
                    parsedMinutes = Integer.parseInt(editText.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                AlarmTable.appAnimationCode = parsedHours;
                AlarmTable.appExitCode = parsedMinutes;
                // featureFlagsA at index locationBearing selects which picker set is live; only
                // that set gets the new values and the other keeps its old ones.
                if (!AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                    ActivitySubAlarm2.hourPicker.setValue(AlarmTable.appAnimationCode);
                    ActivitySubAlarm2.minutePicker.setValue(AlarmTable.appExitCode);
                    // The AM/PM picker index comes from appTutorialShownFlag alone (false gives 0,
                    // true gives 1), not from the parsed hour.
                    if (!AlarmTable.appTutorialShownFlag) {
                        ActivitySubAlarm2.amPmPicker.setValue(0);
                    } else {
                        ActivitySubAlarm2.amPmPicker.setValue(1);
                    }
                } else {
                    ActivitySubAlarm2.darkHourPicker.setValue(AlarmTable.appAnimationCode);
                    ActivitySubAlarm2.darkMinutePicker.setValue(AlarmTable.appExitCode);
                    if (!AlarmTable.appTutorialShownFlag) {
                        ActivitySubAlarm2.darkAmPmPicker.setValue(0);
                    } else {
                        ActivitySubAlarm2.darkAmPmPicker.setValue(1);
                    }
                }
                if (AlarmTable.gameTimerFlag) {
                    ActivitySubAlarm2.updateDateSummary();
                }
                // syncEnabled is set only after a successful parse, once the pickers already hold
                // the new values.
                AlarmTable.syncEnabled = true;
                currentDialog.dismiss();
                return;
            default:
                RadioViewHolder radioViewHolder = (RadioViewHolder) obj;
                int unused2 = RadioViewHolder.DEFAULT_VALUE;
                boolean booleanValue2 = Boolean.FALSE.booleanValue();
                // If either text is null nothing is stored, booleanValue2 stays false and the
                // dialog stays open.
                if (!(editText2.getText() == null || editText.getText() == null)) {
                    // The holder's adapter position indexes sensorNames, sensorUnits and
                    // adapter.items alike, so those three must stay aligned row by row.
                    AlarmTable.sensorNames[radioViewHolder.getAdapterPosition()] = editText2.getText().toString();
                    AlarmTable.sensorUnits[radioViewHolder.getAdapterPosition()] = editText.getText().toString();
                    ((LabelPair) radioViewHolder.adapter.items.get(radioViewHolder.getAdapterPosition())).primaryText = AlarmTable.sensorNames[radioViewHolder.getAdapterPosition()];
                    ((LabelPair) radioViewHolder.adapter.items.get(radioViewHolder.getAdapterPosition())).secondaryText = AlarmTable.sensorUnits[radioViewHolder.getAdapterPosition()];
                    // locationSpeed keeps the index of the row that was just edited.
                    AlarmTable.locationSpeed = radioViewHolder.getAdapterPosition();
                    AlarmTable.gameHintFlag = false;
                    // Redraws every row so the updated LabelPair text appears.
                    radioViewHolder.adapter.notifyDataSetChanged();
                    booleanValue2 = Boolean.TRUE.booleanValue();
                }
                if (booleanValue2) {
                    currentDialog.dismiss();
                    return;
                }
                return;
        }
    }

    /**
     * The first EditText becomes hoursInput and the second becomes minutesInput; the mode comes
     * last.
     */
    public AlarmDialogClickListener2(Object obj, EditText editText, EditText editText2, androidx.appcompat.app.AlertDialog alertDialog, int i) {
        this.mode = i;
        this.target = obj;
        this.hoursInput = editText;
        this.minutesInput = editText2;
        this.dialog = alertDialog;
    }
}
