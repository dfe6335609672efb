/*
 * Keeps a list nested inside a pager from losing its drags to the pager: on down the parent is
 * told not to intercept, each move checks the stronger axis to see whether this list can still
 * scroll that way, and up or cancel hands control back. The down coordinates are kept in two
 * fields and read by every later move.
 */
package com.lorroro.m.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

/**
 * 支持内部RecyclerView和ViewPager2横向滚动手势冲突问题
 */
class AdaptViewPager2RecyclerView: RecyclerView {
    private var downX: Int = 0
    private var downY: Int = 0

    constructor(context: Context): super(context) {}

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr) {

    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX =  ev.x.toInt()
                downY = ev.y.toInt()
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Example: down at (100, 50), move to (160, 60) gives moveX 60 and moveY 10, so
                // the horizontal branch asks canScrollHorizontally(-60), meaning whether content
                // can still scroll toward its start; if not, the parent may intercept and the
                // pager takes the swipe.
                val moveX = ev.x.toInt() - downX
                val moveY = ev.y.toInt() - downY
                val canScroll = if (abs(moveX) > abs(moveY)) {
                    //水平
                    canScrollHorizontally(-moveX)
                } else {
                    //垂直
                    canScrollVertically(-moveY)
                }
                if(canScroll){
                    // Nested scrolling stays off from here until up or cancel turns it back on.
                    setNestedScrollingEnabled(false)
                }
                parent.requestDisallowInterceptTouchEvent(canScroll)
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                setNestedScrollingEnabled(true)
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // The event is passed to normal dispatch in every case, so the return value is the
        // RecyclerView's own.
        return super.dispatchTouchEvent(ev)
    }
}
