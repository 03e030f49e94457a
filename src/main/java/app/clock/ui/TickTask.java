/*
 * Timer callback that hands a UI update to the activity's main thread: code 5 for the alarm screen
 * in mode 0, code 6 for the timer screen otherwise.
 */
package app.clock.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.veltara.clock.timer.theme.AlarmFireActivity1;
import com.veltara.clock.timer.theme.TimerFireActivity;

import java.util.TimerTask;

public final class TickTask extends TimerTask {
   public static final int serialVersion;
   public final AppCompatActivity activity;
   public final int mode;

   static {
      serialVersion = 0;
   }

   public TickTask(AppCompatActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      AppCompatActivity activity = this.activity;
      switch (mode) {
         case 0:
            final AlarmFireActivity1 alarmActivity = ((AlarmFireActivity1) activity);
            // TimerTask runs on the Timer's own thread, so the update is posted with
            // runOnUiThread. An activity of the wrong class for the mode throws ClassCastException
            // on that timer thread.
            alarmActivity.runOnUiThread(new callbacks.UiUpdateRunnable(this,5));
            break;
         default:
            final TimerFireActivity timerActivity = ((TimerFireActivity) activity);
            timerActivity.runOnUiThread(new callbacks.UiUpdateRunnable(this,6));
      }

   }
}
