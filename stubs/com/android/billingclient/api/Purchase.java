// Stand-in for the Play Billing library purchase, under the short member names the app calls: a = the purchase JSON, b = its signature, c = the parsed JSON; a() = purchase state, b() = purchase token, c() = product ids. Only a test's own call (i2.b_2.setTestPurchases) ever hands one to the app.
package com.android.billingclient.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    public final String a;
    public final String b;
    public final JSONObject c;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.a = originalJson;
        this.b = signature;
        this.c = new JSONObject(originalJson);
    }

    /** The state from the JSON's purchaseState: 0 is purchased, 2 is pending, anything else unspecified. */
    public int a() {
        switch (c.optInt("purchaseState", -1)) {
            case 0:
                return PurchaseState.PURCHASED;
            case 2:
                return PurchaseState.PENDING;
            default:
                return PurchaseState.UNSPECIFIED_STATE;
        }
    }

    public String b() {
        return c.optString("purchaseToken", c.optString("token"));
    }

    /** The product ids: the JSON's productIds array, else its single productId. */
    public ArrayList<String> c() {
        ArrayList<String> ids = new ArrayList<String>();
        JSONArray array = c.optJSONArray("productIds");
        if (array != null) {
            for (int index = 0; index < array.length(); index++) {
                ids.add(array.optString(index));
            }
        } else if (c.has("productId")) {
            ids.add(c.optString("productId"));
        }
        return ids;
    }
}
