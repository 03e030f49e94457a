/*
 * Turns a tapped option in a font selection dialog into an action. Most ids call selectFont with a
 * font number, id 4 commits the dialog's selected font to the night theme activity and closes the
 * dialog, and id 5 only closes it.
 */
package app.clock.ui;

import android.util.Log;
import android.view.View;

import com.veltara.clock.timer.theme.ActivityNightThemeSettings;

public final class OptionClickListener implements View.OnClickListener {
   public final int optionId;
   public final FontSelectorDialog dialog;

   public OptionClickListener(FontSelectorDialog dialog, int optionId) {
      this.optionId = optionId;
      this.dialog = dialog;
   }
   @Override
   public final void onClick(View view) {

      // Ids 0 and 10 both pick font 7, and id 1 and any unlisted id both pick font 8.
      switch (optionId) {
         case 0:
            dialog.selectFont(7);
            break;
         case 1:
            dialog.selectFont(8);
            break;
         case 2:
            dialog.selectFont(2);
            break;
         case 3:
            dialog.selectFont(9);
            break;
         case 4:

            // The font is stored in the static fontIndex before applyFonts and the preview refresh
            // run. dialog.listener must be an ActivityNightThemeSettings or the cast throws.
            ActivityNightThemeSettings.fontIndex = dialog.selectedFont;

            ActivityNightThemeSettings activity = (ActivityNightThemeSettings) dialog.listener;

            Log.d("clicks", "font changed");

            activity.applyFonts();

            activity.updateClockPreview(activity.getApplicationContext(),
               activity.themeIndex);

            dialog.dismiss();

            break;
         case 5:
            // Closes the dialog without writing fontIndex.
            dialog.dismiss();
            break;
         case 6:
            dialog.selectFont(3);
            break;
         case 7:
            dialog.selectFont(4);
            break;
         case 8:
            dialog.selectFont(5);
            break;
         case 9:
            dialog.selectFont(6);
            break;
         case 10:
            dialog.selectFont(7);
            break;
         default:
            dialog.selectFont(8);
            break;
      }

   }
}
