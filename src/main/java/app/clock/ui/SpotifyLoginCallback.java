/*
 * Do-nothing listener usable as both a Volley error listener and a SuccessCallback: errors are
 * ignored and success only reads one static field of the activity class it imports, with two
 * shared instances built when the class loads.
 */
package app.clock.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.veltara.clock.timer.theme.SpotifyActivity;

public final class SpotifyLoginCallback implements Response.ErrorListener, SuccessCallback {
    public static final SpotifyLoginCallback defaultInstance;
    public static final SpotifyLoginCallback secondInstance;

    static {
        defaultInstance = new SpotifyLoginCallback();
        secondInstance = new SpotifyLoginCallback();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

    @Override
    public void onSuccess() {
        // reading the field makes sure SpotifyActivity is initialized
        int status = SpotifyActivity.ZERO;
    }
}
