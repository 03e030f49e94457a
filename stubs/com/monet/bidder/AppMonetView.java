// Stand-in for the AppMonet bidder's banner view: no ad network here, so it never shows an ad.
package com.monet.bidder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AppMonetView extends FrameLayout {
    public AppMonetView(Context context) {
        super(context);
    }

    public AppMonetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
