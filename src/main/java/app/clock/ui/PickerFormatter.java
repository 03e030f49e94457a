/*
 * Formats NumberPicker values with a space on each side: styles 0 and 3 print the plain number,
 * every other style zero-pads to two digits, so 5 shows as " 5 " or " 05 ".
 */
package app.clock.ui;

import android.widget.NumberPicker;

public final class PickerFormatter implements NumberPicker.Formatter {

  public final int style;

  public PickerFormatter(int style) {
    this.style = style;
  }

  @Override public final String format(int value) {
    switch (style){
      case 0:
        return String.format(" %01d ", value);
      case 1:
        return String.format(" %02d ", value);
      case 2:
        return String.format(" %02d ", value);
      case 3:
        return String.format(" %01d ", value);
      case 4:
        return String.format(" %02d ", value);
      default:
        return String.format(" %02d ", value);
    }
  }
}
