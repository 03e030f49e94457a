/*
 * Shows a date picker whose start date comes from the "year", "month" and "day" arguments and
 * whose result goes to the hosting activity. That activity must implement
 * DatePickerDialog.OnDateSetListener or the casts throw. Earlier days are blocked above KitKat,
 * and below Lollipop the OK and Cancel buttons are replaced. The listener field holds the activity
 * only while attached.
 */
package app.clock.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment {

    public DatePickerDialog.OnDateSetListener listener;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the listener interface causes a ClassCastException here.
        listener = (DatePickerDialog.OnDateSetListener) activity;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments must be set before the dialog is created; a missing key reads as 0.
        Bundle args = getArguments();
        int year = args.getInt("year");
        // The month is zero-based as DatePickerDialog expects, so 0 means January.
        int month = args.getInt("month");
        int day = args.getInt("day");
        DatePickerDialog dpDialog;
        if (AlarmTable.locationBearing > 9) {
            dpDialog = new DatePickerDialog(getActivity(), (DatePickerDialog.OnDateSetListener) getActivity(), year, month, day);
        } else {
            dpDialog = new DatePickerDialog(getActivity(), (DatePickerDialog.OnDateSetListener) getActivity(), year, month, day);
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            // Uses the current moment as the lower bound, so any day before today cannot be
            // picked.
            dpDialog.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis());
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Only on versions before Lollipop are both buttons given handlers built around this
            // fragment and the dialog.
            dpDialog.setButton(DialogInterface.BUTTON_POSITIVE, getActivity().getString(android.R.string.ok), new ClickActionListener2(this, dpDialog, 15));
            dpDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getActivity().getString(android.R.string.cancel), new ClickDispatcher(this, 8));
        }
        return dpDialog;
    }

    @Override
    public final void onDetach() {
        // Drops the activity reference before detaching so the fragment does not hold a finished
        // activity.
        listener = null;
        super.onDetach();
    }
}
