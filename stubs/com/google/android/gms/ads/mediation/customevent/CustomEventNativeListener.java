// Stand-in for the Google Mobile Ads SDK mediation: the listener a native custom event reports its loaded ad to.
package com.google.android.gms.ads.mediation.customevent;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

public interface CustomEventNativeListener {
    void onAdLoaded(UnifiedNativeAdMapper mapper);
}
