/*
 * Handles the two context-menu actions of a radio list row, with the action chosen by the mode
 * given at construction. Mode 0 opens a dialog whose two fields start with the row's name and unit
 * from AlarmTable.sensorNames and sensorUnits. Any other mode deletes the row: the adapter's items
 * list and both parallel arrays are shifted in step, AlarmTable.sensorCode (the entry count) goes
 * down by one, and the selected index in locationSpeed is moved back when needed.
 */
package app.clock.ui;

import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

public final class RadioItemMenuListener implements MenuItem.OnMenuItemClickListener {
    public final RadioViewHolder holder;

    public final int mode;

    public RadioItemMenuListener(RadioViewHolder radioViewHolder, int i) {
        this.mode = i;
        this.holder = radioViewHolder;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = this.mode;
        RadioViewHolder radioViewHolder = this.holder;
        switch (i) {
            case 0:
                // A holder that is no longer bound reports a negative position, which cannot index
                // the arrays, so the edit is skipped.
                if (radioViewHolder.getAdapterPosition() < 0) {
                    return true;
                }
                LinearLayout linearLayout = new LinearLayout(radioViewHolder.rowLayout.getContext());
                // 1 is LinearLayout.VERTICAL, so the name field sits above the unit field.
                linearLayout.setOrientation(1);
                View view = radioViewHolder.rowLayout;
                EditText editText = new EditText(view.getContext());
                editText.setText(AlarmTable.sensorNames[radioViewHolder.getAdapterPosition()]);
                linearLayout.addView(editText);
                EditText editText2 = new EditText(view.getContext());
                editText2.setText(AlarmTable.sensorUnits[radioViewHolder.getAdapterPosition()]);
                linearLayout.addView(editText2);
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setMessage(StringResourceIds.editOnlineRadioInfo);
                builder.setCancelable(true);
                builder.setView(linearLayout);
                builder.setPositiveButton(StringResourceIds.strOK, new DismissListener());
                builder.setNegativeButton(StringResourceIds.strCancel, new DismissListener());
                AlertDialog dialog = builder.create();
                // The button listeners are set after show(), because getButton returns null until
                // the dialog is shown.
                dialog.show();
                // Replacing the positive button's click listener stops the dialog from closing by
                // itself; AlarmDialogClickListener2 gets both fields and the dialog to apply the
                // edit (-1 is BUTTON_POSITIVE, -2 is BUTTON_NEGATIVE).
                dialog.getButton(-1).setOnClickListener(new AlarmDialogClickListener2(radioViewHolder, editText, editText2, dialog, 1));
                dialog.getButton(-2).setOnClickListener(new DialogButtonListener(dialog, 2));
                return true;
            default:
                // A detached holder reports position -1; the delete is then ignored.
                if (radioViewHolder.getAdapterPosition() < 0) {
                    return true;
                }
                // With more than one entry, removing the selected entry or one before it steps the
                // selected index back one, stopping at 0, so it stays in range after the removal.
                if (AlarmTable.sensorCode > 1 && radioViewHolder.getAdapterPosition() <= AlarmTable.locationSpeed) {
                    int i2 = AlarmTable.locationSpeed;
                    if (i2 == 0) {
                        AlarmTable.locationSpeed = 0;
                    } else {
                        AlarmTable.locationSpeed = i2 - 1;
                    }
                }
                // The position is read once before removal, so the list and the arrays are all
                // shifted from the same index.
                int adapterPosition = radioViewHolder.getAdapterPosition();
                MultiViewAdapter listAdapter = radioViewHolder.adapter;
                listAdapter.items.remove(adapterPosition);
                // Later entries move left one slot; for example, with sensorCode 4 and the row at
                // 1 deleted, slots 2 and 3 move to 1 and 2, and slot 3 still holds its old value
                // but lies past the new count of 3.
                for (int i3 = adapterPosition; i3 < AlarmTable.sensorCode - 1; i3++) {
                    String[] strArr = AlarmTable.sensorNames;
                    int i4 = i3 + 1;
                    strArr[i3] = strArr[i4];
                    String[] strArr2 = AlarmTable.sensorUnits;
                    strArr2[i3] = strArr2[i4];
                }
                AlarmTable.sensorCode--;
                // The removal notice lets the row animate out, and the full refresh then rebinds
                // the remaining rows so their stored positions match the shifted arrays.
                listAdapter.notifyItemRemoved(adapterPosition);
                listAdapter.notifyDataSetChanged();
                return true;
        }
    }
}
