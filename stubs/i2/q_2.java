// Stand-in for the Play Billing library's acknowledge-purchase parameters (short name as the purchase code uses them): token = the purchase token to acknowledge. The constructor's kind is kept as given.
package i2;

public class q_2 {
    public final int kind;
    public String token;

    public q_2(int kind) {
        this.kind = kind;
    }
}
