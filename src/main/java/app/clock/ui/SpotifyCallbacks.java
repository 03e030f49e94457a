/*
 * Two shared instances serve as both a success callback and a Volley error listener; both handlers
 * return at once, so results and errors passed to them are dropped.
 */
package app.clock.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SpotifyCallbacks implements SuccessCallback, Response.ErrorListener {

    public static final SpotifyCallbacks primary = new SpotifyCallbacks();
    public static final SpotifyCallbacks secondary = new SpotifyCallbacks();

    @Override
    public void onSuccess() {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
