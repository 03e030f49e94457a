/*
 * Click handler for the theme settings screen: indexes 0 to 3 switch the shown theme list to that
 * tab, and any other index opens an AccentSelectorDialog.
 */
package app.clock.ui;

import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.view.View;

import com.veltara.clock.timer.theme.ActivityThemeSettings;

public final class ThemeOptionClickListener implements View.OnClickListener {
    public final int index;
    public final ActivityThemeSettings settings;
    @Override
    public void onClick(View view) {
        switch (this.index) {
            case 0:
                // The static selectedIndex is written first, so any read of it during the two
                // calls below sees the new value; being static, it also outlives this activity
                // instance.
                ActivityThemeSettings.selectedIndex = 0;
                settings.highlightSelectedTextButton();
                settings.setupThemeList(0);
                return;
            case 1:
                ActivityThemeSettings.selectedIndex = 1;
                settings.highlightSelectedTextButton();
                settings.setupThemeList(1);
                return;
            case 2:
                ActivityThemeSettings.selectedIndex = 2;
                settings.highlightSelectedTextButton();
                settings.setupThemeList(2);
                return;
            case 3:
                ActivityThemeSettings.selectedIndex = 3;
                settings.highlightSelectedTextButton();
                settings.setupThemeList(3);
                return;
            default:
                // Any existing fragment tagged dialog is removed in the same transaction, so a
                // repeat click replaces the dialog rather than stacking a second one.
                FragmentTransaction transaction = settings.getFragmentManager().beginTransaction();
                Fragment prev = settings.getFragmentManager().findFragmentByTag("dialog");
                if (prev != null) {
                    transaction.remove(prev);
                }
                // With the transaction on the back stack, Back pops it, dismissing the new dialog
                // and restoring any removed one; show() adds the fragment and commits.
                transaction.addToBackStack(null);

                DialogFragment newFragment = new AccentSelectorDialog(0);
                newFragment.show(transaction, "dialog");
        }
    }

    public ThemeOptionClickListener(ActivityThemeSettings settings, int index) {
        this.index = index;
        this.settings = settings;
    }
}
