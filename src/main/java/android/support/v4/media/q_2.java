/*
 * Picks the MediaBrowserCompat implementation for the running API level once, at construction, and
 * keeps it in a; b records whether the MediaBrowserCompat tag is loggable at debug level.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.util.Log;

public final class q_2 {
    public static final boolean b;
    public final MediaBrowserCompat.MediaBrowserImpl a;

    static {
        b = Log.isLoggable("MediaBrowserCompat", 3);
    }

    public q_2(Context context, ComponentName componentName, MediaBrowserCompat.ConnectionCallback connectionCallback) {
        MediaBrowserCompat.MediaBrowserImpl impl;
        // Checks run from the newest level down, so API 26 and later take Api26, 23 to 25 take
        // Api23, 21 and 22 take Api21, and older levels take the base class.
        if (Build.VERSION.SDK_INT >= 26) {
            impl = new MediaBrowserCompat.MediaBrowserImplApi26(context, componentName, connectionCallback, null);
        } else if (Build.VERSION.SDK_INT >= 23) {
            impl = new MediaBrowserCompat.MediaBrowserImplApi23(context, componentName, connectionCallback, null);
        } else if (Build.VERSION.SDK_INT >= 21) {
            impl = new MediaBrowserCompat.MediaBrowserImplApi21(context, componentName, connectionCallback, null);
        } else {
            impl = new MediaBrowserCompat.MediaBrowserImplBase(context, componentName, connectionCallback, null);
        }
        this.a = impl;
    }
}
