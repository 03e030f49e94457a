/*
 * Restricts an edit field to whole numbers between two bounds. It rebuilds the text the pending
 * edit would produce, then accepts or drops the edit depending on whether that text parses into
 * the range.
 */
package app.clock.ui;

import android.text.InputFilter;
import android.text.Spanned;

public final class RangeInputFilter implements InputFilter {
   public final int rangeStart;
   public final int rangeEnd;

   /**
    * Both bounds are parsed once here, so a non-numeric argument throws NumberFormatException from
    * the constructor.
    */
   public RangeInputFilter(String start, String end) {
      this.rangeStart = Integer.parseInt(start);
      this.rangeEnd = Integer.parseInt(end);
   }

   @Override
   public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
      try {
         // Cuts out the span being replaced, dest[dstart, dend), leaving the text that survives
         // the edit.
         String remaining = dest.toString().substring(0, dstart) + dest.toString().substring(dend, dest.toString().length());
         int rangeStart = this.rangeStart;
         int rangeEnd = this.rangeEnd;
         // Splices the new text in at dstart. For example, with range 1 to 12 and field "1",
         // typing "3" at the end gives 13, which is out of range and dropped.
         int value = Integer.parseInt(remaining.substring(0, dstart) + source.toString() + remaining.substring(dstart, remaining.length()));
         boolean inRange;
         // the bounds may be given in either order
         if (rangeEnd > rangeStart) {
            if (value >= rangeStart && value <= rangeEnd) {
               inRange = true;
            } else {
               inRange = false;
            }
         } else if (value >= rangeEnd && value <= rangeStart) {
            inRange = true;
         } else {
            inRange = false;
         }

         if (inRange) {
            // null tells the framework to keep the edit unchanged.
            return null;
         }
      } catch (NumberFormatException e) {
      }

      // Reached when the value is out of range or the text is not an integer (a lone "-" or an
      // empty field). The incoming text is replaced by nothing, which drops a typed insert but
      // still lets a pure deletion through.
      return "";
   }
}
