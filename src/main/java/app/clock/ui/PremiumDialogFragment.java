/*
 * Shows a premium offer as a dialog: it inflates its layout, clears the dialog window background,
 * colors the card through AlarmTable.setCardColor, and wires both buttons to DialogDismissListener
 * instances that differ only in their integer argument.
 */
package app.clock.ui;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class PremiumDialogFragment extends DialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.fragment_get_premium, container, false);
        // getDialog() is non-null only when the fragment is shown as a dialog, so it must be
        // displayed that way; the transparent window background leaves just the layout's own card
        // visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // extract views
        getButtonView = rootView.findViewById(ViewIds.getButton);
        maybeLaterView = rootView.findViewById(ViewIds.maybeLaterButton);
        TextView tv = rootView.findViewById(ViewIds.textAmp);

        CardView cardView = rootView.findViewById(ViewIds.congratulation_card);
        AlarmTable.setCardColor(getActivity().getApplicationContext(), cardView);

        // add click listeners
        getButtonView.setOnClickListener(new DialogDismissListener(this, 0));
        maybeLaterView.setOnClickListener(new DialogDismissListener(this, 1));

        return rootView;
    }

    /**
     * Both button fields stay null until onCreateView runs.
     */
    public TextView getButtonView;
    public TextView maybeLaterView;
}
