/*
 * Handles taps on an alarm row, choosing the behaviour from the action code given at construction.
 * Action 0 toggles the alarm's on state, updates its AlarmTable entries, stores them in the
 * WidgetUpdater preferences and reschedules. Action 1 deletes the alarm: it copies the alarm's
 * values into AlarmTable scalars, shifts every later alarm down one slot, re-points home-screen
 * widgets and offers undo in a Snackbar. Any other action opens ActivitySubAlarm for the row.
 * Alarm data lives in static AlarmTable arrays indexed by the same position as
 * AlarmListAdapter4.alarms, so each step must keep both aligned.
 */
package app.clock.ui;


import x2.AlarmScheduler;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.R;
import com.google.android.material.snackbar.Snackbar;
import com.veltara.clock.timer.theme.ActivitySubAlarm;
import com.veltara.clock.timer.theme.WidgetAlarm;

import widget.WidgetUpdater;
public final class RowActionClickListener implements View.OnClickListener {
    /**
     * 0 toggles, 1 deletes, and any other value opens ActivitySubAlarm.
     */
    public final int action;
    /**
     * Row holder that supplies the adapter position and, through its adapter, the Context.
     */
    public final AlarmViewHolder3 owner;

    public RowActionClickListener(AlarmViewHolder3 owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        int position;
        switch (this.action) {
            case 0: {
                // getAdapterPosition is negative (RecyclerView.NO_POSITION) when the holder is not
                // bound to an item. Here it is clamped to 0, so the toggle then acts on the first
                // alarm.
                position = this.owner.getAdapterPosition();
                if (position < 0) {
                    position = 0;
                }

                final AlarmItem alarm = (AlarmItem) AlarmListAdapter4.alarms.get(position);
                // slotFlags flips and enabledAlarms is cleared for this slot, whatever the alarm's
                // previous state.
                AlarmTable.slotFlags[position] = !AlarmTable.slotFlags[position];
                AlarmTable.enabledAlarms[position] = false;
                // checked is read before it is flipped below, so pendingRemoval and limit are set
                // only when an alarm goes from off to on.
                if (!alarm.checked) {
                    AlarmTable.pendingRemoval = true;
                    AlarmTable.limit = position;
                }

                alarm.checked = !alarm.checked;
                AlarmTable.activeFlags[position] = false;
                // incrementSlot and computeNextTrigger run after activeFlags is cleared, and
                // offsets is read only after both, so todayTomorrow takes the value offsets holds
                // once they have run.
                AlarmTable.incrementSlot(position);
                AlarmScheduler.computeNextTrigger(position);
                alarm.todayTomorrow = AlarmTable.offsets[position];
                final AlarmListAdapter4 adapter = this.owner.adapter;
                // Persists the new checked value, the cleared activeFlags entry and
                // durationMinutes for this position to the WidgetUpdater preferences.
                final SharedPreferences.Editor editor = adapter.context.getSharedPreferences("WidgetUpdater", Context.MODE_PRIVATE).edit();
                editor.putBoolean(android.support.v4.media.e_2.h(position, new StringBuilder("AlarmActive_")), alarm.checked);
                editor.putBoolean(android.support.v4.media.e_2.h(position, new StringBuilder("IsAlarmSnoozed_")), AlarmTable.activeFlags[position]);
                editor.putInt(android.support.v4.media.e_2.h(position, new StringBuilder("AlarmRemainingSnooze_")), AlarmTable.durationMinutes[position]);
                editor.apply();
                // commit after apply blocks until the values are written, so they are stored
                // before rescheduleAll and loadAlarms run; commit's result is ignored.
                editor.commit();
                AlarmScheduler.rescheduleAll(adapter.context);
                adapter.loadAlarms();
                break;
            }
            case 1: {
                position = this.owner.getAdapterPosition();
                // Unlike the toggle, a delete on an unbound holder does nothing, so position 0 is
                // never removed by accident.
                if (position < 0) {
                    return;
                }

                final AlarmListAdapter4 adapter = this.owner.adapter;
                // The list entry is removed first. The AlarmTable arrays are shifted below, and
                // notifyItemRemoved comes last, once both sides match.
                AlarmListAdapter4.alarms.remove(position);
                final Class<WidgetAlarm> widgetClass = WidgetAlarm.class;
                final Context context = adapter.context;
                final int[] widgetIds = com.google.android.exoplayer2.audio.m_2.z(context, widgetClass, AppWidgetManager.getInstance(context));
                // Remember the removed alarm's values
                AlarmTable.gameScore = position;
                AlarmTable.repeatEnabled = AlarmTable.flags[AlarmTable.gameScore];
                AlarmTable.priorityValue = AlarmTable.recurrenceCodes[AlarmTable.gameScore];
                AlarmTable.ringtoneId = AlarmTable.colIndexes[AlarmTable.gameScore];
                AlarmTable.sensorOffset = AlarmTable.rowOffsets[AlarmTable.gameScore];
                AlarmTable.networkErrorCode = AlarmTable.sizes[AlarmTable.gameScore];
                AlarmTable.networkPort = AlarmTable.slotIndexes[AlarmTable.gameScore];
                AlarmTable.downloadCancelledFlag = AlarmTable.enabledFlags[AlarmTable.gameScore];
                AlarmTable.descriptionText = AlarmTable.descriptions[AlarmTable.gameScore];
                AlarmTable.sensorMaxValue = AlarmTable.slotPositions[AlarmTable.gameScore];
                AlarmTable.networkLastError = AlarmTable.slotKeys[AlarmTable.gameScore];
                AlarmTable.networkHostName = AlarmTable.labels3[AlarmTable.gameScore];
                AlarmTable.dayMaskValue = AlarmTable.dayMask[AlarmTable.gameScore];
                AlarmTable.sensorRateHz = AlarmTable.slotScores[AlarmTable.gameScore];
                AlarmTable.ringCount = AlarmTable.ringCounts[AlarmTable.gameScore];
                AlarmTable.sensorAxisIndex = AlarmTable.sensorAxes[AlarmTable.gameScore];
                AlarmTable.downloadFailedFlag = AlarmTable.slotFlags[AlarmTable.gameScore];
                AlarmTable.colorValue = AlarmTable.colors[AlarmTable.gameScore];
                AlarmTable.labelText = AlarmTable.noteTexts[AlarmTable.gameScore];
                AlarmTable.networkProxyPassword = AlarmTable.slotSubtitles[AlarmTable.gameScore];
                AlarmTable.networkMeteredFlag = AlarmTable.repeatDay1[AlarmTable.gameScore];
                AlarmTable.networkIpv6Flag = AlarmTable.flagsDone[AlarmTable.gameScore];
                AlarmTable.networkVpnFlag = AlarmTable.repeatDay3[AlarmTable.gameScore];
                AlarmTable.networkCaptivePortalFlag = AlarmTable.repeatDay4[AlarmTable.gameScore];
                AlarmTable.networkSecureFlag = AlarmTable.repeatDay5[AlarmTable.gameScore];
                AlarmTable.networkSyncFlag = AlarmTable.repeatDay6[AlarmTable.gameScore];
                AlarmTable.networkBackgroundFlag = AlarmTable.flagsSet[AlarmTable.gameScore];
                AlarmTable.offsetValue = AlarmTable.offsets[AlarmTable.gameScore];
                AlarmTable.intervalValue = AlarmTable.clockSlots[AlarmTable.gameScore];
                AlarmTable.hourValue = AlarmTable.hours[AlarmTable.gameScore];
                AlarmTable.startMinute = AlarmTable.minutes[AlarmTable.gameScore];
                AlarmTable.activeValue = AlarmTable.activeFlags[AlarmTable.gameScore];
                AlarmTable.sensorLastEventTime = AlarmTable.locationTimestamps[AlarmTable.gameScore];
                AlarmTable.durationValue = AlarmTable.durationMinutes[AlarmTable.gameScore];
                AlarmTable.networkConnectedFlag = AlarmTable.enabledFlags2[AlarmTable.gameScore];
                AlarmTable.networkTimeoutMillis = AlarmTable.colorValues[AlarmTable.gameScore];
                AlarmTable.sensorSampleCount = AlarmTable.locationHistoryIds[AlarmTable.gameScore];
                AlarmTable.priorityLevel = AlarmTable.priorities[AlarmTable.gameScore];
                AlarmTable.enabledValue = AlarmTable.enabledAlarms[AlarmTable.gameScore];
                AlarmTable.networkStatusCode = AlarmTable.positions[AlarmTable.gameScore];
                AlarmTable.removedReservedSlot = AlarmTable.reservedSlots[AlarmTable.gameScore];

                // Shift the following alarms down by one slot
                for(int index = position; index < AlarmTable.count - 1; ++index) {
                    final int next = index + 1;
                    AlarmTable.flags[index] = AlarmTable.flags[next];
                    AlarmTable.recurrenceCodes[index] = AlarmTable.recurrenceCodes[next];
                    AlarmTable.colIndexes[index] = AlarmTable.colIndexes[next];
                    AlarmTable.rowOffsets[index] = AlarmTable.rowOffsets[next];
                    AlarmTable.sizes[index] = AlarmTable.sizes[next];
                    AlarmTable.slotIndexes[index] = AlarmTable.slotIndexes[next];
                    AlarmTable.enabledFlags[index] = AlarmTable.enabledFlags[next];
                    AlarmTable.descriptions[index] = AlarmTable.descriptions[next];
                    AlarmTable.slotPositions[index] = AlarmTable.slotPositions[next];
                    AlarmTable.slotKeys[index] = AlarmTable.slotKeys[next];
                    AlarmTable.labels3[index] = AlarmTable.labels3[next];
                    AlarmTable.dayMask[index] = AlarmTable.dayMask[next];
                    AlarmTable.slotScores[index] = AlarmTable.slotScores[next];
                    AlarmTable.ringCounts[index] = AlarmTable.ringCounts[next];
                    AlarmTable.sensorAxes[index] = AlarmTable.sensorAxes[next];
                    AlarmTable.slotFlags[index] = AlarmTable.slotFlags[next];
                    AlarmTable.colors[index] = AlarmTable.colors[next];
                    AlarmTable.noteTexts[index] = AlarmTable.noteTexts[next];
                    AlarmTable.slotSubtitles[index] = AlarmTable.slotSubtitles[next];
                    AlarmTable.repeatDay1[index] = AlarmTable.repeatDay1[next];
                    AlarmTable.flagsDone[index] = AlarmTable.flagsDone[next];
                    AlarmTable.repeatDay3[index] = AlarmTable.repeatDay3[next];
                    AlarmTable.repeatDay4[index] = AlarmTable.repeatDay4[next];
                    AlarmTable.repeatDay5[index] = AlarmTable.repeatDay5[next];
                    AlarmTable.repeatDay6[index] = AlarmTable.repeatDay6[next];
                    AlarmTable.flagsSet[index] = AlarmTable.flagsSet[next];
                    AlarmTable.offsets[index] = AlarmTable.offsets[next];
                    AlarmTable.clockSlots[index] = AlarmTable.clockSlots[next];
                    AlarmTable.hours[index] = AlarmTable.hours[next];
                    AlarmTable.minutes[index] = AlarmTable.minutes[next];
                    AlarmTable.activeFlags[index] = AlarmTable.activeFlags[next];
                    AlarmTable.locationTimestamps[index] = AlarmTable.locationTimestamps[next];
                    AlarmTable.durationMinutes[index] = AlarmTable.durationMinutes[next];
                    AlarmTable.enabledFlags2[index] = AlarmTable.enabledFlags2[next];
                    AlarmTable.colorValues[index] = AlarmTable.colorValues[next];
                    AlarmTable.locationHistoryIds[index] = AlarmTable.locationHistoryIds[next];
                    AlarmTable.reservedSlots[index] = AlarmTable.reservedSlots[next];
                    AlarmTable.priorities[index] = AlarmTable.priorities[next];
                    AlarmTable.enabledAlarms[index] = AlarmTable.enabledAlarms[next];
                    AlarmTable.positions[index] = AlarmTable.positions[next];
                }

                // Keep the widgets pointing at the same alarms after the shift
                for (int widgetId : widgetIds) {
                    // Each widget's alarm position is read from the WidgetAlarm preferences under
                    // appwidget_ plus its id, defaulting to 0 when none is stored.
                    final int storedIndex = context.getSharedPreferences("com.veltara.clock.timer.theme.WidgetAlarm", Context.MODE_PRIVATE).getInt("appwidget_" + widgetId, 0);
                    // A widget on an alarm after the removed one passes its stored position with
                    // -1 to TextFormatter.putIntSum for its key, and autoSaveEnabled is set.
                    if (position < storedIndex) {
                        TextFormatter.putIntSum(storedIndex, -1, context.getSharedPreferences("com.veltara.clock.timer.theme.WidgetAlarm", Context.MODE_PRIVATE).edit(), androidx.activity.result.d_2.a("appwidget_", widgetId));
                        AlarmTable.autoSaveEnabled = true;
                    }

                    // This is tested separately from the check above, against the count from
                    // before the deletion. A widget on the old last slot gets the same putIntSum
                    // call even when its position is not after the removed one. When both tests
                    // hold, the call is made twice with the same arguments. For example, with
                    // count 4 and position 1 deleted, a widget at 3 gets two calls.
                    if (AlarmTable.count - 1 == storedIndex) {
                        TextFormatter.putIntSum(storedIndex, -1, context.getSharedPreferences("com.veltara.clock.timer.theme.WidgetAlarm", Context.MODE_PRIVATE).edit(), androidx.activity.result.d_2.a("appwidget_", widgetId));
                    }
                }

                // Decremented only after the shift and widget loops, since both compare against
                // the old count.
                --AlarmTable.count;
                AlarmScheduler.rescheduleAll(context);
                // With no alarms left, notification 0 is cancelled.
                if (AlarmTable.count == 0) {
                    final NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancel(0);
                }

                // Notifies only the removed position; RecyclerView shifts the later rows'
                // positions down by one.
                adapter.notifyItemRemoved(position);
                (new AlarmListFragment()).updateEmptyView();
                WidgetUpdater.refreshWidgets(context);
                // Undo is a ClickHandler with code 9 on the same holder. The Snackbar lasts
                // LENGTH_LONG, and its action and message colours are set from ColorRes before
                // show.
                final Snackbar snackbar = Snackbar.make(view, StringResourceIds.alarm_deleted, Snackbar.LENGTH_LONG).setAction(StringResourceIds.strUndo, new ClickHandler(this.owner, 9));
                snackbar.setActionTextColor(view.getContext().getResources().getColor(ColorRes.clockBlue));
                ((TextView)snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(view.getContext().getResources().getColor(ColorRes.fullWhite));
                snackbar.addCallback(new SnackbarBroadcastCallback(this.owner));
                snackbar.show();
                break;
            }
            default:
                // As in the toggle, an unbound holder falls back to position 0.
                position = this.owner.getAdapterPosition();
                if (position < 0) {
                    position = 0;
                }

                final Intent intent = new Intent(this.owner.adapter.context, ActivitySubAlarm.class);
                this.owner.adapter.context.startActivity(intent);
                // These are set after startActivity, which only queues the launch, so they are
                // already in AlarmTable when ActivitySubAlarm is created.
                AlarmTable.appUpdateAvailableFlag = true;
                AlarmTable.currentPageIndex = position;
        }

    }
}
