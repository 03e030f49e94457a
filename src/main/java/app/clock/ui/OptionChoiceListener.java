/*
 * Handles a tap in a choice dialog. In mode 0 it saves the tapped index into the owner's settings,
 * and other modes ignore the tap.
 */
package app.clock.ui;

import android.content.DialogInterface;

public final class OptionChoiceListener implements DialogInterface.OnClickListener {
   public final ClockSettingsClickListener owner;
   public final int mode;

   public OptionChoiceListener(ClockSettingsClickListener owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.mode) {
      case 0:
         // The raw item index is stored, so the saved value follows the order of the dialog's
         // items.
         this.owner.settings.widgetTextColor = which;
      default:
      }
   }
}
