// Stand-in for the Play Billing library's purchase-flow parameters (short names as the purchase code uses them): g = the products to buy, f = product-details parameters (none), a = account id, d = profile id, e = subscription-update parameters, b and c = flags.
package i2;

import androidx.activity.result.j_2;

import com.google.android.gms.internal.play_billing.zzu;

import java.util.ArrayList;

public class e_2 {
    public String a;
    public boolean b;
    public boolean c;
    public String d;
    public j_2 e;
    public zzu f;
    public ArrayList g;

    e_2() {
    }
}
