/*
 * Turns snackbar show and dismiss events into broadcasts with the actions "Shown" and "Dismissed".
 * Both are sent through the context reached by menuListener.holder.adapter.
 */
package app.clock.ui;

import android.content.Intent;
import android.util.Log;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarStateCallback extends Snackbar.Callback {
    public final AlarmMenuListener2 menuListener;

    public SnackbarStateCallback(AlarmMenuListener2 listener) {
        this.menuListener = listener;
    }

    @Override // com.google.android.material.snackbar.Snackbar.Callback
    public final void onDismissed(Snackbar snackbar, int i) {
        Log.d("SNACK", "SNACKBAR DISMISSED");
        this.menuListener.holder.adapter.context.sendBroadcast(new Intent("Dismissed"));
    }

    @Override // com.google.android.material.snackbar.Snackbar.Callback
    public final void onShown(Snackbar snackbar) {
        Log.d("SNACK", "SNACKBAR DISPLAYED");
        this.menuListener.holder.adapter.context.sendBroadcast(new Intent("Shown"));
    }
}
