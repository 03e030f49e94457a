package pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import app.clock.ui.AlarmListFragment;
import app.clock.ui.AlarmTable;
import app.clock.ui.ChronoTabFragment;
import app.clock.ui.ClockFragment;
import app.clock.ui.MainPagerAdapter;
import app.clock.ui.TimerFragment;

/**
 * The paging part of the main screen's four tabs: each page is a fragment that is kept once made
 * and only detached when its page leaves (as androidx's FragmentPagerAdapter does). The fragment
 * manager, the pending transaction and the current page are the fields of MainPagerAdapter, its
 * only subclass, which also detaches fragments (destroyFragment), checks the container
 * (validateContainer) and names the pages.
 */
public abstract class FragmentPagerBase extends PagerAdapter {

    /**
     * Adds the removal of a page's fragment to the pending transaction.
     */
    public abstract void destroyFragment(Fragment fragment);

    /**
     * Checks the pager before an update.
     */
    public abstract void validateContainer(ViewGroup container);

    @Override
    public int getCount() {
        // Fixed at four tabs, so appLaunchCounts must hold at least four entries.
        return 4;
    }

    /**
     * The fragment of the tab shown at position: AlarmTable.appLaunchCounts holds the tab order
     * (0 alarms, 1 clock, 2 timer, 3 stopwatch).
     */
    public Fragment getItem(int position) {
        // Any value other than 1 to 3 shows the alarm list.
        switch (AlarmTable.appLaunchCounts[position]) {
            case 1:
                return new ClockFragment();
            case 2:
                return new TimerFragment();
            case 3:
                return new ChronoTabFragment();
            default:
                return new AlarmListFragment();
        }
    }

    @Override
    public void startUpdate(ViewGroup container) {
        validateContainer(container);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MainPagerAdapter adapter = (MainPagerAdapter) this;
        // One transaction collects every add, attach and detach of an update, and finishUpdate
        // commits it.
        if (adapter.pageTransaction == null) {
            adapter.pageTransaction = adapter.fragmentManager.beginTransaction();
        }
        // A fragment made earlier for this page is found again by its tag and only re-attached.
        String tag = "android:switcher:" + container.getId() + ":" + position;
        // The tag depends only on the container id and the position, not on which tab getItem
        // would give. A changed tab order therefore needs a fresh main screen.
        Fragment fragment = adapter.fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            adapter.pageTransaction.attach(fragment);
        } else {
            fragment = getItem(position);
            adapter.pageTransaction.add(container.getId(), fragment, tag);
        }
        // New and re-attached pages start without menu or visible hint until setPrimaryItem picks
        // one.
        if (fragment != adapter.currentFragment) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The subclass detaches it, so the fragment and its state are kept for a later attach.
        destroyFragment((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        MainPagerAdapter adapter = (MainPagerAdapter) this;
        Fragment fragment = (Fragment) object;
        // Only one fragment at a time has its menu and user-visible hint on.
        if (fragment != adapter.currentFragment) {
            if (adapter.currentFragment != null) {
                adapter.currentFragment.setMenuVisibility(false);
                adapter.currentFragment.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            adapter.currentFragment = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        MainPagerAdapter adapter = (MainPagerAdapter) this;
        if (adapter.pageTransaction != null) {
            // dirty guards against a nested update while the transaction runs.
            if (!adapter.dirty) {
                try {
                    adapter.dirty = true;
                    // Runs the transaction at once, so the fragments exist before the pager lays
                    // them out. It also does not throw after the activity has saved its state.
                    adapter.pageTransaction.commitNowAllowingStateLoss();
                } finally {
                    adapter.dirty = false;
                }
            }
            // Cleared in both cases, so the next update begins a new transaction.
            adapter.pageTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page's view is its fragment's root view, which is null until the fragment has created
        // it.
        return ((Fragment) object).getView() == view;
    }
}
