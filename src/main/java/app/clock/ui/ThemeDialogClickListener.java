/*
 * Handles clicks on the buttons of an AccentSelectorDialog, and each button gets its own position
 * code. Codes 0 to 6 store the code as the dialog's selectedIndex and redraw the button
 * highlights. Code 7 copies selectedIndex into the static ActivityNightThemeSettings.colorIndex,
 * refreshes the host's clock preview and text colours, and closes the dialog. Any other code only
 * closes it.
 */
package app.clock.ui;

import android.view.View;

import com.veltara.clock.timer.theme.ActivityNightThemeSettings;

public final class ThemeDialogClickListener
        implements View.OnClickListener {

    /**
     * Fixed at construction. For example, a listener built with 3 always selects accent 3.
     */
    public final int position;
    public final AccentSelectorDialog owner;

    public ThemeDialogClickListener(AccentSelectorDialog accentSelectorDialog, int i) {
        this.position = i;
        owner = accentSelectorDialog;
    }

    @Override
    public final void onClick(View view) {
        // cases 0-6 pick an accent, 7 applies it, anything else just closes the dialog
        switch (position) {
            case 0:
                owner.selectedIndex = 0;
                // Backgrounds are cleared before the new highlight is drawn.
                owner.clearButtonBackgrounds();
                owner.highlightSelected();
                return;
            case 1:
                owner.selectedIndex = 1;
                owner.clearButtonBackgrounds();
                owner.highlightSelected();
                return;
            case 2:
                owner.selectedIndex = 2;
                owner.clearButtonBackgrounds();
                owner.highlightSelected();
                return;
            case 3:
                owner.selectedIndex = 3;
                owner.clearButtonBackgrounds();
                owner.highlightSelected();
                return;
            case 4:
                owner.selectedIndex = 4;
                owner.clearButtonBackgrounds();
                owner.highlightSelected();
                return;
            case 5:
                owner.selectedIndex = 5;
                owner.clearButtonBackgrounds();
                owner.highlightSelected();
                return;
            case 6:
                owner.selectedIndex = 6;
                owner.clearButtonBackgrounds();
                owner.highlightSelected();
                return;
            case 7:
                ActivityNightThemeSettings.colorIndex = owner.selectedIndex;
                // callbackHost must be the ActivityNightThemeSettings screen, or this cast fails.
                ActivityNightThemeSettings settings = (ActivityNightThemeSettings) owner.callbackHost;
                settings.updateClockPreview(settings.getApplicationContext(),
                        settings.themeIndex);
                settings.applyTextColors();
                // The dialog is dismissed only after the host has been updated.
                owner.getDialog().dismiss();
                return;
            default:
                owner.getDialog().dismiss();
                return;
        }
    }
}
