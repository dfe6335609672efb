/*
 * Keeps this pull-to-refresh layout from taking a gesture that has been mostly sideways, so a
 * horizontally scrolling child such as a pager keeps it. Movement is summed for each gesture:
 * ACTION_DOWN resets the totals and each ACTION_MOVE adds the absolute x and y steps. Once the x
 * total is more than half the y total, the move is not intercepted and the base class does not see
 * it.
 */
package com.lorroro.m.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * description：处理与当前页下拉刷新与viewpager的横向滚动冲突
 */


public class BetterSwipeRefreshLayout extends SwipeRefreshLayout {

    private float lastX, lastY;
    private float totalDx, totalDy;


    public BetterSwipeRefreshLayout(Context context) {
        super(context);
    }

    public BetterSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //当CurrentFragment里嵌有viewPager，且当前viewPager正横向滑动时，不让下拉刷新


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The totals start fresh with each new gesture.
                totalDx = totalDy = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = ev.getX();
                float currentY = ev.getY();
                float dx = Math.abs(currentX - lastX);
                float dy = Math.abs(currentY - lastY);
                totalDx += dx;
                totalDy += dy;

                lastX = currentX;
                lastY = currentY;

                // The test favours sideways movement: 10 px across and 12 px down gives 10 > 6, so
                // even this mostly vertical drag is not intercepted.
                if (totalDx > (totalDy / 2)) {
                    return false;
                }
                break;
        }
        // Other actions, and moves that are still mostly vertical, go to the base class's own
        // logic.
        return super.onInterceptTouchEvent(ev);
    }
}
