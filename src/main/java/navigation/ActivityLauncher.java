package navigation;

import android.app.Activity;
import android.content.Intent;

/**
 * Brings the app back to its start screen after a screen has saved and finished. Like the tab-sort
 * and theme screens, it starts the launcher intent with CLEAR_TOP, so the main screen comes up as a
 * fresh instance and reads the values just saved.
 */
public final class ActivityLauncher {
    public static void launch(Activity activity) {
        Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(launchIntent);
    }
}
