/*
 * Copies the index of the tapped item in a choice dialog straight into the shared
 * AlarmTable.repeatDaysMask field.
 */
package app.clock.ui;

import android.content.DialogInterface;

public final class ChoiceSelectedListener
        implements android.content.DialogInterface.OnClickListener {


    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AlarmTable.repeatDaysMask = i;
    }

}
