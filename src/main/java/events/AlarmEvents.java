package events;

import android.app.Activity;

import ads.InterstitialAds;

/**
 * What happens when the alarm editor saves an alarm, right before it closes: the interstitial ad
 * gets its chance to show.
 */
public abstract class AlarmEvents {
    public static void onAlarmSaved(Activity activity) {
        // Nothing else runs on save here. The activity goes to the ad call unchanged.
        InterstitialAds.showInterstitialAd(activity);
    }
}
