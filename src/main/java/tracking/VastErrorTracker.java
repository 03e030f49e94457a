package tracking;

import android.content.Context;
import android.util.Log;

/**
 * Records VAST error codes. No ad is served here, so there is no error url to report a code to;
 * it is logged.
 */
public abstract class VastErrorTracker {
    public static void track(Context context, int errorCode) {
        // Only the log receives the code; nothing is sent over the network.
        Log.d("VastErrorTracker", "VAST error " + errorCode);
    }
}
