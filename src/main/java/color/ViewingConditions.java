/*
 * Computes one shared set of colour-appearance viewing constants in the static initializer and
 * exposes them as public final fields. The white point is pushed through the 3×3 matrix. From it
 * come a degree of adaptation, per-channel adaptation factors, the luminance factor fl and
 * background terms, which combine into the white's achromatic response. The constructor only
 * stores its arguments, so any other conditions need every field computed by the caller.
 */
package color;

import okio.y_2;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT_VIEWING_CONDITIONS;
    public final float backgroundRatio;
    public final float achromaticResponse;
    public final float nbb;
    public final float ncb;
    public final float surroundExponent;
    public final float surroundFactor;
    public final float[] rgbD;
    public final float fl;
    public final float flRoot;
    public final float z;

    // Precomputes the default viewing conditions from the white point and the adapting luminance.
    static {
        float[] whitePoint = y_2.f;
        double luminance = y_2.Q();
        float adaptingLuminance = (float) (luminance * 63.66197723675813 / 100.0);
        float[][] matrix = y_2.d;
        float whiteX = whitePoint[0];
        float[] row0 = matrix[0];
        float red0 = row0[0] * whiteX;
        float whiteY = whitePoint[1];
        float red1 = row0[1] * whiteY + red0;
        float whiteZ = whitePoint[2];
        // rW, gW and bW are the rows of the matrix dotted with the white point, giving the white
        // in the matrix's channel space.
        float rW = row0[2] * whiteZ + red1;
        float[] row1 = matrix[1];
        float green0 = row1[0] * whiteX;
        float green1 = row1[1] * whiteY + green0;
        float gW = row1[2] * whiteZ + green1;
        float[] row2 = matrix[2];
        float blue0 = whiteX * row2[0];
        float blue1 = whiteY * row2[1] + blue0;
        float bW = whiteZ * row2[2] + blue1;
        float exponentOffset;
        float exponentBase;
        // The first branch is taken, so the surround exponent comes out as 0.100000046 + 0.59,
        // about 0.69.
        if (1.0F >= 0.9) {
            exponentOffset = 0.100000046F;
            exponentBase = 0.59F;
        } else {
            exponentOffset = 0.12999998F;
            exponentBase = 0.525F;
        }
        float surroundExponent = exponentOffset + exponentBase;
        // For an adapting luminance of 0 this is 1 − 0.2778·e^(−42/92) ≈ 0.824; the clamp below
        // keeps the degree within 0 to 1.
        float degree = (1.0F - (float) Math.exp((-adaptingLuminance - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
        double degreeValue = degree;
        if (degreeValue > 1.0) {
            degree = 1.0F;
        } else if (degreeValue < 0.0) {
            degree = 0.0F;
        }
        // Each factor blends full adaptation (100 over the white channel) with none (1) by degree;
        // with degree 1 and a white channel of 100 the factor is exactly 1.
        float[] rgbD = {100.0F / rW * degree + 1.0F - degree, 100.0F / gW * degree + 1.0F - degree,
                100.0F / bW * degree + 1.0F - degree};
        float k = 1.0F / (5.0F * adaptingLuminance + 1.0F);
        float k4 = k * k * k * k;
        float k4F = 1.0F - k4;
        double luminanceValue = adaptingLuminance;
        // k⁴ weights the low-luminance term; at an adapting luminance of 0, k is 1 and fl is 0.
        float fl = 0.1F * k4F * k4F * (float) Math.cbrt(luminanceValue * 5.0) + k4 * adaptingLuminance;
        float backgroundRatio = y_2.Q() / whitePoint[1];
        double ratioValue = backgroundRatio;
        // With a background ratio of 0.2, z = √0.2 + 1.48 ≈ 1.927 and nbb = 0.725 / 0.2^0.2 ≈
        // 1.000.
        float z = (float) Math.sqrt(ratioValue) + 1.48F;
        float nbb = 0.725F / (float) Math.pow(ratioValue, 0.2);
        float[] rgbA = new float[3];
        double redScaled = rgbD[0] * fl * rW;
        rgbA[0] = (float) Math.pow(redScaled / 100.0, 0.42);
        double greenScaled = rgbD[1] * fl * gW;
        rgbA[1] = (float) Math.pow(greenScaled / 100.0, 0.42);
        double blueScaled = rgbD[2] * fl * bW;
        float blueA = (float) Math.pow(blueScaled / 100.0, 0.42);
        rgbA[2] = blueA;
        float redA = rgbA[0];
        float greenA = rgbA[1];
        // Compressed red, green and blue are weighted 2 : 1 : 0.05 and scaled by nbb; ncb reuses
        // nbb, the surround factor is 1 and flRoot is fl to the quarter power.
        DEFAULT_VIEWING_CONDITIONS = new ViewingConditions(backgroundRatio,
                (400.0F * blueA / (blueA + 27.13F) * 0.05F
                + (redA * 400.0F / (redA + 27.13F) * 2.0F + greenA * 400.0F / (greenA + 27.13F))) * nbb, nbb, nbb,
                surroundExponent, 1.0F, rgbD, fl, (float) Math.pow(fl, 0.25), z);
    }

    /**
     * Stores rgbD by reference, so later writes to the caller's array show through this instance.
     */
    public ViewingConditions(float backgroundRatio, float achromaticResponse, float nbb, float ncb,
            float surroundExponent, float surroundFactor, float[] rgbD, float fl, float flRoot, float z) {
        this.backgroundRatio = backgroundRatio;
        this.achromaticResponse = achromaticResponse;
        this.nbb = nbb;
        this.ncb = ncb;
        this.surroundExponent = surroundExponent;
        this.surroundFactor = surroundFactor;
        this.rgbD = rgbD;
        this.fl = fl;
        this.flRoot = flRoot;
        this.z = z;
    }
}
