// Stand-in for the Play Billing library's subscription-update parameters, under the short name the purchase code uses: a and b = proration modes, c = old purchase token, d = original external transaction id; all empty by default.
package androidx.activity.result;

public class j_2 {
    public int a;
    public int b;
    public String c;
    public String d;
}
