/*
 * Long-click handler whose behaviour is fixed by the index given at construction, with the target
 * cast to the type that index expects. Index 0 stops the ringing alarm through manualStop. Indexes
 * 1 and 2 both open the same nine-entry snooze-duration dialog and differ only in the mode codes
 * given to its choice, OK and Cancel listeners. Any other index shows the context menu of an
 * AlarmViewHolder3. Branches 0 to 2 return false and leave the event unconsumed, while the
 * context-menu branch returns true.
 */
package app.clock.ui;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.exoplayer2.audio.m_2;
import com.veltara.clock.timer.theme.AlarmFireActivity1;

public final class AlarmFireLongClickListener implements View.OnLongClickListener {
    /**
     * Selects the branch in onLongClick: 0, 1, 2, or any other value for the context-menu case.
     */
    public final int index;
    /**
     * Cast inside each branch: to AlarmFireActivity1 for indexes 0 to 2 and to AlarmViewHolder3
     * otherwise. A mismatched index and target pair throws ClassCastException on the first
     * long-click.
     */
    public final Object target;

    @Override
    public final boolean onLongClick(View view) {
        int index = this.index;
        Object target = this.target;
        switch (index) {
            case 0: {
                AlarmFireActivity1 activityAlarmFullSc2 = (AlarmFireActivity1) target;
                MediaPlayer mediaPlayer = AlarmFireActivity1.alarmPlayer;
                Log.d("AlarmFireActivity1", "dismissStyle 1 onLongClick");
                // manualStop receives the view's context, not the activity. Returning false leaves
                // the long-click unconsumed, so the view's own fallback, such as a registered
                // context menu, can still run.
                activityAlarmFullSc2.manualStop(view.getContext());
                return false;
            }
            case 1: {
                final AlarmFireActivity1 alarmActivity = (AlarmFireActivity1) target;
                MediaPlayer mediaPlayer = AlarmFireActivity1.alarmPlayer;
                AlertDialog.Builder alertDialog;
                // Priority value 6 in the active slot switches the dialog to the light alert theme
                // by wrapping the view's context. Every other value keeps the context's own theme.
                if (AlarmTable.priorities[AlarmTable.activeSlotIndex] == 6) {
                    alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(view.getContext(), ThemeResourceIds.AlertDialogThemeLight));
                } else {
                    alertDialog = new AlertDialog.Builder(view.getContext());
                }
                // Nine labels in fixed order: 5, 10, 15, 20, 25 and 30 with the plural minutes
                // word, then 1 with the singular hour word, then 2 and 3 with the plural hours
                // word. Each builder goes through m_2.t with the number and a space before the
                // capitalized unit is appended. A listener's item index maps to this order, so
                // index 6 is the one-hour entry.
                CharSequence[] items = new CharSequence[9];
                StringBuilder builder = new StringBuilder();
                m_2.t(5, builder, " ");
                items[0] = builder.append(AlarmTable.capitalize(alarmActivity.getString(StringResourceIds.minutes_plural_lower))).toString();
                StringBuilder builder1 = new StringBuilder();
                m_2.t(10, builder1, " ");
                items[1] = builder1.append(AlarmTable.capitalize(alarmActivity.getString(StringResourceIds.minutes_plural_lower))).toString();
                StringBuilder builder2 = new StringBuilder();
                m_2.t(15, builder2, " ");
                items[2] = builder2.append(AlarmTable.capitalize(alarmActivity.getString(StringResourceIds.minutes_plural_lower))).toString();
                StringBuilder builder3 = new StringBuilder();
                m_2.t(20, builder3, " ");
                items[3] = builder3.append(AlarmTable.capitalize(alarmActivity.getString(StringResourceIds.minutes_plural_lower))).toString();
                StringBuilder builder4 = new StringBuilder();
                m_2.t(25, builder4, " ");
                items[4] = builder4.append(AlarmTable.capitalize(alarmActivity.getString(StringResourceIds.minutes_plural_lower))).toString();
                StringBuilder builder5 = new StringBuilder();
                m_2.t(30, builder5, " ");
                items[5] = builder5.append(AlarmTable.capitalize(alarmActivity.getString(StringResourceIds.minutes_plural_lower))).toString();
                StringBuilder builder6 = new StringBuilder();
                m_2.t(1, builder6, " ");
                items[6] = builder6.append(AlarmTable.capitalize(alarmActivity.getString(StringResourceIds.hour_singular_lower))).toString();
                StringBuilder builder7 = new StringBuilder();
                m_2.t(2, builder7, " ");
                items[7] = builder7.append(AlarmTable.capitalize(alarmActivity.getString(StringResourceIds.hours_plural_lower))).toString();
                StringBuilder builder8 = new StringBuilder();
                m_2.t(3, builder8, " ");
                items[8] = builder8.append(AlarmTable.capitalize(alarmActivity.getString(StringResourceIds.hours_plural_lower))).toString();
                // Item 0, the 5-minute entry, starts checked. The choice and OK listeners get mode
                // 0 here and mode 1 in the next branch; the only other difference is Cancel code
                // 11 here versus 12 there.
                alertDialog.setSingleChoiceItems(items, 0, new AlarmFireChoiceListener(alarmActivity, 0));
                alertDialog.setPositiveButton(alarmActivity.getString(StringResourceIds.strOK), new SnoozeClickListener(alarmActivity, 0));
                alertDialog.setNegativeButton(alarmActivity.getString(StringResourceIds.strCancel), new MediaStopListener(11));
                alertDialog.setTitle(StringResourceIds.selectSnoozeDuration);
                alertDialog.show();
                return false;
            }
            // Builds the same dialog as case 1 for index 2. Keep the item order identical in both
            // branches, since each listener maps indexes to durations.
            case 2: {
                final AlarmFireActivity1 alarmFullScreenActivity2 = (AlarmFireActivity1) target;
                MediaPlayer mediaPlayer = AlarmFireActivity1.alarmPlayer;
                AlertDialog.Builder alertDialog2;
                if (AlarmTable.priorities[AlarmTable.activeSlotIndex] == 6) {
                    alertDialog2 = new AlertDialog.Builder(new ContextThemeWrapper(view.getContext(), ThemeResourceIds.AlertDialogThemeLight));
                } else {
                    alertDialog2 = new AlertDialog.Builder(view.getContext());
                }
                CharSequence[] items = new CharSequence[9];
                StringBuilder builder = new StringBuilder();
                m_2.t(5, builder, " ");
                items[0] = builder.append(AlarmTable.capitalize(alarmFullScreenActivity2.getString(StringResourceIds.minutes_plural_lower))).toString();
                StringBuilder builder1 = new StringBuilder();
                m_2.t(10, builder1, " ");
                items[1] = builder1.append(AlarmTable.capitalize(alarmFullScreenActivity2.getString(StringResourceIds.minutes_plural_lower))).toString();
                StringBuilder builder2 = new StringBuilder();
                m_2.t(15, builder2, " ");
                items[2] = builder2.append(AlarmTable.capitalize(alarmFullScreenActivity2.getString(StringResourceIds.minutes_plural_lower))).toString();
                StringBuilder builder3 = new StringBuilder();
                m_2.t(20, builder3, " ");
                items[3] = builder3.append(AlarmTable.capitalize(alarmFullScreenActivity2.getString(StringResourceIds.minutes_plural_lower))).toString();
                StringBuilder builder4 = new StringBuilder();
                m_2.t(25, builder4, " ");
                items[4] = builder4.append(AlarmTable.capitalize(alarmFullScreenActivity2.getString(StringResourceIds.minutes_plural_lower))).toString();
                StringBuilder builder5 = new StringBuilder();
                m_2.t(30, builder5, " ");
                items[5] = builder5.append(AlarmTable.capitalize(alarmFullScreenActivity2.getString(StringResourceIds.minutes_plural_lower))).toString();
                StringBuilder builder6 = new StringBuilder();
                m_2.t(1, builder6, " ");
                items[6] = builder6.append(AlarmTable.capitalize(alarmFullScreenActivity2.getString(StringResourceIds.hour_singular_lower))).toString();
                StringBuilder builder7 = new StringBuilder();
                m_2.t(2, builder7, " ");
                items[7] = builder7.append(AlarmTable.capitalize(alarmFullScreenActivity2.getString(StringResourceIds.hours_plural_lower))).toString();
                StringBuilder builder8 = new StringBuilder();
                m_2.t(3, builder8, " ");
                items[8] = builder8.append(AlarmTable.capitalize(alarmFullScreenActivity2.getString(StringResourceIds.hours_plural_lower))).toString();
                alertDialog2.setSingleChoiceItems(items, 0, new AlarmFireChoiceListener(alarmFullScreenActivity2, 1));
                alertDialog2.setPositiveButton(alarmFullScreenActivity2.getString(StringResourceIds.strOK), new SnoozeClickListener(alarmFullScreenActivity2, 1));
                alertDialog2.setNegativeButton(alarmFullScreenActivity2.getString(StringResourceIds.strCancel), new MediaStopListener(12));
                alertDialog2.setTitle(StringResourceIds.selectSnoozeDuration);
                alertDialog2.show();
                return false;
            }
            default:
                ((AlarmViewHolder3) target).customLayout.showContextMenu();
                return true;
        }
    }

    /**
     * The target comes first, then the index. The pair must match a branch of onLongClick.
     */
    public AlarmFireLongClickListener(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }
}
