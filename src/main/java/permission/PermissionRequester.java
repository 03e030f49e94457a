package permission;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Asks for runtime permissions; the answer comes back to the activity's
 * onRequestPermissionsResult with the same request code.
 */
public final class PermissionRequester {

    /**
     * The request code of the last request made through requestPermissions.
     */
    public static int requestCode;

    private PermissionRequester() {
    }

    /**
     * From API 23 the system shows the permission dialog. Below it permissions are granted at
     * install time, and the result is delivered right away.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Only the latest code is kept; a second request before the first answer replaces it. It
        // is recorded before asking so it is set when the answer arrives.
        PermissionRequester.requestCode = requestCode;
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
