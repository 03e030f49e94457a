/*
 * Shows a congratulation card as a dialog fragment on a see-through window, colors the card
 * through AlarmTable.setCardColor, and hands its button to ClickHandler with kind 3.
 */
package app.clock.ui;

import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Full-screen congratulation card whose button is handled by ClickHandler in kind 3.
 */
public final class CongratulationDialogFragment extends DialogFragment {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(LayoutIds.fragment_fab_moving, viewGroup, false);
        // ColorDrawable(0) is fully transparent, so only the card's own shape shows and not the
        // dialog's default frame; getDialog() is null unless the fragment is shown as a dialog.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        TextView textView = (TextView) inflate.findViewById(ViewIds.textTitle);
        TextView textView2 = (TextView) inflate.findViewById(ViewIds.textAmp);
        // The application context is passed in, so the card color comes from app-wide settings
        // rather than from the hosting activity's theme.
        AlarmTable.setCardColor(getActivity().getApplicationContext(), (CardView) inflate.findViewById(ViewIds.congratulation_card));
        ((Button) inflate.findViewById(ViewIds.gotItButton)).setOnClickListener(new ClickHandler(this, 3));
        return inflate;
    }
}
