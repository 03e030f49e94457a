/*
 * Turns fling, scroll and tap gestures into actions on a DreamActivity, or simply consumes them,
 * depending on mode. In mode 0, a vertical fling or any scroll closes the activity when
 * isAlarmSender is set. Otherwise a scroll changes AlarmTable.fadeLevel and applies it to the
 * activity's views, and a vertical fling saves that level in the DreamPrefs preferences under
 * ClockAlpha. Mode 2 consumes scrolls, mode 1 consumes single taps, and each callback passes other
 * modes to the default listener.
 */
package app.clock.ui;

import android.content.SharedPreferences;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.veltara.clock.timer.theme.DreamActivity;

public final class DreamGestureListener extends GestureDetector.SimpleOnGestureListener {
    public int mode;
    /**
     * Cast to DreamActivity only inside mode 0 branches, so other modes may hold any object.
     */
    public final Object activity;

    public DreamGestureListener(DreamActivity activity) {
        // The one-argument form selects mode 0, the DreamActivity behaviour.
        this(activity, 0);
    }

    public DreamGestureListener(Object activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * A fling counts only when both the travel and the velocity along one axis exceed 200, in
     * pixels and pixels per second, with e1 as the down event and e2 as the end.
     */
    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        switch (mode) {
            case 0:
                // Horizontal swipes are consumed without action
                if ((e1.getX() - e2.getX() > (float)200 && Math.abs(velocityX) > (float)200 && !AlarmTable.contactMergedFlag)
                        || (e2.getX() - e1.getX() > (float)200 && Math.abs(velocityX) > (float)200 && !AlarmTable.contactMergedFlag)) {
                    // Reached for a leftward or rightward swipe of over 200 px at over 200 px/s
                    // while contactMergedFlag is false; when the flag is true such swipes go on to
                    // the vertical checks below.
                    return true;
                }

                // Upward fling: start Y minus end Y must exceed 200, so moving from y=900 to y=600
                // gives 300 and qualifies.
                if (e1.getY() - e2.getY() > (float)200 && Math.abs(velocityY) > (float)200) {
                    // When the activity was started as an alarm sender, a qualifying vertical
                    // fling only closes it and nothing is saved.
                    if (((DreamActivity)activity).isAlarmSender) {
                        ((DreamActivity)activity).finish();
                        return true;
                    }

                    ((DreamActivity)activity).touchHandled = true;
                    SharedPreferences sharedPref =
                            ((DreamActivity)activity).getApplicationContext().getSharedPreferences("DreamPrefs", 0);
                    // Saves the level a scroll last set, so the ClockAlpha key holds the current
                    // fade.
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putFloat("ClockAlpha", AlarmTable.fadeLevel);
                    editor.apply();
                    editor.commit();
                    return true;
                }

                // Anything that is not a downward fling of more than 200 px at more than 200 px/s
                // returns false, leaving the event unhandled.
                if (e2.getY() - e1.getY() <= (float)200 || Math.abs(velocityY) <= (float)200) {
                    return false;
                }

                // Downward flings take the same close-or-save path as upward ones.
                if (((DreamActivity)activity).isAlarmSender) {
                    ((DreamActivity)activity).finish();
                    return true;
                }

                ((DreamActivity)activity).touchHandled = true;
                SharedPreferences sharedPref =
                        ((DreamActivity)activity).getApplicationContext().getSharedPreferences("DreamPrefs", 0);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putFloat("ClockAlpha", AlarmTable.fadeLevel);
                editor.apply();
                editor.commit();
                return true;
        }

        return super.onFling(e1, e2, velocityX, velocityY);
    }

    /**
     * In mode 0 the default onScroll still runs, but the method returns true whichever branch
     * follows.
     */
    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        int handled;
        switch (this.mode) {
            case 0:
                super.onScroll(e1, e2, distanceX, distanceY);
                if (((DreamActivity)activity).isAlarmSender) {
                    ((DreamActivity)activity).finish();
                    handled = 1;
                } else {
                    ((DreamActivity)this.activity).touchHandled = true;
                    // Vertical scrolling adjusts the clock alpha within [0.2, 1]
                    AlarmTable.fadeLevel += (e1.getY() - e2.getY()) / (float)30000;
                    // Example: e1.y 900 and e2.y 600 add 300/30000 = 0.01, and dragging downward
                    // subtracts; a level pushed to 0.15 is raised back to 0.2 here, and one above
                    // 1 is cut to 1 below.
                    if (AlarmTable.fadeLevel < (float)0.2) {
                        AlarmTable.fadeLevel = (float)0.2;
                    }

                    if (AlarmTable.fadeLevel > 1) {
                        AlarmTable.fadeLevel = 1;
                    }

                    ((DreamActivity)this.activity).setViewsAlpha(AlarmTable.fadeLevel);
                    handled = 1;
                }

                return handled != 0;
            case 2:
                // Mode 2 consumes every scroll without doing anything else.
                handled = 1;
                return handled != 0;
            default:
                return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        int handled;
        switch (this.mode) {
            case 1:
                // Mode 1 consumes single taps; its flings and scrolls use the defaults.
                handled = 1;
                return handled != 0;
            default:
                return super.onSingleTapUp(e);
        }
    }
}
