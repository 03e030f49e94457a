/*
 * Logs when a Snackbar is shown or dismissed and broadcasts an intent with action "Shown" or
 * "Dismissed". The broadcast goes through the context reached via host.holder.adapter, so other
 * receivers can react.
 */
package app.clock.ui;

import android.content.Intent;
import android.util.Log;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarEventLogger extends Snackbar.Callback {
  public final AlarmMenuListener host;

  public SnackbarEventLogger(AlarmMenuListener host) {
    this.host = host;
  }

  @Override public void onDismissed(Snackbar transientBottomBar, int event) {
    Log.d("SNACK", "SNACKBAR DISMISSED");
    // The broadcast is sent for every dismissal; the event code is not checked.
    host.holder.adapter.context.sendBroadcast(new Intent("Dismissed"));
  }

  @Override public void onShown(Snackbar sb) {
    Log.d("SNACK", "SNACKBAR DISPLAYED");
    host.holder.adapter.context.sendBroadcast(new Intent("Shown"));
  }
}
