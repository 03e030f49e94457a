/*
 * Dialog button handler for the purchases screen; the integer type fixed at construction decides
 * whether a click closes the screen, calls one of two back handlers, or starts a product lookup.
 * Types 1 and 3 run identical code that builds a product id from four activity fields: isExtra
 * picks the extra or spring family, isGoldSelected picks gold or silver, selectedPlan picks
 * monthly, yearly or lifetime, and comingFromIntro adds a trial suffix. Any type outside 0 to 4
 * makes the same tier and plan choice in the new id family and ignores isExtra. The id goes to
 * ActivityPurchases.querySkuDetails with a flag.
 */
package app.clock.ui;

import android.content.DialogInterface;
import android.util.Log;

import com.veltara.clock.timer.theme.ActivityPurchases;

/**
 * Holds the activity whose selection fields are read at click time, not at construction, so
 * changing the plan after the dialog is built still changes which id is queried.
 */
public final class PurchaseDialogListener implements DialogInterface.OnClickListener {
    public final ActivityPurchases purchases;
    public final int type;

    public PurchaseDialogListener(ActivityPurchases purchases, int type) {
        this.type = type;
        this.purchases = purchases;

    }
    /**
     * The which argument, the tapped button, is ignored; the outcome depends only on type and on
     * the activity's current fields.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // select holds a copy of selectedPlan and flag the product id being built; each branch
        // assigns them before use.
        int select = 0;
        String flag = null;
        switch (this.type) {
            case 0:
                // Type 0 logs the static splashAvoid value and then closes the purchases activity
                // without any lookup.
                Log.d("check", "SplashAvoid:" + AlarmTable.splashAvoid);
                purchases.finish();
                break;
            // Type 1 and type 3 contain the same id tree line for line, so an edit to one must be
            // repeated in the other to keep both buttons behaving alike.
            case 1:
                // isExtra is tested before isGoldSelected, so the extra family wins regardless of
                // tier; only when it is false does the spring family apply.
                if (purchases.isExtra) {
                    // Within the extra family, isGoldSelected picks the gold ids; false falls
                    // through to silver.
                    if (purchases.isGoldSelected) {
                        select = purchases.selectedPlan;
                        // Plan 0 is monthly; with comingFromIntro the id gains the _trial suffix.
                        if (select == 0) {
                            if (purchases.comingFromIntro) {
                                flag = "premium_gold_extra_monthly_trial";
                            } else {
                                flag = "premium_gold_extra_monthly";
                            }
                            // Monthly and yearly ids are passed with true as the third argument;
                            // lifetime ids are passed with false.
                            ActivityPurchases.querySkuDetails(purchases, flag, true);
                        } else {
                            // Plan 1 is yearly, with the same trial rule as monthly.
                            if (select == 1) {
                                if (purchases.comingFromIntro) {
                                    flag = "premium_gold_extra_yearly_trial";
                                } else {
                                    flag = "premium_gold_extra_yearly";
                                }
                                // Yearly gold extra id, queried with true like monthly.
                                ActivityPurchases.querySkuDetails(purchases, flag, true);
                            } else {
                                // Plan 2 is lifetime and has no trial variant, so comingFromIntro
                                // is not consulted here.
                                if (select == 2) {
                                    flag = "premium_gold_extra_lifetime";
                                    ActivityPurchases.querySkuDetails(purchases, flag, false);
                                } else {
                                    // Any selectedPlan outside 0 to 2, including a negative one,
                                    // returns without querying anything.
                                    return;
                                }
                            }
                        }
                    } else {
                        // Silver extra branch, taken when isExtra is true and isGoldSelected
                        // false. Worked example: selectedPlan 1 with comingFromIntro true gives
                        // premium_silver_extra_yearly_trial, queried with true.
                        select = purchases.selectedPlan;
                        if (select == 0) {
                            if (purchases.comingFromIntro) {
                                flag = "premium_silver_extra_monthly_trial";
                            } else {
                                flag = "premium_silver_extra_monthly";
                            }
                            ActivityPurchases.querySkuDetails(purchases, flag, true);
                        } else {
                            if (select == 1) {
                                if (purchases.comingFromIntro) {
                                    flag = "premium_silver_extra_yearly_trial";
                                } else {
                                    flag = "premium_silver_extra_yearly";
                                }
                                ActivityPurchases.querySkuDetails(purchases, flag, true);
                            } else {
                                if (select == 2) {
                                    flag = "premium_silver_extra_lifetime";
                                    // Silver extra lifetime, passed with false like the other
                                    // lifetime ids.
                                    ActivityPurchases.querySkuDetails(purchases, flag, false);
                                } else {
                                    return;
                                }
                            }
                        }
                    }
                } else if (purchases.isGoldSelected) {
                    select = purchases.selectedPlan;
                    if (select == 0) {
                        if (purchases.comingFromIntro) {
                            flag = "premium_gold_spring_monthly_trial";
                        } else {
                            flag = "premium_gold_spring_monthly";
                        }
                        ActivityPurchases.querySkuDetails(purchases, flag, true);
                    } else {
                        if (select == 1) {
                            if (purchases.comingFromIntro) {
                                flag = "premium_gold_spring_yearly_trial";
                            } else {
                                flag = "premium_gold_spring_yearly";
                            }
                            ActivityPurchases.querySkuDetails(purchases, flag, true);
                        } else {
                            if (select == 2) {
                                flag = "premium_gold_spring_lifetime";
                                // Lifetime spring gold id, queried with false like every lifetime
                                // id.
                                ActivityPurchases.querySkuDetails(purchases, flag, false);
                            } else {
                                return;
                            }
                        }
                    }
                } else {
                    select = purchases.selectedPlan;
                    if (select == 0) {
                        if (purchases.comingFromIntro) {
                            flag = "premium_silver_spring_monthly_trial";
                        } else {
                            flag = "premium_silver_spring_monthly";
                        }
                        ActivityPurchases.querySkuDetails(purchases, flag, true);
                    } else {
                        if (select == 1) {
                            if (purchases.comingFromIntro) {
                                flag = "premium_silver_spring_yearly_trial";
                            } else {
                                flag = "premium_silver_spring_yearly";
                            }
                            ActivityPurchases.querySkuDetails(purchases, flag, true);
                        } else {
                            if (select == 2) {
                                flag = "premium_silver_spring_lifetime";
                                ActivityPurchases.querySkuDetails(purchases, flag, false);
                            } else {
                                // Same early return for an unknown plan; the break below is
                                // reached only after a lookup was started.
                                return;
                            }
                        }
                    }
                }
                // This listener writes no activity fields itself; its only effects are the lookup
                // call or the early return.
                break;
            case 2:
                // Type 2 hands off to the static performBack on the activity with no id lookup.
                ActivityPurchases.performBack(purchases);
                break;
            case 3:
                // Type 3 makes the same four-field selection as type 1, producing the same id and
                // flag for the same activity state.
                if (purchases.isExtra) {
                    if (purchases.isGoldSelected) {
                        select = purchases.selectedPlan;
                        if (select == 0) {
                            if (purchases.comingFromIntro) {
                                flag = "premium_gold_extra_monthly_trial";
                            } else {
                                flag = "premium_gold_extra_monthly";
                            }
                            ActivityPurchases.querySkuDetails(purchases, flag, true);
                        } else {
                            if (select == 1) {
                                if (purchases.comingFromIntro) {
                                    flag = "premium_gold_extra_yearly_trial";
                                } else {
                                    flag = "premium_gold_extra_yearly";
                                }
                                ActivityPurchases.querySkuDetails(purchases, flag, true);
                            } else {
                                if (select == 2) {
                                    flag = "premium_gold_extra_lifetime";
                                    ActivityPurchases.querySkuDetails(purchases, flag, false);
                                } else {
                                    return;
                                }
                            }
                        }
                    } else {
                        select = purchases.selectedPlan;
                        if (select == 0) {
                            if (purchases.comingFromIntro) {
                                flag = "premium_silver_extra_monthly_trial";
                            } else {
                                flag = "premium_silver_extra_monthly";
                            }
                            ActivityPurchases.querySkuDetails(purchases, flag, true);
                        } else {
                            if (select == 1) {
                                if (purchases.comingFromIntro) {
                                    flag = "premium_silver_extra_yearly_trial";
                                } else {
                                    flag = "premium_silver_extra_yearly";
                                }
                                ActivityPurchases.querySkuDetails(purchases, flag, true);
                            } else {
                                if (select == 2) {
                                    flag = "premium_silver_extra_lifetime";
                                    ActivityPurchases.querySkuDetails(purchases, flag, false);
                                } else {
                                    return;
                                }
                            }
                        }
                    }
                } else if (purchases.isGoldSelected) {
                    select = purchases.selectedPlan;
                    if (select == 0) {
                        if (purchases.comingFromIntro) {
                            flag = "premium_gold_spring_monthly_trial";
                        } else {
                            flag = "premium_gold_spring_monthly";
                        }
                        ActivityPurchases.querySkuDetails(purchases, flag, true);
                    } else {
                        if (select == 1) {
                            if (purchases.comingFromIntro) {
                                flag = "premium_gold_spring_yearly_trial";
                            } else {
                                flag = "premium_gold_spring_yearly";
                            }
                            ActivityPurchases.querySkuDetails(purchases, flag, true);
                        } else {
                            if (select == 2) {
                                flag = "premium_gold_spring_lifetime";
                                ActivityPurchases.querySkuDetails(purchases, flag, false);
                            } else {
                                return;
                            }
                        }
                    }
                } else {
                    select = purchases.selectedPlan;
                    if (select == 0) {
                        if (purchases.comingFromIntro) {
                            flag = "premium_silver_spring_monthly_trial";
                        } else {
                            flag = "premium_silver_spring_monthly";
                        }
                        ActivityPurchases.querySkuDetails(purchases, flag, true);
                    } else {
                        if (select == 1) {
                            if (purchases.comingFromIntro) {
                                flag = "premium_silver_spring_yearly_trial";
                            } else {
                                flag = "premium_silver_spring_yearly";
                            }
                            ActivityPurchases.querySkuDetails(purchases, flag, true);
                        } else {
                            if (select == 2) {
                                flag = "premium_silver_spring_lifetime";
                                ActivityPurchases.querySkuDetails(purchases, flag, false);
                            } else {
                                return;
                            }
                        }
                    }
                }
                break;
            case 4:
                // Type 4 uses performBackFromDialog, a separate static handler from the one type 2
                // calls.
                ActivityPurchases.performBackFromDialog(purchases);
                break;
            default:
                // Default branch, for any type not 0 to 4: isExtra is not read, and ids come from
                // the new family, with gold or silver and then the plan chosen as above.
                if (purchases.isGoldSelected) {
                    select = purchases.selectedPlan;
                    if (select == 0) {
                        if (purchases.comingFromIntro) {
                            flag = "premium_gold__monthly_new_trial";
                        } else {
                            flag = "premium_gold_monthly_new";
                        }
                        ActivityPurchases.querySkuDetails(purchases, flag, true);
                    } else {
                        if (select == 1) {
                            if (purchases.comingFromIntro) {
                                // In this family _trial follows _new; for example plan 1 gold from
                                // the intro gives premium_gold_yearly_new_trial.
                                flag = "premium_gold_yearly_new_trial";
                            } else {
                                flag = "premium_gold_yearly_new";
                            }
                            ActivityPurchases.querySkuDetails(purchases, flag, true);
                        } else {
                            if (select == 2) {
                                // Lifetime in the new family, again queried with false.
                                flag = "premium_gold_lifetime_new";
                                ActivityPurchases.querySkuDetails(purchases, flag, false);
                            } else {
                                return;
                            }
                        }
                    }
                } else {
                    // Silver in the new family, used whenever isGoldSelected is false.
                    select = purchases.selectedPlan;
                    if (select == 0) {
                        if (purchases.comingFromIntro) {
                            flag = "premium_silver_monthly_new_trial";
                        } else {
                            flag = "premium_silver_monthly_new";
                        }
                        ActivityPurchases.querySkuDetails(purchases, flag, true);
                    } else {
                        if (select == 1) {
                            if (purchases.comingFromIntro) {
                                flag = "premium_silver_yearly_new_trial";
                            } else {
                                flag = "premium_silver_yearly_new";
                            }
                            ActivityPurchases.querySkuDetails(purchases, flag, true);
                        } else {
                            if (select == 2) {
                                flag = "premium_silver_lifetime_new";
                                ActivityPurchases.querySkuDetails(purchases, flag, false);
                            } else {
                                // An unknown plan returns without a lookup here too.
                                return;
                            }
                        }
                    }
                }
                break;
        }
    }
}
