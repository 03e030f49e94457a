// Stand-in for the Spotify auth SDK's login activity: there is no Spotify app and no sign-in service here, so it closes at once with RESULT_CANCELED and no response (which the app's AuthClient.getResponse reads as EMPTY: no token).
package com.spotify.sdk.android.auth;

import android.app.Activity;
import android.os.Bundle;

public class LoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
