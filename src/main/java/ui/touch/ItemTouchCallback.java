package ui.touch;

import app.clock.ui.Dimens;
import android.graphics.Canvas;
import android.os.Build;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.f_2;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemTouchCallback extends ItemTouchHelper.Callback {
    public static final f_2 timeInterpolator = new f_2(1);
    public static final f_2 distanceInterpolator = new f_2(2);
    public final ItemTouchAdapter callback;
    /**
     * -1 means the limit has not been read from resources yet; getMaxDragScroll fills it on first
     * use.
     */
    public int maxDragScroll = -1;

    public ItemTouchCallback(ItemTouchAdapter callback) {
        this.callback = callback;
    }

    /**
     * Rows move up and down only and are never swiped away.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    /**
     * Drags are started by the rows themselves (long press or touching the handle) through
     * DragStartListener.onStartDrag, so the helper does not start its own on long press.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    /**
     * Hands each step of a drag to the adapter; a row only swaps with a row of its own type.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        callback.onMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // getMovementFlags allows no swipe, so this is never called.
    }

    /**
     * Tells the adapter that a drag has started and lets the picked row highlight itself. The
     * holder is null when the row is dropped; clearView then resets it.
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            callback.onStart();
        }
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemHighlighter) {
            ((ItemHighlighter) viewHolder).onSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        clearView(viewHolder);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        drawItem(recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public int interpolateOutOfBoundsScroll(RecyclerView recyclerView, int viewSize,
                                            int viewSizeOutOfBounds, int totalSize, long msSinceStartScroll) {
        return interpolateOutOfBoundsScroll(recyclerView, viewSize, viewSizeOutOfBounds, msSinceStartScroll);
    }

    /**
     * Clear the current state of the View.
     *
     * @param viewHolder The View that was interacted by the user.
     */
    public static void clearView(RecyclerView.ViewHolder viewHolder) {
        final View view = viewHolder.itemView;
        if (Build.VERSION.SDK_INT >= 21) {
            // Restoring the saved elevation and then clearing the tag makes the next drag save a
            // fresh original, not the raised value.
            final Object tag = view.getTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation);
            if (tag instanceof Float) {
                ViewCompat.setElevation(view, ((Float) tag).floatValue());
            }

            view.setTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation, null);
        }

        view.setTranslationX(0f);
        view.setTranslationY(0f);

        // Undoes the fade applied while swiping.
        viewHolder.itemView.setAlpha(1.0f);
        if (viewHolder instanceof ItemHighlighter) {
            ((ItemHighlighter) viewHolder).clearView();
        }
    }

    /**
     * Draws the item for the given action: a swiped item fades out and moves
     * horizontally, a dragged item is raised above its siblings and moved.
     *
     * @param viewHolder The ViewHolder that is being dragged by the user
     * @param actionState The type of action
     */
    public static void drawItem(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX,
                                 float dY, int actionState, boolean isCurrentlyActive) {

        // 1 is the swipe action
        if (actionState == 1) {
            // Alpha falls linearly with swipe distance; width 400 and dX -100 give 0.75.
            viewHolder.itemView.setAlpha(1.0f - Math.abs(dX) / ((float) viewHolder.itemView.getWidth()));
            viewHolder.itemView.setTranslationX(dX);
        } else {
            final View view = viewHolder.itemView;
            if (Build.VERSION.SDK_INT >= 21 && isCurrentlyActive) {
                Object originalElevation = view.getTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation);
                // Only the first active frame saves the original elevation; later frames find the
                // tag and keep the raised value.
                if (originalElevation == null) {
                    originalElevation = ViewCompat.getElevation(view);
                    // One above the highest sibling, so the dragged item draws over every other
                    // child.
                    float newElevation = 1f + findMaxElevation(recyclerView, view);
                    ViewCompat.setElevation(view, newElevation);
                    view.setTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation, originalElevation);
                }
            }
            view.setTranslationX(dX);
            view.setTranslationY(dY);
        }
    }

    /**
     * Helper method to find the maximum elevation of all other children
     * of the RecyclerView.
     *
     * @param recyclerView the recycler view
     * @param itemView     The currently dragged item
     * @return Elevation value
     */
    private static float findMaxElevation(RecyclerView recyclerView, View itemView) {
        final int childCount = recyclerView.getChildCount();
        float max = 0;
        for (int i = 0; i < childCount; i++) {
            final View child = recyclerView.getChildAt(i);
            if (child == itemView) {
                continue;
            }
            final float elevation = ViewCompat.getElevation(child);
            if (elevation > max) {
                max = elevation;
            }
        }
        return max;
    }

    /**
     * Gets the number of pixels to scroll while an item is dragged out of bounds.
     * The amount grows with how far the item is out of bounds and with how long
     * the scroll has been running; it is never 0.
     *
     * @param recyclerView The RecyclerView to move Views in.
     * @param viewSize     The size of the dragged View.
     * @param outOfBounds  How far the View is out of bounds, signed by direction.
     * @param duration     Milliseconds since the scroll started.
     * @return The interpolated scroll distance.
     */
    public final int interpolateOutOfBoundsScroll(RecyclerView recyclerView,
                                                  int viewSize, int outOfBounds, long duration) {

        final int cappedScroll = getScrollAmount(recyclerView, viewSize, outOfBounds);
        // Ramps from 0 to 1 over the first 2000 ms and then stays at 1; 500 ms gives 0.25.
        final float timeRatio = duration <= 2000 ? duration / 2000f : 1f;
        final int pxToDrag = (int) (timeInterpolator.getInterpolation(timeRatio) * cappedScroll);
        // Truncation can yield 0; returning 1 or -1 keeps the scroll moving. An outOfBounds of 0
        // returns -1.
        if (pxToDrag == 0) {
            return outOfBounds > 0 ? 1 : -1;
        }
        return pxToDrag;
    }

    private int getScrollAmount(RecyclerView recyclerView, int viewSize, int outOfBounds) {
        final int maxScroll = getMaxDragScroll(recyclerView);
        final int absDxScroll = Math.abs(outOfBounds);
        final int signedDiff = (int) Math.signum(outOfBounds);
        // Calculate the ratio of how far out of bounds the element is.
        final float scrollRatio = Math.min(1f, 1f * absDxScroll / viewSize);
        // The sign makes the scroll direction follow the side the item left by.
        return (int) (signedDiff * maxScroll * distanceInterpolator.getInterpolation(scrollRatio));
    }

    private int getMaxDragScroll(RecyclerView recyclerView) {
        // Resource lookup happens once and is then cached for later frames.
        if (maxDragScroll == -1) {
            maxDragScroll = recyclerView.getResources().getDimensionPixelSize(
                    Dimens.item_touch_helper_max_drag_scroll_per_frame);
        }
        return maxDragScroll;
    }

    /**
     * Convenience method to create movement flags.
     * <p>
     * Drag flags go to bits 16 and up, swipe flags to bits 8 and up, and both
     * together to the lowest bits.
     *
     * @param dragFlags  The directions in which the item can be dragged.
     * @param swipeFlags The directions in which the item can be swiped.
     * @return Returns an integer composed of the given drag and swipe flags.
     */
    public static int makeMovementFlags(int dragFlags, int swipeFlags) {
        // Each flag set must fit in 8 bits, or it spills into the neighbouring field. dragFlags 3
        // and swipeFlags 12 give 196608 + 3072 + 15 = 199695.
        return dragFlags << 16 | (swipeFlags << 8 | (swipeFlags | dragFlags) << 0);
    }
}
