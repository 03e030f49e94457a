/*
 * Holds one process-wide bitmap cache and adds entries under the decimal string of the key's
 * hashCode. Empty keys and null bitmaps are ignored.
 */
package app.ads;

import android.graphics.Bitmap;
import android.text.TextUtils;

public abstract class ImageCache {
    /**
     * Capacity is in kilobytes to match BitmapCache.sizeOf: the smaller of the heap limit in KB
     * and a fixed cap.
     */
    public static final BitmapCache cache = new BitmapCache(Math.min((int) (Runtime.getRuntime().maxMemory() / 1024), 31457280));

    public static void putBitmap(String key, Bitmap bitmap) {
        if (TextUtils.isEmpty(key) || bitmap == null) {
            return;
        }
        String hashKey = String.valueOf(key.hashCode());
        Bitmap cached = TextUtils.isEmpty(hashKey) ? null : (Bitmap) cache.get(String.valueOf(hashKey.hashCode()));
        if (cached != null) {
            return;
        }
        cache.put(hashKey, bitmap);
    }
}
