/*
 * Serves two unrelated click roles chosen by mode, and casts the three untyped fields differently
 * in each. In the popup role the fields carry two menu titles and the label to update. In the code
 * role they carry the alarm activity, the entry field and the dialog. A matching code silences
 * vibration, updates either the nap-timer widget state or the alarm slot schedule, cancels the
 * shared timers, stops playback, redraws the alarm widgets, finishes the activity and opens
 * TodayPanelActivity. A wrong code only clears the entry field, so the dialog stays open.
 */
package app.clock.ui;


import x2.AlarmScheduler;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.veltara.clock.timer.theme.ActivitySubAlarm;
import com.veltara.clock.timer.theme.AlarmFireActivity1;
import com.veltara.clock.timer.theme.MyAlarmReceiver;
import com.veltara.clock.timer.theme.WidgetAlarm;
import com.veltara.clock.timer.theme.WidgetNapTimer;
import com.veltara.clock.timer.theme.ui.todaypanel.TodayPanelActivity;

import java.util.Timer;

import widget.WidgetUpdater;
/*  multi-role OnClickListener; mode drives behavior */
/*  mode 0: am/pm popup menu  other modes: typed code that dismisses the alarm */
public final class ClickActionListener implements View.OnClickListener {

    public final int mode;
    public final Object first;   // am/pm text or AlarmFireActivity1
    public final Object second;  // pm text or EditText
    /**
     * Typed as KeyEvent.Callback because both View subclasses such as TextView and Dialog
     * subclasses such as AlertDialog implement that interface.
     */
    public final KeyEvent.Callback view; // TextView or AlertDialog

    public ClickActionListener(Object first, Object second, KeyEvent.Callback view, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        KeyEvent.Callback viewRef = this.view;
        Object second = this.second;
        Object first = this.first;
        switch (mode) {
            case 0: {
                String amText = (String) first;
                String pmText = (String) second;
                TextView textView = (TextView) viewRef;
                MediaPlayer player = ActivitySubAlarm.previewPlayer;
                // The popup is anchored to the tapped view. Its two items take the caller's
                // strings as titles, replacing whatever the menu resource defines.
                PopupMenu popup = new PopupMenu(view.getContext(), view);
                popup.getMenuInflater().inflate(ResourceIds.ampm_menu, popup.getMenu());
                Menu menu = popup.getMenu();
                menu.findItem(ViewIds.menuAM).setTitle(amText);
                menu.findItem(ViewIds.menuPM).setTitle(pmText);
                popup.show();
                // AmPmMenuListener gets the label and both strings so it can write the chosen one
                // back into textView.
                popup.setOnMenuItemClickListener(new AmPmMenuListener(textView, amText, pmText));
                break;
            }
            default: {
                AlarmFireActivity1 activity = (AlarmFireActivity1) first;
                EditText editText = (EditText) second;
                AppCompatDialog dialog = (AlertDialog) viewRef;
                MediaPlayer player = AlarmFireActivity1.alarmPlayer;
                // Becomes true only at the end of the matching branch; it gates closing the dialog
                // and starting the next screen.
                Boolean dismissed = false;
                int typedValue = 0;
                try {
                    // Empty or non-numeric input throws NumberFormatException, which is swallowed
                    // and leaves typedValue at 0. Such input therefore matches only when
                    // AlarmTable.messageFailedCount is 0.
                    typedValue = Integer.parseInt(editText.getText().toString());
                } catch (Exception exception) {
                    // ignore
                }
                // Cleared on every attempt, right or wrong, so a wrong entry leaves an empty field
                // in the still-open dialog.
                editText.setText("");
                if (typedValue == AlarmTable.messageFailedCount) {
                    ((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).cancel();
                    // When messageQueuedCount equals 39 the nap-timer path runs. Any other value
                    // is used directly as an index into the AlarmTable slot arrays.
                    if (AlarmTable.messageQueuedCount == 39) {
                        SharedPreferences prefs = activity.getSharedPreferences(WidgetNapTimer.class.getName(),
                                Context.MODE_PRIVATE);
                        // Writes the per-widget snooze flag as false in the WidgetNapTimer
                        // preferences file, then cancels the notification whose id is the widget
                        // id.
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("SnoozeStatus_" + activity.widgetId, false);
                        editor.apply();
                        ((NotificationManager) view.getContext().getSystemService(Context.NOTIFICATION_SERVICE))
                                .cancel(activity.widgetId);
                        WidgetNapTimer widget = new WidgetNapTimer();
                        AppWidgetManager manager = AppWidgetManager.getInstance(activity.getApplication());
                        int[] widgetIds = manager.getAppWidgetIds(
                                new ComponentName(activity.getApplication(), WidgetNapTimer.class));
                        // onUpdate is called directly on a new instance with all WidgetNapTimer
                        // ids, so those widgets redraw without a broadcast.
                        widget.onUpdate(activity, AppWidgetManager.getInstance(activity), widgetIds);
                    } else {
                        // The active flag is cleared first so the scheduler calls that follow run
                        // with the slot already inactive. computeNextTrigger runs both before and
                        // after rescheduleAll, and the settings are saved last.
                        AlarmTable.activeFlags[AlarmTable.messageQueuedCount] = false;
                        AlarmTable.incrementSlot(AlarmTable.messageQueuedCount);
                        AlarmScheduler.computeNextTrigger(AlarmTable.messageQueuedCount);
                        AlarmScheduler.rescheduleAll(view.getContext());
                        AlarmScheduler.computeNextTrigger(AlarmTable.messageQueuedCount);
                        WidgetUpdater.saveAlarmSettings(activity);
                    }
                    // Each shared timer is null-checked because any of them may not have been
                    // created for this alarm.
                    if (AlarmFireActivity1.timeoutTimer != null) {
                        AlarmFireActivity1.timeoutTimer.cancel();
                    }
                    if (MyAlarmReceiver.countDownTimer != null) {
                        MyAlarmReceiver.countDownTimer.cancel();
                    }
                    if (MyAlarmReceiver.vibrationTimer != null) {
                        MyAlarmReceiver.vibrationTimer.cancel();
                    }
                    if (AlarmFireActivity1.alarmTimer != null) {
                        AlarmFireActivity1.alarmTimer.cancel();
                    }
                    Timer dailyTimer = activity.volumeTimer;
                    if (dailyTimer != null) {
                        dailyTimer.cancel();
                    }
                    // A slot position of 0 skips stopping alarmPlayer and the volume restore here.
                    // For any nonzero position, stop, reset and release run in one try, so a
                    // player that throws does not abort the dismiss.
                    if (AlarmTable.slotPositions[AlarmTable.messageQueuedCount] != 0) {
                        try {
                            AlarmFireActivity1.alarmPlayer.stop();
                            AlarmFireActivity1.alarmPlayer.reset();
                            AlarmFireActivity1.alarmPlayer.release();
                        } catch (Exception exception) {
                            // ignore
                        }
                        try {
                            Thread.sleep(50L);
                        } catch (InterruptedException interruptedException) {
                            interruptedException.printStackTrace();
                        }
                        // Position 6 is the Spotify path, which is paused below instead of through
                        // restoreVolume.
                        if (AlarmTable.slotPositions[AlarmTable.messageQueuedCount] != 6) {
                            activity.restoreVolume();
                        }
                    }
                    // The alarm widgets are redrawn only after the state changes above, so they
                    // reflect them.
                    WidgetAlarm widget = new WidgetAlarm();
                    AppWidgetManager manager = AppWidgetManager.getInstance(activity.getApplication());
                    int[] widgetIds = manager.getAppWidgetIds(
                            new ComponentName(activity.getApplication(), WidgetAlarm.class));
                    widget.onUpdate(activity, AppWidgetManager.getInstance(activity), widgetIds);
                    // At slot position 6 the remote player is paused if connected. The status text
                    // changes twice, with a one-second sleep on this thread between the two
                    // updates.
                    if (AlarmTable.slotPositions[AlarmTable.messageQueuedCount] == 6) {
                        activity.spotifyStatusText.setText(StringResourceIds.stopping_spotify);
                        if (activity.spotifyRemote != null) {
                            activity.spotifyRemote.player.pause();
                        }
                        try {
                            Thread.sleep(1000L);
                        } catch (InterruptedException interruptedException) {
                            interruptedException.printStackTrace();
                        }
                        activity.spotifyStatusText.setText(StringResourceIds.spotify_stopped);
                    }
                    activity.getApplicationContext();
                    activity.restoreVolume();
                    // finishAndRemoveTask also removes the task from recents, unlike the plain
                    // finish() that AlarmFireClickListener uses.
                    activity.finishAndRemoveTask();
                    AlarmTable.flagK = false;
                    Log.d("finish", "finish manual 2");
                    try {
                        // The receiver's player is released only when the activity was opened from
                        // the notification. The catch keeps a failing player from skipping the
                        // line that sets dismissed.
                        if (activity.fromNotification && MyAlarmReceiver.mediaPlayer != null) {
                            if (MyAlarmReceiver.mediaPlayer.isPlaying()) {
                                MyAlarmReceiver.mediaPlayer.stop();
                            }
                            MyAlarmReceiver.mediaPlayer.reset();
                            MyAlarmReceiver.mediaPlayer.release();
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    dismissed = true;
                }
                // On a match the dialog closes and TodayPanelActivity is started from the
                // finishing activity.
                if (dismissed) {
                    dialog.dismiss();
                    activity.startActivity(new Intent(activity, TodayPanelActivity.class));
                }
                break;
            }
        }
    }
}
