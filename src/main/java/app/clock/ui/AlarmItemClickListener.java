/*
 * Handles taps on one alarm row, and the mode given at construction chooses the action. Mode 0
 * flips the row's on/off state in the shared AlarmTable arrays and in its AlarmItem, saves that
 * state to the AlarmPrefs preferences, then reschedules through AlarmScheduler and reloads the
 * adapter. Any other mode opens a popup menu, trims it by the AlarmTable flags for the row, and
 * passes selections to AlarmMenuListener2.
 */
package app.clock.ui;


import x2.AlarmScheduler;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

public final class AlarmItemClickListener implements View.OnClickListener {
    /**
     * 0 selects the toggle, and every other value selects the popup menu.
     */
    public final int mode;
    public final AlarmViewHolder2 holder;

    public AlarmItemClickListener(AlarmViewHolder2 holder, int n) {
        this.mode = n;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int n = this.mode;
        AlarmViewHolder2 alarmViewHolder2 = this.holder;
        int n18 = 0;
        switch (n) {
            case 0: {
                // Toggle the alarm on or off and persist its state
                int adapterPosition = alarmViewHolder2.getAdapterPosition();
                if (adapterPosition < 0) {
                    adapterPosition = 0;
                }
                AlarmItem alarm = (AlarmItem) AlarmListAdapter2.alarms.get(adapterPosition);
                // Clearing enabledAlarms here means the popup will not offer Cancel skip next for
                // this row right after a toggle, because that option needs it true.
                AlarmTable.slotFlags[adapterPosition] ^= true;
                AlarmTable.enabledAlarms[adapterPosition] = Boolean.FALSE;
                // alarm.checked still holds the old state here. Only an off-to-on toggle records
                // alarmTurnedOn and lastTurnedOnIndex, so turning on row 3 sets lastTurnedOnIndex
                // to 3, while turning it off leaves both alone.
                if (!alarm.checked) {
                    AlarmTable.alarmTurnedOn = Boolean.TRUE;
                    AlarmTable.lastTurnedOnIndex = adapterPosition;
                }
                alarm.checked = !alarm.checked;
                boolean[] activeFlags = AlarmTable.activeFlags;
                // A toggle in either direction clears this flag, and the cleared value is what
                // gets saved under the IsAlarmSnoozed_ key below.
                activeFlags[adapterPosition] = false;
                AlarmTable.updateStatus(adapterPosition);
                AlarmScheduler.computeNextTrigger(adapterPosition);
                // This is read only after updateStatus and computeNextTrigger have run for this
                // position, so the item takes alarmStatus as it stands after both calls.
                alarm.todayTomorrow = AlarmTable.alarmStatus[adapterPosition];
                AlarmListAdapter2 alarmListAdapter2 = alarmViewHolder2.adapter;
                // Three per-row values are saved: the new checked state, the cleared flag and the
                // row's durationMinutes. apply() queues an asynchronous write, and commit() writes
                // synchronously.
                SharedPreferences.Editor editor = alarmListAdapter2.context.getSharedPreferences("AlarmPrefs", 0).edit();
                editor.putBoolean(android.support.v4.media.e_2.h(adapterPosition, new StringBuilder("AlarmActive_")),
                        alarm.checked);
                editor.putBoolean(android.support.v4.media.e_2.h(adapterPosition,
                        new StringBuilder("IsAlarmSnoozed_")), activeFlags[adapterPosition]);
                editor.putInt(android.support.v4.media.e_2.h(adapterPosition,
                        new StringBuilder("AlarmRemainingSnooze_")), AlarmTable.durationMinutes[adapterPosition]);
                editor.apply();
                editor.commit();
                AlarmScheduler.rescheduleAll(alarmListAdapter2.context);
                alarmListAdapter2.reloadAlarms();
                return;
            }
            default: {
                // Show the popup menu with only the actions that apply to this alarm
                AlarmListAdapter2 alarmListAdapter2 = alarmViewHolder2.adapter;
                PopupMenu popupMenu = new PopupMenu(alarmListAdapter2.context, view);
                popupMenu.getMenuInflater().inflate(ResourceIds.popup_menu, popupMenu.getMenu());
                popupMenu.show();
                Menu menu = popupMenu.getMenu();
                alarmListAdapter2.showSkipNext = false;
                alarmListAdapter2.showCancelSkipNext = false;
                alarmListAdapter2.showCancelSnooze = false;
                alarmListAdapter2.showMoveUp = false;
                alarmListAdapter2.showMoveDown = false;
                int adapterPosition = alarmViewHolder2.getAdapterPosition();
                if (adapterPosition >= 0) {
                    n18 = adapterPosition;
                }
                // Skip options are considered only if at least one of these seven per-row flags is
                // set. Then enabledAlarms false with slotFlags true offers Skip next, both true
                // offers Cancel skip next, and slotFlags false offers neither.
                if (AlarmTable.repeatDay1[n18] || AlarmTable.flagsDone[n18] || AlarmTable.repeatDay3[n18]
                        || AlarmTable.repeatDay4[n18] || AlarmTable.repeatDay5[n18] || AlarmTable.repeatDay6[n18]
                        || AlarmTable.flagsSet[n18]) {
                    Boolean[] enabledAlarms = AlarmTable.enabledAlarms;
                    if (!enabledAlarms[n18] && AlarmTable.slotFlags[n18]) {
                        alarmListAdapter2.showSkipNext = true;
                    } else if (enabledAlarms[n18] && AlarmTable.slotFlags[n18]) {
                        alarmListAdapter2.showCancelSkipNext = true;
                    }
                }
                // As above, the adapter position falls back to 0 when negative.
                if (AlarmTable.activeFlags[n18]) {
                    alarmListAdapter2.showCancelSnooze = true;
                }
                // These checks use the raw position, not the clamped n18, and require
                // lastSelectedItem to be 0. Row 0 gets no Move up and row count - 1 gets no Move
                // down, so with count 3, row 2 shows Move up only.
                if (alarmViewHolder2.getAdapterPosition() != 0 && AlarmTable.lastSelectedItem == 0) {
                    alarmListAdapter2.showMoveUp = true;
                }
                if (alarmViewHolder2.getAdapterPosition() != AlarmTable.count - 1 && AlarmTable.lastSelectedItem == 0) {
                    alarmListAdapter2.showMoveDown = true;
                }
                if (!alarmListAdapter2.showSkipNext) {
                    menu.removeItem(ViewIds.menuSkipNext);
                }
                if (!alarmListAdapter2.showCancelSkipNext) {
                    menu.removeItem(ViewIds.menuCancelSkipNext);
                }
                if (!alarmListAdapter2.showCancelSnooze) {
                    menu.removeItem(ViewIds.menuCancelSnooze);
                }
                if (!alarmListAdapter2.showMoveUp) {
                    menu.removeItem(ViewIds.menuMoveUp);
                }
                if (!alarmListAdapter2.showMoveDown) {
                    menu.removeItem(ViewIds.menuMoveDown);
                }
                popupMenu.setOnMenuItemClickListener(new AlarmMenuListener2(alarmViewHolder2, view));
                return;
            }
        }
    }
}
