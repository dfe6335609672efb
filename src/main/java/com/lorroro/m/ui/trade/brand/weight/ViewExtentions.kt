/*
 * Hit-testing helpers that match views against a raw screen point, with isPointInView doing the
 * bounds check. findChildUnder checks children in index order. findScrollableChildUnder walks the
 * tree depth first to find a view under the point that can scroll vertically in the given
 * direction.
 */
package com.lorroro.m.ui.trade.brand.weight

import android.view.View
import android.view.ViewGroup

fun ViewGroup.findChildUnder(rawX: Float, rawY: Float): View? {
    return this.findChildUnder(false) {
        it.isPointInView(rawX, rawY)
    }
}

/**
 * Returns the first match in index order. When recursive is true, a child is tested before its
 * subtree is searched. Returns null when nothing matches or there are no children.
 */
fun ViewGroup.findChildUnder(recursive: Boolean, predict: (view: View) -> Boolean): View? {
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (predict(child)) return child
        if (recursive && child is ViewGroup) {
            val found = child.findChildUnder(recursive, predict)
            if (found != null) return found
        }
    }
    return null
}

/**
 * 判断一个点是否在控件范围内
 */
fun View.isPointInView(rawX: Float, rawY: Float): Boolean {
    val point = IntArray(2)
    getLocationOnScreen(point)
    val left = point[0]
    val right = point[0] + width
    val top = point[1]
    val bottom = point[1] + height
    // Both bounds are inclusive and the coordinates are truncated. A view at screen x 100 with
    // width 50 therefore accepts any rawX from 100.0 through 150.9.
    return rawX.toInt() in left..right && rawY.toInt() in top..bottom
}

fun View.findScrollableChildUnder(
    rawX: Float,
    rawY: Float,
    direct: Int
): View? {
    var scrollableView: View? = null
    // Returns null when the point lies outside this view. Otherwise this view is returned if it
    // can scroll in direction direct; if not, the first child subtree, in index order, that yields
    // a match.
    if (isPointInView(rawX, rawY)) {
        scrollableView =
            if (canScrollVertically(direct)) {
                this
            } else if (this is ViewGroup) {
                var child: View? = null
                for (i in 0 until childCount) {
                    child = getChildAt(i).findScrollableChildUnder(
                        rawX,
                        rawY,
                        direct
                    )
                    if (child != null) {
                        break
                    }
                }
                child
            } else null
    }
    return scrollableView
}
