package app.clock.ui;

import k2.RequestBody;

/**
 * Both shared instances are no-op callbacks.
 */
public final class SpotifyCallbacks implements SuccessCallback, RequestBody {

    public static final SpotifyCallbacks primary = new SpotifyCallbacks();
    public static final SpotifyCallbacks secondary = new SpotifyCallbacks();

    @Override
    public void onSuccess() {
    }

    @Override
    public void onDone() {

    }
}
