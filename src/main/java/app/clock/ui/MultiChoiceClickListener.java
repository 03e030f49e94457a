/*
 * Keeps a list of checked item indexes in step with a multi-choice dialog. Mode 0 writes to
 * DreamOptionsClickListener.amLabel and any other mode writes to
 * NotificationChoiceClickListener.selections. The listener passed in must be of the matching type,
 * and its list field must hold an ArrayList, or the casts throw.
 */
package app.clock.ui;

import android.content.DialogInterface;
import android.view.View;

import java.util.ArrayList;

public final class MultiChoiceClickListener implements DialogInterface.OnMultiChoiceClickListener {
    public final int mode;
    public final View.OnClickListener listener;

    @Override // android.content.DialogInterface.OnMultiChoiceClickListener
    public final void onClick(DialogInterface dialogInterface, int i, boolean isChecked) {
        int mode = this.mode;
        View.OnClickListener onClickListener = this.listener;
        switch (mode) {
            case 0:
                DreamOptionsClickListener dreamOptionsClickListener = (DreamOptionsClickListener) onClickListener;
                // Checking appends without a duplicate test, so two check events leave the index
                // in the list twice. Unchecking removes only the first copy.
                if (isChecked) {
                    ((ArrayList) dreamOptionsClickListener.amLabel).add(Integer.valueOf(i));
                    return;
                } else if (((ArrayList) dreamOptionsClickListener.amLabel).contains(i)) {
                    ((ArrayList) dreamOptionsClickListener.amLabel).remove(Integer.valueOf(i));
                    return;
                } else {
                    return;
                }
            default:
                NotificationChoiceClickListener notificationChoiceClickListener = (NotificationChoiceClickListener) onClickListener;
                if (isChecked) {
                    ((ArrayList) notificationChoiceClickListener.selections).add(Integer.valueOf(i));
                    return;
                } else if (((ArrayList) notificationChoiceClickListener.selections).contains(i)) {
                    ((ArrayList) notificationChoiceClickListener.selections).remove(Integer.valueOf(i));
                    return;
                } else {
                    return;
                }
        }
    }

    public MultiChoiceClickListener(int i, View.OnClickListener onClickListener) {
        this.mode = i;
        this.listener = onClickListener;
    }
}
