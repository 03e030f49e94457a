/*
 * Handles the full-screen events of a rewarded ad that unlocks a theme on one of two screens.
 * screenType selects the screen: 0 means an ActivityThemeSettings, and any other value means an
 * ActivityNightThemeSettings. When the ad is dismissed, it starts loading the next ad and records
 * a load event. It then applies the screen's selectedTheme only if element 0 of rewardEarned is
 * set, which a RewardEarnedListener does when it is given the same array. When the ad is shown, it
 * only logs.
 */
package app.ads.rewarded;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.veltara.clock.timer.theme.ActivityNightThemeSettings;
import com.veltara.clock.timer.theme.ActivityThemeSettings;

public final class ThemeAdCallback extends FullScreenContentCallback {

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (screenType)
        {
            case 0:
            {
                String classname;
                super.onAdDismissedFullScreenContent();
                // Loading of the next ad starts before the theme is applied. Because
                // RewardedAd.load is asynchronous, it does not hold up applyTheme.
                Log.d(RewardedAdManager.TAG, "Rewarded Ad Closed");
                // Code to be executed when the rewarded ad is closed.
                manager.loadAd();
                ActivityThemeSettings settings = (ActivityThemeSettings) activity;
                RewardedAdManager.logAdLoad(classname = settings.getClass().getSimpleName(), classname);
                // The theme is applied only if the reward callback ran before the ad was
                // dismissed. The flag is read but never reset in this class.
                if (rewardEarned[0]) {
                    Context applicationContext = settings.getApplicationContext();
                    int selectedTheme = settings.selectedTheme;
                    int themeState = ActivityThemeSettings.selectedIndex;
                    // The theme is applied with the application context, using the activity's
                    // selectedTheme value at the moment of dismissal.
                    settings.applyTheme(applicationContext, selectedTheme);
                }
                break;
            }
            default:
            {
                String classname;
                super.onAdDismissedFullScreenContent();
                // This branch clears the spent ad before asking the manager to load a replacement.
                manager.ad = null;
                manager.loadAd();
                Log.d(RewardedAdManager.TAG, "Rewarded Ad Closed");
                // Code to be executed when the rewarded ad is closed.
                ActivityNightThemeSettings settings = (ActivityNightThemeSettings) activity;
                // The cast throws ClassCastException if a non-zero screenType is paired with a
                // different activity type.
                RewardedAdManager.logAdLoad(classname = settings.getClass().getSimpleName(), classname);
                if (rewardEarned[0]) {
                    Context applicationContext = settings.getApplicationContext();
                    int selectedTheme = settings.selectedTheme;
                    int themeState = ActivityNightThemeSettings.themeState;
                    settings.applyTheme(applicationContext, selectedTheme);
                }
                break;
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Code to be executed when the rewarded ad is displayed.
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

    public ThemeAdCallback(RewardedAdManager manager, AppCompatActivity activity, boolean[] rewardEarned, int screenType) {
        this.screenType = screenType;
        this.manager = manager;
        this.activity = activity;
        this.rewardEarned = rewardEarned;
    }

    public final int screenType;
    public final RewardedAdManager manager;
    public final AppCompatActivity activity;
    public final boolean[] rewardEarned;
}
