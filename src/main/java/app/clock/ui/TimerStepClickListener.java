/*
 * Handles one key of a numeric keypad that edits a duration held by NumpadDialogFragment as three
 * fields, hour, minute and second, with selectedIndex choosing which one a key affects. Digit keys
 * fill the chosen field two digits at a time: initialHour flags that a first digit is waiting and
 * initialMinute holds it, and when the second digit arrives the flag clears and highlightField
 * gets the next index in the order hour, minute, second, hour. The other keys clear the chosen
 * field, reload the values last saved in AlarmTable's static fields, save the values there and
 * pass them to the hosting ActivityTimerSettings, close the dialog, or pick a field directly.
 */
package app.clock.ui;

import android.view.View;
import android.widget.TextView;

import com.veltara.clock.timer.theme.ActivityTimerSettings;

import java.util.Locale;

/**
 * Each instance is bound to one key through its final action code, so a keypad needs one listener
 * per key, all sharing the same fragment.
 */
public final class TimerStepClickListener implements View.OnClickListener {
    /**
     * Shared dialog state: selectedIndex picks the field, initialHour flags a waiting first digit,
     * initialMinute holds that digit, and hourValue, minuteValue and secondValue mirror the three
     * views.
     */
    public final NumpadDialogFragment fragment;
    /**
     * Key code fixed at construction; the switch in onClick maps 0 to 3 onto digits 6 to 9, 11 to
     * 15 onto digits 0 to 4, and anything else onto 5.
     */
    public final int action;

    /**
     * Digit-5 entry used by the default key; it follows the same pairing scheme as each digit case
     * in onClick, so a change to that scheme has to be made in all ten copies.
     */
    private void enterDigitFive() {
        // %d with the default locale can render the digit in that locale's own numerals;
        // formatInto receives the same locale, so both parts of a field come out in one script.
        String digit = String.format(Locale.getDefault(), "%d", 5);
        NumpadDialogFragment numpadDialogFragment = this.fragment;
        numpadDialogFragment.hourView.getText().toString();
        numpadDialogFragment.minuteView.getText().toString();
        numpadDialogFragment.secondView.getText().toString();
        // Index order is 0 hour, 1 minute, 2 second; the nested tests reach seconds innermost and
        // fall through to the hour code, and any other index returns with nothing changed.
        int selected = numpadDialogFragment.selectedIndex;
        if (selected != 0) {
            if (selected != 1) {
                if (selected != 2) return;
                // Seconds field. A nonzero initialHour means a first digit was typed earlier and
                // is waiting in initialMinute to be paired with this one.
                int pending = numpadDialogFragment.initialHour;
                TextView textView = numpadDialogFragment.secondView;
                if (pending != 0) {
                    // Second digit of the pair: the waiting digit goes in as the format argument
                    // and this 5 alongside it, then secondValue is read back from the view.
                    // Example: 3 waiting, so formatInto gets 3 and "5".
                    TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{numpadDialogFragment.initialMinute}, new StringBuilder(), digit, textView);
                    numpadDialogFragment.secondValue = TextFormatter.readText(numpadDialogFragment.secondView);
                    numpadDialogFragment.initialHour = 0;
                    // Pair complete: the flag is cleared before moving on, and the seconds field
                    // wraps to index 0, the value selectedIndex holds for hours.
                    numpadDialogFragment.highlightField(0);
                    return;
                }
                // First digit: 0 is passed as the leading value, and 5 is kept in initialMinute so
                // the next digit key can pair with it.
                TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{0}, new StringBuilder(), digit, textView);
                numpadDialogFragment.initialMinute = 5;
                numpadDialogFragment.secondValue = TextFormatter.readText(numpadDialogFragment.secondView);
                // Setting the flag sends the next digit press into the pairing branch above.
                numpadDialogFragment.initialHour = 1;
                return;
            }
            // Minutes field, same two steps as seconds; a finished pair passes index 2, the
            // seconds, to highlightField.
            int pending = numpadDialogFragment.initialHour;
            TextView textView = numpadDialogFragment.minuteView;
            if (pending != 0) {
                TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{numpadDialogFragment.initialMinute}, new StringBuilder(), digit, textView);
                numpadDialogFragment.minuteValue = TextFormatter.readText(numpadDialogFragment.minuteView);
                numpadDialogFragment.initialHour = 0;
                numpadDialogFragment.highlightField(2);
                return;
            }
            TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{0}, new StringBuilder(), digit, textView);
            // Example: minutes with nothing waiting, 5 pressed: formatInto gets 0 and "5",
            // initialMinute becomes 5, minuteValue is re-read and initialHour becomes 1.
            numpadDialogFragment.initialMinute = 5;
            numpadDialogFragment.minuteValue = TextFormatter.readText(numpadDialogFragment.minuteView);
            numpadDialogFragment.initialHour = 1;
            return;
        }
        // Hour field, reached when selectedIndex is 0; a finished pair advances to index 1, the
        // minutes.
        int pending = numpadDialogFragment.initialHour;
        TextView textView = numpadDialogFragment.hourView;
        if (pending != 0) {
            TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{numpadDialogFragment.initialMinute}, new StringBuilder(), digit, textView);
            // hourValue comes from readText on the view rather than from the digits, so it holds
            // whatever formatInto left in the text.
            numpadDialogFragment.hourValue = TextFormatter.readText(numpadDialogFragment.hourView);
            numpadDialogFragment.initialHour = 0;
            numpadDialogFragment.highlightField(1);
            return;
        }
        TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{0}, new StringBuilder(), digit, textView);
        numpadDialogFragment.initialMinute = 5;
        numpadDialogFragment.hourValue = TextFormatter.readText(numpadDialogFragment.hourView);
        numpadDialogFragment.initialHour = 1;
    }

    /**
     * Runs this listener's key; every branch reads or writes the shared fragment directly, and
     * each digit branch repeats enterDigitFive's pairing with its own digit while the command
     * branches clear, reload, save, cancel or select a field.
     */
    @Override
    public final void onClick(View v) {
        // Local constants for the digits and indexes used below; digitZero and zero are both 0,
        // one used as the typed digit and the other as an index or flag value.
        int three = 3;
        int four = 4;
        int nine = 9;
        int eight = 8;
        int digitZero = 0;
        int seven = 7;
        int six = 6;
        int one = 1;
        int two = 2;
        int zero = 0;
        NumpadDialogFragment numpadDialogFragment = this.fragment;
        // 0-3, 11-15 and the default are digit keys, 4 clears, 5 resets, 6 saves, 7 cancels, 8-10 select a field
        switch (this.action) {
            // Key 15 types 4. Example on the hour field with nothing waiting: formatInto gets 0
            // and "4", initialMinute becomes 4, hourValue is re-read and initialHour becomes 1.
            case 15: {
                String digit = String.format(Locale.getDefault(), "%d", four);
                numpadDialogFragment.hourView.getText().toString();
                numpadDialogFragment.minuteView.getText().toString();
                numpadDialogFragment.secondView.getText().toString();
                // An index outside 0 to 2 breaks out of the switch without touching any field.
                int selected = numpadDialogFragment.selectedIndex;
                if (selected != 0) {
                    if (selected != one) {
                        if (selected != two) break;
                        int pending = numpadDialogFragment.initialHour;
                        TextView textView = numpadDialogFragment.secondView;
                        // Digit waiting on seconds: it leads, this 4 follows, secondValue is
                        // re-read, and after the flag is cleared the highlight wraps to index 0.
                        if (pending != 0) {
                            TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{numpadDialogFragment.initialMinute}, new StringBuilder(), digit, textView);
                            numpadDialogFragment.secondValue = TextFormatter.readText(numpadDialogFragment.secondView);
                            numpadDialogFragment.initialHour = zero;
                            numpadDialogFragment.highlightField(zero);
                            break;
                        }
                        // First seconds digit 4: formatInto gets 0 and "4", and 4 is stored with
                        // the flag set for the next key.
                        TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{zero}, new StringBuilder(), digit, textView);
                        numpadDialogFragment.initialMinute = four;
                        numpadDialogFragment.secondValue = TextFormatter.readText(numpadDialogFragment.secondView);
                        numpadDialogFragment.initialHour = one;
                        break;
                    }
                    int pending = numpadDialogFragment.initialHour;
                    TextView textView = numpadDialogFragment.minuteView;
                    // Minutes pair completed with 4; highlightField then gets index 2, the
                    // seconds.
                    if (pending != 0) {
                        TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{numpadDialogFragment.initialMinute}, new StringBuilder(), digit, textView);
                        numpadDialogFragment.minuteValue = TextFormatter.readText(numpadDialogFragment.minuteView);
                        numpadDialogFragment.initialHour = zero;
                        numpadDialogFragment.highlightField(two);
                        break;
                    }
                    // First minute digit 4: a leading 0 is passed, and the flag plus the stored
                    // digit wait for the next press.
                    TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{zero}, new StringBuilder(), digit, textView);
                    numpadDialogFragment.initialMinute = four;
                    numpadDialogFragment.minuteValue = TextFormatter.readText(numpadDialogFragment.minuteView);
                    numpadDialogFragment.initialHour = one;
                    break;
                }
                int pending = numpadDialogFragment.initialHour;
                TextView textView = numpadDialogFragment.hourView;
                // Example: 1 waiting on the hour field, then this key: formatInto gets 1 and "4",
                // hourValue is re-read, initialHour returns to 0 and highlightField gets 1.
                if (pending != 0) {
                    TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{numpadDialogFragment.initialMinute}, new StringBuilder(), digit, textView);
                    numpadDialogFragment.hourValue = TextFormatter.readText(numpadDialogFragment.hourView);
                    numpadDialogFragment.initialHour = zero;
                    numpadDialogFragment.highlightField(one);
                    break;
                }
                TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{zero}, new StringBuilder(), digit, textView);
                numpadDialogFragment.initialMinute = four;
                numpadDialogFragment.hourValue = TextFormatter.readText(numpadDialogFragment.hourView);
                numpadDialogFragment.initialHour = one;
                break;
            }
            // Key 14 types 3; apart from the digit it matches key 15 step for step.
            case 14: {
                String digit = String.format(Locale.getDefault(), "%d", three);
                numpadDialogFragment.hourView.getText().toString();
                numpadDialogFragment.minuteView.getText().toString();
                numpadDialogFragment.secondView.getText().toString();
                int selected = numpadDialogFragment.selectedIndex;
                if (selected != 0) {
                    if (selected != one) {
                        if (selected != two) break;
                        int pending = numpadDialogFragment.initialHour;
                        TextView textView = numpadDialogFragment.secondView;
                        // Example on seconds: 5 waiting, then 3: formatInto gets 5 and "3",
                        // secondValue is re-read, and the flag is cleared before highlightField
                        // gets 0.
                        if (pending != 0) {
                            TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{numpadDialogFragment.initialMinute}, new StringBuilder(), digit, textView);
                            numpadDialogFragment.secondValue = TextFormatter.readText(numpadDialogFragment.secondView);
                            numpadDialogFragment.initialHour = zero;
                            numpadDialogFragment.highlightField(zero);
                            break;
                        }
                        // With nothing waiting, 3 is written after a leading 0 and kept in
                        // initialMinute for the next key.
                        TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{zero}, new StringBuilder(), digit, textView);
                        numpadDialogFragment.initialMinute = three;
                        numpadDialogFragment.secondValue = TextFormatter.readText(numpadDialogFragment.secondView);
                        numpadDialogFragment.initialHour = one;
                        break;
                    }
                    int pending = numpadDialogFragment.initialHour;
                    TextView textView = numpadDialogFragment.minuteView;
                    // Minutes pair ending in 3, for example 0 then 3: formatInto gets 0 and "3",
                    // and index 2 is highlighted next.
                    if (pending != 0) {
                        TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{numpadDialogFragment.initialMinute}, new StringBuilder(), digit, textView);
                        numpadDialogFragment.minuteValue = TextFormatter.readText(numpadDialogFragment.minuteView);
                        numpadDialogFragment.initialHour = zero;
                        numpadDialogFragment.highlightField(two);
                        break;
                    }
                    TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{zero}, new StringBuilder(), digit, textView);
                    numpadDialogFragment.initialMinute = three;
                    numpadDialogFragment.minuteValue = TextFormatter.readText(numpadDialogFragment.minuteView);
                    numpadDialogFragment.initialHour = one;
                    break;
                }
                int pending = numpadDialogFragment.initialHour;
                TextView textView = numpadDialogFragment.hourView;
                // Hour pair completed with 3; as with every digit key, completing the hour field
                // passes index 1 on.
                if (pending != 0) {
                    TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{numpadDialogFragment.initialMinute}, new StringBuilder(), digit, textView);
                    numpadDialogFragment.hourValue = TextFormatter.readText(numpadDialogFragment.hourView);
                    numpadDialogFragment.initialHour = zero;
                    numpadDialogFragment.highlightField(one);
                    break;
                }
                // First hour digit 3: initialMinute takes 3 and the flag turns on, so the field
                // waits for its second digit.
                TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{zero}, new StringBuilder(), digit, textView);
                numpadDialogFragment.initialMinute = three;
                numpadDialogFragment.hourValue = TextFormatter.readText(numpadDialogFragment.hourView);
                numpadDialogFragment.initialHour = one;
                break;
            }
            // Key 13 types 2; the field and flag logic is the same as in the other digit keys.
            case 13: {
                String digit = String.format(Locale.getDefault(), "%d", two);
                numpadDialogFragment.hourView.getText().toString();
                numpadDialogFragment.minuteView.getText().toString();
                numpadDialogFragment.secondView.getText().toString();
                int selected = numpadDialogFragment.selectedIndex;
                if (selected != 0) {
                    if (selected != one) {
                        if (selected != two) break;
                        int pending = numpadDialogFragment.initialHour;
                        TextView textView = numpadDialogFragment.secondView;
                        // Seconds pair ending in 2: the earlier digit leads, then the highlight
                        // wraps to the hour index 0.
                        if (pending != 0) {
                            TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{numpadDialogFragment.initialMinute}, new StringBuilder(), digit, textView);
                            numpadDialogFragment.secondValue = TextFormatter.readText(numpadDialogFragment.secondView);
                            numpadDialogFragment.initialHour = zero;
                            numpadDialogFragment.highlightField(zero);
                            break;
                        }
                        TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{zero}, new StringBuilder(), digit, textView);
                        // Storing 2 here is what the pairing branch later passes as the leading
                        // value.
                        numpadDialogFragment.initialMinute = two;
                        numpadDialogFragment.secondValue = TextFormatter.readText(numpadDialogFragment.secondView);
                        numpadDialogFragment.initialHour = one;
                        break;
                    }
                    int pending = numpadDialogFragment.initialHour;
                    TextView textView = numpadDialogFragment.minuteView;
                    if (pending != 0) {
                        TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{numpadDialogFragment.initialMinute}, new StringBuilder(), digit, textView);
                        numpadDialogFragment.minuteValue = TextFormatter.readText(numpadDialogFragment.minuteView);
                        numpadDialogFragment.initialHour = zero;
                        // Finished minute pair with 2 as the second digit; the next index is 2,
                        // the seconds.
                        numpadDialogFragment.highlightField(two);
                        break;
                    }
                    TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{zero}, new StringBuilder(), digit, textView);
                    numpadDialogFragment.initialMinute = two;
                    numpadDialogFragment.minuteValue = TextFormatter.readText(numpadDialogFragment.minuteView);
                    numpadDialogFragment.initialHour = one;
                    break;
                }
                int pending = numpadDialogFragment.initialHour;
                TextView textView = numpadDialogFragment.hourView;
                // Example: 1 waiting on the hours, then 2: formatInto gets 1 and "2" and hourValue
                // is read back from the text.
                if (pending != 0) {
                    TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{numpadDialogFragment.initialMinute}, new StringBuilder(), digit, textView);
                    numpadDialogFragment.hourValue = TextFormatter.readText(numpadDialogFragment.hourView);
                    numpadDialogFragment.initialHour = zero;
                    numpadDialogFragment.highlightField(one);
                    break;
                }
                TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{zero}, new StringBuilder(), digit, textView);
                numpadDialogFragment.initialMinute = two;
                numpadDialogFragment.hourValue = TextFormatter.readText(numpadDialogFragment.hourView);
                numpadDialogFragment.initialHour = one;
                break;
            }
            // Key 12 types 1. Example on minutes: pressing 12 then 11, the first stores 1 and sets
            // the flag, the second passes 1 and "0" to formatInto and then highlights index 2.
            case 12: {
                String digit = String.format(Locale.getDefault(), "%d", one);
                numpadDialogFragment.hourView.getText().toString();
                numpadDialogFragment.minuteView.getText().toString();
                numpadDialogFragment.secondView.getText().toString();
                int selected = numpadDialogFragment.selectedIndex;
                if (selected != 0) {
                    if (selected != one) {
                        if (selected != two) break;
                        int pending = numpadDialogFragment.initialHour;
                        TextView textView = numpadDialogFragment.secondView;
                        if (pending != 0) {
                            TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{numpadDialogFragment.initialMinute}, new StringBuilder(), digit, textView);
                            numpadDialogFragment.secondValue = TextFormatter.readText(numpadDialogFragment.secondView);
                            numpadDialogFragment.initialHour = zero;
                            numpadDialogFragment.highlightField(zero);
                            break;
                        }
                        // First seconds digit 1: 0 leads, 1 is stored and initialHour is set to
                        // one.
                        TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{zero}, new StringBuilder(), digit, textView);
                        numpadDialogFragment.initialMinute = one;
                        numpadDialogFragment.secondValue = TextFormatter.readText(numpadDialogFragment.secondView);
                        numpadDialogFragment.initialHour = one;
                        break;
                    }
                    int pending = numpadDialogFragment.initialHour;
                    TextView textView = numpadDialogFragment.minuteView;
                    if (pending != 0) {
                        TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{numpadDialogFragment.initialMinute}, new StringBuilder(), digit, textView);
                        numpadDialogFragment.minuteValue = TextFormatter.readText(numpadDialogFragment.minuteView);
                        numpadDialogFragment.initialHour = zero;
                        numpadDialogFragment.highlightField(two);
                        break;
                    }
                    // First minute digit 1, waiting for any digit key to complete the pair.
                    TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{zero}, new StringBuilder(), digit, textView);
                    numpadDialogFragment.initialMinute = one;
                    numpadDialogFragment.minuteValue = TextFormatter.readText(numpadDialogFragment.minuteView);
                    numpadDialogFragment.initialHour = one;
                    break;
                }
                int pending = numpadDialogFragment.initialHour;
                TextView textView = numpadDialogFragment.hourView;
                // Second hour digit 1 after a waiting one: the flag clears and index 1 is
                // highlighted.
                if (pending != 0) {
                    TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{numpadDialogFragment.initialMinute}, new StringBuilder(), digit, textView);
                    numpadDialogFragment.hourValue = TextFormatter.readText(numpadDialogFragment.hourView);
                    numpadDialogFragment.initialHour = zero;
                    numpadDialogFragment.highlightField(one);
                    break;
                }
                TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{zero}, new StringBuilder(), digit, textView);
                numpadDialogFragment.initialMinute = one;
                numpadDialogFragment.hourValue = TextFormatter.readText(numpadDialogFragment.hourView);
                numpadDialogFragment.initialHour = one;
                break;
            }
            // Key 11 types 0, using digitZero for the digit and zero for indexes and flag resets.
            case 11: {
                String digit = String.format(Locale.getDefault(), "%d", digitZero);
                numpadDialogFragment.hourView.getText().toString();
                numpadDialogFragment.minuteView.getText().toString();
                numpadDialogFragment.secondView.getText().toString();
                int selected = numpadDialogFragment.selectedIndex;
                if (selected != 0) {
                    if (selected != one) {
                        if (selected != two) break;
                        int pending = numpadDialogFragment.initialHour;
                        TextView textView = numpadDialogFragment.secondView;
                        if (pending != 0) {
                            TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{numpadDialogFragment.initialMinute}, new StringBuilder(), digit, textView);
                            numpadDialogFragment.secondValue = TextFormatter.readText(numpadDialogFragment.secondView);
                            numpadDialogFragment.initialHour = zero;
                            numpadDialogFragment.highlightField(zero);
                            break;
                        }
                        TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{zero}, new StringBuilder(), digit, textView);
                        // The waiting test looks at initialHour, not initialMinute, so a stored 0
                        // still counts as a waiting digit and 0 then 7 pairs like any other.
                        numpadDialogFragment.initialMinute = zero;
                        numpadDialogFragment.secondValue = TextFormatter.readText(numpadDialogFragment.secondView);
                        numpadDialogFragment.initialHour = one;
                        break;
                    }
                    int pending = numpadDialogFragment.initialHour;
                    TextView textView = numpadDialogFragment.minuteView;
                    // Minutes pair ending in 0, for example 3 then 0: formatInto gets 3 and "0",
                    // then the seconds index is highlighted.
                    if (pending != 0) {
                        TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{numpadDialogFragment.initialMinute}, new StringBuilder(), digit, textView);
                        numpadDialogFragment.minuteValue = TextFormatter.readText(numpadDialogFragment.minuteView);
                        numpadDialogFragment.initialHour = zero;
                        numpadDialogFragment.highlightField(two);
                        break;
                    }
                    TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{zero}, new StringBuilder(), digit, textView);
                    numpadDialogFragment.initialMinute = zero;
                    numpadDialogFragment.minuteValue = TextFormatter.readText(numpadDialogFragment.minuteView);
                    numpadDialogFragment.initialHour = one;
                    break;
                }
                int pending = numpadDialogFragment.initialHour;
                TextView textView = numpadDialogFragment.hourView;
                // Hour pair ending in 0, for example 1 then 0: formatInto gets 1 and "0", then
                // index 1 is highlighted.
                if (pending != 0) {
                    TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{numpadDialogFragment.initialMinute}, new StringBuilder(), digit, textView);
                    numpadDialogFragment.hourValue = TextFormatter.readText(numpadDialogFragment.hourView);
                    numpadDialogFragment.initialHour = zero;
                    numpadDialogFragment.highlightField(one);
                    break;
                }
                TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{zero}, new StringBuilder(), digit, textView);
                numpadDialogFragment.initialMinute = zero;
                numpadDialogFragment.hourValue = TextFormatter.readText(numpadDialogFragment.hourView);
                numpadDialogFragment.initialHour = one;
                break;
            }
            // Key 10 jumps to the seconds field; clearing initialHour drops any half-entered digit
            // so the next key there starts a new pair.
            case 10: {
                numpadDialogFragment.highlightField(two);
                numpadDialogFragment.initialHour = zero;
                break;
            }
            // Key 9 selects the minutes, index 1, and likewise discards a waiting first digit.
            case 9: {
                numpadDialogFragment.highlightField(one);
                numpadDialogFragment.initialHour = zero;
                break;
            }
            // Key 8 goes back to the hours, index 0, with the same reset of the waiting flag.
            case 8: {
                numpadDialogFragment.highlightField(zero);
                numpadDialogFragment.initialHour = zero;
                break;
            }
            // Key 7 closes the dialog without copying the field values to AlarmTable, so edits
            // since the last save are not kept there.
            case 7: {
                numpadDialogFragment.dismiss();
                break;
            }
            // Key 6 saves: the three values go into AlarmTable's static fields first, so
            // updateDurationText receives them and a later reset through key 5 reloads these same
            // numbers.
            case 6: {
                // AlarmTable's fields are static, so the saved values outlive this dialog and are
                // shared with any other code reading them.
                AlarmTable.lastSyncTime = numpadDialogFragment.hourValue;
                AlarmTable.sessionCounter = numpadDialogFragment.minuteValue;
                AlarmTable.downloadQuota = numpadDialogFragment.secondValue;
                // The host must be an ActivityTimerSettings: another activity type throws
                // ClassCastException, and a detached fragment gives null, which fails at the call
                // below.
                ActivityTimerSettings activityTimerSettings = (ActivityTimerSettings)numpadDialogFragment.getActivity();
                activityTimerSettings.updateDurationText(AlarmTable.lastSyncTime, AlarmTable.sessionCounter, AlarmTable.downloadQuota);
                // Dismissed only after the activity has been updated, so the dialog closes on a
                // completed save.
                numpadDialogFragment.dismiss();
                break;
            }
            // Key 5 throws away unsaved edits: waiting digit cleared, all three values reloaded
            // from AlarmTable, each view rewritten through formatTwoDigits, then
            // selectInitialField is called.
            case 5: {
                numpadDialogFragment.initialHour = zero;
                // Values are copied from AlarmTable before the views are rewritten, because each
                // view's text is built from the value just loaded.
                numpadDialogFragment.hourValue = AlarmTable.lastSyncTime;
                numpadDialogFragment.minuteValue = AlarmTable.sessionCounter;
                numpadDialogFragment.secondValue = AlarmTable.downloadQuota;
                // Text is rebuilt from the reloaded values so the views and the value fields agree
                // again after a half-finished entry.
                TextView hourTextView = numpadDialogFragment.hourView;
                int hours = numpadDialogFragment.hourValue;
                String hourText = AlarmTable.formatTwoDigits(hours);
                hourTextView.setText(hourText);
                TextView minuteTextView = numpadDialogFragment.minuteView;
                int minutes = numpadDialogFragment.minuteValue;
                String minuteText = AlarmTable.formatTwoDigits(minutes);
                minuteTextView.setText(minuteText);
                TextView secondTextView = numpadDialogFragment.secondView;
                int seconds = numpadDialogFragment.secondValue;
                String secondText = AlarmTable.formatTwoDigits(seconds);
                secondTextView.setText(secondText);
                // Runs after values and text are restored, so the selected field starts from the
                // saved state.
                numpadDialogFragment.selectInitialField();
                break;
            }
            // Key 4 clears only the selected field: text from formatTwoDigits(0), value 0, waiting
            // flag off so the next digit begins a new pair.
            case 4: {
                int selected = numpadDialogFragment.selectedIndex;
                if (selected == 0) {
                    // Hour field: the view and hourValue both go back to zero.
                    TextView textView = numpadDialogFragment.hourView;
                    String text = AlarmTable.formatTwoDigits(zero);
                    textView.setText(text);
                    numpadDialogFragment.initialHour = zero;
                    numpadDialogFragment.hourValue = zero;
                    break;
                }
                if (selected == one) {
                    TextView textView = numpadDialogFragment.minuteView;
                    String text = AlarmTable.formatTwoDigits(zero);
                    textView.setText(text);
                    numpadDialogFragment.initialHour = zero;
                    numpadDialogFragment.minuteValue = zero;
                    break;
                }
                // No field is cleared when selectedIndex is outside 0 to 2.
                if (selected != two) break;
                TextView textView = numpadDialogFragment.secondView;
                String text = AlarmTable.formatTwoDigits(zero);
                textView.setText(text);
                numpadDialogFragment.initialHour = zero;
                numpadDialogFragment.secondValue = zero;
                break;
            }
            // Key 3 types 9. Example on seconds: 5 waiting, then 9: formatInto gets 5 and "9" and
            // secondValue is whatever readText then returns.
            case 3: {
                String digit = String.format(Locale.getDefault(), "%d", nine);
                numpadDialogFragment.hourView.getText().toString();
                numpadDialogFragment.minuteView.getText().toString();
                numpadDialogFragment.secondView.getText().toString();
                int selected = numpadDialogFragment.selectedIndex;
                if (selected != 0) {
                    if (selected != one) {
                        if (selected != two) break;
                        int pending = numpadDialogFragment.initialHour;
                        TextView textView = numpadDialogFragment.secondView;
                        if (pending != 0) {
                            TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{numpadDialogFragment.initialMinute}, new StringBuilder(), digit, textView);
                            numpadDialogFragment.secondValue = TextFormatter.readText(numpadDialogFragment.secondView);
                            numpadDialogFragment.initialHour = zero;
                            numpadDialogFragment.highlightField(zero);
                            break;
                        }
                        TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{zero}, new StringBuilder(), digit, textView);
                        // First seconds digit 9 is held in initialMinute until the next digit key.
                        numpadDialogFragment.initialMinute = nine;
                        numpadDialogFragment.secondValue = TextFormatter.readText(numpadDialogFragment.secondView);
                        numpadDialogFragment.initialHour = one;
                        break;
                    }
                    int pending = numpadDialogFragment.initialHour;
                    TextView textView = numpadDialogFragment.minuteView;
                    if (pending != 0) {
                        TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{numpadDialogFragment.initialMinute}, new StringBuilder(), digit, textView);
                        numpadDialogFragment.minuteValue = TextFormatter.readText(numpadDialogFragment.minuteView);
                        numpadDialogFragment.initialHour = zero;
                        numpadDialogFragment.highlightField(two);
                        break;
                    }
                    TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{zero}, new StringBuilder(), digit, textView);
                    numpadDialogFragment.initialMinute = nine;
                    numpadDialogFragment.minuteValue = TextFormatter.readText(numpadDialogFragment.minuteView);
                    numpadDialogFragment.initialHour = one;
                    break;
                }
                int pending = numpadDialogFragment.initialHour;
                TextView textView = numpadDialogFragment.hourView;
                // Hour pair ending in 9: the waiting digit leads and index 1, the minutes, is
                // highlighted next.
                if (pending != 0) {
                    TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{numpadDialogFragment.initialMinute}, new StringBuilder(), digit, textView);
                    numpadDialogFragment.hourValue = TextFormatter.readText(numpadDialogFragment.hourView);
                    numpadDialogFragment.initialHour = zero;
                    numpadDialogFragment.highlightField(one);
                    break;
                }
                TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{zero}, new StringBuilder(), digit, textView);
                numpadDialogFragment.initialMinute = nine;
                numpadDialogFragment.hourValue = TextFormatter.readText(numpadDialogFragment.hourView);
                numpadDialogFragment.initialHour = one;
                break;
            }
            // Key 2 types 8; the same hour, minute and second branches follow.
            case 2: {
                String digit = String.format(Locale.getDefault(), "%d", eight);
                numpadDialogFragment.hourView.getText().toString();
                numpadDialogFragment.minuteView.getText().toString();
                numpadDialogFragment.secondView.getText().toString();
                int selected = numpadDialogFragment.selectedIndex;
                if (selected != 0) {
                    if (selected != one) {
                        if (selected != two) break;
                        int pending = numpadDialogFragment.initialHour;
                        TextView textView = numpadDialogFragment.secondView;
                        if (pending != 0) {
                            // Seconds pair ending in 8; the highlight wraps to index 0.
                            TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{numpadDialogFragment.initialMinute}, new StringBuilder(), digit, textView);
                            numpadDialogFragment.secondValue = TextFormatter.readText(numpadDialogFragment.secondView);
                            numpadDialogFragment.initialHour = zero;
                            numpadDialogFragment.highlightField(zero);
                            break;
                        }
                        TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{zero}, new StringBuilder(), digit, textView);
                        numpadDialogFragment.initialMinute = eight;
                        numpadDialogFragment.secondValue = TextFormatter.readText(numpadDialogFragment.secondView);
                        numpadDialogFragment.initialHour = one;
                        break;
                    }
                    int pending = numpadDialogFragment.initialHour;
                    TextView textView = numpadDialogFragment.minuteView;
                    if (pending != 0) {
                        // Example on minutes: 4 waiting, then 8: formatInto gets 4 and "8",
                        // minuteValue is re-read and the highlight moves to index 2.
                        TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{numpadDialogFragment.initialMinute}, new StringBuilder(), digit, textView);
                        numpadDialogFragment.minuteValue = TextFormatter.readText(numpadDialogFragment.minuteView);
                        numpadDialogFragment.initialHour = zero;
                        numpadDialogFragment.highlightField(two);
                        break;
                    }
                    TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{zero}, new StringBuilder(), digit, textView);
                    numpadDialogFragment.initialMinute = eight;
                    numpadDialogFragment.minuteValue = TextFormatter.readText(numpadDialogFragment.minuteView);
                    numpadDialogFragment.initialHour = one;
                    break;
                }
                int pending = numpadDialogFragment.initialHour;
                TextView textView = numpadDialogFragment.hourView;
                // Hour pair ending in 8, for example 0 then 8; the minutes index comes next.
                if (pending != 0) {
                    TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{numpadDialogFragment.initialMinute}, new StringBuilder(), digit, textView);
                    numpadDialogFragment.hourValue = TextFormatter.readText(numpadDialogFragment.hourView);
                    numpadDialogFragment.initialHour = zero;
                    numpadDialogFragment.highlightField(one);
                    break;
                }
                TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{zero}, new StringBuilder(), digit, textView);
                numpadDialogFragment.initialMinute = eight;
                // readText runs after formatInto, so hourValue reflects the view with the new
                // digit in it.
                numpadDialogFragment.hourValue = TextFormatter.readText(numpadDialogFragment.hourView);
                numpadDialogFragment.initialHour = one;
                break;
            }
            // Key 1 types 7. Example on the hour field with nothing waiting: 7 is stored, the flag
            // set, and hourValue re-read from the view.
            case 1: {
                String digit = String.format(Locale.getDefault(), "%d", seven);
                numpadDialogFragment.hourView.getText().toString();
                numpadDialogFragment.minuteView.getText().toString();
                numpadDialogFragment.secondView.getText().toString();
                int selected = numpadDialogFragment.selectedIndex;
                if (selected != 0) {
                    if (selected != one) {
                        if (selected != two) break;
                        int pending = numpadDialogFragment.initialHour;
                        TextView textView = numpadDialogFragment.secondView;
                        if (pending != 0) {
                            // Seconds pair ending in 7; the flag resets to 0 before index 0 is
                            // highlighted.
                            TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{numpadDialogFragment.initialMinute}, new StringBuilder(), digit, textView);
                            numpadDialogFragment.secondValue = TextFormatter.readText(numpadDialogFragment.secondView);
                            numpadDialogFragment.initialHour = zero;
                            numpadDialogFragment.highlightField(zero);
                            break;
                        }
                        TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{zero}, new StringBuilder(), digit, textView);
                        numpadDialogFragment.initialMinute = seven;
                        numpadDialogFragment.secondValue = TextFormatter.readText(numpadDialogFragment.secondView);
                        numpadDialogFragment.initialHour = one;
                        break;
                    }
                    int pending = numpadDialogFragment.initialHour;
                    TextView textView = numpadDialogFragment.minuteView;
                    if (pending != 0) {
                        // Minute pair finished with 7, for example 2 then 7: formatInto gets 2 and
                        // "7", then index 2 is highlighted.
                        TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{numpadDialogFragment.initialMinute}, new StringBuilder(), digit, textView);
                        numpadDialogFragment.minuteValue = TextFormatter.readText(numpadDialogFragment.minuteView);
                        numpadDialogFragment.initialHour = zero;
                        numpadDialogFragment.highlightField(two);
                        break;
                    }
                    TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{zero}, new StringBuilder(), digit, textView);
                    numpadDialogFragment.initialMinute = seven;
                    numpadDialogFragment.minuteValue = TextFormatter.readText(numpadDialogFragment.minuteView);
                    numpadDialogFragment.initialHour = one;
                    break;
                }
                int pending = numpadDialogFragment.initialHour;
                TextView textView = numpadDialogFragment.hourView;
                if (pending != 0) {
                    TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{numpadDialogFragment.initialMinute}, new StringBuilder(), digit, textView);
                    numpadDialogFragment.hourValue = TextFormatter.readText(numpadDialogFragment.hourView);
                    numpadDialogFragment.initialHour = zero;
                    numpadDialogFragment.highlightField(one);
                    break;
                }
                TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{zero}, new StringBuilder(), digit, textView);
                numpadDialogFragment.initialMinute = seven;
                numpadDialogFragment.hourValue = TextFormatter.readText(numpadDialogFragment.hourView);
                numpadDialogFragment.initialHour = one;
                break;
            }
            // Key 0 types 6, the last explicit digit case.
            case 0: {
                String digit = String.format(Locale.getDefault(), "%d", six);
                numpadDialogFragment.hourView.getText().toString();
                numpadDialogFragment.minuteView.getText().toString();
                numpadDialogFragment.secondView.getText().toString();
                int selected = numpadDialogFragment.selectedIndex;
                if (selected != 0) {
                    if (selected != one) {
                        if (selected != two) break;
                        int pending = numpadDialogFragment.initialHour;
                        TextView textView = numpadDialogFragment.secondView;
                        // Example on seconds: 1 waiting, then 6: formatInto gets 1 and "6", the
                        // flag clears and index 0 is highlighted.
                        if (pending != 0) {
                            TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{numpadDialogFragment.initialMinute}, new StringBuilder(), digit, textView);
                            numpadDialogFragment.secondValue = TextFormatter.readText(numpadDialogFragment.secondView);
                            numpadDialogFragment.initialHour = zero;
                            numpadDialogFragment.highlightField(zero);
                            break;
                        }
                        TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{zero}, new StringBuilder(), digit, textView);
                        numpadDialogFragment.initialMinute = six;
                        numpadDialogFragment.secondValue = TextFormatter.readText(numpadDialogFragment.secondView);
                        numpadDialogFragment.initialHour = one;
                        break;
                    }
                    int pending = numpadDialogFragment.initialHour;
                    TextView textView = numpadDialogFragment.minuteView;
                    // Minutes pair ending in 6; index 2, the seconds, is highlighted next.
                    if (pending != 0) {
                        TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{numpadDialogFragment.initialMinute}, new StringBuilder(), digit, textView);
                        numpadDialogFragment.minuteValue = TextFormatter.readText(numpadDialogFragment.minuteView);
                        numpadDialogFragment.initialHour = zero;
                        numpadDialogFragment.highlightField(two);
                        break;
                    }
                    // First minute digit 6: leading 0 passed, 6 stored in initialMinute, flag set.
                    TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{zero}, new StringBuilder(), digit, textView);
                    numpadDialogFragment.initialMinute = six;
                    numpadDialogFragment.minuteValue = TextFormatter.readText(numpadDialogFragment.minuteView);
                    numpadDialogFragment.initialHour = one;
                    break;
                }
                int pending = numpadDialogFragment.initialHour;
                TextView textView = numpadDialogFragment.hourView;
                if (pending != 0) {
                    TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{numpadDialogFragment.initialMinute}, new StringBuilder(), digit, textView);
                    numpadDialogFragment.hourValue = TextFormatter.readText(numpadDialogFragment.hourView);
                    numpadDialogFragment.initialHour = zero;
                    numpadDialogFragment.highlightField(one);
                    break;
                }
                TextFormatter.formatInto(Locale.getDefault(), "%d", new Object[]{zero}, new StringBuilder(), digit, textView);
                // First hour digit 6 waits in initialMinute; a key 8, 9 or 10 before the next
                // digit would discard it.
                numpadDialogFragment.initialMinute = six;
                numpadDialogFragment.hourValue = TextFormatter.readText(numpadDialogFragment.hourView);
                numpadDialogFragment.initialHour = one;
                break;
            }
            // Every other code, negative or above 15, enters 5 through enterDigitFive.
            default: {
                enterDigitFive();
                break;
            }
        }
    }

    /**
     * Only stores the fragment and key code; every branch dereferences the fragment, so a null one
     * fails on the first click.
     */
    public TimerStepClickListener(NumpadDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
