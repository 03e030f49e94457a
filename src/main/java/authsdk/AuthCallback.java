package authsdk;

import android.app.Activity;
import android.support.v4.media.MultiTypeHolder;

import auth.AuthRequest;

/**
 * A way of showing the Spotify sign-in: started for a request, stopped when done; the callback
 * learns the outcome.
 */
public interface AuthCallback {
    boolean start(Activity activity, AuthRequest request);

    void setCallback(MultiTypeHolder callback);

    void stop();
}
