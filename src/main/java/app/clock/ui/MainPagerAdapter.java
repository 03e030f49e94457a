/*
 * Supplies page titles and fragment detaching for the main activity's tab pager. Titles map each
 * tab position through AlarmTable.appLaunchCounts to one of four tab labels. Detaches are gathered
 * in one FragmentTransaction that is opened lazily and kept in pageTransaction, and
 * currentFragment is cleared when the page it points to is detached.
 */
package app.clock.ui;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.veltara.clock.timer.theme.MainActivity;

import pager.FragmentPagerBase;

public final class MainPagerAdapter extends FragmentPagerBase {

    public final MainActivity activity;

    public final androidx.fragment.app.FragmentManager fragmentManager;
    /**
     * Stays null until the first detach opens it; later detaches add to the same transaction.
     */
    public androidx.fragment.app.FragmentTransaction pageTransaction = null;
    public boolean dirty;
    /**
     * The page treated as current; it is reset to null once that fragment is detached, so it never
     * points to a detached page.
     */
    public Fragment currentFragment = null;

    public MainPagerAdapter(MainActivity mainActivity, androidx.fragment.app.FragmentManager manager) {
        this.activity = mainActivity;
        this.fragmentManager = manager;
    }

    @Override  // FragmentPagerBase
    public final void destroyFragment(Fragment fragment) {
        // The transaction is opened on demand and then reused, so several detaches in a row land
        // in one transaction instead of one each.
        if (this.pageTransaction == null) {
            androidx.fragment.app.FragmentManager manager = this.fragmentManager;
            this.pageTransaction = manager.beginTransaction();
        }
        this.pageTransaction.detach(fragment);
        if (fragment.equals(this.currentFragment)) {
            this.currentFragment = null;
        }
    }

    @Override  // FragmentPagerBase
    public final String getPageTitle(int i2) {
        // The position is replaced by the tab kind stored for it; for example, if
        // appLaunchCounts[0] is 2, page 0 gets the timer title. Any kind other than 1, 2 or 3
        // falls through to the alarm title.
        i2 = AlarmTable.appLaunchCounts[i2];
        if (i2 == 1) {
            return this.activity.getResources().getString(StringResourceIds.tabTextClock);
        }
        if (i2 == 2) {
            return this.activity.getResources().getString(StringResourceIds.tabTextTimer);
        }
        if (i2 == 3) {
            return this.activity.getResources().getString(StringResourceIds.tabTextChron);
        }
        return this.activity.getResources().getString(StringResourceIds.tabTextAlarm);
    }

    @Override  // FragmentPagerBase
    public final void validateContainer(ViewGroup viewGroup) {
        // -1 is View.NO_ID; fragment transactions add pages by container id, so a pager without an
        // id cannot hold them and fails early here.
        if (viewGroup.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
