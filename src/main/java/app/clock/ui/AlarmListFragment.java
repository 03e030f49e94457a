package app.clock.ui;


import x2.AlarmScheduler;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.media.e_2;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

// Fragment that hosts the RecyclerView alarm list and manages which empty-state view is visible.
public class AlarmListFragment extends Fragment {
   // Adapter shown when AlarmTable.activeSlotIndex is neither 1 nor 2.
   public AlarmListAdapter4 alarmAdapter;
   // Adapter shown when AlarmTable.activeSlotIndex is 1.
   public AlarmListAdapter alarmCardAdapter;
   // Adapter shown when AlarmTable.activeSlotIndex is 2.
   public AlarmListAdapter2 alarmEmptyAdapter;
   // Displays the list of alarm entries.
   public static RecyclerView alarmList;
   // FAB button shown on the alarm tab.
   public static FloatingActionButton addAlarmButton;
   // Text view shown when no alarms are configured.
   public static TextView noAlarmsText;
   // Image shown alongside the no-alarms message.
   public static ImageView noAlarmImage;
   // Prompt text that directs the user to the add-alarm button.
   public static TextView clickToSetText;
   // Decorative arrow image that points toward the add-alarm button.
   public static ImageView curvedArrowImage;
   // Scroll position saved in onPause and restored in onResume.
   public int scrollPosition = 0;

   // Configuration-change callback: switches between portrait and landscape empty-state layouts.
   @Override
   public final void onConfigurationChanged(Configuration configuration) {
      super.onConfigurationChanged(configuration);
      // Orientation 2 is landscape and 1 is portrait; undefined orientations leave the views as
      // they are.
      if (configuration.orientation == 2) {
         showLandscapeLayout();
      } else if (configuration.orientation == 1) {
         updateEmptyView();
      }

   }

   // Saves the first fully visible item position.
   @Override
   public final void onPause() {
      super.onPause();
      // Returns -1 when no item is fully visible; scrollToPosition later receives that value
      // unchanged.
      this.scrollPosition = ((LinearLayoutManager)alarmList.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
   }

   // Inflates the alarm tab layout, configures the RecyclerView, and wires the FAB click listener.
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(LayoutIds.tab_alarm, container, false);
      alarmList = (RecyclerView)view.findViewById(ViewIds.RecyclerList);
      // All three adapters are built every time, but only the one matching activeSlotIndex is
      // attached, so switching style needs no rebuild.
      this.alarmAdapter = new AlarmListAdapter4(this.getActivity(), buildAlarmList());
      this.alarmCardAdapter = new AlarmListAdapter(this.getActivity(), buildAlarmList());
      this.alarmEmptyAdapter = new AlarmListAdapter2(this.getActivity(), buildAlarmList());
      TextFormatter.log(new StringBuilder("ACLS:"), AlarmTable.activeSlotIndex, "ACLS");
      int listStyle = AlarmTable.activeSlotIndex;
      if (listStyle == 1) {
         alarmList.setAdapter(this.alarmCardAdapter);
      } else if (listStyle == 2) {
         alarmList.setAdapter(this.alarmEmptyAdapter);
      } else {
         alarmList.setAdapter(this.alarmAdapter);
      }

      alarmList.setLayoutManager(new LinearLayoutManager(this.getActivity()));
      // The result is discarded; container is dereferenced here, so a null container throws.
      container.getContext();
      noAlarmsText = (TextView)view.findViewById(ViewIds.textNoAlarms);
      noAlarmImage = (ImageView)view.findViewById(ViewIds.imageNoAlarm);
      clickToSetText = (TextView)view.findViewById(ViewIds.textClickToSetAlarm);
      curvedArrowImage = (ImageView)view.findViewById(ViewIds.imageCurvedArrow);
      ConstraintLayout backLayout = (ConstraintLayout)view.findViewById(ViewIds.tabAlarmBackLayout);
      // The bottom margin is 67 dp only when none of the three flags is set, and 18 dp otherwise.
      if (!AlarmTable.messageDeliveryFlag && !AlarmTable.messageAttachmentFlag && !AlarmTable.messageSignedFlag) {
         this.setListMargins(alarmList, this.dpToPx(0), this.dpToPx(67));
      } else {
         this.setListMargins(alarmList, this.dpToPx(0), this.dpToPx(18));
      }

      addAlarmButton = (FloatingActionButton)view.findViewById(ViewIds.fabAlarm);
      // Both empty-state helpers read the static view fields, so they must run only after every
      // findViewById above.
      if (this.getResources().getConfiguration().orientation == 2) {
         showLandscapeLayout();
      } else {
         updateEmptyView();
      }

      addAlarmButton.setOnClickListener(new ClickHandler(this, 5));
      return view;
   }

   // Called when the fragment is attached to its host activity.
   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
   }

   // Reapplies the layout, recomputes all 40 alarm slots, rebuilds adapters, and restores the saved scroll position.
   @Override
   public final void onResume() {
      super.onResume();
      if (this.getResources().getConfiguration().orientation == 2) {
         showLandscapeLayout();
      } else {
         updateEmptyView();
      }

      // Next triggers are recomputed for all 40 slots before the adapters are rebuilt, so the list
      // shows fresh data.
      for(int slot = 0; slot < 40; ++slot) {
         AlarmScheduler.computeNextTrigger(slot);
      }

      this.alarmAdapter = new AlarmListAdapter4(this.getActivity(), buildAlarmList());
      this.alarmCardAdapter = new AlarmListAdapter(this.getActivity(), buildAlarmList());
      AlarmListAdapter2 emptyAdapter = new AlarmListAdapter2(this.getActivity(), buildAlarmList());
      this.alarmEmptyAdapter = emptyAdapter;
      int listStyle = AlarmTable.activeSlotIndex;
      if (listStyle == 1) {
         alarmList.setAdapter(this.alarmCardAdapter);
      } else if (listStyle == 2) {
         alarmList.setAdapter(this.alarmEmptyAdapter);
      } else {
         alarmList.setAdapter(this.alarmAdapter);
      }

      alarmList.setLayoutManager(new LinearLayoutManager(this.getActivity()));
      ((LinearLayoutManager)alarmList.getLayoutManager()).scrollToPosition(this.scrollPosition);
      this.scrollPosition = 0;
   }

   // Builds the list of AlarmItems from the alarm table for display in the RecyclerView.
   public static ArrayList buildAlarmList() {
      // Returns an empty list when AlarmTable.count is 0. Each index reads every parallel
      // AlarmTable array, so all must have at least count entries.
      ArrayList items = new ArrayList();
      int[] iconIds = new int[]{DrawableIds.ic_new_alarm};
      int[] deleteIconIds = new int[]{DrawableIds.ic_delete};

      for(int index = 0; index < AlarmTable.count; ++index) {
         AlarmItem item = new AlarmItem();
         item.iconRes = iconIds[0];
         StringBuilder title = new StringBuilder();
         e_2.x(AlarmTable.sizes[index], title, ":");
         item.timeText = title.append(AlarmTable.formatTwoDigits(AlarmTable.slotIndexes[index])).toString();
         item.isPm = AlarmTable.enabledFlags[index];
         item.monday = AlarmTable.repeatDay1[index];
         item.tuesday = AlarmTable.flagsDone[index];
         item.wednesday = AlarmTable.repeatDay3[index];
         item.thursday = AlarmTable.repeatDay4[index];
         item.friday = AlarmTable.repeatDay5[index];
         item.saturday = AlarmTable.repeatDay6[index];
         item.sunday = AlarmTable.flagsSet[index];
         item.checked = AlarmTable.slotFlags[index];
         item.deleteIcon = deleteIconIds[0];
         item.label = AlarmTable.descriptions[index];
         item.todayTomorrow = AlarmTable.offsets[index];
         boolean slotState = AlarmTable.slotStates[index];
         item.flags = AlarmTable.flags[index];
         item.year = AlarmTable.recurrenceCodes[index];
         item.month = AlarmTable.colIndexes[index];
         item.day = AlarmTable.rowOffsets[index];
         boolean flag;
         // Only positive counts and colors set these flags; zero or negative values clear them.
         if (AlarmTable.reminderCounts[index] > 0) {
            flag = true;
         } else {
            flag = false;
         }

         item.vibrate = flag;
         if (AlarmTable.colors[index] > 0) {
            flag = true;
         } else {
            flag = false;
         }

         item.mathEnabled = flag;
         items.add(item);
      }

      return items;
   }

   // Converts the given dp value to pixels using the current display density.
   public final int dpToPx(int dp) {
      // Unit 1 is TypedValue.COMPLEX_UNIT_DIP; the result is truncated toward zero, so for example
      // 67 dp at density 2.625 becomes 175 px.
      return (int)TypedValue.applyDimension(1, (float)dp, this.getResources().getDisplayMetrics());
   }

   // Sets the given top and bottom pixel margins on the list, with zero side margins.
   public final void setListMargins(RecyclerView view, int topMargin, int bottomMargin) {
      // Margins are applied only when the parent gives margin-capable params; otherwise the call
      // has no effect.
      if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
         ((ViewGroup.MarginLayoutParams)view.getLayoutParams()).setMargins(0, topMargin, 0, bottomMargin);
         view.requestLayout();
      }
   }

   // Landscape variant of the empty-state toggle; the FAB is always visible.
   public static void showLandscapeLayout() {
      // When there are no alarms: show the empty-state message, image, hint text, arrow, and keep the FAB visible.
      if (AlarmTable.count == 0) {
         // Unlike the portrait version, this ignores messageSilentFlag, so the FAB and arrow
         // always show in landscape when the list is empty.
         alarmList.setVisibility(View.GONE);
         noAlarmsText.setVisibility(View.VISIBLE);
         noAlarmImage.setVisibility(View.VISIBLE);
         clickToSetText.setVisibility(View.VISIBLE);
         addAlarmButton.setVisibility(View.VISIBLE);
         curvedArrowImage.setVisibility(View.VISIBLE);
      } else {
         alarmList.setVisibility(View.VISIBLE);
         noAlarmsText.setVisibility(View.GONE);
         noAlarmImage.setVisibility(View.GONE);
         clickToSetText.setVisibility(View.GONE);
         curvedArrowImage.setVisibility(View.GONE);
         addAlarmButton.setVisibility(View.VISIBLE);
      }

   }

   // Toggles the empty-state views and FAB based on whether any alarms are configured.
   public static void updateEmptyView() {
      // When there are no alarms: hide the list, show the empty-state views, and conditionally show the arrow.
      if (AlarmTable.count == 0) {
         alarmList.setVisibility(View.GONE);
         noAlarmsText.setVisibility(View.VISIBLE);
         noAlarmImage.setVisibility(View.VISIBLE);
         clickToSetText.setVisibility(View.VISIBLE);
         // The arrow points at the FAB, so it is hidden under the same flag that hides the FAB
         // below.
         if (!AlarmTable.messageSilentFlag) {
            curvedArrowImage.setVisibility(View.VISIBLE);
         } else {
            curvedArrowImage.setVisibility(View.GONE);
         }
      } else {
         // When alarms exist: show the list and hide all empty-state views and the arrow.
         alarmList.setVisibility(View.VISIBLE);
         noAlarmsText.setVisibility(View.GONE);
         noAlarmImage.setVisibility(View.GONE);
         clickToSetText.setVisibility(View.GONE);
         curvedArrowImage.setVisibility(View.GONE);
      }

      // Hide the add-alarm FAB while the flag is set.
      if (AlarmTable.messageSilentFlag) {
         addAlarmButton.setVisibility(View.GONE);
      } else {
         addAlarmButton.setVisibility(View.VISIBLE);
      }

   }
}
