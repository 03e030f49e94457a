// Stand-in for the Google Mobile Ads SDK banner view: no ad network here, so a load gets no fill and the banner stays empty. Test hook: a test that sets the static AdView.fillNextLoad makes the next loadAd fill (the banner then holds one blank placeholder view for the creative); the load clears the flag. Off by default.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public static boolean fillNextLoad = false;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Fills or empties at once and calls no listener, unlike the SDK's asynchronous load.
     */
    public void loadAd(AdRequest request) {
        boolean fill = fillNextLoad;
        fillNextLoad = false;
        removeAllViews();
        if (fill) {
            addView(new View(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        removeAllViews();
    }
}
