/*
 * Dialog for entering hours, minutes and seconds. It holds two parallel sets of three
 * NumberPickers, and featureFlagsA[locationBearing] picks which set is visible, along with the
 * button backgrounds and unit-label colors. Both sets start from the same AlarmTable values,
 * chosen by downloadCompleteFlag. Only the secondary set is restyled through reflection on
 * NumberPicker internals. Start and Cancel pass this fragment to TimerDialogClickListener with
 * codes 0 and 1.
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

import androidx.cardview.widget.CardView;

import java.lang.reflect.Field;

import widget.WidgetUpdater;
public final class TimePickerDialogFragment extends DialogFragment {
    public Button cancelButton;
    /**
     * Primary hour, minute and second pickers, shown when the flag is off. Hours range from 0 to
     * 23, and minutes and seconds from 0 to 59.
     */
    public NumberPicker hourPicker;
    public TextView hourSign;
    public NumberPicker minutePicker;
    public TextView minuteSign;
    public NumberPicker secondPicker;
    public TextView secondSign;
    /**
     * Secondary pickers with the same ranges, shown when the flag is on. They are the only pickers
     * given the cream divider and white text.
     */
    public NumberPicker secondaryHourPicker;
    public NumberPicker secondaryMinutePicker;
    public NumberPicker secondarySecondPicker;
    public Button startButton;

    /**
     * Scans the fields NumberPicker itself declares for mSelectionDivider and replaces it with a
     * solid ColorDrawable of the given color. It stops at the first match whether or not the set
     * succeeds, printing any exception. If no field has that name, the call does nothing.
     */
    public static void setDividerColor(NumberPicker picker, int color) {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                ColorDrawable colorDrawable = new ColorDrawable(color);
                try {
                    pf.set(picker, colorDrawable);
                    return;
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    return;
                } catch (IllegalArgumentException e2) {
                    e2.printStackTrace();
                    return;
                } catch (Resources.NotFoundException e3) {
                    e3.printStackTrace();
                    return;
                }
            }
        }
    }

    public static void setPickerTextColor(NumberPicker picker) {
        // A fixed white, independent of theme and accent.
        int color = Color.parseColor("#ffffff");
        int childCount = picker.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = picker.getChildAt(i);
            // The wheel values and the EditText holding the current value are drawn separately. So
            // both the private mSelectorWheelPaint color and the child's text color are set, and
            // invalidate forces a redraw with the new paint.
            if (child instanceof EditText) {
                try {
                    // getClass() looks the field up only on the picker's exact class, so a
                    // NumberPicker subclass throws NoSuchFieldException. That and access failures
                    // are swallowed, leaving the colors unchanged.
                    Field selectorWheelPaintField = picker.getClass().getDeclaredField("mSelectorWheelPaint");
                    selectorWheelPaintField.setAccessible(true);
                    ((Paint) selectorWheelPaintField.get(picker)).setColor(color);
                    ((EditText) child).setTextColor(color);
                    picker.invalidate();
                } catch (IllegalAccessException | IllegalArgumentException | NoSuchFieldException e) {
                }
            }
        }
    }

    @Override // android.app.Fragment
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to the container; the returned view becomes the dialog's
        // content.
        View view = inflater.inflate(LayoutIds.fragment_time_picker, container, false);
        // A color of 0 is fully transparent, so only the inflated card shows, not the default
        // dialog frame. getDialog() is non-null only when the fragment is shown as a dialog.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        AlarmTable.setCardColor(getActivity().getApplicationContext(), (CardView) view.findViewById(ViewIds.congratulation_card));
        this.hourPicker = (NumberPicker) view.findViewById(ViewIds.pickerHour);
        this.minutePicker = (NumberPicker) view.findViewById(ViewIds.pickerMinute);
        this.secondPicker = (NumberPicker) view.findViewById(ViewIds.pickerSecond);
        this.secondaryHourPicker = (NumberPicker) view.findViewById(ViewIds.pickerHourD);
        this.secondaryMinutePicker = (NumberPicker) view.findViewById(ViewIds.pickerMinuteD);
        this.secondarySecondPicker = (NumberPicker) view.findViewById(ViewIds.pickerSecondD);
        // The same flag slot is read three times below: for picker visibility, button backgrounds
        // and unit-label colors. Visibility 4 is INVISIBLE, which keeps the hidden set's layout
        // space, and 0 is VISIBLE.
        boolean[] flags = AlarmTable.featureFlagsA;
        if (flags[AlarmTable.locationBearing]) {
            this.hourPicker.setVisibility(4);
            this.minutePicker.setVisibility(4);
            this.secondPicker.setVisibility(4);
            this.secondaryHourPicker.setVisibility(0);
            this.secondaryMinutePicker.setVisibility(0);
            this.secondarySecondPicker.setVisibility(0);
        } else {
            this.secondaryHourPicker.setVisibility(4);
            this.secondaryMinutePicker.setVisibility(4);
            this.secondarySecondPicker.setVisibility(4);
            this.hourPicker.setVisibility(0);
            this.minutePicker.setVisibility(0);
            this.secondPicker.setVisibility(0);
        }
        this.hourSign = (TextView) view.findViewById(ViewIds.tvNumpadHourSign);
        this.minuteSign = (TextView) view.findViewById(ViewIds.tvNumpadMinSign);
        this.secondSign = (TextView) view.findViewById(ViewIds.tvNumpadSecSign);
        WidgetUpdater.loadTimerSettings(getActivity());
        this.hourPicker.clearFocus();
        // The range is set before any value, since setValue adjusts values outside the current
        // range. With wrapping on, scrolling past the maximum continues at the minimum, e.g. from
        // 59 to 0.
        this.hourPicker.setMinValue(0);
        this.hourPicker.setMaxValue(23);
        this.hourPicker.setWrapSelectorWheel(true);
        this.minutePicker.clearFocus();
        this.minutePicker.setMinValue(0);
        this.minutePicker.setMaxValue(59);
        this.minutePicker.setWrapSelectorWheel(true);
        this.secondPicker.clearFocus();
        this.secondPicker.setMinValue(0);
        this.secondPicker.setMaxValue(59);
        this.secondPicker.setWrapSelectorWheel(true);
        this.secondaryHourPicker.clearFocus();
        this.secondaryHourPicker.setMinValue(0);
        this.secondaryHourPicker.setMaxValue(23);
        this.secondaryHourPicker.setWrapSelectorWheel(true);
        this.secondaryMinutePicker.clearFocus();
        this.secondaryMinutePicker.setMinValue(0);
        this.secondaryMinutePicker.setMaxValue(59);
        this.secondaryMinutePicker.setWrapSelectorWheel(true);
        this.secondarySecondPicker.clearFocus();
        this.secondarySecondPicker.setMinValue(0);
        this.secondarySecondPicker.setMaxValue(59);
        this.secondarySecondPicker.setWrapSelectorWheel(true);
        // Both sets always start equal. downloadCompleteFlag chooses whether currentTabIndex,
        // volumeLevel and displayModeIndex supply hour, minute and second, or columnWidth,
        // rowHeight and paddingSize do.
        if (AlarmTable.downloadCompleteFlag) {
            this.hourPicker.setValue(AlarmTable.currentTabIndex);
            this.minutePicker.setValue(AlarmTable.volumeLevel);
            this.secondPicker.setValue(AlarmTable.displayModeIndex);
            this.secondaryHourPicker.setValue(AlarmTable.currentTabIndex);
            this.secondaryMinutePicker.setValue(AlarmTable.volumeLevel);
            this.secondarySecondPicker.setValue(AlarmTable.displayModeIndex);
        } else {
            this.hourPicker.setValue(AlarmTable.columnWidth);
            this.minutePicker.setValue(AlarmTable.rowHeight);
            this.secondPicker.setValue(AlarmTable.paddingSize);
            this.secondaryHourPicker.setValue(AlarmTable.columnWidth);
            this.secondaryMinutePicker.setValue(AlarmTable.rowHeight);
            this.secondarySecondPicker.setValue(AlarmTable.paddingSize);
        }
        // Only the secondary set is restyled; the primary pickers keep the platform divider and
        // text colors.
        setDividerColor(this.secondaryHourPicker, getResources().getColor(ColorRes.kremRengi));
        setDividerColor(this.secondaryMinutePicker, getResources().getColor(ColorRes.kremRengi));
        setDividerColor(this.secondarySecondPicker, getResources().getColor(ColorRes.kremRengi));
        setPickerTextColor(this.secondaryHourPicker);
        setPickerTextColor(this.secondaryMinutePicker);
        setPickerTextColor(this.secondarySecondPicker);
        this.startButton = (Button) view.findViewById(ViewIds.buttonNumpadStart);
        this.cancelButton = (Button) view.findViewById(ViewIds.buttonCancel);
        if (flags[AlarmTable.locationBearing]) {
            this.startButton.setBackgroundResource(DrawableIds.numpad_button_empty);
            this.cancelButton.setBackgroundResource(DrawableIds.numpad_button_empty);
        } else {
            this.startButton.setBackgroundResource(DrawableIds.numpad_button);
            this.cancelButton.setBackgroundResource(DrawableIds.numpad_button);
        }
        // accentIndex 0 to 6 picks the matching accent color for both button texts. Any other
        // value leaves the layout's text color.
        int i = AlarmTable.accentIndex;
        switch (i) {
            case 0:
                this.startButton.setTextColor(getResources().getColor(ColorRes.accentColor0));
                this.cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.accentColor0));
                break;
            case 1:
                this.startButton.setTextColor(getResources().getColor(ColorRes.accentColor1));
                this.cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.accentColor1));
                break;
            case 2:
                this.startButton.setTextColor(getResources().getColor(ColorRes.accentColor2));
                this.cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.accentColor2));
                break;
            case 3:
                this.startButton.setTextColor(getResources().getColor(ColorRes.accentColor3));
                this.cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.accentColor3));
                break;
            case 4:
                this.startButton.setTextColor(getResources().getColor(ColorRes.accentColor4));
                this.cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.accentColor4));
                break;
            case 5:
                this.startButton.setTextColor(getResources().getColor(ColorRes.accentColor5));
                this.cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.accentColor5));
                break;
            case 6:
                this.startButton.setTextColor(getResources().getColor(ColorRes.accentColor6));
                this.cancelButton.setTextColor(getActivity().getResources().getColor(ColorRes.accentColor6));
                break;
        }
        // Light grey unit labels go with the secondary set, and full black with the primary set.
        if (flags[AlarmTable.locationBearing]) {
            this.hourSign.setTextColor(getActivity().getResources().getColor(ColorRes.acikgri));
            this.minuteSign.setTextColor(getActivity().getResources().getColor(ColorRes.acikgri));
            this.secondSign.setTextColor(getActivity().getResources().getColor(ColorRes.acikgri));
        } else {
            this.hourSign.setTextColor(getActivity().getResources().getColor(ColorRes.textFullBlack));
            this.minuteSign.setTextColor(getActivity().getResources().getColor(ColorRes.textFullBlack));
            this.secondSign.setTextColor(getActivity().getResources().getColor(ColorRes.textFullBlack));
        }
        // Each picker gets its own formatter instance with a distinct code from 0 to 5.
        this.hourPicker.setFormatter(new TwoDigitFormatter(0));
        this.minutePicker.setFormatter(new TwoDigitFormatter(1));
        this.secondPicker.setFormatter(new TwoDigitFormatter(2));
        this.secondaryHourPicker.setFormatter(new TwoDigitFormatter(3));
        this.secondaryMinutePicker.setFormatter(new TwoDigitFormatter(4));
        this.secondarySecondPicker.setFormatter(new TwoDigitFormatter(5));
        // Code 0 is for Start and 1 for Cancel. Each listener receives this fragment, whose public
        // picker fields hold the chosen values.
        this.startButton.setOnClickListener(new TimerDialogClickListener(this, 0));
        this.cancelButton.setOnClickListener(new TimerDialogClickListener(this, 1));
        return view;
    }
}
