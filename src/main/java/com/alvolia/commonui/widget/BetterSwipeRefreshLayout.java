/*
 * Extends the swipe-to-refresh container so that a drag which is mostly sideways is left to child
 * views instead of being taken for a refresh. On each down event it records the touch point and
 * clears the running distances. On each move it adds the absolute horizontal and vertical steps.
 * It declines to intercept once horizontal travel passes half the vertical travel; in every other
 * case the base class decides.
 */
package com.alvolia.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class BetterSwipeRefreshLayout extends SwipeRefreshLayout {
    public BetterSwipeRefreshLayout(Context context) {
        super(context);

    }

    public BetterSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    // 上一次触摸的X坐标
    private float lastX;
    // 上一次触摸的Y坐标
    private float lastY;
    // X轴累计偏移量
    private float totalDx;
    // Y轴累计偏移量
    private float totalDy;

    /**
     * Example: moves that total 30 px across and 50 px down give 30 > 25, so false is returned and
     * the base class never sees that move. With 10 px across and 50 px down, 10 ≤ 25, and the base
     * class may start the refresh gesture.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        final int xaction = event.getAction();
        switch (xaction) {
            case MotionEvent.ACTION_DOWN:
                //得到X轴值
                lastX = event.getX();
                //得到Y轴值
                lastY = event.getY();
                // Clearing the sums on each down keeps them per gesture; otherwise travel from
                // earlier gestures would bias the comparison.
                totalDx = 0;
                totalDy = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                //获取当前X坐标
                final float currentX = event.getX();
                //获取当前Y坐标
                final float currentY = event.getY();
                //累加X轴增量
                totalDx += Math.abs(currentX - lastX);
                //累加Y轴增量
                totalDy += Math.abs(currentY - lastY);

                //记录本次X坐标
                lastX = currentX;
                //记录本次Y坐标
                lastY = currentY;

                //横向移动量大于纵向移动量的一半时不拦截，交给子View处理
                if (totalDx > totalDy / 2) {
                    return false;
                }
        }
        // Down events, and moves that stay mostly vertical, fall through to here.
        return super.onInterceptTouchEvent(event);
    }
}
