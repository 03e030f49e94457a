/*
 * Drives an accent colour picker dialog with one listener per button, told apart by index. Indices
 * 0 to 6 only move the dialog's selectedIndex and redraw the highlight. Index 7 applies that
 * choice to the theme settings screen and closes the dialog, and any other index closes it without
 * applying anything.
 */
package app.clock.ui;

import android.view.View;

import com.veltara.clock.timer.theme.ActivityThemeSettings;

public final class ThemeChoiceListener implements View.OnClickListener {
    public final AccentSelectorDialog host;
    public final int index;

    public ThemeChoiceListener(AccentSelectorDialog host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        switch (this.index) {
            // Button backgrounds are cleared before the highlight is drawn, so tapping index 3
            // after index 1 unmarks button 1 before marking button 3.
            case 0:
                this.host.selectedIndex = 0;
                this.host.clearButtonBackgrounds();
                this.host.highlightSelected();
                break;
            case 1:
                this.host.selectedIndex = 1;
                this.host.clearButtonBackgrounds();
                this.host.highlightSelected();
                break;
            case 2:
                this.host.selectedIndex = 2;
                this.host.clearButtonBackgrounds();
                this.host.highlightSelected();
                break;
            case 3:
                this.host.selectedIndex = 3;
                this.host.clearButtonBackgrounds();
                this.host.highlightSelected();
                break;
            case 4:
                this.host.selectedIndex = 4;
                this.host.clearButtonBackgrounds();
                this.host.highlightSelected();
                break;
            case 5:
                this.host.selectedIndex = 5;
                this.host.clearButtonBackgrounds();
                this.host.highlightSelected();
                break;
            case 6:
                this.host.selectedIndex = 6;
                this.host.clearButtonBackgrounds();
                this.host.highlightSelected();
                break;
            case 7:
                // Example: with selectedIndex 3, this stores 3 as the static accent, sets accent 3
                // through the application context, then reapplies the screen's current theme so
                // its colours pick up the accent. callbackHost must be an ActivityThemeSettings,
                // or the cast throws.
                int i = this.host.selectedIndex;
                ActivityThemeSettings.selectedAccent = i;
                ActivityThemeSettings settings = (ActivityThemeSettings) this.host.callbackHost;
                ActivityThemeSettings.selectedAccent = i;
                settings.setAccentColor(settings.getApplicationContext(), i);
                settings.applyThemeColors(settings.getApplicationContext(), settings.selectedTheme);
                this.host.getDialog().dismiss();
                break;
            default:
                this.host.getDialog().dismiss();
                break;
        }
    }
}
