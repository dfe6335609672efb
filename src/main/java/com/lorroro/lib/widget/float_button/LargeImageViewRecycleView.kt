/*
 * A RecyclerView that stops intercepting touches while more than one finger is down, so a child
 * view can receive the whole multi-finger gesture. Both overrides set or clear the shared
 * multiTouchActive flag from the masked action. dispatchTouchEvent sees each event before
 * onInterceptTouchEvent, so the flag is already current when interception is decided.
 */
package com.lorroro.lib.widget.float_button

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class LargeImageViewRecycleView : RecyclerView {


    constructor(context : Context) : super(context)
    constructor(context : Context, attrs : AttributeSet?) : super(context, attrs)
    constructor(context : Context, attrs : AttributeSet?, defStyleAttr : Int) : super(context, attrs, defStyleAttr)
    /**
     * Set when an extra pointer goes down, and read by onInterceptTouchEvent to refuse
     * interception.
     */
    private var multiTouchActive : Boolean = false

    override fun dispatchTouchEvent(ev : MotionEvent?) : Boolean {
        val action = ev?.actionMasked

        // ACTION_UP or ACTION_CANCEL clears the flag, so it stays set until the last finger lifts
        // or the gesture is cancelled.
        if (action == MotionEvent.ACTION_POINTER_DOWN) {
            // 多指触摸按下
            multiTouchActive = true
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // 单指触摸弹起，重置
            multiTouchActive = false
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev : MotionEvent?) : Boolean {
        val action = ev?.actionMasked

        if (action == MotionEvent.ACTION_POINTER_DOWN) {
            // 多指触摸按下
            multiTouchActive = true
        } else if (action == MotionEvent.ACTION_UP) {
            // 单指触摸弹起，重置
            multiTouchActive = false
        }
        // 多指触摸时不拦截，交给子 View 处理
        return !multiTouchActive && super.onInterceptTouchEvent(ev)
    }


}
