// Stand-in for the Play Billing library's logger (the billing client's field f): takes the failure (n) and success (o) log events and sends nothing, as there is no logging service here.
package i2;

import com.google.android.gms.internal.play_billing.zzfb;
import com.google.android.gms.internal.play_billing.zzff;

public final class g_2 {
    g_2() {
    }

    public void n(zzfb event) {
    }

    public void o(zzff event) {
    }
}
