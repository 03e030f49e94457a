package app.clock.ui;

import android.view.View;

/**
 * Both branches dismiss the dialog the same way; the type has no visible effect beyond that.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final int type;
    public final PremiumDialogFragment dialog;
    @Override
    public void onClick(View v) {
        switch (this.type) {
            case 0:
                dialog.getDialog().dismiss();
                // The value read here is never used.
                int position_id = AlarmTable.activeSlotIndex;
                break;
            default:
                dialog.getDialog().dismiss();
        }

    }

    public DialogDismissListener(PremiumDialogFragment dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }
}
