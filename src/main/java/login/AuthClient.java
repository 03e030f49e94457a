package login;

import android.content.Intent;
import android.os.Bundle;

import auth.AuthResponse;
import auth.ResponseType;

/**
 * Spotify sign-in client: reads the answer the sign-in screen returned.
 */
public final class AuthClient {
    /**
     * The response in the result intent's "EXTRA_AUTH_RESPONSE" bundle, or an EMPTY one when the
     * screen returned none (cancelled, or no sign-in screen at all).
     */
    public static AuthResponse getResponse(int resultCode, Intent intent) {
        // resultCode is not read; only the intent's extras decide the answer.
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("EXTRA_AUTH_RESPONSE");
            if (bundle != null) {
                // The class loader must be set before getParcelable, or the bundle cannot find the
                // AuthResponse class when unparcelling.
                bundle.setClassLoader(AuthResponse.class.getClassLoader());
                AuthResponse response = bundle.getParcelable("response");
                if (response != null) {
                    return response;
                }
            }
        }
        // Every other field of the empty answer is null or zero.
        return new AuthResponse(ResponseType.EMPTY, null, null, null, null, 0);
    }
}
