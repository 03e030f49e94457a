/*
 * Lets the user set up a countdown-timer home-screen widget. onCreate loads the shared settings
 * and theme tables, styles every view from AlarmTable's accent index and feature flags, then reads
 * the widget id from the launching intent. The widget's name, hours, minutes and seconds come from
 * a SharedPreferences file named after WidgetTimer, with each key suffixed by the widget id. The
 * name row, the pickers and the numpad buttons are each given a TimerConfigClickListener holding
 * this activity and a code, so taps are handled there against the public fields here.
 * highlightPicker records which of the three time fields is active and recolours all three to
 * match.
 */
package com.veltara.clock.timer.theme;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.ads.a_2;

import androidx.core.content.ContextCompat;
import app.clock.ui.AlarmTable;
import app.clock.ui.ColorRes;
import app.clock.ui.DrawableIds;
import app.clock.ui.LayoutIds;
import app.clock.ui.StringResourceIds;
import app.clock.ui.TimerConfigClickListener;
import app.clock.ui.ViewIds;
import widget.WidgetUpdater;

import java.util.Locale;

public class WidgetTimerConfigureActivity extends AppCompatActivity {

    /**
     * timerHour, timerMinute and timerSecond hold the values shown in the three pickers and are
     * filled in onCreate. Being public, these and the other fields are reachable by the
     * TimerConfigClickListener instances, which are handed this activity.
     */
    public int spareCount = 0, timerHour = 0, timerMinute = 0, timerSecond = 0, spareIndex = 0;
    /**
     * Used as the SharedPreferences file name in onCreate, so all per-widget keys for this screen
     * live in one file and are told apart by their "_" plus widget id suffix.
     */
    public static final String widgetClassName = WidgetTimer.class.getName();
    /**
     * widgetId keeps its start value of 0 when the intent carries no extras. activePicker is 0, 1
     * or 2 for hour, minute or second, is written only by highlightPicker, and is 1 once onCreate
     * has run.
     */
    public int widgetId = 0, activePicker = 0;
    /**
     * Replaced in onCreate by the stored name or, for a widget with no stored name, the
     * countdown_timer string.
     */
    public String timerName = "";

    public ImageView editIcon;
    public TextView hourPicker, minutePicker, secondPicker, timerNameValue, hourSign, minuteSign, secondSign;
    public Button numpad0Button, numpad1Button, numpad2Button, numpad3Button, numpad4Button, numpad5Button, numpad6Button,
            numpad7Button, numpad8Button, numpad9Button, numpadClearButton, numpadClearAllButton, numpadStartButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // State and theme tables are loaded before any AlarmTable flag or accent index is read
        // below. The theme is applied before setContentView so that the inflated views pick it up.
        WidgetUpdater.loadSettings(getApplicationContext());
        WidgetUpdater.loadTimerSettings(getApplicationContext());
        AlarmTable.loadThemeTables(getApplicationContext());
        // The result is marked cancelled first, so any early finish, such as the invalid-id exit
        // below or a back press, reports the setup to the widget host as abandoned unless a later
        // setResult replaces it.
        setResult(RESULT_CANCELED);
        AlarmTable.applyAppTheme(this);
        AlarmTable.applyAccentStyle(this);
        // featureFlagsC at the locationBearing slot chooses dark status-bar icons. Both branches
        // lay the content out behind the status bar with stable insets.
        if(AlarmTable.featureFlagsC[AlarmTable.locationBearing]){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        a_2.u(getWindow());
        // The layout must be inflated here, before any findViewById call below, or every lookup
        // would return null.
        setContentView(LayoutIds.widget_timer_configure);

        ImageView headerImage = findViewById(ViewIds.headerImage);
        AlarmTable.setIconImage(headerImage);

        // The name row stays a local variable because it only needs the click listener, which is
        // attached after the preferences are read.
        RelativeLayout timerNameLayout = findViewById(ViewIds.timerNameLayout);
        editIcon = findViewById(ViewIds.editIcon);
        hourPicker = findViewById(ViewIds.pickerHour);
        minutePicker = findViewById(ViewIds.pickerMinute);
        secondPicker = findViewById(ViewIds.pickerSecond);
        hourSign = findViewById(ViewIds.tvNumpadHourSign);
        minuteSign = findViewById(ViewIds.tvNumpadMinSign);
        secondSign = findViewById(ViewIds.tvNumpadSecSign);
        TextView textTitleSetTimerValue = findViewById(ViewIds.textTitleName);
        // timerNameValue shows the stored name and takes the accent colour. Unlike the title text
        // view, which stays local, it is a field and so can be reached by code that is given this
        // activity.
        timerNameValue = findViewById(ViewIds.textCTNameValue);
        numpad0Button = findViewById(ViewIds.buttonNumpad0);
        numpad1Button = findViewById(ViewIds.buttonNumpad1);
        numpad2Button = findViewById(ViewIds.buttonNumpad2);
        numpad3Button = findViewById(ViewIds.buttonNumpad3);
        numpad4Button = findViewById(ViewIds.buttonNumpad4);
        numpad5Button = findViewById(ViewIds.buttonNumpad5);
        numpad6Button = findViewById(ViewIds.buttonNumpad6);
        numpad7Button = findViewById(ViewIds.buttonNumpad7);
        numpad8Button = findViewById(ViewIds.buttonNumpad8);
        numpad9Button = findViewById(ViewIds.buttonNumpad9);
        numpadClearButton = findViewById(ViewIds.buttonNumpadClear);
        numpadClearAllButton = findViewById(ViewIds.buttonNumpadClearAll);
        numpadStartButton = findViewById(ViewIds.buttonNumpadStart);

        // Tints the name text, the start button text and the edit icon with one of seven accent
        // colours. An accentIndex outside 0 to 6 matches no case, so the layout's own colours
        // remain.
        switch (AlarmTable.accentIndex) {
            case 0:
                timerNameValue.setTextColor(getApplicationContext().getResources().getColor(ColorRes.accentColor0));
                numpadStartButton.setTextColor(getApplicationContext().getResources().getColor(ColorRes.accentColor0));
                editIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(), ColorRes.accentColor0), PorterDuff.Mode.SRC_IN);
                break;
            case 1:
                timerNameValue.setTextColor(getApplicationContext().getResources().getColor(ColorRes.accentColor1));
                numpadStartButton.setTextColor(getApplicationContext().getResources().getColor(ColorRes.accentColor1));
                editIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(), ColorRes.accentColor1), PorterDuff.Mode.SRC_IN);
                break;
            case 2:
                timerNameValue.setTextColor(getApplicationContext().getResources().getColor(ColorRes.accentColor2));
                numpadStartButton.setTextColor(getApplicationContext().getResources().getColor(ColorRes.accentColor2));
                editIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(), ColorRes.accentColor2), PorterDuff.Mode.SRC_IN);
                break;
            case 3:
                timerNameValue.setTextColor(getApplicationContext().getResources().getColor(ColorRes.accentColor3));
                numpadStartButton.setTextColor(getApplicationContext().getResources().getColor(ColorRes.accentColor3));
                editIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(), ColorRes.accentColor3), PorterDuff.Mode.SRC_IN);
                break;
            case 4:
                timerNameValue.setTextColor(getApplicationContext().getResources().getColor(ColorRes.accentColor4));
                numpadStartButton.setTextColor(getApplicationContext().getResources().getColor(ColorRes.accentColor4));
                editIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(), ColorRes.accentColor4), PorterDuff.Mode.SRC_IN);
                break;
            case 5:
                timerNameValue.setTextColor(getApplicationContext().getResources().getColor(ColorRes.accentColor5));
                numpadStartButton.setTextColor(getApplicationContext().getResources().getColor(ColorRes.accentColor5));
                editIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(), ColorRes.accentColor5), PorterDuff.Mode.SRC_IN);
                break;
            case 6:
                timerNameValue.setTextColor(getApplicationContext().getResources().getColor(ColorRes.accentColor6));
                numpadStartButton.setTextColor(getApplicationContext().getResources().getColor(ColorRes.accentColor6));
                editIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(), ColorRes.accentColor6), PorterDuff.Mode.SRC_IN);
                break;
        }
        // The start button gets the empty-background drawable when featureFlagsA at
        // locationBearing is set, and the standard numpad drawable otherwise.
        if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
            numpadStartButton.setBackgroundResource(DrawableIds.numpad_button_empty);
        } else {
            numpadStartButton.setBackgroundResource(DrawableIds.numpad_button);
        }
        // The same flag chooses the scheme for the rest of the numpad. When the flag is set, keys
        // get empty backgrounds, the unit signs use grey400, and the digits and title use
        // kremRengi. Otherwise keys get numpad_button backgrounds, the signs use
        // StandardTextColor, and the digits and title use textFullBlack. highlightPicker follows
        // the same flag when it dims the inactive pickers.
        if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
            numpadStartButton.setBackgroundResource(DrawableIds.numpad_button_empty);
            hourSign.setTextColor(getApplicationContext().getResources().getColor(ColorRes.grey400));
            minuteSign.setTextColor(getApplicationContext().getResources().getColor(ColorRes.grey400));
            secondSign.setTextColor(getApplicationContext().getResources().getColor(ColorRes.grey400));
            textTitleSetTimerValue.setTextColor(getApplicationContext().getResources().getColor(ColorRes.kremRengi));

            numpad0Button.setBackgroundResource(DrawableIds.numpad_button_empty);
            numpad1Button.setBackgroundResource(DrawableIds.numpad_button_empty);
            numpad2Button.setBackgroundResource(DrawableIds.numpad_button_empty);
            numpad3Button.setBackgroundResource(DrawableIds.numpad_button_empty);
            numpad4Button.setBackgroundResource(DrawableIds.numpad_button_empty);
            numpad5Button.setBackgroundResource(DrawableIds.numpad_button_empty);
            numpad6Button.setBackgroundResource(DrawableIds.numpad_button_empty);
            numpad7Button.setBackgroundResource(DrawableIds.numpad_button_empty);
            numpad8Button.setBackgroundResource(DrawableIds.numpad_button_empty);
            numpad9Button.setBackgroundResource(DrawableIds.numpad_button_empty);
            numpadClearButton.setBackgroundResource(DrawableIds.numpad_button_empty);
            numpadClearAllButton.setBackgroundResource(DrawableIds.numpad_button_empty);

            numpad0Button.setTextColor(getApplicationContext().getResources().getColor(ColorRes.kremRengi));
            numpad1Button.setTextColor(getApplicationContext().getResources().getColor(ColorRes.kremRengi));
            numpad2Button.setTextColor(getApplicationContext().getResources().getColor(ColorRes.kremRengi));
            numpad3Button.setTextColor(getApplicationContext().getResources().getColor(ColorRes.kremRengi));
            numpad4Button.setTextColor(getApplicationContext().getResources().getColor(ColorRes.kremRengi));
            numpad5Button.setTextColor(getApplicationContext().getResources().getColor(ColorRes.kremRengi));
            numpad6Button.setTextColor(getApplicationContext().getResources().getColor(ColorRes.kremRengi));
            numpad7Button.setTextColor(getApplicationContext().getResources().getColor(ColorRes.kremRengi));
            numpad8Button.setTextColor(getApplicationContext().getResources().getColor(ColorRes.kremRengi));
            numpad9Button.setTextColor(getApplicationContext().getResources().getColor(ColorRes.kremRengi));
            numpadClearAllButton.setTextColor(getApplicationContext().getResources().getColor(ColorRes.kremRengi));
            numpadClearButton.setTextColor(getApplicationContext().getResources().getColor(ColorRes.kremRengi));
        } else {
            hourSign.setTextColor(getApplicationContext().getResources().getColor(ColorRes.StandardTextColor));
            minuteSign.setTextColor(getApplicationContext().getResources().getColor(ColorRes.StandardTextColor));
            secondSign.setTextColor(getApplicationContext().getResources().getColor(ColorRes.StandardTextColor));
            textTitleSetTimerValue.setTextColor(getApplicationContext().getResources().getColor(ColorRes.textFullBlack));

            numpad0Button.setBackgroundResource(DrawableIds.numpad_button);
            numpad1Button.setBackgroundResource(DrawableIds.numpad_button);
            numpad2Button.setBackgroundResource(DrawableIds.numpad_button);
            numpad3Button.setBackgroundResource(DrawableIds.numpad_button);
            numpad4Button.setBackgroundResource(DrawableIds.numpad_button);
            numpad5Button.setBackgroundResource(DrawableIds.numpad_button);
            numpad6Button.setBackgroundResource(DrawableIds.numpad_button);
            numpad7Button.setBackgroundResource(DrawableIds.numpad_button);
            numpad8Button.setBackgroundResource(DrawableIds.numpad_button);
            numpad9Button.setBackgroundResource(DrawableIds.numpad_button);
            numpadClearButton.setBackgroundResource(DrawableIds.numpad_button);
            numpadClearAllButton.setBackgroundResource(DrawableIds.numpad_button);

            numpad0Button.setTextColor(getApplicationContext().getResources().getColor(ColorRes.textFullBlack));
            numpad1Button.setTextColor(getApplicationContext().getResources().getColor(ColorRes.textFullBlack));
            numpad2Button.setTextColor(getApplicationContext().getResources().getColor(ColorRes.textFullBlack));
            numpad3Button.setTextColor(getApplicationContext().getResources().getColor(ColorRes.textFullBlack));
            numpad4Button.setTextColor(getApplicationContext().getResources().getColor(ColorRes.textFullBlack));
            numpad5Button.setTextColor(getApplicationContext().getResources().getColor(ColorRes.textFullBlack));
            numpad6Button.setTextColor(getApplicationContext().getResources().getColor(ColorRes.textFullBlack));
            numpad7Button.setTextColor(getApplicationContext().getResources().getColor(ColorRes.textFullBlack));
            numpad8Button.setTextColor(getApplicationContext().getResources().getColor(ColorRes.textFullBlack));
            numpad9Button.setTextColor(getApplicationContext().getResources().getColor(ColorRes.textFullBlack));
            numpadClearAllButton.setTextColor(getApplicationContext().getResources().getColor(ColorRes.textFullBlack));
            numpadClearButton.setTextColor(getApplicationContext().getResources().getColor(ColorRes.textFullBlack));
        }

        // The instance being configured is identified by the standard EXTRA_APPWIDGET_ID extra;
        // every preference key below depends on it.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            widgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        // widgetId starts at 0, which is the value of INVALID_APPWIDGET_ID, so a missing extra and
        // an explicit invalid id both end up here. The return stops onCreate before preferences
        // and listeners are touched, and the host receives the cancelled result set earlier.
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
            return;
        }

        // Each stored value falls back to an AlarmTable field when no per-widget entry exists
        // yet. For example, a new widget id 7 with no "timerHour_7" key shows
        // AlarmTable.lastSyncTime in the hour picker.
        SharedPreferences pref = getApplicationContext().getSharedPreferences(widgetClassName, 0);
        // The default name comes from a string resource, so a new widget starts with a localised
        // label.
        timerName = pref.getString("timerName_" + widgetId, getString(StringResourceIds.countdown_timer));
        // Hours, minutes and seconds are stored under separate int keys, for example timerHour_7,
        // timerMinute_7 and timerSecond_7 for widget 7.
        timerHour = pref.getInt("timerHour_" + widgetId, AlarmTable.lastSyncTime);
        timerMinute = pref.getInt("timerMinute_" + widgetId, AlarmTable.sessionCounter);
        timerSecond = pref.getInt("timerSecond_" + widgetId, AlarmTable.downloadQuota);

        timerNameValue.setText(timerName);

        // Code 10 marks the name row. Every listener set up in this method receives the same
        // activity, so the code is the only thing that tells them apart.
        timerNameLayout.setOnClickListener(new TimerConfigClickListener(this, 10));

        // Digit labels go through String.format with the default locale, so locales with their own
        // numerals show those on the keys instead of ASCII digits.
        numpad0Button.setText(String.format(Locale.getDefault(), "%d", 0));
        numpad1Button.setText(String.format(Locale.getDefault(), "%d", 1));
        numpad2Button.setText(String.format(Locale.getDefault(), "%d", 2));
        numpad3Button.setText(String.format(Locale.getDefault(), "%d", 3));
        numpad4Button.setText(String.format(Locale.getDefault(), "%d", 4));
        numpad5Button.setText(String.format(Locale.getDefault(), "%d", 5));
        numpad6Button.setText(String.format(Locale.getDefault(), "%d", 6));
        numpad7Button.setText(String.format(Locale.getDefault(), "%d", 7));
        numpad8Button.setText(String.format(Locale.getDefault(), "%d", 8));
        numpad9Button.setText(String.format(Locale.getDefault(), "%d", 9));

        // The minute picker starts as the active field, which sets activePicker to 1 before any
        // tap and dims the hour and second pickers. Colours are resolved against the application
        // context.
        highlightPicker(getApplicationContext(), 1);
        // Each picker shows its value through AlarmTable.formatTwoDigits. No range check takes
        // place in this method, so a stored or default value is displayed as it is.
        hourPicker.setText(AlarmTable.formatTwoDigits(timerHour));
        minutePicker.setText(AlarmTable.formatTwoDigits(timerMinute));
        secondPicker.setText(AlarmTable.formatTwoDigits(timerSecond));

        // Codes 11, 12 and 13 mark the hour, minute and second pickers.
        hourPicker.setOnClickListener(new TimerConfigClickListener(this, 11));
        minutePicker.setOnClickListener(new TimerConfigClickListener(this, 12));
        secondPicker.setOnClickListener(new TimerConfigClickListener(this, 13));

        // The digit keys do not use their own digit as their code. Keys 0 to 3 get codes 14 to 17
        // and keys 4 to 9 get codes 0 to 5, while clear, clear-all and start take 6, 7 and 8.
        numpad0Button.setOnClickListener(new TimerConfigClickListener(this, 14));
        numpad1Button.setOnClickListener(new TimerConfigClickListener(this, 15));
        numpad2Button.setOnClickListener(new TimerConfigClickListener(this, 16));
        numpad3Button.setOnClickListener(new TimerConfigClickListener(this, 17));
        numpad4Button.setOnClickListener(new TimerConfigClickListener(this, 0));
        numpad5Button.setOnClickListener(new TimerConfigClickListener(this, 1));
        numpad6Button.setOnClickListener(new TimerConfigClickListener(this, 2));
        numpad7Button.setOnClickListener(new TimerConfigClickListener(this, 3));
        numpad8Button.setOnClickListener(new TimerConfigClickListener(this, 4));
        numpad9Button.setOnClickListener(new TimerConfigClickListener(this, 5));
        numpadClearButton.setOnClickListener(new TimerConfigClickListener(this, 6));
        numpadClearAllButton.setOnClickListener(new TimerConfigClickListener(this, 7));
        numpadStartButton.setOnClickListener(new TimerConfigClickListener(this, 8));
    }

    // Colours the selected picker (0 hour, 1 minute, 2 second) with the accent colour and dims the others
    public void highlightPicker(Context context, int pickerNr) {
        // Colours are resolved against the context passed in. Any pickerNr other than 0, 1 or 2
        // leaves activePicker and all three colours unchanged.
        switch (pickerNr) {
            case 0:
                activePicker = 0;
                // Only the selected picker gets the accent colour. If accentIndex is outside 0 to
                // 6, that picker keeps whatever colour it had before, which may be the dimmed one.
                switch (AlarmTable.accentIndex) {
                    case 0:
                        hourPicker.setTextColor(ContextCompat.getColor(context, ColorRes.accentColor0));
                        break;
                    case 1:
                        hourPicker.setTextColor(ContextCompat.getColor(context, ColorRes.accentColor1));
                        break;
                    case 2:
                        hourPicker.setTextColor(ContextCompat.getColor(context, ColorRes.accentColor2));
                        break;
                    case 3:
                        hourPicker.setTextColor(ContextCompat.getColor(context, ColorRes.accentColor3));
                        break;
                    case 4:
                        hourPicker.setTextColor(ContextCompat.getColor(context, ColorRes.accentColor4));
                        break;
                    case 5:
                        hourPicker.setTextColor(ContextCompat.getColor(context, ColorRes.accentColor5));
                        break;
                    case 6:
                        hourPicker.setTextColor(ContextCompat.getColor(context, ColorRes.accentColor6));
                        break;
                }
                // The two unselected pickers take acikgri when featureFlagsA at locationBearing is
                // set, and textFullBlack otherwise, matching the numpad scheme chosen in onCreate.
                if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                    minutePicker.setTextColor(ContextCompat.getColor(context, ColorRes.acikgri));
                    secondPicker.setTextColor(ContextCompat.getColor(context, ColorRes.acikgri));
                } else {
                    minutePicker.setTextColor(ContextCompat.getColor(context, ColorRes.textFullBlack));
                    secondPicker.setTextColor(ContextCompat.getColor(context, ColorRes.textFullBlack));
                }
                break;
            // Example: a call with 1 sets activePicker to 1, gives minutePicker the accent colour,
            // and dims the hour and second pickers.
            case 1:
                activePicker = 1;
                switch (AlarmTable.accentIndex) {
                    case 0:
                        minutePicker.setTextColor(ContextCompat.getColor(context, ColorRes.accentColor0));
                        break;
                    case 1:
                        minutePicker.setTextColor(ContextCompat.getColor(context, ColorRes.accentColor1));
                        break;
                    case 2:
                        minutePicker.setTextColor(ContextCompat.getColor(context, ColorRes.accentColor2));
                        break;
                    case 3:
                        minutePicker.setTextColor(ContextCompat.getColor(context, ColorRes.accentColor3));
                        break;
                    case 4:
                        minutePicker.setTextColor(ContextCompat.getColor(context, ColorRes.accentColor4));
                        break;
                    case 5:
                        minutePicker.setTextColor(ContextCompat.getColor(context, ColorRes.accentColor5));
                        break;
                    case 6:
                        minutePicker.setTextColor(ContextCompat.getColor(context, ColorRes.accentColor6));
                        break;
                }
                // This uses the same dimming rule as the hour case, applied to the hour and second
                // pickers.
                if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                    hourPicker.setTextColor(ContextCompat.getColor(context, ColorRes.acikgri));
                    secondPicker.setTextColor(ContextCompat.getColor(context, ColorRes.acikgri));
                } else {
                    hourPicker.setTextColor(ContextCompat.getColor(context, ColorRes.textFullBlack));
                    secondPicker.setTextColor(ContextCompat.getColor(context, ColorRes.textFullBlack));
                }
                break;
            case 2:
                activePicker = 2;
                switch (AlarmTable.accentIndex) {
                    case 0:
                        secondPicker.setTextColor(ContextCompat.getColor(context, ColorRes.accentColor0));
                        break;
                    case 1:
                        secondPicker.setTextColor(ContextCompat.getColor(context, ColorRes.accentColor1));
                        break;
                    case 2:
                        secondPicker.setTextColor(ContextCompat.getColor(context, ColorRes.accentColor2));
                        break;
                    case 3:
                        secondPicker.setTextColor(ContextCompat.getColor(context, ColorRes.accentColor3));
                        break;
                    case 4:
                        secondPicker.setTextColor(ContextCompat.getColor(context, ColorRes.accentColor4));
                        break;
                    case 5:
                        secondPicker.setTextColor(ContextCompat.getColor(context, ColorRes.accentColor5));
                        break;
                    case 6:
                        secondPicker.setTextColor(ContextCompat.getColor(context, ColorRes.accentColor6));
                        break;
                }
                // This uses the same dimming rule again, applied to the hour and minute pickers
                // while the second picker is active.
                if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                    hourPicker.setTextColor(ContextCompat.getColor(context, ColorRes.acikgri));
                    minutePicker.setTextColor(ContextCompat.getColor(context, ColorRes.acikgri));
                } else {
                    hourPicker.setTextColor(ContextCompat.getColor(context, ColorRes.textFullBlack));
                    minutePicker.setTextColor(ContextCompat.getColor(context, ColorRes.textFullBlack));
                }
                break;
        }
    }
}
