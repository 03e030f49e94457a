/*
 * Handles dialog buttons for ActivitySubAlarm, with variant selecting the action. Variants 0 and 1
 * clear AlarmTable.syncEnabled and finish the activity. Variants 2 and 3 copy a value into
 * AlarmTable, refresh one label and set syncEnabled. Any other value commits the picked ringtone,
 * updates its views and releases the preview player.
 */
package app.clock.ui;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.widget.TextView;

import com.veltara.clock.timer.theme.ActivitySubAlarm;

public final class AlarmDialogClickListener implements DialogInterface.OnClickListener {
  public final int variant;
  public final ActivitySubAlarm alarm;

  public AlarmDialogClickListener(ActivitySubAlarm alarm, int variant) {
    this.variant = variant;
    this.alarm = alarm;
  }

  @Override
  public void onClick(DialogInterface dialog, int id) {
    switch (variant) {
      case 0: {
        MediaPlayer mp = ActivitySubAlarm.previewPlayer;
        AlarmTable.syncEnabled = false;
        alarm.finish();
        break;
      }

      case 1: {
        MediaPlayer mp = ActivitySubAlarm.previewPlayer;
        AlarmTable.syncEnabled = false;
        alarm.finish();
        break;
      }

      case 2: {
        // Restores appFrameCount from the activity's savedRepeatSelection, then redraws the
        // silence-after text from it.
        AlarmTable.appFrameCount = alarm.savedRepeatSelection;
        alarm.updateSilenceAfterText();
        AlarmTable.syncEnabled = true;
        break;
      }

      case 3: {
        MediaPlayer mp = ActivitySubAlarm.previewPlayer;
        // Copies appDayOffset into appLeftPadding before updateSnoozeText reads it.
        AlarmTable.appLeftPadding = AlarmTable.appDayOffset;
        alarm.updateSnoozeText();
        AlarmTable.syncEnabled = true;
        break;
      }

      default: {
        MediaPlayer mp = ActivitySubAlarm.previewPlayer;
        AlarmTable.downloadBytesDone = 1;
        AlarmTable.appRingtoneMode = 1;
        AlarmTable.appLastAction = alarm.pickedRingtoneUri;
        TextView variable = (alarm).findViewById(ViewIds.tvValueRingTone);
        variable.setText(alarm.pickedRingtoneTitle);
        alarm.updateSoundTypeText();
        AlarmTable.syncEnabled = true;
        // The ringtone choice is already saved above, so a failure in stop() or release() (for
        // example a null player) is swallowed and leaves the selection in place.
        try {
          ActivitySubAlarm.previewPlayer.stop();
          ActivitySubAlarm.previewPlayer.release();
        } catch (Exception ignored) {
          ;
        }
        break;
      }
    }
  }
}
