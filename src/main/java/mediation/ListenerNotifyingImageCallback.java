/*
 * Bitmap callback tied to one RenmeVanNativeAdMapper. On error it logs the exception message and
 * then reaches the Google Mobile Ads listener through the mapper's CallbackDispatcher, passing the
 * mapper itself to onAdLoaded. Success reads from the mediation event.
 */
package mediation;

import android.content.Context;
import android.graphics.Bitmap;

import app.ads.BitmapCallback;

import app.callback.CallbackDispatcher;

import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;

import java.util.ArrayList;

import logging.AppLogger;

import net.pubnative.hybid.adapters.admob.mediation.HyBidMediationNativeCustomEvent;

public final class ListenerNotifyingImageCallback implements BitmapCallback {
    public final RenmeVanNativeAdMapper mapper;

    public ListenerNotifyingImageCallback(RenmeVanNativeAdMapper renmeVanNativeAdMapper) {
        this.mapper = renmeVanNativeAdMapper;
    }

    @Override
    public final void onError(Exception exc) {
        AppLogger.log("HyBidMediationNativeCustomEvent", exc.getMessage(), null);
        RenmeVanNativeAdMapper renmeVanNativeAdMapper = this.mapper;
        // This is the dispatcher given to the mapper's constructor, and it may be null.
        CallbackDispatcher callbackDispatcher = renmeVanNativeAdMapper.adLoadResult;
        if (callbackDispatcher != null) {
            // This assumes the dispatcher's owner is the RenmeVan custom event. A null dispatcher or
            // a null listener means nothing is reported.
            CustomEventNativeListener customEventNativeListener = ((HyBidMediationNativeCustomEvent) callbackDispatcher.target).b;
            if (customEventNativeListener != null) {
                // Even on an image error the mapper is passed to onAdLoaded.
                customEventNativeListener.onAdLoaded(renmeVanNativeAdMapper);
            }
        }
    }

    @Override
    public final void onSuccess(Bitmap drawable) {
        ArrayList arrayList = new ArrayList();
        Context context = this.mapper.mediationEvent.c;
        throw null;
    }
}
