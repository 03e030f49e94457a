/*
 * Shows the premium paywall screen: onCreate reads offer flags from the intent extras, styles the
 * header for a special, extra or standard offer, and wires the gold and silver titles, three price
 * rows and buttons to PurchaseClickListener instances keyed by number. The selection lives in
 * isGoldSelected and selectedPlan, and updateTitleLayouts, updatePriceTexts, updatePlanIndicators
 * and updateContinueButtonText repaint the views from those fields, with prices read from static
 * AlarmTable fields. Billing goes through billingClient, which connects at start only when a
 * network is present, and its results arrive in b, which hands completed purchases to
 * handlePurchases. Back presses on special or reminder screens open a confirmation dialog instead
 * of leaving.
 */
package com.veltara.clock.timer.theme;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.media.k_2;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.e0_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.a_2;
import com.google.android.gms.internal.play_billing.zzb;

import widget.WidgetUpdater;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.clock.ui.AlarmTable;
import app.clock.ui.ColorRes;
import app.clock.ui.DrawableIds;
import app.clock.ui.LayoutIds;
import app.clock.ui.PurchaseClickListener;
import app.clock.ui.PurchaseDialogListener;
import app.clock.ui.PurchaseFlowListener;
import app.clock.ui.StringResourceIds;
import app.clock.ui.TimerCountdown;
import app.clock.ui.ViewIds;

/**
 * The activity passes itself as both constructor arguments of billingClient, and its override of b
 * is where purchase results are handled.
 */
public class ActivityPurchases extends AppCompatActivity implements i2.l_2 {

    public LinearLayout headLayout, spotifyLayout;
    public LinearLayout plusFeaturesLayout;

    /**
     * isSpecial, isExtra, isReminder and the first value of comingFromIntro come only from the
     * launching intent's extras. Each defaults to false when the extras or the key are absent.
     */
    public boolean isSpecial, isExtra, isGoldSelected, comingFromIntro, isReminder;

    public TextView premiumText, textCancelAnytime, textMaybeLater, continueButton, textAmp, textOldPrice1, textOldPrice2, textOldPrice3;
    public TextView textPrice1, textPrice2, textPrice3;
    public ConstraintLayout goldTitleLayout, silverTitleLayout;

    public RelativeLayout priceLayout1, priceLayout2, priceLayout3;

    public ImageView happyImage, topCloseButton, circleImage1, circleImage2, circleImage3;

    /**
     * Created in onCreate. startConnection is called only if isNetworkAvailable returns true, so
     * with no network the client is built but never connected on this screen.
     */
    public i2.b_2 billingClient;
    /**
     * Index of the highlighted price row: 0, 1 and 2 map to priceLayout1, priceLayout2 and
     * priceLayout3. updatePlanIndicators and updateContinueButtonText both switch on it, so any
     * other value leaves no row checked and the button text unchanged.
     */
    public int selectedPlan;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AlarmTable.applyAppTheme(this);
        AlarmTable.applyAccentStyle(this);

        // The accent style is applied a second time after the theme, with the same argument.
        AlarmTable.applyAccentStyle(this);

        comingFromIntro = false;

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isSpecial = extras.getBoolean("IsSpecial", false);
            isExtra = extras.getBoolean("IsExtra", false);
            isReminder = extras.getBoolean("IsReminder", false);
            comingFromIntro = extras.getBoolean("ComingFromIntro", false);
        }

        // The special offer asks for a light status bar, so its icons are drawn dark. Both
        // branches lay the content out fullscreen behind the status bar.
        if (isSpecial) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        a_2.u(getWindow());

        setContentView(LayoutIds.activity_purchases);

        premiumText = findViewById(ViewIds.getPremiumText);
        textAmp = findViewById(ViewIds.textAmp);
        continueButton = findViewById(ViewIds.buttonContinue);
        textCancelAnytime = findViewById(ViewIds.textCancelAnytime);
        textMaybeLater = findViewById(ViewIds.textMaybeLater);

        happyImage = findViewById(ViewIds.happyImage);

        headLayout = findViewById(ViewIds.headLayout);

        topCloseButton = findViewById(ViewIds.topCloseButton);

        goldTitleLayout = findViewById(ViewIds.goldTitleLayout);
        silverTitleLayout = findViewById(ViewIds.silverTitleLayout);

        plusFeaturesLayout = findViewById(ViewIds.plusFeaturesLayout);
        spotifyLayout = findViewById(ViewIds.spotifyLayout);

        priceLayout1 = findViewById(ViewIds.priceLayout1);
        priceLayout2 = findViewById(ViewIds.priceLayout2);
        priceLayout3 = findViewById(ViewIds.priceLayout3);

        circleImage1 = findViewById(ViewIds.xs_circle1);
        circleImage2 = findViewById(ViewIds.xs_circle2);
        circleImage3 = findViewById(ViewIds.xs_circle3);

        textPrice1 = findViewById(ViewIds.textPrice1);
        textPrice2 = findViewById(ViewIds.textPrice2);
        textPrice3 = findViewById(ViewIds.textPrice3);

        textOldPrice1 = findViewById(ViewIds.textOldPrice1);
        textOldPrice2 = findViewById(ViewIds.textOldPrice2);
        textOldPrice3 = findViewById(ViewIds.textOldPrice3);

        // isSpecial is tested first, so when both flags are set the special image and texts win
        // here. updatePriceTexts tests isExtra first and would show the extra prices in that case.
        if (isSpecial || isExtra) {
            if (isSpecial) {
                happyImage.setImageResource(DrawableIds.summer15);

                premiumText.setText(getString(StringResourceIds.bigsale));
                textAmp.setText(getString(StringResourceIds.special_offer_amp_short));
                textAmp.setTextColor(getResources().getColor(ColorRes.themeColor12dark));
            } else {
                happyImage.setImageResource(DrawableIds.newsale);

                premiumText.setText(getString(StringResourceIds.get_premium));
                premiumText.setTextColor(getResources().getColor(ColorRes.brightyellow));
                textAmp.setText(StringResourceIds.special_offer_amp_short);
                textAmp.setTextColor(getResources().getColor(ColorRes.fullWhite));
            }
        } else {
            happyImage.setImageResource(DrawableIds.newsale);
            premiumText.setText(getString(StringResourceIds.get_premium));
            premiumText.setTextColor(getResources().getColor(ColorRes.fullWhite));
            textAmp.setText(StringResourceIds.introductory_offer);
            textAmp.setTextColor(getResources().getColor(ColorRes.fullWhite));
        }

        // Gold is preselected on every launch, and these must be set before the update calls below
        // read them.
        isGoldSelected = true;

        if (AlarmTable.messageSignedFlag) { // Disable Silver, show only gold title
            silverTitleLayout.setVisibility(View.GONE);
        }

        // Runs after the silver title may have been hidden, so the two can change independently: a
        // user who already owns a silver product (handlePurchases sets messageSignedFlag) only
        // sees the gold title.
        updateTitleLayouts();

        updatePriceTexts();

        // Example: ComingFromIntro=true gives selectedPlan 1, so the second row is checked and
        // updateContinueButtonText shows the seven-day trial text; otherwise plan 2 is checked
        // with the plain continue label and the money-back line.
        if (comingFromIntro) { // Select 2nd Option
            selectedPlan = 1;
        } else {
            selectedPlan = 2;
        }

        updatePlanIndicators();

        textCancelAnytime.setVisibility(View.VISIBLE);

        // Must run before comingFromIntro is overwritten below, because the button text depends on
        // the value taken from the extras.
        updateContinueButtonText();

        // From here on comingFromIntro is true, so any later call to updateContinueButtonText
        // shows the trial label for plans 0 and 1 whatever the launch extras said.
        comingFromIntro = true;

        // Listener codes 1 and 2 belong to the gold and silver titles, 3 to 5 to the three price
        // rows, 6 to the top close button, 7 to the maybe-later text and 0 to the continue button.
        goldTitleLayout.setOnClickListener(new PurchaseClickListener(this, 1));
        silverTitleLayout.setOnClickListener(new PurchaseClickListener(this, 2));
        priceLayout1.setOnClickListener(new PurchaseClickListener(this, 3));
        priceLayout2.setOnClickListener(new PurchaseClickListener(this, 4));
        priceLayout3.setOnClickListener(new PurchaseClickListener(this, 5));
        billingClient = new i2.b_2(this, this);
        if (isNetworkAvailable()) {
            billingClient.startConnection(new PurchaseFlowListener(this, 3));
        }

        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // The image moves from an offset of (-width, 900) back to its laid-out spot over 500 ms.
        // setFillAfter keeps it at the end position instead of letting it snap back.
        Animation animation = new TranslateAnimation(-happyImage.getWidth(), 0, 900, 0);
        animation.setDuration(500);
        animation.setFillAfter(true);
        happyImage.startAnimation(animation);

        // The header drops in from 900 px above its final position over the same 500 ms.
        Animation animation2 = new TranslateAnimation(0, 0, -900, 0);
        animation2.setDuration(500);
        animation2.setFillAfter(true);
        headLayout.startAnimation(animation2);

        topCloseButton.setOnClickListener(new PurchaseClickListener(this, 6));

        textMaybeLater.setOnClickListener(new PurchaseClickListener(this, 7));

        continueButton.setOnClickListener(new PurchaseClickListener(this, 0));

        // The arguments work out to 300000 and 60000; start() begins the countdown as the screen
        // opens.
        new TimerCountdown(this, 5 * 60 * 1000, 60 * 1000, 0).start();
    }

    /**
     * A single shared listener that receives every acknowledgement result from handlePurchases,
     * including the early error results reported without a network call.
     */
    public final PurchaseFlowListener purchaseListener = new PurchaseFlowListener(this, 4);

    private boolean isNetworkAvailable() {
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE. A null active network means
        // no connection, and the method returns false.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
        return connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
    }

    @Override
    public void b(i2.f_2 billingResult, List purchases) {
        int responseCode = billingResult.a;
        if (responseCode == 0 && purchases != null) {
            //PURCHASE COMPLETED
            handlePurchases(purchases);
        } else if (responseCode == 7) {
            //ALREADY PURCHASED
            billingClient.queryPurchases("subs", new PurchaseFlowListener(this, 5));
            // Both product types are queried because the owned item could be either a subscription
            // or a one-time product.
            billingClient.queryPurchases("inapp", new PurchaseFlowListener(this, 6));
        } else if (responseCode == 1) {
            //USER CANCELLED
            Toast.makeText(getApplicationContext(), StringResourceIds.purchase_cancelled, Toast.LENGTH_SHORT).show();
        } else {
            // HANDLE OTHER ERRORS
            Toast.makeText(getApplicationContext(), "Error " + billingResult.b, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Processes purchases in list order and sets the AlarmTable flags before any signature check.
     * Only entries whose a() returns 1 are verified and acknowledged. 2 and 0 are only logged, and
     * other values are ignored.
     */
    public void handlePurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {

            // Any silver product name sets messageSignedFlag, and the next onCreate reads it to
            // hide the silver title.
            if (purchase.c().contains("premium_silver_monthly") || purchase.c().contains("premium_silver_monthly_special") ||
                    purchase.c().contains("premium_silver_yearly") || purchase.c().contains("premium_silver_yearly_special") ||
                    purchase.c().contains("premium_silver_lifetime") ||
                    purchase.c().contains("premium_silver_spring_monthly") || purchase.c().contains("premium_silver_spring_monthly_trial") ||
                    purchase.c().contains("premium_silver_spring_yearly") || purchase.c().contains("premium_silver_spring_yearly_trial") ||
                    purchase.c().contains("premium_silver_spring_lifetime") ||
                    purchase.c().contains("premium_silver_monthly_new") || purchase.c().contains("premium_silver_monthly_new_trial")
                    || purchase.c().contains("premium_silver_yearly_new") || purchase.c().contains("premium_silver_yearly_new_trial") ||
                    purchase.c().contains("premium_silver_lifetime_new") ||
                    purchase.c().contains("premium_silver_extra_monthly") || purchase.c().contains("premium_silver_extra_monthly_trial")
                    || purchase.c().contains("premium_silver_extra_yearly") || purchase.c().contains("premium_silver_extra_yearly_trial") ||
                    purchase.c().contains("premium_silver_extra_lifetime") ||
                    purchase.c().contains("premium_silver_lifetime_special")) {
                AlarmTable.messageSignedFlag = true;
            }

            // The gold names mirror the silver list one for one. A match sets
            // messageAttachmentFlag.
            if (purchase.c().contains("premium_gold_monthly") || purchase.c().contains("premium_gold_monthly_special") ||
                    purchase.c().contains("premium_gold_yearly") || purchase.c().contains("premium_gold_yearly_special") ||
                    purchase.c().contains("premium_gold_lifetime") ||
                    purchase.c().contains("premium_gold_spring_monthly") || purchase.c().contains("premium_gold_spring_monthly_trial") ||
                    purchase.c().contains("premium_gold_spring_yearly") || purchase.c().contains("premium_gold_spring_yearly_trial") ||
                    purchase.c().contains("premium_gold_spring_lifetime") ||
                    purchase.c().contains("premium_gold_monthly_new") || purchase.c().contains("premium_gold_monthly_new_trial")
                    || purchase.c().contains("premium_gold_yearly_new") || purchase.c().contains("premium_gold_yearly_new_trial") ||
                    purchase.c().contains("premium_gold_lifetime_new") ||
                    purchase.c().contains("premium_gold_extra_monthly") || purchase.c().contains("premium_gold_extra_monthly_trial")
                    || purchase.c().contains("premium_gold_extra_yearly") || purchase.c().contains("premium_gold_extra_yearly_trial") ||
                    purchase.c().contains("premium_gold_extra_lifetime") ||
                    purchase.c().contains("premium_gold_lifetime_special")) {
                AlarmTable.messageAttachmentFlag = true;
            }

            // Independent of the tier checks, so one entry can set more than one flag.
            if (purchase.c().contains("removeads")) {
                AlarmTable.messageDeliveryFlag = true;
            }

            if (purchase.a() == 1) {
                // Code to acknowledge the purchase
                String purchaseData = purchase.a;

                boolean isValid = false;
                try {
                    // Verification takes the data string in field a and the value in field b. An
                    // IOException leaves isValid false, so the entry goes to the invalid-purchase
                    // branch.
                    isValid = WidgetUpdater.verifyPurchase(purchaseData, purchase.b);
                } catch (IOException e) {
                    // Signature could not be checked; the purchase counts as invalid
                }

                if (isValid) {
                    // optBoolean defaults to true, so data without an "acknowledged" key counts as
                    // already acknowledged and no request is sent.
                    if (!purchase.c.optBoolean("acknowledged", true)) {
                        i2.b_2 billingClient = this.billingClient;
                        String purchaseToken = purchase.b();
                        // A null token throws out of handlePurchases, and any remaining entries in
                        // the list are then not processed.
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        i2.q_2 params = new i2.q_2(2);
                        params.token = purchaseToken;
                        PurchaseFlowListener listener = this.purchaseListener;
                        // Each early exit reports a result straight to purchaseListener and logs
                        // it, so the listener sees one outcome on every path, not only after a
                        // network call.
                        if (!billingClient.isReady()) {
                            billingClient.billingLogger.n(i2.n_2.u0(2, 3, i2.o_2.disconnectedResult));
                            listener.a(i2.o_2.disconnectedResult);
                        } else if (TextUtils.isEmpty(params.token)) {
                            zzb.zzj("BillingClient", "Please provide a valid purchase token.");
                            billingClient.billingLogger.n(i2.n_2.u0(26, 3, i2.o_2.invalidTokenResult));
                            listener.a(i2.o_2.invalidTokenResult);
                        } else {
                            // The ready check above and this second check both have to pass before
                            // the acknowledgement is queued.
                            boolean connected = billingClient.a();
                            if (!connected) {
                                billingClient.billingLogger.n(i2.n_2.u0(27, 3, i2.o_2.notReadyResult));
                                listener.a(i2.o_2.notReadyResult);
                            } else if (billingClient.executeAsync(new i2.t_2(
                                            billingClient, params, listener, 0), 30000L,
                                    new k_2(billingClient, listener, 14,
                                            0), billingClient.getHandler()) == null) {
                                i2.f_2 unavailableResult = billingClient.getUnavailableResult();
                                billingClient.billingLogger.n(i2.n_2.u0(25, 3, unavailableResult));
                                listener.a(unavailableResult);
                            }
                        }

                        // Logged as soon as the request path above has run, before any result
                        // reaches purchaseListener.
                        Log.d("purchase", "PRODUCT ACKNOWLEDGED");
                    } else {
                        Log.d("purchase", "PURCHASE COMPLETE");
                    }
                } else {
                    // Invalid purchase
                    // show error to user
                    Toast.makeText(getApplicationContext(), "Error : Invalid Purchase", Toast.LENGTH_SHORT).show();
                    // Returns from the whole method, so any purchases after the invalid one are
                    // skipped, while flags already set for it stay set.
                    return;
                }
            } else if (purchase.a() == 2) {
                Log.d("purchase", "Purchase is Pending. Please complete Transaction");
            } else if (purchase.a() == 0) {
                Log.d("purchase", "PURCHASE STATUS UNKNOWN");
            }
        }
    }

    // Give the dialog listeners access to the default back behaviour
    public static void performBack(ActivityPurchases activity) {
        // Calls the private superOnBackPressed, which skips this class's onBackPressed override,
        // so leaving from a dialog cannot reopen the same dialog.
        activity.superOnBackPressed();
    }

    /**
     * Same behaviour as performBack, exposed under a second name.
     */
    public static void performBackFromDialog(ActivityPurchases activity) {
        activity.superOnBackPressed();
    }

    @Override
    public void onBackPressed() {
        // isSpecial is checked before isReminder, so a screen with both flags shows the offer
        // dialog. The positive and negative buttons use PurchaseDialogListener codes 3 and 2 here,
        // and 5 and 4 in the reminder dialog.
        if (isSpecial) {
            new AlertDialog.Builder(this)
                    .setIcon(DrawableIds.ic_exclamation_red)
                    .setTitle(StringResourceIds.are_you_sure)
                    .setMessage(StringResourceIds.would_you_like_to_accept_offer)
                    .setPositiveButton(StringResourceIds.accept_offer, new PurchaseDialogListener(this, 3))
                    .setNegativeButton(StringResourceIds.reject_offer, new PurchaseDialogListener(this, 2))
                    .show();
        } else if (isReminder) {
            new AlertDialog.Builder(this)
                    .setIcon(DrawableIds.ic_exclamation_red)
                    .setTitle(StringResourceIds.are_you_sure)
                    .setMessage(StringResourceIds.areyousuremessage)
                    .setPositiveButton(StringResourceIds.accept_offer, new PurchaseDialogListener(this, 5))
                    .setNegativeButton(StringResourceIds.maybe_later, new PurchaseDialogListener(this, 4))
                    .show();
        } else {
            // Only plain screens go straight back. The dialog variants leave through their
            // listeners.
            super.onBackPressed();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("Intro", "Goes with 2");
    }

    /**
     * Created with the field initializer, so it exists before the first onResume registers it.
     */
    public final e0_2 finishReceiver = new e0_2(this, 3);

    @Override
    public void onPause() {
        // Registration and removal are paired with onResume and onPause. The catch absorbs the
        // exception thrown when the receiver is not registered, such as a pause with no prior
        // resume.
        try {
            if (finishReceiver != null) {
                unregisterReceiver(finishReceiver);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Clears the flag and reloads purchase settings each time the screen comes back, before
        // the receiver is registered.
        AlarmTable.gamePausedFlag = false;

        WidgetUpdater.loadPurchaseSettings(getApplicationContext());

        // Any broadcast with the action "finish_activity_purchases" sent while this screen is
        // resumed reaches finishReceiver.
        final IntentFilter intentFilter = new IntentFilter("finish_activity_purchases");
        registerReceiver(finishReceiver, intentFilter);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Asks for details of one product. Example: querySkuDetails(a, id, false) builds a one-item
     * list and type "inapp". The result goes to a new PurchaseFlowListener with code 2, and the
     * call needs billingClient to exist, so it may only run after onCreate.
     */
    public static void querySkuDetails(ActivityPurchases activity, String productId, boolean isSubscription) {
        List<String> skuList = new ArrayList<>();
        skuList.add(productId);
        i2.j_2 params = new i2.j_2(0);
        params.b = new ArrayList<>(skuList);
        params.a = isSubscription ? "subs" : "inapp";
        activity.billingClient.querySkuDetailsAsync(params.a(), new PurchaseFlowListener(activity, 2));
    }

    /**
     * Special screens get the accept or reject dialog, using PurchaseDialogListener codes 1 and 0.
     * Reminder screens close at once, and all others do nothing.
     */
    public static void showOfferDialog(ActivityPurchases activity, Context context) {
        if (activity.isSpecial) {
            LayoutInflater.from(context);

            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            builder.setIcon(DrawableIds.ic_exclamation_red);

            builder.setTitle(StringResourceIds.are_you_sure);
            builder.setMessage(StringResourceIds.would_you_like_to_accept_offer);
            builder.setPositiveButton(StringResourceIds.accept_offer, new PurchaseDialogListener(activity, 1))
                    .setNegativeButton(StringResourceIds.reject_offer, new PurchaseDialogListener(activity, 0)).show();
        } else if (activity.isReminder) {
            activity.finish();
        }
    }

    /**
     * Until AlarmTable.downloadPausedFlag is true, all three rows show a placeholder asking the
     * user to check the price. After that, each row shows the offer price for the selected tier,
     * with the regular price in the old-price view.
     */
    public void updatePriceTexts() {
        if (!AlarmTable.downloadPausedFlag) {
            textPrice1.setText(getString(StringResourceIds.check_price));

            textPrice2.setText(getString(StringResourceIds.check_price));

            textPrice3.setText(getString(StringResourceIds.check_price));
        } else {
            if (isSpecial || isExtra) {

                // Example: isExtra with gold selected puts goldExtraPrice1 in the first row and
                // goldPrice1 as its old price, and the same holds for rows 2 and 3.
                if (isExtra) { // Extra Offer
                    if (isGoldSelected) { // Gold
                        textPrice1.setText(AlarmTable.goldExtraPrice1);
                        textOldPrice1.setText(AlarmTable.goldPrice1);

                        textPrice2.setText(AlarmTable.goldExtraPrice2);
                        textOldPrice2.setText(AlarmTable.goldPrice2);

                        textPrice3.setText(AlarmTable.goldExtraPrice3);
                        textOldPrice3.setText(AlarmTable.goldPrice3);
                    } else { // Silver
                        textPrice1.setText(AlarmTable.silverExtraPrice1);
                        textOldPrice1.setText(AlarmTable.silverPrice1);

                        textPrice2.setText(AlarmTable.silverExtraPrice2);
                        textOldPrice2.setText(AlarmTable.silverPrice2);

                        textPrice3.setText(AlarmTable.silverExtraPrice3);
                        textOldPrice3.setText(AlarmTable.silverPrice3);
                    }
                } else { // Special Offer

                    if (isGoldSelected) { // Gold
                        textPrice1.setText(AlarmTable.goldSpecialPrice1);
                        textOldPrice1.setText(AlarmTable.goldPrice1);

                        textPrice2.setText(AlarmTable.goldSpecialPrice2);
                        textOldPrice2.setText(AlarmTable.goldPrice2);

                        textPrice3.setText(AlarmTable.goldSpecialPrice3);
                        textOldPrice3.setText(AlarmTable.goldPrice3);
                    } else { // Silver
                        textPrice1.setText(AlarmTable.silverSpecialPrice1);
                        textOldPrice1.setText(AlarmTable.silverPrice1);

                        textPrice2.setText(AlarmTable.silverSpecialPrice2);
                        textOldPrice2.setText(AlarmTable.silverPrice2);

                        textPrice3.setText(AlarmTable.silverSpecialPrice3);
                        textOldPrice3.setText(AlarmTable.silverPrice3);
                    }
                }

            } else {
                // On a plain offer there is no discount, so the old-price views are hidden. Inside
                // this class isSpecial and isExtra are only assigned in onCreate, so the offer
                // branches, which never reset this visibility, do not run later in the same
                // activity.
                if (isGoldSelected) { // Gold
                    textPrice1.setText(AlarmTable.goldPrice1);
                    textOldPrice1.setVisibility(View.GONE);

                    textPrice2.setText(AlarmTable.goldPrice2);
                    textOldPrice2.setVisibility(View.GONE);

                    textPrice3.setText(AlarmTable.goldPrice3);
                    textOldPrice3.setVisibility(View.GONE);
                } else { // Silver
                    textPrice1.setText(AlarmTable.silverPrice1);
                    textOldPrice1.setVisibility(View.GONE);

                    textPrice2.setText(AlarmTable.silverPrice2);
                    textOldPrice2.setVisibility(View.GONE);

                    textPrice3.setText(AlarmTable.silverPrice3);
                    textOldPrice3.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Resets all three rows to the unselected look first, so only one row is highlighted after
     * each call. Example: selectedPlan 2 with silver gives circleImage3 a checkmark and
     * priceLayout3 the silver background.
     */
    public void updatePlanIndicators() {
        circleImage1.setImageResource(DrawableIds.circle_empty);
        circleImage2.setImageResource(DrawableIds.circle_empty);
        circleImage3.setImageResource(DrawableIds.circle_empty);

        priceLayout1.setBackgroundResource(DrawableIds.curved_rectangle_circular);
        priceLayout2.setBackgroundResource(DrawableIds.curved_rectangle_circular);
        priceLayout3.setBackgroundResource(DrawableIds.curved_rectangle_circular);

        switch (selectedPlan) {
            case 0:
                circleImage1.setImageResource(DrawableIds.checkmark3);
                if (!isGoldSelected) {
                    priceLayout1.setBackgroundResource(DrawableIds.silver_curved2);
                } else {
                    priceLayout1.setBackgroundResource(DrawableIds.gold_curved2);
                }
                break;
            case 1:
                circleImage2.setImageResource(DrawableIds.checkmark3);
                if (!isGoldSelected) {
                    priceLayout2.setBackgroundResource(DrawableIds.silver_curved2);
                } else {
                    priceLayout2.setBackgroundResource(DrawableIds.gold_curved2);
                }
                break;
            case 2:
                circleImage3.setImageResource(DrawableIds.checkmark3);
                if (!isGoldSelected) {
                    priceLayout3.setBackgroundResource(DrawableIds.silver_curved2);
                } else {
                    priceLayout3.setBackgroundResource(DrawableIds.gold_curved2);
                }
                break;
        }
    }

    /**
     * The green frame marks the chosen tier. The plus-features and Spotify sections are shown only
     * for gold.
     */
    public void updateTitleLayouts() {
        if (isGoldSelected) {
            goldTitleLayout.setBackgroundResource(DrawableIds.curved_frame_green);
            silverTitleLayout.setBackgroundResource(DrawableIds.curved_transparent);
            plusFeaturesLayout.setVisibility(View.VISIBLE);
            spotifyLayout.setVisibility(View.VISIBLE);
        } else {
            silverTitleLayout.setBackgroundResource(DrawableIds.curved_frame_green);
            goldTitleLayout.setBackgroundResource(DrawableIds.curved_transparent);
            plusFeaturesLayout.setVisibility(View.GONE);
            spotifyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Plans 0 and 1 use the trial label only while comingFromIntro is true, and plan 2 always
     * shows the continue label with the money-back line. Because onCreate sets comingFromIntro to
     * true after its first call, later calls give rows 1 and 2 the trial label.
     */
    public void updateContinueButtonText() {
        switch (selectedPlan) {
            case 0:
                if (comingFromIntro) {
                    continueButton.setText(getString(StringResourceIds.try_seven_days_for_free));
                } else {
                    continueButton.setText(getString(StringResourceIds.strContinue));
                }
                textCancelAnytime.setText(getString(StringResourceIds.cancel_anytime));
                break;
            case 1:
                if (comingFromIntro) {
                    continueButton.setText(getString(StringResourceIds.try_seven_days_for_free));
                } else {
                    continueButton.setText(getString(StringResourceIds.strContinue));
                }
                textCancelAnytime.setText(getString(StringResourceIds.cancel_anytime));
                break;
            case 2:
                continueButton.setText(getString(StringResourceIds.strContinue));
                textCancelAnytime.setText(getString(StringResourceIds.money_back_guarantee));
                break;
        }
    }

    /**
     * Wraps the framework's default back action so performBack and performBackFromDialog can reach
     * it from outside the class.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

}
