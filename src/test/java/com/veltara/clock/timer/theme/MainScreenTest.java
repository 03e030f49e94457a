/*
 * Robolectric tests of the main activity as the package's launch intent opens it, each run after
 * JobTest's setup. `launch` builds the activity, optionally with a "fragmentID" extra, and runs
 * pending main-looper work. `nextStarted` pops the next intent the application started, so a test
 * can check it or discard the splash a first run queues. Static `AlarmTable` fields carry state
 * from one launch to the next within a test, so tests write them directly to set up a fresh
 * process or a saved setting before launching again.
 */
package com.veltara.clock.timer.theme;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.clock.ui.AlarmListFragment;
import app.clock.ui.AlarmTable;
import app.clock.ui.ChronoTabFragment;
import app.clock.ui.ClockFragment;
import app.clock.ui.TimerFragment;
import app.clock.ui.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen as the launcher opens it: tabs, first run, drawer. */
public class MainScreenTest extends JobTest {

    /**
     * A `fragmentID` of 0 adds no extra, so the activity opens on its default tab; any other value
     * is passed unchanged as "fragmentID". The idle after `setup` runs posted work, so fragments
     * and tabs exist before the caller asserts.
     */
    private static ActivityController<MainActivity> launch(int fragmentID) {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (fragmentID != 0) {
            intent.putExtra("fragmentID", fragmentID);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return controller;
    }

    /**
     * Returns and removes the oldest queued started intent, or null when none is left; reading it
     * again gives the next one.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The cast fails if the view with that id is not a `TextView`.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void mainScreenShowsToolbarTabsAndTheirFragments() {
        MainActivity activity = launch(0).get();

        assertEquals("Alarm Clock", ((Toolbar) activity.findViewById(ViewIds.toolbar)).getTitle().toString());
        assertEquals(2, ((Toolbar) activity.findViewById(ViewIds.toolbar)).getMenu().size());
        TabLayout tabs = activity.findViewById(ViewIds.tabs);
        assertEquals(4, tabs.getTabCount());
        assertEquals("Tab Text Alarm", tabs.getTabAt(0).getText().toString());
        assertEquals("Tab Text Chron", tabs.getTabAt(3).getText().toString());
        assertTrue(activity.pagerAdapter.currentFragment instanceof AlarmListFragment);
        Class<?>[] shown = {AlarmListFragment.class, ClockFragment.class, TimerFragment.class, ChronoTabFragment.class};
        // Clicking from the last tab down to the first means every click leaves the current page
        // (the activity starts on tab 0), so each step really changes the pager and ends back on
        // the alarm tab.
        for (int tab = 3; tab >= 0; tab--) {
            tabs.getTabAt(tab).view.performClick();
            idle();
            assertEquals(tab, ((ViewPager) activity.findViewById(ViewIds.viewpager)).getCurrentItem());
            assertEquals(shown[tab], activity.pagerAdapter.currentFragment.getClass());
            // `isShown` also requires every ancestor to be visible, so this checks that the page
            // is actually on screen, not just created.
            assertTrue(activity.pagerAdapter.currentFragment.getView().isShown());
        }
        // No ad network here: the banner stays empty.
        assertEquals(0, activity.adView.getChildCount());

        // A custom tab order, as the tab sort screen saves it: each tab is named after its page.
        int clockIcon = shadowOf(tabs.getTabAt(1).getIcon()).getCreatedFromResId();
        // Writes a tab order and saves it the way the sort screen does; position 0 gets page 1, so
        // the relaunch below opens on the Clock tab. Tab 1's icon was recorded first so the moved
        // tab can be compared with it.
        System.arraycopy(new int[] {1, 2, 3, 0}, 0, AlarmTable.appLaunchCounts, 0, 4);
        widget.WidgetUpdater.saveGeneralSettings(activity);
        MainActivity custom = launch(0).get();
        // Puts the default order back in the static array once the new activity has read the
        // custom one, so code that runs later in this process sees tabs 0 to 3 again.
        System.arraycopy(new int[] {0, 1, 2, 3}, 0, AlarmTable.appLaunchCounts, 0, 4);
        tabs = custom.findViewById(ViewIds.tabs);
        assertTrue(custom.pagerAdapter.currentFragment instanceof ClockFragment);
        assertEquals("Tab Text Clock", tabs.getTabAt(0).getText().toString());
        // The icon moves with its tab: the first tab now uses the resource that tab 1 used in the
        // default order.
        assertEquals(clockIcon, shadowOf(tabs.getTabAt(0).getIcon()).getCreatedFromResId());
    }

    /**
     * The extra is not the tab index: 2 opens the timer (tab 2), but 4 opens the stopwatch, which
     * sits at tab 3.
     */
    @Test
    public void fragmentIdOpensTheTimerOrTheStopwatchTab() {
        assertTrue(launch(2).get().pagerAdapter.currentFragment instanceof TimerFragment);
        assertTrue(launch(4).get().pagerAdapter.currentFragment instanceof ChronoTabFragment);
    }

    @Test
    public void firstRunSetsDefaultsAndGoesThroughSplashAndIntro() {
        // A fresh process on a fresh install.
        AlarmTable.gameBestScore = Boolean.FALSE;
        // Together with `gameBestScore` set to false, this is the state a new install starts with,
        // and it sends the launch down its first-run path.
        AlarmTable.messageEncryptedFlag = false;
        ActivityController<MainActivity> first = launch(0);

        assertTrue(AlarmTable.gameBestScore);
        assertEquals(4, AlarmTable.count);
        assertEquals(62, AlarmTable.locationBearing);
        // The four default alarms (Work 6:30, Late start 9:00, Appointment 14:45, Shopping 16:00)
        // are in the alarm tab's list.
        assertEquals(4, AlarmListFragment.alarmList.getAdapter().getItemCount());
        // The defaults written on first run include the alarm descriptions and the tab names
        // joined with ", " in default order.
        assertEquals("Str Work", AlarmTable.descriptions[0]);
        assertEquals("Tab Text Alarm, Tab Text Clock, Tab Text Timer, Tab Text Chron", AlarmTable.appLastScreen);
        Intent splashIntent = nextStarted();
        assertEquals(ActivitySplash.class.getName(), splashIntent.getComponent().getClassName());

        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class, splashIntent).setup().get();
        TextView splashContinue = splash.findViewById(ViewIds.buttonContinue);
        assertEquals("Str Continue", splashContinue.getText().toString());
        // A positive width shows the button was laid out, not only inflated.
        assertTrue(splashContinue.getWidth() > 0);
        splashContinue.performClick();
        Intent introIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActivityIntro.class.getName(), introIntent.getComponent().getClassName());
        // The splash starts the intro and closes itself, so Back cannot return to it.
        assertTrue(splash.isFinishing());

        ActivityIntro intro = Robolectric.buildActivity(ActivityIntro.class, introIntent).setup().get();
        assertEquals("Great new look", intro.headText.getText().toString());
        assertEquals("Str Continue", intro.continueButton.getText().toString());
        // The intro has two pages: the first tap changes the headline and keeps the activity open;
        // the second tap finishes it.
        intro.continueButton.performClick();
        assertEquals("Stunning night clock", intro.headText.getText().toString());
        assertFalse(intro.isFinishing());
        intro.continueButton.performClick();
        assertTrue(intro.isFinishing());

        // The user leaves; the next start, in a new process, reads the saved first-run state and
        // goes straight to the tabs.
        first.pause().stop().destroy();
        // Resets the in-memory values to what a new process holds. The launch below restores
        // `count` to 4 from saved state and queues no splash, which is why `nextStarted` returns
        // null.
        AlarmTable.gameBestScore = Boolean.FALSE;
        AlarmTable.count = 0;
        MainActivity later = launch(0).get();
        assertNull(nextStarted());
        assertEquals(4, AlarmTable.count);
        assertTrue(later.pagerAdapter.currentFragment instanceof AlarmListFragment);
    }

    @Test
    public void drawerAboutOpensAboutWithVersionAndFreeEdition() {
        MainActivity activity = launch(0).get();
        // Discards whatever the launch queued, so the next intent read is the one the menu item
        // starts.
        nextStarted();
        NavigationView nav = activity.findViewById(ViewIds.nav_view);
        assertEquals("Free edition", text(activity, ViewIds.textEditionName));

        activity.onNavigationItemSelected(nav.getMenu().findItem(ViewIds.nav_about));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();

        assertEquals("Free edition", text(about, ViewIds.textLicenseType));
        assertTrue(text(about, ViewIds.textVersionNumber).contains("2.23"));
    }

    @Test
    public void drawerRemoveAdsOpensThePremiumScreen() {
        MainActivity activity = launch(0).get();
        nextStarted();
        NavigationView nav = activity.findViewById(ViewIds.nav_view);
        assertTrue(nav.getMenu().findItem(ViewIds.nav_removeads).isVisible());

        // Goes through the menu's own item dispatch, whereas the about test calls
        // `onNavigationItemSelected` directly.
        nav.getMenu().performIdentifierAction(ViewIds.nav_removeads, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityPurchases.class.getName(), intent.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(ActivityPurchases.class, intent).setup().get().findViewById(ViewIds.buttonContinue).isShown());
    }

    @Test
    public void rateDialogSendsFeedbackMailAndOpensTheStorePageOnce() {
        MainActivity activity = launch(0).get();
        nextStarted();
        NavigationView nav = activity.findViewById(ViewIds.nav_view);
        activity.onNavigationItemSelected(nav.getMenu().findItem(ViewIds.nav_rate));
        // Idling lets the dialog fragment's transaction commit, so `findFragmentByTag` can find
        // it.
        idle();
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("dialog");

        dialog.getView().findViewById(ViewIds.buttonReportBugs).performClick();
        // The started intent carries the mail intent inside `EXTRA_INTENT`, so the test unwraps it
        // to check the action and the subject.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("Bug Report", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        dialog.getView().findViewById(ViewIds.buttonRateFiveStars).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The store link is built from the app's package id.
        assertEquals("https://play.google.com/store/apps/details?id=com.veltara.clock.timer.theme", store.getDataString());
        // Rating once keeps the rate dialog away from later starts.
        assertTrue(activity.getSharedPreferences("UsageAndBuyPrefs", 0).getBoolean("AvoidRateScreen", false));
    }
}
