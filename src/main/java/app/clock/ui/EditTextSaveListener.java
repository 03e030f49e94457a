package app.clock.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import widget.WidgetUpdater;
/**
 * Listener attached to the rename dialog's save button. Stores the dialog's
 * input text as the label at the given index, shows it in the owner's label
 * view and then persists the preferences.
 */
public final class EditTextSaveListener implements DialogInterface.OnClickListener {

    public final TimerViewHolder owner;
    public final EditText input;
    public final int index;
    public final View view;

    public EditTextSaveListener(TimerViewHolder owner, EditText input, int index, View view) {
        this.owner = owner;
        this.input = input;
        this.index = index;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = input.getText().toString();
        // index must be a valid position in timerLabels; an empty input is stored as an empty
        // label.
        AlarmTable.timerLabels[index] = name;
        owner.timerNameView.setText(name);

        // Save preferences
        WidgetUpdater.saveTimerSettings(view.getContext());
    }
}
