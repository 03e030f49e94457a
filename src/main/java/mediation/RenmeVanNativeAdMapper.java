/*
 * Native ad mapper holding the custom event and its load-result dispatcher, which the image
 * callbacks read through it.
 */
package mediation;

import android.view.View;

import app.callback.CallbackDispatcher;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import java.util.Map;

import net.pubnative.hybid.adapters.admob.mediation.HyBidMediationNativeCustomEvent;

/**
 * Maps a RenmeVan native ad onto the Google Mobile Ads unified native ad.
 */
public final class RenmeVanNativeAdMapper extends UnifiedNativeAdMapper {
    public final HyBidMediationNativeCustomEvent mediationEvent;
    /**
     * Read by ListenerNotifyingImageCallback.onError; when null, no load is reported.
     */
    public final CallbackDispatcher adLoadResult;

    public RenmeVanNativeAdMapper(HyBidMediationNativeCustomEvent renmeVanMediationNativeCustomEvent, CallbackDispatcher callbackDispatcher) {
        this.mediationEvent = renmeVanMediationNativeCustomEvent;
        new ErrorLoggingImageCallback(this);
        new ListenerNotifyingImageCallback(this);
        this.adLoadResult = callbackDispatcher;
        // Clicks stay with the Google Mobile Ads SDK, matching the empty handleClick, while
        // impression recording is overridden, so the mapper is expected to record impressions
        // itself.
        setOverrideClickHandling(false);
        setOverrideImpressionRecording(true);
    }

    @Override
    public final void handleClick(View view) {
    }

    @Override
    public final void trackViews(View view, Map<String, View> map, Map<String, View> map2) {
        throw null;
    }

    @Override
    public final void untrackView(View view) {
        throw null;
    }
}
