/*
 * A share-dialog button builds one ACTION_SEND text intent carrying the app name and its store
 * link. The button's code either picks a target app package, routes the intent through the system
 * chooser, or closes the dialog without sharing. A failed launch is caught and printed. The dialog
 * is dismissed after every press.
 */
package app.clock.ui;

import android.content.Intent;
import android.view.View;

/**
 * Buttons of the share dialog. Codes 0 to 4 share the app's store link through Facebook,
 * Instagram, Twitter, LinkedIn or WhatsApp, 5 through any app the user picks, and 6 closes the
 * dialog.
 */
public final class ShareButtonListener implements View.OnClickListener {
    public final int code;
    public final ShareDialogFragment dialog;

    public ShareButtonListener(ShareDialogFragment dialog, int code) {
        this.code = code;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        String targetPackage;
        switch (code) {
            case 0:
                // Only the full Facebook app sets facebookInstalled; otherwise the button stands
                // for Facebook Lite.
                targetPackage = dialog.facebookInstalled ? "com.facebook.katana" : "com.facebook.lite";
                break;
            case 1:
                targetPackage = "com.instagram.android";
                break;
            case 2:
                targetPackage = "com.twitter.android";
                break;
            case 3:
                targetPackage = "com.linkedin.android";
                break;
            case 4:
                targetPackage = "com.whatsapp";
                break;
            case 5:
                // No target package, which sends the intent through a chooser below.
                targetPackage = null;
                break;
            default:
                // Code 6 and any code above it close the dialog without sharing.
                dialog.getDialog().dismiss();
                return;
        }
        // The link uses the app's own package name, so a package "x" yields "...details?id=x".
        String packageName = view.getContext().getPackageName();
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, view.getContext().getString(StringResourceIds.app_name));
        send.putExtra(Intent.EXTRA_TEXT, view.getContext().getString(StringResourceIds.share_this_app_with_your_friends)
                + "\nhttps://play.google.com/store/apps/details?id=" + packageName);
        try {
            if (targetPackage != null) {
                // setPackage limits delivery to that one app. If the app is not installed,
                // startActivity throws ActivityNotFoundException, which is caught below.
                send.setPackage(targetPackage);
                dialog.startActivity(send);
            } else {
                dialog.startActivity(Intent.createChooser(send, view.getContext().getString(StringResourceIds.share_using)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is reached after a successful launch and after a caught failure alike.
        dialog.getDialog().dismiss();
    }
}
