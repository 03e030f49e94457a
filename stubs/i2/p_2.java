// Stand-in for the Play Billing library's purchases-update receiver (short names as the purchase code uses them): a = the purchases-updated listener it reports to; e is a constant the purchase code reads.
package i2;

public final class p_2 {
    public static final int e = 0;

    public final l_2 a;

    p_2(l_2 listener) {
        this.a = listener;
    }
}
