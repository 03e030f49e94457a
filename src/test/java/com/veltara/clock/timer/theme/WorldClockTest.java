/*
 * Robolectric tests of the clock tab's city list: adding a preset city, adding one found through a
 * local zone search server, the search's short-query and no-match cases, and deleting a city.
 * Setup fixes the default zone to Dubai (UTC+4), clears the static AlarmTable.menuCount and points
 * the app's preferences at a freshly started server. Each test launches the main screen, finds its
 * ClockFragment, and opens the picker screens by hand from the intents the clicks record. It then
 * returns through backToClockTab and checks the laid-out rows and the AlarmPrefs entries.
 */
package com.veltara.clock.timer.theme;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

import app.clock.ui.AlarmTable;
import app.clock.ui.ClockFragment;
import app.clock.ui.StringResourceIds;
import app.clock.ui.ViewIds;
import server.TimeZoneSearchServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The clock tab's city list, filled from the preset zones and from the zone search. */
public class WorldClockTest extends JobTest {
    private Application app;
    private ActivityController<MainActivity> main;
    private ClockFragment tab;
    private TimeZoneSearchServer server;

    @Before
    public void dubaiWithNoCities() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A zone without daylight saving, so the offsets below hold all year.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Dubai"));
        // Static state outlives a test, so it is reset here; the short-search test asserts it is
        // still 0 afterwards.
        AlarmTable.menuCount = 0;
        server = TimeZoneSearchServer.start(0);
        // Written before any test launches the app, so the search screens see this server's
        // address.
        app.getSharedPreferences("my_prefs", 0).edit().putString("timezone_search_server", server.baseUrl()).commit();
    }

    @After
    public void stopServer() {
        // Stopped after every test, so each test runs against the fresh server its own setup
        // started.
        server.stop();
    }

    private void launchClockTab() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        main = Robolectric.buildActivity(MainActivity.class, launch).setup();
        idle();
        // Keeps the last ClockFragment found; if none is attached, tab stays null and the helpers
        // below fail.
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof ClockFragment) {
                tab = (ClockFragment) f;
            }
        }
        // Each call removes one recorded intent, so this drains them; otherwise openZones would
        // build a leftover screen instead of the one the add button starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // first-run screens the main screen opens
        }
    }

    /** The clock tab's add button opens the preset list. */
    private TimeZonesActivity openZones() {
        tab.getView().findViewById(ViewIds.fabClock).performClick();
        // Robolectric only records the started intent, so the preset screen is built and set up
        // from it here.
        return Robolectric.buildActivity(TimeZonesActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** Back on the main screen: the tab reloads its list, and the main screen's pause saves it. */
    private RecyclerView backToClockTab() {
        main.pause().resume();
        idle();
        RecyclerView list = tab.clockList;
        // The list is measured and laid out at an exact 720x1200, because rows only exist as
        // children after a layout pass; without it getChildAt would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        return list;
    }

    /** The offset text the app builds: "5 Hours Ahead" with its own words. */
    private String offset(int hours, int direction) {
        // Example: offset(5, StringResourceIds.ahead) joins "5", the hours word and the ahead word
        // with single spaces.
        return hours + " " + app.getString(StringResourceIds.hours_plural_lower) + " " + app.getString(direction);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void search(ActivityGlobalZones zones, String query) throws InterruptedException {
        ShadowToast.reset();
        int before = zones.zoneAdapter.getItemCount();
        zones.searchView.setQuery(query, true);
        // Polls at most 200 times 25 ms, about 5 seconds, until a toast shows or the row count
        // changes, idling the main looper each pass so posted results are delivered; on a timeout
        // it returns quietly and the caller's assertions fail.
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null && zones.zoneAdapter.getItemCount() == before; i++) {
            Thread.sleep(25);
            idle();
        }
    }

    @Test
    public void addingACityListsItAtItsOffset() {
        launchClockTab();
        TimeZonesActivity zones = openZones();
        // The preset list holds 148 zones before any filter.
        assertEquals(148, zones.adapter.getItemCount());

        // Passing false filters without submitting; the idle lets the filter reach the list.
        zones.searchView.setQuery("Tokyo", false);
        idle();
        View row = zones.rvTimeZones.getChildAt(0);
        assertEquals(app.getString(StringResourceIds.tokyo), text(row, ViewIds.tzCity));
        row.performClick();
        assertTrue(zones.isFinishing());

        View city = backToClockTab().getChildAt(0);
        assertEquals(app.getString(StringResourceIds.tokyo), text(city, ViewIds.tvTimeZoneCity));
        assertEquals("+0900", text(city, ViewIds.textGMT));
        // Tokyo is UTC+9 and Dubai UTC+4, so 9 - 4 = 5 hours ahead.
        assertEquals(offset(5, StringResourceIds.ahead), text(city, ViewIds.tvTimeZoneBehindAhead));
        SharedPreferences saved = app.getSharedPreferences("AlarmPrefs", 0);
        assertEquals(1, saved.getInt("TimeZoneCount", 0));
        // The saved entry is the chosen preset's index, 80 here.
        assertEquals(80, saved.getInt("TimeZoneIndex_0", 0));
    }

    @Test
    public void aSearchThroughTheServerFindsAZone() throws Exception {
        launchClockTab();
        TimeZonesActivity zones = openZones();
        zones.findViewById(ViewIds.buttonAddMoreCities).performClick();
        ActivityGlobalZones search = Robolectric.buildActivity(ActivityGlobalZones.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Runs tasks the search screen posted with delays of up to 200 ms before the first query.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));

        search(search, "Montevideo");
        View row = search.zoneListView.getChildAt(0);
        assertEquals("Montevideo, America", text(row, ViewIds.textCityName));
        // Montevideo is UTC-3 and Dubai UTC+4, so 4 - (-3) = 7 hours behind.
        assertEquals(offset(7, StringResourceIds.behind), text(row, ViewIds.textRegionName));
        row.performClick();
        assertTrue(search.isFinishing());
        // Picking a search result closes both the search screen and the preset screen under it.
        assertTrue(zones.isFinishing());

        View city = backToClockTab().getChildAt(0);
        assertEquals("Montevideo", text(city, ViewIds.tvTimeZoneCity));
        assertEquals("-0300", text(city, ViewIds.textGMT));
        assertEquals("America/Montevideo", app.getSharedPreferences("AlarmPrefs", 0).getString("TimeZoneRegion_0", null));
    }

    @Test
    public void aShortSearchHidesTheListAndOneWithNoMatchSaysSo() throws Exception {
        launchClockTab();
        openZones().findViewById(ViewIds.buttonAddMoreCities).performClick();
        ActivityGlobalZones search = Robolectric.buildActivity(ActivityGlobalZones.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));

        search.searchView.setQuery("Mo", false);
        // The two-letter query is set without submitting, and the list is already gone.
        assertEquals(View.GONE, search.zoneListView.getVisibility());
        search(search, "Qwertyville");
        assertEquals(app.getString(StringResourceIds.no_results_found), ShadowToast.getTextOfLatestToast());
        assertEquals(0, search.zoneAdapter.getItemCount());
        assertEquals(0, AlarmTable.menuCount);
    }

    @Test
    public void removingACity() {
        SharedPreferences.Editor cities = app.getSharedPreferences("AlarmPrefs", 0).edit();
        // Two cities are seeded before launch, preset indexes 80 then 6, so the tab loads them at
        // startup.
        cities.putInt("TimeZoneCount", 2).putInt("TimeZoneIndex_0", 80).putInt("TimeZoneIndex_1", 6).commit();
        launchClockTab();
        RecyclerView list = backToClockTab();
        assertEquals(2, list.getChildCount());

        list.getChildAt(0).findViewById(ViewIds.deleteIcon).performClick();
        list = backToClockTab();
        assertEquals(1, list.getChildCount());
        assertEquals(app.getString(StringResourceIds.paris), text(list.getChildAt(0), ViewIds.tvTimeZoneCity));
        assertEquals(1, app.getSharedPreferences("AlarmPrefs", 0).getInt("TimeZoneCount", 0));
        // Deleting slot 0 shifts the remaining city, index 6, down into slot 0 and drops the count
        // from 2 to 1.
        assertEquals(6, app.getSharedPreferences("AlarmPrefs", 0).getInt("TimeZoneIndex_0", 0));
    }
}
