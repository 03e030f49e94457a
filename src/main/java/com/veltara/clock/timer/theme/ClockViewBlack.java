/*
 * Draws a sparser analog clock face: a centre dot, the hour and minute hands, four long quarter
 * ticks and twelve short inner ticks, with no numerals and no seconds hand. As in the white
 * variant, the first onDraw derives the radius and tick lengths from the view size and creates the
 * paints, which later frames and drawHand reuse. Each frame reads the current time from Calendar
 * and then asks for another draw.
 */
package com.veltara.clock.timer.theme;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Calendar;

import app.clock.ui.ColorRes;
public class ClockViewBlack extends View {
    public Paint hourHandPaint;
    public Paint minuteTickPaint;

    public Paint centerPaint;
    public Paint hourTickPaint;

    public int shortTickLength;
    public int longTickLength = 0;
    private final Rect textBounds = new Rect();
    public int radius = 0;
    /**
     * Set once the first onDraw has measured the view; the geometry is never recomputed after
     * that.
     */
    public boolean initialized;
    public int width = 0;
    public int height;

    public ClockViewBlack(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClockViewBlack(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ClockViewBlack(Context context) {
        super(context);
    }


    public int padding = 0;
    @Override
    public final void onDraw(final Canvas canvas) {
        double angle;

        // Runs only on the first draw, after layout has given the view a size. For a 300x500 view:
        // min 300, radius 150-10=140, shortTickLength 21, longTickLength 42.
        if (!initialized) {
            height = getHeight();
            width = getWidth();
            padding = 10;
            int fontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics());
            final int min = Math.min(height, width);
            radius = min / 2 - padding;
            shortTickLength = (min / 14);
            final int tickWidth = (Math.min(height, width) / 19);
            longTickLength = (min / 7);
            hourHandPaint = new Paint();
            final Paint minuteHandPaint = new Paint();
            final Paint filler = new Paint();
            final Paint reductor = new Paint();
            centerPaint = new Paint();
            hourTickPaint = new Paint();
            minuteTickPaint = new Paint();

            initialized = true;
        }

        canvas.drawColor(0xAAAAAA);



        centerPaint.setStyle(Paint.Style.FILL);

        centerPaint.setColor(getResources().getColor(ColorRes.MerkezDaireRengiBlack));
        centerPaint.setAntiAlias(true);
        // The centre dot has radius 0.05r, which is 7px at r=140.
        canvas.drawCircle(width / 2, height / 2, radius * 0.05f, centerPaint);

        final Calendar calendar = Calendar.getInstance();
        float hour = calendar.get(Calendar.HOUR_OF_DAY);
        // HOUR_OF_DAY 13–23 becomes 1–11; 0 and 12 are kept and both point up.
        hour = hour > 12 ? hour - 12 : hour;
        int minute = calendar.get(Calendar.MINUTE);
        // Hours are scaled by 5 onto the 0–60 minute scale. At 9:15, loc = 9.25*5 = 46.25.
        drawHand(canvas, (hour + minute / 60.0) * 5f, true);
        // The minute hand uses whole minutes, so it advances one step per minute.
        drawHand(canvas, calendar.get(Calendar.MINUTE), false);


        hourTickPaint.setColor(getResources().getColor(ColorRes.OuterCircleRengiBlack));
        minuteTickPaint.setColor(getResources().getColor(ColorRes.OuterCircleRengiBlack));
        hourTickPaint.setStrokeWidth((float) (0.04 * radius));
        minuteTickPaint.setStrokeWidth((float) (0.03 * radius));
        hourTickPaint.setAntiAlias(true);
        minuteTickPaint.setAntiAlias(true);
        // Only i = 0, 15, 30 and 45, so the long ticks mark 12, 3, 6 and 9. Each runs from 0.99r
        // to 0.83r, which is 138.6px to 116.2px at r=140.
        for (int i = 0; i < 60; i += 15) {
            angle = i * Math.PI / 30 - Math.PI / 2;
            float startHourX = (float) ((width / 2) + ((radius - (0.01f * radius))  * Math.cos(angle)));
            float startHourY = (float) ((height / 2) + ((radius - (0.01f*radius))  * Math.sin(angle)));
            float endHourX = (float) ((width / 2) + ((radius - (0.17f*radius))  * Math.cos(angle)));
            float endHourY = (float) ((height / 2) + ((radius - (0.17f*radius))  * Math.sin(angle)));
            canvas.drawLine(startHourX, startHourY, endHourX, endHourY, hourTickPaint);
        }
        // Twelve short ticks sit further in, from 0.9r to 0.85r (126px to 119px at r=140). At the
        // quarters they fall inside the span of the long ticks.
        for (int i = 0; i < 60; i += 5) {
            angle = i * Math.PI / 30 - Math.PI / 2;
            float startMinuteX = (float) ((width / 2) + ((radius - (0.1f*radius))  * Math.cos(angle)));
            float startMinuteY = (float) ((height / 2) + ((radius - (0.1f*radius))  * Math.sin(angle)));
            float endMinuteX = (float) ((width / 2) + ((radius - (0.15f*radius)) * Math.cos(angle)));
            float endMinuteY = (float) ((height / 2) + ((radius - (0.15f*radius))  * Math.sin(angle)));
            canvas.drawLine(startMinuteX, startMinuteY, endMinuteX, endMinuteY, minuteTickPaint);
        }
        // Queues another onDraw after 60 seconds.
        this.postInvalidateDelayed(60000);

        this.invalidate();

    }

    /**
     * Works like the white variant's drawHand but uses a thicker 0.06r stroke and a shorter 0.15r
     * tail. At r=140 the hour hand is 140-21-42 = 77px, the minute hand 119px, and the tail 21px.
     */
    public final void drawHand(final Canvas canvas, final double loc, final boolean isHour) {
        double angle;
        int handRadius;
        hourHandPaint.setColor(getResources().getColor(ColorRes.AkrepYelkovanRengiBlack));
        hourHandPaint.setStrokeWidth((float) (0.06 * radius));
        hourHandPaint.setStyle(Paint.Style.STROKE);
        hourHandPaint.setDither(true);
        hourHandPaint.setStrokeJoin(Paint.Join.ROUND);
        hourHandPaint.setStrokeCap(Paint.Cap.ROUND);
        hourHandPaint.setPathEffect(new CornerPathEffect(3f));
        hourHandPaint.setAntiAlias(true);
        // loc 0 points up, and each unit turns the hand 6 degrees clockwise. For example, loc
        // 46.25 gives about 1.37π, which is just past the 9.
        angle = Math.PI * loc / 30 - Math.PI / 2;
        double backAngle = angle - Math.PI;
        handRadius = isHour ? radius - shortTickLength - longTickLength : radius - shortTickLength;
        canvas.drawLine(width / 2, height / 2, (float) ((width / 2) + handRadius * Math.cos(angle)),
                (float) ((height / 2) + handRadius * Math.sin(angle)), hourHandPaint);
        canvas.drawLine(width / 2, height / 2, (float) ((width / 2) + radius * 0.15f * Math.cos(backAngle)),
                (float) ((height / 2) + radius * 0.15f * Math.sin(backAngle)), hourHandPaint);
    }

}
