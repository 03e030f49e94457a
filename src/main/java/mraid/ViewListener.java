package mraid;

/**
 * Asked by an MRAID view to refresh its ad.
 */
public interface ViewListener {
    /**
     * Called by the MRAID view when its ad should be loaded again.
     */
    void refreshAd();
}
