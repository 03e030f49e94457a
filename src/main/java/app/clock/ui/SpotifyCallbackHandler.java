package app.clock.ui;

import com.veltara.clock.timer.theme.SpotifyActivity;

/**
 * Both shared instances behave the same; neither callback changes any state.
 */
public final class SpotifyCallbackHandler implements SimpleCallback, SuccessCallback {

    public static final SpotifyCallbackHandler INSTANCE = new SpotifyCallbackHandler();
    public static final SpotifyCallbackHandler ALT_INSTANCE = new SpotifyCallbackHandler();

    @Override
    public void onCallback() {
    }

    @Override
    public void onSuccess() {
        int noop = SpotifyActivity.ZERO;
    }
}
