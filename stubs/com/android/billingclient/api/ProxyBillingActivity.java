// Stand-in for the Play Billing library activity that shows the store's purchase screen: there is no store here (a buy request never gets a purchase screen), so it closes at once with the result canceled.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
