// Stand-in for the Play Billing library's purchase-flow parameters builder (short names as the purchase code uses them): e = the products to buy; a() builds the parameters, with no account or profile id and empty subscription-update parameters.
package i2;

import androidx.activity.result.j_2;

import com.google.android.gms.internal.play_billing.zzu;

import java.util.ArrayList;

public class c_2 {
    public ArrayList e;

    public e_2 a() {
        e_2 params = new e_2();
        params.g = e == null ? new ArrayList() : new ArrayList(e);
        params.f = zzu.zzk();
        params.e = new j_2();
        return params;
    }
}
