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
 * Asks once whether the user likes the app. RatingDialogListener drives the two buttons: yes leads
 * to the rating step (store page), no to the feedback step (mail); the second press closes.
 */
public final class EvaluateDialogFragment extends DialogFragment {

    /**
     * Set when the dialog moved to the feedback step.
     */
    public boolean feedbackSelected;
    /**
     * Set when the dialog moved to the rating step.
     */
    public boolean ratePending;
    /**
     * These views stay null until onCreateView runs. RatingDialogListener reuses them to change
     * texts and buttons in later steps.
     */
    public TextView titleView;
    public TextView messageView;
    public Button positiveButton;
    public Button negativeButton;
    /**
     * The five stars, shown with the rating step only.
     */
    public View ratingLayout;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This needs the fragment shown as a dialog, because getDialog() is used on its window.
        View view = inflater.inflate(LayoutIds.evaluation_dialog_new, container, false);
        // A transparent window background lets only the rounded card show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        AlarmTable.setCardColor(getActivity().getApplicationContext(), (CardView) view.findViewById(ViewIds.congratulation_card));
        titleView = view.findViewById(ViewIds.textTitle);
        messageView = view.findViewById(ViewIds.textAmp);
        positiveButton = view.findViewById(ViewIds.buttonTakeAction);
        negativeButton = view.findViewById(ViewIds.buttonMaybeLater);
        ratingLayout = view.findViewById(ViewIds.imageFiveStars);
        // Clearing the flags and hiding the stars makes every new view start at the question, even
        // after a recreation.
        feedbackSelected = false;
        ratePending = false;
        ratingLayout.setVisibility(View.GONE);
        titleView.setText(StringResourceIds.app_name);
        messageView.setText(StringResourceIds.evaluationQuestion1);
        positiveButton.setText(StringResourceIds.strYES);
        negativeButton.setText(StringResourceIds.strNO);
        // Listener code 0 is yes and 1 is no.
        positiveButton.setOnClickListener(new RatingDialogListener(this, 0));
        negativeButton.setOnClickListener(new RatingDialogListener(this, 1));
        return view;
    }
}
