// Stand-in for the PubNative HyBid AdMob mediation adapter (native custom event): no ad network here, so it is never asked for an ad and nothing fills; it only holds the context (c) and the listener (b) the app's mapper reads.
package net.pubnative.hybid.adapters.admob.mediation;

import android.content.Context;

import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;

public class HyBidMediationNativeCustomEvent {
    public CustomEventNativeListener b;
    public Context c;
}
