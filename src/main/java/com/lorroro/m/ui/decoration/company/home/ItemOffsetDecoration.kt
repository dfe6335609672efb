/*
 * Spaces banner items horizontally. Every item except the last gets 5 dp on its right and the last
 * gets 20 dp. Only the first item also gets 20 dp on its left.
 */
package com.lorroro.m.ui.decoration.company.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.databinding.FragmentDecorationCompanyBinding

/**
 *
 * DecorationCompanyFragment
 */

class ItemOffsetDecoration(private val binding: FragmentDecorationCompanyBinding,
                            private val fragment: DecorationCompanyFragment
) : RecyclerView.ItemDecoration() {

    private val itemSpacing = fragment.dp1 * 5

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // The last index comes from the banner adapter's count. With 4 items, positions 0 to 2 get
        // 5 dp on the right and position 3 gets 20 dp.
        if (childAdapterPosition != (binding.rvBanner.adapter?.itemCount ?: 0) - 1) {
            outRect.right = itemSpacing
        } else {
            outRect.right = fragment.dp1 * 20
        }

        if (childAdapterPosition == 0) {
            outRect.left = fragment.dp1 * 20
        }
    }
}
