/*
 * Handles buttons of TimePickerDialogFragment. Variant 0 reads hours, minutes and seconds from one
 * of two picker sets, chosen by featureFlagsA[locationBearing]. When downloadCompleteFlag is set,
 * it stores them in the slot arrays at sortOrderIndex and broadcasts an update. Otherwise it
 * stores them as the timer setting and saves them. Any other variant only dismisses.
 */
package app.clock.ui;

import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;

import widget.WidgetUpdater;
import com.veltara.clock.timer.theme.TimerFireActivity;

public final class TimerDialogClickListener implements View.OnClickListener {
  public final int variant;
  public final TimePickerDialogFragment dialog;

  public TimerDialogClickListener(TimePickerDialogFragment dialog, int variant) {
    this.variant = variant;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    switch (variant) {
      case 0: {
        if (AlarmTable.downloadCompleteFlag) {
          int h = 0;
          int m = 0;
          int s = 0;
          if (!AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
            h = dialog.hourPicker.getValue();
            m = dialog.minutePicker.getValue();
            s = dialog.secondPicker.getValue();
          } else {
            h = dialog.secondaryHourPicker.getValue();
            m = dialog.secondaryMinutePicker.getValue();
            s = dialog.secondarySecondPicker.getValue();
          }
          // Each of h, m and s goes into three arrays at sortOrderIndex, so that index must be
          // within bounds of all nine arrays.
          AlarmTable.appSlotFlags[AlarmTable.sortOrderIndex] = h;
          AlarmTable.appSlotCodes[AlarmTable.sortOrderIndex] = m;
          AlarmTable.appSlotCounts[AlarmTable.sortOrderIndex] = s;
          AlarmTable.appSlotSizes[AlarmTable.sortOrderIndex] = h;
          AlarmTable.appSlotDurations[AlarmTable.sortOrderIndex] = m;
          AlarmTable.appSlotIndexes[AlarmTable.sortOrderIndex] = s;
          AlarmTable.appSlotRanks[AlarmTable.sortOrderIndex] = h;
          AlarmTable.appSlotWeights[AlarmTable.sortOrderIndex] = m;
          AlarmTable.appSlotLimits[AlarmTable.sortOrderIndex] = s;
          // Tells receivers of "TimerRV_Broadcast" that a slot changed, through the n_update flag.
          Intent intent = new Intent("TimerRV_Broadcast");
          intent.putExtra("n_update", true);
          v.getContext().sendBroadcast(intent);
        } else {
          if (!AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
            AlarmTable.columnWidth = dialog.hourPicker.getValue();
            AlarmTable.rowHeight = dialog.minutePicker.getValue();
            AlarmTable.paddingSize = dialog.secondPicker.getValue();
          } else {
            AlarmTable.columnWidth = dialog.secondaryHourPicker.getValue();
            AlarmTable.rowHeight = dialog.secondaryMinutePicker.getValue();
            AlarmTable.paddingSize = dialog.secondarySecondPicker.getValue();
          }

          // A zero duration keeps the dialog open
          if (AlarmTable.columnWidth == 0 && AlarmTable.rowHeight == 0 && AlarmTable.paddingSize == 0) {
            return;
          }
          // At this point the three values are already in AlarmTable even when the zero check
          // returned early; only the save and the dismiss are skipped.
          WidgetUpdater.saveTimerSettings(v.getContext());
          TimerFireActivity.updateExtendLabel(v.getContext());
        }

        // Reached by both branches, but not by the zero-duration early return.
        dialog.dismiss();
        break;
      }

      default: {
        dialog.dismiss();
        break;
      }
    }
  }
}
