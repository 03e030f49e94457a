/*
 * Handles a tap on one alarm row, and the mode given at construction picks what the tap does. Mode
 * 0 turns the row on or off, updates the shared AlarmTable arrays, saves the row's state to the
 * "AlarmPrefs" preferences and reschedules every alarm. Mode 1 opens ActivitySubAlarm and records
 * the row in AlarmTable. Any other mode shows a popup menu and removes the entries the row's
 * AlarmTable state does not allow. Each branch clamps an adapter position of -1 to 0, so a row
 * with no position acts on row 0.
 */
package app.clock.ui;


import x2.AlarmScheduler;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.veltara.clock.timer.theme.ActivitySubAlarm;

public final class AlarmItemClickListener2
        implements View.OnClickListener {

    public final AlarmViewHolder holder;
    /**
     * Picks the branch in onClick: 0 toggles the row, 1 opens ActivitySubAlarm, and any other
     * value shows the popup menu.
     */
    public final int mode;

    public AlarmItemClickListener2(AlarmViewHolder alarmViewHolder, int i) {
        this.mode = i;
        this.holder = alarmViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                int pos = holder.getAdapterPosition();
                if (pos < 0) {
                    pos = 0;
                }

                // AlarmListAdapter.items is static and uses the same index as the AlarmTable
                // arrays, so pos reaches both. The cast expects each entry to be an AlarmItem.
                final AlarmItem item = (AlarmItem) AlarmListAdapter.items.get(pos);
                AlarmTable.slotFlags[pos] = !AlarmTable.slotFlags[pos];
                AlarmTable.enabledAlarms[pos] = false;

                // item.checked still holds the old state here, so this test must run before the
                // toggle below. Only a row that is about to be switched on sets pendingRemoval and
                // stores its position in limit.
                if (!item.checked) {
                    AlarmTable.pendingRemoval = true;
                    AlarmTable.limit = pos;
                }

                item.checked = !item.checked;

                AlarmTable.activeFlags[pos] = false;
                AlarmTable.incrementSlot(pos);
                AlarmScheduler.computeNextTrigger(pos);
                // offsets[pos] is read only after incrementSlot and computeNextTrigger have run
                // for this position.
                item.todayTomorrow = AlarmTable.offsets[pos];

                AlarmListAdapter adapter = holder.adapter;
                SharedPreferences prefs = adapter.context.getSharedPreferences("AlarmPrefs", 0);
                SharedPreferences.Editor editor = prefs.edit();

                // Each key is built by e_2.h from a prefix and the row position, so every row has
                // its own set of keys. The values saved are the new checked state, the activeFlags
                // entry cleared above, and durationMinutes.
                editor.putBoolean(android.support.v4.media.e_2.h(pos, new StringBuilder("AlarmActive_")), item.checked);
                editor.putBoolean(android.support.v4.media.e_2.h(pos, new StringBuilder("IsAlarmSnoozed_")),
                        AlarmTable.activeFlags[pos]);
                editor.putInt(android.support.v4.media.e_2.h(pos, new StringBuilder("AlarmRemainingSnooze_")),
                        AlarmTable.durationMinutes[pos]);
                editor.apply();
                // commit() writes synchronously, so the values are stored before rescheduleAll and
                // reloadItems run.
                editor.commit();

                AlarmScheduler.rescheduleAll(adapter.context);
                adapter.reloadItems();
                return;
            case 1:
                int currentPos = holder.getAdapterPosition();
                if (currentPos < 0) currentPos = 0;

                AlarmListAdapter al = holder.adapter;
                Intent intent = new Intent(al.context, ActivitySubAlarm.class);
                al.context.startActivity(intent);
                // The chosen row reaches the opened screen through these static AlarmTable fields
                // and not through the Intent.
                AlarmTable.appUpdateAvailableFlag = true;
                AlarmTable.currentPageIndex = currentPos;
                return;
            default:
                holder.getClass();
                AlarmListAdapter listAdapter = holder.adapter;

                PopupMenu popup = new PopupMenu(listAdapter.context, view);
                popup.getMenuInflater().inflate(ResourceIds.popup_menu, popup.getMenu());
                popup.show();

                Menu menu = popup.getMenu();
                // All five flags are reset before they are worked out again, so a value left from
                // an earlier row cannot show up in this menu.
                listAdapter.showToggles = false;
                listAdapter.showIcons = false;
                listAdapter.showTimes = false;
                listAdapter.showLabels = false;
                listAdapter.showWeekdays = false;

                int idx = holder.getAdapterPosition();
                if (idx < 0) idx = 0;

                // Skip-next entries are offered only when at least one of these seven per-row
                // arrays is set. slotFlags must also be true, and enabledAlarms then chooses
                // between menuSkipNext and menuCancelSkipNext.
                if (AlarmTable.repeatDay1[idx] || AlarmTable.flagsDone[idx] || AlarmTable.repeatDay3[idx]
                        || AlarmTable.repeatDay4[idx] || AlarmTable.repeatDay5[idx] || AlarmTable.repeatDay6[idx]
                        || AlarmTable.flagsSet[idx]) {
                    if (!AlarmTable.enabledAlarms[idx] && AlarmTable.slotFlags[idx]) {
                        listAdapter.showToggles = true;
                    } else if (AlarmTable.enabledAlarms[idx] && AlarmTable.slotFlags[idx]) {
                        listAdapter.showIcons = true;
                    }
                }

                // This uses the same fallback index as above, so a position of -1 reads row 0.
                if (AlarmTable.activeFlags[idx]) {
                    listAdapter.showTimes = true;
                }

                // This test and the next one use the raw getAdapterPosition and not the clamped
                // idx. Both need lastSelectedItem to be 0.
                if (holder.getAdapterPosition() != 0 && AlarmTable.lastSelectedItem == 0) {
                    listAdapter.showLabels = true;
                }

                // The last row gets no move-down entry. For example, with count 5 the row at
                // position 4 is excluded.
                if (holder.getAdapterPosition() != AlarmTable.count - 1 && AlarmTable.lastSelectedItem == 0) {
                    listAdapter.showWeekdays = true;
                }

                // Entries whose flag stayed false are removed from the menu after it has been
                // shown.
                if (!listAdapter.showToggles) menu.removeItem(ViewIds.menuSkipNext);
                if (!listAdapter.showIcons) menu.removeItem(ViewIds.menuCancelSkipNext);
                if (!listAdapter.showTimes) menu.removeItem(ViewIds.menuCancelSnooze);
                if (!listAdapter.showLabels) menu.removeItem(ViewIds.menuMoveUp);
                if (!listAdapter.showWeekdays) menu.removeItem(ViewIds.menuMoveDown);

                // The listener receives the holder and the anchor view, so it can act on this row.
                popup.setOnMenuItemClickListener(new AlarmMenuListener(holder, view));
                return;
        }
    }
}
