package network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.View;

import com.veltara.clock.timer.theme.ui.todaypanel.TodayPanelActivity;

/**
 * Watches the internet connection for the Today panel (kind 1): when a validated connection comes
 * up the weather is fetched again, and when it is lost the panel shows the no-connection text.
 */
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    /**
     * Stored only; neither callback here reads it.
     */
    public final int kind;
    public final TodayPanelActivity activity;
    /**
     * Whether the last report was a working connection, so each change is handled once.
     */
    public boolean connected;

    public NetworkStateCallback(TodayPanelActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        // Both capabilities are needed. INTERNET alone can be a network the system has not yet
        // checked, while VALIDATED means the internet was actually reached through it.
        boolean online = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // This callback repeats for the same network, so only the first online report after a loss
        // fetches the weather.
        if (online && !connected) {
            connected = true;
            // This source never opens the GPS settings dialog.
            activity.runOnUiThread(() -> activity.requestLocation("onCapabilitiesChanged"));
        }
    }

    @Override
    public final void onLost(Network network) {
        // Reset so that the next validated connection fetches again.
        connected = false;
        // Views may only be changed on the UI thread, and only while the activity is still alive.
        activity.runOnUiThread(() -> {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            activity.noInternetText.setVisibility(View.VISIBLE);
            activity.errorsLayout.setVisibility(View.VISIBLE);
            activity.weatherDetailLayout.setVisibility(View.GONE);
        });
    }
}
