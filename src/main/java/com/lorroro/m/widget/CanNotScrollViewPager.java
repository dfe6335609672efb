/*
 * A ViewPager whose swiping can be switched off, and which keeps its ancestors from taking its
 * touches. Each dispatched event asks the parent chain not to intercept. With scrolling disabled,
 * it neither intercepts nor handles touches, so swipes no longer change pages while child views
 * still get events.
 */
package com.lorroro.m.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CanNotScrollViewPager extends ViewPager {
    private boolean scrollDisabled = false;

    public CanNotScrollViewPager(Context context) {
        super(context);
    }

    public CanNotScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getParent() != null) {
            // ViewGroup clears this request at each ACTION_DOWN, so it is repeated on every event.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here lets child views keep receiving the gesture.
        return !scrollDisabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !scrollDisabled && super.onTouchEvent(ev);
    }

    public void setDisableScroll(boolean disabled) {
        scrollDisabled = disabled;
    }
}
