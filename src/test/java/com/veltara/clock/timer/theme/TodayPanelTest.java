/*
 * Robolectric tests of TodayPanelActivity run against a local WeatherServer. Setup starts the
 * server, stores its base URL in the "my_prefs" preferences under "weather_server", grants coarse
 * location and clears AndroidX's cached view-model factory. Each test then places the device at
 * Paris or turns location off, opens the panel and reads its views. The forecast test fetches the
 * same JSON from the server itself, so expected values come from what the server computes rather
 * than from fixed numbers. The after-hook stops the server.
 */
package com.veltara.clock.timer.theme;


import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.squareup.picasso.PicassoProvider;
import com.veltara.clock.timer.theme.ui.todaypanel.TodayPanelActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Scanner;

import app.clock.ui.AlarmTable;
import app.clock.ui.StringResourceIds;
import app.clock.ui.ViewIds;
import server.WeatherServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Today panel after an alarm: time, date, quote and the weather from the replacement server. */
public class TodayPanelTest extends JobTest {

    private Application app;
    private WeatherServer server;
    /**
     * Shadow of the LocationManager: atParis enables a provider on it, and the location-off test
     * disables both providers.
     */
    private ShadowLocationManager location;

    @Before
    public void serverAndDevice() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = WeatherServer.start(0);
        // commit() writes synchronously, so the activity built later in the test already reads the
        // server's URL.
        app.getSharedPreferences("my_prefs", 0).edit().putString("weather_server", server.baseUrl()).commit();
        // Android installs the providers of the app's manifest when its process starts
        Robolectric.setupContentProvider(PicassoProvider.class, app.getPackageName() + ".com.squareup.picasso");
        // Coarse location is granted, so the panel is allowed to read the location that atParis
        // sets.
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        location = Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        AlarmTable.defaultMessageTone = false; // the 24-hour clock the alarm screen loaded
        // AndroidX keeps its view-model factory, with the Application it was made for, in a static;
        // each test has a new Application
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * A network fix at 48.85, 2.35, stamped with the current time so it counts as recent. The
     * forecast test queries the server with exactly these coordinates.
     */
    private void atParis() {
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location paris = new Location(LocationManager.NETWORK_PROVIDER);
        paris.setLatitude(48.85);
        paris.setLongitude(2.35);
        paris.setTime(System.currentTimeMillis());
        location.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, paris);
    }

    /** Runs the main looper until the forecast call has come back (the no-internet flag is set), or about 5 seconds. */
    private static TodayPanelActivity open() throws InterruptedException {
        // setup() takes the activity through create, start and resume.
        TodayPanelActivity panel = Robolectric.buildActivity(TodayPanelActivity.class).setup().get();
        // There are at most 100 rounds of 50 ms. The sleep lets the network reply arrive on its
        // own thread, and idling the looper then runs the callbacks it posted. If no value
        // arrives, the panel is returned as it is after about 5 s.
        for (int i = 0; i < 100 && panel.viewModel.forecast.getValue() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return panel;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheForecastTheServerComputedForTheDevicesPlace() throws Exception {
        atParis();
        Date before = new Date();
        int hourNow = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        TodayPanelActivity panel = open();
        Date after = new Date();

        JSONObject forecast;
        // Scanner with the "\A" delimiter reads the whole response as one token, so next() returns
        // the entire JSON body.
        try (InputStream in = new URL(server.baseUrl() + "/v1/forecast.json?key=k&q=48.85,2.35&days=2").openStream()) {
            forecast = new JSONObject(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next());
        }
        JSONObject current = forecast.getJSONObject("current");
        // The cast to float makes the expected text use Float's formatting, for example 12.3
        // becomes "12.3 ℃".
        assertEquals((float) current.getDouble("temp_c") + " ℃", panel.temperatureText.getText().toString());
        assertEquals("Feels like: " + (float) current.getDouble("feelslike_c") + " ℃", panel.feelsLikeText.getText().toString());
        assertEquals(current.getJSONObject("condition").getString("text"), panel.detailWeatherText.getText().toString());
        assertEquals(View.GONE, panel.noInternetText.getVisibility());

        // the hours left today, then tomorrow's 24
        JSONArray days = forecast.getJSONObject("forecast").getJSONArray("forecastday");
        // The adapter holds the hours after hourNow up to 23, plus tomorrow's 24. At 14:xx that is
        // 23 - 14 + 24 = 33 items.
        assertEquals(23 - hourNow + 24, panel.hourlyAdapter.getItemCount());
        // At 23:xx there is no later hour today, so the first row is tomorrow's hour 0. Otherwise
        // it is today's hour hourNow + 1.
        JSONObject nextHour = hourNow == 23 ? days.getJSONObject(1).getJSONArray("hour").getJSONObject(0)
                : days.getJSONObject(0).getJSONArray("hour").getJSONObject(hourNow + 1);
        View first = panel.hourlyRecycler.getLayoutManager().findViewByPosition(0);
        SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm");
        // time_epoch is in seconds, so it is multiplied by 1000 for Date and formatted in the
        // device's zone.
        assertEquals(hhmm.format(new Date(nextHour.getLong("time_epoch") * 1000)), text(first, ViewIds.tvTime));
        assertEquals((float) nextHour.getDouble("temp_c") + " ℃", text(first, ViewIds.tvTemperature));

        String time = text(panel.getWindow().getDecorView(), ViewIds.tvTime);
        // The minute may change while the panel opens, so the clock may show the time from before
        // or after.
        assertTrue(time.equals(hhmm.format(before)) || time.equals(hhmm.format(after)));
        assertEquals(new SimpleDateFormat("EEEE").format(before), text(panel.getWindow().getDecorView(), ViewIds.tvThisDay));
        assertTrue(panel.quoteText.getText().toString().startsWith("\" "));
    }

    @Test
    public void withoutNetworkItSaysThereIsNoInternet() throws Exception {
        atParis();
        // No active network at all, which the panel reports as having no internet.
        Shadows.shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        TodayPanelActivity panel = open();

        assertEquals(View.VISIBLE, panel.noInternetText.getVisibility());
        assertEquals(app.getString(StringResourceIds.no_internet_connection), panel.noInternetText.getText().toString());
        // The temperature view stays empty because no forecast was shown.
        assertEquals("", panel.temperatureText.getText().toString());
    }

    @Test
    public void withLocationOffItAsksToTurnItOn() throws Exception {
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false);

        // The panel is built directly instead of through open(), because the dialog is checked
        // right after setup and there is no forecast to wait for.
        TodayPanelActivity panel = Robolectric.buildActivity(TodayPanelActivity.class).setup().get();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(StringResourceIds.gps_setting_alert_dialog_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("", panel.temperatureText.getText().toString());
    }
}
