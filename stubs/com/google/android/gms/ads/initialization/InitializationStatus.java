// Stand-in for the Google Mobile Ads SDK: the status handed to the initialisation callback.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
