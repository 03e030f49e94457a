// Stand-in for the Play Billing library's purchases-updated listener (short names as the purchase code uses them): b(result, purchases), purchases null when a purchase flow ends without one.
package i2;

import java.util.List;

public interface l_2 {
    void b(f_2 result, List purchases);
}
