/*
 * Bitmap callback tied to one RenmeVanNativeAdMapper: an error logs the exception's message under
 * the custom event's tag, and success reads from the mapper's mediation event.
 */
package mediation;

import android.content.Context;
import android.graphics.Bitmap;

import app.ads.BitmapCallback;

import logging.AppLogger;

public final class ErrorLoggingImageCallback implements BitmapCallback {
    public final RenmeVanNativeAdMapper mapper;

    public ErrorLoggingImageCallback(RenmeVanNativeAdMapper renmeVanNativeAdMapper) {
        this.mapper = renmeVanNativeAdMapper;
    }

    @Override
    public final void onError(Exception exc) {
        AppLogger.log("HyBidMediationNativeCustomEvent", exc.getMessage(), null);
        throw null;
    }

    @Override
    public final void onSuccess(Bitmap drawable) {
        Context context = this.mapper.mediationEvent.c;
        throw null;
    }
}
