// Stand-in for the Google Mobile Ads SDK interstitial ad: no ad network here, so a load ends, on the main thread, in onAdFailedToLoad with a no-fill LoadAdError. Test hook: a test that sets the static InterstitialAd.fillNextLoad makes the next load end in onAdLoaded with an ad (whose show displays nothing); the load clears the flag. Off by default.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    public static boolean fillNextLoad = false;

    InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback callback) {
        final boolean fill = fillNextLoad;
        fillNextLoad = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    callback.onAdLoaded(new InterstitialAd());
                } else {
                    // 3 is the SDK's no-fill code.
                    callback.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
                }
            }
        });
    }

    public void show(Activity activity) {
    }
}
