// Stand-in for the Play Billing library's product-details listener (short names as the purchase code uses them): c(result, details).
package i2;

import java.util.ArrayList;

public interface k_2 {
    void c(f_2 result, ArrayList details);
}
