/*
 * Receives either the loaded bitmap or the exception that ended loading.
 */
package app.ads;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onSuccess(Bitmap bitmap);

    void onError(Exception e);
}
