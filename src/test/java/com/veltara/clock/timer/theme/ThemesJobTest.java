package com.veltara.clock.timer.theme;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.clock.ui.AlarmTable;
import app.clock.ui.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** App themes, clock faces and alarm backgrounds, each screen started as the app starts it. */
public class ThemesJobTest extends JobTest {

    @After
    public void noTestProducts() {
        i2.b_2.setTestSkuDetails(null);
    }

    /** The drawer's "day themes" item marks the screen as opened from the app, then starts it. */
    private ActivityThemeSettings openThemeScreen() {
        AlarmTable.defaultMessageTone = Boolean.FALSE;
        AlarmTable.primaryAccountName = "something";
        ActivityThemeSettings screen = Robolectric.buildActivity(ActivityThemeSettings.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityThemeSettings.class)).setup().get();
        idle();
        return screen;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void freeThemeIsAppliedAndTheAppRestartsWithIt() {
        ActivityThemeSettings screen = openThemeScreen();
        screen.findViewById(ViewIds.textFree).performClick();
        RecyclerView themes = screen.findViewById(ViewIds.rvThemes);
        assertEquals(17, themes.getAdapter().getItemCount());
        themes.scrollToPosition(4);
        idle();
        themes.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(10, screen.selectedTheme);

        screen.findViewById(ViewIds.previewBuyButton).performClick();

        assertEquals(10, AlarmTable.locationBearing);
        assertTrue(screen.isFinishing());
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void paidThemePackGoesThroughBillingAndStaysLocked() throws Exception {
        i2.b_2.setTestSkuDetails(Collections.singletonList(new SkuDetails(
                "{\"productId\":\"product_all_themes_pack\",\"type\":\"inapp\",\"price\":\"$4.99\"}")));
        ActivityThemeSettings screen = openThemeScreen();

        screen.findViewById(ViewIds.allThemesPackBox).performClick();
        idle();

        assertEquals(screen.getString(app.clock.ui.StringResourceIds.purchase_cancelled), ShadowToast.getTextOfLatestToast());
        assertFalse(AlarmTable.allThemesPurchased);
        assertEquals(View.GONE, screen.premiumBox.getVisibility());
        assertEquals(View.VISIBLE, screen.allThemesPackBox.getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chosenClockFaceIsAppliedAndTheAnalogWidgetDrawsIt() {
        AlarmTable.defaultMessageTone = Boolean.FALSE;
        android.app.Application app = RuntimeEnvironment.getApplication();
        int widgetId = shadowOf(AppWidgetManager.getInstance(app)).createWidget(
                WidgetAnalogClockSmall.class, app.getResources().getIdentifier("widget_analog_clock_small", "layout", app.getPackageName()));
        ActivityClockFaceSettings screen = Robolectric.buildActivity(ActivityClockFaceSettings.class,
                new Intent(app, ActivityClockFaceSettings.class)).setup().get();
        idle();
        RecyclerView faces = screen.findViewById(ViewIds.rvClockFaces);
        faces.findViewHolderForAdapterPosition(2).itemView.performClick();
        int face = AlarmTable.mapStyleIndex(2);
        assertEquals(face, screen.clockFaceStyle);

        screen.findViewById(ViewIds.previewBuyButton).performClick();

        assertTrue(screen.isFinishing());
        assertEquals(face, app.getSharedPreferences("TimerPrefs", 0).getInt("ClockFaceStyle", -1));
        ImageView dial = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId).findViewById(ViewIds.imageAnalogClock);
        Bitmap drawn = ((BitmapDrawable) dial.getDrawable()).getBitmap();
        Bitmap chosen = BitmapFactory.decodeResource(app.getResources(), AlarmTable.clockFaceIds[face]);
        assertEquals(chosen.getPixel(chosen.getWidth() / 2, chosen.getHeight() / 2), drawn.getPixel(chosen.getWidth() / 2, chosen.getHeight() / 2));
    }

    @Test
    public void builtInBackgroundIsSetForTheAlarm() {
        ActivityBackgroundSelect screen = openBackgroundScreen();
        RecyclerView backgrounds = screen.findViewById(ViewIds.rvBackgrounds);
        assertEquals(8, backgrounds.getAdapter().getItemCount());
        backgrounds.findViewHolderForAdapterPosition(2).itemView.performClick();

        screen.findViewById(ViewIds.buttonSelect).performClick();

        assertEquals(2, AlarmTable.appLaunchCount);
        assertTrue(screen.isFinishing());
        assertEquals("The background is set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ownPictureAsksForARewardedAdFirstWhichDoesNotFill() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        ActivityBackgroundSelect screen = openBackgroundScreen();
        RecyclerView backgrounds = screen.findViewById(ViewIds.rvBackgrounds);
        backgrounds.scrollToPosition(7);
        idle();

        backgrounds.findViewHolderForAdapterPosition(7).itemView.performClick();

        assertTrue(screen.rewardedAdShown);
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        Intent pick = picker.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("android.intent.action.OPEN_DOCUMENT", pick.getAction());
        assertEquals("image/*", pick.getType());
    }

    /** The alarm editor opens the background screen for the alarm being edited. */
    private ActivityBackgroundSelect openBackgroundScreen() {
        AlarmTable.defaultMessageTone = Boolean.FALSE;
        AlarmTable.appLaunchCount = 0;
        ActivityBackgroundSelect screen = Robolectric.buildActivity(ActivityBackgroundSelect.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityBackgroundSelect.class)).setup().get();
        idle();
        return screen;
    }
}
