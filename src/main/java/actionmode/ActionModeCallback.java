package actionmode;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Callback of a support action mode, passed on to a framework callback.
 */
public interface ActionModeCallback {
    /**
     * Returning false keeps the action mode from starting, as with the framework callback.
     */
    boolean onCreateActionMode2(SupportActionMode mode, MenuBuilder menuBuilder);

    boolean onPrepareActionMode2(SupportActionMode mode, MenuBuilder menuBuilder);

    boolean onActionItemClicked2(SupportActionMode mode, MenuItem menuItem);

    void onDestroyActionMode2(SupportActionMode mode);
}
