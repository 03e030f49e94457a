/*
 * Shows a searchable list of time zones for the user to pick from. onCreate styles the window and
 * toolbar from AlarmTable's flag arrays at themeIndex, fills timeZones with 148 TrackInfo rows and
 * shows them through a TimeZoneAdapter in a vertical RecyclerView. onCreateOptionsMenu then
 * inflates the menu, keeps the SearchView and sends query text to a CallbackDispatcher. The static
 * instance field points at this activity from onCreate until finish clears it, and onResume closes
 * the screen whenever AlarmTable.currentTrackName is null.
 */
package com.veltara.clock.timer.theme;

import android.app.SearchManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import java.util.ArrayList;

import app.callback.CallbackDispatcher;

import app.clock.ui.TrackInfo;
import app.clock.ui.AlarmTable;
import app.clock.ui.ColorRes;
import app.clock.ui.DrawableIds;
import app.clock.ui.TimeZoneAdapter;
import app.clock.ui.ViewIds;
import app.clock.ui.LayoutIds;
import app.clock.ui.ResourceIds;
import app.clock.ui.ClickHandler;
import app.clock.ui.StringResourceIds;

public class TimeZonesActivity extends AppCompatActivity {
    /**
     * Set in onCreate and reset to null in finish, so a non-null value is an activity that has not
     * finished yet.
     */
    public static TimeZonesActivity instance;

    /**
     * TrackInfo rows, one per zone index from 0 to 147, in index order.
     */
    public ArrayList timeZones;

    public TimeZoneAdapter adapter;
    public SearchView searchView;
    public RecyclerView rvTimeZones;

    @Override
    public final void onBackPressed() {
        // searchView is assigned only in onCreateOptionsMenu, so this method relies on the options
        // menu having been created. An expanded search box is collapsed first, and only a second
        // back press leaves the screen.
        SearchView searchView = this.searchView;
        if (!searchView.isIconified()) {
            searchView.setIconified(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        instance = this;
        AlarmTable.applyAppTheme(this);
        AlarmTable.applyAccentStyle(this);
        // Both values set the layout-stable and layout-fullscreen flags, and 9472 adds the
        // light-status-bar flag, so themes with featureFlagsC set get dark status bar icons.
        if (AlarmTable.featureFlagsC[AlarmTable.themeIndex]) {
            getWindow().getDecorView().setSystemUiVisibility(9472);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(1280);
        }
        a_2.u(getWindow());
        setContentView(LayoutIds.activity_time_zones);
        Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbarTZ);
        // Title colour follows the same featureFlagsC entry: black text on themes that use the
        // light status bar, white otherwise.
        toolbar.setTitleTextColor(!AlarmTable.featureFlagsC[AlarmTable.themeIndex] ?
                getResources().getColor(ColorRes.fullWhite) :
                getResources().getColor(ColorRes.textFullBlack));
        AlarmTable.applyHeaderImage((ImageView) findViewById(ViewIds.headerImage));
        Button button = (Button) findViewById(ViewIds.buttonAddMoreCities);
        // featureFlagsA picks the button style: the empty numpad background with a red earth icon
        // and white text, or the filled background with a black icon and black text.
        if (AlarmTable.featureFlagsA[AlarmTable.themeIndex]) {
            button.setBackgroundResource(DrawableIds.numpad_button_empty);
            button.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_earth_red, 0, 0, 0);
            button.setTextColor(getResources().getColor(ColorRes.fullWhite));
        } else {
            button.setBackgroundResource(DrawableIds.numpad_button);
            button.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_earth_black, 0, 0, 0);
            button.setTextColor(getResources().getColor(ColorRes.textFullBlack));
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(StringResourceIds.selecttimezone);
        this.rvTimeZones = (RecyclerView) findViewById(ViewIds.rvTimeZones);
        this.timeZones = new ArrayList();
        TimeZoneAdapter timeZoneAdapter = new TimeZoneAdapter(this, this.timeZones, 0);
        this.adapter = timeZoneAdapter;
        this.rvTimeZones.setAdapter(timeZoneAdapter);
        this.rvTimeZones.setLayoutManager(new LinearLayoutManager(this));
        // Each row stores the code that AlarmTable.indexToCode returns for index i in count, the
        // zone name for that code as title and the country name as subtitle.
        for (int i = 0; i < 148; i++) {
            TrackInfo item = new TrackInfo();
            item.count = AlarmTable.indexToCode(i);
            item.title = AlarmTable.getZoneName(getApplicationContext(), AlarmTable.indexToCode(i));
            item.subtitle = AlarmTable.getCountryName(getApplicationContext(), AlarmTable.indexToCode(i));
            this.timeZones.add(item);
        }
        // The adapter was created before any rows were added, so it is told to redraw once after
        // all 148 are in the list.
        this.adapter.notifyDataSetChanged();
        button.setOnClickListener(new ClickHandler(this, 7));
        // The gradient shadow is hidden (visibility 8 is GONE) on API 21 and later or whenever
        // featureFlagsA is set, so only pre-21 devices without that flag keep it.
        if (Build.VERSION.SDK_INT < 21 && !AlarmTable.featureFlagsA[AlarmTable.themeIndex]) {
            return;
        }
        findViewById(ViewIds.gradientShadow).setVisibility(8);
    }

    @Override
    public final void finish() {
        super.finish();
        // Cleared after super.finish so that other code stops reaching this activity through
        // instance.
        instance = null;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        boolean[] themeFlags = AlarmTable.featureFlagsC;
        // Themes without featureFlagsC get the white menu variant, and further down the search
        // icons and text are switched to white to suit a dark toolbar.
        if (!themeFlags[AlarmTable.themeIndex]) {
            menuInflater.inflate(ResourceIds.menu_main_white, menu);
        } else {
            menuInflater.inflate(ResourceIds.menu_main, menu);
        }
        SearchView searchView = (SearchView) menu.findItem(ViewIds.action_search).getActionView();
        this.searchView = searchView;
        // Links the search box to the searchable configuration declared for this activity's
        // component.
        searchView.setSearchableInfo(((SearchManager) getSystemService("search")).getSearchableInfo(getComponentName()));
        // Integer.MAX_VALUE lets the expanded search box fill the whole toolbar width.
        this.searchView.setMaxWidth(Integer.MAX_VALUE);
        this.searchView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        ImageView imageView = (ImageView) this.searchView.findViewById(com.google.android.material.R.id.search_close_btn);
        ImageView imageView2 = (ImageView) this.searchView.findViewById(com.google.android.material.R.id.search_button);
        ImageView imageView3 = (ImageView) this.searchView.findViewById(com.google.android.material.R.id.search_mag_icon);
        if (!themeFlags[AlarmTable.themeIndex]) {
            imageView.setImageResource(DrawableIds.ic_close_white_24dp);
            imageView2.setImageResource(DrawableIds.ic_search_white);
            imageView3.setImageResource(DrawableIds.ic_search_white);
        }
        EditText editText = (EditText) this.searchView.findViewById(com.google.android.material.R.id.search_src_text);
        if (!themeFlags[AlarmTable.themeIndex]) {
            editText.setTextColor(getResources().getColor(ColorRes.fullWhite));
            editText.setHintTextColor(getResources().getColor(ColorRes.fullWhite));
        }
        this.searchView.setOnQueryTextListener(new CallbackDispatcher(this, 7));
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // The search item expands its own action view, so selecting it needs nothing more here.
        if (itemId == ViewIds.action_search) {
            return true;
        }
        // The toolbar's up arrow is handled like back, so it also collapses an open search before
        // leaving.
        if (itemId != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This check runs on every resume, not only at creation, so the screen closes whenever
        // AlarmTable.currentTrackName became null while it was in the background.
        if (AlarmTable.currentTrackName == null) {
            finish();
        }
    }
}
