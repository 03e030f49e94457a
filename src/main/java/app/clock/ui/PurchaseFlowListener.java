/*
 * Handles the billing callbacks for the purchase screen and dispatches on the mode fixed at
 * construction. Once setup succeeds, onBillingSetupFinished queries existing subscription and
 * in-app purchases. It then requests SKU details using two new instances, in modes 0 and 1, whose
 * c callback hands the results to SkuDetailsTask. An instance built with any other mode treats c
 * as a purchase request for the first returned SKU: it checks the client's capability flags,
 * builds a Bundle of extras and fetches a buy intent with a 5000 ms timeout, then starts
 * ProxyBillingActivity. b forwards purchase lists to the activity, and a stores the purchase,
 * closes the screen and thanks the user when the result's a field is 0.
 */
package app.clock.ui;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfb;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.android.gms.internal.play_billing.zzz;
import com.veltara.clock.timer.theme.ActivityPurchases;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

import widget.WidgetUpdater;

public final class PurchaseFlowListener implements i2.k_2, i2.a_2, i2.h_2, i2.d_2 {
  /**
   * Fixed at construction, and each of the four callbacks switches on it. c treats 0 and 1 as
   * SKU-detail queries and any other value as a launch request; a, b and onBillingSetupFinished
   * run the same default branch whatever the value.
   */
  public final int mode;
  /**
   * Every query and launch goes through its billingClient field, and it is finished after a
   * successful purchase.
   */
  public final ActivityPurchases activity;

  /**
   * Works the same in every mode. Only a result whose a field is 0 saves the purchase settings,
   * finishes the activity and shows the thanks toast; any other result is dropped without
   * feedback.
   */
  @Override
  public final void a(i2.f_2 result) {
    switch (this.mode) {
      default:
        if (result.a == 0) {
          Log.d("purchase", "PURCHASED 1");
          ActivityPurchases activityPurchases = this.activity;
          // Settings are saved before finish(), and the toast uses the application context, which
          // outlives the finished activity.
          WidgetUpdater.savePurchaseSettings(activityPurchases.getApplicationContext());
          activityPurchases.finish();
          Toast.makeText(
                activityPurchases.getApplicationContext(),
                StringResourceIds.thanks_for_purchase,
                0).show();
        }
    }
  }

  /**
   * Hands the purchase list to handlePurchases; the case 5 branch does the same as the default, so
   * the mode makes no difference here.
   */
  @Override
  public final void b(java.util.List list) {
    switch (this.mode) {
      default:
        ActivityPurchases activityPurchases = this.activity;
        activityPurchases.handlePurchases(list);
        break;
      case 5:
        ActivityPurchases activityPurchases2 = this.activity;
        activityPurchases2.handlePurchases(list);
        break;
    }
  }

  /**
   * Modes 0 and 1 come from onBillingSetupFinished, where 0 queries subscriptions and 1 in-app
   * products. The mode is passed on to SkuDetailsTask so the task can tell the two result lists
   * apart.
   */
  @Override
  public final void c(i2.f_2 result, java.util.ArrayList list) {
    switch (this.mode) {
      case 0:
        ActivityPurchases activityPurchases = this.activity;
        // Posted with runOnUiThread so the task runs on the main thread, whichever thread
        // delivered this callback; the result code is not checked in these two modes.
        activityPurchases.runOnUiThread(new SkuDetailsTask(activityPurchases, list, 0));
        break;
      case 1:
        ActivityPurchases activityPurchases2 = this.activity;
        activityPurchases2.runOnUiThread(new SkuDetailsTask(activityPurchases2, list, 1));
        break;
      default:
        // Launches the billing flow for the first returned SKU
        final Toast toast;
        final ActivityPurchases activityPurchases3 = this.activity;
        // A nonzero a field shows the error toast at the end instead, and a null or empty list
        // shows "Purchase Item not Found".
        if( result.a == 0) {
          if( list != null && list.size() > 0) {
            i2.b_2 billingClient = activityPurchases3.billingClient;
            // Only the first SKU of the list is bought, even when the query returned several.
            SkuDetails skuDetails = (SkuDetails) list.get(0);
            final i2.c_2 paramsBuilder = new i2.c_2();
            ArrayList productDetailsParamsList = new ArrayList();
            productDetailsParamsList.add(skuDetails);
            paramsBuilder.e = productDetailsParamsList;
            final i2.e_2 build = paramsBuilder.a();
            i2.f_2 result2;
            // If billingClient.a() is false, nothing is requested: result l is logged through f
            // and reported with billingClient.f, and the method ends.
            if(!billingClient.a()) {
              i2.g_2 p2 = billingClient.f;
              result2 = i2.o_2.l;
              zzfb buildResult = i2.n_2.u0(2, 2, result2);
              p2.n(buildResult);
              billingClient.f(result2);
            } else {
              ArrayList selectedSkuDetailsList = new ArrayList();
              // This copy of build.g drives the single- versus multi-item check and the per-SKU
              // lists that go into the bundle.
              selectedSkuDetailsList.addAll(build.g);
              List productDetailsParamsList2 = (zzu) build.f;
              SkuDetails selectedSku = (SkuDetails) zzz.zza(selectedSkuDetailsList, null);
              selectedSku.getClass();
              // productId from this JSON and the type from a() are what the buy callable receives
              // for the main item.
              JSONObject skuJson = selectedSku.b;
              String productId = skuJson.optString("productId");
              String productType = selectedSku.a();
              i2.f_2 result3;
              zzfb buildResult;
              // A subscription goes ahead only when billingClient.i is set; otherwise the final
              // else branch logs and reports result n.
              if(!productType.equals("subs") || billingClient.i) {
                boolean hasExtraParams;
                androidx.activity.result.j_2 subscriptionUpdateParams;
                // hasExtraParams is false only when every field checked here is unset. That means
                // build.a, build.d and the update params' d are null, both proration fields are 0,
                // and flags b and c are false. Any one of them set needs billingClient.k.
                if (build.a == null && (String) build.d == null
                    && (String) (subscriptionUpdateParams = (androidx.activity.result.j_2) build.e).d == null
                    && subscriptionUpdateParams.a == 0 && subscriptionUpdateParams.b == 0
                    && !build.b && !build.c) {
                  hasExtraParams = false;
                } else {
                  hasExtraParams = true;
                }
                if (hasExtraParams && !billingClient.k) {
                  zzb.zzj("BillingClient", "Current client doesn't support extra params for buy intent.");
                  i2.g_2 p2 = billingClient.f;
                  result3 = i2.o_2.h;
                  buildResult = i2.n_2.u0(18, 2, result3);
                  p2.n(buildResult);
                  billingClient.f(result3);
                  return;
                } else if(selectedSkuDetailsList.size() <= 1 || billingClient.p) {
                  if(productDetailsParamsList2.isEmpty() || billingClient.q) {
                    Handler workerHandler = billingClient.c;
                    final Activity purchaseActivity = activityPurchases3;
                    Callable buyCallable;
                    // With k set, the request carries a Bundle of extras and goes through s_2.
                    // Without it, only productId and type are passed to r_2, with 1 as the last
                    // argument.
                    if(billingClient.k) {
                      boolean enablePendingPurchases = billingClient.l;
                      boolean enableAlternativeBilling = billingClient.s;
                      Bundle bundle = new Bundle();
                      bundle.putString("playBillingLibraryVersion", billingClient.b);
                      androidx.activity.result.j_2 updateParams = (androidx.activity.result.j_2) build.e;
                      int prorationMode = updateParams.b;
                      // Field b wins over field a. For example, b=0 and a=2 store prorationMode 2,
                      // b=1 stores 1 whatever a is, and both zero leave the key out.
                      if (prorationMode != 0 || (prorationMode = updateParams.a) != 0) {
                        bundle.putInt("prorationMode", prorationMode);
                      }
                      if (!TextUtils.isEmpty(build.a)) {
                        bundle.putString("accountId", build.a);
                      }
                      if (!TextUtils.isEmpty((String) build.d)) {
                        bundle.putString("obfuscatedProfileId", (String) build.d);
                      }
                      if (build.c) {
                        bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                      }
                      if (!TextUtils.isEmpty(null)) {
                        bundle.putStringArrayList("skusToReplace", new ArrayList(Arrays.asList(new String[]{null})));
                      }
                      final androidx.activity.result.j_2 oldSubscriptionUpdate = (androidx.activity.result.j_2) build.e;
                      // The old purchase token is read from the update params' c field and stored
                      // only when it is non-empty.
                      if (!TextUtils.isEmpty((String) oldSubscriptionUpdate.c)) {
                        bundle.putString("oldSkuPurchaseToken", (String) ((androidx.activity.result.j_2) build.e).c);
                      }
                      if (!TextUtils.isEmpty(null)) {
                        bundle.putString("oldSkuPurchaseId", null);
                      }
                      if (!TextUtils.isEmpty((String) ((androidx.activity.result.j_2) build.e).d)) {
                        bundle.putString("originalExternalTransactionId", (String) ((androidx.activity.result.j_2) build.e).d);
                      }
                      if (!TextUtils.isEmpty(null)) {
                        bundle.putString("paymentsPurchaseParams", null);
                      }
                      if (enablePendingPurchases) {
                        bundle.putBoolean("enablePendingPurchases", true);
                      }
                      if (enableAlternativeBilling) {
                        bundle.putBoolean("enableAlternativeBilling", true);
                      }
                      // Builds lists that run in parallel to selectedSkuDetailsList, so index i of
                      // the offer token, offer id, offer type and doc id lists all describe the
                      // same SKU.
                      if (!selectedSkuDetailsList.isEmpty()) {
                        final ArrayList selectedSkusToPurchase = new ArrayList();
                        final ArrayList selectedOfferTokensToPurchase = new ArrayList();
                        final ArrayList selectedOfferIdsToPurchase = new ArrayList();
                        final ArrayList selectedOfferTypesToPurchase = new ArrayList();
                        final ArrayList selectedSerializedDocIdsToPurchase = new ArrayList();
                        boolean withOfferToken = false;
                        boolean withOfferId = false;
                        boolean withOfferType = false;
                        boolean withSerializedDocId = false;
                        
                        final String sdt = "skuDetailsToken";
                        for (final SkuDetails userChoiceDetail : (ArrayList<SkuDetails>) selectedSkuDetailsList) {
                          // A token is added only when non-empty, so skuDetailsTokens can be
                          // shorter than the other lists and lose that index alignment.
                          final boolean tokenEmpty = userChoiceDetail.b.optString(sdt).isEmpty();
                          final JSONObject userChoiceDetailb = userChoiceDetail.b;
                          if (!tokenEmpty) {
                            selectedSkusToPurchase.add(userChoiceDetailb.optString(sdt));
                          }
                          String offerIdToken = userChoiceDetailb.optString("offerIdToken");
                          // Falls back to the offer_id_token key when offerIdToken is missing or
                          // empty.
                          if (offerIdToken.isEmpty()) {
                            offerIdToken = userChoiceDetailb.optString("offer_id_token");
                          }
                          String offerId = userChoiceDetailb.optString("offer_id");
                          int offerType = userChoiceDetailb.optInt("offer_type");
                          String serializedDocId = userChoiceDetailb.optString("serializedDocid");
                          selectedOfferTokensToPurchase.add(offerIdToken);
                          // Every list gets one entry per SKU, empty or not. The with flags decide
                          // whether a list goes into the bundle at all: it is sent only if at
                          // least one entry is non-empty, or nonzero for offer types.
                          withOfferToken |= !TextUtils.isEmpty(offerIdToken);
                          selectedOfferIdsToPurchase.add(offerId);
                          withOfferId |= !TextUtils.isEmpty(offerId);
                          selectedOfferTypesToPurchase.add(offerType);
                          withOfferType |= offerType != 0;
                          withSerializedDocId |= !TextUtils.isEmpty(serializedDocId);
                          selectedSerializedDocIdsToPurchase.add(serializedDocId);
                        }
                        if (!selectedSkusToPurchase.isEmpty()) {
                          bundle.putStringArrayList("skuDetailsTokens", selectedSkusToPurchase);
                        }
                        if (withOfferToken) {
                          bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", selectedOfferTokensToPurchase);
                        }
                        if (withOfferId) {
                          bundle.putStringArrayList("SKU_OFFER_ID_LIST", selectedOfferIdsToPurchase);
                        }
                        if (withOfferType) {
                          bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", selectedOfferTypesToPurchase);
                        }
                        if (withSerializedDocId) {
                          bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", selectedSerializedDocIdsToPurchase);
                        }
                        // The first SKU travels as productId in the callable, so only SKUs from
                        // index 1 on are listed here; three SKUs, for example, give two additional
                        // entries and two types.
                        if (selectedSkuDetailsList.size() > 1) {
                          ArrayList<String> additionalSkus = new ArrayList<>(selectedSkuDetailsList.size() - 1);
                          ArrayList<String> additionalSkuTypes = new ArrayList<>(selectedSkuDetailsList.size() - 1);
                          for (int index = 1; index < selectedSkuDetailsList.size(); index++) {
                            additionalSkus.add(((SkuDetails) selectedSkuDetailsList.get(index)).b.optString("productId"));
                            additionalSkuTypes.add(((SkuDetails) selectedSkuDetailsList.get(index)).a());
                          }
                          bundle.putStringArrayList("additionalSkus", additionalSkus);
                          bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                        }
                      } else {
                        final ArrayList additionalSkus2 = new ArrayList<>(productDetailsParamsList2.size() - 1);
                        final ArrayList additionalSkuTypes2 = new ArrayList<>(productDetailsParamsList2.size() - 1);
                        final ArrayList selectedSkusToPurchase2 = new ArrayList<>();
                        final ArrayList selectedOfferIdTokensToPurchase2 = new ArrayList<>();
                        final ArrayList selectedSerializedDocIdsToPurchase2 = new ArrayList<>();
                        if (productDetailsParamsList2.size() > 0) {
                          android.support.v4.media.e_2.y(productDetailsParamsList2.get(0));
                          throw null;
                        }
                        // In this branch the offer token list is put even when empty, so reaching
                        // it makes the check below require billingClient.n.
                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", selectedOfferIdTokensToPurchase2);
                        if (!selectedSkusToPurchase2.isEmpty()) {
                          bundle.putStringArrayList("skuDetailsTokens", selectedSkusToPurchase2);
                        }
                        if (!selectedSerializedDocIdsToPurchase2.isEmpty()) {
                          bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", selectedSerializedDocIdsToPurchase2);
                        }
                        if (!additionalSkus2.isEmpty()) {
                          bundle.putStringArrayList("additionalSkus", additionalSkus2);
                          bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes2);
                        }
                      }

                      // Any offer token list needs billingClient.n; without it the launch stops
                      // with result p before any request is sent.
                      if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.n) {
                        i2.g_2 p2 = billingClient.f;
                        result3 = i2.o_2.p;
                        buildResult = i2.n_2.u0(21, 2, result3);
                        p2.n(buildResult);
                        billingClient.f(result3);
                        return;
                      }
                      boolean hasSkuPackageName = false;
                      // hasSkuPackageName feeds the version choice below.
                      if (!TextUtils.isEmpty(skuJson.optString("packageName"))) {
                        bundle.putString("skuPackageName", skuJson.optString("packageName"));
                        hasSkuPackageName = true;
                      }
                      if (!TextUtils.isEmpty(null)) {
                        bundle.putString("accountName", null);
                      }
                      // When the launching activity's intent carries a PROXY_PACKAGE extra, its
                      // name and installed version name go into the bundle. If the package manager
                      // does not know the package, "package not found" is stored instead. A null
                      // intent is only logged.
                      final Intent intent = purchaseActivity.getIntent();
                      if (intent == null) {
                        zzb.zzj("BillingClient", "Activity's intent is null.");
                      } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                        final String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                        bundle.putString("proxyPackage", proxyPackage);
                        try {
                          bundle.putString("proxyPackageVersion", billingClient.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                        }
                        catch (PackageManager.NameNotFoundException ex) {
                          bundle.putString("proxyPackageVersion", "package not found");
                        }
                      }
                      // The first matching rule sets the version: 17 if q is set and the build.f
                      // list is non-empty, 15 if o is set and a package name was found, 9 if
                      // pending purchases are enabled, else 6. For example, q false, o true and a
                      // package name present give 15 even with pending purchases on.
                      int apiVersion = 6;
                      if (billingClient.q && !productDetailsParamsList2.isEmpty()) {
                        apiVersion = 17;
                      } else if (billingClient.o && hasSkuPackageName) {
                        apiVersion = 15;
                      } else if (enablePendingPurchases) {
                        apiVersion = 9;
                      }
                      buyCallable = new i2.s_2(billingClient, apiVersion, productId, productType, build, bundle);
                    } else {
                      buyCallable = new i2.r_2(billingClient, productId, productType, 1);
                    }
                    // The callable runs through billingClient.i on the worker handler, and get
                    // blocks this thread for up to 5000 ms. A timeout or cancellation reports
                    // result m, and any other exception reports l.
                    final Future execute = billingClient.i(buyCallable, 5000L, null, workerHandler);
                    try {
                      final Bundle buyIntentBundle2 = (Bundle) execute.get(5000L, TimeUnit.MILLISECONDS);
                      // A nonzero response code becomes a new result carrying that code and the
                      // bundle's debug message, which is logged and reported; no activity is
                      // started.
                      int responseCode = zzb.zzb(buyIntentBundle2, "BillingClient");
                      final String debugMessage = zzb.zzf(buyIntentBundle2, "BillingClient");
                      if (responseCode != 0) {
                        zzb.zzj("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                        final i2.f_2 result4 = new i2.f_2();
                        result4.a = responseCode;
                        result4.b = debugMessage;
                        billingClient.f.n(i2.n_2.u0(3, 2, result4));
                        billingClient.f(result4);
                        return;
                      }
                      // On success, ProxyBillingActivity receives the BUY_INTENT pending intent
                      // from the returned bundle and is started from the purchase activity.
                      final Intent intent2 = new Intent(purchaseActivity, ProxyBillingActivity.class);
                      intent2.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle2.getParcelable("BUY_INTENT"));
                      purchaseActivity.startActivity(intent2);
                    }
                    catch (TimeoutException | CancellationException ex2) {
                      zzb.zzk("BillingClient", "Time out while launching billing flow. Try to reconnect", ex2);
                      i2.g_2 p2 = billingClient.f;
                      result3 = i2.o_2.m;
                      buildResult = i2.n_2.u0(4, 2, result3);
                      p2.n(buildResult);
                      billingClient.f(result3);
                      return;
                    }
                    catch (Exception ex4) {
                      zzb.zzk("BillingClient", "Exception while launching billing flow. Try to reconnect", ex4);
                      i2.g_2 p2 = billingClient.f;
                      result3 = i2.o_2.l;
                      buildResult = i2.n_2.u0(5, 2, result3);
                      p2.n(buildResult);
                      billingClient.f(result3);
                      return;
                    }
                    i2.f_2 okResult = i2.o_2.a;
                    return;
                  } else {
                    zzb.zzj("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                    i2.g_2 p2 = billingClient.f;
                    result3 = i2.o_2.q;
                    buildResult = i2.n_2.u0(20, 2, result3);
                    p2.n(buildResult);
                    billingClient.f(result3);
                  }
                } else {
                  zzb.zzj("BillingClient", "Current client doesn't support multi-item purchases.");
                  i2.g_2 p2 = billingClient.f;
                  result3 = i2.o_2.o;
                  buildResult = i2.n_2.u0(19, 2, result3);
                  p2.n(buildResult);
                  billingClient.f(result3);
                }
              } else {
                zzb.zzj("BillingClient", "Current client doesn't support subscriptions.");
                i2.g_2 p2 = billingClient.f;
                result3 = i2.o_2.n;
                buildResult = i2.n_2.u0(9, 2, result3);
                p2.n(buildResult);
                billingClient.f(result3);
              }
              
            }
          }
          else {
            toast = Toast.makeText(activityPurchases3.getApplicationContext(), "Purchase Item not Found", 0);
            toast.show();
          }
        } else {
          // Shows the result's b field, the same field that carries the debug message in the error
          // result built above.
          toast = Toast.makeText(activityPurchases3.getApplicationContext(), " Error " + result.b, 0);
          toast.show();
        }
    }
  } 


  // Once billing is ready, queries existing purchases and the details of all known SKUs
  public final void onBillingSetupFinished(final i2.f_2 result) {
    switch (this.mode) {
      default:
        // Nothing is queried unless the setup result's a field is 0.
        if (result.a == 0) {
          ActivityPurchases activityPurchases = this.activity;
          // Existing purchases of both types are requested through PurchaseListener3, mode 0 for
          // subscriptions and mode 1 for in-app, before the detail queries below are sent.
          activityPurchases.billingClient.b("subs", new PurchaseListener3(this, 0));
          activityPurchases.billingClient.b("inapp", new PurchaseListener3(this, 1));
  
            // Only ids listed here get SKU details; the subscription ids and the in-app ids each
            // go out in their own query with their own type string.
            ArrayList subskus = new ArrayList();
            ArrayList inappskus = new ArrayList();
  
            subskus.add("premium_silver_monthly");
            subskus.add("premium_silver_monthly_special");
            subskus.add("premium_silver_yearly");
            subskus.add("premium_silver_yearly_special");
            subskus.add("premium_gold_monthly");
            subskus.add("premium_gold_monthly_special");
            subskus.add("premium_gold_yearly");
            subskus.add("premium_gold_yearly_special");
            subskus.add("premium_silver_monthly_original");
            subskus.add("premium_gold_monthly_original");
            subskus.add("premium_silver_spring_monthly");
            subskus.add("premium_gold_spring_monthly");
            subskus.add("premium_silver_spring_monthly_trial");
            subskus.add("premium_gold_spring_monthly_trial");
            subskus.add("premium_silver_spring_yearly");
            subskus.add("premium_gold_spring_yearly");
            subskus.add("premium_silver_spring_yearly_trial");
            subskus.add("premium_gold_spring_yearly_trial");
            subskus.add("premium_silver_monthly_new");
            subskus.add("premium_gold_monthly_new");
            subskus.add("premium_silver_monthly_new_trial");
            subskus.add("premium_gold_monthly_new_trial");
            subskus.add("premium_silver_yearly_new");
            subskus.add("premium_gold_yearly_new");
            subskus.add("premium_silver_yearly_new_trial");
            subskus.add("premium_gold_yearly_new_trial");
            
            subskus.add("premium_silver_extra_monthly");
            subskus.add("premium_gold_extra_monthly");
            subskus.add("premium_silver_extra_monthly_trial");
            subskus.add("premium_gold_extra_monthly_trial");
            subskus.add("premium_silver_extra_yearly");
            subskus.add("premium_gold_extra_yearly");
            subskus.add("premium_silver_extra_yearly_trial");
            subskus.add("premium_gold_extra_yearly_trial");
  
            inappskus.add("removeads");
            
            inappskus.add("premium_silver_lifetime");
            inappskus.add("premium_silver_lifetime_special");
            inappskus.add("premium_gold_lifetime");
            inappskus.add("premium_gold_lifetime_special");
            inappskus.add("premium_gold_spring_lifetime");
            inappskus.add("premium_silver_spring_lifetime");
            
            inappskus.add("premium_gold_lifetime_new");
            inappskus.add("premium_silver_lifetime_new");

            inappskus.add("premium_gold_extra_lifetime");
            inappskus.add("premium_silver_extra_lifetime");

            // Each params object takes a copy of its id list and its type, "subs" or "inapp". The
            // listener in mode 0 then receives subscription details and the one in mode 1 in-app
            // details.
            i2.j_2 mSubParams = new i2.j_2(0);
            i2.j_2 mInAppParams = new i2.j_2(0);
            mSubParams.b = new ArrayList(subskus);
            mSubParams.a = "subs";
            mInAppParams.b = new ArrayList(inappskus);
            mInAppParams.a = "inapp";
            
            activityPurchases.billingClient.c(mSubParams.a(), new PurchaseFlowListener(activityPurchases, 0));
            activityPurchases.billingClient.c(mInAppParams.a(), new PurchaseFlowListener(activityPurchases, 1));
            }
          }
    }

    /**
     * Nothing checks n, so any value other than 0 or 1 makes c take the launch path.
     */
    public PurchaseFlowListener(final ActivityPurchases parsed, final int n) {
        this.mode = n;
        this.activity = parsed;
    }
}
