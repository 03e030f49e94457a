/*
 * Button handler for a premium dialog fragment, with the behavior picked by the integer type given
 * at construction.
 */
package app.clock.ui;

import android.content.Intent;
import android.view.View;

import com.veltara.clock.timer.theme.ActivityPurchases;

/**
 * Both branches dismiss the dialog; type 0 (the "Get" button) also opens the premium screen.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final int type;
    public final PremiumDialogFragment dialog;
    @Override
    public void onClick(View v) {
        switch (this.type) {
            case 0:
                // Dismissing first means the dialog is already gone before the purchases activity
                // is started; the tapped view's context builds the Intent.
                dialog.getDialog().dismiss();
                v.getContext().startActivity(new Intent(v.getContext(), ActivityPurchases.class));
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
