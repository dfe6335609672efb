/*
 * Sets horizontal item spacing by adapter position: 12dp outside the first and last items and 4dp
 * after every other item.
 */
package com.lorroro.m.ui.userCenter.personal

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.mobile.utils.dpToPx

class InitViewItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter
        adapter?.let {
            // The last-item check runs first, so a lone item (position 0 equals itemCount - 1)
            // gets only 12dp on the right.
            if (parent.getChildAdapterPosition(view) == adapter.itemCount - 1) {
                outRect.right = 12.dpToPx()
            } else if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = 12.dpToPx()
                outRect.right = 4.dpToPx()
            } else {
                outRect.left = 0.dpToPx()
                outRect.right = 4.dpToPx()
            }
        }
    }
}
