/*
 * Drives the web view of the sign-in dialog. Each page start shows the dialog's progress dialog
 * until sign-in has finished, and each page end reveals the container and hides the progress
 * dialog. A url that starts with redirectUri is caught and turned into an AuthResponse for the
 * callback pair the dialog holds, and then the dialog closes. Load errors go to
 * AuthDialog.reportError.
 */
package spotify.auth;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import auth.AuthResponse;
import authclient.AuthResultHandler;
import authsdk.AuthCallback;

/**
 * Web client of the sign-in dialog: shows progress while a page loads, and ends the sign-in when
 * the page goes to the redirect uri.
 */
public final class AuthWebViewClient extends WebViewClient {
    public final AuthDialog dialog;
    public final WebView webView;
    public final LinearLayout container;
    public final String redirectUri;

    public AuthWebViewClient(AuthDialog dialog, WebView webView, LinearLayout container, String redirectUri) {
        this.dialog = dialog;
        this.webView = webView;
        this.container = container;
        this.redirectUri = redirectUri;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // finished is set once the redirect is caught, so page starts after that no longer bring
        // the progress dialog back.
        if (!dialog.finished) {
            dialog.progressDialog.show();
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // The page is shown only once it has loaded.
        container.setVisibility(0);
        dialog.progressDialog.dismiss();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the web view load the url itself; with a null redirectUri no url is
        // ever caught.
        if (redirectUri == null || !url.startsWith(redirectUri)) {
            return false;
        }
        dialog.finished = true;
        if (dialog.callback != null) {
            AuthResponse response = AuthResponse.fromUri(Uri.parse(url));
            ((AuthResultHandler) dialog.callback.second).onResult((AuthCallback) dialog.callback.first, response);
        }
        if (dialog.attached) {
            dialog.dismiss();
        }
        return true;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        AuthDialog.reportError(dialog, new Error(String.format("%s, code: %s, failing url: %s", description, errorCode, failingUrl)));
    }
}
