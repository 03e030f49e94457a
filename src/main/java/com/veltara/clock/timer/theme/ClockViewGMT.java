/*
 * Draws an analog clock face on a canvas. The first draw derives the radius, margin and hand
 * offsets from the view's smaller side. Every draw then picks paint colors from AlarmTable's
 * accent and theme state and paints the outer ring, the twelve numerals, the hour and minute hands
 * through drawHand, the second hand with its tail and center dot, and the tick marks. Sizes and
 * paints are fields shared by onDraw and drawHand, so drawHand can only run after onDraw's
 * first-pass setup has created the paints and set the radius. Each draw ends by requesting another
 * one, which keeps the hands moving.
 */
package com.veltara.clock.timer.theme;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.clock.ui.AlarmTable;
import app.clock.ui.ColorRes;
import app.clock.ui.TextFormatter;

public class ClockViewGMT extends View {
    /**
     * Paints are created on the first draw, not in the constructors, so they stay null until
     * onDraw has run once.
     */
    public Paint         majorTickPaint;
    public Paint         hourHandPaint;
    public Paint         minorTickPaint;
    public Paint         secondHandPaint;
    public Paint         numeralPaint;
    public Paint         centerPaint;
    public Paint         bezelPaint;
    public Paint         textPaint;
    public Paint         outerCirclePaint;

    /**
     * Pixel size captured on the first draw; all centering uses the integer halves of these
     * values.
     */
    public int   viewHeight;
    public int   viewWidth        = 0;
    /**
     * Guards the one-time setup; once true, later size changes do not recompute any geometry.
     */
    public boolean initialized;

    public int   numeralTextSize  = 0;
    public int   baseTextSize     = 0;
    public int   radius           = 0;
    public int   margin           = 0;
    /**
     * Amount by which the minute and second hands fall short of the radius; the hour hand
     * subtracts both this and hourHandOffset.
     */
    public int   minuteHandOffset;
    public int   hourHandOffset   = 0;
    /**
     * Dial numbers in drawing order; each value also fixes its own angle in the numeral loop.
     */
    public final int[] numerals   = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
    /**
     * Reused for measuring each numeral, so no new Rect is made per numeral per frame.
     */
    public final Rect textBounds       = new Rect();

    public ClockViewGMT(final Context context) {
        super(context);
    }

    public ClockViewGMT(final Context context, final AttributeSet attrs) {
        super(context, attrs);

    }

    public ClockViewGMT(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onDraw(final Canvas canvas) {


        // First-pass setup. For a 700x900 view: min is 700, radius 325, minuteHandOffset 50,
        // hourHandOffset 100, and numeralTextSize is (700/12 = 58) * 1.2 = 69 after truncation.
        if (!initialized) {
            viewHeight = getHeight();
            viewWidth = getWidth();
            // The margin is in raw pixels and is not scaled by density, unlike baseTextSize.
            margin = 25;

            final int min = Math.min(viewHeight, viewWidth);

            numeralTextSize = (int) ((min / 12) * 1.2f);
            // Converts 10 sp to pixels for the current display density.
            baseTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());

            radius = min / 2 - margin;
            minuteHandOffset = min / 14;
            final int Size = Math.min(viewHeight, viewWidth) / 19;
            hourHandOffset = min / 7;

            hourHandPaint = new Paint();
            secondHandPaint = new Paint();
            outerCirclePaint = new Paint();
            numeralPaint = new Paint();
            textPaint = new Paint();
            centerPaint = new Paint();
            majorTickPaint = new Paint();
            minorTickPaint = new Paint();
            bezelPaint = new Paint();


            initialized = true;
        }

        // The accent index picks the color of the second hand and center dot; a value outside 0 to
        // 6 leaves both paints with their previous color.
        switch (AlarmTable.accentIndex) {
            case 0: {
                secondHandPaint.setColor(getResources().getColor(ColorRes.accentColor0));
                centerPaint.setColor(getResources().getColor(ColorRes.accentColor0));
                break;
            }
            case 1: {
                secondHandPaint.setColor(getResources().getColor(ColorRes.accentColor1));
                centerPaint.setColor(getResources().getColor(ColorRes.accentColor1));

                break;
            }
            case 2: {
                secondHandPaint.setColor(getResources().getColor(ColorRes.accentColor2));
                centerPaint.setColor(getResources().getColor(ColorRes.accentColor2));

                break;
            }
            case 3: {
                secondHandPaint.setColor(getResources().getColor(ColorRes.accentColor3));
                centerPaint.setColor(getResources().getColor(ColorRes.accentColor3));

                break;
            }
            case 4: {
                secondHandPaint.setColor(getResources().getColor(ColorRes.accentColor4));
                centerPaint.setColor(getResources().getColor(ColorRes.accentColor4));

                break;
            }
            case 5: {
                secondHandPaint.setColor(getResources().getColor(ColorRes.accentColor5));
                centerPaint.setColor(getResources().getColor(ColorRes.accentColor5));

                break;
            }
            case 6: {
                secondHandPaint.setColor(getResources().getColor(ColorRes.accentColor6));
                centerPaint.setColor(getResources().getColor(ColorRes.accentColor6));
                break;
            }


        }

        // featureFlagsA is indexed by locationBearing, so that value must lie within the array.
        // The false branch does not touch hourHandPaint and leaves it to the steps below.
        if (!AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
            majorTickPaint.setColor(getResources().getColor(ColorRes.OuterCircleRengi));
            minorTickPaint.setColor(getResources().getColor(ColorRes.OuterCircleRengi));
            numeralPaint.setColor(getResources().getColor(ColorRes.RakamlarRengi));
            outerCirclePaint.setColor(getResources().getColor(ColorRes.acikgri));
        } else {
            majorTickPaint.setColor(getResources().getColor(ColorRes.kremRengi));
            hourHandPaint.setColor(getResources().getColor(ColorRes.kremRengi));
            numeralPaint.setColor(getResources().getColor(ColorRes.kremRengi));
            minorTickPaint.setColor(getResources().getColor(ColorRes.kremRengi));
            outerCirclePaint.setColor(getResources().getColor(ColorRes.grey400));
        }
        // Later assignments win: this black override can itself be replaced by the theme switch
        // that follows.
        if (AlarmTable.featureFlagsC[AlarmTable.locationBearing]) {
            hourHandPaint.setColor(getResources().getColor(ColorRes.textFullBlack));
        }

        // Themes 1 to 8 set hourHandPaint, which colors both the hour and minute hands; other
        // values keep whatever the steps above chose.
        switch (AlarmTable.locationBearing) {
            case 1: {
                hourHandPaint.setColor(getResources().getColor(ColorRes.themeMainColor1));
                break;
            }
            case 2: {
                hourHandPaint.setColor(getResources().getColor(ColorRes.themeMainColor2));
                break;
            }
            case 3: {
                hourHandPaint.setColor(getResources().getColor(ColorRes.themeMainColor3));
                break;
            }
            case 4: {
                hourHandPaint.setColor(getResources().getColor(ColorRes.themeMainColor4));
                break;
            }
            case 5: {
                hourHandPaint.setColor(getResources().getColor(ColorRes.themeMainColor5));
                break;
            }
            case 6: {
                hourHandPaint.setColor(getResources().getColor(ColorRes.themeMainColor6));
                break;
            }
            case 7: {
                hourHandPaint.setColor(getResources().getColor(ColorRes.themeMainColor7));
                break;
            }
            case 8: {
                hourHandPaint.setColor(getResources().getColor(ColorRes.themeMainColor8));
                break;
            }
        }


        bezelPaint.setStrokeWidth((float) (radius * .08));

        Shader shader = new RadialGradient(viewWidth / 2, viewHeight / 2, radius * .213f, getResources().getColor(ColorRes.grey400), getResources().getColor(ColorRes.acikgri), Shader.TileMode.REPEAT);
        bezelPaint.setShader(shader);
        outerCirclePaint.setStrokeWidth((float) (radius * .07));


        // Style is only ever set to STROKE here and never set back, so after one frame with the
        // flag on, the ring stays outlined even if the flag turns off.
        if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
            outerCirclePaint.setStyle(Paint.Style.STROKE);
        }
        // Half-transparent black shadow, offset 6 px right and down with a 5.5 px blur.
        outerCirclePaint.setShadowLayer((float) 5.5, (float) 6.0, (float) 6.0, 0x80000000);
        outerCirclePaint.setAntiAlias(true);

        // The ring sits 4% beyond the radius, inside the margin.
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius + radius * .04f, outerCirclePaint);
        numeralPaint.setTextSize(numeralTextSize);
        // Loads the numeral typeface from the app's assets on every draw.
        numeralPaint.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/0.ttf"));
        numeralPaint.setAntiAlias(true);


        for (final int WRD_number : numerals) {
            String string = AlarmTable.formatNumber(WRD_number);
            numeralPaint.getTextBounds(string, 0, string.length(), textBounds);


            // Uses 30 degrees per hour counted from 3 o'clock. For 12 the angle is (π/6)*9 = 3π/2,
            // which points straight up on a y-down canvas. The numeral sits at 77% of the radius,
            // and half the text width is subtracted because drawText starts at the text's left
            // edge.
            double textX = ((radius - (radius * .23f)) * Math.cos((Math.PI / 6.0) * (WRD_number - 3))) - (textBounds.width() / 2) + (viewWidth / 2);
            // The vertical position comes from TextFormatter.pointCoordinate with the sine term
            // and center y. Half the text height is added because drawText's y is the baseline.
            double textY = TextFormatter.pointCoordinate(radius - (radius * .23f), radius - (radius * .23f), Math.sin((Math.PI / 6.0) * (WRD_number - 3)), radius - (radius * .23f), viewHeight / 2, viewHeight / 2, viewHeight / 2) + (textBounds.height() / 2);

            canvas.drawText(string, (int) textX, (int) textY, numeralPaint);
        }


        textPaint.setTextSize(baseTextSize * radius * .01f);
        textPaint.setColor(getResources().getColor(ColorRes.RakamlarRengi));
        textPaint.setAntiAlias(true);
        int by = viewWidth / 2;
        int bx = viewHeight / 2;


        SimpleDateFormat formatter2 = new SimpleDateFormat("ZZZZ", Locale.getDefault());
        Date date2 = new Date();
        formatter2.format(date2);
        Calendar calendar = Calendar.getInstance();
        // Folds the hour of day: 15 becomes 3, while 0 and 12 stay as they are and both land at
        // the top of the dial.
        float millisOnly = calendar.get(Calendar.HOUR_OF_DAY);
        double dvalue = 0;
        if (millisOnly > 12f)
            dvalue = millisOnly - 12f;
        else
            dvalue = millisOnly;
        millisOnly = calendar.get(Calendar.MINUTE);
        // Adds minutes as a fraction of an hour: at 15:30 the value is 3.5.
        dvalue = dvalue + millisOnly / 60.0;
        // drawHand works on a 60-unit circle, so hours are scaled by 5: 3.5 becomes 17.5, which is
        // 105 degrees clockwise from 12.
        drawHand(canvas, dvalue * 5, true);
        // The minute hand uses whole minutes only, so it jumps once per minute.
        drawHand(canvas, calendar.get(Calendar.MINUTE), false);
        Calendar cal = Calendar.getInstance();
        cal.get(Calendar.HOUR_OF_DAY);
        // Despite its name, this holds the current second.
        double minutes = cal.get(Calendar.SECOND);

        secondHandPaint.setStrokeWidth((float) (radius * .015));

        secondHandPaint.setAntiAlias(true);



        // Six degrees per second, shifted back a quarter turn so that zero points up: at second 15
        // the angle is 0, pointing right.
        double angle = ((Math.PI * minutes) / 30) - (Math.PI / 2);
        // Opposite direction, used for the short tail behind the center.
        double nagle = angle - Math.PI;


        // Second hand length, for example 325 - 50 = 275 in a 700 px view.
        int handRadius = radius - minuteHandOffset;

        canvas.drawLine(viewWidth / 2, (viewHeight / 2), (float) (viewWidth / 2 + Math.cos(angle) * handRadius), (float) (viewHeight / 2 + Math.sin(angle) * handRadius), secondHandPaint);
        // The tail is 30% of the hand length.
        double d = handRadius * 0.3f;
        canvas.drawLine(viewWidth / 2, (viewHeight / 2), (float) (viewWidth / 2 + Math.cos(nagle) * d), (float) (viewHeight / 2 + Math.sin(nagle) * d), secondHandPaint);
        centerPaint.setStyle(Paint.Style.FILL);
        // The center dot is drawn after the hands so it covers the point where they meet.
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius * 0.05f, centerPaint);


        majorTickPaint.setStrokeWidth((float) (radius * .025));
        minorTickPaint.setStrokeWidth((float) (radius * .015));

        majorTickPaint.setAntiAlias(true);
        minorTickPaint.setAntiAlias(true);




        // Twelve major ticks, one every 5 units, each running from 99% to 92% of the radius with
        // the same angle convention as the hands.
        for (int tickIdx = 0; tickIdx < 60; tickIdx += 5) {
            final double angle1 = Math.PI * tickIdx / 30.0 - Math.PI / 2.0;
            canvas.drawLine((float) TextFormatter.pointCoordinate(radius - radius * .01f, radius - radius * .01f, Math.cos(angle1), radius - radius * .01f, viewWidth / 2, viewWidth / 2, viewWidth / 2), (float) TextFormatter.pointCoordinate(radius - radius * .01f, radius - radius * .01f, Math.sin(angle1), radius - radius * .01f, viewHeight / 2, viewHeight / 2, viewHeight / 2),
                    (float) TextFormatter.pointCoordinate(radius - radius * .08f, radius - radius * .08f, Math.cos(angle1), radius - radius * .08f, viewWidth / 2, viewWidth / 2, viewWidth / 2), (float) TextFormatter.pointCoordinate(radius - radius * .08f, radius - radius * .08f, radius - radius * .08f, Math.sin(angle1), viewHeight / 2, viewHeight / 2, viewHeight / 2), majorTickPaint);
        }
        // Sixty minor ticks from 99% to 96% of the radius. Those at multiples of 5 overlap the
        // major ticks, which stay visible because they are longer and wider.
        for (int tickIdx = 0; tickIdx < 60; tickIdx++) {
            final double angle1 = Math.PI * tickIdx / 30.0 - Math.PI / 2.0;

            canvas.drawLine((float) TextFormatter.pointCoordinate(radius - radius * .01f, radius - radius * .01f, Math.cos(angle1), radius - radius * .01f, viewWidth / 2, viewWidth / 2, viewWidth / 2), (float) TextFormatter.pointCoordinate(radius - radius * .01f, radius - radius * .01f, Math.sin(angle1), radius - radius * .01f, viewHeight / 2, viewHeight / 2, viewHeight / 2),
                    (float) TextFormatter.pointCoordinate(radius - radius * .04f, radius - radius * .04f, Math.cos(angle1), radius - radius * .04f, viewWidth / 2, viewWidth / 2, viewWidth / 2), (float) TextFormatter.pointCoordinate(radius - radius * .04f, radius - radius * .04f, radius - radius * .04f, Math.sin(angle1), viewHeight / 2, viewHeight / 2, viewHeight / 2), minorTickPaint);
        }


        // Schedules a draw in 500 ms and also invalidates now, so onDraw runs again promptly and
        // the hands follow the clock.
        postInvalidateDelayed(500);
        invalidate();
    }



    /**
     * Draws one hand from the center at position swingLock on a 60-unit dial (0 at 12 o'clock, 15
     * at 3), plus a short tail on the far side. The hour and minute hands share hourHandPaint, so
     * its stroke settings are reapplied on every call.
     */
    public final void drawHand(final Canvas canvas, final double swingLock, final boolean onHr) {
        hourHandPaint.setStrokeWidth((float) (radius * .06));
        hourHandPaint.setStyle(Paint.Style.STROKE);
        hourHandPaint.setDither(true);
        hourHandPaint.setStrokeJoin(Paint.Join.ROUND);
        hourHandPaint.setStrokeCap(Paint.Cap.ROUND);
        hourHandPaint.setPathEffect(new CornerPathEffect(3));
        hourHandPaint.setAntiAlias(true);

        // 15 units gives 0 radians, pointing right; 0 units gives -π/2, pointing up.
        final double angle = Math.PI * swingLock / 30.0 - Math.PI / 2.0;
        final double nondaile = angle - Math.PI;
        // The hour hand is the radius minus both offsets (325 - 50 - 100 = 175 in a 700 px view);
        // the minute hand is the radius minus minuteHandOffset (275).
        final int handRadius = radius-(onHr ? minuteHandOffset : 0) - (onHr ? hourHandOffset : minuteHandOffset);
        canvas.drawLine((int) (viewWidth / 2), (float) (viewHeight / 2), (float) (viewWidth / 2 + Math.cos(angle) * handRadius), (float) (viewHeight / 2 + Math.sin(angle) * handRadius), hourHandPaint);
        // The tail is 20% of the radius for both hands, whatever the hand's length.
        canvas.drawLine((int) (viewWidth / 2), (float) (viewHeight / 2), (float) (viewWidth / 2 + Math.cos(nondaile) * (0.2f * radius)), (float) (viewHeight / 2 + Math.sin(nondaile) * (0.2f * radius)), hourHandPaint);


    }
}
