/*
 * Lays out draggable children, each kept at the left/top it was last dragged to, and turns
 * single-finger taps into click or long-click callbacks. Touches flow through
 * onInterceptTouchEvent and onTouchEvent into a ViewDragHelper built in init. The helper's
 * callback clamps each child inside the padded bounds and writes the new position into the child's
 * frame, and onLayout reads those positions back, so a relayout does not snap children home.
 * Meanwhile onTouchEvent tracks a press from ACTION_DOWN and drops it once the finger strays past
 * the touch slop. On ACTION_UP it picks click or long click by elapsed time, hit-testing children
 * in scroll-adjusted coordinates to choose a child or a root listener.
 */
package com.lorroro.m.widget.tagView;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.view.MotionEventCompat;
import androidx.customview.widget.ViewDragHelper;

public class DraggableRootView extends ViewGroup {
    /**
     * Created in init by every constructor; computeScroll and both touch handlers use it, so it
     * must exist before any touch or scroll.
     */
    private ViewDragHelper dragHelper;
    /**
     * Read by tryCaptureView, so changing it affects only drags that start afterwards.
     */
    private boolean dragEnabled = true;

    private int touchSlop;
    private int longPressTimeout;
    /**
     * True from ACTION_DOWN until the finger moves farther than touchSlop or lifts; only a
     * still-pressed ACTION_UP yields a click or long click.
     */
    boolean pressed = false;
    /**
     * When false, drags stop entirely and the view only claims touches that land on a child.
     */
    boolean touchEnabled = true;
    PointF downPoint = new PointF();

    /**
     * Wall-clock time of the last ACTION_DOWN, compared with longPressTimeout on ACTION_UP.
     */
    long downTime;
    private ChildClickListener childClickListener;
    private ChildLongClickListener childLongClickListener;
    private RootViewClickListener rootViewClickListener;
    private RootViewLongClickListener rootViewLongClickListener;

    public DraggableRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DraggableRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DraggableRootView(Context context) {
        super(context);
        init(context);
    }


    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Params of any other type are converted by generateLayoutParams(LayoutParams) when a
        // child is added.
        return p instanceof DraggableLayoutParams;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // continueSettling(true) advances a settle animation by one step; invalidating schedules
        // another frame, which calls computeScroll again until settling ends.
        if(dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int act = MotionEventCompat.getActionMasked(ev);
        String s = act + " onInterceptTouchEvent" + ev.getX() + ", "
                + ev.getY();
        if(act == MotionEvent.ACTION_CANCEL || act == MotionEvent.ACTION_UP) {
            // Resetting the helper at the end of a gesture discards its pointer tracking so the
            // next gesture starts fresh; returning false leaves the release with the child.
            dragHelper.cancel();
            return false;
        }

        // Once the helper sees a drag past its slop it returns true, taking the rest of the
        // gesture from the child so onTouchEvent drives the drag.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // Each child keeps its current left/top, which the drag callback writes, so relayout
        // preserves dragged positions; a child never dragged stays at 0,0, and its size comes from
        // its measured width and height.
        for(int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = child.getLeft();
            int top = child.getTop();
            String s = "onLayout : " + child.getLeft() + ","
                    + child.getTop() + ", " + left + ", " + top;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The container's own size comes from the default ViewGroup measurement; each child is
        // then measured against the same specs by measureChild, which subtracts this view's
        // padding.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int cc = getChildCount();
        for(int i = 0; i < cc; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            String s = "childView : " + child.getMeasuredWidth() + ","
                    + child.getMeasuredHeight();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int act = MotionEventCompat.getActionMasked(event);
        String s = act + " onTouchEvent" + event.getX() + ", "
                + event.getY();
        // Tap tracking runs before the drag handling below, so it sees every event that reaches
        // this view, whether or not dragging is enabled.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // squared distance is compared with the squared slop
                if(pressed && distanceSquared(event.getX(), downPoint.x,
                        event.getY(), downPoint.y) > (double) touchSlop * touchSlop) {
                    pressed = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pressed) {
                    // A long click is reported only when the finger lifts, not while it is held:
                    // with a 500 ms timeout, a release 600 ms after ACTION_DOWN notifies long
                    // click and one at 300 ms notifies click.
                    if(System.currentTimeMillis() - downTime > longPressTimeout) {
                        notifyLongClick(event);
                    } else {
                        notifyClick(event);
                    }
                }
                pressed = false;
                break;
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                downTime = System.currentTimeMillis();
                downPoint.set(event.getX(), event.getY());
                break;
        }

        // Consuming every event keeps ACTION_DOWN claimed, so the rest of the gesture reaches both
        // the tap tracking and the helper.
        if(touchEnabled) {
            dragHelper.processTouchEvent(event);
            return true;
        } else {
            // Returning false for an ACTION_DOWN on empty space means the rest of that gesture is
            // not delivered here, so no root click or long click fires while touch is disabled.
            return hasChildAt(event);
        }
    }

    /**
     * Returns (x - y)² + (x2 - y2)², so callers pass the two x values first and the two y values
     * second; e.g. (13, 10, 14, 10) gives 9 + 16 = 25, which exceeds a slop of 4 squared (16).
     */
    public double distanceSquared(float x, float y, float x2, float y2) {
        float dx = x - y;
        float dy = x2 - y2;
        return dx * dx + dy * dy;
    }

    /**
     * Scans all children without stopping, so when several overlap the tap the last one, drawn on
     * top, wins; a child hit reports content coordinates, and a miss reports the tap as a fraction
     * of this view's measured size.
     */
    private void notifyClick(MotionEvent event) {
        View childClick = null;
        for(int i = 0; i < getChildCount(); i++) {
            // The local names are swapped: y holds the content x and x the content y, and they are
            // passed back in x, y order.
            int y = (int) event.getX() + getScrollX();
            int x = (int) event.getY() + getScrollY();
            if(containsPoint(getChildAt(i), y, x)) {
                childClick = getChildAt(i);
            }
        }
        if(childClick == null) {
            if(rootViewClickListener != null) {
                // Example: with no scroll and a measured width of 400, a tap at x = 100 gives a
                // ratio of 0.25.
                float x = (event.getX() + getScrollX()) / getMeasuredWidth();
                float y = (event.getY() + getScrollY()) / getMeasuredHeight();
                rootViewClickListener.onRootViewClick(x, y);
            }
        } else {
            if (childClickListener != null) {
                // The coordinates include the scroll offset, so they are in this view's content
                // space, not relative to the child.
                childClickListener.onChildClick(childClick, event.getX() + getScrollX(), event.getY() + getScrollY());
            }
        }
    }

    /**
     * Uses the same hit test as notifyClick, but the child listener gets only the view, while root
     * long clicks still receive size ratios.
     */
    private void notifyLongClick(MotionEvent event) {
        View childClick = null;
        for(int i = 0; i < getChildCount(); i++) {
            int y = (int) event.getX() + getScrollX();
            int x = (int) event.getY() + getScrollY();
            if(containsPoint(getChildAt(i), y, x)) {
                childClick = getChildAt(i);
            }
        }
        if(childClick != null) {
            if (childLongClickListener != null) {
                childLongClickListener.onChildLongClick(childClick);
            }
        } else {
            if (rootViewLongClickListener != null) {
                float x = (event.getX() + getScrollX()) / getMeasuredWidth();
                float y = (event.getY() + getScrollY()) / getMeasuredHeight();
                rootViewLongClickListener.onRootViewLongClick(x, y);
            }
        }

    }

    /**
     * Stops at the first child containing the point, after shifting the event by the scroll offset
     * so it matches the children's frames.
     */
    public boolean hasChildAt(MotionEvent event) {
        // 需要处理 scrollView 的情况
        for(int i = 0; i < getChildCount(); i++) {
            int y = (int) event.getX() + getScrollX();
            int x = (int) event.getY() + getScrollY();
            if(containsPoint(getChildAt(i), y, x)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bounds are half-open: for a child spanning left 10 to right 110, x = 10 hits and x = 110
     * misses; a null view never hits.
     */
    public boolean containsPoint(View view, int x, int y) {
        if (view == null)
            return false;

        return (x >= view.getLeft() && x < view.getRight())
                && (y >= view.getTop() && y < view.getBottom());
    }
    private void init(Context context) {
        // The scaled slop is in pixels for this display and limits how far a press may move before
        // it stops counting as a tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        longPressTimeout = ViewConfiguration.getLongPressTimeout();
        float all = 0.5f;
        // The helper divides its own slop by the sensitivity, so 0.5 makes a drag need twice the
        // system slop before it starts.
        dragHelper = ViewDragHelper.create(this, all, new ViewDragHelper.Callback() {


            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Example: width 300, child width 100 and left padding 10 give bounds 10..190, so
                // a requested left of 250 becomes 190; the right bound is computed from the left
                // padding.
                final int leftBound = getPaddingLeft();
                final int rightBound = getWidth() - child.getWidth() - leftBound;
                return Math.min(Math.max(left, leftBound), rightBound);
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                final int topBound = getPaddingTop();
                // The lower bound subtracts the top padding; a child taller than the free space
                // gets buttomBound, which is then above topBound.
                final int buttomBound = getHeight() - child.getHeight() - topBound;
                return Math.min(Math.max(top, topBound), buttomBound);
            }

            @Override
            public void onViewDragStateChanged(int state) {
                super.onViewDragStateChanged(state);
                String s = "onViewDragStateChanged " + state;

            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                super.onViewPositionChanged(changedView, left, top, dx, dy);
                String s = "onViewPositionChanged " + left + ", "
                        + top;
                // The helper has already offset the child; writing the same left/top into its
                // frame is what onLayout reads back on the next layout pass.
                changedView.setLeft(left);
                changedView.setTop(top);
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                super.onViewReleased(releasedChild, xvel, yvel);
                // No settle is started, so the child stays where it was released and invalidate
                // only redraws.
                invalidate();
            }

            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                String s = "tryCaptureView " + child;
                // Any child may be captured while dragging is enabled; the pointer id is ignored.
                return dragEnabled;
            }
        });
    }

    @Override
    protected DraggableRootView.DraggableLayoutParams generateDefaultLayoutParams() {
        // Children added without params wrap their content in both directions.
        return new DraggableRootView.DraggableLayoutParams(DraggableLayoutParams.WRAP_CONTENT, DraggableLayoutParams.WRAP_CONTENT);
    }

    @Override
    public DraggableRootView.DraggableLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new DraggableRootView.DraggableLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new DraggableRootView.DraggableLayoutParams(p);
    }

    public static class DraggableLayoutParams extends MarginLayoutParams {

        public DraggableLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public DraggableLayoutParams(LayoutParams source) {
            super(source);
        }

        public DraggableLayoutParams(int width, int height) {
            super(width, height);
        }
    }

    /**
     * Takes effect at the next capture attempt; a drag already under way continues.
     */
    public void setDragEnable(boolean enable) {
        this.dragEnabled = enable;
    }

    /**
     * Also decides whether touches on empty space are consumed; see onTouchEvent.
     */
    public void setTouchEnabled(boolean enable) {
        touchEnabled = enable;
    }

    public void setChildClick(ChildClickListener listener) {
        this.childClickListener = listener;
    }

    public void setChildLongClick(ChildLongClickListener listener) {
        this.childLongClickListener = listener;
    }

    public void setRootViewClick(RootViewClickListener listener) {
        this.rootViewClickListener = listener;
    }

    public void setRootViewLongClick(RootViewLongClickListener listener){
        this.rootViewLongClickListener = listener;
    }

    public interface ChildClickListener {
        /**
         * x and y are in this view's scrolled content coordinates.
         */
        void onChildClick(View child, float x, float y);
    }

    public interface ChildLongClickListener {
        void onChildLongClick(View child);
    }

    public interface RootViewClickListener {
        /**
         * These are the tap position divided by the measured width and height, normally between 0
         * and 1.
         */
        void onRootViewClick(float xRratio, float yRatio);
    }

    public interface RootViewLongClickListener {
        void onRootViewLongClick(float xRratio, float yRatio);
    }
}
