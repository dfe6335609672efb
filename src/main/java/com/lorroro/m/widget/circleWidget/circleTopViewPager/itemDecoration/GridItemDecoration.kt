/*
 * Sets horizontal offsets for items in a GridLayoutManager, using two pixel sizes read once from
 * dimension resources at construction. Items whose position falls in the first column get the
 * outer padding on the left and the inner padding on the right. All other items get the reverse.
 */
package com.lorroro.m.widget.circleWidget.circleTopViewPager.itemDecoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.R

class GridItemDecoration(mContext: Context) :
    RecyclerView.ItemDecoration() {

    val context: Context
    val outerPadding: Int
    val innerPadding: Int


    init {
        this.context = mContext
        this.outerPadding = mContext.resources.getDimensionPixelSize(R.dimen.gridPaddingOuter)
        this.innerPadding = mContext.resources.getDimensionPixelSize(R.dimen.gridPaddingInner)
    }

    /**
     * Columns are counted by position alone. With spanCount 3, positions 0, 3 and 6 return true,
     * while 1 and 2 both return false, so middle and last columns get the same offsets.
     */
    private fun isFirstSpanColumn(parent: RecyclerView, pos: Int, spanCount: Int): Boolean {
        return if (parent.layoutManager is GridLayoutManager) {
            (pos + 1) % spanCount == 1
        } else false
    }


    override fun getItemOffsets(outRect: Rect, view: View,
                                parent: RecyclerView, state: RecyclerView.State) {
        val manager = parent.layoutManager
        // The cast throws if the layout manager is not a GridLayoutManager.
        val spanCount = (manager as GridLayoutManager).spanCount

        if (isFirstSpanColumn(parent, parent.getChildLayoutPosition(view), spanCount)) {
            outRect.left = outerPadding
            outRect.right = innerPadding
        } else {
            outRect.left = innerPadding
            outRect.right = outerPadding
        }
    }
}
