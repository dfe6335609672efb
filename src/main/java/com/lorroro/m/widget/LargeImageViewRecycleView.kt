/*
 * A RecyclerView that stops intercepting touches once a second finger lands, so its children
 * receive the whole multi-finger gesture. dispatchTouchEvent sees every event first and keeps the
 * flag current. onInterceptTouchEvent also updates the flag and returns false while it is set.
 */
package com.lorroro.m.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * 大图切换界面RV，双指触控时不拦截触摸事件
 *
 */
class LargeImageViewRecycleView : RecyclerView {

    /**
     * Shared by both touch methods; dispatchTouchEvent updates it before interception is decided.
     */
    private var isMultiTouch = false // 是否双指触控

    constructor(context: Context) :super(context)

    constructor(context: Context, attrs: AttributeSet?) :super(context,attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,attrs,defStyleAttr)


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.actionMasked) {
            // Stays set through ACTION_POINTER_UP and clears when the last finger lifts or the gesture is cancelled.
            MotionEvent.ACTION_POINTER_DOWN -> isMultiTouch = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isMultiTouch = false
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        when (e?.actionMasked) {
            MotionEvent.ACTION_POINTER_DOWN -> isMultiTouch = true
            MotionEvent.ACTION_UP -> isMultiTouch = false
        }
        // Returning false lets events flow to children; otherwise the normal RecyclerView scroll
        // interception applies.
        return if (isMultiTouch) false else super.onInterceptTouchEvent(e)
    }
}
