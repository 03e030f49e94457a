/*
 * Builds the long-press context menu for a list row. Mode 0 treats holder as a RadioViewHolder and
 * adds edit and delete items. Any other mode treats it as an AlarmViewHolder3 and adds items that
 * depend on that alarm's state in the parallel AlarmTable arrays. Each item gets its own click
 * listener carrying the holder and an action number, so this class only decides which actions are
 * offered; the listeners carry them out.
 */
package app.clock.ui;

import android.view.ContextMenu;
import android.view.Menu;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ContextMenuBuilder implements View.OnCreateContextMenuListener
{
    public final int mode;
    /**
     * Cast to a concrete holder type chosen by mode.
     */
    public final RecyclerView.ViewHolder holder;

    @Override
    public final void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo){
        switch (mode) {
            case 0: {
                RadioViewHolder radioHolder = (RadioViewHolder) holder;
                // Each menu item reuses the clicked view's id as its item id.
                contextMenu.add(Menu.NONE, view.getId(), Menu.NONE, StringResourceIds.strEdit).setOnMenuItemClickListener(new RadioItemMenuListener(radioHolder, 0));
                contextMenu.add(Menu.NONE, view.getId(), Menu.NONE, StringResourceIds.strDelete).setOnMenuItemClickListener(new RadioItemMenuListener(radioHolder, 1));
                return;
            }
            default: {
                AlarmViewHolder3 alarmHolder = (AlarmViewHolder3) holder;
                contextMenu.add(Menu.NONE, view.getId(), Menu.NONE, StringResourceIds.strClone).setOnMenuItemClickListener(new AlarmMenuItemClickListener(alarmHolder, 0));
                contextMenu.add(Menu.NONE, view.getId(), Menu.NONE, StringResourceIds.setAsDefault)
                        .setOnMenuItemClickListener(new androidx.appcompat.view.menu.w_2(alarmHolder, view, 1));
                // A negative adapter position is clamped to 0 for this lookup, as it is for the
                // reads below.
                if (AlarmTable.alarmSnoozed[Math.max(0, alarmHolder.getAdapterPosition())]) {
                    contextMenu.add(Menu.NONE, view.getId(), Menu.NONE, StringResourceIds.cancel_snooze).setOnMenuItemClickListener(new AlarmMenuItemClickListener(alarmHolder, 1));
                }
                // Reads the position again and clamps it in the same way, so RecyclerView's
                // NO_POSITION (-1) indexes row 0 in the day and skip arrays.
                int position = alarmHolder.getAdapterPosition();
                if (position < 0) {
                    position = 0;
                }
                // Skip options only apply to alarms that repeat on at least one day
                if (AlarmTable.repeatMonday[position] || AlarmTable.repeatFriday[position] || AlarmTable.repeatSaturday[position]
                        || AlarmTable.repeatThursday[position] || AlarmTable.repeatSunday[position] || AlarmTable.repeatTuesday[position]
                        || AlarmTable.repeatWednesday[position]) {
                    Boolean[] skipNext = AlarmTable.skipNextAlarm;
                    // Offers skip-next only when the alarm is enabled and not yet skipped, and
                    // cancel-skip only when it is enabled and skipped; a disabled alarm gets
                    // neither.
                    if (!skipNext[position] && AlarmTable.alarmEnabled[position]) {
                        contextMenu.add(Menu.NONE, view.getId(), Menu.NONE, StringResourceIds.skip_next).setOnMenuItemClickListener(new AlarmMenuItemClickListener(alarmHolder, 2));
                    } else if (skipNext[position] && AlarmTable.alarmEnabled[position]) {
                        contextMenu.add(Menu.NONE, view.getId(), Menu.NONE, StringResourceIds.cancel_skip_next).setOnMenuItemClickListener(new AlarmMenuItemClickListener(alarmHolder, 3));
                    }
                }
                // Manual moving is offered only when alarmSortMode is 0. The first row gets no
                // move-up item and the row at AlarmTable.count - 1 gets no move-down item.
                // Example: with 3 alarms, row 0 gets only move-down and row 2 only move-up.
                if (alarmHolder.getAdapterPosition() != 0 && AlarmTable.alarmSortMode == 0) {
                    contextMenu.add(Menu.NONE, view.getId(), Menu.NONE, StringResourceIds.move_up).setOnMenuItemClickListener(new AlarmMenuItemClickListener(alarmHolder, 4));
                }
                if (alarmHolder.getAdapterPosition() != AlarmTable.count - 1 && AlarmTable.alarmSortMode == 0) {
                    contextMenu.add(Menu.NONE, view.getId(), Menu.NONE, StringResourceIds.move_down).setOnMenuItemClickListener(new AlarmMenuItemClickListener(alarmHolder, 5));
                }
                return;
            }
        }
    }

    public ContextMenuBuilder(RecyclerView.ViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }
}
