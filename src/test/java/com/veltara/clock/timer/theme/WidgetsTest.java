/*
 * Tests of the clock, alarm, nap timer, single-city and countdown timer widgets. Setup gives every
 * media source a 30-second duration, resets the static hour-format flag and strips the providers'
 * intent filters. bind and place stand in for the home screen's broadcasts, text and tap read and
 * click a widget's built view, and touch and tap(Activity…) drive the configure screens. The
 * AlarmTable statics and shared preferences link three things: what a configure screen saves, what
 * the widget draws and what AlarmManager arms. waitMillis lets real time pass for the timers,
 * which count against the wall clock.
 */
package com.veltara.clock.timer.theme;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaMetadataRetriever;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import app.clock.ui.AlarmTable;
import app.clock.ui.SoundResources;
import app.clock.ui.StringResourceIds;
import app.clock.ui.ViewIds;
import widget.WidgetUpdater;
import x2.AlarmScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/**
 * The home-screen widgets, placed and updated as a home screen does: an id bound to the provider,
 * then the provider's APPWIDGET_ENABLED and APPWIDGET_UPDATE broadcasts. What they draw is read
 * back from the views the widget manager built from their RemoteViews.
 */
public class WidgetsTest extends JobTest {

    private Application app;
    private ShadowAppWidgetManager widgets;
    /**
     * JUnit makes a new instance for each test, so ids start at 1 in every test, and each bind in
     * a test gets the next one.
     */
    private int nextId = 1;

    @Before
    public void homeScreen() {
        app = RuntimeEnvironment.getApplication();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        // The device plays the sounds the timers and alarms ring with, the timer's own three
        // sounds 30 seconds long.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
        for (int sound : new int[] {SoundResources.timer1, SoundResources.timer2, SoundResources.timer3}) {
            // The android.resource URI for each raw sound, with 30000 as the metadata duration
            // read back through MediaMetadataRetriever.
            Uri uri = Uri.parse("android.resource://" + app.getPackageName() + "/" + sound);
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, uri), MediaMetadataRetriever.METADATA_KEY_DURATION, "30000");
        }
        // The tests share one class loader: the hour format another test stored goes with it.
        AlarmTable.defaultMessageTone = Boolean.FALSE;
        // Android hands a broadcast naming its component to that component alone; Robolectric
        // also hands it to every receiver whose filter takes its action. Without their filters
        // the providers get only the broadcasts addressed to them, as on a device.
        for (ShadowApplication.Wrapper receiver : shadowOf(app).getRegisteredReceivers()) {
            if (receiver.broadcastReceiver instanceof AppWidgetProvider) {
                // An empty IntentFilter matches no action, so only explicit broadcasts reach the
                // provider.
                receiver.intentFilter = new IntentFilter();
            }
        }
    }

    /** A new widget of the provider, before its first update or its configure screen. */
    private int bind(Class<? extends AppWidgetProvider> provider) {
        int id = nextId++;
        widgets.bindAppWidgetId(id, new ComponentName(app, provider));
        // APPWIDGET_ENABLED goes out with no ids, since send adds the extra only when ids are
        // passed.
        send(provider, AppWidgetManager.ACTION_APPWIDGET_ENABLED);
        return id;
    }

    /** A new widget of a provider without a configure screen, after its first update. */
    private int place(Class<? extends AppWidgetProvider> provider) {
        int id = bind(provider);
        // The first update names just this widget's id in EXTRA_APPWIDGET_IDS.
        send(provider, AppWidgetManager.ACTION_APPWIDGET_UPDATE, id);
        return id;
    }

    private void send(Class<?> provider, String action, int... ids) {
        // setClass makes the broadcast explicit, which after the filter stripping in setup is the
        // only way a provider receives it.
        Intent intent = new Intent(action).setClass(app, provider);
        if (ids.length > 0) {
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        }
        app.sendBroadcast(intent);
        // Idling runs the receiver and anything it posted before the caller reads the widget's
        // views.
        idleMainLooper();
    }

    private String text(int widgetId, int viewId) {
        // getViewFor gives the view the shadow manager inflated from the widget's latest
        // RemoteViews.
        return ((TextView) widgets.getViewFor(widgetId).findViewById(viewId)).getText().toString();
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    private static String now(String pattern, String zone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // The same format in a given zone, used for the world-clock widget.
        format.setTimeZone(TimeZone.getTimeZone(zone));
        return format.format(new Date());
    }

    @Test
    public void clockWidgetShowsTheTimeAndTheMinuteTickRedrawsIt() throws Exception {
        String before = now("HH:mm");
        int id = place(WidgetDigitalClock.class);
        String time = text(id, ViewIds.textTime);
        // Either minute is accepted in case the clock rolled over between reads. The actual text
        // is the failure message.
        assertTrue(time, time.equals(before) || time.equals(now("HH:mm")));
        assertEquals(now("EEE, MMM d"), text(id, ViewIds.textDate));
        // The AM/PM view is empty while defaultMessageTone is FALSE, as set in setup.
        assertEquals("", text(id, ViewIds.textAMPM));

        // onEnabled armed the minute tick for CustomReceiver; the 12-hour setting changes before
        // it fires, and the tick redraws the clock with it.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The widget's first alarm must target CustomReceiver before it is fired by hand.
        ShadowAlarmManager.ScheduledAlarm tick = alarms.getNextScheduledAlarm();
        assertEquals(CustomReceiver.class.getName(), shadowOf(tick.operation).getSavedIntent().getComponent().getClassName());
        // The preference is committed synchronously so the tick sent next reads the new value.
        app.getSharedPreferences("TimerPrefs", 0).edit().putBoolean("defaultMessageTone", true).commit();
        // Sending the PendingIntent delivers its broadcast, and the idle that follows runs it.
        tick.operation.send();
        idleMainLooper();

        before = now("h:mm");
        time = text(id, ViewIds.textTime);
        assertTrue(time, time.equals(before) || time.equals(now("h:mm")));
        // The pattern "a" gives the AM or PM marker of the current time.
        assertEquals(now("a"), text(id, ViewIds.textAMPM));
        // After firing, the next scheduled alarm again targets CustomReceiver, so the tick keeps
        // itself going.
        assertEquals(CustomReceiver.class.getName(), shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());
    }

    /** Two alarms, 7:30 "Work" and 9:15 "Gym", switched on, as the alarm list keeps them. */
    private void twoAlarmsSaved() {
        // Entries 0 and 1 of the static table are filled, and both counters are set to 2 to match.
        // The table is then saved to preferences, and AlarmScheduler is called so that rings() can
        // read the armed alarms.
        AlarmTable.count = 2;
        AlarmTable.alarmCount = 2;
        int[] hours = {7, 9};
        int[] minutes = {30, 15};
        String[] names = {"Work", "Gym"};
        for (int i = 0; i < 2; i++) {
            AlarmTable.sizes[i] = hours[i];
            AlarmTable.slotIndexes[i] = minutes[i];
            AlarmTable.descriptions[i] = names[i];
            AlarmTable.slotFlags[i] = true;
            AlarmTable.enabledFlags[i] = false;
            AlarmTable.enabledAlarms[i] = false;
        }
        WidgetUpdater.saveAlarmSettings(app);
        AlarmScheduler.rescheduleAll(app);
    }

    /** The alarms' ring times set in AlarmManager, as hour:minute. */
    private List<String> rings() {
        List<String> rings = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            // Only alarms whose saved intent targets MyAlarmReceiver count, so the clock widget's
            // CustomReceiver tick is skipped.
            if (MyAlarmReceiver.class.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                // Each ring must lie in the future, for example 7:30 tomorrow once 7:30 today has
                // passed.
                assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
                rings.add(new SimpleDateFormat("H:mm").format(new Date(alarm.getTriggerAtMs())));
            }
        }
        // The sort is by string, which orders "7:30" before "9:15".
        Collections.sort(rings);
        return rings;
    }

    @Test
    public void alarmWidgetShowsTheAlarmChosenOnItsScreenAndItsButtonSwitchesIt() {
        twoAlarmsSaved();
        assertEquals(Arrays.asList("7:30", "9:15"), rings());
        int id = bind(WidgetAlarm.class);
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        WidgetAlarmConfigureActivity screen = Robolectric.buildActivity(WidgetAlarmConfigureActivity.class, configure).setup().get();
        // The second row, index 1, is the 9:15 "Gym" alarm. It is clicked with real touch events
        // so the list's touch handling sees a tap.
        touch(((RecyclerView) screen.findViewById(ViewIds.alarmWidgetRV)).getChildAt(1));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The widget pads the hour to two digits, unlike the "H:mm" form used by rings().
        assertEquals("09:15", text(id, ViewIds.listText));
        assertEquals("Gym", text(id, ViewIds.textViewAlarmName));

        tap(id, ViewIds.listIcon);
        assertFalse(AlarmTable.slotFlags[1]);
        // The default of true means a missing key would also fail this check. Only an explicit
        // false passes.
        assertFalse(app.getSharedPreferences("AlarmPrefs", 0).getBoolean("AlarmActive_1", true));
        // The switched-off alarm is no longer armed, while 7:30 still is.
        assertEquals(Arrays.asList("7:30"), rings());

        tap(id, ViewIds.listIcon);
        assertTrue(AlarmTable.slotFlags[1]);
        assertEquals(Arrays.asList("7:30", "9:15"), rings());
        // After the second tap the alarm is armed again and the widget still shows it.
        assertEquals("09:15", text(id, ViewIds.listText));
    }

    private void tap(int widgetId, int viewId) {
        // The click goes through the view built from the widget's RemoteViews, and the idle runs
        // anything it posts to the main looper.
        widgets.getViewFor(widgetId).findViewById(viewId).performClick();
        idleMainLooper();
    }

    private static void tap(Activity screen, int... viewIds) {
        // The views are clicked in the given order with one idle at the end. The timer numpad
        // depends on this order.
        for (int viewId : viewIds) {
            screen.findViewById(viewId).performClick();
        }
        idleMainLooper();
    }

    /** Real time passes for the timer: it counts against the wall clock. */
    private static void waitMillis(long millis) throws InterruptedException {
        Thread.sleep(millis);
        // idleFor moves the looper clock on by one second and runs what is due, so ticks the
        // service posted are handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    @Config(shadows = FullScreenIntentsAllowed.class)
    public void napTimerWidgetSavedFromItsScreenRunsInNapTimerServiceAndRingsAsTheNap() throws Exception {
        // The device's default alarm ringtone, the sound a new nap keeps, is 30 seconds long.
        DataSource ringtone = DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        // The default alarm ringtone gets a 30000 ms duration, just as the timer sounds did in
        // setup.
        ShadowMediaMetadataRetriever.addMetadata(ringtone, MediaMetadataRetriever.METADATA_KEY_DURATION, "30000");
        int id = bind(WidgetNapTimer.class);
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        WidgetNapTimerConfigureActivity screen = Robolectric.buildActivity(WidgetNapTimerConfigureActivity.class, configure).setup().get();
        NumberPicker minutes = screen.findViewById(ViewIds.timePicker);
        // The wheel turned down to one minute a notch at a time, each notch's scroll run to its end
        // as a frame drawn after it would.
        for (int shown = minutes.getValue(); shown > 1; shown--) {
            minutes.getAccessibilityNodeProvider().performAction(View.NO_ID, AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD, null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            minutes.computeScroll();
        }
        // Saving goes through the options item with id action_save, just as the toolbar menu
        // would.
        screen.onOptionsItemSelected(new RoboMenuItem(ViewIds.action_save));
        idleMainLooper();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("1", text(id, ViewIds.listText));
        assertEquals("Click play to start", text(id, ViewIds.textClicktoStart));

        tap(id, ViewIds.playIcon);
        // The play tap is only recorded as a service start. The test builds the service itself
        // with that intent, using start id 1.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NapTimerService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(NapTimerService.class, started).create().startCommand(0, 1);
        // With no sleep, this only idles one second so the service's first update reaches the
        // widget.
        waitMillis(0);
        assertEquals("1", text(id, ViewIds.listText));
        assertEquals(app.getString(StringResourceIds.minute_singular_lower) + " " + app.getString(StringResourceIds.left_remaining), text(id, ViewIds.textClicktoStart));
        // A nap is due ten seconds past its minutes, and it rings once less than a minute is left.
        waitMillis(10200);
        // The notification posted with id 1003 carries the full-screen intent of the ringing nap.
        Notification fired = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1003);
        assertTrue(MyAlarmReceiver.mediaPlayer.isPlaying());
        assertEquals(ringtone, shadowOf(MyAlarmReceiver.mediaPlayer).getDataSource());
        // Sending the full-screen intent only records the activity start. The activity is then
        // built from the recorded intent.
        fired.fullScreenIntent.send();
        Intent ringing = shadowOf(app).getNextStartedActivity();
        assertEquals(AlarmFireActivity1.class.getName(), ringing.getComponent().getClassName());
        // The ring screen receives the widget id under the "NapWidgetId" key.
        assertEquals(id, ringing.getIntExtra("NapWidgetId", -1));
        AlarmFireActivity1 alarm = Robolectric.buildActivity(AlarmFireActivity1.class, ringing).setup().get();
        assertEquals("Nap timer", ((TextView) alarm.findViewById(ViewIds.textAlarmName)).getText().toString());
        waitMillis(0);
        // Once the ring screen is up, the widget is back to its idle look with the nap's 1 minute.
        assertEquals("1", text(id, ViewIds.listText));
        assertEquals("Click play to start", text(id, ViewIds.textClicktoStart));
    }

    @Test
    public void napTimerScreenOpensWhenItsMusicIsGone() {
        // The nap, slot 39, rings with a music file since deleted from the device.
        AlarmTable.slotPositions[39] = 2;
        AlarmTable.labels3[39] = "content://media/external/audio/media/4242";
        WidgetUpdater.saveAlarmSettings(app);
        int id = bind(WidgetNapTimer.class);
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        WidgetNapTimerConfigureActivity screen = Robolectric.buildActivity(WidgetNapTimerConfigureActivity.class, configure).setup().get();
        assertEquals(app.getString(StringResourceIds.strNone), ((TextView) screen.findViewById(ViewIds.tvValueRingTone)).getText().toString());
    }

    /** A finger's tap on the middle of a view: down and up on the window the view is in. */
    private static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The tap point is the view's centre in window coordinates, because the events are sent to
        // the root view.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View window = view.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down at t and up 50 ms later, at the same point, so the pair reads as a tap rather than
        // a long press or a drag.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idleMainLooper();
    }

    @Test
    public void singleCityWidgetShowsTheCityChosenOnItsConfigureScreen() {
        int id = bind(WidgetSingleWTDigital.class);
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        WidgetSingleWTDigitalConfigureActivity screen = Robolectric.buildActivity(WidgetSingleWTDigitalConfigureActivity.class, configure).setup().get();
        // The fourth laid-out row. Its city is read before the touch, since the screen finishes
        // afterwards.
        View row = screen.recyclerView.getChildAt(3);
        String city = ((TextView) row.findViewById(ViewIds.tzCity)).getText().toString();
        touch(row);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        assertEquals("Eucla", city);
        assertEquals("Eucla", text(id, ViewIds.textCity1));
        // The expected time is computed in the Australia/Eucla zone, and either minute is accepted
        // as before.
        String before = now("HH:mm", "Australia/Eucla");
        String time = text(id, ViewIds.timeCity1);
        assertTrue(time, time.equals(before) || time.equals(now("HH:mm", "Australia/Eucla")));
    }

    /** A device that lets this alarm app show full-screen notifications, as it grants alarm apps. */
    @Implements(NotificationManager.class)
    public static class FullScreenIntentsAllowed extends ShadowNotificationManager {
        @Implementation
        protected boolean canUseFullScreenIntent() {
            return true;
        }
    }

    @Test
    @Config(shadows = FullScreenIntentsAllowed.class)
    public void timerWidgetConfiguredPlaysCountsDownResetsAndFiresAtZero() throws Exception {
        int id = bind(WidgetTimer.class);
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        WidgetTimerConfigureActivity screen = Robolectric.buildActivity(WidgetTimerConfigureActivity.class, configure).setup().get();
        // The numpad is clicked in order: pickerSecond, 0, 3, then start. This gives a 3-second
        // timer, shown as "00:00:03".
        tap(screen, ViewIds.pickerSecond, ViewIds.buttonNumpad0, ViewIds.buttonNumpad3, ViewIds.buttonNumpadStart);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("00:00:03", text(id, ViewIds.listText));
        assertEquals("Countdown timer", text(id, ViewIds.textTimerName));

        tap(id, ViewIds.playIcon);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(TimerService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(TimerService.class, started).create().startCommand(0, 1);
        // After 1.1 s, the display may show 1 or 2 seconds left, depending on when the service's
        // tick lands.
        waitMillis(1100);
        String left = text(id, ViewIds.listText);
        assertTrue(left, left.equals("00:00:01") || left.equals("00:00:02"));

        // A second play tap pauses the countdown. The reset tap then restores the configured 3
        // seconds and the idle prompt.
        tap(id, ViewIds.playIcon);
        tap(id, ViewIds.resetIcon);
        assertEquals("00:00:03", text(id, ViewIds.listText));
        assertEquals("Click play to start", text(id, ViewIds.textClicktoStart));

        tap(id, ViewIds.playIcon);
        // 3.1 s is past the 3-second countdown. By then the display is back at the full duration
        // and the notification with id 1004 is posted.
        waitMillis(3100);
        assertEquals("00:00:03", text(id, ViewIds.listText));
        Notification fired = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1004);
        Intent fire = shadowOf(fired.fullScreenIntent).getSavedIntent();
        assertEquals(TimerFireActivity.class.getName(), fire.getComponent().getClassName());
        // The timer's fire intent carries the widget id under the same "NapWidgetId" key the nap
        // uses.
        assertEquals(id, fire.getIntExtra("NapWidgetId", -1));
        fired.fullScreenIntent.send();
        assertEquals(TimerFireActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
