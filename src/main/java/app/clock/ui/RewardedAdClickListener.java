/*
 * Click handler for the theme settings screen whose mode selects the action. In mode 0 it shows
 * the rewarded ad held by the shared RewardedAdManager when one exists. With no ad it logs the
 * miss, starts loading a new ad and applies the selected theme at once. Any other mode sends a
 * billing query for the all-themes pack, passing the screen's billingListener.
 */
package app.clock.ui;

import android.util.Log;
import android.view.View;

import app.ads.rewarded.RewardEarnedListener;
import app.ads.rewarded.RewardedAdManager;
import app.ads.rewarded.ThemeAdCallback;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.veltara.clock.timer.theme.ActivityThemeSettings;
import com.veltara.clock.timer.theme.MyApplication;

import java.util.ArrayList;

public final class RewardedAdClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityThemeSettings settings;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        ActivityThemeSettings settings = this.settings;
        switch (mode) {
            case 0:
                int i = ActivityThemeSettings.selectedIndex;
                settings.getClass();
                RewardedAdManager rewardedAdManagerInstance = RewardedAdManager.getInstance(MyApplication.appContext);
                rewardedAdManagerInstance.getClass();
                // A one-element array, so ThemeAdCallback and RewardEarnedListener share a single
                // reward flag that both can change.
                boolean[] rewardEarned = {false};
                RewardedAd rewardedAd = rewardedAdManagerInstance.ad;
                // The full-screen callback and the reward listener are attached to the manager
                // before show, so they are in place for the ad's events.
                if (rewardedAd != null) {
                    rewardedAd.setFullScreenContentCallback(new ThemeAdCallback(rewardedAdManagerInstance, settings, rewardEarned, 0));
                    rewardedAdManagerInstance.listener = new RewardEarnedListener(rewardEarned, 0);
                    rewardedAdManagerInstance.ad.show(settings, rewardedAdManagerInstance.listener);
                    RewardedAdManager.logAdShowed(settings.getClass().getSimpleName(), settings.getClass().getSimpleName());
                    return;
                }
                StringBuilder sb = new StringBuilder();
                sb.append(rewardedAdManagerInstance.ad == null ? "activityThemeSettings - Rewarded Ad is null" : "activityThemeSettings - Rewarded Ad is not loaded");
                String string = sb.toString();
                Log.d(RewardedAdManager.TAG, string);
                RewardedAdManager.logAdNotShowed(settings.getClass().getSimpleName(), settings.getClass().getSimpleName(), string);
                // Starts loading a new ad for the next click, then applies the selected theme
                // without the ad.
                rewardedAdManagerInstance.loadAd();
                RewardedAdManager.logAdLoad(settings.getClass().getSimpleName(), settings.getClass().getSimpleName());
                settings.applyTheme(settings.getApplicationContext(), settings.selectedTheme);
                return;
            default:
                int i2 = ActivityThemeSettings.selectedIndex;
                settings.getClass();
                // Builds a query from the single product id product_all_themes_pack and the type
                // string inapp, then hands it with billingListener to billingClient.
                ArrayList productIds = new ArrayList();
                productIds.add("product_all_themes_pack");
                i2.j_2 queryBuilder = new i2.j_2(0);
                queryBuilder.b = new ArrayList(productIds);
                queryBuilder.a = "inapp";
                settings.billingClient.c(queryBuilder.a(), settings.billingListener);
        }
    }

    /**
     * A mode of 0 selects the rewarded-ad path, and any other value selects the billing query.
     */
    public RewardedAdClickListener(ActivityThemeSettings activityThemeSettings, int i) {
        this.mode = i;
        this.settings = activityThemeSettings;
    }
}
