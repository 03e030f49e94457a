package response;

import imaging.LoadListener;

/**
 * Waits for a VAST response; callback is told when it cannot be used.
 */
public final class VastResponseListener {
    /**
     * Fixed at construction; this response always reports to the same listener.
     */
    public final LoadListener callback;

    public VastResponseListener(LoadListener callback) {
        this.callback = callback;
    }
}
