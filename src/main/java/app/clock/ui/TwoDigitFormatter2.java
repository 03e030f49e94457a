/*
 * Pads picker values to at least two digits the same way in every mode: 7 becomes "07", 12 stays
 * "12", 123 stays "123" and -5 stays "-5".
 */
package app.clock.ui;

import android.widget.NumberPicker;

public final class TwoDigitFormatter2 implements NumberPicker.Formatter {
    public final int mode;

    public TwoDigitFormatter2(int mode) {
        this.mode = mode;
    }

    @Override
    public final String format(int value) {
        switch (this.mode) {
            case 0:
                // String.format uses the default locale, so locales with their own digits get
                // those digits.
                return String.format("%02d", value);
            case 1:
                return String.format("%02d", value);
            case 2:
                return String.format("%02d", value);
            case 3:
                return String.format("%02d", value);
            case 4:
                return String.format("%02d", value);
            default:
                return String.format("%02d", value);
        }
    }
}
