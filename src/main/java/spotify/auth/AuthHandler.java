/*
 * Implements AuthCallback by opening an AuthDialog on start and dismissing it on stop. The
 * callback holder lives on the handler and is copied into the current dialog, so setCallback takes
 * effect whether it comes before or after start.
 */
package spotify.auth;

import android.app.Activity;
import android.support.v4.media.MultiTypeHolder;
import android.util.Log;

import authsdk.AuthCallback;
import auth.AuthRequest;

public final class AuthHandler implements AuthCallback
{
    public AuthDialog dialog;
    public MultiTypeHolder callback;

    @Override
    public final boolean start(Activity activity, AuthRequest request)
    {
        Log.d("d", "start");

        this.dialog = new AuthDialog(activity,request);
        this.dialog.callback = this.callback;

        this.dialog.show();

        return true;
    }

    @Override
    public final void setCallback(MultiTypeHolder callback)
    {
        this.callback = callback;
        AuthDialog dialog = this.dialog;
        if (dialog != null)
        {
            dialog.callback = callback;
        }
    }

    @Override
    public final void stop()
    {
        Log.d("d", "stop");
        AuthDialog dialog = this.dialog;
        if (dialog != null) {
            if (dialog.attached) {
                this.dialog.dismiss();
            }
            // After this, setCallback no longer reaches the old dialog.
            this.dialog = null;
        }
    }
}
