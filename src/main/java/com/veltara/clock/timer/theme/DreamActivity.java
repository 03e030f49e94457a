/*
 * Runs a full-screen bedside clock over the lock screen, showing digital time, date, alarm,
 * battery and an analog face whose hands are bitmaps rotated to the current time. All appearance
 * settings live in static fields of AlarmTable, which WidgetUpdater loads in onCreate and saves
 * whenever the activity leaves the foreground. onCreate binds the views and applies colours, fonts
 * and alpha; onResume registers the broadcast receivers and the proximity listener, draws the time
 * and clock style, and posts delayed DreamTickRunnable tasks; onPause and onStop undo that
 * registration and persist state. Touch, proximity and showClockViews share the covered and
 * clockVisible flags, which decide whether a tap restores the views or finishes the activity.
 */
package com.veltara.clock.timer.theme;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import widget.WidgetUpdater;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.clock.ui.AlarmTable;
import app.clock.ui.ClockFaceRenderer;
import app.clock.ui.DreamEventReceiver;
import app.clock.ui.DreamSettingsClickListener;
import app.clock.ui.DreamTickRunnable;
import app.clock.ui.DreamGestureListener;
import app.clock.ui.ColorRes;
import app.clock.ui.DrawableIds;
import app.clock.ui.ViewIds;
import app.clock.ui.LayoutIds;
import app.clock.ui.TextFormatter;

/**
 * Implements SensorEventListener for proximity readings. Helper objects (gesture listener, click
 * listeners, tick runnables, receivers) are built with this activity, and its fields and methods
 * are public, so those objects can reach its views and flags directly.
 */
public class DreamActivity extends AppCompatActivity implements SensorEventListener {
    /**
     * Fallback for senderType when the launching intent has extras but no "Sender" entry.
     */
    public static final int DEFAULT_SENDER = 0;
    /**
     * Read from the "Sender" intent extra in onCreate; the value 1 makes isAlarmSender true, any
     * other value makes it false.
     */
    public int senderType;

    /**
     * Text views are null until onCreate binds them, so every method that touches them must run
     * after onCreate.
     */
    public TextView clockText;
    public TextView secondsText;
    public TextView dateText;
    public TextView batteryText;
    public TextView alarmText;
    public TextView clockAmPmText;

    /**
     * Holds either a drawable face resource or a bitmap rendered by ClockFaceRenderer, depending
     * on the style chosen in applyClockStyle.
     */
    public ImageView clockView;
    /**
     * Each hand view shows a bitmap rotated for the moment applyClockStyle or createSecondHand
     * ran; they do not move on their own.
     */
    public ImageView hourHand;
    public ImageView secondHand;
    public ImageView minuteHand;
    public ImageView settingsIcon;
    public ImageView backgroundImage;
    public ImageView batteryChargingIcon;
    public ImageView missedCallIcon;
    public ImageView missedMessageIcon;
    public ImageView alarmIcon;

    /**
     * Hidden with GONE in onCreate and onResume, and switched to INVISIBLE by showClockViews,
     * which keeps their layout space without drawing them.
     */
    public ImageView notificationIcon1, notificationIcon2, notificationIcon3, notificationIcon4, lastNotificationIcon;

    /**
     * Display rotation read once in onCreate; the values 1 and 3 (Surface.ROTATION_90 and
     * ROTATION_270) select the landscape branches for alarm visibility and text sizes.
     */
    public int rotation;
    /**
     * Reset to 0 in onResume and showClockViews.
     */
    public int idleCounter;

    /**
     * Set true by showClockViews and false in onResume; while true, the next ACTION_UP clears it
     * instead of finishing the activity.
     */
    public boolean clockVisible;
    /**
     * While true, ACTION_UP clears it and keeps the activity open; onTouchEvent never sets it,
     * only resets it.
     */
    public boolean touchHandled = false;
    /**
     * Flips on every ACTION_DOWN: the first down records touchStartTime, the next clears
     * touchDown.
     */
    public boolean touchDown = false;
    public long touchStartTime;

    /**
     * Created in onResume only for non-alarm launches with a seconds flag set, so onPause
     * null-checks it before removing callbacks.
     */
    public Handler tickRunnableHandler;
    /**
     * Created in onResume only when AlarmTable.streamTypeIndex is nonzero, hence the null check in
     * onPause.
     */
    public Handler tickHandler;
    public DreamTickRunnable tickRunnable;
    public DreamTickRunnable hideRunnable;
    /**
     * onResume writes exactly 14 values here, one per slot; adding a value there without enlarging
     * the array throws ArrayIndexOutOfBoundsException.
     */
    public final int[] presetDelays = new int[14];

    /**
     * Looked up in onCreate only when AlarmTable.notificationsEnabled is true; onPause and
     * onResume test the same flag before using it, so both stay consistent as long as the flag
     * does.
     */
    public SensorManager sensorManager;
    public Sensor sensor;

    /**
     * Cleared by a touch, a proximity reading between -7 and 7, and onResume. While true, the
     * second hand stays hidden, and the next clearing event first calls showClockViews.
     */
    public boolean covered;
    /**
     * True only when senderType is 1. It blocks showClockViews and the 1-second tick runnable, and
     * makes onResume use AlarmTable.trackVolume instead of fadeLevel for view alpha.
     */
    public boolean isAlarmSender;

    /**
     * Fed every touch event before onTouchEvent's own switch runs, including actions the switch
     * ignores.
     */
    public final GestureDetector gestureDetector = new GestureDetector(new DreamGestureListener(this));

    /**
     * Receiver variant 0, registered for ACTION_BATTERY_CHANGED in onResume and unregistered in
     * onPause, so the two calls must stay paired.
     */
    public final DreamEventReceiver batteryReceiver = new
            DreamEventReceiver(this,
            0);

    /**
     * Final, so it must be assigned in the constructor; it is registered for ACTION_TIME_TICK in
     * onResume and unregistered in onPause.
     */
    public final DreamEventReceiver timeTickReceiver;

    /**
     * Converts dp to pixels with the display density and truncates the result with an int cast,
     * e.g. 24 dp at density 2.0 gives 48 px, and 5 dp at density 1.5 gives 7.5, stored as 7.
     */
    public static int dpToPx(DreamActivity activity, int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                activity.getResources().getDisplayMetrics()
        );
    }

    /**
     * Applies one alpha to every text view, icon, the face and the background. The three hand
     * views are not in this list and keep their own alpha.
     */
    public final void setViewsAlpha(float trackVolume) {
        // Any value below 0.2, including 0 or negatives, becomes fully opaque, so 0.1 gives 1.0
        // while 0.5 is used as given; the screen never turns almost invisible.
        if (trackVolume < 0.2f) {
            trackVolume = 1.0f;
        }
        clockView.setAlpha(trackVolume);
        clockText.setAlpha(trackVolume);
        dateText.setAlpha(trackVolume);
        alarmIcon.setAlpha(trackVolume);
        missedCallIcon.setAlpha(trackVolume);
        missedMessageIcon.setAlpha(trackVolume);
        settingsIcon.setAlpha(trackVolume);
        batteryChargingIcon.setAlpha(trackVolume);
        batteryText.setAlpha(trackVolume);
        alarmText.setAlpha(trackVolume);
        clockAmPmText.setAlpha(trackVolume);
        secondsText.setAlpha(trackVolume);
        notificationIcon1.setAlpha(trackVolume);
        notificationIcon2.setAlpha(trackVolume);
        notificationIcon3.setAlpha(trackVolume);
        notificationIcon4.setAlpha(trackVolume);
        lastNotificationIcon.setAlpha(trackVolume);
        backgroundImage.setAlpha(trackVolume);
    }

    /**
     * Startup: loads settings, sets window flags, reads the sender, binds views, then applies
     * fonts, clamped alpha and initial visibility. It ends by opening the settings screen once if
     * it has not been shown yet.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These calls fill AlarmTable's static fields, and every later read of AlarmTable in this
        // method depends on them, so they must come first.
        WidgetUpdater.loadSettings(getApplicationContext());
        WidgetUpdater.loadAlwaysOnSettings(getApplicationContext());
        WidgetUpdater.loadAlarmSettings(getApplicationContext());

        // Together these flags let the window appear over the keyguard, wake the screen and keep
        // it on while the clock is showing.
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        // Forced true before the sensor lookup below, so within onCreate the proximity sensor is
        // always fetched.
        AlarmTable.notificationsEnabled=true;
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        // Android requires window features to be requested before content is added, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // With no extras, senderType and isAlarmSender keep their field defaults (0 and false),
        // which is the non-alarm path.
        Bundle aBundle = getIntent().getExtras();
        if (aBundle != null) {
            senderType = aBundle.getInt("Sender", DEFAULT_SENDER);
            if (senderType == 1) {
                isAlarmSender = true;
            } else {
                isAlarmSender = false;
            }
        }

        // Every launch sets the layout and binds the text views and icons. The hand, background
        // and layout lookups below run in all cases as well.
        {
            // The layout must be set before any findViewById call, or every lookup returns null.
            setContentView(LayoutIds.activity_dream);
            clockView = findViewById(ViewIds.clockView);
            clockView.setAlpha(AlarmTable.fadeLevel);
            clockText = findViewById(ViewIds.clockText);
            secondsText = findViewById(ViewIds.clockSeconds);
            dateText = findViewById(ViewIds.dateText);
            alarmText = findViewById(ViewIds.alarmText);
            alarmIcon = findViewById(ViewIds.imageAlarm);
            batteryText = findViewById(ViewIds.textBatteryLevel);
            batteryChargingIcon = findViewById(ViewIds.imageBatteryCharging);
            missedCallIcon = findViewById(ViewIds.imageMissedCall);
            missedMessageIcon = findViewById(ViewIds.imageMissedMessage);
            settingsIcon = findViewById(ViewIds.imageSettingsIcon);
            clockAmPmText = findViewById(ViewIds.clockAMPM);

            notificationIcon1 = findViewById(ViewIds.imageNot1);
            notificationIcon2 = findViewById(ViewIds.imageNot2);
            notificationIcon3 = findViewById(ViewIds.imageNot3);
            notificationIcon4 = findViewById(ViewIds.imageNot4);
            lastNotificationIcon = findViewById(ViewIds.imageNotLast);
        }
        hourHand = findViewById(ViewIds.clockHourHand);
        minuteHand = findViewById(ViewIds.clockMinuteHand);
        secondHand = findViewById(ViewIds.clockSecondHand);
        backgroundImage = findViewById(ViewIds.backgroundImage);
        ImageView latinNumerals = findViewById(ViewIds.clockOrganicNumerals);

        // Read only once here; rotation changes take effect only when the activity is created
        // again.
        rotation = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();

        // The charging icon starts hidden and only showClockViews makes it visible again.
        if (batteryChargingIcon != null) {
            batteryChargingIcon.setVisibility(View.GONE);
        }

        int sender = this.senderType;
        // Runs before the alpha clamps below; it needs the views bound above and reads colour,
        // font and face-visibility settings from AlarmTable.
        updateTextAndFonts();
        // Clamps are written back into AlarmTable so onResume, onSensorChanged and the saved
        // settings all see the corrected value, e.g. a stored 0.1 becomes 1.0.
        if (AlarmTable.fadeLevel < 0.2f) {
            AlarmTable.fadeLevel = 1.0f;
        }

        if (AlarmTable.trackVolume < 0.2f) {
            AlarmTable.trackVolume = 1.0f;
        }

        // getDefaultSensor returns null on a device without a proximity sensor; sensor is passed
        // as is to registerListener in onResume.
        if (AlarmTable.notificationsEnabled) {
            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        }

        int sdkVersion = Build.VERSION.SDK_INT;

        // Missed-event and notification icons start hidden; onResume hides them again on every
        // return.
        missedCallIcon.setVisibility(View.GONE);
        missedMessageIcon.setVisibility(View.GONE);
        notificationIcon1.setVisibility(View.GONE);
        notificationIcon2.setVisibility(View.GONE);
        notificationIcon3.setVisibility(View.GONE);
        notificationIcon4.setVisibility(View.GONE);
        lastNotificationIcon.setVisibility(View.GONE);

        if (sdkVersion <= Build.VERSION_CODES.LOLLIPOP) {
            AlarmTable.messageLockedFlag = true;
            AlarmTable.gameOverFlag = true;
        }

        // When gameRoundIndex is 0 this block is skipped and updateTextAndFonts, called above, has
        // already hidden the second hand.
        if (AlarmTable.gameRoundIndex != 0) {
            if (AlarmTable.locationNetworkFlags[0] && !covered) {
                secondHand.setVisibility(View.VISIBLE);
            } else {
                secondHand.setVisibility(View.GONE);
            }
        }

        // The settings icon and the top-right layout share one listener class, told apart by the
        // second argument (0 and 1).
        settingsIcon.setOnClickListener(new DreamSettingsClickListener(this, 0));

        RelativeLayout topRightLayout = findViewById(ViewIds.rlTopRight);
        topRightLayout.setOnClickListener(new DreamSettingsClickListener(this, 1));

        // Outside alarm launches, battery text visibility follows locationMockFlag; onResume
        // repeats this choice and uses crossfadeEnabled instead for alarm launches.
        if (AlarmTable.locationMockFlag) {
            batteryText.setVisibility(View.VISIBLE);
        } else {
            batteryText.setVisibility(View.GONE);
        }

        // Applies the clamped fadeLevel to all views, replacing the unclamped alpha set on
        // clockView earlier.
        setViewsAlpha(AlarmTable.fadeLevel);

        // The flag is set before starting ActivityNightThemeSettings, so later creates skip this
        // step while the flag stays true.
        if (!AlarmTable.contactVisibleFlag) {
            AlarmTable.contactVisibleFlag = true;
            AlarmTable.gameMoveNote = "something";
            Intent Order = new Intent(DreamActivity.this, ActivityNightThemeSettings.class);
            this.startActivity(Order);
        }
    }

    /**
     * Undoes everything onResume started: receivers, sensor listener and pending runnables. It
     * then marks the clock as not in the foreground and persists that.
     */
    @Override
    public final void onPause() {
        super.onPause();

        // Both receivers are final fields and are registered in every onResume, which always runs
        // before onPause, so the unregister calls match a registration.
        if (batteryReceiver != null) {
            unregisterReceiver(batteryReceiver);
        }
        if (timeTickReceiver != null) {
            unregisterReceiver(timeTickReceiver);
        }
        // Uses the same flag as the registration in onResume so the listener is removed only if it
        // could have been added.
        if (AlarmTable.notificationsEnabled) {
            sensorManager.unregisterListener(this);
        }
        // Removing the posted runnables stops them from running after the activity has paused.
        if (tickRunnableHandler != null) {
            tickRunnableHandler.removeCallbacks(tickRunnable);
        }
        if (tickHandler != null) {
            tickHandler.removeCallbacks(hideRunnable);
        }
        // Set true at the end of onResume; cleared here, in onStop and in onDestroy, then written
        // out by saveAlwaysOnSettings.
        AlarmTable.notificationControls = false;
        WidgetUpdater.saveAlwaysOnSettings(getApplicationContext());
        // Resets the IsInAPhoneCall entry in the PhoneStatePrefs file to false each time the clock
        // pauses.
        SharedPreferences sharedPreferences=getApplicationContext().getSharedPreferences("PhoneStatePrefs",Application.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putBoolean("IsInAPhoneCall",false);
        editor.apply();
        editor.commit();

    }

    /**
     * Lets the screen time out once the clock is hidden; onResume adds FLAG_KEEP_SCREEN_ON back.
     * It also repeats onPause's state reset and save.
     */
    @Override
    public final void onStop() {
        super.onStop();
        getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AlarmTable.notificationControls = false;
        WidgetUpdater.saveAlwaysOnSettings(this);
        SharedPreferences sharedPreferences = getSharedPreferences("PhoneStatePrefs", Application.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("IsInAPhoneCall", false);
        editor.apply();
        editor.commit();
    }

    /**
     * AlarmTable.audioFocusState is the style index into the per-style tables. If gameMoveFlags
     * for that style is true, ClockFaceRenderer draws hour and minute into the face bitmap and
     * only the second hand is a separate view. Otherwise a drawable face is shown with three
     * separately rotated hand bitmaps and optional tints.
     */
    public final void applyClockStyle() {
        int bedClockStyle = AlarmTable.audioFocusState;
        Log.d("clocks", "BedStyle:" + bedClockStyle);
        // gameMoveValues maps a style to a hand-set index; that index picks the hour hand from
        // gameMoveCounts, the minute hand from gameMoveIndexes and the second hand from
        // gameMoveOffsets.
        int[] nightThemeHands = AlarmTable.gameMoveValues;
        Log.d("clocks", "nighThemeHands:" + nightThemeHands[0]);
        StringBuilder builder = new StringBuilder("nighthemehourhandsarray:");
        int[] nightThemeHoursHandsSwitch = AlarmTable.gameMoveCounts;
        TextFormatter.appendAndLog(builder, nightThemeHoursHandsSwitch[0], "clock");
        // The background goes through one extra step: the style index selects an entry in
        // angleTable, which then selects the resource in backgroundIds.
        backgroundImage.setImageResource(AlarmTable.backgroundIds[AlarmTable.angleTable[bedClockStyle]]);
        // Filters are cleared first so a tint from the previous style does not remain when the new
        // style's tint index is 0.
        clockView.clearColorFilter();
        hourHand.clearColorFilter();
        minuteHand.clearColorFilter();
        secondHand.clearColorFilter();

        // In this branch the hour and minute hand views are hidden because the rendered face
        // bitmap already contains them.
        if (AlarmTable.gameMoveFlags[bedClockStyle]) {
            hourHand.setVisibility(View.GONE);
            minuteHand.setVisibility(View.GONE);
            secondHand.setImageBitmap(createSecondHand(AlarmTable.gameMoveOffsets[nightThemeHands[bedClockStyle]]));

            Calendar cal = Calendar.getInstance();
            // Receives the 24-hour hour (0–23), the minute, the style index offset by 15, and the
            // accent colour chosen by gameSeedValue.
            Bitmap bedClock = ClockFaceRenderer.renderClockFace(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE),
                    bedClockStyle + 15, AlarmTable.accentColors[AlarmTable.gameSeedValue], this.getApplicationContext());
            clockView.setImageBitmap(bedClock);
        } else {
            // The face drawable is chosen in the same two steps: dialLayout maps the style, and
            // clockFaceIds holds the resource.
            clockView.setImageResource(AlarmTable.clockFaceIds[AlarmTable.dialLayout[bedClockStyle]]);

            // Picks the hour hand drawable for the hand set this style uses.
            int hourHandResId = nightThemeHoursHandsSwitch[nightThemeHands[bedClockStyle]];
            Calendar hourCal = Calendar.getInstance();
            Bitmap hourBitmap = null;
            try {
                Bitmap source = BitmapFactory.decodeResource(this.getResources(), hourHandResId);
                // The target bitmap is source height wide and source width tall, and the rotation
                // pivots at (height/2, height/2); for a square source that is its exact centre.
                hourBitmap = Bitmap.createBitmap(source.getHeight(), source.getWidth(), Bitmap.Config.ARGB_8888);

                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(getResources().getColor(ColorRes.textFullBlack));

                Canvas canvas = new Canvas(hourBitmap);
                // Integer division happens before the float conversion, so a height of 101 gives a
                // pivot of 50, not 50.5.
                float center = source.getHeight() / 2;
                // Calendar.HOUR runs 0–11. At 3:30 the angle is (3·60+30)/2 − 90 = 15°, and at
                // 3:00 it is 0°, so the source is drawn unrotated at three o'clock. At 12:00 it is
                // −90°.
                float angle = ((float) hourCal.get(Calendar.HOUR) * 60.0f + (float) hourCal.get(Calendar.MINUTE)) / 2.0f - 90.0f;
                canvas.rotate(angle, center, center);

                canvas.drawBitmap(source, 0, 0, paint);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("drawhourhanderror", "bedclockstyle=" + AlarmTable.audioFocusState);
            }
            hourHand.setImageBitmap(hourBitmap);

            // gameMoveValues is the same array as nightThemeHands above, so the minute hand comes
            // from the same hand set as the hour hand.
            int minuteHandResId = AlarmTable.gameMoveIndexes[AlarmTable.gameMoveValues[bedClockStyle]];
            Calendar minuteCal = Calendar.getInstance();
            Bitmap minuteBitmap = null;
            try {
                Bitmap source = BitmapFactory.decodeResource(this.getResources(), minuteHandResId);
                minuteBitmap = Bitmap.createBitmap(source.getHeight(), source.getWidth(), Bitmap.Config.ARGB_8888);

                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(getResources().getColor(ColorRes.textFullBlack));

                Canvas canvas = new Canvas(minuteBitmap);
                float center = source.getHeight() / 2;
                // Six degrees per minute with seconds ignored: 15 minutes gives 0°, 45 gives 180°,
                // so the hand moves only in whole-minute steps.
                float angle = (float) minuteCal.get(Calendar.MINUTE) * 6.0f - 90.0f;
                canvas.rotate(angle, center, center);

                canvas.drawBitmap(source, 0, 0, paint);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("drawminutehanderror", "bedclockstyle=" + AlarmTable.audioFocusState);
            }
            minuteHand.setImageBitmap(minuteBitmap);

            secondHand.setImageBitmap(createSecondHand(AlarmTable.gameMoveOffsets[AlarmTable.gameMoveValues[bedClockStyle]]));

            // Each tint below applies only when its per-style index is nonzero; 0 means the view
            // stays untinted because the filters were cleared above.
            if (AlarmTable.gameBlockValues[bedClockStyle] != 0) {
                clockView.setBackgroundResource(DrawableIds.clockbackground);
                clockView.getBackground().setColorFilter(
                        AlarmTable.resolveColorA(this.getApplicationContext(), AlarmTable.gameBlockValues[bedClockStyle], AlarmTable.gameSeedValue),
                        PorterDuff.Mode.SRC_IN);
            }

            // Hour and minute hands always get the same resolved colour, computed once for each.
            if (AlarmTable.gameCellValues[bedClockStyle] != 0) {
                hourHand.setColorFilter(
                        AlarmTable.resolveClockHandColor(this.getApplicationContext(), AlarmTable.gameCellValues[bedClockStyle], AlarmTable.gameSeedValue),
                        PorterDuff.Mode.SRC_IN);
                minuteHand.setColorFilter(
                        AlarmTable.resolveClockHandColor(this.getApplicationContext(), AlarmTable.gameCellValues[bedClockStyle], AlarmTable.gameSeedValue),
                        PorterDuff.Mode.SRC_IN);
            }
            // The second-hand tint is resolved from the style's accent index alone, without
            // gameSeedValue.
            if (AlarmTable.accentIndexes[bedClockStyle] != 0) {
                secondHand.setColorFilter(
                        AlarmTable.resolveBedtimeColor(this.getApplicationContext(), AlarmTable.accentIndexes[bedClockStyle]),
                        PorterDuff.Mode.SRC_IN);
            }
            // SRC_IN keeps the face image's shape and replaces its colours with the resolved one.
            if (AlarmTable.gameBlockSizes[bedClockStyle] != 0) {
                clockView.setColorFilter(AlarmTable.resolveColorB(this.getApplicationContext(), AlarmTable.gameBlockSizes[bedClockStyle], AlarmTable.gameSeedValue), PorterDuff.Mode.SRC_IN);
            }
        }

        // With gameRoundIndex 0 the analog clock is hidden by updateTextAndFonts, so second-hand
        // visibility is not touched here.
        if (AlarmTable.gameRoundIndex == 0) {
            return;
        }

        if (AlarmTable.locationNetworkFlags[0] && !covered) {

            secondHand.setVisibility(View.VISIBLE);

        } else {

            secondHand.setVisibility(View.GONE);

        }

    }

    /**
     * Returns the second-hand bitmap rotated for the current second, or null if decoding fails
     * before the bitmap is created, which leaves the hand blank.
     */
    public final Bitmap createSecondHand(int resourceId) {
        Bitmap rotatedBmp = null;
        Calendar now = Calendar.getInstance();
        try {
            Bitmap original = BitmapFactory.decodeResource(this.getResources(), resourceId);
            // Same swapped-size canvas and (height/2, height/2) pivot as the hour and minute
            // hands, so all hand assets share one layout.
            rotatedBmp = Bitmap.createBitmap(original.getHeight(), original.getWidth(), Bitmap.Config.ARGB_8888);

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(getResources().getColor(ColorRes.textFullBlack));

            Canvas canvas = new Canvas(rotatedBmp);
            int center = original.getHeight() / 2;
            // Six degrees per second starting at −90: second 0 gives −90°, 15 gives 0°, 30 gives
            // 90°.
            float angle = -90 + (float) now.get(Calendar.SECOND) * 6;
            canvas.rotate(angle, center, center);

            canvas.drawBitmap(original, 0, 0, paint);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("drawsecondhanderror", "bedclockstyle=" + AlarmTable.audioFocusState);
        }
        return rotatedBmp;
    }

    /**
     * Required by SensorEventListener; accuracy changes are ignored.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensors, int accuracy) {
    }

    /**
     * Clears the foreground flag and saves the settings once more when the activity is destroyed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        AlarmTable.notificationControls = false;
        WidgetUpdater.saveAlwaysOnSettings(this.getApplicationContext());
    }

    /**
     * Returns the clock to its display state each time it comes to the front. It sets window and
     * system UI flags, alarm and date visibility, receivers, the sensor listener, time and style,
     * runnables, the 14 delay values and view alpha, then marks the clock as being in the
     * foreground.
     */
    @Override
    public final void onResume() {
        super.onResume();
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Resetting this means a tap after resuming finishes the activity unless showClockViews
        // runs first.
        clockVisible = false;

        // The date is shown only when contactFavoriteFlag is true; showClockViews applies the same
        // rule.
        if (AlarmTable.contactFavoriteFlag) {
            dateText.setVisibility(View.VISIBLE);
        } else {
            dateText.setVisibility(View.GONE);
        }

        // An empty gameServerId or a false contactBlockedFlag hides the alarm row. Landscape
        // (rotation 1 or 3) uses GONE to free its space, and other rotations use INVISIBLE to keep
        // it.
        if ("".equals(AlarmTable.gameServerId)) {
            // showClockViews repeats the same alarm-row rules, so changes here must be mirrored
            // there.
            if (this.rotation == 1 || this.rotation == 3) {
                alarmText.setVisibility(View.GONE);
                alarmIcon.setVisibility(View.GONE);
            } else {
                alarmText.setVisibility(View.INVISIBLE);
                alarmIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            if (AlarmTable.contactBlockedFlag) {
                alarmText.setVisibility(View.VISIBLE);
                alarmIcon.setVisibility(View.VISIBLE);
                alarmText.setText(" " + AlarmTable.gameServerId);
            } else {
                if (this.rotation == 1 || this.rotation == 3) {
                    alarmText.setVisibility(View.GONE);
                    alarmIcon.setVisibility(View.GONE);
                } else {
                    alarmText.setVisibility(View.INVISIBLE);
                    alarmIcon.setVisibility(View.INVISIBLE);
                }
            }
        }

        // From API 33 the overload with a RECEIVER_EXPORTED flag is used; older releases use the
        // two-argument form, which has no such flag.
        int deviceVer = Build.VERSION.SDK_INT;
        if (deviceVer >= 33) {
            registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED), Context.RECEIVER_EXPORTED);
            registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
        }

        // The rate value 3 equals SensorManager.SENSOR_DELAY_NORMAL.
        if (AlarmTable.notificationsEnabled) {
            sensorManager.registerListener(this, sensor, 3);
        }

        missedCallIcon.setVisibility(View.GONE);
        missedMessageIcon.setVisibility(View.GONE);
        // updateTime sets the digital text and sizes, then applyClockStyle draws the face and
        // hands for the same moment.
        updateTime();
        applyClockStyle();

        // locationNetworkFlags[0] controls the second hand and [1] controls the seconds text, so
        // the 1-second runnable is posted only when one of them can change every second.
        if (!isAlarmSender) {
            if (AlarmTable.locationNetworkFlags[0] || AlarmTable.locationNetworkFlags[1]) {
                tickRunnableHandler = new Handler();
                tickRunnable = new DreamTickRunnable(this, 0);
                tickRunnableHandler.postDelayed(tickRunnable, 1000L);
            }
        }

        // The covered check must happen before the flag is cleared, or showClockViews would never
        // run after resuming while covered.
        if (covered) {
            showClockViews();
        }
        covered = false;
        idleCounter = 0;
        // Write index for presetDelays; after the 14 writes below it equals 14, the array length.
        int displayedCounter = 0;

        presetDelays[displayedCounter++] = 1000;
        presetDelays[displayedCounter++] = 1;
        presetDelays[displayedCounter++] = 2;
        presetDelays[displayedCounter++] = 4;
        presetDelays[displayedCounter++] = 6;
        presetDelays[displayedCounter++] = 8;
        presetDelays[displayedCounter++] = 10;
        presetDelays[displayedCounter++] = 20;
        presetDelays[displayedCounter++] = 30;
        presetDelays[displayedCounter++] = 40;
        presetDelays[displayedCounter++] = 50;
        presetDelays[displayedCounter++] = 60;
        presetDelays[displayedCounter++] = 90;
        presetDelays[displayedCounter++] = 120;

        // When streamTypeIndex is nonzero, a second runnable (variant 1) is posted 30 000 ms (30
        // s) after resume.
        if (AlarmTable.streamTypeIndex != 0) {
            tickHandler = new Handler();
            hideRunnable = new DreamTickRunnable(this, 1);
            tickHandler.postDelayed(this.hideRunnable, 30000L);
        }

        notificationIcon1.setVisibility(View.GONE);
        notificationIcon2.setVisibility(View.GONE);
        notificationIcon3.setVisibility(View.GONE);
        notificationIcon4.setVisibility(View.GONE);
        lastNotificationIcon.setVisibility(View.GONE);

        int bedClockStyle = AlarmTable.activeSlotIndex;

        float trackVolume;

        // Alarm launches choose battery text by crossfadeEnabled and alpha by trackVolume; other
        // launches use locationMockFlag and fadeLevel. Either alpha below 0.2 is shown as 1.0 by
        // setViewsAlpha.
        if (isAlarmSender) {
            if (AlarmTable.crossfadeEnabled) {
                batteryText.setVisibility(View.VISIBLE);
            } else {
                batteryText.setVisibility(View.GONE);
            }

            updateTextAndFonts();
            trackVolume = AlarmTable.trackVolume;
        } else {
            if (AlarmTable.locationMockFlag) {
                batteryText.setVisibility(View.VISIBLE);
            } else {
                batteryText.setVisibility(View.GONE);
            }

            updateTextAndFonts();
            trackVolume = AlarmTable.fadeLevel;
        }

        // Runs after updateTextAndFonts so the alpha applies to views whose visibility was just
        // changed.
        setViewsAlpha(trackVolume);

        // Marks the clock as in the foreground and saves it; onPause, onStop and onDestroy reset
        // it to false.
        AlarmTable.notificationControls = true;
        WidgetUpdater.saveAlwaysOnSettings(this.getApplicationContext());

    }

    /**
     * Only proximity events count, and only while notificationsEnabled is true. A reading between
     * −7 and 7 inclusive, e.g. 0 or 5.0, clears covered and restores the views. A reading such as
     * 8.0 only re-applies trackVolume alpha, and only for alarm launches.
     */
    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (AlarmTable.notificationsEnabled && event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
            float x = event.values[0];
            // The range includes both ends, so exactly 7.0 or −7.0 also restores the views.
            if (x >= -7.0f && x <= 7.0f) {
                if (covered) {
                    showClockViews();
                }
                covered = false;
            } else if (this.isAlarmSender) {
                setViewsAlpha(AlarmTable.trackVolume);
            }
        }
    }

    /**
     * Every touch is consumed. A tap finishes the clock unless it is covered, a touch was already
     * handled, or the views were just restored.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Runs first so the gesture listener sees every event, including moves and cancels that
        // the switch ignores.
        this.gestureDetector.onTouchEvent(event);
        // Masking with 0xFF drops the pointer index bits, the same result as getActionMasked.
        int actionMasked = event.getAction() & 0xFF;
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
                if (covered) {
                    showClockViews();
                }
                covered = false;
                // touchDown alternates with each ACTION_DOWN, so touchStartTime is refreshed only
                // on every other press.
                if (!touchDown) {
                    touchDown = true;
                    touchStartTime = System.currentTimeMillis();
                } else {
                    if (System.currentTimeMillis() - touchStartTime < 750L) {
                    } else if (System.currentTimeMillis() - touchStartTime == 750L) {
                    } else if (System.currentTimeMillis() - touchStartTime > 750L) {
                    }
                    touchDown = false;
                }
                break;

            case MotionEvent.ACTION_UP:
                // Trace: while covered, a press calls showClockViews, which sets clockVisible for
                // non-alarm launches. The matching release sees clockVisible, clears it and keeps
                // the clock open, so the next tap finishes it.
                if (!covered && !touchHandled && !clockVisible) {
                    this.finish();
                    Log.d("click", "Dream finished with touch");
                } else {
                    touchHandled = false;
                    clockVisible = false;
                }
                break;
        }
        // Returning true keeps later events of the same gesture, such as ACTION_UP, coming to this
        // method.
        return true;
    }

    /**
     * Does nothing for alarm launches. Otherwise it makes the clock views visible again, applying
     * the same date and alarm-row rules as onResume, and then re-applies colours, fonts and face
     * visibility.
     */
    public final void showClockViews() {
        if (!isAlarmSender) {
            clockVisible = true;
            idleCounter = 0;
            clockView.setVisibility(View.VISIBLE);
            clockText.setVisibility(View.VISIBLE);
            settingsIcon.setVisibility(View.VISIBLE);
            batteryChargingIcon.setVisibility(View.VISIBLE);
            batteryText.setVisibility(View.VISIBLE);
            // Hour and minute hands stay hidden for styles whose rendered face already contains
            // them.
            if (!AlarmTable.gameMoveFlags[AlarmTable.audioFocusState]) {
                hourHand.setVisibility(View.VISIBLE);
                minuteHand.setVisibility(View.VISIBLE);
            }
            // The second hand is shown here without checking locationNetworkFlags[0]; the
            // updateTextAndFonts call at the end hides it again when gameRoundIndex is 0.
            secondHand.setVisibility(View.VISIBLE);
            backgroundImage.setVisibility(View.VISIBLE);
            if (AlarmTable.contactFavoriteFlag) {
                dateText.setVisibility(View.VISIBLE);
            } else {
                dateText.setVisibility(View.GONE);
            }

            if ("".equals(AlarmTable.gameServerId)) {
                if (this.rotation == 1 || this.rotation == 3) {
                    alarmText.setVisibility(View.GONE);
                    alarmIcon.setVisibility(View.GONE);
                } else {
                    alarmText.setVisibility(View.INVISIBLE);
                    alarmIcon.setVisibility(View.INVISIBLE);
                }
            } else {
                if (AlarmTable.contactBlockedFlag) {
                    alarmText.setVisibility(View.VISIBLE);
                    alarmIcon.setVisibility(View.VISIBLE);
                    alarmText.setText(" " + AlarmTable.gameServerId);
                } else {
                    if (this.rotation == 1 || this.rotation == 3) {
                        alarmText.setVisibility(View.GONE);
                        alarmIcon.setVisibility(View.GONE);
                    } else {
                        alarmText.setVisibility(View.INVISIBLE);
                        alarmIcon.setVisibility(View.INVISIBLE);
                    }
                }
            }

            // Only shows the AM/PM label and never hides it; in 24-hour mode it keeps whatever
            // state updateTime set.
            if (AlarmTable.defaultMessageTone) {
                clockAmPmText.setVisibility(View.VISIBLE);
            }

            // INVISIBLE keeps the icons' layout space while they are not drawn, unlike the GONE
            // used in onCreate and onResume.
            notificationIcon1.setVisibility(View.INVISIBLE);
            notificationIcon2.setVisibility(View.INVISIBLE);
            notificationIcon3.setVisibility(View.INVISIBLE);
            notificationIcon4.setVisibility(View.INVISIBLE);
            lastNotificationIcon.setVisibility(View.INVISIBLE);
            // Must stay last: for gameRoundIndex 0 it hides the face and all hands that were just
            // made visible above.
            updateTextAndFonts();
        }
    }

    /**
     * Field initializers such as gestureDetector and batteryReceiver run before this body, each
     * receiving this partly built activity.
     */
    public DreamActivity() {
        new DreamEventReceiver(this,
                1);

        // Variant 2 of the receiver, later registered for the minute tick.
        this.timeTickReceiver = new DreamEventReceiver(this,
                2);
    }

    /**
     * Sets the date, clock and seconds text, then sets text sizes by 12/24-hour mode, orientation
     * and contactFilterIndex. For example, at 14:05:09 the formats give "2:05", "14:05", "09", and
     * "PM" in an English locale.
     */
    public final void updateTime() {
        Calendar c = Calendar.getInstance();
        String dayString = AlarmTable.localizedDate();
        // The locale string looks like "ja_JP"; its first two characters pick smaller date sizes
        // for Japanese and Korean.
        String level = Locale.getDefault().toString();
        // These formatters use the default locale, so the AM/PM marker text follows the device
        // language.
        SimpleDateFormat timestampAMPMFormat = new SimpleDateFormat("h:mm");
        SimpleDateFormat timestampFormat = new SimpleDateFormat("HH:mm");
        SimpleDateFormat timestampSecondsFormat = new SimpleDateFormat("ss");
        // The "a" pattern yields the locale's AM/PM marker, shown in clockAmPmText.
        String timestampAMPMString = new SimpleDateFormat("a").format(c.getTime());
        String timeAMPMString = timestampAMPMFormat.format(c.getTime());
        String timeString = timestampFormat.format(c.getTime());
        String timestampSecondsString = timestampSecondsFormat.format(c.getTime());

        dateText.setText(dayString);
        // defaultMessageTone selects 12-hour "h:mm" with an AM/PM label; otherwise "HH:mm" is used
        // and the label is hidden.
        if (AlarmTable.defaultMessageTone) {
            clockText.setText(timeAMPMString);
            clockAmPmText.setVisibility(View.VISIBLE);
            clockAmPmText.setText(timestampAMPMString);
        } else {
            clockText.setText(timeString);
            clockAmPmText.setVisibility(View.INVISIBLE);
        }

        // INVISIBLE rather than GONE keeps the clock text from moving when seconds are turned off.
        if (AlarmTable.locationNetworkFlags[1]) {
            secondsText.setVisibility(View.VISIBLE);
            secondsText.setText(timestampSecondsString);
        } else {
            secondsText.setVisibility(View.INVISIBLE);
        }

        if (AlarmTable.defaultMessageTone) {
            clockText.setText(timeAMPMString);
            // While covered, the label's visibility is left unchanged.
            if (!covered) {
                clockAmPmText.setVisibility(View.VISIBLE);
            }

            // Rotations 0 and 2 use these portrait sizes. In every switch, cases 0 and 2 set the
            // alarm size and return, case 1 breaks to the final 22 dp alarm size, and any other
            // index returns with sizes unchanged.
            if (this.rotation != 1 && this.rotation != 3) {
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
                        if (level.substring(0, 2).equals("ja") || level.substring(0, 2).equals("ko")) {
                            dateText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
                        } else {
                            dateText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
                        }
                        alarmText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 27);
                        return;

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
                        // Without the analog face (gameRoundIndex 0) the landscape text grows to
                        // 155 dp. With the face it uses 96 dp and falls through to the shared 22
                        // dp alarm size.
                        if (AlarmTable.gameRoundIndex == 0) {
                            clockText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 155);
                            clockAmPmText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 42);
                            if (level.substring(0, 2).equals("ja") || level.substring(0, 2).equals("ko")) {
                                dateText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 27);
                            } else {
                                dateText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32);
                            }
                            alarmText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 37);
                            return;
                        } else {
                            clockText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 96);
                            clockAmPmText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
                            if (level.substring(0, 2).equals("ja") || level.substring(0, 2).equals("ko")) {
                                dateText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 27);
                            } else {
                                dateText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
                            }
                        }
                        break;

                    default:
                        return;
                }
            }
        } else {
            // In 24-hour mode the AM/PM label is GONE, so it takes no space.
            clockText.setText(timeString);
            clockAmPmText.setVisibility(View.GONE);
            if (this.rotation != 1 && this.rotation != 3) {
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
                        if (level.substring(0, 2).equals("ja") || level.substring(0, 2).equals("ko")) {
                            dateText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 29);
                        } else {
                            dateText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32);
                        }
                        alarmText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 27);
                        return;

                    default:
                        return;
                }
            } else {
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
                        if (AlarmTable.gameRoundIndex == 0) {
                            clockText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 165);
                            clockAmPmText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 50);
                            if (level.substring(0, 2).equals("ja") || level.substring(0, 2).equals("ko")) {
                                dateText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 27);
                            } else {
                                dateText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 42);
                            }
                            alarmText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 37);
                            return;
                        } else {
                            clockText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 92);
                            clockAmPmText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 34);
                            dateText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36);
                        }
                        break;

                    default:
                        return;
                }
            }
        }
        // Reached only through break: case 1 in every branch, and landscape case 2 when
        // gameRoundIndex is nonzero.
        alarmText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
    }

    /**
     * Paints all text and icons in accentColors[gameSeedValue], sets analog face visibility from
     * gameRoundIndex, and applies one asset typeface chosen by contactSortIndex to every text
     * view.
     */
    public final void updateTextAndFonts() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);
        // gameSeedValue must be a valid index into accentColors, since it is used here for every
        // text view and icon tint.
        clockText.setTextColor(AlarmTable.accentColors[AlarmTable.gameSeedValue]);
        dateText.setTextColor(AlarmTable.accentColors[AlarmTable.gameSeedValue]);
        alarmText.setTextColor(AlarmTable.accentColors[AlarmTable.gameSeedValue]);
        batteryText.setTextColor(AlarmTable.accentColors[AlarmTable.gameSeedValue]);
        clockAmPmText.setTextColor(AlarmTable.accentColors[AlarmTable.gameSeedValue]);
        secondsText.setTextColor(AlarmTable.accentColors[AlarmTable.gameSeedValue]);
        alarmIcon.setColorFilter(AlarmTable.accentColors[AlarmTable.gameSeedValue], PorterDuff.Mode.SRC_IN);
        batteryChargingIcon.setColorFilter(AlarmTable.accentColors[AlarmTable.gameSeedValue], PorterDuff.Mode.SRC_IN);
        missedCallIcon.setColorFilter(AlarmTable.accentColors[AlarmTable.gameSeedValue], PorterDuff.Mode.SRC_IN);
        missedMessageIcon.setColorFilter(AlarmTable.accentColors[AlarmTable.gameSeedValue], PorterDuff.Mode.SRC_IN);
        settingsIcon.setColorFilter(AlarmTable.accentColors[AlarmTable.gameSeedValue], PorterDuff.Mode.SRC_IN);
        notificationIcon1.setColorFilter(AlarmTable.accentColors[AlarmTable.gameSeedValue], PorterDuff.Mode.SRC_IN);
        notificationIcon2.setColorFilter(AlarmTable.accentColors[AlarmTable.gameSeedValue], PorterDuff.Mode.SRC_IN);
        notificationIcon3.setColorFilter(AlarmTable.accentColors[AlarmTable.gameSeedValue], PorterDuff.Mode.SRC_IN);
        notificationIcon4.setColorFilter(AlarmTable.accentColors[AlarmTable.gameSeedValue], PorterDuff.Mode.SRC_IN);
        lastNotificationIcon.setColorFilter(AlarmTable.accentColors[AlarmTable.gameSeedValue], PorterDuff.Mode.SRC_IN);
        // gameRoundIndex 0 hides the analog face and all hands. 1 shows the face, and the hour and
        // minute hands unless the style draws them into the face bitmap (gameMoveFlags). The
        // second hand also needs locationNetworkFlags[0] and an uncovered
        // screen. Other values leave visibility unchanged.
        if (AlarmTable.gameRoundIndex == 0) {
            clockView.setVisibility(View.GONE);
            hourHand.setVisibility(View.GONE);
            minuteHand.setVisibility(View.GONE);
            secondHand.setVisibility(View.GONE);
        }

        if (AlarmTable.gameRoundIndex == 1) {
            clockView.setVisibility(View.VISIBLE);
            if (!AlarmTable.gameMoveFlags[AlarmTable.audioFocusState]) {
                hourHand.setVisibility(View.VISIBLE);
                minuteHand.setVisibility(View.VISIBLE);
            }
            if (AlarmTable.locationNetworkFlags[0] && !covered) {
                secondHand.setVisibility(View.VISIBLE);
            }
        }

        // All ten typefaces are created on every call, and the switch below uses only one of them.
        Typeface tf0 = Typeface.createFromAsset(getAssets(), "fonts/0.ttf");
        Typeface tf1 = Typeface.createFromAsset(getAssets(), "fonts/1.ttf");
        Typeface tf2 = Typeface.createFromAsset(getAssets(), "fonts/2.ttf");
        Typeface tf3 = Typeface.createFromAsset(getAssets(), "fonts/3.ttf");
        Typeface tf4 = Typeface.createFromAsset(getAssets(), "fonts/4.ttf");
        Typeface tf5 = Typeface.createFromAsset(getAssets(), "fonts/5.ttf");
        Typeface tf6 = Typeface.createFromAsset(getAssets(), "fonts/6.ttf");
        Typeface tf7 = Typeface.createFromAsset(getAssets(), "fonts/7.ttf");
        Typeface tf8 = Typeface.createFromAsset(getAssets(), "fonts/8.ttf");
        Typeface tf9 = Typeface.createFromAsset(getAssets(), "fonts/9.ttf");
        // Indexes 0 to 9 map to fonts/0.ttf through fonts/9.ttf. One font applies to all six text
        // views, so the clock, date, alarm, battery, AM/PM and seconds always share a typeface.
        switch (AlarmTable.contactSortIndex) {
            case 0:
                clockText.setTypeface(tf0);
                dateText.setTypeface(tf0);
                alarmText.setTypeface(tf0);
                batteryText.setTypeface(tf0);
                clockAmPmText.setTypeface(tf0);
                secondsText.setTypeface(tf0);
                break;

            case 1:
                clockText.setTypeface(tf1);
                dateText.setTypeface(tf1);
                alarmText.setTypeface(tf1);
                batteryText.setTypeface(tf1);
                clockAmPmText.setTypeface(tf1);
                secondsText.setTypeface(tf1);
                break;

            case 2:
                clockText.setTypeface(tf2);
                dateText.setTypeface(tf2);
                alarmText.setTypeface(tf2);
                batteryText.setTypeface(tf2);
                clockAmPmText.setTypeface(tf2);
                secondsText.setTypeface(tf2);
                break;

            case 3:
                clockText.setTypeface(tf3);
                dateText.setTypeface(tf3);
                alarmText.setTypeface(tf3);
                batteryText.setTypeface(tf3);
                clockAmPmText.setTypeface(tf3);
                secondsText.setTypeface(tf3);
                break;

            case 4:
                clockText.setTypeface(tf4);
                dateText.setTypeface(tf4);
                alarmText.setTypeface(tf4);
                batteryText.setTypeface(tf4);
                clockAmPmText.setTypeface(tf4);
                secondsText.setTypeface(tf4);
                break;

            case 5:
                clockText.setTypeface(tf5);
                dateText.setTypeface(tf5);
                alarmText.setTypeface(tf5);
                batteryText.setTypeface(tf5);
                clockAmPmText.setTypeface(tf5);
                secondsText.setTypeface(tf5);
                break;

            case 6:
                clockText.setTypeface(tf6);
                dateText.setTypeface(tf6);
                alarmText.setTypeface(tf6);
                batteryText.setTypeface(tf6);
                clockAmPmText.setTypeface(tf6);
                secondsText.setTypeface(tf6);
                break;

            case 7:
                clockText.setTypeface(tf7);
                dateText.setTypeface(tf7);
                alarmText.setTypeface(tf7);
                batteryText.setTypeface(tf7);
                clockAmPmText.setTypeface(tf7);
                secondsText.setTypeface(tf7);
                break;

            case 8:
                clockText.setTypeface(tf8);
                dateText.setTypeface(tf8);
                alarmText.setTypeface(tf8);
                batteryText.setTypeface(tf8);
                clockAmPmText.setTypeface(tf8);
                secondsText.setTypeface(tf8);
                break;

            case 9:
                clockText.setTypeface(tf9);
                dateText.setTypeface(tf9);
                alarmText.setTypeface(tf9);
                batteryText.setTypeface(tf9);
                clockAmPmText.setTypeface(tf9);
                secondsText.setTypeface(tf9);
                break;

            // Any other index passes null, which resets each view to the default typeface.
            default:
                clockText.setTypeface(null);
                dateText.setTypeface(null);
                alarmText.setTypeface(null);
                batteryText.setTypeface(null);
                clockAmPmText.setTypeface(null);
                secondsText.setTypeface(null);
                break;
        }
    }
}
