/*
 * Turns touches on RecyclerView rows into index callbacks. A GestureDetector with
 * DreamGestureListener code 1 decides whether a touch counts, and if it does, the touched child's
 * adapter position goes to IndexCallback.selectIndex.
 */
package app.clock.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LapTouchListener implements RecyclerView.OnItemTouchListener {

    public final IndexCallback listener;

    public final GestureDetector gestureDetector;

    public LapTouchListener(Context context, IndexCallback listener) {

        this.listener = listener;

        this.gestureDetector = new GestureDetector(context, new DreamGestureListener(this, 1));

    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child != null && listener != null && this.gestureDetector.onTouchEvent(e)) {

            // getChildAdapterPosition can return RecyclerView.NO_POSITION (-1) for a child that is
            // being removed, and that value is passed on unchanged.
            listener.selectIndex(rv.getChildAdapterPosition(child));
        }
        // Returning false never intercepts, so the rows and the list still receive the touch
        // events themselves.
        return false;
    }
}
