/*
 * Maps t onto a table of evenly spaced samples and returns exactly 0 and 1 at and beyond the ends.
 * At least two samples are needed.
 */
package interpolator;

import android.view.animation.Interpolator;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.audio.m_2;

public abstract class FloatArrayInterpolator implements Interpolator {

    public final float[] values;
    public final float step;

    public FloatArrayInterpolator(@NonNull final float[] values) {
        this.values = values;
        this.step = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float t) {
        if (t >= 1f) {
            return 1f;
        } else if (t <= 0f) {
            return 0f;
        }

        // The clamp to length − 2 keeps position + 1 in range. Example: five values give a step of
        // 0.25, and t = 0.6 gives position 2, quantized 0.5 and weight 0.4.
        int position = Math.min((int) (t * (this.values.length - 1)), this.values.length - 2);
        final float quantized = position * this.step;
        final float diff = t - quantized;
        final float weight = diff / this.step;

        return m_2.c(this.values[position + 1], this.values[position], weight, this.values[position]);
    }
}
