/*
 * Drives the settings screen through Robolectric. Each test opens the main screen, clicks its
 * settings menu item, builds the settings activity from the started intent, and then acts on its
 * views, dialogs and menu. Results are checked in the views, in the "TimerPrefs" shared
 * preferences and in static fields of AlarmTable. Because those statics are not part of any one
 * activity, the @After method puts back the ones the tests switch on. Dialog choices go through
 * choose, which expects a list AlertDialog to be the latest dialog shown.
 */
package com.veltara.clock.timer.theme;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

import app.clock.ui.AlarmTable;
import app.clock.ui.ColorRes;
import app.clock.ui.NumpadDialogFragment;
import app.clock.ui.PremiumDialogFragment;
import app.clock.ui.ViewIds;
import widget.WidgetUpdater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen as the main screen's menu opens it. */
public class SettingsJobTest extends JobTest {

    /**
     * Runs after every test so the purchase list set by the backup test and the two AlarmTable
     * flags do not carry into the next test; null is passed for "subs" in place of that list.
     */
    @After
    public void noTestPurchases() {
        i2.b_2.setTestPurchases("subs", null);
        AlarmTable.messageAttachmentFlag = false;
        AlarmTable.backupEnabled = false;
    }

    /** The main screen's "settings" menu item starts the settings screen; the main screen stops. */
    private static ActivityTimerSettings openSettings(ActivityController<MainActivity> main) {
        // The menu click only records the start intent, because Robolectric does not launch the
        // activity itself, so the intent is read back and the activity is built from it by hand.
        shadowOf(main.get()).clickMenuItem(ViewIds.action_settings);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ActivityTimerSettings.class.getName(), intent.getComponent().getClassName());
        // Pausing and stopping the main screen gives it the lifecycle a real launch would, before
        // the settings screen runs its setup.
        main.pause().stop();
        ActivityTimerSettings screen = Robolectric.buildActivity(ActivityTimerSettings.class, intent).setup().get();
        idle();
        return screen;
    }

    private static ActivityTimerSettings openSettings() {
        return openSettings(mainScreen());
    }

    /**
     * Clicks the list item at the given position, passing it as both position and id, then
     * confirms with the positive button. The cast fails if the latest dialog is not an
     * AlertDialog.
     */
    private static void choose(int item) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, item, item);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void changedSettingIsSavedAndShownAgain() {
        ActivityTimerSettings screen = openSettings();
        assertFalse(screen.isFinishing());
        screen.findViewById(ViewIds.TableRowMaxSnooze).performClick();
        // Position 2 is shown as "3" but saved as 2, as the next assertions check, so the row
        // shows position plus one.
        choose(2);
        assertEquals("3", ((TextView) screen.findViewById(ViewIds.tvValueMaxSnooze)).getText().toString());

        shadowOf(screen).clickMenuItem(ViewIds.action_save);

        // A default of -1 makes a missing key fail the check instead of matching a saved value.
        assertEquals(2, RuntimeEnvironment.getApplication().getSharedPreferences("TimerPrefs", 0).getInt("gameLevel", -1));
        // The next start of the app, in a new process: the main screen loads what was saved.
        AlarmTable.gameLevel = 0;
        // With the static reset to 0 first, the "3" seen here can only come from the saved
        // preference, not from a value left in memory.
        ActivityTimerSettings again = openSettings();
        assertEquals("3", ((TextView) again.findViewById(ViewIds.tvValueMaxSnooze)).getText().toString());
    }

    @Test
    public void widgetColourIsSavedAndRedrawsThePlacedWidgets() {
        Application app = RuntimeEnvironment.getApplication();
        // A small analog clock widget is placed before the screen opens, so the save has a widget
        // id whose views can be checked.
        int widgetId = shadowOf(AppWidgetManager.getInstance(app)).createWidget(WidgetAnalogClockSmall.class,
                app.getResources().getIdentifier("widget_analog_clock_small", "layout", app.getPackageName()));
        ActivityTimerSettings screen = openSettings();
        screen.findViewById(ViewIds.TableRowWidgetColor).performClick();
        choose(3);
        // Position 3 is already stored under "batteryThreshold" here, before the save menu item is
        // clicked.
        assertEquals(3, app.getSharedPreferences("TimerPrefs", 0).getInt("batteryThreshold", -1));

        shadowOf(screen).clickMenuItem(ViewIds.action_save);
        idle();

        ImageView background = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId)
                .findViewById(ViewIds.widget_background_image);
        // The chosen colour must reach the placed widget as an SRC_ATOP filter on its background
        // image, built from the red widget colour.
        assertEquals(new PorterDuffColorFilter(app.getColor(ColorRes.widgetColorRed), PorterDuff.Mode.SRC_ATOP),
                background.getColorFilter());
    }

    @Test
    public void backupIsRefusedWhileUnpaid() {
        ActivityTimerSettings screen = openSettings();
        SwitchCompat backup = screen.findViewById(ViewIds.switchBackupSwitch);

        backup.performClick();
        idle();

        assertFalse(backup.isChecked());
        assertFalse(AlarmTable.backupEnabled);
        assertEquals(View.GONE, screen.findViewById(ViewIds.TableRowBackupRow).getVisibility());
        assertTrue(screen.getFragmentManager().findFragmentByTag("dialog") instanceof PremiumDialogFragment);
    }

    @Test
    public void backupThenRestoreGivesTheSettingsBackBehindATestPurchase() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The test's own purchase: the billing stand-in's purchase query answers with it.
        i2.b_2.setTestPurchases("subs", Collections.singletonList(new Purchase(
                "{\"productId\":\"premium_gold_yearly_new\",\"purchaseState\":0,\"purchaseToken\":\"token-1\"}", "signature")));
        // The purchase list is set before any screen is built.
        ActivityController<MainActivity> main = mainScreen();
        main.get().findViewById(ViewIds.buttonLayoutRemoveAdsApplovin).performClick();
        Intent premium = shadowOf(main.get()).getNextStartedActivity();
        main.pause().stop();
        ActivityController<ActivityPurchases> purchases = Robolectric.buildActivity(ActivityPurchases.class, premium).setup();
        idle();
        // The toast reports the purchase as invalid, yet the flag is still set; the rest of the
        // test depends on the flag, not the toast.
        assertEquals("Error : Invalid Purchase", ShadowToast.getTextOfLatestToast());
        assertTrue(AlarmTable.messageAttachmentFlag);
        purchases.pause().stop().destroy();
        // The main screen is brought back through restart, start and resume so openSettings can
        // click its menu again.
        main.restart().start().resume();
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");

        ActivityTimerSettings screen = openSettings(main);
        screen.findViewById(ViewIds.switchBackupSwitch).performClick();
        assertTrue(AlarmTable.backupEnabled);
        assertEquals(View.VISIBLE, screen.findViewById(ViewIds.TableRowBackupRow).getVisibility());
        // The automatic backup switch, which shares the backup's setting, stays in its hidden row.
        assertFalse(screen.findViewById(ViewIds.switchAutomaticBackup).isShown());
        screen.findViewById(ViewIds.TableRowMaxSnooze).performClick();
        choose(3);
        // The backup button must write the backup file under the app's external files directory
        // and set backupAvailable.
        screen.findViewById(ViewIds.buttonSave).performClick();
        assertTrue(new File(app.getExternalFilesDir(null), WidgetUpdater.BACKUP_FILE_NAME).exists());
        assertTrue(AlarmTable.backupAvailable);

        screen.findViewById(ViewIds.TableRowMaxSnooze).performClick();
        // The setting is changed to position 0 and saved, so the later restore has to bring back
        // the 3 from the backup file.
        choose(0);
        shadowOf(screen).clickMenuItem(ViewIds.action_save);
        assertEquals(0, app.getSharedPreferences("TimerPrefs", 0).getInt("gameLevel", -1));
        // This call builds a new main screen, since the earlier one was stopped when the current
        // settings screen opened.
        screen = openSettings();
        screen.findViewById(ViewIds.buttonRestore).performClick();

        assertEquals(3, AlarmTable.gameLevel);
        assertEquals(3, app.getSharedPreferences("TimerPrefs", 0).getInt("gameLevel", -1));
    }

    /** The timer sound's preview of a radio stream lets the screen go on while the stream prepares. */
    @Test
    public void aRadioPreviewPlaysWithoutHoldingTheScreen() {
        ActivityTimerSettings screen = openSettings();
        // Both statics are set after the screen opens and before the tap that uses them.
        AlarmTable.batteryLevelPercent = 3;
        AlarmTable.userRegionCode = "http://localhost/stream";
        // Every media source reports a 30000 ms duration and a 5000 ms preparation delay, so
        // preparing takes five seconds of looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 5000));
        long tapped = SystemClock.uptimeMillis();

        screen.frameIcon.performClick();
        // Equal uptime before and after the tap shows the click returned without advancing the
        // clock, so nothing waited for the stream.
        assertEquals(tapped, SystemClock.uptimeMillis());
        // Advancing the main looper by the five-second preparation delay lets the player finish
        // preparing and start playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(screen.alarmPlayer.isPlaying());
    }

    @Test
    public void theTimerDefaultsKeypadSurvivesARotation() {
        // The settings screen is built inline rather than through openSettings, because recreate
        // needs the ActivityController, not only the activity.
        ActivityController<MainActivity> main = mainScreen();
        shadowOf(main.get()).clickMenuItem(ViewIds.action_settings);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        main.pause().stop();
        ActivityController<ActivityTimerSettings> screen = Robolectric.buildActivity(ActivityTimerSettings.class, intent).setup();
        idle();
        screen.get().findViewById(ViewIds.TableRowTimerDefaults).performClick();
        idle();
        // recreate destroys the activity and rebuilds it from saved state, so the keypad dialog
        // must come back through the fragment manager under the same "dialog" tag.
        screen.recreate();
        idle();
        assertTrue(screen.get().getFragmentManager().findFragmentByTag("dialog") instanceof NumpadDialogFragment);
    }
}
