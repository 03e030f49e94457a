package tracking;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs a choice made on a screen as an analytics event; kind tells which setting was chosen and
 * value is its name.
 */
public abstract class EventTracker {
    public static void track(Activity activity, int kind, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("alarme_info", value);
        // kind forms the event name. For example, kind 3 logs "alarme_setting_3" with alarme_info
        // set to value.
        FirebaseAnalytics.getInstance(activity).logEvent("alarme_setting_" + kind, bundle);
    }
}
