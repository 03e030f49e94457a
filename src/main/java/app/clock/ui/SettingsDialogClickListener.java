/*
 * Records a silence-after choice: action 0 keeps each tapped index in owner.settings.silenceAfter,
 * and any other action copies that index to AlarmTable.retryCount and refreshes the shown text.
 */
package app.clock.ui;

import android.content.DialogInterface;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {

  public final ClockSettingsClickListener owner;
  public final int action;

  public SettingsDialogClickListener(ClockSettingsClickListener owner, int action) {
    this.action = action;
    this.owner = owner;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {

    switch (action) {


      case 0:
        owner.settings.silenceAfter = which;
        return;


      default:
        AlarmTable.retryCount = owner.settings.silenceAfter;
        owner.settings.updateSilenceAfterText();
    }
  }
}
