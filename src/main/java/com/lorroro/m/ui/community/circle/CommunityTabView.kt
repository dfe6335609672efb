/*
 * A tab view that holds two stacked titles, one for the selected look and one for the unselected
 * look, plus a count badge. create fills both titles and hides the badge. After that, setSelect
 * and setCount only switch visibilities.
 */
package com.lorroro.m.ui.community.circle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lorroro.m.databinding.ItemTablayoutCommunityDetailsTabBinding

class CommunityTabView @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(mContext, attrs, defStyleAttr) {
    private val binding: ItemTablayoutCommunityDetailsTabBinding

    init {
        binding = ItemTablayoutCommunityDetailsTabBinding.inflate(LayoutInflater.from(mContext), this, true)
    }

    /**
     * Returns the same view, so it can be built and used in one expression. index does not affect
     * the result.
     */
    fun create(index: Int, text: String): CommunityTabView {
        binding.titleSelected.text = text
        binding.titleUnselected.text = text
        binding.countIcon.visibility = View.GONE
        return this
    }

    fun setCount(show: Boolean) {
        if (show) {
            binding.countIcon.visibility = View.VISIBLE
        } else {
            // Hiding uses INVISIBLE here but GONE in create, so once a count has been shown, the
            // badge keeps its space.
            binding.countIcon.visibility = View.INVISIBLE
        }
    }

    /**
     * INVISIBLE keeps both titles measured, so the tab's size does not change between the selected
     * and unselected states.
     */
    fun setSelect(selected: Boolean) {
        if (selected) {
            binding.titleSelected.visibility = View.VISIBLE
            binding.titleUnselected.visibility = View.INVISIBLE
        } else {
            binding.titleSelected.visibility = View.INVISIBLE
            binding.titleUnselected.visibility = View.VISIBLE
        }
    }
}
