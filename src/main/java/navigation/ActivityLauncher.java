package navigation;

import android.app.Activity;
import android.content.Intent;

import com.veltara.clock.timer.theme.ActivityBackgroundSelect;

/**
 * Brings the app back to its start screen after a screen has saved and finished. Like the tab-sort
 * and theme screens, it starts the launcher intent with CLEAR_TOP, so the main screen comes up as a
 * fresh instance and reads the values just saved.
 */
public final class ActivityLauncher {
    public static void launch(Activity activity) {
        // The background screen goes back to the alarm editor that opened it, to save the choice.
        if (activity instanceof ActivityBackgroundSelect) {
            return;
        }
        Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        // With CLEAR_TOP the screens above the main one, including the caller, are finished. This
        // avoids stacking a second main screen.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(launchIntent);
    }
}
