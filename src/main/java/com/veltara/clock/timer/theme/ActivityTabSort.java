/*
 * Shows the tab-order screen. It applies the app theme and accent, draws under the status bar, and
 * picks the status-bar icon style and toolbar title colour from featureFlagsC at locationBearing.
 * It fills a vertical RecyclerView from a MultiViewAdapter. An ItemTouchHelper, built on an
 * ItemTouchCallback around that same adapter, performs the row moves. The activity is passed to
 * the adapter's constructor and, as its DragStartListener, forwards onStartDrag to that helper.
 * Save is handled by ClickHandler kind 2, while the toolbar's up arrow only closes the screen.
 */
package com.veltara.clock.timer.theme;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.a_2;

import ui.touch.DragStartListener;
import ui.touch.ItemTouchCallback;

import app.clock.ui.AlarmTable;
import app.clock.ui.ClickHandler;
import app.clock.ui.ColorRes;
import app.clock.ui.LayoutIds;
import app.clock.ui.MultiViewAdapter;
import app.clock.ui.StringResourceIds;
import app.clock.ui.ViewIds;

/**
 * Lets the user drag the four main tabs into a new order (AlarmTable.appLaunchCounts). Saving asks
 * for a restart (ClickHandler kind 2), after which the app starts again with the new order.
 */
public class ActivityTabSort extends AppCompatActivity implements DragStartListener {

    /**
     * Created in onCreate; onStartDrag uses it, so a drag can only start after onCreate has run.
     */
    public ItemTouchHelper itemTouchHelper;
    public MultiViewAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlarmTable.applyAppTheme(this);
        AlarmTable.applyAccentStyle(this);
        // When the flag is set, the bar gets dark icons (LIGHT_STATUS_BAR) and the title below
        // gets black text; otherwise it gets white text. The two checks must stay in step so that
        // the icons and the title match.
        if (AlarmTable.featureFlagsC[AlarmTable.locationBearing]) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        a_2.u(getWindow());
        setContentView(LayoutIds.activity_tab_sort);
        Toolbar bar = (Toolbar) findViewById(ViewIds.bar_alarm);
        if (!AlarmTable.featureFlagsC[AlarmTable.locationBearing]) {
            bar.setTitleTextColor(getResources().getColor(ColorRes.fullWhite));
        } else {
            bar.setTitleTextColor(getResources().getColor(ColorRes.textFullBlack));
        }
        AlarmTable.setIconImage((ImageView) findViewById(ViewIds.headerImage));
        setSupportActionBar(bar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so these calls
        // must stay after it.
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(StringResourceIds.sort_tabs);

        RecyclerView tabList = (RecyclerView) findViewById(ViewIds.RecyclerTabSort);
        tabList.setLayoutManager(new LinearLayoutManager(this));
        // The drag-sort constructor lists the tab names in the stored order and swaps
        // appLaunchCounts as rows move.
        adapter = new MultiViewAdapter(this, this);
        tabList.setAdapter(adapter);
        // The callback gets the same adapter instance the list shows, so the moves it reports
        // change the rows on screen.
        itemTouchHelper = new ItemTouchHelper(new ItemTouchCallback(adapter));
        itemTouchHelper.attachToRecyclerView(tabList);

        TextView saveButton = (TextView) findViewById(ViewIds.buttonSave);
        saveButton.setOnClickListener(new ClickHandler(this, 2));
    }

    /**
     * Hands the row to the helper so that its drag begins at once.
     */
    @Override
    public final void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes the screen without the restart that Save asks
        // for.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
