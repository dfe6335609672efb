/*
 * Indents only the first item of a RecyclerView: position 0 gets a left offset from a dimension
 * resource, and all other items get none.
 */
package com.lorroro.m.widget.circleWidget.circleTopViewPager.itemDecoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class PaddingItemDecoration
constructor(mContext: Context, @DimenRes leftPadding: Int) :
    RecyclerView.ItemDecoration() {

    val context: Context
    var leftPadding: Int


    init {
        this.context = mContext
        this.leftPadding = leftPadding
    }


    override fun getItemOffsets(outRect: Rect, view: View,
                                parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildLayoutPosition(view) == 0) {
            // The resource id is resolved to pixels on every call, so a new leftPadding value is
            // used the next time offsets are computed.
            outRect.left = context.resources.getDimensionPixelSize(leftPadding)
        } else {
            outRect.left = 0
        }
    }
}
