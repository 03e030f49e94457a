// Stand-in for the Play Billing library's product-details query parameters and their builder (short names as the purchase code uses them): b = product ids, a = product type ("inapp" or "subs"); a() builds the parameters (a j_2 too). The constructor's kind is kept as given.
package i2;

import java.util.ArrayList;

public class j_2 {
    public final int kind;
    public String a;
    public ArrayList b;

    public j_2(int kind) {
        this.kind = kind;
    }

    public j_2 a() {
        j_2 params = new j_2(kind);
        params.a = a;
        params.b = b == null ? new ArrayList() : new ArrayList(b);
        return params;
    }
}
