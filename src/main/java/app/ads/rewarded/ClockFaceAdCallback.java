/*
 * Handles the full-screen events of a rewarded ad shown from one of two settings screens.
 * screenType selects the screen: 0 means the activity is an ActivityClockFaceSettings, and any
 * other value means an ActivityBackgroundSelect. When the ad is dismissed, it drops the manager's
 * spent ad, records a load event through RewardedAdManager.logAdLoad and asks the manager for a
 * fresh ad. When the ad is shown, it only logs.
 */
package app.ads.rewarded;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.veltara.clock.timer.theme.ActivityBackgroundSelect;
import com.veltara.clock.timer.theme.ActivityClockFaceSettings;

public final class ClockFaceAdCallback extends FullScreenContentCallback {

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (screenType)
        {
            case 0:
            {
                String classname;
                // Code to be executed when the rewarded ad is closed.
                super.onAdDismissedFullScreenContent();
                // A dismissed ad cannot be shown again, so the reference is cleared before loadAd
                // starts a new asynchronous load. RewardedLoadListener later stores the result
                // back into manager.ad.
                manager.ad = null;
                // The cast throws ClassCastException if screenType is 0 but the activity is of
                // another type. The runtime simple class name is passed as both the screen class
                // and the screen name.
                RewardedAdManager.logAdLoad(classname = ((ActivityClockFaceSettings) activity).getClass().getSimpleName(), classname);
                manager.loadAd();
                Log.d(RewardedAdManager.TAG, "Rewarded Ad Closed");
                break;
            }
            default:
            {
                String classname;
                super.onAdDismissedFullScreenContent();
                manager.ad = null;
                // Same steps as case 0, except that a non-zero screenType requires an
                // ActivityBackgroundSelect, or the cast throws ClassCastException.
                RewardedAdManager.logAdLoad(classname = ((ActivityBackgroundSelect) activity).getClass().getSimpleName(), classname);
                manager.loadAd();
                Log.d(RewardedAdManager.TAG, "Rewarded Ad Closed");
                break;
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        switch (screenType)
        {
            case 0:
            {
                super.onAdShowedFullScreenContent();
                Log.d(RewardedAdManager.TAG, "Rewarded Ad is Opened");
                break;
            }
            default:
            {
                super.onAdShowedFullScreenContent();
                Log.d(RewardedAdManager.TAG, "Rewarded Ad is Opened");
                break;
            }
        }

    }

    public ClockFaceAdCallback(RewardedAdManager manager, AppCompatActivity activity, int screenType) {
        this.screenType = screenType;
        this.manager = manager;
        this.activity = activity;
    }

    public final int screenType;
    public final RewardedAdManager manager;
    public final AppCompatActivity activity;
}
