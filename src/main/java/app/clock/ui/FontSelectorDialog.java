/*
 * A dialog that offers ten clock fonts, loaded from fonts/0.ttf to fonts/9.ttf. Each font has a
 * row holding a radio button, a name label and a sample text drawn in that font. selectedFont
 * starts from ActivityNightThemeSettings.fontIndex, and selectFont keeps exactly one radio checked
 * for an index from 0 to 9. Clicks on all 42 views go to IndexedClickListener or
 * OptionClickListener instances, each tagged with its own code. The host activity must implement
 * ReminderMarker; it is held in listener from onAttach until onDetach.
 */
package app.clock.ui;

import android.app.Activity;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.veltara.clock.timer.theme.ActivityNightThemeSettings;

public final class FontSelectorDialog extends DialogFragment {

    /**
     * There is one radio for each font index from 0 to 9, and selectFont sets their checked
     * states.
     */
    public RadioButton fontRadio0;
    public RadioButton fontRadio1;
    public RadioButton fontRadio2;
    public RadioButton fontRadio3;
    public RadioButton fontRadio4;
    public RadioButton fontRadio5;
    public RadioButton fontRadio6;
    public RadioButton fontRadio7;
    public RadioButton fontRadio8;
    public RadioButton fontRadio9;

    /**
     * These are the whole-row click targets, found from tableRow0 to tableRow9.
     */
    public TableRow fontRow0;
    public TableRow fontRow1;
    public TableRow fontRow2;
    public TableRow fontRow3;
    public TableRow fontRow4;
    public TableRow fontRow5;
    public TableRow fontRow6;
    public TableRow fontRow7;
    public TableRow fontRow8;
    public TableRow fontRow9;

    /**
     * These are the font name labels, found from the fontIndex0 to fontIndex9 ids.
     */
    public TextView fontLabel0;
    public TextView fontLabel1;
    public TextView fontLabel2;
    public TextView fontLabel3;
    public TextView fontLabel4;
    public TextView fontLabel5;
    public TextView fontLabel6;
    public TextView fontLabel7;
    public TextView fontLabel8;
    public TextView fontLabel9;

    /**
     * Sample n is drawn in fonts/n.ttf, so each row previews its own font.
     */
    public TextView sampleText0;
    public TextView sampleText1;
    public TextView sampleText2;
    public TextView sampleText3;
    public TextView sampleText4;
    public TextView sampleText5;
    public TextView sampleText6;
    public TextView sampleText7;
    public TextView sampleText8;
    public TextView sampleText9;

    /**
     * OK and cancel use OptionClickListener codes 4 and 5.
     */
    public TextView cancelLabel;
    public TextView okLabel;

    /**
     * Holds the current choice. It is normally 0 to 9 and is updated by every selectFont call.
     */
    public int selectedFont;

    /**
     * Set to null in onDetach, so code that reaches it after detach finds null.
     */
    public ReminderMarker listener;


    /**
     * The host cast is checked once on attach; a mismatch is rethrown as ClassCastException with
     * its own message.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (ReminderMarker) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement Fragment Two.");
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Call this only after onCreateView has bound the radios. For example, selectFont(3) leaves
     * only fontRadio3 checked and sets selectedFont to 3.
     */
    public final void selectFont(int position) {
        fontRadio0.setChecked(false);
        fontRadio1.setChecked(false);
        fontRadio2.setChecked(false);
        fontRadio3.setChecked(false);
        fontRadio4.setChecked(false);
        fontRadio5.setChecked(false);
        fontRadio6.setChecked(false);
        fontRadio7.setChecked(false);
        fontRadio8.setChecked(false);
        fontRadio9.setChecked(false);
        // A position outside 0 to 9 leaves every radio unchecked but is still stored in
        // selectedFont.
        if (position == 0) {
            fontRadio0.setChecked(true);
        }
        if (position == 1) {
            fontRadio1.setChecked(true);
        }
        if (position == 2) {
            fontRadio2.setChecked(true);
        }
        if (position == 3) {
            fontRadio3.setChecked(true);
        }
        if (position == 4) {
            fontRadio4.setChecked(true);
        }
        if (position == 5) {
            fontRadio5.setChecked(true);
        }
        if (position == 6) {
            fontRadio6.setChecked(true);
        }
        if (position == 7) {
            fontRadio7.setChecked(true);
        }
        if (position == 8) {
            fontRadio8.setChecked(true);
        }
        if (position == 9) {
            fontRadio9.setChecked(true);
        }
        selectedFont = position;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog's content view is inflated without being attached to the container.
        View rootView = inflater.inflate(LayoutIds.fragment_font_selector, container, false);

        // A transparent window background lets the card, rather than the default dialog frame,
        // form the visible shape.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        CardView bgCard = rootView.findViewById(ViewIds.congratulation_card);
        // The card colour comes from AlarmTable.setCardColor, which is given the application
        // context.
        AlarmTable.setCardColor(getActivity().getApplicationContext(), bgCard);


        // This must be set before selectFont(selectedFont) below, so the dialog opens on the saved
        // font.
        selectedFont = ActivityNightThemeSettings.fontIndex;


        // The row, radio, label and sample ids all share the suffix 0 to 9, and that suffix is the
        // font index.
        fontRow0 = rootView.findViewById(ViewIds.tableRow0);
        fontRow1 = rootView.findViewById(ViewIds.tableRow1);
        fontRow2 = rootView.findViewById(ViewIds.tableRow2);
        fontRow3 = rootView.findViewById(ViewIds.tableRow3);
        fontRow4 = rootView.findViewById(ViewIds.tableRow4);
        fontRow5 = rootView.findViewById(ViewIds.tableRow5);
        fontRow6 = rootView.findViewById(ViewIds.tableRow6);
        fontRow7 = rootView.findViewById(ViewIds.tableRow7);
        fontRow8 = rootView.findViewById(ViewIds.tableRow8);
        fontRow9 = rootView.findViewById(ViewIds.tableRow9);

        fontRadio0 = rootView.findViewById(ViewIds.radio0);
        fontRadio1 = rootView.findViewById(ViewIds.radio1);
        fontRadio2 = rootView.findViewById(ViewIds.radio2);
        fontRadio3 = rootView.findViewById(ViewIds.radio3);
        fontRadio4 = rootView.findViewById(ViewIds.radio4);
        fontRadio5 = rootView.findViewById(ViewIds.radio5);
        fontRadio6 = rootView.findViewById(ViewIds.radio6);
        fontRadio7 = rootView.findViewById(ViewIds.radio7);
        fontRadio8 = rootView.findViewById(ViewIds.radio8);
        fontRadio9 = rootView.findViewById(ViewIds.radio9);

        fontLabel0 = rootView.findViewById(ViewIds.fontIndex0);
        fontLabel1 = rootView.findViewById(ViewIds.fontIndex1);
        fontLabel2 = rootView.findViewById(ViewIds.fontIndex2);
        fontLabel3 = rootView.findViewById(ViewIds.fontIndex3);
        fontLabel4 = rootView.findViewById(ViewIds.fontIndex4);
        fontLabel5 = rootView.findViewById(ViewIds.fontIndex5);
        fontLabel6 = rootView.findViewById(ViewIds.fontIndex6);
        fontLabel7 = rootView.findViewById(ViewIds.fontIndex7);
        fontLabel8 = rootView.findViewById(ViewIds.fontIndex8);
        fontLabel9 = rootView.findViewById(ViewIds.fontIndex9);

        sampleText0 = rootView.findViewById(ViewIds.textClock0);
        sampleText1 = rootView.findViewById(ViewIds.textClock1);
        sampleText2 = rootView.findViewById(ViewIds.textClock2);
        sampleText3 = rootView.findViewById(ViewIds.textClock3);
        sampleText4 = rootView.findViewById(ViewIds.textClock4);
        sampleText5 = rootView.findViewById(ViewIds.textClock5);
        sampleText6 = rootView.findViewById(ViewIds.textClock6);
        sampleText7 = rootView.findViewById(ViewIds.textClock7);
        sampleText8 = rootView.findViewById(ViewIds.textClock8);
        sampleText9 = rootView.findViewById(ViewIds.textClock9);

        okLabel = rootView.findViewById(ViewIds.textOK);
        cancelLabel = rootView.findViewById(ViewIds.textCANCEL);


        // Row 0 is labelled with the default string; rows 1 to 9 read the font string plus the
        // number, formatted by AlarmTable.formatNumber.
        fontLabel0.setText(getString(StringResourceIds.strDefault));
        fontLabel1.setText(getString(StringResourceIds.strFont) + " " + AlarmTable.formatNumber(1));
        fontLabel2.setText(getString(StringResourceIds.strFont) + " " + AlarmTable.formatNumber(2));
        fontLabel3.setText(getString(StringResourceIds.strFont) + " " + AlarmTable.formatNumber(3));
        fontLabel4.setText(getString(StringResourceIds.strFont) + " " + AlarmTable.formatNumber(4));
        fontLabel5.setText(getString(StringResourceIds.strFont) + " " + AlarmTable.formatNumber(5));
        fontLabel6.setText(getString(StringResourceIds.strFont) + " " + AlarmTable.formatNumber(6));
        fontLabel7.setText(getString(StringResourceIds.strFont) + " " + AlarmTable.formatNumber(7));
        fontLabel8.setText(getString(StringResourceIds.strFont) + " " + AlarmTable.formatNumber(8));
        fontLabel9.setText(getString(StringResourceIds.strFont) + " " + AlarmTable.formatNumber(9));


        // Every preview typeface is loaded here, one per row; createFromAsset throws a
        // RuntimeException if an asset file is missing.
        Typeface myFont0 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/0.ttf");
        Typeface myFont1 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/1.ttf");
        Typeface myFont2 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/2.ttf");
        Typeface myFont3 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/3.ttf");
        Typeface myFont4 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/4.ttf");
        Typeface myFont5 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/5.ttf");
        Typeface myFont6 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/6.ttf");
        Typeface myFont7 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/7.ttf");
        Typeface myFont8 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/8.ttf");
        Typeface myFont9 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/9.ttf");

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/1.ttf");

        // Each sample text gets the typeface with the same index as its row.
        sampleText0.setTypeface(myFont0);
        sampleText1.setTypeface(myFont1);
        sampleText2.setTypeface(myFont2);
        sampleText3.setTypeface(myFont3);
        sampleText4.setTypeface(myFont4);
        sampleText5.setTypeface(myFont5);
        sampleText6.setTypeface(myFont6);
        sampleText7.setTypeface(myFont7);
        sampleText8.setTypeface(myFont8);
        sampleText9.setTypeface(myFont9);


        // Checks the radio of the stored font; it runs after all ten radios are bound.
        selectFont(selectedFont);


        // The listener codes are not font indexes. Within IndexedClickListener the codes 0 to 29
        // are each used once, and within OptionClickListener the codes 0 to 11 are each used once,
        // so each view's code alone selects its action.
        fontRadio0.setOnClickListener(new IndexedClickListener(this, 10));

        fontRadio1.setOnClickListener(new IndexedClickListener(this, 21));

        fontRadio2.setOnClickListener(new OptionClickListener(this, 2));

        fontRadio3.setOnClickListener(new OptionClickListener(this, 6));

        fontRadio4.setOnClickListener(new OptionClickListener(this, 7));

        fontRadio5.setOnClickListener(new OptionClickListener(this, 8));

        fontRadio6.setOnClickListener(new OptionClickListener(this, 9));

        fontRadio7.setOnClickListener(new OptionClickListener(this, 10));

        fontRadio8.setOnClickListener(new OptionClickListener(this, 11));

        // Radio 9 moves back to IndexedClickListener, with code 0.
        fontRadio9.setOnClickListener(new IndexedClickListener(this, 0));

        // The sample texts use IndexedClickListener codes 1 to 9 in order, then 11 for sample 9.
        sampleText0.setOnClickListener(new IndexedClickListener(this, 1));

        sampleText1.setOnClickListener(new IndexedClickListener(this, 2));

        sampleText2.setOnClickListener(new IndexedClickListener(this, 3));

        sampleText3.setOnClickListener(new IndexedClickListener(this, 4));

        sampleText4.setOnClickListener(new IndexedClickListener(this, 5));

        sampleText5.setOnClickListener(new IndexedClickListener(this, 6));

        sampleText6.setOnClickListener(new IndexedClickListener(this, 7));

        sampleText7.setOnClickListener(new IndexedClickListener(this, 8));

        sampleText8.setOnClickListener(new IndexedClickListener(this, 9));

        sampleText9.setOnClickListener(new IndexedClickListener(this, 11));

        // The rows use codes 12 to 20, then 22 for row 9.
        fontRow0.setOnClickListener(new IndexedClickListener(this, 12));

        fontRow1.setOnClickListener(new IndexedClickListener(this, 13));

        fontRow2.setOnClickListener(new IndexedClickListener(this, 14));

        fontRow3.setOnClickListener(new IndexedClickListener(this, 15));

        fontRow4.setOnClickListener(new IndexedClickListener(this, 16));

        fontRow5.setOnClickListener(new IndexedClickListener(this, 17));

        fontRow6.setOnClickListener(new IndexedClickListener(this, 18));

        fontRow7.setOnClickListener(new IndexedClickListener(this, 19));

        fontRow8.setOnClickListener(new IndexedClickListener(this, 20));

        fontRow9.setOnClickListener(new IndexedClickListener(this, 22));


        // Labels 0 to 6 use IndexedClickListener codes 23 to 29.
        fontLabel0.setOnClickListener(new IndexedClickListener(this, 23));

        fontLabel1.setOnClickListener(new IndexedClickListener(this, 24));

        fontLabel2.setOnClickListener(new IndexedClickListener(this, 25));

        fontLabel3.setOnClickListener(new IndexedClickListener(this, 26));

        fontLabel4.setOnClickListener(new IndexedClickListener(this, 27));

        fontLabel5.setOnClickListener(new IndexedClickListener(this, 28));

        fontLabel6.setOnClickListener(new IndexedClickListener(this, 29));


        // Labels 7, 8 and 9 switch to OptionClickListener codes 0, 1 and 3.
        fontLabel7.setOnClickListener(new OptionClickListener(this, 0));

        fontLabel8.setOnClickListener(new OptionClickListener(this, 1));

        fontLabel9.setOnClickListener(new OptionClickListener(this, 3));

        okLabel.setOnClickListener(new OptionClickListener(this, 4));

        cancelLabel.setOnClickListener(new OptionClickListener(this, 5));

        // setTitle is passed a string resource id, not literal text.
        getDialog().setTitle(StringResourceIds.font);

        return rootView;

    }
}
