/*
 * Reports whether a RecyclerView's laid-out children span from its top padding edge to its bottom
 * padding edge, and MultiLoadMoreDelegate uses this as its end-of-list check.
 */
package com.lorroro.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal object RecyclerViewHelper {
    /**
     * 判断RecyclerView的子View是否铺满可见区域，即最后一项到达底部且第一项到达顶部
     */
    fun isContentFullyVisible(view: RecyclerView?): Boolean {
        // A null view, or one with no children, always yields false.
        if (view == null) return false
        val count = view.childCount
        if (count == 0) {
            return false
        } else {
            val last = view.getChildAt(count - 1)
            val top = view.getChildAt(0).top
            // The last child's bottom margin counts toward its bottom: with height 1000,
            // paddingBottom 20, child bottom 970 and margin 10, 980 >= 980 passes.
            val bottom = last.bottom + ((last.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
            return bottom >= view.height - view.paddingBottom && top <= view.paddingTop
        }
    }
}
