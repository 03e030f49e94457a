/*
 * Shows a popup of seven color swatches that lets the user pick one index, in one of three
 * variants chosen by kind (0, 1, or any other value). The kind is saved in the fragment arguments
 * and read back in onAttach. It then decides which interface the host activity must implement,
 * which layout is inflated, which static field seeds selectedIndex and which listener class is
 * attached to the buttons. Listeners change selectedIndex and then call clearButtonBackgrounds
 * followed by highlightSelected, so at most one swatch carries the yellow ring. The swatch fields
 * are bound in onCreateView, while callbackHost is set in onAttach and cleared in onDetach.
 */
package app.clock.ui;

import android.app.Activity;
import android.app.DialogFragment;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.veltara.clock.timer.theme.ActivityBackgroundSelect;
import com.veltara.clock.timer.theme.ActivityNightThemeSettings;
import com.veltara.clock.timer.theme.ActivityThemeSettings;

/**
 * Color picker popup shared by the theme accent, background text color and
 * night accent settings. It shows seven color swatches and remembers which one
 * is selected so the host activity can apply it.
 */
public final class AccentSelectorDialog extends DialogFragment {

    /**
     * Selects the variant: 0, 1, or any other value, which every switch below sends to its default
     * branch; for example kind 2, as created by NightSettingsClickListener, takes the default
     * branches.
     */
    public int kind;

    // Fields
    public int selectedIndex;
    /**
     * Swatch views in index order 0 to 6; they stay null until onCreateView binds them, so
     * clearButtonBackgrounds and highlightSelected must not run before the view exists. The
     * selectedIndex field above holds the chosen swatch, and AccentSelectorClickListener reads it
     * back when OK is tapped.
     */
    public ImageView accentButton0, accentButton1, accentButton2, accentButton3;
    public ImageView accentButton4, accentButton5, accentButton6;
    /**
     * Typed Object so each kind can check a different interface; listeners cast it again to a
     * concrete activity, for example AccentSelectorClickListener casts it to
     * ActivityBackgroundSelect on OK.
     */
    public Object callbackHost;

    /**
     * Used when the framework re-creates the fragment; kind then starts at 0 and is corrected from
     * the arguments in onAttach.
     */
    public AccentSelectorDialog() {
    }

    /**
     * Writes kind into the arguments as well as the field, because a fragment re-created through
     * the empty constructor only gets its arguments back.
     */
    public AccentSelectorDialog(int kind) {
        this.kind = kind;
        Bundle args = new Bundle();
        args.putInt("kind", kind);
        setArguments(args);
    }

    // Highlights the button at the selected index
    public void highlightSelected() {
        // Draws the circle ring behind the swatch at selectedIndex, and all three kind branches do
        // the same. An index outside 0 to 6 returns without drawing, so after
        // clearButtonBackgrounds no swatch looks selected; for example a stored index of 7 leaves
        // all seven plain.
        switch (kind) {
            case 0: {
                ImageView selectedButton;
                switch (selectedIndex) {
                    case 0: selectedButton = accentButton0; break;
                    case 1: selectedButton = accentButton1; break;
                    case 2: selectedButton = accentButton2; break;
                    case 3: selectedButton = accentButton3; break;
                    case 4: selectedButton = accentButton4; break;
                    case 5: selectedButton = accentButton5; break;
                    case 6: selectedButton = accentButton6; break;
                    default: return;
                }
                // setBackgroundResource replaces the background first, so getBackground on the
                // next line returns the circle drawable that gets tinted.
                selectedButton.setBackgroundResource(DrawableIds.circle);
                // 0xFFFFFF00 is opaque yellow in ARGB; SRC_IN keeps the circle's shape and fills
                // it with that color.
                selectedButton.getBackground().setColorFilter(0xFFFFFF00, PorterDuff.Mode.SRC_IN);
                break;
            }
            case 1: {
                ImageView selectedButton;
                switch (selectedIndex) {
                    case 0: selectedButton = accentButton0; break;
                    case 1: selectedButton = accentButton1; break;
                    case 2: selectedButton = accentButton2; break;
                    case 3: selectedButton = accentButton3; break;
                    case 4: selectedButton = accentButton4; break;
                    case 5: selectedButton = accentButton5; break;
                    case 6: selectedButton = accentButton6; break;
                    default: return;
                }
                selectedButton.setBackgroundResource(DrawableIds.circle);
                selectedButton.getBackground().setColorFilter(0xFFFFFF00, PorterDuff.Mode.SRC_IN);
                break;
            }
            default: {
                ImageView selectedButton;
                switch (selectedIndex) {
                    case 0: selectedButton = accentButton0; break;
                    case 1: selectedButton = accentButton1; break;
                    case 2: selectedButton = accentButton2; break;
                    case 3: selectedButton = accentButton3; break;
                    case 4: selectedButton = accentButton4; break;
                    case 5: selectedButton = accentButton5; break;
                    case 6: selectedButton = accentButton6; break;
                    default: return;
                }
                selectedButton.setBackgroundResource(DrawableIds.circle);
                selectedButton.getBackground().setColorFilter(0xFFFFFF00, PorterDuff.Mode.SRC_IN);
                break;
            }
        }
    }

    // Reset button backgrounds
    public void clearButtonBackgrounds() {
        // Sets every swatch background to transparent, removing the previous ring; callers run it
        // before highlightSelected so the old and new rings are never both visible. A swatch that
        // is still unbound throws a NullPointerException here.
        switch (kind) {
            case 0: {
                accentButton0.setBackgroundResource(android.R.color.transparent);
                accentButton1.setBackgroundResource(android.R.color.transparent);
                accentButton2.setBackgroundResource(android.R.color.transparent);
                accentButton3.setBackgroundResource(android.R.color.transparent);
                accentButton4.setBackgroundResource(android.R.color.transparent);
                accentButton5.setBackgroundResource(android.R.color.transparent);
                accentButton6.setBackgroundResource(android.R.color.transparent);
                break;
            }
            case 1: {
                accentButton0.setBackgroundResource(android.R.color.transparent);
                accentButton1.setBackgroundResource(android.R.color.transparent);
                accentButton2.setBackgroundResource(android.R.color.transparent);
                accentButton3.setBackgroundResource(android.R.color.transparent);
                accentButton4.setBackgroundResource(android.R.color.transparent);
                accentButton5.setBackgroundResource(android.R.color.transparent);
                accentButton6.setBackgroundResource(android.R.color.transparent);
                break;
            }
            default: {
                accentButton0.setBackgroundResource(android.R.color.transparent);
                accentButton1.setBackgroundResource(android.R.color.transparent);
                accentButton2.setBackgroundResource(android.R.color.transparent);
                accentButton3.setBackgroundResource(android.R.color.transparent);
                accentButton4.setBackgroundResource(android.R.color.transparent);
                accentButton5.setBackgroundResource(android.R.color.transparent);
                accentButton6.setBackgroundResource(android.R.color.transparent);
                break;
            }
        }
    }

    @Override
    public void onAttach(Activity context) {
        // Reads kind back from the arguments before anything depends on it, keeping the current
        // field value when no key is stored.
        if (getArguments() != null)
            kind = getArguments().getInt("kind", kind);
        // Each branch checks that the activity implements the interface its kind needs:
        // MarkerInterface for 0, MarkerInterface3 for 1 and ThemeSettingsHost otherwise. A failed
        // cast is rethrown as a ClassCastException with its own message, so attaching to an
        // unsuitable activity fails at once.
        switch (kind) {
            case 0: {
                super.onAttach(context);
                try {
                    callbackHost = (MarkerInterface) context;
                    return;
                } catch (ClassCastException cce) {
                    throw new ClassCastException("Activity must implement Fragment Two.");
                }
            }
            case 1: {
                super.onAttach(context);
                try {
                    callbackHost = (MarkerInterface3) context;
                    return;
                } catch (ClassCastException cce) {
                    throw new ClassCastException("Activity must implement Fragment Two.");
                }
            }
            default: {
                super.onAttach(context);
                try {
                    callbackHost = (ThemeSettingsHost) context;
                    return;
                } catch (ClassCastException cce) {
                    throw new ClassCastException("Activity must implement Fragment Two.");
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every branch only calls the superclass; nothing is restored from savedInstanceState
        // here, so selectedIndex is seeded again in onCreateView.
        switch (kind) {
            case 0: {
                super.onCreate(savedInstanceState);
                break;
            }
            case 1: {
                super.onCreate(savedInstanceState);
                break;
            }
            default: {
                super.onCreate(savedInstanceState);
                break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every branch follows the same order: inflate, clear the window background, color the
        // card, bind the seven swatches, seed selectedIndex, clear and highlight, then attach
        // listeners. The swatches get listener kinds 0 to 6, OK gets 7 and cancel gets 8. Binding
        // must come before the clear and highlight calls, which dereference the swatch fields.
        switch (kind) {
            case 0: {
                View view = inflater.inflate(LayoutIds.fragment_accent_selector, container, false);
                // A ColorDrawable of 0 is fully transparent, so the dialog window paints nothing
                // behind the inflated card.
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
                AlarmTable.setCardColor(getActivity().getApplicationContext(), (CardView) view.findViewById(ViewIds.congratulation_card));
                accentButton0 = (ImageView)view.findViewById(ViewIds.accentButton0);
                accentButton1 = (ImageView)view.findViewById(ViewIds.accentButton1);
                accentButton2 = (ImageView)view.findViewById(ViewIds.accentButton2);
                accentButton3 = (ImageView)view.findViewById(ViewIds.accentButton3);
                accentButton4 = (ImageView)view.findViewById(ViewIds.accentButton4);
                accentButton5 = (ImageView)view.findViewById(ViewIds.accentButton5);
                accentButton6 = (ImageView)view.findViewById(ViewIds.accentButton6);
                // Starts from the accent stored in ActivityThemeSettings.selectedAccent, so
                // reopening the picker shows that choice.
                selectedIndex = ActivityThemeSettings.selectedAccent;
                clearButtonBackgrounds();
                highlightSelected();
                accentButton0.setOnClickListener(new ThemeChoiceListener(this, 0));
                accentButton1.setOnClickListener(new ThemeChoiceListener(this, 1));
                accentButton2.setOnClickListener(new ThemeChoiceListener(this, 2));
                accentButton3.setOnClickListener(new ThemeChoiceListener(this, 3));
                accentButton4.setOnClickListener(new ThemeChoiceListener(this, 4));
                accentButton5.setOnClickListener(new ThemeChoiceListener(this, 5));
                accentButton6.setOnClickListener(new ThemeChoiceListener(this, 6));
                ((TextView)view.findViewById(ViewIds.textOK)).setOnClickListener(new ThemeChoiceListener(this, 7));
                ((TextView)view.findViewById(ViewIds.textCANCEL)).setOnClickListener(new ThemeChoiceListener(this, 8));
                return view;
            }
            case 1: {
                View view = inflater.inflate(LayoutIds.fragment_bg_textcolor_selector, container, false);
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
                AlarmTable.setCardColor(getActivity().getApplicationContext(), (CardView) view.findViewById(ViewIds.congratulation_card));
                accentButton0 = (ImageView)view.findViewById(ViewIds.accentButton0);
                accentButton1 = (ImageView)view.findViewById(ViewIds.accentButton1);
                accentButton2 = (ImageView)view.findViewById(ViewIds.accentButton2);
                accentButton3 = (ImageView)view.findViewById(ViewIds.accentButton3);
                accentButton4 = (ImageView)view.findViewById(ViewIds.accentButton4);
                accentButton5 = (ImageView)view.findViewById(ViewIds.accentButton5);
                accentButton6 = (ImageView)view.findViewById(ViewIds.accentButton6);
                // Starts from ActivityBackgroundSelect.selectedTheme, the same field the OK
                // listener writes, so a confirmed choice is highlighted the next time the dialog
                // opens.
                selectedIndex = ActivityBackgroundSelect.selectedTheme;
                clearButtonBackgrounds();
                highlightSelected();
                // AccentSelectorClickListener with kinds 0 to 6 sets selectedIndex to that number
                // and redraws the ring; kind 7 stores the choice and dismisses, and kind 8 only
                // dismisses.
                accentButton0.setOnClickListener(new AccentSelectorClickListener(this, 0));
                accentButton1.setOnClickListener(new AccentSelectorClickListener(this, 1));
                accentButton2.setOnClickListener(new AccentSelectorClickListener(this, 2));
                accentButton3.setOnClickListener(new AccentSelectorClickListener(this, 3));
                accentButton4.setOnClickListener(new AccentSelectorClickListener(this, 4));
                accentButton5.setOnClickListener(new AccentSelectorClickListener(this, 5));
                accentButton6.setOnClickListener(new AccentSelectorClickListener(this, 6));
                ((TextView)view.findViewById(ViewIds.textOK)).setOnClickListener(new AccentSelectorClickListener(this, 7));
                ((TextView)view.findViewById(ViewIds.textCANCEL)).setOnClickListener(new AccentSelectorClickListener(this, 8));
                return view;
            }
            default: {
                View view = inflater.inflate(LayoutIds.fragment_night_accent_selector, container, false);
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
                AlarmTable.setCardColor(getActivity().getApplicationContext(), (CardView) view.findViewById(ViewIds.congratulation_card));
                accentButton0 = (ImageView)view.findViewById(ViewIds.accentButton0);
                accentButton1 = (ImageView)view.findViewById(ViewIds.accentButton1);
                accentButton2 = (ImageView)view.findViewById(ViewIds.accentButton2);
                accentButton3 = (ImageView)view.findViewById(ViewIds.accentButton3);
                accentButton4 = (ImageView)view.findViewById(ViewIds.accentButton4);
                accentButton5 = (ImageView)view.findViewById(ViewIds.accentButton5);
                accentButton6 = (ImageView)view.findViewById(ViewIds.accentButton6);
                // Starts from ActivityNightThemeSettings.colorIndex.
                selectedIndex = ActivityNightThemeSettings.colorIndex;
                clearButtonBackgrounds();
                highlightSelected();
                // Apply colors
                accentButton0.setColorFilter(AlarmTable.accentColors[0], PorterDuff.Mode.SRC_IN);
                // Only this branch tints the swatch icons in code, using AlarmTable.accentColors
                // entries 0 to 6, so that array needs at least seven entries. The icon filter is
                // separate from the background ring, so clearing and highlighting leave these
                // colors unchanged.
                accentButton1.setColorFilter(AlarmTable.accentColors[1], PorterDuff.Mode.SRC_IN);
                accentButton2.setColorFilter(AlarmTable.accentColors[2], PorterDuff.Mode.SRC_IN);
                accentButton3.setColorFilter(AlarmTable.accentColors[3], PorterDuff.Mode.SRC_IN);
                accentButton4.setColorFilter(AlarmTable.accentColors[4], PorterDuff.Mode.SRC_IN);
                accentButton5.setColorFilter(AlarmTable.accentColors[5], PorterDuff.Mode.SRC_IN);
                accentButton6.setColorFilter(AlarmTable.accentColors[6], PorterDuff.Mode.SRC_IN);
                // ThemeDialogClickListener receives the same 0 to 8 numbering that is passed to
                // the other listener classes.
                accentButton0.setOnClickListener(new ThemeDialogClickListener(this, 0));
                accentButton1.setOnClickListener(new ThemeDialogClickListener(this, 1));
                accentButton2.setOnClickListener(new ThemeDialogClickListener(this, 2));
                accentButton3.setOnClickListener(new ThemeDialogClickListener(this, 3));
                accentButton4.setOnClickListener(new ThemeDialogClickListener(this, 4));
                accentButton5.setOnClickListener(new ThemeDialogClickListener(this, 5));
                accentButton6.setOnClickListener(new ThemeDialogClickListener(this, 6));
                ((TextView)view.findViewById(ViewIds.textOK)).setOnClickListener(new ThemeDialogClickListener(this, 7));
                ((TextView)view.findViewById(ViewIds.textCANCEL)).setOnClickListener(new ThemeDialogClickListener(this, 8));
                return view;
            }
        }
    }

    @Override
    public void onDetach() {
        // Drops the host reference once detached, so any listener reading callbackHost after this
        // point gets null.
        switch (kind) {
            case 0: {
                super.onDetach();
                callbackHost = null;
                break;
            }
            case 1: {
                super.onDetach();
                callbackHost = null;
                break;
            }
            default: {
                super.onDetach();
                callbackHost = null;
                break;
            }
        }
    }
}
