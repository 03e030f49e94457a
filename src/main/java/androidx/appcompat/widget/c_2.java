package androidx.appcompat.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.veltara.clock.timer.theme.ActivitySubAlarm;

import app.clock.ui.AlarmListAdapter2;
import app.clock.ui.AlarmTable;
import app.clock.ui.AlarmViewHolder2;

/**
 * The app's own click handler with one extra object d; b picks the use: 2 and 3 are the Cancel
 * buttons of the time-entry dialog of ActivitySubAlarm and of the new-station dialog of
 * OnlineRadioActivity (d is the dialog), 4 a tap on an alarm row (c the row's holder, d its
 * adapter), 5 the "alarm when silent" switch of the nap timer settings (d the switch).
 */
public final class c_2 implements View.OnClickListener {
    public final int b;
    public final Object c;
    public final Object d;

    /**
     * d must fit the kind (a DialogInterface, an AlarmListAdapter2 or a CompoundButton), or the
     * cast throws.
     */
    public c_2(Object owner, Object other, int kind) {
        this.b = kind;
        this.c = owner;
        this.d = other;
    }

    @Override
    public final void onClick(View view) {
        switch (b) {
            // Cancel only closes the dialog; nothing typed is kept.
            case 2:
            case 3:
                ((DialogInterface) d).dismiss();
                return;
            // Opens the alarm in the editor: currentPageIndex is the slot and
            // appUpdateAvailableFlag marks an edit rather than a new alarm, as for the rows of the
            // other alarm list.
            case 4: {
                AlarmViewHolder2 holder = (AlarmViewHolder2) c;
                Context context = ((AlarmListAdapter2) d).context;
                int position = holder.getAdapterPosition();
                // A row that is no longer bound reports -1 and falls back to the first alarm.
                if (position < 0) {
                    position = 0;
                }
                // Both values are set before startActivity, so they are in place for the editor.
                AlarmTable.appUpdateAvailableFlag = true;
                AlarmTable.currentPageIndex = position;
                context.startActivity(new Intent(context, ActivitySubAlarm.class));
                return;
            }
            // Kept in the editing copy; the settings screen writes it to the nap slot on save.
            case 5:
                // Read from the switch at click time, so the state after the toggle is stored.
                AlarmTable.appKeyboardFlag = ((CompoundButton) d).isChecked();
                return;
        }
    }
}
