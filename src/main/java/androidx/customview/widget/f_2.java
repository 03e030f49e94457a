package androidx.customview.widget;

import android.view.animation.Interpolator;

/**
 * The app's own interpolators for the drag helper's scroll while a row is dragged out of the list:
 * kind 1 is the time ramp t^5, kind 2 the distance curve (t - 1)^5 + 1.
 */
public final class f_2 implements Interpolator {
    public final int b;

    public f_2(int kind) {
        this.b = kind;
    }

    @Override
    public final float getInterpolation(float t) {
        switch (b) {
            case 1:
                // Example: t of 0.5 gives 0.03125, so the ramp starts slowly.
                return t * t * t * t * t;
            default:
                // Example: t of 0.5 gives 0.96875, so most of the distance is covered early.
                float u = t - 1.0f;
                return u * u * u * u * u + 1.0f;
        }
    }
}
