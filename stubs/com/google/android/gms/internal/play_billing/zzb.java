// Stand-in for a Play Billing library internal (short name as the purchase code uses it): the billing log helpers, which log nothing here, and the readers of a billing service reply's response code and debug message.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;

public final class zzb {
    private zzb() {
    }

    public static void zzj(String tag, String message) {
    }

    public static void zzk(String tag, String message, Exception exception) {
    }

    /** The reply's RESPONSE_CODE: 6 (error) for no reply, 0 (OK) when the key is absent. */
    public static int zzb(Bundle reply, String tag) {
        if (reply == null) {
            return 6;
        }
        Object code = reply.get("RESPONSE_CODE");
        if (code instanceof Number) {
            return ((Number) code).intValue();
        }
        return code == null ? 0 : 6;
    }

    /** The reply's DEBUG_MESSAGE, "" when there is none. */
    public static String zzf(Bundle reply, String tag) {
        if (reply == null) {
            return "";
        }
        Object message = reply.get("DEBUG_MESSAGE");
        return message == null ? "" : message.toString();
    }
}
