/*
 * Receives billing callbacks for the theme settings screen and applies their results to that
 * activity. When setup finishes with an a field of 0, the listener hands itself to the billing
 * client with the "inapp" type. A product-list callback starts the purchase flow for the first
 * product it is given. A purchase-result callback marks the selected theme as bought in the shared
 * AlarmTable flags, then refreshes widgets and the applied theme. A plain list callback is
 * forwarded to the activity's handlePurchases.
 */
package app.clock.ui;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.SkuDetails;
import com.veltara.clock.timer.theme.ActivityThemeSettings;

import widget.WidgetUpdater;
import java.util.ArrayList;
import java.util.List;

public final class BillingListener implements i2.a_2, i2.h_2, i2.k_2, i2.d_2 {
    public final ActivityThemeSettings activity;

    public BillingListener(ActivityThemeSettings activityThemeSettings) {
        this.activity = activityThemeSettings;
    }

    @Override
    public final void a(i2.f_2 purchaseResult) {
        // Only a result whose a field is 0 is acted on; any other value is dropped with no toast
        // or log.
        if (purchaseResult.a == 0) {
            Log.d("purchase", "PURCHASED 1");
            boolean[] themePurchased = AlarmTable.purchasedThemes;
            ActivityThemeSettings activityThemeSettings = this.activity;
            // The flag is indexed by the activity's current selectedTheme, so that field must
            // still hold the theme the purchase was started for. An index outside the array
            // throws.
            themePurchased[activityThemeSettings.selectedTheme] = true;
            // allThemesPurchased is only read here and is not recomputed from the flag just set,
            // so the all-themes box is swapped for the premium box only if other code has already
            // set it.
            if (AlarmTable.allThemesPurchased) {
                activityThemeSettings.allThemesPackBox.setVisibility(8);
                activityThemeSettings.premiumBox.setVisibility(0);
                activityThemeSettings.premiumText.setText(StringResourceIds.all_themes);
            }
            WidgetUpdater.refreshWidgets(activityThemeSettings.getApplicationContext());
            Context applicationContext = activityThemeSettings.getApplicationContext();
            int theme = activityThemeSettings.selectedTheme;
            int i = ActivityThemeSettings.selectedIndex;
            activityThemeSettings.applyTheme(applicationContext, theme);
            Toast.makeText(activityThemeSettings.getApplicationContext(), StringResourceIds.thanks_for_purchase, 0).show();
        }
    }

    @Override
    public final void c(i2.f_2 purchaseResult, ArrayList productList) {
        Toast toast;
        // A non-zero a field shows the b field in an error toast and launches nothing.
        if (purchaseResult.a != 0) {
            toast = Toast.makeText(this.activity.getApplicationContext(), " Error " + purchaseResult.b, 0);
        } else {
            // Only the first entry is used, and it is cast to SkuDetails, so the list must hold
            // SkuDetails objects. A null or empty list falls through to the not-found toast.
            if (productList != null && productList.size() > 0) {
                int i = ActivityThemeSettings.selectedIndex;
                this.activity.getClass();
                i2.c_2 purchaseFlowParams = new i2.c_2();
                SkuDetails skuDetails = (SkuDetails) productList.get(0);
                ArrayList selectedDetails = new ArrayList<>();
                selectedDetails.add(skuDetails);
                purchaseFlowParams.e = selectedDetails;
                this.activity.billingClient.launchBillingFlow(this.activity, purchaseFlowParams.a());
                return;
            }
            toast = Toast.makeText(this.activity.getApplicationContext(), "Purchase Item not Found", 0);
        }
        toast.show();
    }

    @Override
    public final void b(List list) {
        this.activity.handlePurchases(list);
    }

    @Override
    public final void onBillingSetupFinished(i2.f_2 result) {
        // Once billing is ready, the themes already bought are looked up.
        if (result.a == 0) {
            this.activity.billingClient.b("inapp", this);
        }
    }
}
