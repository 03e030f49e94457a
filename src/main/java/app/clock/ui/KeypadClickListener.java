/*
 * Turns taps on the timer screen's keypad, field selectors and control buttons into edits of a
 * shared hours/minutes/seconds entry, and into new timers. Each instance is bound to one action
 * code, and onClick branches on that code. All of the state lives in static fields of AlarmTable
 * and static views of TimerFragment, so every listener instance reads and writes the same values.
 * AlarmTable.locationLatencyMillis picks the field being typed (0 hours, 1 minutes, 2 seconds),
 * recurrenceIndex marks a half-typed digit pair, contactGroupIndex keeps that pair's first digit,
 * and recurrenceStep, recurrenceCount and recurrenceLimit hold the three values. startTimer copies
 * those values, or the picker values when picker mode is on, into slot menuDepth, claims one of 40
 * rows and may start MainTimerService. The default branch switches between picker mode and keypad
 * mode, and that mode decides where startTimer takes its values from.
 */
package app.clock.ui;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import audio.AudioFocusHelper;
import widget.WidgetUpdater;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.veltara.clock.timer.theme.MainTimerService;

import java.util.Calendar;
import java.util.Locale;

public final class KeypadClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. 0 to 2 select a field. 3 to 11 type digits 0 to 8, and 12
     * types digit 9 through applyEntry. 13 clears the current field, 14 restores all three fields,
     * 15 starts a timer and 16 opens the add panel. Any other value switches between picker and
     * keypad mode.
     */
    public final int action;
    /**
     * Used only for highlightPicker, updateHighlight, getString, getContext and its adapter. The
     * text views and pickers are reached through TimerFragment's static fields instead, so every
     * listener instance shares them.
     */
    public final TimerFragment dialFragment;

    /**
     * No range check is done on action. A value outside 0 to 16 falls into onClick's default
     * branch and switches the input mode.
     */
    public KeypadClickListener(TimerFragment fragment, int action) {
        this.action = action;
        this.dialFragment = fragment;
    }

    // Digit 9: the first press of a pair shows it after a leading zero, the second completes the field
    // and moves the highlight on to the next one.
    private void applyEntry() {
        TimerFragment fragment = this.dialFragment;
        // String.format with the default locale writes the digit using that locale's digit
        // characters. After the field view is updated, its numeric value is taken back out with
        // readInt.
        String newValue = String.format(Locale.getDefault(), "%d", Integer.valueOf(9));
        TimerFragment.hourText.getText().toString();
        TimerFragment.minuteText.getText().toString();
        TimerFragment.secondText.getText().toString();
        // Only 0, 1 and 2 are handled: 0 edits hourText into recurrenceStep, 1 edits minuteText
        // into recurrenceCount, and 2 edits secondText into recurrenceLimit. Any other value
        // reaches the return below and changes nothing.
        int field = AlarmTable.locationLatencyMillis;
        if (field != 0) {
            if (field != 1) {
                if (field == 2) {
                    // recurrenceIndex 0 means no digit of the pair has been typed yet. The seconds
                    // view is rebuilt from a 0 and the new 9, the 9 is kept in contactGroupIndex,
                    // and the flag becomes 1 so the next press completes the pair.
                    if (AlarmTable.recurrenceIndex == 0) {
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                                new Object[]{0}, new StringBuilder(), newValue, TimerFragment.secondText);
                        AlarmTable.contactGroupIndex = 9;
                        AlarmTable.recurrenceLimit = TextFormatter.readInt(TimerFragment.secondText);
                        AlarmTable.recurrenceIndex = 1;
                        return;
                    }
                    // Second digit: the first digit stored in contactGroupIndex and this 9 are
                    // passed together. For example, 4 then 9 rebuilds the seconds view from 4 and
                    // 9, and recurrenceLimit is then read back from that view.
                    TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                            new Object[]{AlarmTable.contactGroupIndex}, new StringBuilder(), newValue, TimerFragment.secondText);
                    AlarmTable.recurrenceLimit = TextFormatter.readInt(TimerFragment.secondText);
                    AlarmTable.recurrenceIndex = 0;
                    // Seconds is the last field, so the highlight wraps to index 0, the same index
                    // the action-0 button uses for hours.
                    fragment.highlightPicker(0);
                }
                // Reached after a completed seconds pair, and also when the field value is outside
                // 0 to 2. In the second case no state is touched.
                return;
            }
            // Second minute digit: the pair is finished, the flag drops to 0, and the highlight
            // moves on to index 2, the seconds index.
            if (AlarmTable.recurrenceIndex != 0) {
                TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                        new Object[]{AlarmTable.contactGroupIndex}, new StringBuilder(), newValue, TimerFragment.minuteText);
                AlarmTable.recurrenceCount = TextFormatter.readInt(TimerFragment.minuteText);
                AlarmTable.recurrenceIndex = 0;
                fragment.highlightPicker(2);
                return;
            }
            // First minute digit: the view is rebuilt from a leading 0 and the 9. Control then
            // falls through to the shared flag set at the end of the method.
            TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                    new Object[]{0}, new StringBuilder(), newValue, TimerFragment.minuteText);
            AlarmTable.contactGroupIndex = 9;
            AlarmTable.recurrenceCount = TextFormatter.readInt(TimerFragment.minuteText);
        } else {
            // Second hour digit: recurrenceStep is taken from the completed hour view, and the
            // highlight advances to index 1 for minutes.
            if (AlarmTable.recurrenceIndex != 0) {
                TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                        new Object[]{AlarmTable.contactGroupIndex}, new StringBuilder(), newValue, TimerFragment.hourText);
                AlarmTable.recurrenceStep = TextFormatter.readInt(TimerFragment.hourText);
                AlarmTable.recurrenceIndex = 0;
                fragment.highlightPicker(1);
                return;
            }
            // First hour digit: same pattern as minutes, with the 9 kept in contactGroupIndex for
            // the next press.
            TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                    new Object[]{0}, new StringBuilder(), newValue, TimerFragment.hourText);
            AlarmTable.contactGroupIndex = 9;
            AlarmTable.recurrenceStep = TextFormatter.readInt(TimerFragment.hourText);
        }
        // Shared by the hour and minute first-press paths and arms the pair. The seconds
        // first-press path sets the flag itself because it returns early.
        AlarmTable.recurrenceIndex = 1;
    }

    // Adds a new timer in the first free slot and starts the service if timers run right away.
    private void startTimer(View view) {
        int i;
        TimerFragment fragment = this.dialFragment;
        // Called with 1 here, while action 16 calls it with 0 before a timer is added.
        TimerFragment.updatePanelVisibility(1);
        // menuDepth is the index of the slot being filled. Every per-slot array below is written
        // at this index before menuDepth is incremented at the end.
        AlarmTable.appSlotStates[AlarmTable.menuDepth] = Boolean.FALSE;
        // gameLoadedFlag true means picker mode is showing, so the values come from the pickers.
        // In keypad mode the values already typed into recurrenceStep, recurrenceCount and
        // recurrenceLimit are used as they are.
        if (AlarmTable.gameLoadedFlag) {
            // This is the same featureFlagsA[locationBearing] test the default branch of onClick
            // uses to choose which picker set is visible. Reading from the other set would give
            // values the user did not see.
            if (!AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                AlarmTable.recurrenceStep = TimerFragment.hourPicker.getValue();
                AlarmTable.recurrenceCount = TimerFragment.minutePicker.getValue();
                i = TimerFragment.secondPicker.getValue();
            } else {
                AlarmTable.recurrenceStep = TimerFragment.dialHourPicker.getValue();
                AlarmTable.recurrenceCount = TimerFragment.dialMinutePicker.getValue();
                i = TimerFragment.dialSecondPicker.getValue();
            }
            AlarmTable.recurrenceLimit = i;
        }
        // The same hours, minutes and seconds are written into three triplets of arrays at this
        // index, so all three start out equal. For example, 0h 5m 30s stores 0, 5 and 30 in each
        // triplet. The Ranks/Weights/Limits triplet is the one used to compute the end time below.
        AlarmTable.appSlotFlags[AlarmTable.menuDepth] = AlarmTable.recurrenceStep;
        AlarmTable.appSlotCodes[AlarmTable.menuDepth] = AlarmTable.recurrenceCount;
        AlarmTable.appSlotCounts[AlarmTable.menuDepth] = AlarmTable.recurrenceLimit;
        AlarmTable.appSlotSizes[AlarmTable.menuDepth] = AlarmTable.recurrenceStep;
        AlarmTable.appSlotDurations[AlarmTable.menuDepth] = AlarmTable.recurrenceCount;
        AlarmTable.appSlotIndexes[AlarmTable.menuDepth] = AlarmTable.recurrenceLimit;
        AlarmTable.appSlotRanks[AlarmTable.menuDepth] = AlarmTable.recurrenceStep;
        AlarmTable.appSlotWeights[AlarmTable.menuDepth] = AlarmTable.recurrenceCount;
        AlarmTable.appSlotLimits[AlarmTable.menuDepth] = AlarmTable.recurrenceLimit;
        // Scans gameRowEnabled for the first false row and stores its one-based number: finding
        // row 2 free gives 3. If all 40 rows are true, the loop leaves at 40 and the initial value
        // 1 stands, which points at row 0.
        int firstFreeSlot = 1;
        int slot = 0;
        while (true) {
            if (slot >= 40) {
                break;
            } else if (!AlarmTable.gameRowEnabled[slot]) {
                firstFreeSlot = slot + 1;
                break;
            } else {
                slot++;
            }
        }
        // The label is the timer string resource, a space and the one-based row number. For a
        // firstFreeSlot of 3 that is the timer text followed by " 3", formatted through
        // AlarmTable.formatNumber.
        AlarmTable.appSlotLabels[AlarmTable.menuDepth] = fragment.getString(StringResourceIds.tabTextTimer) + " " + AlarmTable.formatNumber(firstFreeSlot);
        AlarmTable.appSlotOffsets[AlarmTable.menuDepth] = firstFreeSlot;
        // Marking the row taken here makes the next scan skip it. The index is firstFreeSlot - 1
        // because the stored number is one-based.
        AlarmTable.gameRowEnabled[firstFreeSlot - 1] = true;
        // When wifiOnlyFlag is set, the timer gets an end time and the service is started right
        // away. Otherwise the slot is only recorded, with a different pair of state flags and no
        // end time.
        if (AlarmTable.wifiOnlyFlag) {
            // Calendar fields 10, 12 and 13 are HOUR, MINUTE and SECOND, and add carries overflow
            // into larger units. For example, 1h 30m 15s puts the end time 5,415,000 ms after now.
            Calendar instance = Calendar.getInstance();
            instance.add(10, AlarmTable.appSlotRanks[AlarmTable.menuDepth]);
            instance.add(12, AlarmTable.appSlotWeights[AlarmTable.menuDepth]);
            instance.add(13, AlarmTable.appSlotLimits[AlarmTable.menuDepth]);
            // Stored as epoch milliseconds of the moment the timer should reach zero.
            AlarmTable.appSlotTimes[AlarmTable.menuDepth] = instance.getTimeInMillis();
            AlarmTable.appSlotStates[AlarmTable.menuDepth] = Boolean.TRUE;
            AlarmTable.appSlotActive[AlarmTable.menuDepth] = false;
            AlarmTable.appSlotEnabledStates[AlarmTable.menuDepth] = Boolean.FALSE;
            // The settings are saved before the service check and start, so the new slot's end
            // time and flags are already written when the service is launched. They are saved
            // again after menuDepth changes.
            WidgetUpdater.saveTimerSettings(view.getContext());
            boolean running = false;
            // "activity" is Context.ACTIVITY_SERVICE. The loop compares every running service's
            // class name with MainTimerService and only ever sets the flag to true, so one match
            // is enough.
            for (ActivityManager.RunningServiceInfo runningServiceInfo : ((ActivityManager) view.getContext().getSystemService("activity")).getRunningServices(Integer.MAX_VALUE)) {
                if (MainTimerService.class.getName().equals(runningServiceInfo.service.getClassName())) {
                    running = true;
                }
            }
            // The service is only started when no running instance was found.
            if (!running) {
                Intent intent = new Intent(view.getContext(), MainTimerService.class);
                // On API 26 and later the start goes through
                // AudioFocusHelper.startForegroundService. Earlier levels call startService
                // directly.
                if (Build.VERSION.SDK_INT >= 26) {
                    AudioFocusHelper.startForegroundService(view.getContext(), intent);
                } else {
                    view.getContext().startService(intent);
                }
            }
        } else {
            // Not started: the slot keeps no end time in appSlotTimes, and appSlotEnabledStates is
            // TRUE instead of FALSE.
            AlarmTable.appSlotActive[AlarmTable.menuDepth] = false;
            AlarmTable.appSlotEnabledStates[AlarmTable.menuDepth] = Boolean.TRUE;
        }
        // Incremented only after every write at the old index. It now counts the stored timers and
        // is the next free index, which action 16 compares with 40.
        AlarmTable.menuDepth++;
        WidgetUpdater.saveTimerSettings(view.getContext());
        // The adapter reloads its items before notifyDataSetChanged, so the list redraws from the
        // updated slot arrays. The widgets are refreshed after that.
        fragment.adapter.reloadItems();
        fragment.adapter.notifyDataSetChanged();
        WidgetUpdater.refreshWidgets(view.getContext());
    }

    @Override
    public final void onClick(View view) {
        TimerFragment fragment;
        FloatingActionButton floatingActionButton;
        int i;
        switch (this.action) {
            // Cases 0 to 2 move the highlight to the chosen field. Resetting recurrenceIndex
            // discards a half-typed pair, so the next digit starts a fresh pair in that field.
            case 0:
                fragment = this.dialFragment;
                fragment.highlightPicker(0);
                AlarmTable.recurrenceIndex = 0;
                return;
            case 1:
                fragment = this.dialFragment;
                fragment.highlightPicker(1);
                AlarmTable.recurrenceIndex = 0;
                return;
            case 2:
                fragment = this.dialFragment;
                fragment.highlightPicker(2);
                AlarmTable.recurrenceIndex = 0;
                return;
            case 3:
                // Digit 0, following the same two-press pattern as applyEntry. The first digit is
                // kept in the static contactGroupIndex, so it pairs with whichever digit button is
                // pressed next, not only this one.
                TimerFragment fragment2 = this.dialFragment;
                String newValue = String.format(Locale.getDefault(), "%d", Integer.valueOf(0));
                TimerFragment.hourText.getText().toString();
                TimerFragment.minuteText.getText().toString();
                TimerFragment.secondText.getText().toString();
                int field = AlarmTable.locationLatencyMillis;
                if (field == 0) {
                    if (AlarmTable.recurrenceIndex != 0) {
                        // Second hour press: the earlier digit and 0 rebuild hourText. For
                        // example, 2 then 0 finishes the hour pair, and the highlight moves to
                        // minutes at index 1.
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                                new Object[]{AlarmTable.contactGroupIndex}, new StringBuilder(), newValue, TimerFragment.hourText);
                        AlarmTable.recurrenceStep = TextFormatter.readInt(TimerFragment.hourText);
                        AlarmTable.recurrenceIndex = 0;
                        fragment2.highlightPicker(1);
                        return;
                    }
                    // First hour press: the view is rebuilt from a leading 0 and the 0, and
                    // contactGroupIndex becomes 0 for the next press.
                    TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                            new Object[]{0}, new StringBuilder(), newValue, TimerFragment.hourText);
                    AlarmTable.contactGroupIndex = 0;
                    AlarmTable.recurrenceStep = TextFormatter.readInt(TimerFragment.hourText);
                } else if (field == 1) {
                    if (AlarmTable.recurrenceIndex != 0) {
                        // Second minute press: recurrenceCount comes from the completed view and
                        // the highlight moves to index 2.
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                                new Object[]{AlarmTable.contactGroupIndex}, new StringBuilder(), newValue, TimerFragment.minuteText);
                        AlarmTable.recurrenceCount = TextFormatter.readInt(TimerFragment.minuteText);
                        AlarmTable.recurrenceIndex = 0;
                        fragment2.highlightPicker(2);
                        return;
                    }
                    TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                            new Object[]{0}, new StringBuilder(), newValue, TimerFragment.minuteText);
                    AlarmTable.contactGroupIndex = 0;
                    AlarmTable.recurrenceCount = TextFormatter.readInt(TimerFragment.minuteText);
                } else if (field == 2) {
                    if (AlarmTable.recurrenceIndex != 0) {
                        // Second seconds press: the highlight wraps to index 0 after the pair is
                        // complete.
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                                new Object[]{AlarmTable.contactGroupIndex}, new StringBuilder(), newValue, TimerFragment.secondText);
                        AlarmTable.recurrenceLimit = TextFormatter.readInt(TimerFragment.secondText);
                        AlarmTable.recurrenceIndex = 0;
                        fragment2.highlightPicker(0);
                        return;
                    }
                    TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                            new Object[]{0}, new StringBuilder(), newValue, TimerFragment.secondText);
                    AlarmTable.contactGroupIndex = 0;
                    AlarmTable.recurrenceLimit = TextFormatter.readInt(TimerFragment.secondText);
                } else {
                    // A field value outside 0 to 2 makes the digit do nothing, and recurrenceIndex
                    // is left as it was.
                    return;
                }
                // Reached only from the first-press paths and arms the pair for the next digit.
                AlarmTable.recurrenceIndex = 1;
                return;
            case 4:
                // Digit 1, same pattern. For example, in minutes, 1 then 5 first stores
                // contactGroupIndex 1 and sets recurrenceIndex 1. Action 8 then rebuilds
                // minuteText from 1 and 5, and recurrenceCount is read back from it.
                TimerFragment fragment3 = this.dialFragment;
                String newValue2 = String.format(Locale.getDefault(), "%d", Integer.valueOf(1));
                TimerFragment.hourText.getText().toString();
                TimerFragment.minuteText.getText().toString();
                TimerFragment.secondText.getText().toString();
                int field2 = AlarmTable.locationLatencyMillis;
                if (field2 == 0) {
                    // Hour pair completed with 1 as its second digit, and the highlight advances
                    // to index 1.
                    if (AlarmTable.recurrenceIndex != 0) {
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                                new Object[]{AlarmTable.contactGroupIndex}, new StringBuilder(), newValue2, TimerFragment.hourText);
                        AlarmTable.recurrenceStep = TextFormatter.readInt(TimerFragment.hourText);
                        AlarmTable.recurrenceIndex = 0;
                        fragment3.highlightPicker(1);
                        return;
                    }
                    TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                            new Object[]{0}, new StringBuilder(), newValue2, TimerFragment.hourText);
                    AlarmTable.contactGroupIndex = 1;
                    AlarmTable.recurrenceStep = TextFormatter.readInt(TimerFragment.hourText);
                } else if (field2 == 1) {
                    if (AlarmTable.recurrenceIndex != 0) {
                        // Minute pair completed; index 2 is highlighted next.
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                                new Object[]{AlarmTable.contactGroupIndex}, new StringBuilder(), newValue2, TimerFragment.minuteText);
                        AlarmTable.recurrenceCount = TextFormatter.readInt(TimerFragment.minuteText);
                        AlarmTable.recurrenceIndex = 0;
                        fragment3.highlightPicker(2);
                        return;
                    }
                    TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                            new Object[]{0}, new StringBuilder(), newValue2, TimerFragment.minuteText);
                    AlarmTable.contactGroupIndex = 1;
                    AlarmTable.recurrenceCount = TextFormatter.readInt(TimerFragment.minuteText);
                } else if (field2 == 2) {
                    if (AlarmTable.recurrenceIndex != 0) {
                        // Seconds pair completed; the highlight returns to index 0.
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                                new Object[]{AlarmTable.contactGroupIndex}, new StringBuilder(), newValue2, TimerFragment.secondText);
                        AlarmTable.recurrenceLimit = TextFormatter.readInt(TimerFragment.secondText);
                        AlarmTable.recurrenceIndex = 0;
                        fragment3.highlightPicker(0);
                        return;
                    }
                    TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                            new Object[]{0}, new StringBuilder(), newValue2, TimerFragment.secondText);
                    AlarmTable.contactGroupIndex = 1;
                    AlarmTable.recurrenceLimit = TextFormatter.readInt(TimerFragment.secondText);
                } else {
                    return;
                }
                // First press of a pair: the next digit completes this field.
                AlarmTable.recurrenceIndex = 1;
                return;
            case 5:
                // Digit 2, same pattern. Only the digit written into the view and into
                // contactGroupIndex differs from the other digit cases.
                TimerFragment fragment4 = this.dialFragment;
                String newValue3 = String.format(Locale.getDefault(), "%d", Integer.valueOf(2));
                TimerFragment.hourText.getText().toString();
                TimerFragment.minuteText.getText().toString();
                TimerFragment.secondText.getText().toString();
                int field3 = AlarmTable.locationLatencyMillis;
                if (field3 == 0) {
                    // A previous first digit exists, so 2 completes the hour field.
                    if (AlarmTable.recurrenceIndex != 0) {
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                                new Object[]{AlarmTable.contactGroupIndex}, new StringBuilder(), newValue3, TimerFragment.hourText);
                        AlarmTable.recurrenceStep = TextFormatter.readInt(TimerFragment.hourText);
                        AlarmTable.recurrenceIndex = 0;
                        fragment4.highlightPicker(1);
                        return;
                    }
                    // Starts an hour pair with 2 kept as its first digit.
                    TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                            new Object[]{0}, new StringBuilder(), newValue3, TimerFragment.hourText);
                    AlarmTable.contactGroupIndex = 2;
                    AlarmTable.recurrenceStep = TextFormatter.readInt(TimerFragment.hourText);
                } else if (field3 == 1) {
                    if (AlarmTable.recurrenceIndex != 0) {
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                                new Object[]{AlarmTable.contactGroupIndex}, new StringBuilder(), newValue3, TimerFragment.minuteText);
                        AlarmTable.recurrenceCount = TextFormatter.readInt(TimerFragment.minuteText);
                        AlarmTable.recurrenceIndex = 0;
                        fragment4.highlightPicker(2);
                        return;
                    }
                    TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                            new Object[]{0}, new StringBuilder(), newValue3, TimerFragment.minuteText);
                    AlarmTable.contactGroupIndex = 2;
                    AlarmTable.recurrenceCount = TextFormatter.readInt(TimerFragment.minuteText);
                } else if (field3 == 2) {
                    // Completes the seconds pair and moves the highlight back to hours.
                    if (AlarmTable.recurrenceIndex != 0) {
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                                new Object[]{AlarmTable.contactGroupIndex}, new StringBuilder(), newValue3, TimerFragment.secondText);
                        AlarmTable.recurrenceLimit = TextFormatter.readInt(TimerFragment.secondText);
                        AlarmTable.recurrenceIndex = 0;
                        fragment4.highlightPicker(0);
                        return;
                    }
                    TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                            new Object[]{0}, new StringBuilder(), newValue3, TimerFragment.secondText);
                    AlarmTable.contactGroupIndex = 2;
                    AlarmTable.recurrenceLimit = TextFormatter.readInt(TimerFragment.secondText);
                } else {
                    return;
                }
                AlarmTable.recurrenceIndex = 1;
                return;
            case 6:
                // Digit 3, same pattern. For example, in seconds, 3 then 0 stores 3 first, then
                // rebuilds secondText from 3 and 0 and reads recurrenceLimit from it.
                TimerFragment fragment5 = this.dialFragment;
                String newValue4 = String.format(Locale.getDefault(), "%d", Integer.valueOf(3));
                TimerFragment.hourText.getText().toString();
                TimerFragment.minuteText.getText().toString();
                TimerFragment.secondText.getText().toString();
                int field4 = AlarmTable.locationLatencyMillis;
                if (field4 == 0) {
                    if (AlarmTable.recurrenceIndex != 0) {
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                                new Object[]{AlarmTable.contactGroupIndex}, new StringBuilder(), newValue4, TimerFragment.hourText);
                        AlarmTable.recurrenceStep = TextFormatter.readInt(TimerFragment.hourText);
                        AlarmTable.recurrenceIndex = 0;
                        fragment5.highlightPicker(1);
                        return;
                    }
                    TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                            new Object[]{0}, new StringBuilder(), newValue4, TimerFragment.hourText);
                    AlarmTable.contactGroupIndex = 3;
                    AlarmTable.recurrenceStep = TextFormatter.readInt(TimerFragment.hourText);
                } else if (field4 == 1) {
                    // Completes the minute pair with 3 and moves the highlight to index 2.
                    if (AlarmTable.recurrenceIndex != 0) {
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                                new Object[]{AlarmTable.contactGroupIndex}, new StringBuilder(), newValue4, TimerFragment.minuteText);
                        AlarmTable.recurrenceCount = TextFormatter.readInt(TimerFragment.minuteText);
                        AlarmTable.recurrenceIndex = 0;
                        fragment5.highlightPicker(2);
                        return;
                    }
                    TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                            new Object[]{0}, new StringBuilder(), newValue4, TimerFragment.minuteText);
                    AlarmTable.contactGroupIndex = 3;
                    AlarmTable.recurrenceCount = TextFormatter.readInt(TimerFragment.minuteText);
                } else if (field4 == 2) {
                    if (AlarmTable.recurrenceIndex != 0) {
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                                new Object[]{AlarmTable.contactGroupIndex}, new StringBuilder(), newValue4, TimerFragment.secondText);
                        AlarmTable.recurrenceLimit = TextFormatter.readInt(TimerFragment.secondText);
                        AlarmTable.recurrenceIndex = 0;
                        fragment5.highlightPicker(0);
                        return;
                    }
                    // Starts a seconds pair with 3 as its first digit.
                    TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                            new Object[]{0}, new StringBuilder(), newValue4, TimerFragment.secondText);
                    AlarmTable.contactGroupIndex = 3;
                    AlarmTable.recurrenceLimit = TextFormatter.readInt(TimerFragment.secondText);
                } else {
                    return;
                }
                AlarmTable.recurrenceIndex = 1;
                return;
            case 7:
                // Digit 4, same pattern. For example, typing 4 in hours and then switching fields
                // with action 1 leaves the hour view from the first press and drops the pending 4
                // pair.
                TimerFragment fragment6 = this.dialFragment;
                String newValue5 = String.format(Locale.getDefault(), "%d", Integer.valueOf(4));
                TimerFragment.hourText.getText().toString();
                TimerFragment.minuteText.getText().toString();
                TimerFragment.secondText.getText().toString();
                int field5 = AlarmTable.locationLatencyMillis;
                if (field5 == 0) {
                    if (AlarmTable.recurrenceIndex != 0) {
                        // Hour pair completed with 4 as its second digit.
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                                new Object[]{AlarmTable.contactGroupIndex}, new StringBuilder(), newValue5, TimerFragment.hourText);
                        AlarmTable.recurrenceStep = TextFormatter.readInt(TimerFragment.hourText);
                        AlarmTable.recurrenceIndex = 0;
                        fragment6.highlightPicker(1);
                        return;
                    }
                    TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                            new Object[]{0}, new StringBuilder(), newValue5, TimerFragment.hourText);
                    AlarmTable.contactGroupIndex = 4;
                    AlarmTable.recurrenceStep = TextFormatter.readInt(TimerFragment.hourText);
                } else if (field5 == 1) {
                    if (AlarmTable.recurrenceIndex != 0) {
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                                new Object[]{AlarmTable.contactGroupIndex}, new StringBuilder(), newValue5, TimerFragment.minuteText);
                        AlarmTable.recurrenceCount = TextFormatter.readInt(TimerFragment.minuteText);
                        AlarmTable.recurrenceIndex = 0;
                        fragment6.highlightPicker(2);
                        return;
                    }
                    // Starts a minute pair; contactGroupIndex 4 is picked up by the next digit
                    // press.
                    TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                            new Object[]{0}, new StringBuilder(), newValue5, TimerFragment.minuteText);
                    AlarmTable.contactGroupIndex = 4;
                    AlarmTable.recurrenceCount = TextFormatter.readInt(TimerFragment.minuteText);
                } else if (field5 == 2) {
                    if (AlarmTable.recurrenceIndex != 0) {
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                                new Object[]{AlarmTable.contactGroupIndex}, new StringBuilder(), newValue5, TimerFragment.secondText);
                        AlarmTable.recurrenceLimit = TextFormatter.readInt(TimerFragment.secondText);
                        AlarmTable.recurrenceIndex = 0;
                        fragment6.highlightPicker(0);
                        return;
                    }
                    TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                            new Object[]{0}, new StringBuilder(), newValue5, TimerFragment.secondText);
                    AlarmTable.contactGroupIndex = 4;
                    AlarmTable.recurrenceLimit = TextFormatter.readInt(TimerFragment.secondText);
                } else {
                    return;
                }
                AlarmTable.recurrenceIndex = 1;
                return;
            case 8:
                // Digit 5, same pattern. For example, in minutes, 4 then 5 stores 4 first, then
                // rebuilds minuteText from 4 and 5.
                TimerFragment fragment7 = this.dialFragment;
                String newValue6 = String.format(Locale.getDefault(), "%d", Integer.valueOf(5));
                TimerFragment.hourText.getText().toString();
                TimerFragment.minuteText.getText().toString();
                TimerFragment.secondText.getText().toString();
                int field6 = AlarmTable.locationLatencyMillis;
                if (field6 == 0) {
                    if (AlarmTable.recurrenceIndex != 0) {
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                                new Object[]{AlarmTable.contactGroupIndex}, new StringBuilder(), newValue6, TimerFragment.hourText);
                        AlarmTable.recurrenceStep = TextFormatter.readInt(TimerFragment.hourText);
                        AlarmTable.recurrenceIndex = 0;
                        fragment7.highlightPicker(1);
                        return;
                    }
                    TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                            new Object[]{0}, new StringBuilder(), newValue6, TimerFragment.hourText);
                    AlarmTable.contactGroupIndex = 5;
                    AlarmTable.recurrenceStep = TextFormatter.readInt(TimerFragment.hourText);
                } else if (field6 == 1) {
                    // Completes the minute pair and highlights index 2.
                    if (AlarmTable.recurrenceIndex != 0) {
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                                new Object[]{AlarmTable.contactGroupIndex}, new StringBuilder(), newValue6, TimerFragment.minuteText);
                        AlarmTable.recurrenceCount = TextFormatter.readInt(TimerFragment.minuteText);
                        AlarmTable.recurrenceIndex = 0;
                        fragment7.highlightPicker(2);
                        return;
                    }
                    TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                            new Object[]{0}, new StringBuilder(), newValue6, TimerFragment.minuteText);
                    AlarmTable.contactGroupIndex = 5;
                    AlarmTable.recurrenceCount = TextFormatter.readInt(TimerFragment.minuteText);
                } else if (field6 == 2) {
                    if (AlarmTable.recurrenceIndex != 0) {
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                                new Object[]{AlarmTable.contactGroupIndex}, new StringBuilder(), newValue6, TimerFragment.secondText);
                        AlarmTable.recurrenceLimit = TextFormatter.readInt(TimerFragment.secondText);
                        AlarmTable.recurrenceIndex = 0;
                        fragment7.highlightPicker(0);
                        return;
                    }
                    // Starts a seconds pair with 5 as its first digit.
                    TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                            new Object[]{0}, new StringBuilder(), newValue6, TimerFragment.secondText);
                    AlarmTable.contactGroupIndex = 5;
                    AlarmTable.recurrenceLimit = TextFormatter.readInt(TimerFragment.secondText);
                } else {
                    return;
                }
                AlarmTable.recurrenceIndex = 1;
                return;
            case 9:
                // Digit 6, same pattern, with 6 written to the view and kept as a pending first
                // digit.
                TimerFragment fragment8 = this.dialFragment;
                String newValue7 = String.format(Locale.getDefault(), "%d", Integer.valueOf(6));
                TimerFragment.hourText.getText().toString();
                TimerFragment.minuteText.getText().toString();
                TimerFragment.secondText.getText().toString();
                int field7 = AlarmTable.locationLatencyMillis;
                if (field7 == 0) {
                    // Hour pair completed with 6 as its second digit, for example 0 then 6.
                    if (AlarmTable.recurrenceIndex != 0) {
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                                new Object[]{AlarmTable.contactGroupIndex}, new StringBuilder(), newValue7, TimerFragment.hourText);
                        AlarmTable.recurrenceStep = TextFormatter.readInt(TimerFragment.hourText);
                        AlarmTable.recurrenceIndex = 0;
                        fragment8.highlightPicker(1);
                        return;
                    }
                    TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                            new Object[]{0}, new StringBuilder(), newValue7, TimerFragment.hourText);
                    AlarmTable.contactGroupIndex = 6;
                    AlarmTable.recurrenceStep = TextFormatter.readInt(TimerFragment.hourText);
                } else if (field7 == 1) {
                    if (AlarmTable.recurrenceIndex != 0) {
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                                new Object[]{AlarmTable.contactGroupIndex}, new StringBuilder(), newValue7, TimerFragment.minuteText);
                        AlarmTable.recurrenceCount = TextFormatter.readInt(TimerFragment.minuteText);
                        AlarmTable.recurrenceIndex = 0;
                        fragment8.highlightPicker(2);
                        return;
                    }
                    TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                            new Object[]{0}, new StringBuilder(), newValue7, TimerFragment.minuteText);
                    AlarmTable.contactGroupIndex = 6;
                    AlarmTable.recurrenceCount = TextFormatter.readInt(TimerFragment.minuteText);
                } else if (field7 == 2) {
                    if (AlarmTable.recurrenceIndex != 0) {
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                                new Object[]{AlarmTable.contactGroupIndex}, new StringBuilder(), newValue7, TimerFragment.secondText);
                        AlarmTable.recurrenceLimit = TextFormatter.readInt(TimerFragment.secondText);
                        AlarmTable.recurrenceIndex = 0;
                        fragment8.highlightPicker(0);
                        return;
                    }
                    // Starts a seconds pair; the next digit completes it and wraps the highlight
                    // to index 0.
                    TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                            new Object[]{0}, new StringBuilder(), newValue7, TimerFragment.secondText);
                    AlarmTable.contactGroupIndex = 6;
                    AlarmTable.recurrenceLimit = TextFormatter.readInt(TimerFragment.secondText);
                } else {
                    return;
                }
                AlarmTable.recurrenceIndex = 1;
                return;
            case 10:
                // Digit 7, same pattern as the other digit cases.
                TimerFragment fragment9 = this.dialFragment;
                String newValue8 = String.format(Locale.getDefault(), "%d", Integer.valueOf(7));
                TimerFragment.hourText.getText().toString();
                TimerFragment.minuteText.getText().toString();
                TimerFragment.secondText.getText().toString();
                int field8 = AlarmTable.locationLatencyMillis;
                if (field8 == 0) {
                    // Completes the hour pair; recurrenceStep is re-read from the rebuilt view.
                    if (AlarmTable.recurrenceIndex != 0) {
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                                new Object[]{AlarmTable.contactGroupIndex}, new StringBuilder(), newValue8, TimerFragment.hourText);
                        AlarmTable.recurrenceStep = TextFormatter.readInt(TimerFragment.hourText);
                        AlarmTable.recurrenceIndex = 0;
                        fragment9.highlightPicker(1);
                        return;
                    }
                    TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                            new Object[]{0}, new StringBuilder(), newValue8, TimerFragment.hourText);
                    AlarmTable.contactGroupIndex = 7;
                    AlarmTable.recurrenceStep = TextFormatter.readInt(TimerFragment.hourText);
                } else if (field8 == 1) {
                    if (AlarmTable.recurrenceIndex != 0) {
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                                new Object[]{AlarmTable.contactGroupIndex}, new StringBuilder(), newValue8, TimerFragment.minuteText);
                        AlarmTable.recurrenceCount = TextFormatter.readInt(TimerFragment.minuteText);
                        AlarmTable.recurrenceIndex = 0;
                        fragment9.highlightPicker(2);
                        return;
                    }
                    // Starts a minute pair with 7 pending in contactGroupIndex.
                    TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                            new Object[]{0}, new StringBuilder(), newValue8, TimerFragment.minuteText);
                    AlarmTable.contactGroupIndex = 7;
                    AlarmTable.recurrenceCount = TextFormatter.readInt(TimerFragment.minuteText);
                } else if (field8 == 2) {
                    if (AlarmTable.recurrenceIndex != 0) {
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                                new Object[]{AlarmTable.contactGroupIndex}, new StringBuilder(), newValue8, TimerFragment.secondText);
                        AlarmTable.recurrenceLimit = TextFormatter.readInt(TimerFragment.secondText);
                        AlarmTable.recurrenceIndex = 0;
                        fragment9.highlightPicker(0);
                        return;
                    }
                    TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                            new Object[]{0}, new StringBuilder(), newValue8, TimerFragment.secondText);
                    AlarmTable.contactGroupIndex = 7;
                    AlarmTable.recurrenceLimit = TextFormatter.readInt(TimerFragment.secondText);
                } else {
                    return;
                }
                AlarmTable.recurrenceIndex = 1;
                return;
            case 11:
                // Digit 8, the last digit handled inline. Digit 9 goes through applyEntry under
                // action 12.
                TimerFragment fragment10 = this.dialFragment;
                String newValue9 = String.format(Locale.getDefault(), "%d", Integer.valueOf(8));
                TimerFragment.hourText.getText().toString();
                TimerFragment.minuteText.getText().toString();
                TimerFragment.secondText.getText().toString();
                int field9 = AlarmTable.locationLatencyMillis;
                if (field9 == 0) {
                    if (AlarmTable.recurrenceIndex != 0) {
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                                new Object[]{AlarmTable.contactGroupIndex}, new StringBuilder(), newValue9, TimerFragment.hourText);
                        AlarmTable.recurrenceStep = TextFormatter.readInt(TimerFragment.hourText);
                        AlarmTable.recurrenceIndex = 0;
                        fragment10.highlightPicker(1);
                        return;
                    }
                    TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                            new Object[]{0}, new StringBuilder(), newValue9, TimerFragment.hourText);
                    AlarmTable.contactGroupIndex = 8;
                    AlarmTable.recurrenceStep = TextFormatter.readInt(TimerFragment.hourText);
                } else if (field9 == 1) {
                    // Completes the minute pair with 8 and moves to index 2.
                    if (AlarmTable.recurrenceIndex != 0) {
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                                new Object[]{AlarmTable.contactGroupIndex}, new StringBuilder(), newValue9, TimerFragment.minuteText);
                        AlarmTable.recurrenceCount = TextFormatter.readInt(TimerFragment.minuteText);
                        AlarmTable.recurrenceIndex = 0;
                        fragment10.highlightPicker(2);
                        return;
                    }
                    TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                            new Object[]{0}, new StringBuilder(), newValue9, TimerFragment.minuteText);
                    AlarmTable.contactGroupIndex = 8;
                    AlarmTable.recurrenceCount = TextFormatter.readInt(TimerFragment.minuteText);
                } else if (field9 == 2) {
                    if (AlarmTable.recurrenceIndex != 0) {
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                                new Object[]{AlarmTable.contactGroupIndex}, new StringBuilder(), newValue9, TimerFragment.secondText);
                        AlarmTable.recurrenceLimit = TextFormatter.readInt(TimerFragment.secondText);
                        AlarmTable.recurrenceIndex = 0;
                        fragment10.highlightPicker(0);
                        return;
                    }
                    // Starts a seconds pair with 8 as its first digit.
                    TextFormatter.appendFormatted(Locale.getDefault(), "%d",
                            new Object[]{0}, new StringBuilder(), newValue9, TimerFragment.secondText);
                    AlarmTable.contactGroupIndex = 8;
                    AlarmTable.recurrenceLimit = TextFormatter.readInt(TimerFragment.secondText);
                } else {
                    return;
                }
                AlarmTable.recurrenceIndex = 1;
                return;
            case 12:
                // Digit 9 uses the same two-press pattern, kept in its own method.
                applyEntry();
                return;
            case 13:
                // Clears only the field being edited: its view shows formatTwoDigits(0), its value
                // becomes 0 and any pending pair is dropped. The other two fields are kept, and an
                // unknown field value does nothing.
                int field10 = AlarmTable.locationLatencyMillis;
                if (field10 == 0) {
                    TimerFragment.hourText.setText(AlarmTable.formatTwoDigits(0));
                    AlarmTable.recurrenceIndex = 0;
                    AlarmTable.recurrenceStep = 0;
                    return;
                } else if (field10 == 1) {
                    TimerFragment.minuteText.setText(AlarmTable.formatTwoDigits(0));
                    AlarmTable.recurrenceIndex = 0;
                    AlarmTable.recurrenceCount = 0;
                    return;
                } else if (field10 == 2) {
                    TimerFragment.secondText.setText(AlarmTable.formatTwoDigits(0));
                    AlarmTable.recurrenceIndex = 0;
                    AlarmTable.recurrenceLimit = 0;
                    return;
                } else {
                    return;
                }
            case 14:
                fragment = this.dialFragment;
                // Action 14 restores all three fields at once from AlarmTable.lastSyncTime,
                // sessionCounter and downloadQuota. Both the text views and the recurrence values
                // are updated, so startTimer in keypad mode uses these values.
                TimerFragment.hourText.setText(AlarmTable.formatTwoDigits(AlarmTable.lastSyncTime));
                TimerFragment.minuteText.setText(AlarmTable.formatTwoDigits(AlarmTable.sessionCounter));
                TimerFragment.secondText.setText(AlarmTable.formatTwoDigits(AlarmTable.downloadQuota));
                AlarmTable.recurrenceIndex = 0;
                AlarmTable.recurrenceStep = AlarmTable.lastSyncTime;
                AlarmTable.recurrenceCount = AlarmTable.sessionCounter;
                AlarmTable.recurrenceLimit = AlarmTable.downloadQuota;
                // Called after the values are reset, with recurrenceIndex already 0.
                fragment.updateHighlight();
                return;
            case 15:
                startTimer(view);
                return;
            case 16:
                // With menuDepth 0 nothing happens, with no panel and no message. From 1 to 39 the
                // panel is shown. At 40 or more a long toast is shown instead (duration 1 is
                // Toast.LENGTH_LONG), built from the timer string and formatTwoDigits(40).
                TimerFragment fragment11 = this.dialFragment;
                if (AlarmTable.menuDepth != 0) {
                    if (AlarmTable.menuDepth < 40) {
                        TimerFragment.updatePanelVisibility(0);
                    } else {
                        Toast.makeText(fragment11.getContext(), "Max " + fragment11.getString(StringResourceIds.tabTextTimer) + " =" + AlarmTable.formatTwoDigits(40), 1).show();
                    }
                }
                return;
            default:
                // Flips gameLoadedFlag. The button then shows ic_dial_pad while pickers are
                // visible and ic_scroll2 while the keypad is visible.
                if (AlarmTable.gameLoadedFlag) {
                    AlarmTable.gameLoadedFlag = false;
                    floatingActionButton = TimerFragment.selectorFab;
                    i = DrawableIds.ic_scroll2;
                } else {
                    AlarmTable.gameLoadedFlag = true;
                    floatingActionButton = TimerFragment.selectorFab;
                    i = DrawableIds.ic_dial_pad;
                }
                floatingActionButton.setImageResource(i);
                // Picker mode hides every keypad view. numpadStartButton is not hidden on this
                // path.
                if (AlarmTable.gameLoadedFlag) {
                    TimerFragment.pickerLayout.setVisibility(View.VISIBLE);
                    TimerFragment.numpadLayout.setVisibility(View.INVISIBLE);
                    TimerFragment.numsLayout.setVisibility(View.INVISIBLE);
                    TimerFragment.hourText.setVisibility(View.INVISIBLE);
                    TimerFragment.minuteText.setVisibility(View.INVISIBLE);
                    TimerFragment.secondText.setVisibility(View.INVISIBLE);
                    TimerFragment.hourSignText.setVisibility(View.INVISIBLE);
                    TimerFragment.minuteSignText.setVisibility(View.INVISIBLE);
                    TimerFragment.secondSignText.setVisibility(View.INVISIBLE);
                    TimerFragment.numpad0Button.setVisibility(View.INVISIBLE);
                    TimerFragment.numpad1Button.setVisibility(View.INVISIBLE);
                    TimerFragment.numpad2Button.setVisibility(View.INVISIBLE);
                    TimerFragment.numpad3Button.setVisibility(View.INVISIBLE);
                    TimerFragment.numpad4Button.setVisibility(View.INVISIBLE);
                    TimerFragment.numpad5Button.setVisibility(View.INVISIBLE);
                    TimerFragment.numpad6Button.setVisibility(View.INVISIBLE);
                    TimerFragment.numpad7Button.setVisibility(View.INVISIBLE);
                    TimerFragment.numpad8Button.setVisibility(View.INVISIBLE);
                    TimerFragment.numpad9Button.setVisibility(View.INVISIBLE);
                    TimerFragment.numpadClearButton.setVisibility(View.INVISIBLE);
                    TimerFragment.numpadClearAllButton.setVisibility(View.INVISIBLE);
                    // The same flag that startTimer checks decides which picker trio is visible.
                    // Keeping the two checks in step makes a timer start with the values on
                    // screen.
                    if (!AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                        TimerFragment.dialHourPicker.setVisibility(View.INVISIBLE);
                        TimerFragment.dialSecondPicker.setVisibility(View.INVISIBLE);
                        TimerFragment.dialMinutePicker.setVisibility(View.INVISIBLE);
                        TimerFragment.hourPicker.setVisibility(View.VISIBLE);
                        TimerFragment.minutePicker.setVisibility(View.VISIBLE);
                        TimerFragment.secondPicker.setVisibility(View.VISIBLE);
                        return;
                    }
                    TimerFragment.hourPicker.setVisibility(View.INVISIBLE);
                    TimerFragment.minutePicker.setVisibility(View.INVISIBLE);
                    TimerFragment.secondPicker.setVisibility(View.INVISIBLE);
                    TimerFragment.dialHourPicker.setVisibility(View.VISIBLE);
                    TimerFragment.dialSecondPicker.setVisibility(View.VISIBLE);
                    TimerFragment.dialMinutePicker.setVisibility(View.VISIBLE);
                    return;
                }
                // Keypad mode hides the picker layout and shows every keypad view, including
                // numpadStartButton, which is set visible only here. The values typed before the
                // switch stay in recurrenceStep, recurrenceCount and recurrenceLimit.
                TimerFragment.pickerLayout.setVisibility(View.INVISIBLE);
                TimerFragment.numpadLayout.setVisibility(View.VISIBLE);
                TimerFragment.numsLayout.setVisibility(View.VISIBLE);
                TimerFragment.numpadStartButton.setVisibility(View.VISIBLE);
                TimerFragment.hourText.setVisibility(View.VISIBLE);
                TimerFragment.minuteText.setVisibility(View.VISIBLE);
                TimerFragment.secondText.setVisibility(View.VISIBLE);
                TimerFragment.hourSignText.setVisibility(View.VISIBLE);
                TimerFragment.minuteSignText.setVisibility(View.VISIBLE);
                TimerFragment.secondSignText.setVisibility(View.VISIBLE);
                TimerFragment.numpad0Button.setVisibility(View.VISIBLE);
                TimerFragment.numpad1Button.setVisibility(View.VISIBLE);
                TimerFragment.numpad2Button.setVisibility(View.VISIBLE);
                TimerFragment.numpad3Button.setVisibility(View.VISIBLE);
                TimerFragment.numpad4Button.setVisibility(View.VISIBLE);
                TimerFragment.numpad5Button.setVisibility(View.VISIBLE);
                TimerFragment.numpad6Button.setVisibility(View.VISIBLE);
                TimerFragment.numpad7Button.setVisibility(View.VISIBLE);
                TimerFragment.numpad8Button.setVisibility(View.VISIBLE);
                TimerFragment.numpad9Button.setVisibility(View.VISIBLE);
                TimerFragment.numpadClearButton.setVisibility(View.VISIBLE);
                TimerFragment.numpadClearAllButton.setVisibility(View.VISIBLE);
                return;
        }
    }
}
