/*
 * One listener class serves every control of the purchase screen; the action code given at
 * construction picks what a click does. Code 0 builds a product id from the activity's flags and
 * selected plan, then asks ActivityPurchases.querySkuDetails to fetch it. Codes 1 and 2 switch
 * between gold and silver, and codes 3 to 5 pick a plan. Those codes write the same isGoldSelected
 * and selectedPlan fields that code 0 later reads, so a continue click uses whatever was chosen
 * before it. Any other code closes the screen or shows an offer dialog.
 */
package app.clock.ui;

import android.view.View;

import com.veltara.clock.timer.theme.ActivityPurchases;

public final class PurchaseClickListener implements View.OnClickListener {
    public final int action;
    public final ActivityPurchases activity;

    public PurchaseClickListener(ActivityPurchases activityPurchases, int i) {
        this.action = i;
        this.activity = activityPurchases;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ActivityPurchases activityPurchases = this.activity;
        switch (i) {
            case 0:
                String sku;
                // The product family is chosen in this order. With neither isSpecial nor isExtra
                // set, the "new" ids are used. With isExtra set, the "extra" ids are used,
                // whatever isSpecial holds. With isSpecial alone, the "spring" ids are used.
                if (!activityPurchases.isSpecial && !activityPurchases.isExtra) {
                    // Within a family, isGoldSelected picks gold or silver, and selectedPlan picks
                    // the period: 0 monthly, 1 yearly, 2 lifetime. Any other plan value returns
                    // without querying anything.
                    if (activityPurchases.isGoldSelected) {
                        int plan = activityPurchases.selectedPlan;
                        if (plan == 0) {
                            // comingFromIntro switches the monthly and yearly ids to their _trial
                            // variants. For example, gold with plan 0 from the intro gives
                            // premium_gold_monthly_new_trial; the same choice without it gives
                            // premium_gold_monthly_new.
                            sku = activityPurchases.comingFromIntro ? "premium_gold_monthly_new_trial" : "premium_gold_monthly_new";
                        } else if (plan == 1) {
                            sku = activityPurchases.comingFromIntro ? "premium_gold_yearly_new_trial" : "premium_gold_yearly_new";
                        } else if (plan == 2) {
                            // Lifetime ids have no trial variant. They are queried at once with
                            // false as the third argument, whereas monthly and yearly ids reach
                            // the shared call below with true.
                            ActivityPurchases.querySkuDetails(activityPurchases, "premium_gold_lifetime_new", false);
                            return;
                        } else {
                            return;
                        }
                    } else {
                        int plan = activityPurchases.selectedPlan;
                        if (plan == 0) {
                            sku = activityPurchases.comingFromIntro ? "premium_silver_monthly_new_trial" : "premium_silver_monthly_new";
                        } else if (plan == 1) {
                            sku = activityPurchases.comingFromIntro ? "premium_silver_yearly_new_trial" : "premium_silver_yearly_new";
                        } else if (plan == 2) {
                            ActivityPurchases.querySkuDetails(activityPurchases, "premium_silver_lifetime_new", false);
                            return;
                        } else {
                            return;
                        }
                    }
                } else if (activityPurchases.isExtra) {
                    if (activityPurchases.isGoldSelected) {
                        int plan = activityPurchases.selectedPlan;
                        if (plan == 0) {
                            sku = activityPurchases.comingFromIntro ? "premium_gold_extra_monthly_trial" : "premium_gold_extra_monthly";
                        } else if (plan == 1) {
                            sku = activityPurchases.comingFromIntro ? "premium_gold_extra_yearly_trial" : "premium_gold_extra_yearly";
                        } else if (plan == 2) {
                            ActivityPurchases.querySkuDetails(activityPurchases, "premium_gold_extra_lifetime", false);
                            return;
                        } else {
                            return;
                        }
                    } else {
                        int plan = activityPurchases.selectedPlan;
                        if (plan == 0) {
                            sku = activityPurchases.comingFromIntro ? "premium_silver_extra_monthly_trial" : "premium_silver_extra_monthly";
                        } else if (plan == 1) {
                            sku = activityPurchases.comingFromIntro ? "premium_silver_extra_yearly_trial" : "premium_silver_extra_yearly";
                        } else if (plan == 2) {
                            ActivityPurchases.querySkuDetails(activityPurchases, "premium_silver_extra_lifetime", false);
                            return;
                        } else {
                            return;
                        }
                    }
                } else if (activityPurchases.isGoldSelected) {
                    int plan = activityPurchases.selectedPlan;
                    if (plan == 0) {
                        sku = activityPurchases.comingFromIntro ? "premium_gold_spring_monthly_trial" : "premium_gold_spring_monthly";
                    } else if (plan == 1) {
                        sku = activityPurchases.comingFromIntro ? "premium_gold_spring_yearly_trial" : "premium_gold_spring_yearly";
                    } else if (plan == 2) {
                        ActivityPurchases.querySkuDetails(activityPurchases, "premium_gold_spring_lifetime", false);
                        return;
                    } else {
                        return;
                    }
                } else {
                    int plan = activityPurchases.selectedPlan;
                    if (plan == 0) {
                        sku = activityPurchases.comingFromIntro ? "premium_silver_spring_monthly_trial" : "premium_silver_spring_monthly";
                    } else if (plan == 1) {
                        sku = activityPurchases.comingFromIntro ? "premium_silver_spring_yearly_trial" : "premium_silver_spring_yearly";
                    } else if (plan == 2) {
                        ActivityPurchases.querySkuDetails(activityPurchases, "premium_silver_spring_lifetime", false);
                        return;
                    } else {
                        return;
                    }
                }
                // Only the monthly and yearly branches reach this point, because every lifetime or
                // unknown-plan branch has already returned; sku is therefore always assigned here.
                ActivityPurchases.querySkuDetails(activityPurchases, sku, true);
                return;
            case 1:
                // Switching tier keeps selectedPlan and refreshes the titles, plan indicators and
                // price texts for the new tier.
                activityPurchases.isGoldSelected = true;
                activityPurchases.updateTitleLayouts();
                activityPurchases.updatePlanIndicators();
                activityPurchases.updatePriceTexts();
                return;
            case 2:
                activityPurchases.isGoldSelected = false;
                activityPurchases.updateTitleLayouts();
                activityPurchases.updatePlanIndicators();
                activityPurchases.updatePriceTexts();
                return;
            case 3:
                // Picking a plan leaves the tier unchanged and refreshes only the plan indicators
                // and the continue button text.
                activityPurchases.selectedPlan = 0;
                activityPurchases.updatePlanIndicators();
                activityPurchases.updateContinueButtonText();
                return;
            case 4:
                activityPurchases.selectedPlan = 1;
                activityPurchases.updatePlanIndicators();
                activityPurchases.updateContinueButtonText();
                return;
            case 5:
                activityPurchases.selectedPlan = 2;
                activityPurchases.updatePlanIndicators();
                activityPurchases.updateContinueButtonText();
                return;
            // Code 6 and every unlisted code behave alike. The screen finishes unless isSpecial or
            // isReminder is set; in that case the offer dialog is shown instead, using the clicked
            // view's context.
            case 6:
                if (!activityPurchases.isSpecial && !activityPurchases.isReminder) {
                    activityPurchases.finish();
                    return;
                } else {
                    ActivityPurchases.showOfferDialog(activityPurchases, view.getContext());
                    return;
                }
            default:
                if (!activityPurchases.isSpecial && !activityPurchases.isReminder) {
                    activityPurchases.finish();
                    return;
                } else {
                    ActivityPurchases.showOfferDialog(activityPurchases, view.getContext());
                    return;
                }
        }
    }
}
