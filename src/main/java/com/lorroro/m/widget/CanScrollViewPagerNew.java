/*
 * A ViewPager whose swiping can be switched off, and which always keeps its parents from
 * intercepting its touch events.
 */
package com.lorroro.m.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CanScrollViewPagerNew extends ViewPager {


    private boolean disableScroll=false;

    public CanScrollViewPagerNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CanScrollViewPagerNew(Context context) {
        super(context);
    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Sent on every event, so an enclosing scroll container never takes over gestures that
        // start on the pager.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false from both touch hooks lets the pager neither capture nor handle swipes
        // while child pages still receive touches.
        if(disableScroll){
            return false;
        }else {
            return super.onInterceptTouchEvent(event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(disableScroll){
            return false;
        }else {
            return super.onTouchEvent(event);
        }
    }

    public void setDisableScroll(boolean disableScroll) {
        this.disableScroll = disableScroll;
    }
}
