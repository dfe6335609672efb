/*
 * A MotionLayout that decides how nested scrolls from one target view, given through
 * setConstraint, drive its transition progress. dispatchTouchEvent records the progress at press
 * and at release, and whether a finger is down. onNestedPreFling and onStopNestedScroll track
 * whether a fling is running. onNestedPreScroll uses this state to hold the layout still on a pull
 * from full progress, to stop a downward fling at targetProgress, and to swallow the rest of a
 * fling once progress reaches 1.
 */
package com.lorroro.m.ui.photo.searchByImage

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.ViewCompat

class SearchByImageMotionLayout : MotionLayout {
    companion object {
        const val NONE = 0
        const val UP = 1 //将要向上滑动
        const val BOTTOM = 2 //将要向下滑动
    }

    private var targetView: View? = null

    //非触摸的向下滑动最多回到的进度
    private var targetProgress = 0.0f

    //可上滑的偏移距离
    private var translateDistance = 0

    //0为none，1为向上滑动，2为向下滑动。记录上一次的滑动方向
    private var lastDirection = NONE

    //手指是否按在屏幕上
    private var isTouchActive = false

    /**
     * While intercepting is true, every nested pre-scroll from the target is consumed without
     * being passed on.
     */
    private var intercepting = false
    private var isNestedFling = false
    /**
     * -1 means not recorded. Both values are tested with abs(...) == 1, so -1 counts the same as
     * full progress.
     */
    private var downProgress = -1f
    private var upProgress = -1f

    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet) : super(context, attr)
    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) : super(context, attr, defStyleAttr)

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            //记录按下时的进度
            downProgress = progress
            upProgress = -1f
            allowScroll = true
            isTouchActive = true
            lastDirection = NONE
            val listenerPos = intArrayOf(0, 0)
            targetView?.getLocationOnScreen(listenerPos)
            // Interception survives a new press only during a fling, and only when the press lands
            // above the target view's top on screen.
            intercepting = isNestedFling && intercepting && (event.rawY < listenerPos[1])
        } else if (event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) {
            isTouchActive = false
            upProgress = progress
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        isNestedFling = true
        return super.onNestedPreFling(target, velocityX, velocityY)
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (target != targetView) {
            super.onNestedPreScroll(target, dx, dy, consumed, type)
            return
        }
        if (intercepting) {
            consumed[1] = dy
            return
        }
        var scrollingDirection = NONE
        when {
            // dy > 0 means the content moves up; a dy of 0 also counts as BOTTOM.
            dy > 0 -> scrollingDirection = UP
            else -> scrollingDirection = BOTTOM
        }
        if (lastDirection != scrollingDirection) {
            // This is re-evaluated only when the direction changes. A downward scroll at progress
            // 1, while the target is already at its top, leaves the layout where it is.
            allowScroll = !(targetView == target && scrollingDirection == BOTTOM && progress == 1f && !target.canScrollVertically(-1))
            lastDirection = scrollingDirection
        }
        var scrollDiff = dy
        // A downward non-touch scroll above targetProgress is cut to what remains to reach it, and
        // later steps are consumed. Example: targetProgress 0.5, progress 0.6 and
        // translateDistance 1000 give -100, so a dy of -300 becomes -100.
        if (dy < 0 && progress > targetProgress && !isTouchActive) {
            val maybeIntegerScroll = ((targetProgress - progress) * translateDistance).toInt()
            if (maybeIntegerScroll > dy) {
                intercepting = true
                scrollDiff = maybeIntegerScroll
            }
        }
        if (allowScroll) {
            // When progress is exactly 0 and the target can still scroll up, progress is set to
            // 0.001 before delegating.
            if (progress == 0f && target.canScrollVertically(-1)) {
                progress = 0.001f
            }
            super.onNestedPreScroll(target, dx, scrollDiff, consumed, type)
        }
        //完全展开后继续fling向上时消耗掉剩余滚动
        if (Math.abs(downProgress) != 1f && Math.abs(upProgress) != 1f && scrollingDirection == UP && progress == 1f) {
            if (isNestedFling) {
                intercepting = true
                consumed[1] = dy
            }
        }
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        // Only the end of the non-touch phase clears the fling flag.
        if (type == ViewCompat.TYPE_NON_TOUCH && isNestedFling) {
            isNestedFling = false
        }
        super.onStopNestedScroll(target, type)
    }

    /**
     * translateDistance is the number of pixels per unit of progress used to clamp flings;
     * targetTopVisibleProgress is the progress that non-touch downward scrolls stop at.
     */
    fun setConstraint(view: View, targetTopVisibleProgress: Float, translateDistance: Int) {
        targetView = view
        targetProgress = targetTopVisibleProgress
        this.translateDistance = translateDistance
    }

    private var allowScroll = true
}
