package app.clock.ui;

import android.content.DialogInterface;

import com.veltara.clock.timer.theme.AlarmFireActivity1;

/**
 * Choice listener used by the alarm-fire dialogs. Every kind stores the index
 * of the chosen item in the owning activity.
 */
public final class AlarmFireChoiceListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final AlarmFireActivity1 owner;

    public AlarmFireChoiceListener(AlarmFireActivity1 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both branches store the same value, so the kind only tells instances apart; 'which' is
        // the dialog's item index and is stored as is.
        switch (kind) {
            case 0: {
                owner.dismissState = which;
                break;
            }
            default: {
                owner.dismissState = which;
                break;
            }
        }
    }
}
