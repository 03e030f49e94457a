/*
 * Exercises the theme, clock-face and alarm-background screens. Each is opened as the app opens
 * it: a drawer item on the main screen, or a direct intent for backgrounds. Each test makes a
 * choice, then checks where it landed: the restarted main screen's theme, the ClockFaceStyle
 * preference and the pixels an analog widget draws, or AlarmTable statics and toasts. The paid
 * pack test registers one billing product and expects the pack to stay locked; products are
 * cleared after every test. mainScreen() and idle() are inherited from JobTest.
 */
package com.veltara.clock.timer.theme;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.clock.ui.AlarmTable;
import app.clock.ui.StringResourceIds;
import app.clock.ui.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** App themes, clock faces and alarm backgrounds, each screen opened as the app opens it. */
public class ThemesJobTest extends JobTest {

    @After
    public void noTestProducts() {
        // Clears the product the pack test registers, so the next test starts with none.
        i2.b_2.setTestSkuDetails(null);
    }

    /** A drawer item of the main screen, and the screen it starts. */
    private static <T extends android.app.Activity> T openFromDrawer(MainActivity main, int item, Class<T> screen) {
        NavigationView nav = main.findViewById(ViewIds.nav_view);
        // Calls the selection handler directly with the menu item, without opening the drawer.
        main.onNavigationItemSelected(nav.getMenu().findItem(item));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Builds the target screen from the exact intent the main screen started, so its extras
        // arrive as they would in the app.
        T opened = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return opened;
    }

    private static boolean lightTheme(android.app.Activity activity) {
        TypedValue value = new TypedValue();
        // Resolves isLightTheme through the activity's theme, with references followed; a nonzero
        // data value means true.
        activity.getTheme().resolveAttribute(android.R.attr.isLightTheme, value, true);
        return value.data != 0;
    }

    @Test
    public void freeThemeIsAppliedAndTheRestartedMainScreenUsesIt() {
        ActivityController<MainActivity> main = mainScreen();
        // The first-run theme is light; after the change below, the restarted screen must be dark.
        assertTrue(lightTheme(main.get()));
        ActivityThemeSettings screen = openFromDrawer(main.get(), ViewIds.nav_appDayThemes, ActivityThemeSettings.class);
        screen.findViewById(ViewIds.textFree).performClick();
        RecyclerView themes = screen.findViewById(ViewIds.rvThemes);
        // After textFree is tapped the list holds 17 themes.
        assertEquals(17, themes.getAdapter().getItemCount());
        // Scrolls so that row 4 gets bound, since findViewHolderForAdapterPosition returns null
        // for rows that are not laid out.
        themes.scrollToPosition(4);
        idle();
        themes.findViewHolderForAdapterPosition(4).itemView.performClick();
        // Row 4 yields theme number 10, so adapter position and theme number are not the same.
        assertEquals(10, screen.selectedTheme);

        // No rewarded ad fills, so the theme is applied at once and the app restarts.
        screen.findViewById(ViewIds.previewBuyButton).performClick();

        // Applying finishes this screen and starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP.
        assertTrue(screen.isFinishing());
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The old main screen is destroyed first, as CLEAR_TOP would do, before the restarted one
        // is built from the restart intent.
        main.pause().stop().destroy();
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        // The applied theme number is read back from AlarmTable.locationBearing.
        assertEquals(10, AlarmTable.locationBearing);
        assertFalse(lightTheme(restarted));
    }

    @Test
    public void paidThemePackGoesThroughBillingAndStaysLocked() throws Exception {
        // Registers only the all-themes pack at $4.99 for this test; @After removes it.
        i2.b_2.setTestSkuDetails(Collections.singletonList(new SkuDetails(
                "{\"productId\":\"product_all_themes_pack\",\"type\":\"inapp\",\"price\":\"$4.99\"}")));
        ActivityThemeSettings screen = openFromDrawer(mainScreen().get(), ViewIds.nav_appDayThemes, ActivityThemeSettings.class);

        screen.findViewById(ViewIds.allThemesPackBox).performClick();
        // Runs the queued result handling before the asserts read the screen.
        idle();

        // The purchase ends cancelled. So allThemesPurchased stays false, the premium box stays
        // hidden and the pack box is still offered.
        assertEquals(screen.getString(StringResourceIds.purchase_cancelled), ShadowToast.getTextOfLatestToast());
        assertFalse(AlarmTable.allThemesPurchased);
        assertEquals(View.GONE, screen.premiumBox.getVisibility());
        assertEquals(View.VISIBLE, screen.allThemesPackBox.getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chosenClockFaceIsAppliedAndTheAnalogWidgetDrawsIt() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = mainScreen().get();
        // Registers a small analog widget whose layout id is looked up by name, so that applying a
        // face has a widget to redraw.
        int widgetId = shadowOf(AppWidgetManager.getInstance(app)).createWidget(WidgetAnalogClockSmall.class,
                app.getResources().getIdentifier("widget_analog_clock_small", "layout", app.getPackageName()));
        ActivityClockFaceSettings screen = openFromDrawer(main, ViewIds.nav_clock_face, ActivityClockFaceSettings.class);
        RecyclerView faces = screen.findViewById(ViewIds.rvClockFaces);
        // Taps the third face; mapStyleIndex(2) gives the style number the screen must then hold.
        faces.findViewHolderForAdapterPosition(2).itemView.performClick();
        int face = AlarmTable.mapStyleIndex(2);
        assertEquals(face, screen.clockFaceStyle);

        screen.findViewById(ViewIds.previewBuyButton).performClick();

        assertTrue(screen.isFinishing());
        // Reads back the style from the TimerPrefs file; the -1 default makes a missing key fail
        // the check.
        assertEquals(face, app.getSharedPreferences("TimerPrefs", 0).getInt("ClockFaceStyle", -1));
        // Inflates the widget's current views to reach the dial image.
        ImageView dial = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId).findViewById(ViewIds.imageAnalogClock);
        Bitmap drawn = ((BitmapDrawable) dial.getDrawable()).getBitmap();
        Bitmap chosen = BitmapFactory.decodeResource(app.getResources(), AlarmTable.clockFaceIds[face]);
        // The same x is used for both coordinates, so the probe sits at (w/2, w/2); a
        // 200-pixel-wide face is probed at (100, 100). The drawn bitmap must be at least that
        // large.
        int x = chosen.getWidth() / 2;
        assertEquals(chosen.getPixel(x, x), drawn.getPixel(x, x));
    }

    /** The alarm editor opens the background screen for the alarm it edits. */
    private static ActivityBackgroundSelect openBackgroundScreen() {
        mainScreen();
        // Zeroed so that the later value of 2 can only come from the selection.
        AlarmTable.appLaunchCount = 0;
        // Built from a bare intent with no extras, unlike the screens opened from the drawer.
        ActivityBackgroundSelect screen = Robolectric.buildActivity(ActivityBackgroundSelect.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityBackgroundSelect.class)).setup().get();
        idle();
        return screen;
    }

    @Test
    public void builtInBackgroundIsSetForTheAlarm() {
        ActivityBackgroundSelect screen = openBackgroundScreen();
        RecyclerView backgrounds = screen.findViewById(ViewIds.rvBackgrounds);
        // The seven built-in backgrounds and the tile that adds an own picture.
        assertEquals(8, backgrounds.getAdapter().getItemCount());
        // Position 2 is the third built-in background.
        backgrounds.findViewHolderForAdapterPosition(2).itemView.performClick();

        screen.findViewById(ViewIds.buttonSelect).performClick();

        // Selecting writes the chosen position, 2, into appLaunchCount.
        assertEquals(2, AlarmTable.appLaunchCount);
        assertTrue(screen.isFinishing());
        assertEquals("The background is set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ownPictureAsksForARewardedAdFirstWhichDoesNotFill() {
        // Granted before the screen opens, so the tap below reaches the picker intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        ActivityBackgroundSelect screen = openBackgroundScreen();
        RecyclerView backgrounds = screen.findViewById(ViewIds.rvBackgrounds);
        // The own-picture tile is the last row, position 7, so it is scrolled into view to be
        // bound.
        backgrounds.scrollToPosition(7);
        idle();

        backgrounds.findViewHolderForAdapterPosition(7).itemView.performClick();

        // The screen records that it asked for a rewarded ad; since none fills, it goes on to
        // start the picker.
        assertTrue(screen.rewardedAdShown);
        // The picker is a chooser wrapping an OPEN_DOCUMENT request for any image type.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        Intent pick = picker.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("android.intent.action.OPEN_DOCUMENT", pick.getAction());
        assertEquals("image/*", pick.getType());
    }
}
