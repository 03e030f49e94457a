/*
 * Shows a share card in a dialog. It inflates share_dialog, clears the window background and
 * colours the card through AlarmTable.setCardColor. Each of the five social buttons is shown only
 * when isAppInstalled finds the matching package. Every button, including share-now and
 * maybe-later, gets a ShareButtonListener with its own code from 0 to 6, and the code tells the
 * listener which button was tapped.
 */
package app.clock.ui;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class ShareDialogFragment extends DialogFragment {

    public Button maybeLaterButton;
    public Button shareNowButton;
    public ImageView facebookButton;
    public ImageView instagramButton;
    public ImageView twitterButton;
    public ImageView linkedinButton;
    public ImageView whatsappButton;
    /**
     * True only when com.facebook.katana is installed. The lite package on its own makes the
     * Facebook button visible but leaves this false.
     */
    public boolean facebookInstalled;

    /**
     * Asks the package manager for the package's application info. A NameNotFoundException means
     * the package is not there, so the method returns false instead of throwing.
     */
    public static boolean isAppInstalled(Activity activity, String packageName) {
        try {
            activity.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public ShareDialogFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.share_dialog, container, false);
        // ColorDrawable(0) is fully transparent, so the dialog window draws nothing behind the
        // card.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        Context ctx = getActivity().getApplicationContext();
        CardView mainCard = rootView.findViewById(ViewIds.congratulation_card);
        AlarmTable.setCardColor(ctx, mainCard);

        TextView titleText = rootView.findViewById(ViewIds.textAmp);
        TextView messageText = rootView.findViewById(ViewIds.textTitle);

        facebookButton = rootView.findViewById(ViewIds.shareButton1);
        instagramButton = rootView.findViewById(ViewIds.shareButton2);
        twitterButton = rootView.findViewById(ViewIds.shareButton3);
        linkedinButton = rootView.findViewById(ViewIds.shareButton4);
        whatsappButton = rootView.findViewById(ViewIds.shareButton5);

        maybeLaterButton = rootView.findViewById(ViewIds.buttonMaybeLater);
        shareNowButton = rootView.findViewById(ViewIds.buttonShareNow);

        // Reset on each view creation, so a value from an earlier creation does not carry over.
        facebookInstalled = false;

        if (isAppInstalled(getActivity(), "com.facebook.katana") || isAppInstalled(getActivity(), "com.facebook.lite")) {
            facebookButton.setVisibility(View.VISIBLE);
        } else {
            facebookButton.setVisibility(View.GONE);
        }
        if (isAppInstalled(getActivity(), "com.facebook.katana")) {
            facebookInstalled = true;
        }
        // Listeners are attached whether or not the button is visible. The number passed tells
        // ShareButtonListener which target was tapped.
        facebookButton.setOnClickListener(new ShareButtonListener(this, 0));
        if (isAppInstalled(getActivity(), "com.instagram.android")) {
            instagramButton.setVisibility(View.VISIBLE);
        } else {
            instagramButton.setVisibility(View.GONE);
        }
        instagramButton.setOnClickListener(new ShareButtonListener(this, 1));
        if (isAppInstalled(getActivity(), "com.twitter.android")) {
            twitterButton.setVisibility(View.VISIBLE);
        } else {
            twitterButton.setVisibility(View.GONE);
        }
        twitterButton.setOnClickListener(new ShareButtonListener(this, 2));
        if (isAppInstalled(getActivity(), "com.linkedin.android")) {
            linkedinButton.setVisibility(View.VISIBLE);
        } else {
            linkedinButton.setVisibility(View.GONE);
        }
        linkedinButton.setOnClickListener(new ShareButtonListener(this, 3));
        if (isAppInstalled(getActivity(), "com.whatsapp")) {
            whatsappButton.setVisibility(View.VISIBLE);
        } else {
            whatsappButton.setVisibility(View.GONE);
        }
        whatsappButton.setOnClickListener(new ShareButtonListener(this, 4));

        // Codes 5 and 6 go to the two text buttons, after the five icon codes 0 to 4.
        shareNowButton.setOnClickListener(new ShareButtonListener(this, 5));
        maybeLaterButton.setOnClickListener(new ShareButtonListener(this, 6));

        return rootView;
    }
}
