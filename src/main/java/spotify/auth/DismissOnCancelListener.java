/*
 * Dismisses the auth dialog when its progress dialog is cancelled, which stops it and, with no
 * result yet, cancels the callback.
 */
package spotify.auth;

import android.content.DialogInterface;

public final class DismissOnCancelListener implements DialogInterface.OnCancelListener
{
    public final AuthDialog dialog;

    public DismissOnCancelListener(AuthDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.dialog.dismiss();
    }
}
