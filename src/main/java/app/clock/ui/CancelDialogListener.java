/*
 * Cancels the dialog on any button click; both branches of the switch call cancel, so the value
 * given at construction makes no difference.
 */
package app.clock.ui;

public final class CancelDialogListener
        implements android.content.DialogInterface.OnClickListener {
    public final int which;

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        switch (which) {
            default:
                dialogInterface.cancel();
                break;
            case 0:
                dialogInterface.cancel();
        }
    }

    public CancelDialogListener(int which) {
        this.which = which;
    }
}
