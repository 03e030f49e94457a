/*
 * Shows a searchable time-zone selection screen. onCreate applies the app theme and accent, picks
 * light or dark system-bar and toolbar colours from one feature flag, inflates the layout, resets
 * the search state, then posts a deferred task to run 100 ms later. onCreateOptionsMenu builds the
 * search action, recolours its icons and text when the light flag is off, and hands query-text
 * events to a CallbackDispatcher. The searchQuery, position and loaded fields are reset in
 * onCreate before that task is posted. Up navigation is routed to onBackPressed.
 */
package com.veltara.clock.timer.theme;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.d_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.a_2;

import app.callback.CallbackDispatcher;

import app.clock.ui.AlarmTable;
import app.clock.ui.ColorRes;
import app.clock.ui.DrawableIds;
import app.clock.ui.ViewIds;
import app.clock.ui.LayoutIds;
import app.clock.ui.ResourceIds;
import app.clock.ui.StringResourceIds;
import app.clock.ui.MultiViewAdapter;

public class ActivityGlobalZones3 extends AppCompatActivity {
    public String searchQuery;
    /**
     * Stays null until onCreateOptionsMenu finds the search menu item and takes its action view.
     */
    public SearchView searchView = null;
    public RecyclerView zoneList;
    public MultiViewAdapter zoneAdapter;
    public int position;
    public boolean loaded;
    public TextView noticeText;
    public Handler handler;


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AlarmTable.applyAppTheme(this);
        AlarmTable.applyAccentStyle(this);
        // The featureFlagsC entry at locationBearing selects the light variant: dark status-bar
        // icons here and a black toolbar title below; otherwise the status-bar icons and the title
        // are white.
        if (AlarmTable.featureFlagsC[AlarmTable.locationBearing]) {
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        a_2.u(getWindow());
        setContentView(LayoutIds.activity_global_zones3);
        Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbarTZ);

        zoneList = (RecyclerView) findViewById(ViewIds.rvZoneList3);

        noticeText = (TextView) findViewById(ViewIds.textNotice);
        // The notice starts blank each time the activity is created.
        noticeText.setText("");
        if (!AlarmTable.featureFlagsC[AlarmTable.locationBearing]) {
            toolbar.setTitleTextColor(getResources().getColor(ColorRes.fullWhite));
        } else {
            toolbar.setTitleTextColor(getResources().getColor(ColorRes.textFullBlack));
        }
        ImageView imageView = (ImageView) findViewById(ViewIds.headerImage);
        AlarmTable.setIconImage(imageView);

        // The toolbar becomes the action bar with an up arrow and the select-time-zone title, and
        // it is left hidden after the show and hide calls.
        setSupportActionBar(toolbar);
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().hide();
        getSupportActionBar().setTitle(StringResourceIds.selecttimezone);

        // Removes the gradient shadow on API 21 and later, or when the featureFlagsA entry at
        // locationBearing is set; only older devices without that flag keep it.
        if (Build.VERSION.SDK_INT >= 21 || AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
            findViewById(ViewIds.gradientShadow).setVisibility(View.GONE);
        }
        position = 0;
        searchQuery = "";
        loaded = false;

        // The Handler is created on the UI thread in onCreate, so the posted task runs on the main
        // thread about 100 ms later.
        handler = new Handler();
        handler.postDelayed(new d_2(this, 18), 100);

    }

    @Override
    public final void onNewIntent(Intent intent) {
        // New intents are ignored.
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(ResourceIds.search_main, menu);

        MenuItem item = menu.findItem(ViewIds.action_search);
        SearchManager searchManager = (SearchManager) this.getSystemService(Context.SEARCH_SERVICE);

        // If the menu has no search item, searchView keeps its earlier value, which is null on the
        // first call.
        if (item != null)
            searchView = (SearchView) item.getActionView();
        if (searchView != null) {
            // Links the search view to this activity's searchable configuration from
            // SearchManager; setIconified(false) shows it expanded rather than as an icon.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchView.setIconified(false);

        }

        // The close, search and magnifier icons are found by their Material ids inside the
        // SearchView and switched to white drawables only when the light flag is off, matching the
        // white title.
        int searchCloseButtonId = com.google.android.material.R.id.search_close_btn;
        ImageView closeButton = (ImageView) searchView.findViewById(searchCloseButtonId);
        ImageView searchButton = (ImageView) searchView.findViewById(com.google.android.material.R.id.search_button);
        ImageView magImage = (ImageView) searchView.findViewById(com.google.android.material.R.id.search_mag_icon);
        if (!AlarmTable.featureFlagsC[AlarmTable.locationBearing]) {
            closeButton.setImageResource(DrawableIds.ic_close_white_24dp);
            searchButton.setImageResource(DrawableIds.ic_search_white);
            magImage.setImageResource(DrawableIds.ic_search_white);
        }

        //Modify text color of search text
        int textViewID = com.google.android.material.R.id.search_src_text;
        // The query text and hint turn white under the same condition as the icons, so they stay
        // readable on the dark bar.
        EditText searchTextView = (EditText) searchView.findViewById(textViewID);
        if (!AlarmTable.featureFlagsC[AlarmTable.locationBearing]) {
            searchTextView.setTextColor(getResources().getColor(ColorRes.fullWhite));
            searchTextView.setHintTextColor(getResources().getColor(ColorRes.fullWhite));
        }

        // Query text changes and submissions go to a CallbackDispatcher built with this activity
        // and the argument 3.
        searchView.setOnQueryTextListener(
                new CallbackDispatcher(this, 3)
        );
        return true;
    }



    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // A tap on the search item is consumed here, and the expanded SearchView takes the input.
        if (id == ViewIds.action_search) {
            return true;
        }
        // The up arrow behaves like the back button.
        if (id == android.R.id.home) {

            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
