/*
 * Keeps a single RewardedAdManager that holds at most one loaded rewarded ad in its ad field, plus
 * static helpers that send ad events to Firebase Analytics. getInstance must run before loadAd or
 * the logging helpers, because it sets the static context and analytics handle they use. loadAd
 * hands its result to RewardedLoadListener, which either stores the ad or retries.
 */
package app.ads.rewarded;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class RewardedAdManager {

    public static RewardedAdManager getInstance(Context context) {
        // The static context and analytics handle are replaced on every call, even when the
        // instance already exists, so later loads use the context passed most recently.
        appContext = context;
        analytics = FirebaseAnalytics.getInstance(appContext);

        if (instance == null)
            instance = new RewardedAdManager();
        return instance;
    }

    public static void logAdLoad(String v1, String v2) {
        Bundle params = buildParams(v1, v2, "");
        // Any failure while logging is caught and only written to the log, so ad handling goes on.
        // This includes a NullPointerException when getInstance has not yet set analytics.
        try {
            analytics.logEvent("alarme_ad_reward_load", params);
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
        }
    }

    public static void logAdNotShowed(String v1, String v2, String v3) {
        Bundle params = buildParams(v1, v2, v3);
        try {
            analytics.logEvent("alarme_ad_reward_not_showed", params);
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
        }
    }

    public static void logAdShowed(String v1, String v2) {
        Bundle params = buildParams(v1, v2, "");
        try {
            analytics.logEvent("alarme_ad_reward_showed", params);
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
        }
    }

    /**
     * All three event kinds share this bundle. Load and showed events pass an empty v3, so only
     * not-showed events carry an error text, and alarme_info is always empty.
     */
    public static Bundle buildParams(String v1, String v2, String v3) {
        Bundle params = new Bundle();
        params.putString("ad_unit_name", "ca-app-pub-0000000000000000/0000000000");
        params.putString("screen_class", v1);
        params.putString("screen_name", v2);
        params.putString("alarme_error", v3);
        params.putString("alarme_info", "");
        return params;
    }

    public final void loadAd() {
        Log.d(TAG, "loading reward ad ...");
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous: loadAd returns at once, and ad is set later, if at all, by
        // loadCallback.
        RewardedAd.load(
                appContext,
                "ca-app-pub-0000000000000000/0000000000",
                adRequest,
                loadCallback
        );
    }

    public RewardedAdManager() {
        this.loadCallback = new RewardedLoadListener(this);
        this.failedAttempts = 0;
    }

    public RewardedAd ad;
    /**
     * Counts retries after failed loads. RewardedLoadListener retries only while this value is
     * below 2.
     */
    public int failedAttempts;
    public OnUserEarnedRewardListener listener;
    public final RewardedLoadListener loadCallback;
    public static Context appContext;
    public static RewardedAdManager instance;
    public static FirebaseAnalytics analytics;
    public static final String TAG = RewardedAdManager.class.toString();
}
