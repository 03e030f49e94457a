/*
 * Time zone selection screen built on the activity_global_zones2 layout. onCreate applies the
 * theme, styles the toolbar, caches the zone RecyclerView and notice text, and resets the search
 * state. It then posts d_2(this, 17) on a Handler to run 100 ms later. onCreateOptionsMenu
 * installs an expanded SearchView whose query-text events go to CallbackDispatcher(this, 2). The
 * public fields hold list and search state, and zoneAdapter is not assigned in this class.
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
import app.clock.ui.LayoutIds;
import app.clock.ui.MultiViewAdapter;
import app.clock.ui.ResourceIds;
import app.clock.ui.StringResourceIds;
import app.clock.ui.ViewIds;
public class ActivityGlobalZones2 extends AppCompatActivity {
    public boolean isSearching;

    public int position;

    public RecyclerView zoneListView;

    public TextView noticeText;

    public MultiViewAdapter zoneAdapter;

    /**
     * Null until onCreateOptionsMenu takes the action view of the search item.
     */
    public SearchView searchView = null;

    public String searchQuery;

    public Handler handler;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlarmTable.applyAppTheme(this);

        AlarmTable.applyAccentStyle(this);

        // When featureFlagsC[locationBearing] is true, the status bar is light and the toolbar
        // text dark; when false, the title, search icons and search text are white.
        if (AlarmTable.featureFlagsC[AlarmTable.locationBearing])
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        else
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        a_2.u(getWindow());

        setContentView(LayoutIds.activity_global_zones2);
        Toolbar toolbar = findViewById(ViewIds.toolbarTZ);
        zoneListView = findViewById(ViewIds.rvZoneList);
        noticeText = findViewById(ViewIds.textNotice);
        noticeText.setText("");

        if (!AlarmTable.featureFlagsC[AlarmTable.locationBearing]) {
            toolbar.setTitleTextColor(getResources().getColor(ColorRes.fullWhite));
        } else {
            toolbar.setTitleTextColor(getResources().getColor(ColorRes.textFullBlack));
        }

        ImageView imageView = findViewById(ViewIds.headerImage);
        AlarmTable.setIconImage(imageView);

        setSupportActionBar(toolbar);
        getSupportActionBar().show();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setTitle(StringResourceIds.selecttimezone);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP || AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
            findViewById(ViewIds.gradientShadow).setVisibility(View.GONE);
        }


        // Search state starts cleared on every create: not searching, position 0 and an empty
        // query.
        isSearching = false;

        position = 0;
        searchQuery = "";

        // new Handler() binds to the looper of the thread running onCreate, the main thread, so
        // the delayed task runs on the UI thread 100 ms after posting.
        handler = new Handler();
        handler.postDelayed(new d_2(this, 17), 100);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(ResourceIds.search_main, menu);

        MenuItem searchMenuItem = menu.findItem(ViewIds.action_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);


        if (searchMenuItem != null) {
            searchView = (SearchView) searchMenuItem.getActionView();
        }

        if (searchView != null) {
            // setIconified(false) shows the search field expanded rather than as an icon.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchView.setIconified(false);
        }


        ImageView imgClose =
                searchView.findViewById(com.google.android.material.R.id.search_close_btn);
        ImageView imgBtn = searchView.findViewById(com.google.android.material.R.id.search_button);
        ImageView img = searchView.findViewById(com.google.android.material.R.id.search_mag_icon);
        // With the flag false, the close, search and magnifier icons switch to white drawables,
        // and the query text and hint below turn white, for a dark toolbar.
        if (!AlarmTable.featureFlagsC[AlarmTable.locationBearing]) {
            imgClose.setImageResource(DrawableIds.ic_close_white_24dp);
            imgBtn.setImageResource(DrawableIds.ic_search_white);
            img.setImageResource(DrawableIds.ic_search_white);
        }

        EditText textBox
                = searchView.findViewById(com.google.android.material.R.id.search_src_text);

        if (!AlarmTable.featureFlagsC[AlarmTable.locationBearing]) {
            textBox.setTextColor(getResources().getColor(ColorRes.fullWhite));
            textBox.setHintTextColor(getResources().getColor(ColorRes.fullWhite));
        }

        // Query text events go to CallbackDispatcher, built with this activity and 2.
        searchView.setOnQueryTextListener(new CallbackDispatcher(this, 2));
        return true;
    }

    /**
     * Does not call setIntent, so getIntent() keeps returning the intent that started the
     * activity.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        // New intents are ignored.
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The search item is consumed with no further action, because its SearchView handles
        // input; home behaves like the back button.
        if (id == ViewIds.action_search) {
            return true;
        } else if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
