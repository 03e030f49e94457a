/*
 * Runs the clock-face picker screen: a horizontal list of faces, a preview of the current face
 * with its hour and minute hands, and boxes about premium faces. onCreate loads stored settings
 * into the static AlarmTable state, styles the window and toolbar from it, then builds the preview
 * and the list, and onResume reloads the same state and recolours the toolbar. applyClockFaceStyle
 * stores a chosen index, redraws every small analog widget and closes the screen. Billing results
 * reach b and go on to handlePurchases, which marks owned faces in AlarmTable and shows the
 * premium box once the full pack is owned.
 */
package com.veltara.clock.timer.theme;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.a_2;

import widget.WidgetUpdater;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;


import app.clock.ui.MultiActionClickListener;
import app.clock.ui.PurchaseListener;
import app.clock.ui.AlarmTable;
import app.clock.ui.ColorRes;
import app.clock.ui.DrawableIds;
import app.clock.ui.ViewIds;
import app.clock.ui.LayoutIds;
import app.clock.ui.StringResourceIds;
import app.clock.ui.ThemeListAdapter;
import app.clock.ui.AlarmEventMarker;

/**
 * Takes billing results through b and is set as the list adapter's pendingItem in onCreate, so it
 * is the object that adapter is given for callbacks.
 */
public class ActivityClockFaceSettings extends AppCompatActivity implements AlarmEventMarker, i2.l_2 {

    public static final int defaultIndex = 0;
    public ConstraintLayout premiumBox;
    public TextView premiumText;
    public Button previewBuyButton;
    public RecyclerView clockFacesList;
    public Toolbar toolbar;
    public ConstraintLayout allThemesPackBox;
    public TextView allThemesText;
    public ImageView clockPreview;
    public ImageView hourHandPreview;
    public ImageView minuteHandPreview;
    /**
     * Snapshot of AlarmTable.clockFaceIndex taken in onCreate; updatePreview checks this field,
     * not its argument, to decide whether face 27 is shown without hands.
     */
    public int clockFaceStyle;

    public ActivityClockFaceSettings() {
        new PurchaseListener(this);
    }


    @Override
    public final void b(i2.f_2 billingResult, List purchases) {
        // Response 0 is handled only when the list is non-null; a 0 with a null list fails the
        // first test and falls to the last branch, which shows "Error " plus billingResult.b.
        int responseCode = billingResult.a;
        if (responseCode == 0 && purchases != null) {
            this.handlePurchases(purchases);
        } else if (responseCode == 7) {
            // Already-owned response fails with a NullPointerException.
            throw null;
        } else if (responseCode == 1) {
            // Response 1 only shows a short message; no purchase state changes.
            Toast.makeText(getApplicationContext(), StringResourceIds.purchase_cancelled, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(),
                    "Error " + billingResult.b, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Changes shared state in a fixed order: the static index first, then the stored preference,
     * then the widgets, which are redrawn after the new index is in place.
     */
    public final void applyClockFaceStyle(Context context, int styleIndex) {
        AlarmTable.clockFaceIndex = styleIndex;
        int mode = Context.MODE_PRIVATE;
        SharedPreferences mySPrefs = context.getSharedPreferences("TimerPrefs",
                mode);
        SharedPreferences.Editor editor = mySPrefs.edit();
        editor.putInt("ClockFaceStyle", AlarmTable.clockFaceIndex);
        // apply queues the write in the background; the commit after it writes at once on this
        // thread, so the value is stored before the widgets are redrawn.
        editor.apply();
        editor.commit();

        // A new provider instance is made just to call its onUpdate directly, with the ids of
        // every placed WidgetAnalogClockSmall; if none are placed the array is empty.
        WidgetAnalogClockSmall myWidget = new WidgetAnalogClockSmall();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName thisWidget = new ComponentName(context.getApplicationContext(), WidgetAnalogClockSmall.class);
        int[] allWidgetIds = AppWidgetManager.getInstance(context.getApplicationContext()).getAppWidgetIds(thisWidget);
        myWidget.onUpdate(context, appWidgetManager, allWidgetIds);
        // Closing the screen here means the picker is left as soon as a face is applied.
        finish();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored settings are loaded before any theme call so the flags those calls read match the
        // saved choice.
        WidgetUpdater.loadSettings(getApplicationContext());
        WidgetUpdater.loadClockSettings(getApplicationContext());
        WidgetUpdater.loadThemeSettings(getApplicationContext());

        getApplicationContext();
        AlarmTable.resetFeatureFlags();


        // Themes are applied before setContentView, because Android styles views when they are
        // inflated and a later theme change would not reach them.
        AlarmTable.applyAppTheme(this);
        AlarmTable.applyAccentStyle(this);


        // The same flag picks dark status bar icons here and a black toolbar title below; without
        // it the icons stay light and the title is white.
        if (AlarmTable.featureFlagsC[AlarmTable.SELECTED_THEME_NOTIFICATION_BAR]) {
            this.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            this.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        }
        a_2.u(getWindow());

        setContentView(LayoutIds.activity_clockface_settings);
        toolbar = (Toolbar) findViewById(ViewIds.bar_alarm);
        setSupportActionBar(toolbar);

        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(StringResourceIds.select_theme);

        // Title colour is set once here and again in onResume, since resumed settings may have
        // changed the flag.
        if (AlarmTable.featureFlagsC[AlarmTable.SELECTED_THEME_NOTIFICATION_BAR]) {
            toolbar.setTitleTextColor(this.getResources().getColor(ColorRes.textFullBlack));
        } else {
            toolbar.setTitleTextColor(this.getResources().getColor(ColorRes.fullWhite));
        }


        // Theme tables and clock resources are loaded before the preview and list are built below,
        // as both read arrays from AlarmTable.
        AlarmTable.loadThemeTables(getApplicationContext());
        AlarmTable.loadClockResources(getApplicationContext());

        getApplicationContext();
        AlarmTable.resetFeatureFlags();
        AlarmTable.initLabels(getApplicationContext());

        AlarmTable.setIconImage((ImageView) findViewById(ViewIds.headerImage));

        clockFacesList = (RecyclerView) findViewById(ViewIds.rvClockFaces);
        clockPreview = (ImageView) findViewById(ViewIds.clockPreview);
        hourHandPreview = (ImageView) findViewById(ViewIds.hourHandPreview);
        minuteHandPreview = (ImageView) findViewById(ViewIds.minuteHandPreview);

        allThemesPackBox = (ConstraintLayout) findViewById(ViewIds.allThemesPackBox);
        ImageView crownImage = (ImageView) findViewById(ViewIds.crownImage);
        TextView allThemesText1 = (TextView) findViewById(ViewIds.allThemesText);
        TextView allThemesText2 = (TextView) findViewById(ViewIds.allThemesText2);

        allThemesText = (TextView) findViewById(ViewIds.allThemesText3);
        previewBuyButton = (Button) findViewById(ViewIds.previewBuyButton);
        premiumBox = (ConstraintLayout) findViewById(ViewIds.premiumBox);
        premiumText = (TextView) findViewById(ViewIds.premiumText);


        // The premium box starts hidden and is shown only by one of the two flags below; each
        // shown case also hides the all-themes pack box.
        premiumBox.setVisibility(View.GONE);

        if (AlarmTable.messageAttachmentFlag) {
            premiumBox.setVisibility(View.VISIBLE);
            allThemesPackBox.setVisibility(View.GONE);
            premiumText.setText(getString(StringResourceIds.premium_gold));
        }

        // This check runs second, so when both flags are set the text ends as all_clock_faces
        // rather than premium_gold.
        if (AlarmTable.messagePreviewFlag) {
            premiumBox.setVisibility(View.VISIBLE);
            allThemesPackBox.setVisibility(View.GONE);
            premiumText.setText(getString(StringResourceIds.all_clock_faces));
        }

        allThemesText.setText(AlarmTable.shoppingIcon);


        // The preview button's click is handled by MultiActionClickListener with action 0.
        previewBuyButton.setOnClickListener(new MultiActionClickListener(this, 0));


        // The preview uses the index loaded from settings, so it shows the saved face when the
        // screen opens.
        this.clockFaceStyle = AlarmTable.clockFaceIndex;
        this.getApplicationContext();
        this.updatePreview(this.clockFaceStyle);

        List itemList = new ArrayList();
        // Builds 19 entries, one per list position 0 to 18, each turned into a style index by
        // mapStyleIndex.
        for (int i = 0; i < 19; i++) {
            itemList.add(AlarmTable.mapStyleIndex(i));
        }


        // Horizontal, not reversed, so entry 0 is leftmost.
        clockFacesList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        ThemeListAdapter themeListAdapter = new ThemeListAdapter(this, itemList, 1);
        themeListAdapter.pendingItem = this;
        clockFacesList.setAdapter(themeListAdapter);
    }


    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Settings are saved on every destroy, including when the screen is left with the back
        // arrow.
        WidgetUpdater.saveSettings(getApplicationContext());
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's up arrow simply closes the screen; settings are then saved in onDestroy.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        // Any item other than save goes to the default handler; save writes settings, refreshes
        // widgets and closes.
        if (itemId != ViewIds.action_save) {
            return super.onOptionsItemSelected(item);
        }
        WidgetUpdater.saveSettings(getApplicationContext());
        WidgetUpdater.refreshWidgets(getApplicationContext());
        finish();
        return true;
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Reloads the settings and tables on each resume so changes made elsewhere show here;
        // unlike onCreate it does not call loadClockSettings.
        WidgetUpdater.loadSettings(getApplicationContext());
        WidgetUpdater.loadThemeSettings(getApplicationContext());
        AlarmTable.loadThemeTables(getApplicationContext());
        AlarmTable.loadClockResources(getApplicationContext());

        getApplicationContext();
        AlarmTable.resetFeatureFlags();
        AlarmTable.initLabels(getApplicationContext());

        if (AlarmTable.featureFlagsC[AlarmTable.SELECTED_THEME_NOTIFICATION_BAR]) {
            toolbar.setTitleTextColor(this.getResources().getColor(ColorRes.textFullBlack));
        } else {
            toolbar.setTitleTextColor(this.getResources().getColor(ColorRes.fullWhite));
        }
    }

    /**
     * Hour and minute are taken from the current time on a 12-hour scale, with Calendar.HOUR
     * giving 0 to 11.
     */
    public final void updatePreview(int styleIndex) {
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR);
        int minute = c.get(Calendar.MINUTE);

        AlarmTable.localizedDate();

        DateFormat hourMinuteFormat = new SimpleDateFormat("h:mm");
        DateFormat hour24Format = new SimpleDateFormat("HH:mm");
        DateFormat amPmFormat = new SimpleDateFormat("a");
        DateFormat secondsFormat = new SimpleDateFormat("ss");

        amPmFormat.format(c.getTime());
        secondsFormat.format(c.getTime());
        hourMinuteFormat.format(c.getTime());
        hour24Format.format(c.getTime());

        // Face 27 uses its own image with no separate hands, so both hand views are hidden.
        if (clockFaceStyle == 27) {
            hourHandPreview.setVisibility(View.GONE);
            minuteHandPreview.setVisibility(View.GONE);
            clockPreview.setImageResource(DrawableIds.clock27);

        } else {
            hourHandPreview.setVisibility(View.VISIBLE);
            minuteHandPreview.setVisibility(View.VISIBLE);
            // styleIndex must be a valid index into clockFaceIds; the hand images are chosen by
            // mapSizeClass of that index, so faces mapping to one class share the same hands.
            clockPreview.setImageResource(AlarmTable.clockFaceIds[styleIndex]);
            hourHandPreview.setImageResource(AlarmTable.gameMoveCounts[AlarmTable.mapSizeClass(styleIndex)]); // hours hand icon
            minuteHandPreview.setImageResource(AlarmTable.gameMoveIndexes[AlarmTable.mapSizeClass(styleIndex)]);  // minutes hand icon

        }

        // Every preview sets the button to the free style with the Apply label.
        previewBuyButton.setBackgroundResource(DrawableIds.free_button);

        previewBuyButton.setText(StringResourceIds.strApply);

    }


    /**
     * Goes through each purchase in turn, first setting visibility flags from its product strings
     * and then checking its state; an early return skips the rest, including the premium box
     * update at the end.
     */
    public final void handlePurchases(List purchases) {
        for (Purchase purchase : (List<Purchase>) purchases) {
            if (purchase.c().contains("product_clock_face_1")) {
                // Only the face numbers checked below have slots, up to 26, so messageSlotVisible
                // must hold at least 27 entries.
                AlarmTable.messageSlotVisible[1] = true;
            }
            if (purchase.c().contains("product_clock_face_2")) {
                AlarmTable.messageSlotVisible[2] = true;
            }
            if (purchase.c().contains("product_clock_face_4")) {
                AlarmTable.messageSlotVisible[4] = true;
            }
            if (purchase.c().contains("product_clock_face_5")) {
                AlarmTable.messageSlotVisible[5] = true;
            }
            if (purchase.c().contains("product_clock_face_7")) {
                AlarmTable.messageSlotVisible[7] = true;
            }
            if (purchase.c().contains("product_clock_face_13")) {
                AlarmTable.messageSlotVisible[13] = true;
            }
            if (purchase.c().contains("product_clock_face_14")) {
                AlarmTable.messageSlotVisible[14] = true;
            }
            if (purchase.c().contains("product_clock_face_15")) {
                AlarmTable.messageSlotVisible[15] = true;
            }
            if (purchase.c().contains("product_clock_face_16")) {
                AlarmTable.messageSlotVisible[16] = true;
            }
            if (purchase.c().contains("product_clock_face_17")) {
                AlarmTable.messageSlotVisible[17] = true;
            }
            if (purchase.c().contains("product_clock_face_18")) {
                AlarmTable.messageSlotVisible[18] = true;
            }
            if (purchase.c().contains("product_clock_face_19")) {
                AlarmTable.messageSlotVisible[19] = true;
            }
            if (purchase.c().contains("product_clock_face_20")) {
                AlarmTable.messageSlotVisible[20] = true;
            }
            if (purchase.c().contains("product_clock_face_21")) {
                AlarmTable.messageSlotVisible[21] = true;
            }
            if (purchase.c().contains("product_clock_face_24")) {
                AlarmTable.messageSlotVisible[24] = true;
            }
            if (purchase.c().contains("product_clock_face_25")) {
                AlarmTable.messageSlotVisible[25] = true;
            }
            if (purchase.c().contains("product_clock_face_26")) {
                AlarmTable.messageSlotVisible[26] = true;
            }
            // This flag is what the code after the loop uses to show the premium box with the
            // all_clock_faces text.
            if (purchase.c().contains("product_all_clock_faces_pack")) {
                AlarmTable.messagePreviewFlag = true;
            }
            // Only state 1 is verified and checked for acknowledgement; states 2 and 0 are just
            // logged.
            if (purchase.a() == 1) {
                String originalJson = purchase.a;
                String signature = purchase.b;
                boolean validPayload = false;
                try {
                    // When verifyPurchase throws IOException, validPayload stays false and the
                    // purchase is treated as invalid.
                    validPayload = WidgetUpdater.verifyPurchase(originalJson, signature);
                } catch (IOException e) {
                }

                if (!validPayload) {
                    Toast.makeText(this.getApplicationContext(), "Error : Invalid Purchase", Toast.LENGTH_SHORT).show();
                    // Returning here leaves later purchases in the list unprocessed and skips the
                    // premium box update below.
                    return;
                }

                // With the key missing, optBoolean returns true, so the purchase counts as
                // acknowledged and settings are saved.
                if (purchase.c.optBoolean("acknowledged", true)) {
                    Log.d("purchase", "PURCHASE COMPLETE");
                    WidgetUpdater.saveSettings(getApplicationContext());
                    continue;
                }

                final String purchaseToken = purchase.b();
                // A null token stops handling with IllegalArgumentException before the parameters
                // are built.
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                i2.q_2 acknowledgePurchaseParams = new i2.q_2(2);
                acknowledgePurchaseParams.token = purchaseToken;
                // Acknowledging an unacknowledged purchase fails with a NullPointerException.
                throw null;
            } else if (purchase.a() == 2) {
                Log.d("purchase", "Purchase is Pending. Please complete Transaction");
            } else if (purchase.a() == 0) {
                Log.d("purchase", "PURCHASE STATUS UNKNOWN");
            }
        }
        // Runs after the loop so a pack found in any purchase updates the boxes once, the same way
        // onCreate does.
        if (AlarmTable.messagePreviewFlag) {
            premiumBox.setVisibility(View.VISIBLE);
            allThemesPackBox.setVisibility(View.GONE);
            premiumText.setText(getString(StringResourceIds.all_clock_faces));
        }
    }
}
