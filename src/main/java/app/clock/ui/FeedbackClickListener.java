/*
 * Handles the two buttons of the rating dialog. Kind 0 opens a mail chooser with a bug-report
 * subject and a body listing device model, Android release, a fixed app version and the system
 * locale. Any other kind sets AlarmTable.resumeOnPlugFlag, saves settings and opens the app's
 * store listing by its own package name. The inner switches on kind make the same startActivity
 * call in both arms, so the result does not depend on them.
 */
package app.clock.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import java.util.Locale;

import widget.WidgetUpdater;
public final class FeedbackClickListener implements View.OnClickListener {

    public final int kind;
    public final RateDialogFragment fragment;

    public FeedbackClickListener(RateDialogFragment rateDialogFragment, int i) {
        this.kind = i;
        this.fragment = rateDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        RateDialogFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                Intent sendIntent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:feedback@app.example"));
                Resources system = Resources.getSystem();
                String manufacturer = Build.MANUFACTURER;
                String model = Build.MODEL;
                // Prefixes the manufacturer only when the model does not already start with it:
                // "Maker" and "Phone 5" give "Maker Phone 5", while a model of "Maker Phone 5"
                // stays as it is.
                if (!model.startsWith(manufacturer)) {
                    model = manufacturer + " " + model;
                }
                String androidVersion = Build.VERSION.RELEASE;
                // Resources.getSystem() holds the device-wide configuration, so the reported
                // language is the system locale rather than one from this app's resources.
                Locale locale = system.getConfiguration().locale;
                sendIntent.putExtra("android.intent.extra.SUBJECT", "Bug Report");
                sendIntent.putExtra("android.intent.extra.TEXT", "\r\n\r\nDevice: " + model + "\r\nAndroid Version: " + androidVersion + "\r\nApp Version: 2.23\r\nLanguage: " + locale + "\r\n\r\n");

                Intent chooser = Intent.createChooser(sendIntent, "");
                switch (kind) {
                    case 0:
                        if (chooser != null) {
                            fragment.startActivity(chooser);
                        }
                        return;
                    default:
                        if (chooser != null) {
                            fragment.startActivity(chooser);
                        }
                        return;
                }
            }
            default: {
                AlarmTable.resumeOnPlugFlag = true;
                // The flag is set before saveSettings runs, so that call sees the new value.
                WidgetUpdater.saveSettings(view.getContext());
                String packageName = view.getContext().getPackageName();
                Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                switch (kind) {
                    case 0:
                        fragment.startActivity(viewIntent);
                        break;
                    default:
                        fragment.startActivity(viewIntent);
                        break;
                }
                return;
            }
        }
    }
}
