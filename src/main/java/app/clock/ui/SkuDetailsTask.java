/*
 * Copies localized prices from a list of Play Billing SkuDetails into AlarmTable's static price
 * fields, then calls updatePriceTexts on the purchases screen. Mode 0 handles the monthly and
 * yearly product ids, and any other mode handles the lifetime and removeads ids. Both loops read
 * each SKU's JSON fields and turn the product id into a case number through a hash-code switch
 * with an equals check. They store the price for the cases that have a field and log every item.
 * After the loop downloadPausedFlag is set, then updatePriceTexts is called once.
 */
package app.clock.ui;

import android.util.Log;

import com.android.billingclient.api.SkuDetails;
import com.veltara.clock.timer.theme.ActivityPurchases;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class SkuDetailsTask implements Runnable {
    /**
     * Selects the id table: 0 for the monthly and yearly ids, anything else for the lifetime and
     * removeads ids.
     */
    public final int mode;
    public final ActivityPurchases purchases;
    /**
     * A raw list whose elements are cast to SkuDetails in run, so an element of another type
     * throws ClassCastException when the loop reaches it.
     */
    public final List skus;

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        List skus = this.skus;
        ActivityPurchases purchases = this.purchases;
        // The two loop bodies differ only in their id tables and in the price fields they write.
        switch (mode) {
            case 0:
                purchases.getClass();
                // An empty list stores no prices but still sets downloadPausedFlag and calls
                // updatePriceTexts.
                for (SkuDetails skuDetails : (List<SkuDetails>) skus) {
                    String productId = skuDetails.b.optString("productId");
                    JSONObject json = skuDetails.b;
                    String price = json.optString("price");
                    // optString does not throw on a missing key, so an absent field never stops
                    // the loop. The currency code and title are only logged; only the price is
                    // stored.
                    String currencyCode = json.optString("price_currency_code");
                    String title = json.optString("title");
                    int productCase;
                    // Switching on hashCode narrows the id to one candidate, and equals then
                    // confirms it. A hash hit whose text differs, or no hit at all, gives 65535,
                    // which matches no case below, so no price is stored.
                    switch (productId.hashCode()) {
                        case -2124764784:
                            if (productId.equals("premium_gold_monthly_special")) {
                                productCase = 0;
                                break;
                            }
                            productCase = 65535;
                            break;
                        // Every id with this hash code lands in case 1, whose price goes to
                        // silverExtraPrice2.
                        case -2099662941:
                            // matched by hash code alone
                            productCase = 1;
                            break;
                        case -2091756851:
                            if (productId.equals("premium_silver_monthly_original")) {
                                productCase = 2;
                                break;
                            }
                            productCase = 65535;
                            break;
                        case -1906821098:
                            if (productId.equals("premium_gold_monthly")) {
                                productCase = 3;
                                break;
                            }
                            productCase = 65535;
                            break;
                        case -1857528946:
                            if (productId.equals("premium_silver_yearly_special")) {
                                productCase = 4;
                                break;
                            }
                            productCase = 65535;
                            break;
                        case -1369520108:
                            if (productId.equals("premium_silver_yearly")) {
                                productCase = 5;
                                break;
                            }
                            productCase = 65535;
                            break;
                        case -1353696699:
                            if (productId.equals("premium_gold_spring_yearly")) {
                                productCase = 6;
                                break;
                            }
                            productCase = 65535;
                            break;
                        case -1348700121:
                            if (productId.equals("premium_gold_extra_monthly")) {
                                productCase = 7;
                                break;
                            }
                            productCase = 65535;
                            break;
                        case -1267207229:
                            if (productId.equals("premium_silver_monthly")) {
                                // The char literal '\b' is 8, so this sets case 8. The '\t', '\n',
                                // '\f' and '\r' literals below likewise give 9, 10, 12 and 13.
                                productCase = '\b';
                                break;
                            }
                            productCase = 65535;
                            break;
                        case -1193339401:
                            if (productId.equals("premium_gold_monthly_new")) {
                                productCase = '\t';
                                break;
                            }
                            productCase = 65535;
                            break;
                        case -869241406:
                            if (productId.equals("premium_gold_yearly_new")) {
                                productCase = '\n';
                                break;
                            }
                            productCase = 65535;
                            break;
                        case -776681550:
                            if (productId.equals("premium_gold_spring_monthly")) {
                                productCase = 11;
                                break;
                            }
                            productCase = 65535;
                            break;
                        case 162004837:
                            if (productId.equals("premium_silver_spring_monthly")) {
                                productCase = '\f';
                                break;
                            }
                            productCase = 65535;
                            break;
                        case 204419876:
                            if (productId.equals("premium_silver_monthly_new")) {
                                productCase = '\r';
                                break;
                            }
                            productCase = 65535;
                            break;
                        case 1204709437:
                            if (productId.equals("premium_silver_monthly_special")) {
                                productCase = 14;
                                break;
                            }
                            productCase = 65535;
                            break;
                        case 1242246497:
                            if (productId.equals("premium_gold_yearly")) {
                                productCase = 15;
                                break;
                            }
                            productCase = 65535;
                            break;
                        case 1392604917:
                            if (productId.equals("premium_silver_yearly_new")) {
                                productCase = 16;
                                break;
                            }
                            productCase = 65535;
                            break;
                        case 1498751963:
                            if (productId.equals("premium_gold_yearly_special")) {
                                productCase = 17;
                                break;
                            }
                            productCase = 65535;
                            break;
                        case 1814439728:
                            if (productId.equals("premium_gold_extra_yearly")) {
                                productCase = 18;
                                break;
                            }
                            productCase = 65535;
                            break;
                        case 1863172146:
                            if (productId.equals("premium_silver_spring_yearly")) {
                                productCase = 19;
                                break;
                            }
                            productCase = 65535;
                            break;
                        case 1868168724:
                            if (productId.equals("premium_silver_extra_monthly")) {
                                productCase = 20;
                                break;
                            }
                            productCase = 65535;
                            break;
                        case 2068724698:
                            if (productId.equals("premium_gold_monthly_original")) {
                                productCase = 21;
                                break;
                            }
                            productCase = 65535;
                            break;
                        default:
                            // Ids whose hash matches none of the cases above end up here and store
                            // nothing.
                            productCase = 65535;
                            break;
                    }
                    // Turns the case number into a store. For example, premium_gold_monthly_new
                    // maps to 9 and fills goldPrice1, while premium_gold_monthly maps to 3 and
                    // stores no price.
                    switch (productCase) {
                        case 0:
                            // Cases 0, 2, 3, 4, 5, 8, 14, 15, 17 and 21 read activeSlotIndex into
                            // a local and leave every price field as it was.
                            int i = AlarmTable.activeSlotIndex;
                            break;
                        case 1:
                            AlarmTable.silverExtraPrice2 = price;
                            break;
                        case 2:
                            int i2 = AlarmTable.activeSlotIndex;
                            break;
                        case 3:
                            int i3 = AlarmTable.activeSlotIndex;
                            break;
                        case 4:
                            int i4 = AlarmTable.activeSlotIndex;
                            break;
                        case 5:
                            int i5 = AlarmTable.activeSlotIndex;
                            break;
                        case 6:
                            // The spring ids feed the Special fields: premium_gold_spring_yearly
                            // (6) fills goldSpecialPrice2 and premium_gold_spring_monthly (11)
                            // fills goldSpecialPrice1. The ids ending in special store nothing.
                            AlarmTable.goldSpecialPrice2 = price;
                            break;
                        case 7:
                            // premium_gold_extra_monthly (7) fills goldExtraPrice1, paired with
                            // premium_gold_extra_yearly (18) into goldExtraPrice2.
                            AlarmTable.goldExtraPrice1 = price;
                            break;
                        case 8:
                            int i6 = AlarmTable.activeSlotIndex;
                            break;
                        case 9:
                            AlarmTable.goldPrice1 = price;
                            break;
                        case 10:
                            // premium_gold_yearly_new, case '\n' or 10, fills goldPrice2, the
                            // yearly counterpart of goldPrice1.
                            AlarmTable.goldPrice2 = price;
                            break;
                        case 11:
                            AlarmTable.goldSpecialPrice1 = price;
                            break;
                        case 12:
                            // Case 12 is premium_silver_spring_monthly ('\f'), and case 19 is its
                            // yearly pair, which fills silverSpecialPrice2.
                            AlarmTable.silverSpecialPrice1 = price;
                            break;
                        case 13:
                            // Case 13 is premium_silver_monthly_new ('\r'), paired with
                            // premium_silver_yearly_new (16), which fills silverPrice2.
                            AlarmTable.silverPrice1 = price;
                            break;
                        case 14:
                            int i7 = AlarmTable.activeSlotIndex;
                            break;
                        case 15:
                            int i8 = AlarmTable.activeSlotIndex;
                            break;
                        case 16:
                            AlarmTable.silverPrice2 = price;
                            break;
                        case 17:
                            int i9 = AlarmTable.activeSlotIndex;
                            break;
                        case 18:
                            AlarmTable.goldExtraPrice2 = price;
                            break;
                        case 19:
                            AlarmTable.silverSpecialPrice2 = price;
                            break;
                        case 20:
                            // premium_silver_extra_monthly (20) fills silverExtraPrice1. The
                            // yearly slot silverExtraPrice2 comes only from the unchecked hash
                            // case.
                            AlarmTable.silverExtraPrice1 = price;
                            break;
                        case 21:
                            int i10 = AlarmTable.activeSlotIndex;
                            break;
                    }
                    // Every SKU is logged whether or not its id matched, with id, price, currency
                    // code and title under separate tags.
                    Log.d("purchase- item     ", productId);
                    Log.d("purchase- price     ", price);
                    Log.d("purchase- code     ", currencyCode);
                    Log.d("purchase- title     ", title);
                }
                // Set once after the loop, even for an empty list, so the flag is already true
                // when updatePriceTexts runs.
                AlarmTable.downloadPausedFlag = true;
                purchases.updatePriceTexts();
                return;
            // Walks the same steps against the lifetime and removeads ids. Only cases 1, 2, 3, 4,
            // 5 and 10 store a price, each into a field ending in 3.
            default:
                purchases.getClass();
                for (SkuDetails skuDetails2 : (List<SkuDetails>) skus) {
                    String productId = skuDetails2.b.optString("productId");
                    JSONObject json = skuDetails2.b;
                    String price = json.optString("price");
                    String currencyCode = json.optString("price_currency_code");
                    String title = json.optString("title");
                    int productCase;
                    switch (productId.hashCode()) {
                        case -1997308704:
                            if (productId.equals("premium_gold_lifetime")) {
                                productCase = 0;
                                break;
                            }
                            productCase = 65535;
                            break;
                        // Every id with this hash code lands in case 1, whose price goes to
                        // goldExtraPrice3.
                        case -1875427601:
                            // matched by hash code alone
                            productCase = 1;
                            break;
                        case -1322721084:
                            if (productId.equals("premium_gold_spring_lifetime")) {
                                productCase = 2;
                                break;
                            }
                            productCase = 65535;
                            break;
                        case -1219041855:
                            if (productId.equals("premium_gold_lifetime_new")) {
                                productCase = 3;
                                break;
                            }
                            productCase = 65535;
                            break;
                        case -936741214:
                            if (productId.equals("premium_silver_extra_lifetime")) {
                                productCase = 4;
                                break;
                            }
                            productCase = 65535;
                            break;
                        case -838177228:
                            if (productId.equals("premium_silver_lifetime_new")) {
                                productCase = 5;
                                break;
                            }
                            productCase = 65535;
                            break;
                        case -596540326:
                            if (productId.equals("premium_gold_lifetime_special")) {
                                productCase = 6;
                                break;
                            }
                            productCase = 65535;
                            break;
                        case -462054579:
                            if (productId.equals("premium_silver_lifetime_special")) {
                                productCase = 7;
                                break;
                            }
                            productCase = 65535;
                            break;
                        case 650852051:
                            if (productId.equals("premium_silver_lifetime")) {
                                productCase = '\b';
                                break;
                            }
                            productCase = 65535;
                            break;
                        case 1282376108:
                            if (productId.equals("removeads")) {
                                productCase = '\t';
                                break;
                            }
                            productCase = 65535;
                            break;
                        case 2006753137:
                            if (productId.equals("premium_silver_spring_lifetime")) {
                                productCase = '\n';
                                break;
                            }
                            productCase = 65535;
                            break;
                        default:
                            productCase = 65535;
                            break;
                    }
                    // For example, premium_gold_lifetime_new gives 3 and fills goldPrice3, while
                    // removeads ('\t', 9) and premium_gold_lifetime (0) store nothing.
                    switch (productCase) {
                        case 0:
                            int i11 = AlarmTable.activeSlotIndex;
                            break;
                        case 1:
                            AlarmTable.goldExtraPrice3 = price;
                            break;
                        case 2:
                            // premium_gold_spring_lifetime fills goldSpecialPrice3, and
                            // premium_silver_spring_lifetime, case '\n' or 10, fills
                            // silverSpecialPrice3.
                            AlarmTable.goldSpecialPrice3 = price;
                            break;
                        case 3:
                            AlarmTable.goldPrice3 = price;
                            break;
                        case 4:
                            // premium_silver_extra_lifetime fills silverExtraPrice3, and
                            // premium_silver_lifetime_new (case 5) fills silverPrice3.
                            AlarmTable.silverExtraPrice3 = price;
                            break;
                        case 5:
                            AlarmTable.silverPrice3 = price;
                            break;
                        case 6:
                            int i12 = AlarmTable.activeSlotIndex;
                            break;
                        case 7:
                            int i13 = AlarmTable.activeSlotIndex;
                            break;
                        case 8:
                            int i14 = AlarmTable.activeSlotIndex;
                            break;
                        case '\t':
                            int i15 = AlarmTable.activeSlotIndex;
                            break;
                        case '\n':
                            AlarmTable.silverSpecialPrice3 = price;
                            break;
                    }
                    Log.d("purchase- item     ", productId);
                    Log.d("purchase- price     ", price);
                    Log.d("purchase- code     ", currencyCode);
                    Log.d("purchase- title     ", title);
                }
                // As in mode 0, the flag is set and updatePriceTexts is called once after the
                // loop, not per item.
                AlarmTable.downloadPausedFlag = true;
                purchases.updatePriceTexts();
                return;
        }
    }

    /**
     * The list is kept by reference, so changes the caller makes before run executes are seen by
     * the loop.
     */
    public SkuDetailsTask(ActivityPurchases activityPurchases, ArrayList arrayList, int i) {
        this.mode = i;
        this.purchases = activityPurchases;
        this.skus = arrayList;
    }
}
