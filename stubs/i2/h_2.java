// Stand-in for the Play Billing library's purchases-query listener (short names as the purchase code uses them): b(purchases).
package i2;

import java.util.List;

public interface h_2 {
    void b(List purchases);
}
