/*
 * Drives the premium screen under Robolectric. Before each test three plans with fixed prices are
 * registered as the billing products. The screen is reached by clicking the main screen's
 * remove-ads button, and the test checks that each price field shows its plan. Pressing continue
 * ends with the purchase-cancelled toast and leaves all three AlarmTable message flags false.
 * After each test the products are cleared and downloadPausedFlag is put back.
 */
package com.veltara.clock.timer.theme;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.clock.ui.AlarmTable;
import app.clock.ui.StringResourceIds;
import app.clock.ui.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The premium screen, started as the app starts it, against the billing stand-in. */
public class PurchasesJobTest extends JobTest {

    @Before
    public void storeOffersThePlans() throws JSONException {
        // Two subscriptions and one in-app product. The prices are what the test later expects in
        // textPrice1, textPrice2 and textPrice3, in this order.
        i2.b_2.setTestSkuDetails(Arrays.asList(
                plan("premium_gold_monthly_new", "subs", "$1.99"),
                plan("premium_gold_yearly_new", "subs", "$9.99"),
                plan("premium_gold_lifetime_new", "inapp", "$24.99")));
    }

    @After
    public void noTestProducts() {
        // Undoes the @Before setup, so other tests in the same JVM do not inherit these plans.
        i2.b_2.setTestSkuDetails(null);
        // AlarmTable fields are statics that persist across tests in one JVM, so this one is reset
        // to false here.
        AlarmTable.downloadPausedFlag = false;
    }

    private static SkuDetails plan(String id, String type, String price) throws JSONException {
        // Builds the product from its JSON form with only productId, type and price, so plan("a",
        // "subs", "$1.99") parses {"productId":"a","type":"subs","price":"$1.99"}. A malformed
        // string throws JSONException, which the callers pass on.
        return new SkuDetails("{\"productId\":\"" + id + "\",\"type\":\"" + type + "\",\"price\":\"" + price + "\"}");
    }

    /** The main screen's "remove ads" button beside the banner starts the premium screen. */
    private static ActivityPurchases openPremiumScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // Starts MainActivity with the launcher intent; setup() takes it through create, start and
        // resume.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // Runs tasks queued during startup before the button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(ViewIds.buttonLayoutRemoveAdsApplovin).performClick();
        // The click only records the intent, so its target is checked and the premium screen is
        // then built from that same intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityPurchases.class.getName(), intent.getComponent().getClassName());
        ActivityPurchases screen = Robolectric.buildActivity(ActivityPurchases.class, intent).setup().get();
        // Lets posted tasks run, so values they set are on screen before the asserts read them.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static String text(ActivityPurchases screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void plansFromTheProductQueryAreShownAndBuyingEndsUnpaid() {
        ActivityPurchases screen = openPremiumScreen();
        assertEquals("$1.99", text(screen, ViewIds.textPrice1));
        assertEquals("$9.99", text(screen, ViewIds.textPrice2));
        assertEquals("$24.99", text(screen, ViewIds.textPrice3));

        // Continue starts a purchase that does not complete, so the flow ends with the cancelled
        // toast and none of the three flags is set.
        screen.findViewById(ViewIds.buttonContinue).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(screen.getString(StringResourceIds.purchase_cancelled), ShadowToast.getTextOfLatestToast());
        assertFalse(AlarmTable.messageAttachmentFlag);
        assertFalse(AlarmTable.messageSignedFlag);
        assertFalse(AlarmTable.messageDeliveryFlag);
    }
}
