// Stand-in for the Google Mobile Ads SDK: the error an ad load fails with (here always no fill, code 3).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
