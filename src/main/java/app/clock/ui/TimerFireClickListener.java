/*
 * Handles the buttons on the timer-fire screen; the action code fixed at construction picks the
 * branch. Action 1 opens a time-picker dialog fragment and returns, leaving the activity open.
 * Action 0 and every other code first stop the sound and vibration. They then schedule the
 * finished timer again, to end at now plus a duration in hours, minutes and seconds, and close the
 * activity. Action 0 takes that duration from the shared AlarmTable columnWidth, rowHeight and
 * paddingSize fields. The other codes reuse the slot's own stored duration, or the new hour,
 * minute and second saved for the widget. Timers in the app (timerPass below 40) are updated
 * through the AlarmTable slot arrays and MainTimerService. Widget timers are updated through the
 * WidgetTimer shared preferences.
 */
package app.clock.ui;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Vibrator;
import android.support.v4.media.e_2;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.google.android.exoplayer2.audio.m_2;
import com.veltara.clock.timer.theme.MainTimerService;
import com.veltara.clock.timer.theme.TimerFireActivity;
import com.veltara.clock.timer.theme.WidgetTimer;

import java.util.Calendar;

import widget.WidgetUpdater;
import audio.AudioFocusHelper;
public final class TimerFireClickListener implements View.OnClickListener {
    public final TimerFireActivity activity;
    /**
     * 0 schedules the timer again with the shared duration, 1 opens the picker, and any other
     * value schedules it again with the stored duration.
     */
    public final int action;

    public TimerFireClickListener(TimerFireActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Button button;
        Calendar instance;
        SharedPreferences.Editor edit;
        switch (i) {
            case 0:
                button = TimerFireActivity.extendButton;
                this.activity.stopAlarmSound();
                ((Vibrator) this.activity.getSystemService("vibrator")).cancel();
                this.activity.widgetLaunched = true;
                // Values below 40 are in-app timer slots; others belong to a timer widget.
                if (this.activity.timerPass < 40) {
                    instance = Calendar.getInstance();
                    // The same three values go into two groups of slot arrays,
                    // Ranks/Weights/Limits and Sizes/Durations/Indexes, so both groups hold the
                    // new run's hours, minutes and seconds.
                    AlarmTable.appSlotRanks[this.activity.timerPass] = AlarmTable.columnWidth;
                    AlarmTable.appSlotWeights[this.activity.timerPass] = AlarmTable.rowHeight;
                    AlarmTable.appSlotLimits[this.activity.timerPass] = AlarmTable.paddingSize;
                    AlarmTable.appSlotSizes[this.activity.timerPass] = AlarmTable.columnWidth;
                    AlarmTable.appSlotDurations[this.activity.timerPass] = AlarmTable.rowHeight;
                    AlarmTable.appSlotIndexes[this.activity.timerPass] = AlarmTable.paddingSize;
                    // Calendar fields 10, 12 and 13 are HOUR, MINUTE and SECOND, and add() carries
                    // overflow into larger fields. For example, at 10:00:00 adding 1, 30 and 75
                    // gives 11:31:15.
                    instance.add(10, AlarmTable.columnWidth);
                    instance.add(12, AlarmTable.rowHeight);
                    instance.add(13, AlarmTable.paddingSize);
                    // The end is stored as an absolute epoch-millisecond time, not as a remaining
                    // duration.
                    AlarmTable.appSlotTimes[this.activity.timerPass] = instance.getTimeInMillis();
                    AlarmTable.appSlotEnabledStates[this.activity.timerPass] = Boolean.valueOf(false);
                    AlarmTable.appSlotStates[this.activity.timerPass] = Boolean.valueOf(true);
                    AlarmTable.appSlotActive[this.activity.timerPass] = false;
                    // Settings are saved before the service start and the widget refresh below, so
                    // both happen after the new slot values are stored.
                    WidgetUpdater.saveTimerSettings(view.getContext());
                    // The service is started only when it is not already running, so a timer
                    // firing while it runs does not start it a second time.
                    if (!this.activity.isServiceRunning(view.getContext(), MainTimerService.class)) {
                        Intent intent = new Intent(view.getContext(), MainTimerService.class);
                        // From API 26 a background app must use a foreground-service start, so the
                        // helper is used there; older versions use a plain startService.
                        if (Build.VERSION.SDK_INT >= 26) {
                            AudioFocusHelper.startForegroundService(view.getContext(), intent);
                        } else {
                            view.getContext().startService(intent);
                        }
                    }
                    WidgetUpdater.refreshWidgets(view.getContext());
                } else {
                    instance = Calendar.getInstance();
                    instance.add(10, AlarmTable.columnWidth);
                    instance.add(12, AlarmTable.rowHeight);
                    instance.add(13, AlarmTable.paddingSize);
                    // Widget path: the end time is computed the same way as for app slots, then
                    // boxed for putLong.
                    Long valueOf = Long.valueOf(instance.getTimeInMillis());
                    StringBuilder sb = new StringBuilder();
                    sb.append("FROM FIRE WIDGET ID:");
                    sb.append(this.activity.widgetId);
                    Log.d("theclock", sb.toString());
                    Context context = view.getContext();
                    String name = WidgetTimer.class.getName();
                    // Mode 0 is MODE_PRIVATE. The file name is the fully qualified WidgetTimer
                    // class name, so this writes the same file the default branch reads.
                    edit = context.getSharedPreferences(name, 0).edit();
                    StringBuilder sb2 = new StringBuilder("timerStatus_");
                    // Each TextFormatter.putBoolean call gets the widget id, the current key
                    // builder, the editor, a value and the next key prefix, and returns the
                    // builder the next call continues with.
                    StringBuilder sb3 = TextFormatter.putBoolean(this.activity.widgetId, sb2, edit, true, "timerPaused_");
                    StringBuilder sb4 = TextFormatter.putBoolean(this.activity.widgetId, sb3, edit, false, "timerDue_");
                    // The end time is stored with putLong under the key returned from e_2.h for
                    // this widget.
                    edit.putLong(e_2.h(this.activity.widgetId, sb4), valueOf);
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so finish() right after it does not lose the change.
                    edit.apply();
                }
                break;
            case 1:
                Button button2 = TimerFireActivity.extendButton;
                AlarmTable.downloadCompleteFlag = false;
                FragmentTransaction beginTransaction = this.activity.getFragmentManager().beginTransaction();
                // Any picker already shown under this tag is removed in the same transaction, so
                // only one stays on screen.
                Fragment findFragmentByTag = this.activity.getFragmentManager().findFragmentByTag("TimePickerDialog");
                if (findFragmentByTag != null) {
                    beginTransaction.remove(findFragmentByTag);
                }
                // The picker is added to the back stack, so Back closes it and returns to this
                // screen.
                beginTransaction.addToBackStack(null);
                new TimePickerDialogFragment().show(beginTransaction, "TimePickerDialog");
                // Returns instead of breaking, so finish() is skipped and the activity stays
                // behind the picker.
                return;
            default:
                button = TimerFireActivity.extendButton;
                this.activity.stopAlarmSound();
                ((Vibrator) this.activity.getSystemService("vibrator")).cancel();
                this.activity.widgetLaunched = true;
                if (this.activity.timerPass < 40) {
                    instance = Calendar.getInstance();
                    // The default branch takes this slot's own stored Flags, Codes and Counts
                    // values as hours, minutes and seconds instead of the shared AlarmTable
                    // fields.
                    AlarmTable.appSlotRanks[this.activity.timerPass] = AlarmTable.appSlotFlags[this.activity.timerPass];
                    AlarmTable.appSlotWeights[this.activity.timerPass] = AlarmTable.appSlotCodes[this.activity.timerPass];
                    AlarmTable.appSlotLimits[this.activity.timerPass] = AlarmTable.appSlotCounts[this.activity.timerPass];
                    AlarmTable.appSlotSizes[this.activity.timerPass] = AlarmTable.appSlotFlags[this.activity.timerPass];
                    AlarmTable.appSlotDurations[this.activity.timerPass] = AlarmTable.appSlotCodes[this.activity.timerPass];
                    AlarmTable.appSlotIndexes[this.activity.timerPass] = AlarmTable.appSlotCounts[this.activity.timerPass];
                    instance.add(10, AlarmTable.appSlotFlags[this.activity.timerPass]);
                    instance.add(12, AlarmTable.appSlotCodes[this.activity.timerPass]);
                    instance.add(13, AlarmTable.appSlotCounts[this.activity.timerPass]);
                    AlarmTable.appSlotTimes[this.activity.timerPass] = instance.getTimeInMillis();
                    AlarmTable.appSlotEnabledStates[this.activity.timerPass] = Boolean.valueOf(false);
                    AlarmTable.appSlotStates[this.activity.timerPass] = Boolean.valueOf(true);
                    AlarmTable.appSlotActive[this.activity.timerPass] = false;
                    WidgetUpdater.saveTimerSettings(view.getContext());
                    if (!this.activity.isServiceRunning(view.getContext(), MainTimerService.class)) {
                        Intent intent2 = new Intent(view.getContext(), MainTimerService.class);
                        if (Build.VERSION.SDK_INT >= 26) {
                            AudioFocusHelper.startForegroundService(view.getContext(), intent2);
                        } else {
                            view.getContext().startService(intent2);
                        }
                    }
                    WidgetUpdater.refreshWidgets(view.getContext());
                } else {
                    // The application context opens the same named preferences file as the view
                    // context used for writing below.
                    SharedPreferences sharedPreferences = this.activity.getApplicationContext().getSharedPreferences(WidgetTimer.class.getName(), 0);
                    StringBuilder sb5 = new StringBuilder("timerNewHour_");
                    // Each m_2.e call gets the widget id, a key prefix, the preferences and 0. The
                    // three results are added below as hours, minutes and seconds.
                    int newHour = m_2.e(this.activity.widgetId, sb5, sharedPreferences, 0);
                    StringBuilder sb6 = new StringBuilder("timerNewMinute_");
                    int newMinute = m_2.e(this.activity.widgetId, sb6, sharedPreferences, 0);
                    StringBuilder sb7 = new StringBuilder("timerNewSecond_");
                    int newSecond = m_2.e(this.activity.widgetId, sb7, sharedPreferences, 0);
                    instance = Calendar.getInstance();
                    instance.add(10, newHour);
                    instance.add(12, newMinute);
                    instance.add(13, newSecond);
                    Long valueOf2 = Long.valueOf(instance.getTimeInMillis());
                    Context context2 = view.getContext();
                    String name2 = WidgetTimer.class.getName();
                    edit = context2.getSharedPreferences(name2, 0).edit();
                    StringBuilder sb8 = new StringBuilder("timerStatus_");
                    StringBuilder sb9 = TextFormatter.putBoolean(this.activity.widgetId, sb8, edit, true, "timerPaused_");
                    StringBuilder sb10 = TextFormatter.putBoolean(this.activity.widgetId, sb9, edit, false, "timerDue_");
                    edit.putLong(e_2.h(this.activity.widgetId, sb10), valueOf2);
                    edit.apply();
                }
                break;
        }
        // Both timer branches reach this call; only action 1 returns earlier and leaves the
        // activity open.
        this.activity.finish();
    }
}
