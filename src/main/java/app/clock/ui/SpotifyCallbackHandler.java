/*
 * Provides two shared callback instances whose error and success methods have no effect. onSuccess
 * only reads a constant from SpotifyActivity, so either instance works wherever a do-nothing
 * listener is wanted.
 */
package app.clock.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.veltara.clock.timer.theme.SpotifyActivity;

public final class SpotifyCallbackHandler implements Response.ErrorListener, SuccessCallback {

    public static final SpotifyCallbackHandler INSTANCE = new SpotifyCallbackHandler();
    public static final SpotifyCallbackHandler ALT_INSTANCE = new SpotifyCallbackHandler();

    @Override
    public void onErrorResponse(VolleyError error) {
    }

    @Override
    public void onSuccess() {
        int noop = SpotifyActivity.ZERO;
    }
}
