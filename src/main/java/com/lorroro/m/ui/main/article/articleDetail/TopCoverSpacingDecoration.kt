package com.lorroro.m.ui.main.article.articleDetail

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.databinding.LayoutPhotoArticleDetailCoverTopBinding

/**
 * Spacing of the section titles across the top of the photo browser: 16dp before the first title
 * and after the last, 20dp between neighbours.
 */
class TopCoverSpacingDecoration(private val binding: LayoutPhotoArticleDetailCoverTopBinding) : RecyclerView.ItemDecoration() {

    private val edge = DisplayUtils.dipToPxSystem(16f)
    private val gap = DisplayUtils.dipToPxSystem(20f)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = binding.titleRecyclerView.adapter?.itemCount ?: 0
        outRect.left = if (position == 0) edge else 0
        outRect.right = if (position == count - 1) edge else gap
    }
}

/**
 * Scrolls the title row so that the selected title sits in the middle; a title not laid out yet is
 * scrolled into view first. Nothing happens once the fragment has left its activity.
 */
fun scrollToPhotoCoverItem(itemView: View?, rv: RecyclerView, adapter: PhotoArticleTopCoverAdapter, fragment: Fragment) {
    if (!fragment.isAdded) {
        return
    }
    if (itemView == null) {
        rv.scrollToPosition(adapter.selectedPosition)
        return
    }
    rv.smoothScrollBy(itemView.left + itemView.width / 2 - rv.width / 2, 0)
}
