/*
 * Handles clicks on an alarm card's popup menu by changing the static parallel arrays of
 * AlarmTable, where each alarm is one index read across many arrays. The holder's adapter position
 * picks the row. Delete shifts later rows down one index, and move up and move down swap a row
 * with its neighbour. Clone, settings and set-as-default copy a row's values into AlarmTable
 * scalars, and settings and clone then open ActivitySubAlarm. Home-screen widgets keep a row index
 * in shared preferences under "appwidget_" plus the widget id, so delete and both moves adjust
 * those stored indexes together with the arrays. Delete, cancel-snooze, cancel-skip and both moves
 * then reschedule alarms, refresh widgets and refresh or reload the adapter.
 */
package app.clock.ui;


import x2.AlarmScheduler;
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
import widget.WidgetUpdater;
import com.veltara.clock.timer.theme.ActivitySubAlarm;
import com.veltara.clock.timer.theme.WidgetAlarm;

/**
 * Popup menu listener for alarm card actions.
 */
public final class AlarmMenuListener2 implements PopupMenu.OnMenuItemClickListener
{
    /**
     * Card whose menu was opened. Its adapter position picks the AlarmTable row each branch works
     * on, and its adapter supplies the Context and the list refresh calls.
     */
    public final AlarmViewHolder2 holder;
    /**
     * View the delete Snackbar is attached to. Only the delete branch reads it.
     */
    public final View anchorView;

    /**
     * Both references are stored as given and are final, so one listener serves exactly one card
     * and one anchor.
     */
    public AlarmMenuListener2(AlarmViewHolder2 holder, View anchorView)
    {
        this.holder = holder;
        this.anchorView = anchorView;
    }

    /**
     * Dispatches on the item id through a chain of if/else tests; the first matching id runs and
     * returns. Returning true tells PopupMenu the click was consumed, while the settings branch
     * and any unknown id return false. Each branch reads the row from holder.getAdapterPosition()
     * when the click happens. Only delete stops on a negative position; every other branch clamps
     * it to 0.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item)
    {
        // Delete removes the row from the adapter list and from the AlarmTable arrays, re-points
        // widgets, lowers count, reschedules, and then shows a Snackbar with an undo action.
        if (item.getItemId() == ViewIds.menuDelete)
        {
            // getAdapterPosition() returns -1 (NO_POSITION) when the holder is not bound to a row;
            // the delete is then ignored rather than falling on row 0.
            int alarmPos = holder.getAdapterPosition();
            if (alarmPos < 0) return true;
            alarmPos = alarmPos >= 0 ? alarmPos : 0;
            // The adapter's static list is trimmed at the same index the arrays are shifted from
            // below, so both hold the same rows afterwards. notifyItemRemoved later reports this
            // same index to RecyclerView.
            AlarmListAdapter2.alarms.remove(alarmPos);

            // The Context comes from the adapter, not the anchor view. It is reused for the widget
            // lookup, preferences, scheduling, notifications and widget refresh below.
            Context ctx = (holder.adapter).context;
            AppWidgetManager manager = AppWidgetManager.getInstance(ctx);
            // Ids of the WidgetAlarm home-screen widgets, walked below to correct the row each one
            // shows.
            int[] list = m_2.z(ctx, WidgetAlarm.class, manager);

            // Keep a copy of the removed alarm's values
            AlarmTable.removedIndex = alarmPos;
            // removedIndex and gameScore both end up holding the deleted position.
            AlarmTable.gameScore = alarmPos;
            // Each field of the removed row is staged in an AlarmTable scalar before the shift
            // loop overwrites index alarmPos. After the loop, the row's values exist only in these
            // scalars.
            AlarmTable.repeatEnabled = AlarmTable.flags[AlarmTable.removedIndex];
            AlarmTable.priorityValue = AlarmTable.recurrenceCodes[AlarmTable.removedIndex];
            AlarmTable.ringtoneId = AlarmTable.colIndexes[AlarmTable.removedIndex];
            AlarmTable.sensorOffset = AlarmTable.rowOffsets[AlarmTable.removedIndex];
            AlarmTable.networkErrorCode = AlarmTable.sizes[AlarmTable.removedIndex];
            AlarmTable.networkPort = AlarmTable.slotIndexes[AlarmTable.removedIndex];
            AlarmTable.downloadCancelledFlag = AlarmTable.enabledFlags[AlarmTable.removedIndex];
            AlarmTable.descriptionText = AlarmTable.descriptions[AlarmTable.removedIndex];
            AlarmTable.sensorMaxValue = AlarmTable.slotPositions[AlarmTable.removedIndex];
            AlarmTable.networkLastError = AlarmTable.slotKeys[AlarmTable.removedIndex];
            AlarmTable.networkHostName = AlarmTable.labels3[AlarmTable.removedIndex];
            AlarmTable.dayMaskValue = AlarmTable.dayMask[AlarmTable.removedIndex];
            AlarmTable.sensorRateHz = AlarmTable.slotScores[AlarmTable.removedIndex];
            AlarmTable.ringCount = AlarmTable.ringCounts[AlarmTable.removedIndex];
            AlarmTable.sensorAxisIndex = AlarmTable.bottomPaddings[AlarmTable.removedIndex];
            AlarmTable.downloadFailedFlag = AlarmTable.slotFlags[AlarmTable.removedIndex];
            AlarmTable.colorValue = AlarmTable.colors[AlarmTable.removedIndex];
            AlarmTable.labelText = AlarmTable.noteTexts[AlarmTable.removedIndex];
            AlarmTable.networkProxyPassword = AlarmTable.slotSubtitles[AlarmTable.removedIndex];
            AlarmTable.networkMeteredFlag = AlarmTable.repeatDay1[AlarmTable.removedIndex];
            AlarmTable.networkIpv6Flag = AlarmTable.flagsDone[AlarmTable.removedIndex];
            AlarmTable.networkVpnFlag = AlarmTable.repeatDay3[AlarmTable.removedIndex];
            AlarmTable.networkCaptivePortalFlag = AlarmTable.repeatDay4[AlarmTable.removedIndex];
            AlarmTable.networkSecureFlag = AlarmTable.repeatDay5[AlarmTable.removedIndex];
            AlarmTable.networkSyncFlag = AlarmTable.repeatDay6[AlarmTable.removedIndex];
            AlarmTable.networkBackgroundFlag = AlarmTable.flagsSet[AlarmTable.removedIndex];
            AlarmTable.offsetValue = AlarmTable.offsets[AlarmTable.removedIndex];
            AlarmTable.intervalValue = AlarmTable.clockSlots[AlarmTable.removedIndex];
            AlarmTable.hourValue = AlarmTable.hours[AlarmTable.removedIndex];
            AlarmTable.startMinute = AlarmTable.minutes[AlarmTable.removedIndex];
            AlarmTable.activeValue = AlarmTable.activeFlags[AlarmTable.removedIndex];
            AlarmTable.sensorLastEventTime = AlarmTable.locationTimestamps[AlarmTable.removedIndex];
            AlarmTable.durationValue = AlarmTable.durationMinutes[AlarmTable.removedIndex];
            AlarmTable.networkConnectedFlag = AlarmTable.enabledFlags2[AlarmTable.removedIndex];
            AlarmTable.networkTimeoutMillis = AlarmTable.colorValues[AlarmTable.removedIndex];
            AlarmTable.sensorSampleCount = AlarmTable.locationHistoryIds[AlarmTable.removedIndex];
            AlarmTable.priorityLevel = AlarmTable.priorities[AlarmTable.removedIndex];
            AlarmTable.enabledValue = AlarmTable.enabledAlarms[AlarmTable.removedIndex];
            AlarmTable.networkStatusCode = AlarmTable.positions[AlarmTable.removedIndex];
            AlarmTable.removedReservedSlot = AlarmTable.reservedSlots[AlarmTable.removedIndex];

            // Shifts each later row down one index. j stops at count - 2, so the last live row
            // keeps its old value and becomes a stale copy just past the new count. Example: count
            // 4, delete row 1. Row 1 takes row 2, row 2 takes row 3, row 3 is left as it was, and
            // count later drops to 3.
            for (int j = alarmPos; j < AlarmTable.count - 1; j++)
            {
                // Every array must move by the same step, or a row would mix fields of two alarms.
                // An array added to AlarmTable needs a line here, in the staging block above and
                // in both move branches.
                AlarmTable.flags[j] = AlarmTable.flags[j + 1];
                AlarmTable.recurrenceCodes[j] = AlarmTable.recurrenceCodes[j + 1];
                AlarmTable.colIndexes[j] = AlarmTable.colIndexes[j + 1];
                AlarmTable.rowOffsets[j] = AlarmTable.rowOffsets[j + 1];
                AlarmTable.sizes[j] = AlarmTable.sizes[j + 1];
                AlarmTable.slotIndexes[j] = AlarmTable.slotIndexes[j + 1];
                AlarmTable.enabledFlags[j] = AlarmTable.enabledFlags[j + 1];
                AlarmTable.descriptions[j] = AlarmTable.descriptions[j + 1];
                AlarmTable.slotPositions[j] = AlarmTable.slotPositions[j + 1];
                AlarmTable.slotKeys[j] = AlarmTable.slotKeys[j + 1];
                AlarmTable.labels3[j] = AlarmTable.labels3[j + 1];
                AlarmTable.dayMask[j] = AlarmTable.dayMask[j + 1];
                AlarmTable.slotScores[j] = AlarmTable.slotScores[j + 1];
                AlarmTable.ringCounts[j] = AlarmTable.ringCounts[j + 1];
                AlarmTable.bottomPaddings[j] = AlarmTable.bottomPaddings[j + 1];
                AlarmTable.slotFlags[j] = AlarmTable.slotFlags[j + 1];
                AlarmTable.colors[j] = AlarmTable.colors[j + 1];
                AlarmTable.noteTexts[j] = AlarmTable.noteTexts[j + 1];
                AlarmTable.slotSubtitles[j] = AlarmTable.slotSubtitles[j + 1];
                AlarmTable.repeatDay1[j] = AlarmTable.repeatDay1[j + 1];
                AlarmTable.flagsDone[j] = AlarmTable.flagsDone[j + 1];
                AlarmTable.repeatDay3[j] = AlarmTable.repeatDay3[j + 1];
                AlarmTable.repeatDay4[j] = AlarmTable.repeatDay4[j + 1];
                AlarmTable.repeatDay5[j] = AlarmTable.repeatDay5[j + 1];
                AlarmTable.repeatDay6[j] = AlarmTable.repeatDay6[j + 1];
                AlarmTable.flagsSet[j] = AlarmTable.flagsSet[j + 1];
                AlarmTable.offsets[j] = AlarmTable.offsets[j + 1];
                AlarmTable.clockSlots[j] = AlarmTable.clockSlots[j + 1];
                AlarmTable.hours[j] = AlarmTable.hours[j + 1];
                AlarmTable.minutes[j] = AlarmTable.minutes[j + 1];
                AlarmTable.activeFlags[j] = AlarmTable.activeFlags[j + 1];
                AlarmTable.locationTimestamps[j] = AlarmTable.locationTimestamps[j + 1];
                AlarmTable.durationMinutes[j] = AlarmTable.durationMinutes[j + 1];
                AlarmTable.enabledFlags2[j] = AlarmTable.enabledFlags2[j + 1];
                AlarmTable.colorValues[j] = AlarmTable.colorValues[j + 1];
                AlarmTable.locationHistoryIds[j] = AlarmTable.locationHistoryIds[j + 1];
                AlarmTable.reservedSlots[j] = AlarmTable.reservedSlots[j + 1];
                AlarmTable.priorities[j] = AlarmTable.priorities[j + 1];
                AlarmTable.enabledAlarms[j] = AlarmTable.enabledAlarms[j + 1];
                AlarmTable.positions[j] = AlarmTable.positions[j + 1];
            }

            // For each widget, its stored row index is read from preferences, with 0 used when the
            // widget has no entry.
            for (int idx = 0; idx < list.length; idx++)
            {
                int wi = list[idx];
                int widgetPos = ctx.getSharedPreferences("com.veltara.clock.timer.theme.WidgetAlarm", 0).getInt("appwidget_" + wi, 0);
                // A widget showing a row after the removed one is passed to adjustWidgetSlot with
                // a delta of -1, so it stays on the same alarm. Example: delete row 1, and a
                // widget on row 3 gets adjustWidgetSlot(3, -1, ...). A widget on the removed row
                // or before it is not matched by this test.
                if (alarmPos < widgetPos)
                {
                    SharedPreferences editor = ctx.getSharedPreferences("com.veltara.clock.timer.theme.WidgetAlarm", 0);
                    TextFormatter.adjustWidgetSlot(widgetPos, -1, editor.edit(), d_2.a("appwidget_", wi));
                    // autoSaveEnabled is raised only when some widget was matched by the test
                    // above.
                    AlarmTable.autoSaveEnabled = true;
                }
                // count still holds the size before the delete here, so count - 1 is the old last
                // row. Example: count 4 matches a widget on row 3. This is why the decrement waits
                // until after this loop.
                if (AlarmTable.count - 1 == widgetPos)
                {
                    SharedPreferences editor2 = ctx.getSharedPreferences("com.veltara.clock.timer.theme.WidgetAlarm", 0);
                    TextFormatter.adjustWidgetSlot(widgetPos, -1, editor2.edit(), d_2.a("appwidget_", wi));
                }
            }

            // count drops only after the shift loop and the widget pass, both of which read the
            // old size.
            AlarmTable.count = AlarmTable.count - 1;
            // Scheduling is rebuilt from the shortened tables, after count has been lowered.
            AlarmScheduler.rescheduleAll(ctx);

            // With no alarms left, the notification with id 0 is cancelled; "notification" is the
            // Context.NOTIFICATION_SERVICE name.
            if (AlarmTable.count == 0)
            {
                NotificationManager nm = (NotificationManager) ctx.getSystemService("notification");
                nm.cancel(0);
            }

            (holder.adapter).notifyItemRemoved(alarmPos);
            new AlarmListFragment();
            // Called after count has dropped and the adapter was notified, so it sees the state
            // after the delete.
            AlarmListFragment.updateEmptyView();
            // Widgets redraw only once both their stored slots and the arrays are final.
            WidgetUpdater.refreshWidgets(ctx);

            // The Snackbar stays up for LENGTH_LONG, and its Undo action is a ClickHandler built
            // with this listener and the code 11.
            Snackbar snackbar = Snackbar.make(anchorView, StringResourceIds.alarm_deleted, Snackbar.LENGTH_LONG)
                    .setAction(StringResourceIds.strUndo, new ClickHandler(this, 11));

            // The action text and message colours come from resources of the settings icon's
            // Context.
            snackbar.setActionTextColor(holder.settingsIcon.getContext().getResources().getColor(ColorRes.clockBlue));
            // The message TextView is looked up by the Material library's snackbar_text id so its
            // colour can be set.
            TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
            textView.setTextColor(holder.settingsIcon.getContext().getResources().getColor(ColorRes.fullWhite));
            // SnackbarStateCallback receives this listener, giving it the same holder and anchor.
            snackbar.addCallback(new SnackbarStateCallback(this));
            snackbar.show();
            return true;
        }

        else if (item.getItemId() == ViewIds.menuSettings)
        {
            // Settings opens ActivitySubAlarm for the existing row.
            int adapterPos = holder.getAdapterPosition();
            adapterPos = adapterPos >= 0 ? adapterPos : 0;

            // startActivity only queues the launch on this main thread, so the two AlarmTable
            // values set after it are in place before the new activity starts.
            Intent intent = new Intent((holder.adapter).context, ActivitySubAlarm.class);
            (holder.adapter).context.startActivity(intent);

            // Settings sets appUpdateAvailableFlag to true with currentPageIndex at this row.
            // Clone below sets the flag to false with the index at count.
            AlarmTable.appUpdateAvailableFlag = true;
            AlarmTable.currentPageIndex = adapterPos;
            // This is the only handled id that returns false, so the click is reported as not
            // consumed.
            return false;
        }

        else if (item.getItemId() == ViewIds.menuCancelSnooze)
        {
            // Cancel snooze clears the row's active flag, then recomputes and reschedules.
            int alarmPos = holder.getAdapterPosition();
            alarmPos = alarmPos >= 0 ? alarmPos : 0;

            // The seven per-day booleans are tested together. If any is set, the row keeps its
            // offset and only activeFlags is cleared.
            if (AlarmTable.repeatDay1[alarmPos] || AlarmTable.flagsDone[alarmPos] || AlarmTable.repeatDay3[alarmPos] || AlarmTable.repeatDay4[alarmPos] || AlarmTable.repeatDay5[alarmPos] || AlarmTable.repeatDay6[alarmPos] || AlarmTable.flagsSet[alarmPos])
            {
                AlarmTable.activeFlags[alarmPos] = false;
            }

            else
            {
                // When none of the seven is set, offsets is also forced to 1 before the flag is
                // cleared.
                AlarmTable.offsets[alarmPos] = 1;
                AlarmTable.activeFlags[alarmPos] = false;
            }

            // incrementSlot and computeNextTrigger update this row before rescheduleAll runs, so
            // the scheduler reads the updated row.
            AlarmTable.incrementSlot(alarmPos);
            AlarmScheduler.computeNextTrigger(alarmPos);
            AlarmScheduler.rescheduleAll(holder.settingsIcon.getContext());
            WidgetUpdater.refreshWidgets(holder.settingsIcon.getContext());
            // Redraws every card rather than just the one row.
            holder.adapter.notifyDataSetChanged();
            return true;
        }

        else if (item.getItemId() == ViewIds.menuSkipNext)
        {
            // Skip next marks the row in enabledAlarms, cancels notification 0, and refreshes
            // widgets and the list.
            int skipPos = holder.getAdapterPosition();
            skipPos = skipPos >= 0 ? skipPos : 0;
            // The cancel-skip branch clears this same enabledAlarms entry again.
            AlarmTable.enabledAlarms[skipPos] = true;
            NotificationManager notifManager = (NotificationManager) holder.settingsIcon.getContext().getSystemService("notification");
            // Unlike cancel-skip, this branch makes no rescheduleAll call.
            notifManager.cancel(0);
            WidgetUpdater.refreshWidgets(holder.settingsIcon.getContext());
            holder.adapter.notifyDataSetChanged();
            return true;
        }

        else if (item.getItemId() == ViewIds.menuCancelSkipNext)
        {
            // Cancel skip clears the enabledAlarms mark for the row, then reschedules and
            // refreshes.
            int cancelSkipPos = holder.getAdapterPosition();
            cancelSkipPos = cancelSkipPos >= 0 ? cancelSkipPos : 0;
            AlarmTable.enabledAlarms[cancelSkipPos] = false;
            AlarmScheduler.rescheduleAll(holder.settingsIcon.getContext());
            WidgetUpdater.refreshWidgets(holder.settingsIcon.getContext());
            holder.adapter.notifyDataSetChanged();
            return true;
        }

        else if (item.getItemId() == ViewIds.menuClone)
        {
            // When count equals 39 nothing in this branch runs, yet the click is still reported as
            // consumed.
            if (AlarmTable.count != 39)
            {
                Intent intent = new Intent(holder.settingsIcon.getContext(), ActivitySubAlarm.class);
                // The page index is set to count, the first index past the live rows. Example:
                // with 5 alarms the target index is 5.
                AlarmTable.currentPageIndex = AlarmTable.count;
                // False here, while the settings branch sets true.
                AlarmTable.appUpdateAvailableFlag = false;
                // The clone source is this card's own row, clamped to 0 when the holder is
                // unbound.
                int cloneAdapterPos = holder.getAdapterPosition();
                cloneAdapterPos = cloneAdapterPos >= 0 ? cloneAdapterPos : 0;
                // The source fields are staged into app-prefixed scalars before the launch. Only
                // part of the arrays is copied: hours and minutes, for example, are not staged.
                AlarmTable.appAnimationCode = AlarmTable.sizes[cloneAdapterPos];
                AlarmTable.appExitCode = AlarmTable.slotIndexes[cloneAdapterPos];
                AlarmTable.appTutorialShownFlag = AlarmTable.enabledFlags[cloneAdapterPos];
                AlarmTable.appCurrentScreenName = AlarmTable.descriptions[cloneAdapterPos];
                AlarmTable.appTopPadding = AlarmTable.slotPositions[cloneAdapterPos];
                AlarmTable.appLastAction = AlarmTable.slotKeys[cloneAdapterPos];
                AlarmTable.appCrashReport = AlarmTable.labels3[cloneAdapterPos];
                AlarmTable.appLeftPadding = AlarmTable.dayMask[cloneAdapterPos];
                AlarmTable.appMarginSize = AlarmTable.slotScores[cloneAdapterPos];
                AlarmTable.appSpacingSize = AlarmTable.ringCounts[cloneAdapterPos];
                AlarmTable.appBottomPadding = AlarmTable.bottomPaddings[cloneAdapterPos];
                AlarmTable.appTrialFlag = AlarmTable.repeatDay1[cloneAdapterPos];
                AlarmTable.appBetaFlag = AlarmTable.flagsDone[cloneAdapterPos];
                AlarmTable.appPremiumFlag = AlarmTable.repeatDay3[cloneAdapterPos];
                AlarmTable.appCrashReportingFlag = AlarmTable.repeatDay4[cloneAdapterPos];
                AlarmTable.appLicensedFlag = AlarmTable.repeatDay5[cloneAdapterPos];
                AlarmTable.appAdsEnabledFlag = AlarmTable.repeatDay6[cloneAdapterPos];
                AlarmTable.appAnalyticsEnabledFlag = AlarmTable.flagsSet[cloneAdapterPos];
                AlarmTable.appKeyboardFlag = AlarmTable.enabledFlags2[cloneAdapterPos];
                AlarmTable.appShutdownMode = AlarmTable.colors[cloneAdapterPos];
                AlarmTable.appPreviousScreenName = AlarmTable.noteTexts[cloneAdapterPos];
                AlarmTable.appStartupMessage = AlarmTable.slotSubtitles[cloneAdapterPos];
                AlarmTable.appStartupMode = AlarmTable.colorValues[cloneAdapterPos];
                AlarmTable.appFrameCount = AlarmTable.locationHistoryIds[cloneAdapterPos];
                AlarmTable.appLaunchCount = AlarmTable.priorities[cloneAdapterPos];
                AlarmTable.appRestartCount = AlarmTable.positions[cloneAdapterPos];
                AlarmTable.appLastVersion = "something";
                // The activity is launched from the settings icon's Context once staging is done.
                holder.settingsIcon.getContext().startActivity(intent);
            }
            // Returns true whether or not the clone ran.
            return true;
        }

        else if (item.getItemId() == ViewIds.menuSetAsDefault)
        {
            // Set as default copies the row into event-prefixed scalars and shows a toast. No
            // scheduler, widget or adapter call follows.
            int defaultPos = holder.getAdapterPosition();
            defaultPos = defaultPos >= 0 ? defaultPos : 0;
            AlarmTable.recurrenceOffset = AlarmTable.sizes[defaultPos];
            AlarmTable.eventDayIndex = AlarmTable.slotIndexes[defaultPos];
            AlarmTable.enabledFlags[defaultPos].booleanValue();
            AlarmTable.eventAttendeeCount = AlarmTable.slotPositions[defaultPos];
            AlarmTable.eventColor = AlarmTable.slotKeys[defaultPos];
            AlarmTable.eventTitle = AlarmTable.labels3[defaultPos];
            AlarmTable.eventDurationMinutes = AlarmTable.dayMask[defaultPos];
            AlarmTable.eventCategory = AlarmTable.slotScores[defaultPos];
            AlarmTable.eventStatusCode = AlarmTable.ringCounts[defaultPos];
            AlarmTable.eventPriority = AlarmTable.bottomPaddings[defaultPos];
            // The seven per-day booleans map onto seven event flags, in the same order they are
            // tested in cancel-snooze.
            AlarmTable.eventPrivateFlag = AlarmTable.repeatDay1[defaultPos];
            AlarmTable.eventConfirmedFlag = AlarmTable.flagsDone[defaultPos];
            AlarmTable.eventTentativeFlag = AlarmTable.repeatDay3[defaultPos];
            AlarmTable.eventCancelledFlag = AlarmTable.repeatDay4[defaultPos];
            AlarmTable.eventAllDayFlag = AlarmTable.repeatDay5[defaultPos];
            AlarmTable.eventReminderFlag = AlarmTable.repeatDay6[defaultPos];
            AlarmTable.eventRepeatFlag = AlarmTable.flagsSet[defaultPos];
            AlarmTable.recurrenceEndedFlag = AlarmTable.enabledFlags2[defaultPos];
            AlarmTable.eventStartMinute = AlarmTable.colors[defaultPos];
            AlarmTable.eventNotes = AlarmTable.noteTexts[defaultPos];
            AlarmTable.eventOrganizer = AlarmTable.slotSubtitles[defaultPos];
            AlarmTable.eventStartHour = AlarmTable.colorValues[defaultPos];
            int reservedDefault = AlarmTable.reservedSlots[defaultPos];
            AlarmTable.recurrenceBase = AlarmTable.priorities[defaultPos];
            AlarmTable.eventMonthIndex = AlarmTable.positions[defaultPos];
            AlarmTable.eventRevision = AlarmTable.locationHistoryIds[defaultPos];
            // eventSyncedFlag is raised whichever row was chosen.
            AlarmTable.eventSyncedFlag = true;
            // Toast duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(holder.settingsIcon.getContext(), holder.settingsIcon.getContext().getResources().getString(StringResourceIds.settedAsDefault), 1).show();
            return true;
        }

        else if (item.getItemId() == ViewIds.menuMoveUp)
        {
            // Move up swaps this row with the one above. upPos - 1 has to index a row, so upPos
            // must be at least 1.
            int upPos = holder.getAdapterPosition();
            upPos = upPos >= 0 ? upPos : 0;
            // Widget slots are corrected before the swap, using the same two row indexes.
            Context ctx = (holder.adapter).context;
            AppWidgetManager wm = AppWidgetManager.getInstance(ctx);
            int[] widgetIds = m_2.z(ctx, WidgetAlarm.class, wm);

            for (int k = 0; k < widgetIds.length; k++)
            {
                int wi = widgetIds[k];
                int wp = ctx.getSharedPreferences("com.veltara.clock.timer.theme.WidgetAlarm", 0).getInt("appwidget_" + wi, 0);
                // A widget on the moving row gets a delta of -1 and one on the row above gets +1,
                // so each widget keeps showing its alarm. wp is read once, so one widget can't
                // meet both tests. Example: upPos 3 gives adjustWidgetSlot(3, -1, ...) and
                // adjustWidgetSlot(2, 1, ...).
                if (wp == upPos)
                {
                    SharedPreferences editor = ctx.getSharedPreferences("com.veltara.clock.timer.theme.WidgetAlarm", 0);
                    TextFormatter.adjustWidgetSlot(wp, -1, editor.edit(), d_2.a("appwidget_", wi));
                }
                if (wp == upPos - 1)
                {
                    SharedPreferences editorUp = ctx.getSharedPreferences("com.veltara.clock.timer.theme.WidgetAlarm", 0);
                    TextFormatter.adjustWidgetSlot(wp, 1, editorUp.edit(), d_2.a("appwidget_", wi));
                }
            }

            // Row upPos is copied into AlarmTable scalars first, so each array line below can
            // finish its swap with two assignments.
            AlarmTable.repeatEnabled = AlarmTable.flags[upPos];
            AlarmTable.priorityValue = AlarmTable.recurrenceCodes[upPos];
            AlarmTable.colIndexValue = AlarmTable.colIndexes[upPos];
            AlarmTable.rowOffsetValue = AlarmTable.rowOffsets[upPos];
            AlarmTable.networkErrorCode = AlarmTable.sizes[upPos];
            AlarmTable.networkPort = AlarmTable.slotIndexes[upPos];
            AlarmTable.downloadCancelledFlag = AlarmTable.enabledFlags[upPos];
            AlarmTable.descriptionText = AlarmTable.descriptions[upPos];
            AlarmTable.sensorMaxValue = AlarmTable.slotPositions[upPos];
            AlarmTable.networkLastError = AlarmTable.slotKeys[upPos];
            AlarmTable.networkHostName = AlarmTable.labels3[upPos];
            AlarmTable.dayMaskValue = AlarmTable.dayMask[upPos];
            AlarmTable.sensorRateHz = AlarmTable.slotScores[upPos];
            AlarmTable.ringCount = AlarmTable.ringCounts[upPos];
            AlarmTable.sensorAxisIndex = AlarmTable.bottomPaddings[upPos];
            AlarmTable.downloadFailedFlag = AlarmTable.slotFlags[upPos];
            AlarmTable.colorValue = AlarmTable.colors[upPos];
            AlarmTable.labelText = AlarmTable.noteTexts[upPos];
            AlarmTable.networkProxyPassword = AlarmTable.slotSubtitles[upPos];
            AlarmTable.networkMeteredFlag = AlarmTable.repeatDay1[upPos];
            AlarmTable.networkIpv6Flag = AlarmTable.flagsDone[upPos];
            AlarmTable.networkVpnFlag = AlarmTable.repeatDay3[upPos];
            AlarmTable.networkCaptivePortalFlag = AlarmTable.repeatDay4[upPos];
            AlarmTable.networkSecureFlag = AlarmTable.repeatDay5[upPos];
            AlarmTable.networkSyncFlag = AlarmTable.repeatDay6[upPos];
            AlarmTable.networkBackgroundFlag = AlarmTable.flagsSet[upPos];
            AlarmTable.offsetValue = AlarmTable.offsets[upPos];
            AlarmTable.intervalValue = AlarmTable.clockSlots[upPos];
            AlarmTable.hourValue = AlarmTable.hours[upPos];
            AlarmTable.startMinute = AlarmTable.minutes[upPos];
            AlarmTable.activeValue = AlarmTable.activeFlags[upPos];
            AlarmTable.sensorLastEventTime = AlarmTable.locationTimestamps[upPos];
            AlarmTable.durationValue = AlarmTable.durationMinutes[upPos];
            AlarmTable.networkConnectedFlag = AlarmTable.enabledFlags2[upPos];
            AlarmTable.networkTimeoutMillis = AlarmTable.colorValues[upPos];
            AlarmTable.sensorSampleCount = AlarmTable.locationHistoryIds[upPos];
            AlarmTable.priorityLevel = AlarmTable.priorities[upPos];
            AlarmTable.enabledValue = AlarmTable.enabledAlarms[upPos];
            AlarmTable.networkStatusCode = AlarmTable.positions[upPos];

            // Each line is a three-step swap through the staged scalar: the row above moves down,
            // and the staged value goes up.
            AlarmTable.flags[upPos] = AlarmTable.flags[upPos - 1]; AlarmTable.flags[upPos - 1] = AlarmTable.repeatEnabled;
            // Example with upPos 2: recurrenceCodes[2] takes recurrenceCodes[1], then
            // recurrenceCodes[1] takes the staged old recurrenceCodes[2].
            AlarmTable.recurrenceCodes[upPos] = AlarmTable.recurrenceCodes[upPos - 1]; AlarmTable.recurrenceCodes[upPos - 1] = AlarmTable.priorityValue;
            AlarmTable.colIndexes[upPos] = AlarmTable.colIndexes[upPos - 1]; AlarmTable.colIndexes[upPos - 1] = AlarmTable.colIndexValue;
            AlarmTable.rowOffsets[upPos] = AlarmTable.rowOffsets[upPos - 1]; AlarmTable.rowOffsets[upPos - 1] = AlarmTable.rowOffsetValue;
            AlarmTable.sizes[upPos] = AlarmTable.sizes[upPos - 1]; AlarmTable.sizes[upPos - 1] = AlarmTable.networkErrorCode;
            AlarmTable.slotIndexes[upPos] = AlarmTable.slotIndexes[upPos - 1]; AlarmTable.slotIndexes[upPos - 1] = AlarmTable.networkPort;
            AlarmTable.enabledFlags[upPos] = AlarmTable.enabledFlags[upPos - 1]; AlarmTable.enabledFlags[upPos - 1] = AlarmTable.downloadCancelledFlag;
            AlarmTable.descriptions[upPos] = AlarmTable.descriptions[upPos - 1]; AlarmTable.descriptions[upPos - 1] = AlarmTable.descriptionText;
            AlarmTable.slotPositions[upPos] = AlarmTable.slotPositions[upPos - 1]; AlarmTable.slotPositions[upPos - 1] = AlarmTable.sensorMaxValue;
            AlarmTable.slotKeys[upPos] = AlarmTable.slotKeys[upPos - 1]; AlarmTable.slotKeys[upPos - 1] = AlarmTable.networkLastError;
            AlarmTable.labels3[upPos] = AlarmTable.labels3[upPos - 1]; AlarmTable.labels3[upPos - 1] = AlarmTable.networkHostName;
            AlarmTable.dayMask[upPos] = AlarmTable.dayMask[upPos - 1]; AlarmTable.dayMask[upPos - 1] = AlarmTable.dayMaskValue;
            AlarmTable.slotScores[upPos] = AlarmTable.slotScores[upPos - 1]; AlarmTable.slotScores[upPos - 1] = AlarmTable.sensorRateHz;
            AlarmTable.ringCounts[upPos] = AlarmTable.ringCounts[upPos - 1]; AlarmTable.ringCounts[upPos - 1] = AlarmTable.ringCount;
            AlarmTable.bottomPaddings[upPos] = AlarmTable.bottomPaddings[upPos - 1]; AlarmTable.bottomPaddings[upPos - 1] = AlarmTable.sensorAxisIndex;
            AlarmTable.slotFlags[upPos] = AlarmTable.slotFlags[upPos - 1]; AlarmTable.slotFlags[upPos - 1] = AlarmTable.downloadFailedFlag;
            AlarmTable.colors[upPos] = AlarmTable.colors[upPos - 1]; AlarmTable.colors[upPos - 1] = AlarmTable.colorValue;
            AlarmTable.noteTexts[upPos] = AlarmTable.noteTexts[upPos - 1]; AlarmTable.noteTexts[upPos - 1] = AlarmTable.labelText;
            AlarmTable.slotSubtitles[upPos] = AlarmTable.slotSubtitles[upPos - 1]; AlarmTable.slotSubtitles[upPos - 1] = AlarmTable.networkProxyPassword;
            AlarmTable.repeatDay1[upPos] = AlarmTable.repeatDay1[upPos - 1]; AlarmTable.repeatDay1[upPos - 1] = AlarmTable.networkMeteredFlag;
            AlarmTable.flagsDone[upPos] = AlarmTable.flagsDone[upPos - 1]; AlarmTable.flagsDone[upPos - 1] = AlarmTable.networkIpv6Flag;
            AlarmTable.repeatDay3[upPos] = AlarmTable.repeatDay3[upPos - 1]; AlarmTable.repeatDay3[upPos - 1] = AlarmTable.networkVpnFlag;
            AlarmTable.repeatDay4[upPos] = AlarmTable.repeatDay4[upPos - 1]; AlarmTable.repeatDay4[upPos - 1] = AlarmTable.networkCaptivePortalFlag;
            AlarmTable.repeatDay5[upPos] = AlarmTable.repeatDay5[upPos - 1]; AlarmTable.repeatDay5[upPos - 1] = AlarmTable.networkSecureFlag;
            AlarmTable.repeatDay6[upPos] = AlarmTable.repeatDay6[upPos - 1]; AlarmTable.repeatDay6[upPos - 1] = AlarmTable.networkSyncFlag;
            AlarmTable.flagsSet[upPos] = AlarmTable.flagsSet[upPos - 1]; AlarmTable.flagsSet[upPos - 1] = AlarmTable.networkBackgroundFlag;
            AlarmTable.offsets[upPos] = AlarmTable.offsets[upPos - 1]; AlarmTable.offsets[upPos - 1] = AlarmTable.offsetValue;
            AlarmTable.clockSlots[upPos] = AlarmTable.clockSlots[upPos - 1]; AlarmTable.clockSlots[upPos - 1] = AlarmTable.intervalValue;
            AlarmTable.hours[upPos] = AlarmTable.hours[upPos - 1]; AlarmTable.hours[upPos - 1] = AlarmTable.hourValue;
            AlarmTable.minutes[upPos] = AlarmTable.minutes[upPos - 1]; AlarmTable.minutes[upPos - 1] = AlarmTable.startMinute;
            AlarmTable.activeFlags[upPos] = AlarmTable.activeFlags[upPos - 1]; AlarmTable.activeFlags[upPos - 1] = AlarmTable.activeValue;
            AlarmTable.locationTimestamps[upPos] = AlarmTable.locationTimestamps[upPos - 1]; AlarmTable.locationTimestamps[upPos - 1] = AlarmTable.sensorLastEventTime;
            AlarmTable.durationMinutes[upPos] = AlarmTable.durationMinutes[upPos - 1]; AlarmTable.durationMinutes[upPos - 1] = AlarmTable.durationValue;
            AlarmTable.enabledFlags2[upPos] = AlarmTable.enabledFlags2[upPos - 1]; AlarmTable.enabledFlags2[upPos - 1] = AlarmTable.networkConnectedFlag;
            AlarmTable.colorValues[upPos] = AlarmTable.colorValues[upPos - 1]; AlarmTable.colorValues[upPos - 1] = AlarmTable.networkTimeoutMillis;
            AlarmTable.locationHistoryIds[upPos] = AlarmTable.locationHistoryIds[upPos - 1]; AlarmTable.locationHistoryIds[upPos - 1] = AlarmTable.sensorSampleCount;
            AlarmTable.priorities[upPos] = AlarmTable.priorities[upPos - 1]; AlarmTable.priorities[upPos - 1] = AlarmTable.priorityLevel;
            // reservedSlots is swapped through a local instead of a staged scalar; the exchange is
            // the same.
            final int reservedSlotValue = AlarmTable.reservedSlots[upPos]; AlarmTable.reservedSlots[upPos] = AlarmTable.reservedSlots[upPos - 1]; AlarmTable.reservedSlots[upPos - 1] = reservedSlotValue;
            AlarmTable.enabledAlarms[upPos] = AlarmTable.enabledAlarms[upPos - 1]; AlarmTable.enabledAlarms[upPos - 1] = AlarmTable.enabledValue;
            AlarmTable.positions[upPos] = AlarmTable.positions[upPos - 1]; AlarmTable.positions[upPos - 1] = AlarmTable.networkStatusCode;

            // Rescheduling runs after the swap so alarms follow their new indexes. reloadAlarms
            // then refreshes the adapter from the tables.
            AlarmScheduler.rescheduleAll(holder.settingsIcon.getContext());
            (holder.adapter).reloadAlarms();
            WidgetUpdater.refreshWidgets(holder.settingsIcon.getContext());
            return true;
        }

        else if (item.getItemId() == ViewIds.menuMoveDown)
        {
            // Move down mirrors move up. downPos + 1 must lie within the arrays.
            int downPos = holder.getAdapterPosition();
            downPos = downPos >= 0 ? downPos : 0;

            Context ctx3 = (holder.adapter).context;
            AppWidgetManager wm2 = AppWidgetManager.getInstance(ctx3);
            int[] widgetList = m_2.z(ctx3, WidgetAlarm.class, wm2);

            for (int k = 0; k < widgetList.length; k++)
            {
                int wi = widgetList[k];
                // Each widget reads the same preferences file that delete and move up use.
                SharedPreferences prefs = ctx3.getSharedPreferences("com.veltara.clock.timer.theme.WidgetAlarm", 0);
                int wp = prefs.getInt("appwidget_" + wi, 0);
                // A widget on downPos gets +1 and one on downPos + 1 gets -1. Example: downPos 0
                // gives adjustWidgetSlot(0, 1, ...) and adjustWidgetSlot(1, -1, ...).
                if (wp == downPos)
                {
                    SharedPreferences editor = ctx3.getSharedPreferences("com.veltara.clock.timer.theme.WidgetAlarm", 0);
                    TextFormatter.adjustWidgetSlot(wp, 1, editor.edit(), d_2.a("appwidget_", wi));
                }
                if (wp == downPos + 1)
                {
                    SharedPreferences editorDown = ctx3.getSharedPreferences("com.veltara.clock.timer.theme.WidgetAlarm", 0);
                    TextFormatter.adjustWidgetSlot(wp, -1, editorDown.edit(), d_2.a("appwidget_", wi));
                }
            }

            // Row downPos is staged in the same scalars move up uses.
            AlarmTable.repeatEnabled = AlarmTable.flags[downPos];
            AlarmTable.priorityValue = AlarmTable.recurrenceCodes[downPos];
            AlarmTable.colIndexValue = AlarmTable.colIndexes[downPos];
            AlarmTable.rowOffsetValue = AlarmTable.rowOffsets[downPos];
            AlarmTable.networkErrorCode = AlarmTable.sizes[downPos];
            AlarmTable.networkPort = AlarmTable.slotIndexes[downPos];
            AlarmTable.downloadCancelledFlag = AlarmTable.enabledFlags[downPos];
            AlarmTable.descriptionText = AlarmTable.descriptions[downPos];
            AlarmTable.sensorMaxValue = AlarmTable.slotPositions[downPos];
            AlarmTable.networkLastError = AlarmTable.slotKeys[downPos];
            AlarmTable.networkHostName = AlarmTable.labels3[downPos];
            AlarmTable.dayMaskValue = AlarmTable.dayMask[downPos];
            AlarmTable.sensorRateHz = AlarmTable.slotScores[downPos];
            AlarmTable.ringCount = AlarmTable.ringCounts[downPos];
            AlarmTable.sensorAxisIndex = AlarmTable.bottomPaddings[downPos];
            AlarmTable.downloadFailedFlag = AlarmTable.slotFlags[downPos];
            AlarmTable.colorValue = AlarmTable.colors[downPos];
            AlarmTable.labelText = AlarmTable.noteTexts[downPos];
            AlarmTable.networkProxyPassword = AlarmTable.slotSubtitles[downPos];
            AlarmTable.networkMeteredFlag = AlarmTable.repeatDay1[downPos];
            AlarmTable.networkIpv6Flag = AlarmTable.flagsDone[downPos];
            AlarmTable.networkVpnFlag = AlarmTable.repeatDay3[downPos];
            AlarmTable.networkCaptivePortalFlag = AlarmTable.repeatDay4[downPos];
            AlarmTable.networkSecureFlag = AlarmTable.repeatDay5[downPos];
            AlarmTable.networkSyncFlag = AlarmTable.repeatDay6[downPos];
            AlarmTable.networkBackgroundFlag = AlarmTable.flagsSet[downPos];
            AlarmTable.offsetValue = AlarmTable.offsets[downPos];
            AlarmTable.intervalValue = AlarmTable.clockSlots[downPos];
            AlarmTable.hourValue = AlarmTable.hours[downPos];
            AlarmTable.startMinute = AlarmTable.minutes[downPos];
            AlarmTable.activeValue = AlarmTable.activeFlags[downPos];
            AlarmTable.sensorLastEventTime = AlarmTable.locationTimestamps[downPos];
            AlarmTable.durationValue = AlarmTable.durationMinutes[downPos];
            AlarmTable.networkConnectedFlag = AlarmTable.enabledFlags2[downPos];
            AlarmTable.networkTimeoutMillis = AlarmTable.colorValues[downPos];
            AlarmTable.sensorSampleCount = AlarmTable.locationHistoryIds[downPos];
            AlarmTable.priorityLevel = AlarmTable.priorities[downPos];
            AlarmTable.enabledValue = AlarmTable.enabledAlarms[downPos];
            AlarmTable.networkStatusCode = AlarmTable.positions[downPos];

            // The same swap pattern moves the lower row up and the staged row down.
            AlarmTable.flags[downPos] = AlarmTable.flags[downPos + 1]; AlarmTable.flags[downPos + 1] = AlarmTable.repeatEnabled;
            // Example with downPos 0: recurrenceCodes[0] takes recurrenceCodes[1], then
            // recurrenceCodes[1] takes the staged old recurrenceCodes[0].
            AlarmTable.recurrenceCodes[downPos] = AlarmTable.recurrenceCodes[downPos + 1]; AlarmTable.recurrenceCodes[downPos + 1] = AlarmTable.priorityValue;
            AlarmTable.colIndexes[downPos] = AlarmTable.colIndexes[downPos + 1]; AlarmTable.colIndexes[downPos + 1] = AlarmTable.colIndexValue;
            AlarmTable.rowOffsets[downPos] = AlarmTable.rowOffsets[downPos + 1]; AlarmTable.rowOffsets[downPos + 1] = AlarmTable.rowOffsetValue;
            AlarmTable.sizes[downPos] = AlarmTable.sizes[downPos + 1]; AlarmTable.sizes[downPos + 1] = AlarmTable.networkErrorCode;
            AlarmTable.slotIndexes[downPos] = AlarmTable.slotIndexes[downPos + 1]; AlarmTable.slotIndexes[downPos + 1] = AlarmTable.networkPort;
            AlarmTable.enabledFlags[downPos] = AlarmTable.enabledFlags[downPos + 1]; AlarmTable.enabledFlags[downPos + 1] = AlarmTable.downloadCancelledFlag;
            AlarmTable.descriptions[downPos] = AlarmTable.descriptions[downPos + 1]; AlarmTable.descriptions[downPos + 1] = AlarmTable.descriptionText;
            AlarmTable.slotPositions[downPos] = AlarmTable.slotPositions[downPos + 1]; AlarmTable.slotPositions[downPos + 1] = AlarmTable.sensorMaxValue;
            AlarmTable.slotKeys[downPos] = AlarmTable.slotKeys[downPos + 1]; AlarmTable.slotKeys[downPos + 1] = AlarmTable.networkLastError;
            AlarmTable.labels3[downPos] = AlarmTable.labels3[downPos + 1]; AlarmTable.labels3[downPos + 1] = AlarmTable.networkHostName;
            AlarmTable.dayMask[downPos] = AlarmTable.dayMask[downPos + 1]; AlarmTable.dayMask[downPos + 1] = AlarmTable.dayMaskValue;
            AlarmTable.slotScores[downPos] = AlarmTable.slotScores[downPos + 1]; AlarmTable.slotScores[downPos + 1] = AlarmTable.sensorRateHz;
            AlarmTable.ringCounts[downPos] = AlarmTable.ringCounts[downPos + 1]; AlarmTable.ringCounts[downPos + 1] = AlarmTable.ringCount;
            AlarmTable.bottomPaddings[downPos] = AlarmTable.bottomPaddings[downPos + 1]; AlarmTable.bottomPaddings[downPos + 1] = AlarmTable.sensorAxisIndex;
            AlarmTable.slotFlags[downPos] = AlarmTable.slotFlags[downPos + 1]; AlarmTable.slotFlags[downPos + 1] = AlarmTable.downloadFailedFlag;
            AlarmTable.colors[downPos] = AlarmTable.colors[downPos + 1]; AlarmTable.colors[downPos + 1] = AlarmTable.colorValue;
            AlarmTable.noteTexts[downPos] = AlarmTable.noteTexts[downPos + 1]; AlarmTable.noteTexts[downPos + 1] = AlarmTable.labelText;
            AlarmTable.slotSubtitles[downPos] = AlarmTable.slotSubtitles[downPos + 1]; AlarmTable.slotSubtitles[downPos + 1] = AlarmTable.networkProxyPassword;
            AlarmTable.repeatDay1[downPos] = AlarmTable.repeatDay1[downPos + 1]; AlarmTable.repeatDay1[downPos + 1] = AlarmTable.networkMeteredFlag;
            AlarmTable.flagsDone[downPos] = AlarmTable.flagsDone[downPos + 1]; AlarmTable.flagsDone[downPos + 1] = AlarmTable.networkIpv6Flag;
            AlarmTable.repeatDay3[downPos] = AlarmTable.repeatDay3[downPos + 1]; AlarmTable.repeatDay3[downPos + 1] = AlarmTable.networkVpnFlag;
            AlarmTable.repeatDay4[downPos] = AlarmTable.repeatDay4[downPos + 1]; AlarmTable.repeatDay4[downPos + 1] = AlarmTable.networkCaptivePortalFlag;
            AlarmTable.repeatDay5[downPos] = AlarmTable.repeatDay5[downPos + 1]; AlarmTable.repeatDay5[downPos + 1] = AlarmTable.networkSecureFlag;
            AlarmTable.repeatDay6[downPos] = AlarmTable.repeatDay6[downPos + 1]; AlarmTable.repeatDay6[downPos + 1] = AlarmTable.networkSyncFlag;
            AlarmTable.flagsSet[downPos] = AlarmTable.flagsSet[downPos + 1]; AlarmTable.flagsSet[downPos + 1] = AlarmTable.networkBackgroundFlag;
            AlarmTable.offsets[downPos] = AlarmTable.offsets[downPos + 1]; AlarmTable.offsets[downPos + 1] = AlarmTable.offsetValue;
            AlarmTable.clockSlots[downPos] = AlarmTable.clockSlots[downPos + 1]; AlarmTable.clockSlots[downPos + 1] = AlarmTable.intervalValue;
            AlarmTable.hours[downPos] = AlarmTable.hours[downPos + 1]; AlarmTable.hours[downPos + 1] = AlarmTable.hourValue;
            AlarmTable.minutes[downPos] = AlarmTable.minutes[downPos + 1]; AlarmTable.minutes[downPos + 1] = AlarmTable.startMinute;
            AlarmTable.activeFlags[downPos] = AlarmTable.activeFlags[downPos + 1]; AlarmTable.activeFlags[downPos + 1] = AlarmTable.activeValue;
            AlarmTable.locationTimestamps[downPos] = AlarmTable.locationTimestamps[downPos + 1]; AlarmTable.locationTimestamps[downPos + 1] = AlarmTable.sensorLastEventTime;
            AlarmTable.durationMinutes[downPos] = AlarmTable.durationMinutes[downPos + 1]; AlarmTable.durationMinutes[downPos + 1] = AlarmTable.durationValue;
            AlarmTable.enabledFlags2[downPos] = AlarmTable.enabledFlags2[downPos + 1]; AlarmTable.enabledFlags2[downPos + 1] = AlarmTable.networkConnectedFlag;
            AlarmTable.colorValues[downPos] = AlarmTable.colorValues[downPos + 1]; AlarmTable.colorValues[downPos + 1] = AlarmTable.networkTimeoutMillis;
            AlarmTable.locationHistoryIds[downPos] = AlarmTable.locationHistoryIds[downPos + 1]; AlarmTable.locationHistoryIds[downPos + 1] = AlarmTable.sensorSampleCount;
            AlarmTable.priorities[downPos] = AlarmTable.priorities[downPos + 1]; AlarmTable.priorities[downPos + 1] = AlarmTable.priorityLevel;
            // reservedSlots again swaps through a local, as in move up.
            final int reservedSlotValue = AlarmTable.reservedSlots[downPos]; AlarmTable.reservedSlots[downPos] = AlarmTable.reservedSlots[downPos + 1]; AlarmTable.reservedSlots[downPos + 1] = reservedSlotValue;
            AlarmTable.enabledAlarms[downPos] = AlarmTable.enabledAlarms[downPos + 1]; AlarmTable.enabledAlarms[downPos + 1] = AlarmTable.enabledValue;
            AlarmTable.positions[downPos] = AlarmTable.positions[downPos + 1]; AlarmTable.positions[downPos + 1] = AlarmTable.networkStatusCode;

            // Uses the adapter's Context where move up uses the settings icon's; both feed the
            // same scheduler and widget calls.
            AlarmScheduler.rescheduleAll((holder.adapter).context);
            (holder.adapter).reloadAlarms();
            WidgetUpdater.refreshWidgets((holder.adapter).context);
            return true;
        }

        else
        {
            // Unknown ids return false, so PopupMenu treats the click as unhandled.
            return false;
        }
    }
}
