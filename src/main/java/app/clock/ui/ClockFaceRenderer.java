package app.clock.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws the night-clock dials that have no image resources: a ring, hour marks and the hour and
 * minute hands, all in one accent colour, on a transparent square bitmap. Even styles mark the
 * hours with strokes, odd styles with dots.
 */
public abstract class ClockFaceRenderer {

    /**
     * Side of the bitmap in dp.
     */
    public static final int SIZE_DP = 200;

    /**
     * Only the parity of style matters. The side in pixels is SIZE_DP times density, so at density
     * 2 it is 400 px with radius 180.
     */
    public static Bitmap renderClockFace(int hour, int minute, int style, int color, Context context) {
        int size = (int) (SIZE_DP * context.getResources().getDisplayMetrics().density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float center = size / 2f;
        float radius = size * 0.45f;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(radius * 0.03f);
        canvas.drawCircle(center, center, radius, paint);

        // Twelve hour marks; the quarter marks are longer or larger.
        for (int mark = 0; mark < 12; mark++) {
            // Subtracting a quarter turn puts mark 0 at 12 o'clock. Canvas y grows downward, so
            // larger angles run clockwise and mark 3 lands at 3 o'clock.
            double angle = mark * Math.PI / 6 - Math.PI / 2;
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            boolean quarter = mark % 3 == 0;
            if (style % 2 == 0) {
                float inner = radius * (quarter ? 0.78f : 0.85f);
                float outer = radius * 0.92f;
                // Stroke width changes per mark, so the hands set their own widths below.
                paint.setStrokeWidth(radius * (quarter ? 0.05f : 0.03f));
                canvas.drawLine(center + inner * cos, center + inner * sin, center + outer * cos, center + outer * sin, paint);
            } else {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(center + radius * 0.86f * cos, center + radius * 0.86f * sin, radius * (quarter ? 0.05f : 0.03f), paint);
                // Restores STROKE for the following marks and drawing.
                paint.setStyle(Paint.Style.STROKE);
            }
        }

        // The hour hand moves half a degree per minute, the minute hand six degrees.
        double hourAngle = ((hour % 12) * 30 + minute * 0.5) * Math.PI / 180 - Math.PI / 2;
        double minuteAngle = minute * 6 * Math.PI / 180 - Math.PI / 2;
        // At 3:30 the hour hand sits 3 × 30 + 30 × 0.5 = 105 degrees past 12 and the minute hand
        // at 180. Hour 15 draws like hour 3.
        paint.setStrokeWidth(radius * 0.07f);
        canvas.drawLine(center, center, center + (float) (radius * 0.5f * Math.cos(hourAngle)),
                center + (float) (radius * 0.5f * Math.sin(hourAngle)), paint);
        paint.setStrokeWidth(radius * 0.045f);
        canvas.drawLine(center, center, center + (float) (radius * 0.75f * Math.cos(minuteAngle)),
                center + (float) (radius * 0.75f * Math.sin(minuteAngle)), paint);
        // The centre dot comes last so it covers the point where both hands meet.
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(center, center, radius * 0.06f, paint);
        return bitmap;
    }
}
