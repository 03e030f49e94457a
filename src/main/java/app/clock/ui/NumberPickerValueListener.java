package app.clock.ui;

import android.widget.NumberPicker;

/**
 * Listener attached to a number picker. Records the newly selected value in
 * the slot index array at the current page index as soon as the value changes.
 */
public final class NumberPickerValueListener implements NumberPicker.OnValueChangeListener {

    public NumberPickerValueListener() {
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Stored on every change, not on dialog confirm, so scrolling past values also overwrites
        // the slot for the current page.
        AlarmTable.slotIndexes[AlarmTable.currentPageIndex] = newVal;
    }
}
