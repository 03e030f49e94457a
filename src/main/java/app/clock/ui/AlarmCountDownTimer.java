/*
 * Silences an alarm once its ring time runs out, then either snoozes it or dismisses it, using the
 * per-slot values kept in AlarmTable's static arrays. Snoozing schedules the next ring, refreshes
 * the widgets and posts a snooze notification that shows the new time. Dismissing switches off a
 * slot that has none of its seven day flags set, reschedules alarms and resets shared AlarmTable
 * state. Slot 39 is the nap timer and keeps its state in the WidgetNapTimer preferences. Each tick
 * raises the receiver's state counter, and onFinish sets it back to 0.
 */
package app.clock.ui;


import x2.AlarmScheduler;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;

import com.veltara.clock.timer.theme.AlarmFireActivity1;
import com.veltara.clock.timer.theme.MyAlarmActionReceiver;
import com.veltara.clock.timer.theme.MyAlarmReceiver;
import com.veltara.clock.timer.theme.WidgetAlarm;
import com.veltara.clock.timer.theme.WidgetNapTimer;

import widget.WidgetUpdater;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class AlarmCountDownTimer extends CountDownTimer {
    public final Context context;
    /**
     * Supplies the alarm slot through alarmId and holds the state counter that onTick raises and
     * onFinish clears.
     */
    public final MyAlarmReceiver receiver;

    /**
     * Runs once when the time given to the constructor has passed. The branch it takes depends on
     * gameSoundFlag, the slot's dayMask value and its durationMinutes count.
     */
    @Override // android.os.CountDownTimer
    public final void onFinish() {
        Context context = this.context;
        // Sound, vibration, the shared countDownTimer and notifications 1004 and 1003 are cleared
        // before either branch runs.
        MyAlarmReceiver.stopAlarmMusic();
        MyAlarmReceiver.stopVibration();
        if (MyAlarmReceiver.countDownTimer != null) {
            MyAlarmReceiver.countDownTimer.cancel();
        }
        ((NotificationManager) context.getSystemService("notification")).cancel(1004);
        ((NotificationManager) context.getSystemService("notification")).cancel(1003);
        MyAlarmReceiver myAlarmReceiver = this.receiver;
        int i = myAlarmReceiver.alarmId;
        // Snooze automatically while allowed, otherwise dismiss the alarm
        if (!AlarmTable.gameSoundFlag && AlarmTable.dayMask[i] != 19 && AlarmTable.durationMinutes[i] != 0) {
            int actionNone = MyAlarmActionReceiver.NONE;
            ((NotificationManager) context.getSystemService("notification")).cancel(0);
            // slot 39 is the nap timer
            if (i == 39) {
                SharedPreferences.Editor napEditor = context.getSharedPreferences("com.veltara.clock.timer.theme.WidgetNapTimer", 0).edit();
                // The key resolves to SnoozeStatus_0, the same key the dismiss branch sets back to
                // false.
                napEditor.putBoolean("SnoozeStatus_".concat(String.valueOf(0)), true);
                Calendar snoozeTime = Calendar.getInstance();
                // Field 12 is Calendar.MINUTE. The nap snooze is always dayMask + 1 minutes and
                // ignores the 15-to-180-minute table below, so dayMask 12 gives 13 minutes here.
                snoozeTime.add(12, AlarmTable.dayMask[i] + 1);
                // The stored due time lies 10 seconds after the end of the snooze.
                long dueTime = snoozeTime.getTimeInMillis() + 10000;
                StringBuilder dueKey = TextFormatter.putBooleanThenKey(0, TextFormatter.putBooleanThenKey(0, new StringBuilder("timerStatus_"), napEditor, true, "timerPaused_"), napEditor, false, "timerDue_");
                dueKey.append(String.valueOf(0));
                napEditor.putLong(dueKey.toString(), dueTime);
                // Stores the snooze length in minutes, the same dayMask + 1 used for the due time.
                napEditor.putInt(android.support.v4.media.e_2.h(0, new StringBuilder("timerNewMinute_")), AlarmTable.dayMask[i] + 1);
                napEditor.apply();
                // Redraws every nap-timer widget instance so it shows the snoozed state.
                new WidgetNapTimer().onUpdate(context.getApplicationContext(), AppWidgetManager.getInstance(context.getApplicationContext()), AppWidgetManager.getInstance(context.getApplicationContext()).getAppWidgetIds(new ComponentName(context.getApplicationContext(), (Class<?>) WidgetNapTimer.class)));
            }
            ((NotificationManager) context.getSystemService("notification")).cancel(1003);
            if (i != 39) {
                AlarmTable.activeFlags[i] = true;
                int[] remaining = AlarmTable.durationMinutes;
                // A count of 6 is never lowered, so that alarm never runs out of automatic
                // snoozes. Other counts drop by one per snooze. For example, 3 allows three
                // snoozes, and the fourth finish takes the dismiss branch.
                if (remaining[i] != 6) {
                    remaining[i] = remaining[i] - 1;
                }
                int i2 = AlarmTable.dayMask[i];
                // Maps dayMask to snooze minutes. Values below 12 give dayMask + 1, and 12 to 18
                // give 15, 20, 25, 30, 60, 120 and 180. For example, dayMask 4 snoozes for 5
                // minutes and 16 for an hour.
                if (i2 < 12) {
                    AlarmFireActivity1.scheduleSnooze(context, i, i2 + 1);
                } else if (i2 == 12) {
                    AlarmFireActivity1.scheduleSnooze(context, i, 15);
                } else if (i2 == 13) {
                    AlarmFireActivity1.scheduleSnooze(context, i, 20);
                } else if (i2 == 14) {
                    AlarmFireActivity1.scheduleSnooze(context, i, 25);
                } else if (i2 == 15) {
                    AlarmFireActivity1.scheduleSnooze(context, i, 30);
                } else if (i2 == 16) {
                    AlarmFireActivity1.scheduleSnooze(context, i, 60);
                } else if (i2 == 17) {
                    AlarmFireActivity1.scheduleSnooze(context, i, 120);
                } else if (i2 == 18) {
                    AlarmFireActivity1.scheduleSnooze(context, i, 180);
                }
                WidgetUpdater.refreshWidgets(context);
            }
            // The alarm widgets are redrawn for every snooze, nap slot included.
            new WidgetAlarm().onUpdate(context.getApplicationContext(), AppWidgetManager.getInstance(context.getApplicationContext()), AppWidgetManager.getInstance(context.getApplicationContext()).getAppWidgetIds(new ComponentName(context.getApplicationContext(), (Class<?>) WidgetAlarm.class)));
            // Repeats the same minute table to get the time shown in the snooze notification, so
            // it must stay in step with the table above.
            Calendar nextRing = Calendar.getInstance();
            int i3 = AlarmTable.dayMask[i];
            if (i3 < 12) {
                nextRing.add(12, i3 + 1);
            } else if (i3 == 12) {
                nextRing.add(12, 15);
            } else if (i3 == 13) {
                nextRing.add(12, 20);
            } else if (i3 == 14) {
                nextRing.add(12, 25);
            } else if (i3 == 15) {
                nextRing.add(12, 30);
            } else if (i3 == 16) {
                nextRing.add(12, 60);
            } else if (i3 == 17) {
                nextRing.add(12, 120);
            } else if (i3 == 18) {
                nextRing.add(12, 180);
            }
            // hh:mm a gives 12-hour text and HH:mm gives 24-hour text. For example, 14:05 on a
            // Monday reads Mon, 02:05 PM or Mon, 14:05 in an English locale.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, hh:mm a");
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("EEE, HH:mm");
            String str = simpleDateFormat.format(nextRing.getTime());
            String str2 = simpleDateFormat2.format(nextRing.getTime());
            if (i != 39) {
                // defaultMessageTone selects the 12-hour text; otherwise the 24-hour text is
                // shown.
                if (AlarmTable.defaultMessageTone) {
                    MyAlarmActionReceiver.showSnoozeNotification(context, i, 0, str);
                } else {
                    MyAlarmActionReceiver.showSnoozeNotification(context, i, 0, str2);
                }
            }
        } else {
            int actionNone = MyAlarmActionReceiver.NONE;
            // Any slot other than the nap slot with none of these seven flags set is switched off
            // (slotFlags false, offsets 1), and its trigger is recomputed before all alarms are
            // rescheduled.
            if (i != 39 && !AlarmTable.repeatDay1[i] && !AlarmTable.flagsDone[i] && !AlarmTable.repeatDay3[i] && !AlarmTable.repeatDay4[i] && !AlarmTable.repeatDay5[i] && !AlarmTable.repeatDay6[i] && !AlarmTable.flagsSet[i]) {
                AlarmTable.slotFlags[i] = false;
                AlarmTable.offsets[i] = 1;
                // The widget alarm entry is removed only while sensorFilterFlag is set.
                if (AlarmTable.sensorFilterFlag) {
                    int i4 = AlarmTable.intervalSeconds;
                    AlarmTable.removeWidgetAlarm(context, i);
                }
                AlarmScheduler.computeNextTrigger(i);
                AlarmScheduler.rescheduleAll(context);
                WidgetUpdater.refreshWidgets(context);
            }
            // These resets run for every dismissed alarm, nap slot included, after the day-flag
            // check above.
            AlarmTable.activeFlags[i] = false;
            AlarmTable.incrementSlot(i);
            AlarmTable.pendingRemoval = Boolean.FALSE;
            AlarmTable.intervalSeconds = 500;
            new MyAlarmReceiver();
            if (i == 39) {
                // For the nap slot only SnoozeStatus_0 is cleared. The due-time keys written when
                // snoozing are left as they were.
                SharedPreferences.Editor napEditor2 = context.getSharedPreferences("com.veltara.clock.timer.theme.WidgetNapTimer", 0).edit();
                napEditor2.putBoolean("SnoozeStatus_".concat(String.valueOf(0)), false);
                napEditor2.apply();
                new WidgetNapTimer().onUpdate(context.getApplicationContext(), AppWidgetManager.getInstance(context.getApplicationContext()), AppWidgetManager.getInstance(context.getApplicationContext()).getAppWidgetIds(new ComponentName(context.getApplicationContext(), (Class<?>) WidgetNapTimer.class)));
                ((NotificationManager) context.getSystemService("notification")).cancel(99);
                // Music is stopped unless slotPositions is 6 and playback has not started.
                // Vibration is stopped either way.
                if (AlarmTable.slotPositions[i] != 6 || MyAlarmReceiver.playbackStarted) {
                    MyAlarmReceiver.stopAlarmMusic();
                }
                MyAlarmReceiver.stopVibration();
            } else {
                AlarmScheduler.computeNextTrigger(i);
                AlarmScheduler.rescheduleAll(context);
                AlarmScheduler.computeNextTrigger(i);
                WidgetUpdater.refreshWidgets(context);
                new WidgetAlarm().onUpdate(context.getApplicationContext(), AppWidgetManager.getInstance(context.getApplicationContext()), AppWidgetManager.getInstance(context.getApplicationContext()).getAppWidgetIds(new ComponentName(context.getApplicationContext(), (Class<?>) WidgetAlarm.class)));
                int[] positions = AlarmTable.slotPositions;
                // A slotPositions value of 6 skips stopAlarmMusic and pauses MyAlarmReceiver's
                // remote player instead.
                if (positions[i] != 6) {
                    MyAlarmReceiver.stopAlarmMusic();
                }
                MyAlarmReceiver.stopVibration();
                if (positions[i] == 6) {
                    MyAlarmReceiver.spotifyRemote.player.pause();
                }
            }
            ((NotificationManager) context.getSystemService("notification")).cancel(1003);
        }
        try {
            // When cancelRequested is set, finish_activity_alarm is broadcast. Any exception is
            // only printed, so the state reset below still runs.
            if (AlarmTable.cancelRequested) {
                context.sendBroadcast(new Intent("finish_activity_alarm"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sets back to 0 the counter that onTick raises.
        myAlarmReceiver.state = 0;
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        // Logs the count under the tag theclock before raising it, so each line shows the count
        // before that tick.
        TextFormatter.appendAndLog(new StringBuilder("silence after tick alarm: "), this.receiver.state, "theclock");
        this.receiver.state++;
    }

    /**
     * j is the total time in milliseconds and ticks come every 1000 ms. For example, a 60000 ms
     * timer logs about 60 ticks before onFinish.
     */
    public AlarmCountDownTimer(MyAlarmReceiver myAlarmReceiver, long j, Context context, int i) {
        super(j, 1000L);
        this.receiver = myAlarmReceiver;
        this.context = context;
    }
}
