/*
 * Handles taps on one timer row, choosing by action between editing the duration (0), deleting the
 * row (1), starting or pausing (2), resetting (3) and renaming (4 and any other value). Each timer
 * lives in parallel static arrays of AlarmTable indexed by adapter position. appSlotFlags,
 * appSlotCodes and appSlotCounts hold the set hours, minutes and seconds, and appSlotRanks,
 * appSlotWeights and appSlotLimits hold the time left. appSlotStates marks running, appSlotActive
 * marks paused, and AlarmTable.menuDepth counts the timers. Changes are saved through
 * WidgetUpdater.saveTimerSettings, and the adapter is then reloaded or notified so the list shows
 * them.
 */
package app.clock.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import com.veltara.clock.timer.theme.MainTimerService;
import audio.AudioFocusHelper;
import app.sound.TimerAlarm;
import widget.WidgetUpdater;
import java.util.Calendar;

public final class TimerItemClickListener implements View.OnClickListener {

  /**
   * Row whose taps this listener serves; its adapter supplies the context, the item list and the
   * timer-service checks.
   */
  public final TimerViewHolder holder;
  public final int action;

  public TimerItemClickListener(TimerViewHolder holder, int action) {
    this.action = action;
    this.holder = holder;
  }

  @Override public final void onClick(View v) {

    switch (action) {


      case 0:
        // A row already being removed reports a negative adapter position; the delete and rename
        // branches then ignore the tap, the others fall back to slot 0.
        int pos0 = holder.getAdapterPosition();
        if (pos0<0) pos0 = 0;
        // Running or paused timers cannot be edited
        if (AlarmTable.appSlotStates[pos0] || AlarmTable.appSlotActive[pos0]) return;
        int pos = holder.getAdapterPosition();
        if (pos<0) pos = 0;
        // The slot's set hours, minutes and seconds and its position are copied into shared
        // AlarmTable fields before the dialog opens, since the fragment is given no timer values
        // here.
        AlarmTable.currentTabIndex = AlarmTable.appSlotFlags[pos];
        AlarmTable.volumeLevel = AlarmTable.appSlotCodes[pos];
        AlarmTable.displayModeIndex = AlarmTable.appSlotCounts[pos];
        AlarmTable.sortOrderIndex = pos;
        FragmentTransaction ft0;
        DialogFragment newFragment0;
        // gameLoadedFlag picks the time-picker fragment and also sets downloadCompleteFlag;
        // otherwise a NumpadDialogFragment built with 1 is used.
        if (AlarmTable.gameLoadedFlag) {
          AlarmTable.downloadCompleteFlag = true;
          ft0 = ((Activity) holder.adapter.context).getFragmentManager().beginTransaction();
          android.app.Fragment fragment0 = ((Activity) holder.adapter.context).getFragmentManager().findFragmentByTag("dialog");
          // Any fragment still shown under the "dialog" tag is removed in the same transaction, so
          // only one edit dialog exists; adding to the back stack lets Back close the new one.
          if (fragment0 != null) {
            ft0.remove(fragment0);
          }
          ft0.addToBackStack(null);
          newFragment0 = new TimePickerDialogFragment();
        } else {
          ft0 = ((Activity) holder.adapter.context).getFragmentManager().beginTransaction();
          android.app.Fragment fragment0 = ((Activity) holder.adapter.context).getFragmentManager().findFragmentByTag("dialog");
          if (fragment0 != null) {
            ft0.remove(fragment0);
          }
          ft0.addToBackStack(null);
          newFragment0 = new NumpadDialogFragment(1);
        }

        newFragment0.show(ft0, "dialog");
        return;


      case 1:
        int pos1 = holder.getAdapterPosition();
        if (pos1<0) return;
        if (pos1<=-1) pos1 = 0;

        // Stop the service when no other timer still needs it
        if (!ClockTimerAdapter.isOtherTimerActive(holder.adapter, pos1) &&
          ClockTimerAdapter.isTimerServiceRunning(holder.adapter, holder.adapter.context)) {
          // The stop check runs before the removal below, while pos1 still indexes this timer's
          // slot.
          Intent serviceIntent = new Intent(holder.adapter.context, MainTimerService.class);
          holder.adapter.context.stopService(serviceIntent);
        }

        // appSlotOffsets holds a 1-based number, so an offset of 3 clears gameRowEnabled[2].
        AlarmTable.gameRowEnabled[AlarmTable.appSlotOffsets[pos1] - 1] = false;

        // The item list, the holder's removeAt and the removal notice run in order, and menuDepth
        // drops only if all succeed; on an exception a toast shows the position and the count
        // stays as it was.
        try {
          holder.adapter.items.remove(pos1);
          holder.removeAt(pos1);
          holder.adapter.notifyItemRemoved(pos1);
          AlarmTable.menuDepth--;
        } catch (Exception e) {
          e.printStackTrace();
          Toast.makeText(holder.adapter.context, "Error Occured:" + String.valueOf(pos1), Toast.LENGTH_LONG).show();
        }

        // With the last timer gone, TimerFragment's panel is set visible.
        if (AlarmTable.menuDepth == 0) {
          new TimerFragment();
          TimerFragment.updatePanelVisibility(View.VISIBLE);
        }

        WidgetUpdater.saveTimerSettings(holder.adapter.context);
        WidgetUpdater.saveTimerSettings(holder.adapter.context);
        // The notification is refreshed first; the scans below then cancel it when no slot among
        // the first menuDepth is paused or running.
        TimerAlarm.showActiveTimersNotification(holder.adapter.context);


        boolean hasActiveAlarms0 = false;
        for (int i0 = 0; i0 < AlarmTable.menuDepth; i0++) {
          if (AlarmTable.appSlotActive[i0]) {
            hasActiveAlarms0 = true;
            break;
          }
        }

        if (!hasActiveAlarms0) {
          boolean hasEnabledAlarms0 = false;
          for (int i0 = 0; i0 < AlarmTable.menuDepth; i0++) {
            if (AlarmTable.appSlotStates[i0]) {
              hasEnabledAlarms0 = true;
              break;
            }
          }
          if (!hasEnabledAlarms0) {
            TimerAlarm.cancelTimerNotification(v.getContext());
          }
        }

        return;


      case 2:
        int pos2 = holder.getAdapterPosition();
        if (pos2<0) pos2 = 0;
        holder.adapter.notifyDataSetChanged();
        if (!AlarmTable.appSlotStates[pos2]) {
          // Start the timer: compute its end time from the remaining duration
          Calendar cal2 = Calendar.getInstance();
          // The end time is now plus the time left. At 10:00:00 with 1 h 30 min 15 s left,
          // appSlotTimes gets the milliseconds of 11:30:15. Calendar.add carries overflow, so a
          // value such as 90 minutes also works.
          cal2.add(Calendar.HOUR, AlarmTable.appSlotRanks[pos2]);
          cal2.add(Calendar.MINUTE, AlarmTable.appSlotWeights[pos2]);
          cal2.add(Calendar.SECOND, AlarmTable.appSlotLimits[pos2]);
          AlarmTable.appSlotTimes[pos2] = cal2.getTimeInMillis();
          int hour2 = cal2.get(Calendar.HOUR);
          int minute2 = cal2.get(Calendar.MINUTE);
          int second2 = cal2.get(Calendar.SECOND);
          // Starting marks the slot running and clears both the paused flag and
          // appSlotEnabledStates, and saves before the service is started.
          AlarmTable.appSlotStates[pos2] = true;
          AlarmTable.appSlotActive[pos2] = false;
          AlarmTable.appSlotEnabledStates[pos2] = false;
          WidgetUpdater.saveTimerSettings(v.getContext());
          boolean serviceRunning2 = ClockTimerAdapter.isTimerServiceRunning(holder.adapter, v.getContext());
          if (!serviceRunning2) {
            Intent serviceIntent2 = new Intent(v.getContext(), MainTimerService.class);
            // From API 26 a plain background service start is not allowed, so the start goes
            // through AudioFocusHelper's foreground-service call; older versions use startService.
            if (Build.VERSION.SDK_INT >= 26) {
              AudioFocusHelper.startForegroundService(v.getContext(), serviceIntent2);
            } else {
              v.getContext().startService(serviceIntent2);
            }
          }
          WidgetUpdater.saveTimerSettings(v.getContext());
        } else {
          // Pause the timer
          AlarmTable.appSlotStates[pos2] = false;
          // Pausing sets appSlotActive and appSlotEnabledStates, the reverse of the start branch.
          // The service is then stopped only when it is running and no other timer is active.
          AlarmTable.appSlotActive[pos2] = true;
          AlarmTable.appSlotEnabledStates[pos2] = true;
          WidgetUpdater.saveTimerSettings(v.getContext());
          WidgetUpdater.saveTimerSettings(v.getContext());
          if (!ClockTimerAdapter.isOtherTimerActive(holder.adapter, pos2) &&
            ClockTimerAdapter.isTimerServiceRunning(holder.adapter, v.getContext())) {
            Intent serviceIntent2 = new Intent(v.getContext(), MainTimerService.class);
            v.getContext().stopService(serviceIntent2);
          }
        }
        // The items are reloaded after the flag changes, so every row is redrawn from the updated
        // arrays.
        holder.adapter.reloadItems();
        holder.adapter.notifyDataSetChanged();
        return;


      case 3:
        int pos3 = holder.getAdapterPosition();
        if (pos3<0) pos3 = 0;
        // Reset the timer to its configured duration
        {
          // The time left and the appSlotSizes, appSlotDurations and appSlotIndexes copies are all
          // set back to the configured values, and the paused flag is cleared; appSlotStates is
          // not touched here.
          AlarmTable.appSlotRanks[pos3] = AlarmTable.appSlotFlags[pos3];
          AlarmTable.appSlotWeights[pos3] = AlarmTable.appSlotCodes[pos3];
          AlarmTable.appSlotLimits[pos3] = AlarmTable.appSlotCounts[pos3];
          AlarmTable.appSlotSizes[pos3] = AlarmTable.appSlotFlags[pos3];
          AlarmTable.appSlotDurations[pos3] = AlarmTable.appSlotCodes[pos3];
          AlarmTable.appSlotIndexes[pos3] = AlarmTable.appSlotCounts[pos3];
          AlarmTable.appSlotActive[pos3] = false;
        }
        // As after a delete, the notification is cancelled only when no slot among the first
        // menuDepth is paused or running.
        boolean hasActiveAlarms3 = false;
        for (int i3 = 0; i3 < AlarmTable.menuDepth; i3++) {
          if (AlarmTable.appSlotActive[i3]) {
            hasActiveAlarms3 = true;
            break;
          }
        }
        if (! hasActiveAlarms3){
          boolean hasEnabledAlarms3 = false;
          for (int i3 = 0; i3 < AlarmTable.menuDepth; i3++) {
            if (AlarmTable.appSlotStates[i3]) {
              hasEnabledAlarms3 = true;
              break;
            }
          }
          if (! hasEnabledAlarms3){
            TimerAlarm.cancelTimerNotification(v.getContext());
          }
        }
        WidgetUpdater.saveTimerSettings(v.getContext());
        holder.adapter.reloadItems();
        holder.adapter.notifyDataSetChanged();
        return;

      case 4:
        int pos4 = holder.getAdapterPosition();
        // A row being removed reports -1; the tap is then ignored.
        if (pos4 < 0) return;
        // The name field allows at most 40 characters and starts with the current label fully
        // selected, so typing replaces it.
        final EditText edittext4 = new EditText(v.getContext());
        edittext4.setSelectAllOnFocus(true);
        edittext4.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
        edittext4.setInputType(InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);
        String value4 = AlarmTable.appSlotLabels[pos4];
        edittext4.setText(value4);
        edittext4.requestFocus();

        // The field is wrapped in a FrameLayout, and its FrameLayout.LayoutParams carry the
        // dialog_margin on the left and right.
        ViewGroup.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((ViewGroup.MarginLayoutParams) layoutParams4).leftMargin = (int) v.getContext().getResources().getDimensionPixelSize(Dimens.dialog_margin);
        ((ViewGroup.MarginLayoutParams) layoutParams4).rightMargin = (int) v.getContext().getResources().getDimensionPixelSize(Dimens.dialog_margin);
        edittext4.setLayoutParams(layoutParams4);
        FrameLayout container4 = new FrameLayout(v.getContext());
        container4.addView(edittext4);

        AlertDialog.Builder alt_bld4 = new AlertDialog.Builder(v.getContext());
        alt_bld4.setTitle(StringResourceIds.enterTimerName);
        alt_bld4.setCancelable(true);
        alt_bld4.setView(container4);
        // OK hands the field, the position read when the dialog opened and the tapped view to
        // SaveNameDialogListener; Cancel uses CancelDialogListener with 0.
        alt_bld4.setPositiveButton(StringResourceIds.strOK,
          new SaveNameDialogListener(holder, edittext4, pos4, v));
        alt_bld4.setNegativeButton(StringResourceIds.strCancel,
          new CancelDialogListener(0));

        Dialog dialog4 = alt_bld4.create();
        // create() is used instead of the builder's show() so the window exists when the
        // soft-input mode is set; ALWAYS_VISIBLE asks for the keyboard whenever the window gets
        // focus.
        dialog4.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog4.show();

        return;


      default:
          // Same rename dialog, but with a 13-character limit and no margins. The field is the
          // dialog view itself, OK goes to EditTextSaveListener and Cancel to CancelDialogListener
          // with 1. STATE_VISIBLE shows the keyboard when the window opens normally rather than
          // always.
          int pos5 = holder.getAdapterPosition();
          if (pos5 < 0) return;
          final EditText edittext0 = new EditText(v.getContext());
          edittext0.setSelectAllOnFocus(true);
          edittext0.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
          edittext0.setInputType(InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);
          String value = AlarmTable.appSlotLabels[pos5];
          edittext0.setText(value);
          edittext0.requestFocus();
          AlertDialog.Builder alt_bld0 = new AlertDialog.Builder(v.getContext());
          alt_bld0.setTitle(StringResourceIds.enterTimerName);
          alt_bld0.setCancelable(true);
          alt_bld0.setView(edittext0);
          alt_bld0.setPositiveButton(StringResourceIds.strOK,
            new EditTextSaveListener(holder, edittext0, pos5, v));
          alt_bld0.setNegativeButton(StringResourceIds.strCancel,
            new CancelDialogListener(1));
          Dialog dialog0 = alt_bld0.create();
          dialog0.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
          dialog0.show();

        return;
    }
  }
}
