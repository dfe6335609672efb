/*
 * Pager whose touch paging can be turned off: once setDisableScroll(true) sets the flag,
 * onInterceptTouchEvent and onTouchEvent return false, so drags never page it, while false, the
 * default, keeps normal ViewPager handling. isDisableScroll returns that same flag. Every event it
 * dispatches also asks the parent not to intercept, leaving touches with this pager and its pages.
 */
package com.lorroro.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CanNotScrollViewPager extends ViewPager {
    private boolean isCanScroll = false;

    public CanNotScrollViewPager(Context context) {
        super(context);
    }
@Override
public boolean dispatchTouchEvent(MotionEvent event) {
    if (getParent() != null) {
        //通知Parent不要拦截自己需要的事件
        getParent().requestDisallowInterceptTouchEvent(true);
    }
    return super.dispatchTouchEvent(event);
}
    public boolean isDisableScroll() {
        return isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (isCanScroll) {
            return false;
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }

    public void setDisableScroll(boolean canScroll) {
        this.isCanScroll = canScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isCanScroll) {
            return false;
        } else {
            return super.onTouchEvent(event);
        }
    }

    public CanNotScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
