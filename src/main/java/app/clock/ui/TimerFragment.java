/*
 * Builds and drives a countdown-timer screen: the user enters hours, minutes and seconds with
 * either scroll pickers or a digit keypad, and saved timers appear in a draggable list. The entry
 * values and timer slots live in static fields of AlarmTable, and both setup and refresh read them
 * from there. onCreateView stores every view in a static field, wires click listeners and
 * registers a broadcast receiver, which onDestroyView later unregisters. onResume rebuilds the
 * list adapter and touch helper from AlarmTable. The static updatePanelVisibility then toggles
 * between the entry panel and the list, and the display depends on onCreateView having filled
 * those view fields first.
 */
package app.clock.ui;

import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.veltara.clock.timer.theme.MovableFloatingActionButton;

import androidx.core.content.ContextCompat;
import ui.touch.DragStartListener;
import ui.touch.ItemTouchCallback;
import audio.AudioFocusHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Also serves as the DragStartListener that the list adapter receives in its constructor, so a
 * drag started in a row comes back here and goes to the current ItemTouchHelper.
 */
public class TimerFragment extends Fragment implements DragStartListener {
    /**
     * View fields are static so the static updatePanelVisibility can reach them without an
     * instance; they stay null until onCreateView has run.
     */
    public static MovableFloatingActionButton selectorFab;

    /**
     * pickerLayout holds the scroll pickers, while numpadLayout and numsLayout hold the keypad and
     * its digit readout; only one mode is shown at a time.
     */
    public static ConstraintLayout pickerLayout, numpadLayout, numsLayout;
    public static RecyclerView timerList;
    public static FloatingActionButton timerFab;

    /**
     * Plain pickers, shown when AlarmTable.featureFlagsA[AlarmTable.locationBearing] is false.
     */
    public static NumberPicker hourPicker, minutePicker, secondPicker;
    /**
     * Dial-style pickers, shown in place of the plain ones when that same flag is true; both sets
     * start from the same AlarmTable values.
     */
    public static NumberPicker dialHourPicker, dialMinutePicker, dialSecondPicker;

    /**
     * Readouts of the keypad-entered hours, minutes and seconds; tapping one selects the field and
     * highlightPicker gives it the accent color.
     */
    public static TextView hourText, minuteText, secondText;
    public static TextView hourSignText, minuteSignText, secondSignText;
    /**
     * Keypad digits 0 to 9 plus clear, clear-all and start; all are wired to KeypadClickListener
     * codes in onCreateView.
     */
    public static Button numpad0Button, numpad1Button, numpad2Button, numpad3Button,
                         numpad4Button, numpad5Button, numpad6Button, numpad7Button,
                         numpad8Button, numpad9Button, numpadClearButton, numpadClearAllButton,
                         numpadStartButton;

    /**
     * Recreated in onCreateView and again in every onResume, so it always wraps a fresh list built
     * from AlarmTable.
     */
    public ClockTimerAdapter adapter;
    /**
     * Replaced in onResume after the old one is detached, which keeps a single helper attached to
     * timerList at a time.
     */
    public ItemTouchHelper touchHelper;

    /**
     * Builds a snapshot of the first AlarmTable.menuDepth timer slots, one TimerItem per index,
     * reading the parallel appSlot arrays at the same index; each array must hold at least
     * menuDepth entries or the loop throws ArrayIndexOutOfBoundsException. If menuDepth is 0 the
     * list is empty.
     */
    public static ArrayList<TimerItem> buildTimerItems() {
        ArrayList<TimerItem> items = new ArrayList<>();
        // The count of list rows comes from menuDepth, the same value that onCreateView and
        // onResume pass to updatePanelVisibility, so a nonzero count is what brings the list into
        // view.
        for (int i = 0; i < AlarmTable.menuDepth; i++) {
            TimerItem item = new TimerItem();
            item.running = AlarmTable.appSlotStates[i];
            item.size = AlarmTable.appSlotSizes[i];
            item.duration = AlarmTable.appSlotDurations[i];
            item.index = AlarmTable.appSlotIndexes[i];
            int flags = AlarmTable.appSlotFlags[i];
            int code = AlarmTable.appSlotCodes[i];
            int count = AlarmTable.appSlotCounts[i];
            // The hours, minutes and seconds of each item come from the ranks, weights and limits
            // arrays respectively.
            item.hours = AlarmTable.appSlotRanks[i];
            item.minutes = AlarmTable.appSlotWeights[i];
            item.seconds = AlarmTable.appSlotLimits[i];
            item.label = AlarmTable.appSlotLabels[i];
            int offset = AlarmTable.appSlotOffsets[i];
            // resetVisible is copied from the slot's appSlotActive entry.
            item.resetVisible = AlarmTable.appSlotActive[i];
            boolean enabled = AlarmTable.appSlotEnabledStates[i];
            long time = AlarmTable.appSlotTimes[i];
            // Items keep slot order, so list position i maps to slot i at build time.
            items.add(item);
        }
        return items;
    }

    /**
     * Chooses between the entry panel and the timer list. A mode of 0 shows the entry panel and
     * hides timerList and timerFab; any other value hides the entry panel and shows the list. For
     * example, with three stored slots menuDepth is 3, so the list is shown; with none it is 0 and
     * the picker or keypad appears.
     */
    public static void updatePanelVisibility(int activeMode) {
        // Inside this branch AlarmTable.gameLoadedFlag picks scroll pickers when true and the
        // keypad when false.
        if (activeMode == 0) {
            try {
                // Any exception in this branch, such as a null view before onCreateView, is
                // swallowed and stops the remaining visibility changes part way.
                if (AlarmTable.gameLoadedFlag) {
                    pickerLayout.setVisibility(View.VISIBLE);
                    numpadLayout.setVisibility(View.INVISIBLE);
                    numsLayout.setVisibility(View.INVISIBLE);
                    hourText.setVisibility(View.INVISIBLE);
                    minuteText.setVisibility(View.INVISIBLE);
                    secondText.setVisibility(View.INVISIBLE);
                    hourSignText.setVisibility(View.INVISIBLE);
                    minuteSignText.setVisibility(View.INVISIBLE);
                    secondSignText.setVisibility(View.INVISIBLE);
                    numpad0Button.setVisibility(View.INVISIBLE);
                    numpad1Button.setVisibility(View.INVISIBLE);
                    numpad2Button.setVisibility(View.INVISIBLE);
                    numpad3Button.setVisibility(View.INVISIBLE);
                    numpad4Button.setVisibility(View.INVISIBLE);
                    numpad5Button.setVisibility(View.INVISIBLE);
                    numpad6Button.setVisibility(View.INVISIBLE);
                    numpad7Button.setVisibility(View.INVISIBLE);
                    numpad8Button.setVisibility(View.INVISIBLE);
                    numpad9Button.setVisibility(View.INVISIBLE);
                    numpadClearButton.setVisibility(View.INVISIBLE);
                    numpadClearAllButton.setVisibility(View.INVISIBLE);
                    // The same flag that picks the dial pickers also picks the grey and kremRengi
                    // palette in onCreateView and highlightPicker, so the two stay in step.
                    if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                        hourPicker.setVisibility(View.INVISIBLE);
                        minutePicker.setVisibility(View.INVISIBLE);
                        secondPicker.setVisibility(View.INVISIBLE);
                        dialHourPicker.setVisibility(View.VISIBLE);
                        dialMinutePicker.setVisibility(View.VISIBLE);
                        dialSecondPicker.setVisibility(View.VISIBLE);
                    } else {
                        dialHourPicker.setVisibility(View.INVISIBLE);
                        dialMinutePicker.setVisibility(View.INVISIBLE);
                        dialSecondPicker.setVisibility(View.INVISIBLE);
                        hourPicker.setVisibility(View.VISIBLE);
                        minutePicker.setVisibility(View.VISIBLE);
                        secondPicker.setVisibility(View.VISIBLE);
                    }
                } else {
                    pickerLayout.setVisibility(View.INVISIBLE);
                    numsLayout.setVisibility(View.VISIBLE);
                    numpadLayout.setVisibility(View.VISIBLE);
                    numpadStartButton.setVisibility(View.VISIBLE);
                    hourText.setVisibility(View.VISIBLE);
                    minuteText.setVisibility(View.VISIBLE);
                    secondText.setVisibility(View.VISIBLE);
                    hourSignText.setVisibility(View.VISIBLE);
                    minuteSignText.setVisibility(View.VISIBLE);
                    secondSignText.setVisibility(View.VISIBLE);
                    numpad0Button.setVisibility(View.VISIBLE);
                    numpad1Button.setVisibility(View.VISIBLE);
                    numpad2Button.setVisibility(View.VISIBLE);
                    numpad3Button.setVisibility(View.VISIBLE);
                    numpad4Button.setVisibility(View.VISIBLE);
                    numpad5Button.setVisibility(View.VISIBLE);
                    numpad6Button.setVisibility(View.VISIBLE);
                    numpad7Button.setVisibility(View.VISIBLE);
                    numpad8Button.setVisibility(View.VISIBLE);
                    numpad9Button.setVisibility(View.VISIBLE);
                    numpadClearButton.setVisibility(View.VISIBLE);
                    numpadClearAllButton.setVisibility(View.VISIBLE);
                }
                // The start button and selectorFab are shown in both entry modes, since the start
                // button serves pickers and keypad alike and selectorFab switches between them.
                numpadStartButton.setVisibility(View.VISIBLE);
                timerList.setVisibility(View.INVISIBLE);
                timerFab.setVisibility(View.INVISIBLE);
                selectorFab.setVisibility(View.VISIBLE);
            } catch (Exception ignored) {
            }
        } else {
            // This branch has no try block, so an exception here reaches the caller.
            selectorFab.setVisibility(View.INVISIBLE);
            pickerLayout.setVisibility(View.INVISIBLE);
            numsLayout.setVisibility(View.INVISIBLE);
            numpadLayout.setVisibility(View.INVISIBLE);
            numpadStartButton.setVisibility(View.INVISIBLE);
            hourText.setVisibility(View.INVISIBLE);
            minuteText.setVisibility(View.INVISIBLE);
            secondText.setVisibility(View.INVISIBLE);
            hourSignText.setVisibility(View.INVISIBLE);
            minuteSignText.setVisibility(View.INVISIBLE);
            secondSignText.setVisibility(View.INVISIBLE);
            numpad0Button.setVisibility(View.INVISIBLE);
            numpad1Button.setVisibility(View.INVISIBLE);
            numpad2Button.setVisibility(View.INVISIBLE);
            numpad3Button.setVisibility(View.INVISIBLE);
            numpad4Button.setVisibility(View.INVISIBLE);
            numpad5Button.setVisibility(View.INVISIBLE);
            numpad6Button.setVisibility(View.INVISIBLE);
            numpad7Button.setVisibility(View.INVISIBLE);
            numpad8Button.setVisibility(View.INVISIBLE);
            numpad9Button.setVisibility(View.INVISIBLE);
            numpadClearButton.setVisibility(View.INVISIBLE);
            numpadClearAllButton.setVisibility(View.INVISIBLE);
            timerList.setVisibility(View.VISIBLE);
            timerFab.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks which field (0 hours, 1 minutes, 2 seconds) is being edited. It stores the choice in
     * AlarmTable.locationLatencyMillis, colors that readout with the accent picked by
     * AlarmTable.accentIndex and resets the other two to the neutral color. A variant outside 0 to
     * 2 changes nothing.
     */
    public final void highlightPicker(int variant) {
        if (variant == 0) {
            // The stored value mirrors the variant, so other code can read which field is active.
            AlarmTable.locationLatencyMillis = 0;
            // Only accent indexes 0 to 6 have a case; any other index leaves the selected readout
            // with its previous color, while the other two are still reset.
            switch (AlarmTable.accentIndex) {
                case 0:
                    hourText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.accentColor0));
                    break;
                case 1:
                    hourText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.accentColor1));
                    break;
                case 2:
                    hourText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.accentColor2));
                    break;
                case 3:
                    hourText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.accentColor3));
                    break;
                case 4:
                    hourText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.accentColor4));
                    break;
                case 5:
                    hourText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.accentColor5));
                    break;
                case 6:
                    hourText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.accentColor6));
                    break;
            }
            // Neutral color follows the same flag as the picker style: acikgri when it is set,
            // textFullBlack otherwise.
            if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                minuteText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.acikgri));
                secondText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.acikgri));
            } else {
                minuteText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.textFullBlack));
                secondText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.textFullBlack));
            }
        } else if (variant == 1) {
            // Same pattern as the hours branch, with minutes as the accented field.
            AlarmTable.locationLatencyMillis = 1;
            switch (AlarmTable.accentIndex) {
                case 0:
                    minuteText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.accentColor0));
                    break;
                case 1:
                    minuteText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.accentColor1));
                    break;
                case 2:
                    minuteText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.accentColor2));
                    break;
                case 3:
                    minuteText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.accentColor3));
                    break;
                case 4:
                    minuteText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.accentColor4));
                    break;
                case 5:
                    minuteText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.accentColor5));
                    break;
                case 6:
                    minuteText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.accentColor6));
                    break;
            }
            if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                hourText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.acikgri));
                secondText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.acikgri));
            } else {
                hourText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.textFullBlack));
                secondText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.textFullBlack));
            }
        } else if (variant == 2) {
            // Same pattern again, with seconds accented and hours and minutes reset.
            AlarmTable.locationLatencyMillis = 2;
            switch (AlarmTable.accentIndex) {
                case 0:
                    secondText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.accentColor0));
                    break;
                case 1:
                    secondText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.accentColor1));
                    break;
                case 2:
                    secondText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.accentColor2));
                    break;
                case 3:
                    secondText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.accentColor3));
                    break;
                case 4:
                    secondText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.accentColor4));
                    break;
                case 5:
                    secondText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.accentColor5));
                    break;
                case 6:
                    secondText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.accentColor6));
                    break;
            }
            if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                hourText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.acikgri));
                minuteText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.acikgri));
            } else {
                hourText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.textFullBlack));
                minuteText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.textFullBlack));
            }
        }
    }

    // Highlights seconds when only seconds are set, hours when only hours are set, otherwise minutes.
    public final void updateHighlight() {
        // Worked cases with hours, minutes and seconds read from lastSyncTime, sessionCounter and
        // downloadQuota: 0:00:30 takes this branch and highlights seconds.
        if (AlarmTable.lastSyncTime == 0 && AlarmTable.sessionCounter == 0 && AlarmTable.downloadQuota > 0) {
            highlightPicker(2);
        } else if ((AlarmTable.lastSyncTime == 0 && AlarmTable.sessionCounter > 0 && AlarmTable.downloadQuota == 0) || AlarmTable.lastSyncTime <= 0 || AlarmTable.sessionCounter != 0 || AlarmTable.downloadQuota != 0) {
            highlightPicker(1);
        } else {
            // Only reached when lastSyncTime is above 0 and the other two are exactly 0, for
            // example 2:00:00.
            highlightPicker(0);
        }
    }

    /**
     * Registered in onCreateView for the "TimerRV_Broadcast" action and unregistered in
     * onDestroyView; the same instance must be used for both calls.
     */
    public final androidx.appcompat.app.e0_2 receiver = new androidx.appcompat.app.e0_2(this, 6);

    /**
     * Pairs with the registration in onCreateView, so each view creation registers once and each
     * destruction unregisters once.
     */
    @Override
    public final void onDestroyView() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; that and any other failure here is ignored so teardown continues.
        try {
            getActivity().getApplicationContext().unregisterReceiver(receiver);
        } catch (Exception ignored) {
        }
        super.onDestroyView();
    }

    /**
     * Refreshes the screen from AlarmTable each time the fragment becomes visible, because the
     * slot arrays and entry values may have changed while it was in the background.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Passing menuDepth means an empty timer list shows the entry panel and a non-empty one
        // shows the list.
        updatePanelVisibility(AlarmTable.menuDepth);
        // wifiOnlyFlag picks the start-button label; the same choice is made in onCreateView.
        if (AlarmTable.wifiOnlyFlag) {
            numpadStartButton.setText(getActivity().getString(StringResourceIds.startTimer));
        } else {
            numpadStartButton.setText(getActivity().getString(StringResourceIds.set_countdown_timer));
        }
        // A new adapter built from a fresh snapshot replaces the one from onCreateView or an
        // earlier resume.
        adapter = new ClockTimerAdapter(getActivity(), buildTimerItems(), this, 1);
        timerList.setAdapter(adapter);
        timerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Detaches the previous helper before a new one is created, so it stops handling gestures
        // and only one helper acts on timerList.
        touchHelper.attachToRecyclerView(null);
        // The new callback must wrap the new adapter so that moves and swipes act on the items now
        // shown.
        touchHelper = new ItemTouchHelper(new ItemTouchCallback(adapter));
        touchHelper.attachToRecyclerView(timerList);
    }

    /**
     * Inflates the timer tab, stores every view in the static fields, applies the theme chosen by
     * featureFlagsA[locationBearing], seeds pickers and readouts from AlarmTable and wires every
     * click target. It also sets up the list and registers the receiver. Panel visibility is
     * applied only after all view fields are assigned, since updatePanelVisibility reads them.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the Fragment framework adds the returned view
        // to the container itself.
        View v = inflater.inflate(LayoutIds.tab_timer, container, false);
        ConstraintLayout nestedViewGroup = v.findViewById(ViewIds.tabTimerBackLayout);
        // Each lookup must succeed; a missing id leaves a null field that later setVisibility or
        // setText calls dereference.
        TimerFragment.selectorFab = v.findViewById(ViewIds.fabSelector);
        hourPicker = v.findViewById(ViewIds.numberPicker1);
        minutePicker = v.findViewById(ViewIds.numberPicker2);
        secondPicker = v.findViewById(ViewIds.numberPicker3);
        dialHourPicker = v.findViewById(ViewIds.numberPickerD1);
        dialMinutePicker = v.findViewById(ViewIds.numberPickerD2);
        dialSecondPicker = v.findViewById(ViewIds.numberPickerD3);
        pickerLayout = v.findViewById(ViewIds.pickerLayout);
        numpadLayout = v.findViewById(ViewIds.numpadLayout);
        numsLayout = v.findViewById(ViewIds.numsLayout);
        timerList = v.findViewById(ViewIds.RecyclerTimerList);
        hourText = v.findViewById(ViewIds.pickerHour);
        minuteText = v.findViewById(ViewIds.pickerMinute);
        secondText = v.findViewById(ViewIds.pickerSecond);
        hourSignText = v.findViewById(ViewIds.tvNumpadHourSign);
        minuteSignText = v.findViewById(ViewIds.tvNumpadMinSign);
        secondSignText = v.findViewById(ViewIds.tvNumpadSecSign);
        numpad0Button = v.findViewById(ViewIds.buttonNumpad0);
        numpad1Button = v.findViewById(ViewIds.buttonNumpad1);
        numpad2Button = v.findViewById(ViewIds.buttonNumpad2);
        numpad3Button = v.findViewById(ViewIds.buttonNumpad3);
        numpad4Button = v.findViewById(ViewIds.buttonNumpad4);
        numpad5Button = v.findViewById(ViewIds.buttonNumpad5);
        numpad6Button = v.findViewById(ViewIds.buttonNumpad6);
        numpad7Button = v.findViewById(ViewIds.buttonNumpad7);
        numpad8Button = v.findViewById(ViewIds.buttonNumpad8);
        numpad9Button = v.findViewById(ViewIds.buttonNumpad9);
        numpadClearButton = v.findViewById(ViewIds.buttonNumpadClear);
        numpadClearAllButton = v.findViewById(ViewIds.buttonNumpadClearAll);
        numpadStartButton = v.findViewById(ViewIds.buttonNumpadStart);
        // Same label choice as in onResume, applied here so the button is correct before the first
        // resume.
        if (AlarmTable.wifiOnlyFlag) {
            numpadStartButton.setText(getActivity().getString(StringResourceIds.startTimer));
        } else {
            numpadStartButton.setText(getActivity().getString(StringResourceIds.set_countdown_timer));
        }
        // Initial adapter and touch helper; onResume swaps both for fresh ones.
        adapter = new ClockTimerAdapter(getActivity(), buildTimerItems(), this, 1);
        timerList.setAdapter(adapter);
        timerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is turned off for the list.
        timerList.setNestedScrollingEnabled(false);
        ItemTouchCallback callback = new ItemTouchCallback(adapter);
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(timerList);
        // From API 33 the registration goes through AudioFocusHelper.registerReceiver; older
        // releases call registerReceiver on the application context directly. Both use the
        // application context, matching the unregister call in onDestroyView.
        if (Build.VERSION.SDK_INT >= 33) {
            AudioFocusHelper.registerReceiver(getActivity().getApplicationContext(), receiver, new IntentFilter("TimerRV_Broadcast"));
        } else {
            getActivity().getApplicationContext().registerReceiver(receiver, new IntentFilter("TimerRV_Broadcast"));
        }

        // The bottom margin is 67dp when all three message flags are false and 18dp when any of
        // them is true; the top margin is 0 in both cases.
        if (!AlarmTable.messageDeliveryFlag && !AlarmTable.messageAttachmentFlag && !AlarmTable.messageSignedFlag) {
            setListMargins(timerList, dpToPx(0), dpToPx(67));
        } else {
            setListMargins(timerList, dpToPx(0), dpToPx(18));
        }
        // timerFab is the one view looked up after the list setup, so updatePanelVisibility must
        // not run before this line.
        timerFab = v.findViewById(ViewIds.fabTimer);
        // Click codes: 16 for timerFab and 17 for selectorFab, continuing after the keypad codes 0
        // to 15 below.
        timerFab.setOnClickListener(new KeypadClickListener(this, 16));
        selectorFab.setOnClickListener(new KeypadClickListener(this, 17));
        // The icon shows the other mode: the dial-pad icon while pickers are in use and the scroll
        // icon while the keypad is in use.
        if (AlarmTable.gameLoadedFlag) {
            selectorFab.setImageResource(DrawableIds.ic_dial_pad);
        } else {
            selectorFab.setImageResource(DrawableIds.ic_scroll2);
        }
        // Each picker gets the kremRengi divider color through reflection before its range and
        // value are set.
        setDividerColor(hourPicker, getResources().getColor(ColorRes.kremRengi));
        hourPicker.clearFocus();
        // The range is set before setValue so the stored value is checked against 0 to 23 rather
        // than the default range.
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        // Both picker sets start from the same AlarmTable fields: lastSyncTime for hours,
        // sessionCounter for minutes and downloadQuota for seconds.
        hourPicker.setValue(AlarmTable.lastSyncTime);
        hourPicker.setWrapSelectorWheel(true);
        // Each picker gets its own formatter index, 0 to 5, in the order hour, minute and second
        // for the plain set, then the same for the dial set.
        hourPicker.setFormatter(new TwoDigitFormatter3(0));

        setDividerColor(minutePicker, getResources().getColor(ColorRes.kremRengi));
        minutePicker.clearFocus();
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setValue(AlarmTable.sessionCounter);
        minutePicker.setWrapSelectorWheel(true);
        minutePicker.setFormatter(new TwoDigitFormatter3(1));

        setDividerColor(secondPicker, getResources().getColor(ColorRes.kremRengi));
        secondPicker.clearFocus();
        secondPicker.setMinValue(0);
        secondPicker.setMaxValue(59);
        secondPicker.setValue(AlarmTable.downloadQuota);
        secondPicker.setWrapSelectorWheel(true);
        secondPicker.setFormatter(new TwoDigitFormatter3(2));

        // The dial set repeats the plain set's ranges and starting values, so switching style
        // keeps the same time.
        setDividerColor(dialHourPicker, getResources().getColor(ColorRes.kremRengi));
        dialHourPicker.clearFocus();
        dialHourPicker.setMinValue(0);
        dialHourPicker.setMaxValue(23);
        dialHourPicker.setValue(AlarmTable.lastSyncTime);
        dialHourPicker.setWrapSelectorWheel(true);
        dialHourPicker.setFormatter(new TwoDigitFormatter3(3));

        setDividerColor(dialMinutePicker, getResources().getColor(ColorRes.kremRengi));
        dialMinutePicker.clearFocus();
        dialMinutePicker.setMinValue(0);
        dialMinutePicker.setMaxValue(59);
        dialMinutePicker.setValue(AlarmTable.sessionCounter);
        dialMinutePicker.setWrapSelectorWheel(true);
        dialMinutePicker.setFormatter(new TwoDigitFormatter3(4));

        setDividerColor(dialSecondPicker, getResources().getColor(ColorRes.kremRengi));
        dialSecondPicker.clearFocus();
        dialSecondPicker.setMinValue(0);
        dialSecondPicker.setMaxValue(59);
        dialSecondPicker.setValue(AlarmTable.downloadQuota);
        dialSecondPicker.setWrapSelectorWheel(true);
        dialSecondPicker.setFormatter(new TwoDigitFormatter3(5));

        // Called here, after every view field and timerFab are assigned, because
        // updatePanelVisibility touches all of them.
        updatePanelVisibility(AlarmTable.menuDepth);
        // When this flag is set the keypad uses empty button backgrounds, acikgri readouts and
        // kremRengi signs and digits; otherwise it uses filled buttons, textFullBlack readouts and
        // digits, and StandardTextColor signs.
        if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {

            numpadStartButton.setBackgroundResource(DrawableIds.numpad_button_empty);

            hourText.setTextColor(getContext().getResources().getColor(ColorRes.acikgri));
            minuteText.setTextColor(getContext().getResources().getColor(ColorRes.acikgri));
            secondText.setTextColor(getContext().getResources().getColor(ColorRes.acikgri));

            hourSignText.setTextColor(getContext().getResources().getColor(ColorRes.kremRengi));
            minuteSignText.setTextColor(getContext().getResources().getColor(ColorRes.kremRengi));
            secondSignText.setTextColor(getContext().getResources().getColor(ColorRes.kremRengi));

            numpad0Button.setBackgroundResource(DrawableIds.numpad_button_empty);
            numpad1Button.setBackgroundResource(DrawableIds.numpad_button_empty);
            numpad2Button.setBackgroundResource(DrawableIds.numpad_button_empty);
            numpad3Button.setBackgroundResource(DrawableIds.numpad_button_empty);
            numpad4Button.setBackgroundResource(DrawableIds.numpad_button_empty);
            numpad5Button.setBackgroundResource(DrawableIds.numpad_button_empty);
            numpad6Button.setBackgroundResource(DrawableIds.numpad_button_empty);
            numpad7Button.setBackgroundResource(DrawableIds.numpad_button_empty);
            numpad8Button.setBackgroundResource(DrawableIds.numpad_button_empty);
            numpad9Button.setBackgroundResource(DrawableIds.numpad_button_empty);
            numpadClearAllButton.setBackgroundResource(DrawableIds.numpad_button_empty);
            numpadClearButton.setBackgroundResource(DrawableIds.numpad_button_empty);
            numpad0Button.setTextColor(getContext().getResources().getColor(ColorRes.kremRengi));
            numpad1Button.setTextColor(getContext().getResources().getColor(ColorRes.kremRengi));
            numpad2Button.setTextColor(getContext().getResources().getColor(ColorRes.kremRengi));
            numpad3Button.setTextColor(getContext().getResources().getColor(ColorRes.kremRengi));
            numpad4Button.setTextColor(getContext().getResources().getColor(ColorRes.kremRengi));
            numpad5Button.setTextColor(getContext().getResources().getColor(ColorRes.kremRengi));
            numpad6Button.setTextColor(getContext().getResources().getColor(ColorRes.kremRengi));
            numpad7Button.setTextColor(getContext().getResources().getColor(ColorRes.kremRengi));
            numpad8Button.setTextColor(getContext().getResources().getColor(ColorRes.kremRengi));
            numpad9Button.setTextColor(getContext().getResources().getColor(ColorRes.kremRengi));
            numpadClearAllButton.setTextColor(getContext().getResources().getColor(ColorRes.kremRengi));
            numpadClearButton.setTextColor(getContext().getResources().getColor(ColorRes.kremRengi));
        } else {

            // Default style, the counterpart of the flagged branch above; the same twelve keypad
            // buttons get a filled background and black text.
            numpadStartButton.setBackgroundResource(DrawableIds.numpad_button);

            hourText.setTextColor(getContext().getResources().getColor(ColorRes.textFullBlack));
            minuteText.setTextColor(getContext().getResources().getColor(ColorRes.textFullBlack));
            secondText.setTextColor(getContext().getResources().getColor(ColorRes.textFullBlack));

            hourSignText.setTextColor(getContext().getResources().getColor(ColorRes.StandardTextColor));
            minuteSignText.setTextColor(getContext().getResources().getColor(ColorRes.StandardTextColor));
            secondSignText.setTextColor(getContext().getResources().getColor(ColorRes.StandardTextColor));

            numpad0Button.setBackgroundResource(DrawableIds.numpad_button);
            numpad1Button.setBackgroundResource(DrawableIds.numpad_button);
            numpad2Button.setBackgroundResource(DrawableIds.numpad_button);
            numpad3Button.setBackgroundResource(DrawableIds.numpad_button);
            numpad4Button.setBackgroundResource(DrawableIds.numpad_button);
            numpad5Button.setBackgroundResource(DrawableIds.numpad_button);
            numpad6Button.setBackgroundResource(DrawableIds.numpad_button);
            numpad7Button.setBackgroundResource(DrawableIds.numpad_button);
            numpad8Button.setBackgroundResource(DrawableIds.numpad_button);
            numpad9Button.setBackgroundResource(DrawableIds.numpad_button);
            numpadClearAllButton.setBackgroundResource(DrawableIds.numpad_button);
            numpadClearButton.setBackgroundResource(DrawableIds.numpad_button);
            numpad0Button.setTextColor(getContext().getResources().getColor(ColorRes.textFullBlack));
            numpad1Button.setTextColor(getContext().getResources().getColor(ColorRes.textFullBlack));
            numpad2Button.setTextColor(getContext().getResources().getColor(ColorRes.textFullBlack));
            numpad3Button.setTextColor(getContext().getResources().getColor(ColorRes.textFullBlack));
            numpad4Button.setTextColor(getContext().getResources().getColor(ColorRes.textFullBlack));
            numpad5Button.setTextColor(getContext().getResources().getColor(ColorRes.textFullBlack));
            numpad6Button.setTextColor(getContext().getResources().getColor(ColorRes.textFullBlack));
            numpad7Button.setTextColor(getContext().getResources().getColor(ColorRes.textFullBlack));
            numpad8Button.setTextColor(getContext().getResources().getColor(ColorRes.textFullBlack));
            numpad9Button.setTextColor(getContext().getResources().getColor(ColorRes.textFullBlack));
            numpadClearAllButton.setTextColor(getContext().getResources().getColor(ColorRes.textFullBlack));
            numpadClearButton.setTextColor(getContext().getResources().getColor(ColorRes.textFullBlack));
        }
        // Runs after the base colors are set, since it overwrites the color of the selected
        // readout and the neutral color of the other two.
        updateHighlight();
        // Readouts show the same three AlarmTable values the pickers were seeded with; the text is
        // formatted by AlarmTable.formatTwoDigits.
        hourText.setText(AlarmTable.formatTwoDigits(AlarmTable.lastSyncTime));
        secondText.setText(AlarmTable.formatTwoDigits(AlarmTable.downloadQuota));
        minuteText.setText(AlarmTable.formatTwoDigits(AlarmTable.sessionCounter));

        // Copies the current hours, minutes and seconds into the recurrence fields, so those
        // fields start equal to the displayed values.
        AlarmTable.recurrenceStep = AlarmTable.lastSyncTime;
        AlarmTable.recurrenceCount = AlarmTable.sessionCounter;
        AlarmTable.recurrenceLimit = AlarmTable.downloadQuota;

        // Digits are formatted with the default locale, so locales with other numeral systems show
        // their own digit glyphs on the keys.
        numpad0Button.setText(String.format(Locale.getDefault(), "%d", 0));
        numpad1Button.setText(String.format(Locale.getDefault(), "%d", 1));
        numpad2Button.setText(String.format(Locale.getDefault(), "%d", 2));
        numpad3Button.setText(String.format(Locale.getDefault(), "%d", 3));
        numpad4Button.setText(String.format(Locale.getDefault(), "%d", 4));
        numpad5Button.setText(String.format(Locale.getDefault(), "%d", 5));
        numpad6Button.setText(String.format(Locale.getDefault(), "%d", 6));
        numpad7Button.setText(String.format(Locale.getDefault(), "%d", 7));
        numpad8Button.setText(String.format(Locale.getDefault(), "%d", 8));
        numpad9Button.setText(String.format(Locale.getDefault(), "%d", 9));
        // Codes 0 to 2 select the hours, minutes or seconds readout.
        hourText.setOnClickListener(new KeypadClickListener(this, 0));
        minuteText.setOnClickListener(new KeypadClickListener(this, 1));
        secondText.setOnClickListener(new KeypadClickListener(this, 2));
        // Keypad digits map to codes 3 to 12, each code being the digit plus 3; for example, the 7
        // key sends code 10.
        numpad0Button.setOnClickListener(new KeypadClickListener(this, 3));
        numpad1Button.setOnClickListener(new KeypadClickListener(this, 4));
        numpad2Button.setOnClickListener(new KeypadClickListener(this, 5));
        numpad3Button.setOnClickListener(new KeypadClickListener(this, 6));
        numpad4Button.setOnClickListener(new KeypadClickListener(this, 7));
        numpad5Button.setOnClickListener(new KeypadClickListener(this, 8));
        numpad6Button.setOnClickListener(new KeypadClickListener(this, 9));
        numpad7Button.setOnClickListener(new KeypadClickListener(this, 10));
        numpad8Button.setOnClickListener(new KeypadClickListener(this, 11));
        numpad9Button.setOnClickListener(new KeypadClickListener(this, 12));
        // Codes 13, 14 and 15 are clear, clear-all and start.
        numpadClearButton.setOnClickListener(new KeypadClickListener(this, 13));
        numpadClearAllButton.setOnClickListener(new KeypadClickListener(this, 14));
        numpadStartButton.setOnClickListener(new KeypadClickListener(this, 15));
        return v;
    }

    /**
     * Invoked by the adapter when a row's drag begins; it uses whichever helper is attached at
     * that moment, which onResume may have replaced.
     */
    @Override
    public final void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        touchHelper.startDrag(viewHolder);
    }

    // Recolors the picker's selection divider through its private field.
    public final void setDividerColor(NumberPicker picker, int color) {
        // Scans all fields NumberPicker declares and sets the one named mSelectionDivider to a
        // solid ColorDrawable of the given color. If no field has that name, nothing changes and
        // no error is raised.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field f : pickerFields) {
            Field field = f;
            // Matching is by exact name; fields added by subclasses are not searched, because only
            // NumberPicker.class is scanned.
            if (field.getName().equals("mSelectionDivider")) {
                // setAccessible is required because the field is private to NumberPicker.
                field.setAccessible(true);
                try {
                    // Illegal argument and illegal access failures are printed and ignored, so the
                    // picker keeps its default divider.
                    field.set(picker, new ColorDrawable(color));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e2) {
                    e2.printStackTrace();
                } catch (IllegalAccessException e3) {
                    e3.printStackTrace();
                }
            }
        }
    }

    /**
     * Converts density-independent pixels to pixels with the current display density. The float
     * result is truncated toward zero by the cast; for example, 67dp at density 2.625 gives
     * 175.875 and returns 175.
     */
    public final int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, displayMetrics);
    }

    /**
     * Sets only the top and bottom margins and forces left and right to 0. If the list's layout
     * params are not MarginLayoutParams the call does nothing.
     */
    public final void setListMargins(RecyclerView listView, int topMargin, int bottomMargin) {
        if ((listView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            ((ViewGroup.MarginLayoutParams) listView.getLayoutParams()).setMargins(0, topMargin, 0, bottomMargin);
            // requestLayout makes the new margins take effect, since changing the params object
            // alone does not trigger a new layout pass.
            listView.requestLayout();
        }
    }
}
