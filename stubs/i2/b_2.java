// Stand-in for the Play Billing library client (short names as the app's purchase code uses them). It answers unpaid: startConnection succeeds (OK), purchase queries find no purchases and product queries no details beyond what a test sets, and a buy request or purchase flow ends USER_CANCELED with no purchase. Test hooks, off by default: a test's own call to the static setTestPurchases(type, purchases) or setTestSkuDetails(details) sets what the queries find; null clears them.
package i2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class b_2 {
    private static final Map<String, List<Purchase>> testPurchases = new HashMap<String, List<Purchase>>();
    private static final List<SkuDetails> testSkuDetails = new ArrayList<SkuDetails>();

    /** Library version sent with buy requests. */
    public final String b = "stand-in";
    /** The main-thread handler the client answers on. */
    public final Handler c = new Handler(Looper.getMainLooper());
    /** The broadcast manager holding the purchases-update receiver. */
    public final m_2 d;
    public final Context e;
    /** The billing logger. */
    public final g_2 f = new g_2();
    /** The billing logger under the name the purchase screen uses (the same object as f). */
    public final g_2 billingLogger = f;
    /** What the connected store supports: subscriptions (i), extra buy params (k), offer tokens (n), the package-name buy API (o), multi-item purchases (p), product details (q). */
    public boolean i;
    public boolean k;
    public boolean n;
    public boolean o;
    public boolean p;
    public boolean q;
    /** Client options: pending purchases (l) and alternative billing (s), neither enabled. */
    public boolean l;
    public boolean s;

    private boolean connected;

    public b_2(Context context, l_2 purchasesUpdatedListener) {
        this.e = context.getApplicationContext();
        this.d = new m_2(new p_2(purchasesUpdatedListener));
    }

    public static void setTestPurchases(String productType, List<Purchase> purchases) {
        if (purchases == null) {
            testPurchases.remove(productType);
        } else {
            testPurchases.put(productType, new ArrayList<Purchase>(purchases));
        }
    }

    public static void setTestSkuDetails(List<SkuDetails> details) {
        testSkuDetails.clear();
        if (details != null) {
            testSkuDetails.addAll(details);
        }
    }

    /** Whether the client is connected. */
    public boolean a() {
        return connected;
    }

    /** Same as a(). */
    public boolean isReady() {
        return a();
    }

    /** The main-thread handler the client answers on (c). */
    public Handler getHandler() {
        return c;
    }

    /** The result of a call the client could not start: disconnected, as no call is ever refused while connected. */
    public f_2 getUnavailableResult() {
        return o_2.l;
    }

    /** Whether a test has set a purchase with this purchase token. */
    public static boolean hasTestPurchaseToken(String token) {
        for (List<Purchase> purchases : testPurchases.values()) {
            for (Purchase purchase : purchases) {
                if (purchase.b().equals(token)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void startConnection(final d_2 listener) {
        // Every feature flag turns on at connect, unlike the library, which sets each from what
        // the store reports it supports.
        connected = true;
        i = true;
        k = true;
        n = true;
        o = true;
        p = true;
        q = true;
        c.post(new Runnable() {
            @Override
            public void run() {
                listener.onBillingSetupFinished(o_2.a);
            }
        });
    }

    /** Reports the end of a purchase flow with no purchase to the purchases-updated listener. */
    public void f(final f_2 result) {
        final l_2 listener = d.d.a;
        if (listener == null) {
            return;
        }
        c.post(new Runnable() {
            @Override
            public void run() {
                listener.b(result, null);
            }
        });
    }

    /**
     * Launches the purchase flow for the products in the parameters. There is no store here to
     * sell anything, so the flow ends at once as a buy request does: USER_CANCELED with no
     * purchase, reported to the purchases-updated listener. Disconnected, it reports that instead.
     */
    public f_2 launchBillingFlow(Activity activity, e_2 params) {
        f_2 result = connected ? new f_2(1, "No store to buy from.") : o_2.l;
        f(result);
        return result;
    }

    /** Same as i(). */
    public <T> Future<T> executeAsync(Callable<T> call, long timeoutMillis, Runnable onTimeout, Handler handler) {
        return i(call, timeoutMillis, onTimeout, handler);
    }

    /** Runs the call at once on the calling thread; the timeout and its runnable are never needed. */
    public <T> Future<T> i(Callable<T> call, long timeoutMillis, Runnable onTimeout, Handler handler) {
        // The library runs the call on a background executor, but here it runs on the caller, so
        // the returned future is already done.
        FutureTask<T> task = new FutureTask<T>(call);
        task.run();
        return task;
    }

    /** Same as b(productType, listener). */
    public void queryPurchases(String productType, h_2 listener) {
        b(productType, listener);
    }

    /** Same as c(params, listener). */
    public void querySkuDetailsAsync(j_2 params, k_2 listener) {
        c(params, listener);
    }

    /** Queries the purchases of a product type: only those a test has set, none when disconnected. */
    public void b(String productType, final h_2 listener) {
        final List<Purchase> found = new ArrayList<Purchase>();
        if (connected && testPurchases.containsKey(productType)) {
            found.addAll(testPurchases.get(productType));
        }
        c.post(new Runnable() {
            @Override
            public void run() {
                listener.b(found);
            }
        });
    }

    /** Queries product details: only those a test has set that match the ids and type asked for. */
    public void c(j_2 params, final k_2 listener) {
        if (!connected) {
            c.post(new Runnable() {
                @Override
                public void run() {
                    listener.c(o_2.l, null);
                }
            });
            return;
        }
        final ArrayList<SkuDetails> found = new ArrayList<SkuDetails>();
        for (SkuDetails details : testSkuDetails) {
            if (params.b.contains(details.b.optString("productId")) && details.a().equals(params.a)) {
                found.add(details);
            }
        }
        c.post(new Runnable() {
            @Override
            public void run() {
                listener.c(o_2.a, found);
            }
        });
    }
}
