package authclient;

import auth.AuthResponse;
import authsdk.AuthCallback;

/**
 * Ends a sign-in shown by the given handler with its answer.
 */
public interface AuthResultHandler {
    void onResult(AuthCallback handler, AuthResponse response);
}
