/*
 * Formats NumberPicker values as at least two digits with a space on each side, so 5 becomes " 05
 * " and 12 becomes " 12 ". Every variant gives the same output.
 */
package app.clock.ui;

import android.widget.NumberPicker;

public final class TwoDigitFormatter3
        implements NumberPicker.Formatter {

    public final int variant;

    public TwoDigitFormatter3(int i) {
        this.variant = i;
    }

    @Override
    public final String format(int value) {
        switch (variant) {
            case 0:
                // Wider values print in full, so 123 gives " 123 ", and -5 gives " -5 ".
                return String.format(" %02d ", value);
            case 1:
                return String.format(" %02d ", value);
            case 2:
                return String.format(" %02d ", value);
            case 3:
                return String.format(" %02d ", value);
            case 4:
                return String.format(" %02d ", value);
            default:
                return String.format(" %02d ", value);
        }
    }
}
