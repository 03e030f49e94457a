/*
 * Logs a fixed debug message when a Volley request fails and does nothing observable on success;
 * two shared instances are provided for callers.
 */
package app.clock.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.veltara.clock.timer.theme.SpotifyActivity;

public final class SpotifyListener implements SuccessCallback, Response.ErrorListener {
    public static final SpotifyListener errorHandler = new SpotifyListener();
    public static final SpotifyListener successHandler = new SpotifyListener();

    @Override
    public void onErrorResponse(VolleyError error) {
        // The VolleyError itself is not logged.
        Log.d("spotify ERROR", "ERROR HERE");
    }

    @Override
    public void onSuccess() {
        int top = SpotifyActivity.ZERO;
    }
}
