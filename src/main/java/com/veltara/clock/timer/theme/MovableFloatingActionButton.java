/*
 * A floating action button that the user can drag around inside its parent, while short taps still
 * count as clicks. Each constructor makes the button its own touch listener. A press stores the
 * start point and the grip offset, and each move places the view from them. On release, the travel
 * is compared with a 10-pixel threshold to choose between a click and a finished drag.
 */
package com.veltara.clock.timer.theme;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MovableFloatingActionButton extends FloatingActionButton implements View.OnTouchListener {

    /**
     * Difference between the view's position in its parent and the raw screen touch point at press
     * time. Adding it to a later raw point gives the new position, because the parent's screen
     * origin cancels out. Example: with the view at x 100 and a press at raw x 150, the offset is
     * -50, so a move to raw x 400 places the view at 350.
     */
    public float offsetX, offsetY;
    public float downRawX;
    public float downRawY;

    public MovableFloatingActionButton(Context context) {
        super(context);
        setOnTouchListener(this);
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(this);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Record the X and Y coordinates when the user initially touches the FAB
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                offsetX = view.getX() - event.getRawX();
                offsetY = view.getY() - event.getRawY();
                // Returning true on the press is what makes the later move and up events of the
                // gesture reach this listener.
                return true;

            case MotionEvent.ACTION_MOVE:
                int viewWidth = view.getWidth();
                int viewHeight = view.getHeight();

                View viewParent = (View) view.getParent();
                int parentWidth = viewParent.getWidth();
                int parentHeight = viewParent.getHeight();

                float newX = event.getRawX() + offsetX;
                // Clamps x to the range 0 through parent width minus button width. With a
                // 1080-pixel parent and a 168-pixel button, an x of 1050 becomes 912.
                newX = Math.min(parentWidth - viewWidth, Math.max(0, newX));

                float newY = event.getRawY() + offsetY;
                newY = Math.min(parentHeight - viewHeight, Math.max(0, newY));

                view.animate()
                        .x(newX)
                        .y(newY)
                        .setDuration(0)
                        .start();
                return true;

            case MotionEvent.ACTION_UP:
                // Calculate the distance moved by the user
                float upRawX = event.getRawX();
                float upRawY = event.getRawY();

                float dxFAB = upRawX - downRawX;
                float dyFAB = upRawY - downRawY;

                float absDx = Math.abs(dxFAB);
                float absDy = Math.abs(dyFAB);

                if (absDx < 10 && absDy < 10){
                    return performClick();
                }
                return true; // Consume the drag gesture.
        }
        return super.onTouchEvent(event);
    }
}
