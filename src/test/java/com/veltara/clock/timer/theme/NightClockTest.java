/*
 * Robolectric tests of the night clock activity, its settings and theme screens, and the screen
 * saver service. Each test first calls `appHasStarted` to set the static `AlarmTable` fields a
 * main-screen start would leave, then builds the activities directly or from intents caught
 * through shadows. `changeSettings` pauses the clock, taps switches in its settings screen and
 * resumes it, and the assertions after it rely on the clock taking up the new settings when it
 * returns. Shown times are compared with `now()` in a way that allows for a minute boundary
 * passing during the test.
 */
package com.veltara.clock.timer.theme;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.service.dreams.DreamService;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.ads.rewarded.RewardedAdManager;
import app.clock.ui.AlarmTable;
import app.clock.ui.StringResourceIds;
import app.clock.ui.ViewIds;
import x2.AlarmScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The night clock (DreamActivity) with its settings (ActivityDreamSettings) and themes
 * (ActivityNightThemeSettings), and the screen saver (DayDreamService).
 */
public class NightClockTest extends JobTest {

    /**
     * What the main screen's start leaves for the night clock in the process: the hour format of
     * the device and the clock face tables; the night clock settings as on a fresh install.
     */
    private Application appHasStarted() {
        Application app = RuntimeEnvironment.getApplication();
        // True when the device is not set to 24-hour time; `now()` and the expected alarm text
        // pick the 12-hour format from this flag.
        AlarmTable.defaultMessageTone = !DateFormat.is24HourFormat(app);
        AlarmTable.initClockFaces(app);
        AlarmTable.initThemes(app);
        AlarmTable.contactFavoriteFlag = false;
        AlarmTable.contactBlockedFlag = false;
        AlarmTable.locationMockFlag = false;
        AlarmTable.contactVisibleFlag = false;
        return app;
    }

    /** The time as the clock writes it, for the minute the test runs in. */
    private static String now() {
        // For example, at 19:05 this gives "7:05" with 12-hour time and "19:05" with 24-hour time.
        return new SimpleDateFormat(AlarmTable.defaultMessageTone ? "h:mm" : "HH:mm").format(new Date());
    }

    /** shown is the time of the minute before, or of the minute now if one began meanwhile. */
    private static void assertShowsTime(String before, CharSequence shown) {
        // `after` is taken after the clock text was read, so if the minute changed in between
        // (`before` "9:59", shown "10:00") the shown text matches `after` instead.
        String after = now();
        assertTrue(shown + " is neither " + before + " nor " + after, before.equals(shown.toString()) || after.equals(shown.toString()));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The menu's bed clock intent; the first time the night clock also opens its themes. */
    private ActivityController<DreamActivity> openNightClock(Application app) {
        // Drops the intent the night clock queues on its first opening (its theme screen), so the
        // caller reads only intents it triggers itself.
        ActivityController<DreamActivity> controller = Robolectric.buildActivity(DreamActivity.class,
                new Intent(app, DreamActivity.class)).setup();
        shadowOf(controller.get()).getNextStartedActivity();
        return controller;
    }

    /** The settings button of the night clock opens its settings; each of ids is tapped there. */
    private void changeSettings(ActivityController<DreamActivity> clock, int... ids) {
        clock.get().findViewById(ViewIds.imageSettingsIcon).performClick();
        Intent intent = shadowOf(clock.get()).getNextStartedActivity();
        assertEquals(ActivityDreamSettings.class.getName(), intent.getComponent().getClassName());
        // Pauses and stops the clock as leaving it for another screen would, so that `restart`,
        // `start` and `resume` below follow the normal return path.
        clock.pause().stop();
        ActivityController<ActivityDreamSettings> settings = Robolectric.buildActivity(ActivityDreamSettings.class, intent).setup();
        for (int id : ids) {
            // Each tap toggles a switch, so its effect depends on the state set before: here off
            // goes on, and in the test that starts with the flags true, on goes off.
            settings.get().findViewById(id).performClick();
        }
        // Closes the settings the way the Back key does, before they are torn down.
        settings.get().onBackPressed();
        settings.pause().stop().destroy();
        clock.restart().start().resume();
    }

    @Test
    public void nightClockShowsTheTimeAndTheNextAlarm() {
        Application app = appHasStarted();
        String before = now();
        // One alarm in the table: the list counts it as count, the scheduler as alarmCount.
        AlarmTable.count = 1;
        AlarmTable.alarmCount = 1;
        AlarmTable.enabled[0] = true;
        AlarmTable.snoozed[0] = false;
        AlarmTable.oneTime[0] = false;
        AlarmTable.hour[0] = 7;
        AlarmTable.minute[0] = 30;
        // Recomputes the next alarm from the table just filled in, so the night clock has an
        // upcoming 7:30 alarm to show.
        AlarmScheduler.rescheduleAll(app);
        // A sticky broadcast stays available to receivers registered later, so the clock created
        // afterwards still gets level 80. Status 2 is `BatteryManager.BATTERY_STATUS_CHARGING`,
        // which the charging-icon check below depends on.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80).putExtra("status", 2));

        ActivityController<DreamActivity> clock = Robolectric.buildActivity(DreamActivity.class,
                new Intent(app, DreamActivity.class)).setup();
        DreamActivity dream = clock.get();
        // A first opening sends the user to the theme screen as well.
        assertEquals(ActivityNightThemeSettings.class.getName(),
                shadowOf(dream).getNextStartedActivity().getComponent().getClassName());
        assertShowsTime(before, text(dream, ViewIds.clockText));
        // The next-alarm line is hidden until its switch is turned on below.
        assertEquals(View.INVISIBLE, dream.alarmText.getVisibility());

        changeSettings(clock, ViewIds.switchShowNextAlarm, ViewIds.switchShowDate, ViewIds.switchBatteryLevel);

        Calendar alarm = Calendar.getInstance();
        // If the current minute is at or past 7:30 the alarm falls tomorrow. For example, at
        // 08:00, 480 >= 450, so the expected weekday is tomorrow's.
        if (alarm.get(Calendar.HOUR_OF_DAY) * 60 + alarm.get(Calendar.MINUTE) >= 7 * 60 + 30) {
            alarm.add(Calendar.DATE, 1);
        }
        String day = new SimpleDateFormat("EEE").format(alarm.getTime());
        String time = AlarmTable.defaultMessageTone ? "7:30 AM" : "07:30";
        // The alarm text starts with a space, for example " Mon, 7:30 AM" with 12-hour time.
        assertEquals(" " + day + ", " + time, text(dream, ViewIds.alarmText));
        assertEquals(View.VISIBLE, dream.alarmText.getVisibility());
        assertEquals(new SimpleDateFormat("EEE, MMM d").format(new Date()), text(dream, ViewIds.dateText));
        assertEquals(View.VISIBLE, dream.dateText.getVisibility());
        assertEquals("80%", text(dream, ViewIds.textBatteryLevel));
        assertEquals(View.VISIBLE, dream.batteryChargingIcon.getVisibility());
        assertShowsTime(before, text(dream, ViewIds.clockText));

        // The minute tick redraws the time.
        dream.clockText.setText("");
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        assertShowsTime(before, text(dream, ViewIds.clockText));
        System.out.println("night clock: " + text(dream, ViewIds.clockText) + " | " + text(dream, ViewIds.dateText)
                + " |" + text(dream, ViewIds.alarmText) + " | " + text(dream, ViewIds.textBatteryLevel));
    }

    @Test
    public void aSettingTurnedOffHidesItsPart() {
        Application app = appHasStarted();
        String before = now();
        // Both flags are set before the clock opens; with them on, the clock starts showing the
        // date and the battery text, as the assertions after the launch confirm.
        AlarmTable.contactFavoriteFlag = true;
        AlarmTable.locationMockFlag = true;
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 55));
        // The auto start opens the night clock.
        new BedClockAutoStartReceiver().onReceive(app, new Intent(app, BedClockAutoStartReceiver.class));
        // The receiver starts the activity through the application context, so its intent is
        // queued on the application's shadow.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DreamActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<DreamActivity> clock = Robolectric.buildActivity(DreamActivity.class, started).setup();
        DreamActivity dream = clock.get();
        assertEquals(View.VISIBLE, dream.dateText.getVisibility());
        assertEquals(View.VISIBLE, dream.batteryText.getVisibility());

        // These taps toggle both parts off; the clock text itself must stay visible.
        changeSettings(clock, ViewIds.switchShowDate, ViewIds.switchBatteryLevel);

        assertEquals(View.GONE, dream.dateText.getVisibility());
        assertEquals(View.GONE, dream.batteryText.getVisibility());
        assertEquals(View.VISIBLE, dream.clockText.getVisibility());
        assertShowsTime(before, text(dream, ViewIds.clockText));
    }

    @Test
    public void screenSaverAttachesAndShowsTheTime() {
        Application app = appHasStarted();
        String before = now();
        AlarmTable.contactFavoriteFlag = true;
        ServiceController<DayDreamService> controller = Robolectric.buildService(DayDreamService.class,
                new Intent(DreamService.SERVICE_INTERFACE)).create();
        DayDreamService saver = controller.get();
        // Binding with the dream service action, as the system does, comes before the window is
        // handed over.
        controller.get().onBind(new Intent(DreamService.SERVICE_INTERFACE));
        // The system hosts a dream in a window of its own and hands it over before attaching.
        Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
        // The window hand-over is not accessible to the test, so it is invoked by reflection with
        // a window borrowed from an activity built just for this.
        ReflectionHelpers.callInstanceMethod(DreamService.class, saver, "onWindowCreated",
                ClassParameter.from(Window.class, window));
        // The order matters: window, then attach, then dreaming started, as the host calls them.
        saver.onAttachedToWindow();
        saver.onDreamingStarted();

        assertShowsTime(before, saver.clockText.getText());
        assertEquals(View.VISIBLE, saver.clockText.getVisibility());
        assertEquals(new SimpleDateFormat("EEE, MMM d").format(new Date()), saver.dateText.getText().toString());
        // The flag is on only while the saver is dreaming; stopping the dream clears it.
        assertTrue(AlarmTable.notificationControls);
        System.out.println("screen saver: " + saver.clockText.getText() + " | " + saver.dateText.getText());

        saver.onDreamingStopped();
        assertFalse(AlarmTable.notificationControls);
    }

    private static void touch(DreamActivity dream, int action, float y, long time) {
        // Down time 0, the given event time, x fixed at 200 and meta state 0; only y and the
        // timing vary between touches.
        MotionEvent event = MotionEvent.obtain(0, time, action, 200, y, 0);
        dream.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void aSwipeDimsTheClockAndATapClosesIt() {
        Application app = appHasStarted();
        AlarmTable.fadeLevel = 1.0f;
        DreamActivity dream = openNightClock(app).get();
        long t = SystemClock.uptimeMillis();
        // A downward drag of 600 px in 50 ms. It lowers the clock's alpha from 1.0 to 0.98, stores
        // the new value in "DreamPrefs", and keeps the clock open.
        touch(dream, MotionEvent.ACTION_DOWN, 100, t);
        touch(dream, MotionEvent.ACTION_MOVE, 700, t + 40);
        touch(dream, MotionEvent.ACTION_UP, 700, t + 50);

        assertEquals(0.98f, dream.clockText.getAlpha(), 0.001f);
        assertEquals(0.98f, app.getSharedPreferences("DreamPrefs", 0).getFloat("ClockAlpha", 0), 0.001f);
        assertFalse(dream.isFinishing());

        // Two seconds later a touch with no movement and a 50 ms press counts as a tap, which
        // closes the night clock.
        touch(dream, MotionEvent.ACTION_DOWN, 300, t + 2000);
        touch(dream, MotionEvent.ACTION_UP, 300, t + 2050);
        assertTrue(dream.isFinishing());
    }

    /** The theme screen as the night clock's settings open it. */
    private ActivityNightThemeSettings openThemes(Application app) {
        ActivityController<ActivityDreamSettings> settings = Robolectric.buildActivity(ActivityDreamSettings.class,
                new Intent(app, ActivityDreamSettings.class)).setup();
        // This row of the settings opens the theme screen; its intent is caught and used to build
        // that screen.
        settings.get().findViewById(ViewIds.TableRowG1).performClick();
        Intent intent = shadowOf(settings.get()).getNextStartedActivity();
        ActivityNightThemeSettings themes = Robolectric.buildActivity(ActivityNightThemeSettings.class, intent).setup().get();
        return themes;
    }

    /** The theme tiles as the list lays them out. */
    private static View tile(ActivityNightThemeSettings themes, int position) {
        // Laid out at a fixed 1200 by 400 so the list's child views exist, and `position` counts
        // among the tiles placed in that area.
        themes.themeList.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        themes.themeList.layout(0, 0, 1200, 400);
        return themes.themeList.getChildAt(position);
    }

    @Test
    public void aFreeThemeWithItsColourAndFontAppliesToTheClock() {
        Application app = appHasStarted();
        String before = now();
        ActivityNightThemeSettings themes = openThemes(app);
        themes.textTab3.performClick();
        tile(themes, 1).performClick();
        // Tab 3 and tile 1 map to one theme index through `mapColorIndex`, and selecting the tile
        // stores that index in `themeIndex`.
        int theme = AlarmTable.mapColorIndex(3, 1);
        assertEquals(theme, themes.themeIndex);

        themes.findViewById(ViewIds.previewFontSelectorBox).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View fonts = ((android.app.DialogFragment) themes.getFragmentManager().findFragmentByTag("dialog")).getView();
        fonts.findViewById(ViewIds.tableRow3).performClick();
        fonts.findViewById(ViewIds.textOK).performClick();
        // Font row 3 labels the font as the "font" string followed by " 3".
        assertEquals(themes.getString(StringResourceIds.strFont) + " 3", themes.fontValue.getText().toString());

        themes.findViewById(ViewIds.previewAccentCircleBox).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View colours = ((android.app.DialogFragment) themes.getFragmentManager().findFragmentByTag("dialog")).getView();
        colours.findViewById(ViewIds.accentButton2).performClick();
        colours.findViewById(ViewIds.textOK).performClick();
        // Accent button 2 colours the preview with `accentColors[2]`.
        assertEquals(AlarmTable.accentColors[2], themes.previewTime.getCurrentTextColor());

        // Billing answers unpaid: the note for all night themes bought stays hidden.
        assertEquals(View.GONE, themes.premiumBox.getVisibility());
        themes.applyButton.performClick();
        assertTrue(themes.isFinishing());
        assertEquals(themes.getString(StringResourceIds.theme_changed), ShadowToast.getTextOfLatestToast());
        // Applying stores the theme index, the font number (3) and the accent number (2) in the
        // static table that the night clock reads next.
        assertEquals(theme, AlarmTable.audioFocusState);
        assertEquals(3, AlarmTable.contactSortIndex);
        assertEquals(2, AlarmTable.gameSeedValue);

        DreamActivity dream = openNightClock(app).get();
        assertEquals(AlarmTable.accentColors[2], dream.clockText.getCurrentTextColor());
        assertShowsTime(before, text(dream, ViewIds.clockText));
    }

    @Test
    public void withAnAdLoadedAThemeAppliesOnlyAfterTheRewardedAd() {
        Application app = appHasStarted();
        // No ad has loaded yet; the next load fills.
        RewardedAdManager.getInstance(app).ad = null;
        RewardedAd.fillNextLoad = true;
        ActivityNightThemeSettings themes = openThemes(app);
        tile(themes, 2).performClick();
        themes.applyButton.performClick();
        // Without an ad the theme applies at once, and an ad is asked for.
        assertEquals(AlarmTable.mapColorIndex(0, 2), AlarmTable.audioFocusState);
        // Lets the requested ad finish loading, so the second apply finds an ad ready.
        shadowOf(Looper.getMainLooper()).idle();

        themes = openThemes(app);
        tile(themes, 3).performClick();
        themes.applyButton.performClick();
        // With an ad ready, applying waits: the theme from the first round stays and the screen
        // stays open.
        assertEquals(AlarmTable.mapColorIndex(0, 2), AlarmTable.audioFocusState);
        assertFalse(themes.isFinishing());
        // The ad shows, the reward is earned and the ad closes.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AlarmTable.mapColorIndex(0, 3), AlarmTable.audioFocusState);
        assertTrue(themes.isFinishing());
    }

    @Test
    public void theClockKeepsTheScreenOnAfterItsSettings() {
        Application app = appHasStarted();
        ActivityController<DreamActivity> clock = openNightClock(app);
        changeSettings(clock, ViewIds.switchShowDate);
        // Checks the window flags after the settings round trip, so the keep-screen-on flag must
        // still be set once the clock resumes.
        int flags = clock.get().getWindow().getAttributes().flags;
        assertTrue((flags & android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }
}
