/*
 * Lets the user preview and pick a colour theme and an accent for the app, and records which
 * themes have been bought. onCreate binds a mock app screen made of toolbar icons, tab labels and
 * three sample alarm rows. It then wires the category and buy buttons, opens a billing connection
 * and paints the mock through setAccentColor, applyThemeColors, highlightSelectedTextButton and
 * setupThemeList, in that order, because applyThemeColors reads the accentColor that
 * setAccentColor leaves behind. State is shared through static fields: selectedAccent and
 * selectedIndex here, and the theme, accent and purchase tables in AlarmTable, which applyTheme
 * and handlePurchases write. Purchase results arrive in b, which hands successful lists to
 * handlePurchases for flagging, verification through WidgetUpdater and a state check.
 */
package com.veltara.clock.timer.theme;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.a_2;

import androidx.core.content.ContextCompat;
import widget.WidgetUpdater;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.clock.ui.SettingsMarker;
import app.clock.ui.AlarmTable;
import app.clock.ui.ColorRes;
import app.clock.ui.DrawableIds;
import app.clock.ui.ViewIds;
import app.clock.ui.LayoutIds;
import app.clock.ui.MarkerInterface;
import app.clock.ui.StringResourceIds;
import app.clock.ui.ThemeListAdapter;
import app.clock.ui.RewardedAdClickListener;
import app.clock.ui.BillingListener;
import app.clock.ui.ThemeOptionClickListener;

/**
 * Nearly all view fields are public and are bound only in onCreate, so they stay null until
 * onCreate has run; the listeners created there receive this activity and can reach them.
 */
public class ActivityThemeSettings extends AppCompatActivity implements MarkerInterface, SettingsMarker, i2.l_2 {
    private static String TAG = ActivityThemeSettings.class.toString();
    /**
     * Static, so the accent index outlives this instance; applyTheme copies it into
     * AlarmTable.accentIndex, and setAccentColor writes it even for an index it cannot resolve to
     * a colour.
     */
    public static int selectedAccent;
    /**
     * Static category index from 0 to 3; highlightSelectedTextButton tints the label that matches
     * it, and onCreate resets it to 0 each time the screen opens, whatever was chosen on a
     * previous visit.
     */
    public static int selectedIndex;
    /**
     * Holds a resolved colour int, not a resource id; it stays 0 until setAccentColor finds a case
     * for its index, and applyThemeColors tints the check boxes, floating button, accent circle
     * and repeat labels with it.
     */
    public int accentColor;
    public CardView themeCard ;
    public ImageView previewFab;
    public TextView themeBoxText ;
    public TextView textPopular, textFree, textLight, textDark;
    public ImageView leftMenuIcon;
    public TextView appNameText;
    public ImageView settingsIcon;
    public ImageView sleepIcon;
    public ImageView headerImage;
    public ImageView tabAlarmIcon, tabClockIcon, tabTimerIcon, tabChronIcon;
    public TextView textAlarm, textClock, textTimer, textChron;
    public ImageView checkBox1, checkBox2, checkBox3;

    public ConstraintLayout accentCircleBox,themeIndicatorBox;
    public ImageView accentCircle;

    public ImageView settingsSymbol1, settingsSymbol2, settingsSymbol3;
    public ImageView ringSymbol1, ringSymbol2, ringSymbol3;
    public TextView buyButton;
    /**
     * Theme number used as the array index for applyThemeColors when the screen opens, taken from
     * AlarmTable.locationBearing in onCreate.
     */
    public int selectedTheme;

    public TextView repeatText1,repeatText2,repeatText3;
    public TextView timeText1,timeText2,timeText3;
    public TextView nameText1,nameText2,nameText3;
    public TextView ampmText1,ampmText2,ampmText3;

    /**
     * The premium views are bound in onCreate, and premiumBox is hidden there straight after the
     * billing connection is started.
     */
    public ConstraintLayout premiumBox;
    public TextView premiumText;
    public LinearLayout allThemesPackBox;
    /**
     * Built and connected in onCreate with this activity passed for both constructor arguments, so
     * it is null before onCreate runs.
     */
    public i2.b_2 billingClient;
    public BillingListener billingListener;

    /**
     * Builds billingListener at construction time so that it already exists when onCreate hands it
     * to startConnection.
     */
    public ActivityThemeSettings() {
        billingListener = new BillingListener(this);
    }

    /**
     * Handles purchase results by comparing result.a against BillingClient response codes: OK with
     * a non-null list goes to handlePurchases, and USER_CANCELED shows the cancelled string as a
     * short toast.
     */
    @Override
    public final void b(i2.f_2 result, List purchases) {
        int responseCode = result.a;
        if (responseCode == BillingClient.BillingResponseCode.OK
                && purchases != null) {
            handlePurchases(purchases);
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            throw null;
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Toast.makeText(getApplicationContext(), StringResourceIds.purchase_cancelled, Toast.LENGTH_SHORT).show();
        } else {
            // Fallback for every code not matched above; an OK code with a null list also lands
            // here, because the first test needs both conditions, so it shows "Error " followed by
            // result.b.
            Toast.makeText(getApplicationContext(), "Error " + result.b, Toast.LENGTH_SHORT).show();
        }
    }

    // Restarts the app from its launcher entry so the chosen theme is applied everywhere
    public final void applyTheme(Context context, int theme) {
        // The chained assignment writes the chosen theme into both AlarmTable.locationBearing and
        // AlarmTable.themeIndex, and the static selectedAccent goes into accentIndex, so all three
        // are set before the relaunch.
        AlarmTable.locationBearing = AlarmTable.themeIndex = theme;
        AlarmTable.accentIndex = selectedAccent;
        // Requires the package to have a launcher entry, since getLaunchIntentForPackage returns
        // null when there is none.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // With CLEAR_TOP, a launcher activity already in the task receives the intent and every
        // activity above it is closed, instead of a second copy being stacked on top.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // finish only marks this activity to close, so the startActivity call on the next line
        // still runs from this instance.
        finish();
        startActivity(launchIntent);
    }

    /**
     * Order matters here: both AlarmTable style calls run before setContentView inflates the
     * layout, every preview view is bound before any colour method touches it, and setAccentColor
     * runs before applyThemeColors so that accentColor is resolved when it is applied.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlarmTable.applyAppTheme(this);
        AlarmTable.applyAccentStyle(this);

        // featureFlagsC for the current theme picks the status bar style: true adds
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which makes the system draw dark status icons to match
        // the black toolbar title set below. Both branches lay the content out full screen behind
        // the system bars.
        if (AlarmTable.featureFlagsC[AlarmTable.locationBearing]){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }else{
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        a_2.u(getWindow());
        // A density above 2.0 picks the full layout and anything else picks the _old one;
        // applyThemeColors repeats this test before it touches the third sample alarm row.
        if(isLargeScreen(getApplicationContext()))
            setContentView(LayoutIds.activity_theme_settings);
        else
            setContentView(LayoutIds.activity_theme_settings_old);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        Log.d("metrics","METRIC:"+metrics.density);

        // The toolbar has to be installed with setSupportActionBar before getSupportActionBar
        // returns it; the up arrow enabled here comes back as android.R.id.home in
        // onOptionsItemSelected.
        Toolbar toolbar = (Toolbar) findViewById(ViewIds.bar_alarm);
        setSupportActionBar(toolbar);
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(StringResourceIds.select_theme);

        // Same featureFlagsC test as the status bar, inverted: when the flag is false the title is
        // white, otherwise it is black.
        if (!AlarmTable.featureFlagsC[AlarmTable.locationBearing]){
            toolbar.setTitleTextColor(getResources().getColor(ColorRes.fullWhite));
        }else{
            toolbar.setTitleTextColor(getResources().getColor(ColorRes.textFullBlack));
        }

        // The screen's own header gets its image from AlarmTable.setIconImage, separately from the
        // preview headerImage that applyThemeColors sets for each theme.
        ImageView bgImage = (ImageView) findViewById(ViewIds.headerImage);
        AlarmTable.setIconImage(bgImage);

        RecyclerView recyclerViewThemes = (RecyclerView) findViewById(ViewIds.rvThemes);
        tabAlarmIcon = (ImageView) findViewById(ViewIds.previewTabAlarmIcon);
        tabClockIcon = (ImageView) findViewById(ViewIds.previewTabClockIcon);
        tabTimerIcon = (ImageView) findViewById(ViewIds.previewTabTimerIcon);
        tabChronIcon = (ImageView) findViewById(ViewIds.previewTabChronIcon);

        textAlarm = (TextView) findViewById(ViewIds.previewTextAlarm);
        textClock = (TextView) findViewById(ViewIds.previewTextClock);
        textTimer = (TextView) findViewById(ViewIds.previewTextTimer);
        textChron = (TextView) findViewById(ViewIds.previewTextChron);

        ConstraintLayout topBar = (ConstraintLayout) findViewById(ViewIds.topBar);
        // The card, header and top bar views bound here are the surfaces of the mock screen that
        // applyThemeColors repaints whenever a theme is previewed.
        themeCard = (CardView) findViewById(ViewIds.theme_card) ;
        headerImage = (ImageView) findViewById(ViewIds.previewHeader);
        leftMenuIcon = (ImageView) findViewById(ViewIds.topLeftMenuIcon);
        appNameText = (TextView) findViewById(ViewIds.topAppName);
        settingsIcon = (ImageView) findViewById(ViewIds.topRightSettingsIcon);
        sleepIcon = (ImageView) findViewById(ViewIds.topRightSleepIcon);

        checkBox1 = (ImageView) findViewById(ViewIds.previewCheckBox1);
        checkBox2 = (ImageView) findViewById(ViewIds.previewCheckBox2);
        checkBox3 = (ImageView) findViewById(ViewIds.previewCheckBox3);
        repeatText1 = (TextView) findViewById(ViewIds.previewAlarmRepeat1);
        repeatText2 = (TextView) findViewById(ViewIds.previewAlarmRepeat2);
        repeatText3 = (TextView) findViewById(ViewIds.previewAlarmRepeat3);

        timeText1 = (TextView) findViewById(ViewIds.previewAlarmTime1);
        ampmText1 = (TextView) findViewById(ViewIds.previewAlarmAMPM1);
        ringSymbol1 = (ImageView) findViewById(ViewIds.previewAlarmRingSymbol1);
        settingsSymbol1 = (ImageView) findViewById(ViewIds.previewAlarmSettingsSymbol1);
        nameText1 = (TextView) findViewById(ViewIds.previewAlarmName1);

        timeText2 = (TextView) findViewById(ViewIds.previewAlarmTime2);
        ampmText2 = (TextView) findViewById(ViewIds.previewAlarmAMPM2);
        ringSymbol2 = (ImageView) findViewById(ViewIds.previewAlarmRingSymbol2);
        settingsSymbol2 = (ImageView) findViewById(ViewIds.previewAlarmSettingsSymbol2);
        nameText2 = (TextView) findViewById(ViewIds.previewAlarmName2);

        timeText3 = (TextView) findViewById(ViewIds.previewAlarmTime3);
        ampmText3 = (TextView) findViewById(ViewIds.previewAlarmAMPM3);
        ringSymbol3 = (ImageView) findViewById(ViewIds.previewAlarmRingSymbol3);
        settingsSymbol3 = (ImageView) findViewById(ViewIds.previewAlarmSettingsSymbol3);
        nameText3 = (TextView) findViewById(ViewIds.previewAlarmName3);

        previewFab = (ImageView) findViewById(ViewIds.previewFab);
        premiumBox = (ConstraintLayout) findViewById(ViewIds.premiumBox);
        premiumText = (TextView) findViewById(ViewIds.premiumText);
        allThemesPackBox = (LinearLayout) findViewById(ViewIds.allThemesPackBox);
        TextView allThemesText = (TextView) findViewById(ViewIds.allThemesText);
        TextView allThemesText2 = (TextView) findViewById(ViewIds.allThemesText2);
        TextView allThemesPackPriceText = (TextView) findViewById(ViewIds.allThemesPackPriceText);

        themeIndicatorBox = (ConstraintLayout) findViewById(ViewIds.themeIndicatorBox);
        themeBoxText = (TextView) findViewById(ViewIds.previewThemeBoxText);
        ImageView themeBoxImage = (ImageView) findViewById(ViewIds.previewThemeBoxImage);

        accentCircleBox = (ConstraintLayout) findViewById(ViewIds.previewAccentCircleBox);
        accentCircle = (ImageView) findViewById(ViewIds.previewThemeAccentCircle);
        buyButton = (TextView) findViewById(ViewIds.previewBuyButton);

        textPopular = (TextView) findViewById(ViewIds.textPopular);
        textFree = (TextView) findViewById(ViewIds.textFree);
        textLight = (TextView) findViewById(ViewIds.textLight);
        textDark = (TextView) findViewById(ViewIds.textDark);
        // Indices 0 to 3 match the selectedIndex values that highlightSelectedTextButton and
        // setupThemeList branch on, and the accent circle box gets 4. The buy button and the
        // all-themes pack box share RewardedAdClickListener and are told apart by 0 and 1.
        textPopular.setOnClickListener(new ThemeOptionClickListener(this, 0));
        textFree.setOnClickListener(new ThemeOptionClickListener(this, 1));
        textLight.setOnClickListener(new ThemeOptionClickListener(this, 2));
        textDark.setOnClickListener(new ThemeOptionClickListener(this, 3));
        accentCircleBox.setOnClickListener(new ThemeOptionClickListener(this, 4));
        buyButton.setOnClickListener(new RewardedAdClickListener(this, 0));
        allThemesPackBox.setOnClickListener(new RewardedAdClickListener(this, 1));
        // The billing object is connected with the billingListener built in the constructor, so
        // the connection starts before any colour is painted.
        billingClient = new i2.b_2(this, this);
        billingClient.startConnection(billingListener);

        premiumBox.setVisibility(View.GONE);

        // The stored accent is resolved first because applyThemeColors below reads accentColor. If
        // accentIndex fell outside 0 to 6, accentColor would keep its initial 0, and under SRC_IN
        // the tinted backgrounds would draw transparent.
        setAccentColor(getApplicationContext(), AlarmTable.accentIndex);
        selectedAccent = AlarmTable.accentIndex;
        // The preview starts on the saved theme and on the first category.
        selectedTheme = AlarmTable.locationBearing;
        selectedIndex = 0;
        applyThemeColors(getApplicationContext(), selectedTheme);
        // These tints use the accentColor resolved above and cover only the first two sample rows;
        // applyThemeColors repeats them and adds the third row on large screens.
        checkBox1.getBackground().setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
        checkBox2.getBackground().setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
        repeatText1.setTextColor(accentColor);
        repeatText2.setTextColor(accentColor);
        previewFab.getBackground().setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
        accentCircle.getBackground().setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);

        // The four category labels are made transparent first, then only the one at selectedIndex
        // is tinted, and the list is filled for that same category.
        clearTextButtonFilters();
        highlightSelectedTextButton();
        setupThemeList(selectedIndex);

    }

    /**
     * Returns true only for a density strictly above 2.0: a density of 3.0 gives true, while 2.0
     * and 1.5 give false. Both the layout choice and the third-row guards depend on it.
     */
    public static boolean isLargeScreen(Context mContext) {
        float density = mContext.getResources().getDisplayMetrics().density;
        if(density > 2.0){
            return true;
        }else{return false;}
    }

    /**
     * Only defers to the base class; no menu resource is inflated here.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Home closes the screen without saving anything. action_save stores the theme settings, then
     * refreshes the widgets and only then closes, so the refresh runs after the save. Any other id
     * goes to the base class.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                return true;

            case ViewIds.action_save:
                WidgetUpdater.saveThemeSettings(getApplicationContext());
                WidgetUpdater.refreshWidgets(getApplicationContext());
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
    }

    /**
     * Closes the screen on every resume while AlarmTable.primaryAccountName is null, including the
     * first resume straight after onCreate has opened the billing connection.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if(AlarmTable.primaryAccountName == null) {
            finish();
            return;
        }
    }

    /**
     * Colour 0 is fully transparent, so an SRC_IN filter with it draws each of the four label
     * backgrounds invisible rather than restoring the drawable's own colour.
     */
    public final void clearTextButtonFilters() {
        textPopular.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN);
        textFree.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN);
        textLight.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN);
        textDark.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Clears all four labels first so that only one stays tinted with kremRengi; for example,
     * selectedIndex 2 tints only textLight. A selectedIndex outside 0 to 3 leaves every label
     * cleared.
     */
    public final void highlightSelectedTextButton() {
        clearTextButtonFilters();
        if (selectedIndex == 0) {
            textPopular.getBackground().setColorFilter(ContextCompat.getColor(getApplicationContext(), ColorRes.kremRengi), PorterDuff.Mode.SRC_IN);
        } else if (selectedIndex == 1) {
            textFree.getBackground().setColorFilter(ContextCompat.getColor(getApplicationContext(), ColorRes.kremRengi), PorterDuff.Mode.SRC_IN);
        } else if (selectedIndex == 2) {
            textLight.getBackground().setColorFilter(ContextCompat.getColor(getApplicationContext(), ColorRes.kremRengi), PorterDuff.Mode.SRC_IN);
        } else if (selectedIndex == 3) {
            textDark.getBackground().setColorFilter(ContextCompat.getColor(getApplicationContext(), ColorRes.kremRengi), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Repaints the whole mock for theme number mode, which must be a valid index into
     * featureFlagsA, featureFlagsC and themeHeaderImages. The two flag arrays are read separately,
     * so one theme can pair a dark body from featureFlagsA with black top bar icons from
     * featureFlagsC.
     */
    public final void applyThemeColors(Context context, int mode) {
        // Indicator box: a false featureFlagsA entry gives an acikgri background with black text
        // and the strLightTheme label, while true gives a StandardTextColor background with white
        // text and the strDark label.
        if (!AlarmTable.featureFlagsA[mode]) {
            themeIndicatorBox.getBackground().setColorFilter(ContextCompat.getColor(context, ColorRes.acikgri), PorterDuff.Mode.SRC_IN);
            themeBoxText.setTextColor(getResources().getColor(ColorRes.textFullBlack));
            themeBoxText.setText(StringResourceIds.strLightTheme);
        } else {
            themeIndicatorBox.getBackground().setColorFilter(ContextCompat.getColor(context,ColorRes.StandardTextColor), PorterDuff.Mode.SRC_IN);
            themeBoxText.setTextColor(getResources().getColor(ColorRes.fullWhite));
            themeBoxText.setText(StringResourceIds.strDark);
        }
        // Themes whose featureFlagsA entry is false get a plain white card; the others take their
        // card colour from AlarmTable.themeCardColor for the same mode.
        if (!AlarmTable.featureFlagsA[mode]) {
            themeCard.setCardBackgroundColor(getResources().getColor(ColorRes.fullWhite));
        } else {
            themeCard.setCardBackgroundColor(AlarmTable.themeCardColor(mode));
        }
        // When featureFlagsC is true, the top bar icons, the app name and the four tab icons and
        // labels are tinted black; when it is false they are tinted white.
        if (AlarmTable.featureFlagsC[mode]){
            leftMenuIcon.setColorFilter(ContextCompat.getColor(context, ColorRes.textFullBlack), PorterDuff.Mode.SRC_IN);
            appNameText.setTextColor(getResources().getColor(ColorRes.textFullBlack));
            settingsIcon.setColorFilter(ContextCompat.getColor(context, ColorRes.textFullBlack), PorterDuff.Mode.SRC_IN);
            sleepIcon.setColorFilter(ContextCompat.getColor(context, ColorRes.textFullBlack), PorterDuff.Mode.SRC_IN);
            tabAlarmIcon.setColorFilter(ContextCompat.getColor(context, ColorRes.textFullBlack), PorterDuff.Mode.SRC_IN);
            tabClockIcon.setColorFilter(ContextCompat.getColor(context, ColorRes.textFullBlack), PorterDuff.Mode.SRC_IN);
            tabTimerIcon.setColorFilter(ContextCompat.getColor(context, ColorRes.textFullBlack), PorterDuff.Mode.SRC_IN);
            tabChronIcon.setColorFilter(ContextCompat.getColor(context, ColorRes.textFullBlack), PorterDuff.Mode.SRC_IN);
            textAlarm.setTextColor(getResources().getColor(ColorRes.textFullBlack));
            textClock.setTextColor(getResources().getColor(ColorRes.textFullBlack));
            textTimer.setTextColor(getResources().getColor(ColorRes.textFullBlack));
            textChron.setTextColor(getResources().getColor(ColorRes.textFullBlack));
        }else{
            leftMenuIcon.setColorFilter(ContextCompat.getColor(context, ColorRes.fullWhite), PorterDuff.Mode.SRC_IN);
            appNameText.setTextColor(getResources().getColor(ColorRes.fullWhite));
            settingsIcon.setColorFilter(ContextCompat.getColor(context, ColorRes.fullWhite), PorterDuff.Mode.SRC_IN);
            sleepIcon.setColorFilter(ContextCompat.getColor(context, ColorRes.fullWhite), PorterDuff.Mode.SRC_IN);
            tabAlarmIcon.setColorFilter(ContextCompat.getColor(context, ColorRes.fullWhite), PorterDuff.Mode.SRC_IN);
            tabClockIcon.setColorFilter(ContextCompat.getColor(context, ColorRes.fullWhite), PorterDuff.Mode.SRC_IN);
            tabTimerIcon.setColorFilter(ContextCompat.getColor(context, ColorRes.fullWhite), PorterDuff.Mode.SRC_IN);
            tabChronIcon.setColorFilter(ContextCompat.getColor(context, ColorRes.fullWhite), PorterDuff.Mode.SRC_IN);
            textAlarm.setTextColor(getResources().getColor(ColorRes.fullWhite));
            textClock.setTextColor(getResources().getColor(ColorRes.fullWhite));
            textTimer.setTextColor(getResources().getColor(ColorRes.fullWhite));
            textChron.setTextColor(getResources().getColor(ColorRes.fullWhite));
        }

        // The sample alarm rows follow featureFlagsA: true gives white text, grey400 ring icons
        // and white settings icons, while false gives black text, koyuGri ring icons and black
        // settings icons.
        if (AlarmTable.featureFlagsA[mode]){

            timeText1.setTextColor(getResources().getColor(ColorRes.fullWhite));
            ampmText1.setTextColor(getResources().getColor(ColorRes.fullWhite));
            nameText1.setTextColor(getResources().getColor(ColorRes.fullWhite));
            ringSymbol1.setColorFilter(ContextCompat.getColor(context, ColorRes.grey400), PorterDuff.Mode.SRC_IN);
            settingsSymbol1.setColorFilter(ContextCompat.getColor(context, ColorRes.fullWhite), PorterDuff.Mode.SRC_IN);

            timeText2.setTextColor(getResources().getColor(ColorRes.fullWhite));
            ampmText2.setTextColor(getResources().getColor(ColorRes.fullWhite));
            nameText2.setTextColor(getResources().getColor(ColorRes.fullWhite));
            ringSymbol2.setColorFilter(ContextCompat.getColor(context, ColorRes.grey400), PorterDuff.Mode.SRC_IN);
            settingsSymbol2.setColorFilter(ContextCompat.getColor(context, ColorRes.fullWhite), PorterDuff.Mode.SRC_IN);

            // The third sample row is touched only on large screens, by the same density test that
            // chose the layout in onCreate.
            if(isLargeScreen(getApplicationContext())){
                timeText3.setTextColor(getResources().getColor(ColorRes.fullWhite));
                ampmText3.setTextColor(getResources().getColor(ColorRes.fullWhite));
                nameText3.setTextColor(getResources().getColor(ColorRes.fullWhite));
                ringSymbol3.setColorFilter(ContextCompat.getColor(context, ColorRes.grey400), PorterDuff.Mode.SRC_IN);
                settingsSymbol3.setColorFilter(ContextCompat.getColor(context, ColorRes.fullWhite), PorterDuff.Mode.SRC_IN);
            }

        } else {

            timeText1.setTextColor(getResources().getColor(ColorRes.textFullBlack));
            ampmText1.setTextColor(getResources().getColor(ColorRes.textFullBlack));
            nameText1.setTextColor(getResources().getColor(ColorRes.textFullBlack));
            ringSymbol1.setColorFilter(ContextCompat.getColor(context, ColorRes.koyuGri), PorterDuff.Mode.SRC_IN);
            settingsSymbol1.setColorFilter(ContextCompat.getColor(context, ColorRes.textFullBlack), PorterDuff.Mode.SRC_IN);

            timeText2.setTextColor(getResources().getColor(ColorRes.textFullBlack));
            ampmText2.setTextColor(getResources().getColor(ColorRes.textFullBlack));
            nameText2.setTextColor(getResources().getColor(ColorRes.textFullBlack));
            ringSymbol2.setColorFilter(ContextCompat.getColor(context, ColorRes.koyuGri), PorterDuff.Mode.SRC_IN);
            settingsSymbol2.setColorFilter(ContextCompat.getColor(context, ColorRes.textFullBlack), PorterDuff.Mode.SRC_IN);

            if(isLargeScreen(getApplicationContext())){

                timeText3.setTextColor(getResources().getColor(ColorRes.textFullBlack));
                ampmText3.setTextColor(getResources().getColor(ColorRes.textFullBlack));
                nameText3.setTextColor(getResources().getColor(ColorRes.textFullBlack));
                ringSymbol3.setColorFilter(ContextCompat.getColor(context, ColorRes.koyuGri), PorterDuff.Mode.SRC_IN);
                settingsSymbol3.setColorFilter(ContextCompat.getColor(context, ColorRes.textFullBlack), PorterDuff.Mode.SRC_IN);

            }

        }
        // The accent tints are applied last from the current accentColor, so previewing another
        // theme keeps the same accent; code that changes the accent has to call setAccentColor
        // before calling this method.
        headerImage.setImageResource(AlarmTable.themeHeaderImages[mode]);
        // Check boxes 1 and 2 are always tinted, and box 3 only when the full layout is in use.
        checkBox1.getBackground().setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
        checkBox2.getBackground().setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
        if(isLargeScreen(getApplicationContext())) {
            checkBox3.getBackground().setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
        }
        previewFab.getBackground().setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
        accentCircle.getBackground().setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
        repeatText1.setTextColor(accentColor);
        repeatText2.setTextColor(accentColor);
        if(isLargeScreen(getApplicationContext())) {
            repeatText3.setTextColor(accentColor);
        }
        // The buy button is reset to the free style with the apply label for every mode, whatever
        // that theme's purchase state is.
        buyButton.setBackgroundResource(DrawableIds.free_button);
        buyButton.setText(StringResourceIds.strApply);
    }

    /**
     * selectedAccent is stored before the switch, so an unknown index such as 7 is kept there
     * while the early return leaves accentColor on its previous value. Index 3, for example,
     * resolves accentColor3 through ContextCompat.getColor into a colour int.
     */
    public final void setAccentColor(Context context, int accIndex) {
        selectedAccent = accIndex;
        int colorRes;
        switch (accIndex) {
            case 0:
                colorRes = ColorRes.accentColor0;
                break;
            case 1:
                colorRes = ColorRes.accentColor1;
                break;
            case 2:
                colorRes = ColorRes.accentColor2;
                break;
            case 3:
                colorRes = ColorRes.accentColor3;
                break;
            case 4:
                colorRes = ColorRes.accentColor4;
                break;
            case 5:
                colorRes = ColorRes.accentColor5;
                break;
            case 6:
                colorRes = ColorRes.accentColor6;
                break;
            default: return;
        }
        accentColor = ContextCompat.getColor(context,colorRes);
    }

    /**
     * Fills the rvThemes list for category state: 0 gives 27 theme numbers, 1 gives 17, 2 gives 40
     * and 3 gives 16, and any other value gives an empty list. A number can sit in several
     * categories, as 62 does in the first three.
     */
    public final void setupThemeList(int state) {
        // Theme numbers shown for the selected category, in display order
        final ArrayList<Integer> themeHolderList = new ArrayList<Integer>();
        ArrayList<Integer> colorList = new ArrayList<Integer>();
        ArrayList<String> colorNames = new ArrayList<String>();
        if (state == 0) {

            themeHolderList.add(62);themeHolderList.add(19);
            themeHolderList.add(17);themeHolderList.add(16);
            themeHolderList.add(20);themeHolderList.add(21);
            themeHolderList.add(22);themeHolderList.add(23);
            themeHolderList.add(24);themeHolderList.add(25);
            themeHolderList.add(28);themeHolderList.add(29);
            themeHolderList.add(30);themeHolderList.add(31);
            themeHolderList.add(32);themeHolderList.add(39);
            themeHolderList.add(42);themeHolderList.add(43);
            themeHolderList.add(49);themeHolderList.add(50);
            themeHolderList.add(51);themeHolderList.add(52);
            themeHolderList.add(53);themeHolderList.add(55);
            themeHolderList.add(56);themeHolderList.add(64);
            themeHolderList.add(65);

        } else if (state == 1) {

            themeHolderList.add(0);themeHolderList.add(1);
            themeHolderList.add(6);themeHolderList.add(5);
            themeHolderList.add(10);themeHolderList.add(11);
            themeHolderList.add(9);themeHolderList.add(7);
            themeHolderList.add(3);themeHolderList.add(4);
            themeHolderList.add(14);themeHolderList.add(13);
            themeHolderList.add(2);themeHolderList.add(12);
            themeHolderList.add(8);themeHolderList.add(62);
            themeHolderList.add(63);

        } else if (state == 2) {

            themeHolderList.add(21);themeHolderList.add(22);
            themeHolderList.add(17);themeHolderList.add(23);
            themeHolderList.add(25);themeHolderList.add(16);
            themeHolderList.add(50);themeHolderList.add(51);
            themeHolderList.add(52);themeHolderList.add(62);
            themeHolderList.add(53);themeHolderList.add(46);
            themeHolderList.add(47);themeHolderList.add(48);
            themeHolderList.add(54);themeHolderList.add(49);
            themeHolderList.add(57);themeHolderList.add(55);
            themeHolderList.add(58);themeHolderList.add(29);
            themeHolderList.add(56);themeHolderList.add(45);
            themeHolderList.add(38);themeHolderList.add(33);
            themeHolderList.add(32);themeHolderList.add(24);
            themeHolderList.add(58);themeHolderList.add(28);
            themeHolderList.add(35);themeHolderList.add(42);
            themeHolderList.add(43);themeHolderList.add(44);
            themeHolderList.add(41);themeHolderList.add(26);
            themeHolderList.add(27);themeHolderList.add(15);
            themeHolderList.add(34);themeHolderList.add(36);
            themeHolderList.add(64);themeHolderList.add(65);

        } else if (state == 3) {

            themeHolderList.add(60);themeHolderList.add(18);
            themeHolderList.add(19);themeHolderList.add(20);
            themeHolderList.add(30);themeHolderList.add(31);
            themeHolderList.add(39);themeHolderList.add(40);
            themeHolderList.add(59);themeHolderList.add(61);
            themeHolderList.add(10);themeHolderList.add(11);
            themeHolderList.add(12);themeHolderList.add(13);
            themeHolderList.add(14);themeHolderList.add(63);

        }

        colorList.add(Color.BLUE);colorList.add(Color.YELLOW);colorList.add(Color.MAGENTA);colorList.add(Color.RED);colorList.add(Color.BLACK);
        colorNames.add("Horse");colorNames.add("Cow");colorNames.add("Camel");colorNames.add("Sheep");colorNames.add("Goat");
        // Looks up the same rvThemes view that onCreate binds. Each call installs a new horizontal
        // layout manager and a new adapter on it, replacing the ones set before.
        RecyclerView rvColors = (RecyclerView) findViewById(ViewIds.rvThemes);
        rvColors.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter gets the list exactly as built, in the order added, and is given this
        // activity both as its constructor context and as pendingItem.
        ThemeListAdapter adapter = new ThemeListAdapter(this,themeHolderList,7);
        adapter.pendingItem = this;
        rvColors.setAdapter(adapter);

    }

    //Checks Purchase before Acknowledging
    public final void handlePurchases(List<Purchase> purchases) {
        // Product flags are set for every purchase before its state check below, whatever state it
        // reports. The tests are separate ifs, so one purchase can raise several flags; a purchase
        // whose c() contains product_apptheme_20, for example, sets purchasedThemes[20].
        for(Purchase purchase:purchases) {
            if (purchase.c().contains("product_apptheme_15")) {
                AlarmTable.purchasedThemes[15] = true;
            }
            if (purchase.c().contains("product_apptheme_16")) {
                AlarmTable.purchasedThemes[16] = true;
            }
            if (purchase.c().contains("product_apptheme_17")) {
                AlarmTable.purchasedThemes[17] = true;
            }
            if (purchase.c().contains("product_apptheme_18")) {
                AlarmTable.purchasedThemes[18] = true;
            }
            if (purchase.c().contains("product_apptheme_19")) {
                AlarmTable.purchasedThemes[19] = true;
            }
            if (purchase.c().contains("product_apptheme_20")) {
                AlarmTable.purchasedThemes[20] = true;
            }
            if (purchase.c().contains("product_apptheme_21")) {
                AlarmTable.purchasedThemes[21] = true;
            }
            if (purchase.c().contains("product_apptheme_22")) {
                AlarmTable.purchasedThemes[22] = true;
            }
            if (purchase.c().contains("product_apptheme_23")) {
                AlarmTable.purchasedThemes[23] = true;
            }
            if (purchase.c().contains("product_apptheme_24")) {
                AlarmTable.purchasedThemes[24] = true;
            }
            if (purchase.c().contains("product_apptheme_25")) {
                AlarmTable.purchasedThemes[25] = true;
            }
            if (purchase.c().contains("product_apptheme_26")) {
                AlarmTable.purchasedThemes[26] = true;
            }
            if (purchase.c().contains("product_apptheme_27")) {
                AlarmTable.purchasedThemes[27] = true;
            }
            if (purchase.c().contains("product_apptheme_28")) {
                AlarmTable.purchasedThemes[28] = true;
            }
            if (purchase.c().contains("product_apptheme_29")) {
                AlarmTable.purchasedThemes[29] = true;
            }
            if (purchase.c().contains("product_apptheme_30")) {
                AlarmTable.purchasedThemes[30] = true;
            }
            if (purchase.c().contains("product_apptheme_31")) {
                AlarmTable.purchasedThemes[31] = true;
            }
            if (purchase.c().contains("product_apptheme_32")) {
                AlarmTable.purchasedThemes[32] = true;
            }
            if (purchase.c().contains("product_apptheme_33")) {
                AlarmTable.purchasedThemes[33] = true;
            }
            if (purchase.c().contains("product_apptheme_34")) {
                AlarmTable.purchasedThemes[34] = true;
            }
            if (purchase.c().contains("product_apptheme_35")) {
                AlarmTable.purchasedThemes[35] = true;
            }
            if (purchase.c().contains("product_apptheme_36")) {
                AlarmTable.purchasedThemes[36] = true;
            }
            if (purchase.c().contains("product_apptheme_37")) {
                AlarmTable.purchasedThemes[37] = true;
            }
            if (purchase.c().contains("product_apptheme_38")) {
                AlarmTable.purchasedThemes[38] = true;
            }
            if (purchase.c().contains("product_apptheme_39")) {
                AlarmTable.purchasedThemes[39] = true;
            }
            if (purchase.c().contains("product_apptheme_40")) {
                AlarmTable.purchasedThemes[40] = true;
            }
            if (purchase.c().contains("product_apptheme_41")) {
                AlarmTable.purchasedThemes[41] = true;
            }
            if (purchase.c().contains("product_apptheme_42")) {
                AlarmTable.purchasedThemes[42] = true;
            }
            if (purchase.c().contains("product_apptheme_43")) {
                AlarmTable.purchasedThemes[43] = true;
            }
            if (purchase.c().contains("product_apptheme_44")) {
                AlarmTable.purchasedThemes[44] = true;
            }
            if (purchase.c().contains("product_apptheme_45")) {
                AlarmTable.purchasedThemes[45] = true;
            }
            if (purchase.c().contains("product_apptheme_46")) {
                AlarmTable.purchasedThemes[46] = true;
            }
            if (purchase.c().contains("product_apptheme_47")) {
                AlarmTable.purchasedThemes[47] = true;
            }
            if (purchase.c().contains("product_apptheme_48")) {
                AlarmTable.purchasedThemes[48] = true;
            }
            if (purchase.c().contains("product_apptheme_49")) {
                AlarmTable.purchasedThemes[49] = true;
            }
            if (purchase.c().contains("product_apptheme_50")) {
                AlarmTable.purchasedThemes[50] = true;
            }
            if (purchase.c().contains("product_apptheme_51")) {
                AlarmTable.purchasedThemes[51] = true;
            }
            if (purchase.c().contains("product_apptheme_52")) {
                AlarmTable.purchasedThemes[52] = true;
            }
            if (purchase.c().contains("product_apptheme_53")) {
                AlarmTable.purchasedThemes[53] = true;
            }
            if (purchase.c().contains("product_apptheme_54")) {
                AlarmTable.purchasedThemes[54] = true;
            }
            if (purchase.c().contains("product_apptheme_55")) {
                AlarmTable.purchasedThemes[55] = true;
            }
            if (purchase.c().contains("product_apptheme_56")) {
                AlarmTable.purchasedThemes[56] = true;
            }
            if (purchase.c().contains("product_apptheme_57")) {
                AlarmTable.purchasedThemes[57] = true;
            }
            if (purchase.c().contains("product_apptheme_58")) {
                AlarmTable.purchasedThemes[58] = true;
            }
            if (purchase.c().contains("product_apptheme_59")) {
                AlarmTable.purchasedThemes[59] = true;
            }
            if (purchase.c().contains("product_apptheme_60")) {
                AlarmTable.purchasedThemes[60] = true;
            }
            if (purchase.c().contains("product_apptheme_61")) {
                AlarmTable.purchasedThemes[61] = true;
            }
            if (purchase.c().contains("product_apptheme_62")) {
                AlarmTable.purchasedThemes[62] = true;
            }
            // The pack product sets the single allThemesPurchased flag and does not set any entry
            // in purchasedThemes.
            if (purchase.c().contains("product_all_themes_pack")) {
                AlarmTable.allThemesPurchased = true;
            }

            // Only purchases in the PURCHASED state are verified. isValid starts as false, so an
            // IOException from verifyPurchase counts as invalid. An invalid purchase shows a toast
            // and returns from the whole method, so purchases later in the list are not examined.
            if (purchase.a() == Purchase.PurchaseState.PURCHASED) {
                boolean isValid = false;
                try {
                    isValid = WidgetUpdater.verifyPurchase(purchase.a, purchase.b);
                } catch (IOException e) {
                }
                if (!isValid) {
                    Toast.makeText(getApplicationContext(), "Error : Invalid Purchase", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The token branch runs only when optBoolean on purchase.c gives false for
                // "acknowledged"; a null token raises IllegalArgumentException.
                if (!purchase.c.optBoolean("acknowledged", true)) {
                    String t = purchase.b();
                    if (t != null) {
                        new i2.q_2(2).token = t;
                        throw null;
                    } else {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                }
                Log.d("purchase", "PURCHASE COMPLETE");
            } else if (purchase.a() == Purchase.PurchaseState.PENDING) {
                Log.d("purchase", "Purchase is Pending. Please complete Transaction");
            } else if (purchase.a() == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                Log.d("purchase", "PURCHASE STATUS UNKNOWN");
            }
        }
    }

}
