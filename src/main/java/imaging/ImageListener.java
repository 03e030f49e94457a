package imaging;

import app.ads.BitmapCallback;

/**
 * Shows an image once it has been loaded (onSuccess), or learns that it failed (onError).
 */
public interface ImageListener extends BitmapCallback {
}
