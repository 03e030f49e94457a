/*
 * Turns a seek bar into a swipe-to-dismiss control: a drag counts only if it starts on the thumb,
 * and lifting the finger past progress 70 stops the alarm through the activity reached from
 * slideListener, after which the bar snaps back to zero. setThumb keeps the drawable so
 * onTouchEvent can hit-test its bounds, so a thumb must be set before the first touch.
 */
package com.veltara.clock.timer.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2;

import ui.SlideButtonListener;

public class SlideButton extends AppCompatSeekBar {
    public Drawable thumb;
    public SlideButtonListener slideListener;

    public SlideButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean allow;
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            allow = thumb.getBounds().contains((int) event.getX(), (int) event.getY());
        }
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Example: a release at 71 stops the alarm and one at 70 does not; either way the
            // release is consumed and progress is reset.
            if (getProgress() > 70) {
                AlarmFireActivity1 activity = (AlarmFireActivity1) ((c_2) slideListener).c;
                Log.d("AlarmFireActivity1", "dismissStyle 2 onSwipeButton");
                activity.manualStop(activity.getApplicationContext());
            }
            this.setProgress(0);
            return true;
        }
        else {
            allow = true;
        }
        if (allow) {
            super.onTouchEvent(event);
            return true;
        }
        return false;
    }

    public void setSlideButtonListener(SlideButtonListener slideListener) {
        this.slideListener = slideListener;
    }

    @Override
    public void setThumb(Drawable thumb) {
        super.setThumb(thumb);
        this.thumb = thumb;
    }
}
