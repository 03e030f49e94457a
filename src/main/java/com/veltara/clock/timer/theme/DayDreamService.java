/*
 * Runs a screensaver that shows a digital clock with date, alarm and status icons, and can also
 * show an analogue dial, all styled from static theme tables and settings in AlarmTable.
 * onDreamingStarted loads settings and tables, inflates the layout and binds every view field. It
 * then calls applyStyle for colours, fonts and dial visibility, updateClockHands for the
 * background, dial and hand bitmaps, and updateTextSizes for the time strings and text sizes
 * chosen by screen rotation. Last it registers the battery and time-tick receivers, posts a
 * delayed runnable when a seconds display is on, and applies the fade alpha. The view fields stay
 * null until onDreamingStarted binds them, so the public update methods must not run before it;
 * onDreamingStopped undoes the registrations and the widget flag.
 */
package com.veltara.clock.timer.theme;

import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.service.dreams.DreamService;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.d_2;

import widget.WidgetUpdater;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.clock.ui.AlarmTable;
import app.clock.ui.ClockFaceRenderer;
import app.clock.ui.ColorRes;
import app.clock.ui.DreamBroadcastReceiver;
import app.clock.ui.DrawableIds;
import app.clock.ui.LayoutIds;
import app.clock.ui.ViewIds;
/**
 * Each update method reads AlarmTable's static fields afresh on every call, so a change there
 * shows up on the next update without any state being copied into this service.
 */
public class DayDreamService extends DreamService {
    /**
     * Serves three roles at once: the "slot unset" marker in the theme tables, array index 0 of
     * locationNetworkFlags, and the View.VISIBLE constant (also 0) in setVisibility calls;
     * changing it would break all three.
     */
    public static final int DEFAULT_VALUE = 0;
    
    // Views
    public TextView clockText;
    public TextView dateText;
    public TextView alarmText;
    public ImageView alarmImage;
    /**
     * Bound in onDreamingStarted to the view whose id is ViewIds.textBatteryLevel, and its
     * visibility follows AlarmTable.locationMockFlag.
     */
    public TextView alarmNameText;
    public ImageView batteryChargingImage;
    public ImageView missedCallImage;
    public ImageView missedMessageImage;
    public TextView clockAmPmText;
    public TextView clockSecondsText;
    public ImageView notificationImage1;
    public ImageView notificationImage2;
    public ImageView notificationImage3;
    public ImageView notificationImage4;
    public ImageView lastNotificationImage;
    public ImageView clockFaceImage;
    public ImageView hourHandImage;
    public ImageView minuteHandImage;
    public ImageView secondHandImage;
    public ImageView backgroundImage;
    
    // State
    public int screenRotation;
    /**
     * Created only when onDreamingStarted finds either seconds flag set, so it can still be null
     * when dreaming stops.
     */
    public Handler handler;
    /**
     * Posted once with a one second delay and removed by reference in onDreamingStopped, so the
     * same instance must stay in this field.
     */
    public d_2 tickRunnable;

    // Broadcast receivers
    public final DreamBroadcastReceiver batteryReceiver = new DreamBroadcastReceiver(this, 0);
    /**
     * Registered for TIME_TICK together with batteryReceiver, and both are unregistered as a pair
     * when dreaming stops.
     */
    public final DreamBroadcastReceiver timeTickReceiver;

    /**
     * Unit 1 passed to applyDimension is TypedValue.COMPLEX_UNIT_DIP, and the int cast truncates:
     * 10 dp at density 2.625 gives 26.25, returned as 26.
     */
    public static int dpToPx(final DayDreamService service, final int dp) {
        return (int)TypedValue.applyDimension(1, (float)dp, service.getResources().getDisplayMetrics());
    }

    public DayDreamService() {
        new DreamBroadcastReceiver(this, 1);
        timeTickReceiver = new DreamBroadcastReceiver(this, 2);
    }

    /**
     * Decodes the hand drawable on each call and returns a new ARGB_8888 bitmap rotated to the
     * current second; nothing is cached, so each call allocates two bitmaps.
     */
    public final Bitmap createSecondHandBitmap(int resId) {
        Calendar calendar = Calendar.getInstance();
        Bitmap src = BitmapFactory.decodeResource(getResources(), resId);
        // The target is made with the source height as its width and the source width as its
        // height, the same swap the hour and minute hands use in updateClockHands.
        Bitmap bitmap = Bitmap.createBitmap(src.getHeight(), src.getWidth(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(ColorRes.textFullBlack));
        Canvas canvas = new Canvas(bitmap);
        // Integer division happens before the float conversion, so an odd height such as 101 gives
        // a pivot of 50; the same value is used for x and y.
        float length2 = src.getHeight() / 2;
        // Six degrees per second, the hand image starts at the three o'clock position
        canvas.rotate(calendar.get(Calendar.SECOND) * 6.0f - 90.0f, length2, length2);
        // Worked case: at second 15 the angle is 15 * 6 - 90 = 0, so the image is drawn unrotated;
        // at second 0 it is -90, a quarter turn anticlockwise.
        canvas.drawBitmap(src, 0.0f, 0.0f, paint);
        return bitmap;
    }

    /**
     * Refreshes background, dial and hands for the theme selected by AlarmTable.audioFocusState.
     * Every index here comes from AlarmTable tables, so that state must be within their bounds.
     * Colour filters are cleared first so a tint from an earlier theme does not carry over when
     * the new theme leaves a slot at DEFAULT_VALUE.
     */
    public final void updateClockHands() {
        // The theme index picks an entry in angleTable, which in turn indexes backgroundIds, so
        // both tables must cover every value audioFocusState can take.
        backgroundImage.setImageResource(AlarmTable.backgroundIds[AlarmTable.angleTable[AlarmTable.audioFocusState]]);
        clockFaceImage.clearColorFilter();
        hourHandImage.clearColorFilter();
        minuteHandImage.clearColorFilter();
        secondHandImage.clearColorFilter();
        // In this branch the dial itself is rendered as a bitmap and the hour and minute views are
        // set to GONE (8); the other branch does not set them visible again, which is left to
        // applyStyle when gameRoundIndex is 1.
        if (AlarmTable.gameMoveFlags[AlarmTable.audioFocusState]) {
            hourHandImage.setVisibility(8);
            minuteHandImage.setVisibility(8);
            // Both branches look up the second hand drawable through gameMoveOffsets at the
            // gameMoveValues entry for the theme.
            secondHandImage.setImageBitmap(createSecondHandBitmap(AlarmTable.gameMoveOffsets[AlarmTable.gameMoveValues[AlarmTable.audioFocusState]]));
            final Calendar instance = Calendar.getInstance();
            // Calendar field 11 is HOUR_OF_DAY and 12 is MINUTE, so the renderer receives a 0 to
            // 23 hour, plus the theme index shifted by 15 and the current accent colour from
            // accentColors.
            clockFaceImage.setImageBitmap(ClockFaceRenderer.renderClockFace(instance.get(11), instance.get(12), AlarmTable.audioFocusState + 15, AlarmTable.accentColors[AlarmTable.gameSeedValue], getApplicationContext()));
        }
        else {
            // The drawable dial path: the dial resource comes from clockFaceIds by way of
            // dialLayout, and each hand is decoded and rotated separately below.
            clockFaceImage.setImageResource(AlarmTable.clockFaceIds[AlarmTable.dialLayout[AlarmTable.audioFocusState]]);

            // Hour hand: half a degree per minute of the twelve-hour clock
            int hourHandId = AlarmTable.gameMoveCounts[AlarmTable.gameMoveValues[AlarmTable.audioFocusState]];
            Calendar hourCalendar = Calendar.getInstance();
            Bitmap hourSrc = BitmapFactory.decodeResource(getResources(), hourHandId);
            Bitmap hourBitmap = Bitmap.createBitmap(hourSrc.getHeight(), hourSrc.getWidth(), Bitmap.Config.ARGB_8888);
            Paint hourPaint = new Paint();
            hourPaint.setAntiAlias(true);
            hourPaint.setColor(getResources().getColor(ColorRes.textFullBlack));
            Canvas hourCanvas = new Canvas(hourBitmap);
            // Calendar.HOUR runs 0 to 11, so noon and midnight both give 0 and the hand points
            // straight up.
            int hour = hourCalendar.get(Calendar.HOUR);
            float hourCenter = hourSrc.getHeight() / 2;
            // Worked case: at 3:30 the angle is (3 * 60 + 30) / 2 - 90 = 105 - 90 = 15 degrees, a
            // quarter hour past the unrotated three o'clock direction.
            hourCanvas.rotate((hour * 60.0f + hourCalendar.get(Calendar.MINUTE)) / 2.0f - 90.0f, hourCenter, hourCenter);
            hourCanvas.drawBitmap(hourSrc, 0.0f, 0.0f, hourPaint);
            hourHandImage.setImageBitmap(hourBitmap);

            // Minute hand: six degrees per minute
            int minuteHandId = AlarmTable.gameMoveIndexes[AlarmTable.gameMoveValues[AlarmTable.audioFocusState]];
            Calendar minuteCalendar = Calendar.getInstance();
            Bitmap minuteSrc = BitmapFactory.decodeResource(getResources(), minuteHandId);
            Bitmap minuteBitmap = Bitmap.createBitmap(minuteSrc.getHeight(), minuteSrc.getWidth(), Bitmap.Config.ARGB_8888);
            Paint minutePaint = new Paint();
            minutePaint.setAntiAlias(true);
            minutePaint.setColor(getResources().getColor(ColorRes.textFullBlack));
            Canvas minuteCanvas = new Canvas(minuteBitmap);
            float minuteCenter = minuteSrc.getHeight() / 2;
            // Worked case: at minute 20 the angle is 20 * 6 - 90 = 30 degrees past the unrotated
            // direction, that is the four o'clock position.
            minuteCanvas.rotate(minuteCalendar.get(Calendar.MINUTE) * 6.0f - 90.0f, minuteCenter, minuteCenter);
            minuteCanvas.drawBitmap(minuteSrc, 0.0f, 0.0f, minutePaint);
            minuteHandImage.setImageBitmap(minuteBitmap);

            secondHandImage.setImageBitmap(createSecondHandBitmap(AlarmTable.gameMoveOffsets[AlarmTable.gameMoveValues[AlarmTable.audioFocusState]]));
            // Each tint below is applied only when its table slot is not DEFAULT_VALUE; a slot at
            // 0 leaves the view untinted because every filter was cleared at the top.
            if (AlarmTable.gameBlockValues[AlarmTable.audioFocusState] != DEFAULT_VALUE) {
                clockFaceImage.setBackgroundResource(DrawableIds.clockbackground);
                // The tint goes on the background drawable set just above, not on the image, so it
                // recolours the dial backing with SRC_IN while keeping its alpha.
                clockFaceImage.getBackground().setColorFilter(AlarmTable.resolveColorA(getApplicationContext(), AlarmTable.gameBlockValues[AlarmTable.audioFocusState], AlarmTable.gameSeedValue), PorterDuff.Mode.SRC_IN);
            }
            if (AlarmTable.gameCellValues[AlarmTable.audioFocusState] != DEFAULT_VALUE) {
                // Hour and minute hands share one colour slot, gameCellValues, resolved twice with
                // the same arguments.
                hourHandImage.setColorFilter(AlarmTable.resolveClockHandColor(getApplicationContext(), AlarmTable.gameCellValues[AlarmTable.audioFocusState], AlarmTable.gameSeedValue), PorterDuff.Mode.SRC_IN);
                minuteHandImage.setColorFilter(AlarmTable.resolveClockHandColor(getApplicationContext(), AlarmTable.gameCellValues[AlarmTable.audioFocusState], AlarmTable.gameSeedValue), PorterDuff.Mode.SRC_IN);
            }
            if (AlarmTable.accentIndexes[AlarmTable.audioFocusState] != DEFAULT_VALUE) {
                secondHandImage.setColorFilter(AlarmTable.resolveBedtimeColor(getApplicationContext(), AlarmTable.accentIndexes[AlarmTable.audioFocusState]), PorterDuff.Mode.SRC_IN);
            }
            if (AlarmTable.gameBlockSizes[AlarmTable.audioFocusState] != DEFAULT_VALUE) {
                clockFaceImage.setColorFilter(AlarmTable.resolveColorB(getApplicationContext(), AlarmTable.gameBlockSizes[AlarmTable.audioFocusState], AlarmTable.gameSeedValue), PorterDuff.Mode.SRC_IN);
            }
        }
        // With gameRoundIndex at 0 the method stops here and leaves the second hand's visibility
        // as applyStyle set it.
        if (AlarmTable.gameRoundIndex == DEFAULT_VALUE) {
            return;
        }
        // locationNetworkFlags[0] drives the analogue second hand, while index 1 drives the
        // digital seconds text in updateTextSizes.
        if (AlarmTable.locationNetworkFlags[DEFAULT_VALUE]) {
            secondHandImage.setVisibility(DEFAULT_VALUE);
        }
        else {
            secondHandImage.setVisibility(8);
        }
    }

    /**
     * Formats the current time four ways, shows either a 12-hour or a 24-hour clock, toggles the
     * seconds text, then picks a text size table. The second defaultMessageTone block runs last,
     * so in 24-hour mode the AM/PM view ends up GONE rather than INVISIBLE.
     */
    public final void updateTextSizes() {
        // Update date/time
        Calendar calendar = Calendar.getInstance();
        String dateValue = AlarmTable.localizedDate();
        // Each SimpleDateFormat here uses the default locale; at 14:05:09 the strings are the PM
        // marker, "09", "2:05" and "14:05".
        String amPm = new SimpleDateFormat("a").format(calendar.getTime());
        String second = new SimpleDateFormat("ss").format(calendar.getTime());
        String devHour = new SimpleDateFormat("h:mm").format(calendar.getTime());
        String timeValue = new SimpleDateFormat("HH:mm").format(calendar.getTime());
    
        dateText.setText(dateValue);

        // defaultMessageTone true selects the 12-hour "h:mm" string with the AM/PM marker shown
        // beside it.
        if (AlarmTable.defaultMessageTone) {
            clockText.setText(devHour);
            clockAmPmText.setVisibility(View.VISIBLE);
            clockAmPmText.setText(amPm);
        } else {
            clockText.setText(timeValue);
            clockAmPmText.setVisibility(View.INVISIBLE);
        }
    
        // locationNetworkFlags[1] controls the digital seconds; INVISIBLE keeps its space in the
        // layout so the clock does not shift when it toggles.
        if (AlarmTable.locationNetworkFlags[1]) {
            clockSecondsText.setVisibility(View.VISIBLE);
            clockSecondsText.setText(second);
        } else {
            clockSecondsText.setVisibility(View.INVISIBLE);
        }
    
        // The size table follows the same flag as the 12-hour choice: setTextSizesDefault for
        // 12-hour, setTextSizesNoSeconds for 24-hour.
        if (AlarmTable.defaultMessageTone) {
            clockText.setText(devHour);
            clockAmPmText.setVisibility(View.VISIBLE);
            setTextSizesDefault();
        } else {
            clockText.setText(timeValue);
            clockAmPmText.setVisibility(View.GONE);
            setTextSizesNoSeconds();
        }
    }
    
    /**
     * Sets text sizes in dp from screenRotation and contactFilterIndex; any index other than 0, 1
     * or 2 leaves all sizes unchanged. Cases 0 and 2 set alarmText and return, while case 1 breaks
     * out so alarmText gets the shared 22 dp at the end.
     */
    private void setTextSizesDefault() {
        if (screenRotation == Surface.ROTATION_90 || screenRotation == Surface.ROTATION_270) {
            // ROTATION_90 and ROTATION_270 are the landscape-style rotations; the else branch
            // covers 0 and 180.
            switch (AlarmTable.contactFilterIndex) {
                case 0:
                    clockText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 70);
                    clockAmPmText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                    dateText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                    alarmText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
                    return;
                case 1:
                    clockText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 84);
                    clockAmPmText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
                    dateText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
                    break;
                case 2:
                    // Without an analogue dial (gameRoundIndex 0) the text can take the larger 155
                    // dp size; with a dial it drops to 96 dp and falls through to the 22 dp alarm
                    // size.
                    if (AlarmTable.gameRoundIndex == DEFAULT_VALUE) {
                        clockText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 155);
                        clockAmPmText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 42);
                        dateText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 42);
                        alarmText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 37);
                        return;
                    }
                    clockText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 96);
                    clockAmPmText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
                    dateText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
                    break;
                // An out-of-range index returns before the shared alarm size, so alarmText keeps
                // whatever size it had.
                default:
                    return;
            }
        } else {
            switch (AlarmTable.contactFilterIndex) {
                case 0:
                    clockText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 70);
                    clockAmPmText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                    dateText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                    alarmText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
                    return;
                case 1:
                    clockText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 84);
                    clockAmPmText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
                    dateText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
                    break;
                case 2:
                    clockText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 92);
                    clockAmPmText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
                    dateText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
                    alarmText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 27);
                    return;
                default:
                    return;
            }
        }
        // Reached only from the case 1 branches and the dial-shown case 2 branch; for landscape
        // index 1 the result is 84, 26, 26 and 22 dp.
        alarmText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
    }

    /**
     * Same structure and fall-through rules as setTextSizesDefault, with its own sizes; only the
     * landscape branch for indexes 0 and 2 uses different values.
     */
    private void setTextSizesNoSeconds() {
        if (screenRotation == Surface.ROTATION_90 || screenRotation == Surface.ROTATION_270) {
            switch (AlarmTable.contactFilterIndex) {
                case 0:
                    clockText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 72);
                    clockAmPmText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                    dateText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                    alarmText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
                    return;
                case 1:
                    clockText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 84);
                    clockAmPmText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
                    dateText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
                    break;
                case 2:
                    // Landscape with no dial uses 165 dp for the clock and 50 dp for the AM/PM
                    // marker, the largest sizes in either table.
                    if (AlarmTable.gameRoundIndex == DEFAULT_VALUE) {
                        clockText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 165);
                        clockAmPmText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 50);
                        dateText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 42);
                        alarmText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 37);
                        return;
                    }
                    clockText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 92);
                    clockAmPmText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 34);
                    dateText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36);
                    break;
                default:
                    return;
            }
        } else {
            switch (AlarmTable.contactFilterIndex) {
                case 0:
                    clockText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 70);
                    clockAmPmText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                    dateText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                    alarmText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
                    return;
                case 1:
                    clockText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 84);
                    clockAmPmText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
                    dateText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
                    break;
                case 2:
                    clockText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 94);
                    clockAmPmText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
                    dateText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32);
                    alarmText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 27);
                    return;
                default:
                    return;
            }
        }
        alarmText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
    }

    public final void applyStyle() {
        Calendar calendar = Calendar.getInstance();
        calendar.get(Calendar.HOUR_OF_DAY);
        calendar.get(Calendar.MINUTE);

        // Set colors dynamically
        clockText.setTextColor(AlarmTable.accentColors[AlarmTable.gameSeedValue]);
        // Every text view and status icon takes the single accent colour at
        // accentColors[gameSeedValue], so gameSeedValue must be a valid index there.
        dateText.setTextColor(AlarmTable.accentColors[AlarmTable.gameSeedValue]);
        alarmText.setTextColor(AlarmTable.accentColors[AlarmTable.gameSeedValue]);
        alarmNameText.setTextColor(AlarmTable.accentColors[AlarmTable.gameSeedValue]);
        clockAmPmText.setTextColor(AlarmTable.accentColors[AlarmTable.gameSeedValue]);
        clockSecondsText.setTextColor(AlarmTable.accentColors[AlarmTable.gameSeedValue]);
        // SRC_IN keeps each icon's alpha shape and replaces its colour, turning the icons a flat
        // accent colour.
        alarmImage.setColorFilter(AlarmTable.accentColors[AlarmTable.gameSeedValue], PorterDuff.Mode.SRC_IN);
        batteryChargingImage.setColorFilter(AlarmTable.accentColors[AlarmTable.gameSeedValue], PorterDuff.Mode.SRC_IN);
        missedCallImage.setColorFilter(AlarmTable.accentColors[AlarmTable.gameSeedValue], PorterDuff.Mode.SRC_IN);
        missedMessageImage.setColorFilter(AlarmTable.accentColors[AlarmTable.gameSeedValue], PorterDuff.Mode.SRC_IN);
        notificationImage1.setColorFilter(AlarmTable.accentColors[AlarmTable.gameSeedValue], PorterDuff.Mode.SRC_IN);
        notificationImage2.setColorFilter(AlarmTable.accentColors[AlarmTable.gameSeedValue], PorterDuff.Mode.SRC_IN);
        notificationImage3.setColorFilter(AlarmTable.accentColors[AlarmTable.gameSeedValue], PorterDuff.Mode.SRC_IN);
        notificationImage4.setColorFilter(AlarmTable.accentColors[AlarmTable.gameSeedValue], PorterDuff.Mode.SRC_IN);
        lastNotificationImage.setColorFilter(AlarmTable.accentColors[AlarmTable.gameSeedValue], PorterDuff.Mode.SRC_IN);

        // Configure visibility based on theme
        if (AlarmTable.gameRoundIndex == DEFAULT_VALUE) {
            // gameRoundIndex 0 hides the whole analogue dial, 1 shows it, and any other value
            // leaves the dial views as they were.
            clockFaceImage.setVisibility(View.GONE);
            hourHandImage.setVisibility(View.GONE);
            minuteHandImage.setVisibility(View.GONE);
            secondHandImage.setVisibility(View.GONE);
        }
    
        // The second hand is only made visible here, never hidden; hiding it when the flag is off
        // is done in updateClockHands and onDreamingStarted.
        if (AlarmTable.gameRoundIndex == 1) {
            clockFaceImage.setVisibility(View.VISIBLE);
            hourHandImage.setVisibility(View.VISIBLE);
            minuteHandImage.setVisibility(View.VISIBLE);
            if (AlarmTable.locationNetworkFlags[DEFAULT_VALUE]) {
                secondHandImage.setVisibility(View.VISIBLE);
            }
        }
    
        // Load custom font from assets
        Typeface avDM = Typeface.createFromAsset(getAssets(), "fonts/0.ttf");
        // All ten typefaces are created from assets on every call though only one is used, so
        // every listed file must exist in the assets or creation fails before the switch.
        Typeface frEmu = Typeface.createFromAsset(getAssets(), "fonts/1.ttf");
        Typeface frEmuB = Typeface.createFromAsset(getAssets(), "fonts/2.ttf");
        Typeface morF = Typeface.createFromAsset(getAssets(), "fonts/3.ttf");
        Typeface morI = Typeface.createFromAsset(getAssets(), "fonts/4.ttf");
        Typeface morS = Typeface.createFromAsset(getAssets(), "fonts/5.ttf");
        Typeface lcdF = Typeface.createFromAsset(getAssets(), "fonts/6.ttf");
        Typeface lcdB = Typeface.createFromAsset(getAssets(), "fonts/7.ttf");
        Typeface ledF = Typeface.createFromAsset(getAssets(), "fonts/8.ttf");
        Typeface ledB = Typeface.createFromAsset(getAssets(), "fonts/9.ttf");
    
        // contactSortIndex picks one font for all six text views; the same typeface is applied to
        // each so the clock, date and labels always match.
        switch (AlarmTable.contactSortIndex) {
            case 0:
                clockText.setTypeface(avDM);
                dateText.setTypeface(avDM);
                alarmText.setTypeface(avDM);
                alarmNameText.setTypeface(avDM);
                clockAmPmText.setTypeface(avDM);
                clockSecondsText.setTypeface(avDM);
                break;
            case 1:
                clockText.setTypeface(frEmu);
                dateText.setTypeface(frEmu);
                alarmText.setTypeface(frEmu);
                alarmNameText.setTypeface(frEmu);
                clockAmPmText.setTypeface(frEmu);
                clockSecondsText.setTypeface(frEmu);
                break;
            case 2:
                clockText.setTypeface(frEmuB);
                dateText.setTypeface(frEmuB);
                alarmText.setTypeface(frEmuB);
                alarmNameText.setTypeface(frEmuB);
                clockAmPmText.setTypeface(frEmuB);
                clockSecondsText.setTypeface(frEmuB);
                break;
            case 3:
                clockText.setTypeface(morF);
                dateText.setTypeface(morF);
                alarmText.setTypeface(morF);
                alarmNameText.setTypeface(morF);
                clockAmPmText.setTypeface(morF);
                clockSecondsText.setTypeface(morF);
                break;
            case 4:
                clockText.setTypeface(morI);
                dateText.setTypeface(morI);
                alarmText.setTypeface(morI);
                alarmNameText.setTypeface(morI);
                clockAmPmText.setTypeface(morI);
                clockSecondsText.setTypeface(morI);
                break;
            case 5:
                clockText.setTypeface(morS);
                dateText.setTypeface(morS);
                alarmText.setTypeface(morS);
                alarmNameText.setTypeface(morS);
                clockAmPmText.setTypeface(morS);
                clockSecondsText.setTypeface(morS);
                break;
            case 6:
                clockText.setTypeface(lcdF);
                dateText.setTypeface(lcdF);
                alarmText.setTypeface(lcdF);
                alarmNameText.setTypeface(lcdF);
                clockAmPmText.setTypeface(lcdF);
                clockSecondsText.setTypeface(lcdF);
                break;
            case 7:
                clockText.setTypeface(lcdB);
                dateText.setTypeface(lcdB);
                alarmText.setTypeface(lcdB);
                alarmNameText.setTypeface(lcdB);
                clockAmPmText.setTypeface(lcdB);
                clockSecondsText.setTypeface(lcdB);
                break;
            case 8:
                clockText.setTypeface(ledF);
                dateText.setTypeface(ledF);
                alarmText.setTypeface(ledF);
                alarmNameText.setTypeface(ledF);
                clockAmPmText.setTypeface(ledF);
                clockSecondsText.setTypeface(ledF);
                break;
            case 9:
                clockText.setTypeface(ledB);
                dateText.setTypeface(ledB);
                alarmText.setTypeface(ledB);
                alarmNameText.setTypeface(ledB);
                clockAmPmText.setTypeface(ledB);
                clockSecondsText.setTypeface(ledB);
                break;
            // An index outside 0 to 9 passes null, which makes each TextView fall back to its
            // default typeface.
            default:
                clockText.setTypeface(null);
                dateText.setTypeface(null);
                alarmText.setTypeface(null);
                alarmNameText.setTypeface(null);
                clockAmPmText.setTypeface(null);
                clockSecondsText.setTypeface(null);
                break;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        // Nothing is set up here; all view work waits until onDreamingStarted.
        super.onAttachedToWindow();
    }

    @Override
    public final void onDreamingStarted() {
        // Order matters here: settings and theme tables load first, then the layout is inflated
        // and views bound, and only then do the update methods run, since they read both the
        // tables and the view fields.
        super.onDreamingStarted();
        // Loads general and always-on settings along with the theme and clock resource tables that
        // every later lookup indexes.
        WidgetUpdater.loadSettings(this.getApplicationContext());
        WidgetUpdater.loadGeneralSettings(this.getApplicationContext());
        WidgetUpdater.loadAlwaysOnSettings(this.getApplicationContext());
        AlarmTable.loadClockResources(this.getApplicationContext());
        AlarmTable.loadThemeTables(this.getApplicationContext());
        this.getApplicationContext();
        AlarmTable.resetFeatureFlags();
        // Full screen and the content view are set before any findViewById, which would return
        // null without the layout.
        this.setFullscreen(true);
        this.setContentView(LayoutIds.daydream_layout);
        // 4098 is SYSTEM_UI_FLAG_HIDE_NAVIGATION (2) plus SYSTEM_UI_FLAG_IMMERSIVE_STICKY (4096),
        // hiding the navigation bar in sticky immersive mode.
        this.getWindow().getDecorView().setSystemUiVisibility(4098);
        // The rotation is read once per dream, so the text sizes and alarm layout chosen below
        // stay fixed until dreaming restarts.
        this.screenRotation = ((WindowManager)this.getSystemService("window")).getDefaultDisplay().getRotation();
        AlarmTable.initSettings(this.getApplicationContext());
        // Set true here and false in onDreamingStopped, with the widgets refreshed after each
        // change.
        AlarmTable.notificationControls = true;
        WidgetUpdater.refreshWidgets(this.getApplicationContext());
        final Calendar instance = Calendar.getInstance();
        final String format = new SimpleDateFormat("HH").format(instance.getTime());
        final String format2 = new SimpleDateFormat("mm").format(instance.getTime());
        final String format3 = new SimpleDateFormat("LLLL d", Locale.getDefault()).format(instance.getTime());
        final String format4 = new SimpleDateFormat("LLL d", Locale.getDefault()).format(instance.getTime());
        final String format5 = new SimpleDateFormat("EEEE", Locale.getDefault()).format(instance.getTime());
        final String format6 = new SimpleDateFormat("EEE", Locale.getDefault()).format(instance.getTime());
        // Every view field the update methods touch is bound in this block, before applyStyle
        // runs.
        this.clockFaceImage = (ImageView)this.findViewById(ViewIds.clockView);
        this.clockFaceImage.setAlpha(AlarmTable.fadeLevel);
        this.clockText = (TextView)this.findViewById(ViewIds.clockText);
        this.dateText = (TextView)this.findViewById(ViewIds.dateText);
        this.clockSecondsText = (TextView)this.findViewById(ViewIds.clockSeconds);
        this.alarmText = (TextView)this.findViewById(ViewIds.alarmText);
        this.alarmImage = (ImageView)this.findViewById(ViewIds.imageAlarm);
        this.alarmNameText = (TextView)this.findViewById(ViewIds.textBatteryLevel);
        this.batteryChargingImage = (ImageView)this.findViewById(ViewIds.imageBatteryCharging);
        this.missedCallImage = (ImageView)this.findViewById(ViewIds.imageMissedCall);
        this.missedMessageImage = (ImageView)this.findViewById(ViewIds.imageMissedMessage);
        this.clockAmPmText = (TextView)this.findViewById(ViewIds.clockAMPM);
        final RelativeLayout relativeLayout = (RelativeLayout)this.findViewById(ViewIds.RL1);
        final RelativeLayout relativeLayout2 = (RelativeLayout)this.findViewById(ViewIds.RL2);
        this.notificationImage1 = (ImageView)this.findViewById(ViewIds.imageNot1);
        this.notificationImage2 = (ImageView)this.findViewById(ViewIds.imageNot2);
        this.notificationImage3 = (ImageView)this.findViewById(ViewIds.imageNot3);
        this.notificationImage4 = (ImageView)this.findViewById(ViewIds.imageNot4);
        this.lastNotificationImage = (ImageView)this.findViewById(ViewIds.imageNotLast);
        this.hourHandImage = (ImageView)this.findViewById(ViewIds.clockHourHand);
        this.minuteHandImage = (ImageView)this.findViewById(ViewIds.clockMinuteHand);
        this.secondHandImage = (ImageView)this.findViewById(ViewIds.clockSecondHand);
        this.backgroundImage = (ImageView)this.findViewById(ViewIds.backgroundImage);
        // applyStyle runs before updateClockHands so the dial visibility it sets can then be
        // adjusted by the second-hand check at the end of updateClockHands.
        this.applyStyle();
        updateClockHands();
        final int sdk_INT = Build.VERSION.SDK_INT;
        // Missed call, message and notification icons start GONE (8) on each dream start.
        this.missedCallImage.setVisibility(8);
        this.missedMessageImage.setVisibility(8);
        this.notificationImage1.setVisibility(8);
        this.notificationImage2.setVisibility(8);
        this.notificationImage3.setVisibility(8);
        this.notificationImage4.setVisibility(8);
        this.lastNotificationImage.setVisibility(8);
        this.updateTextSizes();
        // The tick runnable is scheduled only if the analogue second hand or the digital seconds
        // are on; with both off no handler is created.
        if (AlarmTable.locationNetworkFlags[DEFAULT_VALUE] || AlarmTable.locationNetworkFlags[1]) {
            this.handler = new Handler();
            // Posted a single time with a 1000 ms delay; the runnable instance is kept so it can
            // be removed later.
            this.handler.postDelayed(this.tickRunnable = new d_2(this, 19), 1000L);
        }
        this.batteryChargingImage.setVisibility(8);
        // Repeats the rule at the end of updateClockHands: with a dial shown, the second hand
        // follows locationNetworkFlags[0], VISIBLE (0) or GONE (8).
        if (AlarmTable.gameRoundIndex != DEFAULT_VALUE) {
            if (AlarmTable.locationNetworkFlags[DEFAULT_VALUE]) {
                this.secondHandImage.setVisibility(DEFAULT_VALUE);
            }
            else {
                this.secondHandImage.setVisibility(8);
            }
        }
        // contactFavoriteFlag decides whether the date is shown at all, VISIBLE (0) or GONE (8).
        if (AlarmTable.contactFavoriteFlag) {
            this.dateText.setVisibility(DEFAULT_VALUE);
        }
        else {
            this.dateText.setVisibility(8);
        }
        // An empty gameServerId means there is no alarm text to show, so the alarm row is hidden.
        if ("".equals(AlarmTable.gameServerId)) {
            if (this.screenRotation == 1 || this.screenRotation == 3) {
                this.alarmText.setVisibility(8);
                this.alarmImage.setVisibility(8);
            }
            else {
                // Rotation 1 or 3 (ROTATION_90 or ROTATION_270) removes the row with GONE; other
                // rotations use INVISIBLE (4), which keeps its space.
                this.alarmText.setVisibility(4);
                this.alarmImage.setVisibility(4);
            }
        }
        else if (AlarmTable.contactBlockedFlag) {
            // With text present and contactBlockedFlag set, the alarm row is shown, else it is
            // hidden by the same rotation rule as the empty case.
            this.alarmText.setVisibility(DEFAULT_VALUE);
            this.alarmImage.setVisibility(DEFAULT_VALUE);
            // A leading space separates the text from the alarm icon beside it.
            this.alarmText.setText(" " + AlarmTable.gameServerId);
        }
        else if (this.screenRotation == 1 || this.screenRotation == 3) {
            this.alarmText.setVisibility(8);
            this.alarmImage.setVisibility(8);
        }
        else {
            this.alarmText.setVisibility(4);
            this.alarmImage.setVisibility(4);
        }
        final DreamBroadcastReceiver timeTickReceiver = this.timeTickReceiver;
        final DreamBroadcastReceiver batteryReceiver = this.batteryReceiver;
        // API 33 added the registerReceiver overload with flags; 2 is Context.RECEIVER_EXPORTED.
        if (sdk_INT >= 33) {
            // Both receivers are registered on every start, which is what lets onDreamingStopped
            // unregister them without checks.
            this.registerReceiver(batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"), 2);
            this.registerReceiver(timeTickReceiver, new IntentFilter("android.intent.action.TIME_TICK"), 2);
        }
        else {
            this.registerReceiver(batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            this.registerReceiver(timeTickReceiver, new IntentFilter("android.intent.action.TIME_TICK"));
        }
        if (AlarmTable.locationMockFlag) {
            this.alarmNameText.setVisibility(DEFAULT_VALUE);
        }
        else {
            this.alarmNameText.setVisibility(8);
        }
        this.missedCallImage.setVisibility(8);
        this.missedMessageImage.setVisibility(8);
        if (AlarmTable.locationMockFlag) {
            this.alarmNameText.setVisibility(DEFAULT_VALUE);
        }
        else {
            this.alarmNameText.setVisibility(8);
        }
        // fadeLevel is applied as alpha to every bound view, dimming the whole screen by one
        // setting.
        this.clockText.setAlpha(AlarmTable.fadeLevel);
        this.dateText.setAlpha(AlarmTable.fadeLevel);
        this.clockSecondsText.setAlpha(AlarmTable.fadeLevel);
        this.alarmImage.setAlpha(AlarmTable.fadeLevel);
        this.missedCallImage.setAlpha(AlarmTable.fadeLevel);
        this.missedMessageImage.setAlpha(AlarmTable.fadeLevel);
        this.batteryChargingImage.setAlpha(AlarmTable.fadeLevel);
        this.alarmNameText.setAlpha(AlarmTable.fadeLevel);
        this.alarmText.setAlpha(AlarmTable.fadeLevel);
        this.clockAmPmText.setAlpha(AlarmTable.fadeLevel);
        this.notificationImage1.setAlpha(AlarmTable.fadeLevel);
        this.notificationImage2.setAlpha(AlarmTable.fadeLevel);
        this.notificationImage3.setAlpha(AlarmTable.fadeLevel);
        this.notificationImage4.setAlpha(AlarmTable.fadeLevel);
        this.lastNotificationImage.setAlpha(AlarmTable.fadeLevel);
        this.hourHandImage.setAlpha(AlarmTable.fadeLevel);
        this.minuteHandImage.setAlpha(AlarmTable.fadeLevel);
        this.secondHandImage.setAlpha(AlarmTable.fadeLevel);
        this.backgroundImage.setAlpha(AlarmTable.fadeLevel);
        this.clockFaceImage.setAlpha(AlarmTable.fadeLevel);
    }

    @Override
    public final void onDreamingStopped() {
        // Undoes onDreamingStarted: receivers, pending tick, widget flag.
        super.onDreamingStopped();
        // Each unregister pairs with the unconditional registration at start; unregisterReceiver
        // throws IllegalArgumentException for a receiver that is not registered.
        this.unregisterReceiver(this.batteryReceiver);
        this.unregisterReceiver(this.timeTickReceiver);
        // The handler exists only when a seconds display was on at start, hence the null check
        // before removing the pending runnable.
        if (this.handler != null) {
            this.handler.removeCallbacks(this.tickRunnable);
        }
        // Cleared before the widget refresh, so the widgets are redrawn with the flag already
        // false.
        AlarmTable.notificationControls = false;
        WidgetUpdater.refreshWidgets(this.getApplicationContext());
    }
}
