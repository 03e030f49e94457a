/*
 * Receives the Google Mobile Ads callback that runs once SDK initialization finishes; the handler
 * reads the shared application context from MyApplication and does not inspect the status it is
 * given.
 */
package app.clock.ui;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.veltara.clock.timer.theme.MyApplication;

public final class AdInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Context appContext = MyApplication.appContext;
    }
}
