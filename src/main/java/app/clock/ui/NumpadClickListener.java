/*
 * Handles taps on a three-field numeric keypad shown by NumpadDialogFragment, whose hourView,
 * minuteView and secondView hold the fields, and each listener instance is bound to one key
 * through keyId. Digit keys write into the field at the fragment's selectedIndex in a two-press
 * cycle: the fragment's initialHour field acts as a pending flag (0 means no digit waiting, 1
 * means one digit entered), and initialMinute keeps the first digit until the second press uses
 * it. After every write the number is parsed back from the view into hourValue, minuteValue or
 * secondValue, and a completed field moves the highlight 0→1→2→0. The other keys clear the current
 * field, reload values from AlarmTable statics, save them into AlarmTable's slot arrays with a
 * broadcast, dismiss the dialog, or pick a field directly.
 */
package app.clock.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

/**
 * One listener is created per key, and all state a click changes lives on the shared fragment and
 * on AlarmTable statics, so listeners for different keys interact only through those.
 */
public final class NumpadClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0–3 are digits 6–9, 11–15 are digits 0–4, 4–10 are command
     * keys, and every other value, such as 16 or -1, falls to the default branch and acts as digit
     * 5.
     */
    public final int keyId;
    /**
     * Every branch dereferences this fragment, so it must be non-null and have its three views set
     * before the first click.
     */
    public final NumpadDialogFragment dialog;

    // Digit keys: the first press shows "0<digit>" and remembers the digit,
    // the second press completes the field and moves the highlight to the next one.
    @Override
    public final void onClick(View view) {
        // Both fields are copied to locals once and the cases below use the local fragment
        // reference; the default branch reads this.dialog instead, which is the same object.
        int i = this.keyId;
        NumpadDialogFragment fragment = this.dialog;
        // The digit cases share one shape: render the digit as pad, choose the view for
        // selectedIndex, then either start a new entry or complete the pending one. A completing
        // press leaves through break, which jumps past the trailing initialHour = 1 and ends the
        // method with the flag at 0, while a starting press falls through to that line and ends
        // with the flag at 1.
        switch (i) {
            // Key 0 enters digit 6.
            case 0: {
                // Java's Formatter renders %d with the locale's own digits, so pad is the digit
                // text as the user's locale writes it, and it is passed to appendFormatted
                // together with the leading number.
                String pad = String.format(Locale.getDefault(), "%d", 6);
                fragment.hourView.getText().toString();
                fragment.minuteView.getText().toString();
                fragment.secondView.getText().toString();
                // Only 0, 1 and 2 name a field; any other selectedIndex reaches the last else and
                // returns before views, values or the flag change.
                int selected = fragment.selectedIndex;
                if (selected == 0) {
                    // A nonzero flag means a first digit is pending in initialMinute; it becomes
                    // the leading number and this key's digit the pad.
                    if (fragment.initialHour != 0) {
                        TextView textView = fragment.hourView;
                        // Each call gets a new StringBuilder, so no buffer carries over between
                        // presses; only the view text and initialMinute link the two presses.
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{fragment.initialMinute}, new StringBuilder(), pad, textView);
                        // The value is read back from the view text rather than computed from the
                        // digits, so hourValue follows what the field shows.
                        fragment.hourValue = TextFormatter.parseNumber(fragment.hourView);
                        // Clearing the flag before moving on means the next digit starts a new
                        // entry in the newly highlighted field.
                        fragment.initialHour = 0;
                        // A complete hour moves the highlight to the minute field, index 1.
                        fragment.highlightField(1);
                        break;
                    } else {
                        // First press: with nothing pending, 0 is passed as the leading number in
                        // place of a stored digit.
                        StringBuilder newBuf = new StringBuilder();
                        TextView textView = fragment.hourView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{0}, newBuf, pad, textView);
                        // 6 is remembered as the first digit; it is used as the leading number
                        // only if the next digit key press finds the flag still at 1.
                        fragment.initialMinute = 6;
                        fragment.hourValue = TextFormatter.parseNumber(fragment.hourView);
                    }
                } else if (selected == 1) {
                    // Same cycle for the minute field; its completion advances the highlight to
                    // the second field, index 2.
                    if (fragment.initialHour != 0) {
                        TextView textView = fragment.minuteView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{fragment.initialMinute}, new StringBuilder(), pad, textView);
                        fragment.minuteValue = TextFormatter.parseNumber(fragment.minuteView);
                        fragment.initialHour = 0;
                        fragment.highlightField(2);
                        break;
                    } else {
                        StringBuilder newBuf = new StringBuilder();
                        TextView textView = fragment.minuteView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{0}, newBuf, pad, textView);
                        // 6 is stored as pending here just as in the hour branch; initialMinute is
                        // shared by all three fields, so it holds only one pending digit at a
                        // time.
                        fragment.initialMinute = 6;
                        fragment.minuteValue = TextFormatter.parseNumber(fragment.minuteView);
                    }
                } else {
                    // Indexes above 2 or below 0 leave here, before the flag assignment at the end
                    // of the case.
                    if (selected != 2) {
                        return;
                    }
                    // Completing the second field wraps the highlight back to the hour field,
                    // index 0.
                    if (fragment.initialHour != 0) {
                        TextView textView = fragment.secondView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{fragment.initialMinute}, new StringBuilder(), pad, textView);
                        fragment.secondValue = TextFormatter.parseNumber(fragment.secondView);
                        fragment.initialHour = 0;
                        // Index 0 follows index 2, so entry cycles hour, minute, second.
                        fragment.highlightField(0);
                        break;
                    } else {
                        StringBuilder newBuf = new StringBuilder();
                        TextView textView = fragment.secondView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{0}, newBuf, pad, textView);
                        fragment.initialMinute = 6;
                        fragment.secondValue = TextFormatter.parseNumber(fragment.secondView);
                    }
                }
                // Reached only by a first press, since each completing branch breaks out of the
                // switch; it marks one digit as pending for the next press.
                fragment.initialHour = 1;
                return;
            }
            // Key 1 enters digit 7. Example with the hour field selected and the flag at 0: key 14
            // stores 3 in initialMinute and sets the flag to 1; pressing this key next passes 3 as
            // the leading number and "7" as pad, hourValue is parsed from the view, the flag
            // returns to 0 and highlightField(1) is called.
            case 1: {
                String pad = String.format(Locale.getDefault(), "%d", 7);
                fragment.hourView.getText().toString();
                fragment.minuteView.getText().toString();
                fragment.secondView.getText().toString();
                // selectedIndex is read once per click; the branch chosen here is not revisited
                // even though highlightField is called later in the same click.
                int selected = fragment.selectedIndex;
                if (selected == 0) {
                    if (fragment.initialHour != 0) {
                        TextView textView = fragment.hourView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{fragment.initialMinute}, new StringBuilder(), pad, textView);
                        fragment.hourValue = TextFormatter.parseNumber(fragment.hourView);
                        fragment.initialHour = 0;
                        fragment.highlightField(1);
                        break;
                    } else {
                        StringBuilder newBuf = new StringBuilder();
                        TextView textView = fragment.hourView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{0}, newBuf, pad, textView);
                        fragment.initialMinute = 7;
                        fragment.hourValue = TextFormatter.parseNumber(fragment.hourView);
                    }
                } else if (selected == 1) {
                    // With the flag set, minuteValue is finished in this click and the flag is
                    // cleared before highlightField(2) is called.
                    if (fragment.initialHour != 0) {
                        TextView textView = fragment.minuteView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{fragment.initialMinute}, new StringBuilder(), pad, textView);
                        fragment.minuteValue = TextFormatter.parseNumber(fragment.minuteView);
                        fragment.initialHour = 0;
                        fragment.highlightField(2);
                        break;
                    } else {
                        StringBuilder newBuf = new StringBuilder();
                        TextView textView = fragment.minuteView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{0}, newBuf, pad, textView);
                        // Example: for the minute field with the flag at 0, this path stores 7 as
                        // pending, parses minuteValue from the view, and the assignment after the
                        // if chain sets the flag to 1.
                        fragment.initialMinute = 7;
                        fragment.minuteValue = TextFormatter.parseNumber(fragment.minuteView);
                    }
                } else {
                    if (selected != 2) {
                        return;
                    }
                    if (fragment.initialHour != 0) {
                        TextView textView = fragment.secondView;
                        // The leading number is whatever initialMinute holds, for instance 2 left
                        // by key 13, not this key's own 7.
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{fragment.initialMinute}, new StringBuilder(), pad, textView);
                        fragment.secondValue = TextFormatter.parseNumber(fragment.secondView);
                        fragment.initialHour = 0;
                        fragment.highlightField(0);
                        break;
                    } else {
                        StringBuilder newBuf = new StringBuilder();
                        TextView textView = fragment.secondView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{0}, newBuf, pad, textView);
                        fragment.initialMinute = 7;
                        fragment.secondValue = TextFormatter.parseNumber(fragment.secondView);
                    }
                }
                fragment.initialHour = 1;
                return;
            }
            // Key 2 enters digit 8.
            case 2: {
                String pad = String.format(Locale.getDefault(), "%d", 8);
                fragment.hourView.getText().toString();
                fragment.minuteView.getText().toString();
                fragment.secondView.getText().toString();
                int selected = fragment.selectedIndex;
                if (selected == 0) {
                    // Example: hour selected with 1 pending from key 12; this press passes 1 and
                    // "8", so the hour is built from 1 then 8 before highlightField(1).
                    if (fragment.initialHour != 0) {
                        TextView textView = fragment.hourView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{fragment.initialMinute}, new StringBuilder(), pad, textView);
                        // hourValue is overwritten on every digit press, so after a first press it
                        // already holds the value read from the half-entered view.
                        fragment.hourValue = TextFormatter.parseNumber(fragment.hourView);
                        fragment.initialHour = 0;
                        fragment.highlightField(1);
                        break;
                    } else {
                        StringBuilder newBuf = new StringBuilder();
                        TextView textView = fragment.hourView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{0}, newBuf, pad, textView);
                        fragment.initialMinute = 8;
                        fragment.hourValue = TextFormatter.parseNumber(fragment.hourView);
                    }
                } else if (selected == 1) {
                    if (fragment.initialHour != 0) {
                        TextView textView = fragment.minuteView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{fragment.initialMinute}, new StringBuilder(), pad, textView);
                        fragment.minuteValue = TextFormatter.parseNumber(fragment.minuteView);
                        fragment.initialHour = 0;
                        fragment.highlightField(2);
                        // break, not return, ends this path; either leaves the method, but break
                        // is what skips the initialHour = 1 after the if chain.
                        break;
                    } else {
                        StringBuilder newBuf = new StringBuilder();
                        TextView textView = fragment.minuteView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{0}, newBuf, pad, textView);
                        fragment.initialMinute = 8;
                        fragment.minuteValue = TextFormatter.parseNumber(fragment.minuteView);
                    }
                } else {
                    if (selected != 2) {
                        return;
                    }
                    if (fragment.initialHour != 0) {
                        TextView textView = fragment.secondView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{fragment.initialMinute}, new StringBuilder(), pad, textView);
                        fragment.secondValue = TextFormatter.parseNumber(fragment.secondView);
                        fragment.initialHour = 0;
                        fragment.highlightField(0);
                        break;
                    } else {
                        StringBuilder newBuf = new StringBuilder();
                        TextView textView = fragment.secondView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{0}, newBuf, pad, textView);
                        // 8 waits in initialMinute; the highlight stays on the second field until
                        // the next digit completes it.
                        fragment.initialMinute = 8;
                        fragment.secondValue = TextFormatter.parseNumber(fragment.secondView);
                    }
                }
                fragment.initialHour = 1;
                return;
            }
            // Key 3 enters digit 9; nothing in this listener bounds the completed value, so
            // whatever number parseNumber reads from the view is stored.
            case 3: {
                String pad = String.format(Locale.getDefault(), "%d", 9);
                fragment.hourView.getText().toString();
                fragment.minuteView.getText().toString();
                fragment.secondView.getText().toString();
                int selected = fragment.selectedIndex;
                if (selected == 0) {
                    // Example: hour selected with 2 pending from key 13: 2 is the leading number
                    // and "9" the pad, and hourValue becomes whatever parseNumber reads from the
                    // result.
                    if (fragment.initialHour != 0) {
                        TextView textView = fragment.hourView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{fragment.initialMinute}, new StringBuilder(), pad, textView);
                        fragment.hourValue = TextFormatter.parseNumber(fragment.hourView);
                        fragment.initialHour = 0;
                        fragment.highlightField(1);
                        break;
                    } else {
                        StringBuilder newBuf = new StringBuilder();
                        TextView textView = fragment.hourView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{0}, newBuf, pad, textView);
                        // 9 stays in initialMinute even after keys 4, 5 or 8–10 reset the flag;
                        // the next first press overwrites it, so that stale digit is not used as a
                        // leading number.
                        fragment.initialMinute = 9;
                        fragment.hourValue = TextFormatter.parseNumber(fragment.hourView);
                    }
                } else if (selected == 1) {
                    if (fragment.initialHour != 0) {
                        TextView textView = fragment.minuteView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{fragment.initialMinute}, new StringBuilder(), pad, textView);
                        fragment.minuteValue = TextFormatter.parseNumber(fragment.minuteView);
                        fragment.initialHour = 0;
                        fragment.highlightField(2);
                        break;
                    } else {
                        StringBuilder newBuf = new StringBuilder();
                        TextView textView = fragment.minuteView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{0}, newBuf, pad, textView);
                        fragment.initialMinute = 9;
                        fragment.minuteValue = TextFormatter.parseNumber(fragment.minuteView);
                    }
                } else {
                    if (selected != 2) {
                        return;
                    }
                    // A completion in the second field, like every completion, ends with the flag
                    // at 0 and moves the highlight to index 0.
                    if (fragment.initialHour != 0) {
                        TextView textView = fragment.secondView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{fragment.initialMinute}, new StringBuilder(), pad, textView);
                        fragment.secondValue = TextFormatter.parseNumber(fragment.secondView);
                        fragment.initialHour = 0;
                        fragment.highlightField(0);
                        break;
                    } else {
                        StringBuilder newBuf = new StringBuilder();
                        TextView textView = fragment.secondView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{0}, newBuf, pad, textView);
                        fragment.initialMinute = 9;
                        fragment.secondValue = TextFormatter.parseNumber(fragment.secondView);
                    }
                }
                fragment.initialHour = 1;
                return;
            }
            // Key 4 resets only the field at selectedIndex to two-digit zero and zeroes its stored
            // value; with any other index nothing changes, including the pending flag.
            case 4: {
                NumpadDialogFragment clearCurrent = fragment;
                int s5 = clearCurrent.selectedIndex;
                if (s5 == 0) {
                    // The text comes from AlarmTable.formatTwoDigits, the same formatter key 5
                    // uses when it reloads values.
                    clearCurrent.hourView.setText(AlarmTable.formatTwoDigits(0));
                    // Dropping the pending flag makes a digit typed after a clear start a fresh
                    // entry instead of completing the old one; the highlight stays where it was.
                    clearCurrent.initialHour = 0;
                    clearCurrent.hourValue = 0;
                } else if (s5 == 1) {
                    clearCurrent.minuteView.setText(AlarmTable.formatTwoDigits(0));
                    clearCurrent.initialHour = 0;
                    clearCurrent.minuteValue = 0;
                } else if (s5 == 2) {
                    // Each clear branch zeroes only its own value; the other two fields keep what
                    // they hold.
                    clearCurrent.secondView.setText(AlarmTable.formatTwoDigits(0));
                    clearCurrent.initialHour = 0;
                    clearCurrent.secondValue = 0;
                }
                return;
            }
            // Key 5 discards edits: the three values are reloaded from AlarmTable.currentTabIndex,
            // volumeLevel and displayModeIndex, shown in the views, and the pending flag is
            // cleared first.
            case 5:
                fragment.initialHour = 0;
                fragment.hourValue = AlarmTable.currentTabIndex;
                fragment.minuteValue = AlarmTable.volumeLevel;
                fragment.secondValue = AlarmTable.displayModeIndex;
                // Fields are assigned before the views, so each view shows the reloaded number
                // passed through formatTwoDigits.
                fragment.hourView.setText(AlarmTable.formatTwoDigits(fragment.hourValue));
                fragment.minuteView.setText(AlarmTable.formatTwoDigits(fragment.minuteValue));
                fragment.secondView.setText(AlarmTable.formatTwoDigits(fragment.secondValue));
                // After a reload the highlight goes to the minute field, index 1, not the hour
                // field.
                fragment.highlightField(1);
                return;
            // Key 6 saves into the row at AlarmTable.sortOrderIndex of nine arrays, each value
            // going to three of them: hourValue to appSlotFlags, appSlotSizes and appSlotRanks;
            // minuteValue to appSlotCodes, appSlotDurations and appSlotWeights; secondValue to
            // appSlotCounts, appSlotIndexes and appSlotLimits. sortOrderIndex must be in range for
            // all nine arrays, or the first bad write throws ArrayIndexOutOfBoundsException and
            // the broadcast and dismiss are skipped.
            case 6: {
                AlarmTable.appSlotFlags[AlarmTable.sortOrderIndex] = fragment.hourValue;
                AlarmTable.appSlotCodes[AlarmTable.sortOrderIndex] = fragment.minuteValue;
                AlarmTable.appSlotCounts[AlarmTable.sortOrderIndex] = fragment.secondValue;
                AlarmTable.appSlotSizes[AlarmTable.sortOrderIndex] = fragment.hourValue;
                AlarmTable.appSlotDurations[AlarmTable.sortOrderIndex] = fragment.minuteValue;
                AlarmTable.appSlotIndexes[AlarmTable.sortOrderIndex] = fragment.secondValue;
                AlarmTable.appSlotRanks[AlarmTable.sortOrderIndex] = fragment.hourValue;
                AlarmTable.appSlotWeights[AlarmTable.sortOrderIndex] = fragment.minuteValue;
                AlarmTable.appSlotLimits[AlarmTable.sortOrderIndex] = fragment.secondValue;
                // The broadcast is sent only after all nine writes, so the arrays already hold the
                // new values when it goes out; the clicked view supplies the Context.
                Intent broadcastIntent = new Intent("TimerRV_Broadcast");
                broadcastIntent.putExtra("n_update", true);
                view.getContext().sendBroadcast(broadcastIntent);
                // The dialog closes last, after saving and broadcasting.
                fragment.dismiss();
                return;
            }
            // Key 7 closes the dialog without writing anything to AlarmTable or sending a
            // broadcast.
            case 7:
                fragment.dismiss();
                return;
            // Keys 8, 9 and 10 pick the hour, minute or second field directly; each also clears
            // the pending flag so a half-typed digit is not completed in the newly chosen field.
            case 8:
                fragment.highlightField(0);
                fragment.initialHour = 0;
                return;
            case 9:
                fragment.highlightField(1);
                fragment.initialHour = 0;
                return;
            case 10:
                fragment.highlightField(2);
                fragment.initialHour = 0;
                return;
            // Key 11 enters digit 0; its first press stores 0 in initialMinute, so the completing
            // press passes 0 as the leading number, the same value a first press uses.
            case 11: {
                String pad = String.format(Locale.getDefault(), "%d", 0);
                fragment.hourView.getText().toString();
                fragment.minuteView.getText().toString();
                fragment.secondView.getText().toString();
                int selected = fragment.selectedIndex;
                if (selected == 0) {
                    // Example: hour selected with 1 pending from key 12; this key passes 1 and
                    // "0", so a field can be completed with 0 as its second digit.
                    if (fragment.initialHour != 0) {
                        TextView textView = fragment.hourView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{fragment.initialMinute}, new StringBuilder(), pad, textView);
                        fragment.hourValue = TextFormatter.parseNumber(fragment.hourView);
                        fragment.initialHour = 0;
                        fragment.highlightField(1);
                        break;
                    } else {
                        StringBuilder newBuf = new StringBuilder();
                        TextView textView = fragment.hourView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{0}, newBuf, pad, textView);
                        fragment.initialMinute = 0;
                        fragment.hourValue = TextFormatter.parseNumber(fragment.hourView);
                    }
                } else if (selected == 1) {
                    if (fragment.initialHour != 0) {
                        TextView textView = fragment.minuteView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{fragment.initialMinute}, new StringBuilder(), pad, textView);
                        fragment.minuteValue = TextFormatter.parseNumber(fragment.minuteView);
                        fragment.initialHour = 0;
                        fragment.highlightField(2);
                        break;
                    } else {
                        StringBuilder newBuf = new StringBuilder();
                        TextView textView = fragment.minuteView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{0}, newBuf, pad, textView);
                        // Storing 0 as pending differs from having no pending digit only through
                        // the flag, which the end of this case sets to 1.
                        fragment.initialMinute = 0;
                        fragment.minuteValue = TextFormatter.parseNumber(fragment.minuteView);
                    }
                } else {
                    if (selected != 2) {
                        return;
                    }
                    if (fragment.initialHour != 0) {
                        TextView textView = fragment.secondView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{fragment.initialMinute}, new StringBuilder(), pad, textView);
                        fragment.secondValue = TextFormatter.parseNumber(fragment.secondView);
                        fragment.initialHour = 0;
                        fragment.highlightField(0);
                        break;
                    } else {
                        StringBuilder newBuf = new StringBuilder();
                        TextView textView = fragment.secondView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{0}, newBuf, pad, textView);
                        fragment.initialMinute = 0;
                        fragment.secondValue = TextFormatter.parseNumber(fragment.secondView);
                    }
                }
                fragment.initialHour = 1;
                return;
            }
            // Key 12 enters digit 1.
            case 12: {
                String pad = String.format(Locale.getDefault(), "%d", 1);
                fragment.hourView.getText().toString();
                fragment.minuteView.getText().toString();
                fragment.secondView.getText().toString();
                int selected = fragment.selectedIndex;
                if (selected == 0) {
                    // Example: hour selected, flag at 0: key 12 then key 15 passes 1 and "4" on
                    // the second press, filling the hour from those two digits.
                    if (fragment.initialHour != 0) {
                        TextView textView = fragment.hourView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{fragment.initialMinute}, new StringBuilder(), pad, textView);
                        fragment.hourValue = TextFormatter.parseNumber(fragment.hourView);
                        fragment.initialHour = 0;
                        fragment.highlightField(1);
                        break;
                    } else {
                        StringBuilder newBuf = new StringBuilder();
                        TextView textView = fragment.hourView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{0}, newBuf, pad, textView);
                        fragment.initialMinute = 1;
                        fragment.hourValue = TextFormatter.parseNumber(fragment.hourView);
                    }
                } else if (selected == 1) {
                    if (fragment.initialHour != 0) {
                        TextView textView = fragment.minuteView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{fragment.initialMinute}, new StringBuilder(), pad, textView);
                        fragment.minuteValue = TextFormatter.parseNumber(fragment.minuteView);
                        fragment.initialHour = 0;
                        fragment.highlightField(2);
                        break;
                    } else {
                        StringBuilder newBuf = new StringBuilder();
                        TextView textView = fragment.minuteView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{0}, newBuf, pad, textView);
                        fragment.initialMinute = 1;
                        fragment.minuteValue = TextFormatter.parseNumber(fragment.minuteView);
                    }
                } else {
                    if (selected != 2) {
                        return;
                    }
                    if (fragment.initialHour != 0) {
                        TextView textView = fragment.secondView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{fragment.initialMinute}, new StringBuilder(), pad, textView);
                        fragment.secondValue = TextFormatter.parseNumber(fragment.secondView);
                        fragment.initialHour = 0;
                        fragment.highlightField(0);
                        break;
                    } else {
                        StringBuilder newBuf = new StringBuilder();
                        TextView textView = fragment.secondView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{0}, newBuf, pad, textView);
                        fragment.initialMinute = 1;
                        fragment.secondValue = TextFormatter.parseNumber(fragment.secondView);
                    }
                }
                fragment.initialHour = 1;
                return;
            }
            // Key 13 enters digit 2.
            case 13: {
                String pad = String.format(Locale.getDefault(), "%d", 2);
                fragment.hourView.getText().toString();
                fragment.minuteView.getText().toString();
                fragment.secondView.getText().toString();
                int selected = fragment.selectedIndex;
                if (selected == 0) {
                    if (fragment.initialHour != 0) {
                        TextView textView = fragment.hourView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{fragment.initialMinute}, new StringBuilder(), pad, textView);
                        fragment.hourValue = TextFormatter.parseNumber(fragment.hourView);
                        fragment.initialHour = 0;
                        fragment.highlightField(1);
                        break;
                    } else {
                        StringBuilder newBuf = new StringBuilder();
                        TextView textView = fragment.hourView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{0}, newBuf, pad, textView);
                        fragment.initialMinute = 2;
                        fragment.hourValue = TextFormatter.parseNumber(fragment.hourView);
                    }
                } else if (selected == 1) {
                    if (fragment.initialHour != 0) {
                        TextView textView = fragment.minuteView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{fragment.initialMinute}, new StringBuilder(), pad, textView);
                        fragment.minuteValue = TextFormatter.parseNumber(fragment.minuteView);
                        fragment.initialHour = 0;
                        fragment.highlightField(2);
                        break;
                    } else {
                        StringBuilder newBuf = new StringBuilder();
                        TextView textView = fragment.minuteView;
                        // 2 is remembered for the minute field; minuteValue meanwhile holds the
                        // one-digit value parsed after this first press.
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{0}, newBuf, pad, textView);
                        fragment.initialMinute = 2;
                        fragment.minuteValue = TextFormatter.parseNumber(fragment.minuteView);
                    }
                } else {
                    if (selected != 2) {
                        return;
                    }
                    if (fragment.initialHour != 0) {
                        TextView textView = fragment.secondView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{fragment.initialMinute}, new StringBuilder(), pad, textView);
                        fragment.secondValue = TextFormatter.parseNumber(fragment.secondView);
                        fragment.initialHour = 0;
                        fragment.highlightField(0);
                        break;
                    } else {
                        StringBuilder newBuf = new StringBuilder();
                        TextView textView = fragment.secondView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{0}, newBuf, pad, textView);
                        fragment.initialMinute = 2;
                        fragment.secondValue = TextFormatter.parseNumber(fragment.secondView);
                    }
                }
                fragment.initialHour = 1;
                return;
            }
            // Key 14 enters digit 3.
            case 14: {
                String pad = String.format(Locale.getDefault(), "%d", 3);
                fragment.hourView.getText().toString();
                fragment.minuteView.getText().toString();
                fragment.secondView.getText().toString();
                int selected = fragment.selectedIndex;
                if (selected == 0) {
                    if (fragment.initialHour != 0) {
                        TextView textView = fragment.hourView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{fragment.initialMinute}, new StringBuilder(), pad, textView);
                        fragment.hourValue = TextFormatter.parseNumber(fragment.hourView);
                        fragment.initialHour = 0;
                        fragment.highlightField(1);
                        break;
                    } else {
                        StringBuilder newBuf = new StringBuilder();
                        TextView textView = fragment.hourView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{0}, newBuf, pad, textView);
                        fragment.initialMinute = 3;
                        fragment.hourValue = TextFormatter.parseNumber(fragment.hourView);
                    }
                } else if (selected == 1) {
                    if (fragment.initialHour != 0) {
                        TextView textView = fragment.minuteView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{fragment.initialMinute}, new StringBuilder(), pad, textView);
                        fragment.minuteValue = TextFormatter.parseNumber(fragment.minuteView);
                        fragment.initialHour = 0;
                        fragment.highlightField(2);
                        break;
                    } else {
                        StringBuilder newBuf = new StringBuilder();
                        TextView textView = fragment.minuteView;
                        // 3 is remembered; the flag becomes 1 only at the end of the case, after
                        // minuteValue is re-read.
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{0}, newBuf, pad, textView);
                        fragment.initialMinute = 3;
                        fragment.minuteValue = TextFormatter.parseNumber(fragment.minuteView);
                    }
                } else {
                    if (selected != 2) {
                        return;
                    }
                    if (fragment.initialHour != 0) {
                        TextView textView = fragment.secondView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{fragment.initialMinute}, new StringBuilder(), pad, textView);
                        fragment.secondValue = TextFormatter.parseNumber(fragment.secondView);
                        fragment.initialHour = 0;
                        fragment.highlightField(0);
                        break;
                    } else {
                        StringBuilder newBuf = new StringBuilder();
                        TextView textView = fragment.secondView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{0}, newBuf, pad, textView);
                        fragment.initialMinute = 3;
                        fragment.secondValue = TextFormatter.parseNumber(fragment.secondView);
                    }
                }
                fragment.initialHour = 1;
                return;
            }
            // Key 15 enters digit 4, the last listed case; every higher key id goes to the default
            // branch.
            case 15: {
                String pad = String.format(Locale.getDefault(), "%d", 4);
                fragment.hourView.getText().toString();
                fragment.minuteView.getText().toString();
                fragment.secondView.getText().toString();
                int selected = fragment.selectedIndex;
                if (selected == 0) {
                    if (fragment.initialHour != 0) {
                        TextView textView = fragment.hourView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{fragment.initialMinute}, new StringBuilder(), pad, textView);
                        fragment.hourValue = TextFormatter.parseNumber(fragment.hourView);
                        fragment.initialHour = 0;
                        fragment.highlightField(1);
                        break;
                    } else {
                        StringBuilder newBuf = new StringBuilder();
                        TextView textView = fragment.hourView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{0}, newBuf, pad, textView);
                        fragment.initialMinute = 4;
                        fragment.hourValue = TextFormatter.parseNumber(fragment.hourView);
                    }
                } else if (selected == 1) {
                    if (fragment.initialHour != 0) {
                        TextView textView = fragment.minuteView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{fragment.initialMinute}, new StringBuilder(), pad, textView);
                        fragment.minuteValue = TextFormatter.parseNumber(fragment.minuteView);
                        fragment.initialHour = 0;
                        fragment.highlightField(2);
                        break;
                    } else {
                        StringBuilder newBuf = new StringBuilder();
                        TextView textView = fragment.minuteView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{0}, newBuf, pad, textView);
                        fragment.initialMinute = 4;
                        fragment.minuteValue = TextFormatter.parseNumber(fragment.minuteView);
                    }
                } else {
                    if (selected != 2) {
                        return;
                    }
                    if (fragment.initialHour != 0) {
                        TextView textView = fragment.secondView;
                        // A completing press in the second field passes the stored digit and "4",
                        // then wraps the highlight to index 0.
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{fragment.initialMinute}, new StringBuilder(), pad, textView);
                        fragment.secondValue = TextFormatter.parseNumber(fragment.secondView);
                        fragment.initialHour = 0;
                        fragment.highlightField(0);
                        break;
                    } else {
                        StringBuilder newBuf = new StringBuilder();
                        TextView textView = fragment.secondView;
                        TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{0}, newBuf, pad, textView);
                        fragment.initialMinute = 4;
                        fragment.secondValue = TextFormatter.parseNumber(fragment.secondView);
                    }
                }
                // Like each digit case, this line runs only after a first press in fields 0 to 2.
                fragment.initialHour = 1;
                return;
            }
            // Every keyId not matched above, not only one value, is handled as digit 5.
            default:
                refreshDisplay();
                return;
        }
    }

    /**
     * Parameter order is fragment first, then key id; both fields are final, so a listener stays
     * bound to one key and one fragment for its lifetime.
     */
    public NumpadClickListener(NumpadDialogFragment dialog, int i) {
        this.keyId = i;
        this.dialog = dialog;
    }

    // Handles the "5" key.
    private void refreshDisplay() {
        // Same two-press cycle as the digit cases in onClick, but each branch returns on its own
        // and sets the flag inside the first-press path instead of after the if chain.
        String formatted = String.format(Locale.getDefault(), "%d", new Object[]{5});
        this.dialog.hourView.getText().toString();
        this.dialog.minuteView.getText().toString();
        this.dialog.secondView.getText().toString();
        int selected = this.dialog.selectedIndex;
        if (selected == 0) {
            // Example: with the hour field selected and 4 pending from key 15, this passes 4 as
            // the leading number and "5" as pad, then calls highlightField(1).
            if (this.dialog.initialHour != 0) {
                TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{this.dialog.initialMinute}, new StringBuilder(), formatted, this.dialog.hourView);
                this.dialog.hourValue = TextFormatter.parseNumber(this.dialog.hourView);
                this.dialog.initialHour = 0;
                this.dialog.highlightField(1);
                return;
            }
            TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{0}, new StringBuilder(), formatted, this.dialog.hourView);
            // 5 is kept as the pending first digit for the next press.
            this.dialog.initialMinute = 5;
            this.dialog.hourValue = TextFormatter.parseNumber(this.dialog.hourView);
            this.dialog.initialHour = 1;
        } else if (selected == 1) {
            // In the minute field a pending digit is completed and the highlight moves to index 2,
            // matching the digit cases.
            if (this.dialog.initialHour != 0) {
                TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{this.dialog.initialMinute}, new StringBuilder(), formatted, this.dialog.minuteView);
                this.dialog.minuteValue = TextFormatter.parseNumber(this.dialog.minuteView);
                this.dialog.initialHour = 0;
                this.dialog.highlightField(2);
                return;
            }
            TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{0}, new StringBuilder(), formatted, this.dialog.minuteView);
            // As in the hour branch, the flag is set to 1 right after storing 5, inside the
            // branch.
            this.dialog.initialMinute = 5;
            this.dialog.minuteValue = TextFormatter.parseNumber(this.dialog.minuteView);
            this.dialog.initialHour = 1;
        } else if (selected == 2) {
            // For the second field the test is reversed: the first-press path, flag at 0, comes
            // first and returns, and the completing path follows it.
            if (this.dialog.initialHour == 0) {
                TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{0}, new StringBuilder(), formatted, this.dialog.secondView);
                this.dialog.initialMinute = 5;
                this.dialog.secondValue = TextFormatter.parseNumber(this.dialog.secondView);
                this.dialog.initialHour = 1;
                return;
            }
            TextFormatter.appendFormatted(Locale.getDefault(), "%d", new Object[]{this.dialog.initialMinute}, new StringBuilder(), formatted, this.dialog.secondView);
            this.dialog.secondValue = TextFormatter.parseNumber(this.dialog.secondView);
            this.dialog.initialHour = 0;
            // Completing the second field wraps the highlight to index 0, as in onClick.
            this.dialog.highlightField(0);
        }
    }
}
