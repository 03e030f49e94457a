package com.google.android.gms.internal.ads;

import android.graphics.Color;
import android.view.Window;

/**
 * Window set-up shared by the app's screens.
 */
public final class a_2 {

    private a_2() {
    }

    /**
     * Makes the status bar transparent. The screens call it after asking for a layout behind the
     * status bar, so their own background shows through it.
     */
    public static void u(Window window) {
        // Has effect only while the window draws system bar backgrounds and the status bar is not
        // set translucent.
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
