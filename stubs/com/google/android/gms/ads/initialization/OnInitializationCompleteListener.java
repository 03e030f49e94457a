// Stand-in for the Google Mobile Ads SDK: the callback that initialisation completes through.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
