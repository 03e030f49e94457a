/*
 * Supplies the HTTP headers for a request whose URL and listeners are handed to the superclass.
 * The header carries a bearer token read from AlarmTable.batteryLastMessage each time getHeaders
 * runs. The variant chosen at construction picks a switch branch, but every branch, the default
 * included, returns the same single Authorization header.
 */
package ui;

import java.util.HashMap;
import java.util.Map;

import l2.SpotifyJsonRequest;
import com.android.volley.Response;

import app.clock.ui.AlarmTable;

public final class SpotifyApiRequest extends SpotifyJsonRequest {
    public final int variant;
    @Override
    public Map getHeaders() {
        switch (variant) {
            case 0: {
                HashMap<String, String> o = new HashMap<>();
                o.put("Authorization", "Bearer " + AlarmTable.batteryLastMessage);
                return o;
            }
            case 1: {
                HashMap<String, String> o = new HashMap<>();
                o.put("Authorization", "Bearer " + AlarmTable.batteryLastMessage);
                return o;
            }
            case 2: {
                HashMap<String, String> o = new HashMap<>();
                o.put("Authorization", "Bearer " + AlarmTable.batteryLastMessage);
                return o;
            }
            case 3: {
                HashMap<String, String> o = new HashMap<>();
                o.put("Authorization", "Bearer " + AlarmTable.batteryLastMessage);
                return o;
            }
            default: {
                HashMap<String, String> o = new HashMap<>();
                o.put("Authorization", "Bearer " + AlarmTable.batteryLastMessage);
                return o;
            }
        }
    }
    /**
     * url and both listeners go to the superclass constructor unchanged; variant is kept only for
     * the switch in getHeaders.
     */
    public SpotifyApiRequest(String url, SpotifyResponseListener requestType, Response.ErrorListener requestBody, int variant) {
        super(url, requestType, requestBody);
        this.variant = variant;
    }
}
