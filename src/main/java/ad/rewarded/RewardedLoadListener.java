package ad.rewarded;

/**
 * A listener object which provides callbacks for rewarded ads.
 */
public interface RewardedLoadListener {

    /**
     * Invoked when an error occurs while loading the ad.
     *
     * @param error A description of the occurred error.
     */
    void onRewardedLoadFailed(Throwable error);
}
