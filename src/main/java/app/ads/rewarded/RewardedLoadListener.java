/*
 * Receives the outcome of RewardedAdManager.loadAd. A loaded ad is stored in the manager. A
 * failure logs the attempt count, clears the stored ad and starts another load while the manager's
 * retry count allows.
 */
package app.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import android.util.Log;

import app.clock.ui.TextFormatter;

public final class RewardedLoadListener extends RewardedAdLoadCallback {

    @Override
    public final void onAdFailedToLoad(LoadAdError p0) {
        // Handle the error.
        super.onAdFailedToLoad(p0);
        StringBuilder builder = new StringBuilder("onRewardedAdFailedToLoad with message ").append(p0)
                .append(", after number of try: ");
        TextFormatter.appendAndLog(builder, manager.failedAttempts, RewardedAdManager.TAG);
        manager.ad = null;
        // failedAttempts starts at 0. Failures at counts 0 and 1 each raise it and retry, and the
        // failure at count 2 stops, so a run of three failed loads ends the retrying.
        if (manager.failedAttempts < 2) {
            manager.failedAttempts++;
            manager.loadAd();
        }
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        super.onAdLoaded(rewardedAd);
        Log.d(RewardedAdManager.TAG, "Rewarded Ad is Loaded");
        manager.ad = rewardedAd;
    }

    public RewardedLoadListener(RewardedAdManager manager) {
        this.manager = manager;
    }

    public final RewardedAdManager manager;
}
