/*
 * Lets the user pick a time zone when the widget is being placed. onCreate marks the result as
 * cancelled, reads the widget id from the launching intent and finishes at once if there is none.
 * It styles the bars and the button from AlarmTable flags and fills a list with 148 zone entries.
 * Touch, search and add-cities listeners each receive this activity. onCreateOptionsMenu creates
 * the SearchView that onBackPressed later collapses, and the static removeWidgetPrefs lets the
 * provider clear a widget's entry.
 */
package com.veltara.clock.timer.theme;

import android.app.SearchManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.a_2;

import androidx.core.content.ContextCompat;
import widget.WidgetUpdater;
import java.util.ArrayList;

import app.clock.ui.AlarmTable;
import app.clock.ui.ColorRes;
import app.clock.ui.DrawableIds;
import app.clock.ui.LayoutIds;
import app.clock.ui.ResourceIds;
import app.clock.ui.StringResourceIds;
import app.clock.ui.TimeZoneAdapter;
import app.clock.ui.TrackInfo;
import app.clock.ui.ViewIds;
import app.clock.ui.WidgetSearchListener;
import app.clock.ui.WidgetZonesClickListener;
import app.clock.ui.LapTouchListener;

public class WidgetSingleWTAnalogLargeConfigureActivity extends AppCompatActivity {

        /**
         * The provider's full class name doubles as the preferences file name used by
         * removeWidgetPrefs.
         */
        public static final String widgetClassName = WidgetSingleWTAnalogLarge.class.getName();
        /**
         * Points to the most recently created instance; set in onCreate and not cleared in this
         * class.
         */
        public static WidgetSingleWTAnalogLargeConfigureActivity activeInstance;
        /**
         * Stays INVALID_APPWIDGET_ID unless the launching intent carries an id.
         */
        public int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
        public SearchView searchView;
        public RecyclerView recyclerView;
        /**
         * Raw list, filled only with TrackInfo entries in onCreate and shared with the adapter.
         */
        public ArrayList cityList;
        public TimeZoneAdapter adapter;

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded search and only leaves when it is already closed;
        // relies on searchView having been set in onCreateOptionsMenu.
        if (searchView.isIconified()) {
            super.onBackPressed();
        } else {
            searchView.setIconified(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activeInstance = this;
        // Set before anything else so that finishing early or backing out reports the widget as
        // not configured to the host.
        setResult(RESULT_CANCELED);
        WidgetUpdater.loadSettings(getApplicationContext());
        WidgetUpdater.loadSettings(getApplicationContext());
        AlarmTable.loadPreferences(getApplicationContext());
        AlarmTable.applyAppTheme(this);
        AlarmTable.applyAccentStyle(this);

        // featureFlagsC at locationBearing drives the light theme in several places: light status
        // bar here, black toolbar title, the menu variant, and white search text only when it is
        // false.
        if (!AlarmTable.featureFlagsC[AlarmTable.locationBearing]) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        a_2.u(getWindow());
        setContentView(LayoutIds.widget_single_wtanalog_large_configure);
        Button buttonAddMoreCities = findViewById(ViewIds.buttonAddMoreCities);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            appWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        // Without a valid id there is nothing to configure, so the activity ends with the
        // cancelled result set above.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
            return;
        }

        Toolbar toolbar = findViewById(ViewIds.toolbarTZ);
        if (!AlarmTable.featureFlagsC[AlarmTable.locationBearing]) {
            toolbar.setTitleTextColor(getResources().getColor(ColorRes.fullWhite));
        }else{
            toolbar.setTitleTextColor(getResources().getColor(ColorRes.textFullBlack));
        }
        AlarmTable.setIconImage((ImageView) findViewById(ViewIds.headerImage));

        setSupportActionBar(toolbar);

            getSupportActionBar().show();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            (getSupportActionBar()).setTitle(StringResourceIds.selecttimezone);

        recyclerView = findViewById(ViewIds.rvTimeZones2);
            cityList = new ArrayList<TrackInfo>();
            adapter = new TimeZoneAdapter(this, cityList, 2);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));

            // Each index is turned into a zone code once; that code is stored in count and used
            // for both the zone title and the country subtitle.
            for (int i = 0; i<148; i++) {
                TrackInfo mList = new TrackInfo();
                mList.count = AlarmTable.indexToCode(i);
                mList.title = AlarmTable.getZoneName(getApplicationContext(),AlarmTable.indexToCode(i));
                mList.subtitle = AlarmTable.getCountryName(getApplicationContext(),AlarmTable.indexToCode(i));
                cityList.add(mList);
            }
            // The adapter was attached to an empty list, so it must be told after the list is
            // filled.
            adapter.notifyDataSetChanged();

            recyclerView.addOnItemTouchListener(new LapTouchListener(
                    this, new WidgetSearchListener(this)));
            // The gradient shadow is hidden on API 21 and later, and on older versions only when
            // featureFlagsA at locationBearing is set.
            if (Build.VERSION.SDK_INT >= 21 || AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                findViewById(ViewIds.gradientShadow).setVisibility(View.GONE);
            }

            // featureFlagsA false gives a filled button, black earth icon and black text; true
            // gives an empty background, red icon and white text.
            if (!AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                buttonAddMoreCities.setBackgroundResource(DrawableIds.numpad_button);
                buttonAddMoreCities.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_earth_black, 0, 0, 0);
                buttonAddMoreCities.setTextColor(getResources().getColor(ColorRes.textFullBlack));
            } else {
                buttonAddMoreCities.setBackgroundResource(DrawableIds.numpad_button_empty);
                buttonAddMoreCities.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_earth_red, 0, 0, 0);
                buttonAddMoreCities.setTextColor(getResources().getColor(ColorRes.fullWhite));
            }
            buttonAddMoreCities.setOnClickListener(new WidgetZonesClickListener(this));

        }

        /**
         * Static so the provider's onDeleted can call it without an activity; apply writes in the
         * background, and removing an absent key changes nothing.
         */
        public static void removeWidgetPrefs(Context context, int appWidgetId) {
            SharedPreferences.Editor prefs = context.getSharedPreferences(
                    widgetClassName, MODE_PRIVATE).edit();
            prefs.remove("appwidget_" + appWidgetId);
            prefs.apply();
        }

        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            MenuInflater inflater = getMenuInflater();
            if (!AlarmTable.featureFlagsC[AlarmTable.locationBearing]) {
                inflater.inflate(ResourceIds.menu_main_white, menu);
            }else{
                inflater.inflate(ResourceIds.menu_main, menu);
            }

            // searchView is assigned only here, so onBackPressed depends on the menu having been
            // created.
            MenuItem myActionMenuItem = menu.findItem(ViewIds.action_search);
            searchView = (SearchView) myActionMenuItem.getActionView();

            SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            // An unbounded max width lets the expanded search take the full toolbar width.
            searchView.setMaxWidth(Integer.MAX_VALUE);
            searchView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));

            // The inner EditText is reached by the material library's search_src_text id so its
            // text and hint colours can be changed.
            EditText txtSearch = (EditText) searchView.findViewById(com.google.android.material.R.id.search_src_text);
            if (!AlarmTable.featureFlagsC[AlarmTable.locationBearing]) {
                txtSearch.setTextColor(getResources().getColor(ColorRes.fullWhite));
                txtSearch.setHintTextColor(getResources().getColor(ColorRes.fullWhite));
            }

            searchView.setOnQueryTextListener(new WidgetSearchListener(this));

            return true;
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            // The search item needs no handling here because the SearchView expands itself; home
            // is routed through onBackPressed so an open search closes before the screen does.
            switch (item.getItemId()) {
                case ViewIds.action_search:
                    return true;
                case android.R.id.home :
                    onBackPressed();
                    return true;
                    }
            return super.onOptionsItemSelected(item);
        }

    }
