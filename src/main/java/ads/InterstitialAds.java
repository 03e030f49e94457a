/*
 * Decides, each time an activity asks for an interstitial, whether to show the ad held by
 * InterstitialAdManager, and keeps two counters in AppStartupManager. With an ad loaded and
 * showEnabled set, it shows the ad, logs an analytics event, starts a countdown with
 * showIntervalMillis, resets both counters and requests the next ad. With an ad loaded but showing
 * disabled, it only logs. With no ad, it counts the miss and reloads after fifteen misses.
 * AppStartupManager must already be initialized, because every path past the null check reads and
 * writes its preferences.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.veltara.clock.timer.theme.MyApplication;

import app.clock.ui.TimerCountdown;

public abstract class InterstitialAds{
    /**
     * A null activity returns before any counter changes or analytics event.
     */
    public static void showInterstitialAd(Activity activity) {
        if (activity == null) {
            return;
        }

        InterstitialAdManager instance = InterstitialAdManager.getInstance(MyApplication.appContext);

        InterstitialAd interstitialAd = instance.interstitialAd;
        Application application = instance.application;
        if (interstitialAd != null) {
            if (InterstitialAdManager.showEnabled) {

                Log.d("AppVerifier", "Interstitial Ads is going to be SHOWED");

                // showing ad
                instance.interstitialAd.show(activity);

                // firebase event
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(application);
                Bundle bundle = new Bundle();
                String message = "";
                bundle.putString("alarme_info", message);
                bundle.putString("alarme_info", message);
                mFirebaseAnalytics.logEvent("alarme_ad_interstitial_showed", bundle);


                // starting count down timer
                TimerCountdown countDownTimer = new TimerCountdown(instance, instance.showIntervalMillis, 1000, 3);
                countDownTimer.start();


                // reset the counters after the ad was shown
                String INTERSTITIAL_AD_SHOWN_WHEN_MAP_OPEN = "OPEN_MAP_ITEM_DETAIL_COUNT";
                // Although it is reset to 0 here, this counter ends the call at 1 because of the
                // increment at the bottom of the method.
                AppStartupManager.getInstance().put(0, INTERSTITIAL_AD_SHOWN_WHEN_MAP_OPEN);


                String INTERSTITIAL_AD_NOT_SHOWN_WHEN_REQUESTED = "INTERSTITIAL_AD_NOT_LOADED_WHEN_IT_REQUESTED_TO_SHOW";
                AppStartupManager.getInstance().put(0, INTERSTITIAL_AD_NOT_SHOWN_WHEN_REQUESTED);



                // load ad
                instance.loadAd();

            } else {
                // Reached while showEnabled is false. No counter changes here except the one at
                // the bottom of the method.
                Log.d("AppVerifier", "timing does not meet to show Interstitial Ads: ");

                // firebase event
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(application);
                Bundle bundle = new Bundle();
                String message = "timing does not meet to show Interstitial Ads: ";
                bundle.putString("alarme_info", message);
                mFirebaseAnalytics.logEvent("alarme_ad_inter_request_but_not_showed", bundle);
            }

        } else {
            Log.d("AppVerifier", "Interstitial Ads is not loaded");



            // firebase event
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(application);
            Bundle bundle = new Bundle();
            String message = "Interstitial Ads is requested to show but it is not loaded";
            bundle.putString("alarme_error", message);
            mFirebaseAnalytics.logEvent("alarme_ad_interstitial_not_showed", bundle);



            String INTERSTITIAL_AD_NOT_SHOWN_WHEN_REQUESTED = "INTERSTITIAL_AD_NOT_LOADED_WHEN_IT_REQUESTED_TO_SHOW";
            // The cast unboxes the Integer that get returns. A key never written reads as 0, so
            // the first miss stores 1.
            int currentNumberOfAdNotLoadedWhenRequested = (int) AppStartupManager.getInstance().get(Integer.class, INTERSTITIAL_AD_NOT_SHOWN_WHEN_REQUESTED);
            int newNumberOfAdNotLoadedWhenRequested = currentNumberOfAdNotLoadedWhenRequested + 1;
            AppStartupManager.getInstance().put(newNumberOfAdNotLoadedWhenRequested, INTERSTITIAL_AD_NOT_SHOWN_WHEN_REQUESTED);


            int countToLoadInterstitalAd = 15;
            int adNotLoadedCount = (int) AppStartupManager.getInstance().get(Integer.class, INTERSTITIAL_AD_NOT_SHOWN_WHEN_REQUESTED);
            // Example: the fourteenth miss stores 14 and only logs. The fifteenth stores 15,
            // triggers loadAd, and the counter is set back to 0 below.
            boolean shouldLoadAd = adNotLoadedCount >= countToLoadInterstitalAd;
            if(shouldLoadAd){
                Log.d("AppVerifier", "Interstitial Ads is not loaded after " + countToLoadInterstitalAd + " request to show. We will try to load Interstitial ad again");

                // load ad
                instance.loadAd();

                // firebase event
                FirebaseAnalytics mFirebaseAnalyticsAfter = FirebaseAnalytics.getInstance(application);
                Bundle bundleAfter = new Bundle();
                String messageAfter = "load ad after " + countToLoadInterstitalAd + " request to show.";
                bundleAfter.putString("alarme_info", messageAfter);
                mFirebaseAnalyticsAfter.logEvent("alarme_ad_interstitial_load", bundleAfter);



                // set the counter back to 0
                AppStartupManager.getInstance().put(0, INTERSTITIAL_AD_NOT_SHOWN_WHEN_REQUESTED);

            }
        }

        // Runs on every path past the null check, whether the ad was shown, skipped or missing.
        String INTERSTITIAL_AD_SHOWN_WHEN_MAP_OPEN = "OPEN_MAP_ITEM_DETAIL_COUNT";
        int currentValue = (int) AppStartupManager.getInstance().get(Integer.class, INTERSTITIAL_AD_SHOWN_WHEN_MAP_OPEN);
        int newValue = currentValue + 1;
        AppStartupManager.getInstance().put(newValue, INTERSTITIAL_AD_SHOWN_WHEN_MAP_OPEN);

    }
}
