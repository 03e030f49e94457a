/*
 * Relays a snackbar's shown and dismissed events as broadcasts with the actions "Shown" and
 * "Dismissed", sent through the context held by the host's adapter.
 */
package app.clock.ui;

import android.content.Intent;
import android.util.Log;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarBroadcastCallback extends Snackbar.Callback {
    public final AlarmViewHolder3 host;

    public SnackbarBroadcastCallback(AlarmViewHolder3 alarmViewHolder3) {
        this.host = alarmViewHolder3;
    }

    @Override
    public final void onDismissed(Snackbar snackbar, int i) {
        Log.d("SNACK", "SNACKBAR DISMISSED");
        // The dismissal reason in i is not sent with the broadcast.
        this.host.adapter.context.sendBroadcast(new Intent("Dismissed"));
    }

    @Override
    public final void onShown(Snackbar snackbar) {
        Log.d("SNACK", "SNACKBAR DISPLAYED");
        this.host.adapter.context.sendBroadcast(new Intent("Shown"));
    }
}
