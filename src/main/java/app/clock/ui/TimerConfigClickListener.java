/*
 * Handles the buttons of the timer widget's setup screen. Each button gets its own listener
 * instance, whose fixed action code picks a branch in onClick. Digit keys enter a two-digit value
 * into the active hour, minute or second field. Shared fields on the configure activity record
 * whether a pair is half entered and which digit began it, and the highlight moves to the next
 * field when a pair completes. Other codes clear the active field, load a preset, select a field
 * or open a name dialog. The finish code computes the due time, writes the timer's settings to
 * SharedPreferences, refreshes every placed timer widget and returns RESULT_OK with the widget id.
 */
package app.clock.ui;

import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.veltara.clock.timer.theme.WidgetTimer;
import com.veltara.clock.timer.theme.WidgetTimerConfigureActivity;

import java.util.Calendar;
import java.util.Locale;

/**
 * Apart from its two final fields this class keeps no state of its own. All entry state lives on
 * the activity, so listeners built for different buttons of one screen read and write the same
 * spareCount, spareIndex, activePicker and timer fields.
 */
public final class TimerConfigClickListener implements View.OnClickListener
{
    /**
     * Selects the branch in onClick. Codes 0 to 5 are the digits 4 to 9, and 14, 15 and 16 are the
     * digits 0, 1 and 2. Code 6 clears, 7 loads the preset, 8 finishes, 10 names the timer and 11
     * to 13 select a field. Every other value reaches the default branch, which enters the digit
     * 3.
     */
    public final int action;
    /**
     * Screen whose public fields hold the entry state this listener changes. On action 8 it is
     * also the Activity that is given a result and finished.
     */
    public final WidgetTimerConfigureActivity activity;

    /**
     * Neither argument is checked here. A null activity fails only when a button is first clicked,
     * and the action code is never validated beyond the switch's default branch.
     */
    public TimerConfigClickListener(WidgetTimerConfigureActivity activity, int action)
    {this.action = action; this.activity = activity;}

    /**
     * The view argument is used only by action 10, which needs a context to build the dialog.
     * Every other branch works from the activity alone.
     */
    @Override
    public final void onClick(View v)
    {
        // Dispatch depends on the action code fixed at construction, not on which view was
        // clicked, so one code behaves the same whatever view the listener is attached to.
        switch(action)
        {
            // Digit key 4. Every digit branch follows the same two-press pattern on the active
            // field. With spareCount at 0 it writes the digit with 0 as the leading argument,
            // stores the digit in spareIndex and sets spareCount to 1. With spareCount at 1 it
            // passes the stored digit as the leading argument, clears spareCount and moves the
            // highlight on.
            case 0:                             // Number 4
            {
                // String.format with the device locale can produce non-ASCII digits on locales
                // whose zero digit differs, so the string need not be the ASCII character 4.
                String numeric = String.format(Locale.getDefault(), "%d", 4);
                // Get the hour, minute and second display elements current content
                activity.hourPicker.getText().toString();
                activity.minutePicker.getText().toString();
                activity.secondPicker.getText().toString();
                // activePicker 0 is the hour field, 1 the minute field and 2 the second field. Any
                // other value matches no inner case, so the key press changes nothing.
                switch (activity.activePicker)
                {
                    case 0:                     // hour picker
                        // spareCount not 0 means this press completes a pair begun by an earlier
                        // digit in this field. In this listener every path that moves the
                        // highlight also zeroes spareCount, so a pair never spans two fields.
                        if (activity.spareCount != 0)
                        {
                            // The stored first digit goes in as the format argument and the new
                            // digit goes beside it. The pair is written into the hour field.
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{activity.spareIndex}, new StringBuilder(), numeric, activity.hourPicker);
                            // timerHour is read back from the view rather than computed, so it
                            // follows whatever text the write above produced.
                            activity.timerHour = TextFormatter.readInt(activity.hourPicker);
                            // Zeroed before the highlight moves, so the first digit typed in the
                            // minute field opens a new pair.
                            activity.spareCount = 0;
                            // Index 1 is the minute field. Entering two hour digits advances the
                            // cursor from hour to minute.
                            activity.highlightPicker(activity.getApplicationContext(), 1);
                        }
                        else
                        {
                            // First press: 0 is passed as the leading argument. timerHour is
                            // updated after this single digit too, so finishing after one digit
                            // still uses a value read from the field.
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{0}, new StringBuilder(), numeric, activity.hourPicker);
                            // Holds the 4 for the next press, which passes it as the leading
                            // argument when it completes the pair.
                            activity.spareIndex = 4;
                            activity.timerHour = TextFormatter.readInt(activity.hourPicker);
                            // Marks a half-entered pair. The next digit key in this field
                            // completes it, whichever digit that is.
                            activity.spareCount = 1;
                        }
                        break;

                    // Same two-press entry for minutes. A completed pair moves the highlight to
                    // index 2, the second field.
                    case 1:                     // minute picker
                        if (activity.spareCount != 0)
                        {
                            // Example: the minute field is active and 4 was pressed first, so
                            // spareIndex is 4 and spareCount is 1. Pressing 5 (action 1) then
                            // passes 4 with the digit 5, rereads timerMinute, zeroes spareCount
                            // and highlights index 2.
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{activity.spareIndex}, new StringBuilder(), numeric, activity.minutePicker);
                            activity.timerMinute = TextFormatter.readInt(activity.minutePicker);
                            activity.spareCount = 0;
                            activity.highlightPicker(activity.getApplicationContext(), 2);
                        }
                        else
                        {
                            // After a completed pair spareIndex keeps its old digit. It is ignored
                            // while spareCount is 0, and every first-press branch overwrites it
                            // before setting spareCount to 1.
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{0}, new StringBuilder(), numeric, activity.minutePicker);
                            activity.spareIndex = 4;
                            activity.timerMinute = TextFormatter.readInt(activity.minutePicker);
                            activity.spareCount = 1;
                        }
                        break;

                    // Completing a pair in the second field wraps the highlight back to index 0,
                    // the hour field. Entry therefore cycles hour, minute, second, hour.
                    case 2:                     // second picker
                        if (activity.spareCount != 0)
                        {
                            // timerSecond is updated only from the field text here. No range check
                            // appears in this listener, so a pair such as 9 and 9 is kept as read.
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{activity.spareIndex}, new StringBuilder(), numeric, activity.secondPicker);
                            activity.timerSecond = TextFormatter.readInt(activity.secondPicker);
                            activity.spareCount = 0;
                            activity.highlightPicker(activity.getApplicationContext(), 0);
                        }
                        else
                        {
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{0}, new StringBuilder(), numeric, activity.secondPicker);
                            activity.spareIndex = 4;
                            activity.timerSecond = TextFormatter.readInt(activity.secondPicker);
                            activity.spareCount = 1;
                        }
                        break;
                }
                break;
            }

            // Digit key 5. It is identical to the 4 branch except for the digit formatted and the
            // value stored in spareIndex on a first press.
            case 1:                             // Number 5
            {
                String numeric = String.format(Locale.getDefault(), "%d", 5);
                // Get the hour, minute and second display elements current content
                activity.hourPicker.getText().toString();
                activity.minutePicker.getText().toString();
                activity.secondPicker.getText().toString();
                switch (activity.activePicker)
                {
                    case 0:                     // hour picker
                        if (activity.spareCount != 0)
                        {
                            // The leading argument is whatever digit began the pair, from any
                            // digit key. Pressing 9 then 5 passes 9 here with the digit 5.
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{activity.spareIndex}, new StringBuilder(), numeric, activity.hourPicker);
                            activity.timerHour = TextFormatter.readInt(activity.hourPicker);
                            activity.spareCount = 0;
                            activity.highlightPicker(activity.getApplicationContext(), 1);
                        }
                        else
                        {
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{0}, new StringBuilder(), numeric, activity.hourPicker);
                            // A later digit of any value completes this pair, using 5 as its first
                            // digit.
                            activity.spareIndex = 5;
                            activity.timerHour = TextFormatter.readInt(activity.hourPicker);
                            activity.spareCount = 1;
                        }
                        break;

                    case 1:                     // minute picker
                        if (activity.spareCount != 0)
                        {
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{activity.spareIndex}, new StringBuilder(), numeric, activity.minutePicker);
                            activity.timerMinute = TextFormatter.readInt(activity.minutePicker);
                            activity.spareCount = 0;
                            // Same field advance as every minute branch: after this, the next
                            // digit starts a pair in the second field.
                            activity.highlightPicker(activity.getApplicationContext(), 2);
                        }
                        else
                        {
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{0}, new StringBuilder(), numeric, activity.minutePicker);
                            activity.spareIndex = 5;
                            activity.timerMinute = TextFormatter.readInt(activity.minutePicker);
                            activity.spareCount = 1;
                        }
                        break;

                    case 2:                     // second picker
                        if (activity.spareCount != 0)
                        {
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{activity.spareIndex}, new StringBuilder(), numeric, activity.secondPicker);
                            activity.timerSecond = TextFormatter.readInt(activity.secondPicker);
                            activity.spareCount = 0;
                            // Wraps to the hour field, index 0, as in every second-field
                            // completion.
                            activity.highlightPicker(activity.getApplicationContext(), 0);
                        }
                        else
                        {
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{0}, new StringBuilder(), numeric, activity.secondPicker);
                            activity.spareIndex = 5;
                            activity.timerSecond = TextFormatter.readInt(activity.secondPicker);
                            activity.spareCount = 1;
                        }
                        break;
                }
            }
            break;

            // Digit key 6, following the same two-press rules as the other digit branches.
            case 2:                             // Number 6
            {
                String numeric = String.format(Locale.getDefault(), "%d", 6);
                // Get the hour, minute and second display elements current content
                activity.hourPicker.getText().toString();
                activity.minutePicker.getText().toString();
                activity.secondPicker.getText().toString();
                switch (activity.activePicker)
                {
                    case 0:                     // hour picker
                        if (activity.spareCount != 0)
                        {
                            // Example in the hour field: 0 was pressed earlier (action 14), then 6
                            // here. This passes 0 as the leading argument with 6, rereads
                            // timerHour and moves the highlight to the minute field.
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{activity.spareIndex}, new StringBuilder(), numeric, activity.hourPicker);
                            activity.timerHour = TextFormatter.readInt(activity.hourPicker);
                            activity.spareCount = 0;
                            activity.highlightPicker(activity.getApplicationContext(), 1);
                        }
                        else
                        {
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{0}, new StringBuilder(), numeric, activity.hourPicker);
                            // Remembers 6 as the first digit of a pair that stays open until the
                            // next digit key, a field pick, clear or preset.
                            activity.spareIndex = 6;
                            activity.timerHour = TextFormatter.readInt(activity.hourPicker);
                            activity.spareCount = 1;
                        }
                        break;

                    case 1:                     // minute picker
                        if (activity.spareCount != 0)
                        {
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{activity.spareIndex}, new StringBuilder(), numeric, activity.minutePicker);
                            activity.timerMinute = TextFormatter.readInt(activity.minutePicker);
                            activity.spareCount = 0;
                            activity.highlightPicker(activity.getApplicationContext(), 2);
                        }
                        else
                        {
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{0}, new StringBuilder(), numeric, activity.minutePicker);
                            activity.spareIndex = 6;
                            activity.timerMinute = TextFormatter.readInt(activity.minutePicker);
                            activity.spareCount = 1;
                        }
                        break;

                    case 2:                     // second picker
                        if (activity.spareCount != 0)
                        {
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{activity.spareIndex}, new StringBuilder(), numeric, activity.secondPicker);
                            activity.timerSecond = TextFormatter.readInt(activity.secondPicker);
                            activity.spareCount = 0;
                            activity.highlightPicker(activity.getApplicationContext(), 0);
                        }
                        else
                        {
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{0}, new StringBuilder(), numeric, activity.secondPicker);
                            activity.spareIndex = 6;
                            activity.timerSecond = TextFormatter.readInt(activity.secondPicker);
                            activity.spareCount = 1;
                        }
                        break;
                }
            }
            break;

            // Digit key 7, following the same two-press rules as the other digit branches.
            case 3:                             // Number 7
            {
                String numeric = String.format(Locale.getDefault(), "%d", 7);
                // Get the hour, minute and second display elements current content
                activity.hourPicker.getText().toString();
                activity.minutePicker.getText().toString();
                activity.secondPicker.getText().toString();
                switch (activity.activePicker)
                {
                    case 0:                     // hour picker
                        if (activity.spareCount != 0)
                        {
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{activity.spareIndex}, new StringBuilder(), numeric, activity.hourPicker);
                            activity.timerHour = TextFormatter.readInt(activity.hourPicker);
                            activity.spareCount = 0;
                            activity.highlightPicker(activity.getApplicationContext(), 1);
                        }
                        else
                        {
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{0}, new StringBuilder(), numeric, activity.hourPicker);
                            // If the user taps another field before a second digit, that field
                            // pick zeroes spareCount. The stored 7 is then never used.
                            activity.spareIndex = 7;
                            activity.timerHour = TextFormatter.readInt(activity.hourPicker);
                            activity.spareCount = 1;
                        }
                        break;

                    case 1:                     // minute picker
                        if (activity.spareCount != 0)
                        {
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{activity.spareIndex}, new StringBuilder(), numeric, activity.minutePicker);
                            activity.timerMinute = TextFormatter.readInt(activity.minutePicker);
                            activity.spareCount = 0;
                            activity.highlightPicker(activity.getApplicationContext(), 2);
                        }
                        else
                        {
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{0}, new StringBuilder(), numeric, activity.minutePicker);
                            activity.spareIndex = 7;
                            activity.timerMinute = TextFormatter.readInt(activity.minutePicker);
                            activity.spareCount = 1;
                        }
                        break;

                    case 2:                     // second picker
                        if (activity.spareCount != 0)
                        {
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{activity.spareIndex}, new StringBuilder(), numeric, activity.secondPicker);
                            activity.timerSecond = TextFormatter.readInt(activity.secondPicker);
                            activity.spareCount = 0;
                            activity.highlightPicker(activity.getApplicationContext(), 0);
                        }
                        else
                        {
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{0}, new StringBuilder(), numeric, activity.secondPicker);
                            activity.spareIndex = 7;
                            activity.timerSecond = TextFormatter.readInt(activity.secondPicker);
                            activity.spareCount = 1;
                        }
                        break;
                }
            }
            break;

            // Digit key 8, following the same two-press rules as the other digit branches.
            case 4:                             // Number 8
            {
                String numeric = String.format(Locale.getDefault(), "%d", 8);
                // Get the hour, minute and second display elements current content
                activity.hourPicker.getText().toString();
                activity.minutePicker.getText().toString();
                activity.secondPicker.getText().toString();
                switch (activity.activePicker)
                {
                    case 0:                     // hour picker
                        if (activity.spareCount != 0)
                        {
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{activity.spareIndex}, new StringBuilder(), numeric, activity.hourPicker);
                            activity.timerHour = TextFormatter.readInt(activity.hourPicker);
                            activity.spareCount = 0;
                            activity.highlightPicker(activity.getApplicationContext(), 1);
                        }
                        else
                        {
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{0}, new StringBuilder(), numeric, activity.hourPicker);
                            // A first press already refreshes timerHour, so the stored hour
                            // changes with each key press, not only when a pair completes.
                            activity.spareIndex = 8;
                            activity.timerHour = TextFormatter.readInt(activity.hourPicker);
                            activity.spareCount = 1;
                        }
                        break;

                    case 1:                     // minute picker
                        if (activity.spareCount != 0)
                        {
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{activity.spareIndex}, new StringBuilder(), numeric, activity.minutePicker);
                            activity.timerMinute = TextFormatter.readInt(activity.minutePicker);
                            activity.spareCount = 0;
                            activity.highlightPicker(activity.getApplicationContext(), 2);
                        }
                        else
                        {
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{0}, new StringBuilder(), numeric, activity.minutePicker);
                            activity.spareIndex = 8;
                            activity.timerMinute = TextFormatter.readInt(activity.minutePicker);
                            activity.spareCount = 1;
                        }
                        break;

                    case 2:                     // second picker
                        if (activity.spareCount != 0)
                        {
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{activity.spareIndex}, new StringBuilder(), numeric, activity.secondPicker);
                            activity.timerSecond = TextFormatter.readInt(activity.secondPicker);
                            activity.spareCount = 0;
                            activity.highlightPicker(activity.getApplicationContext(), 0);
                        }
                        else
                        {
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{0}, new StringBuilder(), numeric, activity.secondPicker);
                            activity.spareIndex = 8;
                            activity.timerSecond = TextFormatter.readInt(activity.secondPicker);
                            activity.spareCount = 1;
                        }
                        break;
                }
            }
            break;

            // Digit key 9, the highest single digit. Two presses can produce up to 99 in any
            // field, because nothing in this branch limits the value.
            case 5:                             // Number 9
            {
                String numeric = String.format(Locale.getDefault(), "%d", 9);
                // Get the hour, minute and second display elements current content
                activity.hourPicker.getText().toString();
                activity.minutePicker.getText().toString();
                activity.secondPicker.getText().toString();
                switch (activity.activePicker)
                {
                    case 0:                     // hour picker
                        if (activity.spareCount != 0)
                        {
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{activity.spareIndex}, new StringBuilder(), numeric, activity.hourPicker);
                            activity.timerHour = TextFormatter.readInt(activity.hourPicker);
                            activity.spareCount = 0;
                            activity.highlightPicker(activity.getApplicationContext(), 1);
                        }
                        else
                        {
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{0}, new StringBuilder(), numeric, activity.hourPicker);
                            // Stored so that a following digit, for example 5, completes the pair
                            // with 9 as its leading argument.
                            activity.spareIndex = 9;
                            activity.timerHour = TextFormatter.readInt(activity.hourPicker);
                            activity.spareCount = 1;
                        }
                        break;

                    case 1:                     // minute picker
                        if (activity.spareCount != 0)
                        {
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{activity.spareIndex}, new StringBuilder(), numeric, activity.minutePicker);
                            activity.timerMinute = TextFormatter.readInt(activity.minutePicker);
                            activity.spareCount = 0;
                            activity.highlightPicker(activity.getApplicationContext(), 2);
                        }
                        else
                        {
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{0}, new StringBuilder(), numeric, activity.minutePicker);
                            activity.spareIndex = 9;
                            activity.timerMinute = TextFormatter.readInt(activity.minutePicker);
                            activity.spareCount = 1;
                        }
                        break;

                    case 2:                     // second picker
                        if (activity.spareCount != 0)
                        {
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{activity.spareIndex}, new StringBuilder(), numeric, activity.secondPicker);
                            activity.timerSecond = TextFormatter.readInt(activity.secondPicker);
                            activity.spareCount = 0;
                            activity.highlightPicker(activity.getApplicationContext(), 0);
                        }
                        else
                        {
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{0}, new StringBuilder(), numeric, activity.secondPicker);
                            activity.spareIndex = 9;
                            activity.timerSecond = TextFormatter.readInt(activity.secondPicker);
                            activity.spareCount = 1;
                        }
                        break;
                }
            }
            break;

            // Clear acts only on the active field. It writes the two-digit zero text and zeroes
            // the matching timer value. The highlight stays where it is, so the next digit starts
            // a new pair in the same field.
            case 6 :                            // C -> Clear all digits for active picker
            {
                switch (activity.activePicker)
                {
                    case 0:                     // hour picker
                        activity.hourPicker.setText(AlarmTable.formatTwoDigits(0));
                        // Zeroing spareCount drops any half-entered pair, so a digit typed before
                        // C is never reused as a leading digit.
                        activity.spareCount = 0;
                        activity.timerHour = 0;
                        break;

                    case 1:                     // minute picker
                        activity.minutePicker.setText(AlarmTable.formatTwoDigits(0));
                        activity.spareCount = 0;
                        activity.timerMinute = 0;
                        break;

                    case 2:                     // second picker
                        activity.secondPicker.setText(AlarmTable.formatTwoDigits(0));
                        activity.spareCount = 0;
                        activity.timerSecond = 0;
                        break;
                }
            }
            break;

            // Resets all three fields at once, whatever activePicker is. The text is fixed at 00,
            // 05 and 00 while the numeric fields come from the AlarmTable defaults. Screen and
            // stored values therefore agree only while those defaults are 0, 5 and 0.
            case 7:                  // Default preset
            {
                activity.hourPicker.setText(AlarmTable.formatTwoDigits(0));
                activity.minutePicker.setText(AlarmTable.formatTwoDigits(5));
                activity.secondPicker.setText(AlarmTable.formatTwoDigits(0));
                // Drops any half-entered pair so the preset is not combined with an earlier digit.
                activity.spareCount = 0;
                activity.timerHour = AlarmTable.defaultTimerHour;
                activity.timerMinute = AlarmTable.defaultTimerMinute;
                activity.timerSecond = AlarmTable.defaultTimerSecond;
                // Leaves the cursor on the minute field, index 1.
                activity.highlightPicker(activity.getApplicationContext(), 1);
            }
            break;

            case 8:                  // Finish and Return Timer widget
            {
                String prefsName;
                Context mContext;

                // AlarmTable.gameReadyFlag is a static field, so clearing it here is seen by any
                // other code reading it in this process.
                AlarmTable.gameReadyFlag = false;
                // The application context stays valid after finish() below, and it is the one
                // handed to SharedPreferences and to the widget update.
                mContext = activity.getApplicationContext();
                // Due time is now plus the entered duration, and Calendar.add normalizes overflow.
                // Example: from 10:00:00, adding 1 hour, 75 minutes and 30 seconds gives 12:15:30.
                Calendar currentTime = Calendar.getInstance();
                currentTime.add(Calendar.HOUR, (activity.timerHour));
                // Out-of-range input carries over too: 99 minutes adds one hour and 39 minutes to
                // the due time.
                currentTime.add(Calendar.MINUTE, (activity.timerMinute));
                currentTime.add(Calendar.SECOND, (activity.timerSecond));

                // One preferences file, named from the configure activity's widgetClassName, holds
                // every timer widget's data. Each key below is built with activity.widgetId as
                // well as its prefix.
                prefsName = WidgetTimerConfigureActivity.widgetClassName;
                SharedPreferences prefs = mContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();

                // Each call stores a value under the current key and starts the next key
                StringBuilder hourKey = new StringBuilder("timerHour_");
                // Each call's value goes with the key built on that same call. Hour, minute and
                // second go under the timerHour_, timerMinute_ and timerSecond_ prefixes, and
                // again under the timerNew prefixes.
                StringBuilder minuteKey = com.google.android.exoplayer2.audio.m_2.q(editor,
                        android.support.v4.media.e_2.h(activity.widgetId, hourKey), activity.timerHour, "timerMinute_");
                StringBuilder secondKey = com.google.android.exoplayer2.audio.m_2.q(editor,
                        android.support.v4.media.e_2.h(activity.widgetId, minuteKey), activity.timerMinute, "timerSecond_");
                StringBuilder newHourKey = com.google.android.exoplayer2.audio.m_2.q(editor,
                        android.support.v4.media.e_2.h(activity.widgetId, secondKey), activity.timerSecond, "timerNewHour_");
                // The timerNew entries receive the same three values as the base entries, so right
                // after setup the two sets hold equal numbers.
                StringBuilder newMinuteKey = com.google.android.exoplayer2.audio.m_2.q(editor,
                        android.support.v4.media.e_2.h(activity.widgetId, newHourKey), activity.timerHour, "timerNewMinute_");
                StringBuilder newSecondKey = com.google.android.exoplayer2.audio.m_2.q(editor,
                        android.support.v4.media.e_2.h(activity.widgetId, newMinuteKey), activity.timerMinute, "timerNewSecond_");
                StringBuilder statusKey = com.google.android.exoplayer2.audio.m_2.q(editor,
                        android.support.v4.media.e_2.h(activity.widgetId, newSecondKey), activity.timerSecond, "timerStatus_");
                // timerStatus_ and timerPaused_ are both given false, whatever they held before
                // for this widget id.
                StringBuilder pausedKey = TextFormatter.putBooleanKey(activity.widgetId, statusKey, editor, false, "timerPaused_");
                StringBuilder dueKey = TextFormatter.putBooleanKey(activity.widgetId, pausedKey, editor, false, "timerDue_");

                // The due time is stored as epoch milliseconds from the Calendar, under the key
                // that the last putBooleanKey call returned.
                editor.putLong(android.support.v4.media.e_2.h(activity.widgetId, dueKey), currentTime.getTimeInMillis());

                // The name key starts with its own new builder rather than one returned by an
                // earlier call. If timerName is null, putString treats that as removing the key.
                StringBuilder nameKey = new StringBuilder("timerName_");
                editor.putString(android.support.v4.media.e_2.h(activity.widgetId, nameKey), activity.timerName);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background. The onUpdate call below therefore already sees the new values, so it
                // must stay after this line.
                editor.apply();

                // update the widget
                WidgetTimer atalarmWidget = new WidgetTimer();
                // A new WidgetTimer is built only to call onUpdate directly. It passes every
                // placed WidgetTimer id, not just this one, so all timer widgets redraw from the
                // saved preferences.
                atalarmWidget.onUpdate(mContext, AppWidgetManager.getInstance(mContext),
                        AppWidgetManager.getInstance(activity.getApplication())
                                .getAppWidgetIds(new ComponentName(activity.getApplication(), WidgetTimer.class)));
                // Make sure we pass back the original appWidgetId
                Intent resultValue = new Intent();
                // The host adds a newly configured app widget only when the result is RESULT_OK
                // and carries this widget id.
                resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, activity.widgetId);
                activity.setResult(Activity.RESULT_OK, resultValue);
                // Ends the setup screen. Nothing in this branch touches the activity after this
                // call.
                activity.finish();
            }
            break;

            case 10:                  // enter timer name
            {
                // Set an EditText view to get user input
                final EditText input = new EditText(v.getContext());
                // Selecting all on focus lets the first keystroke replace the existing name.
                input.setSelectAllOnFocus(true);
                if (AlarmTable.featureFlagsA[AlarmTable.locationBearing] == true)
                    input.setTextColor(activity.getResources().getColor(ColorRes.fullWhite));
                else
                    input.setTextColor(activity.getResources().getColor(ColorRes.textFullBlack));
                input.setInputType(InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);
                // Prefills the field with the current timerName.
                input.setText(activity.timerName);
                input.requestFocus();
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(v.getContext());
                alertDialog.setTitle(StringResourceIds.enter_timer_name);
                // With cancel disabled, back and touches outside do nothing, so the dialog closes
                // only through its two buttons.
                alertDialog.setCancelable(false);
                alertDialog.setView(input)
                // Set up the buttons
                .setPositiveButton(StringResourceIds.strOK, new ClickActionListener2(this, input, 17))
                .setNegativeButton(StringResourceIds.strCancel, new ClickDispatcher(this, 9));
                // A dialog's window exists only after create(), so the soft-input mode is set
                // between create() and show(). SOFT_INPUT_STATE_VISIBLE asks for the keyboard when
                // the dialog window takes focus.
                Dialog dialog = alertDialog.create();
                // Show the keyboard
                dialog.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                dialog.show();
            }
            break;

            // Selecting a field drops any half-entered pair, so a digit typed in one field is
            // never completed in another.
            case 11:                  // hour field pick
            {
                activity.highlightPicker(activity.getApplicationContext(), 0);
                activity.spareCount = 0;
            }
            break;

            case 12:                  // minute field pick
            {
                // Index 1 is the minute field, the same index the hour branches highlight after a
                // completed pair.
                activity.highlightPicker(activity.getApplicationContext(), 1);
                activity.spareCount = 0;
            }
            break;

            case 13:                  // second field pick
            {
                // Index 2 is the second field. None of the three field picks changes a stored time
                // value.
                activity.highlightPicker(activity.getApplicationContext(), 2);
                activity.spareCount = 0;
            }
            break;

            // Digit key 0. On a first press 0 is stored in spareIndex, so a pair such as 0 then 7
            // passes 0 as the leading argument and 7 as the digit.
            case 14:                  // Number 0
            {
                String numeric = String.format(Locale.getDefault(), "%d", 0);
                // Get the hour, minute and second display elements current content
                activity.hourPicker.getText().toString();
                activity.minutePicker.getText().toString();
                activity.secondPicker.getText().toString();
                switch (activity.activePicker)
                {
                    case 0:                     // hour picker
                        if (activity.spareCount != 0)
                        {
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{activity.spareIndex}, new StringBuilder(), numeric, activity.hourPicker);
                            activity.timerHour = TextFormatter.readInt(activity.hourPicker);
                            activity.spareCount = 0;
                            activity.highlightPicker(activity.getApplicationContext(), 1);
                        }
                        else
                        {
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{0}, new StringBuilder(), numeric, activity.hourPicker);
                            // A stored 0 looks the same as the leading 0 that every first press
                            // passes. spareCount, not spareIndex, records that a pair is open.
                            activity.spareIndex = 0;
                            activity.timerHour = TextFormatter.readInt(activity.hourPicker);
                            activity.spareCount = 1;
                        }
                        break;

                    case 1:                     // minute picker
                        if (activity.spareCount != 0)
                        {
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{activity.spareIndex}, new StringBuilder(), numeric, activity.minutePicker);
                            activity.timerMinute = TextFormatter.readInt(activity.minutePicker);
                            activity.spareCount = 0;
                            activity.highlightPicker(activity.getApplicationContext(), 2);
                        }
                        else
                        {
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{0}, new StringBuilder(), numeric, activity.minutePicker);
                            activity.spareIndex = 0;
                            activity.timerMinute = TextFormatter.readInt(activity.minutePicker);
                            activity.spareCount = 1;
                        }
                        break;

                    case 2:                     // second picker
                        if (activity.spareCount != 0)
                        {
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{activity.spareIndex}, new StringBuilder(), numeric, activity.secondPicker);
                            activity.timerSecond = TextFormatter.readInt(activity.secondPicker);
                            activity.spareCount = 0;
                            activity.highlightPicker(activity.getApplicationContext(), 0);
                        }
                        else
                        {
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{0}, new StringBuilder(), numeric, activity.secondPicker);
                            activity.spareIndex = 0;
                            activity.timerSecond = TextFormatter.readInt(activity.secondPicker);
                            activity.spareCount = 1;
                        }
                        break;
                }
            }
            break;

            // Digit key 1, following the same two-press rules as the other digit branches.
            case 15:                             // Number 1
            {
                String numeric = String.format(Locale.getDefault(), "%d", 1);
                // Get the hour, minute and second display elements current content
                activity.hourPicker.getText().toString();
                activity.minutePicker.getText().toString();
                activity.secondPicker.getText().toString();
                switch (activity.activePicker)
                {
                    case 0:                     // hour picker
                        if (activity.spareCount != 0)
                        {
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{activity.spareIndex}, new StringBuilder(), numeric, activity.hourPicker);
                            activity.timerHour = TextFormatter.readInt(activity.hourPicker);
                            activity.spareCount = 0;
                            activity.highlightPicker(activity.getApplicationContext(), 1);
                        }
                        else
                        {
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{0}, new StringBuilder(), numeric, activity.hourPicker);
                            // Stores 1 for the next digit key. Pressing 2 (action 16) then
                            // completes the pair inside selectPreset2.
                            activity.spareIndex = 1;
                            activity.timerHour = TextFormatter.readInt(activity.hourPicker);
                            activity.spareCount = 1;
                        }
                        break;

                    case 1:                     // minute picker
                        if (activity.spareCount != 0)
                        {
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{activity.spareIndex}, new StringBuilder(), numeric, activity.minutePicker);
                            activity.timerMinute = TextFormatter.readInt(activity.minutePicker);
                            activity.spareCount = 0;
                            activity.highlightPicker(activity.getApplicationContext(), 2);
                        }
                        else
                        {
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{0}, new StringBuilder(), numeric, activity.minutePicker);
                            activity.spareIndex = 1;
                            activity.timerMinute = TextFormatter.readInt(activity.minutePicker);
                            activity.spareCount = 1;
                        }
                        break;

                    case 2:                     // second picker
                        if (activity.spareCount != 0)
                        {
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{activity.spareIndex}, new StringBuilder(), numeric, activity.secondPicker);
                            activity.timerSecond = TextFormatter.readInt(activity.secondPicker);
                            activity.spareCount = 0;
                            activity.highlightPicker(activity.getApplicationContext(), 0);
                        }
                        else
                        {
                            TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{0}, new StringBuilder(), numeric, activity.secondPicker);
                            activity.spareIndex = 1;
                            activity.timerSecond = TextFormatter.readInt(activity.secondPicker);
                            activity.spareCount = 1;
                        }
                        break;
                }
            }
            break;
            // Digit key 2, handled in a helper that has the same body as the inline digit
            // branches.
            case (16):                  // Number 2
            {
                selectPreset2();
            }
            break;

            // Digit key 3. As the default branch it also receives any action code without its own
            // case, such as 9 or a negative value, and enters the digit 3 for it.
            default:                    // Number 3
            {
                selectPreset3();
            }
            break;
        }
    }
    /**
     * Enters the digit 2 into the active field with the same two-press rules as the inline digit
     * cases. It reads and writes only activity state.
     */
    private void selectPreset2()
    {
        String numeric = String.format(Locale.getDefault(), "%d", 2);
        // Get the hour, minute and second display elements current content
        activity.hourPicker.getText().toString();
        activity.minutePicker.getText().toString();
        activity.secondPicker.getText().toString();
        switch (activity.activePicker)
        {
            case 0:                     // hour picker
                if (activity.spareCount != 0)
                {
                    // Completing branch: the leading argument is the digit stored by the previous
                    // key. For example, 1 from action 15 followed by this 2 gives the pair 1 and
                    // 2.
                    TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{activity.spareIndex}, new StringBuilder(), numeric, activity.hourPicker);
                    activity.timerHour = TextFormatter.readInt(activity.hourPicker);
                    activity.spareCount = 0;
                    activity.highlightPicker(activity.getApplicationContext(), 1);
                }
                else
                {
                    TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{0}, new StringBuilder(), numeric, activity.hourPicker);
                    // Opens a pair with 2 as its first digit, waiting for the next digit key in
                    // the hour field.
                    activity.spareIndex = 2;
                    activity.timerHour = TextFormatter.readInt(activity.hourPicker);
                    activity.spareCount = 1;
                }
                break;

            case 1:                     // minute picker
                if (activity.spareCount != 0)
                {
                    TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{activity.spareIndex}, new StringBuilder(), numeric, activity.minutePicker);
                    activity.timerMinute = TextFormatter.readInt(activity.minutePicker);
                    activity.spareCount = 0;
                    // Advances to the second field, index 2, as every completed minute pair does.
                    activity.highlightPicker(activity.getApplicationContext(), 2);
                }
                else
                {
                    TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{0}, new StringBuilder(), numeric, activity.minutePicker);
                    activity.spareIndex = 2;
                    activity.timerMinute = TextFormatter.readInt(activity.minutePicker);
                    activity.spareCount = 1;
                }
                break;

            case 2:                     // second picker
                if (activity.spareCount != 0)
                {
                    // The digit stored by the previous key, from any digit branch, is the leading
                    // argument here.
                    TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{activity.spareIndex}, new StringBuilder(), numeric, activity.secondPicker);
                    activity.timerSecond = TextFormatter.readInt(activity.secondPicker);
                    activity.spareCount = 0;
                    // Wraps the highlight to the hour field so the next digit begins a new hour
                    // pair.
                    activity.highlightPicker(activity.getApplicationContext(), 0);
                }
                else
                {
                    TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{0}, new StringBuilder(), numeric, activity.secondPicker);
                    activity.spareIndex = 2;
                    activity.timerSecond = TextFormatter.readInt(activity.secondPicker);
                    activity.spareCount = 1;
                }
                break;
        }
    }
    /**
     * Enters the digit 3 into the active field using the same two-press rules. It is reached from
     * onClick's default branch, so it runs for every action code that has no case of its own.
     */
    private void selectPreset3()
    {
        String numeric = String.format(Locale.getDefault(), "%d", 3);
        // Get the hour, minute and second display elements current content
        activity.hourPicker.getText().toString();
        activity.minutePicker.getText().toString();
        activity.secondPicker.getText().toString();
        switch (activity.activePicker)
        {
            case 0:                     // hour picker
                if (activity.spareCount != 0)
                {
                    // Completing an hour pair whose first digit came from the previous key, then
                    // handing the cursor to the minute field.
                    TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{activity.spareIndex}, new StringBuilder(), numeric, activity.hourPicker);
                    activity.timerHour = TextFormatter.readInt(activity.hourPicker);
                    activity.spareCount = 0;
                    activity.highlightPicker(activity.getApplicationContext(), 1);
                }
                else
                {
                    TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{0}, new StringBuilder(), numeric, activity.hourPicker);
                    // Stores 3 so the next digit key completes the pair with 3 as its leading
                    // argument.
                    activity.spareIndex = 3;
                    activity.timerHour = TextFormatter.readInt(activity.hourPicker);
                    activity.spareCount = 1;
                }
                break;

            case 1:                     // minute picker
                if (activity.spareCount != 0)
                {
                    TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{activity.spareIndex}, new StringBuilder(), numeric, activity.minutePicker);
                    activity.timerMinute = TextFormatter.readInt(activity.minutePicker);
                    activity.spareCount = 0;
                    activity.highlightPicker(activity.getApplicationContext(), 2);
                }
                else
                {
                    TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{0}, new StringBuilder(), numeric, activity.minutePicker);
                    // First minute digit: timerMinute is reread at once, and spareCount 1 keeps
                    // the cursor in the minute field.
                    activity.spareIndex = 3;
                    activity.timerMinute = TextFormatter.readInt(activity.minutePicker);
                    activity.spareCount = 1;
                }
                break;

            case 2:                     // second picker
                if (activity.spareCount != 0)
                {
                    TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{activity.spareIndex}, new StringBuilder(), numeric, activity.secondPicker);
                    activity.timerSecond = TextFormatter.readInt(activity.secondPicker);
                    activity.spareCount = 0;
                    // Completing a second pair wraps the highlight to index 0. Six digits typed in
                    // a row from the hour field therefore fill hour, minute and second and return
                    // the cursor to hour.
                    activity.highlightPicker(activity.getApplicationContext(), 0);
                }
                else
                {
                    TextFormatter.setFormattedText(Locale.getDefault(), "%d", new Object[]{0}, new StringBuilder(), numeric, activity.secondPicker);
                    activity.spareIndex = 3;
                    activity.timerSecond = TextFormatter.readInt(activity.secondPicker);
                    // Leaves a pair open in the second field. A field pick, clear or preset before
                    // the next digit discards it.
                    activity.spareCount = 1;
                }
                break;
        }
    }
}
