/*
 * Handles clicks on an alarm row's popup menu items. The action code fixed at construction picks
 * one of six behaviours: open the row in the editor, clear its active flag, set or clear its
 * enabled flag, or swap the row with its upper or lower neighbour. Alarm data lives in parallel
 * static arrays on AlarmTable indexed by row, so every branch first resolves the holder's adapter
 * position and then reads or writes that index. Every editing branch persists through
 * WidgetUpdater.saveAlarmSettings and then notifies or reloads the holder's adapter. The
 * clear-active and swap branches also call AlarmScheduler.rescheduleAll, and the swaps re-point
 * home-screen widgets whose row index is stored in shared preferences.
 */
package app.clock.ui;


import x2.AlarmScheduler;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.d_2;
import widget.WidgetUpdater;
import com.google.android.exoplayer2.audio.m_2;
import com.veltara.clock.timer.theme.ActivitySubAlarm;
import com.veltara.clock.timer.theme.WidgetAlarm;

/**
 * One instance is built per menu item, pairing a view holder with an action code. Both fields are
 * final, and the position is resolved only when the click arrives, so the listener acts on
 * whatever row the holder shows at that moment.
 */
public final class AlarmMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    /**
     * Action code: 0 opens the editor, 1 clears the active flag, 2 enables, 3 disables and 4 moves
     * the row up. Any other value falls into the default branch, which moves the row down.
     */
    public final int action;
    /**
     * Supplies the row position, the customLayout view whose context launches the editor and saves
     * settings, and the adapter that is refreshed afterwards.
     */
    public final AlarmViewHolder3 holder;

    public AlarmMenuItemClickListener(AlarmViewHolder3 holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        AlarmViewHolder3 holder = this.holder;
        switch (this.action) {
            case 0:
                // Open the selected alarm in the editor
                if (AlarmTable.count != 39) {
                    // Runs only when AlarmTable.count is not 39. The intent carries no extras, so
                    // the row reaches the started activity only through the AlarmTable scalars
                    // assigned below, all of which are set before startActivity.
                    Intent intent = new Intent(holder.customLayout.getContext(), ActivitySubAlarm.class);
                    // Records AlarmTable.count as the current page index and clears the update
                    // flag before any row values are copied.
                    AlarmTable.currentPageIndex = AlarmTable.count;
                    AlarmTable.appUpdateAvailableFlag = false;
                    // A negative adapter position falls back to row 0, so in that case the values
                    // of the first alarm are copied.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition < 0) {
                        adapterPosition = 0;
                    }
                    // Copies each per-row array entry at this index into its AlarmTable app*
                    // scalar. A new per-row array needs a matching line here for its value to be
                    // in place when the activity starts.
                    AlarmTable.appAnimationCode = AlarmTable.sizes[adapterPosition];
                    AlarmTable.appExitCode = AlarmTable.slotIndexes[adapterPosition];
                    AlarmTable.appTutorialShownFlag = AlarmTable.enabledFlags[adapterPosition];
                    AlarmTable.appCurrentScreenName = AlarmTable.descriptions[adapterPosition];
                    AlarmTable.appTopPadding = AlarmTable.slotPositions[adapterPosition];
                    AlarmTable.appLastAction = AlarmTable.slotKeys[adapterPosition];
                    AlarmTable.appCrashReport = AlarmTable.labels3[adapterPosition];
                    AlarmTable.appLeftPadding = AlarmTable.dayMask[adapterPosition];
                    AlarmTable.appMarginSize = AlarmTable.slotScores[adapterPosition];
                    AlarmTable.appSpacingSize = AlarmTable.ringCounts[adapterPosition];
                    AlarmTable.appBottomPadding = AlarmTable.bottomPaddings[adapterPosition];
                    // The seven repeat-day and flag arrays map one-to-one onto seven app* booleans
                    // in the same order the clear-active branch tests them.
                    AlarmTable.appTrialFlag = AlarmTable.repeatDay1[adapterPosition];
                    AlarmTable.appBetaFlag = AlarmTable.flagsDone[adapterPosition];
                    AlarmTable.appPremiumFlag = AlarmTable.repeatDay3[adapterPosition];
                    AlarmTable.appCrashReportingFlag = AlarmTable.repeatDay4[adapterPosition];
                    AlarmTable.appLicensedFlag = AlarmTable.repeatDay5[adapterPosition];
                    AlarmTable.appAdsEnabledFlag = AlarmTable.repeatDay6[adapterPosition];
                    AlarmTable.appAnalyticsEnabledFlag = AlarmTable.flagsSet[adapterPosition];
                    AlarmTable.appKeyboardFlag = AlarmTable.enabledFlags2[adapterPosition];
                    AlarmTable.appShutdownMode = AlarmTable.colors[adapterPosition];
                    AlarmTable.appPreviousScreenName = AlarmTable.noteTexts[adapterPosition];
                    AlarmTable.appStartupMessage = AlarmTable.slotSubtitles[adapterPosition];
                    AlarmTable.appStartupMode = AlarmTable.colorValues[adapterPosition];
                    int frameCount = AlarmTable.appFrameCount = AlarmTable.locationHistoryIds[adapterPosition];
                    AlarmTable.appLaunchCount = AlarmTable.priorities[adapterPosition];
                    AlarmTable.appRestartCount = AlarmTable.positions[adapterPosition];
                    AlarmTable.appFrameCount = frameCount;
                    AlarmTable.appLastVersion = "something";
                    // Launched from the row view's context, after every scalar above has been
                    // written.
                    holder.customLayout.getContext().startActivity(intent);
                }
                return true;
            case 1: {
                // Resolves the row exactly as the editor branch does, with a negative position
                // becoming 0.
                int position = holder.getAdapterPosition();
                if (position < 0) {
                    position = 0;
                }
                boolean[] repeatDay1 = AlarmTable.repeatDay1;
                boolean[] activeFlags;
                // Tests the seven per-row day arrays. When none of them is true for this row,
                // offsets[position] is set to 1 before the flag is cleared. When any one is true
                // the offset is left as it was. Example: all seven false gives offsets 1; only
                // repeatDay4 true leaves the offset unchanged.
                if (repeatDay1[position] || AlarmTable.flagsDone[position] || AlarmTable.repeatDay3[position] || AlarmTable.repeatDay4[position] || AlarmTable.repeatDay5[position] || AlarmTable.repeatDay6[position] || AlarmTable.flagsSet[position]) {
                    activeFlags = AlarmTable.activeFlags;
                } else {
                    AlarmTable.offsets[position] = 1;
                    activeFlags = AlarmTable.activeFlags;
                }
                // Both arms end here, so the active flag is cleared whichever way the test went.
                activeFlags[position] = false;
                // refreshAlarm and computeNextTrigger run after the array writes, so any read they
                // make of this row sees the cleared flag and the new offset.
                AlarmTable.refreshAlarm(position);
                AlarmScheduler.computeNextTrigger(position);
                View view = holder.customLayout;
                // Rescheduling and saving use the row view's context. notifyDataSetChanged then
                // redraws every row, not just this one.
                AlarmScheduler.rescheduleAll(view.getContext());
                WidgetUpdater.saveAlarmSettings(view.getContext());
                holder.adapter.notifyDataSetChanged();
                return true;
            }
            case 2: {
                int position = holder.getAdapterPosition();
                if (position < 0) {
                    position = 0;
                }
                // Marks the row enabled in the boxed Boolean array. The notification system
                // service ("notification") then cancels the notification posted with id 0. The
                // id-only cancel form matches a notification posted with that id and no tag.
                AlarmTable.enabledAlarms[position] = true;
                AlarmListAdapter4 adapter = holder.adapter;
                ((NotificationManager) adapter.context.getSystemService("notification")).cancel(0);
                // The enabled change is saved before the whole list is redrawn.
                WidgetUpdater.saveAlarmSettings(holder.customLayout.getContext());
                adapter.notifyDataSetChanged();
                return true;
            }
            case 3: {
                int position = holder.getAdapterPosition();
                if (position < 0) {
                    position = 0;
                }
                // The counterpart of action 2 without the notification step: the row is marked not
                // enabled, saved and the list redrawn. The scheduler is not called here.
                AlarmTable.enabledAlarms[position] = false;
                WidgetUpdater.saveAlarmSettings(holder.customLayout.getContext());
                holder.adapter.notifyDataSetChanged();
                return true;
            }
            case 4: {
                // Move the alarm one slot up, swapping it with the previous one
                int position = holder.getAdapterPosition();
                if (position < 0) {
                    position = 0;
                }
                Class<WidgetAlarm> widgetClass = WidgetAlarm.class;
                AlarmListAdapter4 adapter = holder.adapter;
                Context context = adapter.context;
                // m_2.z receives the context, the WidgetAlarm class and the AppWidgetManager, and
                // its int array result is walked as widget ids.
                int[] widgetIds = m_2.z(context, widgetClass, AppWidgetManager.getInstance(context));
                // Each widget's row index is read once per loop pass, and both checks test that
                // single value. Because position and position - 1 differ, at most one check
                // matches per widget, and a widget adjusted by the first check is never adjusted
                // again by the second. A widget on the moved row goes to TextFormatter.putAdjusted
                // with -1, and one on the row above with +1. Example: moving row 3 up, a widget
                // storing 3 gets -1 and one storing 2 gets +1.
                for (int widgetId : widgetIds) {
                    // The index sits under "appwidget_" plus the id in the WidgetAlarm
                    // preferences. getInt's default of 0 means a widget with no entry is treated
                    // as pointing at row 0.
                    int storedPosition = context.getSharedPreferences("com.veltara.clock.timer.theme.WidgetAlarm", 0).getInt("appwidget_" + widgetId, 0);
                    if (storedPosition == position) {
                        TextFormatter.putAdjusted(storedPosition, -1, context.getSharedPreferences("com.veltara.clock.timer.theme.WidgetAlarm", 0).edit(), d_2.a("appwidget_", widgetId));
                    }
                    if (storedPosition == position - 1) {
                        TextFormatter.putAdjusted(storedPosition, 1, context.getSharedPreferences("com.veltara.clock.timer.theme.WidgetAlarm", 0).edit(), d_2.a("appwidget_", widgetId));
                    }
                }
                // The swap runs three passes over every row array. First, this row's entries are
                // saved into AlarmTable scalars. Second, this row is overwritten with the row
                // above. Third, the saved scalars are written into the row above. The scalars are
                // shared statics that keep the last moved row's values until the next swap. Any
                // new per-row array needs a line in all three passes, here and in the default
                // branch, or it stays put while the rest of the row moves.
                boolean[] flags = AlarmTable.flags;
                AlarmTable.repeatEnabled = flags[position];
                int[] recurrenceCodes = AlarmTable.recurrenceCodes;
                AlarmTable.priorityValue = recurrenceCodes[position];
                int[] colIndexes = AlarmTable.colIndexes;
                AlarmTable.ringtoneId = colIndexes[position];
                int[] rowOffsets = AlarmTable.rowOffsets;
                AlarmTable.sensorOffset = rowOffsets[position];
                int[] sizes = AlarmTable.sizes;
                AlarmTable.networkErrorCode = sizes[position];
                int[] slotIndexes = AlarmTable.slotIndexes;
                AlarmTable.networkPort = slotIndexes[position];
                Boolean[] enabledFlags = AlarmTable.enabledFlags;
                AlarmTable.downloadCancelledFlag = enabledFlags[position];
                String[] descriptions = AlarmTable.descriptions;
                AlarmTable.descriptionText = descriptions[position];
                int[] slotPositions = AlarmTable.slotPositions;
                AlarmTable.sensorMaxValue = slotPositions[position];
                String[] slotKeys = AlarmTable.slotKeys;
                AlarmTable.networkLastError = slotKeys[position];
                String[] labels3 = AlarmTable.labels3;
                AlarmTable.networkHostName = labels3[position];
                int[] dayMask = AlarmTable.dayMask;
                AlarmTable.dayMaskValue = dayMask[position];
                int[] slotScores = AlarmTable.slotScores;
                AlarmTable.sensorRateHz = slotScores[position];
                int[] ringCounts = AlarmTable.ringCounts;
                AlarmTable.ringCount = ringCounts[position];
                // The local slotLayouts refers to AlarmTable.bottomPaddings. That array is saved,
                // copied and restored like the others.
                int[] slotLayouts = AlarmTable.bottomPaddings;
                AlarmTable.sensorAxisIndex = slotLayouts[position];
                boolean[] slotFlags = AlarmTable.slotFlags;
                AlarmTable.downloadFailedFlag = slotFlags[position];
                int[] colors = AlarmTable.colors;
                AlarmTable.colorValue = colors[position];
                String[] noteTexts = AlarmTable.noteTexts;
                AlarmTable.labelText = noteTexts[position];
                String[] slotSubtitles = AlarmTable.slotSubtitles;
                AlarmTable.networkProxyPassword = slotSubtitles[position];
                boolean[] repeatDay1 = AlarmTable.repeatDay1;
                AlarmTable.networkMeteredFlag = repeatDay1[position];
                boolean[] flagsDone = AlarmTable.flagsDone;
                AlarmTable.networkIpv6Flag = flagsDone[position];
                boolean[] repeatDay3 = AlarmTable.repeatDay3;
                AlarmTable.networkVpnFlag = repeatDay3[position];
                boolean[] repeatDay4 = AlarmTable.repeatDay4;
                AlarmTable.networkCaptivePortalFlag = repeatDay4[position];
                boolean[] repeatDay5 = AlarmTable.repeatDay5;
                AlarmTable.networkSecureFlag = repeatDay5[position];
                boolean[] repeatDay6 = AlarmTable.repeatDay6;
                AlarmTable.networkSyncFlag = repeatDay6[position];
                boolean[] flagsSet = AlarmTable.flagsSet;
                AlarmTable.networkBackgroundFlag = flagsSet[position];
                int[] offsets = AlarmTable.offsets;
                AlarmTable.offsetValue = offsets[position];
                int[] clockSlots = AlarmTable.clockSlots;
                AlarmTable.intervalValue = clockSlots[position];
                int[] hours = AlarmTable.hours;
                AlarmTable.hourValue = hours[position];
                int[] minutes = AlarmTable.minutes;
                AlarmTable.startMinute = minutes[position];
                boolean[] activeFlags = AlarmTable.activeFlags;
                AlarmTable.activeValue = activeFlags[position];
                long[] locationTimestamps = AlarmTable.locationTimestamps;
                AlarmTable.sensorLastEventTime = locationTimestamps[position];
                int[] durationMinutes = AlarmTable.durationMinutes;
                AlarmTable.durationValue = durationMinutes[position];
                boolean[] enabledFlags2 = AlarmTable.enabledFlags2;
                AlarmTable.networkConnectedFlag = enabledFlags2[position];
                int[] colorValues = AlarmTable.colorValues;
                AlarmTable.networkTimeoutMillis = colorValues[position];
                int[] locationHistoryIds = AlarmTable.locationHistoryIds;
                AlarmTable.sensorSampleCount = locationHistoryIds[position];
                int[] priorities = AlarmTable.priorities;
                AlarmTable.priorityLevel = priorities[position];
                Boolean[] enabledAlarms = AlarmTable.enabledAlarms;
                AlarmTable.enabledValue = enabledAlarms[position];
                int[] positions = AlarmTable.positions;
                AlarmTable.networkStatusCode = positions[position];
                // Second pass: this row takes every value of the row above. Example: hours 7 at
                // position 2 and 9 at position 1 become 9 at position 2, with 7 still held in
                // hourValue.
                int previous = position - 1;
                flags[position] = flags[previous];
                recurrenceCodes[position] = recurrenceCodes[previous];
                colIndexes[position] = colIndexes[previous];
                rowOffsets[position] = rowOffsets[previous];
                sizes[position] = sizes[previous];
                slotIndexes[position] = slotIndexes[previous];
                enabledFlags[position] = enabledFlags[previous];
                descriptions[position] = descriptions[previous];
                slotPositions[position] = slotPositions[previous];
                slotKeys[position] = slotKeys[previous];
                labels3[position] = labels3[previous];
                dayMask[position] = dayMask[previous];
                slotScores[position] = slotScores[previous];
                ringCounts[position] = ringCounts[previous];
                slotLayouts[position] = slotLayouts[previous];
                slotFlags[position] = slotFlags[previous];
                colors[position] = colors[previous];
                noteTexts[position] = noteTexts[previous];
                slotSubtitles[position] = slotSubtitles[previous];
                repeatDay1[position] = repeatDay1[previous];
                flagsDone[position] = flagsDone[previous];
                repeatDay3[position] = repeatDay3[previous];
                repeatDay4[position] = repeatDay4[previous];
                repeatDay5[position] = repeatDay5[previous];
                repeatDay6[position] = repeatDay6[previous];
                flagsSet[position] = flagsSet[previous];
                offsets[position] = offsets[previous];
                clockSlots[position] = clockSlots[previous];
                hours[position] = hours[previous];
                minutes[position] = minutes[previous];
                activeFlags[position] = activeFlags[previous];
                locationTimestamps[position] = locationTimestamps[previous];
                durationMinutes[position] = durationMinutes[previous];
                enabledFlags2[position] = enabledFlags2[previous];
                colorValues[position] = colorValues[previous];
                locationHistoryIds[position] = locationHistoryIds[previous];
                priorities[position] = priorities[previous];
                // reservedSlots is exchanged here in one step through a local rather than through
                // an AlarmTable scalar, so the third pass below leaves it alone.
                final int reservedSlotValue = AlarmTable.reservedSlots[position];
                AlarmTable.reservedSlots[position] = AlarmTable.reservedSlots[previous];
                AlarmTable.reservedSlots[previous] = reservedSlotValue;
                enabledAlarms[position] = enabledAlarms[previous];
                positions[position] = positions[previous];
                // Third pass: the row above receives the values saved in the first pass,
                // completing the swap. In the example, hours[1] becomes 7.
                flags[previous] = AlarmTable.repeatEnabled;
                recurrenceCodes[previous] = AlarmTable.priorityValue;
                colIndexes[previous] = AlarmTable.ringtoneId;
                rowOffsets[previous] = AlarmTable.sensorOffset;
                sizes[previous] = AlarmTable.networkErrorCode;
                slotIndexes[previous] = AlarmTable.networkPort;
                enabledFlags[previous] = AlarmTable.downloadCancelledFlag;
                descriptions[previous] = AlarmTable.descriptionText;
                slotPositions[previous] = AlarmTable.sensorMaxValue;
                slotKeys[previous] = AlarmTable.networkLastError;
                labels3[previous] = AlarmTable.networkHostName;
                dayMask[previous] = AlarmTable.dayMaskValue;
                slotScores[previous] = AlarmTable.sensorRateHz;
                ringCounts[previous] = AlarmTable.ringCount;
                slotLayouts[previous] = AlarmTable.sensorAxisIndex;
                slotFlags[previous] = AlarmTable.downloadFailedFlag;
                colors[previous] = AlarmTable.colorValue;
                noteTexts[previous] = AlarmTable.labelText;
                slotSubtitles[previous] = AlarmTable.networkProxyPassword;
                repeatDay1[previous] = AlarmTable.networkMeteredFlag;
                flagsDone[previous] = AlarmTable.networkIpv6Flag;
                repeatDay3[previous] = AlarmTable.networkVpnFlag;
                repeatDay4[previous] = AlarmTable.networkCaptivePortalFlag;
                repeatDay5[previous] = AlarmTable.networkSecureFlag;
                repeatDay6[previous] = AlarmTable.networkSyncFlag;
                flagsSet[previous] = AlarmTable.networkBackgroundFlag;
                offsets[previous] = AlarmTable.offsetValue;
                clockSlots[previous] = AlarmTable.intervalValue;
                hours[previous] = AlarmTable.hourValue;
                minutes[previous] = AlarmTable.startMinute;
                activeFlags[previous] = AlarmTable.activeValue;
                locationTimestamps[previous] = AlarmTable.sensorLastEventTime;
                durationMinutes[previous] = AlarmTable.durationValue;
                enabledFlags2[previous] = AlarmTable.networkConnectedFlag;
                colorValues[previous] = AlarmTable.networkTimeoutMillis;
                locationHistoryIds[previous] = AlarmTable.sensorSampleCount;
                priorities[previous] = AlarmTable.priorityLevel;
                enabledAlarms[previous] = AlarmTable.enabledValue;
                positions[previous] = AlarmTable.networkStatusCode;
                // Once the arrays are reordered, alarms are rescheduled, the adapter reloads
                // through loadAlarms and settings are saved. All three use the adapter's context
                // rather than the row view's.
                Context ctx = adapter.context;
                AlarmScheduler.rescheduleAll(ctx);
                adapter.loadAlarms();
                WidgetUpdater.saveAlarmSettings(ctx);
                return true;
            }
            default: {
                // Move the alarm one slot down, swapping it with the next one
                int rawPosition = holder.getAdapterPosition();
                // Same clamp as the other branches: a negative position becomes 0.
                int position = rawPosition >= 0 ? rawPosition : 0;
                Class<WidgetAlarm> widgetClass = WidgetAlarm.class;
                AlarmListAdapter4 adapter = holder.adapter;
                Context context = adapter.context;
                // Widget re-pointing mirrors action 4 with the signs reversed. A widget on the
                // moved row gets +1 and one on the row below gets -1, each judged from the single
                // value read per widget. Example: moving row 3 down, a widget storing 3 gets +1
                // and one storing 4 gets -1.
                int[] widgetIds = m_2.z(context, widgetClass, AppWidgetManager.getInstance(context));
                for (int widgetId : widgetIds) {
                    int storedPosition = context.getSharedPreferences("com.veltara.clock.timer.theme.WidgetAlarm", 0).getInt("appwidget_" + widgetId, 0);
                    if (storedPosition == position) {
                        TextFormatter.putAdjusted(storedPosition, 1, context.getSharedPreferences("com.veltara.clock.timer.theme.WidgetAlarm", 0).edit(), d_2.a("appwidget_", widgetId));
                    }
                    if (storedPosition == position + 1) {
                        TextFormatter.putAdjusted(storedPosition, -1, context.getSharedPreferences("com.veltara.clock.timer.theme.WidgetAlarm", 0).edit(), d_2.a("appwidget_", widgetId));
                    }
                }
                // Same three-pass swap as action 4, but against next = position + 1 instead of
                // position - 1. Keep the two branches matched field for field apart from that
                // index.
                boolean[] flags = AlarmTable.flags;
                AlarmTable.repeatEnabled = flags[position];
                int[] recurrenceCodes = AlarmTable.recurrenceCodes;
                AlarmTable.priorityValue = recurrenceCodes[position];
                int[] colIndexes = AlarmTable.colIndexes;
                AlarmTable.ringtoneId = colIndexes[position];
                int[] rowOffsets = AlarmTable.rowOffsets;
                AlarmTable.sensorOffset = rowOffsets[position];
                int[] sizes = AlarmTable.sizes;
                AlarmTable.networkErrorCode = sizes[position];
                int[] slotIndexes = AlarmTable.slotIndexes;
                AlarmTable.networkPort = slotIndexes[position];
                Boolean[] enabledFlags = AlarmTable.enabledFlags;
                AlarmTable.downloadCancelledFlag = enabledFlags[position];
                String[] descriptions = AlarmTable.descriptions;
                AlarmTable.descriptionText = descriptions[position];
                int[] slotPositions = AlarmTable.slotPositions;
                AlarmTable.sensorMaxValue = slotPositions[position];
                String[] slotKeys = AlarmTable.slotKeys;
                AlarmTable.networkLastError = slotKeys[position];
                String[] labels3 = AlarmTable.labels3;
                AlarmTable.networkHostName = labels3[position];
                int[] dayMask = AlarmTable.dayMask;
                AlarmTable.dayMaskValue = dayMask[position];
                int[] slotScores = AlarmTable.slotScores;
                AlarmTable.sensorRateHz = slotScores[position];
                int[] ringCounts = AlarmTable.ringCounts;
                AlarmTable.ringCount = ringCounts[position];
                int[] slotLayouts = AlarmTable.bottomPaddings;
                AlarmTable.sensorAxisIndex = slotLayouts[position];
                boolean[] slotFlags = AlarmTable.slotFlags;
                AlarmTable.downloadFailedFlag = slotFlags[position];
                int[] colors = AlarmTable.colors;
                AlarmTable.colorValue = colors[position];
                String[] noteTexts = AlarmTable.noteTexts;
                AlarmTable.labelText = noteTexts[position];
                String[] slotSubtitles = AlarmTable.slotSubtitles;
                AlarmTable.networkProxyPassword = slotSubtitles[position];
                boolean[] repeatDay1 = AlarmTable.repeatDay1;
                AlarmTable.networkMeteredFlag = repeatDay1[position];
                boolean[] flagsDone = AlarmTable.flagsDone;
                AlarmTable.networkIpv6Flag = flagsDone[position];
                boolean[] repeatDay3 = AlarmTable.repeatDay3;
                AlarmTable.networkVpnFlag = repeatDay3[position];
                boolean[] repeatDay4 = AlarmTable.repeatDay4;
                AlarmTable.networkCaptivePortalFlag = repeatDay4[position];
                boolean[] repeatDay5 = AlarmTable.repeatDay5;
                AlarmTable.networkSecureFlag = repeatDay5[position];
                boolean[] repeatDay6 = AlarmTable.repeatDay6;
                AlarmTable.networkSyncFlag = repeatDay6[position];
                boolean[] flagsSet = AlarmTable.flagsSet;
                AlarmTable.networkBackgroundFlag = flagsSet[position];
                int[] offsets = AlarmTable.offsets;
                AlarmTable.offsetValue = offsets[position];
                int[] clockSlots = AlarmTable.clockSlots;
                AlarmTable.intervalValue = clockSlots[position];
                int[] hours = AlarmTable.hours;
                AlarmTable.hourValue = hours[position];
                int[] minutes = AlarmTable.minutes;
                AlarmTable.startMinute = minutes[position];
                boolean[] activeFlags = AlarmTable.activeFlags;
                AlarmTable.activeValue = activeFlags[position];
                long[] locationTimestamps = AlarmTable.locationTimestamps;
                AlarmTable.sensorLastEventTime = locationTimestamps[position];
                int[] durationMinutes = AlarmTable.durationMinutes;
                AlarmTable.durationValue = durationMinutes[position];
                boolean[] enabledFlags2 = AlarmTable.enabledFlags2;
                AlarmTable.networkConnectedFlag = enabledFlags2[position];
                int[] colorValues = AlarmTable.colorValues;
                AlarmTable.networkTimeoutMillis = colorValues[position];
                int[] locationHistoryIds = AlarmTable.locationHistoryIds;
                AlarmTable.sensorSampleCount = locationHistoryIds[position];
                int[] priorities = AlarmTable.priorities;
                AlarmTable.priorityLevel = priorities[position];
                Boolean[] enabledAlarms = AlarmTable.enabledAlarms;
                AlarmTable.enabledValue = enabledAlarms[position];
                int[] positions = AlarmTable.positions;
                AlarmTable.networkStatusCode = positions[position];
                // Example: minutes 15 at position 0 and 45 at position 1 become 45 at position 0
                // in this pass. The 15 stays held in startMinute until the third pass writes it
                // into minutes[1].
                int next = position + 1;
                flags[position] = flags[next];
                recurrenceCodes[position] = recurrenceCodes[next];
                colIndexes[position] = colIndexes[next];
                rowOffsets[position] = rowOffsets[next];
                sizes[position] = sizes[next];
                slotIndexes[position] = slotIndexes[next];
                enabledFlags[position] = enabledFlags[next];
                descriptions[position] = descriptions[next];
                slotPositions[position] = slotPositions[next];
                slotKeys[position] = slotKeys[next];
                labels3[position] = labels3[next];
                dayMask[position] = dayMask[next];
                slotScores[position] = slotScores[next];
                ringCounts[position] = ringCounts[next];
                slotLayouts[position] = slotLayouts[next];
                slotFlags[position] = slotFlags[next];
                colors[position] = colors[next];
                noteTexts[position] = noteTexts[next];
                slotSubtitles[position] = slotSubtitles[next];
                repeatDay1[position] = repeatDay1[next];
                flagsDone[position] = flagsDone[next];
                repeatDay3[position] = repeatDay3[next];
                repeatDay4[position] = repeatDay4[next];
                repeatDay5[position] = repeatDay5[next];
                repeatDay6[position] = repeatDay6[next];
                flagsSet[position] = flagsSet[next];
                offsets[position] = offsets[next];
                clockSlots[position] = clockSlots[next];
                hours[position] = hours[next];
                minutes[position] = minutes[next];
                activeFlags[position] = activeFlags[next];
                locationTimestamps[position] = locationTimestamps[next];
                durationMinutes[position] = durationMinutes[next];
                enabledFlags2[position] = enabledFlags2[next];
                colorValues[position] = colorValues[next];
                locationHistoryIds[position] = locationHistoryIds[next];
                priorities[position] = priorities[next];
                // As in action 4, reservedSlots is exchanged at once through a local and is
                // skipped by the third pass.
                final int reservedSlotValue = AlarmTable.reservedSlots[position];
                AlarmTable.reservedSlots[position] = AlarmTable.reservedSlots[next];
                AlarmTable.reservedSlots[next] = reservedSlotValue;
                enabledAlarms[position] = enabledAlarms[next];
                positions[position] = positions[next];
                // Third pass: the saved scalars land in the row below.
                flags[next] = AlarmTable.repeatEnabled;
                recurrenceCodes[next] = AlarmTable.priorityValue;
                colIndexes[next] = AlarmTable.ringtoneId;
                rowOffsets[next] = AlarmTable.sensorOffset;
                sizes[next] = AlarmTable.networkErrorCode;
                slotIndexes[next] = AlarmTable.networkPort;
                enabledFlags[next] = AlarmTable.downloadCancelledFlag;
                descriptions[next] = AlarmTable.descriptionText;
                slotPositions[next] = AlarmTable.sensorMaxValue;
                slotKeys[next] = AlarmTable.networkLastError;
                labels3[next] = AlarmTable.networkHostName;
                dayMask[next] = AlarmTable.dayMaskValue;
                slotScores[next] = AlarmTable.sensorRateHz;
                ringCounts[next] = AlarmTable.ringCount;
                slotLayouts[next] = AlarmTable.sensorAxisIndex;
                slotFlags[next] = AlarmTable.downloadFailedFlag;
                colors[next] = AlarmTable.colorValue;
                noteTexts[next] = AlarmTable.labelText;
                slotSubtitles[next] = AlarmTable.networkProxyPassword;
                repeatDay1[next] = AlarmTable.networkMeteredFlag;
                flagsDone[next] = AlarmTable.networkIpv6Flag;
                repeatDay3[next] = AlarmTable.networkVpnFlag;
                repeatDay4[next] = AlarmTable.networkCaptivePortalFlag;
                repeatDay5[next] = AlarmTable.networkSecureFlag;
                repeatDay6[next] = AlarmTable.networkSyncFlag;
                flagsSet[next] = AlarmTable.networkBackgroundFlag;
                offsets[next] = AlarmTable.offsetValue;
                clockSlots[next] = AlarmTable.intervalValue;
                hours[next] = AlarmTable.hourValue;
                minutes[next] = AlarmTable.startMinute;
                activeFlags[next] = AlarmTable.activeValue;
                locationTimestamps[next] = AlarmTable.sensorLastEventTime;
                durationMinutes[next] = AlarmTable.durationValue;
                enabledFlags2[next] = AlarmTable.networkConnectedFlag;
                colorValues[next] = AlarmTable.networkTimeoutMillis;
                locationHistoryIds[next] = AlarmTable.sensorSampleCount;
                priorities[next] = AlarmTable.priorityLevel;
                enabledAlarms[next] = AlarmTable.enabledValue;
                positions[next] = AlarmTable.networkStatusCode;
                // Rescheduling, reloading the list and saving happen only after every array is
                // consistent again, so none of them sees a half-swapped row.
                Context ctx = adapter.context;
                AlarmScheduler.rescheduleAll(ctx);
                adapter.loadAlarms();
                WidgetUpdater.saveAlarmSettings(ctx);
                return true;
            }
        }
    }
}
