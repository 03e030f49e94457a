// Stand-in for a Play Billing library internal (short name as the purchase code uses it): a billing log record, which is never sent anywhere here; zzv() starts one.
package com.google.android.gms.internal.play_billing;

public final class zzfz {
    zzfz() {
    }

    public static zzfy zzv() {
        return new zzfy();
    }
}
