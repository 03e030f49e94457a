/*
 * Works as a two-step choice dialog. Variant 0 records each tapped item in
 * owner.settings.notifyUpcomingMode. Any other variant, the confirming button, copies that mode
 * into AlarmTable.downloadRetryCount, refreshes the label, and shows the expansion row only when
 * the mode is nonzero.
 */
package app.clock.ui;

import android.content.DialogInterface;
import android.view.View;

public final class TimerSettingsClickListener implements DialogInterface.OnClickListener {
  public final int variant;
  public final ClockSettingsClickListener owner;

  public TimerSettingsClickListener(ClockSettingsClickListener owner, int variant) {
    this.variant = variant;
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int item) {
    switch (variant) {
      case 0: {
        owner.settings.notifyUpcomingMode = item;
        break;
      }

      default: {
        AlarmTable.downloadRetryCount = owner.settings.notifyUpcomingMode;
        owner.settings.updateNotifyUpcomingText();
        owner.settings.notifyUpcomingExpansionRow.setVisibility(AlarmTable.downloadRetryCount != 0 ? View.VISIBLE : View.GONE);
        break;
      }
    }
  }
}
