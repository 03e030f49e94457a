// Stand-in for the PubNative HyBid MRAID ad view: no ad network here, so it never receives a creative; it holds the web views, state (w) and base URL (p) the app's code reads, shows a web view (o), makes one (k), closes (i) and refreshes nothing (B.h()).
package net.pubnative.lite.sdk.mraid;

import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class MRAIDView extends FrameLayout {
    /** The view's state; 0 while loading. */
    public int w;
    public WebView c;
    public WebView d;
    public WebView e;
    public String p;
    public boolean O;
    public final Refresher B = new Refresher();

    public MRAIDView(Context context) {
        super(context);
    }

    public WebView k() {
        return new WebView(getContext());
    }

    public void o(WebView webView) {
        removeAllViews();
        if (webView != null) {
            addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void i() {
        removeAllViews();
    }

    /** Refreshes the creative, of which there is none here. */
    public static final class Refresher {
        public void h() {
        }
    }
}
