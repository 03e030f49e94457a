// Stand-in for the Play Billing library's buy-intent call (short names as the purchase code uses it): there is no store here to sell anything, so the reply is always USER_CANCELED (1) with no buy intent.
package i2;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class r_2 implements Callable<Bundle> {
    /**
     * Arguments are ignored; the library's call sends them to Google Play.
     */
    public r_2(b_2 client, String productId, String productType, int apiVersion) {
    }

    @Override
    public Bundle call() {
        Bundle reply = new Bundle();
        reply.putInt("RESPONSE_CODE", 1);
        reply.putString("DEBUG_MESSAGE", "No store to buy from.");
        return reply;
    }
}
