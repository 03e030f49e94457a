// Stand-in for the PubNative HyBid ad-info badge view: holds the icon image (c) the app sets.
package net.pubnative.lite.sdk.views;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class PNAPIContentInfoView extends FrameLayout {
    public final ImageView c;

    public PNAPIContentInfoView(Context context) {
        super(context);
        c = new ImageView(context);
        addView(c);
    }
}
