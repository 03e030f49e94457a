package android.support.v4.media;

import android.util.Log;

import auth.AuthResponse;
import auth.ResponseType;
import authclient.AuthResultHandler;
import authsdk.AuthCallback;

/**
 * Pairs the handler that shows a sign-in (first) with the one that ends it (second).
 */
public final class MultiTypeHolder {
    public final Object first;
    public final Object second;

    /**
     * first must be an AuthCallback and second an AuthResultHandler, or cancel throws
     * ClassCastException.
     */
    public MultiTypeHolder(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * The user closed the sign-in: it ends with an EMPTY answer.
     */
    public final void cancel() {
        Log.i("Spotify Auth Client", "Spotify auth response: User cancelled");
        // EMPTY with null fields and 0 tells the handler the sign-in ended without a result.
        AuthResponse response = new AuthResponse(ResponseType.EMPTY, null, null, null, null, 0);
        ((AuthResultHandler) second).onResult((AuthCallback) first, response);
    }
}
