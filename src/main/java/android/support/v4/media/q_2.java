package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.widget.w_2;

public final class q_2 {
    public static final boolean b;
    public final d_2 a;

    static {
        // Read once at class load. Level 3 is Log.DEBUG.
        b = Log.isLoggable("MediaBrowserCompat", 3);
    }

    public q_2(Context context, ComponentName componentName, w_2 connectionCallback) {
        d_2 impl;
        // Levels are checked from highest to lowest, so each device gets the newest implementation
        // its API level allows.
        if (Build.VERSION.SDK_INT >= 26) {
            impl = new h_2(context, componentName, connectionCallback);
        } else if (Build.VERSION.SDK_INT >= 23) {
            impl = new g_2(context, componentName, connectionCallback);
        } else if (Build.VERSION.SDK_INT >= 21) {
            impl = new f_2(context, componentName, connectionCallback);
        } else {
            impl = new m_2(context, componentName, connectionCallback);
        }
        this.a = impl;
    }
}
