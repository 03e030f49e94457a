package monet;

/**
 * Events of a banner ad view.
 */
public interface AdListener {
    void onAdClick();

    void onAdImpression();

    /**
     * Called with the cause when the ad could not be loaded.
     */
    void onAdLoadFailed(Throwable error);

    void onAdLoaded();
}
