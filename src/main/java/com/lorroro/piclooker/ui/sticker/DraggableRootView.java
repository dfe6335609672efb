/*
 * A free-form container whose children stay where they were last placed and can be dragged with a
 * ViewDragHelper inside the padded bounds. onTouchEvent tracks each gesture to tell a tap from a
 * long press, and sends it to the child under the finger or to the container. It also feeds the
 * events to the drag helper. Dragged positions are written into the child's frame, which onLayout
 * reads back, so layout passes keep children where they were dropped.
 */
package com.lorroro.piclooker.ui.sticker;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.view.MotionEventCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * 可拖动子View的根布局，子View按其当前位置进行绝对布局，
 * 并分发子View / 根布局的点击与长按事件。
 */
public class DraggableRootView extends ViewGroup {
    private ChildClick childClickListener;
    private ChildLongClick childLongClickListener;
    private boolean dragEnabled = true;
    private ViewDragHelper dragHelper;

    private RootViewClick rootViewClickListener;
    private RootViewLongClick rootViewLongClickListener;

    private int touchSlop;
    private int longPressTimeout;
    /**
     * Time of the last ACTION_DOWN. On ACTION_UP it is compared against longPressTimeout to choose
     * between a long press and a click.
     */
    long pressTime;
    /**
     * True from ACTION_DOWN until the finger moves beyond touchSlop or lifts. Only a gesture still
     * flagged at ACTION_UP counts as a click or a long press.
     */
    boolean press = false;

    /**
     * When false, touches no longer reach the drag helper, and only events over a child are
     * consumed.
     */
    boolean enabledTouch = true;

    /**
     * The ACTION_DOWN position in view coordinates, used as the origin for the slop test.
     */
    PointF pressPoint = new PointF();

    public DraggableRootView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        longPressTimeout = ViewConfiguration.getLongPressTimeout();
        // 第一个参数:表示的是当前的ViewGroup
        // 第二个参数:是个敏感度,主要用来判断是否intercept
        // 第三个参数:返回一个CallBack

        dragHelper = ViewDragHelper.create(this, 0.5f, new ViewDragHelper.Callback() {
            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // left:现在即将要去的位置 child:是当前被拖动的View
                // return: 最后获得的位置值

                // 限制在父布局范围内
                final int leftBound = getPaddingLeft();
                // The right bound subtracts paddingLeft again, so the child keeps the left padding
                // from both edges. For example, width 1000, child 200 and paddingLeft 20 allow 20
                // to 780, so a requested 900 becomes 780.
                final int rightBound = getWidth() - child.getWidth() - leftBound;

                // If the child is wider than the allowed span, rightBound falls below leftBound
                // and min wins. For example, width 100, child 200 and no padding return -100 for
                // any left.
                final int newLeft = Math.min(Math.max(left, leftBound), rightBound);

                return newLeft;

            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {

                final int topBound = getPaddingTop();
                // Vertical bounds follow the same rule, using paddingTop for both edges.
                final int bottomBound = getHeight() - child.getHeight() - topBound;

                final int newTop = Math.min(Math.max(top, topBound), bottomBound);

                return newTop;
            }

            @Override
            public void onViewDragStateChanged(int state) {
                super.onViewDragStateChanged(state);
                String s = "onViewDragStateChanged " + state;

            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                super.onViewPositionChanged(changedView, left, top, dx, dy);
                String s = "onViewPositionChanged " + left + ", " + top;

                // onLayout reads this frame back, so a later layout pass keeps the dragged
                // position.
                changedView.setLeft(left);
                changedView.setTop(top);

            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                super.onViewReleased(releasedChild, xvel, yvel);


                // No settle is started on release, so the child stays where it was dropped and is
                // only redrawn there.
                invalidate();
            }

            // Any child can be captured while dragEnabled is true, and none while it is false.
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                String s = "tryCaptureView " + child;

                // return true 当前的child可以被拖动
                return dragEnabled;
            }
        });
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only this class's LayoutParams are accepted. Other params are converted through
        // generateLayoutParams when a child is added.
        return p instanceof LayoutParams;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Keeps requesting frames while the helper reports an unfinished settle.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }


    /**
     * 测试点击的事件是否点击到ViewGroup里面的子View
     */
    public boolean isClickView(MotionEvent event) {

        // Used when touch is disabled, to decide whether an event is consumed. Adding the scroll
        // offset maps the event into the children's coordinate space.
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);

            int scrollX = getScrollX();
            int scrollY = getScrollY();

            boolean viewUnder = isViewUnder(childView, (int) event.getX() + scrollX, (int) event.getY() + scrollY);

            //判断触摸的点是否在子View上
            if (viewUnder) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据点击的坐标，判断点击事件是否在子View上
     */
    public boolean isViewUnder(View view, int x, int y) {
        if (view == null)
            return false;
        // Bounds are half-open, so a child spanning left 10 to right 110 matches x 10 but not x
        // 110.
        return x >= view.getLeft() && x < view.getRight() && y >= view.getTop() && y < view.getBottom();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        int action = MotionEventCompat.getActionMasked(ev);

        String s = action + " onInterceptTouchEvent" + ev.getX() + ", " + ev.getY();

        // Ending gestures reset the drag helper and are never intercepted. For all other actions,
        // the helper intercepts once it starts dragging a child.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            dragHelper.cancel();
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            // 子View保持其当前位置


            int left = child.getLeft();
            int top = child.getTop();

            String s = "onLayout : " + child.getLeft() + "," + child.getTop() + ", " + left + ", " + top;

            // Children keep their current top-left corner and take their measured size, so a newly
            // added child starts at 0, 0.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The container sizes itself from the parent's specs. Each child is then measured against
        // those same specs minus padding.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            String s = "childView : " + childView.getMeasuredWidth() + "," + childView.getMeasuredHeight();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        String s = MotionEventCompat.getActionMasked(event) + " onTouchEvent" + event.getX() + ", " + event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                press = true;
                pressTime = System.currentTimeMillis();
                pressPoint.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (press) {

                    // 计算距离的平方
                    double distance = distanceSquare(event.getX(), pressPoint.x, event.getY(), pressPoint.y);


                    // 移动超过 touchSlop 就不再认为是点击
                    if (distance > (double) touchSlop * touchSlop) {
                        press = false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (press) {
                    // A long press is decided only when the finger lifts, by how long it was held.
                    // Moving past the slop before that cancels both the click and the long press.
                    if (System.currentTimeMillis() - pressTime > longPressTimeout) {
                        handleLongPress(event);
                    } else {
                        handleClick(event);
                    }
                }
                press = false;
                break;
        }

        // When enabled, the event goes to the drag helper and the whole gesture is consumed. When
        // disabled, isClickView decides. An ACTION_DOWN outside every child returns false, so the
        // rest of that gesture, including ACTION_UP, is not delivered here and no root click
        // fires.
        if (enabledTouch) {
            dragHelper.processTouchEvent(event);
            // return true 当前的事件被消耗掉
            return true;
        } else {
            return isClickView(event);
        }
    }

    /**
     * The parameters are both x values first, then both y values, which is the order the caller
     * passes them.
     */
    public double distanceSquare(float x1, float x2, float y1, float y2) {

        // 计算两个点距离的平方
        float dx = x1 - x2;
        float dy = y1 - y2;

        return dx * dx + dy * dy;
    }

    private void handleClick(MotionEvent event) {

        boolean isClickChild = false;
        View clickChild = null;
        // The loop does not stop at the first hit. When children overlap, the last one in child
        // order wins, which is the one drawn on top.
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);

            int scrollX = getScrollX();
            int scrollY = getScrollY();

            boolean viewUnder = isViewUnder(childView, (int) event.getX() + scrollX, (int) event.getY() + scrollY);

            //判断触摸的点是否在子View上
            if (viewUnder) {
                isClickChild = true;
                clickChild = childView;
            }
        }

        if (!isClickChild) {
            if (rootViewClickListener != null) {
                // Root clicks report the position as a fraction of the measured size, so x 250 in
                // a 1000-wide view gives 0.25. Child clicks get content coordinates instead.
                rootViewClickListener.onClick(((event.getX() + getScrollX()) / getMeasuredWidth()),
                        ((event.getY() + getScrollY()) / getMeasuredHeight()));
            }
        } else {
            if (childClickListener != null) {
                childClickListener.onClick(clickChild, event.getX() + getScrollX(), event.getY() + getScrollY());
            }

        }


    }

    /**
     * Uses the same hit test and routing as handleClick, but the child callback receives only the
     * view.
     */
    private void handleLongPress(MotionEvent event) {

        boolean isClickChild = false;
        View clickChild = null;
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);

            int scrollX = getScrollX();
            int scrollY = getScrollY();

            boolean viewUnder = isViewUnder(childView, (int) event.getX() + scrollX, (int) event.getY() + scrollY);

            //判断触摸的点是否在子View上
            if (viewUnder) {
                isClickChild = true;
                clickChild = childView;
            }
        }
        if (!isClickChild) {
            if (rootViewLongClickListener != null) {
                rootViewLongClickListener.onLongClick(((event.getX() + getScrollX()) / getMeasuredWidth()),
                        ((event.getY() + getScrollY()) / getMeasuredHeight()));
            }
        } else {
            if (childLongClickListener != null) {
                childLongClickListener.onLongClick(clickChild);
            }

        }
    }

    public void setChildClick(ChildClick childClickListener) {
        this.childClickListener = childClickListener;
    }

    public void setChildLongClick(ChildLongClick childLongClickListener) {
        this.childLongClickListener = childLongClickListener;
    }

    public void setDragEnable(boolean b) {
        this.dragEnabled = b;
    }

    public void setRootViewClick(RootViewClick rootViewClickListener) {
        this.rootViewClickListener = rootViewClickListener;
    }

    public void setRootViewLongClick(RootViewLongClick rootViewLongClickListener) {
        this.rootViewLongClickListener = rootViewLongClickListener;
    }

    public void setTouchEnabled(boolean enabledTouch) {
        this.enabledTouch = enabledTouch;
    }


    public interface ChildClick {
        void onClick(View childView, float x, float y);
    }

    public interface RootViewClick {
        void onClick(float x, float y);
    }

    public interface ChildLongClick {
        void onLongClick(View childView);
    }


    public interface RootViewLongClick {
        void onLongClick(float x, float y);
    }

    /**
     * The params type for children. generateDefaultLayoutParams gives WRAP_CONTENT in both
     * directions.
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new LayoutParams(lp);
    }


    public DraggableRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DraggableRootView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

}
