package okio;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers: JSON puts that drop a failed put, and the standard constants of the colour
 * appearance model (D65 white point, XYZ to CAM16 RGB matrix).
 */
public abstract class y_2 {
    /**
     * D65 white point, XYZ.
     */
    public static final float[] f = {95.047F, 100.0F, 108.883F};

    /**
     * XYZ to CAM16 RGB.
     */
    public static final float[][] d = {
            {0.401288F, 0.650173F, -0.051461F},
            {-0.250268F, 1.204414F, 0.045854F},
            {-0.002079F, 0.048952F, 0.953127F}};

    /**
     * Y (luminance) of the mid grey L* = 50.
     */
    public static float Q() {
        float lstar = 50.0F;
        // Worked: (50 + 16) / 116 = 0.5690, cubed is 0.1842, and times 100 gives Y of about 18.42.
        float fy = (lstar + 16.0F) / 116.0F;
        // Above L* = 8 the cube of fy applies, below it the linear part of the curve.
        if (lstar > 8.0F) {
            return fy * fy * fy * 100.0F;
        }
        return lstar / 903.2963F * 100.0F;
    }

    /**
     * A null value removes the key, as JSONObject.put does. A failed put leaves json unchanged and
     * is not reported.
     */
    public static void H(JSONObject json, String key, Long value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Same as above: a null value removes the key, and a failed put is dropped.
     */
    public static void I(JSONObject json, String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
