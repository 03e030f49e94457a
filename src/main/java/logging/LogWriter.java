package logging;

import android.util.Log;

/**
 * Writes a message of the ad SDK code to the Android log.
 */
public abstract class LogWriter {
    public static void write(String tag, String message, Throwable throwable) {
        // Always debug level. A null message is written as "null".
        Log.d(tag, String.valueOf(message), throwable);
    }
}
