package authflow;

import auth.AuthResponse;
import login.AuthClient;

/**
 * Told when a sign-in through the client has ended, with its answer.
 */
public interface AuthCompletionListener {
    void onComplete(AuthClient client, AuthResponse response);
}
