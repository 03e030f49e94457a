package dialogs;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows a short message on a screen; kind tells which setting the message is about.
 */
public abstract class MessageHelper {
    /**
     * kind is not read, so every message shows as the same short toast.
     */
    public static void show(Activity activity, int kind, String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }
}
