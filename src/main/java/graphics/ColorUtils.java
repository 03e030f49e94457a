/*
 * Integer ARGB colour helpers: alpha compositing of two colours, replacing the alpha byte, and
 * converting XYZ values to an sRGB colour int.
 */
package graphics;

import android.graphics.Color;

public abstract class ColorUtils {
    public static final ThreadLocal threadLocalScratch = new ThreadLocal();

    /**
     * Computes (i·i2·255 + i3·i4·(255 − i2)) / (i5·255), where i2 is the top colour's alpha and i5
     * the composite alpha; an i5 of 0 returns 0 instead of dividing by zero.
     */
    public static int blendChannel(int i, int i2, int i3, int i4, int i5) {
        if (i5 == 0) {
            return 0;
        }
        return (((i4 * i3) * (255 - i2)) + (255 * i2 * i)) / (i5 * 255);
    }

    public static int compositeColors(int i, int i2) {
        int alpha = Color.alpha(i2);
        int alpha2 = Color.alpha(i);
        // With i on top, two alphas of 128 give 255 − 16129/255 = 255 − 63 = 192; two alphas of 0
        // give 0, so every channel also becomes 0.
        int i3 = 255 - (((255 - alpha2) * (255 - alpha)) / 255);
        return Color.argb(i3, blendChannel(Color.red(i), alpha2, Color.red(i2), alpha, i3), blendChannel(Color.green(i), alpha2, Color.green(i2), alpha, i3), blendChannel(Color.blue(i), alpha2, Color.blue(i2), alpha, i3));
    }

    public static int setAlphaComponent(int i, int i2) {
        if (i2 < 0 || i2 > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // Masking with 0xFFFFFF keeps the RGB bytes and drops the old alpha before the new one is
        // shifted into the top byte.
        return (i & 16777215) | (i2 << 24);
    }

    public static int xyzToColor(double d, double d2, double d3) {
        // Inputs are on a 0–100 scale: the matrix gives linear RGB, divided by 100, then the sRGB
        // curve (power 1/2.4 above 0.0031308, ×12.92 below) and rounding to 0–255.
        double d4 = 3.2406d * d;
        double d5 = -1.5372d * d2;
        double d6 = (-0.4986d * d3) + (d5 + d4);
        double d7 = d * -0.9689d;
        double d8 = (d2 * 1.8758d) + d7;
        double d9 = d8 + (0.0415d * d3);
        double d10 = d * 0.0557d;
        double d11 = (d2 * -0.204d) + d10;
        double d12 = d11 + (d3 * 1.057d);
        double d13 = d6 / 100.0d;
        double d14 = d9 / 100.0d;
        double d15 = d12 / 100.0d;
        if (d13 > 0.0031308d) {
            d13 = (Math.pow(d13, 0.41666666666666669d) * 1.055d) - 0.055d;
        } else {
            d13 *= 12.92d;
        }
        if (d14 > 0.0031308d) {
            d14 = (Math.pow(d14, 0.41666666666666669d) * 1.055d) - 0.055d;
        } else {
            d14 *= 12.92d;
        }
        if (d15 > 0.0031308d) {
            d15 = (Math.pow(d15, 0.41666666666666669d) * 1.055d) - 0.055d;
        } else {
            d15 *= 12.92d;
        }
        int round = (int) Math.round(d13 * 255.0d);
        // i starts at 255, so a rounded blue above 255 keeps that value; only in-range values
        // replace it.
        int i = 255;
        if (round < 0) {
            round = 0;
        } else if (round > 255) {
            round = 255;
        }
        int round2 = (int) Math.round(d14 * 255.0d);
        if (round2 < 0) {
            round2 = 0;
        } else if (round2 > 255) {
            round2 = 255;
        }
        int round3 = (int) Math.round(d15 * 255.0d);
        if (round3 < 0) {
            i = 0;
        } else if (round3 <= 255) {
            i = round3;
        }
        return Color.rgb(round, round2, i);
    }
}
