/*
 * Handles the popup menu on one alarm row. Each branch works on the shared static arrays of
 * AlarmTable, where one alarm is the same index across every array. Delete shifts later rows down
 * by one slot, move up and move down swap two rows through static scratch fields, and clone and
 * set-as-default copy one row into other static fields. Before a delete or move, each widget's
 * alarm index, stored in SharedPreferences under "appwidget_" plus the widget id, is passed to
 * TextFormatter.shiftPrefIndex. The delete, snooze, skip and move branches then call WidgetUpdater
 * and the list adapter, and all of them except skip-next also call AlarmScheduler.
 */
package app.clock.ui;


import x2.AlarmScheduler;
import android.app.Activity;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.d_2;

import com.google.android.exoplayer2.audio.m_2;
import com.google.android.material.R;
import com.google.android.material.snackbar.Snackbar;
import com.veltara.clock.timer.theme.ActivitySubAlarm;
import com.veltara.clock.timer.theme.WidgetAlarm;

import widget.WidgetUpdater;

/**
 * Bound to one row through holder. Every branch looks up that row's index again at click time with
 * getAdapterPosition instead of keeping a stored index, so the index reflects any earlier removals
 * or moves in the list.
 */
public final class AlarmMenuListener implements PopupMenu.OnMenuItemClickListener {

    /**
     * Supplies the row index, the adapter (its items list and context) and settingsIcon. The
     * context of settingsIcon is used for colors, toasts, notifications and starting the clone
     * editor.
     */
    public final AlarmViewHolder holder;
    /**
     * The view the undo Snackbar is attached to in the delete branch; no other branch reads it.
     */
    public final View anchorView;

    /**
     * Stores both references without checks. Every matched branch dereferences holder, so it must
     * be non-null before any click arrives.
     */
    public AlarmMenuListener(AlarmViewHolder holder, View anchorView) {
        this.holder = holder;
        this.anchorView = anchorView;
    }

    /**
     * Dispatches on the clicked item's id through an if/else chain and returns true when the click
     * is handled. The settings branch has no return of its own, so like an unknown id it reaches
     * the final return false. Only the delete branch stops on an unbound holder; every other
     * branch turns a position of -1 into 0 and acts on the first alarm.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        // Delete keeps four things in step at one index: the adapter's items list, the AlarmTable
        // arrays, the widget index prefs and AlarmTable.count. The count is lowered only after the
        // widget loop has compared against the old last index.
        if (id == ViewIds.menuDelete) {

            int position = holder.getAdapterPosition();
            // getAdapterPosition returns -1 (NO_POSITION) while the holder is unbound or a layout
            // is pending; the delete is then ignored rather than falling on the first alarm.
            if (position < 0) return true;
            // The removed index, kept final so the widget loop below can compare each widget's
            // stored index against it.
            final int tempselectedz = position;
            // In this branch the adapter's context is the one passed to the widget manager, the
            // prefs, the scheduler, the notification service and WidgetUpdater.
            AlarmListAdapter x = holder.adapter;
            // The row leaves the adapter's own list first. The notifyItemRemoved call further down
            // uses the same position and must match this removal so the RecyclerView's view of the
            // list stays consistent with its data.
            x.items.remove(position);

            final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(x.context);
            // appWidgetIds holds the widget ids the loop below visits. When it is empty, that loop
            // does nothing and no prefs change.
            final int[] appWidgetIds = m_2.z(x.context, WidgetAlarm.class, appWidgetManager);

            // Keep a copy of the removed alarm so it can be restored by the undo action
            AlarmTable.gameScore = tempselectedz;
            // The snapshot has to be taken here, before the shift loop overwrites slot position
            // with the next row's values. The move branches reuse these same static fields as swap
            // space, so the snapshot only holds until the next move.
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
            AlarmTable.sensorAxisIndex = AlarmTable.bottomPaddings[AlarmTable.gameScore];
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
            // reservedSlots is saved into its own field, removedReservedSlot; the move branches
            // keep their copy of this array's value in a local variable instead.
            AlarmTable.removedReservedSlot = AlarmTable.reservedSlots[AlarmTable.gameScore];

            // Shift every following alarm one slot towards the start
            int idx = position;
            // idx runs from position to count - 2, and next reaches at most count - 1, so no slot
            // past the last live row is read. Example: with count 5, deleting 1 copies 2 to 1, 3
            // to 2 and 4 to 3. Slot 4 keeps its old values and falls outside the live range once
            // count drops to 4. Deleting the last row, position 4, skips the loop entirely.
            while (idx < AlarmTable.count - 1) {
                final int next = idx + 1;
                // Every per-alarm array has to be shifted in this loop. An array left out would
                // keep its value at the old index and pair it with a different alarm's other
                // fields.
                AlarmTable.flags[idx] = AlarmTable.flags[next];
                AlarmTable.recurrenceCodes[idx] = AlarmTable.recurrenceCodes[next];
                AlarmTable.colIndexes[idx] = AlarmTable.colIndexes[next];
                AlarmTable.rowOffsets[idx] = AlarmTable.rowOffsets[next];
                AlarmTable.sizes[idx] = AlarmTable.sizes[next];
                AlarmTable.slotIndexes[idx] = AlarmTable.slotIndexes[next];
                AlarmTable.enabledFlags[idx] = AlarmTable.enabledFlags[next];
                AlarmTable.descriptions[idx] = AlarmTable.descriptions[next];
                AlarmTable.slotPositions[idx] = AlarmTable.slotPositions[next];
                AlarmTable.slotKeys[idx] = AlarmTable.slotKeys[next];
                AlarmTable.labels3[idx] = AlarmTable.labels3[next];
                AlarmTable.dayMask[idx] = AlarmTable.dayMask[next];
                AlarmTable.slotScores[idx] = AlarmTable.slotScores[next];
                AlarmTable.ringCounts[idx] = AlarmTable.ringCounts[next];
                AlarmTable.bottomPaddings[idx] = AlarmTable.bottomPaddings[next];
                AlarmTable.slotFlags[idx] = AlarmTable.slotFlags[next];
                AlarmTable.colors[idx] = AlarmTable.colors[next];
                AlarmTable.noteTexts[idx] = AlarmTable.noteTexts[next];
                AlarmTable.slotSubtitles[idx] = AlarmTable.slotSubtitles[next];
                AlarmTable.repeatDay1[idx] = AlarmTable.repeatDay1[next];
                AlarmTable.flagsDone[idx] = AlarmTable.flagsDone[next];
                AlarmTable.repeatDay3[idx] = AlarmTable.repeatDay3[next];
                AlarmTable.repeatDay4[idx] = AlarmTable.repeatDay4[next];
                AlarmTable.repeatDay5[idx] = AlarmTable.repeatDay5[next];
                AlarmTable.repeatDay6[idx] = AlarmTable.repeatDay6[next];
                AlarmTable.flagsSet[idx] = AlarmTable.flagsSet[next];
                AlarmTable.offsets[idx] = AlarmTable.offsets[next];
                AlarmTable.clockSlots[idx] = AlarmTable.clockSlots[next];
                AlarmTable.hours[idx] = AlarmTable.hours[next];
                AlarmTable.minutes[idx] = AlarmTable.minutes[next];
                AlarmTable.activeFlags[idx] = AlarmTable.activeFlags[next];
                AlarmTable.locationTimestamps[idx] = AlarmTable.locationTimestamps[next];
                AlarmTable.durationMinutes[idx] = AlarmTable.durationMinutes[next];
                AlarmTable.enabledFlags2[idx] = AlarmTable.enabledFlags2[next];
                AlarmTable.colorValues[idx] = AlarmTable.colorValues[next];
                AlarmTable.locationHistoryIds[idx] = AlarmTable.locationHistoryIds[next];
                // reservedSlots is shifted along with the rest, so its value moves with its alarm.
                AlarmTable.reservedSlots[idx] = AlarmTable.reservedSlots[next];
                AlarmTable.priorities[idx] = AlarmTable.priorities[next];
                AlarmTable.enabledAlarms[idx] = AlarmTable.enabledAlarms[next];
                AlarmTable.positions[idx] = AlarmTable.positions[next];
                idx = next;
            }

            // For each widget, reads the alarm index it shows and adjusts it to account for the
            // removed row.
            for (final int appWidgetId : appWidgetIds) {
                final SharedPreferences prefs = x.context.getSharedPreferences(WidgetAlarm.class.getName(), Activity.MODE_PRIVATE);
                // The prefs file is named after WidgetAlarm, and a widget with no stored entry
                // counts as index 0.
                final int curr = prefs.getInt("appwidget_" + appWidgetId, 0);
                // A widget showing a row after the removed one is handed to
                // TextFormatter.shiftPrefIndex with a delta of -1; for example, deleting 1 while a
                // widget stores 3 gives shiftPrefIndex(3, -1, ...). A widget storing the removed
                // index matches this test only if it was also the last row. Otherwise it keeps
                // that index, which now holds the following alarm.
                if (tempselectedz < curr) {
                    // Each call gets a fresh Editor on the same prefs file; what gets written, and
                    // whether it is committed, is left to shiftPrefIndex.
                    final SharedPreferences.Editor jj = x.context.getSharedPreferences(WidgetAlarm.class.getName(), Activity.MODE_PRIVATE).edit();
                    TextFormatter.shiftPrefIndex(curr, -1, jj, d_2.a("appwidget_", appWidgetId));
                    // autoSaveEnabled is raised only here, not when a widget matches only the
                    // last-row test below.
                    AlarmTable.autoSaveEnabled = true;
                }
                // count still holds the old total here, so count - 1 is the old last index. This
                // test is independent of the one above. With count 5, deleting 1 while a widget
                // stores 4 meets both, and shiftPrefIndex(4, -1, ...) is called twice on separate
                // editors.
                if ((AlarmTable.count - 1) == curr) {
                    final SharedPreferences.Editor iii = x.context.getSharedPreferences(WidgetAlarm.class.getName(), Activity.MODE_PRIVATE).edit();
                    TextFormatter.shiftPrefIndex(curr, -1, iii, d_2.a("appwidget_", appWidgetId));
                }
            }

            // Lowered only after the shift loop and the widget loop, both of which need the old
            // count.
            AlarmTable.count = AlarmTable.count - 1;

            // Called with count already lowered, so any read it makes of AlarmTable sees the
            // shortened table.
            AlarmScheduler.rescheduleAll(x.context);
            // When the deleted alarm was the last one, notification id 0 is cancelled; the
            // skip-next branch cancels the same id.
            if (AlarmTable.count == 0) {
                final NotificationManager mNotificationManager = (NotificationManager) x.context.getSystemService(Context.NOTIFICATION_SERVICE);
                mNotificationManager.cancel(0);
            }

            // Matches items.remove(position) above, so the list animates out exactly the row that
            // left the data.
            x.notifyItemRemoved(position);
            final AlarmListFragment aa = new AlarmListFragment();
            // updateEmptyView is static and runs after count has been lowered.
            AlarmListFragment.updateEmptyView();

            // Widgets are refreshed after both the prefs indices and the table have been updated.
            WidgetUpdater.refreshWidgets(x.context);

            // The undo action is given a ClickHandler built with this listener, and the callback
            // below receives it as well. Because holder and anchorView are public final fields,
            // both objects can reach them.
            final Snackbar snackbar = Snackbar.make(anchorView, StringResourceIds.alarm_deleted, Snackbar.LENGTH_LONG)
                    .setAction(StringResourceIds.strUndo, new ClickHandler(this, 10));
            // Colors are resolved through the context of the settingsIcon view, not the adapter's
            // context.
            snackbar.setActionTextColor(holder.settingsIcon.getContext().getResources().getColor(ColorRes.clockBlue));
            final View viewq = snackbar.getView();
            // R is the Material library's R, so snackbar_text is the id of the message TextView
            // inside the Snackbar's own layout.
            final TextView textView = viewq.findViewById(R.id.snackbar_text);
            textView.setTextColor(holder.settingsIcon.getContext().getResources().getColor(ColorRes.fullWhite));
            // The callback is added before show, so it is in place for every event of this
            // Snackbar.
            snackbar.addCallback(new SnackbarEventLogger(this));
            snackbar.show();

            return true;
        } else if (id == ViewIds.menuSettings) {
            int position = holder.getAdapterPosition();
            // A position of -1 becomes 0, so an unbound holder opens the editor for the first
            // alarm.
            if (position < 0) position = 0;
            // startActivity only queues the launch, and the new screen's lifecycle runs on the
            // main thread after this handler returns. Any read it makes of the two fields set
            // below therefore sees the new values.
            holder.adapter.context.startActivity(new Intent(holder.adapter.context, ActivitySubAlarm.class));
            // Set to true together with currentPageIndex naming an existing row. The clone branch
            // sets it to false together with currentPageIndex equal to count.
            AlarmTable.appUpdateAvailableFlag = true;
            AlarmTable.currentPageIndex = position;
        } else if (id == ViewIds.menuCancelSnooze) {
            int position = holder.getAdapterPosition();
            if (position < 0) position = 0;
            // Checks seven flags: repeatDay1, flagsDone, repeatDay3 to repeatDay6 and flagsSet.
            // Only when all seven are false is offsets for the row also set to 1.
            if (!AlarmTable.repeatDay1[position] && !AlarmTable.flagsDone[position] && !AlarmTable.repeatDay3[position] && !AlarmTable.repeatDay4[position] && !AlarmTable.repeatDay5[position] && !AlarmTable.repeatDay6[position] && !AlarmTable.flagsSet[position]) {
                AlarmTable.offsets[position] = 1;
                AlarmTable.activeFlags[position] = false;
            } else {
                // Both paths clear activeFlags; the day flags only decide whether offsets changes
                // as well.
                AlarmTable.activeFlags[position] = false;
            }

            // The order is fixed: incrementSlot and then computeNextTrigger on this row, then
            // rescheduleAll for the whole table, then widgets, then the list.
            AlarmTable.incrementSlot(position);
            AlarmScheduler.computeNextTrigger(position);
            AlarmScheduler.rescheduleAll(holder.settingsIcon.getContext());
            WidgetUpdater.refreshWidgets(holder.settingsIcon.getContext());
            // Redraws every row rather than only this one.
            holder.adapter.notifyDataSetChanged();
            return true;
        } else if (id == ViewIds.menuSkipNext) {
            int position = holder.getAdapterPosition();
            if (position < 0) position = 0;
            // Sets enabledAlarms for the row and cancels notification id 0. Unlike cancel-skip,
            // this branch does not call AlarmScheduler.
            AlarmTable.enabledAlarms[position] = true;
            final NotificationManager mNotificationManager = (NotificationManager) holder.settingsIcon.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // Cancels id 0 regardless of which alarm's row was tapped.
            mNotificationManager.cancel(0);
            WidgetUpdater.refreshWidgets(holder.settingsIcon.getContext());
            holder.adapter.notifyDataSetChanged();
            return true;
        } else if (id == ViewIds.menuCancelSkipNext) {
            int position = holder.getAdapterPosition();
            if (position < 0) position = 0;
            // Clears the flag that skip-next sets, then calls rescheduleAll, WidgetUpdater and the
            // adapter in that order.
            AlarmTable.enabledAlarms[position] = false;
            AlarmScheduler.rescheduleAll(holder.settingsIcon.getContext());
            WidgetUpdater.refreshWidgets(holder.settingsIcon.getContext());
            holder.adapter.notifyDataSetChanged();
            return true;
        } else if (id == ViewIds.menuClone) {
            // When count equals 39 nothing happens, but true is still returned, so the click
            // counts as handled. Example: with count 3, the editor opens with currentPageIndex 3,
            // the index just past the last live row.
            if (AlarmTable.count != 39) {

                final Intent intent = new Intent(holder.settingsIcon.getContext(), ActivitySubAlarm.class);
                AlarmTable.currentPageIndex = AlarmTable.count;
                AlarmTable.appUpdateAvailableFlag = false;
                // -1 is turned into 0, as in the other branches, so an unbound holder clones the
                // first alarm.
                int sos = holder.getAdapterPosition();
                if (sos < 0) sos = 0;
                // Only part of the row is copied. flags, recurrenceCodes, colIndexes, rowOffsets,
                // slotFlags, offsets, clockSlots, hours, minutes, activeFlags, locationTimestamps,
                // durationMinutes, reservedSlots and enabledAlarms are not read here.
                AlarmTable.appAnimationCode = AlarmTable.sizes[sos];
                AlarmTable.appExitCode = AlarmTable.slotIndexes[sos];
                AlarmTable.appTutorialShownFlag = AlarmTable.enabledFlags[sos];
                AlarmTable.appCurrentScreenName = AlarmTable.descriptions[sos];
                AlarmTable.appTopPadding = AlarmTable.slotPositions[sos];
                AlarmTable.appLastAction = AlarmTable.slotKeys[sos];
                AlarmTable.appCrashReport = AlarmTable.labels3[sos];
                AlarmTable.appLeftPadding = AlarmTable.dayMask[sos];
                AlarmTable.appMarginSize = AlarmTable.slotScores[sos];
                AlarmTable.appSpacingSize = AlarmTable.ringCounts[sos];
                AlarmTable.appBottomPadding = AlarmTable.bottomPaddings[sos];
                AlarmTable.appTrialFlag = AlarmTable.repeatDay1[sos];
                AlarmTable.appBetaFlag = AlarmTable.flagsDone[sos];
                AlarmTable.appPremiumFlag = AlarmTable.repeatDay3[sos];
                AlarmTable.appCrashReportingFlag = AlarmTable.repeatDay4[sos];
                AlarmTable.appLicensedFlag = AlarmTable.repeatDay5[sos];
                AlarmTable.appAdsEnabledFlag = AlarmTable.repeatDay6[sos];
                AlarmTable.appAnalyticsEnabledFlag = AlarmTable.flagsSet[sos];
                AlarmTable.appKeyboardFlag = AlarmTable.enabledFlags2[sos];
                AlarmTable.appShutdownMode = AlarmTable.colors[sos];
                AlarmTable.appPreviousScreenName = AlarmTable.noteTexts[sos];
                AlarmTable.appStartupMessage = AlarmTable.slotSubtitles[sos];
                AlarmTable.appStartupMode = AlarmTable.colorValues[sos];
                AlarmTable.appFrameCount = AlarmTable.locationHistoryIds[sos];
                AlarmTable.appLaunchCount = AlarmTable.priorities[sos];
                AlarmTable.appRestartCount = AlarmTable.positions[sos];
                AlarmTable.appLastVersion = "something";

                // The intent is built before the fields are set but started only after them, and
                // the launch itself waits until this handler returns.
                holder.settingsIcon.getContext().startActivity(intent);

            }
            // Returned for both outcomes of the count test.
            return true;
        } else if (id == ViewIds.menuSetAsDefault) {
            int position = holder.getAdapterPosition();
            if (position < 0) position = 0;
            // Copies the row into the event static fields, reading fewer arrays than the delete
            // snapshot does. The branch changes no prefs, calls no scheduler and refreshes no
            // widgets.
            AlarmTable.recurrenceOffset = AlarmTable.sizes[position];
            AlarmTable.eventDayIndex = AlarmTable.slotIndexes[position];
            AlarmTable.enabledFlags[position].booleanValue();
            AlarmTable.eventAttendeeCount = AlarmTable.slotPositions[position];
            AlarmTable.eventColor = AlarmTable.slotKeys[position];
            AlarmTable.eventTitle = AlarmTable.labels3[position];
            AlarmTable.eventDurationMinutes = AlarmTable.dayMask[position];
            AlarmTable.eventCategory = AlarmTable.slotScores[position];
            AlarmTable.eventStatusCode = AlarmTable.ringCounts[position];
            AlarmTable.eventPriority = AlarmTable.bottomPaddings[position];
            AlarmTable.eventPrivateFlag = AlarmTable.repeatDay1[position];
            AlarmTable.eventConfirmedFlag = AlarmTable.flagsDone[position];
            AlarmTable.eventTentativeFlag = AlarmTable.repeatDay3[position];
            AlarmTable.eventCancelledFlag = AlarmTable.repeatDay4[position];
            AlarmTable.eventAllDayFlag = AlarmTable.repeatDay5[position];
            AlarmTable.eventReminderFlag = AlarmTable.repeatDay6[position];
            AlarmTable.eventRepeatFlag = AlarmTable.flagsSet[position];
            AlarmTable.recurrenceEndedFlag = AlarmTable.enabledFlags2[position];
            AlarmTable.eventStartMinute = AlarmTable.colors[position];
            AlarmTable.eventNotes = AlarmTable.noteTexts[position];
            AlarmTable.eventOrganizer = AlarmTable.slotSubtitles[position];
            AlarmTable.eventStartHour = AlarmTable.colorValues[position];
            int temp = AlarmTable.reservedSlots[position];

            AlarmTable.recurrenceBase = AlarmTable.priorities[position];
            AlarmTable.eventMonthIndex = AlarmTable.positions[position];
            AlarmTable.eventRevision = AlarmTable.locationHistoryIds[position];

            // Raised after the row has been copied.
            AlarmTable.eventSyncedFlag = true;
            // The toast text is resolved from the resources of the settingsIcon context.
            Toast.makeText(holder.settingsIcon.getContext(), holder.settingsIcon.getContext().getResources().getString(StringResourceIds.settedAsDefault), Toast.LENGTH_LONG).show();
            return true;

        } else if (id == ViewIds.menuMoveUp) {

            // Move up needs a position of at least 1, because row position - 1 is both read and
            // written below.
            int position = holder.getAdapterPosition();
            if (position < 0) position = 0;
            final int tempselectedz = position;

            final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(holder.adapter.context);
            final int[] appWidgetIds = m_2.z(holder.adapter.context, WidgetAlarm.class, appWidgetManager);

            // Widget indices are adjusted before the arrays are swapped. A widget on the moved row
            // gets a delta of -1, and one on the row above gets +1.
            for (final int appWidgetId : appWidgetIds) {
                final SharedPreferences prefs = holder.adapter.context.getSharedPreferences(WidgetAlarm.class.getName(), Activity.MODE_PRIVATE);
                final int curr = prefs.getInt("appwidget_" + appWidgetId, 0);
                // Example: moving row 2 up, a widget storing 2 gets shiftPrefIndex(2, -1, ...).
                // These two tests cannot both match the same stored value.
                if (curr == tempselectedz) {
                    final SharedPreferences.Editor jj = holder.adapter.context.getSharedPreferences(WidgetAlarm.class.getName(), Activity.MODE_PRIVATE).edit();
                    TextFormatter.shiftPrefIndex(curr, -1, jj, d_2.a("appwidget_", appWidgetId));
                }
                // Example: a widget storing 1 gets shiftPrefIndex(1, 1, ...), so it follows its
                // alarm down to row 2.
                if (curr == tempselectedz - 1) {
                    final SharedPreferences.Editor jj = holder.adapter.context.getSharedPreferences(WidgetAlarm.class.getName(), Activity.MODE_PRIVATE).edit();
                    TextFormatter.shiftPrefIndex(curr, 1, jj, d_2.a("appwidget_", appWidgetId));
                }
            }

            // Step one of a three-step swap saves row tempselectedz into the same static fields
            // the delete branch uses for its undo snapshot, so a move replaces that snapshot.
            AlarmTable.repeatEnabled = AlarmTable.flags[tempselectedz];
            AlarmTable.priorityValue = AlarmTable.recurrenceCodes[tempselectedz];
            AlarmTable.ringtoneId = AlarmTable.colIndexes[tempselectedz];
            AlarmTable.sensorOffset = AlarmTable.rowOffsets[tempselectedz];
            AlarmTable.networkErrorCode = AlarmTable.sizes[tempselectedz];
            AlarmTable.networkPort = AlarmTable.slotIndexes[tempselectedz];
            AlarmTable.downloadCancelledFlag = AlarmTable.enabledFlags[tempselectedz];
            AlarmTable.descriptionText = AlarmTable.descriptions[tempselectedz];
            AlarmTable.sensorMaxValue = AlarmTable.slotPositions[tempselectedz];
            AlarmTable.networkLastError = AlarmTable.slotKeys[tempselectedz];
            AlarmTable.networkHostName = AlarmTable.labels3[tempselectedz];
            AlarmTable.dayMaskValue = AlarmTable.dayMask[tempselectedz];
            AlarmTable.sensorRateHz = AlarmTable.slotScores[tempselectedz];
            AlarmTable.ringCount = AlarmTable.ringCounts[tempselectedz];
            AlarmTable.sensorAxisIndex = AlarmTable.bottomPaddings[tempselectedz];
            AlarmTable.downloadFailedFlag = AlarmTable.slotFlags[tempselectedz];
            AlarmTable.colorValue = AlarmTable.colors[tempselectedz];
            AlarmTable.labelText = AlarmTable.noteTexts[tempselectedz];
            AlarmTable.networkProxyPassword = AlarmTable.slotSubtitles[tempselectedz];
            AlarmTable.networkMeteredFlag = AlarmTable.repeatDay1[tempselectedz];
            AlarmTable.networkIpv6Flag = AlarmTable.flagsDone[tempselectedz];
            AlarmTable.networkVpnFlag = AlarmTable.repeatDay3[tempselectedz];
            AlarmTable.networkCaptivePortalFlag = AlarmTable.repeatDay4[tempselectedz];
            AlarmTable.networkSecureFlag = AlarmTable.repeatDay5[tempselectedz];
            AlarmTable.networkSyncFlag = AlarmTable.repeatDay6[tempselectedz];
            AlarmTable.networkBackgroundFlag = AlarmTable.flagsSet[tempselectedz];
            AlarmTable.offsetValue = AlarmTable.offsets[tempselectedz];
            AlarmTable.intervalValue = AlarmTable.clockSlots[tempselectedz];
            AlarmTable.hourValue = AlarmTable.hours[tempselectedz];
            AlarmTable.startMinute = AlarmTable.minutes[tempselectedz];
            AlarmTable.activeValue = AlarmTable.activeFlags[tempselectedz];
            AlarmTable.sensorLastEventTime = AlarmTable.locationTimestamps[tempselectedz];
            AlarmTable.durationValue = AlarmTable.durationMinutes[tempselectedz];
            AlarmTable.networkConnectedFlag = AlarmTable.enabledFlags2[tempselectedz];
            AlarmTable.networkTimeoutMillis = AlarmTable.colorValues[tempselectedz];
            AlarmTable.sensorSampleCount = AlarmTable.locationHistoryIds[tempselectedz];
            AlarmTable.priorityLevel = AlarmTable.priorities[tempselectedz];
            AlarmTable.enabledValue = AlarmTable.enabledAlarms[tempselectedz];
            AlarmTable.networkStatusCode = AlarmTable.positions[tempselectedz];

            // Step two copies row tempselectedz - 1 over the saved row. It must come after step
            // one, or the original values would be lost.
            AlarmTable.flags[tempselectedz] = AlarmTable.flags[tempselectedz - 1];
            AlarmTable.recurrenceCodes[tempselectedz] = AlarmTable.recurrenceCodes[tempselectedz - 1];
            AlarmTable.colIndexes[tempselectedz] = AlarmTable.colIndexes[tempselectedz - 1];
            AlarmTable.rowOffsets[tempselectedz] = AlarmTable.rowOffsets[tempselectedz - 1];
            AlarmTable.sizes[tempselectedz] = AlarmTable.sizes[tempselectedz - 1];
            AlarmTable.slotIndexes[tempselectedz] = AlarmTable.slotIndexes[tempselectedz - 1];
            AlarmTable.enabledFlags[tempselectedz] = AlarmTable.enabledFlags[tempselectedz - 1];
            AlarmTable.descriptions[tempselectedz] = AlarmTable.descriptions[tempselectedz - 1];
            AlarmTable.slotPositions[tempselectedz] = AlarmTable.slotPositions[tempselectedz - 1];
            AlarmTable.slotKeys[tempselectedz] = AlarmTable.slotKeys[tempselectedz - 1];
            AlarmTable.labels3[tempselectedz] = AlarmTable.labels3[tempselectedz - 1];
            AlarmTable.dayMask[tempselectedz] = AlarmTable.dayMask[tempselectedz - 1];
            AlarmTable.slotScores[tempselectedz] = AlarmTable.slotScores[tempselectedz - 1];
            AlarmTable.ringCounts[tempselectedz] = AlarmTable.ringCounts[tempselectedz - 1];
            AlarmTable.bottomPaddings[tempselectedz] = AlarmTable.bottomPaddings[tempselectedz - 1];
            AlarmTable.slotFlags[tempselectedz] = AlarmTable.slotFlags[tempselectedz - 1];
            AlarmTable.colors[tempselectedz] = AlarmTable.colors[tempselectedz - 1];
            AlarmTable.noteTexts[tempselectedz] = AlarmTable.noteTexts[tempselectedz - 1];
            AlarmTable.slotSubtitles[tempselectedz] = AlarmTable.slotSubtitles[tempselectedz - 1];
            AlarmTable.repeatDay1[tempselectedz] = AlarmTable.repeatDay1[tempselectedz - 1];
            AlarmTable.flagsDone[tempselectedz] = AlarmTable.flagsDone[tempselectedz - 1];
            AlarmTable.repeatDay3[tempselectedz] = AlarmTable.repeatDay3[tempselectedz - 1];
            AlarmTable.repeatDay4[tempselectedz] = AlarmTable.repeatDay4[tempselectedz - 1];
            AlarmTable.repeatDay5[tempselectedz] = AlarmTable.repeatDay5[tempselectedz - 1];
            AlarmTable.repeatDay6[tempselectedz] = AlarmTable.repeatDay6[tempselectedz - 1];
            AlarmTable.flagsSet[tempselectedz] = AlarmTable.flagsSet[tempselectedz - 1];
            AlarmTable.offsets[tempselectedz] = AlarmTable.offsets[tempselectedz - 1];
            AlarmTable.clockSlots[tempselectedz] = AlarmTable.clockSlots[tempselectedz - 1];
            AlarmTable.hours[tempselectedz] = AlarmTable.hours[tempselectedz - 1];
            AlarmTable.minutes[tempselectedz] = AlarmTable.minutes[tempselectedz - 1];
            AlarmTable.activeFlags[tempselectedz] = AlarmTable.activeFlags[tempselectedz - 1];
            AlarmTable.locationTimestamps[tempselectedz] = AlarmTable.locationTimestamps[tempselectedz - 1];
            AlarmTable.durationMinutes[tempselectedz] = AlarmTable.durationMinutes[tempselectedz - 1];
            AlarmTable.enabledFlags2[tempselectedz] = AlarmTable.enabledFlags2[tempselectedz - 1];
            AlarmTable.colorValues[tempselectedz] = AlarmTable.colorValues[tempselectedz - 1];
            AlarmTable.locationHistoryIds[tempselectedz] = AlarmTable.locationHistoryIds[tempselectedz - 1];
            // reservedSlots is saved in a local variable rather than a static field, read just
            // before its slot is overwritten.
            final int reservedSlotValue = AlarmTable.reservedSlots[tempselectedz];
            AlarmTable.reservedSlots[tempselectedz] = AlarmTable.reservedSlots[tempselectedz - 1];
            AlarmTable.priorities[tempselectedz] = AlarmTable.priorities[tempselectedz - 1];
            AlarmTable.enabledAlarms[tempselectedz] = AlarmTable.enabledAlarms[tempselectedz - 1];
            AlarmTable.positions[tempselectedz] = AlarmTable.positions[tempselectedz - 1];

            // Step three writes the saved values into row tempselectedz - 1, completing the swap
            // for every array.
            AlarmTable.flags[tempselectedz - 1] = AlarmTable.repeatEnabled;
            AlarmTable.recurrenceCodes[tempselectedz - 1] = AlarmTable.priorityValue;
            AlarmTable.colIndexes[tempselectedz - 1] = AlarmTable.ringtoneId;
            AlarmTable.rowOffsets[tempselectedz - 1] = AlarmTable.sensorOffset;
            AlarmTable.sizes[tempselectedz - 1] = AlarmTable.networkErrorCode;
            AlarmTable.slotIndexes[tempselectedz - 1] = AlarmTable.networkPort;
            AlarmTable.enabledFlags[tempselectedz - 1] = AlarmTable.downloadCancelledFlag;
            AlarmTable.descriptions[tempselectedz - 1] = AlarmTable.descriptionText;
            AlarmTable.slotPositions[tempselectedz - 1] = AlarmTable.sensorMaxValue;
            AlarmTable.slotKeys[tempselectedz - 1] = AlarmTable.networkLastError;
            AlarmTable.labels3[tempselectedz - 1] = AlarmTable.networkHostName;
            AlarmTable.dayMask[tempselectedz - 1] = AlarmTable.dayMaskValue;
            AlarmTable.slotScores[tempselectedz - 1] = AlarmTable.sensorRateHz;
            AlarmTable.ringCounts[tempselectedz - 1] = AlarmTable.ringCount;
            AlarmTable.bottomPaddings[tempselectedz - 1] = AlarmTable.sensorAxisIndex;
            AlarmTable.slotFlags[tempselectedz - 1] = AlarmTable.downloadFailedFlag;
            AlarmTable.colors[tempselectedz - 1] = AlarmTable.colorValue;
            AlarmTable.noteTexts[tempselectedz - 1] = AlarmTable.labelText;
            AlarmTable.slotSubtitles[tempselectedz - 1] = AlarmTable.networkProxyPassword;
            AlarmTable.repeatDay1[tempselectedz - 1] = AlarmTable.networkMeteredFlag;
            AlarmTable.flagsDone[tempselectedz - 1] = AlarmTable.networkIpv6Flag;
            AlarmTable.repeatDay3[tempselectedz - 1] = AlarmTable.networkVpnFlag;
            AlarmTable.repeatDay4[tempselectedz - 1] = AlarmTable.networkCaptivePortalFlag;
            AlarmTable.repeatDay5[tempselectedz - 1] = AlarmTable.networkSecureFlag;
            AlarmTable.repeatDay6[tempselectedz - 1] = AlarmTable.networkSyncFlag;
            AlarmTable.flagsSet[tempselectedz - 1] = AlarmTable.networkBackgroundFlag;
            AlarmTable.offsets[tempselectedz - 1] = AlarmTable.offsetValue;
            AlarmTable.clockSlots[tempselectedz - 1] = AlarmTable.intervalValue;
            AlarmTable.hours[tempselectedz - 1] = AlarmTable.hourValue;
            AlarmTable.minutes[tempselectedz - 1] = AlarmTable.startMinute;
            AlarmTable.activeFlags[tempselectedz - 1] = AlarmTable.activeValue;
            AlarmTable.locationTimestamps[tempselectedz - 1] = AlarmTable.sensorLastEventTime;
            AlarmTable.durationMinutes[tempselectedz - 1] = AlarmTable.durationValue;
            AlarmTable.enabledFlags2[tempselectedz - 1] = AlarmTable.networkConnectedFlag;
            AlarmTable.colorValues[tempselectedz - 1] = AlarmTable.networkTimeoutMillis;
            AlarmTable.locationHistoryIds[tempselectedz - 1] = AlarmTable.sensorSampleCount;
            // Puts back the value saved in the local variable, matching the other arrays.
            AlarmTable.reservedSlots[tempselectedz - 1] = reservedSlotValue;
            AlarmTable.priorities[tempselectedz - 1] = AlarmTable.priorityLevel;
            AlarmTable.enabledAlarms[tempselectedz - 1] = AlarmTable.enabledValue;
            AlarmTable.positions[tempselectedz - 1] = AlarmTable.networkStatusCode;

            // rescheduleAll runs only after the swap is complete. The adapter is then told through
            // reloadItems rather than a move notification, and widgets are refreshed last.
            AlarmScheduler.rescheduleAll(holder.settingsIcon.getContext());
            ((AlarmListAdapter) holder.adapter).reloadItems();
            WidgetUpdater.refreshWidgets(holder.settingsIcon.getContext());
            return true;
        } else if (id == ViewIds.menuMoveDown) {

            // Move down needs row position + 1 to exist, because it is both read and written. The
            // rest mirrors move up with the partner row and the deltas reversed.
            int position = holder.getAdapterPosition();
            if (position < 0) position = 0;
            final int tempselectedz = position;

            final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(holder.adapter.context);
            final int[] appWidgetIds = m_2.z(holder.adapter.context, WidgetAlarm.class, appWidgetManager);

            // As in move up, prefs are adjusted before the table changes.
            for (final int appWidgetId : appWidgetIds) {
                final SharedPreferences prefs = holder.adapter.context.getSharedPreferences(WidgetAlarm.class.getName(), Activity.MODE_PRIVATE);
                final int curr = prefs.getInt("appwidget_" + appWidgetId, 0);
                // Example: moving row 2 down, a widget storing 2 gets shiftPrefIndex(2, 1, ...).
                if (curr == tempselectedz) {
                    final SharedPreferences.Editor jj = holder.adapter.context.getSharedPreferences(WidgetAlarm.class.getName(), Activity.MODE_PRIVATE).edit();
                    TextFormatter.shiftPrefIndex(curr, 1, jj, d_2.a("appwidget_", appWidgetId));
                }

                // A widget storing 3 gets shiftPrefIndex(3, -1, ...), following its alarm up to
                // row 2.
                if (curr == tempselectedz + 1) {
                    final SharedPreferences.Editor jj = holder.adapter.context.getSharedPreferences(WidgetAlarm.class.getName(), Activity.MODE_PRIVATE).edit();
                    TextFormatter.shiftPrefIndex(curr, -1, jj, d_2.a("appwidget_", appWidgetId));
                }
            }

            // The same three-step swap as move up, with tempselectedz + 1 as the partner row, and
            // again it overwrites the delete branch's static snapshot.
            AlarmTable.repeatEnabled = AlarmTable.flags[tempselectedz];
            AlarmTable.priorityValue = AlarmTable.recurrenceCodes[tempselectedz];
            AlarmTable.ringtoneId = AlarmTable.colIndexes[tempselectedz];
            AlarmTable.sensorOffset = AlarmTable.rowOffsets[tempselectedz];
            AlarmTable.networkErrorCode = AlarmTable.sizes[tempselectedz];
            AlarmTable.networkPort = AlarmTable.slotIndexes[tempselectedz];
            AlarmTable.downloadCancelledFlag = AlarmTable.enabledFlags[tempselectedz];
            AlarmTable.descriptionText = AlarmTable.descriptions[tempselectedz];
            AlarmTable.sensorMaxValue = AlarmTable.slotPositions[tempselectedz];
            AlarmTable.networkLastError = AlarmTable.slotKeys[tempselectedz];
            AlarmTable.networkHostName = AlarmTable.labels3[tempselectedz];
            AlarmTable.dayMaskValue = AlarmTable.dayMask[tempselectedz];
            AlarmTable.sensorRateHz = AlarmTable.slotScores[tempselectedz];
            AlarmTable.ringCount = AlarmTable.ringCounts[tempselectedz];
            AlarmTable.sensorAxisIndex = AlarmTable.bottomPaddings[tempselectedz];
            AlarmTable.downloadFailedFlag = AlarmTable.slotFlags[tempselectedz];
            AlarmTable.colorValue = AlarmTable.colors[tempselectedz];
            AlarmTable.labelText = AlarmTable.noteTexts[tempselectedz];
            AlarmTable.networkProxyPassword = AlarmTable.slotSubtitles[tempselectedz];
            AlarmTable.networkMeteredFlag = AlarmTable.repeatDay1[tempselectedz];
            AlarmTable.networkIpv6Flag = AlarmTable.flagsDone[tempselectedz];
            AlarmTable.networkVpnFlag = AlarmTable.repeatDay3[tempselectedz];
            AlarmTable.networkCaptivePortalFlag = AlarmTable.repeatDay4[tempselectedz];
            AlarmTable.networkSecureFlag = AlarmTable.repeatDay5[tempselectedz];
            AlarmTable.networkSyncFlag = AlarmTable.repeatDay6[tempselectedz];
            AlarmTable.networkBackgroundFlag = AlarmTable.flagsSet[tempselectedz];
            AlarmTable.offsetValue = AlarmTable.offsets[tempselectedz];
            AlarmTable.intervalValue = AlarmTable.clockSlots[tempselectedz];
            AlarmTable.hourValue = AlarmTable.hours[tempselectedz];
            AlarmTable.startMinute = AlarmTable.minutes[tempselectedz];
            AlarmTable.activeValue = AlarmTable.activeFlags[tempselectedz];
            AlarmTable.sensorLastEventTime = AlarmTable.locationTimestamps[tempselectedz];
            AlarmTable.durationValue = AlarmTable.durationMinutes[tempselectedz];
            AlarmTable.networkConnectedFlag = AlarmTable.enabledFlags2[tempselectedz];
            AlarmTable.networkTimeoutMillis = AlarmTable.colorValues[tempselectedz];
            AlarmTable.sensorSampleCount = AlarmTable.locationHistoryIds[tempselectedz];
            AlarmTable.priorityLevel = AlarmTable.priorities[tempselectedz];
            AlarmTable.enabledValue = AlarmTable.enabledAlarms[tempselectedz];
            AlarmTable.networkStatusCode = AlarmTable.positions[tempselectedz];

            // Must follow the save above, since it overwrites row tempselectedz.
            AlarmTable.flags[tempselectedz] = AlarmTable.flags[tempselectedz + 1];
            AlarmTable.recurrenceCodes[tempselectedz] = AlarmTable.recurrenceCodes[tempselectedz + 1];
            AlarmTable.colIndexes[tempselectedz] = AlarmTable.colIndexes[tempselectedz + 1];
            AlarmTable.rowOffsets[tempselectedz] = AlarmTable.rowOffsets[tempselectedz + 1];
            AlarmTable.sizes[tempselectedz] = AlarmTable.sizes[tempselectedz + 1];
            AlarmTable.slotIndexes[tempselectedz] = AlarmTable.slotIndexes[tempselectedz + 1];
            AlarmTable.enabledFlags[tempselectedz] = AlarmTable.enabledFlags[tempselectedz + 1];
            AlarmTable.descriptions[tempselectedz] = AlarmTable.descriptions[tempselectedz + 1];
            AlarmTable.slotPositions[tempselectedz] = AlarmTable.slotPositions[tempselectedz + 1];
            AlarmTable.slotKeys[tempselectedz] = AlarmTable.slotKeys[tempselectedz + 1];
            AlarmTable.labels3[tempselectedz] = AlarmTable.labels3[tempselectedz + 1];
            AlarmTable.dayMask[tempselectedz] = AlarmTable.dayMask[tempselectedz + 1];
            AlarmTable.slotScores[tempselectedz] = AlarmTable.slotScores[tempselectedz + 1];
            AlarmTable.ringCounts[tempselectedz] = AlarmTable.ringCounts[tempselectedz + 1];
            AlarmTable.bottomPaddings[tempselectedz] = AlarmTable.bottomPaddings[tempselectedz + 1];
            AlarmTable.slotFlags[tempselectedz] = AlarmTable.slotFlags[tempselectedz + 1];
            AlarmTable.colors[tempselectedz] = AlarmTable.colors[tempselectedz + 1];
            AlarmTable.noteTexts[tempselectedz] = AlarmTable.noteTexts[tempselectedz + 1];
            AlarmTable.slotSubtitles[tempselectedz] = AlarmTable.slotSubtitles[tempselectedz + 1];
            AlarmTable.repeatDay1[tempselectedz] = AlarmTable.repeatDay1[tempselectedz + 1];
            AlarmTable.flagsDone[tempselectedz] = AlarmTable.flagsDone[tempselectedz + 1];
            AlarmTable.repeatDay3[tempselectedz] = AlarmTable.repeatDay3[tempselectedz + 1];
            AlarmTable.repeatDay4[tempselectedz] = AlarmTable.repeatDay4[tempselectedz + 1];
            AlarmTable.repeatDay5[tempselectedz] = AlarmTable.repeatDay5[tempselectedz + 1];
            AlarmTable.repeatDay6[tempselectedz] = AlarmTable.repeatDay6[tempselectedz + 1];
            AlarmTable.flagsSet[tempselectedz] = AlarmTable.flagsSet[tempselectedz + 1];
            AlarmTable.offsets[tempselectedz] = AlarmTable.offsets[tempselectedz + 1];
            AlarmTable.clockSlots[tempselectedz] = AlarmTable.clockSlots[tempselectedz + 1];
            AlarmTable.hours[tempselectedz] = AlarmTable.hours[tempselectedz + 1];
            AlarmTable.minutes[tempselectedz] = AlarmTable.minutes[tempselectedz + 1];
            AlarmTable.activeFlags[tempselectedz] = AlarmTable.activeFlags[tempselectedz + 1];
            AlarmTable.locationTimestamps[tempselectedz] = AlarmTable.locationTimestamps[tempselectedz + 1];
            AlarmTable.durationMinutes[tempselectedz] = AlarmTable.durationMinutes[tempselectedz + 1];
            AlarmTable.enabledFlags2[tempselectedz] = AlarmTable.enabledFlags2[tempselectedz + 1];
            AlarmTable.colorValues[tempselectedz] = AlarmTable.colorValues[tempselectedz + 1];
            AlarmTable.locationHistoryIds[tempselectedz] = AlarmTable.locationHistoryIds[tempselectedz + 1];
            // Read just before its slot is overwritten, as in move up.
            final int reservedSlotValue = AlarmTable.reservedSlots[tempselectedz];
            AlarmTable.reservedSlots[tempselectedz] = AlarmTable.reservedSlots[tempselectedz + 1];
            AlarmTable.priorities[tempselectedz] = AlarmTable.priorities[tempselectedz + 1];
            AlarmTable.enabledAlarms[tempselectedz] = AlarmTable.enabledAlarms[tempselectedz + 1];
            AlarmTable.positions[tempselectedz] = AlarmTable.positions[tempselectedz + 1];

            // Writes the saved row into tempselectedz + 1, finishing the swap.
            AlarmTable.flags[tempselectedz + 1] = AlarmTable.repeatEnabled;
            AlarmTable.recurrenceCodes[tempselectedz + 1] = AlarmTable.priorityValue;
            AlarmTable.colIndexes[tempselectedz + 1] = AlarmTable.ringtoneId;
            AlarmTable.rowOffsets[tempselectedz + 1] = AlarmTable.sensorOffset;
            AlarmTable.sizes[tempselectedz + 1] = AlarmTable.networkErrorCode;
            AlarmTable.slotIndexes[tempselectedz + 1] = AlarmTable.networkPort;
            AlarmTable.enabledFlags[tempselectedz + 1] = AlarmTable.downloadCancelledFlag;
            AlarmTable.descriptions[tempselectedz + 1] = AlarmTable.descriptionText;
            AlarmTable.slotPositions[tempselectedz + 1] = AlarmTable.sensorMaxValue;
            AlarmTable.slotKeys[tempselectedz + 1] = AlarmTable.networkLastError;
            AlarmTable.labels3[tempselectedz + 1] = AlarmTable.networkHostName;
            AlarmTable.dayMask[tempselectedz + 1] = AlarmTable.dayMaskValue;
            AlarmTable.slotScores[tempselectedz + 1] = AlarmTable.sensorRateHz;
            AlarmTable.ringCounts[tempselectedz + 1] = AlarmTable.ringCount;
            AlarmTable.bottomPaddings[tempselectedz + 1] = AlarmTable.sensorAxisIndex;
            AlarmTable.slotFlags[tempselectedz + 1] = AlarmTable.downloadFailedFlag;
            AlarmTable.colors[tempselectedz + 1] = AlarmTable.colorValue;
            AlarmTable.noteTexts[tempselectedz + 1] = AlarmTable.labelText;
            AlarmTable.slotSubtitles[tempselectedz + 1] = AlarmTable.networkProxyPassword;
            AlarmTable.repeatDay1[tempselectedz + 1] = AlarmTable.networkMeteredFlag;
            AlarmTable.flagsDone[tempselectedz + 1] = AlarmTable.networkIpv6Flag;
            AlarmTable.repeatDay3[tempselectedz + 1] = AlarmTable.networkVpnFlag;
            AlarmTable.repeatDay4[tempselectedz + 1] = AlarmTable.networkCaptivePortalFlag;
            AlarmTable.repeatDay5[tempselectedz + 1] = AlarmTable.networkSecureFlag;
            AlarmTable.repeatDay6[tempselectedz + 1] = AlarmTable.networkSyncFlag;
            AlarmTable.flagsSet[tempselectedz + 1] = AlarmTable.networkBackgroundFlag;
            AlarmTable.offsets[tempselectedz + 1] = AlarmTable.offsetValue;
            AlarmTable.clockSlots[tempselectedz + 1] = AlarmTable.intervalValue;
            AlarmTable.hours[tempselectedz + 1] = AlarmTable.hourValue;
            AlarmTable.minutes[tempselectedz + 1] = AlarmTable.startMinute;
            AlarmTable.activeFlags[tempselectedz + 1] = AlarmTable.activeValue;
            AlarmTable.locationTimestamps[tempselectedz + 1] = AlarmTable.sensorLastEventTime;
            AlarmTable.durationMinutes[tempselectedz + 1] = AlarmTable.durationValue;
            AlarmTable.enabledFlags2[tempselectedz + 1] = AlarmTable.networkConnectedFlag;
            AlarmTable.colorValues[tempselectedz + 1] = AlarmTable.networkTimeoutMillis;
            AlarmTable.locationHistoryIds[tempselectedz + 1] = AlarmTable.sensorSampleCount;
            AlarmTable.reservedSlots[tempselectedz + 1] = reservedSlotValue;
            AlarmTable.priorities[tempselectedz + 1] = AlarmTable.priorityLevel;
            AlarmTable.enabledAlarms[tempselectedz + 1] = AlarmTable.enabledValue;
            AlarmTable.positions[tempselectedz + 1] = AlarmTable.networkStatusCode;

            // Uses the adapter's context where move up used the settingsIcon context; the order of
            // scheduler, adapter reload and widget refresh is the same.
            AlarmScheduler.rescheduleAll(holder.adapter.context);
            ((AlarmListAdapter) holder.adapter).reloadItems();
            WidgetUpdater.refreshWidgets(holder.adapter.context);
            return true;
        }
        // Reached by ids that no branch matches and by the settings branch.
        return false;
    }
}
