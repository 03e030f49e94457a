/*
 * Draws an analog clock face into a new ARGB_8888 bitmap that renderFace returns: face fill, bezel
 * ring, a string for each of the numbers 1 to 12, two text labels, hour and minute hands, tick
 * marks and a centre dot. renderFace first derives the canvas size and every proportion from dp
 * inputs. It stores them, with a fresh set of Paints, in static fields, then colours those Paints
 * from colorIdx and the AlarmTable settings and calls the draw helpers in a fixed back-to-front
 * order. The helpers take their sizes and paints from those static fields, so a helper called
 * before any renderFace finds null Paints. All angles are in minute units, where 60 is a full turn
 * and 0 points straight up.
 */
package app.clock.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.DisplayMetrics;

import widget.WidgetUpdater;
/**
 * Every member is static, so the layout values and Paints below are one shared set that each
 * renderFace call overwrites, and the values from the last render stay in place afterwards.
 */
public abstract class ClockFace {
    /**
     * Values visited in order by drawNumbers; each one both picks the string from
     * AlarmTable.numeralFor and sets the angle, so 3 lands at the right-hand side and 12 at the
     * top.
     */
    public static final int[] hourNumbers = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 };
    /**
     * Canvas size in pixels, set from dpToPx in renderFace; halves of these (integer division)
     * give the centre point used by every draw call.
     */
    public static int canvasWidth;
    public static int canvasHeight;
    /**
     * Reference radius in pixels that all proportions scale from: half the smaller canvas side
     * minus bezelWidth. Numerals sit at 0.79 of it, ticks reach 1.03, the bezel stroke is centred
     * on 1.1 and the face fill reaches 1.2.
     */
    public static int radius;
    /**
     * Ten percent of canvasWidth alone, not of the smaller side; a 400 by 100 pixel canvas gives a
     * bezel of 40 and a radius of only 50 - 40 = 10.
     */
    public static int bezelWidth;
    /**
     * Set to 0.2 of radius, so 32 pixels at radius 160.
     */
    public static int numberTextSize;
    /**
     * One fortieth of the smaller canvas side, 10 pixels for a 400 pixel side; drawHand takes it
     * off the length of both hands.
     */
    public static int tailLength;
    /**
     * One eighth of the smaller canvas side, 50 pixels for a 400 pixel side; drawHand takes it off
     * the hour hand only.
     */
    public static int counterweightLength;
    /**
     * Set to 0.15 of radius, so 24 pixels at radius 160.
     */
    public static int labelTextSize;
    /**
     * Scratch rectangle reused for every numeral; getTextBounds overwrites it each time, so its
     * contents hold only the bounds of the numeral just measured.
     */
    public static final Rect textBounds = new Rect();
    /**
     * Each Paint is created anew in every renderFace call and coloured there; the draw helpers
     * then add stroke width, style and anti-aliasing just before drawing with it.
     */
    public static Paint handPaint;
    public static Paint facePaint;
    public static Paint bezelPaint;
    public static Paint numberPaint;
    public static Paint labelPaint;
    public static Paint centerPaint;
    public static Paint majorTickPaint;
    public static Paint minorTickPaint;

    /**
     * Draws twelve radial ticks, a longer major one at each quarter and a shorter minor one at
     * each other hour. Each end point comes from TextFormatter.offsetAlong, passed a distance from
     * the centre (the same value in three argument positions), the cosine or sine of the angle and
     * the matching centre coordinate.
     */
    public static void drawTicks(Canvas canvas) {
        // Stroke widths scale with radius, so radius 160 gives major ticks 6.4 pixels wide and
        // minor ones 4.8.
        majorTickPaint.setStrokeWidth(radius * 0.04f);
        minorTickPaint.setStrokeWidth(radius * 0.03f);
        majorTickPaint.setAntiAlias(true);
        minorTickPaint.setAntiAlias(true);
        // Steps of 15 minute units visit 0, 15, 30 and 45: the top, right, bottom and left of the
        // dial.
        for (int n = 0; n < 60; n += 15) {
            // Converts minute units to radians at pi/30 each, so 15 becomes pi/2. Subtracting pi/2
            // on the next line turns 0 toward the top, because the canvas y axis grows downward
            // and sin(-pi/2) is -1.
            double degrees = (n * 3.141592653589793d) / 30.0d;
            double angle = degrees - 1.5707963267948966d;
            // Major ticks are passed distances from 0.9 radius to 1.03 radius, which for radius
            // 160 is 144 to 164.8 pixels, a span of 20.8.
            float majorStartX = (float) TextFormatter.offsetAlong(radius - (radius * 0.10f), radius - (radius * 0.10f), Math.cos(angle), radius - (radius * 0.10f), canvasWidth / 2, canvasWidth / 2, canvasWidth / 2);
            float majorStartY = (float) TextFormatter.offsetAlong(radius - (radius * 0.10f), radius - (radius * 0.10f), Math.sin(angle), radius - (radius * 0.10f), canvasHeight / 2, canvasHeight / 2, canvasHeight / 2);
            float majorEndX = (float) TextFormatter.offsetAlong(radius + (radius * 0.03f), radius + (radius * 0.03f), Math.cos(angle), radius + (radius * 0.03f), canvasWidth / 2, canvasWidth / 2, canvasWidth / 2);
            float majorEndY = (float) TextFormatter.offsetAlong(radius + (radius * 0.03f), radius + (radius * 0.03f), Math.sin(angle), radius + (radius * 0.03f), canvasHeight / 2, canvasHeight / 2, canvasHeight / 2);
            // Start and end use the same angle, so every tick points at the centre.
            canvas.drawLine(majorStartX, majorStartY, majorEndX, majorEndY, majorTickPaint);
        }
        // Remaining hour marks; the quarter marks are drawn above
        for (int n2 = 0; n2 < 60; n2 += 5) {
            // Skipping the four quarter positions keeps a second, shorter stroke off each major
            // tick, which leaves eight minor ticks.
            if (n2 != 0 && n2 != 15 && n2 != 30 && n2 != 45) {
                double degrees2 = (n2 * 3.141592653589793d) / 30.0d;
                double angle2 = degrees2 - 1.5707963267948966d;
                // Minor ticks are passed distances from only 0.97 to 1.03 radius: 9.6 pixels long
                // at radius 160, against 20.8 for the major ones.
                float minorStartX = (float) TextFormatter.offsetAlong(radius - (radius * 0.03f), radius - (radius * 0.03f), Math.cos(angle2), radius - (radius * 0.03f), canvasWidth / 2, canvasWidth / 2, canvasWidth / 2);
                float minorStartY = (float) TextFormatter.offsetAlong(radius - (radius * 0.03f), radius - (radius * 0.03f), Math.sin(angle2), radius - (radius * 0.03f), canvasHeight / 2, canvasHeight / 2, canvasHeight / 2);
                float minorEndX = (float) TextFormatter.offsetAlong(radius + (radius * 0.03f), radius + (radius * 0.03f), Math.cos(angle2), radius + (radius * 0.03f), canvasWidth / 2, canvasWidth / 2, canvasWidth / 2);
                float minorEndY = (float) TextFormatter.offsetAlong(radius + (radius * 0.03f), radius + (radius * 0.03f), Math.sin(angle2), radius + (radius * 0.03f), canvasHeight / 2, canvasHeight / 2, canvasHeight / 2);
                canvas.drawLine(minorStartX, minorStartY, minorEndX, minorEndY, minorTickPaint);
            }
        }
    }

    /**
     * Draws one hand as two strokes out from the centre: a long front stroke toward value and a
     * short back stroke in the opposite direction. value is in minute units, 0 to 60 for one turn.
     * The hour hand is shortened by both tailLength and counterweightLength, the minute hand by
     * tailLength only.
     */
    public static void drawHand(Canvas canvas, double value, boolean isHourHand) {
        int length;
        // Stroke width is 7 percent of radius. The whole Paint setup repeats on every call, so
        // both hands share width, caps and colour and differ only in length and angle.
        handPaint.setStrokeWidth((float) (radius * 0.07d));
        handPaint.setStyle(Paint.Style.STROKE);
        handPaint.setDither(true);
        handPaint.setStrokeJoin(Paint.Join.ROUND);
        handPaint.setStrokeCap(Paint.Cap.ROUND);
        handPaint.setPathEffect(new CornerPathEffect(3.0f));
        handPaint.setAntiAlias(true);
        // Same conversion as drawTicks: value 17.5 gives 17.5 * pi/30 - pi/2 = pi/12, a small turn
        // clockwise past the 3 o'clock direction, between 3 and 4.
        double frontAngle = ((value * 3.141592653589793d) / 30.0d) - 1.5707963267948966d;
        // Subtracting pi points the back stub straight opposite the front stroke.
        double backAngle = frontAngle - 3.141592653589793d;
        // Starts from the full radius and is reduced below according to isHourHand.
        int handLength = radius;
        if (isHourHand) {
            handLength -= tailLength;
            length = counterweightLength;
        } else {
            length = tailLength;
        }
        // Length of the front stroke. For a 400 pixel square canvas (radius 160, tail 10,
        // counterweight 50) the hour hand gets 160 - 10 - 50 = 100 pixels and the minute hand 160
        // - 10 = 150.
        int front = handLength - length;
        // The front end is computed directly as centre plus length times cosine or sine, with the
        // integer centre from canvasWidth / 2 and canvasHeight / 2.
        canvas.drawLine(canvasWidth / 2, canvasHeight / 2, (float) ((front * Math.cos(frontAngle)) + (canvasWidth / 2)), (float) ((front * Math.sin(frontAngle)) + (canvasHeight / 2)), handPaint);
        // The back stub's end comes from TextFormatter.offsetAlong with 0.2 radius (32 pixels at
        // radius 160) and the reversed angle; this length does not depend on isHourHand, so both
        // hands get the same stub.
        canvas.drawLine(canvasWidth / 2, canvasHeight / 2, (float) TextFormatter.offsetAlong(radius * 0.2f, radius * 0.2f, Math.cos(backAngle), radius * 0.2f, canvasWidth / 2, canvasWidth / 2, canvasWidth / 2), (float) TextFormatter.offsetAlong(radius * 0.2f, radius * 0.2f, Math.sin(backAngle), radius * 0.2f, canvasHeight / 2, canvasHeight / 2, canvasHeight / 2), handPaint);
    }

    /**
     * Writes the string for each entry of hourNumbers on a circle of 0.79 radius and centres it on
     * its point using its measured bounds. The typeface is loaded from the asset fonts/0.ttf each
     * time this runs, and every numeral uses the colour renderFace gave numberPaint.
     */
    public static void drawNumbers(Context context, Canvas screen) {
        numberPaint.setTextSize(numberTextSize);
        numberPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/0.ttf"));
        numberPaint.setAntiAlias(true);
        for (int n : hourNumbers) {
            String str = AlarmTable.numeralFor(n);
            // Bounds must be measured per string, since numerals of different widths need
            // different offsets to sit centred.
            numberPaint.getTextBounds(str, 0, str.length(), textBounds);
            // Hour n maps to (n - 3) * pi/6 radians, so 3 gives 0 (right), 6 gives pi/2 (down,
            // since y grows downward) and 12 gives 3pi/2 (up). The offset of 3 replaces the pi/2
            // shift that drawHand uses.
            double screenRadangs = (n - 3) * 0.5235987755982988d;
            // x takes off half the text width so the string is centred on its point, plus a
            // further 0.012 radius. y adds half the text height to the value from offsetAlong,
            // because drawText places the baseline, not the middle, at y. Both coordinates are
            // truncated to int before drawing.
            screen.drawText(str, (int) ((((radius - (radius * 0.21f)) * Math.cos(screenRadangs)) - (textBounds.width() / 2)) - (radius * 0.012f) + (canvasWidth / 2)), (int) (TextFormatter.offsetAlong((double) (radius - (radius * 0.21f)), (double) (radius - (radius * 0.21f)), Math.sin(screenRadangs), (double) (radius - (radius * 0.21f)), (double) (canvasHeight / 2), (double) (canvasHeight / 2), (double) (canvasHeight / 2)) + (textBounds.height() / 2)), numberPaint);
        }
    }

    /**
     * Builds and returns the clock bitmap for hours and minutes. minCellsHoriz and minCellsVert
     * are treated as dp and converted with density. colorIdx picks the colour scheme, accentColor
     * colours the bezel in schemes 0, 2 and 3, and leftTop and rightTop are the two label strings.
     */
    public static Bitmap renderFace(int hours, int minutes, int minCellsHoriz, int minCellsVert, float density, int colorIdx, int accentColor, String leftTop, String rightTop, Context context) {
        DisplayMetrics screenInfo = context.getResources().getDisplayMetrics();
        float densityFactor = screenInfo.density;
        // Runs before the switch reads AlarmTable.colorIndex, transparency and shadowMode.
        WidgetUpdater.loadThemeSettings(context);
        // dpToPx multiplies by both the display density and density, so 110 dp at display density
        // 2 and density 1 gives 220 pixels.
        canvasWidth = dpToPx(context, minCellsHoriz, density);
        canvasHeight = dpToPx(context, minCellsVert, density);
        bezelWidth = (int) (0.1f * canvasWidth);
        int smallestDimension = Math.min(canvasHeight, canvasWidth);
        // For a 400 by 400 canvas: bezel 40, smaller side 400, radius 200 - 40 = 160, numeral size
        // 32 and label size 24.
        radius = (smallestDimension / 2) - bezelWidth;
        numberTextSize = (int) (0.2f * radius);
        labelTextSize = (int) (0.15f * radius);
        // For a 400 pixel smaller side, tail 10 and counterweight 50.
        tailLength = smallestDimension / 40;
        int tickSpacing = Math.min(canvasHeight, canvasWidth) / 19;
        counterweightLength = smallestDimension / 8;
        // Fresh Paints on every render mean colours, alpha and shadow layers from an earlier
        // scheme cannot carry over into this one.
        handPaint = new Paint();
        new Paint();
        labelPaint = new Paint();
        facePaint = new Paint();
        bezelPaint = new Paint();
        numberPaint = new Paint();
        centerPaint = new Paint();
        majorTickPaint = new Paint();
        minorTickPaint = new Paint();
        // The size comes from the same dpToPx calls as canvasWidth and canvasHeight, so the bitmap
        // matches them.
        Bitmap bitmap = Bitmap.createBitmap(dpToPx(context, minCellsHoriz, density), dpToPx(context, minCellsVert, density), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Clearing with PorterDuff CLEAR sets every pixel to transparent, so only what is drawn
        // shows and the corners outside the face circle stay see-through.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        // colorIdx chooses the colour scheme. A value outside 0 to 9 matches no case, and every
        // Paint keeps its freshly built defaults. The schemes marked 1 and 4 to 9 also read
        // AlarmTable.colorIndex for the face fill. Only colorIndex values 0 to 5 set a colour.
        switch (colorIdx) {
            // Scheme 0: white hands, ticks, numerals, labels and centre dot, a bezel in
            // accentColor, and an opaque black drop shadow on all of these but the centre dot.
            case 0:
                facePaint.setStyle(Paint.Style.FILL);
                facePaint.setAlpha(10);
                handPaint.setColor(-1);
                majorTickPaint.setColor(-1);
                minorTickPaint.setColor(-1);
                numberPaint.setColor(-1);
                centerPaint.setColor(-1);
                facePaint.setColor(0);
                bezelPaint.setColor(accentColor);
                labelPaint.setColor(-1);
                numberPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                bezelPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                handPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                labelPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                minorTickPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                majorTickPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                break;
            // Scheme 1: white foreground and bezel over a face tinted by AlarmTable.colorIndex;
            // the bezel gets no shadow, and the hand shadow is offset 1.5 pixels rather than 2.
            case 1:
                handPaint.setColor(-1);
                majorTickPaint.setColor(-1);
                minorTickPaint.setColor(-1);
                numberPaint.setColor(-1);
                centerPaint.setColor(-1);
                if (AlarmTable.colorIndex == 0) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.widgetColorBlack));
                } else if (AlarmTable.colorIndex == 1) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.widgetColorBlue));
                } else if (AlarmTable.colorIndex == 2) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.widgetColorGreen));
                } else if (AlarmTable.colorIndex == 3) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.widgetColorRed));
                } else if (AlarmTable.colorIndex == 4) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.widgetColorBrown));
                } else if (AlarmTable.colorIndex == 5) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.fullWhite));
                }
                bezelPaint.setColor(-1);
                labelPaint.setColor(-1);
                centerPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                numberPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                handPaint.setShadowLayer(1.5f, 1.5f, 1.5f, -16777216);
                labelPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                minorTickPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                majorTickPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                facePaint.setStyle(Paint.Style.FILL);
                // Maps a transparency of 0 to 100 onto alpha 255 to 0: 0 gives 255, and 50 gives
                // 127 after the float is truncated. It must come after setColor, which replaces
                // alpha along with the colour.
                facePaint.setAlpha((int) ((100 - AlarmTable.transparency) * 2.55f));
                break;
            // Scheme 2: white hands, ticks, numerals and labels with black shadows, a bezel in
            // accentColor, a black centre dot and a face from the textFullBlack resource.
            case 2:
                handPaint.setColor(-1);
                majorTickPaint.setColor(-1);
                minorTickPaint.setColor(-1);
                numberPaint.setColor(-1);
                centerPaint.setColor(-16777216);
                facePaint.setColor(context.getResources().getColor(ColorRes.textFullBlack));
                bezelPaint.setColor(accentColor);
                labelPaint.setColor(-1);
                numberPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                bezelPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                handPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                labelPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                minorTickPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                majorTickPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                // Set after the face colour, so the transparency setting holds; this scheme leaves
                // the face style at a new Paint's default FILL.
                facePaint.setAlpha((int) ((100 - AlarmTable.transparency) * 2.55f));
                break;
            // Scheme 3: dark hands, ticks and numerals on a face from the fullWhite resource, with
            // an accent bezel. Only the face gets a shadow; its alpha is fixed at 250 regardless
            // of AlarmTable.transparency, and the centre dot is drawn at alpha 130.
            case 3:
                handPaint.setColor(-16777216);
                majorTickPaint.setColor(-16777216);
                minorTickPaint.setColor(-12303292);
                numberPaint.setColor(-12303292);
                centerPaint.setColor(-3355444);
                facePaint.setColor(context.getResources().getColor(ColorRes.fullWhite));
                bezelPaint.setColor(accentColor);
                labelPaint.setColor(-16777216);
                // greyShadow is the same object as facePaint, so these two calls change the face
                // Paint itself.
                Paint greyShadow = facePaint;
                greyShadow.setShadowLayer(1.5f, 2.0f, 2.0f, -12303292);
                greyShadow.setAlpha(250);
                centerPaint.setAlpha(130);
                break;
            // Schemes 4 to 9 share one pattern: hands, ticks, numerals, bezel and labels take one
            // text colour resource, while the centre dot and the face both take the colour chosen
            // by AlarmTable.colorIndex, so the dot matches the face. Scheme 4 adds no shadows.
            case 4:
                handPaint.setColor(context.getResources().getColor(ColorRes.widgetTextColorBlack));
                majorTickPaint.setColor(context.getResources().getColor(ColorRes.widgetTextColorBlack));
                minorTickPaint.setColor(context.getResources().getColor(ColorRes.widgetTextColorBlack));
                numberPaint.setColor(context.getResources().getColor(ColorRes.widgetTextColorBlack));
                if (AlarmTable.colorIndex == 0) {
                    centerPaint.setColor(context.getResources().getColor(ColorRes.widgetColorBlack));
                } else if (AlarmTable.colorIndex == 1) {
                    centerPaint.setColor(context.getResources().getColor(ColorRes.widgetColorBlue));
                } else if (AlarmTable.colorIndex == 2) {
                    centerPaint.setColor(context.getResources().getColor(ColorRes.widgetColorGreen));
                } else if (AlarmTable.colorIndex == 3) {
                    centerPaint.setColor(context.getResources().getColor(ColorRes.widgetColorRed));
                } else if (AlarmTable.colorIndex == 4) {
                    centerPaint.setColor(context.getResources().getColor(ColorRes.widgetColorBrown));
                } else if (AlarmTable.colorIndex == 5) {
                    centerPaint.setColor(context.getResources().getColor(ColorRes.fullWhite));
                }
                if (AlarmTable.colorIndex == 0) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.widgetColorBlack));
                } else if (AlarmTable.colorIndex == 1) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.widgetColorBlue));
                } else if (AlarmTable.colorIndex == 2) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.widgetColorGreen));
                } else if (AlarmTable.colorIndex == 3) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.widgetColorRed));
                } else if (AlarmTable.colorIndex == 4) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.widgetColorBrown));
                } else if (AlarmTable.colorIndex == 5) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.fullWhite));
                }
                bezelPaint.setColor(context.getResources().getColor(ColorRes.widgetTextColorBlack));
                labelPaint.setColor(context.getResources().getColor(ColorRes.widgetTextColorBlack));
                facePaint.setStyle(Paint.Style.FILL);
                facePaint.setAlpha((int) ((100 - AlarmTable.transparency) * 2.55f));
                break;
            // Scheme 5: the red text colour resource for the foreground and bezel, with the face
            // and centre dot from AlarmTable.colorIndex as in scheme 4.
            case 5:
                handPaint.setColor(context.getResources().getColor(ColorRes.widgetTextColorRed));
                majorTickPaint.setColor(context.getResources().getColor(ColorRes.widgetTextColorRed));
                minorTickPaint.setColor(context.getResources().getColor(ColorRes.widgetTextColorRed));
                numberPaint.setColor(context.getResources().getColor(ColorRes.widgetTextColorRed));
                if (AlarmTable.colorIndex == 0) {
                    centerPaint.setColor(context.getResources().getColor(ColorRes.widgetColorBlack));
                } else if (AlarmTable.colorIndex == 1) {
                    centerPaint.setColor(context.getResources().getColor(ColorRes.widgetColorBlue));
                } else if (AlarmTable.colorIndex == 2) {
                    centerPaint.setColor(context.getResources().getColor(ColorRes.widgetColorGreen));
                } else if (AlarmTable.colorIndex == 3) {
                    centerPaint.setColor(context.getResources().getColor(ColorRes.widgetColorRed));
                } else if (AlarmTable.colorIndex == 4) {
                    centerPaint.setColor(context.getResources().getColor(ColorRes.widgetColorBrown));
                } else if (AlarmTable.colorIndex == 5) {
                    centerPaint.setColor(context.getResources().getColor(ColorRes.fullWhite));
                }
                if (AlarmTable.colorIndex == 0) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.widgetColorBlack));
                } else if (AlarmTable.colorIndex == 1) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.widgetColorBlue));
                } else if (AlarmTable.colorIndex == 2) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.widgetColorGreen));
                } else if (AlarmTable.colorIndex == 3) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.widgetColorRed));
                } else if (AlarmTable.colorIndex == 4) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.widgetColorBrown));
                } else if (AlarmTable.colorIndex == 5) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.fullWhite));
                }
                bezelPaint.setColor(context.getResources().getColor(ColorRes.widgetTextColorRed));
                labelPaint.setColor(context.getResources().getColor(ColorRes.widgetTextColorRed));
                // Shadows are added only when shadowMode is 0; any other value leaves every Paint
                // in this scheme without one. Schemes 6 to 9 repeat the same test.
                if (AlarmTable.shadowMode == 0) {
                    centerPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                    numberPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                    handPaint.setShadowLayer(1.5f, 1.5f, 1.5f, -16777216);
                    labelPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                    minorTickPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                    majorTickPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                }
                // Set after the bezel's setColor, so it survives; this is the only scheme that
                // dims the bezel, to 80 of 255.
                bezelPaint.setAlpha(80);
                facePaint.setStyle(Paint.Style.FILL);
                facePaint.setAlpha((int) ((100 - AlarmTable.transparency) * 2.55f));
                break;
            // Scheme 6: scheme 5 with the blue text colour resource and a fully opaque bezel.
            case 6:
                handPaint.setColor(context.getResources().getColor(ColorRes.widgetTextColorBlue));
                majorTickPaint.setColor(context.getResources().getColor(ColorRes.widgetTextColorBlue));
                minorTickPaint.setColor(context.getResources().getColor(ColorRes.widgetTextColorBlue));
                numberPaint.setColor(context.getResources().getColor(ColorRes.widgetTextColorBlue));
                if (AlarmTable.colorIndex == 0) {
                    centerPaint.setColor(context.getResources().getColor(ColorRes.widgetColorBlack));
                } else if (AlarmTable.colorIndex == 1) {
                    centerPaint.setColor(context.getResources().getColor(ColorRes.widgetColorBlue));
                } else if (AlarmTable.colorIndex == 2) {
                    centerPaint.setColor(context.getResources().getColor(ColorRes.widgetColorGreen));
                } else if (AlarmTable.colorIndex == 3) {
                    centerPaint.setColor(context.getResources().getColor(ColorRes.widgetColorRed));
                } else if (AlarmTable.colorIndex == 4) {
                    centerPaint.setColor(context.getResources().getColor(ColorRes.widgetColorBrown));
                } else if (AlarmTable.colorIndex == 5) {
                    centerPaint.setColor(context.getResources().getColor(ColorRes.fullWhite));
                }
                if (AlarmTable.colorIndex == 0) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.widgetColorBlack));
                } else if (AlarmTable.colorIndex == 1) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.widgetColorBlue));
                } else if (AlarmTable.colorIndex == 2) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.widgetColorGreen));
                } else if (AlarmTable.colorIndex == 3) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.widgetColorRed));
                } else if (AlarmTable.colorIndex == 4) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.widgetColorBrown));
                } else if (AlarmTable.colorIndex == 5) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.fullWhite));
                }
                bezelPaint.setColor(context.getResources().getColor(ColorRes.widgetTextColorBlue));
                labelPaint.setColor(context.getResources().getColor(ColorRes.widgetTextColorBlue));
                if (AlarmTable.shadowMode == 0) {
                    centerPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                    numberPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                    handPaint.setShadowLayer(1.5f, 1.5f, 1.5f, -16777216);
                    labelPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                    minorTickPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                    majorTickPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                }
                facePaint.setStyle(Paint.Style.FILL);
                facePaint.setAlpha((int) ((100 - AlarmTable.transparency) * 2.55f));
                break;
            // Scheme 7: scheme 6 with the green text colour resource.
            case 7:
                handPaint.setColor(context.getResources().getColor(ColorRes.widgetTextColorGreen));
                majorTickPaint.setColor(context.getResources().getColor(ColorRes.widgetTextColorGreen));
                minorTickPaint.setColor(context.getResources().getColor(ColorRes.widgetTextColorGreen));
                numberPaint.setColor(context.getResources().getColor(ColorRes.widgetTextColorGreen));
                if (AlarmTable.colorIndex == 0) {
                    centerPaint.setColor(context.getResources().getColor(ColorRes.widgetColorBlack));
                } else if (AlarmTable.colorIndex == 1) {
                    centerPaint.setColor(context.getResources().getColor(ColorRes.widgetColorBlue));
                } else if (AlarmTable.colorIndex == 2) {
                    centerPaint.setColor(context.getResources().getColor(ColorRes.widgetColorGreen));
                } else if (AlarmTable.colorIndex == 3) {
                    centerPaint.setColor(context.getResources().getColor(ColorRes.widgetColorRed));
                } else if (AlarmTable.colorIndex == 4) {
                    centerPaint.setColor(context.getResources().getColor(ColorRes.widgetColorBrown));
                } else if (AlarmTable.colorIndex == 5) {
                    centerPaint.setColor(context.getResources().getColor(ColorRes.fullWhite));
                }
                if (AlarmTable.colorIndex == 0) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.widgetColorBlack));
                } else if (AlarmTable.colorIndex == 1) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.widgetColorBlue));
                } else if (AlarmTable.colorIndex == 2) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.widgetColorGreen));
                } else if (AlarmTable.colorIndex == 3) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.widgetColorRed));
                } else if (AlarmTable.colorIndex == 4) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.widgetColorBrown));
                } else if (AlarmTable.colorIndex == 5) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.fullWhite));
                }
                bezelPaint.setColor(context.getResources().getColor(ColorRes.widgetTextColorGreen));
                labelPaint.setColor(context.getResources().getColor(ColorRes.widgetTextColorGreen));
                if (AlarmTable.shadowMode == 0) {
                    centerPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                    numberPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                    handPaint.setShadowLayer(1.5f, 1.5f, 1.5f, -16777216);
                    labelPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                    minorTickPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                    majorTickPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                }
                facePaint.setStyle(Paint.Style.FILL);
                facePaint.setAlpha((int) ((100 - AlarmTable.transparency) * 2.55f));
                break;
            // Scheme 8: scheme 6 with the yellow text colour resource.
            case 8:
                handPaint.setColor(context.getResources().getColor(ColorRes.widgetTextColorYellow));
                majorTickPaint.setColor(context.getResources().getColor(ColorRes.widgetTextColorYellow));
                minorTickPaint.setColor(context.getResources().getColor(ColorRes.widgetTextColorYellow));
                numberPaint.setColor(context.getResources().getColor(ColorRes.widgetTextColorYellow));
                if (AlarmTable.colorIndex == 0) {
                    centerPaint.setColor(context.getResources().getColor(ColorRes.widgetColorBlack));
                } else if (AlarmTable.colorIndex == 1) {
                    centerPaint.setColor(context.getResources().getColor(ColorRes.widgetColorBlue));
                } else if (AlarmTable.colorIndex == 2) {
                    centerPaint.setColor(context.getResources().getColor(ColorRes.widgetColorGreen));
                } else if (AlarmTable.colorIndex == 3) {
                    centerPaint.setColor(context.getResources().getColor(ColorRes.widgetColorRed));
                } else if (AlarmTable.colorIndex == 4) {
                    centerPaint.setColor(context.getResources().getColor(ColorRes.widgetColorBrown));
                } else if (AlarmTable.colorIndex == 5) {
                    centerPaint.setColor(context.getResources().getColor(ColorRes.fullWhite));
                }
                if (AlarmTable.colorIndex == 0) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.widgetColorBlack));
                } else if (AlarmTable.colorIndex == 1) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.widgetColorBlue));
                } else if (AlarmTable.colorIndex == 2) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.widgetColorGreen));
                } else if (AlarmTable.colorIndex == 3) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.widgetColorRed));
                } else if (AlarmTable.colorIndex == 4) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.widgetColorBrown));
                } else if (AlarmTable.colorIndex == 5) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.fullWhite));
                }
                bezelPaint.setColor(context.getResources().getColor(ColorRes.widgetTextColorYellow));
                labelPaint.setColor(context.getResources().getColor(ColorRes.widgetTextColorYellow));
                if (AlarmTable.shadowMode == 0) {
                    centerPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                    numberPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                    handPaint.setShadowLayer(1.5f, 1.5f, 1.5f, -16777216);
                    labelPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                    minorTickPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                    majorTickPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                }
                facePaint.setStyle(Paint.Style.FILL);
                facePaint.setAlpha((int) ((100 - AlarmTable.transparency) * 2.55f));
                break;
            // Scheme 9, the last one handled: scheme 6 with the brown text colour resource.
            case 9:
                handPaint.setColor(context.getResources().getColor(ColorRes.widgetTextColorBrown));
                majorTickPaint.setColor(context.getResources().getColor(ColorRes.widgetTextColorBrown));
                minorTickPaint.setColor(context.getResources().getColor(ColorRes.widgetTextColorBrown));
                numberPaint.setColor(context.getResources().getColor(ColorRes.widgetTextColorBrown));
                if (AlarmTable.colorIndex == 0) {
                    centerPaint.setColor(context.getResources().getColor(ColorRes.widgetColorBlack));
                } else if (AlarmTable.colorIndex == 1) {
                    centerPaint.setColor(context.getResources().getColor(ColorRes.widgetColorBlue));
                } else if (AlarmTable.colorIndex == 2) {
                    centerPaint.setColor(context.getResources().getColor(ColorRes.widgetColorGreen));
                } else if (AlarmTable.colorIndex == 3) {
                    centerPaint.setColor(context.getResources().getColor(ColorRes.widgetColorRed));
                } else if (AlarmTable.colorIndex == 4) {
                    centerPaint.setColor(context.getResources().getColor(ColorRes.widgetColorBrown));
                } else if (AlarmTable.colorIndex == 5) {
                    centerPaint.setColor(context.getResources().getColor(ColorRes.fullWhite));
                }
                if (AlarmTable.colorIndex == 0) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.widgetColorBlack));
                } else if (AlarmTable.colorIndex == 1) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.widgetColorBlue));
                } else if (AlarmTable.colorIndex == 2) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.widgetColorGreen));
                } else if (AlarmTable.colorIndex == 3) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.widgetColorRed));
                } else if (AlarmTable.colorIndex == 4) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.widgetColorBrown));
                } else if (AlarmTable.colorIndex == 5) {
                    facePaint.setColor(context.getResources().getColor(ColorRes.fullWhite));
                }
                bezelPaint.setColor(context.getResources().getColor(ColorRes.widgetTextColorBrown));
                labelPaint.setColor(context.getResources().getColor(ColorRes.widgetTextColorBrown));
                if (AlarmTable.shadowMode == 0) {
                    centerPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                    numberPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                    handPaint.setShadowLayer(1.5f, 1.5f, 1.5f, -16777216);
                    labelPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                    minorTickPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                    majorTickPaint.setShadowLayer(1.5f, 2.0f, 2.0f, -16777216);
                }
                facePaint.setStyle(Paint.Style.FILL);
                facePaint.setAlpha((int) ((100 - AlarmTable.transparency) * 2.55f));
                break;
        }
        // Drawing runs back to front from here: face, bezel, numerals, labels, hour hand, minute
        // hand, ticks, then the centre dot, so ticks lie over the hands and the dot covers the
        // point where both hands start.
        facePaint.setAntiAlias(true);
        // The face fill reaches 1.2 radius (192 pixels at radius 160), beyond the outer edge of
        // the bezel stroke, so a rim of face shows outside the ring.
        canvas.drawCircle(canvasWidth / 2, canvasHeight / 2, radius + (radius * 0.2f), facePaint);
        drawBezel(canvas);
        drawNumbers(context, canvas);
        drawLabels(canvas, leftTop, rightTop);
        // Folds a 24-hour value onto 0 to 12. 12 stays 12 and 0 stays 0, and both point up because
        // 60 and 0 minute units give the same angle.
        int hoursAngle = hours > 12 ? hours - 12 : hours;
        double hoursV = minutes / 60.0d;
        // Hour position in minute units, five per hour plus the fraction of the hour passed: 15:30
        // gives 3, then (0.5 + 3) * 5 = 17.5.
        double hourAngle = (hoursV + hoursAngle) * 5.0d;
        drawHand(canvas, hourAngle, true);
        // The minute hand uses minutes unchanged, so it moves in whole-minute steps.
        drawHand(canvas, minutes, false);
        drawTicks(canvas);
        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setAntiAlias(true);
        // Centre dot radius is 5 percent of radius, 8 pixels at radius 160.
        canvas.drawCircle(canvasWidth / 2, canvasHeight / 2, radius * 0.05f, centerPaint);
        return bitmap;
    }

    /**
     * Returns dp times the display density times mWidgetOrNote, rounded by adding 0.5 before the
     * int cast truncates. For example, 110.3 dp at display density 2 and factor 1 gives 220.6,
     * then 221.1, and returns 221.
     */
    public static int dpToPx(Context context, float dp, float mWidgetOrNote) {
        return (int) ((dp * context.getResources().getDisplayMetrics().density * mWidgetOrNote) + 0.5f);
    }

    /**
     * Draws the bezel as a ring whose stroke, 8 percent of radius wide, is centred on 1.1 radius.
     * At radius 160 it covers about 169.6 to 182.4 pixels from the centre. The stroke settings are
     * added here, after renderFace has coloured the Paint.
     */
    public static void drawBezel(Canvas canvas) {
        bezelPaint.setStrokeWidth((float) (radius * 0.08d));
        bezelPaint.setStyle(Paint.Style.STROKE);
        bezelPaint.setAntiAlias(true);
        canvas.drawCircle(canvasWidth / 2, canvasHeight / 2, radius + (radius * 0.1f), bezelPaint);
    }

    /**
     * Draws leftTop and rightTop on one baseline just below the middle. With CENTER alignment the
     * x values are the middles of the labels: a 400 by 400 canvas gives x values of 20 + 100 = 120
     * and 300 - 16 = 284, and y = 8.8 + 200, truncated to 208.
     */
    public static void drawLabels(Canvas canvas, String leftTop, String rightTop) {
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setAntiAlias(true);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        int leftX = (int) (0.05f * canvasWidth + (canvasWidth / 4));
        // The baseline sits 2.2 percent of the height below the centre, near the level of the
        // numerals at 3 and 9.
        int y = (int) (canvasHeight * 0.022f + (canvasHeight / 2));
        canvas.drawText(leftTop, leftX, y, labelPaint);
        int rightX = (int) ((canvasWidth * 3 / 4) - canvasWidth * 0.04f);
        canvas.drawText(rightTop, rightX, y, labelPaint);
    }
}
