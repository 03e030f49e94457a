/*
 * Receives the outcome of each load started by InterstitialAdManager.loadAd, and writes results
 * back to that manager. A failure is logged to analytics. While the manager's attempt count stays
 * below 2, a runnable is also posted on the manager's handler after 5 seconds. A success stores
 * the ad for InterstitialAds to show and resets the count, so a later run of failures again gets a
 * retry.
 */
package ads;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import backgroundImage.UiUpdateRunnable;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Application application;
    public final InterstitialAdManager manager;

    public InterstitialLoadCallback(InterstitialAdManager manager, Application application) {
        this.manager = manager;
        this.application = application;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
        super.onAdFailedToLoad(loadError);


        String adError = loadError.getMessage();

        InterstitialAdManager interstitialAdManager = manager;

        Log.d("AppVerifier", "Interstitial - onAdFailedToLoad with message " + adError + ", after number of try: " + interstitialAdManager.loadAttempts);




        String message = "failed to load inter-ad after " + interstitialAdManager.loadAttempts + " noOfTry, msg: " + loadError.getMessage();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(application);
        Bundle bundle = new Bundle();
        bundle.putString("alarme_info", message);
        mFirebaseAnalytics.logEvent("alarme_ad_interstitial_failed_to_load", bundle);





        // Example: if the first request fails with loadAttempts at 1, a runnable is posted. If the
        // count has reached 2 by the next failure, nothing more is scheduled.
        if(interstitialAdManager.loadAttempts < 2){
            InterstitialAdManager interstitialAdManager2 = interstitialAdManager;
            interstitialAdManager2.handler.postDelayed(new UiUpdateRunnable(this, 7), 5000);
        }

    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {

        super.onAdLoaded(ad);

        InterstitialAdManager interstitialAdManager = manager;
        interstitialAdManager.interstitialAd = ad;

        Log.d("AppVerifier", "Interstitial - interstitial ad is loaded.");

        interstitialAdManager.loadAttempts = 0;

    }
}
