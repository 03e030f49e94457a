package app.clock.ui;

import android.view.View;

import com.veltara.clock.timer.theme.ActivityBackgroundSelect;

/**
 * Click listener for the background/text-color selector dialog. Taps on the
 * seven swatches update the selected color; the OK button stores the selection,
 * lets the host activity refresh and closes the dialog, and the cancel button
 * closes the dialog without changing anything.
 */
public final class AccentSelectorClickListener implements View.OnClickListener {

    public final int kind;
    public final AccentSelectorDialog owner;

    public AccentSelectorClickListener(AccentSelectorDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // Each swatch tap only moves the highlight; nothing is stored until OK.
                owner.selectedIndex = 0;
                owner.clearButtonBackgrounds();
                owner.highlightSelected();
                break;
            }
            case 1: {
                owner.selectedIndex = 1;
                owner.clearButtonBackgrounds();
                owner.highlightSelected();
                break;
            }
            case 2: {
                owner.selectedIndex = 2;
                owner.clearButtonBackgrounds();
                owner.highlightSelected();
                break;
            }
            case 3: {
                owner.selectedIndex = 3;
                owner.clearButtonBackgrounds();
                owner.highlightSelected();
                break;
            }
            case 4: {
                owner.selectedIndex = 4;
                owner.clearButtonBackgrounds();
                owner.highlightSelected();
                break;
            }
            case 5: {
                owner.selectedIndex = 5;
                owner.clearButtonBackgrounds();
                owner.highlightSelected();
                break;
            }
            case 6: {
                owner.selectedIndex = 6;
                owner.clearButtonBackgrounds();
                owner.highlightSelected();
                break;
            }
            case 7: {
                // Commit the pending choice to the screen's static field first, because the next
                // lines read it from there.
                ActivityBackgroundSelect.selectedTheme = owner.selectedIndex;
                // Assumes the dialog was opened with kind 1, whose host is an
                // ActivityBackgroundSelect; any other host throws ClassCastException here.
                ActivityBackgroundSelect host = (ActivityBackgroundSelect) owner.callbackHost;
                // Stores the color for the slot currently chosen on the host screen; selectedIndex
                // must be a valid index into textColorIndexes.
                AlarmTable.textColorIndexes[ActivityBackgroundSelect.selectedIndex] = ActivityBackgroundSelect.selectedTheme;
                // Refresh the host preview before dismissing so the new color shows as soon as the
                // dialog closes.
                host.updatePreviewColors();
                owner.getDialog().dismiss();
                break;
            }
            default: {
                // Cancel and any unknown kind close without writing the selection back.
                owner.getDialog().dismiss();
                break;
            }
        }
    }
}
