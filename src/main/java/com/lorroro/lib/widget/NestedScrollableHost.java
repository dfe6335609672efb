package com.lorroro.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Wraps a scrolling child that sits inside a ViewPager2 scrolling the same way: while the child
 * can still scroll in the drag direction, the pager is kept from taking the gesture.
 */
public class NestedScrollableHost extends FrameLayout {
    private final int touchSlop;
    private float initialX;
    private float initialY;

    public NestedScrollableHost(Context context) {
        this(context, null);
    }

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private ViewPager2 parentPager() {
        ViewParent parent = getParent();
        while (parent instanceof View && !(parent instanceof ViewPager2)) {
            parent = parent.getParent();
        }
        return parent instanceof ViewPager2 ? (ViewPager2) parent : null;
    }

    private boolean childCanScroll(int orientation, float delta) {
        if (getChildCount() == 0) {
            return false;
        }
        int direction = delta > 0 ? -1 : 1;
        View child = getChildAt(0);
        return orientation == ViewPager2.ORIENTATION_HORIZONTAL
                ? child.canScrollHorizontally(direction) : child.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        handleIntercept(e);
        return super.onInterceptTouchEvent(e);
    }

    private void handleIntercept(MotionEvent e) {
        ViewPager2 pager = parentPager();
        if (pager == null) {
            return;
        }
        int orientation = pager.getOrientation();
        // Nothing to keep from the pager when the child can scroll neither way.
        if (!childCanScroll(orientation, -1f) && !childCanScroll(orientation, 1f)) {
            return;
        }
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            initialX = e.getX();
            initialY = e.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = e.getX() - initialX;
            float dy = e.getY() - initialY;
            boolean horizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;
            float along = Math.abs(horizontal ? dx : dy);
            float across = Math.abs(horizontal ? dy : dx);
            if (along > touchSlop || across > touchSlop) {
                if (across > along) {
                    // A drag across the pager's axis belongs to neither; let the parents decide.
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(childCanScroll(orientation, horizontal ? dx : dy));
                }
            }
        }
    }
}
