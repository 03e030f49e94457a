// Stand-in for the Play Billing library product details, under the short member names the app calls: b = the parsed details JSON, a() = the product type ("inapp" or "subs"). Only a test's own call (i2.b_2.setTestSkuDetails) ever hands one to the app.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final JSONObject b;

    public SkuDetails(String originalJson) throws JSONException {
        this.b = new JSONObject(originalJson);
    }

    public String a() {
        return b.optString("type");
    }
}
