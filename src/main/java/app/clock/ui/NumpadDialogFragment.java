/*
 * Presents a dialog for entering hours, minutes and seconds on a ten-digit numpad, styled from
 * static state held in AlarmTable. The framework calls onCreate and then onCreateView, which
 * inflates one layout and looks up every view into public fields. It then seeds hourValue,
 * minuteValue and secondValue from a mode-dependent trio of AlarmTable fields, applies accent and
 * flag-driven colors, highlights one field and gives each of the 17 clickable views a listener.
 * Each listener holds this fragment and an integer action code, so the fragment's public fields
 * are the state shared with them. highlightField recolors the value views and records
 * selectedIndex, and needs onCreateView to have run first; mode survives recreation through
 * onSaveInstanceState and onCreate.
 */
package app.clock.ui;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.content.ContextCompat;
import ui.touch.DragStartListener;
import java.util.Locale;

/**
 * Dialog with hour, minute and second fields over a numpad. The mode picks where the initial
 * values come from, the window styling and which listener class gets the button action codes. Mode
 * 0 uses TimerStepClickListener and every other mode uses NumpadClickListener.
 */
public final class NumpadDialogFragment extends DialogFragment implements DragStartListener {

    // Chooses the initial values and the click listeners used by the dialog
    public int mode;

    /**
     * Bundle key under which onSaveInstanceState stores mode and onCreate reads it back. Both
     * sides must use this same key, or a recreated dialog keeps whatever mode the no-argument
     * constructor left, which is 0.
     */
    private static final String STATE_MODE = "mode";

    /**
     * The three value fields and the three sign labels beside them, found by onCreateView. They
     * stay null until it has run, and highlightField and the listeners rely on them being set.
     */
    public TextView hourView, minuteView, secondView, hourSignView, minSignView, secSignView;
    /**
     * Ten digit buttons plus clear, clear-all, start and cancel. Each is looked up in onCreateView
     * and given its own action code there, and its styling depends on
     * AlarmTable.featureFlagsA[AlarmTable.locationBearing].
     */
    public Button button0, button1, button2, button3, button4,
            button5, button6, button7, button8, button9,
            clearButton, clearAllButton, startButton, cancelButton;

    public int initialMinute;
    public int initialHour;

    // Which field is currently selected: 0=hour, 1=min, 2=sec
    public int selectedIndex;

    // Values
    public int hourValue, minuteValue, secondValue;

    /**
     * Used when the framework recreates the fragment from saved state. mode then starts at the
     * Java default of 0, and onCreate restores the saved value before onCreateView reads it.
     */
    public NumpadDialogFragment() {
        super();
    }

    /**
     * Sets mode directly in the field rather than in an arguments Bundle. The value therefore
     * survives recreation only because onSaveInstanceState writes it out and onCreate reads it
     * back.
     */
    public NumpadDialogFragment(int mode) {
        super();
        this.mode = mode;
    }

    // Colors the selected field with the accent color and resets the other two
    public final void highlightField(int index) {
        // Both branches of this switch run the same steps, so the result depends on index and on
        // AlarmTable state, not on mode. An index outside 0 to 2 matches no case, so no color
        // changes and selectedIndex keeps its old value. All three value views must already be
        // found by onCreateView, and getActivity() must return the attached activity for
        // ContextCompat.getColor.
        switch (mode) {
            case 0:
                switch (index) {
                    case 0: // hour
                        // selectedIndex is recorded before any coloring, so it reflects the choice
                        // even when accentIndex matches none of the cases below.
                        selectedIndex = 0;
                        // Highlight hour, un-highlight others
                        switch (AlarmTable.accentIndex) {
                            // Each accentIndex from 0 to 6 maps to the resource of the same
                            // number. Any other value skips the switch and leaves the hour view's
                            // previous color in place. Example: accentIndex 3 colors the hour with
                            // ColorRes.accentColor3.
                            case 0:
                                hourView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor0));
                                break;
                            case 1:
                                hourView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor1));
                                break;
                            case 2:
                                hourView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor2));
                                break;
                            case 3:
                                hourView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor3));
                                break;
                            case 4:
                                hourView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor4));
                                break;
                            case 5:
                                hourView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor5));
                                break;
                            case 6:
                                hourView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor6));
                                break;
                        }
                        // The two unselected views get ColorRes.acikgri when the flag at
                        // AlarmTable.locationBearing is set and ColorRes.textFullBlack otherwise.
                        // This is the same pair onCreateView uses for the value views before any
                        // highlight.
                        if (AlarmTable.featureFlagsA[AlarmTable.locationBearing])
                            minuteView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.acikgri));
                        else
                            minuteView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.textFullBlack));
                        // Same choice as the if/else above, written as a conditional expression;
                        // both forms pick the same resource for the same flag.
                        secondView.setTextColor(ContextCompat.getColor(getActivity(), AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.acikgri : ColorRes.textFullBlack));
                        break;
                    case 1: // min
                        // Minute selected: the accent moves to the minute view, and hour and
                        // second return to the plain color. When accentIndex is in range, exactly
                        // one field carries the accent after the call.
                        selectedIndex = 1;
                        switch (AlarmTable.accentIndex) {
                            case 0:
                                minuteView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor0));
                                break;
                            case 1:
                                minuteView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor1));
                                break;
                            case 2:
                                minuteView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor2));
                                break;
                            case 3:
                                minuteView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor3));
                                break;
                            case 4:
                                minuteView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor4));
                                break;
                            case 5:
                                minuteView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor5));
                                break;
                            case 6:
                                minuteView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor6));
                                break;
                        }
                        // Resets hour to the plain color. The second view is reset just below,
                        // which leaves only minute accented.
                        if (AlarmTable.featureFlagsA[AlarmTable.locationBearing])
                            hourView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.acikgri));
                        else
                            hourView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.textFullBlack));
                        secondView.setTextColor(ContextCompat.getColor(getActivity(), AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.acikgri : ColorRes.textFullBlack));
                        break;
                    case 2: // sec
                        // Second selected, as in the minute case with the roles swapped: the
                        // accent goes to the second view and the plain color to hour and minute.
                        selectedIndex = 2;
                        switch (AlarmTable.accentIndex) {
                            case 0:
                                secondView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor0));
                                break;
                            case 1:
                                secondView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor1));
                                break;
                            case 2:
                                secondView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor2));
                                break;
                            case 3:
                                secondView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor3));
                                break;
                            case 4:
                                secondView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor4));
                                break;
                            case 5:
                                secondView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor5));
                                break;
                            case 6:
                                secondView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor6));
                                break;
                        }
                        // Hour and minute are both reset here, hour through the if/else and minute
                        // through the conditional expression below.
                        if (AlarmTable.featureFlagsA[AlarmTable.locationBearing])
                            hourView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.acikgri));
                        else
                            hourView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.textFullBlack));
                        minuteView.setTextColor(ContextCompat.getColor(getActivity(), AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.acikgri : ColorRes.textFullBlack));
                        break;
                }
                break;
            // Every mode other than 0 lands here. This if/else chain repeats the nested switch
            // above step for step, and an index other than 0, 1 or 2 falls through every test and
            // changes nothing.
            default:
                if (index == 0) {
                    selectedIndex = 0;
                    // Highlight hour, un-highlight others
                    switch (AlarmTable.accentIndex) {
                        // Same accentIndex-to-resource mapping as in the mode 0 branch; values
                        // outside 0 to 6 leave the hour color unchanged.
                        case 0:
                            hourView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor0));
                            break;
                        case 1:
                            hourView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor1));
                            break;
                        case 2:
                            hourView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor2));
                            break;
                        case 3:
                            hourView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor3));
                            break;
                        case 4:
                            hourView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor4));
                            break;
                        case 5:
                            hourView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor5));
                            break;
                        case 6:
                            hourView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor6));
                            break;
                    }
                    // Plain color for the two unselected views, chosen by the same flag as in the
                    // mode 0 branch.
                    if (AlarmTable.featureFlagsA[AlarmTable.locationBearing])
                        minuteView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.acikgri));
                    else
                        minuteView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.textFullBlack));
                    secondView.setTextColor(ContextCompat.getColor(getActivity(), AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.acikgri : ColorRes.textFullBlack));
                } else if (index == 1) {
                    // Minute selected: the accent goes to minute and the plain color to hour and
                    // second.
                    selectedIndex = 1;
                    switch (AlarmTable.accentIndex) {
                        case 0:
                            minuteView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor0));
                            break;
                        case 1:
                            minuteView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor1));
                            break;
                        case 2:
                            minuteView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor2));
                            break;
                        case 3:
                            minuteView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor3));
                            break;
                        case 4:
                            minuteView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor4));
                            break;
                        case 5:
                            minuteView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor5));
                            break;
                        case 6:
                            minuteView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor6));
                            break;
                    }
                    // Hour and second go back to the plain color, the same rule as the mode 0
                    // minute case.
                    if (AlarmTable.featureFlagsA[AlarmTable.locationBearing])
                        hourView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.acikgri));
                    else
                        hourView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.textFullBlack));
                    secondView.setTextColor(ContextCompat.getColor(getActivity(), AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.acikgri : ColorRes.textFullBlack));
                } else if (index == 2) {
                    // Second selected: the accent goes to second and the plain color to hour and
                    // minute.
                    selectedIndex = 2;
                    switch (AlarmTable.accentIndex) {
                        case 0:
                            secondView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor0));
                            break;
                        case 1:
                            secondView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor1));
                            break;
                        case 2:
                            secondView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor2));
                            break;
                        case 3:
                            secondView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor3));
                            break;
                        case 4:
                            secondView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor4));
                            break;
                        case 5:
                            secondView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor5));
                            break;
                        case 6:
                            secondView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.accentColor6));
                            break;
                    }
                    if (AlarmTable.featureFlagsA[AlarmTable.locationBearing])
                        hourView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.acikgri));
                    else
                        hourView.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.textFullBlack));
                    // Last step of the default branch. Afterwards the three views match what the
                    // mode 0 branch would have produced for the same index.
                    minuteView.setTextColor(ContextCompat.getColor(getActivity(), AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.acikgri : ColorRes.textFullBlack));
                }
        }
    }

    /**
     * Picks which field starts highlighted from the three AlarmTable values that mode 0 copies
     * into hourValue, minuteValue and secondValue. When exactly one of them is positive and the
     * others are zero, that field is selected; every other combination selects the minute field.
     */
    public final void selectInitialField() {
        // The tests are exclusive and checked in order. Example: lastSyncTime 0, sessionCounter 0
        // and downloadQuota 30 match the first test and highlight the second field (index 2). With
        // 1, 5 and 0 no test matches because two values are nonzero, so the else picks index 1.
        // All three zero also ends in the else, and a negative value fails both == 0 and > 0, so
        // it leads there too.
        if ((AlarmTable.lastSyncTime == 0 && AlarmTable.sessionCounter == 0 && AlarmTable.downloadQuota > 0))
            highlightField(2);
        else if ((AlarmTable.lastSyncTime == 0 && AlarmTable.sessionCounter > 0 && AlarmTable.downloadQuota == 0))
            highlightField(1);
        else if ((AlarmTable.lastSyncTime > 0 && AlarmTable.sessionCounter == 0 && AlarmTable.downloadQuota == 0))
            highlightField(0);
        else
            highlightField(1);
    }

    @Override
    public final void onStartDrag(androidx.recyclerview.widget.RecyclerView.ViewHolder results) {
        switch (mode) {
            case 0:
                throw null;
            default:
                throw null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A Bundle exists only on recreation, and getInt falls back to the current mode if the key
        // is missing. This runs before onCreateView, so the restored mode decides which branch
        // builds the view.
        if (savedInstanceState != null)
            mode = savedInstanceState.getInt(STATE_MODE, mode);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes mode under STATE_MODE so that onCreate can restore it after the framework
        // rebuilds the fragment through the no-argument constructor.
        outState.putInt(STATE_MODE, mode);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both branches inflate LayoutIds.fragment_numpad and look up the same view IDs. They
        // differ in window styling, in which AlarmTable fields seed the values, in how the first
        // field is highlighted and in the listener class. Within each branch the styling runs
        // before the highlight, so the highlight's accent color is not overwritten.
        switch (mode) {
            case 0:
                // attachToRoot is false because the dialog places the returned view itself.
                View backRootView = inflater.inflate(LayoutIds.fragment_numpad, container, false);
                // Removes the dialog's title area. Window.requestFeature has to come before the
                // window's content is set, which for a DialogFragment happens after onCreateView
                // returns, so this call has to stay here rather than run later.
                getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                ConstraintLayout backLayout = (ConstraintLayout) backRootView.findViewById(ViewIds.numpadFragmentBackLayout);

                // Find views
                hourView = (TextView) backRootView.findViewById(ViewIds.pickerHour);
                minuteView = (TextView) backRootView.findViewById(ViewIds.pickerMinute);
                secondView = (TextView) backRootView.findViewById(ViewIds.pickerSecond);

                hourSignView = (TextView) backRootView.findViewById(ViewIds.tvNumpadHourSign);
                minSignView = (TextView) backRootView.findViewById(ViewIds.tvNumpadMinSign);
                secSignView = (TextView) backRootView.findViewById(ViewIds.tvNumpadSecSign);

                // Each lookup casts to TextView or Button, so the layout must declare these IDs
                // with those types or the cast throws ClassCastException. A missing ID yields
                // null, and the first setTextColor or setOnClickListener on it then throws
                // NullPointerException.
                button0 = (Button) backRootView.findViewById(ViewIds.buttonNumpad0);
                button1 = (Button) backRootView.findViewById(ViewIds.buttonNumpad1);
                button2 = (Button) backRootView.findViewById(ViewIds.buttonNumpad2);
                button3 = (Button) backRootView.findViewById(ViewIds.buttonNumpad3);
                button4 = (Button) backRootView.findViewById(ViewIds.buttonNumpad4);
                button5 = (Button) backRootView.findViewById(ViewIds.buttonNumpad5);
                button6 = (Button) backRootView.findViewById(ViewIds.buttonNumpad6);
                button7 = (Button) backRootView.findViewById(ViewIds.buttonNumpad7);
                button8 = (Button) backRootView.findViewById(ViewIds.buttonNumpad8);
                button9 = (Button) backRootView.findViewById(ViewIds.buttonNumpad9);
                clearButton = (Button) backRootView.findViewById(ViewIds.buttonNumpadClear);
                clearAllButton = (Button) backRootView.findViewById(ViewIds.buttonNumpadClearAll);
                startButton = (Button) backRootView.findViewById(ViewIds.buttonNumpadStart);
                cancelButton = (Button) backRootView.findViewById(ViewIds.buttonCancel);
                // Populate initial values
                hourValue = AlarmTable.lastSyncTime;
                // Mode 0 seeds the values from AlarmTable.lastSyncTime, sessionCounter and
                // downloadQuota. selectInitialField reads these same three fields, so the field it
                // highlights agrees with the values shown.
                minuteValue = AlarmTable.sessionCounter;
                secondValue = AlarmTable.downloadQuota;

                // Start and cancel text take the accent color picked by accentIndex 0 to 6; an
                // out-of-range index leaves the layout's own colors. The flag block below may
                // overwrite cancel's color afterwards, so this order matters.
                switch (AlarmTable.accentIndex) {
                    case 0:
                        startButton.setTextColor(getResources().getColor(ColorRes.accentColor0));
                        cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.accentColor0));
                        break;
                    case 1:
                        startButton.setTextColor(getResources().getColor(ColorRes.accentColor1));
                        cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.accentColor1));
                        break;
                    case 2:
                        startButton.setTextColor(getResources().getColor(ColorRes.accentColor2));
                        cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.accentColor2));
                        break;
                    case 3:
                        startButton.setTextColor(getResources().getColor(ColorRes.accentColor3));
                        cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.accentColor3));
                        break;
                    case 4:
                        startButton.setTextColor(getResources().getColor(ColorRes.accentColor4));
                        cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.accentColor4));
                        break;
                    case 5:
                        startButton.setTextColor(getResources().getColor(ColorRes.accentColor5));
                        cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.accentColor5));
                        break;
                    case 6:
                        startButton.setTextColor(getResources().getColor(ColorRes.accentColor6));
                        cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.accentColor6));
                        break;
                }

                // The flag at AlarmTable.locationBearing selects one of two complete styles. In
                // both branches all ten digit buttons, clear, clear-all, start and cancel get a
                // background, and the value fields and sign labels get a text color. A restyle has
                // to keep both branches covering the same views.
                if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                    startButton.setBackgroundResource(DrawableIds.numpad_button_empty);
                    cancelButton.setBackgroundResource(DrawableIds.numpad_button_empty);
                    // These plain value colors are the same ones highlightField uses for
                    // unselected views. selectInitialField runs after this block and overwrites
                    // one of them with the accent.
                    hourView.setTextColor(getResources().getColor(ColorRes.acikgri));
                    minuteView.setTextColor(getResources().getColor(ColorRes.acikgri));
                    secondView.setTextColor(getResources().getColor(ColorRes.acikgri));
                    hourSignView.setTextColor(getResources().getColor(ColorRes.kremRengi));
                    minSignView.setTextColor(getResources().getColor(ColorRes.kremRengi));
                    secSignView.setTextColor(getResources().getColor(ColorRes.kremRengi));
                    button0.setBackgroundResource(DrawableIds.numpad_button_empty);
                    button1.setBackgroundResource(DrawableIds.numpad_button_empty);
                    button2.setBackgroundResource(DrawableIds.numpad_button_empty);
                    button3.setBackgroundResource(DrawableIds.numpad_button_empty);
                    button4.setBackgroundResource(DrawableIds.numpad_button_empty);
                    button5.setBackgroundResource(DrawableIds.numpad_button_empty);
                    button6.setBackgroundResource(DrawableIds.numpad_button_empty);
                    button7.setBackgroundResource(DrawableIds.numpad_button_empty);
                    button8.setBackgroundResource(DrawableIds.numpad_button_empty);
                    button9.setBackgroundResource(DrawableIds.numpad_button_empty);
                    clearAllButton.setBackgroundResource(DrawableIds.numpad_button_empty);
                    clearButton.setBackgroundResource(DrawableIds.numpad_button_empty);
                    // Digit and clear buttons take ColorRes.kremRengi text, the same resource used
                    // for the sign labels just above.
                    button0.setTextColor(getActivity().getResources().getColor(ColorRes.kremRengi));
                    button1.setTextColor(getActivity().getResources().getColor(ColorRes.kremRengi));
                    button2.setTextColor(getActivity().getResources().getColor(ColorRes.kremRengi));
                    button3.setTextColor(getActivity().getResources().getColor(ColorRes.kremRengi));
                    button4.setTextColor(getActivity().getResources().getColor(ColorRes.kremRengi));
                    button5.setTextColor(getActivity().getResources().getColor(ColorRes.kremRengi));
                    button6.setTextColor(getActivity().getResources().getColor(ColorRes.kremRengi));
                    button7.setTextColor(getActivity().getResources().getColor(ColorRes.kremRengi));
                    button8.setTextColor(getActivity().getResources().getColor(ColorRes.kremRengi));
                    button9.setTextColor(getActivity().getResources().getColor(ColorRes.kremRengi));
                    clearAllButton.setTextColor(getActivity().getResources().getColor(ColorRes.kremRengi));
                    clearButton.setTextColor(getActivity().getResources().getColor(ColorRes.kremRengi));
                    // Overrides the accent color set on cancel above, because this block runs
                    // after the accent switch. With the flag set, only start keeps the accent
                    // text.
                    cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.fullWhite));
                } else {
                    startButton.setBackgroundResource(DrawableIds.numpad_button);
                    cancelButton.setBackgroundResource(DrawableIds.numpad_button);
                    // Unflagged look: textFullBlack value text, ColorRes.StandardTextColor signs
                    // and numpad_button backgrounds. Start and cancel keep the accent text from
                    // the switch above, since this branch sets no text color on them.
                    hourView.setTextColor(getResources().getColor(ColorRes.textFullBlack));
                    minuteView.setTextColor(getResources().getColor(ColorRes.textFullBlack));
                    secondView.setTextColor(getResources().getColor(ColorRes.textFullBlack));
                    hourSignView.setTextColor(getResources().getColor(ColorRes.StandardTextColor));
                    minSignView.setTextColor(getResources().getColor(ColorRes.StandardTextColor));
                    secSignView.setTextColor(getResources().getColor(ColorRes.StandardTextColor));
                    button0.setBackgroundResource(DrawableIds.numpad_button);
                    button1.setBackgroundResource(DrawableIds.numpad_button);
                    button2.setBackgroundResource(DrawableIds.numpad_button);
                    button3.setBackgroundResource(DrawableIds.numpad_button);
                    button4.setBackgroundResource(DrawableIds.numpad_button);
                    button5.setBackgroundResource(DrawableIds.numpad_button);
                    button6.setBackgroundResource(DrawableIds.numpad_button);
                    button7.setBackgroundResource(DrawableIds.numpad_button);
                    button8.setBackgroundResource(DrawableIds.numpad_button);
                    button9.setBackgroundResource(DrawableIds.numpad_button);
                    clearAllButton.setBackgroundResource(DrawableIds.numpad_button);
                    clearButton.setBackgroundResource(DrawableIds.numpad_button);
                    button0.setTextColor(getActivity().getResources().getColor(ColorRes.textFullBlack));
                    button1.setTextColor(getActivity().getResources().getColor(ColorRes.textFullBlack));
                    button2.setTextColor(getActivity().getResources().getColor(ColorRes.textFullBlack));
                    button3.setTextColor(getActivity().getResources().getColor(ColorRes.textFullBlack));
                    button4.setTextColor(getActivity().getResources().getColor(ColorRes.textFullBlack));
                    button5.setTextColor(getActivity().getResources().getColor(ColorRes.textFullBlack));
                    button6.setTextColor(getActivity().getResources().getColor(ColorRes.textFullBlack));
                    button7.setTextColor(getActivity().getResources().getColor(ColorRes.textFullBlack));
                    button8.setTextColor(getActivity().getResources().getColor(ColorRes.textFullBlack));
                    button9.setTextColor(getActivity().getResources().getColor(ColorRes.textFullBlack));
                    clearAllButton.setTextColor(getActivity().getResources().getColor(ColorRes.textFullBlack));
                    clearButton.setTextColor(getActivity().getResources().getColor(ColorRes.textFullBlack));
                }

                // Runs after the styling block, which set all three value views to the plain
                // color; calling it earlier would have its accent wiped out.
                selectInitialField();
                // Display values
                hourView.setText(AlarmTable.formatTwoDigits(hourValue));
                // Each field is rendered from the instance value seeded a few lines earlier, so
                // changing the seeding changes what appears here.
                minuteView.setText(AlarmTable.formatTwoDigits(minuteValue));
                secondView.setText(AlarmTable.formatTwoDigits(secondValue));

                // Labels are built with %d under Locale.getDefault(), so Java's Formatter writes
                // each digit with that locale's zero digit. In a locale with its own numerals the
                // buttons show those instead of ASCII digits.
                button0.setText(String.format(Locale.getDefault(), "%d", 0));
                button1.setText(String.format(Locale.getDefault(), "%d", 1));
                button2.setText(String.format(Locale.getDefault(), "%d", 2));
                button3.setText(String.format(Locale.getDefault(), "%d", 3));
                button4.setText(String.format(Locale.getDefault(), "%d", 4));
                button5.setText(String.format(Locale.getDefault(), "%d", 5));
                button6.setText(String.format(Locale.getDefault(), "%d", 6));
                button7.setText(String.format(Locale.getDefault(), "%d", 7));
                button8.setText(String.format(Locale.getDefault(), "%d", 8));
                button9.setText(String.format(Locale.getDefault(), "%d", 9));

                // Every clickable view gets its own TimerStepClickListener holding this fragment
                // and an action code. The hour, minute and second fields take codes 8 to 10.
                hourView.setOnClickListener(new TimerStepClickListener(NumpadDialogFragment.this, 8));
                minuteView.setOnClickListener(new TimerStepClickListener(NumpadDialogFragment.this, 9));
                secondView.setOnClickListener(new TimerStepClickListener(NumpadDialogFragment.this, 10));

                // Digits 0 to 5 take codes 11 to 16, so digit d maps to d plus 11; for example,
                // button3 gets 14.
                button0.setOnClickListener(new TimerStepClickListener(NumpadDialogFragment.this, 11));
                button1.setOnClickListener(new TimerStepClickListener(NumpadDialogFragment.this, 12));
                button2.setOnClickListener(new TimerStepClickListener(NumpadDialogFragment.this, 13));
                button3.setOnClickListener(new TimerStepClickListener(NumpadDialogFragment.this, 14));
                button4.setOnClickListener(new TimerStepClickListener(NumpadDialogFragment.this, 15));
                button5.setOnClickListener(new TimerStepClickListener(NumpadDialogFragment.this, 16));
                // Digits 6 to 9 wrap to codes 0 to 3, d minus 6; for example, button7 gets 1. With
                // clear, clear-all, start and cancel on 4 to 7, each of the 17 views has a
                // distinct code from 0 to 16.
                button6.setOnClickListener(new TimerStepClickListener(NumpadDialogFragment.this, 0));
                button7.setOnClickListener(new TimerStepClickListener(NumpadDialogFragment.this, 1));
                button8.setOnClickListener(new TimerStepClickListener(NumpadDialogFragment.this, 2));
                button9.setOnClickListener(new TimerStepClickListener(NumpadDialogFragment.this, 3));
                // Clear is 4 and clear-all is 5.
                clearButton.setOnClickListener(new TimerStepClickListener(NumpadDialogFragment.this, 4));
                clearAllButton.setOnClickListener(new TimerStepClickListener(NumpadDialogFragment.this, 5));
                // Start is 6 and cancel is 7. The listener holds this fragment, through which it
                // can reach the public value fields and selectedIndex.
                startButton.setOnClickListener(new TimerStepClickListener(NumpadDialogFragment.this, 6));
                cancelButton.setOnClickListener(new TimerStepClickListener(NumpadDialogFragment.this, 7));
                // The framework shows this view as the dialog's content.
                return backRootView;
            default:
                // Same layout and view IDs as mode 0. Unlike mode 0, no window feature is
                // requested; the window background is made transparent instead.
                View rootView = inflater.inflate(LayoutIds.fragment_numpad, container, false);
                // A transparent window background leaves everything visible to the layout's own
                // views, such as the card found next.
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                CardView cardView = (CardView) rootView.findViewById(ViewIds.congratulation_card);
                // The card's color comes from AlarmTable.setCardColor, called with the application
                // context rather than the activity.
                AlarmTable.setCardColor(getActivity().getApplicationContext(), cardView);
                ConstraintLayout backLayout1 = (ConstraintLayout) rootView.findViewById(ViewIds.numpadFragmentBackLayout);

                // Find views
                hourView = (TextView) rootView.findViewById(ViewIds.pickerHour);
                // Same lookups and cast rules as in mode 0; a wrong type or missing ID fails the
                // same way.
                minuteView = (TextView) rootView.findViewById(ViewIds.pickerMinute);
                secondView = (TextView) rootView.findViewById(ViewIds.pickerSecond);

                hourSignView = (TextView) rootView.findViewById(ViewIds.tvNumpadHourSign);
                minSignView = (TextView) rootView.findViewById(ViewIds.tvNumpadMinSign);
                secSignView = (TextView) rootView.findViewById(ViewIds.tvNumpadSecSign);

                button0 = (Button) rootView.findViewById(ViewIds.buttonNumpad0);
                button1 = (Button) rootView.findViewById(ViewIds.buttonNumpad1);
                button2 = (Button) rootView.findViewById(ViewIds.buttonNumpad2);
                button3 = (Button) rootView.findViewById(ViewIds.buttonNumpad3);
                button4 = (Button) rootView.findViewById(ViewIds.buttonNumpad4);
                button5 = (Button) rootView.findViewById(ViewIds.buttonNumpad5);
                button6 = (Button) rootView.findViewById(ViewIds.buttonNumpad6);
                button7 = (Button) rootView.findViewById(ViewIds.buttonNumpad7);
                button8 = (Button) rootView.findViewById(ViewIds.buttonNumpad8);
                button9 = (Button) rootView.findViewById(ViewIds.buttonNumpad9);
                clearButton = (Button) rootView.findViewById(ViewIds.buttonNumpadClear);
                clearAllButton = (Button) rootView.findViewById(ViewIds.buttonNumpadClearAll);
                startButton = (Button) rootView.findViewById(ViewIds.buttonNumpadStart);
                cancelButton = (Button) rootView.findViewById(ViewIds.buttonCancel);
                // Populate initial values
                hourValue = AlarmTable.currentTabIndex;
                // Here the values are seeded from AlarmTable.currentTabIndex, volumeLevel and
                // displayModeIndex instead of the three fields mode 0 uses, and selectInitialField
                // is not consulted.
                minuteValue = AlarmTable.volumeLevel;
                secondValue = AlarmTable.displayModeIndex;

                // Same accent mapping for start and cancel as in mode 0, with the same behavior
                // for an out-of-range index.
                switch (AlarmTable.accentIndex) {
                    case 0:
                        startButton.setTextColor(getResources().getColor(ColorRes.accentColor0));
                        cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.accentColor0));
                        break;
                    case 1:
                        startButton.setTextColor(getResources().getColor(ColorRes.accentColor1));
                        cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.accentColor1));
                        break;
                    case 2:
                        startButton.setTextColor(getResources().getColor(ColorRes.accentColor2));
                        cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.accentColor2));
                        break;
                    case 3:
                        startButton.setTextColor(getResources().getColor(ColorRes.accentColor3));
                        cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.accentColor3));
                        break;
                    case 4:
                        startButton.setTextColor(getResources().getColor(ColorRes.accentColor4));
                        cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.accentColor4));
                        break;
                    case 5:
                        startButton.setTextColor(getResources().getColor(ColorRes.accentColor5));
                        cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.accentColor5));
                        break;
                    case 6:
                        startButton.setTextColor(getResources().getColor(ColorRes.accentColor6));
                        cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.accentColor6));
                        break;
                }

                // Same flag-driven styling as mode 0, view for view, including the white cancel
                // text when the flag is set.
                if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
                    startButton.setBackgroundResource(DrawableIds.numpad_button_empty);
                    cancelButton.setBackgroundResource(DrawableIds.numpad_button_empty);
                    hourView.setTextColor(getResources().getColor(ColorRes.acikgri));
                    minuteView.setTextColor(getResources().getColor(ColorRes.acikgri));
                    secondView.setTextColor(getResources().getColor(ColorRes.acikgri));
                    hourSignView.setTextColor(getResources().getColor(ColorRes.kremRengi));
                    minSignView.setTextColor(getResources().getColor(ColorRes.kremRengi));
                    secSignView.setTextColor(getResources().getColor(ColorRes.kremRengi));
                    button0.setBackgroundResource(DrawableIds.numpad_button_empty);
                    button1.setBackgroundResource(DrawableIds.numpad_button_empty);
                    button2.setBackgroundResource(DrawableIds.numpad_button_empty);
                    button3.setBackgroundResource(DrawableIds.numpad_button_empty);
                    button4.setBackgroundResource(DrawableIds.numpad_button_empty);
                    button5.setBackgroundResource(DrawableIds.numpad_button_empty);
                    button6.setBackgroundResource(DrawableIds.numpad_button_empty);
                    button7.setBackgroundResource(DrawableIds.numpad_button_empty);
                    button8.setBackgroundResource(DrawableIds.numpad_button_empty);
                    button9.setBackgroundResource(DrawableIds.numpad_button_empty);
                    clearAllButton.setBackgroundResource(DrawableIds.numpad_button_empty);
                    clearButton.setBackgroundResource(DrawableIds.numpad_button_empty);
                    button0.setTextColor(getActivity().getResources().getColor(ColorRes.kremRengi));
                    button1.setTextColor(getActivity().getResources().getColor(ColorRes.kremRengi));
                    button2.setTextColor(getActivity().getResources().getColor(ColorRes.kremRengi));
                    button3.setTextColor(getActivity().getResources().getColor(ColorRes.kremRengi));
                    button4.setTextColor(getActivity().getResources().getColor(ColorRes.kremRengi));
                    button5.setTextColor(getActivity().getResources().getColor(ColorRes.kremRengi));
                    button6.setTextColor(getActivity().getResources().getColor(ColorRes.kremRengi));
                    button7.setTextColor(getActivity().getResources().getColor(ColorRes.kremRengi));
                    button8.setTextColor(getActivity().getResources().getColor(ColorRes.kremRengi));
                    button9.setTextColor(getActivity().getResources().getColor(ColorRes.kremRengi));
                    clearAllButton.setTextColor(getActivity().getResources().getColor(ColorRes.kremRengi));
                    clearButton.setTextColor(getActivity().getResources().getColor(ColorRes.kremRengi));
                    // Set last, so with the flag on it replaces the accent on cancel.
                    cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.fullWhite));
                } else {
                    // Unflagged style, identical to mode 0's; start and cancel keep their accent
                    // text.
                    startButton.setBackgroundResource(DrawableIds.numpad_button);
                    cancelButton.setBackgroundResource(DrawableIds.numpad_button);
                    hourView.setTextColor(getResources().getColor(ColorRes.textFullBlack));
                    minuteView.setTextColor(getResources().getColor(ColorRes.textFullBlack));
                    secondView.setTextColor(getResources().getColor(ColorRes.textFullBlack));
                    hourSignView.setTextColor(getResources().getColor(ColorRes.StandardTextColor));
                    minSignView.setTextColor(getResources().getColor(ColorRes.StandardTextColor));
                    secSignView.setTextColor(getResources().getColor(ColorRes.StandardTextColor));
                    button0.setBackgroundResource(DrawableIds.numpad_button);
                    button1.setBackgroundResource(DrawableIds.numpad_button);
                    button2.setBackgroundResource(DrawableIds.numpad_button);
                    button3.setBackgroundResource(DrawableIds.numpad_button);
                    button4.setBackgroundResource(DrawableIds.numpad_button);
                    button5.setBackgroundResource(DrawableIds.numpad_button);
                    button6.setBackgroundResource(DrawableIds.numpad_button);
                    button7.setBackgroundResource(DrawableIds.numpad_button);
                    button8.setBackgroundResource(DrawableIds.numpad_button);
                    button9.setBackgroundResource(DrawableIds.numpad_button);
                    clearAllButton.setBackgroundResource(DrawableIds.numpad_button);
                    clearButton.setBackgroundResource(DrawableIds.numpad_button);
                    button0.setTextColor(getActivity().getResources().getColor(ColorRes.textFullBlack));
                    button1.setTextColor(getActivity().getResources().getColor(ColorRes.textFullBlack));
                    button2.setTextColor(getActivity().getResources().getColor(ColorRes.textFullBlack));
                    button3.setTextColor(getActivity().getResources().getColor(ColorRes.textFullBlack));
                    button4.setTextColor(getActivity().getResources().getColor(ColorRes.textFullBlack));
                    button5.setTextColor(getActivity().getResources().getColor(ColorRes.textFullBlack));
                    button6.setTextColor(getActivity().getResources().getColor(ColorRes.textFullBlack));
                    button7.setTextColor(getActivity().getResources().getColor(ColorRes.textFullBlack));
                    button8.setTextColor(getActivity().getResources().getColor(ColorRes.textFullBlack));
                    button9.setTextColor(getActivity().getResources().getColor(ColorRes.textFullBlack));
                    clearAllButton.setTextColor(getActivity().getResources().getColor(ColorRes.textFullBlack));
                    clearButton.setTextColor(getActivity().getResources().getColor(ColorRes.textFullBlack));
                }
                // Any mode other than 0 always sets selectedIndex to 1, whatever the seeded values
                // are. Like selectInitialField in mode 0, this must follow the styling block.
                highlightField(1);
                // Display values
                hourView.setText(AlarmTable.formatTwoDigits(hourValue));
                // Fields show the seeded values through AlarmTable.formatTwoDigits, as in mode 0.
                minuteView.setText(AlarmTable.formatTwoDigits(minuteValue));
                secondView.setText(AlarmTable.formatTwoDigits(secondValue));

                // Digit labels are built the same locale-aware way as in mode 0.
                button0.setText(String.format(Locale.getDefault(), "%d", 0));
                button1.setText(String.format(Locale.getDefault(), "%d", 1));
                button2.setText(String.format(Locale.getDefault(), "%d", 2));
                button3.setText(String.format(Locale.getDefault(), "%d", 3));
                button4.setText(String.format(Locale.getDefault(), "%d", 4));
                button5.setText(String.format(Locale.getDefault(), "%d", 5));
                button6.setText(String.format(Locale.getDefault(), "%d", 6));
                button7.setText(String.format(Locale.getDefault(), "%d", 7));
                button8.setText(String.format(Locale.getDefault(), "%d", 8));
                button9.setText(String.format(Locale.getDefault(), "%d", 9));

                // Same action codes as the mode 0 wiring, but handled by NumpadClickListener.
                hourView.setOnClickListener(new NumpadClickListener(NumpadDialogFragment.this, 8));
                minuteView.setOnClickListener(new NumpadClickListener(NumpadDialogFragment.this, 9));
                secondView.setOnClickListener(new NumpadClickListener(NumpadDialogFragment.this, 10));

                // Example: a tap on button9 reaches NumpadClickListener with code 3, the code
                // TimerStepClickListener gets for button9 in mode 0.
                button0.setOnClickListener(new NumpadClickListener(NumpadDialogFragment.this, 11));
                button1.setOnClickListener(new NumpadClickListener(NumpadDialogFragment.this, 12));
                button2.setOnClickListener(new NumpadClickListener(NumpadDialogFragment.this, 13));
                button3.setOnClickListener(new NumpadClickListener(NumpadDialogFragment.this, 14));
                button4.setOnClickListener(new NumpadClickListener(NumpadDialogFragment.this, 15));
                button5.setOnClickListener(new NumpadClickListener(NumpadDialogFragment.this, 16));
                button6.setOnClickListener(new NumpadClickListener(NumpadDialogFragment.this, 0));
                button7.setOnClickListener(new NumpadClickListener(NumpadDialogFragment.this, 1));
                button8.setOnClickListener(new NumpadClickListener(NumpadDialogFragment.this, 2));
                button9.setOnClickListener(new NumpadClickListener(NumpadDialogFragment.this, 3));
                clearButton.setOnClickListener(new NumpadClickListener(NumpadDialogFragment.this, 4));
                clearAllButton.setOnClickListener(new NumpadClickListener(NumpadDialogFragment.this, 5));
                // Start and cancel again take 6 and 7. Changing a code here without the matching
                // line in the mode 0 block would give the two listener classes different codes for
                // the same button.
                startButton.setOnClickListener(new NumpadClickListener(NumpadDialogFragment.this, 6));
                cancelButton.setOnClickListener(new NumpadClickListener(NumpadDialogFragment.this, 7));
                // The views found above stay in the public fields after this returns, for use by
                // highlightField and the listeners.
                return rootView;
        }
    }
}
