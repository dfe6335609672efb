package com.lorroro.m.ui.brand.weight

import android.view.View
import android.view.ViewGroup

/**
 * 触摸点查找：LinkedScrollView 用它找到手指下的直接子View，以及其中还能朝该方向滚动的View。
 * Points are raw screen coordinates, as MotionEvent.rawX and rawY give them.
 */
object ViewFinder {

    /**
     * The visible direct child of parent under the point, the last drawn first; null when none.
     */
    fun findChildAt(parent: ViewGroup, rawX: Float, rawY: Float): View? {
        for (i in parent.childCount - 1 downTo 0) {
            val child = parent.getChildAt(i)
            if (child.visibility == View.VISIBLE && contains(child, rawX, rawY)) {
                return child
            }
        }
        return null
    }

    /**
     * The innermost view under the point, view itself included, that can still scroll vertically
     * the way direction points (its sign, as View.canScrollVertically reads it); null when none.
     */
    fun findScrollableView(view: View, rawX: Float, rawY: Float, direction: Int): View? {
        if (view.visibility != View.VISIBLE || !contains(view, rawX, rawY)) {
            return null
        }
        if (view is ViewGroup) {
            for (i in view.childCount - 1 downTo 0) {
                findScrollableView(view.getChildAt(i), rawX, rawY, direction)?.let { return it }
            }
        }
        return if (view.canScrollVertically(direction)) view else null
    }

    private fun contains(view: View, rawX: Float, rawY: Float): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return rawX >= location[0] && rawX < location[0] + view.width &&
                rawY >= location[1] && rawY < location[1] + view.height
    }
}
