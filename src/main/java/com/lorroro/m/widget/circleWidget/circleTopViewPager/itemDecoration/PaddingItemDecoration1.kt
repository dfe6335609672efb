/*
 * Position 0 gets a left offset and every item gets a right offset. Both come from dimension
 * resource ids that are resolved to pixels each time offsets are computed, so changing either
 * field affects later layouts.
 */
package com.lorroro.m.widget.circleWidget.circleTopViewPager.itemDecoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class PaddingItemDecoration1
constructor(mContext: Context, @DimenRes leftPadding: Int, rightPadding: Int) :
    RecyclerView.ItemDecoration() {

    val context: Context
    var leftPadding: Int
    var rightPadding: Int


    init {
        this.context = mContext
        this.leftPadding = leftPadding
        this.rightPadding = rightPadding
    }


    override fun getItemOffsets(outRect: Rect, view: View,
                                parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.left = context.resources.getDimensionPixelSize(leftPadding)
        } else {
            outRect.left = 0
        }

        // This applies to every item, including the last, so the row also ends with this gap.
        outRect.right = context.resources.getDimensionPixelSize(rightPadding)
    }
}
