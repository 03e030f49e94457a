package com.google.android.exoplayer2.text;

import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * The app's own result callback; b picks the use. 13 receives the return from the system's
 * overlay-permission screen, which MainActivity opens through its launcher. That screen reports no
 * result, and whether the permission is now granted is checked again the next time the main screen
 * starts, so the return is only logged.
 */
public final class a_2 implements ActivityResultCallback {
    public final int b;

    public a_2(int kind) {
        this.b = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (b) {
            case 13:
                // Kind 13 expects an ActivityResult. Any other type throws ClassCastException.
                Log.i("MainActivity", "overlay permission screen closed, result " + ((ActivityResult) result).getResultCode());
                return;
            default:
                // Unknown kinds are logged and otherwise ignored.
                Log.w("a_2", "No result handling for kind " + b);
        }
    }
}
