/*
 * Provides dp-to-pixel conversion based on the system display density and two RecyclerView item
 * decorations. One puts the same margin on every side of each item. The other gives the first and
 * last items an outer edge and splits the gap between neighbours into two halves.
 */
package com.lorroro.mobile.utils

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adding 0.5 before truncation rounds positive values to the nearest pixel. The Float version
 * already includes that 0.5, so callers that truncate it get the rounded value.
 */
fun Int.dpToPxFloat() = (this * Resources.getSystem().displayMetrics.density + 0.5f)
fun Int.dpToPx() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun createGridSpacingDecoration(
    horizontalDp: Int,
    verticalDp: Int,
    spanCount: Int
): RecyclerView.ItemDecoration {
    // Every side of every item gets verticalDp / 2 with integer division, so 12 gives 6 and 7
    // gives 3.
    val edgeV = verticalDp / 2
    return object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            val count = parent.adapter!!.itemCount
            val rowCount = (count + spanCount - 1) / spanCount
            val lastRowCount = count % spanCount
            outRect.left = edgeV
            outRect.top = edgeV
            outRect.right = edgeV
            outRect.bottom = edgeV
        }
    }
}

/**
 * Each item takes half the spacing on each inner side, so two neighbours together make one full
 * gap. For example, 10dp at density 2 gives 20px, split as 10 per side. An odd pixel count loses
 * one pixel to integer division.
 */
fun createEdgeSpacingDecoration(
    edgeDp: Int,
    spacingDp: Int,
    horizontal: Boolean = true
): RecyclerView.ItemDecoration {
    return object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: androidx.recyclerview.widget.RecyclerView, state: androidx.recyclerview.widget.RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val index = parent.getChildAdapterPosition(view)
            val halfSpacing = spacingDp.dpToPx() / 2
            // With a single item, the first-item branch wins, so its trailing side gets
            // halfSpacing instead of the edge.
            if (index == 0) {
                if (horizontal) {
                    outRect.left = edgeDp.dpToPx()
                    outRect.right = halfSpacing
                } else {
                    outRect.top = edgeDp.dpToPx()
                    outRect.bottom = halfSpacing
                }
            } else if (index == parent.adapter!!.itemCount - 1) {
                if (horizontal) {
                    outRect.right = edgeDp.dpToPx()
                    outRect.left = halfSpacing
                } else {
                    outRect.bottom = edgeDp.dpToPx()
                    outRect.top = halfSpacing
                }
            } else {
                if (horizontal) {
                    outRect.left = halfSpacing
                    outRect.right = halfSpacing
                } else {
                    outRect.top = halfSpacing
                    outRect.bottom = halfSpacing
                }
            }
        }
    }
}
