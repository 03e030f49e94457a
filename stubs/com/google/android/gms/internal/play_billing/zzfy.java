// Stand-in for a Play Billing library internal (short name as the purchase code uses it): the builder of a billing log record (client details zzk, failure event zzi, success event zzj; zzc builds it). The record carries nothing, as it is never sent anywhere here.
package com.google.android.gms.internal.play_billing;

public final class zzfy {
    zzfy() {
    }

    public zzfy zzk(zzfm details) {
        return this;
    }

    public zzfy zzi(zzfb event) {
        return this;
    }

    public zzfy zzj(zzff event) {
        return this;
    }

    public zzfz zzc() {
        return new zzfz();
    }
}
