/*
 * Dialog OK listener that renames a timer: it reads the edited text, stores it in the shared label
 * array at the given index, shows it on the owning row's name view and saves the timer settings.
 */
package app.clock.ui;


import widget.WidgetUpdater;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

public final class SaveNameDialogListener implements android.content.DialogInterface.OnClickListener {

    public final TimerViewHolder owner;
    public final EditText input;
    public final int index;
    public final View view;

    public SaveNameDialogListener(TimerViewHolder owner, EditText input, int index, View view) {
        this.owner = owner;
        this.input = input;
        this.index = index;
        this.view = view;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String name = input.getText().toString();
        // index must be a valid position in appSlotLabels; an empty input is stored as an empty
        // name.
        AlarmTable.appSlotLabels[index] = name;
        owner.timerNameView.setText(name);
        WidgetUpdater.saveTimerSettings(this.view.getContext());
    }
}
