/*
 * Insets a RecyclerView's items horizontally: only the item at layout position 0 gets leftPadding
 * on its left, and every item gets rightPadding on its right, both used as pixel values.
 */
package com.lorroro.m.widget.circleWidget.circleTopViewPager.itemDecoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class CommonPaddingIDecoration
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
        // Layout position 0 is the first item in adapter order, not the first child currently on
        // screen.
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.left = leftPadding
        } else {
            outRect.left = 0
        }

        outRect.right = rightPadding
    }
}
