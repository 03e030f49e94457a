// Stand-in for the Play Billing library's acknowledge-purchase call (short name as the purchase code uses it): there is no store here, so only a purchase a test has set (i2.b_2.setTestPurchases) can be acknowledged; any other token is answered ITEM_NOT_OWNED (8). The answer goes to the listener on the client's handler.
package i2;

import java.util.concurrent.Callable;

public final class t_2 implements Callable<Void> {
    private final b_2 client;
    private final q_2 params;
    private final a_2 listener;

    public t_2(b_2 client, q_2 params, a_2 listener, int kind) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        // Unlike the library, no billing service is asked here.
        final f_2 result = b_2.hasTestPurchaseToken(params.token)
                ? o_2.a
                : new f_2(8, "Item is not owned by the user.");
        client.c.post(new Runnable() {
            @Override
            public void run() {
                listener.a(result);
            }
        });
        return null;
    }
}
