package app.clock.ui;

import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.util.Log;
import android.view.View;

import com.veltara.clock.timer.theme.ActivityNightThemeSettings;
import com.veltara.clock.timer.theme.MyApplication;

import app.ads.rewarded.RewardEarnedListener;
import app.ads.rewarded.RewardedAdManager;
import app.ads.rewarded.ThemeAdCallback;

/**
 * Click listener for the ActivityNightThemeSettings screen. Kind 0 opens the night
 * accent color picker dialog; any other kind shows a rewarded ad, or, when no ad
 * is available, requests a new one and calls the activity's settings method directly.
 */
public final class NightSettingsClickListener implements View.OnClickListener {

    public final int kind;
    public final ActivityNightThemeSettings owner;

    public NightSettingsClickListener(ActivityNightThemeSettings owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                int tabBackgroundSelect = ActivityNightThemeSettings.selectedTab;
                FragmentTransaction transaction = owner.getFragmentManager().beginTransaction();
                // Remove any dialog still showing under the same tag so at most one picker is
                // open.
                Fragment prevFragment = owner.getFragmentManager().findFragmentByTag("dialog");
                if (prevFragment != null) {
                    transaction.remove(prevFragment);
                }

                // Back stack entry lets the back key undo the dialog transaction.
                transaction.addToBackStack(null);

                // Create and show AccentSelectorDialog as a dialog
                DialogFragment dialogFragment = new AccentSelectorDialog(2);
                dialogFragment.show(transaction, "dialog");
                break;
            }
            default: {
                int tabBackgroundSelect = ActivityNightThemeSettings.selectedTab;
                // Get the instance of RewardedAdManager
                RewardedAdManager rewardedAdManager = RewardedAdManager.getInstance(MyApplication.appContext);
                // Check if the rewarded ad is loaded
                if (rewardedAdManager.ad != null) {
                    // Show the rewarded ad

                    final boolean[] rewardEarned = {false};
                    // The shared array lets the callback and the reward listener see the same
                    // flag, set when the reward is earned.
                    ThemeAdCallback callback = new ThemeAdCallback(rewardedAdManager, owner, rewardEarned, 1);
                    rewardedAdManager.ad.setFullScreenContentCallback(callback);
                    // Set a listener to determine if the user earned a reward
                    rewardedAdManager.listener = new RewardEarnedListener(rewardEarned, 1);
                    // The manager keeps the listener, so a later show replaces the previous one.
                    rewardedAdManager.ad.show(owner, (RewardEarnedListener) rewardedAdManager.listener);
                    // Log the shown ad
                    RewardedAdManager.logAdShowed(owner.getClass().getSimpleName(), owner.getClass().getSimpleName());
                } else {
                    // Rewarded Ad is null, nothing to show, create null warning
                    String warningMessage = (rewardedAdManager.ad == null) ? "showRewardedAdInActivityNightThemeSettings - Rewarded Ad is null" : "showRewardedAdInActivityNightThemeSettings - Rewarded Ad is not loaded";
                    Log.d(RewardedAdManager.TAG, warningMessage);
                    // Log Not Loaded Warning
                    RewardedAdManager.logAdNotShowed(owner.getClass().getSimpleName(), owner.getClass().getSimpleName(), warningMessage);
                    // Load new rewarded ad
                    rewardedAdManager.loadAd();
                    RewardedAdManager.logAdLoad(owner.getClass().getSimpleName(), owner.getClass().getSimpleName());
                    // Without an ad the settings are saved at once, so the user is not blocked
                    // when no ad is available.
                    owner.saveSettings(owner.getApplicationContext(), owner.themeIndex);
                }
                break;
            }
        }
    }
}
