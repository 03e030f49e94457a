package androidx.work;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.clock.ui.SuccessCallback;
import json.SerializationException;
import wamp.client.Logger;
import wamp.client.StateListener;

/**
 * The app's own small object for several jobs; b picks the job. Kind 0 records the value type of one
 * mapped field for ReflectedFieldMap (c). The shared instances: d answers the message dispatcher's
 * inconsistencies and e is the logger Log2 forwards to, both writing to the log; j is the success
 * callback and m the error listener of the Spotify "recently played" request, which need nothing
 * beyond the response handling itself.
 */
public final class b_2 implements Logger, StateListener, SuccessCallback, Response.ErrorListener {
    /**
     * Shared instances come from the private constructor, so their c is null.
     */
    public static final b_2 d = new b_2(1);
    public static final b_2 e = new b_2(2);
    public static final b_2 j = new b_2(3);
    public static final b_2 m = new b_2(4);

    public final int b;
    /**
     * Kind 0 only: the field's type, or for a collection its element type and for a map its value
     * type.
     */
    public final Class<?> c;

    /**
     * The public constructor always makes kind 0.
     */
    public b_2(Class<?> type) {
        this.b = 0;
        this.c = type;
    }

    private b_2(int kind) {
        this.b = kind;
        this.c = null;
    }

    /**
     * The text is formatted only when arguments are given, so a message already passed through
     * String.format is logged as it is, even if it holds a '%'.
     */
    private static String format(String str, Object... format) {
        // A null text logs as an empty line rather than throwing.
        if (str == null) {
            return "";
        }
        // A null argument array counts as no arguments.
        if (format == null || format.length == 0) {
            return str;
        }
        // Formatting follows the default locale.
        return String.format(str, format);
    }

    @Override
    public final void logWithException(SerializationException exception, String str, Object... format) {
        Log.e("wamp", format(str, format), exception);
    }

    /**
     * Log2.logSimple passes no text on, so there is nothing to write.
     */
    @Override
    public final void logSimple() {
    }

    @Override
    public final void logFormatted(String str, Object... format) {
        Log.d("wamp", format(str, format));
    }

    /**
     * Nothing is held, so there is nothing to release.
     */
    @Override
    public final void release() {
    }

    @Override
    public final void onStateError() {
        Log.w("wamp", "Message does not match the client's state");
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
