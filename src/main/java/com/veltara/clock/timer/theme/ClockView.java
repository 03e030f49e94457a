/*
 * Draws an analog clock face: an outer ring, a centre dot, the numerals 1 to 12, the hour and
 * minute hands, a seconds hand with a short tail, and 12 major and 60 minor ticks. On the first
 * onDraw it reads the view size and derives the radius and tick lengths, and it creates the
 * paints. Every later frame reuses those fields. drawHand reads the same paints and geometry, so
 * it depends on onDraw having run its first-frame setup. Each frame reads the current time from
 * Calendar and then asks for another draw.
 */
package com.veltara.clock.timer.theme;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Calendar;

import app.clock.ui.ColorRes;
import app.clock.ui.AlarmTable;

public class ClockView extends View {
    public Paint hourHandPaint;
    public Paint handPaint;
    public Paint outerCirclePaint;
    public Paint numberPaint;
    public Paint centerPaint;
    public Paint minuteTickPaint;
    public Paint secondHandPaint;

    /**
     * Size of the numerals in pixels, converted from 18sp during the first draw.
     */
    public int textSize = 0;
    public int shortTickLength;
    public int longTickLength = 0;
    /**
     * Each value is both the label that is drawn and the input to its angle, so the order here
     * does not affect placement.
     */
    public final int[] hourNumbers = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
    public final Rect textBounds = new Rect();
    public int padding = 0;
    /**
     * Half the shorter side minus padding. Every ring, tick, label offset and hand length is
     * scaled from it.
     */
    public int radius = 0;
    /**
     * Guards the one-time setup in onDraw. After setup, later size changes are not picked up.
     */
    public boolean initialized;
    public int width = 0;
    public int height;

    /**
     * None of the three constructors creates paints or geometry; both come from the first onDraw.
     */
    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ClockView(Context context) {
        super(context);
    }


    @Override
    public final void onDraw(final Canvas canvas) {
        double angle;

        // Sizes are read here rather than in a constructor because getWidth and getHeight return 0
        // until layout. For example, a 400x600 view gives layoutMinSide 400, radius 200-20=180,
        // shortTickLength 28 and longTickLength 57.
        if (!initialized) {
            height = getHeight();
            width = getWidth();
            padding = 20;
            textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
            int layoutMinSide = Math.min(height, width);
            int center = layoutMinSide / 2;
            radius = center - padding;
            shortTickLength = layoutMinSide / 14;
            int tickWidth = (Math.min(height, width) / 19);
            longTickLength = layoutMinSide / 7;


            hourHandPaint = new Paint();
            handPaint = new Paint();

            outerCirclePaint = new Paint();
            numberPaint = new Paint();
            centerPaint = new Paint();
            minuteTickPaint = new Paint();
            secondHandPaint = new Paint();
            initialized = true;

        }

        canvas.drawColor(Color.WHITE);



        // reset clears any earlier settings before the stroke and shadow are reapplied. The ring
        // is centred on 1.05r with a stroke of 0.06r, so its outer edge sits at 1.08r; at r=180
        // that is 194.4, inside the 200px half-side.
        outerCirclePaint.reset();
        outerCirclePaint.setColor(getResources().getColor(ColorRes.OuterCircleRengi));
        outerCirclePaint.setStrokeWidth((float) (0.06 * radius));
        outerCirclePaint.setStyle(Paint.Style.STROKE);
        outerCirclePaint.setShadowLayer(5.5f, 6.0f, 6.0f, 0x80000000);
        outerCirclePaint.setAntiAlias(true);
        canvas.drawCircle(width / 2, height / 2, radius + radius * 0.05f, outerCirclePaint);




        // The centre dot has radius 0.05r; at r=180 that is 9px.
        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setColor(getResources().getColor(ColorRes.MerkezDaireRengi));
        canvas.drawCircle(width / 2, height / 2, radius * 0.05f, centerPaint);

        numberPaint.setTextSize(textSize);
        numberPaint.setColor(getResources().getColor(ColorRes.RakamlarRengi));
        numberPaint.setAntiAlias(true);
        for (final int hourNumber : hourNumbers) {
            final String tmp = String.valueOf(hourNumber);
            numberPaint.getTextBounds(tmp, 0, tmp.length(), textBounds);
            // The angle starts at the 3 position and moves π/6 per hour: 3 gives 0 (right), 6
            // gives π/2 (down, because y grows downward), and 12 gives 3π/2 (up).
            angle = Math.PI / 6 * (hourNumber - 3);
            // Labels sit at 0.77r from the centre. Half the text width is subtracted to centre
            // them horizontally, and half the text height is added because drawText's y is the
            // baseline.
            int x = (int) ((width / 2) + Math.cos(angle) * (this.radius - (0.23f * this.radius)) - (textBounds.width() / 2));
            int y = (int) ((height / 2) + Math.sin(angle) * (this.radius - (0.23f * this.radius)) + (textBounds.height() / 2));

            canvas.drawText(String.valueOf(hourNumber), x, y, numberPaint);
        }

        final Calendar calendar = Calendar.getInstance();
        float hour = calendar.get(Calendar.HOUR_OF_DAY);
        // HOUR_OF_DAY runs 0–23 and is folded to 0–12. 13 becomes 1, 12 stays 12, and 0 stays 0,
        // which lands at the top just like 12.
        hour = hour > 12 ? hour - 12 : hour;
        int minute = calendar.get(Calendar.MINUTE);
        // Positions are on a 0–60 minute scale, so hours are multiplied by 5. At 3:30, loc = 3.5*5
        // = 17.5, which drawHand turns into π/12, just past the 3.
        drawHand(canvas, (hour + minute / 60.0) * 5f, true);
        // The minute hand uses the whole minute only, so it steps once per minute instead of
        // sweeping.
        drawHand(canvas, calendar.get(Calendar.MINUTE), false);

        Calendar cal = Calendar.getInstance();

        cal.get(Calendar.HOUR_OF_DAY);
        int sec = cal.get(Calendar.SECOND);
        // The seconds-hand colour is picked from AlarmTable.locationBearing for values 0–9. Any
        // other value leaves the colour from the last frame, which is Paint's default black on the
        // first frame.
        switch (AlarmTable.locationBearing) {
            case 0:
                handPaint.setColor(getResources().getColor(ColorRes.colorAccent));
                break;
            case 1:
                handPaint.setColor(getResources().getColor(ColorRes.accent1));
                break;
            case 2:
                handPaint.setColor(getResources().getColor(ColorRes.accent2));
                break;
            case 3:
                handPaint.setColor(getResources().getColor(ColorRes.accent3));
                break;
            case 4:
                handPaint.setColor(getResources().getColor(ColorRes.accent4));
                break;
            case 5:
                handPaint.setColor(getResources().getColor(ColorRes.accent5));
                break;
            case 6:
                handPaint.setColor(getResources().getColor(ColorRes.accent6));
                break;
            case 7:
                handPaint.setColor(getResources().getColor(ColorRes.accent7));
                break;
            case 8:
                handPaint.setColor(getResources().getColor(ColorRes.accent8));
                break;
            case 9:
                handPaint.setColor(getResources().getColor(ColorRes.accent9));
                break;
            default:
                break;
        }

            handPaint.setStrokeWidth((float) (0.015 * radius));
            handPaint.setAntiAlias(true);
            // One second is π/30, with 0 pointing up: sec 15 gives 0 (right) and sec 30 gives π/2
            // (down).
            double angles = sec * Math.PI / 30 - Math.PI / 2;
            float startX = width / 2;
            float startY = height / 2;
            // The hand reaches radius-shortTickLength (152 at r=180). The tail points the opposite
            // way at 0.3 of that length, about 45.6px.
            int realLength =  radius - shortTickLength;
            double backAngle = angles - Math.PI;
            float endX = (float) ((width / 2) + ((radius - shortTickLength) * Math.cos(angles)));
            float endY = (float) ((height / 2) + ((radius - shortTickLength) * Math.sin(angles)));
            canvas.drawLine(startX, startY, endX, endY, handPaint);
            float endBackX = (float) ((width / 2) + (realLength * 0.3f * Math.cos(backAngle)));
            float endBackY = (float) ((height / 2) + (realLength * 0.3f * Math.sin(backAngle)));
        canvas.drawLine(startX, startY, endBackX, endBackY, handPaint);


        // The 12 major ticks run from 0.99r to 0.92r, one at every fifth position. The 60 minor
        // ticks drawn next run from 0.99r to 0.96r and overlap the outer part of the major ones.
        minuteTickPaint.setColor(getResources().getColor(ColorRes.OuterCircleRengi));
        minuteTickPaint.setStrokeWidth((float) (0.025 * radius));
        // secondHandPaint only strokes the 60 minor ticks in the second loop.
        secondHandPaint.setStrokeWidth((float) (0.015 * radius));
        minuteTickPaint.setAntiAlias(true);
        secondHandPaint.setAntiAlias(true);
        for (int i = 0; i < 60; i += 5) {
            angle = i * Math.PI / 30 - Math.PI / 2;

            float startMinuteX = (float) ((width / 2) + ((radius - (0.01f* radius)) * Math.cos(angle)));
            float startMinuteY = (float) ((height / 2) + ((radius - (0.01f*radius)) * Math.sin(angle)));
            float endMinuteX = (float) ((width / 2) + ((radius - (0.08f*radius)) * Math.cos(angle)));
            float endMinuteY = (float) ((height / 2) + ((radius - (0.08f * radius)) * Math.sin(angle)));

            canvas.drawLine(startMinuteX, startMinuteY, endMinuteX, endMinuteY, minuteTickPaint);
        }
        for (int i = 0; i < 60; i++) {
            angle = i * Math.PI / 30 - Math.PI / 2;
            float startSecondX = (float) ((width / 2) + ((radius - (0.01f*radius)) * Math.cos(angle)));
            float startSecondY = (float) ((height / 2) + ((radius - (0.01f*radius)) * Math.sin(angle)));

            float endSecondX = (float) ((width / 2) + ((radius - (0.04f*radius)) * Math.cos(angle)));
            float endSecondY = (float) ((height / 2) + ((radius - (0.04f*radius)) * Math.sin(angle)));
            canvas.drawLine(startSecondX, startSecondY, endSecondX, endSecondY, secondHandPaint);
        }

        // Queues another onDraw after 500 ms.
        this.postInvalidateDelayed(500);

        this.invalidate();

    }

    /**
     * Draws a hand whose loc is on the 0–60 scale, plus a tail at 0.2r pointing the opposite way.
     * Both hands share hourHandPaint, which is fully reconfigured on every call. The hour hand is
     * shorter by longTickLength: at r=180 that gives 95px, against 152px for the minute hand.
     */
    public final void drawHand(final Canvas canvas, final double loc, final boolean isHour) {
        double angle;
        int handRadius;
        hourHandPaint.setColor(getResources().getColor(ColorRes.AkrepYelkovanRengi));
        hourHandPaint.setStrokeWidth((float) (0.04 * radius));
        hourHandPaint.setStyle(Paint.Style.STROKE);
        hourHandPaint.setDither(true);
        hourHandPaint.setStrokeJoin(Paint.Join.ROUND);
        hourHandPaint.setStrokeCap(Paint.Cap.ROUND);
        hourHandPaint.setPathEffect(new CornerPathEffect(3f));
        hourHandPaint.setAntiAlias(true);
        // loc 0 maps to -π/2 (straight up), and each unit adds 6 degrees clockwise.
        angle = Math.PI * loc / 30 - Math.PI / 2;
        double backAngle = angle - Math.PI;
        handRadius = isHour ? radius - shortTickLength - longTickLength : radius - shortTickLength;
        canvas.drawLine(width / 2, height / 2, (float) ((width / 2) + handRadius * Math.cos(angle)),
                (float) ((height / 2) + handRadius * Math.sin(angle)), hourHandPaint);
        canvas.drawLine(width / 2, height / 2, (float) ((width / 2) + radius * 0.2f * Math.cos(backAngle)),
                (float) ((height / 2) + radius * 0.2f * Math.sin(backAngle)), hourHandPaint);
    }

}
