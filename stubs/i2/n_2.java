// Stand-in for a Play Billing library helper (short names as the purchase code uses them): u0 makes the failure log event for a billing operation, which is never sent anywhere here.
package i2;

import com.google.android.gms.internal.play_billing.zzfb;

public final class n_2 {
    private n_2() {
    }

    public static zzfb u0(int reason, int operation, f_2 result) {
        return new zzfb(reason, operation, result.a);
    }
}
