/*
 * Shows the feedback dialog as a card on a transparent window. Its two buttons are wired to
 * FeedbackClickListener, action 0 for reporting bugs and action 1 for rating.
 */
package app.clock.ui;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.cardview.widget.CardView;

import com.veltara.clock.timer.theme.ActivityTimerSettings;

public final class RateDialogFragment extends android.app.DialogFragment {

    public Button rateButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(LayoutIds.feedback_fragment_new, container, false);
        // getDialog() is non-null only when the fragment is shown as a dialog. Clearing the window
        // background leaves only the card's own shape and colour visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        CardView congratulationCard = view.findViewById(ViewIds.congratulation_card);
        // The card is tinted through AlarmTable using the application context, not the activity.
        AlarmTable.setCardColor(getActivity().getApplicationContext(), congratulationCard);

        rateButton=(Button) view.findViewById(ViewIds.buttonRateFiveStars);
        ((Button)view.findViewById(ViewIds.buttonReportBugs)).setOnClickListener(new FeedbackClickListener(this, 0));
        rateButton.setOnClickListener(new FeedbackClickListener(this, 1));
        new ActivityTimerSettings();
        return view;
    }
}
