/*
 * Walks the app's screens by touch under Robolectric, starting from the launch activity, and on
 * each screen checks every shown, enabled, clickable view. Screens are reached by taps sent as
 * real motion events, and each new screen is then built from the next intent recorded on the
 * application's shadow, so every open call must follow the tap that started that screen. The check
 * settles the window by drawing a second of frames, then walks the view tree, scrolling forms to
 * each control and pressing it. The touch test wraps the view's own touch listener around each
 * finger down to learn whether the view itself got it, then puts the original listener back.
 */
package com.veltara.clock.timer.theme;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import app.clock.ui.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ways in by touch from the first screen, on a phone of 360 by 740 dp: on each screen every
 * control has a size, lies on the screen (a form scrolled to it, or a list showing it) and takes a touch.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest extends JobTest {

    @Test
    public void everyControlOnTheWayInHasASizeAndTakesATouch() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The launch intent makes the activity start as a launcher would start it; setup drives it
        // through to resumed and visible.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        idle();
        // A first run starts the splash; its continue button opens the intro.
        ActivitySplash splash = open(ActivitySplash.class);
        tap(splash, splash.findViewById(ViewIds.buttonContinue));
        checkControls(open(ActivityIntro.class));

        TabLayout tabs = main.findViewById(ViewIds.tabs);
        // Tabs are visited from index 3 down to 0, with a full check after each tap; fewer than
        // four tabs makes getTabAt return null and the tap throw.
        for (int tab = 3; tab >= 0; tab--) {
            tap(main, tabs.getTabAt(tab).view);
            checkControls(main);
        }
        tap(main, main.findViewById(ViewIds.fabAlarm));
        checkControls(open(ActivitySubAlarm.class));

        // The menu's settings and bed clock, then the drawer's screens.
        Toolbar toolbar = main.findViewById(ViewIds.toolbar);
        List<Class<? extends Activity>> menuScreens = Arrays.asList(ActivityTimerSettings.class, DreamActivity.class);
        int[] menuItems = {ViewIds.action_settings, ViewIds.action_bedclock};
        for (int i = 0; i < menuItems.length; i++) {
            // Looked up afresh on each pass; its last child is taken as the overflow button, whose
            // tap opens the menu in a separate popup window.
            ActionMenuView actions = find(toolbar, ActionMenuView.class, view -> true);
            tap(main, actions.getChildAt(actions.getChildCount() - 1));
            // The popup is not under the activity's decor view, so its root comes from the window
            // manager's private list of views, where the newest window is last.
            List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
            View menu = windows.get(windows.size() - 1);
            tap(main, withText(menu, toolbar.getMenu().findItem(menuItems[i]).getTitle()));
            checkControls(open(menuScreens.get(i)));
        }
        NavigationView drawer = main.findViewById(ViewIds.nav_view);
        List<Class<? extends Activity>> drawerScreens = Arrays.asList(ActivityThemeSettings.class,
                ActivityClockFaceSettings.class, ActivityPurchases.class, AboutActivity.class);
        int[] drawerItems = {ViewIds.nav_appDayThemes, ViewIds.nav_clock_face, ViewIds.nav_removeads, ViewIds.nav_about};
        for (int i = 0; i < drawerItems.length; i++) {
            // Each pass settles first, so whatever the previous tap set moving has finished before
            // the navigation button is found and tapped.
            settle(main);
            tap(main, find(toolbar, ImageButton.class, view -> true));
            // Only the drawer's subtree is checked, because the content behind it is covered.
            checkControlsIn(main, drawer);
            tap(main, withText(drawer, drawer.getMenu().findItem(drawerItems[i]).getTitle()));
            checkControls(open(drawerScreens.get(i)));
        }
    }

    /** The first view of the type under the root that passes the test. */
    private static <T extends View> T find(View root, Class<T> type, Predicate<T> test) {
        // Pre-order and depth-first: the root is tested before its children, and null comes back
        // when nothing matches.
        if (type.isInstance(root) && test.test(type.cast(root))) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown text view under the root that reads the text. */
    private static TextView withText(View root, CharSequence text) {
        // Compares plain strings because a styled title would not equal the view's text as
        // CharSequence objects; isShown skips hidden views that carry the same text.
        return find(root, TextView.class, view -> view.isShown() && text.toString().equals(view.getText().toString()));
    }

    /** The next activity started, as the system would start it. */
    private static <T extends Activity> T open(Class<T> type) {
        // Takes the intent off the shadow's queue, so each intent is opened once; checking the
        // class name catches a tap that opened the wrong screen.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Every shown, enabled, clickable view: a size, on the screen, and a touch reaches it. */
    private static void checkControls(Activity activity) {
        checkControlsIn(activity, activity.getWindow().getDecorView());
    }

    private static void checkControlsIn(Activity activity, View under) {
        settle(activity);
        checkControls(activity, under);
    }

    /** A second of frames passes, each drawn, so scrolls and animations settle as on a phone. */
    private static void settle(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The bitmap matches the decor view, so the window must already be laid out with a
        // non-zero size.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms each come to 960 ms, about one second at 60 frames a second; drawing
        // each frame runs animations that advance when drawn.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    private static void checkControls(Activity activity, View view) {
        // A hidden or detached view is skipped together with all of its children.
        if (!view.isShown() || !view.isAttachedToWindow()) {
            return;
        }
        if (view.isClickable() && view.isEnabled()) {
            String name = name(activity, view);
            assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
            View scroller = scroller(view);
            // A list is never scrolled here: the rows it shows are pressed, and the rows it
            // doesn't show are allowed to stay off screen.
            if (scroller != null && !(scroller instanceof RecyclerView)) {
                // A scrolling form scrolls to each of its controls, as a finger would.
                view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
                idle();
            }
            Rect shown = new Rect();
            // The visible part must equal the whole view, so a 100 by 48 button with only 40
            // pixels of height showing counts as off the screen.
            if (view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth()
                    && shown.height() == view.getHeight()) {
                press(activity, view);
            } else {
                // Only a list may hold rows that it doesn't show.
                assertTrue(name + " is off the screen", scroller instanceof RecyclerView);
            }
        }
        // A number picker's inner views are not walked, so the picker is treated as one control.
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Of a pager's pages, only the one it shows.
                if (!(group instanceof ViewPager) || group.getChildAt(i).getLeft() == group.getScrollX()) {
                    checkControls(activity, group.getChildAt(i));
                }
            }
        }
    }

    private static View scroller(View view) {
        // Climbs to the nearest scrolling ancestor, and stops at the root, whose parent is not a
        // View.
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent instanceof RecyclerView || parent instanceof ScrollView
                    || parent instanceof NestedScrollView || parent instanceof AbsListView) {
                return (View) parent;
            }
        }
        return null;
    }

    /** A finger down on the control reaches it; the touch is then cancelled. */
    private static void press(Activity activity, View view) {
        // Cancelling instead of lifting keeps the press from firing the control's action, so the
        // screen stays as it is for the rest of the walk.
        assertTrue(name(activity, view) + " does not take a touch", reaches(view, MotionEvent.ACTION_CANCEL));
    }

    /** A tap on the control, which must reach it. */
    private static void tap(Activity activity, View view) {
        assertTrue(name(activity, view) + " does not take a touch", reaches(view, MotionEvent.ACTION_UP));
    }

    /**
     * A finger down at the view's centre, or failing that at a point halfway from it to a corner,
     * then the given end at the same point; whether the view itself got the touch.
     */
    private static boolean reaches(View view, int end) {
        // The view's own touch listener is read from private fields so that it can be chained and
        // put back; the listener holder is null when no listener was ever set.
        Object listeners = ReflectionHelpers.getField(view, "mListenerInfo");
        View.OnTouchListener own = listeners == null ? null : ReflectionHelpers.getField(listeners, "mOnTouchListener");
        boolean[] reached = {false};
        // The points are fractions of width and height, so a 200 by 100 view is tried at (100,
        // 50), then (50, 25), (150, 25), (50, 75) and (150, 75).
        float[][] points = {{.5f, .5f}, {.25f, .25f}, {.75f, .25f}, {.25f, .75f}, {.75f, .75f}};
        for (int i = 0; i < points.length && !reached[0]; i++) {
            view.setOnTouchListener((touched, event) -> {
                // Only a down event counts, and the wrapper still passes every event on to the
                // original listener.
                reached[0] |= event.getActionMasked() == MotionEvent.ACTION_DOWN;
                return own != null && own.onTouch(touched, event);
            });
            touch(view, MotionEvent.ACTION_DOWN, points[i]);
            // Waiting one tap timeout lets the press state appear, as it would under a finger that
            // is held down.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout()));
            view.setOnTouchListener(own);
            // The original listener is already back by now; a point that was not reached still
            // gets a cancel, which ends the gesture for whichever view took the down.
            touch(view, reached[0] ? end : MotionEvent.ACTION_CANCEL, points[i]);
            idle();
        }
        return reached[0];
    }

    private static void touch(View view, int action, float[] point) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // The coordinates are window positions, because the event is sent from the root view down
        // through normal dispatch.
        MotionEvent event = MotionEvent.obtain(now, now, action,
                at[0] + view.getWidth() * point[0], at[1] + view.getHeight() * point[1], 0);
        view.getRootView().dispatchTouchEvent(event);
        event.recycle();
    }

    private static String name(Activity activity, View view) {
        // A view without an id prints an empty id, giving for example "Button buttonContinue on
        // ActivitySplash".
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        return view.getClass().getSimpleName() + " " + id + " on " + activity.getClass().getSimpleName();
    }
}
