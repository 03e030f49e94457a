// Stand-in for the Play Billing library's acknowledge-purchase listener (short names as the purchase code uses them): a(result).
package i2;

public interface a_2 {
    void a(f_2 result);
}
