// Stand-in for a Play Billing library internal (short name as the purchase code uses it): a billing failure log event (reason, operation, response code), which is never sent anywhere here.
package com.google.android.gms.internal.play_billing;

public final class zzfb {
    final int reason;
    final int operation;
    final int responseCode;

    public zzfb(int reason, int operation, int responseCode) {
        this.reason = reason;
        this.operation = operation;
        this.responseCode = responseCode;
    }
}
