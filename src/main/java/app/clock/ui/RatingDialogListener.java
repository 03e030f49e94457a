/*
 * Drives a two-step evaluation dialog from its two buttons: mode 0 serves the positive button and
 * any other mode the negative one. The dialog's feedbackSelected and ratePending flags record
 * which step is showing. The first press sets one of the flags and rewrites the dialog texts. A
 * later press acts on that flag by composing a feedback email, opening the store listing or
 * dismissing the dialog.
 */
package app.clock.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import widget.WidgetUpdater;
import java.util.Locale;

public final class RatingDialogListener implements View.OnClickListener
{
    public final int mode;
    public final EvaluateDialogFragment dialog;

    @Override
    public final void onClick(View view){
        switch (mode) {
            case 0:
                // In the feedback step the positive button opens an email draft prefilled with
                // device details, then dismisses the dialog.
                if(dialog.feedbackSelected){
                    Intent send = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@app.example"));

                    String manufacturer = Build.MANUFACTURER;
                    String model = Build.MODEL;
                    // Adds the manufacturer only when the model name doesn't already start with
                    // it. Example: model M from maker K becomes "K M", while model "K M" stays
                    // unchanged.
                    if (!model.startsWith(manufacturer)) {
                        model = manufacturer + " " + model;
                    }

                    String androidVersion = Build.VERSION.RELEASE;
                    // Country comes from the app context's locale and Language from the system
                    // configuration, so the two can differ.
                    String countryCode = view.getContext().getResources().getConfiguration().locale.getCountry();

                    Configuration systemConfig = Resources.getSystem().getConfiguration();
                    Locale systemLocale = systemConfig.locale;

                    send.putExtra(Intent.EXTRA_SUBJECT, "First Evaluation");
                    send.putExtra(Intent.EXTRA_TEXT,
                            "\r\n\r\nDevice: " + model +
                                    "\r\nAndroid Version: " + androidVersion +
                                    "\r\nApp Version: " + "2.23" +
                                    "\r\nCountry: " + countryCode +
                                    "\r\nLanguage: " + systemLocale + "\r\n\r\n"
                    );

                    // Goes through a chooser so that the user picks the mail app.
                    Intent chooser = Intent.createChooser(send, "");
                    if(chooser != null) {
                        dialog.startActivity(chooser);
                    }
                    dialog.getDialog().dismiss();
                }

                // In the rating step the positive button sets AlarmTable.resumeOnPlugFlag, calls
                // WidgetUpdater.savePurchaseSettings, opens the app's store listing and dismisses
                // the dialog.
                if(dialog.ratePending){
                    AlarmTable.resumeOnPlugFlag = true;
                    WidgetUpdater.savePurchaseSettings(view.getContext());
                    String packageName = view.getContext().getPackageName();
                    Uri marketUri = Uri.parse("https://play.google.com/store/apps/details?id="+packageName);
                    dialog.startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
                    dialog.getDialog().dismiss();
                }

                // On the first step neither flag is set, so a positive press moves to the rating
                // step: ratePending becomes true, the rating layout appears and the texts change.
                // Because this check runs after the two above, the same press doesn't also open
                // the store.
                if (!dialog.feedbackSelected && !dialog.ratePending) {
                    dialog.ratePending = true;
                    dialog.ratingLayout.setVisibility(View.VISIBLE);
                    dialog.titleView.setText(StringResourceIds.would_you_like_to_rate);
                    dialog.messageView.setText(StringResourceIds.comments_improve);
                    dialog.positiveButton.setText(StringResourceIds.strOK);
                    dialog.negativeButton.setText(StringResourceIds.maybe_later);
                }
                return;
            default:
                // The negative button dismisses once either step is active. On the first step it
                // moves to the feedback step instead, and the next positive press composes the
                // email.
                if( (dialog.feedbackSelected == true)||(dialog.ratePending == true) ){
                    dialog.getDialog().dismiss();
                }
                else{
                    dialog.titleView.setText(StringResourceIds.please_share_opinions);
                    dialog.messageView.setText(StringResourceIds.evaluationQuestion2);
                    dialog.positiveButton.setText(StringResourceIds.strYES);
                    dialog.negativeButton.setText(StringResourceIds.maybe_later);
                    dialog.feedbackSelected = true;
                }
                return;
        }
    }

    public RatingDialogListener(EvaluateDialogFragment dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
