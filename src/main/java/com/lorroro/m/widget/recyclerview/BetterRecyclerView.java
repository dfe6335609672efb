/*
 * Decides when this list takes a touch gesture away from its children. On down and pointer-down it
 * records the active pointer and its rounded position as a baseline. On a move before dragging has
 * started, it intercepts only if the travel along a scrollable axis exceeds touchSlop. The
 * direction test depends on which axes the layout manager can scroll. Other events, and moves
 * after dragging has begun, go to the RecyclerView logic unchanged. touchSlop starts as the scaled
 * default and follows later setScrollingTouchSlop calls.
 */
package com.lorroro.m.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewConfigurationCompat;

public class BetterRecyclerView extends HhzRecyclerView {

    /**
     * Sentinel for no tracked pointer. It stays in activePointerId until a down event records a
     * real id.
     */
    private static final int INVALID_POINTER_ID = -1;

    private int activePointerId = INVALID_POINTER_ID;

    private int lastTouchY;
    private int lastTouchX;

    private int touchSlop;

    public BetterRecyclerView(Context context) {
        this(context, null);
    }

    public BetterRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BetterRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
        touchSlop = viewConfiguration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        final int action = MotionEventCompat.getActionMasked(event);
        final int actionIndex = MotionEventCompat.getActionIndex(event);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = MotionEventCompat.getPointerId(event, 0);
                // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest
                // pixel: 10.6 becomes 11 and 10.4 becomes 10.
                lastTouchX = (int) (event.getX() + 0.5f);
                lastTouchY = (int) (event.getY() + 0.5f);
                return super.onInterceptTouchEvent(event);

            case MotionEventCompat.ACTION_POINTER_DOWN:
                // A newly pressed finger becomes the tracked pointer, and its own position
                // replaces the baseline, so later moves are measured from where it touched.
                activePointerId = MotionEventCompat.getPointerId(event, actionIndex);
                lastTouchX = (int) (MotionEventCompat.getX(event, actionIndex) + 0.5f);
                lastTouchY = (int) (MotionEventCompat.getY(event, actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(event);

            case MotionEvent.ACTION_MOVE: {
                final int index = MotionEventCompat.findPointerIndex(event, activePointerId);
                // A negative index means the tracked pointer is not in this event, so the gesture
                // is not intercepted.
                if (index < 0) {
                    return false;
                }

                final int x = (int) (MotionEventCompat.getX(event, index) + 0.5f);
                final int y = (int) (MotionEventCompat.getY(event, index) + 0.5f);
                // The slop test applies only until dragging starts. After that the superclass
                // handles every move.
                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    final int dx = x - lastTouchX;
                    final int dy = y - lastTouchY;
                    boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                    boolean canScrollVertically = getLayoutManager().canScrollVertically();
                    boolean startScroll = false;
                    // With touchSlop 8 and a horizontal-only layout, dx 10 and dy 12 fails because
                    // |dx| < |dy|, so a mostly vertical swipe stays with a child. If the layout
                    // also scrolls vertically, the dominance check is skipped and the same move
                    // starts a scroll.
                    if (canScrollHorizontally && Math.abs(dx) > touchSlop && (Math.abs(dx) >= Math.abs(dy) || canScrollVertically)) {
                        startScroll = true;
                    }
                    if (canScrollVertically && Math.abs(dy) > touchSlop && (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally)) {
                        startScroll = true;
                    }
                    // The && short-circuits, so the superclass sees this move only after the
                    // threshold is met.
                    return startScroll && super.onInterceptTouchEvent(event);
                }
                return super.onInterceptTouchEvent(event);
            }

        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        // The superclass keeps its own slop value, and this keeps the local copy used above in
        // step. Unknown constants leave touchSlop unchanged.
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                touchSlop = vc.getScaledTouchSlop();
                break;

            case TOUCH_SLOP_PAGING:
                touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;

            default:
                break;
        }
    }

}
