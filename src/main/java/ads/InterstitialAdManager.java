/*
 * Holds one interstitial ad and its load state for the whole app, shared through getInstance.
 * loadAd asks for an ad only when a network is connected, and it counts each request in
 * loadAttempts. InterstitialLoadCallback later stores the loaded ad in interstitialAd and resets
 * or reads that count to decide on a retry. showIntervalMillis comes from remote config, and the
 * static showEnabled flag gates whether InterstitialAds may show the stored ad.
 */
package ads;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.callback.CallbackDispatcher;

public final class InterstitialAdManager {

    @SuppressLint({"StaticFieldLeak"})
    public static InterstitialAdManager instance;
    public final Application application;
    public InterstitialAd interstitialAd;
    public final Handler handler;
    public InterstitialLoadCallback callback;
    public int loadAttempts = 0;
    public static boolean showEnabled = true;
    /**
     * Default of 20 seconds, kept when the remote config value reads as 0.
     */
    public long showIntervalMillis = 20000;
    public final FirebaseRemoteConfig remoteConfig;

    public InterstitialAdManager(Context context) {
        // Activity/application context
        application = (Application) context.getApplicationContext();

        // Bound to the Looper of the constructing thread, so the first getInstance call must come
        // from a thread that has one. The load callback posts its delayed retries here.
        handler = new Handler();
        callback = new InterstitialLoadCallback(this, application);

        FirebaseAnalytics.getInstance(context);
        remoteConfig = FirebaseRemoteConfig.getInstance();

        // Reads the value already active at construction, before the fetch started below
        // completes.
        if (remoteConfig.getLong("SHOW_INTERSTITIAL_TIMING_THRESHOLD") != 0){
            showIntervalMillis = remoteConfig.getLong("SHOW_INTERSTITIAL_TIMING_THRESHOLD");
        }

        Log.i("AppVerifier", "remote config value " + remoteConfig.getLong("SHOW_INTERSTITIAL_TIMING_THRESHOLD"));


        remoteConfig.fetchAndActivate().addOnCompleteListener(new CallbackDispatcher(this, 9));
    }


    public void loadAd() {
        Context context = application;
        // Without a connected active network nothing is requested and loadAttempts stays
        // unchanged.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isNetworkConnected = false;
        if (manager != null) {
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                isNetworkConnected = true;
            }
        }
        if (isNetworkConnected) {
            loadAttempts++;

            Log.d("AppVerifier", "loading Interstitial Ads: " + loadAttempts);


            InterstitialLoadCallback interstitialLoadCallback = callback;
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(context, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, interstitialLoadCallback);
        }
    }

    /**
     * Not synchronized. The first call creates the instance with its context, and later calls
     * ignore their argument.
     */
    public static InterstitialAdManager getInstance(Context context) {
        if(instance == null){
            instance = new InterstitialAdManager(context);
        }
        return instance;
    }
}
