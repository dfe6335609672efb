/*
 * Spaces the banner strip's items horizontally in multiples of the fragment's dp1. The first item
 * gets a 20x gap on its left, the last item gets a 20x gap on its right, and every other item gets
 * a 5x gap on its right.
 */
package com.lorroro.m.ui.decorationCompany

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.databinding.FragmentDecorationCompanyBinding

class HeadItemDecoration(
    private val binding: FragmentDecorationCompanyBinding,
    private val fragment: DecorationCompanyFragment
) : RecyclerView.ItemDecoration() {
    private val itemSpacing = 5 * fragment.dp1

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)
        val itemCount = binding.rvBanner.adapter?.itemCount ?: 0
        // Example with 4 items: positions 0 to 2 get a right gap of 5×dp1 and position 3 gets
        // 20×dp1, and position 0 also gets a left gap. The count comes from rvBanner's adapter,
        // and it is 0 when there is no adapter.
        if (itemPosition != itemCount - 1) {
            outRect.right = itemSpacing
        } else {
            outRect.right = 20 * fragment.dp1
        }
        if (itemPosition == 0) {
            outRect.left = 20 * fragment.dp1
        }

    }
}
