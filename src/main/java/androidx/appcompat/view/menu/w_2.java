package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.clock.ui.AlarmTable;
import app.clock.ui.StringResourceIds;

/**
 * The app's own menu-item handler for the long-press menu of an alarm row; c is the row's holder
 * and d the pressed view. Kind 1 is "set as default".
 */
public final class w_2 implements MenuItem.OnMenuItemClickListener {
    public final int b;
    public final RecyclerView.ViewHolder c;
    public final View d;

    public w_2(RecyclerView.ViewHolder holder, View view, int kind) {
        this.b = kind;
        this.c = holder;
        this.d = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (b) {
            // Copies the row's settings into the event* defaults, column by column the way a new
            // alarm reads them back (ClickHandler) and a clone copies them (AlarmMenuItemClickListener).
            // The label, time and date are not part of the defaults. eventSyncedFlag marks the
            // defaults as set.
            case 1: {
                // The position is read at click time, not when the menu was built, so moves made
                // since then are followed.
                int position = c.getAdapterPosition();
                // A row that is no longer bound reports -1 and falls back to the first alarm.
                if (position < 0) {
                    position = 0;
                }
                // Every column is indexed with the same position, so each array must cover every
                // row, and the fallback to 0 needs at least one alarm.
                AlarmTable.recurrenceOffset = AlarmTable.sizes[position];
                AlarmTable.eventDayIndex = AlarmTable.slotIndexes[position];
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
                AlarmTable.recurrenceBase = AlarmTable.priorities[position];
                AlarmTable.eventMonthIndex = AlarmTable.positions[position];
                AlarmTable.eventRevision = AlarmTable.locationHistoryIds[position];
                // Set last, after every column is copied.
                AlarmTable.eventSyncedFlag = true;
                // d only supplies the context for the toast.
                Context context = d.getContext();
                Toast.makeText(context, context.getResources().getString(StringResourceIds.settedAsDefault), Toast.LENGTH_LONG).show();
                // True marks the click as handled, so the menu does not pass it on.
                return true;
            }
        }
        // Any other kind leaves the click unhandled.
        return false;
    }
}
