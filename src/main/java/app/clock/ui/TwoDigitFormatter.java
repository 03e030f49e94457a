/*
 * Pads NumberPicker values with leading zeros to at least two digits.
 */
package app.clock.ui;

import android.widget.NumberPicker;

public final class TwoDigitFormatter implements NumberPicker.Formatter {
    private static final String FMT = "%02d";

    // Every variant formats the same way
    public final int variant;

    public TwoDigitFormatter(int variant) {
        this.variant = variant;
    }

    @Override
    public String format(int value) {
        // For example, 7 becomes "07" and 12 stays "12". A value of 123 keeps all three digits,
        // and -5 gives "-5".
        return String.format(
                FMT,
                value
        );
    }
}
