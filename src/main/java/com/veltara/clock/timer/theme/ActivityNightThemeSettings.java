/*
 * Lets the user pick and preview a night-clock theme with its accent, font, font size and style.
 * onCreate copies the stored night settings from AlarmTable into this screen's fields, lists the
 * first tab's tiles and draws the preview. The tab, tile and dialog listeners change those fields
 * and call updateClockPreview again, which redraws every part of the preview from them.
 * saveSettings writes the fields back to AlarmTable, calls WidgetUpdater.saveSettings and
 * finishes. colorIndex, fontIndex, selectedTab, selectedTabIndex and themeState are static, so
 * they are shared with any other instance and are reset in onCreate or by the preview.
 */
package com.veltara.clock.timer.theme;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.a_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import widget.WidgetUpdater;

import app.clock.ui.AlarmTable;
import app.clock.ui.ClockFaceRenderer;
import app.clock.ui.ColorRes;
import app.clock.ui.DrawableIds;
import app.clock.ui.LayoutIds;
import app.clock.ui.ListItemMarker;
import app.clock.ui.NightSettingsClickListener;
import app.clock.ui.OptionsClickListener;
import app.clock.ui.PurchaseListener2;
import app.clock.ui.ReminderMarker;
import app.clock.ui.StringResourceIds;
import app.clock.ui.ThemeListAdapter;
import app.clock.ui.ThemeSettingsHost;
import app.clock.ui.ViewIds;

/**
 * Night-clock themes: four tabs of theme tiles, a preview of the bed clock, and the accent colour,
 * font, font size and digital/analog style. Apply (NightSettingsClickListener 1) stores the choice
 * for DreamActivity and DayDreamService: AlarmTable.audioFocusState is the theme, gameSeedValue the
 * accent, gameRoundIndex the style, contactSortIndex the font and contactFilterIndex its size.
 */
public class ActivityNightThemeSettings extends AppCompatActivity implements ListItemMarker, ReminderMarker, ThemeSettingsHost {

    /**
     * Number of tiles on each tab, as far as AlarmTable.mapColorIndex maps offsets to themes.
     */
    public static final int[] TAB_SIZES = {14, 2, 13, 19};

    /**
     * Tab whose tiles are listed; tiles map to themes through mapColorIndex(selectedTab, offset).
     */
    public static int selectedTab;
    /**
     * Tab button shown as selected.
     */
    public static int selectedTabIndex;
    /**
     * Index into AlarmTable.accentColors and the colour lookups; static, so onCreate sets it again
     * from gameSeedValue every time the screen opens.
     */
    public static int colorIndex;
    /**
     * Picks the asset fonts/N.ttf; 0 is shown as the default font.
     */
    public static int fontIndex;
    /**
     * 0 while the preview shows the stored night theme, 1 once another one is previewed.
     */
    public static int themeState;

    /**
     * The stored night theme read in onCreate; previews change selectedTheme, not this.
     */
    public int themeIndex;
    /**
     * Theme in the preview, applied after a rewarded ad.
     */
    public int selectedTheme;
    /**
     * 0 draws the digital preview and labels it digital; any other value draws a dial and is
     * labelled analog.
     */
    public int clockType;
    /**
     * 0, 1 and 2 are small, medium and large; the preview clamps other values into that range.
     */
    public int fontSizeIndex;
    /**
     * Choices staged by the style and font-size dialogs until their OK button.
     */
    public int selectedClockType, selectedFontSizeIndex;

    public TextView textTab0, textTab1, textTab2, textTab3;
    public ImageView previewBackground, previewFace, previewHourHand, previewMinuteHand, previewSecondHand;
    public TextView previewTime, previewAmPm, previewDate;
    public ImageView accentCircle;
    public TextView fontValue, fontSizeValue, styleValue;
    public TextView applyButton;
    public View premiumBox, allThemesPackBox;
    public TextView premiumText;
    public RecyclerView themeList;
    /**
     * Preview time size from the layout, scaled by the font size choice.
     */
    public float baseTimeSize;

    public ActivityNightThemeSettings() {
        new PurchaseListener2(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both run before setContentView, so whatever they set on the activity is in place when
        // the layout inflates.
        AlarmTable.applyAppTheme(this);
        AlarmTable.applyAccentStyle(this);
        // With this flag the status bar icons are dark and the toolbar title black; without it the
        // icons stay light and the title white.
        if (AlarmTable.featureFlagsC[AlarmTable.locationBearing]) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            // Both branches ask for the layout to go behind the status bar, which a_2.u then makes
            // transparent.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        a_2.u(getWindow());
        // Large screens get the newer layout; both layouts must define every view id looked up
        // below.
        if (ActivityThemeSettings.isLargeScreen(getApplicationContext())) {
            setContentView(LayoutIds.activity_night_theme_settings);
        } else {
            setContentView(LayoutIds.activity_night_theme_settings_old);
        }

        Toolbar toolbar = (Toolbar) findViewById(ViewIds.bar_alarm);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar is not null
        // here.
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(StringResourceIds.night_clock);
        if (!AlarmTable.featureFlagsC[AlarmTable.locationBearing]) {
            toolbar.setTitleTextColor(getResources().getColor(ColorRes.fullWhite));
        } else {
            toolbar.setTitleTextColor(getResources().getColor(ColorRes.textFullBlack));
        }
        AlarmTable.setIconImage((ImageView) findViewById(ViewIds.headerImage));

        textTab0 = (TextView) findViewById(ViewIds.textPopular);
        textTab1 = (TextView) findViewById(ViewIds.textFree);
        textTab2 = (TextView) findViewById(ViewIds.textLight);
        textTab3 = (TextView) findViewById(ViewIds.textDark);
        previewBackground = (ImageView) findViewById(ViewIds.boxBackgroundH);
        previewFace = (ImageView) findViewById(ViewIds.boxClockFaceH);
        previewHourHand = (ImageView) findViewById(ViewIds.boxHourHandH);
        previewMinuteHand = (ImageView) findViewById(ViewIds.boxMinuteHandH);
        previewSecondHand = (ImageView) findViewById(ViewIds.boxSecondHandH);
        previewTime = (TextView) findViewById(ViewIds.boxTimeH);
        previewAmPm = (TextView) findViewById(ViewIds.boxAMPMH);
        previewDate = (TextView) findViewById(ViewIds.boxDateH);
        accentCircle = (ImageView) findViewById(ViewIds.previewThemeAccentCircle);
        fontValue = (TextView) findViewById(ViewIds.textValueFontSelector);
        fontSizeValue = (TextView) findViewById(ViewIds.textValueFontSize);
        styleValue = (TextView) findViewById(ViewIds.textDigitalStyle);
        applyButton = (TextView) findViewById(ViewIds.previewBuyButton);
        premiumBox = findViewById(ViewIds.premiumBox);
        premiumText = (TextView) findViewById(ViewIds.premiumText);
        allThemesPackBox = findViewById(ViewIds.allThemesPackBox);
        themeList = (RecyclerView) findViewById(ViewIds.rvThemes);
        // Read once before any scaling, so each preview scales from the layout size: a 100 px time
        // stays 120 px at large however often it is redrawn, instead of growing to 144.
        baseTimeSize = previewTime.getTextSize();

        // Each listener gets this screen and a kind number: 0 to 3 for the four tab labels, 4 to 6
        // for the style, font size and font boxes.
        textTab0.setOnClickListener(new OptionsClickListener(this, 0));
        textTab1.setOnClickListener(new OptionsClickListener(this, 1));
        textTab2.setOnClickListener(new OptionsClickListener(this, 2));
        textTab3.setOnClickListener(new OptionsClickListener(this, 3));
        findViewById(ViewIds.themeDigitalStyleBox).setOnClickListener(new OptionsClickListener(this, 4));
        findViewById(ViewIds.previewFontSizeBox).setOnClickListener(new OptionsClickListener(this, 5));
        findViewById(ViewIds.previewFontSelectorBox).setOnClickListener(new OptionsClickListener(this, 6));
        // Kind 0 is for the accent circle box and kind 1 for the apply button.
        findViewById(ViewIds.previewAccentCircleBox).setOnClickListener(new NightSettingsClickListener(this, 0));
        applyButton.setOnClickListener(new NightSettingsClickListener(this, 1));

        // The screen opens on the stored night clock.
        themeIndex = AlarmTable.audioFocusState;
        colorIndex = AlarmTable.gameSeedValue;
        clockType = AlarmTable.gameRoundIndex;
        fontSizeIndex = AlarmTable.contactFilterIndex;
        fontIndex = AlarmTable.contactSortIndex;
        // The dialog copies start at the stored values so cancelling a dialog leaves the preview
        // unchanged.
        selectedClockType = clockType;
        selectedFontSizeIndex = fontSizeIndex;
        // The screen always opens on the first tab, whatever tab was shown last time.
        selectedTabIndex = 0;
        // The order matters: the tab highlight and the list read selectedTabIndex, and the preview
        // needs every field loaded first so it shows the stored clock with themeState 0.
        updatePremiumBox();
        highlightSelectedTab();
        populateThemeList(selectedTabIndex);
        updateClockPreview(getApplicationContext(), themeIndex);
    }

    /**
     * Lists the theme tiles of tab; a tap on a tile previews it (ThemeBoxViewHolder).
     */
    public final void populateThemeList(int tab) {
        // Kept static so tiles can be mapped back to themes through mapColorIndex(selectedTab,
        // offset).
        selectedTab = tab;
        ArrayList<Integer> themes = new ArrayList<>();
        // One tile per offset, e.g. tab 1 gives mapColorIndex(1, 0) and mapColorIndex(1, 1); a tab
        // above 3 throws ArrayIndexOutOfBoundsException on TAB_SIZES.
        for (int offset = 0; offset < TAB_SIZES[tab]; offset++) {
            themes.add(AlarmTable.mapColorIndex(tab, offset));
        }
        // A new horizontal layout manager and adapter replace the old ones on every tab change, so
        // the list starts again at its first tile.
        themeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ThemeListAdapter adapter = new ThemeListAdapter(this, themes, 2);
        adapter.pendingItem = this;
        themeList.setAdapter(adapter);
    }

    public final void highlightSelectedTab() {
        TextView[] tabs = {textTab0, textTab1, textTab2, textTab3};
        for (int i = 0; i < tabs.length; i++) {
            // The selected tab is tinted with kremRengi; the others get colour 0, which is fully
            // transparent, so SRC_IN makes their background invisible.
            int color = i == selectedTabIndex ? ContextCompat.getColor(getApplicationContext(), ColorRes.kremRengi) : 0;
            tabs[i].getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Draws the bed clock of theme with the chosen accent, style, font and size.
     */
    public final void updateClockPreview(Context context, int theme) {
        selectedTheme = theme;
        // Tapping back to the stored theme sets themeState to 0 again.
        themeState = theme == AlarmTable.audioFocusState ? 0 : 1;
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);
        int accent = AlarmTable.accentColors[colorIndex];

        // The background image is chosen through angleTable, not by theme number directly.
        previewBackground.setImageResource(AlarmTable.backgroundIds[AlarmTable.angleTable[theme]]);
        // With the 12-hour flag 14:05 shows as "2:05" with the AM/PM label visible; without it as
        // "14:05" with the label gone.
        previewTime.setText(new SimpleDateFormat(AlarmTable.defaultMessageTone ? "h:mm" : "HH:mm").format(now.getTime()));
        previewAmPm.setText(new SimpleDateFormat("a").format(now.getTime()));
        previewAmPm.setVisibility(AlarmTable.defaultMessageTone ? View.VISIBLE : View.GONE);
        previewDate.setText(AlarmTable.localizedDate());

        // Filters and the face background from the previous preview are cleared first, because
        // each branch below sets only the parts it uses.
        previewFace.clearColorFilter();
        previewHourHand.clearColorFilter();
        previewMinuteHand.clearColorFilter();
        previewSecondHand.clearColorFilter();
        previewFace.setBackground(null);
        // clockType 0 is the digital style, which shows no dial.
        if (clockType == 0) {
            // The digital style shows no dial.
            previewFace.setVisibility(View.GONE);
            previewHourHand.setVisibility(View.GONE);
            previewMinuteHand.setVisibility(View.GONE);
            previewSecondHand.setVisibility(View.GONE);
        } else if (AlarmTable.gameMoveFlags[theme]) {
            // These themes draw the whole dial, hands included, as one bitmap.
            previewFace.setVisibility(View.VISIBLE);
            previewHourHand.setVisibility(View.GONE);
            previewMinuteHand.setVisibility(View.GONE);
            previewSecondHand.setVisibility(View.GONE);
            previewFace.setImageBitmap(ClockFaceRenderer.renderClockFace(hour, minute, theme + 15, accent, context));
        } else {
            previewFace.setVisibility(View.VISIBLE);
            previewHourHand.setVisibility(View.VISIBLE);
            previewMinuteHand.setVisibility(View.VISIBLE);
            previewSecondHand.setVisibility(View.VISIBLE);
            previewFace.setImageResource(AlarmTable.clockFaceIds[AlarmTable.dialLayout[theme]]);
            // One hands index selects the hour, minute and second images from three parallel
            // tables, so those tables must stay the same length and order.
            int hands = AlarmTable.gameMoveValues[theme];
            previewHourHand.setImageResource(AlarmTable.gameMoveCounts[hands]);
            previewMinuteHand.setImageResource(AlarmTable.gameMoveIndexes[hands]);
            previewSecondHand.setImageResource(AlarmTable.gameMoveOffsets[hands]);
            // The hour hand turns 30 degrees per hour plus 0.5 per minute and the other hands 6
            // per unit: at 14:30 the hour hand is at 75 and the minute hand at 180.
            previewHourHand.setRotation((hour % 12) * 30 + minute * 0.5f);
            previewMinuteHand.setRotation(minute * 6);
            previewSecondHand.setRotation(now.get(Calendar.SECOND) * 6);
            // A zero entry in these tables means the part keeps its own colours.
            if (AlarmTable.gameBlockValues[theme] != 0) {
                // The face background is set only here; for other themes the earlier
                // setBackground(null) leaves none.
                previewFace.setBackgroundResource(DrawableIds.clockbackground);
                previewFace.getBackground().setColorFilter(AlarmTable.resolveColorA(context, AlarmTable.gameBlockValues[theme], colorIndex), PorterDuff.Mode.SRC_IN);
            }
            if (AlarmTable.gameCellValues[theme] != 0) {
                previewHourHand.setColorFilter(AlarmTable.resolveClockHandColor(context, AlarmTable.gameCellValues[theme], colorIndex), PorterDuff.Mode.SRC_IN);
                previewMinuteHand.setColorFilter(AlarmTable.resolveClockHandColor(context, AlarmTable.gameCellValues[theme], colorIndex), PorterDuff.Mode.SRC_IN);
            }
            if (AlarmTable.accentIndexes[theme] != 0) {
                previewSecondHand.setColorFilter(AlarmTable.resolveBedtimeColor(context, AlarmTable.accentIndexes[theme]), PorterDuff.Mode.SRC_IN);
            }
            if (AlarmTable.gameBlockSizes[theme] != 0) {
                previewFace.setColorFilter(AlarmTable.resolveColorB(context, AlarmTable.gameBlockSizes[theme], colorIndex), PorterDuff.Mode.SRC_IN);
            }
        }

        // Small, medium and large scale the layout's time size.
        float[] scales = {0.8f, 1.0f, 1.2f};
        // The index is clamped to 0..2, so -1 scales like small and 5 like large; with a 100 px
        // layout size, medium gives 100 px and large 120 px.
        previewTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTimeSize * scales[Math.max(0, Math.min(2, fontSizeIndex))]);
        styleValue.setText(getString(clockType == 0 ? StringResourceIds.digital : StringResourceIds.analog));
        int[] sizeNames = {StringResourceIds.strSmall, StringResourceIds.strMediumSize, StringResourceIds.strLarge};
        fontSizeValue.setText(getString(sizeNames[Math.max(0, Math.min(2, fontSizeIndex))]));
        // Fonts and colours are redone on every preview so they follow the current fontIndex and
        // colorIndex.
        applyFonts();
        applyTextColors();
    }

    /**
     * Colours the preview texts and the accent circle with the chosen accent.
     */
    public final void applyTextColors() {
        int accent = AlarmTable.accentColors[colorIndex];
        previewTime.setTextColor(accent);
        previewAmPm.setTextColor(accent);
        previewDate.setTextColor(accent);
        // The accent circle's background is tinted, so the layout must give it a background
        // drawable.
        accentCircle.getBackground().setColorFilter(accent, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Sets the chosen font (assets fonts/0.ttf to fonts/9.ttf) on the preview texts.
     */
    public final void applyFonts() {
        Typeface typeface;
        try {
            // For fontIndex 3 this loads "fonts/3.ttf"; a missing or unreadable asset throws a
            // RuntimeException and the default typeface is used instead.
            typeface = Typeface.createFromAsset(getAssets(), "fonts/" + fontIndex + ".ttf");
        } catch (RuntimeException e) {
            typeface = Typeface.DEFAULT;
        }
        previewTime.setTypeface(typeface);
        previewAmPm.setTypeface(typeface);
        previewDate.setTypeface(typeface);
        // 0 shows the default label; any other index shows the font label, a space and the number
        // in locale digits, e.g. 3 gives the font label followed by " 3".
        fontValue.setText(fontIndex == 0 ? getString(StringResourceIds.strDefault)
                : getString(StringResourceIds.strFont) + " " + AlarmTable.formatNumber(fontIndex));
    }

    /**
     * Stores theme and the chosen accent, style, font and size as the night clock and closes.
     */
    public final void saveSettings(Context context, int theme) {
        // The AlarmTable fields are set before WidgetUpdater.saveSettings is called, and
        // themeState returns to 0 because the previewed theme is now the stored one.
        AlarmTable.audioFocusState = theme;
        AlarmTable.gameSeedValue = colorIndex;
        AlarmTable.gameRoundIndex = clockType;
        AlarmTable.contactFilterIndex = fontSizeIndex;
        AlarmTable.contactSortIndex = fontIndex;
        themeState = 0;
        WidgetUpdater.saveSettings(context);
        Toast.makeText(context, StringResourceIds.theme_changed, Toast.LENGTH_SHORT).show();
        // The toast is shown by the system, so it stays visible after the screen finishes.
        finish();
    }

    /**
     * Applies theme after the rewarded ad was watched.
     */
    public final void applyTheme(Context context, int theme) {
        // Watching the ad leads to the same save and close as the apply button.
        saveSettings(context, theme);
    }

    /**
     * Purchases reach AlarmTable through the billing listener (PurchaseListener2); the boxes
     * follow the stored unlock state.
     */
    public final void handlePurchases(List purchases) {
        updatePremiumBox();
    }

    /**
     * With all night themes unlocked the pack offer gives way to the premium note.
     */
    public final void updatePremiumBox() {
        // While this flag is false, only the premium note is hidden and the pack offer keeps the
        // visibility the layout gave it.
        if (AlarmTable.messageReplyFlag) {
            allThemesPackBox.setVisibility(View.GONE);
            premiumBox.setVisibility(View.VISIBLE);
            premiumText.setText(StringResourceIds.all_night_themes);
        } else {
            premiumBox.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up button closes without saving; the staged choices are dropped, and the static
        // indexes are loaded again from AlarmTable the next time the screen opens.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
