/*
 * Passes a received purchase list to the owner's activity through handlePurchases when the list
 * has at least one entry, and only logs when it is empty; kind, fixed at construction, picks the
 * log text, with 0 meaning subscriptions and any other value in-app products.
 */
package app.clock.ui;

import android.util.Log;

import java.util.List;

public final class PurchaseListener3 implements i2.h_2 {

    public final int kind;
    public final PurchaseFlowListener owner;

    public PurchaseListener3(PurchaseFlowListener owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void b(List purchases) {
        // Only kind 0 also logs the list size before the check, so both branches hand over the
        // same list unchanged.
        switch (kind) {

            case 0:
                Log.d("SUB", "Size:" + purchases.size());
                if (purchases.size() > 0)
        owner.activity.handlePurchases(purchases);
                else
                Log.d("purchase", "NO PURCHASED PRODUCT FOR SUBS");
                break;

            default:
                if (purchases.size() > 0)
        owner.activity.handlePurchases(purchases);
                else
                Log.d("purchase", "NO PURCHASED PRODUCT FOR INAPP");
                break;
        }
    }
}
