/*
 * Loads a bitmap from an http, https or file URL on a new background thread and reports back
 * through a BitmapCallback, posting onto a main-thread handler. load resets the per-request state,
 * then picks a runnable by URL scheme. createOptions supports a two-pass decode: a bounds-only
 * pass records the image size, and the second pass uses it to choose a sample size.
 */
package app.ads;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.URLUtil;

import app.callback.CallbackDispatcher;

public final class BitmapLoader {
    public BitmapCallback callback;
    public Handler handler;
    public String url;
    public int reqWidth = 0;
    public int reqHeight = 0;
    /**
     * Set by the bounds-only pass and read by the decode pass; load clears it so one request never
     * uses another's dimensions.
     */
    private BitmapFactory.Options boundsOptions;
    public final android.support.v4.media.k_2 fetchRunnable = new android.support.v4.media.k_2(this);
    public final androidx.activity.d_2 fileRunnable = new androidx.activity.d_2(this, 26);

    public static BitmapFactory.Options createOptions(BitmapLoader loader, boolean inJustDecodeBounds) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (inJustDecodeBounds) {
            loader.boundsOptions = options;
        }
        int width = loader.reqWidth;
        if (width > 0) {
            int height = loader.reqHeight;
            // A sample size is only computed when both requested dimensions are positive and this
            // is the real decode, not the bounds pass.
            if (height > 0 && !inJustDecodeBounds) {
                BitmapFactory.Options bounds = loader.boundsOptions != null ? loader.boundsOptions : options;
                int outHeight = bounds.outHeight;
                int outWidth = bounds.outWidth;
                int sampleSize = 1;
                if (outHeight > height || outWidth > width) {
                    int halfHeight = outHeight / 2;
                    int halfWidth = outWidth / 2;
                    // Doubles the sample size while both halved dimensions divided by it still
                    // reach the request; e.g. 1000x800 to 200x200 gives halves 500x400, which pass
                    // at 1 and 2 and stop at 4.
                    for (; halfHeight / sampleSize >= height && halfWidth / sampleSize >= width; sampleSize *= 2) {}
                }
                options.inSampleSize = sampleSize;
            }
        }
        options.inJustDecodeBounds = inJustDecodeBounds;
        return options;
    }

    public final void deliverError(Exception e) {
        // Relies on the handler built in load, so load must run before any error is delivered.
        this.handler.post(new android.support.v4.media.k_2(this, e, 26));
    }

    public final void load(String url, int width, int height, CallbackDispatcher loadBitmapTask) {
        // The main-looper handler is rebuilt on every call, so results always arrive on the main
        // thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.callback = loadBitmapTask;
        this.url = url;
        this.reqWidth = width;
        this.reqHeight = height;
        this.boundsOptions = null;
        // Empty or null URLs fail at once without starting a thread.
        if (TextUtils.isEmpty(url)) {
            deliverError(new Exception("Image URL is empty"));
            return;
        }
        if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
            new Thread(this.fetchRunnable).start();
        } else if (URLUtil.isFileUrl(url)) {
            new Thread(this.fileRunnable).start();
        } else {
            deliverError(new Exception("Wrong file URL!"));
        }
    }
}
