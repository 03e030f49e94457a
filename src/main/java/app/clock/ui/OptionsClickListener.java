/*
 * Handles clicks on the option views of the night-theme settings screen, one instance per view,
 * with behaviour picked by the mode given at construction. Modes 0 to 3 select a theme tab by
 * writing the shared static tab index, redrawing the tab highlight and refilling the theme list
 * for that tab. Mode 4 opens a digital/analog style picker, mode 5 a small/medium/large font size
 * picker, and any other mode shows a font selector dialog fragment. Both pickers send item taps to
 * ClickDispatcher and the OK button to ClickActionListener2, each tagged with a sub-mode.
 */
package app.clock.ui;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.veltara.clock.timer.theme.ActivityNightThemeSettings;

public final class OptionsClickListener
        implements android.view.View.OnClickListener {
    public final int mode;
    public final ActivityNightThemeSettings settings;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The static index is written before the highlight is redrawn and the list is
                // filled, so all three use the same tab number.
                ActivityNightThemeSettings.selectedTabIndex = 0;
                this.settings.highlightSelectedTab();
                this.settings.populateThemeList(0);
                break;
            case 1:
                ActivityNightThemeSettings.selectedTabIndex = 1;
                this.settings.highlightSelectedTab();
                this.settings.populateThemeList(1);
                break;
            case 2:
                ActivityNightThemeSettings.selectedTabIndex = 2;
                this.settings.highlightSelectedTab();
                this.settings.populateThemeList(2);
                break;
            case 3:
                ActivityNightThemeSettings.selectedTabIndex = 3;
                this.settings.highlightSelectedTab();
                this.settings.populateThemeList(3);
                break;
            case 4:
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                CharSequence[] styles = new CharSequence[]{this.settings.getString(StringResourceIds.digital), this.settings.getString(StringResourceIds.analog)};
                // clockType preselects the matching radio item; taps go to ClickDispatcher with
                // sub-mode 0 and OK to ClickActionListener2 with sub-mode 0.
                builder.setSingleChoiceItems(styles, this.settings.clockType, new ClickDispatcher(this, 0));
                builder.setPositiveButton(this.settings.getString(StringResourceIds.strOK), new ClickActionListener2(this, view, 0));
                // With a null listener the Cancel button only dismisses the dialog.
                builder.setNegativeButton(this.settings.getString(StringResourceIds.strCancel), (android.content.DialogInterface.OnClickListener) null);
                builder.setTitle(StringResourceIds.select_style);
                builder.show();
                break;
            case 5:
                builder = new AlertDialog.Builder(view.getContext());
                String[] sizeNames = new String[]{this.settings.getString(StringResourceIds.strSmall), this.settings.getString(StringResourceIds.strMediumSize), this.settings.getString(StringResourceIds.strLarge)};
                CharSequence[] sizes = (CharSequence[]) sizeNames;
                // fontSizeIndex preselects an item in array order: 0 small, 1 medium, 2 large;
                // sub-mode 1 routes taps and OK for this picker.
                builder.setSingleChoiceItems(sizes, this.settings.fontSizeIndex, new ClickDispatcher(this, 1));
                builder.setPositiveButton(this.settings.getString(StringResourceIds.strOK), new ClickActionListener2(this, view, 1));
                builder.setNegativeButton(this.settings.getString(StringResourceIds.strCancel), (android.content.DialogInterface.OnClickListener) null);
                builder.setTitle(StringResourceIds.font_size);
                builder.show();
                break;
            default:
                FragmentTransaction transaction = this.settings.getFragmentManager().beginTransaction();
                // Any fragment already tagged "dialog" is removed in the same transaction, so only
                // one font selector is shown at a time.
                Object prev = this.settings.getFragmentManager().findFragmentByTag("dialog");
                if (prev != null) {
                    transaction.remove((Fragment) prev);
                }

                // Adding the transaction to the back stack lets the back button reverse it and
                // close the dialog.
                transaction.addToBackStack((String) null);
                prev = new FontSelectorDialog();
                ((FontSelectorDialog) prev).show(transaction, "dialog");
                break;
        }


    }


    public OptionsClickListener(ActivityNightThemeSettings settings, int mode) {
        this.mode = mode;
        this.settings = settings;
    }


}
