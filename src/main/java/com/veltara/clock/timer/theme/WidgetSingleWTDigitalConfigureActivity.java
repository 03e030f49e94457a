/*
 * Lets the user pick the zone for a newly placed widget from a searchable list. onCreate sets a
 * canceled result and reads the widget id from the launching intent, finishing at once if it is
 * missing. It then styles the screen from AlarmTable flags and fills cityList with 148 entries for
 * the TimeZoneAdapter. Row touches and search queries go to WidgetSearchListener2 instances bound
 * to this activity, and the add-cities button goes to WidgetConfigureClickListener. searchView is
 * assigned only in onCreateOptionsMenu, and onBackPressed reads it.
 */
package com.veltara.clock.timer.theme;

import android.app.SearchManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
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
import app.clock.ui.LapTouchListener;
import app.clock.ui.LayoutIds;
import app.clock.ui.ResourceIds;
import app.clock.ui.StringResourceIds;
import app.clock.ui.TimeZoneAdapter;
import app.clock.ui.TrackInfo;
import app.clock.ui.ViewIds;
import app.clock.ui.WidgetConfigureClickListener;
import app.clock.ui.WidgetSearchListener2;

public class WidgetSingleWTDigitalConfigureActivity extends AppCompatActivity {

    /**
     * Set to each new instance in onCreate, so it refers to the most recently created screen.
     */
    public static WidgetSingleWTDigitalConfigureActivity activityInstance;
    public ArrayList cityList;
    public RecyclerView recyclerView;
    public TimeZoneAdapter adapter;
    public SearchView searchView;
    /**
     * Stays INVALID_APPWIDGET_ID unless the launching intent carries EXTRA_APPWIDGET_ID, in which
     * case onCreate finishes the activity.
     */
    public int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    @Override
    public final void onBackPressed() {
        if (!searchView.isIconified()) {
            searchView.setIconified(true); // Collapse the SearchView
        } else {
            super.onBackPressed(); // Call super to handle default back behavior
        }
    }

    @Override
    public final void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        activityInstance = this;
        // The canceled result is set before anything can finish the activity, so leaving without a
        // choice tells the host not to add the widget.
        setResult(RESULT_CANCELED);
        Context context = getApplicationContext();
        WidgetUpdater.loadSettings(context);
        WidgetUpdater.loadSettings(context);
        AlarmTable.loadSettings(context);
        AlarmTable.applyTheme(this);
        AlarmTable.setupWindow(this);
        // When featureFlagsC at locationBearing is set, the status bar gets the light flag, the
        // toolbar title is black and menu_main is used. Otherwise the title and the search text
        // are white.
        if(AlarmTable.featureFlagsC[AlarmTable.locationBearing]) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        a_2.u(getWindow());
        setContentView(LayoutIds.widget_single_wtdigital_configure);
        Button addCityText = (Button)findViewById(ViewIds.buttonAddMoreCities);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Extras may be absent, which leaves the field at its invalid default.
        if (bundle != null) {
            appWidgetId = bundle.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        // Finishing here keeps the canceled result, and the return skips the rest of setup for an
        // unusable id.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
            return;
        }

        Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbarTZ);
        if(!AlarmTable.featureFlagsC[AlarmTable.locationBearing]) {
            toolbar.setTitleTextColor(getResources().getColor(ColorRes.fullWhite));
        } else {
            toolbar.setTitleTextColor(getResources().getColor(ColorRes.textFullBlack));
        }

        ImageView imageHeader = findViewById(ViewIds.headerImage);
        AlarmTable.setHeaderImage(imageHeader);

        setSupportActionBar(toolbar);
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(StringResourceIds.selecttimezone);

        this.recyclerView = (RecyclerView) findViewById(ViewIds.rvTimeZones2);
        // The adapter is handed this list while it is still empty; rows appear only after the loop
        // fills it and notifyDataSetChanged runs.
        this.cityList = new ArrayList<>();
        adapter = new TimeZoneAdapter(this, this.cityList, 1);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Indices 0 to 147 are each mapped through indexToCode: count stores that code, and title
        // and subtitle are the zone and country names looked up with it.
        for (int i = 0; i < 148; i++) {
            TrackInfo cities = new TrackInfo();
            cities.count = AlarmTable.indexToCode(i);
            cities.title = AlarmTable.getZoneName(getApplicationContext(), AlarmTable.indexToCode(i));
            cities.subtitle = AlarmTable.getCountryName(getApplicationContext(), AlarmTable.indexToCode(i));
            this.cityList.add(cities);
        }
        this.adapter.notifyDataSetChanged();

        // Row touches pass through LapTouchListener to a WidgetSearchListener2 for this activity;
        // the search box gets a separate instance in onCreateOptionsMenu.
        this.recyclerView.addOnItemTouchListener(new LapTouchListener(WidgetSingleWTDigitalConfigureActivity.this, new WidgetSearchListener2(WidgetSingleWTDigitalConfigureActivity.this)));
        // The shadow view is hidden on API 21 and above, and on older devices only when
        // featureFlagsA is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP || AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
            findViewById(ViewIds.gradientShadow).setVisibility(View.GONE);
        }

        // featureFlagsA chooses the empty background with a red globe and white text; otherwise
        // the button gets the filled background with a black globe and black text.
        if(AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
            addCityText.setBackgroundResource(DrawableIds.numpad_button_empty);
            addCityText.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_earth_red,0,0,0);
            addCityText.setTextColor(getResources().getColor(ColorRes.fullWhite));
        } else {
            addCityText.setBackgroundResource(DrawableIds.numpad_button);
            addCityText.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_earth_black,0,0,0);
            addCityText.setTextColor(getResources().getColor(ColorRes.textFullBlack));
        }

        addCityText.setOnClickListener(new WidgetConfigureClickListener(WidgetSingleWTDigitalConfigureActivity.this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        if(AlarmTable.featureFlagsC[AlarmTable.locationBearing]) {
            inflater.inflate(ResourceIds.menu_main, menu);
        } else {
            inflater.inflate(ResourceIds.menu_main_white, menu);
        }
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(ViewIds.action_search);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        // Integer.MAX_VALUE lifts the SearchView width cap so the expanded field can use the whole
        // toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),android.R.color.transparent));

        // Set the text and hint colors
        EditText searchEditText = searchView.findViewById(com.google.android.material.R.id.search_src_text);
        if(!AlarmTable.featureFlagsC[AlarmTable.locationBearing]) {
            searchEditText.setTextColor(getResources().getColor(ColorRes.fullWhite));
            searchEditText.setHintTextColor(getResources().getColor(ColorRes.fullWhite));
        }

        searchView.setOnQueryTextListener(new WidgetSearchListener2(this));
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // action_search is consumed with no extra work because its SearchView expands itself. The
        // home arrow goes through onBackPressed, so an open search collapses before the activity
        // closes.
        if (id == ViewIds.action_search) {
            return true;
        } else if (id == android.R.id.home) {
            onBackPressed(); // Handle back button in the toolbar
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
