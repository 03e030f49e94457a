package ui;

import android.content.Context;

import com.android.volley.Response;

import app.clock.ui.SuccessCallback;

/**
 * Listener of a Spotify Web API request: type says which answer it is (0 recently played, 1 search,
 * 2 user name, 3 playlists, any other top tracks), context sends the broadcasts that tell the
 * Spotify screen a list is ready and callback is told once the answer is read. The request
 * (l2.SpotifyJsonRequest) reads these fields in deliverResponse and parses the answer itself, so onResponse is
 * never reached through it.
 */
public final class SpotifyResponseListener implements Response.Listener {
    public final Context context;
    public final SuccessCallback callback;
    public final int type;

    public SpotifyResponseListener(Context context, SuccessCallback callback, int type) {
        this.context = context;
        this.callback = callback;
        this.type = type;
    }

    /**
     * Code added here has no effect for answers delivered by SpotifyJsonRequest, which handles
     * them in deliverResponse and does not call this method.
     */
    @Override
    public final void onResponse(Object response) {
    }
}
