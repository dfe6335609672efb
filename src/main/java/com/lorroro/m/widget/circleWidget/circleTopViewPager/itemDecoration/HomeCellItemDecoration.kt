/*
 * Spaces a RecyclerView's items by one gap read once from a dimension resource. Every item gets
 * the gap on its right, and only position 0 also gets it on its left, so the row starts with a
 * gap.
 */
package com.lorroro.m.widget.circleWidget.circleTopViewPager.itemDecoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.R

class HomeCellItemDecoration(mContext: Context) : RecyclerView.ItemDecoration() {

    val context = mContext
    val gap: Int = context.resources.getDimensionPixelSize(R.dimen.home_cell_gap)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.right = gap
            outRect.left = gap
        } else {
            outRect.right = gap
        }
    }
}
