/*
 * Shows a translucent dialog whose WebView loads the authorization URI built from an AuthRequest,
 * with a progress dialog created alongside it. The page is handed to an AuthWebViewClient together
 * with the dialog, the view, its container and the redirect_uri taken from the URI. Outcomes go
 * through the callback holder. reportError sends an error response to the handler paired with it,
 * and onStop cancels it if nothing has marked the dialog finished. Window attach and detach keep
 * the attached flag current, so dismiss is called only on a shown window.
 */
package spotify.auth;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MultiTypeHolder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import authclient.AuthResultHandler;
import authsdk.AuthCallback;
import auth.AuthRequest;
import auth.AuthResponse;
import app.clock.ui.LayoutIds;
import auth.ResponseType;
import app.clock.ui.StringResourceIds;
import app.clock.ui.ViewIds;
public final class AuthDialog extends Dialog
{

    public static final int defaultFlag = 0;

    /**
     * Computed once in the constructor; onCreate loads it and reads its redirect_uri parameter.
     */
    public final Uri uri;

    /**
     * The first element is used as the AuthCallback and the second as the AuthResultHandler; when
     * null, errors and stops are reported to no one.
     */
    public MultiTypeHolder callback;

    public boolean attached;

    /**
     * True once an error is reported or the dialog stops, so onStop cancels the callback at most
     * once per creation.
     */
    public boolean finished;

    public ProgressDialog progressDialog;

    public static void reportError(AuthDialog dialog, Throwable error)
    {
        // Marked first so the onStop that dismissal triggers does not also cancel the callback.
        dialog.finished = true;

        if (dialog.callback != null)
        {
            Log.e("Spotify Auth Client", "Spotify auth Error", error);
            AuthCallback authCallback = (AuthCallback) dialog.callback.first;
            AuthResultHandler authHandler = (AuthResultHandler) dialog.callback.second;
            // An ERROR response carrying only the throwable's message, which may itself be null.
            AuthResponse response = new AuthResponse(ResponseType.ERROR,null,null,null,error.getMessage(), 0);
            authHandler.onResult(authCallback,response);
        }
        if (dialog.attached) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Reset on each creation so that a stop before any result again counts as a cancellation.
        this.finished = false;
        this.progressDialog = new ProgressDialog(this.getContext());
        this.progressDialog.setMessage(this.getContext().getString(StringResourceIds.com_spotify_sdk_login_progress));
        // Window features are requested before any content is set, as Android requires; the same
        // holds for this dialog below.
        this.progressDialog.requestWindowFeature(1);
        this.progressDialog.setOnCancelListener(new DismissOnCancelListener(this));
        this.requestWindowFeature(1);
        this.getWindow().setSoftInputMode(16);
        this.getWindow().setBackgroundDrawableResource(android.R.drawable.screen_background_dark_transparent);
        this.setContentView(LayoutIds.com_spotify_sdk_login_dialog);
        Display display = (((WindowManager)this.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Caps the login view at 400x640 dp on large screens
        int width;
        int height;
        // With density 2 and a 1080x1920 pixel screen, 540 dp exceeds 400 so width becomes 800 px,
        // and 960 dp exceeds 640 so height becomes 1280 px; a 360 dp wide screen gets
        // MATCH_PARENT.
        if ((metrics.widthPixels / metrics.density) > 400.0f)
        {
            width = (int)(400.0f * metrics.density);
        }
        else
        {
            width = LayoutParams.MATCH_PARENT;
        }
        if ((metrics.heightPixels / metrics.density) > 640.0f)
        {
            height = (int)(640.0f * metrics.density);
        }
        else
        {
            height = LayoutParams.MATCH_PARENT;
        }

        ((LinearLayout) this.findViewById(ViewIds.com_spotify_sdk_login_webview_container)).setLayoutParams(new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
        // Only logged; the page load below goes ahead either way.
        if (this.getContext().getPackageManager().checkPermission(Manifest.permission.INTERNET, this.getContext().getPackageName()) != PackageManager.PERMISSION_GRANTED)
        {
            Log.e("p3.c", "Missing INTERNET permission");
        }

        WebView webview = (WebView) this.findViewById(ViewIds.com_spotify_sdk_login_webview);
        LinearLayout layout = (LinearLayout) this.findViewById(ViewIds.com_spotify_sdk_login_webview_container);
        Uri uri = this.uri;
        // Null when the URI has no redirect_uri parameter.
        String s = uri.getQueryParameter("redirect_uri");
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSaveFormData(false);
        webSettings.setSavePassword(false);
        webview.setWebViewClient(new AuthWebViewClient(this,webview,layout,s));
        webview.loadUrl(uri.toString());
    }

    public AuthDialog(Activity activity, AuthRequest request)
    {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar);

        this.uri = request.toUri();
    }

    @Override
    public final void onAttachedToWindow() {
        this.attached = true;
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onStop() {
        // A stop with no reported outcome is passed on as a cancellation.
        if (!this.finished && this.callback != null) {
            this.callback.cancel();
        }
        this.finished = true;
        // Relies on onCreate having created the progress dialog.
        this.progressDialog.dismiss();
        super.onStop();
    }

}
