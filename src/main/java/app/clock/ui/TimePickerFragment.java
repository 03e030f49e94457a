/*
 * Builds a time-picker dialog with hour, minute and second wheels and start and cancel buttons,
 * styled from the shared theme value AlarmTable.locationBearing. There are two parallel sets of
 * NumberPickers: themes above 9 show the D set, others the plain set. Both sets get ranges 0–23,
 * 0–59 and 0–59 and are seeded from the same AlarmTable values. Colours are applied in several
 * passes, each later pass overwriting earlier ones. Two-digit formatters and
 * TimePickerConfirmListener instances are attached last. tintPicker and setDividerColor reach into
 * NumberPicker's private fields by reflection and quietly leave the picker alone when a field is
 * not found.
 */
package app.clock.ui;

import android.app.DialogFragment;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import widget.WidgetUpdater;
import java.lang.reflect.Field;

public final class TimePickerFragment extends DialogFragment {
    public Button cancelButton;
    /**
     * Root layout whose background the second theme switch recolours.
     */
    public ConstraintLayout backLayout;
    public TextView hourSign;
    /**
     * Plain wheel set, shown for themes 9 and below.
     */
    public NumberPicker hourPicker;
    /**
     * D wheel set, shown for themes above 9; only this set gets the kremRengi divider and white
     * text below.
     */
    public NumberPicker hourPickerD;
    public TextView minSign;
    public NumberPicker minutePicker;
    public NumberPicker minutePickerD;
    public TextView secSign;
    public NumberPicker secondPicker;
    public NumberPicker secondPickerD;
    public Button startButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // Inflated without attaching to the group; the dialog hosts the returned view.
        View v = inflater.inflate(LayoutIds.fragment_time_picker, group, false);
        // Feature 1 is Window.FEATURE_NO_TITLE. A window feature must be requested before the
        // window's content is set, so this comes first.
        this.getDialog().getWindow().requestFeature(1);
        setStyle(DialogFragment.STYLE_NO_TITLE, ThemeResourceIds.MyAlertDialogTheme10);
        this.backLayout = (ConstraintLayout) v.findViewById(ViewIds.TimePickerFragmentBackLayout);
        this.hourPicker = (NumberPicker) v.findViewById(ViewIds.pickerHour);
        this.minutePicker = (NumberPicker) v.findViewById(ViewIds.pickerMinute);
        this.secondPicker = (NumberPicker) v.findViewById(ViewIds.pickerSecond);
        this.hourPickerD = (NumberPicker) v.findViewById(ViewIds.pickerHourD);
        this.minutePickerD = (NumberPicker) v.findViewById(ViewIds.pickerMinuteD);
        this.secondPickerD = (NumberPicker) v.findViewById(ViewIds.pickerSecondD);
        // Starts as the plain seconds wheel and becomes the D one for themes above 9. The single
        // setVisibility after the if/else then shows the seconds wheel of whichever set is active.
        NumberPicker selectedPicker = this.secondPicker;
        int iconTheme15 = AlarmTable.locationBearing;
        // For example, theme 12 hides the three plain wheels and shows the D set; theme 3 does the
        // reverse.
        if (iconTheme15 > 9) {
            // INVISIBLE rather than GONE keeps the hidden wheels' layout space.
            this.hourPicker.setVisibility(View.INVISIBLE);
            this.minutePicker.setVisibility(View.INVISIBLE);
            this.secondPicker.setVisibility(View.INVISIBLE);
            this.hourPickerD.setVisibility(View.VISIBLE);
            this.minutePickerD.setVisibility(View.VISIBLE);
            selectedPicker = this.secondPickerD;
        } else {
            this.hourPickerD.setVisibility(View.INVISIBLE);
            this.minutePickerD.setVisibility(View.INVISIBLE);
            this.secondPickerD.setVisibility(View.INVISIBLE);
            this.hourPicker.setVisibility(View.VISIBLE);
            this.minutePicker.setVisibility(View.VISIBLE);
        }
        selectedPicker.setVisibility(View.VISIBLE);
        this.hourSign = (TextView) v.findViewById(ViewIds.tvNumpadHourSign);
        this.minSign = (TextView) v.findViewById(ViewIds.tvNumpadMinSign);
        this.secSign = (TextView) v.findViewById(ViewIds.tvNumpadSecSign);
        // Called before the AlarmTable values are read into the wheels below.
        WidgetUpdater.loadTimerSettings(getActivity());
        this.hourPicker.clearFocus();
        // Ranges are set before any setValue, so each value is checked against 0–23 or 0–59 rather
        // than the picker's default range.
        this.hourPicker.setMinValue(0);
        this.hourPicker.setMaxValue(23);
        // With wrapping, scrolling past 23 hours or 59 minutes or seconds rolls over to 0.
        this.hourPicker.setWrapSelectorWheel(true);
        this.minutePicker.clearFocus();
        this.minutePicker.setMinValue(0);
        this.minutePicker.setMaxValue(59);
        this.minutePicker.setWrapSelectorWheel(true);
        this.secondPicker.clearFocus();
        this.secondPicker.setMinValue(0);
        this.secondPicker.setMaxValue(59);
        this.secondPicker.setWrapSelectorWheel(true);
        this.hourPickerD.clearFocus();
        this.hourPickerD.setMinValue(0);
        this.hourPickerD.setMaxValue(23);
        this.hourPickerD.setWrapSelectorWheel(true);
        this.minutePickerD.clearFocus();
        this.minutePickerD.setMinValue(0);
        this.minutePickerD.setMaxValue(59);
        this.minutePickerD.setWrapSelectorWheel(true);
        this.secondPickerD.clearFocus();
        this.secondPickerD.setMinValue(0);
        this.secondPickerD.setMaxValue(59);
        this.secondPickerD.setWrapSelectorWheel(true);
        // Both sets receive the same three AlarmTable values, so whichever set is visible shows
        // the same time.
        this.hourPicker.setValue(AlarmTable.lastSyncTime);
        this.minutePicker.setValue(AlarmTable.sessionCounter);
        this.secondPicker.setValue(AlarmTable.downloadQuota);
        this.hourPickerD.setValue(AlarmTable.lastSyncTime);
        this.minutePickerD.setValue(AlarmTable.sessionCounter);
        this.secondPickerD.setValue(AlarmTable.downloadQuota);
        // Divider and text colours go only to the D set; the plain wheels keep their default look.
        setDividerColor(this.hourPickerD, getResources().getColor(ColorRes.kremRengi));
        setDividerColor(this.minutePickerD, getResources().getColor(ColorRes.kremRengi));
        setDividerColor(this.secondPickerD, getResources().getColor(ColorRes.kremRengi));
        tintPicker(this.hourPickerD);
        tintPicker(this.minutePickerD);
        tintPicker(this.secondPickerD);
        // Buttons are looked up before the theme switches below, which all write to them.
        this.startButton = (Button) v.findViewById(ViewIds.buttonNumpadStart);
        this.cancelButton = (Button) v.findViewById(ViewIds.buttonCancel);
        // First pass: themes 0 to 9 colour the start text with their own accent. Any other value
        // matches no case and leaves the button for the next switch.
        switch (AlarmTable.locationBearing) {
            case 0:
                this.startButton.setTextColor(getActivity().getResources().getColor(ColorRes.colorAccent));
                this.startButton.setBackgroundResource(DrawableIds.numpad_button);
                break;
            case 1:
                this.startButton.setTextColor(getActivity().getResources().getColor(ColorRes.accent1));
                this.startButton.setBackgroundResource(DrawableIds.numpad_button);
                break;
            case 2:
                this.startButton.setTextColor(getActivity().getResources().getColor(ColorRes.accent2));
                this.startButton.setBackgroundResource(DrawableIds.numpad_button);
                break;
            case 3:
                this.startButton.setTextColor(getActivity().getResources().getColor(ColorRes.accent3));
                this.startButton.setBackgroundResource(DrawableIds.numpad_button);
                break;
            case 4:
                this.startButton.setTextColor(getActivity().getResources().getColor(ColorRes.accent4));
                this.startButton.setBackgroundResource(DrawableIds.numpad_button);
                break;
            case 5:
                this.startButton.setTextColor(getActivity().getResources().getColor(ColorRes.accent5));
                this.startButton.setBackgroundResource(DrawableIds.numpad_button);
                break;
            case 6:
                this.startButton.setTextColor(getActivity().getResources().getColor(ColorRes.accent6));
                this.startButton.setBackgroundResource(DrawableIds.numpad_button);
                break;
            case 7:
                this.startButton.setTextColor(getActivity().getResources().getColor(ColorRes.accent7));
                this.startButton.setBackgroundResource(DrawableIds.numpad_button);
                break;
            case 8:
                this.startButton.setTextColor(getActivity().getResources().getColor(ColorRes.accent8));
                this.startButton.setBackgroundResource(DrawableIds.numpad_button);
                break;
            case 9:
                this.startButton.setTextColor(getActivity().getResources().getColor(ColorRes.accent9));
                this.startButton.setBackgroundResource(DrawableIds.numpad_button);
                break;
        }
        // Second pass: themes 10 to 14 set their light background and accent. Every other value, 0
        // to 9 included, falls to default, which whitens the background and resets the start
        // drawable but keeps the start text colour from the first pass.
        switch (AlarmTable.locationBearing) {
            case 10:
                this.backLayout.setBackgroundColor(getResources().getColor(ColorRes.themeColor10light));
                this.startButton.setTextColor(getResources().getColor(ColorRes.accent10));
                this.startButton.setBackgroundResource(DrawableIds.numpad_button_empty);
                break;
            case 11:
                this.backLayout.setBackgroundColor(getResources().getColor(ColorRes.themeColor11light));
                this.startButton.setTextColor(getResources().getColor(ColorRes.accent11));
                this.startButton.setBackgroundResource(DrawableIds.numpad_button_empty);
                break;
            case 12:
                this.backLayout.setBackgroundColor(getResources().getColor(ColorRes.themeColor12light));
                this.startButton.setTextColor(getResources().getColor(ColorRes.accent12));
                // Theme 12 alone among 10 to 14 gets the filled button here; the block below then
                // swaps it for the empty one.
                this.startButton.setBackgroundResource(DrawableIds.numpad_button);
                break;
            case 13:
                this.backLayout.setBackgroundColor(getResources().getColor(ColorRes.themeColor13light));
                this.startButton.setTextColor(getResources().getColor(ColorRes.accent13));
                this.startButton.setBackgroundResource(DrawableIds.numpad_button_empty);
                break;
            case 14:
                this.backLayout.setBackgroundColor(getResources().getColor(ColorRes.themeColor14light));
                this.startButton.setTextColor(getResources().getColor(ColorRes.accent14));
                this.startButton.setBackgroundResource(DrawableIds.numpad_button_empty);
                break;
            default:
                // Default also covers values of 15 and up and negative values.
                this.backLayout.setBackgroundColor(getResources().getColor(ColorRes.fullWhite));
                this.startButton.setBackgroundResource(DrawableIds.numpad_button);
                break;
        }
        int iconTheme16 = AlarmTable.locationBearing;
        // Third pass: only themes 10 to 14 take this branch, and they return early. Everything
        // else falls through to the black-text styling after it.
        if (iconTheme16 > 9) {
            if (iconTheme16 < 15) {
                this.startButton.setBackgroundResource(DrawableIds.numpad_button_empty);
                this.cancelButton.setBackgroundResource(DrawableIds.numpad_button_empty);
                // Replaces the per-theme start colour from the second switch with accent10 for
                // every theme from 10 to 14.
                this.startButton.setTextColor(getActivity().getResources().getColor(ColorRes.accent10));
                this.cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.kremRengi));
                // Grey unit signs go with the D wheels shown for these themes.
                this.hourSign.setTextColor(getActivity().getResources().getColor(ColorRes.acikgri));
                this.minSign.setTextColor(getActivity().getResources().getColor(ColorRes.acikgri));
                this.secSign.setTextColor(getActivity().getResources().getColor(ColorRes.acikgri));
                switch (AlarmTable.locationBearing) {
                    case 0:
                        this.cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.colorAccent));
                        this.cancelButton.setBackgroundResource(DrawableIds.numpad_button);
                        break;
                    case 1:
                        this.cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.accent1));
                        this.cancelButton.setBackgroundResource(DrawableIds.numpad_button);
                        break;
                    case 2:
                        this.cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.accent2));
                        this.cancelButton.setBackgroundResource(DrawableIds.numpad_button);
                        break;
                    case 3:
                        this.cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.accent3));
                        this.cancelButton.setBackgroundResource(DrawableIds.numpad_button);
                        break;
                    case 4:
                        this.cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.accent4));
                        this.cancelButton.setBackgroundResource(DrawableIds.numpad_button);
                        break;
                    case 5:
                        this.cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.accent5));
                        this.cancelButton.setBackgroundResource(DrawableIds.numpad_button);
                        break;
                    case 6:
                        this.cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.accent6));
                        this.cancelButton.setBackgroundResource(DrawableIds.numpad_button);
                        break;
                    case 7:
                        this.cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.accent7));
                        this.cancelButton.setBackgroundResource(DrawableIds.numpad_button);
                        break;
                    case 8:
                        this.cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.accent8));
                        this.cancelButton.setBackgroundResource(DrawableIds.numpad_button);
                        break;
                    case 9:
                        this.cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.accent9));
                        this.cancelButton.setBackgroundResource(DrawableIds.numpad_button);
                        break;
                }
                // Each wheel gets its own TwoDigitFormatter2 with a distinct index: 0 to 2 for the
                // plain set, 3 to 5 for the D set.
                this.hourPicker.setFormatter(new TwoDigitFormatter2(0));
                this.minutePicker.setFormatter(new TwoDigitFormatter2(1));
                this.secondPicker.setFormatter(new TwoDigitFormatter2(2));
                this.hourPickerD.setFormatter(new TwoDigitFormatter2(3));
                this.minutePickerD.setFormatter(new TwoDigitFormatter2(4));
                this.secondPickerD.setFormatter(new TwoDigitFormatter2(5));
                // The shared listener class is told by index which button it serves: 0 for start,
                // 1 for cancel.
                this.startButton.setOnClickListener(new TimePickerConfirmListener(this, 0));
                this.cancelButton.setOnClickListener(new TimePickerConfirmListener(this, 1));
                return v;
            }
        }
        // Styling for themes outside 10 to 14. Both buttons become filled with black text, so for
        // theme 3 the accent3 start colour from the first switch is overwritten with black.
        this.startButton.setBackgroundResource(DrawableIds.numpad_button);
        this.cancelButton.setBackgroundResource(DrawableIds.numpad_button);
        this.startButton.setTextColor(getActivity().getResources().getColor(ColorRes.textFullBlack));
        this.cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.textFullBlack));
        this.hourSign.setTextColor(getActivity().getResources().getColor(ColorRes.textFullBlack));
        this.minSign.setTextColor(getActivity().getResources().getColor(ColorRes.textFullBlack));
        this.secSign.setTextColor(getActivity().getResources().getColor(ColorRes.textFullBlack));
        // Only the cancel button gets an accent here. Theme 3 ends with black start text and
        // accent3 cancel text; a theme of 15 or above matches no case and keeps both black.
        switch (AlarmTable.locationBearing) {
                case 0:
                    this.cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.colorAccent));
                    this.cancelButton.setBackgroundResource(DrawableIds.numpad_button);
                    break;
                case 1:
                    this.cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.accent1));
                    this.cancelButton.setBackgroundResource(DrawableIds.numpad_button);
                    break;
                case 2:
                    this.cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.accent2));
                    this.cancelButton.setBackgroundResource(DrawableIds.numpad_button);
                    break;
                case 3:
                    this.cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.accent3));
                    this.cancelButton.setBackgroundResource(DrawableIds.numpad_button);
                    break;
                case 4:
                    this.cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.accent4));
                    this.cancelButton.setBackgroundResource(DrawableIds.numpad_button);
                    break;
                case 5:
                    this.cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.accent5));
                    this.cancelButton.setBackgroundResource(DrawableIds.numpad_button);
                    break;
                case 6:
                    this.cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.accent6));
                    this.cancelButton.setBackgroundResource(DrawableIds.numpad_button);
                    break;
                case 7:
                    this.cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.accent7));
                    this.cancelButton.setBackgroundResource(DrawableIds.numpad_button);
                    break;
                case 8:
                    this.cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.accent8));
                    this.cancelButton.setBackgroundResource(DrawableIds.numpad_button);
                    break;
                case 9:
                    this.cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.accent9));
                    this.cancelButton.setBackgroundResource(DrawableIds.numpad_button);
                    break;
            }
            // Same formatter and listener setup as the early-return branch, so both paths end with
            // identical wiring.
            this.hourPicker.setFormatter(new TwoDigitFormatter2(0));
            this.minutePicker.setFormatter(new TwoDigitFormatter2(1));
            this.secondPicker.setFormatter(new TwoDigitFormatter2(2));
            this.hourPickerD.setFormatter(new TwoDigitFormatter2(3));
            this.minutePickerD.setFormatter(new TwoDigitFormatter2(4));
            this.secondPickerD.setFormatter(new TwoDigitFormatter2(5));
            this.startButton.setOnClickListener(new TimePickerConfirmListener(this, 0));
            this.cancelButton.setOnClickListener(new TimePickerConfirmListener(this, 1));
            return v;
    }

    // Recolours the wheel paint and the input text of the picker via reflection.
    public static void tintPicker(NumberPicker np) {
        // White is applied to the wheel paint and the input text alike.
        int color = Color.parseColor("#ffffff");
        // The loop looks for the EditText child NumberPicker uses for typed input; the reflection
        // runs once per such child found.
        int childCount = np.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = np.getChildAt(i);
            if (child instanceof EditText) {
                try {
                    // getDeclaredField searches only the runtime class of np, so the lookup
                    // succeeds only when np is exactly a NumberPicker. Otherwise
                    // NoSuchFieldException is caught and the picker keeps its colours.
                    Field selectorWheelPaintField = np.getClass().getDeclaredField("mSelectorWheelPaint");
                    selectorWheelPaintField.setAccessible(true);
                    ((Paint) selectorWheelPaintField.get(np)).setColor(color);
                    ((EditText) child).setTextColor(color);
                    // Forces a redraw so the new paint colour shows at once.
                    np.invalidate();
                } catch (NoSuchFieldException e) {
                } catch (IllegalAccessException e2) {
                } catch (IllegalArgumentException e3) {
                }
            }
        }
    }

    // Replaces the picker's selection divider with a plain colour via reflection.
    public static void setDividerColor(NumberPicker picker, int color) {
        // Scans the fields NumberPicker itself declares, so subclasses are covered too. If no
        // field matches, the picker is left unchanged.
        for (Field pf : NumberPicker.class.getDeclaredFields()) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    // The plain ColorDrawable replaces the divider outright. The method returns
                    // after the first matching field whether the set succeeds or fails, printing
                    // the stack trace on failure.
                    pf.set(picker, new ColorDrawable(color));
                    return;
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    return;
                } catch (Resources.NotFoundException e2) {
                    e2.printStackTrace();
                    return;
                } catch (IllegalAccessException e3) {
                    e3.printStackTrace();
                    return;
                }
            }
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Only delegates; all dialog styling happens in onCreateView.
        super.onCreate(savedInstanceState);
    }
}
