package backgroundImage;

import ads.InterstitialLoadCallback;

/**
 * Work posted to a handler for its owner; kind 7 is the follow-up load of an interstitial ad
 * after a failed one.
 */
public final class UiUpdateRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public UiUpdateRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            // For kind 7, owner must be an InterstitialLoadCallback, or the cast throws
            // ClassCastException.
            case 7:
                ((InterstitialLoadCallback) owner).manager.loadAd();
                return;
            // Every other kind does nothing.
            default:
                return;
        }
    }
}
